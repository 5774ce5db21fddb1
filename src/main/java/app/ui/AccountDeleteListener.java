/*
 * Callback that deletes the fragment's current account by submitting an AccountDeleteTask to the
 * repository's executor, with an AccountDeletedCallback to run when the task reports back.
 */
package app.ui;

import com.soltevan.transactionslistlite.fragments.AccountFragment;

import app.auth.Callback;
import app.database.task.AccountDeleteTask;
import app.database.task.AccountRepository;

public final class AccountDeleteListener implements Callback
{
    public final AccountFragment fragment;
    
    public AccountDeleteListener(final AccountFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onResult(final Object o) {
        final AccountRepository repository = this.fragment.accountRepository;
        // The account is read from accountStat when the call happens, and the result argument is
        // unused.
        repository.executor.execute(new AccountDeleteTask(repository, this.fragment.accountStat, new AccountDeletedCallback(this.fragment)));
    }
}
