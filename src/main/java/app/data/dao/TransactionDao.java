/*
 * Empty transaction data-access type; TransactionListViewModel casts it to TransactionDaoImpl.
 */
package app.data.dao;

public interface TransactionDao {}
