/*
 * Robolectric tests of the share screen: each test opens ShareActivity on a local sample video,
 * waits for its player to be ready, then drives buttons and lifecycle and checks sent intents,
 * toasts, view visibility and player state. open() attaches a listener that appends every
 * playWhenReady change to the shared playWhenReady list, so tests can assert the exact sequence of
 * pauses and plays they caused. install() registers fake receiving apps with the shadow package
 * manager so app-specific share buttons have a target. share() clicks a button, pops the started
 * intent and checks the fields every share must carry.
 */
package com.jaltenor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;

import com.jaltenor.AppTest;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareActivityTest extends AppTest {
    /**
     * Resolved to an absolute path so the file URI is complete; tests compare it with the URI in
     * the player's media item and in each sent intent.
     */
    static final Uri VIDEO = Uri.fromFile(new File("src/test/resources/server/videos/hearts.mp4").getAbsoluteFile());
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance per test, so this list starts empty in each test and only
     * open()'s listener fills it.
     */
    final List<Boolean> playWhenReady = new ArrayList<>();

    /** Opens the share screen as the export and My Creation do, once the player is ready. */
    ActivityController<ShareActivity> open() {
        Intent intent = new Intent(app, ShareActivity.class).putExtra("uri", VIDEO).putExtra("id", 0);
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class, intent).setup();
        SimpleExoPlayer player = controller.get().player;
        // The listener is added only after the player is ready, so play-state changes made during
        // setup are not recorded and the list holds only what the test itself triggers.
        waitFor(() -> player.getPlaybackState() == Player.STATE_READY);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayWhenReadyChanged(boolean play, int reason) {
                playWhenReady.add(play);
            }
        });
        return controller;
    }

    /** Installs an app whose activity takes shared videos. */
    void install(String packageName) {
        // The activity class name is just the package plus ".Share"; only the intent filter below
        // matters for resolution.
        ComponentName component = new ComponentName(packageName, packageName + ".Share");
        IntentFilter filter = IntentFilter.create(Intent.ACTION_SEND, "video/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // With checkActivities(true), starting an intent that no registered activity handles
        // fails, so an app button reaches a target only for packages installed here.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    Intent share(View button) {
        button.performClick();
        // getNextStartedActivity removes the intent it returns, so each share() call consumes
        // exactly one started activity.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("video/*", sent.getType());
        assertEquals(VIDEO, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // The URI is sent both as EXTRA_STREAM and as ClipData, and together with
        // FLAG_GRANT_READ_URI_PERMISSION this gives the receiving app read access to the file.
        assertEquals(VIDEO, sent.getClipData().getItemAt(0).getUri());
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), sent.getStringExtra(Intent.EXTRA_TEXT));
        return sent;
    }

    @Test
    public void eachShareButtonSendsTheVideoToItsAppAndBackCloses() {
        shadowOf(app).checkActivities(true);
        install("com.whatsapp");
        install("com.facebook.katana");
        install("com.instagram.android");
        ShareActivity activity = open().get();
        assertEquals(VIDEO, activity.player.getMediaItemAt(0).playbackProperties.uri);
        assertSame(activity.player, activity.binding.playerView.getPlayer());
        assertEquals("com.whatsapp", share(activity.binding.btnWhatsapp).getPackage());
        assertEquals("com.facebook.katana", share(activity.binding.btnFacebook).getPackage());
        assertEquals("com.instagram.android", share(activity.binding.btnInstagram).getPackage());
        // The More button sets no package, so the system chooses among all matching apps.
        assertNull(share(activity.binding.btnMore).getPackage());
        // All three targeted apps were installed, so no "not installed" toast was shown.
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingAppShowsNotInstalledWhileMoreStillSends() {
        shadowOf(app).checkActivities(true);
        // Only an unrelated app is installed, so the Instagram button finds no target while More
        // can still resolve to this app.
        install("com.example.messenger");
        ShareActivity activity = open().get();
        activity.binding.btnInstagram.performClick();
        // Null means nothing was started; the button shows a toast instead.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("App not installed", ShadowToast.getTextOfLatestToast());
        assertNull(share(activity.binding.btnMore).getPackage());
    }

    @Test
    public void tapTogglesPlayAndReplaysFromTheEnd() {
        ShareActivity activity = open().get();
        View play = activity.binding.btnPlay;
        // The play button is hidden at first because the video is already playing once ready.
        assertEquals(View.GONE, play.getVisibility());
        activity.binding.videoCard.performClick();
        // The first tap pauses, recording a single false.
        waitFor(() -> playWhenReady.equals(List.of(false)));
        assertEquals(View.VISIBLE, play.getVisibility());
        activity.binding.videoCard.performClick();
        waitFor(() -> playWhenReady.equals(List.of(false, true)));
        assertEquals(View.GONE, play.getVisibility());
        // Once playback reaches the end, the play button shows again.
        activity.player.end();
        waitFor(() -> play.getVisibility() == View.VISIBLE);
        activity.binding.videoCard.performClick();
        // Tapping at the end restarts the video: the state drops to BUFFERING at once, then
        // returns to READY.
        assertEquals(Player.STATE_BUFFERING, activity.player.getPlaybackState());
        waitFor(() -> activity.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(View.GONE, play.getVisibility());
        // The replay adds no entry because playWhenReady stayed true through the end; it restarts
        // playback without toggling.
        assertEquals(List.of(false, true), playWhenReady);
    }

    @Test
    public void pauseStopsThePlayerAndDestroyReleasesIt() {
        ActivityController<ShareActivity> controller = open();
        SimpleExoPlayer player = controller.get().player;
        // The activity pausing pauses the player, which shows the play button.
        controller.pause();
        waitFor(() -> playWhenReady.equals(List.of(false)));
        assertEquals(View.VISIBLE, controller.get().binding.btnPlay.getVisibility());
        // Destroy releases the player and clears the field; the reference kept above shows the
        // released player has gone idle.
        controller.stop().destroy();
        assertNull(controller.get().player);
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
