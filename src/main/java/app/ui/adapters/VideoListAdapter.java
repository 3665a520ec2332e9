/*
 * Shows video thumbnails in a RecyclerView through a data-bound image view. The adapter keeps its
 * own copy of the items. Each bind loads either the downloaded video file, with no disk cache and
 * no GIF animation, or the remote thumbnail through Utils. It then attaches a
 * VideoItemClickListener that reads this adapter's listener when clicked.
 */
package app.ui.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageViewBinding;
import app.util.Utils;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.models.VideoData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed as Object, so onBindViewHolder casts each entry back to VideoData.
     */
    public List<Object> items;
    public OnVideoSelectedListener listener;

    /**
     * The context argument is not kept.
     */
    public VideoListAdapter(Context context, List<VideoData> items, OnVideoSelectedListener listener) {
        // The given list is copied, so later changes to the caller's list do not reach the adapter
        // unless items is updated here.
        this.items = new ArrayList<>();
        this.items.addAll(items);
        this.listener = listener;
    }

    /**
     * This interface has no methods; VideoItemClickListener casts the listener to
     * VideoSelectionCallback.
     */
    public interface OnVideoSelectedListener {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ImageViewBinding videoViewBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .video_list_item, parent, false);

        return new VideoViewHolder(videoViewBinding);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds VideoViewHolder, so this check passes for holders from
        // this adapter.
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            VideoData video = (VideoData) items.get(position);

            // A non-empty downloaded path takes priority over the thumbnail, so a downloaded video
            // shows a frame from its local file.
            if (!TextUtils.isEmpty(video.getVideoDownloadedPath())) {
                videoHolder.loadImage(videoHolder.binding.imageView,Uri.parse(video.getVideoDownloadedPath()));
            } else {
                Utils.loadImage(videoHolder.binding.imageView, video.getThumbnail());

            }
            // The listener is set on the binding root, which is the holder's itemView, and
            // replaced on every bind so recycled views click through to their current video.
            videoHolder.binding.getRoot().setOnClickListener(new VideoItemClickListener(videoHolder, video));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageViewBinding binding;

        public VideoViewHolder(ImageViewBinding videoViewBinding) {
            super(videoViewBinding.getRoot());
            binding = videoViewBinding;
        }

        /**
         * Gives VideoItemClickListener access to the enclosing adapter and its listener.
         */
        public VideoListAdapter owner() { return VideoListAdapter.this; }

        /**
         * Loads the URI into the view with the options below set as defaults on the request
         * manager that Glide.with returns for that view.
         */
        public void loadImage(ImageView imageView, Uri uri) {
            RequestManager requestManager = Glide.with(imageView);
            // NONE skips the disk cache, so a file rewritten at the same path is read again. GIF
            // animation is disabled so the item shows a still image.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
            requestManager.setDefaultRequestOptions(options);
            requestManager.load(uri).into(imageView);
        }

    }
}
