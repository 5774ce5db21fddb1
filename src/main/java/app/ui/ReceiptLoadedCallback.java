package app.ui;

import com.soltevan.transactionslistlite.fragments.SaveTransactionFragment;
import com.soltevan.transactionslistlite.objects.Receipt;

import app.auth.AppUtils;
import app.auth.Callback;
import app.auth.NetworkRequestTask;
import app.auth.ServerRequest;

/**
 * Email Receipt data loaded callback listener for sending the receipt to the server
 * for sending an email.
 */
public final class ReceiptLoadedCallback implements Callback {

    /**
     * Save Transaction fragment (required for callback and activity).
     */
    public final SaveTransactionFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment save Transaction fragment
     */
    public ReceiptLoadedCallback(SaveTransactionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResult(Object data) {
        // A missing receipt or an empty email only writes a log entry. The user sees no message.
        if (data == null || ((Receipt) data).getEmail().isEmpty()) {
            AppUtils.logError(":", "Failed to load transaction!");

        } else {
            ServerRequest request = new ServerRequest(fragment.activity, "apis/receipts/email/send.php", ((Receipt) data).toJson2(),
                    new SaveTransactionEmailSentCallback(fragment)
            );
            // Progress follows the request's own withProgress flag and is shown before the request
            // is queued.
            if (request.withProgress) {
                AppUtils.showProgress(request.context);
            }
            request.executor.execute(new NetworkRequestTask(request));
        }
    }

}
