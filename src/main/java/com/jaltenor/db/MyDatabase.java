package com.jaltenor.db;

import app.database.FavoriteVideoDao;
import app.database.MyCreationDao;

import f.v.j_2;

/**
 * instance is assigned by MyApp while holding lock.
 */
public abstract class MyDatabase extends j_2 {

    public static MyDatabase instance;
    public static final Object lock = new Object();

    public abstract FavoriteVideoDao favoriteVideoDao();
    public abstract MyCreationDao myCreationVideoDao();
}
