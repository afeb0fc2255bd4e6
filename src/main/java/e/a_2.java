package e;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface a_2 extends IInterface {

    /**
     * Both the stub and its callers must use this descriptor as the interface token.
     */
    String c = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void E1(int i, int i2, int i3, int i4, int i5, Bundle bundle);

    void c3(Bundle bundle);

    Bundle j2(String str, Bundle bundle);

    void o5(String str, Bundle bundle);

    void W2(Bundle bundle);

    void C4(int i, Bundle bundle);

    void W3(String str, Bundle bundle);

    void v5(Bundle bundle);

    void C5(int i, Uri uri, boolean z, Bundle bundle);

    void x3(int i, int i2, Bundle bundle);

    void o4(Bundle bundle);

    abstract class b_2 {

        public static Object a(Parcel parcel, Parcelable.Creator creator) {
            return c(parcel, creator);
        }

        public static void b(Parcel parcel, Parcelable parcelable, int i) {
            d(parcel, parcelable, i);
        }

        /**
         * Reads the layout d writes: an int flag, where 0 means null and any other value means the
         * object's data follows.
         */
        public static Object c(Parcel parcel, Parcelable.Creator creator) {
            Object parcelable;
            if (parcel.readInt() != 0) {
                parcelable = creator.createFromParcel(parcel);
            } else {
                parcelable = null;
            }
            return parcelable;
        }

        /**
         * Writes 0 for null, or 1 followed by the object, so a null costs a single int.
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

    abstract class a_3 extends Binder implements a_2 {

        public a_3() {
            // Attaching the interface lets queryLocalInterface return this object in the same
            // process, with no parcelling.
            this.attachInterface(this, a_2.c);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String descriptor = a_2.c;
            // Codes 1 to 16777215 are the user transaction range. Only these have their token
            // checked, so the descriptor query below passes unchecked.
            if (i >= IBinder.FIRST_CALL_TRANSACTION && i <= IBinder.LAST_CALL_TRANSACTION) {
                parcel.enforceInterface(descriptor);
            }
            // 1598968902 is the interface descriptor query.
            if (i == IBinder.INTERFACE_TRANSACTION) {
                parcel2.writeString(descriptor);
                return true;
            }
            // Arguments must be read in the order the caller wrote them. For code 6 that is an
            // int, a flagged Uri, a boolean as an int, then a flagged Bundle.
            switch (i) {
                case 2:
                    C4(parcel.readInt(), (Bundle) b_2.a(parcel, Bundle.CREATOR));
                    return true;
                case 3:
                    W3(parcel.readString(), (Bundle) b_2.a(parcel, Bundle.CREATOR));
                    return true;
                case 4:
                    v5((Bundle) b_2.a(parcel, Bundle.CREATOR));
                    // Only codes 4 and 5 reach the writeNoException below. The other cases return
                    // without writing a reply.
                    break;
                case 5:
                    o5(parcel.readString(), (Bundle) b_2.a(parcel, Bundle.CREATOR));
                    break;
                case 6:
                    C5(parcel.readInt(), (Uri) b_2.a(parcel, Uri.CREATOR), parcel.readInt() != 0, (Bundle) b_2.a(parcel, Bundle.CREATOR));
                    return true;
                case 7:
                    Bundle result = j2(parcel.readString(), (Bundle) b_2.a(parcel, Bundle.CREATOR));
                    // The caller reads the exception header first, then the flagged Bundle.
                    parcel2.writeNoException();
                    b_2.b(parcel2, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case 8:
                    x3(parcel.readInt(), parcel.readInt(), (Bundle) b_2.a(parcel, Bundle.CREATOR));
                    return true;
                case 9:
                    o4((Bundle) b_2.a(parcel, Bundle.CREATOR));
                    return true;
                case 10:
                    E1(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (Bundle) b_2.a(parcel, Bundle.CREATOR));
                    return true;
                case 11:
                    W2((Bundle) b_2.a(parcel, Bundle.CREATOR));
                    return true;
                case 12:
                    c3((Bundle) b_2.a(parcel, Bundle.CREATOR));
                    return true;
                default:
                    // Unknown codes, including the platform's built-in ones, go to Binder's
                    // default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
            parcel2.writeNoException();
            return true;
        }

    }

}
