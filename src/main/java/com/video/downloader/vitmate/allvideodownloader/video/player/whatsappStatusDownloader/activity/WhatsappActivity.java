/*
 * Runs a two-page status browser: a ViewPager fed by StatusPagerAdapter, plus two tab buttons
 * whose text colour and background show which page is current. A tab click moves the pager and
 * restyles both tabs. A swipe reaches the same styling through the page-change listener, so after
 * either path exactly one tab has the selected look. The other buttons open HowtoDownloadActivity
 * with an extra, or go back through BaseActivity.backPressed. One more button hides the keyboard
 * and shows a dialog that offers to launch an external app by its package name.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.activity;

import binding.ActivityWhatsappBinding;
import binding.OpenWhatsappDialogBinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.video.downloader.vitmate.allvideodownloader.video.player.HowtoDownloadActivity;

import app.status.StatusPagerAdapter;

import app.adapter.ActivityHelper;
import app.adapter.BaseActivity;

import res.ColorResIds;
import res.DrawableResIds;
import res.StringResIds;

public class WhatsappActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every listener below reads its views, so it must be
     * assigned before any of them is attached.
     */
    public ActivityWhatsappBinding binding;

    /**
     * Holds this activity so the anonymous listeners can pass it as a Context; it stays null until
     * onCreate assigns it.
     */
    public WhatsappActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWhatsappBinding.inflate(getLayoutInflater());
        // Turns the ActivityHelper flag off before the layout is set as the content view.
        ActivityHelper.setEnabled(false);
        setContentView(binding.getRoot());
        this.activity = this;

        binding.howToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, HowtoDownloadActivity.class);
                // Sends the integer 3 under the key INSTATWITFB; HowtoDownloadActivity must read
                // that same key for the value to have any effect.
                intent.putExtra("INSTATWITFB", 3);
                startActivity(intent);
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter gets the support fragment manager, so its pages are fragments tied to this
        // activity; the tab handlers below only ever select pages 0 and 1.
        binding.viewPager.setAdapter(new StatusPagerAdapter(
                getSupportFragmentManager()));

        binding.firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // applies the same styling again. The explicit restyle here covers a click on the
                // tab that is already current, where ViewPager fires no callback.
                binding.viewPager.setCurrentItem(0);
                binding.firstTab.setTextColor(getResources().getColor(
                        ColorResIds.tabSelectedText));
                binding.firstTab.setBackground(getResources().getDrawable(
                        DrawableResIds.tabSelectedBackground));
                binding.secondTab.setTextColor(getResources().getColor(
                        ColorResIds.tabUnselectedText));
                binding.secondTab.setBackground(getResources().getDrawable(
                        DrawableResIds.tabUnselectedBackground));
            }
        });

        binding.secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the first tab: the second tab takes the selected colour and
                // background, and the first tab reverts to the unselected pair.
                binding.viewPager.setCurrentItem(1);
                binding.firstTab.setTextColor(getResources().getColor(
                        ColorResIds.tabUnselectedText));
                binding.firstTab.setBackground(getResources().getDrawable(
                        DrawableResIds.tabUnselectedBackground));
                binding.secondTab.setTextColor(getResources().getColor(
                        ColorResIds.tabSelectedText));
                binding.secondTab.setBackground(getResources().getDrawable(
                        DrawableResIds.tabSelectedBackground));

            }
        });

        // The dialog is built anew on every click and is dismissed by either of its buttons.
        binding.openWhatsappButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The keyboard is hidden before the dialog opens. When nothing has focus, a new
                // detached View supplies the token; that token is null, so nothing is hidden in
                // that case.
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow((activity.getCurrentFocus() == null ?
                        new View(activity) :
                        activity.getCurrentFocus()).getWindowToken(), 0);

                OpenWhatsappDialogBinding dialogBinding = OpenWhatsappDialogBinding
                        .inflate(LayoutInflater.from(activity));
                final AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setView(dialogBinding.getRoot()).create();

                // Colour 0 is a fully transparent background, so only the inflated layout is
                // drawn; a dim amount of 0.5 half-darkens the activity behind the dialog.
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(0));
                dialog.getWindow().setDimAmount(0.5f);
                // The message is two string resources joined by a single space.
                dialogBinding.messageText
                        .setText(getResources()
                                .getString(
                                        StringResIds.openWhatsappPromptStart).toString()
                                + " "
                                + getResources().getString(
                                StringResIds.openWhatsappPromptEnd).toString());

                dialogBinding.openButton
                        .setOnClickListener(new View.OnClickListener() {

                            public void onClick(View v) {
                                // Returns null when the package is not installed or has no
                                // launchable activity. The dialog is dismissed on both branches.
                                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                                if (launchIntent != null) {
                                    startActivity(launchIntent);//null pointer check in case package name was not found
                                } else {
                                    Toast.makeText(activity, getResources().getString(StringResIds.whatsappNotFound), Toast.LENGTH_SHORT).show();
                                }
                                dialog.dismiss();
                            }
                        });
                dialogBinding.cancelButton
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();

            }
        });

        // Swipes reach the tab styling only through this listener; the scroll and scroll-state
        // callbacks are left empty.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch repeats the tab-click styling. Calling setCurrentItem with the page
                // that is already selected returns without firing this callback again, so the two
                // cannot loop.
                if (position == 0) {
                    binding.viewPager.setCurrentItem(0);
                    binding.firstTab.setTextColor(getResources().getColor(
                            ColorResIds.tabSelectedText));
                    binding.firstTab.setBackground(getResources().getDrawable(
                            DrawableResIds.tabSelectedBackground));
                    binding.secondTab.setTextColor(getResources().getColor(
                            ColorResIds.tabUnselectedText));
                    binding.secondTab.setBackground(getResources().getDrawable(
                            DrawableResIds.tabUnselectedBackground));
                }
                // Any position other than 0 or 1 matches neither branch and leaves both tabs
                // unchanged.
                if (position == 1) {
                    binding.viewPager.setCurrentItem(1);
                    binding.firstTab.setTextColor(getResources().getColor(
                            ColorResIds.tabUnselectedText));
                    binding.firstTab.setBackground(getResources().getDrawable(
                            DrawableResIds.tabUnselectedBackground));
                    binding.secondTab.setTextColor(getResources().getColor(
                            ColorResIds.tabSelectedText));
                    binding.secondTab.setBackground(getResources().getDrawable(
                            DrawableResIds.tabSelectedBackground));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both the back button and the system back key go through BaseActivity.backPressed instead
        // of the default handling.
        backPressed();
    }
}
