package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.video.downloader.vitmate.allvideodownloader.video.player.R;

import java.util.ArrayList;
import java.util.List;

import app.strings.ObfuscatedStrings;
import plugin.adsdk.service.api.ListModel;

/**
 * The base of every screen: interstitials by the counter rule, the screen's native and banner ad
 * slots (the views with ids nativeContainer and bannerContainer), the "loading ad" dialog, runtime
 * permissions and the launcher for outside screens that must not bring an app-open ad back.
 */
public class BaseActivity extends AppCompatActivity {
    /** Request code of the app-settings screen opened after a permission is denied for good. */
    public static final int SETTINGS_REQUEST = 3256;
    private static final int PERMISSION_REQUEST = 3255;
    /** The "loading ad" dialog on screen, if any (one at a time). */
    private static Dialog shownDialog;

    /** Outside screens (store, share, privacy policy); coming back lowers the app-open block. */
    public final ActivityResultLauncher<Intent> appOpenBlockLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> ActivityHelper.setAppOpenBlocked(false));

    private Dialog dialog;
    private AdFinishCallback permissionCallback;
    private boolean permissionShowAd;
    private String[] permissionsAsked = new String[0];

    public void setupDialog() {
        if (dialog != null) return;
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_ad_loading);
        dialog.setCancelable(false);
    }

    public void showDialog() {
        setupDialog();
        if (isFinishing()) return;
        dialog.show();
        shownDialog = dialog;
    }

    public static void dismissDialog() {
        try {
            if (shownDialog != null && shownDialog.isShowing()) shownDialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // its window is already gone with its activity
        }
        shownDialog = null;
    }

    /**
     * The counter rule: an interstitial is tried when AdManager.activityCounter is 0 (AdManager
     * then moves the counter on); otherwise the counter moves on and no ad is shown. So one in
     * every remoteConfig.activityCount chances shows an ad. The callback runs in either case.
     */
    public void showInterstitial(AdFinishCallback callback) {
        if (AdManager.activityCounter == 0) {
            AdManager.showInterstitialWithFallback(this, callback);
        } else {
            AdManager.activityCounter = (AdManager.activityCounter + 1) % AdManager.remoteConfig.activityCount;
            callback.onFinish();
        }
    }

    public void showInterstitial(Intent intent) {
        showInterstitial(() -> startActivity(intent));
    }

    /** The first interstitial after the splash, by the same rule; it always calls back. */
    public void showInitialInterstitial(AdFinishCallback callback) {
        showInterstitial(callback);
    }

    public void backPressed() {
        showInterstitial(this::finish);
    }

    public void exitBackPressed() {
        finishAffinity();
    }

    /**
     * Asks for the permissions still missing; once all are granted, runs the callback (after an
     * interstitial when showAd). A permission denied for good sends the user to the app's settings
     * (SETTINGS_REQUEST); the user then tries again.
     */
    public void checkRunTimePermission(AdFinishCallback callback, boolean showAd, String... permissions) {
        permissionCallback = callback;
        permissionShowAd = showAd;
        permissionsAsked = permissions;
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            onPermissionsGranted();
        } else {
            ActivityHelper.setPermissionPending(true);
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST || permissionCallback == null) return;
        List<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            onPermissionsGranted();
            return;
        }
        for (String permission : missing) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)), SETTINGS_REQUEST);
                return;
            }
        }
        ActivityHelper.setPermissionPending(false);
    }

    private List<String> missingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissionsAsked) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) missing.add(permission);
        }
        return missing;
    }

    private void onPermissionsGranted() {
        AdFinishCallback callback = permissionCallback;
        permissionCallback = null;
        if (permissionShowAd) showInterstitial(callback);
        else callback.onFinish();
    }

    /** This screen's native-ad slot, or null when its layout has none. */
    private ViewGroup nativeContainer() {
        return findViewById(R.id.nativeContainer);
    }

    public void nativeAdSmall() {
        if (nativeContainer() != null) AdManager.showNativeWithPreload(this, nativeContainer());
    }

    public void nativeAdMedium() {
        if (nativeContainer() != null) AdManager.showMediumNativeWithPreload(this, nativeContainer());
    }

    public void nativeAd() {
        if (nativeContainer() != null) AdManager.showLargeNativeWithPreload(this, nativeContainer());
    }

    /** A list row's ad card (NativeAdAdapter). */
    public void nativeAd(ViewGroup card) {
        AdManager.showLargeNativeWithPreload(this, card);
    }

    public void nativeAdSmall(ViewGroup card) {
        AdManager.showNativeWithPreload(this, card);
    }

    public void nativeAdCallEnd(ViewGroup container) {
        AdManager.showNativeCallEnd(this, container);
    }

    public void bannerAdDemand(ViewGroup container, String adUnitId) {
        AdManager.loadBannerAdWithId(this, container, adUnitId);
    }

    public void bannerAdPermission() {
        ViewGroup container = findViewById(R.id.bannerContainer);
        if (container != null) AdManager.showPermissionBanner(this, container);
    }

    /**
     * Reloads the call-end settings that the launch saved (LaunchActivity, same keys) into the
     * remote model: a call-end screen can open from the phone-state receiver without a launch.
     */
    public void callRemoteconfigCallEnd() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        ListModel model = AdManager.remoteConfig;
        model.adMob.nativeAdCallEnd = prefs.getString(ObfuscatedStrings.decodeString(-21291613846603L), model.adMob.nativeAdCallEnd);
        model.adMob.callendBannerAd = prefs.getString(ObfuscatedStrings.decodeString(-21373218225227L), model.adMob.callendBannerAd);
        model.callendHideBottomNavigation = prefs.getBoolean(ObfuscatedStrings.decodeString(-21454822603851L), model.callendHideBottomNavigation);
        model.callEndAdsShow = prefs.getInt(ObfuscatedStrings.decodeString(-21592261557323L), model.callEndAdsShow);
        model.callEndPermissionCount = prefs.getInt(ObfuscatedStrings.decodeString(-21669570968651L), model.callEndPermissionCount);
        model.callEndPermissionReopen = prefs.getInt(ObfuscatedStrings.decodeString(-21781240118347L), model.callEndPermissionReopen);
        model.permissionAdShow = prefs.getInt(ObfuscatedStrings.decodeString(-21897204235339L), model.permissionAdShow);
        model.permissionBannerAdId = prefs.getString(ObfuscatedStrings.decodeString(-21978808613963L), model.permissionBannerAdId);
        model.permissionHideBottomNavigation = prefs.getBoolean(ObfuscatedStrings.decodeString(-22081887829067L), model.permissionHideBottomNavigation);
        model.dashboardHideBottomNavigation = prefs.getBoolean(ObfuscatedStrings.decodeString(-22227916717131L), model.dashboardHideBottomNavigation);
    }
}
