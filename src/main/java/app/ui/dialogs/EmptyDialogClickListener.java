/*
 * Takes an EditActivity but keeps no reference to it. A click does nothing beyond the dialog's own
 * handling.
 */
package app.ui.dialogs;

import android.content.DialogInterface;

import com.jaltenor.ui.EditActivity;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(EditActivity editActivity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
