/*
 * Forwards initialization callbacks over a Binder to a remote callback with the given interface
 * descriptor: completion sends transaction code 2 with an empty parcel, and failure sends code 3
 * carrying the message string.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

public final class AdapterInitializationCallbackProxy extends RemoteProxyBase implements AdapterInitializationCallback {
    public AdapterInitializationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
    }

    @Override
    public final void onInitializationComplete() {
        transactAndReadException(2, obtainParcel());
    }

    @Override
    public final void onInitializationFailed(String string) {
        Parcel parcel = obtainParcel();
        parcel.writeString(string);
        transactAndReadException(3, parcel);
    }
}
