/*
 * Shows one of several download tutorials, picked by an integer intent extra that sets the hint
 * text and icon, and lets the label and footer close the screen through the same back-press path
 * as the system back key.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.adapter.BaseActivity;

import app.binding.FormItemBinding;

import res.Drawables;
import res.Strings;

/**
 * An Activity class to get download tutorials based on their platforms.
 */
public class HowtoDownloadActivity extends BaseActivity {

    public HowtoDownloadActivity activity;
    public FormItemBinding binding;

    @Override
    public void onBackPressed() {
        backPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        nativeAdSmall();
        // A missing key reads as 0 and shows the first tutorial. Values other than 0, 2, 3 and 4
        // (for example 1) match no branch and leave the inflated layout's text and icon as they
        // are.
        int value = getIntent().getExtras().getInt("INSTATWITFB", 0);
        if (value == 0) {
            binding.hintText.setText(Strings.HOW_TO_1);
            binding.actionIcon.setImageResource(Drawables.ICON_1);
        } else if (value == 2) {
            binding.hintText.setText(Strings.HOW_TO_2);
            binding.actionIcon.setImageResource(Drawables.ICON_2);
        } else if (value == 3) {
            binding.hintText.setText(Strings.HOW_TO_3);
            binding.actionIcon.setImageResource(Drawables.ICON_3);
            // Only case 3 also changes visibility: it hides the options layout and counter and
            // shows the caret, error, menu and supporting views.
            binding.optionsLayout.setVisibility(View.GONE);
            binding.counterText.setVisibility(View.GONE);
            binding.caretIcon.setVisibility(View.VISIBLE);
            binding.errorText.setVisibility(View.VISIBLE);
            binding.menuIcon.setVisibility(View.VISIBLE);
            binding.supportingText.setVisibility(View.VISIBLE);
        } else if (value == 4) {
            binding.hintText.setText(Strings.HOW_TO_4);
            binding.actionIcon.setImageResource(Drawables.ICON_4);
        }
        // Both views call onBackPressed, which is overridden to call backPressed from BaseActivity
        // without calling super, so the default back handling is not run from here.
        binding.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
