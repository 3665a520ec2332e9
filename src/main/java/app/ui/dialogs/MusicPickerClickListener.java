/*
 * Opens the music picker activity for a result and passes its settings as extras, among them the
 * accent color for the center bar. The picked song comes back to the edit activity under request
 * code 55015.
 */
package app.ui.dialogs;

import android.content.Intent;
import android.view.View;

import com.SnowayApp.Vidoo.R;
import com.lanlanor.MusicPickerActivity;
import com.jaltenor.ui.EditActivity;

public final class MusicPickerClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public MusicPickerClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity editActivity = this.activity;
        // The accent color is read from resources at click time, each time the picker opens.
        int color = editActivity.getResources().getColor(R.color.colorAccent);
        Intent intent = new Intent(editActivity, MusicPickerActivity.class);
        intent.putExtra("EXTRA_MIN_SEPERATION", 3000);
        intent.putExtra("EXTRA_SONG_ID", -1L);
        intent.putExtra("EXTRA_CAN_SHOW_SYSTEM_PICKER", false);
        intent.putExtra("EXTRA_DEFAULT_MUSIC_ART", 0);
        intent.putExtra("EXTRA_SHOW_SELECTION", 4);
        intent.putExtra("EXTRA_CENTER_BAR_COLOR", color);
        editActivity.startActivityForResult(intent, 55015);
    }
}
