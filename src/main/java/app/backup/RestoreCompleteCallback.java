/*
 * End of the restore chain, called from BusinessInsertTask's callback. It dismisses the progress
 * indicator and shows a success dialog on the fragment's activity. It has no error branch of its
 * own.
 */
package app.backup;


import app.auth.AppUtils;
import app.auth.Callback;
import app.base.BaseFragment;

public final class RestoreCompleteCallback implements Callback<Void> {

    public final RestoreSession session;

    public RestoreCompleteCallback(RestoreSession session) {
        this.session = session;
    }

    @Override
    public void onResult(Void result) {
        BaseFragment frag = session.fragment;
        AppUtils.dismissProgress();
        AppUtils.showSimpleDialog(frag.activity, AppUtils.MessageType.SUCCESS, "Restore Complete",
                "Your data has been restored successfully!", "Great");
    }
}
