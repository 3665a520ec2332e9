/*
 * Handles the Done button. It counts the filled slots, with Uri.EMPTY marking an empty one, and
 * then either warns with a short toast or lets the activity finish with its result.
 */
package imagepicker;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import picker.TedImagePickerActivity;

/** Done returns the slots, or shows minCountMessage while fewer than minCount are filled. */
public class DoneClickListener implements View.OnClickListener {
    private final TedImagePickerActivity activity;

    public DoneClickListener(TedImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int filled = 0;
        for (Uri uri : activity.selectedUriList) {
            // Example: slots [a, EMPTY, b] give filled 2. With minCount 3 the toast shows and the
            // picker stays open.
            if (!Uri.EMPTY.equals(uri)) filled++;
        }
        if (filled < activity.builder.minCount) {
            Toast.makeText(activity, activity.builder.minCountMessage, Toast.LENGTH_SHORT).show();
        } else {
            activity.finishWithResult();
        }
    }
}
