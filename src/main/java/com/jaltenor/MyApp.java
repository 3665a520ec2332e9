package com.jaltenor;

import com.jaltenor.db.MyDatabase;

import app.api.ServiceClient;
import app.cache.model.CacheHolder;
import app.database.AppDatabaseCallback;

import androidx.multidex.MultiDexApplication;
import f.v.j_2;

import java.util.ArrayList;

/**
 * instance stays null until onCreate runs.
 */
public class MyApp extends MultiDexApplication {

    public static MyApp instance;
    public MyDatabase database;
    public CacheHolder repository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so instance is already non-null while database and repository are still null.
        instance = this;
        database = getDatabase();
        repository = getRepository();
    }

    private MyDatabase getDatabase() {

        // MyDatabase.instance is shared, so only the first call builds the "videostatus" database.
        // Later calls reuse it.
        if (MyDatabase.instance == null) {
            synchronized (MyDatabase.lock) {
                j_2.a builder =
                        f.u.a.h(MyApp.this, MyDatabase.class, "videostatus");
                builder.h = false;
                builder.i = true;
                AppDatabaseCallback appDatabaseCallback = new AppDatabaseCallback();
                // The list is created on demand, and the callback is appended to it rather than
                // replacing earlier entries.
                if (builder.d == null) {
                    builder.d = new ArrayList<>();
                }
                builder.d.add(appDatabaseCallback);
                MyDatabase.instance = (MyDatabase) builder.b();
            }
        }
        return MyDatabase.instance;
    }

    /**
     * The ServiceClient is shared, but every call wraps it in a new CacheHolder.
     */
    private CacheHolder getRepository() {
        if (ServiceClient.instance == null) {
            ServiceClient.instance = new ServiceClient();
        }
        return new CacheHolder(ServiceClient.instance);
    }
}
