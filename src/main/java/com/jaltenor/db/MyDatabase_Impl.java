/*
 * Room's concrete form of MyDatabase: it supplies the open helper that creates, validates and
 * drops the FavoriteVideo and MyCreationVideo tables, an invalidation tracker over both tables,
 * and lazily built DAOs. When the file is opened, RoomOpenHelper drives the delegate. A new file
 * gets createAllTables and then onCreate; an existing file has its stored hash compared and its
 * schema checked by onValidateSchema; an open then ends in onOpen. Both tables share one
 * six-column layout keyed by a non-null TEXT id.
 */
package com.jaltenor.db;

import app.database.FavoriteVideoDao;
import app.database.FavoriteVideoDaoImpl;
import app.database.MyCreationDao;
import app.database.MyCreationDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyDatabase_Impl extends MyDatabase {

    /**
     * volatile lets the unlocked read in each accessor see a DAO that another thread has fully
     * constructed and published inside the lock.
     */
    public volatile FavoriteVideoDao _favoriteVideoDao;
    public volatile MyCreationDao _myCreationVideoDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version this delegate describes. A stored version that differs leads
        // RoomOpenHelper into migration, or into dropAllTables when destructive fallback applies.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes this harmless on an existing table. Only id is NOT NULL and
                // forms the primary key, so a second insert with the same id conflicts; the other
                // five columns accept null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteVideo` (`id` TEXT NOT NULL, `thumbnail` TEXT, `video` TEXT, `videoName` TEXT, `videoDownLoadPath` TEXT, `videoDownloadedPath` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MyCreationVideo` (`id` TEXT NOT NULL, `thumbnail` TEXT, `video` TEXT, `videoName` TEXT, `videoDownLoadPath` TEXT, `videoDownloadedPath` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed to RoomOpenHelper below. INSERT OR REPLACE
                // with the fixed id 42 keeps a single row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '04b5d5a9e56bcf4bde045b03bdfea90f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped; room_master_table stays and is rewritten
                // when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `FavoriteVideo`");
                _db.execSQL("DROP TABLE IF EXISTS `MyCreationVideo`");
                // Each callback hears of the destructive migration, in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Each callback hears of the creation, in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before internalInitInvalidationTracker() and the callbacks run.
                // Callbacks are called in list order.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing is done after migrations finish.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's full-text sync triggers before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected columns mirror the CREATE TABLE statement. In each Column the
                // boolean is NOT NULL and the number is the position in the primary key, so id is
                // 1 and the other columns are 0, meaning they are not part of the key.
                final HashMap<String, TableInfo.Column> _columnsFavoriteVideo = new HashMap<String, TableInfo.Column>(6);
                _columnsFavoriteVideo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteVideo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteVideo.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteVideo.put("videoName", new TableInfo.Column("videoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteVideo.put("videoDownLoadPath", new TableInfo.Column("videoDownLoadPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteVideo.put("videoDownloadedPath", new TableInfo.Column("videoDownloadedPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty sets state that neither foreign keys nor indices are expected for this
                // table.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteVideo = new TableInfo("FavoriteVideo", _columnsFavoriteVideo, _foreignKeysFavoriteVideo, _indicesFavoriteVideo);
                // Reads the table's actual description from the open file, for comparison with the
                // expected one.
                final TableInfo _existingFavoriteVideo = TableInfo.read(_db, "FavoriteVideo");
                // The first mismatch returns at once with the entity class, the expected
                // description and the found description, so MyCreationVideo is not checked when
                // FavoriteVideo already fails.
                if (!_infoFavoriteVideo.equals(_existingFavoriteVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavoriteVideo(com.jaltenor.models.VideoData).\n"
                            + " Expected:\n" + _infoFavoriteVideo + "\n"
                            + " Found:\n" + _existingFavoriteVideo);
                }
                final HashMap<String, TableInfo.Column> _columnsMyCreationVideo = new HashMap<String, TableInfo.Column>(6);
                _columnsMyCreationVideo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyCreationVideo.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyCreationVideo.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyCreationVideo.put("videoName", new TableInfo.Column("videoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyCreationVideo.put("videoDownLoadPath", new TableInfo.Column("videoDownLoadPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyCreationVideo.put("videoDownloadedPath", new TableInfo.Column("videoDownloadedPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyCreationVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMyCreationVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyCreationVideo = new TableInfo("MyCreationVideo", _columnsMyCreationVideo, _foreignKeysMyCreationVideo, _indicesMyCreationVideo);
                final TableInfo _existingMyCreationVideo = TableInfo.read(_db, "MyCreationVideo");
                if (!_infoMyCreationVideo.equals(_existingMyCreationVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "MyCreationVideo(com.jaltenor.models.MyCreationData).\n"
                            + " Expected:\n" + _infoMyCreationVideo + "\n"
                            + " Found:\n" + _existingMyCreationVideo);
                }
                // Reached only when both tables match their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "04b5d5a9e56bcf4bde045b03bdfea90f", "e89b7fdced4932d54c56e16529c8a2bf");
        // A null context throws in build(), before the helper is built.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build());
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Neither table has full-text shadow tables and the database has no views, so both maps
        // stay empty.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these two table names are watched, so changes to any other table trigger no
        // invalidation.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavoriteVideo","MyCreationVideo");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO is listed with an empty converter list, since every column is plain TEXT.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FavoriteVideoDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MyCreationDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public FavoriteVideoDao favoriteVideoDao() {
        // Fast path with no lock once the DAO exists.
        if (_favoriteVideoDao != null) {
            return _favoriteVideoDao;
        } else {
            // The check is repeated under the database's own lock. If two threads both saw null
            // above, the first builds the DAO and the second finds it set, so both get the same
            // instance.
            synchronized(this) {
                if(_favoriteVideoDao == null) {
                    _favoriteVideoDao = new FavoriteVideoDaoImpl(this);
                }
                return _favoriteVideoDao;
            }
        }
    }

    @Override
    public MyCreationDao myCreationVideoDao() {
        // Same double-checked pattern as favoriteVideoDao, guarded by the same lock on this.
        if (_myCreationVideoDao != null) {
            return _myCreationVideoDao;
        } else {
            synchronized(this) {
                if(_myCreationVideoDao == null) {
                    _myCreationVideoDao = new MyCreationDaoImpl(this);
                }
                return _myCreationVideoDao;
            }
        }
    }
}
