/*
 * Shows a grid of 22 site shortcuts; tapping one opens that site's home page in WebviewActivity.
 * One debounced listener serves every item and picks the URL by comparing the tapped view against
 * the binding's views. openWebview then puts the URL in the WEB_Link extra and hands the intent to
 * showInterstitial from BaseActivity. Both the system back press and the on-screen back button end
 * in backPressed.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.webBrowser;

import databinding.ActivityWebBrowserBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ui.DebouncedClickListener;

import app.adapter.BaseActivity;

public class WebBrowserActivity extends BaseActivity {
    public ActivityWebBrowserBinding binding;

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBrowserBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        nativeAdMedium();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back button through the same onBackPressed override, so
                // both paths reach backPressed.
                onBackPressed();
            }
        });
        // Marks every shortcut icon as selected once at creation; nothing in this class clears the
        // flag again.
        setIconsSelected();

        // The same instance is registered on every item below, so whatever debounce state it keeps
        // is shared across all shortcuts rather than held per item; 800 is passed to its
        // constructor.
        DebouncedClickListener onItemClick = new DebouncedClickListener(800) {
            @Override
            public void onDebouncedClick(View v) {
                // Starts empty so that a view with no branch in the chain below is caught by the
                // emptiness check at the end.
                String url = "";
                // Matching is by reference against the binding's views; for example, a tap on
                // rumbleItem fails the earlier comparisons, takes the rumbleItem branch and sets
                // that site's home page as the URL.
                if (v == binding.bitchuteItem) {
                    url = "https://www.bitchute.com/";
                } else if (v == binding.bittubeItem) {
                    url = "https://www.bittube.com/";
                } else if (v == binding.dailymotionItem) {
                    url = "https://www.dailymotion.com/pk";
                } else if (v == binding.facebookItem) {
                    url = "https://www.facebook.com/watch";
                } else if (v == binding.fansubsItem) {
                    url = "https://fansubs.com/";
                } else if (v == binding.flickrItem) {
                    url = "https://flickr.com/";
                } else if (v == binding.ifunnyItem) {
                    url = "https://www.ifunny.com/";
                } else if (v == binding.imdbItem) {
                    url = "https://www.imdb.com/";
                } else if (v == binding.imgurItem) {
                    url = "https://imgur.com/";
                } else if (v == binding.instagramItem) {
                    url = "https://www.instagram.com/";
                } else if (v == binding.izleseneItem) {
                    url = "https://www.izlesene.com/";
                } else if (v == binding.linkedinItem) {
                    url = "https://www.linkedin.com/";
                } else if (v == binding.metacafeItem) {
                    url = "http://metacafe.com/";
                } else if (v == binding.onetvItem) {
                    url = "https://www.onetv.ca/";
                } else if (v == binding.pinterestItem) {
                    url = "https://www.pinterest.com/business/hub/";
                } else if (v == binding.redditItem) {
                    url = "https://www.reddit.com/";
                } else if (v == binding.rumbleItem) {
                    url = "https://rumble.com/";
                } else if (v == binding.sharechatItem) {
                    url = "https://sharechat.com/";
                } else if (v == binding.tumblrItem) {
                    url = "https://www.tumblr.com/";
                } else if (v == binding.twitchItem) {
                    url = "https://www.twitch.tv/";
                } else if (v == binding.twitterItem) {
                    url = "https://twitter.com";
                } else if (v == binding.vlipsyItem) {
                    url = "https://vlipsy.com/";
                }
                // Every registered item has a branch above, so this check only stops views that
                // reach the listener without one.
                if (!url.equals("")) {
                    launchWebview(WebBrowserActivity.this, url);
                }
            }
        };


        // Each item registered here must also have a branch in the if-chain above, or its taps
        // leave the URL empty and do nothing.
        binding.bitchuteItem.setOnClickListener(onItemClick);
        binding.bittubeItem.setOnClickListener(onItemClick);
        binding.dailymotionItem.setOnClickListener(onItemClick);
        binding.facebookItem.setOnClickListener(onItemClick);
        binding.fansubsItem.setOnClickListener(onItemClick);
        binding.flickrItem.setOnClickListener(onItemClick);
        binding.ifunnyItem.setOnClickListener(onItemClick);
        binding.imdbItem.setOnClickListener(onItemClick);
        binding.imgurItem.setOnClickListener(onItemClick);
        binding.instagramItem.setOnClickListener(onItemClick);
        binding.izleseneItem.setOnClickListener(onItemClick);
        binding.linkedinItem.setOnClickListener(onItemClick);
        binding.metacafeItem.setOnClickListener(onItemClick);
        binding.onetvItem.setOnClickListener(onItemClick);
        binding.pinterestItem.setOnClickListener(onItemClick);
        binding.redditItem.setOnClickListener(onItemClick);
        binding.rumbleItem.setOnClickListener(onItemClick);
        binding.sharechatItem.setOnClickListener(onItemClick);
        binding.tumblrItem.setOnClickListener(onItemClick);
        binding.twitchItem.setOnClickListener(onItemClick);
        binding.twitterItem.setOnClickListener(onItemClick);
        binding.vlipsyItem.setOnClickListener(onItemClick);
    }

    /**
     * Static entry that only forwards to openWebview, letting the anonymous listener call it with
     * WebBrowserActivity.this.
     */
    public static void launchWebview(WebBrowserActivity activity, String link) {
        activity.openWebview(link);
    }

    /**
     * The WEB_Link key must match the one WebviewActivity reads in onCreate, or the page opens
     * with a null URL.
     */
    public final void openWebview(String link) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("WEB_Link", link);
        // Hands the intent to the BaseActivity helper instead of calling startActivity, so whether
        // and when WebviewActivity starts is decided there.
        showInterstitial(intent);
    }

    /**
     * Sets the selected state on the icon of each of the 22 shortcuts, one for every item wired to
     * the listener in onCreate.
     */
    public final void setIconsSelected() {
        binding.bitchuteIcon.setSelected(true);
        binding.bittubeIcon.setSelected(true);
        binding.dailymotionIcon.setSelected(true);
        binding.facebookIcon.setSelected(true);
        binding.fansubsIcon.setSelected(true);
        binding.flickrIcon.setSelected(true);
        binding.ifunnyIcon.setSelected(true);
        binding.imdbIcon.setSelected(true);
        binding.imgurIcon.setSelected(true);
        binding.instagramIcon.setSelected(true);
        binding.izleseneIcon.setSelected(true);
        binding.linkedinIcon.setSelected(true);
        binding.metacafeIcon.setSelected(true);
        binding.onetvIcon.setSelected(true);
        binding.pinterestIcon.setSelected(true);
        binding.redditIcon.setSelected(true);
        binding.rumbleIcon.setSelected(true);
        binding.sharechatIcon.setSelected(true);
        binding.tumblrIcon.setSelected(true);
        binding.twitchIcon.setSelected(true);
        binding.twitterIcon.setSelected(true);
        binding.vlipsyIcon.setSelected(true);
    }
}
