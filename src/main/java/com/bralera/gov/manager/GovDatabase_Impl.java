package com.bralera.gov.manager;

import androidx.room.g_2;
import androidx.room.l_2;

import com.bralera.gov.feature.mine.model.UserDao;
import com.bralera.gov.feature.mine.model.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GovDatabase_Impl extends GovDatabase {
    private volatile UserDao _userDao;

    @Override
    protected a.m.a.c_2 a(androidx.room.a_2 config) {
        final l_2 _openCallback = new l_2(config, new l_2.a_2(1) {
            @Override
            public void a(a.m.a.b_2 _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`mobile` TEXT NOT NULL, `name` TEXT, `pwd` TEXT, `dept` TEXT, `breadcrumb` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`mobile`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3672554880ecb1bf6c9683bf0cfa82cb')");
            }

            @Override
            public void b(a.m.a.b_2 _db) {
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                if (GovDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = GovDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        GovDatabase_Impl.this.g.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void c(a.m.a.b_2 _db) {
                if (GovDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = GovDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        GovDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(a.m.a.b_2 _db) {
                GovDatabase_Impl.this.a_5 = _db;
                GovDatabase_Impl.this.a(_db);
                if (GovDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = GovDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        GovDatabase_Impl.this.g.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(a.m.a.b_2 _db) {
            }

            @Override
            public void f(a.m.a.b_2 _db) {
                androidx.room.s.c_2.a(_db);
            }

            @Override
            protected l_2.b_2 g(a.m.a.b_2 _db) {
                final HashMap<String, androidx.room.s.e_2.a_2> _columnsUser = new HashMap<String, androidx.room.s.e_2.a_2>(6);
                _columnsUser.put("mobile", new androidx.room.s.e_2.a_2("mobile", "TEXT", true, 1, null, 1));
                _columnsUser.put("name", new androidx.room.s.e_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("pwd", new androidx.room.s.e_2.a_2("pwd", "TEXT", false, 0, null, 1));
                _columnsUser.put("dept", new androidx.room.s.e_2.a_2("dept", "TEXT", false, 0, null, 1));
                _columnsUser.put("breadcrumb", new androidx.room.s.e_2.a_2("breadcrumb", "TEXT", false, 0, null, 1));
                _columnsUser.put("timestamp", new androidx.room.s.e_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.s.e_2.b_2> _foreignKeysUser = new HashSet<androidx.room.s.e_2.b_2>(0);
                final HashSet<androidx.room.s.e_2.d_2> _indicesUser = new HashSet<androidx.room.s.e_2.d_2>(0);
                final androidx.room.s.e_2 _infoUser = new androidx.room.s.e_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
                final androidx.room.s.e_2 _existingUser = androidx.room.s.e_2.a(_db, "user");
                if (!_infoUser.equals(_existingUser)) {
                    return new l_2.b_2(false, "user(com.bralera.gov.feature.mine.model.UserEntity).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                return new l_2.b_2(true, null);
            }
        }, "3672554880ecb1bf6c9683bf0cfa82cb", "23a2000b27d8fb0736cea9331ca8fc74");
        final a.m.a.c_2.b_2.a_2 _sqliteConfigBuilder = a.m.a.c_2.b_2.a(config.b);
        _sqliteConfigBuilder.a(config.c);
        _sqliteConfigBuilder.a(_openCallback);
        final a.m.a.c_2 _helper = config.a.a(_sqliteConfigBuilder.a());
        return _helper;
    }

    @Override
    protected g_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g_2(this, _shadowTablesMap, _viewTables, "user");
    }

    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized (this) {
                if (_userDao == null) {
                    _userDao = new UserDao_Impl(this);
                }
                return _userDao;
            }
        }
    }
}
