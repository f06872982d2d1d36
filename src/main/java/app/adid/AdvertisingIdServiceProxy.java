/*
 * Client side of the advertising ID interface. Each method gets a request parcel that starts with
 * the interface token, sends it through transactAndReadException with its own transaction code,
 * reads one value from the reply, and recycles the reply. The base class recycles the request
 * parcel, so only the reply is freed here.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy
  extends BinderProxy
  implements AdvertisingIdService
{
  AdvertisingIdServiceProxy(IBinder paramIBinder)
  {
    // The descriptor given here is the name the remote side checks against the token written into
    // every request.
    super(paramIBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
  }
  
  @Override
  public final boolean queryFlag(boolean paramBoolean)
    throws RemoteException
  {
    Parcel localParcel1 = newInterfaceParcel();
    // always sends true, whatever the argument
    localParcel1.writeBoolean(true);
    // Transaction code 2; the reply is returned only after any exception written by the remote
    // side has been rethrown.
    Parcel localParcel2 = transactAndReadException(2, localParcel1);
    boolean bool = localParcel2.readBoolean();
    // The caller owns the reply parcel returned by transactAndReadException, so it must be
    // recycled once the value has been read.
    localParcel2.recycle();
    return bool;
  }
  
  @Override
  public final String getId()
    throws RemoteException
  {
    // Transaction code 1 sends only the interface token. The reply carries the id string, which is
    // null if the remote side wrote null.
    Parcel localParcel = transactAndReadException(1, newInterfaceParcel());
    String str = localParcel.readString();
    localParcel.recycle();
    return str;
  }
  
  @Override
  public final boolean isLimitAdTrackingEnabled()
    throws RemoteException
  {
    // Transaction code 6 also sends only the token and reads a single boolean back.
    Parcel localParcel = transactAndReadException(6, newInterfaceParcel());
    boolean bool = localParcel.readBoolean();
    localParcel.recycle();
    return bool;
  }
}
