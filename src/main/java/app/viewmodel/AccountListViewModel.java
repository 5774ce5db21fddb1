package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import c.p.a;
import c.p.m_2;

import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.tables.Account;

import app.data.dao.AccountDao;
import app.data.dao.AccountDaoImpl;
import app.data.dao.AccountListCallable;

import java.util.List;

public class AccountListViewModel extends a {
    public final AccountDao dao;
    public final m_2<List<Account>> mutableAccounts = new m_2<>();
    public LiveData<List<Account>> accounts;

    public AccountListViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).accountDao();
        // Requires accountDao() to return an AccountDaoImpl; any other type makes this cast throw
        // ClassCastException.
        AccountDaoImpl daoImpl = (AccountDaoImpl) dao;
        // Lists only accounts whose archived column equals '0', so archived accounts never appear
        // here.
        c.v.j_2 query = c.v.j_2.P("SELECT * FROM accounts WHERE archived='0'", 0);
        accounts = daoImpl.database.e_4.b(new String[]{"accounts"}, false, new AccountListCallable(daoImpl, query));
        mutableAccounts.k(accounts, mutableAccounts::h);
    }
}
