/*
 * Declares the three calls an advertising ID service answers over Binder, each declared to throw
 * RemoteException because any remote call can fail.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface AdvertisingIdService
  extends IInterface
{
  public abstract boolean queryFlag(boolean paramBoolean)
    throws RemoteException;
  
  public abstract String getId()
    throws RemoteException;
  
  public abstract boolean isLimitAdTrackingEnabled()
    throws RemoteException;
}
