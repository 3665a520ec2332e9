/*
 * Click listener that sends any click to the edit activity's back handling, as if the system back
 * key were pressed.
 */
package app.ui.dialogs;

import android.view.View;

import com.jaltenor.ui.EditActivity;

public final class BackClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public BackClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
