package app.database;

import android.database.Cursor;

import com.jaltenor.models.VideoData;

import f.v.e_2;
import f.v.f_2;
import f.v.j_2;
import f.v.l_2;
import f.v.n_2;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteVideoDaoImpl implements FavoriteVideoDao {
  public final j_2 database;

  public final f_2<VideoData> insertionAdapter;

  public final e_2<VideoData> deletionAdapter;

  public FavoriteVideoDaoImpl(j_2 database) {
    this.database = database;
    this.insertionAdapter = new f_2<VideoData>(database) {
      @Override
      public String c() {
        // OR REPLACE makes insert also act as an update when the row conflicts on a key. The
        // column order here must match bind indexes 1 to 6 in e().
        return "INSERT OR REPLACE INTO `FavoriteVideo` (`id`,`thumbnail`,`video`,`videoName`,`videoDownLoadPath`,`videoDownloadedPath`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(f.x.a.f_2 stmt, VideoData value) {
        if (value.getId() == null) {
          stmt.B(1);
        } else {
          stmt.s(1, value.getId());
        }
        if (value.getThumbnail() == null) {
          stmt.B(2);
        } else {
          stmt.s(2, value.getThumbnail());
        }
        if (value.getVideo() == null) {
          stmt.B(3);
        } else {
          stmt.s(3, value.getVideo());
        }
        if (value.getVideoName() == null) {
          stmt.B(4);
        } else {
          stmt.s(4, value.getVideoName());
        }
        if (value.getVideoDownLoadPath() == null) {
          stmt.B(5);
        } else {
          stmt.s(5, value.getVideoDownLoadPath());
        }
        if (value.getVideoDownloadedPath() == null) {
          stmt.B(6);
        } else {
          stmt.s(6, value.getVideoDownloadedPath());
        }
      }
    };
    this.deletionAdapter = new e_2<VideoData>(database) {
      @Override
      public String c() {
        // Rows are matched on id alone, and the other fields of the passed VideoData are ignored.
        return "DELETE FROM `FavoriteVideo` WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insert(final VideoData videoData) {
    // The write runs between g() and h(). l() is reached only if the adapter call returns
    // normally, and h() runs in finally either way.
    database.b();
    j_2 _db = this.database;
    _db.a();
    _db.g();
    try {
      insertionAdapter.f(videoData);
      database.l();
    } finally {
      database.h();
    }
  }

  @Override
  public void delete(final VideoData videoData) {
    database.b();
    j_2 _db = this.database;
    _db.a();
    _db.g();
    try {
      // bind the id and run the delete, then hand the statement back to the adapter
      n_2 _sharedStatement = this.deletionAdapter;
      f.x.a.f_2 _stmt = _sharedStatement.a();
      try {
        // A null id still runs the delete, but `id = NULL` is never true in SQL, so no row is
        // removed.
        if (videoData.getId() == null) {
          _stmt.B(1);
        } else {
          _stmt.s(1, videoData.getId());
        }
        _stmt.v();
      } catch (Throwable e) {
        _sharedStatement.d(_stmt);
        throw e;
      }
      // On success d() is not called. If the statement is the adapter's cached c, its a_4 flag is
      // reset to false instead.
      if (_stmt == _sharedStatement.c) {
        _sharedStatement.a_4.set(false);
      }
      database.l();
    } finally {
      database.h();
    }
  }

  @Override
  public Single<List<VideoData>> getAll() {
    // One statement per getAll call, shared by every run of call(). It is only passed to m() in
    // finalize, when the callable is collected.
    final l_2 _statement = l_2.g("SELECT * from FavoriteVideo", 0);
    return f.v.p.c.a(new Callable<List<VideoData>>() {
      @Override
      public List<VideoData> call() throws Exception {
        final Cursor _cursor = f.v.q.b.c(database, _statement, false, null);
        try {
          // Column indexes are resolved once by name, before the row loop, and reused for every
          // row.
          final int _cursorIndexOfId = f.u.a.k(_cursor, "id");
          final int _cursorIndexOfThumbnail = f.u.a.k(_cursor, "thumbnail");
          final int _cursorIndexOfVideo = f.u.a.k(_cursor, "video");
          final int _cursorIndexOfVideoName = f.u.a.k(_cursor, "videoName");
          final int _cursorIndexOfVideoDownLoadPath = f.u.a.k(_cursor, "videoDownLoadPath");
          final int _cursorIndexOfVideoDownloadedPath = f.u.a.k(_cursor, "videoDownloadedPath");
          // Sized from the row count. An empty table gives an empty list, never null.
          final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoData _item;
            _item = new VideoData();
            final String _tmpId;
            // SQL NULL columns become null fields on the item.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpVideo;
            if (_cursor.isNull(_cursorIndexOfVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            }
            _item.setVideo(_tmpVideo);
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            _item.setVideoName(_tmpVideoName);
            final String _tmpVideoDownLoadPath;
            if (_cursor.isNull(_cursorIndexOfVideoDownLoadPath)) {
              _tmpVideoDownLoadPath = null;
            } else {
              _tmpVideoDownLoadPath = _cursor.getString(_cursorIndexOfVideoDownLoadPath);
            }
            _item.setVideoDownLoadPath(_tmpVideoDownLoadPath);
            final String _tmpVideoDownloadedPath;
            if (_cursor.isNull(_cursorIndexOfVideoDownloadedPath)) {
              _tmpVideoDownloadedPath = null;
            } else {
              _tmpVideoDownloadedPath = _cursor.getString(_cursorIndexOfVideoDownloadedPath);
            }
            _item.setVideoDownloadedPath(_tmpVideoDownloadedPath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.m();
      }
    });
  }

  @Override
  public Single<VideoData> findById(final String id) {
    // The id is bound once here, when findById is called, not each time call() runs.
    final l_2 _statement = l_2.g("SELECT * from FavoriteVideo WHERE id=?", 1);
    int _argIndex = 1;
    // A null id makes `id=?` match nothing, so call() ends in the empty-result throw below.
    if (id == null) {
      _statement.B(_argIndex);
    } else {
      _statement.s(_argIndex, id);
    }
    return f.v.p.c.a(new Callable<VideoData>() {
      @Override
      public VideoData call() throws Exception {
        final Cursor _cursor = f.v.q.b.c(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = f.u.a.k(_cursor, "id");
          final int _cursorIndexOfThumbnail = f.u.a.k(_cursor, "thumbnail");
          final int _cursorIndexOfVideo = f.u.a.k(_cursor, "video");
          final int _cursorIndexOfVideoName = f.u.a.k(_cursor, "videoName");
          final int _cursorIndexOfVideoDownLoadPath = f.u.a.k(_cursor, "videoDownLoadPath");
          final int _cursorIndexOfVideoDownloadedPath = f.u.a.k(_cursor, "videoDownloadedPath");
          final VideoData _result;
          // Only the first row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new VideoData();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpThumbnail;
            if (_cursor.isNull(_cursorIndexOfThumbnail)) {
              _tmpThumbnail = null;
            } else {
              _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            }
            _result.setThumbnail(_tmpThumbnail);
            final String _tmpVideo;
            if (_cursor.isNull(_cursorIndexOfVideo)) {
              _tmpVideo = null;
            } else {
              _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
            }
            _result.setVideo(_tmpVideo);
            final String _tmpVideoName;
            if (_cursor.isNull(_cursorIndexOfVideoName)) {
              _tmpVideoName = null;
            } else {
              _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
            }
            _result.setVideoName(_tmpVideoName);
            final String _tmpVideoDownLoadPath;
            if (_cursor.isNull(_cursorIndexOfVideoDownLoadPath)) {
              _tmpVideoDownLoadPath = null;
            } else {
              _tmpVideoDownLoadPath = _cursor.getString(_cursorIndexOfVideoDownLoadPath);
            }
            _result.setVideoDownLoadPath(_tmpVideoDownLoadPath);
            final String _tmpVideoDownloadedPath;
            if (_cursor.isNull(_cursorIndexOfVideoDownloadedPath)) {
              _tmpVideoDownloadedPath = null;
            } else {
              _tmpVideoDownloadedPath = _cursor.getString(_cursorIndexOfVideoDownloadedPath);
            }
            _result.setVideoDownloadedPath(_tmpVideoDownloadedPath);
          } else {
            _result = null;
          }
          // No match throws f.v.p.b with a message built from _statement.o, so callers never
          // receive null.
          if(_result == null) {
            throw new f.v.p.b("Query returned empty result set: " + _statement.o);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.m();
      }
    });
  }
}
