package app.ui;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;

import app.auth.AppUtils;
import app.auth.Callback;

/**
 * SMS sent response callback listener.
 */
public final class SmsSentCallback implements Callback {

    /**
     * Save Transaction fragment (required for callback and activity).
     */
    public final SaveTransactionFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment save Transaction fragment
     */
    public SmsSentCallback(SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * The data is never inspected, so any result passed here shows the success toast.
     */
    @Override
    public void onResult(Object data) {
        AppUtils.showToast(fragment.activity, "SMS sent successfully!");
    }

}
