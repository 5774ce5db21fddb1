package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import c.p.a;
import c.p.m_2;

import com.soltevan.transactionslistlite.Database;

import app.data.dao.AccountDao;
import app.data.dao.AccountDaoImpl;
import app.data.dao.AccountSummaryCallable;
import app.model.BalanceSummary;

public class AccountSummaryViewModel extends a {
    public final AccountDao dao;
    public final m_2<BalanceSummary> mutableSummary = new m_2<>();
    public LiveData<BalanceSummary> summary;

    public AccountSummaryViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).accountDao();
        AccountDaoImpl daoImpl = (AccountDaoImpl) dao;
        // Positive balances sum into total_to_pay and negative ones into total_to_receive, which
        // stays negative. For example, balances 50, -20, 30 and -5 give 80 and -25. A sum over no
        // rows is NULL.
        c.v.j_2 query = c.v.j_2.P("SELECT (SELECT SUM(a.balance) FROM accounts a WHERE a.balance>0 AND a.archived='0') `total_to_pay`, (SELECT SUM(a.balance) FROM accounts a WHERE a.balance<0 AND a.archived='0') `total_to_receive`",
                0);
        summary = daoImpl.database.e_4.b(new String[]{"accounts"}, false, new AccountSummaryCallable(daoImpl, query));
        mutableSummary.k(summary, mutableSummary::h);
    }
}
