/*
 * Maps VideoData objects to rows of the FavoriteVideo table through one Room database handle. The
 * constructor builds an insertion adapter and a deletion adapter, both tied to that database.
 * insert and delete use them inside blocking transactions on the calling thread. The two queries
 * instead prepare a RoomSQLiteQuery up front and return a Single. Its callable runs the query on
 * subscription and reads the six columns by name into fresh VideoData objects. getAll yields an
 * empty list for an empty table, while findById reports a missing row as an error.
 */
package app.database;

import android.database.Cursor;

import com.jaltenor.models.VideoData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteVideoDaoImpl implements FavoriteVideoDao {
  // Shared by both adapters and both query callables; every read and write in this class goes
  // through this one database.
  public final RoomDatabase database;

  // Builds and binds the INSERT OR REPLACE statement; insert() calls it inside its own
  // transaction.
  public final EntityInsertionAdapter<VideoData> insertionAdapter;

  // Only its SQL is used: delete() acquires the compiled DELETE from it, binds the id by hand and
  // releases it again.
  public final EntityDeletionOrUpdateAdapter<VideoData> deletionAdapter;

  public FavoriteVideoDaoImpl(RoomDatabase database) {
    this.database = database;
    // The adapter compiles the SQL returned by createQuery and calls bind for the entity before
    // executing it.
    this.insertionAdapter = new EntityInsertionAdapter<VideoData>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert also act as an update when the row conflicts on a key. The
        // column order here must match bind indexes 1 to 6 in bind().
        return "INSERT OR REPLACE INTO `FavoriteVideo` (`id`,`thumbnail`,`video`,`videoName`,`videoDownLoadPath`,`videoDownloadedPath`) VALUES (?,?,?,?,?,?)";
      }

      // Binds the six VideoData fields in the column order of the INSERT, one placeholder each; a
      // null field is stored as SQL NULL rather than skipped, so every placeholder is set on every
      // insert.
      @Override
      public void bind(SupportSQLiteStatement stmt, VideoData value) {
        // Example: a VideoData whose id is null binds NULL at index 1, while an id of "abc" binds
        // the text "abc".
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
    // Matches rows by id alone, so the other fields of the VideoData passed to delete() play no
    // part.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<VideoData>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FavoriteVideo` WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insert(final VideoData videoData) {
    // The write runs in a transaction, marked successful only if the adapter call returns
    // normally; endTransaction() runs in finally either way.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If this throws, the exception leaves the method after endTransaction and nothing written
      // here is kept.
      insertionAdapter.insert(videoData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final VideoData videoData) {
    // Same transaction pattern as insert: success is set only after the delete and the statement
    // release have both completed.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // bind the id and run the delete, then hand the statement back to the adapter
      SupportSQLiteStatement _stmt = deletionAdapter.acquire();
      try {
        // A null id binds NULL, and because id = NULL is never true in SQL, no row is deleted in
        // that case.
        if (videoData.getId() == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, videoData.getId());
        }
        // The count of affected rows is ignored, so deleting a VideoData that is not stored
        // completes without error.
        _stmt.executeUpdateDelete();
      } catch (Throwable e) {
        deletionAdapter.release(_stmt);
        // The exception is rethrown after release, skipping setTransactionSuccessful, so
        // endTransaction rolls the transaction back.
        throw e;
      }
      // On success the statement goes back to the adapter as well.
      deletionAdapter.release(_stmt);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<List<VideoData>> getAll() {
    // One statement per getAll call, shared by every run of call(). It is only passed to release() in
    // finalize, when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from FavoriteVideo", 0);
    // The query runs on each subscription rather than here; RxRoom.createSingle wraps the callable
    // so its return value becomes the Single's success and any thrown exception becomes its error.
    return RxRoom.createSingle(new Callable<List<VideoData>>() {
      @Override
      public List<VideoData> call() throws Exception {
        // Runs the prepared SELECT and returns a cursor that the finally block below must close.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the loop does not depend on
          // the table's column order; a missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfVideoDownLoadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDownLoadPath");
          final int _cursorIndexOfVideoDownloadedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDownloadedPath");
          // Sized from the row count, so an empty table gives an empty list rather than an error.
          final List<VideoData> _result = new ArrayList<VideoData>(_cursor.getCount());
          // Builds one fresh VideoData per row; each column is checked with isNull first, then
          // read as a string or left null.
          while(_cursor.moveToNext()) {
            final VideoData _item;
            _item = new VideoData();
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
          // Closed on normal return and on exceptions, including a failed column lookup.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<VideoData> findById(final String id) {
    // Unlike getAll, the id is bound here, once, when findById is called; every subscription to
    // the returned Single queries that same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from FavoriteVideo WHERE id=?", 1);
    int _argIndex = 1;
    // A null id binds NULL, which id=? never matches, so the Single then fails with
    // EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<VideoData>() {
      @Override
      public VideoData call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
          final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
          final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "videoName");
          final int _cursorIndexOfVideoDownLoadPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDownLoadPath");
          final int _cursorIndexOfVideoDownloadedPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDownloadedPath");
          final VideoData _result;
          // Only the first row is read; any further matching rows are ignored.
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
            // With no rows, this null is turned into an exception just below, so it never reaches
            // the subscriber.
            _result = null;
          }
          // No match throws EmptyResultSetException with a message built from the query's SQL, so
          // callers never receive null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closed whether a row was mapped, none was found, or a lookup threw.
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
