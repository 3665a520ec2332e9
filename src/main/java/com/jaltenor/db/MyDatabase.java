/*
 * Declares the Room database's two DAO accessors, plus the static instance slot and the lock
 * object that MyApp uses while building the database.
 */
package com.jaltenor.db;

import app.database.FavoriteVideoDao;
import app.database.MyCreationDao;

import androidx.room.RoomDatabase;

public abstract class MyDatabase extends RoomDatabase {

    public static MyDatabase instance;
    public static final Object lock = new Object();

    public abstract FavoriteVideoDao favoriteVideoDao();
    public abstract MyCreationDao myCreationVideoDao();
}
