/*
 * Builds the Room database for a single servers_info table at schema version 1. createOpenHelper
 * wraps a RoomOpenHelper delegate that creates, drops, validates and opens that schema, and hands
 * it to the configured SQLite helper factory. When a connection opens, the delegate stores it in
 * mDatabase and starts the invalidation tracker, which watches servers_info for changes. The DAO
 * is built lazily on its first request and reused after that, and clearAllTables empties the
 * table, then checkpoints and vacuums the file.
 */
package com.app.visvpn.digitad.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ServersDao;
import dao.ServersDaoImpl;

public final class ServersRoomDatabase_Impl extends ServersRoomDatabase {
  /**
   * Written once under the lock in serversDao and read without the lock; volatile makes a fully
   * built instance visible to other threads on the unlocked fast path.
   */
  private volatile ServersDao _serversDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version; the two hash strings passed after the delegate are what
    // RoomOpenHelper compares with the value stored in room_master_table to decide whether the
    // file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // SQLite assigns id values, and AUTOINCREMENT stops it from reusing the ids of deleted
        // rows; every other column is NOT NULL, so inserting a null into any of them fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `servers_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `country_code` TEXT NOT NULL, `total_locations` TEXT NOT NULL, `locations_list` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity row always uses id 42, and INSERT OR REPLACE keeps exactly one such row
        // even if table creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6116b7af5e665d8515674a99640c066')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `servers_info`");
        // Listeners are told that data was discarded only after the table is gone; when the
        // callback list is null, notification is skipped.
        if (ServersRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ServersRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ServersRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (ServersRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ServersRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ServersRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and the tracker initialised before any user callback runs, so
        // queries issued from onOpen go through a ready database.
        ServersRoomDatabase_Impl.this.mDatabase = db;
        ServersRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ServersRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ServersRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ServersRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Clears Room's full-text sync triggers before a migration changes the schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsServersInfo = new HashMap<String, TableInfo.Column>(5);
        // The fourth argument is the column's position in the primary key: 1 for id and 0 for the
        // columns outside it; true marks each column NOT NULL, matching the CREATE statement.
        _columnsServersInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServersInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServersInfo.put("country_code", new TableInfo.Column("country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServersInfo.put("total_locations", new TableInfo.Column("total_locations", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServersInfo.put("locations_list", new TableInfo.Column("locations_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServersInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServersInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServersInfo = new TableInfo("servers_info", _columnsServersInfo, _foreignKeysServersInfo, _indicesServersInfo);
        // Reads the schema that is on disk; any difference in columns, foreign keys or indices
        // makes equals fail.
        final TableInfo _existingServersInfo = TableInfo.read(db, "servers_info");
        if (! _infoServersInfo.equals(_existingServersInfo)) {
          // The message names the table and its entity and prints both schemas, so the Room
          // exception that follows shows exactly what differs.
          return new RoomOpenHelper.ValidationResult(false, "servers_info(com.app.visvpn.digitad.database.Servers).\n"
                  + " Expected:\n" + _infoServersInfo + "\n"
                  + " Found:\n" + _existingServersInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f6116b7af5e665d8515674a99640c066", "c0fb99017f699f77291ca032d431b13b");
    // Opens the database under the configured name through whatever helper factory the
    // configuration supplies, with the callback above plugged into it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only servers_info is tracked; there are no shadow tables or views, so both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "servers_info");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, the checkpoint and VACUUM all
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `servers_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs only after the transaction has ended, so the deletions are committed before the log
      // is checkpointed into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ServersDao.class, ServersDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>(0);
    return _autoMigrations;
  }

  @Override
  public ServersDao serversDao() {
    // Once the DAO exists it is returned without locking; the second null check inside the lock
    // stops two threads that both saw null from building two instances.
    if (_serversDao != null) {
      return _serversDao;
    } else {
      synchronized(this) {
        if(_serversDao == null) {
          _serversDao = new ServersDaoImpl(this);
        }
        return _serversDao;
      }
    }
  }
}
