// Stands in for com.google.android.material.bottomsheet.BottomSheetDialog: plain stand-in, a dialog placed at the bottom (no drag behaviour).
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatDialog;

public class BottomSheetDialog extends AppCompatDialog {
    public BottomSheetDialog(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
