package com.soltevan.transactionslistlite;

import android.content.Context;

import c.v.g_2;
import c.v.i_2;
import c.v.p.c_2;

import app.data.dao.AccountDao;
import app.data.dao.AccountDaoImpl;
import app.data.dao.BusinessDao;
import app.data.dao.BusinessDaoImpl;
import app.data.dao.TransactionDao;
import app.data.dao.TransactionDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The schema for the accounts, transactions and business tables is written in three places that
 * must agree: the CREATE statements, the column maps checked on open, and the table list in d().
 */
public final class Database_Impl extends Database {
    public volatile AccountDao accountDao2;

    public volatile TransactionDao businessDao3;

    public volatile BusinessDao businessDao2;

    @Override
    public c.x.a.c_2 e(c.v.a config) {
        // Schema version 1. The string inserted into room_master_table is the same as the first
        // string passed to i_2 after this callback, so change both together.
        i_2 _openCallback = new i_2(config,new i_2.a(1) {
            // Every statement is CREATE TABLE IF NOT EXISTS or INSERT OR REPLACE on row 42, so
            // running it again on an existing file adds nothing.
            @Override
            public void a(c.x.a.b_2 _db) {
                ((c.x.a.f.a) _db).d.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `business_name` TEXT, `mobile` TEXT, `email` TEXT, `website` TEXT, `notes` TEXT, `balance` REAL NOT NULL DEFAULT 0, `archived` INTEGER NOT NULL DEFAULT false)");
                ((c.x.a.f.a) _db).d.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `amount` REAL NOT NULL, `reference_id` TEXT, `notes` TEXT, `date` INTEGER, `archived` INTEGER NOT NULL DEFAULT false)");
                ((c.x.a.f.a) _db).d.execSQL("CREATE TABLE IF NOT EXISTS `business` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `owner_name` TEXT, `email` TEXT, `mobile` TEXT, `logo_uri` TEXT)");
                ((c.x.a.f.a) _db).d.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((c.x.a.f.a) _db).d.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '92353b3ea3e301b9fb7628ebbbb76ca7')");
            }

