package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import c.p.a;
import c.p.m_2;

import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.tables.Account;

import app.data.dao.AccountDao;

/**
 * Holds the account DAO and a stat holder; the constructor sets up only the DAO.
 */
public class AccountStatViewModel extends a {
    public final AccountDao dao;
    public final m_2<Account.AccountStat> mutableStats = new m_2<>();
    public LiveData<Account.AccountStat> stats;

    public AccountStatViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).accountDao();
    }
}
