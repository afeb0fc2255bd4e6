package ads;

import android.os.IInterface;

/**
 * Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the remote callback for a
 * mediation adapter's initialization result.
 */
public interface AdapterInitializationCallback extends IInterface {
    void onInitializationComplete();

    void onInitializationFailed(String error);
}
