/*
 * Implements ReminderDao on a RoomDatabase. insert binds a ReminderData to a prepared INSERT
 * inside a transaction. getAll runs the ordered SELECT and turns each cursor row back into a
 * ReminderData. Both methods run synchronously on the caller's thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.video.downloader.vitmate.allvideodownloader.video.player.callend.reminderDb.ReminderData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** ReminderDao over the ReminderData table, in the form Room's compiler gives a DAO. */
public final class ReminderDaoImpl implements ReminderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReminderData> __insertionAdapterOfReminderData;

  public ReminderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminderData = new EntityInsertionAdapter<ReminderData>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid to a new
        // reminder. OR ABORT makes an insert with an existing id fail instead of replacing that
        // row.
        return "INSERT OR ABORT INTO `ReminderData` (`id`,`Content`,`reminderDate`,`reminderTime`,`timeMillies`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ReminderData value) {
        // The bind indexes 1 to 5 follow the column order of the placeholders in createQuery.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getContent());
        stmt.bindString(3, value.getReminderDate());
        stmt.bindString(4, value.getReminderTime());
        stmt.bindLong(5, value.getTimeMillies());
      }
    };
  }

  @Override
  public void insert(ReminderData reminder) {
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if it returns without throwing. endTransaction without
    // setTransactionSuccessful rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReminderData.insert(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReminderData> getAll() {
    // The 0 is the number of bound arguments, since this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ReminderData ORDER BY timeMillies", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once by name. A column missing from the table throws
      // IllegalArgumentException before any row is read.
      final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _content = CursorUtil.getColumnIndexOrThrow(_cursor, "Content");
      final int _date = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderDate");
      final int _time = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTime");
      final int _millis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeMillies");
      final List<ReminderData> _result = new ArrayList<ReminderData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The arguments must match ReminderData's constructor order: id, content, date, time,
        // millis.
        _result.add(new ReminderData(_cursor.getInt(_id), _cursor.getString(_content),
            _cursor.getString(_date), _cursor.getString(_time), _cursor.getLong(_millis)));
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed because every column is a number or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
