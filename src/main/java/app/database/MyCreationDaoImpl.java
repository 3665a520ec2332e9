package app.database;

import android.database.Cursor;

import com.jaltenor.models.MyCreationData;

import f.v.f_2;
import f.v.j_2;
import f.v.l_2;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyCreationDaoImpl implements MyCreationDao {
  public final j_2 database;

  public final f_2<MyCreationData> insertionAdapter;

  public MyCreationDaoImpl(j_2 database) {
    this.database = database;
    this.insertionAdapter = new f_2<MyCreationData>(database) {
      @Override
      public String c() {
        // OR REPLACE overwrites a row that conflicts on a key. The column order must match bind
        // indexes 1 to 6 in e().
        return "INSERT OR REPLACE INTO `MyCreationVideo` (`id`,`thumbnail`,`video`,`videoName`,`videoDownLoadPath`,`videoDownloadedPath`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void e(f.x.a.f_2 stmt, MyCreationData value) {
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
    new AtomicBoolean(false);
  }

  @Override
  public void insert(final MyCreationData myCreationData) {
    // The insert runs between g() and h(). l() only follows a normal return from the adapter, and
    // h() always runs from finally.
    database.b();
    j_2 _db = this.database;
    _db.a();
    _db.g();
    try {
      insertionAdapter.f(myCreationData);
      database.l();
    } finally {
      database.h();
    }
  }

  @Override
  public Single<List<MyCreationData>> getAll() {
    // One statement per getAll call, reused by each run of call(). It is only passed to m() in
    // finalize.
    final l_2 _statement = l_2.g("SELECT * from MyCreationVideo", 0);
    return f.v.p.c.a(new Callable<List<MyCreationData>>() {
      @Override
      public List<MyCreationData> call() throws Exception {
        final Cursor _cursor = f.v.q.b.c(database, _statement, false, null);
        try {
          // Indexes are resolved by name once, before the row loop.
          final int _cursorIndexOfId = f.u.a.k(_cursor, "id");
          final int _cursorIndexOfThumbnail = f.u.a.k(_cursor, "thumbnail");
          final int _cursorIndexOfVideo = f.u.a.k(_cursor, "video");
          final int _cursorIndexOfVideoName = f.u.a.k(_cursor, "videoName");
          final int _cursorIndexOfVideoDownLoadPath = f.u.a.k(_cursor, "videoDownLoadPath");
          final int _cursorIndexOfVideoDownloadedPath = f.u.a.k(_cursor, "videoDownloadedPath");
          // An empty table yields an empty list, never null.
          final List<MyCreationData> _result = new ArrayList<MyCreationData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyCreationData _item;
            _item = new MyCreationData();
            final String _tmpId;
            // SQL NULL columns become null fields.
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
          // The cursor is closed even when mapping a row throws.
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
