/*
 * Static helpers for dialogs, progress, views, form checks and small conversions. createDialog
 * builds a SweetAlertDialog, and showDialogWithButtons, showDialog and showSimpleDialog each show
 * one, fixing more of the options as they go. showProgress and dismissProgress share the static
 * progressDialog, so only one progress dialog is tracked at a time. Request tasks in this package
 * close that dialog through dismissProgress.
 */
package app.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.widgets.LabeledEditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/*
 * Custom utility methods
 */
public abstract class AppUtils {
    // Sign enum
    public enum Sign {
        POSITIVE, ZERO, NEGATIVE;
        /**
         * NaN and negative zero fail both comparisons, so they map to ZERO.
         */
        public static Sign of(float value) {
            return value > 0 ? POSITIVE : value < 0 ? NEGATIVE : ZERO;
        }
    }
    public enum MessageType {SUCCESS, INFO, WARNING, ERROR, NONE}
    /**
     * Holds the dialog from the latest showProgress call and stays set after dismissal, which is
     * why dismissProgress also checks isShowing.
     */
    public static AlertDialog progressDialog;

    public static boolean isNullValue(Object value) {
        // Also true for any value whose string form is "null", such as the string "null" itself,
        // so that text counts as absent.
        return value == null || String.valueOf(value).equals("null");
    }

    public static void logError(Object tag, Object body) {
        // Tag and body pass through String.valueOf, so nulls log as "null"; ordinary messages are
        // logged at error level too.
        Log.e(String.valueOf(tag), String.valueOf(body));
    }

    /* Dialog methods */

    public static SweetAlertDialog createDialog(Context context, MessageType messageType, Object title, Object message, String positiveText, Callback positiveCallback, String negativeText, Callback negativeCallback, boolean autoClose) {
        // Title and message are joined as strings, so a null prints as "null". Each button is
        // added only when its text passes isNullValue, and autoClose decides whether the dialog
        // can be cancelled without a button.
        String prefix = "";
        SweetAlertDialog pDialog;
        // Create the dialog with the type matching the message type
        switch (messageType) {
            // Only success, warning and error dialogs get a leading newline on the title; INFO and
            // NONE use the default type without one.
            case SUCCESS: pDialog = new SweetAlertDialog(context, 2); prefix = "\n"; break;
            case WARNING: pDialog = new SweetAlertDialog(context, 3); prefix = "\n"; break;
            case ERROR: pDialog = new SweetAlertDialog(context, 1); prefix = "\n"; break;
            default:pDialog = new SweetAlertDialog(context, 0);
        }
        pDialog.setTitleText(prefix + title);
        pDialog.setContentText(message + "\n");
        if (!isNullValue(positiveText)) {
            SweetAlertDialog.OnSweetClickListener positiveClickListener = new DismissDialogListener(positiveCallback, pDialog);
            pDialog.setConfirmText(positiveText);
            pDialog.setConfirmClickListener(positiveClickListener);
        }
        if (!isNullValue(negativeText)) {
            SweetAlertDialog.OnSweetClickListener negativeClickListener = new ConfirmDialogListener(negativeCallback, pDialog);
            pDialog.setCancelText(negativeText);
            pDialog.setCancelClickListener(negativeClickListener);
        }
        pDialog.setCancelable(autoClose);
        return pDialog;
    }

    public static void showDialogWithButtons(Context context, MessageType messageType, Object title, Object message, String positiveText, Callback positiveCallback, String negativeText, Callback negativeCallback) {
        createDialog(context, messageType, title, message, positiveText, positiveCallback, negativeText, negativeCallback, true).show();
    }
    public static void showDialog(Context context, MessageType messageType, Object title, Object message, String positiveText, Callback positiveCallback) {
        createDialog(context, messageType, title, message, positiveText, positiveCallback, null, null, true).show();
    }
    public static void showSimpleDialog(Context context, MessageType messageType, Object title, Object message, String positiveText) {
        showDialog(context, messageType, title, message, positiveText, null);
    }
    public static void showProgress(Context context) {
        // Closes any previous progress dialog still showing, because the static field is
        // overwritten below and would lose track of it.
        dismissProgress();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.create();
        // Not cancelable, so only dismissProgress closes it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        View inflate = View.inflate(context, R.layout.layout_progress_dialog, null);
        dialog.setView(inflate);
        progressDialog = dialog;
        progressDialog.show();
    }
    public static void dismissProgress() { if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss(); }

    public static void showToast(Context context, Object message) {
        Toast.makeText(context, String.valueOf(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * With an index in range, it hides every view and shows views[index]. Otherwise it cycles:
     * with three views and views[1] visible, it hides views[1] and shows views[2], and from
     * views[2] it wraps to views[0]. Only the first visible view is hidden, and if none is visible
     * nothing changes.
     */
    public static void showViewAt(int index, View... views) {
        View target;
        if (index >= 0 && index < views.length) {
            for (View v: views) v.setVisibility(View.GONE);
            target = views[index];
        } else {
            // Hide the first visible view and show the one after it, wrapping to the first
            int currentIndex = 0;
            target = null;
            for (View v: views) {
                if (v.getVisibility() == View.VISIBLE) {
                    v.setVisibility(View.GONE);
                    currentIndex += 1;
                    target = currentIndex < views.length ? views[currentIndex] : views[0];
                    break;
                }
                currentIndex += 1;
            }
            if (target == null) return;
        }
        target.setVisibility(View.VISIBLE);
    }

    public static boolean validateRequired(Activity activity, LabeledEditText... editTexts) {
        for (LabeledEditText w: editTexts) {
            // Stops at the first required field whose text is empty and warns about that field
            // only; fields not marked required are skipped.
            if (w.required && String.valueOf(w.getText()).isEmpty()) {
                showSimpleDialog(activity, MessageType.WARNING, "Incomplete Data",
                        "Value for " + w.getLabel() + " cannot be empty!", "Ok");
                return false;
            }
        }
        return true;
    }

    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is done.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static Bundle createBundle(String key, Object value) {
        Bundle bundle = new Bundle();
        // The value is stored as a string, so readers must use getString and parse it; a null
        // value becomes "null".
        bundle.putString(key, String.valueOf(value));
        return bundle;
    }

    public static int getColorCompat(Context context, int id) {
        return context.getResources().getColor(id);
    }

    /**
     * @param  time  Time in the format {@code query_timestamp}
     * @return  Formatted date and time from {@code timestamp}
     */
    public static String formatTimestamp(String time) {
        long timestamp;
        // Takes the text between the first and second underscore, so "query_86400000" gives
        // 86400000 milliseconds since the epoch. Input with no underscore throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String tstamp = time.split("_")[1];
        timestamp = Long.parseLong(tstamp);

        Date date = new Date(timestamp);
        // Formats in UTC with the 12-hour hh field and month names in the default locale.
        DateFormat formatter = new SimpleDateFormat("MMM dd, yyyy hh:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }
}
