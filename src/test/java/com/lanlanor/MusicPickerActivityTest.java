/*
 * Robolectric tests of MusicPickerActivity. They cover the song list, the CutDialog that plays a
 * tapped song and picks a range on its RangeSeekBar, the permission answers and the parceling of
 * AudioRange. dateSongs runs before each test and fixes the order of the media store rows. The
 * static picker field keeps the started activity so that stopTicks can cancel the dialog's timer
 * afterwards. Most tests chain the helpers: grantedAndListed gives a listed activity whose songs
 * ShadowMediaPlayer can play, open plays one row, and drag and tap send real touch events to the
 * dialog's views.
 */
package com.lanlanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import app.cutter.CutDialog;
import app.model.AudioRange;
import app.model.Song;
import app.music.databinding.MusicItemBinding;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.AppTest;
import com.lanlanor.utils.RangeSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class MusicPickerActivityTest extends AppTest {

    /**
     * The store rows are matched by display name with ".mp3" appended, so a name the store lacks
     * updates nothing. The tests expect evening in row 0 and morning in row 1, which is the larger
     * date_added first.
     */
    @Before
    public void dateSongs() {
        // evening is newer than morning; beep (a 2 s clip) is the newest but must be left out
        String[][] dates = {{"morning", "1000"}, {"evening", "2000"}, {"beep", "3000"}};
        for (String[] d : dates) {
            ContentValues values = new ContentValues();
            values.put("date_added", Long.parseLong(d[1]));
            RuntimeEnvironment.getApplication().getContentResolver()
                    .update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, "_display_name=?", new String[]{d[0] + ".mp3"});
        }
    }

    /**
     * The field is static so that the static start() helper and the tests can record the activity
     * here. After each test, stopTicks reads it to reach the dialog's timer.
     */
    static MusicPickerActivity picker;

    @After
    public void stopTicks() {
        // Each link is checked for null because some tests never open a dialog (the permission
        // test) or never call start(). Cancelling the timer keeps its ticks from running into the
        // next test.
        if (picker != null && picker.trackDialogHolder != null && picker.trackDialogHolder.timer != null) {
            picker.trackDialogHolder.timer.cancel();
        }
        // The field is cleared so that a later test that never records an activity cannot reach
        // this one's dialog.
        picker = null;
    }

    /** Started as MusicPickerClickListener starts it. */
    static ActivityController<MusicPickerActivity> start() {
        // The minimum separation of 3000 ms is the limit that
        // selectStaysGreyedUntilTheRangeExceedsTheMinimum tests against ("3 or more seconds").
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPickerActivity.class)
                .putExtra("EXTRA_MIN_SEPERATION", 3000).putExtra("EXTRA_SONG_ID", -1L)
                .putExtra("EXTRA_CAN_SHOW_SYSTEM_PICKER", false).putExtra("EXTRA_DEFAULT_MUSIC_ART", 0)
                .putExtra("EXTRA_SHOW_SELECTION", 4).putExtra("EXTRA_CENTER_BAR_COLOR", 0xFF00FF00);
        // setup() takes the activity through create, start, resume and visible, so the list is
        // bound before the controller is returned.
        ActivityController<MusicPickerActivity> controller = Robolectric.buildActivity(MusicPickerActivity.class, intent).setup();
        picker = controller.get();
        return controller;
    }

    static MusicPickerActivity grantedAndListed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MusicPickerActivity activity = start().get();
        // Only two rows are expected because beep is left out of the three dated songs.
        waitFor(() -> activity.binding.playlistView.getChildCount() == 2);
        // Each listed song's Uri is registered with its own duration and a preparation delay of 0.
        // Without this, ShadowMediaPlayer has no media info for the data source when the dialog
        // plays the song.
        for (Song song : activity.adapter.playList) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, song.songUri),
                    new ShadowMediaPlayer.MediaInfo((int) song.songDuration, 0));
        }
        return activity;
    }

    /** Taps a song row and waits for the song to play. */
    static CutDialog open(MusicPickerActivity activity, int row) {
        // The click opens the dialog. The wait also needs the range bar to have a width, because
        // drag turns fractions into pixels from getWidth().
        activity.binding.playlistView.getChildAt(row).performClick();
        CutDialog cut = activity.trackDialogHolder;
        waitFor(() -> cut.mediaPlayer != null && cut.binding.rangeBar.getWidth() > 0);
        return cut;
    }

    /**
     * Collects the text of every TextView depth first, in child order, including those nested in
     * groups. A view that is not a ViewGroup fails the loop condition at once and adds no
     * children.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    static void touch(View view, int action, float x) {
        // The event has a down time of 0, the current uptime, the given x, the vertical middle of
        // the view and no meta state. It goes back to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void tap(View view) {
        // Down then up at the centre goes through the view's own touch handling, unlike
        // performClick.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f);
        waitFor(() -> true);
    }

    /** Drags a thumb of the range bar from one fraction of its track to another. */
    static void drag(RangeSeekBar bar, float from, float to) {
        // r is 12 dp in pixels, and the track is taken to run from r to width - r. A fraction f
        // maps to x = r + f * track. For example, at density 1 and width 324: r = 12, track = 300,
        // and f = 0.25 gives x = 87. The middle move, at the average of from and to, sends one
        // step between the two ends.
        float r = 12 * bar.getResources().getDisplayMetrics().density, track = bar.getWidth() - 2 * r;
        touch(bar, MotionEvent.ACTION_DOWN, r + from * track);
        touch(bar, MotionEvent.ACTION_MOVE, r + (from + to) / 2 * track);
        touch(bar, MotionEvent.ACTION_MOVE, r + to * track);
        touch(bar, MotionEvent.ACTION_UP, r + to * track);
    }

    @Test
    public void songsListedAndChosenRangeReturned() {
        MusicPickerActivity activity = grantedAndListed();
        assertEquals(List.of("Evening Song", "00:08"), texts(activity.binding.playlistView.getChildAt(0), new ArrayList<>()));
        assertEquals(List.of("Morning Walk", "00:06"), texts(activity.binding.playlistView.getChildAt(1), new ArrayList<>()));

        CutDialog cut = open(activity, 0);
        assertTrue(cut.dialog.isShowing());
        assertTrue(cut.mediaPlayer.isPlaying());
        // About 8200 ms (within 100) is the 8.2 s Evening Song, since the bar's max is in
        // milliseconds.
        assertEquals(8200f, cut.binding.rangeBar.maxValue, 100f);
        drag(cut.binding.rangeBar, 0f, 0.25f);
        tap(cut.binding.selectButton);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AudioRange range = shadowOf(activity).getResultIntent().getParcelableExtra("EXTRA_DATA_URI");
        assertEquals(activity.adapter.playList.get(0), range.song);
        // Only the left thumb moved to 25%, so the start is about a quarter of max (within 50 ms)
        // and the end equals max exactly.
        assertEquals(0.25f * cut.binding.rangeBar.maxValue, range.range.get(0), 50f);
        assertEquals(cut.binding.rangeBar.maxValue, range.range.get(1), 0f);
    }

    @Test
    public void selectStaysGreyedUntilTheRangeExceedsTheMinimum() {
        MusicPickerActivity activity = grantedAndListed();
        CutDialog cut = open(activity, 1);
        // Morning Walk lasts 6.2 s; the left handle goes to exactly 3 s before the end, the minimum
        float max = cut.binding.rangeBar.maxValue, atMinimum = (max - 3000f) / max;
        drag(cut.binding.rangeBar, 0f, atMinimum);
        // A range equal to the minimum still shows the note, and select neither finishes the
        // activity nor closes the dialog.
        assertEquals(3000f, cut.rangeValues[1] - cut.rangeValues[0], 0f);
        assertEquals(View.VISIBLE, cut.binding.noteText.getVisibility());
        assertEquals("Please select 3 or more seconds of audio", cut.binding.noteText.getText().toString());
        tap(cut.binding.selectButton);
        assertFalse(activity.isFinishing());
        assertTrue(cut.dialog.isShowing());

        // From 0.3 the range is 0.7 * 6200 = 4340 ms, which is over 3000, so the note hides and
        // select finishes.
        drag(cut.binding.rangeBar, atMinimum, 0.3f);
        assertEquals(View.INVISIBLE, cut.binding.noteText.getVisibility());
        tap(cut.binding.selectButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toggleResumesFromTheLeftHandleAndPlaybackStopsAtTheRightOne() {
        CutDialog cut = open(grantedAndListed(), 0);
        MediaPlayer player = cut.mediaPlayer;
        // On the 8.2 s song, the left thumb goes to about 2050 ms and the right one from the end
        // to about 6150 ms.
        drag(cut.binding.rangeBar, 0f, 0.25f);
        drag(cut.binding.rangeBar, 1f, 0.75f);
        // This is cast to int to compare exactly with getCurrentPosition, which returns whole
        // milliseconds.
        int left = (int) cut.rangeValues[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cut.binding.playToggle.performClick();
        assertFalse(player.isPlaying());
        // After one idle second of playback the position is more than 500 ms past the left handle.
        // Toggling again resumes at the left handle itself, not where it paused.
        assertTrue(player.getCurrentPosition() > left + 500);
        cut.binding.playToggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(left, player.getCurrentPosition());

        // The label ticks each second; past the right handle (6.15 s) the toggle pauses the song
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4200));
        waitFor(() -> cut.binding.playToggle.isChecked());
        assertFalse(player.isPlaying());
        assertEquals("00:06", cut.binding.playTimeText.getText().toString());
    }

    @Test
    public void closeStopsTheSongAndHomeLeavesCanceled() {
        MusicPickerActivity activity = grantedAndListed();
        CutDialog cut = open(activity, 0);
        MediaPlayer player = cut.mediaPlayer;
        // Close hides the dialog and stops the player but leaves the activity open.
        tap(cut.binding.closeButton);
        assertFalse(cut.dialog.isShowing());
        assertFalse(player.isPlaying());
        assertFalse(activity.isFinishing());

        // The up arrow the action bar shows in the toolbar
        Toolbar toolbar = activity.binding.toolbar;
        // Every ImageButton child of the toolbar is clicked; the up arrow is such a child. Going
        // up finishes the activity with RESULT_CANCELED.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void backOnACancelableSheetStopsTheSongAndTheTicks() {
        MusicPickerActivity activity = grantedAndListed();
        // The dialog is built directly with cancelable set, on the second listed song, instead of
        // being opened from a row.
        CutDialog.Options options = new CutDialog.Options();
        options.activity = activity;
        options.song = activity.adapter.playList.get(1);
        options.cancelable = true;
        CutDialog cut = new CutDialog(options, null);
        cut.dialog.show();
        waitFor(() -> cut.mediaPlayer != null);
        MediaPlayer player = cut.mediaPlayer;
        // After a back press the dialog is dismissed, its timer field is null and the shadow
        // player is back in the IDLE state.
        cut.dialog.onBackPressed();
        waitFor(() -> !cut.dialog.isShowing());
        assertNull(cut.timer);
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player).getState());
    }

    @Test
    public void aPendingSongIdMarksItsRowOnceBound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Morning's media store _id becomes EXTRA_SONG_ID, and EXTRA_SHOW_SELECTION is 0, with no
        // other extras. Assigning picker lets stopTicks clean up this activity too.
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id"}, "_display_name=?", new String[]{"morning.mp3"}, null);
        cursor.moveToFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicPickerActivity.class)
                .putExtra("EXTRA_SONG_ID", cursor.getLong(0)).putExtra("EXTRA_SHOW_SELECTION", 0);
        cursor.close();
        MusicPickerActivity activity = picker = Robolectric.buildActivity(MusicPickerActivity.class, intent).setup().get();
        waitFor(() -> activity.binding.playlistView.getChildCount() == 2);
        // Each row's binding is read from its root view's R.id.dataBinding tag. Morning is row 1,
        // so only its playing icon shows and selectedPosition is 1.
        MusicItemBinding evening = (MusicItemBinding) activity.binding.playlistView.getChildAt(0).getTag(R.id.dataBinding);
        MusicItemBinding morning = (MusicItemBinding) activity.binding.playlistView.getChildAt(1).getTag(R.id.dataBinding);
        assertEquals(View.INVISIBLE, evening.playingIcon.getVisibility());
        assertEquals(View.VISIBLE, morning.playingIcon.getVisibility());
        assertEquals(1, activity.adapter.selectedPosition);
    }

    @Test
    public void withoutPermissionItIsAskedForAndTheAnswerDecides() {
        MusicPickerActivity activity = start().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                List.of(request.requestedPermissions));
        // A grant result of 0 is PERMISSION_GRANTED and -1 is DENIED. One denial out of the two is
        // enough to show permissionText and leave the list empty.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, -1});
        assertEquals(View.VISIBLE, activity.binding.permissionText.getVisibility());
        assertEquals(0, activity.adapter.getItemCount());

        // An interrupted request answers with no results
        activity.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);
        assertEquals(View.VISIBLE, activity.binding.permissionText.getVisibility());

        // Both granted hides the text (GONE) and loads the two rows.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        assertEquals(View.GONE, activity.binding.permissionText.getVisibility());
        waitFor(() -> activity.binding.playlistView.getChildCount() == 2);
    }

    @Test
    public void rangeAndSongSurviveAParcel() {
        Song song = new Song(7L, "Evening Song", "Test Band", 8208L, Uri.parse("content://media/external/audio/media/7"),
                "/music/evening.mp3", "audio/mpeg");
        // A filled range and a default one each make the round trip. The final check shows that
        // reading used exactly the bytes that writing produced.
        for (AudioRange range : new AudioRange[]{new AudioRange(List.of(1000f, 4500.5f), song), new AudioRange()}) {
            Parcel parcel = Parcel.obtain();
            range.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            AudioRange copy = AudioRange.CREATOR.createFromParcel(parcel);
            assertEquals(range.range, copy.range);
            assertEquals(range.song, copy.song);
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            parcel.recycle();
        }
    }
}
