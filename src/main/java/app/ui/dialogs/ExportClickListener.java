package app.ui.dialogs;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertController;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.ui.EditActivity;

import java.util.Objects;

public final class ExportClickListener implements View.OnClickListener {
    public final EditActivity activity;

    public ExportClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onClick(View view) {
        EditActivity editActivity = this.activity;
        Objects.requireNonNull(editActivity);
        // Without storage permission, asks for it with request code 1001 on API 23 and above and
        // returns; below 23 it returns with no dialog.
        if (f.i.c.a.a(editActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                editActivity.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1001);
                return;
            }
            return;
        }
        g.h.b.d.n.b builder = new g.h.b.d.n.b(editActivity, 0);
        builder.f("Choose Quality");
        DialogInterface.OnClickListener qualityListener = new EmptyDialogClickListener(editActivity);
        AlertController.b params = builder.a_4;
        // The choices come from R.array.quality_arr, and EmptyDialogClickListener receives the
        // selection.
        params.m = params.a.getResources().getTextArray(R.array.quality_arr);
        AlertController.b choiceParams = builder.a_4;
        choiceParams.o = qualityListener;
        choiceParams.r = 0;
        choiceParams.q = true;
        // Pressing Export hands off to ExportConfirmListener.
        DialogInterface.OnClickListener exportListener = new ExportConfirmListener(editActivity);
        AlertController.b buttonParams = builder.a_4;
        buttonParams.g = "Export";
        buttonParams.h = exportListener;
        builder.create().show();
    }
}
