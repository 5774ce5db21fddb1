/*
 * Publishes a BalanceSummary of active account balances as LiveData that recomputes when the
 * accounts table changes. It uses AccountSummaryCallable over a fixed query and forwards results
 * through a mediator.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.room.RoomSQLiteQuery;

import com.soltevan.transactionslistlite.Database;

import app.data.dao.AccountDao;
import app.data.dao.AccountDaoImpl;
import app.data.dao.AccountSummaryCallable;
import app.model.BalanceSummary;

public class AccountSummaryViewModel extends AndroidViewModel {
    public final AccountDao dao;
    public final MediatorLiveData<BalanceSummary> mutableSummary = new MediatorLiveData<>();
    public LiveData<BalanceSummary> summary;

    public AccountSummaryViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).accountDao();
        AccountDaoImpl daoImpl = (AccountDaoImpl) dao;
        // Positive balances sum to total_to_pay and negative ones to total_to_receive, with
        // archived accounts excluded. For example, balances 50, -20 and -5 give 50 and -25. SUM
        // over no rows is NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT (SELECT SUM(a.balance) FROM accounts a WHERE a.balance>0 AND a.archived='0') `total_to_pay`, (SELECT SUM(a.balance) FROM accounts a WHERE a.balance<0 AND a.archived='0') `total_to_receive`",
                0);
        summary = daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"accounts"}, false, new AccountSummaryCallable(daoImpl, query));
        mutableSummary.addSource(summary, mutableSummary::setValue);
    }
}
