/*
 * Turns a raw IBinder into an AdvertisingIdService. A null binder gives null. A binder in this
 * process that already implements the interface under the descriptor is returned as is. Any other
 * binder is wrapped in an AdvertisingIdServiceProxy.
 */
package app.adid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub
  extends Binder
  implements AdvertisingIdService
{
  public static AdvertisingIdService asInterface(IBinder paramIBinder)
  {
    if (paramIBinder == null) {
      return null;
    }
    // queryLocalInterface returns an object only for a local Binder that registered this
    // descriptor, which lets in-process calls skip parceling.
    IInterface localIInterface = paramIBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    if ((localIInterface instanceof AdvertisingIdService)) {
      return (AdvertisingIdService)localIInterface;
    }
    return new AdvertisingIdServiceProxy(paramIBinder);
  }
}
