package com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb;

import j2.r_2;
import j2.t_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n2.g_2;
import n2.h_2;

import dao.ReminderDao;
import dao.ReminderDaoImpl;

public final class ReminderDatabase_Impl extends ReminderDatabase {
  public volatile ReminderDao _reminderDao;

  @Override
  public h_2 i(final j2.g_2 config) {
    final t_2 _openCallback = new t_2(config, new t_2.b_2(1) {
      @Override
      public void a(final g_2 db) {
        // AUTOINCREMENT keeps ids of deleted reminders from being handed out again.
        db.D("CREATE TABLE IF NOT EXISTS `ReminderData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Content` TEXT NOT NULL, `reminderDate` TEXT NOT NULL, `reminderTime` TEXT NOT NULL, `timeMillies` INTEGER NOT NULL)");
        db.D("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must stay equal to the first hash string passed to t_2 below; change both
        // together whenever the schema changes.
        db.D("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7640a024eb8d426fd25163e393d7ad0c')");
      }

      @Override
      public void b(final g_2 db) {
        // Every stored reminder is lost here. Callbacks in h run afterwards in list order, and
        // none run when h is null.
        db.D("DROP TABLE IF EXISTS `ReminderData`");
        if (ReminderDatabase_Impl.this.h != null) {
          final int _size = ReminderDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((r_2.b_2) ReminderDatabase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(final g_2 db) {
        if (ReminderDatabase_Impl.this.h != null) {
          final int _size = ReminderDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((r_2.b_2) ReminderDatabase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(final g_2 db) {
        // a is set before x and the callbacks run, so they see this connection.
        ReminderDatabase_Impl.this.a = db;
        ReminderDatabase_Impl.this.x(db);
        if (ReminderDatabase_Impl.this.h != null) {
          final int _size = ReminderDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((r_2.b_2) ReminderDatabase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(final g_2 db) {
      }

      @Override
      public void f(final g_2 db) {
        l2.b_2.a(db);
      }

      // Compares the expected ReminderData table layout with the one found in the database.
      @Override
      public t_2.c_2 g(final g_2 db) {
        final HashMap<String, l2.e_2.a_2> _columnsReminderData = new HashMap<String, l2.e_2.a_2>(5);
        // id is the only column with 1 in the fourth argument, which matches its PRIMARY KEY in
        // the CREATE statement. The others use 0.
        _columnsReminderData.put("id", new l2.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsReminderData.put("Content", new l2.e_2.a_2("Content", "TEXT", true, 0, null, 1));
        _columnsReminderData.put("reminderDate", new l2.e_2.a_2("reminderDate", "TEXT", true, 0, null, 1));
        _columnsReminderData.put("reminderTime", new l2.e_2.a_2("reminderTime", "TEXT", true, 0, null, 1));
        _columnsReminderData.put("timeMillies", new l2.e_2.a_2("timeMillies", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysReminderData = new HashSet(0);
        final HashSet _indicesReminderData = new HashSet(0);
        final l2.e_2 _infoReminderData = new l2.e_2("ReminderData", _columnsReminderData, _foreignKeysReminderData, _indicesReminderData);
        final l2.e_2 _existingReminderData = l2.e_2.a(db, "ReminderData");
        // A mismatch returns false with both layouts in the message. The expected columns must
        // stay in step with the CREATE statement above.
        if (!_infoReminderData.equals(_existingReminderData)) {
          return new t_2.c_2(false, "ReminderData(com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb.ReminderData).\n"
                  + " Expected:\n" + _infoReminderData + "\n"
                  + " Found:\n" + _existingReminderData);
        }
        return new t_2.c_2(true, null);
      }
    }, "7640a024eb8d426fd25163e393d7ad0c", "c0b60ef9c3260a6551335d5084a60cb8");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
        .c(config.b)
        .b(_openCallback)
        .a();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public androidx.room.InvalidationTracker h() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ReminderData is tracked, with no shadow tables or views.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "ReminderData");
  }

  @Override
  public List k(final Map autoMigrationSpecs) {
    // No automatic migrations, so the list is always empty.
    return Arrays.asList(new k2.a_2[0]);
  }

  @Override
  public Set q() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> r() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReminderDao.class, ReminderDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ReminderDao getReminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads passing the first check still create
        // only one DAO. The field is volatile, so the unlocked read sees a fully built instance.
        if(_reminderDao == null) {
          _reminderDao = new ReminderDaoImpl(this);
        }
        return _reminderDao;
      }
    }
  }
}
