// Stands in for com.google.android.material.dialog.MaterialAlertDialogBuilder: working replacement, the AppCompat AlertDialog builder.
package com.google.android.material.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A plain AppCompat builder: unlike the Material one, it applies no Material background or insets.
 */
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context, int overrideThemeResId) {
        super(context, overrideThemeResId);
    }

    @Override
    public MaterialAlertDialogBuilder setView(View view) {
        super.setView(view);
        return this;
    }
}
