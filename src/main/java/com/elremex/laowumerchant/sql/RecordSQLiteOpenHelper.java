/*
 * Defines the local SQLite database search_record at version 1 and creates its one records table
 * the first time the database is opened.
 */
package com.elremex.laowumerchant.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RecordSQLiteOpenHelper extends SQLiteOpenHelper {

    private Context context;

    private static final int DB_VERSION = 1;

    private static final String DB_RECORD = "search_record";

    public RecordSQLiteOpenHelper(Context context) {
        super(context, DB_RECORD, null, DB_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate only when the database file does not exist yet; each row
        // gets an auto-increment id, a keyword, id and name text pairs for work, country and
        // province, and an integer pay range.
        String sql = "CREATE TABLE IF NOT EXISTS records (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                " keyWord TEXT," +
                "workId TEXT," +
                "work TEXT,"+
                "countryId TEXT,"+
                "country TEXT,"+
                "provinceId TEXT,"+
                "province TEXT,"+
                "payStart INTEGER,"+
                "payEnd INTEGER);";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {

    }

}
