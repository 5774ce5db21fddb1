/*
 * Keeps a filtered, date-ordered list of transactions with their account names as LiveData. The
 * filter object holds the state, and every change goes through loadTransactions. That method
 * builds new SQL, creates fresh tracker-backed LiveData and swaps it into the single mediator that
 * observers watch.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.tables.Account;

import app.auth.AppUtils;
import app.data.dao.DateConverters;
import app.data.dao.TransactionDao;
import app.data.dao.TransactionDaoImpl;
import app.data.dao.TransactionListQuery;
import app.model.TransactionWithNames;

import java.util.List;

public class TransactionListViewModel extends AndroidViewModel {
    public final TransactionDao dao;
    public final MediatorLiveData<List<TransactionWithNames>> mutableTransactions = new MediatorLiveData<>();
    public LiveData<List<TransactionWithNames>> transactions;

    public TransactionWithNames.TransactionFilter filter;

    public TransactionListViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).transactionDao();
        filter = new TransactionWithNames.TransactionFilter();
        loadTransactions();
    }

    public void setAccountFilter(Account account, boolean showToast) {
        // Later loads are narrowed to this account; an id of 0 means no account filter.
        filter.accountId = account.getId();
        if (showToast)
            AppUtils.showToast(getApplication(), "Showing all transactions for "+account.getName());
        loadTransactions();
    }

    public boolean hasFilters(){
        // True when any of these fields differs from its default (account 0, empty type, DESC
        // order); the start and end dates are not checked.
        return filter.accountId != 0 || !filter.type.isEmpty() || !filter.order.equals("DESC");
    }

    // Rebuilds the filtered query and rebinds the mediator to the new LiveData
    public final void loadTransactions() {
        // WHERE 1=1 lets every optional condition begin with AND. The LEFT JOIN keeps transactions
        // whose account is archived or missing, with null names.
        StringBuilder sql = new StringBuilder("SELECT t.*, a.name, a.business_name FROM transactions t LEFT JOIN accounts a ON a.id=t.account_id AND a.archived='0' WHERE 1=1");
        sql.append( filter.accountId==0 ? "" : (" AND a.id='"+ filter.accountId +"'") );
        // Credit keeps positive amounts and Debit negative ones; any other type adds no condition,
        // so zero amounts appear only then.
        sql.append( (filter.type.equals("Credit")? " AND t.amount>0" : (filter.type.equals("Debit") ? " AND t.amount<0" : "")) );
        sql.append(" AND t.archived='0'");
        // Dates become numeric timestamps through DateConverters, and both bounds are inclusive.
        sql.append( filter.startDate==null ? "" : (" AND t.date>="+DateConverters.dateToTimestamp(filter.startDate)) );
        sql.append( filter.endDate==null ? "" : (" AND t.date<="+DateConverters.dateToTimestamp(filter.endDate)) );
        // An empty order falls back to DESC and is written back into the filter, so hasFilters
        // then sees the default.
        if (filter.order.isEmpty())
            filter.order = "DESC";
        sql.append(" ORDER BY t.date "+filter.order);

        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql.toString());
        TransactionDaoImpl daoImpl = (TransactionDaoImpl) dao;
        // Detaching the previous source first keeps results from an old filter from reaching the
        // mediator.
        mutableTransactions.removeSource(transactions);
        transactions = daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"transactions"}, false, new TransactionListQuery(daoImpl, query));
        mutableTransactions.addSource(transactions, mutableTransactions::setValue);
    }
}
