/*
 * Receives the result of an image pick for one template slot. On success it parses the uri key
 * from the JSON string and writes it into the slot's JSON item and the adapter's list. It then
 * refreshes that row and swaps the slot's bitmap, keyed by the item's id, in both Lottie views,
 * using a bitmap scaled to the given width and height.
 */
package app.ui.dialogs;

import android.net.Uri;

import com.jaltenor.ui.EditActivity;

import io.reactivex.rxjava3.functions.BiConsumer;


import org.json.JSONException;
import org.json.JSONObject;

public final class ImageSelectionCallback implements BiConsumer {
    public final EditActivity activity;
    public final int position;
    public final JSONObject item;
    public final int width;
    public final int height;

    public ImageSelectionCallback(EditActivity activity, int position, JSONObject item, int width, int height) {
        this.activity = activity;
        this.position = position;
        this.item = item;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object value, Object throwable) throws JSONException {
        EditActivity activity = this.activity;
        int position = this.position;
        JSONObject item = this.item;
        int width = this.width;
        int height = this.height;
        // value is a JSON string carrying a "uri" key; throwable is the error, if any.
        String json = (String) value;
        Throwable error = (Throwable) throwable;
        // An error (such as a denied storage permission) brings no string: the slot stays as it was.
        if (error != null) {
            return;
        }
        Uri uri = Uri.parse(new JSONObject(json).getString("uri"));
        if (uri != null) {
            // A position of -1 keeps the item out of the adapter list, though both bitmaps are
            // still replaced.
            if (position != -1) {
                item.put("uri", uri);
                activity.imageAdapter.items.set(position, item);
            }
            activity.imageAdapter.notifyItemRangeChanged(position, 1, null);
            // Each view gets its own decode, so the image is decoded twice.
            activity.binding.lottieAnim.updateBitmap(item.getString("id"), activity.decodeScaledBitmap(uri, width, height));
            activity.binding.lottieDummy.updateBitmap(item.getString("id"), activity.decodeScaledBitmap(uri, width, height));
        }
    }
}
