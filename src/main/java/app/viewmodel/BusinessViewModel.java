/*
 * Observes the business row with id 1 as LiveData, which Room rebuilds each time the business
 * table changes, and forwards it through a mediator.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.room.RoomSQLiteQuery;

import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.tables.Business;

import app.data.dao.BusinessCallable;
import app.data.dao.BusinessDao;
import app.data.dao.BusinessDaoImpl;

public class BusinessViewModel extends AndroidViewModel {
    public final BusinessDao dao;
    public final MediatorLiveData<Business> mutableBusiness = new MediatorLiveData<>();
    public LiveData<Business> business;

    public BusinessViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).businessDao();
        BusinessDaoImpl daoImpl = (BusinessDaoImpl) dao;
        // Only the row with id 1 is read; BusinessCallable yields null when that row does not
        // exist.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM business WHERE id='1'", 0);
        business = daoImpl.database.getInvalidationTracker().createLiveData(new String[]{"business"}, false, new BusinessCallable(daoImpl, query));
        // The mediator copies each new value unchanged, so observers can watch mutableBusiness.
        mutableBusiness.addSource(business, mutableBusiness::setValue);
    }
}
