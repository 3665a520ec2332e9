package app.database;

import androidx.room.RoomDatabase;

/**
 * Declares no members, so every method is inherited unchanged from RoomDatabase.Callback.
 */
public final class AppDatabaseCallback extends RoomDatabase.Callback  {}
