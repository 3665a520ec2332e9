/*
 * Robolectric tests of the video preview screen: playback toggling, the create flow (download,
 * unzip, permission, picker, editor), failed creates, and the favourite box. served() fetches a
 * category's list through the app's ContentApi, first launching MainActivity when
 * ServiceClient.baseUrl does not yet equal the test server URL, since its config load sets that
 * URL. open() starts the preview with a video's JSON as the list does. create() taps Create and
 * waits for either a started activity or a toast. stored() asks the favourites table whether an id
 * is present and waits for the answer.
 */
package com.jaltenor.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.gun0912.tedonactivityresult.ProxyActivity;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.jaltenor.AppTest;
import com.jaltenor.MyApp;
import com.jaltenor.models.VideoData;
import com.jaltenor.models.VideoListResponse;
import com.jaltenor.ui.EditActivity;
import com.jaltenor.ui.MainActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.api.ServiceClient;
import app.video.download.VideoDeleter;
import com.google.android.exoplayer2.Player;
import imagepicker.builder.PickerBuilder;
import imagepicker.builder.type.SelectionMode;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayerActivityTest extends AppTest {

    /** The videos the server lists for a category, fetched through the app's ContentApi once the config set the base URL. */
    static List<VideoData> served(String type) {
        // The base URL is set by MainActivity's config load; once it matches, later calls skip the
        // launch.
        if (!ServiceClient.baseUrl.equals(System.getProperty("content.server.url"))) {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> ServiceClient.baseUrl.equals(System.getProperty("content.server.url")));
        }
        List<VideoData> videos = new ArrayList<>();
        MyApp.instance.repository.api.fetchVideoList(type).enqueue(new Callback<VideoListResponse>() {
            public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
                // onFailure ignores errors, so a failed fetch leaves the list empty and the wait
                // below never sees a video.
                videos.addAll(response.body().getItemArr());
            }

            public void onFailure(Call<VideoListResponse> call, Throwable t) {
            }
        });
        waitFor(() -> !videos.isEmpty());
        return videos;
    }

    /** A listed video under another name and zip path, for the failing cases. */
    static VideoData video(String name, String zip) {
        // Each call fetches and parses a new list, so renaming this object does not affect videos
        // other callers got.
        VideoData video = served("birthday").get(0);
        video.setVideoName(name);
        video.setVideoDownLoadPath(zip);
        return video;
    }

    /** Starts the preview as the video list does: the video's JSON as "data". */
    static ActivityController<VideoPlayerActivity> open(VideoData video) {
        Intent intent = new Intent(MyApp.instance, VideoPlayerActivity.class).putExtra("data", video.toString());
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
    }

    static Intent create(VideoPlayerActivity activity) {
        // Earlier toasts are cleared so one left over from a previous case is not taken as this
        // click's outcome.
        ShadowToast.reset();
        activity.binding.createButton.performClick();
        // The button is disabled as soon as it is tapped, before the outcome arrives.
        assertFalse(activity.binding.createButton.isEnabled());
        // The wait ends on either outcome; when a toast came instead of a screen, the returned
        // intent is null.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void previewPlaysTogglesAndReplaysAfterTheEnd() {
        ActivityController<VideoPlayerActivity> controller = open(served("birthday").get(0));
        VideoPlayerActivity activity = controller.get();
        assertEquals("Balloons", activity.binding.title.getText().toString());
        // The media URL is the listed video path resolved against the base URL.
        assertEquals(ServiceClient.baseUrl + "videos/balloons.mp4", activity.player.getMediaItemAt(0).playbackProperties.uri.toString());
        // The thumbnail is hidden once the video shows, but it keeps its drawable.
        waitFor(() -> activity.binding.thumbnail.getVisibility() == View.GONE);
        assertNotNull(activity.binding.thumbnail.getDrawable());
        assertNull(activity.progressDialog);
        // Under the top bar the video card takes the screen; the play button and the favourite box are on it.
        for (View shown : List.of(activity.binding.videoCard, activity.binding.playButton, activity.binding.favoriteCheckBox)) {
            assertTrue(shown.getGlobalVisibleRect(new Rect()));
        }
        List<Boolean> playing = new ArrayList<>();
        activity.player.addListener(new Player.EventListener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                playing.add(playWhenReady);
            }
        });
        View play = activity.binding.playButton;
        activity.binding.videoCard.performClick();
        activity.binding.videoCard.performClick();
        waitFor(() -> playing.size() == 2);
        // Two taps give play then pause, so the preview starts paused and the first tap starts it.
        assertEquals(List.of(true, false), playing);
        assertEquals(View.VISIBLE, play.getVisibility());
        activity.binding.videoCard.performClick();
        activity.player.end();
        // After the third tap plays, the player is driven to its end, which shows the play button
        // in STATE_ENDED.
        waitFor(() -> play.getVisibility() == View.VISIBLE);
        assertEquals(Player.STATE_ENDED, activity.player.getPlaybackState());
        activity.binding.videoCard.performClick();
        // A tap at the end hides the play button at once and restarts the video, which returns to
        // READY.
        assertEquals(View.GONE, play.getVisibility());
        waitFor(() -> activity.player.getPlaybackState() == Player.STATE_READY);
        controller.pause().resume();
        assertEquals(View.VISIBLE, play.getVisibility());
        waitFor(() -> playing.size() == 4);
        // The replay adds no entry because playWhenReady stayed true; the pause from the lifecycle
        // adds the final false, and resume does not restart playback.
        assertEquals(List.of(true, false, true, false), playing);
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
        // Back finishes the screen and leaves the player idle.
        assertEquals(Player.STATE_IDLE, activity.player.getPlaybackState());
    }

    @Test
    public void createDownloadsUnzipsAndOpensThePickerThenTheEditor() {
        VideoPlayerActivity activity = open(served("birthday").get(0)).get();
        List<Object> progress = new ArrayList<>();
        // The progress LiveData emits integer percentages and then the string "COMPLETED".
        activity.viewModel.progress.observe(activity, progress::add);
        Intent permission = create(activity);
        assertEquals("100%", activity.progressText.getText().toString());
        assertFalse(activity.downloadDialog.isShowing());
        assertEquals("COMPLETED", progress.get(progress.size() - 1));
        List<Object> percents = progress.subList(0, progress.size() - 1);
        for (int i = 0; i < percents.size(); i++) {
            // Each percentage must be at least the previous one; the first only needs to be at
            // least zero.
            assertTrue(percents.get(i) + " in " + percents, (Integer) percents.get(i) >= (i == 0 ? 0 : (Integer) percents.get(i - 1)));
        }
        assertEquals(100, percents.get(percents.size() - 1));
        File raw = new File(MyApp.instance.getFilesDir(), "raw");
        // The archive is unpacked into files/raw/<video name>; afterwards the zip is deleted and
        // no open file handle still refers to it.
        assertTrue(new File(raw, "Balloons/anim/Animation.json").isFile());
        assertTrue(new File(raw, "Balloons/anim/images/aud_0.mp3").isFile());
        assertFalse(new File(raw, "Balloons_raw.zip").exists());
        assertFalse(openFiles().toString().contains("Balloons_raw.zip"));

        // The picker is reached through the permission check and the result proxy, one slot per editable asset.
        assertEquals(TedPermissionActivity.class.getName(), permission.getComponent().getClassName());
        // With the permission granted, TedPermissionActivity passes straight through and starts
        // the result proxy, which in turn starts the picker.
        shadowOf(MyApp.instance).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildActivity(TedPermissionActivity.class, permission).setup();
        Intent proxyIntent = shadowOf(activity).getNextStartedActivity();
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class, proxyIntent).setup().get();
        Intent pickerIntent = shadowOf(proxy).getNextStartedActivityForResult().intent;
        PickerBuilder<?> picker = pickerIntent.getParcelableExtra("EXTRA_BUILDER");
        assertEquals(SelectionMode.MULTI, picker.selectionMode);
        // The picker allows multi-selection with one pick per editable asset, and each slot
        // carries the asset id and its size, in the order image_1 then image_0.
        assertEquals(2, picker.selectionLimit);
        List<String> slots = new ArrayList<>();
        for (Bundle slot : picker.assetsInfo) slots.add(slot.getString("id") + " " + slot.getInt("width") + "x" + slot.getInt("height"));
        assertEquals(List.of("image_1 160x120", "image_0 120x160"), slots);

        // The picked images go to the editor; its RESULT_OK closes the preview.
        ArrayList<String> picked = new ArrayList<>(List.of("{\"id\":\"image_1\",\"uri\":\"file:///a.jpg\"}", "{\"id\":\"image_0\",\"uri\":\"file:///b.jpg\"}"));
        // The picked images come back as JSON strings of id and uri; the proxy forwards them to
        // the preview, which then opens the editor.
        shadowOf(proxy).receiveResult(pickerIntent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_URI_LIST", picked));
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7878, editor.requestCode);
        assertEquals(EditActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(picked, editor.intent.getStringArrayListExtra("extra_images"));
        VideoData sent = new Gson().fromJson(editor.intent.getStringExtra("extra_video_data"), VideoData.class);
        // The editor receives the video with its downloaded path set to the unpacked folder.
        assertEquals(new File(raw, "Balloons").getPath(), sent.getVideoDownloadedPath());
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createWithoutEditableIdsOpensTheEditorAndASecondCreateSkipsTheDownload() {
        // The second birthday video has no editable ids, so Create skips the picker and opens the
        // editor with no image list.
        ActivityController<VideoPlayerActivity> controller = open(served("birthday").get(1));
        VideoPlayerActivity activity = controller.get();
        Intent editor = create(activity);
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        assertNull(editor.getStringArrayListExtra("extra_images"));
        shadowOf(activity).receiveResult(editor, Activity.RESULT_CANCELED, null);
        // A cancelled edit enables Create again and leaves the preview open.
        assertTrue(activity.binding.createButton.isEnabled());
        assertFalse(activity.isFinishing());

        Object dialog = activity.downloadDialog;
        activity.binding.createButton.performClick();
        // A second Create reuses the same dialog object and opens the editor at once without
        // downloading again.
        assertSame(dialog, activity.downloadDialog);
        assertEquals(EditActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A rotation hands the kept download result to the new screen, which opens nothing by itself.
        controller.recreate();
        // Waits until the controller holds the new instance; the kept result must not start the
        // editor by itself.
        waitFor(() -> controller.get() != activity);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void failedCreateShowsTheErrorAndEnablesCreateAgain() {
        // Missing zip (HTTP 404), a name leaving files/raw, a download that holds no Animation.json,
        // a cut-off archive, a name whose archive cannot be written.
        for (String[] video : new String[][]{{"Gone", "zips/gone.zip"}, {"../../Evil", "zips/two.zip"}, {"Thumb", "thumbs/cake.png"},
                {"Cut", "zips/cut.zip"}, {"24/7", "zips/two.zip"}}) {
            // Each case reuses a served video under a name and zip path that make the create fail.
            VideoPlayerActivity activity = open(video(video[0], video[1])).get();
            assertNull(video[0], create(activity)); // a toast instead of the next screen
            assertTrue(video[0], activity.binding.createButton.isEnabled());
            assertFalse(video[0], activity.downloadDialog.isShowing());
        }
        // The "../../Evil" name must not create anything outside the app's data directory.
        assertFalse(new File(MyApp.instance.getFilesDir().getParentFile(), "Evil").exists());
    }

    @Test
    public void favouriteBoxStoresAndRemovesTheVideo() throws InterruptedException {
        VideoData balloons = served("birthday").get(0), cake = served("birthday").get(1);
        // Both videos are removed from favourites on another thread and joined, so the deletion
        // finishes before the preview opens.
        Thread forget = new Thread(() -> List.of(balloons, cake).forEach(v -> new VideoDeleter(v).call()));
        forget.start();
        forget.join();
        VideoPlayerActivity first = open(balloons).get();
        first.binding.favoriteCheckBox.performClick();
        waitFor(() -> stored(balloons.getId()));
        // Only the tapped video is stored; the other stays absent.
        assertFalse(stored(cake.getId()));
        VideoPlayerActivity second = open(balloons).get();
        // A new preview of the stored video shows the box already checked, and unchecking it
        // removes the row.
        waitFor(() -> second.binding.favoriteCheckBox.isChecked());
        second.binding.favoriteCheckBox.performClick();
        waitFor(() -> !stored(balloons.getId()));
    }

    /** The files this process holds open, as /proc names them. */
    static List<String> openFiles() {
        List<String> open = new ArrayList<>();
        // Each entry in /proc/self/fd is a symbolic link to the opened file, so reading it gives
        // the file's path.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            try {
                open.add(Files.readSymbolicLink(fd.toPath()).toString());
            } catch (IOException closedMeanwhile) {
            }
        }
        return open;
    }

    static boolean stored(String id) {
        // A one-element array lets the anonymous observer write the answer; it stays null until
        // the query finishes.
        Boolean[] found = new Boolean[1];
        // The lookup runs on the IO scheduler and delivers its result on the main thread.
        MyApp.instance.database.favoriteVideoDao().findById(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<VideoData>() {
            public void onSubscribe(Disposable d) {
            }

            public void onSuccess(VideoData video) {
                found[0] = true;
            }

            // An error, such as no matching row, counts as not stored.
            public void onError(Throwable e) {
                found[0] = false;
            }
        });
        waitFor(() -> found[0] != null);
        return found[0];
    }
}
