/*
 * Reports a tap on a selected-media item to the owning SelectedMediaAdapter's listener. It sends
 * the item's JSON, its current adapter position, and the width and height of the template image
 * asset that has the same id.
 */
package app.ui.adapters;

import android.view.View;

import com.airbnb.lottie.LottieImageAsset;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EditItemClickListener implements View.OnClickListener {
    public final SelectedMediaAdapter.SelectedMediaViewHolder holder;
    public final JSONObject json;
    public final Map imageAssets;

    public EditItemClickListener(SelectedMediaAdapter.SelectedMediaViewHolder holder, JSONObject json, Map imageAssets) {
        this.holder = holder;
        this.json = json;
        this.imageAssets = imageAssets;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at click time; with none set, a tap does nothing.
        SelectedMediaAdapter.OnMediaSelectedListener listener = holder.owner().listener;

        if (listener != null) {
            // imageAssets needs an asset for the item's id; only a JSONException is caught.
            try {
                // getAdapterPosition gives the position at click time, which may differ from the
                // one used at bind if items moved.
                listener.onMediaSelected(json, holder.getAdapterPosition(), ((LottieImageAsset) imageAssets.get(json.getString("id"))).getWidth(), ((LottieImageAsset) imageAssets.get(json.getString("id"))).getHeight());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
