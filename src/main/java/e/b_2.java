package e;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

public interface b_2 extends IInterface {

    /**
     * Each proxy call writes this token first, and the service checks it.
     */
    String d = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    boolean u5(e.a_2 iCustomTabsCallback, Uri uri, Bundle bundle) throws RemoteException;

    boolean n2(e.a_2 iCustomTabsCallback, Uri uri, Bundle bundle, List list) throws RemoteException;

    boolean U4(e.a_2 iCustomTabsCallback) throws RemoteException;

    int q5(e.a_2 iCustomTabsCallback, String str, Bundle bundle) throws RemoteException;

    boolean b5(e.a_2 iCustomTabsCallback, Bundle bundle) throws RemoteException;

    boolean E4(e.a_2 iCustomTabsCallback, Uri uri) throws RemoteException;

    boolean N2(long j) throws RemoteException;

    abstract class b_3 {

        public static void a(Parcel parcel, Parcelable parcelable, int i) {
            d(parcel, parcelable, i);
        }

        public static void b(Parcel parcel, List list, int i) {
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
            for (int i2 = 0; i2 < size; i2++) {
                d(parcel, (Parcelable) list.get(i2), i);
            }
        }

        public static void d(Parcel parcel, Parcelable parcelable, int i) {
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, i);
                return;
            }
            parcel.writeInt(0);
        }
    }


    abstract class a_2 extends Binder implements b_2 {

        /**
         * Returns null for a null binder and the object itself when it lives in this process.
         * Otherwise it returns a proxy that parcels each call.
         */
        public static b_2 v0(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(b_2.d);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof b_2)) {
                return new a_3(iBinder);
            }
            return (b_2) queryLocalInterface;
        }


        /**
         * Each call writes the token, then its arguments in the order the service reads them. It
         * sends a fixed code that must match the service's numbering.
         */
        public static class a_3 implements b_2 {
            public IBinder t;

            public a_3(IBinder iBinder) {
                t = iBinder;
            }


            @Override
            public boolean E4(e.a_2 iCustomTabsCallback, Uri uri) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(b_2.d);
                    obtain.writeStrongInterface(iCustomTabsCallback);
                    b_3.a(obtain, uri, 0);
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
            public boolean N2(long j) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(b_2.d);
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
            public boolean U4(e.a_2 iCustomTabsCallback) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(b_2.d);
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
            public boolean b5(e.a_2 iCustomTabsCallback, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(b_2.d);
                    obtain.writeStrongInterface(iCustomTabsCallback);
                    b_3.a(obtain, bundle, 0);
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
            public boolean n2(e.a_2 iCustomTabsCallback, Uri uri, Bundle bundle, List list) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(b_2.d);
                    obtain.writeStrongInterface(iCustomTabsCallback);
                    b_3.a(obtain, uri, 0);
                    b_3.a(obtain, bundle, 0);
                    // The list goes last, after the flagged Uri and Bundle, with the count header
                    // from b_3.c.
                    b_3.b(obtain, list, 0);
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
            public int q5(e.a_2 callback, String str, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(b_2.d);
                    obtain.writeStrongInterface(callback);
                    obtain.writeString(str);
                    b_3.a(obtain, bundle, 0);
                    this.t.transact(8, obtain, obtain2, 0);
                    obtain2.readException();
                    // This call passes the service's int back as is instead of turning it into a
                    // boolean.
                    return obtain2.readInt();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean u5(e.a_2 iCustomTabsCallback, Uri uri, Bundle bundle) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken(b_2.d);
                    obtain.writeStrongInterface(iCustomTabsCallback);
                    b_3.a(obtain, uri, 0);
                    b_3.a(obtain, bundle, 0);
                    this.t.transact(11, obtain, obtain2, 0);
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
        }
    }


}
