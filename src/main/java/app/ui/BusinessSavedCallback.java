package app.ui;

import com.soltevan.transactionslistlite.fragments.BusinessFragment;

import app.auth.AppUtils;
import app.auth.Callback;

/**
 * Business saved callback listener.
 */
public final class BusinessSavedCallback implements Callback {

    /**
     * Business fragment (required for callback and activity).
     */
    public final BusinessFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment business fragment
     */
    public BusinessSavedCallback(BusinessFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Shows the success toast and dismisses progress. The data passed in is not inspected.
     */
    @Override
    public void onResult(Object data) {
        AppUtils.showToast(fragment.activity, "Business profile updated successfully!");
        AppUtils.dismissProgress();
    }

}
