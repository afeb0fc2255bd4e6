/*
 * Lets a user paste a video link, fetch its SD and HD options and download one, and, when logged
 * in, browse Facebook stories. The login flag, cookies and fb_dtsg token live in PrefsManager.
 * onResume reads them to toggle the logged-in controls and, if logged in, posts a GraphQL request
 * whose story buckets fill the secondary list. Tapping a bucket posts a second request and shows
 * that bucket's stories in the primary list. The submit button builds a dialog and passes the link
 * to VideoFetcher. While the activity is started, EventBus handlers fill that dialog with SD and
 * HD choices that call DownloadServiceController.startDownload.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.activity;

import app.adapter.BaseActivity;
import app.binding.LoginDialogBinding;
import app.binding.PrivatePostDialogBinding;
import app.binding.ScrollPageBinding;
import app.binding.SettingsBinding;
import app.fetcher.FetchProgressDialog;
import app.fetcher.ProgressHelper;
import app.fetcher.VideoFetcher;
import app.helpers.ServerBase;
import app.listener.StoryClickListener;
import app.res.Drawables;
import app.res.Strings;
import app.storage.PrefsManager;
import app.story.StoryAdapter;
import app.story.StoryBucketAdapter;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.video.downloader.vitmate.allvideodownloader.video.player.HowtoDownloadActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.apiServices.DownloadServiceController;
import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models.EdgesModel;
import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models.NodeModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookActivity extends BaseActivity implements StoryClickListener {
    public SettingsBinding binding;
    /**
     * Assigned only in onResume. Every request, toast, dialog and adapter below uses it, so any of
     * them running before the first onResume would see null.
     */
    public FacebookActivity context;
    /**
     * Both helpers are created once per activity instance in onCreate and reused for every fetch
     * and download.
     */
    public VideoFetcher videoFetcher;
    public DownloadServiceController downloader;
    /**
     * Replaced together with dialog on each accepted submit. The EventBus handlers and the
     * download clicks always act on whichever dialog was built last.
     */
    public ScrollPageBinding downloadDialogBinding;
    public AlertDialog dialog;
    /**
     * These three substrings are used only by the clipboard paste check, as plain contains tests.
     * The submit check uses its own literal list, not these fields.
     */
    public String facebookHost = "facebook";
    public String watchHost = "fb.watch";
    public String shortHost = "fb.gg";
    public StoryBucketAdapter storyAdapter;
    public StoryAdapter attachmentAdapter;
    /**
     * Raw list shared by reference with storyAdapter. It is recreated in onResume, so it only
     * holds buckets from the latest loadStories response.
     */
    public ArrayList stories;

    /**
     * Shows the spinner and posts a GraphQL form request through ServerBase.url, with the stored
     * cookies and fb_dtsg token. After a logout both prefs hold empty strings. The response is
     * parsed on the callback into the shared stories list.
     */
    public void loadStories() {
        binding.syncProgress.setVisibility(View.VISIBLE);
        AndroidNetworking.post(ServerBase.url(context, "https://www.facebook.com/api/graphql/"))
                .addHeaders("accept-language", "en,en-US;q=0.9,fr;q=0.8,ar;q=0.7")
                .addHeaders("cookie", PrefsManager.getInstance(context).getString("fbCookies"))
                .addHeaders("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.90 Safari/537.36")
                .addHeaders("Content-Type", "application/json")
                .addBodyParameter("fb_dtsg", PrefsManager.getInstance(context).getString("fbKey"))
                .addBodyParameter("variables", "{\"bucketsCount\":200,\"initialBucketID\":null,\"pinnedIDs\":[\"\"],\"scale\":3}")
                .addBodyParameter("doc_id", "2893638314007950")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("JsonResp- " + response);
                        if (response != null) {
                            try {
                                // A missing key anywhere on the data.me.unified_stories_buckets
                                // path throws JSONException, so the story list keeps its old
                                // contents and the user is told.
                                response = response
                                        .getJSONObject("data")
                                        .getJSONObject("me")
                                        .getJSONObject("unified_stories_buckets");

                                // Gson maps the unified_stories_buckets object onto EdgesModel by
                                // reading it back from its string form.
                                Gson gsonObj = new Gson();
                                Type collectionType = new TypeToken<EdgesModel>() {
                                }.getType();

                                EdgesModel model = gsonObj.fromJson(String.valueOf(response), collectionType);
                                // An empty edge list leaves the current buckets untouched.
                                if (model.getEdgeModel().size() > 0) {
                                    // The list is cleared and refilled in place because
                                    // storyAdapter holds this same list object. Swapping in a new
                                    // list would leave the adapter showing the old one.
                                    stories.clear();
                                    stories.addAll(model.getEdgeModel());
                                    storyAdapter.notifyDataSetChanged();
                                    // Drops the first bucket from the shared list after the
                                    // adapter was notified. For example, five edges leave four
                                    // entries in stories.
                                    stories.remove(0);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(context, getResources().getString(Strings.storiesError), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The bucket list becomes visible after any non-error response, including
                        // one that failed to parse. The error callback below never shows it.
                        binding.secondaryList.setVisibility(View.VISIBLE);
                        binding.syncProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A network failure only stops the spinner. No message is shown, and the
                        // list keeps whatever visibility and contents it had.
                        binding.syncProgress.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onItemClick(int position, NodeModel item) {
        // Loads one bucket's stories when a bucket in the secondary list is tapped, and shows them
        // in the primary list.
        binding.syncProgress.setVisibility(View.VISIBLE);
        AndroidNetworking.post(ServerBase.url(context, "https://www.facebook.com/api/graphql/"))
                .addHeaders("accept-language", "en,en-US;q=0.9,fr;q=0.8,ar;q=0.7")
                .addHeaders("cookie", PrefsManager.getInstance(context).getString("fbCookies"))
                .addHeaders("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/77.0.3865.90 Safari/537.36")
                .addHeaders("Content-Type", "application/json")
                .addBodyParameter("fb_dtsg", PrefsManager.getInstance(context).getString("fbKey"))
                .addBodyParameter("variables", "{\"bucketID\":\"" + item.getNodeDataModel().getId() + "\",\"initialBucketID\":\"" + item.getNodeDataModel().getId() + "\",\"initialLoad\":false,\"scale\":5}")
                .addBodyParameter("doc_id", "2558148157622405")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("JsonResp- " + response);
                        // Unlike loadStories, the spinner is hidden before parsing, so it also
                        // goes away when parsing fails.
                        binding.syncProgress.setVisibility(View.GONE);
                        if (response != null) {
                            try {
                                // The path here is data.bucket.unified_stories. Any missing key
                                // skips the list update with a message, and the spinner is already
                                // hidden at that point.
                                response = response
                                        .getJSONObject("data")
                                        .getJSONObject("bucket")
                                        .getJSONObject("unified_stories");

                                Gson gsonObj = new Gson();
                                Type collectionType = new TypeToken<EdgesModel>() {
                                }.getType();
                                EdgesModel model = gsonObj.fromJson(String.valueOf(response), collectionType);
                                if (model.getEdgeModel().size() > 0) {
                                    model.getEdgeModel().get(0).getNodeDataModel().getAttachmentsList();
                                    // Each tap builds a fresh single-row horizontal layout manager
                                    // and a new StoryAdapter over the whole edge list, replacing
                                    // the previous bucket's adapter.
                                    GridLayoutManager manager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
                                    binding.primaryList.setLayoutManager(manager);
                                    attachmentAdapter = new StoryAdapter(context, model.getEdgeModel());
                                    binding.primaryList.setAdapter(attachmentAdapter);
                                    attachmentAdapter.notifyDataSetChanged();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(context, getResources().getString(Strings.storiesError), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        binding.syncProgress.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * EventBus picks between the two onCompleteListGeneration overloads by the posted event's
     * type. Only a String exactly equal to "private post" reacts here, hiding the form and
     * navigation views of the current download dialog. Any other String is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteListGeneration(String json) {
        if (json.equals("private post")) {
            downloadDialogBinding.formLayout.setVisibility(View.GONE);
            downloadDialogBinding.navigationView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the current download dialog from a JSONObject event. The SD and HD sections are parsed
     * in separate try blocks, so a missing "hd" object hides only bodyLayout and leaves the SD
     * choice usable, and the reverse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompleteListGeneration(final JSONObject json) {
        ProgressHelper.hide();
        downloadDialogBinding.formLayout.setVisibility(View.GONE);
        downloadDialogBinding.actionRowLayout.setVisibility(View.VISIBLE);
        try {
            final JSONObject qualityObject = json.getJSONObject("sd");
            // The name is built once per event from a random int, which may be negative. nextInt()
            // = -42 gives "video-42_sd.mp4", and every tap on this choice reuses that name.
            final String fileName = "video" + new Random().nextInt() + "_sd.mp4";
            String coverUrl = qualityObject.getString("link");
            downloadDialogBinding.badgeText.setText(fileName);
            // The SD video link doubles as the cover image URL. footerAnimation is hidden only
            // when that image loads. Returning false in both callbacks lets Glide still update the
            // target itself.
            ((RequestBuilder) Glide.with(context).load(coverUrl).centerCrop().listener(new RequestListener() {
                public boolean handleResource(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    downloadDialogBinding.footerAnimation.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // Glide passes the loaded resource as Object, so it is cast to Drawable and
                    // handed to handleResource. That method hides the loading animation and
                    // returns false.
                    return handleResource((Drawable) resource, model, target, dataSource, isFirstResource);
                }
            }).diskCacheStrategy(DiskCacheStrategy.ALL)).into(downloadDialogBinding.coverImageView);
            downloadDialogBinding.captionText.setText(Strings.sdLabel);
            // Shows the size string exactly as the JSON gives it, after the localized prefix.
            downloadDialogBinding.countText.setText(getString(Strings.sizePrefix) + qualityObject.getString("size"));
            downloadDialogBinding.actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The link is read again from qualityObject at click time. The dialog is
                        // dismissed only if that read and the download call succeed without a
                        // JSONException.
                        downloader.startDownload(FacebookActivity.this, qualityObject.getString("link"), fileName, true);
                        dialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ignored) {
            // Any failure in the SD block, such as a missing "sd", "link" or "size", hides
            // actionLayout. Views already set before the failing step keep their new values.
            downloadDialogBinding.actionLayout.setVisibility(View.GONE);
        }

        try {
            // Same pattern as the SD block, but no cover image is loaded for HD and the name ends
            // in "_hd.mp4".
            final JSONObject qualityObject = json.getJSONObject("hd");
            final String fileName = "video" + new Random().nextInt() + "_hd.mp4";
            downloadDialogBinding.headerText.setText(Strings.hdLabel);
            downloadDialogBinding.descriptionText.setText(getString(Strings.sizePrefix) + qualityObject.getString("size"));
            downloadDialogBinding.bodyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        downloader.startDownload(FacebookActivity.this, qualityObject.getString("link"), fileName, true);
                        dialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Hides the HD choice when "hd" or its fields are absent.
            downloadDialogBinding.bodyLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // Routes the back key to BaseActivity's backPressed instead of the default finish.
        backPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout comes from SettingsBinding. Its views are reused below for the download,
        // story and login controls.
        binding = SettingsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        nativeAdSmall();

        videoFetcher = new VideoFetcher(this);
        downloader = new DownloadServiceController(this);

        binding.nameLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HowtoDownloadActivity.class);
                // Opens the how-to screen with the INSTATWITFB extra set to 2, through
                // showInterstitial.
                intent.putExtra("INSTATWITFB", 2);
                showInterstitial(intent);
            }
        });

        binding.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentFocus can return null. A new View then stands in so
                // hideSoftInputFromWindow still gets a window token to read.
                InputMethodManager imm = (InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE);
                View view1 = getCurrentFocus();
                if (view1 == null) {
                    view1 = new View(context);
                }
                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);

                // The private-post dialog is inflated again on every tap, so no state carries over
                // between openings.
                PrivatePostDialogBinding privatePostDialogBinding = PrivatePostDialogBinding.inflate(LayoutInflater.from(context));
                final AlertDialog privatePostDialog = new AlertDialog.Builder(context)
                        .setView(privatePostDialogBinding.getRoot())
                        .create();

                // Set the background of the dialog to transparent
                privatePostDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                privatePostDialog.getWindow().setDimAmount(0.5f);

                // The message joins two string resources with one space.
                privatePostDialogBinding.messageText.setText(getResources().getString(Strings.privatePostMessageStart) + " " + getResources().getString(Strings.privatePostMessageEnd));

                // Set up button click listeners
                privatePostDialogBinding.openAppButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Launch the Facebook app
                        Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
                        if (launchIntent != null) {
                            startActivity(launchIntent);
                        } else {
                            Toast.makeText(context, getResources().getString(Strings.facebookAppMissing), Toast.LENGTH_SHORT).show();
                        }
                        privatePostDialog.dismiss(); // Dismiss the dialog
                    }
                });

                privatePostDialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        privatePostDialog.dismiss(); // Dismiss the dialog
                    }
                });

                privatePostDialog.show();
            }
        });

        binding.accountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When logged out, it starts FBLoginActivity with request code 100. This class has
                // no onActivityResult, so the logged-in controls refresh through onResume when
                // that screen returns.
                if (!PrefsManager.getInstance(context).getBoolean("isFbLogin")) {
                    startActivityForResult(new Intent(context, FBLoginActivity.class), 100);
                } else {
                    // When logged in, it shows a logout dialog. It is not cancelable, so only its
                    // two buttons close it.
                    final Dialog dialog = new Dialog(context);
                    LoginDialogBinding loginDialogBinding = LoginDialogBinding.inflate(getLayoutInflater());
                    View dialogView = loginDialogBinding.getRoot();
                    dialog.setContentView(dialogView);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setCancelable(false);

                    loginDialogBinding.logoutButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Logout clears the login flag, the fb_dtsg key and the cookies. Later
                            // story requests then send empty values.
                            PrefsManager.getInstance(context).putBoolean("isFbLogin", Boolean.FALSE);
                            PrefsManager.getInstance(context).putString("fbKey", "");
                            PrefsManager.getInstance(context).putString("fbCookies", "");
                            // Reads the flag back and repeats onResume's toggle, so the switch,
                            // its background and buttonBar match the stored login state without a
                            // resume.
                            if (PrefsManager.getInstance(context).getBoolean("isFbLogin")) {
                                binding.darkModeSwitch.setChecked(true);
                                binding.darkModeSwitch.setBackground(getResources().getDrawable(Drawables.switchOn));
                                binding.buttonBar.setVisibility(View.VISIBLE);
                            } else {
                                binding.darkModeSwitch.setChecked(false);
                                binding.darkModeSwitch.setBackground(getResources().getDrawable(Drawables.switchOff));
                                binding.buttonBar.setVisibility(View.GONE);
                            }
                            dialog.dismiss();
                        }
                    });
                    loginDialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });

        binding.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pastes the clipboard's first item into nameInput only if it contains one of the
                // three host substrings. The field is cleared first, so a non-matching or empty
                // clip leaves it blank.
                ClipboardManager clipboard = (ClipboardManager) FacebookActivity.this.context.getSystemService(CLIPBOARD_SERVICE);
                try {
                    binding.nameInput.setText("");
                    if (clipboard.hasPrimaryClip()) {
                        if (clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                            if (item.getText().toString().contains(facebookHost) || item.getText().toString().contains(watchHost) || item.getText().toString().contains(shortHost))
                                binding.nameInput.setText(item.getText().toString());
                        } else {
                            // This branch handles clips without a text/plain MIME type. If such an
                            // item has no text, getText() returns null and the outer catch leaves
                            // the field empty.
                            if (clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(facebookHost) || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(watchHost) || clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(shortHost))
                                binding.nameInput.setText(clipboard.getPrimaryClip().getItemAt(0).getText().toString());
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        binding.versionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nameInput = binding.nameInput.getText().toString();
                if (nameInput.equals("")) {
                    Toast.makeText(context, getResources().getString(Strings.emptyLinkError), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!nameInput.contains("https")) {
                    Toast.makeText(context, getResources().getString(Strings.invalidLinkError), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (nameInput.contains("m.facebook") || nameInput.contains("www.facebook") || nameInput.contains("mbasic.facebook") || nameInput.contains("fb.watch")) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(context.INPUT_METHOD_SERVICE);
                    View view1 = getCurrentFocus();
                    if (view1 == null) {
                        view1 = new View(context);
                    }
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    // Each accepted link gets a new dialog binding and AlertDialog, replacing the
                    // fields that the EventBus handlers and download clicks use.
                    downloadDialogBinding = ScrollPageBinding.inflate(LayoutInflater.from(context));
                    dialog = new AlertDialog.Builder(context)
                            .setView(downloadDialogBinding.getRoot())
                            .create();
                    // Set the background of the dialog to transparent
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setDimAmount(0.5f);
                    new FetchProgressDialog(context);
                    // The fetch starts before the dialog is shown. The JSONObject handler fills
                    // the dialog later on the main thread.
                    videoFetcher.fetch(nameInput);
                    dialog.show();
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            dialog.dismiss();
                        }
                    });
                    // Returning here skips the unsupported-link toast below.
                    return;
                }
                Toast.makeText(context, getResources().getString(Strings.unsupportedLinkError), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set first, because loadStories and the adapter created below both read this field.
        context = this;

        // When logged in, loadStories runs before the stories and storyAdapter fields are replaced
        // below. Its callback reads those fields when the response arrives, so it fills the list
        // and adapter built here.
        if (PrefsManager.getInstance(this).getBoolean("isFbLogin")) {
            loadStories();
            binding.darkModeSwitch.setChecked(true);
            binding.darkModeSwitch.setBackground(getResources().getDrawable(Drawables.switchOn));
            binding.buttonBar.setVisibility(View.VISIBLE);
        } else {
            binding.darkModeSwitch.setChecked(false);
            binding.darkModeSwitch.setBackground(getResources().getDrawable(Drawables.switchOff));
            binding.buttonBar.setVisibility(View.GONE);
        }

        // Every resume starts with an empty bucket list and a new adapter. Earlier buckets
        // disappear until a new response arrives, or stay gone when logged out.
        stories = new ArrayList();
        GridLayoutManager manager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        binding.secondaryList.setLayoutManager(manager);
        storyAdapter = new StoryBucketAdapter(context, stories, this);
        binding.secondaryList.setAdapter(storyAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the @Subscribe handlers only
        // receive events while the activity is started. Non-sticky events posted while it is
        // stopped do not reach this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
