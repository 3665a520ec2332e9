package app.ui.dialogs;

import com.jaltenor.ui.EditActivity;

/**
 * Takes the activity but keeps no state.
 */
public class EmptyCallback implements g.d.a.h_2 {

    public EmptyCallback(EditActivity editActivity) {
    }
}
