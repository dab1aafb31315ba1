/*
 * Provides the concrete database behind GovDatabase, which has a single user table.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, opens and validates that
 * table, and createInvalidationTracker registers the table for change tracking. userDao lazily
 * builds one UserDao_Impl that all callers share. The table definition here must agree with the
 * columns that UserDao_Impl binds and reads.
 */
package com.bralera.gov.manager;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.bralera.gov.feature.mine.model.UserDao;
import com.bralera.gov.feature.mine.model.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GovDatabase_Impl extends GovDatabase {
    /**
     * volatile lets the unlocked check in userDao see an instance only after it is fully built.
     */
    private volatile UserDao _userDao;

    @Override
    protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // The delegate carries schema version 1. The first hash string passed after it must match
        // the one createAllTables writes into room_master_table, which Room compares on open to
        // detect a changed schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // mobile is the TEXT primary key and NOT NULL, which is what makes the insert's OR
                // IGNORE drop duplicate or null mobiles.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`mobile` TEXT NOT NULL, `name` TEXT, `pwd` TEXT, `dept` TEXT, `breadcrumb` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`mobile`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3672554880ecb1bf6c9683bf0cfa82cb')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                // mCallbacks is null when no callbacks were registered; each loop reads the size
                // once and calls the callbacks in order.
                if (GovDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = GovDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        GovDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (GovDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = GovDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        GovDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The handle is stored and invalidation tracking started before user callbacks
                // run, so those callbacks see an initialised database.
                GovDatabase_Impl.this.mDatabase = _db;
                GovDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (GovDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = GovDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        GovDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before any migration runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Expected shape of the user table: six columns, with mobile and timestamp not
                // null and mobile the only column holding a primary-key position.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUser = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
                _columnsUser.put("mobile", new androidx.room.util.TableInfo.Column("mobile", "TEXT", true, 1, null, 1));
                _columnsUser.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsUser.put("pwd", new androidx.room.util.TableInfo.Column("pwd", "TEXT", false, 0, null, 1));
                _columnsUser.put("dept", new androidx.room.util.TableInfo.Column("dept", "TEXT", false, 0, null, 1));
                _columnsUser.put("breadcrumb", new androidx.room.util.TableInfo.Column("breadcrumb", "TEXT", false, 0, null, 1));
                _columnsUser.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUser = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesUser = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoUser = new androidx.room.util.TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                // The live table description is read from the database and compared as a whole.
                // Any difference in columns, foreign keys or indices returns a failed result
                // carrying the expected and found text, which makes opening the database fail.
                final androidx.room.util.TableInfo _existingUser = androidx.room.util.TableInfo.read(_db, "user");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.bralera.gov.feature.mine.model.UserEntity).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3672554880ecb1bf6c9683bf0cfa82cb", "23a2000b27d8fb0736cea9331ca8fc74");
        // The helper configuration carries the context, the database file name and this callback;
        // the factory from the Room configuration builds the actual helper.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker watches only the user table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user");
    }

    @Override
    public UserDao userDao() {
        // This is the fast path without locking; the second null check inside the lock keeps two
        // first-time callers from each building a UserDao_Impl.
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
