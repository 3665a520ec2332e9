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
 * Shows selected media: a uri when present, otherwise the template's own image for the item's id.
 */
public class SelectedMediaAdapter extends RecyclerView.Adapter {

    public final List<JSONObject> items;
    public final Map<String, LottieImageAsset> imageAssets;
    public OnMediaSelectedListener listener;
    /**
     * Must be set before binding items that have no uri, because it prefixes the asset's file path.
     */
    public String mediaDirectory;

    public interface OnMediaSelectedListener {
        void onMediaSelected(JSONObject json, int position, int width, int height);
    }

    public SelectedMediaAdapter(List<JSONObject> items, Map<String, LottieImageAsset> imageAssets) {
        this.items = items;
        this.imageAssets = imageAssets;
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
        final Map imageAssets = this.imageAssets;
        try {
            // optString with a null default makes a missing uri count as empty, which falls back
            // to the template's image.
            if (TextUtils.isEmpty(json.optString("uri", null))) {
                // Needs an asset for this id; the path is mediaDirectory, a separator, then the
                // asset's file name.
                File assetFile = new File(mediaDirectory + File.separator + ((LottieImageAsset) imageAssets.get(json.getString("id"))).getFileName());
                // If the file is missing, a recycled holder keeps showing its earlier image.
                if (assetFile.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(assetFile.toString());
                    mediaHolder.binding.thumbnailImage.setImageBitmap(bitmap);
                }
                // Clearing the uri stops a recycled view from showing an earlier item's uri.
                mediaHolder.binding.setUri(null);
            } else {
                mediaHolder.binding.setUri(Uri.parse(json.getString("uri")));
            }
            // Any failure above skips this step, so the row gets no new click listener.
            mediaHolder.itemView.setOnClickListener(new EditItemClickListener(mediaHolder, json, imageAssets));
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
