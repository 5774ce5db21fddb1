package app.ui;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;
import com.soltevan.transactionslistlite.objects.Receipt;

import app.auth.AppUtils;
import app.auth.Callback;
import app.auth.NetworkRequestTask;
import app.auth.ServerRequest;

/**
 * SMS Receipt data loaded callback listener for preparing SMS and sending to server
 * for sending text message.
 */
public final class ReceiptReadyCallback implements Callback {

    /**
     * Save Transaction fragment (required for callback and activity).
     */
    public final SaveTransactionFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment save Transaction fragment
     */
    public ReceiptReadyCallback(SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(Object data) {
        // A missing receipt or an empty mobile only logs an error. Nothing tells the user that the
        // SMS was skipped.
        if (data == null || ((Receipt) data).getMobile().isEmpty()) {
            AppUtils.logError(":", "Failed to load transaction!");

        } else {
            ServerRequest request = new ServerRequest(fragment.activity, "apis/receipts/sms/send.php", ((Receipt) data).toJson2(),
                    new SmsSentCallback(fragment)
            );
            // Progress follows the request's withProgress flag and is shown before the request
            // runs on its executor.
            if (request.withProgress) {
                AppUtils.showProgress(request.context);
            }
            request.executor.execute(new NetworkRequestTask(request));
        }
    }

}
