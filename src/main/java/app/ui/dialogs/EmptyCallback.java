package app.ui.dialogs;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.jaltenor.ui.EditActivity;

/**
 * Takes the activity but keeps no state; ignores the export's statistics.
 */
public class EmptyCallback implements StatisticsCallback {

    public EmptyCallback(EditActivity editActivity) {
    }

    @Override
    public void apply(Statistics statistics) {
    }
}
