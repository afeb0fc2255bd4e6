/*
 * Shows status media items in a RecyclerView, with ad rows from NativeAdAdapter between them. Each
 * row loads its thumbnail with Glide and wires three controls: save copies the file into the app's
 * download folder, share sends it to the com.whatsapp package, and tapping the row opens
 * WhatsappPreviewActivity with the item. Saving uses copyMediaToGallery above SDK level 29 and
 * copyFileToDirectory otherwise. Both copy helpers are static and show their toasts on
 * currentActivity, which only the constructor sets, so an adapter must exist before either runs.
 */
package app.status;

import app.adapter.BaseActivity;
import app.adapter.NativeAdAdapter;
import app.binding.ImageBinding;
import res.StringIds;
import app.storage.DownloadPaths;
import util.PathUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.activity.WhatsappPreviewActivity;
import com.video.downloader.vitmate.allvideodownloader.video.player.whatsappStatusDownloader.model.WhatsappModel;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Random;

public class StatusAdapter extends NativeAdAdapter {

    public BaseActivity context;
    /**
     * Static, so each new adapter overwrites it; the static copy helpers show toasts on it and
     * throw a NullPointerException if no adapter has been built yet.
     */
    public static BaseActivity currentActivity;

    /**
     * May be null; getDataCount then reports zero rows.
     */
    public ArrayList<WhatsappModel> items;


    /**
     * The save handler builds its media-scan path and both rename paths from this folder plus a
     * trailing slash.
     */
    public static String saveFolder = DownloadPaths.whatsappDir + "/";


    public StatusAdapter(BaseActivity activity, ArrayList<WhatsappModel> items, int adInterval) {
        super(activity, adInterval);
        this.context = activity;
        this.items = items;
        currentActivity = activity;
    }



    /**
     * An inner, non-static class, so bind can reach the adapter's context field.
     */
    public class StatusViewHolder extends RecyclerView.ViewHolder {
        public ImageBinding binding;

