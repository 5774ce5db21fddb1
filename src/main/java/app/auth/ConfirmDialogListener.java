/*
 * Click listener for the cancel button set by createDialog. It passes the clicked dialog to the
 * callback when one is set, then dismisses the dialog it was built with.
 */
package app.auth;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class ConfirmDialogListener implements SweetAlertDialog.OnSweetClickListener {
    public final Callback callback;
    public final SweetAlertDialog dialog;
    public ConfirmDialogListener(Callback callback, SweetAlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(SweetAlertDialog d) {
        if (!AppUtils.isNullValue(callback)) callback.onResult(d);
        this.dialog.dismissWithAnimation();
    }
}
