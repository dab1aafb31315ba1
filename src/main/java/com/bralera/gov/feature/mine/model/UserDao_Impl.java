package com.bralera.gov.feature.mine.model;

import a.m.a.f_2;

import android.database.Cursor;

import androidx.room.j_2;
import androidx.room.m;

import java.util.ArrayList;
import java.util.List;

public final class UserDao_Impl implements UserDao {
    private final j_2 database;

    private final androidx.room.c_2<AccountEntry> insertionAdapter;

    private final androidx.room.b_2<AccountEntry> updateAdapter;

    public UserDao_Impl(j_2 database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.c_2<AccountEntry>(database) {
            @Override
            public String c() {
                return "INSERT OR IGNORE INTO `user` (`mobile`,`name`,`pwd`,`dept`,`breadcrumb`,`timestamp`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void a(f_2 stmt, AccountEntry value) {
                if (value.getMobile() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMobile());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getPwd() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPwd());
                }
                if (value.getDept() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDept());
                }
                if (value.getBreadcrumb() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBreadcrumb());
                }
                stmt.bindLong(6, value.getTimestamp());
            }
        };
        // Deletion adapter is created but never stored
        new androidx.room.b_2<AccountEntry>(database) {
            @Override
            public String c() {
                return "DELETE FROM `user` WHERE `mobile` = ?";
            }

            @Override
            public void a(f_2 stmt, AccountEntry value) {
                if (value.getMobile() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMobile());
                }
            }
        };
        this.updateAdapter = new androidx.room.b_2<AccountEntry>(database) {
            @Override
            public String c() {
                return "UPDATE OR REPLACE `user` SET `mobile` = ?,`name` = ?,`pwd` = ?,`dept` = ?,`breadcrumb` = ?,`timestamp` = ? WHERE `mobile` = ?";
            }

            @Override
            public void a(f_2 stmt, AccountEntry value) {
                if (value.getMobile() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMobile());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getPwd() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPwd());
                }
                if (value.getDept() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDept());
                }
                if (value.getBreadcrumb() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBreadcrumb());
                }
                stmt.bindLong(6, value.getTimestamp());
                if (value.getMobile() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMobile());
                }
            }
        };
    }

    @Override
    public void insert(AccountEntry User) {
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.a(User);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    @Override
    public void update(AccountEntry User) {
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.a(User);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    @Override
    public AccountEntry findByMobile(String mobile) {
        final String _sql = "SELECT * FROM user WHERE mobile=?";
        final m _statement = m.b(_sql, 1);
        int _argIndex = 1;
        if (mobile == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mobile);
        }
        this.database.b();
        final Cursor _cursor = androidx.room.s.c_2.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfMobile = androidx.room.s.b_2.a(_cursor, "mobile");
            final int _cursorIndexOfName = androidx.room.s.b_2.a(_cursor, "name");
            final int _cursorIndexOfPwd = androidx.room.s.b_2.a(_cursor, "pwd");
            final int _cursorIndexOfDept = androidx.room.s.b_2.a(_cursor, "dept");
            final int _cursorIndexOfBreadcrumb = androidx.room.s.b_2.a(_cursor, "breadcrumb");
            final int _cursorIndexOfTimestamp = androidx.room.s.b_2.a(_cursor, "timestamp");
            AccountEntry _result = null;
            if (_cursor.moveToFirst()) {
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpPwd;
                _tmpPwd = _cursor.getString(_cursorIndexOfPwd);
                final String _tmpDept;
                _tmpDept = _cursor.getString(_cursorIndexOfDept);
                final String _tmpBreadcrumb;
                _tmpBreadcrumb = _cursor.getString(_cursorIndexOfBreadcrumb);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _result = new AccountEntry(_tmpMobile, _tmpName, _tmpPwd, _tmpDept, _tmpBreadcrumb, _tmpTimestamp);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }

    @Override
    public java.util.List<AccountEntry> getAll() {
        final String _sql = "SELECT * FROM user";
        final m _statement = m.b(_sql, 0);
        this.database.b();
        final Cursor _cursor = androidx.room.s.c_2.a(database, _statement, false, null);
        try {
            final int _cursorIndexOfMobile = androidx.room.s.b_2.a(_cursor, "mobile");
            final int _cursorIndexOfName = androidx.room.s.b_2.a(_cursor, "name");
            final int _cursorIndexOfPwd = androidx.room.s.b_2.a(_cursor, "pwd");
            final int _cursorIndexOfDept = androidx.room.s.b_2.a(_cursor, "dept");
            final int _cursorIndexOfBreadcrumb = androidx.room.s.b_2.a(_cursor, "breadcrumb");
            final int _cursorIndexOfTimestamp = androidx.room.s.b_2.a(_cursor, "timestamp");
            final java.util.List<AccountEntry> _result = new ArrayList<AccountEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AccountEntry _item;
                final String _tmpMobile;
                _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpPwd;
                _tmpPwd = _cursor.getString(_cursorIndexOfPwd);
                final String _tmpDept;
                _tmpDept = _cursor.getString(_cursorIndexOfDept);
                final String _tmpBreadcrumb;
                _tmpBreadcrumb = _cursor.getString(_cursorIndexOfBreadcrumb);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item = new AccountEntry(_tmpMobile, _tmpName, _tmpPwd, _tmpDept, _tmpBreadcrumb, _tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.b();
        }
    }
}
