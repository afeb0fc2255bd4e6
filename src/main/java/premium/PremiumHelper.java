package premium;

import android.content.Context;

/**
 * The purchase state ("premium" = ads removed), which NoAdsHelper and AdManager.areAdsRemoved read
 * too. There is no billing service here, so nothing can be bought: the state is unpaid, and only a
 * test's own call to setPremium records a purchase.
 */
public final class PremiumHelper {
    private static boolean premium;

    private PremiumHelper() {
    }

    public static boolean isPremium(Context context) {
        return premium;
    }

    public static void setPremium(boolean purchased) {
        premium = purchased;
    }
}
