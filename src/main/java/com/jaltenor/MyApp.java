/*
 * Sets up process-wide state in onCreate, in this order: it publishes itself through instance,
 * opens the Room database into MyDatabase.instance, then wraps a shared ServiceClient in a
 * CacheHolder. Until onCreate runs, all three public fields are null.
 */
package com.jaltenor;

import com.jaltenor.db.MyDatabase;

import app.api.ServiceClient;
import app.cache.model.CacheHolder;
import app.database.AppDatabaseCallback;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.multidex.MultiDexApplication;


public class MyApp extends MultiDexApplication {

    public static MyApp instance;
    public MyDatabase database;
    public CacheHolder repository;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        database = getDatabase();
        repository = getRepository();
    }

    private MyDatabase getDatabase() {

        if (MyDatabase.instance == null) {
            synchronized (MyDatabase.lock) {
                RoomDatabase.Builder<MyDatabase> builder =
                        Room.databaseBuilder(MyApp.this, MyDatabase.class, "videostatus");
                // When the schema version changes and no migration path exists, Room drops and
                // recreates the tables instead of failing, so stored rows are lost.
                builder.fallbackToDestructiveMigration();
                AppDatabaseCallback appDatabaseCallback = new AppDatabaseCallback();
                // The callback is appended to the builder's list rather than replacing earlier
                // entries.
                builder.addCallback(appDatabaseCallback);
                MyDatabase.instance = builder.build();
            }
        }
        return MyDatabase.instance;
    }

    private CacheHolder getRepository() {
        if (ServiceClient.instance == null) {
            ServiceClient.instance = new ServiceClient();
        }
        // ServiceClient is kept in its static slot and reused, but each call builds a new
        // CacheHolder around it.
        return new CacheHolder(ServiceClient.instance);
    }
}
