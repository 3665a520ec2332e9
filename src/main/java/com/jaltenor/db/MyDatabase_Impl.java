package com.jaltenor.db;

import android.content.Context;

import app.database.FavoriteVideoDao;
import app.database.FavoriteVideoDaoImpl;
import app.database.MyCreationDao;
import app.database.MyCreationDaoImpl;

import f.v.i_2;
import f.v.k_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Backs two tables, FavoriteVideo and MyCreationVideo, that have identical column sets.
 */
public final class MyDatabase_Impl extends MyDatabase {

    /**
     * Always 0, assigned once in the static block.
     */
    public static final int ZERO;
    public volatile FavoriteVideoDao _favoriteVideoDao;
    public volatile MyCreationDao _myCreationVideoDao;

    static {
        ZERO = 0;
    }

    @Override
    public f.x.a.c d(f.v.c configuration) {
        k_2 _openCallback = new k_2(configuration, new k_2.a(1) {
            @Override
            public void a(f.x.a.b _db) {
                // IF NOT EXISTS makes a rerun harmless. Only id is NOT NULL, and it is the primary
                // key.
                _db.r("CREATE TABLE IF NOT EXISTS `FavoriteVideo` (`id` TEXT NOT NULL, `thumbnail` TEXT, `video` TEXT, `videoName` TEXT, `videoDownLoadPath` TEXT, `videoDownloadedPath` TEXT, PRIMARY KEY(`id`))");
                _db.r("CREATE TABLE IF NOT EXISTS `MyCreationVideo` (`id` TEXT NOT NULL, `thumbnail` TEXT, `video` TEXT, `videoName` TEXT, `videoDownLoadPath` TEXT, `videoDownloadedPath` TEXT, PRIMARY KEY(`id`))");
                _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first string passed to k_2 below. INSERT OR REPLACE
                // with the fixed id 42 keeps a single row.
                _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '04b5d5a9e56bcf4bde045b03bdfea90f')");
            }

            @Override
            public void b(f.x.a.b _db) {
                // Drops both tables, so all their rows are lost.
                _db.r("DROP TABLE IF EXISTS `FavoriteVideo`");
                _db.r("DROP TABLE IF EXISTS `MyCreationVideo`");
                // The callbacks have nothing to do here, but each one must be present.
                if (g_4 != null) {
                    for (int _i = 0, _size = g_4.size(); _i < _size; _i++) {
                        // A null entry throws NullPointerException.
                        Objects.requireNonNull(g_4.get(_i));
                    }
                }
            }

            @Override
            public void c(f.x.a.b _db) {
                // The callbacks have nothing to do here, but each one must be present.
                if (g_4 != null) {
                    for (int _i = 0, _size = g_4.size(); _i < _size; _i++) {
                        Objects.requireNonNull(g_4.get(_i));
                    }
                }
            }

            @Override
            public void d(f.x.a.b _db) {
                // a_4 is set before i() and the callbacks run. Callbacks are called in list order.
                a_4 = _db;
                i(_db);
                if (g_4 != null) {
                    for (int _i = 0, _size = g_4.size(); _i < _size; _i++) {
                        g_4.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(f.x.a.b _db) {
            }

            @Override
            public void f(f.x.a.b _db) {
                f.v.q.b.a(_db);
            }

            @Override
            public k_2.b g(f.x.a.b _db) {
                // Builds the expected schema and compares it with the table on disk. The first
                // mismatch returns false with a message naming the table, its entity class, the
                // expected schema and the schema found.
                final HashMap<String, f.v.q.c.a> _columnsFavoriteVideo = new HashMap<String, f.v.q.c.a>(6);
                // id is the only column with true and 1, matching NOT NULL and PRIMARY KEY in the
                // CREATE statement. All other columns use false and 0.
                _columnsFavoriteVideo.put("id", new f.v.q.c.a("id", "TEXT", true, 1, null, 1));
                _columnsFavoriteVideo.put("thumbnail", new f.v.q.c.a("thumbnail", "TEXT", false, 0, null, 1));
                _columnsFavoriteVideo.put("video", new f.v.q.c.a("video", "TEXT", false, 0, null, 1));
                _columnsFavoriteVideo.put("videoName", new f.v.q.c.a("videoName", "TEXT", false, 0, null, 1));
                _columnsFavoriteVideo.put("videoDownLoadPath", new f.v.q.c.a("videoDownLoadPath", "TEXT", false, 0, null, 1));
                _columnsFavoriteVideo.put("videoDownloadedPath", new f.v.q.c.a("videoDownloadedPath", "TEXT", false, 0, null, 1));
                // Kept empty, matching the CREATE statements, which declare no foreign keys or
                // indices.
                final HashSet<f.v.q.c.b> _foreignKeysFavoriteVideo = new HashSet<f.v.q.c.b>(0);
                final HashSet<f.v.q.c.d_2> _indicesFavoriteVideo = new HashSet<f.v.q.c.d_2>(0);
                final f.v.q.c _infoFavoriteVideo = new f.v.q.c("FavoriteVideo", _columnsFavoriteVideo, _foreignKeysFavoriteVideo, _indicesFavoriteVideo);
                final f.v.q.c _existingFavoriteVideo = f.v.q.c.a(_db, "FavoriteVideo");
                if (!_infoFavoriteVideo.equals(_existingFavoriteVideo)) {
                    return new k_2.b(false, "FavoriteVideo(com.jaltenor.models.VideoData).\n"
                            + " Expected:\n" + _infoFavoriteVideo + "\n"
                            + " Found:\n" + _existingFavoriteVideo);
                }
                // Checked only if FavoriteVideo already matched.
                final HashMap<String, f.v.q.c.a> _columnsMyCreationVideo = new HashMap<String, f.v.q.c.a>(6);
                _columnsMyCreationVideo.put("id", new f.v.q.c.a("id", "TEXT", true, 1, null, 1));
                _columnsMyCreationVideo.put("thumbnail", new f.v.q.c.a("thumbnail", "TEXT", false, 0, null, 1));
                _columnsMyCreationVideo.put("video", new f.v.q.c.a("video", "TEXT", false, 0, null, 1));
                _columnsMyCreationVideo.put("videoName", new f.v.q.c.a("videoName", "TEXT", false, 0, null, 1));
                _columnsMyCreationVideo.put("videoDownLoadPath", new f.v.q.c.a("videoDownLoadPath", "TEXT", false, 0, null, 1));
                _columnsMyCreationVideo.put("videoDownloadedPath", new f.v.q.c.a("videoDownloadedPath", "TEXT", false, 0, null, 1));
                final HashSet<f.v.q.c.b> _foreignKeysMyCreationVideo = new HashSet<f.v.q.c.b>(0);
                final HashSet<f.v.q.c.d_2> _indicesMyCreationVideo = new HashSet<f.v.q.c.d_2>(0);
                final f.v.q.c _infoMyCreationVideo = new f.v.q.c("MyCreationVideo", _columnsMyCreationVideo, _foreignKeysMyCreationVideo, _indicesMyCreationVideo);
                final f.v.q.c _existingMyCreationVideo = f.v.q.c.a(_db, "MyCreationVideo");
                if (!_infoMyCreationVideo.equals(_existingMyCreationVideo)) {
                    return new k_2.b(false, "MyCreationVideo(com.jaltenor.models.MyCreationData).\n"
                            + " Expected:\n" + _infoMyCreationVideo + "\n"
                            + " Found:\n" + _existingMyCreationVideo);
                }
                // Reached only when both tables match.
                return new k_2.b(true, null);
            }
        }, "04b5d5a9e56bcf4bde045b03bdfea90f", "e89b7fdced4932d54c56e16529c8a2bf");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context throws before the helper is built.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return new f.x.a.g.b(_context, _name, _openCallback, false);
    }

    @Override
    public i_2 c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists both tables, with no shadow tables and no views.
        return new i_2(this, _shadowTablesMap, _viewTables, "FavoriteVideo","MyCreationVideo");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Both DAOs map to empty lists.
        _typeConvertersMap.put(FavoriteVideoDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MyCreationDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public FavoriteVideoDao favoriteVideoDao() {
        // The volatile read is the fast path. The second check under the lock ensures only one
        // FavoriteVideoDaoImpl is built per database object.
        if (_favoriteVideoDao != null) {
            return _favoriteVideoDao;
        } else {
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
        // Same double-checked pattern as favoriteVideoDao, yielding one MyCreationDaoImpl per
        // database object.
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
