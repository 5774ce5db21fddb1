/*
 * Empty account data-access type; view models cast it to AccountDaoImpl.
 */
package app.data.dao;

public interface AccountDao {}
