/*
 * Menu screen that opens the Facebook, Instagram, WhatsApp or Twitter downloader screens, each
 * through showInterstitial with the target intent. On API levels above Q, the WhatsApp button
 * opens the system folder picker instead, until the "check_permission" flag is stored.
 * onActivityResult accepts the picked tree only if it equals one fixed URI. It then persists read
 * access, stores the URI and the flag, and opens WhatsappActivity directly. Later WhatsApp clicks
 * read that flag from sharedPrefs and go straight to the screen.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.activity;

import prefs.PrefsProvider;

import app.adapter.ActivityHelper;

import app.binding.VideoDownloaderBinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;
import android.widget.Toast;

import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.activity.FacebookActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.newInstaDownloader.InstaVideoDownloadActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.twitterDownloader.TwitterDownloader;
import com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.activity.WhatsappActivity;

import java.io.File;

import ui.DebouncedClickListener;

import res.ResIds;
import res.Strings;

import app.adapter.BaseActivity;

/**
 * An activity class for Video Downloader component.
 */
public class VideoDownloaderActivity extends BaseActivity {

    public VideoDownloaderActivity activity;
    public VideoDownloaderBinding binding;
    public SharedPreferences sharedPrefs;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are handled only above Q. Request code 1011 matches the picker launched from the
        // WhatsApp click.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (requestCode == 1011 && resultCode == RESULT_OK) {
                if (data != null) {
                    Uri treeUri = data.getData();
                    String treeUriStr = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";

                    // The chosen folder must match this exact encoded tree string. Any other
                    // choice only shows a toast and writes nothing, so the next WhatsApp click
                    // opens the picker again.
                    if (treeUri.toString().equals(treeUriStr)) {
                        try {
                            // A failure here is only logged. The preferences are still written and
                            // the screen still opens.
                            getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // "whatsapp" keeps the granted tree URI as a string, and
                        // "check_permission" set to true makes later clicks skip the picker.
                        SharedPreferences.Editor editor = PrefsProvider.getPrefs(this).edit();
                        editor.putString("whatsapp", treeUri.toString());
                        editor.putBoolean("check_permission", true);
                        editor.apply();
                        // This start skips showInterstitial, unlike the button-driven launches.
                        startActivity(new Intent(activity, WhatsappActivity.class));

                    } else {
                        Toast.makeText(this, getResources().getString(Strings.STORAGE_ACCESS_MESSAGE), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoDownloaderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        nativeAd();
        // Loaded once here. The click handler reads "check_permission" from this instance on each
        // click.
        sharedPrefs = PrefsProvider.getPrefs(this);
        setupClickListeners();
    }

    public final void setupClickListeners() {
        // One listener, built with 800L, serves all five buttons and branches on the clicked
        // view's id. Each branch either sets intent or acts on its own.
        DebouncedClickListener onListener = new DebouncedClickListener(800L) {
            @Override
            public void onDebouncedClick(View view) {
                Intent intent = null;
                if (view.getId() == ResIds.btnFacebook) {
                    intent = new Intent(activity, FacebookActivity.class);

                } else if (view.getId() == ResIds.btnInstagram) {
                    intent = new Intent(activity, InstaVideoDownloadActivity.class);

                } else if (view.getId() == ResIds.btnWhatsapp) {
                    // The picker path runs only above Q while the flag is still false or absent;
                    // every other case falls to the direct WhatsappActivity intent.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !sharedPrefs.getBoolean("check_permission", false)) {
                        String androidPath = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

                        File f = new File(androidPath);
                        boolean isExists = f.exists();
                        // path stays empty when the folder is missing, so the URI gets only "%3A"
                        // appended. An existing directory selects the longer Android%2Fmedia path,
                        // and an existing non-directory selects the shorter WhatsApp%2FMedia path.
                        String path = "";
                        if (isExists) {
                            if (f.isDirectory()) {
                                path = "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
                            } else {
                                path = "WhatsApp%2FMedia%2F.Statuses";

                            }
                        }
                        StorageManager mStorageManager = (StorageManager) getSystemService(STORAGE_SERVICE);
                        StorageVolume volume = mStorageManager.getPrimaryStorageVolume();
                        Intent pickerIntent = volume.createOpenDocumentTreeIntent();
                        Uri uri = pickerIntent.getParcelableExtra("android.provider.extra.INITIAL_URI");
                        // The picker's initial URI contains a /root/ segment. Swapping it for
                        // /document/ and appending "%3A" (an encoded colon) plus path makes a
                        // document URI. For example, if the directory exists, the result ends in
                        // "/document/…%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses".
                        String documentUri = uri.toString().replace("/root/", "/document/");
                        documentUri += "%3A" + path;
                        uri = Uri.parse(documentUri);
                        pickerIntent.putExtra("android.provider.extra.INITIAL_URI", uri);
                        pickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                        try {
                            // The pending flag is set before the launch. If no activity handles
                            // the picker, the exception is only logged.
                            ActivityHelper.setPermissionPending(true);
                            startActivityForResult(pickerIntent, 1011);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        intent = new Intent(activity, WhatsappActivity.class);
                    }

                } else if (view.getId() == ResIds.btnTwitter) {
                    intent = new Intent(activity, TwitterDownloader.class);

                } else if (view.getId() == ResIds.btnBack) {
                    // The back button leaves intent null, so no interstitial follows.
                    onBackPressed();
                }
                // Only branches that set intent reach showInterstitial. The picker and back
                // branches leave it null.
                if (intent != null) {
                    showInterstitial(intent);
                }
            }
        };
        binding.btnFacebook.setOnClickListener(onListener);
        binding.btnBack.setOnClickListener(onListener);
        binding.btnInstagram.setOnClickListener(onListener);
        binding.btnWhatsapp.setOnClickListener(onListener);
        binding.btnTwitter.setOnClickListener(onListener);
    }
}
