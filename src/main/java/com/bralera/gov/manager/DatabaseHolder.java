/*
 * Keeps the app's single GovDatabase. init builds it with Room under the file name "gov-db" and
 * getUserDao returns its DAO, so init has to run before any getUserDao call.
 */
package com.bralera.gov.manager;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bralera.gov.feature.mine.model.UserDao;

import kotlin.jvm.internal.Intrinsics;

public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();

    private static GovDatabase database;

    private DatabaseHolder() {
    }

    public void init(Application app) {
        Intrinsics.checkParameterIsNotNull(app, "app");

        RoomDatabase.Builder<GovDatabase> builder = Room.databaseBuilder(app, GovDatabase.class, "gov-db");
        builder.allowMainThreadQueries();
        GovDatabase govDatabase = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(govDatabase, "Room.databaseBuilder(app\u2026\u7a0b\u4e0a\u8fd0\u884c\n            .build()");
        database = govDatabase;
    }

    public final UserDao getUserDao() {
        GovDatabase db = database;
        // Before init the field is null, and this throws an uninitialized-property exception
        // naming mDatabase; the throw null after it is never reached.
        if (db == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDatabase");
            throw null;
        }
        return db.userDao();
    }
}
