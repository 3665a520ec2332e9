/*
 * Stores MyCreationData objects in the MyCreationVideo table and reads them back, using the same
 * Room pattern as FavoriteVideoDaoImpl with only insert and a full-table read. insert binds six
 * string columns through one insertion adapter inside a blocking transaction. getAll prepares its
 * SELECT once and returns a Single. Its callable runs the query on each subscription and maps
 * every row into a new MyCreationData by column name.
 */
package app.database;

import android.database.Cursor;

import com.jaltenor.models.MyCreationData;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyCreationDaoImpl implements MyCreationDao {
  // Used both by the insertion adapter and by every query run started from getAll.
  public final RoomDatabase database;

  // Created once in the constructor; insert() reuses it for every call.
  public final EntityInsertionAdapter<MyCreationData> insertionAdapter;

  public MyCreationDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<MyCreationData>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row that conflicts on a key. The column order must match bind
        // indexes 1 to 6 in bind().
        return "INSERT OR REPLACE INTO `MyCreationVideo` (`id`,`thumbnail`,`video`,`videoName`,`videoDownLoadPath`,`videoDownloadedPath`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCreationData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getThumbnail());
        }
        if (value.getVideo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideo());
        }
        if (value.getVideoName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoName());
        }
        if (value.getVideoDownLoadPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVideoDownLoadPath());
        }
        if (value.getVideoDownloadedPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoDownloadedPath());
        }
      }
    };
  }

  @Override
  public void insert(final MyCreationData myCreationData) {
    // The insert runs in a transaction, marked successful only after a normal return from the
    // adapter; endTransaction() always runs from finally.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // An exception here bypasses setTransactionSuccessful, so endTransaction discards the write
      // and the exception propagates to the caller.
      insertionAdapter.insert(myCreationData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<MyCreationData>> getAll() {
    // One statement per getAll call, reused by each run of call(). It is only passed to release() in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from MyCreationVideo", 0);
    // Nothing touches the database until subscription; each subscriber triggers a fresh query, and
    // exceptions surface as the Single's error.
    return RxRoom.createSingle(new Callable<List<MyCreationData>>() {
      @Override
      public List<MyCreationData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // A missing column throws here, before any row is read; because indexes come from names,
          // the table's column order does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfVideoDownLoadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDownLoadPath");
          final int _cursorIndexOfVideoDownloadedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDownloadedPath");
          // Presized to the row count; an empty table yields an empty list, not an error.
          final List<MyCreationData> _result = new ArrayList<MyCreationData>(_cursor.getCount());
          // Each row becomes a new MyCreationData, with NULL columns set to null after an isNull
          // check.
          while(_cursor.moveToNext()) {
            final MyCreationData _item;
            _item = new MyCreationData();
            final String _tmpId;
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
          // Runs on success and on any exception from the lookups or the mapping loop.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
