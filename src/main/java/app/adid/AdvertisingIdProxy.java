/*
 * Binder client for a remote advertising-id service that returns the id string, the limited flag
 * and the enabled flag. Each method writes the interface token into a fresh parcel and calls the
 * inherited transact, which recycles the request and rethrows any exception sent back. The method
 * then reads one value from the reply and recycles the reply itself.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdvertisingIdService {

  public AdvertisingIdProxy(IBinder base) {
    super(base);
  }

  // Transaction codes 1, 6 and 2 select the remote service's methods.
  @Override
  public final String getAdvertisingId() throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    Parcel reply = transact(data, 1);
    String adId = reply.readString();
    reply.recycle();
    return adId;
  }

  @Override
  public final boolean isAdIdLimited() throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    Parcel reply = transact(data, 6);
    int value = reply.readInt();
    // Any non-zero int in the reply counts as true.
    boolean adIdLimited = value != 0;
    reply.recycle();
    return adIdLimited;
  }

  @Override
  public final boolean isAdIdEnabled() throws RemoteException {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    // Only this call sends an argument after the token: a single int of 1.
    data.writeInt(1);
    Parcel reply = transact(data, 2);
    int value = reply.readInt();
    boolean adIdEnabled = value != 0;
    reply.recycle();
    return adIdEnabled;
  }
}
