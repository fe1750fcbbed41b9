/*
 * Implements the servers cache queries on Room. insert and deleteAll run as suspending writes
 * inside a transaction, and count reads one row. getAll returns a Flow that re-runs its SELECT
 * whenever servers_info changes. All of them go through the same RoomDatabase, which also tracks
 * those table changes.
 */
package dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.visvpn.digitad.database.Servers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * ServersDao on the `servers_info` table of ServersRoomDatabase_Impl. An id of 0 is bound as
 * NULL, so SQLite gives each inserted row a new id.
 */
public final class ServersDaoImpl implements ServersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Servers> __insertionAdapterOfServers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ServersDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles the INSERT once and reuses it, binding each row through bind.
    this.__insertionAdapterOfServers = new EntityInsertionAdapter<Servers>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a clashing explicit id fail the statement with an exception, for example
        // when two rows are inserted with id 7.
        return "INSERT OR ABORT INTO `servers_info` (`id`,`name`,`country_code`,`total_locations`,`locations_list`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Servers value) {
        // Bind indexes follow the column list in createQuery: 1 is id and 5 is locations_list.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getCountryCode());
        stmt.bindString(4, value.getTotalLocations());
        stmt.bindString(5, value.getLocations());
      }
    };
    // One compiled DELETE is shared across calls, so each acquire must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM servers_info";
      }
    };
  }

  @Override
  public Object insert(final Servers server, final Continuation<? super Unit> continuation) {
    // The true flag runs the Callable on Room's transaction executor, off the calling coroutine's
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfServers.insert(server);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // insert back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released in finally so the shared statement is returned even when the delete fails.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Servers>> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM servers_info", 0);
    // The table array tells Room's invalidation tracker what to watch. Each insert or deleteAll
    // runs call() again and emits a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"servers_info"}, new Callable<List<Servers>>() {
      @Override
      public List<Servers> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order of SELECT * does not matter, but a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "country_code");
          final int _cursorIndexOfTotalLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "total_locations");
          final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations_list");
          // An empty table yields an empty list, never null.
          final List<Servers> _result = new ArrayList<Servers>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(new Servers(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                _cursor.getString(_cursorIndexOfCountryCode), _cursor.getString(_cursorIndexOfTotalLocations),
                _cursor.getString(_cursorIndexOfLocations)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Flow's Callable is finalized, because call() reuses the statement
        // for every re-query.
        _statement.release();
      }
    });
  }

  @Override
  public Object count(final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM servers_info", 0);
    // The cancellation signal lets cancelling the calling coroutine abort the query.
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) returns one row even on an empty table, giving 0; the fallback 0 covers a
          // cursor with no rows.
          final Integer _result = _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object populate(final Continuation<? super Unit> continuation) {
    // Runs the interface's default body, which does nothing.
    return ServersDao.DefaultImpls.populate(this, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column is an int or a String, so no type converters are listed.
    return Collections.emptyList();
  }
}
