package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import c.p.a;
import c.p.m_2;

import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.tables.Account;

import app.auth.AppUtils;
import app.data.dao.TransactionDao;
import app.data.dao.TransactionDaoImpl;
import app.data.dao.TransactionListQuery;
import app.model.TransactionWithNames;

import java.util.List;

public class TransactionListViewModel extends a {
    public final TransactionDao dao;
    public final m_2<List<TransactionWithNames>> mutableTransactions = new m_2<>();
    public LiveData<List<TransactionWithNames>> transactions;

    public TransactionWithNames.TransactionFilter filter;

    public TransactionListViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).transactionDao();
        // The filter must exist before loadTransactions runs, because that method reads every
        // field of it.
        filter = new TransactionWithNames.TransactionFilter();
        loadTransactions();
    }

    /**
     * The account must be non-null. Only its id is kept in the filter, and the list reloads at
     * once.
     */
    public void setAccountFilter(Account account, boolean showToast) {
        filter.accountId = account.getId();
        if (showToast)
            AppUtils.showToast(c_4, "Showing all transactions for "+account.getName());
        loadTransactions();
    }

    /**
     * Compares against the defaults: account 0, empty search and DESC order. Date bounds are not
     * counted.
     */
    public boolean hasFilters(){
        return filter.accountId != 0 || !filter.search.isEmpty() || !filter.order.equals("DESC");
    }

    // Rebuilds the filtered query and rebinds the mediator to the new LiveData
    public final void loadTransactions() {
        StringBuilder sql = new StringBuilder("SELECT t.*, a.name, a.business_name FROM transactions t LEFT JOIN accounts a ON a.id=t.account_id AND a.archived='0' WHERE 1=1");
        // An accountId of 0 means no account filter. Without one, rows whose account is archived
        // or missing still appear, with null names.
        sql.append( filter.accountId==0 ? "" : (" AND a.id='"+ filter.accountId +"'") );
        // Only the exact values Credit and Debit narrow the amount by sign; any other text adds no
        // condition. The search must be non-null.
        sql.append( (filter.search.equals("Credit")? " AND t.amount>0" : (filter.search.equals("Debit") ? " AND t.amount<0" : "")) );
        sql.append(" AND t.archived='0'");
        // Both date bounds are inclusive, and each is skipped when null.
        sql.append( filter.startDate==null ? "" : (" AND t.date>="+e.f.a.c.a.J(filter.startDate)) );
        sql.append( filter.endDate==null ? "" : (" AND t.date<="+e.f.a.c.a.J(filter.endDate)) );
        // An empty order falls back to DESC and is written back to the filter.
        if (filter.order.isEmpty())
            filter.order = "DESC";
        sql.append(" ORDER BY t.date "+filter.order);

        c.x.a.a query = new c.x.a.a(sql.toString());
        TransactionDaoImpl daoImpl = (TransactionDaoImpl) dao;
        transactions = daoImpl.database.e_4.b(new String[]{"transactions"}, false, new TransactionListQuery(daoImpl, query));
        mutableTransactions.k(transactions, mutableTransactions::h);
    }
}
