// Stand-in for the B4A runtime's SQL library, on Android's SQLite. Values are bound as parameters.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
	/** Opens the database file; with create false the file must exist. */
	public void Initialize(String dir, String fileName, boolean create) {
		int flags = SQLiteDatabase.OPEN_READWRITE | (create ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
		setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags));
	}

	public void ExecNonQuery(String sql) {
		getObject().execSQL(sql);
	}

	public void ExecNonQuery2(String sql, List args) {
		getObject().execSQL(sql, args.getObject().toArray());
	}

	public Cursor ExecQuery(String sql) {
		return getObject().rawQuery(sql, null);
	}

	public Cursor ExecQuery2(String sql, String[] args) {
		return getObject().rawQuery(sql, args);
	}

	/** Closes the database; an object never opened has nothing to close. */
	public void Close() {
		if (getObject() != null) getObject().close();
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}

		public void setPosition(int row) {
			getObject().moveToPosition(row);
		}

		public String GetString(String column) {
			return getObject().getString(getObject().getColumnIndexOrThrow(column));
		}

		public int GetInt(String column) {
			return getObject().getInt(getObject().getColumnIndexOrThrow(column));
		}

		public void Close() {
			getObject().close();
		}
	}
}
