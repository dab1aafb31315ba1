/*
 * Room database with the single user table of AccountEntry rows, reached through userDao.
 */
package com.bralera.gov.manager;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bralera.gov.feature.mine.model.AccountEntry;
import com.bralera.gov.feature.mine.model.UserDao;

/**
 * 本地数据库 (Room); GovDatabase_Impl is its generated implementation.
 */
@Database(entities = {AccountEntry.class}, version = 1)
public abstract class GovDatabase extends RoomDatabase {
    public abstract UserDao userDao();

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // The delete runs inside one transaction, so the table is either emptied entirely or, on a
        // failure, left as it was.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `user`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
