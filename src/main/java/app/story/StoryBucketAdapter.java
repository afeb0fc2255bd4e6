package app.story;

import app.databinding.ItemStoryBucketBinding;
import app.listener.StoryBucketListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models.NodeModel;

import f5.e_2;

import g5.h_2;

import j4.f_2;

import java.util.ArrayList;

import p4.j_2;
import p4.q_2;

/**
 * Lists story buckets by owner name and profile picture. A click hands the position and its node
 * to the listener.
 */
public class StoryBucketAdapter extends RecyclerView.Adapter {

    public StoryBucketListener listener;
    public Context context;
    public ArrayList items;

    public static class BucketViewHolder extends RecyclerView.ViewHolder {
        public ItemStoryBucketBinding binding;

        public BucketViewHolder(ItemStoryBucketBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ItemStoryBucketBinding getBinding(BucketViewHolder viewHolder) {
            return viewHolder.binding;
        }

        public void bindBucket(Context context, NodeModel model, StoryBucketListener listener, int position, ArrayList list) {
            // A marquee-ellipsized TextView only scrolls while selected.
            binding.ownerName.setSelected(true);
            // story_bucket_owner must hold a "name", and the owner must hold a profile_picture
            // with a "uri"; a missing key throws here.
            binding.ownerName.setText(model.getNodeDataModel().getStory_bucket_owner().get("name").getAsString());
            ((f_2) ((f_2) Glide.with(context)
                    .load(model.getNodeDataModel().getOwner().getAsJsonObject("profile_picture").get("uri").getAsString())
                    .c()).J0(new e_2() {
                // Hides the loading view once the profile picture is shown.
                public boolean handleResourceReady(Drawable drawable, Object source, h_2 target, m4.a_2 dataSource, boolean isFirstResource) {
                    // The loading view is hidden only on success, so after a failed load it stays
                    // visible.
                    BucketViewHolder.getBinding(BucketViewHolder.this).loadingView.setVisibility(View.GONE);
                    // Returning false leaves it to Glide to put the drawable into the target view.
                    return false;
                }

                @Override
                public boolean onLoadFailed(q_2 error, Object source, h_2 target, boolean isFirstResource) {
                    // Returning false lets Glide handle the failure in its usual way.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object source, h_2 target, m4.a_2 dataSource, boolean isFirstResource) {
                    return handleResourceReady((Drawable) resource, source, target, dataSource, isFirstResource);
                }
            }).i(j_2.a)).G0(binding.profileImage);
            binding.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the index at bind time. The node is read by that index from the
                    // same list the adapter holds.
                    listener.onBucketClick(position, (NodeModel) list.get(position));
                }
            });
        }

    }

    /**
     * The list is kept by reference and may be null, which shows no items.
     */
    public StoryBucketAdapter(Context context, ArrayList list, StoryBucketListener listener) {
        this.context = context;
        items = list;
        this.listener = listener;
    }

    public void bindItem(BucketViewHolder viewHolder, int i) {
        NodeModel model = (NodeModel) items.get(i);
        viewHolder.bindBucket(context, model, listener, i, items);
    }

    @Override
    public BucketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BucketViewHolder(ItemStoryBucketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((BucketViewHolder) viewHolder, i);
    }

}
