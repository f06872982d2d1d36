/*
 * Base for Binder client proxies. It holds the remote binder and the interface descriptor, builds
 * request parcels stamped with that descriptor, and runs a transaction that hands back the reply
 * parcel. A caller gets a parcel from newInterfaceParcel, writes its arguments, passes the parcel
 * to transactAndReadException, and recycles the returned reply itself.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface
{
  private final IBinder binder;
  private final String descriptor;
  
  protected BinderProxy(IBinder paramIBinder, String paramString)
  {
    this.binder = paramIBinder;
    // The descriptor is fixed to the advertising ID interface string that newInterfaceParcel
    // writes as the token.
    this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
  }
  
  protected final Parcel transactAndReadException(int paramInt, Parcel paramParcel)
    throws RemoteException
  {
    Parcel localParcel = Parcel.obtain();
    try
    {
      // Flags 0 make this a two-way call that blocks until the remote side has filled the reply.
      this.binder.transact(paramInt, paramParcel, localParcel, 0);
      // readException rethrows, in this process, an exception that the remote side wrote at the
      // head of the reply.
      localParcel.readException();
      return localParcel;
    }
    catch (RuntimeException localRuntimeException)
    {
      // On a runtime failure no reply is handed back, so it is recycled here before the exception
      // is rethrown.
      localParcel.recycle();
      throw localRuntimeException;
    }
    finally
    {
      // The request parcel is recycled on every path, so callers must not touch it after the call.
      paramParcel.recycle();
    }
  }
  
  @Override
  public final IBinder asBinder()
  {
    return this.binder;
  }
  
  protected final Parcel newInterfaceParcel()
  {
    Parcel localParcel = Parcel.obtain();
    // Writing the token first lets the remote stub check that the request is meant for this
    // interface.
    localParcel.writeInterfaceToken(this.descriptor);
    return localParcel;
  }
}
