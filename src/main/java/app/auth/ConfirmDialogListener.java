package app.auth;

public final class ConfirmDialogListener implements d.a.a.f_2.c_2 {
    public final Callback callback;
    public final d.a.a.f_2 dialog;
    public ConfirmDialogListener(Callback callback, d.a.a.f_2 dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void a(d.a.a.f_2 d) {
        // Used for the negative button in createDialog; the callback gets the clicked dialog.
        if (!AppUtils.isNullValue(callback)) callback.onResult(d);
        this.dialog.c(false);
    }
}
