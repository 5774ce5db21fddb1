/*
 * Abstract write side of the business table; BusinessDaoImpl supplies insert.
 */
package app.data.dao;

import com.soltevan.transactionslistlite.tables.Business;

public abstract class BusinessDao {
    public abstract long insert(Business business);
}
