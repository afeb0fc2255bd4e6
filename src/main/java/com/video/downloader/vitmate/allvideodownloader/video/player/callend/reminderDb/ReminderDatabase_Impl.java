/*
 * Keeps reminders in a single SQLite table, ReminderData, through Room. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and checks that table, and passes lifecycle events
 * on to the registered callbacks. The configured factory then wraps that delegate in the platform
 * open helper. The invalidation tracker watches ReminderData so Room observers see changes. The
 * DAO is built lazily, once per database instance, and clearAllTables empties the table, then
 * checkpoints and compacts the file.
 */
package com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ReminderDao;
import dao.ReminderDaoImpl;

public final class ReminderDatabase_Impl extends ReminderDatabase {
  /**
   * Volatile so the double-checked lock in getReminderDao hands other threads a fully built DAO;
   * it stays null until the first call.
   */
  public volatile ReminderDao _reminderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 is the schema version; the two strings after the delegate are the identity hash,
    // checked against room_master_table, and the legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; the columns and NOT NULL
        // flags here must match what onValidateSchema expects, or opening fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReminderData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Content` TEXT NOT NULL, `reminderDate` TEXT NOT NULL, `reminderTime` TEXT NOT NULL, `timeMillies` INTEGER NOT NULL)");
        // A single-row table holding the schema identity hash, read on open to detect a database
        // written with another schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first hash string passed to RoomOpenHelper below; change both
        // together whenever the schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7640a024eb8d426fd25163e393d7ad0c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Every stored reminder is lost here. Callbacks in mCallbacks run afterwards in list
        // order, and none run when it is null.
        db.execSQL("DROP TABLE IF EXISTS `ReminderData`");
        if (ReminderDatabase_Impl.this.mCallbacks != null) {
          final int _size = ReminderDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ReminderDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (ReminderDatabase_Impl.this.mCallbacks != null) {
          final int _size = ReminderDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ReminderDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker and the callbacks run, so they see this connection.
        ReminderDatabase_Impl.this.mDatabase = db;
        ReminderDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ReminderDatabase_Impl.this.mCallbacks != null) {
          final int _size = ReminderDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ReminderDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration so FTS sync triggers do not fire while tables are being
        // changed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the expected ReminderData table layout with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsReminderData = new HashMap<String, TableInfo.Column>(5);
        // The third argument marks NOT NULL and the fourth is the position in the primary key, 1
        // for id and 0 for every other column.
        _columnsReminderData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReminderData.put("Content", new TableInfo.Column("Content", "TEXT", true, 0, null, 1));
        _columnsReminderData.put("reminderDate", new TableInfo.Column("reminderDate", "TEXT", true, 0, null, 1));
        _columnsReminderData.put("reminderTime", new TableInfo.Column("reminderTime", "TEXT", true, 0, null, 1));
        _columnsReminderData.put("timeMillies", new TableInfo.Column("timeMillies", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysReminderData = new HashSet(0);
        final HashSet _indicesReminderData = new HashSet(0);
        final TableInfo _infoReminderData = new TableInfo("ReminderData", _columnsReminderData, _foreignKeysReminderData, _indicesReminderData);
        final TableInfo _existingReminderData = TableInfo.read(db, "ReminderData");
        // TableInfo equality compares columns, foreign keys and indices, so an extra or retyped
        // column in the stored table also fails.
        if (!_infoReminderData.equals(_existingReminderData)) {
          return new RoomOpenHelper.ValidationResult(false, "ReminderData(com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb.ReminderData).\n"
                  + " Expected:\n" + _infoReminderData + "\n"
                  + " Found:\n" + _existingReminderData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7640a024eb8d426fd25163e393d7ad0c", "c0b60ef9c3260a6551335d5084a60cb8");
    // A null config.name gives an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming block, so a call from the main thread is rejected here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ReminderData`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, moving write-ahead log pages into the main
      // file before VACUUM shrinks it; VACUUM is skipped while an outer transaction is still open,
      // since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views exist, so both maps are empty and only ReminderData is tracked.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReminderData");
  }

  @Override
  public List<Migration> getAutoMigrations(final Map autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty and schema changes need manual
    // Migration objects.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter class the DAO reports here was supplied when building the
    // database.
    _typeConvertersMap.put(ReminderDao.class, ReminderDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ReminderDao getReminderDao() {
    // Fast path without locking once the DAO exists.
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two racing threads still create only one
        // ReminderDaoImpl.
        if(_reminderDao == null) {
          _reminderDao = new ReminderDaoImpl(this);
        }
        return _reminderDao;
      }
    }
  }
}
