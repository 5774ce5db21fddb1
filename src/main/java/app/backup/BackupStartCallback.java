package app.backup;

import com.soltevan.transactionslistlite.fragments.BackupRestoreFragment;
import com.soltevan.transactionslistlite.tables.Business;

import app.auth.AppUtils;
import app.auth.Callback;
import app.backup2.BackupData;
import app.ui.BackupErrorListener;
import app.ui.BackupSuccessListener;

import e.f.a.b.d.l_2;
import e.f.a.b.k.e0;
import e.f.a.b.k.j_2;

/**
 * Last link of the backup chain. It uploads transactions, accounts and business as one JSON
 * string.
 */
public final class BackupStartCallback implements Callback<Business> {

    public final BackupSession session;

    public BackupStartCallback(BackupSession session) {
        this.session = session;
    }

    @Override
    public void onResult(Business business) {
        session.business = business;
        BackupData backupData = new BackupData(session.context, session.transactions, session.accounts, session.business);

        // Only uploads when there is at least one transaction or account, so a lone business
        // record is never backed up. Otherwise it closes the progress and tells the user.
        if (backupData.transactions.length > 0 || backupData.accounts.length > 0) {
            String json = backupData.toString();
            BackupRestoreFragment frag = session.fragment;
            UploadBackupTask uploadTask = new UploadBackupTask(frag.driveService, json);
            e0 task = (e0) l_2.c(frag.driveService.executor, uploadTask);
            task.e(j_2.a, new BackupSuccessListener(frag));
            task.d(j_2.a, new BackupErrorListener(frag));
        } else {
            AppUtils.showToast(session.context, "No transactions or account available in the list to backup!");
            AppUtils.dismissProgress();
        }
    }
}
