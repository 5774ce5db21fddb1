/*
 * Holds the transaction DAO from the shared database instance, with a mediator and a LiveData slot
 * for a single TransactionWithNames; the constructor sets only the DAO.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.soltevan.transactionslistlite.Database;

import app.data.dao.TransactionDao;
import app.model.TransactionWithNames;

public class TransactionViewModel extends AndroidViewModel {
    public final TransactionDao dao;
    public final MediatorLiveData<TransactionWithNames> mutableTransaction = new MediatorLiveData<>();
    public LiveData<TransactionWithNames> transaction;

    public TransactionViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).transactionDao();
    }
}
