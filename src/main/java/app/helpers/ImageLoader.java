/*
 * Loads thumbnails into ImageViews with Glide. Empty paths get a placeholder resource, paths
 * ending in .mp4 go to the video branch, http paths get a failure listener, and other paths load
 * as local files. When a remote load fails and a fallback is given, the listener stores the
 * fallback in the view's tag and posts the view to a main-thread Handler. The handler reads the
 * tag, checks the path with FileUtils.fileExists and loads it. The view tag is the state that the
 * listener and the handler share.
 */
package app.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.video.downloader.vitmate.allvideodownloader.video.player.MyApplication;
import com.video.downloader.vitmate.allvideodownloader.video.player.R;

import java.io.File;
import java.util.Objects;

public abstract class ImageLoader {
   // Retries loading with the first comma-separated path stored in the view's tag.
   public static Handler handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message message) {
         // The failure listener puts the target ImageView in message.obj.
         ImageView imageView = (ImageView) message.obj;
         // Only the first comma-separated entry is used: a tag of "a.jpg,b.jpg" yields "a.jpg",
         // and a null tag becomes an empty string, which fails the existence check.
         String[] parts = ObjectUtils.toStringOrEmpty(imageView.getTag()).split("[,]");
         if (parts.length > 0) {
            String path = parts[0];
            // Skips the retry when the path is neither an existing file nor a content URI that can
            // be opened.
            if (FileUtils.fileExists(path)) {
               if (path.endsWith(".mp4")) {
                  ImageLoader.loadVideoThumbnail(imageView, path);
               } else {
                  // Passes an empty fallback, so a second failure does not queue another retry.
                  ImageLoader.loadImageWithPlaceholder(imageView, path, "");
               }
            }
         }
         super.handleMessage(message);
      }
   };

   public static void loadImage(ImageView imgThumb, int placeholder, String primaryUrl, String fallbackUrl) {
      // A null or empty path shows the given placeholder without starting Glide.
      if (TextUtils.isEmpty(primaryUrl)) {
         imgThumb.setImageResource(placeholder);
      } else if (primaryUrl.endsWith(".mp4")) {
         loadVideoThumbnail(imgThumb, primaryUrl);
      } else {
         BaseRequestOptions request;
         // Any path starting with http is treated as remote and parsed as a Uri; every other path
         // is opened as a local File.
         if (primaryUrl.startsWith("http")) {
            Context context = MyApplication.Companion.getContext();
            Objects.requireNonNull(context);
            request = Glide.with(context).load(Uri.parse(primaryUrl)).centerCrop()
                  .listener(new RequestListener() {
               // Returning false lets Glide set the loaded drawable on the view itself.
               public boolean onDrawableReady(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                  return false;
               }

               @Override
               public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                  // With no fallback, returning false lets Glide show the error drawable.
                  if (TextUtils.isEmpty(fallbackUrl)) {
                     return false;
                  }
                  Message message = new Message();
                  message.obj = imgThumb;
                  // The fallback goes into the view tag because the handler reads the path from
                  // there.
                  imgThumb.setTag(fallbackUrl);
                  // Sends the retry to the main-looper handler instead of loading inside the Glide
                  // callback.
                  ImageLoader.handler.sendMessage(message);
                  return false;
               }

               @Override
               public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                  return onDrawableReady((Drawable) resource, model, target, dataSource, isFirstResource);
               }
            }).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.placeholder_video).placeholder(R.drawable.placeholder_video);
         } else {
            Context context = MyApplication.Companion.getContext();
            Objects.requireNonNull(context);
            // Local files use the caller's placeholder and have no error drawable or listener, so
            // a failed local load never triggers the fallback.
            request = Glide.with(context).load(new File(primaryUrl)).centerCrop().placeholder(placeholder);
         }
         ((RequestBuilder) request).into(imgThumb);
      }
   }

   public static void loadImageWithPlaceholder(ImageView imgThumb, String primaryUrl, String fallbackUrl) {
      loadImage(imgThumb, R.drawable.placeholder_image, primaryUrl, fallbackUrl);
   }

   public static void loadVideoThumbnail(ImageView imgThumb, String videoPath) {
      // An empty path shows the video placeholder; otherwise Glide loads from the path string with
      // full disk caching, using the video placeholder as the error image too.
      if (TextUtils.isEmpty(videoPath)) {
         imgThumb.setImageResource(R.drawable.placeholder_video);
      } else {
         Glide.with(imgThumb.getContext()).load(videoPath).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop()
               .placeholder(R.drawable.placeholder_video).error(R.drawable.placeholder_video).into(imgThumb);
      }
   }
}
