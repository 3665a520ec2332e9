package app.ui.dialogs;

import com.jaltenor.ui.EditActivity;

/**
 * Takes the activity but keeps no state; ignores the export's statistics.
 */
public class EmptyCallback implements g.d.a.h_2 {

    public EmptyCallback(EditActivity editActivity) {
    }

    @Override
    public void a(g.d.a.g_2 statistics) {
    }
}
