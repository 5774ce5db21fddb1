package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import c.p.a;
import c.p.m_2;

import com.soltevan.transactionslistlite.Database;

import app.data.dao.TransactionDao;
import app.model.TransactionWithNames;

/**
 * Holds the transaction DAO taken from Database.getInstance for this application.
 */
public class TransactionViewModel extends a {
    public final TransactionDao dao;
    public final m_2<TransactionWithNames> mutableTransaction = new m_2<>();
    public LiveData<TransactionWithNames> transaction;

    public TransactionViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).transactionDao();
    }
}
