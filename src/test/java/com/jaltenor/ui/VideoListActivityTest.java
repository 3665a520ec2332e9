/*
 * Robolectric tests of the video list screen against the local test content server: category
 * grids, search filtering, empty and failing responses, favourites and saved creations. start()
 * builds VideoListActivity from the same extras the app sends, names() joins the adapter's video
 * names, and thumbnailShown() checks that a row's thumbnail has a decoded bitmap. useServer()
 * swaps the app repository for one aimed at another address, which the error tests use to simulate
 * a refused connection and a server that does not answer. Database set-up and lookups run inside
 * AppTest's off() helper.
 */
package com.jaltenor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import app.ads.MediaUriCallable;
import app.api.ServiceClient;
import app.cache.model.CacheHolder;
import app.database.FavoriteVideoDao;

import com.SnowayApp.Vidoo.R;
import com.jaltenor.AppTest;
import com.jaltenor.MyApp;
import com.jaltenor.models.MyCreationData;
import com.jaltenor.models.VideoData;
import com.jaltenor.ui.fragments.VideoPlayerActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoListActivityTest extends AppTest {

    static VideoListActivity start(Intent intent) {
        // setup() carries the activity through create, start and resume, so the returned screen is
        // already loading its list.
        return Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
    }

    /** The extras CategoryItemClickListener and NavigationClickListener give. */
    static VideoListActivity start(String type, String category) {
        return start(new Intent().putExtra("type", type).putExtra("category", category));
    }

    static boolean thumbnailShown(VideoListActivity activity, int position) {
        // getChildAt indexes visible children, so this matches the adapter position only while the
        // list has not scrolled.
        View item = activity.binding.listVideos.getChildAt(position);
        // Any other drawable type, such as a placeholder, counts as not yet shown.
        return ((ImageView) item.findViewById(R.id.ivThumbnail)).getDrawable() instanceof BitmapDrawable;
    }

    static String names(VideoListActivity activity) {
        StringBuilder names = new StringBuilder();
        // Adapter items are held untyped, so each is cast to VideoData; the trailing space is
        // trimmed, so Roses and Hearts give "Roses Hearts".
        for (Object video : activity.adapter.items) names.append(((VideoData) video).getVideoName()).append(' ');
        return names.toString().trim();
    }

    @Test
    public void categoryTileOpensTwoColumnGridOfServedVideos() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen loads four category tiles from the test server; the first one opens the
        // list under test.
        waitFor(() -> main.binding.catList.getChildCount() == 4);
        main.binding.catList.getChildAt(0).performClick();
        // Robolectric only records the intent MainActivity starts, so the test starts the list
        // itself from that intent.
        VideoListActivity list = start(shadowOf(main).getNextStartedActivity());
        waitFor(() -> list.binding.listVideos.getChildCount() == 2 && thumbnailShown(list, 0) && thumbnailShown(list, 1));
        assertEquals("Balloons Cake", names(list));
        View first = list.binding.listVideos.getChildAt(0), second = list.binding.listVideos.getChildAt(1);
        // Equal tops put both items in one row, and a gap equal to the _12sdp dimension between
        // them confirms the grid spacing.
        assertEquals(first.getTop(), second.getTop());
        int spacing = (int) list.getResources().getDimension(R.dimen._12sdp);
        assertEquals(spacing, second.getLeft() - first.getRight());

        first.performClick();
        ShadowActivity.IntentForResult preview = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(VideoPlayerActivity.class.getName(), preview.intent.getComponent().getClassName());
        // The preview is started for a result with request code 2050; the favourites test uses its
        // return to reload the list.
        assertEquals(2050, preview.requestCode);
        // The "data" extra is the video as JSON, read here by its VideoName key.
        assertEquals("Balloons", new JSONObject(preview.intent.getStringExtra("data")).getString("VideoName"));
    }

    @Test
    public void searchNarrowsIgnoringCaseAndBackClosesItFirst() {
        VideoListActivity list = start("category", "love");
        waitFor(() -> list.binding.listVideos.getChildCount() == 2);
        list.binding.searchButton.performClick();
        assertEquals(View.VISIBLE, list.binding.search.getVisibility());
        assertEquals(View.GONE, list.binding.title.getVisibility());

        // "hEa" matches "Hearts" but not "Roses", so filtering ignores case; it runs as the text
        // changes, so no wait is needed.
        list.binding.search.setText("hEa");
        assertEquals("Hearts", names(list));
        assertEquals(1, list.binding.listVideos.getChildCount());
        list.binding.search.setText("tulips");
        assertEquals(0, list.binding.listVideos.getChildCount());
        assertEquals(View.VISIBLE, list.binding.tvNoData.getVisibility());

        // The first back press closes the search and restores the full list and title; only the
        // second one finishes the activity.
        list.onBackPressed();
        assertEquals(View.GONE, list.binding.search.getVisibility());
        assertEquals(View.VISIBLE, list.binding.title.getVisibility());
        assertEquals("Roses Hearts", names(list));
        assertEquals(View.GONE, list.binding.tvNoData.getVisibility());
        assertFalse(list.isFinishing());
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void emptyCategoryShowsNoDataText() {
        // The server has a "soon" category with no videos, so the list stays hidden and the
        // no-data text shows.
        VideoListActivity list = start("category", "soon");
        waitFor(() -> list.binding.tvNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.binding.listVideos.getVisibility());
        // Once loading ends, the progress dialog field is null.
        assertNull(list.progressDialog);
    }

    /** Points the app's repository at another address, as MyApp builds it. */
    static void useServer(String url) {
        // The property is changed only around construction and restored in finally, so later reads
        // of it still point at the test server even if construction throws.
        String served = System.getProperty("content.server.url");
        System.setProperty("content.server.url", url);
        try {
            MyApp.instance.repository = new CacheHolder(new ServiceClient());
        } finally {
            System.setProperty("content.server.url", served);
        }
    }

    @Test
    public void unreachableServerShowsErrorTextWithoutRetry() throws Exception {
        // A 404 shows the no-data text and clears the progress dialog, with no retry dialog.
        VideoListActivity missing = start("category", "gone"); // the server answers 404
        waitFor(() -> missing.binding.tvNoData.getVisibility() == View.VISIBLE);
        assertNull(missing.progressDialog);

        int port;
        // Binding port 0 picks a free loopback port; closing the socket right away leaves a port
        // where connections are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        useServer("http://127.0.0.1:" + port + "/");
        VideoListActivity list = start("category", "love");
        waitFor(() -> list.binding.tvNoData.getVisibility() == View.VISIBLE);
        assertNull(list.progressDialog);
        // A refused connection shows only the no-data text and no retry dialog, unlike the timeout
        // in the next test.
        assertNull(list.noNetDialog);
    }

    @Test
    public void timeoutOffersRetryThatAsksAgain() throws Exception {
        // The socket is bound but accepts nothing until the answering thread starts, so
        // connections wait in its backlog without a reply and the first request times out.
        ServerSocket silent = new ServerSocket(0, 4, InetAddress.getLoopbackAddress());
        useServer("http://127.0.0.1:" + silent.getLocalPort() + "/");
        VideoListActivity list = start("category", "love");
        waitFor(() -> list.noNetDialog != null && list.noNetDialog.isShowing());
        // The no-data text shows behind the retry dialog.
        assertEquals(View.VISIBLE, list.binding.tvNoData.getVisibility());

        // The fixture holds a ${SERVER} placeholder, replaced with the real test server URL so the
        // listed media point at the content server.
        String body = new String(Files.readAllBytes(Paths.get("src/test/resources/server/lists/love.json")), StandardCharsets.UTF_8)
                .replace("${SERVER}", System.getProperty("content.server.url"));
        List<String> asked = new CopyOnWriteArrayList<>();
        Thread answer = new Thread(() -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The loop runs until the test closes the socket; accept then throws, the exception is
            // caught below and the loop exits.
            while (!silent.isClosed()) {
                try (Socket socket = silent.accept(); OutputStream out = socket.getOutputStream()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // Keeps the request line for the assertion, then reads header lines up to the
                    // blank line that ends them.
                    asked.add(request.readLine());
                    while (!request.readLine().isEmpty()) { }
                    // Content-Length plus Connection: close let the client read exactly the body
                    // and end the exchange.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.US_ASCII));
                    out.write(bytes);
                } catch (Exception gone) {
                    // the timed-out request's socket, or the server closed at the end
                }
            }
        });
        // A daemon thread does not keep the JVM alive if the test fails before closing the socket.
        answer.setDaemon(true);
        answer.start();
        // Try Again sends a new request, which the answering thread now serves.
        list.noNetDialog.findViewById(R.id.btnTryAgain).performClick();
        waitFor(() -> list.binding.listVideos.getChildCount() == 2);
        assertEquals(View.GONE, list.binding.tvNoData.getVisibility());
        // The list request puts the category in the TYPE query parameter, e.g. TYPE=love for this
        // category.
        assertTrue(asked.contains("GET /VidooCatList(1.0).php?TYPE=love HTTP/1.1"));
        silent.close();
    }

    @Test
    public void favouritesListStoredServedVideosAndReloadWhenPreviewReturns() throws Exception {
        VideoListActivity love = start("category", "love");
        waitFor(() -> love.adapter != null);
        // The two served videos become the favourites, so the favourite list should show the same
        // names in the same order.
        VideoData roses = (VideoData) love.adapter.items.get(0), hearts = (VideoData) love.adapter.items.get(1);
        FavoriteVideoDao favourites = MyApp.instance.database.favoriteVideoDao();
        off(() -> {
            // Existing rows are removed first, so the favourite list holds exactly these two.
            for (VideoData old : favourites.getAll().blockingGet()) favourites.delete(old);
            favourites.insert(roses);
            favourites.insert(hearts); // served videos have their own ids, so both rows stay
            return null;
        });
        // The favourite list needs no category, so it is passed as null.
        VideoListActivity list = start("favourite", null);
        waitFor(() -> list.binding.listVideos.getChildCount() == 2 && thumbnailShown(list, 0) && thumbnailShown(list, 1));
        assertEquals("Favourites", list.binding.title.getText().toString());
        assertEquals("Roses Hearts", names(list));

        list.binding.listVideos.getChildAt(0).performClick();
        ShadowActivity.IntentForResult preview = shadowOf(list).getNextStartedActivityForResult();
        // The row is deleted while the preview is open; returning RESULT_OK makes the list reload
        // from the database and show only Hearts.
        off(() -> { favourites.delete(roses); return null; });
        shadowOf(list).receiveResult(preview.intent, Activity.RESULT_OK, null);
        waitFor(() -> list.binding.listVideos.getChildCount() == 1);
        assertEquals("Hearts", names(list));
    }

    @Test
    public void myCreationsShowSavedVideosAndOpenShareScreen() throws Exception {
        // MediaUriCallable saves the sample video under the name cake_export.mp4 and returns its
        // content Uri, which the creation row stores as its path.
        Uri saved = off(() -> (Uri) new MediaUriCallable("src/test/resources/server/videos/cake.mp4", "cake_export.mp4", null).call());
        MyCreationData creation = new MyCreationData();
        creation.setId("creation-cake");
        creation.setVideoName("My cake");
        creation.setVideoDownloadedPath(saved.toString());
        off(() -> { MyApp.instance.database.myCreationVideoDao().insert(creation); return null; });

        VideoListActivity list = start("myCreation", null);
        // Other creations may already exist, so the row is found by name rather than by position.
        waitFor(() -> list.adapter != null && names(list).contains("My cake"));
        assertEquals("My Creation", list.binding.title.getText().toString());
        int position = list.adapter.items.indexOf(list.adapter.items.stream()
                .filter(video -> "My cake".equals(((VideoData) video).getVideoName())).findFirst().get());
        waitFor(() -> thumbnailShown(list, position));
        ImageView thumbnail = list.binding.listVideos.getChildAt(position).findViewById(R.id.ivThumbnail);
        assertEquals(96, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth()); // the video's frame

        // A creation opens the share screen directly with the saved Uri, not the preview.
        list.binding.listVideos.getChildAt(position).performClick();
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved, share.getParcelableExtra("uri"));
    }
}
