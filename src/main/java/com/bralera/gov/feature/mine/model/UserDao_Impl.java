/*
 * Implements UserDao over a RoomDatabase. The constructor builds statement adapters that bind an
 * AccountEntry's six fields to positional SQL parameters. insert and update run those adapters
 * inside a transaction. findByMobile and getAll run a SELECT through a pooled query object, map
 * cursor rows back into AccountEntry objects, and close the cursor and release the query in a
 * finally block. Each of the four methods calls assertNotSuspendingTransaction before the database
 * is touched, and the column order mobile, name, pwd, dept, breadcrumb, timestamp has to agree
 * across the SQL strings, the bind indices and the AccountEntry constructor calls.
 */
package com.bralera.gov.feature.mine.model;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

public final class UserDao_Impl implements UserDao {
    /**
     * Passed to each adapter and used by every method for transactions and queries.
     */
    private final RoomDatabase database;

    /**
     * Binds an entry into the INSERT statement; used only by insert.
     */
    private final androidx.room.EntityInsertionAdapter<AccountEntry> insertionAdapter;

    /**
     * Binds an entry into the UPDATE statement; used only by update.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<AccountEntry> updateAdapter;

    public UserDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter<AccountEntry>(database) {
            @Override
            public String createQuery() {
                // Mobile is the primary key, so with OR IGNORE, inserting a mobile that already
                // exists leaves the stored row as it was, raises no error and changes nothing.
                return "INSERT OR IGNORE INTO `user` (`mobile`,`name`,`pwd`,`dept`,`breadcrumb`,`timestamp`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountEntry value) {
                // Each String field binds SQL NULL when absent; because the table declares mobile
                // NOT NULL, an entry with a null mobile is skipped by OR IGNORE instead of
                // failing.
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
                // Timestamp is a primitive long, so it needs no null branch and is bound
                // unconditionally.
                stmt.bindLong(6, value.getTimestamp());
            }
        };
        // Deletion adapter is created but never stored
        new androidx.room.EntityDeletionOrUpdateAdapter<AccountEntry>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `user` WHERE `mobile` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountEntry value) {
                if (value.getMobile() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMobile());
                }
            }
        };
        this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<AccountEntry>(database) {
            @Override
            public String createQuery() {
                // Parameters 1 to 6 hold the new values and parameter 7 picks the row. Both mobile
                // slots come from the same entry, so the key is written back unchanged, and an
                // entry whose mobile matches no row updates nothing.
                return "UPDATE OR REPLACE `user` SET `mobile` = ?,`name` = ?,`pwd` = ?,`dept` = ?,`breadcrumb` = ?,`timestamp` = ? WHERE `mobile` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AccountEntry value) {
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
                // The WHERE key is bound from the same getter as parameter 1, so update cannot
                // move a row to a new mobile.
                if (value.getMobile() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMobile());
                }
            }
        };
    }

    @Override
    public void insert(AccountEntry account) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the insert does not throw; otherwise
            // endTransaction in finally rolls the transaction back.
            this.insertionAdapter.insert(account);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(AccountEntry account) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed; that count is not passed on to the
            // caller.
            this.updateAdapter.handle(account);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public AccountEntry findByMobile(String mobile) {
        // The SQL has one placeholder, so the query is acquired with one argument slot below.
        final String _sql = "SELECT * FROM user WHERE mobile=?";
        // The query object comes from a shared pool and is returned by release in the finally
        // block, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null mobile binds NULL, and since mobile = NULL is never true in SQL, the lookup then
        // finds nothing and returns null.
        if (mobile == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mobile);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws as soon as a column is missing from the result, instead
            // of reading a wrong index.
            final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPwd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
            final int _cursorIndexOfDept = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dept");
            final int _cursorIndexOfBreadcrumb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "breadcrumb");
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            AccountEntry _result = null;
            // Only the first row is read. Mobile is the primary key, so at most one row can match,
            // and with no match _result stays null.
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
            _statement.release();
        }
    }

    @Override
    public java.util.List<AccountEntry> getAll() {
        final String _sql = "SELECT * FROM user";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfMobile = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
            final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPwd = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
            final int _cursorIndexOfDept = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dept");
            final int _cursorIndexOfBreadcrumb = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "breadcrumb");
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            // The list is sized from the row count; an empty table gives an empty list, never
            // null.
            final java.util.List<AccountEntry> _result = new ArrayList<AccountEntry>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop visits each row once.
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
            _statement.release();
        }
    }
}
