/*
 * The concrete Room database class. It defines the schema for the accounts, transactions and
 * business tables plus room_master_table. createOpenHelper wraps a delegate in a RoomOpenHelper,
 * which calls the delegate to create tables on a new file, drop them for a destructive migration,
 * and check the existing schema on open. clearAllTables deletes every row in one transaction, then
 * checkpoints and vacuums the file. The invalidation tracker watches the three tables. Each DAO is
 * built on first request and then reused for the life of this object.
 */
package com.soltevan.transactionslistlite;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.AccountDao;
import app.data.dao.AccountDaoImpl;
import app.data.dao.BusinessDao;
import app.data.dao.BusinessDaoImpl;
import app.data.dao.TransactionDao;
import app.data.dao.TransactionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class Database_Impl extends Database {
    /**
     * Each DAO field is volatile and written only inside synchronized(this), so the unlocked null
     * check in its getter sees either null or a finished DAO.
     */
    public volatile AccountDao _accountDao;

    public volatile TransactionDao _transactionDao;

    public volatile BusinessDao _businessDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. The string inserted into room_master_table is the same as the first
        // string passed to RoomOpenHelper after this callback, so change both together.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config,new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types, NOT NULL flags and defaults here must match the TableInfo entries
                // in onValidateSchema, or opening an existing file fails validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `business_name` TEXT, `mobile` TEXT, `email` TEXT, `website` TEXT, `notes` TEXT, `balance` REAL NOT NULL DEFAULT 0, `archived` INTEGER NOT NULL DEFAULT false)");
                // No foreign key is declared on account_id, so the database itself does not remove
                // or block transactions when an account row is deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `amount` REAL NOT NULL, `reference_id` TEXT, `notes` TEXT, `date` INTEGER, `archived` INTEGER NOT NULL DEFAULT false)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `business` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `owner_name` TEXT, `email` TEXT, `mobile` TEXT, `logo_uri` TEXT)");
                // room_master_table holds one row with id 42, whose identity hash RoomOpenHelper
                // compares with the expected hash each time the file is opened.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92353b3ea3e301b9fb7628ebbbb76ca7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the three entity tables are dropped; room_master_table stays, and its row
                // is replaced by INSERT OR REPLACE when createAllTables runs again.
                _db.execSQL("DROP TABLE IF EXISTS `accounts`");
                _db.execSQL("DROP TABLE IF EXISTS `transactions`");
                _db.execSQL("DROP TABLE IF EXISTS `business`");
                // mCallbacks may be null, so every loop is guarded; callbacks run in list order
                // after the tables have been dropped.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // User callbacks run here after createAllTables has built a new file's tables.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Sets the open database and starts the invalidation tracker, which LiveData queries
            // need to refresh after a write.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the tracker started before the user callbacks, so
                // callbacks already see an open, tracked database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected accounts schema. Each Column gives the name, type, NOT NULL flag,
                // primary key position (1 for id, 0 otherwise), default value and created-from
                // marker.
                final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(9);
                _columnsAccounts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAccounts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsAccounts.put("business_name", new TableInfo.Column("business_name", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("balance", new TableInfo.Column("balance", "REAL", true, 0, "0", 1));
                _columnsAccounts.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, "false", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
                // TableInfo.read describes the table as it exists in the file. A missing or extra
                // column, or a changed type or NOT NULL flag, makes equals fail.
                final TableInfo _existingAccounts = TableInfo.read(_db, "accounts");
                // Validation stops at the first table that differs; the message names the table
                // and its entity class and prints both descriptions.
                if (! _infoAccounts.equals(_existingAccounts)) {
                    return new RoomOpenHelper.ValidationResult(false, "accounts(com.soltevan.transactionslistlite.tables.Account).\n"
                            + " Expected:\n" + _infoAccounts + "\n"
                            + " Found:\n" + _existingAccounts);
                    }
                // The transactions check builds its expected schema the same way, with seven
                // columns.
                final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(7);
                _columnsTransactions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTransactions.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, 1));
                _columnsTransactions.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                _columnsTransactions.put("reference_id", new TableInfo.Column("reference_id", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
                _columnsTransactions.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, "false", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
                final TableInfo _existingTransactions = TableInfo.read(_db, "transactions");
                if (! _infoTransactions.equals(_existingTransactions)) {
                    return new RoomOpenHelper.ValidationResult(false, "transactions(com.soltevan.transactionslistlite.tables.Transaction).\n"
                            + " Expected:\n" + _infoTransactions + "\n"
                            + " Found:\n" + _existingTransactions);
                    }
                // The business check builds its expected schema the same way, with six columns and
                // no defaults.
                final HashMap<String, TableInfo.Column> _columnsBusiness = new HashMap<String, TableInfo.Column>(6);
                _columnsBusiness.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsBusiness.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsBusiness.put("owner_name", new TableInfo.Column("owner_name", "TEXT", false, 0, null, 1));
                _columnsBusiness.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
                _columnsBusiness.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, 1));
                _columnsBusiness.put("logo_uri", new TableInfo.Column("logo_uri", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBusiness = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBusiness = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBusiness = new TableInfo("business", _columnsBusiness, _foreignKeysBusiness, _indicesBusiness);
                final TableInfo _existingBusiness = TableInfo.read(_db, "business");
                if (! _infoBusiness.equals(_existingBusiness)) {
                    return new RoomOpenHelper.ValidationResult(false, "business(com.soltevan.transactionslistlite.tables.Business).\n"
                            + " Expected:\n" + _infoBusiness + "\n"
                            + " Found:\n" + _existingBusiness);
                    }
                // Reached only when all three tables match their expected schemas.
                return new RoomOpenHelper.ValidationResult(true, null);
                }
            },"92353b3ea3e301b9fb7628ebbbb76ca7","ff7aeff8df40fb501aa0d3f299e5bbdc");
        Context context = config.context;
        String name = config.name;
        // The null-context check throws before any SQLite helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        // The factory supplied by the builder creates the helper; the file is opened only on the
        // first getWritableDatabase or getReadableDatabase call.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
        }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes share one transaction, so either every table is emptied or none
            // is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `accounts`");
            _db.execSQL("DELETE FROM `transactions`");
            _db.execSQL("DELETE FROM `business`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The transaction ends first so that the checkpoint and VACUUM run outside it. The
            // checkpoint flushes the write-ahead log, and VACUUM then shrinks the file. SQLite
            // cannot vacuum inside a transaction, so the inTransaction check skips VACUUM while an
            // outer transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no FTS shadow tables and no views, so both maps are empty. The three names
        // listed are the tables whose writes notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accounts","transactions","business");
    }

    @Override
    public AccountDao accountDao() {
        // Once the DAO exists this returns without locking; the second null check inside the lock
        // stops two first callers from each building a DAO.
        if (_accountDao != null) {
            return _accountDao;
        } else {
            synchronized(this) {
                if(_accountDao == null) {
                    _accountDao = new AccountDaoImpl(this);
                }
                return _accountDao;
            }
        }
    }

    /**
     * Same pattern.
     */
    @Override
    public TransactionDao transactionDao() {
        // All three getters lock on this, so building one DAO briefly blocks first callers of the
        // others too.
        if (_transactionDao != null) {
            return _transactionDao;
        } else {
            synchronized(this) {
                if(_transactionDao == null) {
                    _transactionDao = new TransactionDaoImpl(this);
                }
                return _transactionDao;
            }
        }
    }

    @Override
    public BusinessDao businessDao() {
        // After the first call, every call returns the same BusinessDao object.
        if (_businessDao != null) {
            return _businessDao;
        } else {
            synchronized(this) {
                if(_businessDao == null) {
                    _businessDao = new BusinessDaoImpl(this);
                }
                return _businessDao;
            }
        }
    }
}
