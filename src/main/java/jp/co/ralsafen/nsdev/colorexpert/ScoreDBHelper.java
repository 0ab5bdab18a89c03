/*
 * Owns the SQLite file of time-attack results and the two operations on it. onCreate builds the
 * single table the first time the file is opened. addScore inserts one row and returns its id.
 * getScores returns one colour type's rows as _id, name, time, ordered by time with equal times in
 * insertion order.
 */
package jp.co.ralsafen.nsdev.colorexpert;

import android.content.Context;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Time-attack ranking: one row a saved time (row id, colour type, player name, time in ms).
 */
public class ScoreDBHelper extends SQLiteOpenHelper {
	static final String DB_NAME = "score.db";
	static final int DB_VERSION = 1;
	static final String TABLE = "score";

	public ScoreDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " colortype INTEGER NOT NULL, name TEXT, time INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// 1件追加し、その行 ID を返す
	public long addScore(SQLiteDatabase db, int iColorType, String name, long time) {
		ContentValues values = new ContentValues();
		values.put("colortype", iColorType);
		values.put("name", name);
		values.put("time", time);
		// SQLiteDatabase.insert returns -1 on failure instead of throwing, so callers get -1 as
		// the id.
		return db.insert(TABLE, null, values);
	}

	// 色タイプのスコアを速い順に取得 (_id, name, time)
	public Cursor getScores(SQLiteDatabase db, int iColorType) {
		// The colour type is bound as a string; the column's INTEGER affinity converts it, so it
		// still matches the stored integers.
		return db.query(TABLE, new String[] { "_id", "name", "time" }, "colortype=?",
				new String[] { String.valueOf(iColorType) }, null, null, "time ASC, _id ASC");
	}
}
