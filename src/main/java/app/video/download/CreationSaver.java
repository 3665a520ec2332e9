/*
 * Wraps one insert of a MyCreationData row through the app database's creation DAO as a Callable,
 * so the write happens only when call() runs; the empty string returned carries no data.
 */
package app.video.download;

import com.jaltenor.MyApp;
import com.jaltenor.models.MyCreationData;

import java.util.concurrent.Callable;

public final class CreationSaver implements Callable<Object> {

    public final MyCreationData creationData;

    public CreationSaver(MyCreationData creationData) {
        this.creationData = creationData;
    }

    @Override
    public Object call() {
        MyApp.instance.database.myCreationVideoDao().insert(this.creationData);
        return "";
    }
}
