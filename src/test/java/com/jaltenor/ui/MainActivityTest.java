/*
 * Tests the main screen against the shared content server and against servers set up per test: one
 * with its own config, one that never answers, and a port with nothing listening. Checked are the
 * category tiles and their palette, the update dialog, the no-network dialog on timeout, on
 * refusal and on lost connectivity, the drawer items, item highlighting, and interstitial loading
 * with its cooldown. useServer points the app's repository at another address. ServiceClient,
 * Helper, AdShowHelper and the ad holders keep static state across activities, so the interstitial
 * test clears the holders before it starts.
 */
package com.jaltenor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.AppTest;
import com.jaltenor.MyApp;
import com.jaltenor.utils.Helper;

import app.ads.AdShowHelper;
import app.ads.BackupInterstitialAdHolder;
import app.ads.InterstitialAdHolder;
import app.api.ServiceClient;
import app.cache.model.CacheHolder;
import contentserver.ContentServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class MainActivityTest extends AppTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Collects the text of each TextView under the group, depth first, into out and returns out. A
     * TextView is never searched further, and empty texts are kept, which start relies on.
     */
    static List<String> texts(ViewGroup group, List<String> out) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) out.add(((TextView) group.getChildAt(i)).getText().toString());
            else if (group.getChildAt(i) instanceof ViewGroup) texts((ViewGroup) group.getChildAt(i), out);
        }
        return out;
    }

    /**
     * Tiles can appear before their names are bound, so start waits first for the exact tile count
     * and then until no tile text is empty.
     */
    static MainActivity start(int tiles) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.binding.catList.getChildCount() == tiles);
        waitFor(() -> !texts(activity.binding.catList, new ArrayList<>()).contains(""));
        return activity;
    }

    /** Points the app's repository at another server, as MyApp builds it from Helper.getUrl(). */
    static void useServer(String url) {
        // Sets the property only while the new ServiceClient and CacheHolder are built, so the new
        // client picks up the given url. The finally block restores the shared server's url for
        // everything that reads it later.
        String served = server();
        System.setProperty("content.server.url", url);
        try {
            ((MyApp) RuntimeEnvironment.getApplication()).repository = new CacheHolder(new ServiceClient());
        } finally {
            System.setProperty("content.server.url", served);
        }
    }

    static int color(View tile) {
        // Reads the default colour of the tile's GradientDrawable background; it throws
        // ClassCastException once a tile's background has become a bitmap.
        return ((GradientDrawable) tile.getBackground()).getColor().getDefaultColor();
    }

    static String server() {
        return System.getProperty("content.server.url");
    }

    @Test
    public void startListsTheServedCategoriesAndATileOpensItsList() {
        // The launch intent the package manager gives for the app must open MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.SnowayApp.Vidoo");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = start(4);
        ViewGroup list = activity.binding.catList;
        assertEquals(List.of("Birthday", "Love", "Friends", "Coming Soon"), texts(list, new ArrayList<>()));
        assertNull(activity.progressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the config loads, ServiceClient's base, policy and follow urls must all be built
        // on the shared server's address, and Helper.adCooldownLevel must be 1.
        assertEquals(server(), ServiceClient.baseUrl);
        assertEquals(server() + "privacy.html", ServiceClient.policyUrl);
        assertEquals(server() + "follow.html", ServiceClient.instagramUrl);
        assertEquals(1, Helper.adCooldownLevel);
        // The third tile keeps a solid colour, while the second tile's background turns into a
        // bitmap 160 pixels wide once its image arrives.
        assertEquals(0xFFF57F17, color(list.getChildAt(2)));
        waitFor(() -> list.getChildAt(1).getBackground() instanceof BitmapDrawable);
        assertEquals(160, ((BitmapDrawable) list.getChildAt(1).getBackground()).getBitmap().getWidth());

        // A tile opens VideoListActivity with type category and the category's name in lower case,
        // so Birthday becomes birthday.
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("category", intent.getStringExtra("type"));
        assertEquals("birthday", intent.getStringExtra("category"));
    }

    @Test
    public void updateDialogAtAppUpdateOneAndPaletteWraps() throws Exception {
        StringBuilder categories = new StringBuilder();
        // Six categories named c0 to c5, each with an empty button colour, so the tiles take their
        // colours from the app's palette. Tile 5 matching tile 0 while tile 4 differs fits a
        // five-colour palette: 5 mod 5 = 0, while 4 stays 4.
        for (int i = 0; i < 6; i++) categories.append(i == 0 ? "" : ",").append("{\"CatName\":\"c").append(i).append("\",\"catButtonColor\":\"\"}");
        // AppUpdate set to "1" makes the main screen show the update dialog; the config goes into
        // a temp folder that a second ContentServer serves and the finally block stops.
        Files.writeString(tmp.getRoot().toPath().resolve("config.json"),
                "{\"AllDetails1\":{\"AppUpdate\":\"1\",\"AdsPos\":\"1\",\"NativeAdsPossion\":\"0\",\"catArr\":[" + categories + "]}}");
        ContentServer other = new ContentServer(tmp.getRoot()).start(0);
        try {
            useServer(other.url());
            MainActivity activity = start(6);
            ViewGroup list = activity.binding.catList;
            assertEquals(color(list.getChildAt(0)), color(list.getChildAt(5)));
            assertNotEquals(color(list.getChildAt(0)), color(list.getChildAt(4)));

            // The back key closes the dialog without the Back button; a new main screen shows its own.
            AdShowHelper.updateDialog.cancel();
            // AdShowHelper.updateDialog is static and holds the latest dialog, so after the first
            // one is cancelled, a new main screen must show a dialog owned by itself.
            MainActivity again = start(6);
            Dialog update = AdShowHelper.updateDialog;
            assertSame(again, update.getOwnerActivity());
            assertTrue(update.isShowing());
            // OK opens the app's store page; the Back button then dismisses the dialog.
            update.findViewById(R.id.btnOk).performClick();
            assertEquals(Uri.parse("market://details?id=com.SnowayApp.Vidoo"), shadowOf(again).getNextStartedActivity().getData());
            update.findViewById(R.id.btnBack).performClick();
            assertFalse(update.isShowing());
        } finally {
            other.stop();
        }
    }

    @Test
    public void timeoutShowsNoNetDialogAndTryAgainRequestsAgain() throws Exception {
        // The socket accepts connections and never answers, so the app's request runs into its
        // timeout. Accepted sockets are kept so they can be closed, and the thread ends when close
        // makes accept throw.
        List<Socket> accepted = Collections.synchronizedList(new ArrayList<>());
        ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try {
                while (true) accepted.add(silent.accept());
            } catch (IOException closed) {
            }
        }).start();
        List<Object> errors = new ArrayList<>();
        try {
            useServer("http://127.0.0.1:" + silent.getLocalPort() + "/");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Every failure the view model publishes is recorded; the first must be a
            // SocketTimeoutException.
            activity.viewModel.error.observe(activity, errors::add);
            waitFor(() -> activity.noNetDialog != null);
            assertTrue(errors.get(0) instanceof SocketTimeoutException);
            assertTrue(activity.noNetDialog.isShowing());
            // Each attempt opens one connection, so there is 1 before Try Again and 2 after it.
            assertEquals(1, accepted.size());

            // Try Again hides the no-network dialog, shows the progress dialog and sends the
            // request again.
            activity.noNetDialog.findViewById(R.id.btnTryAgain).performClick();
            assertFalse(activity.noNetDialog.isShowing());
            assertTrue(activity.progressDialog.isShowing());
            // The loader's placeholder shape shows in the middle of the dialog.
            View dialog = activity.progressDialog.getWindow().getDecorView();
            // The decor view has a size only after the main looper has laid out the dialog, so the
            // test waits before sampling the centre pixel.
            waitFor(() -> dialog.getWidth() > 0);
            Bitmap shot = Bitmap.createBitmap(dialog.getWidth(), dialog.getHeight(), Bitmap.Config.ARGB_8888);
            dialog.draw(new Canvas(shot));
            assertEquals(Color.parseColor("#e91e63"), shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
            waitFor(() -> accepted.size() == 2);
        } finally {
            // Closing the server and its sockets ends the accept thread and the hung retry; only
            // after that is the second failure awaited.
            silent.close();
            for (Socket socket : List.copyOf(accepted)) socket.close();
        }
        waitFor(() -> errors.size() == 2);
    }

    @Test
    public void refusedConnectionShowsNoNetDialogToo() throws Exception {
        int port;
        // Binding and then closing the socket leaves a port with nothing listening, so the
        // connection is refused at once and never times out.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        useServer("http://127.0.0.1:" + port + "/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.noNetDialog != null);
        assertTrue(activity.noNetDialog.isShowing());
    }

    @Test
    public void lostNetworkShowsNoNetDialogUntilItComesBackAndTryAgainRestarts() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        waitFor(() -> activity.binding.catList.getChildCount() == 4);
        // These are the callbacks the activity registered. The test keeps the same set and expects
        // destroy to empty it.
        Set<ConnectivityManager.NetworkCallback> callbacks = shadowOf(activity.connectivityManager).getNetworkCallbacks();
        Network network = ShadowNetwork.newInstance(1);
        // The connectivity service calls back on its own thread.
        off(() -> { callbacks.forEach(callback -> callback.onLost(network)); return null; });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.noNetDialog.isShowing());
        // onAvailable hides the dialog again, and a loss followed at once by availability must
        // leave it hidden.
        off(() -> { callbacks.forEach(callback -> callback.onAvailable(network)); return null; });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.noNetDialog.isShowing());
        off(() -> { callbacks.forEach(callback -> { callback.onLost(network); callback.onAvailable(network); }); return null; });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.noNetDialog.isShowing());

        // With the network lost, Try Again restarts MainActivity with CLEAR_TOP and CLEAR_TASK and
        // finishes this instance.
        callbacks.forEach(callback -> callback.onLost(network));
        activity.noNetDialog.findViewById(R.id.btnTryAgain).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertTrue(activity.isFinishing());
        // Destroying the activity must unregister every network callback.
        controller.destroy();
        assertTrue(callbacks.isEmpty());
    }

    @Test
    public void navigationItemsOpenTheirScreens() throws Exception {
        MainActivity activity = start(4);
        ShadowActivity shadow = shadowOf(activity);
        // The creation item shows its label and icon, and it opens the list with type myCreation.
        assertEquals("My Creation", activity.binding.navCreation.labelView.getText().toString());
        assertNotNull(activity.binding.navCreation.iconView.getDrawable());
        activity.binding.navCreation.performClick();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("myCreation", intent.getStringExtra("type"));
        activity.binding.navFavourite.performClick();
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(1010, forResult.requestCode);
        assertEquals("favourite", forResult.intent.getStringExtra("type"));
        shadow.getNextStartedActivity();
        activity.binding.navRateUs.performClick();
        // Rate Us opens the store page, while Privacy and Follow open privacy.html and follow.html
        // on the served address.
        assertEquals(Uri.parse("market://details?id=com.SnowayApp.Vidoo"), shadow.getNextStartedActivity().getData());
        activity.binding.navPrivacy.performClick();
        assertEquals(Uri.parse(server() + "privacy.html"), shadow.getNextStartedActivity().getData());
        activity.binding.navFollow.performClick();
        assertEquals(Uri.parse(server() + "follow.html"), shadow.getNextStartedActivity().getData());

        activity.binding.navShare.performClick();
        // Share starts only after its poster is ready, so the test waits. The stream must be a
        // content uri with the asserted provider authority, and its image must be as wide as the
        // share_post drawable.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.example.videoapp.provider", stream.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            Bitmap poster = BitmapFactory.decodeStream(in);
            assertEquals(BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_post).getWidth(), poster.getWidth());
        }
    }

    @Test
    public void onlyASelectableItemTakesTheHighlight() {
        MainActivity activity = start(4);
        activity.binding.navPrivacy.performClick();
        // Privacy is not selectable by default, so a click leaves it unhighlighted. Once
        // setSelectable(true) is called, a click highlights it and takes the highlight away from
        // Share.
        assertFalse(activity.binding.navPrivacy.getIsSelected());
        activity.binding.navShare.setIsSelected(true);
        activity.binding.navPrivacy.setSelectable(true);
        activity.binding.navPrivacy.performClick();
        assertTrue(activity.binding.navPrivacy.getIsSelected());
        assertFalse(activity.binding.navShare.getIsSelected());
    }

    @Test
    public void interstitialsLoadAtStartShowReloadAndCoolDownByCounter() {
        // The ad holders and Helper's flag are static, so they are reset first to make the loads
        // at startup visible.
        InterstitialAdHolder.interstitialAd = BackupInterstitialAdHolder.interstitialAd = null;
        InterstitialAdHolder.loading = BackupInterstitialAdHolder.loading = false;
        Helper.interstitialAllowed = true;
        MainActivity activity = start(4);
        // Starting the main screen must load both a primary and a backup interstitial.
        waitFor(() -> InterstitialAdHolder.interstitialAd != null && BackupInterstitialAdHolder.interstitialAd != null);
        Object primary = InterstitialAdHolder.interstitialAd, backup = BackupInterstitialAdHolder.interstitialAd;

        // Per the assertions, showing with "F" replaces only the primary ad. At cooldown level 1,
        // showing stays blocked for 30 s of virtual time: still blocked after 29 s, allowed after
        // 30 s.
        AdShowHelper.showInterstitial(activity, "F");
        waitFor(() -> InterstitialAdHolder.interstitialAd != null && InterstitialAdHolder.interstitialAd != primary);
        assertSame(backup, BackupInterstitialAdHolder.interstitialAd);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(Helper.interstitialAllowed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Helper.interstitialAllowed);

        // At level 6, showing with "A" replaces only the backup ad, and the block lasts 2500 s:
        // still blocked after 2499 s, allowed one second later.
        Helper.adCooldownLevel = 6;
        AdShowHelper.showInterstitial(activity, "A");
        waitFor(() -> BackupInterstitialAdHolder.interstitialAd != null && BackupInterstitialAdHolder.interstitialAd != backup);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2499));
        assertFalse(Helper.interstitialAllowed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Helper.interstitialAllowed);
    }
}