        public StatusViewHolder(@NonNull ImageBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        /**
         * Runs on every bind of a recycled holder, replacing the listeners set before, so each
         * click acts on the model now shown.
         */
        public void bind(WhatsappModel model) {


            // The overlay image is shown only when the URI string ends with ".mp4"; the check is
            // case-sensitive.
            if (model.getUri().toString().endsWith(".mp4")) {
                binding.primaryImage.setVisibility(View.VISIBLE);
            } else {
                binding.primaryImage.setVisibility(View.GONE);
            }


            // The loading animation is hidden only when the image arrives; after a failed load it
            // stays visible. Both callbacks return false, so Glide still applies the result to
            // roundedImageView itself.
            Glide.with(context)
                    .load(model.getUri())
                    .centerCrop()
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            binding.loadingAnimation.setVisibility(View.GONE);

                            return false;
                        }

                    })
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.roundedImageView);


            binding.secondaryImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownloadPaths.createDirectories();




                    //save



                    String uriText = String.valueOf(model.getUri());

                    String fullNameWithMime = uriText.substring(uriText.lastIndexOf("/") + 1);
                    File destination = new File(PathUtils.getPathFromUri(context, model.getUri()));


                    // Any exception from either copy is printed and swallowed; the scan and rename
                    // below still run.
                    try {
                      // Android 11 and above copy through the content resolver
                        if (Build.VERSION.SDK_INT > 29){
                            copyMediaToGallery(context, model.getUri().toString());
                        }else {
                            // Copies from the model's file path into the folder at
                            // DownloadPaths.whatsappPath under a newly generated name.
                            copyFileToDirectory(new File(model.getPath()), new File(DownloadPaths.whatsappPath));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Drops the first 12 characters of the name; a name shorter than 12 characters
                    // throws StringIndexOutOfBoundsException, which nothing here catches.
                    String nameWithoutWhatsappMime = fullNameWithMime.substring(12);

                    MediaScannerConnection.scanFile(context, new String[]{new File(saveFolder + nameWithoutWhatsappMime).getAbsolutePath()},
                            new String[]{model.getUri().toString().endsWith(".mp4") ? "video/*" : "image/*"},
                            new MediaScannerConnection.MediaScannerConnectionClient() {
                                public void onMediaScannerConnected() {

                                }

                                public void onScanCompleted(String path, Uri clearUri) {

                                }
                            });


                    File src = new File(saveFolder, fullNameWithMime);
                    File dst = new File(saveFolder, nameWithoutWhatsappMime);
                    // The boolean result is ignored: if no file with the full name exists in
                    // saveFolder, nothing changes and no error is shown.
                    src.renameTo(dst);





                }
            });

            binding.tertiaryImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Limited to the com.whatsapp package; resolveActivity returns null when no
                    // activity there can take the send, and the toast is shown instead.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("*/*");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, model.getUri());
                    sendIntent.setPackage("com.whatsapp");
                    if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(Intent.createChooser(sendIntent, "Share image via"));
                    } else {

                        Toast.makeText(context, context.getResources().getString(StringIds.whatsapp_not_installed), Toast.LENGTH_SHORT).show();

                    }
                }
            });

            binding.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentPreview = new Intent(context, WhatsappPreviewActivity.class);
                    // putExtra takes an object only as Parcelable or Serializable, so
                    // WhatsappModel must be one of these.
                    intentPreview.putExtra("whatsappPojo", model);
                    context.startActivity(intentPreview);
                }
            });
        }
    }

    @Override
    public int getDataCount() {
        // A null list counts as empty, giving no rows and, through getItemCount, no ads.
        if (items == null) return 0;
        return items.size();
    }

    @Override
    public StatusViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every content row uses this layout; attachToParent is false
        // because RecyclerView attaches the row itself.
        ImageBinding binding = ImageBinding.inflate(LayoutInflater.from(context), parent, false);
        return new StatusViewHolder(binding);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // position is already a data index from toDataPosition; the cast holds because
        // createItemViewHolder returns only StatusViewHolder.
        WhatsappModel model = items.get(position);
        ((StatusViewHolder) holder).bind(model);
    }

    /**
     * Reads the content URI through the content resolver, writes the bytes to a file URI in
     * whatsappPath, then broadcasts a media-scan request for that file. The context argument
     * serves the resolver and the broadcast, while both toasts go to currentActivity.
     */
    public static boolean copyMediaToGallery(Context context, String fileUrl) {



        Uri destinationUri;
        // The target name is the text after the last encoded '/' ("%2F") of the URI string, or the
        // whole string when it has none. joinPath adds no separator. Example: "x%2Fa%2Fphoto.jpg"
        // gives "photo.jpg", appended directly to whatsappPath.
        File destination = new File(joinPath(DownloadPaths.whatsappPath, fileUrl.split("%2F")[fileUrl.split("%2F").length - 1]));
        destinationUri = Uri.fromFile(destination);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {

            Toast.makeText(currentActivity, currentActivity.getResources().getString(StringIds.downloading), Toast.LENGTH_SHORT).show();

            inputStream = context.getContentResolver().openInputStream(Uri.parse(fileUrl));
            outputStream = context.getContentResolver().openOutputStream(destinationUri, "w");
            // Copies in 1 KB chunks until read returns -1 at end of stream; a read of 0 also ends
            // the loop.
            byte[] buf = new byte[1024];
            while (true) {
                int len = inputStream.read(buf);
                if (len <= 0) {
                    break;
                }
                outputStream.write(buf, 0, len);
            }

            inputStream.close();
            outputStream.flush();
            outputStream.close();

            // Asks the media scanner to index the newly written file.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(destinationUri);
            context.sendBroadcast(mediaScanIntent);

            // true is returned only after the whole stream was written; any failure, a missing
            // stream included, shows a failure toast and returns false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(currentActivity, currentActivity.getResources().getString(StringIds.download_failed), Toast.LENGTH_SHORT).show();
        } finally {
            // A failed read or write leaves the streams open above; they are closed here.
            try {
                if (inputStream != null) inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Plain concatenation: basePath must already end with a separator for the result to name a
     * file inside it.
     */
    public static String joinPath(String basePath, String folderName) {
        return basePath + folderName;
    }

    /**
     * Copies sourceFile into destDirFile under a fresh name, using FileChannel.transferFrom.
     * Failures show a download-failed toast on currentActivity and are not rethrown.
     */
    public static void copyFileToDirectory(File sourceFile, File destDirFile) {
        FileChannel outputChannel = null;
        if (!destDirFile.getParentFile().exists()) {
            destDirFile.getParentFile().mkdirs();
        }


        if (!destDirFile.exists()) {
            try {
                destDirFile.createNewFile();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        FileChannel fileChannel = null;
        try {
            fileChannel = new FileInputStream(sourceFile).getChannel();
        } catch (FileNotFoundException e4) {
            e4.printStackTrace();
            // A missing or unreadable source makes no copy.
            Toast.makeText(currentActivity, currentActivity.getResources().getString(StringIds.download_failed), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Six characters drawn from 36 letters and digits, which makes a name clash between
            // saves in the same millisecond unlikely.
            Random random = new Random();
            StringBuilder sb = new StringBuilder(6);
            for (int i = 0; i < 6; i++) {
                sb.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt(36)));
            }

            Toast.makeText(currentActivity, currentActivity.getResources().getString(StringIds.downloading), Toast.LENGTH_SHORT).show();

            // The copy keeps the source's extension (".jpg", ".png" or ".mp4").
            String extension = sourceFile.getPath().substring(sourceFile.getPath().lastIndexOf("."));
            // Named destDirFile + "/" + millis + suffix + extension: a time of 1000 and suffix
            // k3x9q2 give "1000k3x9q2.mp4". A source path with no '.' makes the extension lookup
            // throw, and the catch below turns that into a failure toast.
            outputChannel = new FileOutputStream(destDirFile + "/" + System.currentTimeMillis() + sb + extension).getChannel();
            // An empty source skips the transfer and leaves an empty copy.
            if (!(fileChannel == null || fileChannel.size() == 0)) {
                outputChannel.transferFrom(fileChannel, 0, fileChannel.size());
            }
            // On success both channels are closed here; when a step fails, the catch closes them.
            if (outputChannel != null) {
                outputChannel.close();
            }
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (Throwable th) {
            // Any Throwable ends here; failures while closing are attached to it as suppressed,
            // and it is then dropped.
            Toast.makeText(currentActivity, currentActivity.getResources().getString(StringIds.download_failed), Toast.LENGTH_SHORT).show();
            if (outputChannel != null) {
                try {
                    outputChannel.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
        }
    }
}
