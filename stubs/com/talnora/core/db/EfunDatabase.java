// Stand-in for the platform's core library (com.talnora.core), which no registry serves:
// simple key/value records kept in an SQLite database of the given name.
package com.talnora.core.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EfunDatabase extends SQLiteOpenHelper {
	private static final String TABLE = "simple";

	private EfunDatabase(Context context, String dbName) {
		super(context, dbName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public static void saveSimpleInfo(Context context, String dbName, String key, String value) {
		EfunDatabase helper = new EfunDatabase(context, dbName);
		try {
			ContentValues values = new ContentValues();
			values.put("key", key);
			values.put("value", value);
			helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		} finally {
			helper.close();
		}
	}

	/** The value saved under key, or null. */
	public static String getSimpleString(Context context, String dbName, String key) {
		EfunDatabase helper = new EfunDatabase(context, dbName);
		try {
			Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[] { "value" }, "key = ?",
					new String[] { key }, null, null, null);
			try {
				return cursor.moveToFirst() ? cursor.getString(0) : null;
			} finally {
				cursor.close();
			}
		} finally {
			helper.close();
		}
	}
}
