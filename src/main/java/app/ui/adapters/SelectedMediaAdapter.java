package app.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ThumbnailCardBinding;

import com.SnowayApp.Vidoo.R;

import com.airbnb.lottie.LottieImageAsset;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Shows selected media: a uri when present, otherwise a cached file looked up by the item's id.
 */
public class SelectedMediaAdapter extends RecyclerView.Adapter {

    public final List<JSONObject> items;
    public final Map<String, LottieImageAsset> cache;
    public OnMediaSelectedListener listener;
    /**
     * Must be set before binding items that have no uri, because it prefixes the cached file path.
     */
    public String mediaDirectory;

    public interface OnMediaSelectedListener {
        void onMediaSelected(JSONObject json, int position, int width, int height);
    }

    public SelectedMediaAdapter(List<JSONObject> items, Map<String, LottieImageAsset> cache) {
        this.items = items;
        this.cache = cache;
    }

    @Override
    public SelectedMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ThumbnailCardBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout
                        .selected_media, parent, false);

        return new SelectedMediaViewHolder(binding);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedMediaViewHolder mediaHolder = (SelectedMediaViewHolder) holder;
        final JSONObject json = items.get(position);
        final Map cache = this.cache;
        try {
            // optString with a null default makes a missing uri count as empty, which falls back
            // to the cache.
            if (TextUtils.isEmpty(json.optString("uri", null))) {
                // Needs a cache entry for this id; the path is mediaDirectory, a separator, then
                // the entry's name.
                File cacheFile = new File(mediaDirectory + File.separator + ((LottieImageAsset) cache.get(json.getString("id"))).getFileName());
                // If the file is missing, a recycled holder keeps showing its earlier image.
                if (cacheFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.toString());
                    mediaHolder.binding.thumbnailImage.setImageBitmap(bitmap);
                }
                // Clearing the uri stops a recycled view from showing an earlier item's uri.
                mediaHolder.binding.setUri(null);
            } else {
                mediaHolder.binding.setUri(Uri.parse(json.getString("uri")));
            }
            // Any failure above skips this step, so the row gets no new click listener.
            mediaHolder.itemView.setOnClickListener(new EditItemClickListener(mediaHolder, json, cache));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SelectedMediaViewHolder extends RecyclerView.ViewHolder {
        public ThumbnailCardBinding binding;

        public SelectedMediaViewHolder(ThumbnailCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SelectedMediaAdapter owner() { return SelectedMediaAdapter.this; }
    }
}
