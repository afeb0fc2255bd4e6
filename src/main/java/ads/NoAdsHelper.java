package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

import premium.PremiumHelper;

/** The "no ads" purchase, which is the premium state of PremiumHelper. */
public final class NoAdsHelper {
    private NoAdsHelper() {
    }

    public static boolean isNoAds(Context context) {
        return PremiumHelper.isPremium(context);
    }

    /** There is no billing service to buy through here: the purchase flow ends at once, unpaid. */
    public static void openNoAds(Activity activity) {
        Toast.makeText(activity, R.string.noAdsUnavailable, Toast.LENGTH_SHORT).show();
    }
}
