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

    public ImageSelectionCallback(EditActivity activity, int position, JSONObject jSONObject, int width, int height) {
        this.activity = activity;
        this.position = position;
        this.item = jSONObject;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws JSONException {
        EditActivity activity = this.activity;
        int position = this.position;
        JSONObject jSONObject = this.item;
        int width = this.width;
        int height = this.height;
        // obj is a JSON string carrying a "uri" key; th is the error, if any.
        String str = (String) obj;
        Throwable th = (Throwable) obj2;
        // An error (such as a denied storage permission) brings no string: the slot stays as it was.
        if (th != null) {
            return;
        }
        Uri parse = Uri.parse(new JSONObject(str).getString("uri"));
        if (parse != null) {
            // Position -1 leaves the adapter list unchanged, but the views below are still
            // updated.
            if (position != -1) {
                jSONObject.put("uri", parse);
                activity.imageAdapter.items.set(position, jSONObject);
            }
            activity.imageAdapter.notifyItemRangeChanged(position, 1, null);
            // The bitmap is decoded separately for each view, both at the given width and height.
            activity.binding.lottieAnim.updateBitmap(jSONObject.getString("id"), activity.decodeScaledBitmap(parse, width, height));
            activity.binding.lottieDummy.updateBitmap(jSONObject.getString("id"), activity.decodeScaledBitmap(parse, width, height));
        }
    }
}
