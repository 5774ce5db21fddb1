/*
 * Exposes the non-archived accounts as LiveData that refreshes whenever the accounts table
 * changes. The constructor builds a query and wraps it in AccountListCallable. Room's invalidation
 * tracker then creates the LiveData, and the mediator forwards its values.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.room.RoomSQLiteQuery;

import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.tables.Account;

import app.data.dao.AccountDao;
import app.data.dao.AccountDaoImpl;
import app.data.dao.AccountListCallable;

import java.util.List;

public class AccountListViewModel extends AndroidViewModel {
    public final AccountDao dao;
    public final MediatorLiveData<List<Account>> mutableAccounts = new MediatorLiveData<>();
    public LiveData<List<Account>> accounts;

    public AccountListViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).accountDao();
        AccountDaoImpl daoImpl = (AccountDaoImpl) dao;
        // archived='0' keeps only active accounts; the query has no bind parameters, hence the 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM accounts WHERE archived='0'", 0);
        // false means the callable does not run inside a transaction; the LiveData reruns it
        // whenever accounts is invalidated while it is observed.
        accounts = daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"accounts"}, false, new AccountListCallable(daoImpl, query));
        mutableAccounts.addSource(accounts, mutableAccounts::setValue);
    }
}
