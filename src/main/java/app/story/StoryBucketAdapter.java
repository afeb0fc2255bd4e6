/*
 * Shows a row of story owners, each as a name and a circular profile picture, and reports taps
 * back through a StoryClickListener. The adapter keeps the list, context and listener, and passes
 * all of them into each view holder's bind. A loading view in each cell stays visible until Glide
 * delivers the picture. Every element of the list must be a NodeModel.
 */
package app.story;

import app.binding.AvatarBinding;
import app.listener.StoryClickListener;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.video.downloader.vitmate.allvideodownloader.video.player.facebookDownloader.models.NodeModel;

import java.util.ArrayList;

public class StoryBucketAdapter extends RecyclerView.Adapter {

    public StoryClickListener listener;
    public Context context;
    public ArrayList items;

    public static class BucketViewHolder extends RecyclerView.ViewHolder {
        public AvatarBinding binding;

        public BucketViewHolder(AvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The title comes from story_bucket_owner while the picture comes from owner, so these two
         * JSON objects must both be present.
         */
        public void bindBucket(Context context, NodeModel model, StoryClickListener listener, int position, ArrayList list) {
            binding.titleTextView.setSelected(true);
            binding.titleTextView.setText(model.getNodeDataModel().getStory_bucket_owner().get("name").getAsString());
            ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(model.getNodeDataModel().getOwner().getAsJsonObject("profile_picture").get("uri").getAsString())
                    .centerCrop()).listener(new RequestListener() {
                // Hides the loading view once the profile picture is shown.
                public boolean handleResourceReady(Drawable drawable, Object source, Target target, DataSource dataSource, boolean isFirstResource) {
                    // Hiding the loading view here means it disappears only on success; on a
                    // failed load it stays visible.
                    binding.loadingAnimation.setVisibility(View.GONE);
                    // Returning false lets Glide go on to put the drawable into the target; true
                    // would leave the image view empty.
                    return false;
                }

                @Override
                public boolean onLoadFailed(GlideException error, Object source, Target target, boolean isFirstResource) {
                    // Returning false keeps Glide's normal failure handling, such as any error
                    // placeholder.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object source, Target target, DataSource dataSource, boolean isFirstResource) {
                    // The cast relies on this request loading a Drawable, which is the default for
                    // Glide.with(...).load(...).
                    return handleResourceReady((Drawable) resource, source, target, dataSource, isFirstResource);
                }
            }).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.circleImageView);
            binding.containerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time and reads the element at that index
                    // from the shared list when tapped.
                    listener.onItemClick(position, (NodeModel) list.get(position));
                }
            });
        }

    }

    /**
     * The list is held, not copied, so changes made by the caller show up after a notify call.
     */
    public StoryBucketAdapter(Context context, ArrayList list, StoryClickListener listener) {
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
        return new BucketViewHolder(AvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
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
