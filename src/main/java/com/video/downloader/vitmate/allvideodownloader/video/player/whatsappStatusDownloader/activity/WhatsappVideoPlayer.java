/*
 * Plays the URI string passed as PathVideoString in a VideoView, and restarts it on completion so
 * it loops. Touching the video toggles playback. A pause leaves the paused icon showing, while
 * resuming sets the playing icon and hides it after two seconds. Playback also pauses in onPause
 * and on back, and starts again in onResume.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.activity;

import binding.ActivityVideoPlayerBinding;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.adapter.BaseActivity;

import res.DrawableResIds;

public class WhatsappVideoPlayer extends BaseActivity {

    public ActivityVideoPlayerBinding binding;
    public String videoPath;
    public WhatsappVideoPlayer activity;

    /**
     * Called from onCreate once videoPath is set. Errors from setVideoURI or start are caught and
     * printed, and the listeners below are attached either way.
     */
    public final void setupPlayer() {
        if (getIntent() != null) {
            try {
                binding.videoView.setVideoURI(Uri.parse(videoPath));
                binding.playPauseImage.setVisibility(View.GONE);
                binding.videoView.requestFocus();
                binding.videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {

                // Starting again on completion makes the video loop until it is paused or the
                // activity leaves the foreground.
                binding.videoView.start();
            }
        });

        binding.videoView
                .setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // While the video plays, a touch pauses it and leaves the paused icon
                        // visible with no timeout.
                        if (binding.videoView
                                .isPlaying()) {
                            binding.videoView.pause();
                            binding.playPauseImage.setVisibility(View.VISIBLE);
                            binding.playPauseImage.setImageResource(DrawableResIds.pausedIcon);
                            return false;
                        }
                        binding.playPauseImage.setImageResource(DrawableResIds.playingIcon);
                        binding.videoView.start();

                        // The hide is posted to the main looper, so it runs on the UI thread 2000
                        // ms after the touch that resumed playback.
                        new Handler(
                                Looper.getMainLooper())
                                .postDelayed(
                                        new Runnable() {

                                            @Override
                                            public void run() {
                                                binding.playPauseImage.setVisibility(View.GONE);
                                            }
                                        }, 2000);
                        return false;

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Playback is paused first, and then BaseActivity.backPressed runs.
        binding.videoView.pause();
        backPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        videoPath = getIntent().getStringExtra("PathVideoString");

        setupPlayer();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops the audio while the activity is not in the foreground.
        binding.videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.playPauseImage.setVisibility(View.GONE);
        // onResume also runs right after the first onCreate, so start is called again just after
        // setupPlayer has already begun playback.
        binding.videoView.start();
    }
}
