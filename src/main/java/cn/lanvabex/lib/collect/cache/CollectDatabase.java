/*
 * Stores pending events in the collect_info table of collect.db, reached through one process-wide
 * helper. insertList writes a batch atomically. getListByTime reads rows in insertion order, and
 * deleteListByTime removes the same range. Pass both calls the same bound so that the rows deleted
 * are the rows read.
 */
package cn.lanvabex.lib.collect.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.lanvabex.lib.collect.db.CollectInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Events waiting for upload. getListByTime and deleteListByTime share one bound: rows up to and
 * including the given time.
 */
public class CollectDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "collect_info";
    /**
     * Volatile so the double-checked lock in getDatabase never hands out a half-built instance.
     */
    private static volatile CollectDatabase instance;

    private CollectDatabase(Context context) {
        super(context, "collect.db", null, 1);
    }

    public static CollectDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (CollectDatabase.class) {
                if (instance == null) {
                    // The application context is kept, so the singleton never holds an Activity.
                    instance = new CollectDatabase(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // time holds epoch milliseconds from CommonUtils.getCurrentTime, and the autoincrement id
        // gives insertion order.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, event_code TEXT, params TEXT, extras TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts all rows in one transaction; false if any insert fails, and then none is kept.
     */
    public boolean insertList(List<CollectInfo> list) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (CollectInfo info : list) {
                ContentValues values = new ContentValues();
                values.put("event_code", info.eventCode);
                values.put("params", info.params);
                values.put("extras", info.extras);
                values.put("time", info.time);
                if (db.insert(TABLE, null, values) == -1) {
                    // Returning here skips setTransactionSuccessful, so the endTransaction in
                    // finally rolls back every earlier insert of the batch.
                    return false;
                }
            }
            db.setTransactionSuccessful();
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public List<CollectInfo> getListByTime(long time) {
        List<CollectInfo> list = new ArrayList<>();
        // The try-with-resources closes the cursor. Sorting by id returns rows in the order they
        // were inserted. The bound is inclusive, so a row stamped exactly at time is included.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, "time <= ?",
                new String[]{String.valueOf(time)}, null, null, "id")) {
            while (cursor.moveToNext()) {
                CollectInfo info = new CollectInfo();
                info.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                info.eventCode = cursor.getString(cursor.getColumnIndexOrThrow("event_code"));
                info.params = cursor.getString(cursor.getColumnIndexOrThrow("params"));
                info.extras = cursor.getString(cursor.getColumnIndexOrThrow("extras"));
                info.time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Returns the number of rows removed, which is 0 when none match.
     */
    public int deleteListByTime(long time) {
        return getWritableDatabase().delete(TABLE, "time <= ?", new String[]{String.valueOf(time)});
    }
}
