/*
 * Abstract Binder-based, service-side type for the advertising-id interface, with a constant code
 * of zero.
 */
package app.adid;

import android.os.Binder;
import android.os.IInterface;

public abstract class Stub extends Binder implements AdvertisingIdService, IInterface {
  public static final int FIRST_CODE = 0;
}
