package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
  public final IBinder remote;

  public BinderProxy(IBinder remote) {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder() {
    return remote;
  }

  /**
   * Always recycles data, even on failure, and the caller must recycle the returned reply. If
   * the call fails or readException throws an exception sent by the remote side, reply is
   * recycled before it is rethrown.
   */
  public final Parcel transact(Parcel data, int methodId) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(methodId, data, reply, 0);
      reply.readException();
    } catch (RuntimeException | RemoteException e) {
      reply.recycle();
      throw e;
    } finally {
      data.recycle();
    }
    return reply;
  }
}
