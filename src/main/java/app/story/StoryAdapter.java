/*
 * Shows one card per story item in a RecyclerView, loading each item's preview image and marking
 * video items with an overlay. Tapping a card shows a toast and starts a download of that item
 * into the Facebook download folder. Every item in the list must be a NodeModel, and each bind
 * reads only the first attachment.
 */
package app.story;

import app.binding.LottieCardBinding;
import app.helpers.AppContextHolder;
import app.res.StringIds;
import app.storage.DownloadPaths;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models.NodeModel;

import java.util.ArrayList;

public class StoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Untyped list; each element is cast to NodeModel when bound, so any other type throws
     * ClassCastException.
     */
    public ArrayList items;

    public StoryAdapter(Context context, ArrayList list) {
        this.context = context;
        items = list;
    }

    public void bindItem(MediaViewHolder viewHolder, int i) {
        NodeModel model = (NodeModel) items.get(i);
        viewHolder.bindMedia(context, model);
    }

    @Override
    public MediaViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new MediaViewHolder(LottieCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((MediaViewHolder) viewHolder, i);
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public LottieCardBinding binding;

        public MediaViewHolder(LottieCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindMedia(Context context, NodeModel model) {
            // The 0.2 thumbnail first shows a copy at a fifth of full size while the full image
            // loads; get(0) throws if the attachments list is empty.
            Glide.with(context)
                    .load(model.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().getPreviewImage().get("uri").getAsString())
                    .thumbnail(0.2f)
                    .into(binding.imgEnd);
            // The media type name is compared ignoring case, so "video" also shows the overlay.
            if (model.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().get__typename().equalsIgnoreCase("Video")) {
                binding.img.setVisibility(View.VISIBLE);
            } else {
                binding.img.setVisibility(View.GONE);
            }

            // The listener is set anew on each bind so a recycled card downloads its current item,
            // not an earlier one.
            binding.cardAnimation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Videos are saved from the HD stream as mp4, anything else from the preview image as png.
                    if (model.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().get__typename().equalsIgnoreCase("Video")) {
                        String videoUrl = model.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().getPlayable_url_quality_hd();
                        Toast.makeText(context, context.getString(StringIds.downloadStarted), Toast.LENGTH_SHORT).show();
                        // The file name is "fbstory_" plus the current millisecond clock, so two
                        // taps give different names unless they fall in the same millisecond.
                        AppContextHolder.downloadFile(videoUrl, DownloadPaths.facebookDir.getAbsolutePath(), context, "fbstory_" + System.currentTimeMillis() + ".mp4");
                    } else {
                        String imageUrl = model.getNodeDataModel().getAttachmentsList().get(0).getMediaDataModel().getPreviewImage().get("uri").getAsString();
                        Toast.makeText(context, context.getString(StringIds.downloadStarted), Toast.LENGTH_SHORT).show();
                        AppContextHolder.downloadFile(imageUrl, DownloadPaths.facebookDir.getAbsolutePath(), context, "fbstory_" + System.currentTimeMillis() + ".png");
                    }
                }
            });
        }

    }

}
