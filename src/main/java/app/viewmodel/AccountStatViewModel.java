/*
 * Holds the account DAO, taken from the shared database instance, alongside a mediator and a
 * LiveData slot for a single Account.AccountStat.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.tables.Account;

import app.data.dao.AccountDao;

public class AccountStatViewModel extends AndroidViewModel {
    public final AccountDao dao;
    public final MediatorLiveData<Account.AccountStat> statsMediator = new MediatorLiveData<>();
    public LiveData<Account.AccountStat> stats;

    public AccountStatViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).accountDao();
    }
}
