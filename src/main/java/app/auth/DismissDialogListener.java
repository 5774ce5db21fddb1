package app.auth;

public final class DismissDialogListener implements d.a.a.f_2.c_2 {
    public final Callback callback;
    public final d.a.a.f_2 dialog;
    public DismissDialogListener(Callback callback, d.a.a.f_2 dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void a(d.a.a.f_2 d) {
        // Used for the positive button in createDialog; the callback gets the clicked dialog
        // unless isNullValue holds.
        if (!AppUtils.isNullValue(callback)) callback.onResult(d);
        this.dialog.c(false);
    }
}
