/*
 * Previews one status item, passed in as a WhatsappModel parcel under the key whatsappPojo. Glide
 * loads its URI, and a play button appears only when the URI ends in .mp4. From the preview the
 * user can open WhatsappVideoPlayer with the URI string, share the URI through a chooser or
 * straight to one fixed package, or save a copy. Saving copies the media through StatusAdapter,
 * asks for a media scan of a target path in saveFolder, and then renames the saved file by
 * dropping the first twelve characters of its name.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.activity;

import binding.ActivityWhatsappPreviewBinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.model.WhatsappModel;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.storage.DownloadPaths;

import java.io.File;

import app.adapter.BaseActivity;

import res.StringResIds;

import app.status.StatusAdapter;

import util.PathUtils;

public class WhatsappPreviewActivity extends BaseActivity {

    public ActivityWhatsappPreviewBinding binding;
    public WhatsappPreviewActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWhatsappPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;
        // Every handler below dereferences this model, so the launching intent must carry it under
        // this exact key.
        final WhatsappModel model = getIntent().getParcelableExtra("whatsappPojo");
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // DiskCacheStrategy.ALL caches both the source data and the center-cropped result, so
        // reopening the same URI can skip decoding.
        com.bumptech.glide.Glide.with(activity).load(model.getUri()).centerCrop().listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model2, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide show its own failure handling; on this path the
                // progress bar stays visible.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model2, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                binding.progressBar.setVisibility(View.GONE);
                // Only the URI text decides video or image. For example, a URI ending in clip.mp4
                // shows the play button, while one ending in .jpg or .MP4 hides it.
                if (model.getUri().toString().endsWith(".mp4")) {
                    binding.playButton.setVisibility(View.VISIBLE);
                } else {
                    binding.playButton.setVisibility(View.GONE);
                }
                // Returning false lets Glide go on and set the drawable into previewImage.
                return false;
            }
        }).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.previewImage);

        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoPath = model.getUri().toString();
                Intent intent = new Intent(activity, WhatsappVideoPlayer.class);
                // The player parses this string back into a Uri, so the full URI text is passed,
                // not a filesystem path.
                intent.putExtra("PathVideoString", videoPath);
                startActivity(intent);
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, model.getUri());
                // resolveActivity returns null when no app accepts ACTION_SEND with a wildcard
                // type, and the toast is shown instead. The chooser title is a literal string, not
                // a resource.
                if (shareIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(Intent.createChooser(shareIntent, "Share image via"));
                } else {
                    Toast.makeText(activity,getResources().getString(StringResIds.noShareAppFound),Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Target directories are created before either copy path runs.
                DownloadPaths.createDirectories();

                String url = String.valueOf(model.getUri()); // specify the path of the media file
                // Keeps everything after the last slash. For example,
                // ".../media/abcdefghijklmnop.jpg" yields "abcdefghijklmnop.jpg".
                String fileName = url.substring(url.lastIndexOf("/") + 1); // extract the file name from the path
                File source = new File(PathUtils.getPathFromUri(activity, model.getUri()));
                try {
                    // Above API 29 (document URIs) the copy goes through the URI string; API 29
                    // and older (file URIs) copy the file path into DownloadPaths.whatsappPath. A
                    // failed copy shows a failure toast, and the scan and rename below still run.
                    if (Build.VERSION.SDK_INT > 29) {
                        StatusAdapter.copyMediaToGallery(activity, model.getUri().toString());
                    } else {
                        StatusAdapter.copyFileToDirectory(new File(model.getPath()), new File(DownloadPaths.whatsappPath));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The scan path is saveFolder followed by the name minus its first 12 characters,
                // the same name the rename below produces, and the scan is requested before that
                // rename. The MIME type uses the same .mp4 test as the preview.
                MediaScannerConnection.scanFile(
                        activity,
                        new String[]{new File(StatusAdapter.saveFolder + fileName.substring(12)).getAbsolutePath()},
                        new String[]{model.getUri().toString().endsWith(".mp4") ? "video/*" : "image/*"},
                        new MediaScannerConnection.MediaScannerConnectionClient() {
                            // Both callbacks are empty, so nothing in this activity reacts when
                            // the scan connects or finishes.
                            public void onMediaScannerConnected() {
                                // Do nothing
                            }

                            public void onScanCompleted(String path, Uri uri) {
                                // Do nothing
                            }
                        }
                );

                // Renames within saveFolder. For example, "abcdefghijklmnop.jpg" (20 characters)
                // becomes "mnop.jpg". If savedFile does not exist, renameTo returns false and
                // nothing changes.
                File savedFile = new File(StatusAdapter.saveFolder, fileName);
                File renamedFile = new File(StatusAdapter.saveFolder, fileName.substring(12));
                savedFile.renameTo(renamedFile);
            }

        });

        binding.whatsappShareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_STREAM, model.getUri());
                // setPackage restricts delivery to that one package, so no chooser is shown.
                intent.setPackage("com.whatsapp");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes through BaseActivity.backPressed, the same route as the back button.
        backPressed();
    }
}
