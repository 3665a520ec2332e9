/*
 * Runs each DAO call inside off(), so it executes on a worker thread and blocking RxJava gets
 * return its rows. A failing call therefore arrives as an ExecutionException that wraps the DAO's
 * own exception. The favourite test clears its table first. The creation test does not clear its
 * table, so it only inspects its own ids.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltenor.AppTest;
import com.jaltenor.MyApp;
import com.jaltenor.models.MyCreationData;
import com.jaltenor.models.VideoData;

import androidx.room.rxjava3.EmptyResultSetException;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

/** The favourite and creation tables on real SQLite, through the DAOs MyApp's database hands out. */
public class DaoImplTest extends AppTest {

    static VideoData video(String id, String name) {
        VideoData video = new VideoData();
        video.setId(id);
        video.setVideoName(name);
        return video;
    }

    /**
     * Turns the rows into "id=name" pairs joined by spaces, so one string compare checks count,
     * order and content. A single row with id a and name Hearts gives "a=Hearts".
     */
    static String rows(List<VideoData> videos) {
        return videos.stream().map(v -> v.getId() + "=" + v.getVideoName()).collect(Collectors.joining(" "));
    }

    @Test
    public void favouritesReplaceOnIdDeleteByIdAndFindByIdFailsWhenMissing() throws Exception {
        FavoriteVideoDao dao = MyApp.instance.database.favoriteVideoDao();
        // Starts from an empty table so the result depends only on these inserts. Inserting id "a"
        // a second time must replace Roses with Hearts and must not add a second row.
        String left = off(() -> {
            for (VideoData old : dao.getAll().blockingGet()) dao.delete(old);
            dao.insert(video("a", "Roses"));
            dao.insert(video("b", "Cake"));
            dao.insert(video("a", "Hearts"));
            dao.delete(video("b", null));
            return rows(dao.getAll().blockingGet());
        });
        assertEquals("a=Hearts", left);
        assertEquals("Hearts", off(() -> dao.findById("a").blockingGet()).getVideoName());
        try {
            off(() -> dao.findById("b").blockingGet());
            throw new AssertionError("found a deleted favourite");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof EmptyResultSetException);
        }
    }

    @Test
    public void creationsReplaceOnIdAndKeepOthers() throws Exception {
        MyCreationDao dao = MyApp.instance.database.myCreationVideoDao();
        List<MyCreationData> all = off(() -> {
            for (String[] row : new String[][]{{"t1", "first"}, {"t2", "other"}, {"t1", "second"}}) {
                MyCreationData creation = new MyCreationData();
                creation.setId(row[0]);
                creation.setVideoName(row[1]);
                dao.insert(creation);
            }
            return dao.getAll().blockingGet();
        });
        // Joining every t1 name yields exactly "second" only when one t1 row remains and it holds
        // the later insert; a kept duplicate would add "first" to the string.
        assertEquals("second", all.stream().filter(c -> c.getId().equals("t1")).map(MyCreationData::getVideoName)
                .collect(Collectors.joining(",")));
        assertEquals(1, all.stream().filter(c -> c.getId().equals("t2")).count());
    }
}