            // Compares each table read from the open database with the expected columns and stops
            // at the first one that differs. The false result carries the expected and found text,
            // named by entity class.
            @Override
            public i_2.b_2 b(c.x.a.b_2 _db) {
                // Each entry mirrors the CREATE statement: true marks the NOT NULL columns, 1
                // marks the primary key id, and "0" and "false" repeat the DEFAULT clauses. The
                // capacity of 9 is the column count.
                final HashMap<String, c_2.a> _columnsAccounts = new HashMap<String, c_2.a>(9);
                _columnsAccounts.put("id", new c_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsAccounts.put("name", new c_2.a("name", "TEXT", true, 0, null, 1));
                _columnsAccounts.put("business_name", new c_2.a("business_name", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("mobile", new c_2.a("mobile", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("email", new c_2.a("email", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("website", new c_2.a("website", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("notes", new c_2.a("notes", "TEXT", false, 0, null, 1));
                _columnsAccounts.put("balance", new c_2.a("balance", "REAL", true, 0, "0", 1));
                _columnsAccounts.put("archived", new c_2.a("archived", "INTEGER", true, 0, "false", 1));
                final HashSet<c_2.b_2> _foreignKeysAccounts = new HashSet<c_2.b_2>(0);
                final HashSet<c_2.d_2> _indicesAccounts = new HashSet<c_2.d_2>(0);
                final c_2 _infoAccounts = new c_2("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
                final c_2 _existingAccounts = c_2.a(_db, "accounts");
                if (! _infoAccounts.equals(_existingAccounts)) {
                    return new i_2.b_2(false, "accounts(com.soltevan.transactionslistlite.tables.Account).\n"
                            + " Expected:\n" + _infoAccounts + "\n"
                            + " Found:\n" + _existingAccounts);
                    }
                // Seven columns. date is nullable and archived defaults to false, as in accounts.
                // account_id has no foreign key, so that set stays empty.
                final HashMap<String, c_2.a> _columnsTransactions = new HashMap<String, c_2.a>(7);
                _columnsTransactions.put("id", new c_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsTransactions.put("account_id", new c_2.a("account_id", "INTEGER", true, 0, null, 1));
                _columnsTransactions.put("amount", new c_2.a("amount", "REAL", true, 0, null, 1));
                _columnsTransactions.put("reference_id", new c_2.a("reference_id", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("notes", new c_2.a("notes", "TEXT", false, 0, null, 1));
                _columnsTransactions.put("date", new c_2.a("date", "INTEGER", false, 0, null, 1));
                _columnsTransactions.put("archived", new c_2.a("archived", "INTEGER", true, 0, "false", 1));
                final HashSet<c_2.b_2> _foreignKeysTransactions = new HashSet<c_2.b_2>(0);
                final HashSet<c_2.d_2> _indicesTransactions = new HashSet<c_2.d_2>(0);
                final c_2 _infoTransactions = new c_2("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
                final c_2 _existingTransactions = c_2.a(_db, "transactions");
                if (! _infoTransactions.equals(_existingTransactions)) {
                    return new i_2.b_2(false, "transactions(com.soltevan.transactionslistlite.tables.Transaction).\n"
                            + " Expected:\n" + _infoTransactions + "\n"
                            + " Found:\n" + _existingTransactions);
                    }
                // Six columns, and only id and name are NOT NULL.
                final HashMap<String, c_2.a> _columnsBusiness = new HashMap<String, c_2.a>(6);
                _columnsBusiness.put("id", new c_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsBusiness.put("name", new c_2.a("name", "TEXT", true, 0, null, 1));
                _columnsBusiness.put("owner_name", new c_2.a("owner_name", "TEXT", false, 0, null, 1));
                _columnsBusiness.put("email", new c_2.a("email", "TEXT", false, 0, null, 1));
                _columnsBusiness.put("mobile", new c_2.a("mobile", "TEXT", false, 0, null, 1));
                _columnsBusiness.put("logo_uri", new c_2.a("logo_uri", "TEXT", false, 0, null, 1));
                final HashSet<c_2.b_2> _foreignKeysBusiness = new HashSet<c_2.b_2>(0);
                final HashSet<c_2.d_2> _indicesBusiness = new HashSet<c_2.d_2>(0);
                final c_2 _infoBusiness = new c_2("business", _columnsBusiness, _foreignKeysBusiness, _indicesBusiness);
                final c_2 _existingBusiness = c_2.a(_db, "business");
                if (! _infoBusiness.equals(_existingBusiness)) {
                    return new i_2.b_2(false, "business(com.soltevan.transactionslistlite.tables.Business).\n"
                            + " Expected:\n" + _infoBusiness + "\n"
                            + " Found:\n" + _existingBusiness);
                    }
                // Reached only when all three tables matched.
                return new i_2.b_2(true, null);
                }
            },"92353b3ea3e301b9fb7628ebbbb76ca7","ff7aeff8df40fb501aa0d3f299e5bbdc");
        Context context = config.b;
        String name = config.c;
        // Fails before the helper is built when the configuration has no context.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        c.x.a.c_2.b_2 _sqliteConfig = new c.x.a.c_2.b_2(context, name, _openCallback);
        final c.x.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
        }

    @Override
    public g_2 d() {
        // There are no shadow tables or views, and only the three tables are named.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new g_2(this, _shadowTablesMap, _viewTables, "accounts","transactions","business");
    }

    /**
     * Double-checked lazy creation. The volatile field lets the fast path skip the lock, and the
     * recheck inside synchronized(this) builds at most one DAO.
     */
    @Override
    public AccountDao accountDao() {
        if (accountDao2 != null) {
            return accountDao2;
        } else {
            synchronized(this) {
                if(accountDao2 == null) {
                    accountDao2 = new AccountDaoImpl(this);
                }
                return accountDao2;
            }
        }
    }

    /**
     * Same pattern. businessDao3 holds the TransactionDao despite its name.
     */
    @Override
    public TransactionDao transactionDao() {
        if (businessDao3 != null) {
            return businessDao3;
        } else {
            synchronized(this) {
                if(businessDao3 == null) {
                    businessDao3 = new TransactionDaoImpl(this);
                }
                return businessDao3;
            }
        }
    }

    @Override
    public BusinessDao businessDao() {
        if (businessDao2 != null) {
            return businessDao2;
        } else {
            synchronized(this) {
                if(businessDao2 == null) {
                    businessDao2 = new BusinessDaoImpl(this);
                }
                return businessDao2;
            }
        }
    }
}
