/*
 * Handles the export button. Without storage write permission it asks for it (API 23 and up) and
 * stops. Otherwise it shows a single-choice quality dialog whose Export button starts the export.
 */
package app.ui.dialogs;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.SnowayApp.Vidoo.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaltenor.ui.EditActivity;


public final class ExportClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public ExportClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity editActivity = this.activity;
        // When permission is missing the click does nothing more, so the user has to press export
        // again after granting it.
        if (ContextCompat.checkSelfPermission(editActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 1001 is the request code that the permission result comes back with.
                editActivity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                return;
            }
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(editActivity, 0);
        builder.setTitle("Choose Quality");
        DialogInterface.OnClickListener qualityListener = new EmptyDialogClickListener(editActivity);
        // Item 0 is preselected, and each tap on an item goes to EmptyDialogClickListener with the
        // activity.
        builder.setSingleChoiceItems(R.array.quality_arr, 0, qualityListener);
        DialogInterface.OnClickListener exportListener = new ExportConfirmListener(editActivity);
        builder.setPositiveButton("Export", exportListener);
        builder.create().show();
    }
}
