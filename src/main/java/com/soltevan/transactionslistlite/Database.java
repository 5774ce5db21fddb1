/*
 * An abstract Room database that exposes one DAO per table and a lazily built, process-wide
 * instance. getInstance uses double-checked locking, so concurrent first calls still build only
 * one database.
 */
package com.soltevan.transactionslistlite;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.auth.AppUtils;
import app.data.dao.AccountDao;
import app.data.dao.BusinessDao;
import app.data.dao.TransactionDao;

public abstract class Database extends RoomDatabase {
    public abstract AccountDao accountDao();
    public abstract TransactionDao transactionDao();
    public abstract BusinessDao businessDao();

    /**
     * volatile, so a thread that sees it non-null outside the lock also sees a fully built
     * instance.
     */
    public static volatile Database instance;
    public static Database getInstance(Context context){
        if(AppUtils.isNullValue(instance)){
            synchronized (Database.class) {
                // Checked again under the lock, so a second caller keeps the first one's instance.
                if(!AppUtils.isNullValue(instance)) return instance;
                // The application context is used so the singleton does not keep an Activity
                // alive.
                Context appContext = context.getApplicationContext();
                // Room locates the concrete class Database_Impl by appending _Impl to the class
                // name.
                instance = Room.databaseBuilder(appContext, Database.class,
                                "transactions_list_lite").build();
            }
        }
        return instance;
    }


}
