/*
 * Stores search keywords per user in one SQLite table, records, inside records.db. The constructor
 * only prepares the helper. The database opens on first use by any of the three methods, and
 * onCreate builds the table at that point. Rows are ordered by the autoincrement _id, so the
 * newest insert reads first.
 */
package com.book.weaponRead.greendao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history kept on the device in SQLite. Each list is named by username (e.g.
 * "searchList"); a repeated keyword moves to the top instead of being stored twice.
 */
public class RecordsDao {
    private final SQLiteOpenHelper helper;
    private final String username;

    public RecordsDao(Context context, String username) {
        this.username = username;
        // The application context keeps the helper from holding on to an activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE records (_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, keyword TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void addRecords(String keyword) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Deleting before inserting gives a repeated keyword a new, highest _id. For example, ids
        // 1:a and 2:b, then adding a, leaves 2:b and 3:a, which reads back as a, b.
        db.execSQL("DELETE FROM records WHERE username = ? AND keyword = ?", new Object[]{username, keyword});
        db.execSQL("INSERT INTO records (username, keyword) VALUES (?, ?)", new Object[]{username, keyword});
    }

    /**
     * The latest number keywords, newest first.
     */
    public List<String> getRecordsByNumber(int number) {
        List<String> list = new ArrayList<>();
        // number is passed as the LIMIT bound: 0 returns an empty list, and in SQLite a negative
        // LIMIT returns all rows.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT keyword FROM records WHERE username = ? ORDER BY _id DESC LIMIT ?",
                new String[]{username, String.valueOf(number)});
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return list;
    }

    public void deleteUsernameAllRecords() {
        helper.getWritableDatabase().execSQL("DELETE FROM records WHERE username = ?", new Object[]{username});
    }
}
