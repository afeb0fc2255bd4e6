/*
 * Serves as the receiving side of a Binder callback interface, on which a remote caller reports
 * navigation, messaging, layout, minimize and warmup events. Stub.onTransact reads each incoming
 * call's arguments from the Parcel and dispatches them to the abstract methods that a concrete
 * subclass implements. _Parcel supplies the null-aware framing used for every Bundle and Uri
 * argument: an int flag followed by the object when the flag is non-zero. The caller must write
 * the arguments in exactly the order each case reads them, or the values shift.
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

public interface ICustomTabsCallback extends IInterface {

    /**
     * The replace produces the dotted interface name at runtime; both ends of the Binder call must
     * use this same token for enforceInterface to pass.
     */
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    void onActivityLayout(int i, int i2, int i3, int i4, int i5, Bundle bundle);

    void onUnminimized(Bundle bundle);

    Bundle extraCallbackWithResult(String str, Bundle bundle);

    void onPostMessage(String str, Bundle bundle);

    void onMinimized(Bundle bundle);

    void onNavigationEvent(int i, Bundle bundle);

    void extraCallback(String str, Bundle bundle);

    void onMessageChannelReady(Bundle bundle);

    void onRelationshipValidationResult(int i, Uri uri, boolean z, Bundle bundle);

    void onActivityResized(int i, int i2, Bundle bundle);

    void onWarmupCompleted(Bundle bundle);

    abstract class _Parcel {

        /**
         * Kept as a thin named wrapper over c so call sites read clearly.
         */
        public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
            return c(parcel, creator);
        }

        public static void writeTypedObject(Parcel parcel, Parcelable parcelable, int i) {
            d(parcel, parcelable, i);
        }

        public static Object c(Parcel parcel, Parcelable.Creator creator) {
            Object parcelable;
            // A zero flag means the sender wrote null and nothing else, so no further bytes are
            // consumed.
            if (parcel.readInt() != 0) {
                parcelable = creator.createFromParcel(parcel);
            } else {
                parcelable = null;
            }
            return parcelable;
        }

        /**
         * Writes 1 and then the object's own data, or just 0 for null, which is the framing c
         * expects to read back.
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

    abstract class Stub extends Binder implements ICustomTabsCallback {

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface return it directly
            // to callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only user call codes carry the interface token, so system codes such as the
            // descriptor query are not checked; a mismatched token makes enforceInterface throw.
            if (i >= IBinder.FIRST_CALL_TRANSACTION && i <= IBinder.LAST_CALL_TRANSACTION) {
                parcel.enforceInterface(descriptor);
            }
            // 1598968902 is the interface descriptor query.
            if (i == IBinder.INTERFACE_TRANSACTION) {
                parcel2.writeString(descriptor);
                return true;
            }
            switch (i) {
                case 2:
                    onNavigationEvent(parcel.readInt(), (Bundle) _Parcel.readTypedObject(parcel, Bundle.CREATOR));
                    return true;
                case 3:
                    extraCallback(parcel.readString(), (Bundle) _Parcel.readTypedObject(parcel, Bundle.CREATOR));
                    return true;
                case 4:
                    onMessageChannelReady((Bundle) _Parcel.readTypedObject(parcel, Bundle.CREATOR));
                    // Cases 4 and 5 break rather than return, so they reach the writeNoException
                    // at the end; the other one-way cases return without writing a reply.
                    break;
                case 5:
                    onPostMessage(parcel.readString(), (Bundle) _Parcel.readTypedObject(parcel, Bundle.CREATOR));
                    break;
                case 6:
                    // Argument order is int, Uri, a boolean sent as an int (any non-zero value is
                    // true), then the Bundle.
                    onRelationshipValidationResult(parcel.readInt(), (Uri) _Parcel.readTypedObject(parcel, Uri.CREATOR), parcel.readInt() != 0, (Bundle) _Parcel.readTypedObject(parcel, Bundle.CREATOR));
                    return true;
                case 7:
                    Bundle result = extraCallbackWithResult(parcel.readString(), (Bundle) _Parcel.readTypedObject(parcel, Bundle.CREATOR));
                    // The reply must start with the no-exception header before the result, or the
                    // caller misreads it.
                    parcel2.writeNoException();
                    _Parcel.writeTypedObject(parcel2, result, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                case 8:
                    onActivityResized(parcel.readInt(), parcel.readInt(), (Bundle) _Parcel.readTypedObject(parcel, Bundle.CREATOR));
                    return true;
                case 9:
                    onWarmupCompleted((Bundle) _Parcel.readTypedObject(parcel, Bundle.CREATOR));
                    return true;
                case 10:
                    onActivityLayout(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (Bundle) _Parcel.readTypedObject(parcel, Bundle.CREATOR));
                    return true;
                case 11:
                    onMinimized((Bundle) _Parcel.readTypedObject(parcel, Bundle.CREATOR));
                    return true;
                case 12:
                    onUnminimized((Bundle) _Parcel.readTypedObject(parcel, Bundle.CREATOR));
                    return true;
                default:
                    // Codes not listed here go to Binder's own handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
            parcel2.writeNoException();
            return true;
        }

    }

}
