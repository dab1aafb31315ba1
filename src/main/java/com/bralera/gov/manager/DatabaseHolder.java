package com.bralera.gov.manager;

import android.app.Application;

import androidx.room.i_2;

import com.bralera.gov.feature.mine.model.UserDao;

import d.h0.d.j_2;

public final class DatabaseHolder {
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();

    private static GovDatabase database;

    private DatabaseHolder() {
    }

    public void init(Application app) {
        j_2.b(app, "app");

        androidx.room.j_2.a_2 builder = i_2.a(app, GovDatabase.class, "gov-db");
        builder.a();
        androidx.room.j_2 roomDatabase = builder.b();
        j_2.a(roomDatabase, "Room.databaseBuilder(app\u2026\u7a0b\u4e0a\u8fd0\u884c\n            .build()");
        database = (GovDatabase) roomDatabase;
    }

    public final UserDao getUserDao() {
        GovDatabase db = database;
        if (db == null) {
            j_2.c("mDatabase");
            throw null;
        }
        return db.userDao();
    }
}
