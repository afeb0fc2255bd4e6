/*
 * Sends calls from this process to a remote service over a binder and gets back its results.
 * Stub.asInterface wraps an IBinder as the local object or as a Proxy. Each Proxy method fills a
 * pooled Parcel with the interface token and then its arguments, sends a fixed transaction code,
 * rethrows any exception the service reports, and reads an int result. The _Parcel helpers give
 * nullable objects a flag header and lists a count header, and the receiver must read them back in
 * the same order.
 */
package android.support.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * The Proxy sends these transaction codes: warmup 2, newSession 3, mayLaunchUrl 4,
 * requestPostMessageChannel 7, postMessage 8, newSessionWithExtras 10 and
 * requestPostMessageChannelWithExtras 11. Renumbering any of them breaks calls to the existing
 * service.
 */
public interface ICustomTabsService extends IInterface {

    /**
     * Each proxy call writes this token first, and the service checks it.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean requestPostMessageChannelWithExtras(ICustomTabsCallback iCustomTabsCallback, Uri uri, Bundle bundle) throws RemoteException;

    boolean mayLaunchUrl(ICustomTabsCallback iCustomTabsCallback, Uri uri, Bundle bundle, List list) throws RemoteException;

    boolean newSession(ICustomTabsCallback iCustomTabsCallback) throws RemoteException;

    int postMessage(ICustomTabsCallback iCustomTabsCallback, String str, Bundle bundle) throws RemoteException;

    boolean newSessionWithExtras(ICustomTabsCallback iCustomTabsCallback, Bundle bundle) throws RemoteException;

    boolean requestPostMessageChannel(ICustomTabsCallback iCustomTabsCallback, Uri uri) throws RemoteException;

    boolean warmup(long j) throws RemoteException;

    /**
     * Only write helpers are here. The single-object layout matches the one
     * ICustomTabsCallback._Parcel.c reads back.
     */
    abstract class _Parcel {

        /**
         * Forwards to d, so a null Parcelable becomes a single 0 int.
         */
        public static void writeTypedObject(Parcel parcel, Parcelable parcelable, int i) {
            d(parcel, parcelable, i);
        }

        /**
         * Forwards to c, which writes the count header and then each element through d.
         */
        public static void writeTypedList(Parcel parcel, List list, int i) {
            c(parcel, list, i);
        }

        /**
         * A null list is written as -1, so the reader can tell it from an empty list (0). Example:
         * two elements, the second null, give 2, 1, data, 0. Elements must be Parcelable, or the
         * cast throws.
         */
        public static void c(Parcel parcel, List list, int i) {
            if (list == null) {
                parcel.writeInt(-1);
                return;
            }
            int size = list.size();
            parcel.writeInt(size);
            // Each element gets its own flag, so a list can mix null and non-null entries.
            for (int i2 = 0; i2 < size; i2++) {
                d(parcel, (Parcelable) list.get(i2), i);
            }
        }

        /**
         * This is the same flagged layout as ICustomTabsCallback._Parcel.d, and c also uses it for
         * each list element.
         */
        public static void d(Parcel parcel, Parcelable parcelable, int i) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }
    }


    abstract class Stub extends Binder implements ICustomTabsService {

        /**
         * Returns null for a null binder and the object itself when it lives in this process.
         * Otherwise it returns a proxy that parcels each call.
         */
        public static ICustomTabsService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local object under this descriptor that does not implement this interface still
            // gets a Proxy, so its calls go through transact instead of a cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICustomTabsService)) {
                return new Proxy(iBinder);
            }
            return (ICustomTabsService) queryLocalInterface;
        }


        /**
         * Each call writes the token, then its arguments in the order the service reads them. It
         * sends a fixed code that must match the service's numbering.
         */
        public static class Proxy implements ICustomTabsService {
            /**
             * This is the remote binder that every call transacts on and that asBinder returns. It
             * is public and not final, so replacing it redirects later calls.
             */
            public IBinder t;

            public Proxy(IBinder iBinder) {
                t = iBinder;
            }


            @Override
            public boolean requestPostMessageChannel(ICustomTabsCallback iCustomTabsCallback, Uri uri) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                // The result stays false unless the reply int is non-zero, and an exception from
                // readException leaves it unread.
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // This writes the callback's binder so the service can call back into this
                    // process. A null callback is written as a null binder.
                    obtain.writeStrongInterface(iCustomTabsCallback);
                    // The Uri goes with flags 0 after its flag int. A null Uri costs one 0 int.
                    _Parcel.writeTypedObject(obtain, uri, 0);
                    // Flags 0 make the call synchronous, so the reply is filled when transact
                    // returns.
                    this.t.transact(7, obtain, obtain2, 0);
                    // Rethrows an exception sent back by the service before the result is read.
                    obtain2.readException();
                    // The boolean comes back as an int, and any non-zero value means true.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // Both parcels return to the pool even when the call throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean warmup(long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // warmup sends no callback, only the long after the token.
                    obtain.writeLong(j);
                    this.t.transact(2, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean newSession(ICustomTabsCallback iCustomTabsCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // The service can only tell sessions apart by the callback binder sent here.
                    obtain.writeStrongInterface(iCustomTabsCallback);
                    this.t.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this proxy.
                return this.t;
            }

            @Override
            public boolean newSessionWithExtras(ICustomTabsCallback iCustomTabsCallback, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeStrongInterface(iCustomTabsCallback);
                    // A null Bundle is written as a single 0, which the service must read as "no
                    // extras".
                    _Parcel.writeTypedObject(obtain, bundle, 0);
                    this.t.transact(10, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean mayLaunchUrl(ICustomTabsCallback iCustomTabsCallback, Uri uri, Bundle bundle, List list) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    // Example layout for a null Uri, a non-null Bundle and a list holding one Uri:
                    // token, callback binder, 0, 1 and the Bundle, 1 (the count), then 1 and the
                    // Uri.
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeStrongInterface(iCustomTabsCallback);
                    _Parcel.writeTypedObject(obtain, uri, 0);
                    _Parcel.writeTypedObject(obtain, bundle, 0);
                    // The list goes last, after the flagged Uri and Bundle, with the count header
                    // from _Parcel.c.
                    _Parcel.writeTypedList(obtain, list, 0);
                    this.t.transact(4, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public int postMessage(ICustomTabsCallback callback, String str, Bundle bundle) throws RemoteException {
                // Unlike the other calls, this one writes a plain string before the flagged
                // Bundle. A null string is written in the Parcel's null string form, not with a
                // flag.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeStrongInterface(callback);
                    obtain.writeString(str);
                    _Parcel.writeTypedObject(obtain, bundle, 0);
                    // The reply carries an int status, which the caller receives unchanged.
                    this.t.transact(8, obtain, obtain2, 0);
                    obtain2.readException();
                    // This call passes the service's int back as is instead of turning it into a
                    // boolean.
                    return obtain2.readInt();
                } finally {
                    // The reply parcel is recycled after the int is read, because the return value
                    // is computed before the finally block runs.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean requestPostMessageChannelWithExtras(ICustomTabsCallback iCustomTabsCallback, Uri uri, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    obtain.writeStrongInterface(iCustomTabsCallback);
                    _Parcel.writeTypedObject(obtain, uri, 0);
                    _Parcel.writeTypedObject(obtain, bundle, 0);
                    // The layout is the same as mayLaunchUrl without the list: token, callback,
                    // flagged Uri, flagged Bundle.
                    this.t.transact(11, obtain, obtain2, 0);
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    // Recycling both parcels in the finally block also covers a RemoteException
                    // from transact or readException, so no pooled Parcel is leaked.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }


}
