/*
 * Declares the three remote advertising-id queries that the binder proxy implements, each able to
 * throw RemoteException.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
  String getAdvertisingId() throws RemoteException;

  boolean isAdIdLimited() throws RemoteException;

  boolean isAdIdEnabled() throws RemoteException;
}
