/*
 * Tests the editor from the point where the preview's picked-images observer opens it with a
 * two-slot template. Covered are slot photos drawn into the animation frames, play and pause,
 * choosing a range of music and resetting it, the discard dialog, and exports at two qualities.
 * The open, chooseMusic and export helpers hold the shared steps, and every test starts with open.
 * Lengths and codecs of the results are read with the external ffprobe and ffmpeg tools, which
 * must be on the path.
 */
package com.jaltenor.ui;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.gun0912.tedonactivityresult.ProxyActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.jaltenor.AppTest;
import com.jaltenor.MyApp;
import com.jaltenor.models.MyCreationData;
import com.jaltenor.models.VideoData;
import com.jaltenor.ui.fragments.VideoPlayerActivity;
import com.lanlanor.MusicPickerActivity;

import app.model.AudioRange;
import app.model.Song;
import app.ui.player.PickedImagesObserver;
import app.util.Utils;
import imagepicker.builder.PickerBuilder;
import picker.TedImagePickerActivity;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditActivityTest extends AppTest {
    /**
     * Depends on AppTestRunner setting media.dir before this class initialises; without it, new
     * File(null) throws.
     */
    static final File MEDIA = new File(System.getProperty("media.dir"));
    static final File EVENING = new File(MEDIA, "Music/evening.mp3");
    /**
     * The colours sampled at (60, 120) while slot 0 is empty and at (200, 120) while slot 1 is
     * empty. A pixel that differs from these means a photo now covers that slot.
     */
    static final int TEMPLATE_0 = Color.rgb(172, 214, 230), TEMPLATE_1 = Color.rgb(143, 237, 144);
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds one slot's JSON as the picker passes it. An empty slot has only an id, so
     * slot("image_1", null) gives {"id":"image_1"}. A filled slot also carries a file uri under
     * MEDIA.
     */
    static String slot(String id, String picture) {
        return picture == null ? "{\"id\":\"" + id + "\"}"
                : "{\"id\":\"" + id + "\",\"uri\":\"" + Uri.fromFile(new File(MEDIA, picture)) + "\"}";
    }

    /** Tells Robolectric's MediaPlayer the file's length as ffprobe reads it (the device's decoder). */
    void playable(File file) throws Exception {
        // ffprobe reports seconds as a decimal, and times 1000, truncated to an int, gives
        // milliseconds: 2.04 s becomes 2040. The shadow player then reports that duration for this
        // source.
        ShadowMediaPlayer.addMediaInfo(source(file), new ShadowMediaPlayer.MediaInfo((int) (seconds(file) * 1000), 0));
    }

    DataSource source(File file) {
        return DataSource.toDataSource(app, Uri.fromFile(file));
    }

    /**
     * csv=p=0 prints bare values, one line per stream, so stream=codec_name on a video with sound
     * gives "h264\naac". Reading stdout to its end waits for the tool to finish writing, and only
     * errors go to stderr, which is not read.
     */
    static String probe(File file, String entry) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", file.getPath()).start();
        return new String(p.getInputStream().readAllBytes()).trim();
    }

    static double seconds(File file) throws Exception {
        return Double.parseDouble(probe(file, "format=duration"));
    }

    /** Unzips the served template where the download puts it; the editor starts as the preview's observer starts it. */
    EditActivity open(String... images) throws Exception {
        // Places the template's files where a download would leave them, under the app's files
        // folder in raw/Balloons.
        File dir = new File(app.getFilesDir(), "raw/Balloons");
        Utils.unzip("src/test/resources/server/zips/two.zip", dir.getPath());
        // The template's audio must be registered with the shadow player before the editor
        // prepares it, so the player knows its length.
        playable(new File(dir, "anim/images/aud_0.mp3"));
        VideoData data = new Gson().fromJson("{\"VideoName\":\"Balloons\",\"Video\":\"videos/balloons.mp4\",\"Zip\":\"zips/two.zip\"}", VideoData.class);
        // The player takes its VideoData as the JSON form passed in the data extra. The downloaded
        // path is set afterwards, so the observer finds the unzipped folder.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent().putExtra("data", data.toString())).setup().get();
        player.videoData.setVideoDownloadedPath(dir.getPath());
        new PickedImagesObserver(player).onSuccess(Arrays.asList(images));
        // The observer starts the editor for a result from the player; building the editor from
        // that recorded intent gives it the same extras.
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(player).getNextStartedActivityForResult().intent).setup().get();
        // The adapter, the media player and the watermark path are filled in after setup, while
        // background work goes on, so every caller can rely on them once open returns.
        waitFor(() -> edit.imageAdapter != null && edit.mediaPlayer != null && edit.watermarkPath != null);
        return edit;
    }

    /** The composition's frame as the Lottie stand-in draws it. */
    static int pixel(LottieAnimationView view, int x, int y) {
        // Sets the drawable's bounds to 240 by 240 before each draw, so the sampled pixel does not
        // depend on the view's laid-out size; x 60 falls in the left half and x 200 in the right.
        Bitmap frame = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        view.getDrawable().setBounds(0, 0, 240, 240);
        view.getDrawable().draw(new Canvas(frame));
        return frame.getPixel(x, y);
    }

    static View slotView(EditActivity edit, int position, int layer) {
        // Layer 0 is the slot's ImageView, and layer 1 is the overlay that goes GONE once the slot
        // holds a photo.
        return ((ViewGroup) edit.binding.recyclerImages.getChildAt(position)).getChildAt(layer);
    }

    /**
     * Depth-first search that returns the first TextView whose text matches exactly, or null; it
     * finds dialog buttons by their label.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * from and to are milliseconds and go into the AudioRange as a two-item list. The Song carries
     * the file's ffprobe length, so the editor can check the range against it.
     */
    void chooseMusic(EditActivity edit, File file, float from, float to) throws Exception {
        playable(file);
        edit.binding.btnChangeMusic.performClick();
        // This takes the music picker's start off the recorded queue; it must be the next
        // start-for-result after the click, with request code 55015.
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MusicPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(55015, picker.requestCode);
        Song song = new Song(1, file.getName(), "artist", (int) (seconds(file) * 1000), Uri.fromFile(file), file.getPath(), "audio/mpeg");
        MediaPlayer before = edit.mediaPlayer;
        shadowOf(edit).receiveResult(picker.intent, RESULT_OK, new Intent().putExtra("EXTRA_DATA_URI", new AudioRange(Arrays.asList(from, to), song)));
        // Waits until the editor holds a different player instance, which shows it replaced the
        // player after the result, and not just that the result arrived.
        waitFor(() -> edit.mediaPlayer != before);
    }

    /** Save → quality choice → Export; returns the saved video once the editor has closed. */
    File export(EditActivity edit, int quality) throws Exception {
        // With write permission already granted, Save goes straight to the quality dialog. The
        // save test shows that without it a permission request with code 1001 comes first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.binding.btnSave.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = ((AlertDialog) dialog).getListView();
        assertEquals("HD", choices.getAdapter().getItem(0).toString());
        assertEquals(0, choices.getCheckedItemPosition());
        // Picks the quality by position. 0 is HD, the preselected item, and the exports assert crf
        // 22 for it; 1 is the next item, with crf 28.
        choices.performItemClick(null, quality, quality);
        withText(dialog.getWindow().getDecorView(), "Export").performClick();
        waitFor(() -> {
            // Each round moves the main looper 100 ms of virtual time forward, so delayed posts
            // from the export run while encoding goes on elsewhere; the wait ends once the editor
            // finishes.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return edit.isFinishing();
        });
        assertFalse(edit.alertDialog.isShowing());
        assertEquals(RESULT_OK, shadowOf(edit).getResultCode());
        // The share screen receives the saved video's uri in the uri extra, and that same uri must
        // be stored as a creation's downloaded path.
        Intent share = shadowOf(edit).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Uri uri = share.getParcelableExtra("uri");
        // subscribeOn(io) keeps the query off the test thread, which Room would reject as the main
        // thread; blockingGet waits for the rows.
        List<MyCreationData> creations = MyApp.instance.database.myCreationVideoDao().getAll().subscribeOn(Schedulers.io()).blockingGet();
        assertTrue(creations.stream().anyMatch(c -> uri.toString().equals(c.getVideoDownloadedPath())));
        // The saved uri points into the media provider, and its _data column gives the file path
        // on disk that ffprobe needs.
        try (Cursor row = app.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            row.moveToFirst();
            return new File(row.getString(0));
        }
    }

    static String ffmpegLog() {
        StringBuilder log = new StringBuilder();
        // Joins every message logged under the mobile-ffmpeg tag, one per line, so a test can see
        // which inputs the ffmpeg command named.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("mobile-ffmpeg")) log.append(item.msg).append('\n');
        return log.toString();
    }

    @Test
    public void editorShowsTheTemplateWithThePhotosAndPlays() throws Exception {
        // Slot 0 gets park.jpg and slot 1 stays empty, so only the left half of the frame may
        // change.
        EditActivity edit = open(slot("image_0", "Pictures/Camera/park.jpg"), slot("image_1", null));
        assertEquals(2, edit.binding.recyclerImages.getChildCount());
        waitFor(() -> ((android.widget.ImageView) slotView(edit, 0, 0)).getDrawable() != null);
        assertEquals(View.GONE, slotView(edit, 0, 1).getVisibility());
        assertEquals(View.VISIBLE, slotView(edit, 1, 1).getVisibility());
        // Both animation views must show the same frame: the left region no longer matches the
        // template, and the right region still does.
        for (LottieAnimationView view : new LottieAnimationView[]{edit.binding.lottieAnim, edit.binding.lottieDummy}) {
            assertNotEquals(TEMPLATE_0, pixel(view, 60, 120));
            assertEquals(TEMPLATE_1, pixel(view, 200, 120));
        }
        // Until music is chosen, the player plays the template's own audio path.
        assertEquals(source(new File(edit.videoData.getAudioPath())), shadowOf(edit.mediaPlayer).getDataSource());
        assertTrue(new File(edit.watermarkPath).length() > 0);

        // Play starts the audio and hides the button. Each tap on the animation then toggles
        // between pause, which shows the button again, and play.
        edit.binding.btnPlay.performClick();
        assertTrue(edit.mediaPlayer.isPlaying());
        assertEquals(View.GONE, edit.binding.btnPlay.getVisibility());
        edit.binding.lottieAnim.performClick();
        assertFalse(edit.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, edit.binding.btnPlay.getVisibility());
        edit.binding.lottieAnim.performClick();
        assertTrue(edit.mediaPlayer.isPlaying());

        // createIntent hands the editor the images it is given as well.
        EditActivity again = Robolectric.buildActivity(EditActivity.class, EditActivity.createIntent(edit, edit.videoData,
                new ArrayList<>(List.of(slot("image_1", "Pictures/Camera/park.jpg"))))).setup().get();
        // createIntent received park.jpg for slot 1, so the right region no longer shows the
        // empty-slot colour.
        waitFor(() -> again.imageAdapter != null);
        assertNotEquals(TEMPLATE_1, pixel(again.binding.lottieAnim, 200, 120));
    }

    @Test
    public void tappingASlotPutsThePickedPhotoInIt() throws Exception {
        // Granting read storage first lets the permission screen pass straight through to the
        // picker's proxy.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        EditActivity edit = open(slot("image_0", null), slot("image_1", null));
        edit.binding.recyclerImages.getChildAt(1).performClick();
        // The tap starts the permission screen and then the proxy from the application context, so
        // each is built in turn from the app's next recorded start.
        Robolectric.buildActivity(TedPermissionActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Intent picker = shadowOf(proxy).getNextStartedActivityForResult().intent;
        assertEquals(TedImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker receives a PickerBuilder whose assetsInfo describes the tapped slot: id
        // image_1 and width 160.
        PickerBuilder<?> builder = picker.getParcelableExtra("EXTRA_BUILDER");
        assertEquals("image_1", builder.assetsInfo.get(0).getString("id"));
        assertEquals(160, builder.assetsInfo.get(0).getInt("width"));
        shadowOf(proxy).receiveResult(picker, RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_URI_LIST",
                new ArrayList<>(List.of(slot("image_1", "Pictures/Camera/portrait.jpg")))));
        waitFor(() -> ((android.widget.ImageView) slotView(edit, 1, 0)).getDrawable() != null);
        assertEquals(View.GONE, slotView(edit, 1, 1).getVisibility());
        // Slot 0 stays empty, so the left region keeps its template colour, while the portrait now
        // covers the right region.
        for (LottieAnimationView view : new LottieAnimationView[]{edit.binding.lottieAnim, edit.binding.lottieDummy}) {
            assertEquals(TEMPLATE_0, pixel(view, 60, 120));
            assertNotEquals(TEMPLATE_1, pixel(view, 200, 120));
        }
    }

    @Test
    public void chosenMusicLoopsInItsRangeAndResetGoesBackToTheTemplate() throws Exception {
        EditActivity edit = open(slot("image_0", null), slot("image_1", null));
        // Chooses 2000 to 3000 ms of evening.mp3. The new player is already positioned at the
        // range's start and the reset button appears.
        chooseMusic(edit, EVENING, 2000, 3000);
        assertEquals(source(EVENING), shadowOf(edit.mediaPlayer).getDataSource());
        assertEquals(2000, edit.mediaPlayer.getCurrentPosition());
        assertEquals(View.VISIBLE, edit.binding.btnResetMusic.getVisibility());
        edit.binding.btnPlay.performClick();
        // 1500 ms of virtual time carries playback past the 3000 ms end, and the wait lets the
        // editor bring it back inside the range. After another 600 ms the position must be 2100 ±
        // 100 and still playing, which shows it loops within the range.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        waitFor(() -> edit.mediaPlayer.getCurrentPosition() < 3000);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(2100, edit.mediaPlayer.getCurrentPosition(), 100);
        assertTrue(edit.mediaPlayer.isPlaying());

        // Set by hand so the test can check that reset clears a cut file path as well as the
        // chosen track.
        edit.customAudioPath = "cutMusic.mp3";
        MediaPlayer chosen = edit.mediaPlayer;
        // Reset builds a new player on the template audio, clears musicTrack and customAudioPath,
        // and hides the reset button.
        edit.binding.btnResetMusic.performClick();
        waitFor(() -> edit.mediaPlayer != chosen);
        assertNull(edit.musicTrack);
        assertNull(edit.customAudioPath);
        assertEquals(View.GONE, edit.binding.btnResetMusic.getVisibility());
        assertEquals(source(new File(edit.videoData.getAudioPath())), shadowOf(edit.mediaPlayer).getDataSource());
    }

    @Test
    public void backAsksBeforeDiscarding() throws Exception {
        EditActivity edit = open(slot("image_0", null), slot("image_1", null));
        // The first back shows the discard question, and No only closes it. The second back's Yes
        // finishes the editor with RESULT_CANCELED.
        edit.binding.back.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(withText(dialog.getWindow().getDecorView(), "Are you sure you want to discard this Video?") != null);
        dialog.findViewById(com.SnowayApp.Vidoo.R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(edit.isFinishing());
        edit.binding.back.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.SnowayApp.Vidoo.R.id.btnYes).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(RESULT_CANCELED, shadowOf(edit).getResultCode());
    }

    @Test
    public void saveRendersTheFramesEncodesSavesRecordsAndShares() throws Exception {
        EditActivity edit = open(slot("image_0", "Pictures/Camera/park.jpg"), slot("image_1", null));
        edit.binding.btnSave.performClick();
        // Write permission is not granted here, so Save asks for it with code 1001 and shows no
        // quality dialog; export() then grants it and presses Save again.
        assertEquals(1001, shadowOf(edit).getLastRequestedPermission().requestCode);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        File video = export(edit, 0);
        List<String> frames = new ArrayList<>();
        // %02d pads the index, so the folder must hold image_00.jpg through image_19.jpg plus
        // temp.txt; sorting both sides makes the list comparison independent of listing order.
        for (int i = 0; i < 20; i++) frames.add(String.format("image_%02d.jpg", i));
        frames.add("temp.txt");
        String[] written = new File(app.getFilesDir(), "animation").list();
        Arrays.sort(written);
        assertEquals(frames, Arrays.asList(written));
        assertEquals("h264\naac", probe(video, "stream=codec_name"));
        assertEquals(2.0, seconds(video), 0.2);
        // The H.264 encoder writes its option string into the stream as text. Reading the bytes as
        // ISO-8859-1 keeps one char per byte, so the crf used can be found by a plain search.
        assertTrue(new String(Files.readAllBytes(video.toPath()), "ISO-8859-1").contains("crf=22.0"));
        // The watermark file appears in the ffmpeg log only when it is one of the command's
        // inputs.
        assertTrue(ffmpegLog().contains("watermark.png"));
    }

    @Test
    public void normalQualityWithShortMusicLoopsTheCutAndLeavesOutAMissingWatermark() throws Exception {
        EditActivity edit = open(slot("image_0", null), slot("image_1", null));
        // Chooses a 500 ms cut, shorter than the 2 s of frames, so the export has to repeat it.
        chooseMusic(edit, EVENING, 1000, 1500);
        // With no watermark path, the export must run without the watermark input.
        edit.watermarkPath = null;
        File video = export(edit, 1);
        // After the export, customAudioPath holds the cut file, and its 0.5 s length confirms the
        // 1000 to 1500 ms range was cut out.
        assertEquals(0.5, seconds(new File(edit.customAudioPath)), 0.1);
        // The looped cut covers the 2 s of frames and stops soon after them, not after its 3 s.
        assertTrue(seconds(video) > 1.9 && seconds(video) < 2.5);
        assertTrue(new String(Files.readAllBytes(video.toPath()), "ISO-8859-1").contains("crf=28.0"));
        assertFalse(ffmpegLog().contains("watermark.png"));
    }

    @Test
    public void anAacSongIsCutAndExportedToo() throws Exception {
        File song = new File(app.getCacheDir(), "morning.m4a");
        // Converts morning.mp3 to AAC in an m4a file; waitFor blocks until ffmpeg exits, so the
        // song is complete before it is chosen.
        new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", new File(MEDIA, "Music/morning.mp3").getPath(), "-c:a", "aac", song.getPath()).start().waitFor();
        EditActivity edit = open(slot("image_0", null), slot("image_1", null));
        chooseMusic(edit, song, 1000, 4000);
        File video = export(edit, 1);
        // The 1000 to 4000 ms range must yield a cut of 3.0 s.
        assertEquals(3.0, seconds(new File(edit.customAudioPath)), 0.1);
        assertEquals("h264\naac", probe(video, "stream=codec_name"));
    }
}
