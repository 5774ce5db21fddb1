package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import c.p.a;
import c.p.m_2;

import com.soltevan.transactionslistlite.Database;
import com.soltevan.transactionslistlite.tables.Business;

import app.data.dao.BusinessCallable;
import app.data.dao.BusinessDao;
import app.data.dao.BusinessDaoImpl;

public class BusinessViewModel extends a {
    public final BusinessDao dao;
    public final m_2<Business> mutableBusiness = new m_2<>();
    public LiveData<Business> business;

    public BusinessViewModel(Application application) {
        super(application);
        dao = Database.getInstance(application).businessDao();
        // The cast throws ClassCastException unless businessDao() returns a BusinessDaoImpl.
        BusinessDaoImpl daoImpl = (BusinessDaoImpl) dao;
        // Reads only the row with id 1. If that row is missing, BusinessCallable yields null.
        c.v.j_2 query = c.v.j_2.P("SELECT * FROM business WHERE id='1'", 0);
        business = daoImpl.database.e_4.b(new String[]{"business"}, false, new BusinessCallable(daoImpl, query));
        mutableBusiness.k(business, mutableBusiness::h);
    }
}
