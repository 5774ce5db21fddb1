package com.soltevan.transactionslistlite;

import android.content.Context;

import c.v.h_2;

import app.auth.AppUtils;
import app.data.dao.AccountDao;
import app.data.dao.BusinessDao;
import app.data.dao.TransactionDao;

public abstract class Database extends h_2 {
    public abstract AccountDao accountDao();
    public abstract TransactionDao transactionDao();
    public abstract BusinessDao businessDao();

    public static volatile Database instance;
    /**
     * Builds with the application context so the shared instance never holds an Activity. The
     * volatile field publishes the built object to other threads.
     */
    public static Database getInstance(Context context){
        if(AppUtils.isNullValue(instance)){
            synchronized (Database.class) {
                Context appContext = context.getApplicationContext();
                instance = new h_2.a<>(appContext, Database.class,
                                "transactions_list_lite").a();
            }
        }
        return instance;
    }


}
