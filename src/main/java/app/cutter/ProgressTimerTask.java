/*
 * Timer task that moves each tick to the UI thread by posting a fresh ProgressUpdater through the
 * activity, since views may only be touched there.
 */
package app.cutter;

import android.app.Activity;
import android.media.MediaPlayer;

import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {
    public final Activity activity;

    public final MediaPlayer player;

    public final CutDialog dialog;

    public ProgressTimerTask(Activity activity, MediaPlayer mediaPlayer, CutDialog dialog) {
        super();
        this.activity = activity;
        this.player = mediaPlayer;
        this.dialog = dialog;
    }

    public void run() {
        if (activity != null) {
            activity.runOnUiThread(new ProgressUpdater(player, dialog));
        }
    }
}
