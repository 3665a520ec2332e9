/*
 * Runs once the song's player is prepared and makes it the live player of a CutDialog: it records
 * the duration, starts playback, sets the slider to span the whole song, starts a one-second
 * progress timer and registers the completion handler. Anything thrown inside is rethrown
 * unchanged through sneakyThrow.
 */
package app.cutter;

import android.app.Activity;
import android.media.MediaPlayer;

import com.lanlanor.utils.RangeSeekBar;

import java.util.Timer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;
    public final Activity activity;
    public final CutDialog dialog;

    public PreparedListener(CutDialog dialog, MediaPlayer mediaPlayer, Activity activity) {
        this.dialog = dialog;
        this.player = mediaPlayer;
        this.activity = activity;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            // From here on the dialog's other listeners see a non-null player.
            dialog.mediaPlayer = player;
            dialog.duration = player.getDuration();
            dialog.rangeMarks.clear();
            dialog.rangeMarks.add(Float.valueOf(0.0f));
            dialog.rangeMarks.add(Float.valueOf(dialog.duration));
            player.start();
            float duration = dialog.duration;
            // The right end starts at the full length, so the initial selection is the whole song.
            dialog.rangeValues[1] = duration;
            RangeSeekBar rangeBar = dialog.binding.rangeBar;
            rangeBar.minValue = 0.0f;
            rangeBar.maxValue = duration;
            // A negative duration, such as -1 when the player cannot report one, stops setup here
            // before the timer starts.
            if (0.0f > duration) {
                throw new Exception("LeftValue can't be higher than rightValue");
            }
            if (!rangeBar.fitsStep(0.0f, duration, rangeBar.step) || !rangeBar.fitsStep(rangeBar.minValue, duration, rangeBar.step)) {
                throw new Exception("You can't set these values according to your step");
            }
            float minValue = rangeBar.minValue;
            float percent = 100;
            float span = rangeBar.maxValue - minValue;
            // Positions are stored as fractions of the span: with minValue 0 and a 180000 ms song,
            // left is 0 and right is 180000*100/180000/100 = 1.
            rangeBar.normalizedLeftValue = (0.0f - minValue) * percent / span / percent;
            rangeBar.normalizedRightValue = (duration - minValue) * percent / span / percent;
            rangeBar.invalidate();
            dialog.timer = new Timer();
            // First tick runs at once, then every 1000 ms on the Timer thread.
            dialog.timer.scheduleAtFixedRate(new ProgressTimerTask(activity, player, dialog), 0, 1000);
            MediaPlayer currentPlayer = dialog.mediaPlayer;
            if (currentPlayer != null) {
                currentPlayer.setOnCompletionListener(new CompletionListener(dialog));
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
