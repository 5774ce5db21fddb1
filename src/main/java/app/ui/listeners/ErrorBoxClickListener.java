/*
 * On click, runs the error box's action callback with a null result and does nothing when no
 * callback is set.
 */
package app.ui.listeners;

import android.view.View;

import com.soltevan.transactionslistlite.widgets.ErrorBox;

import app.auth.Callback;

public final class ErrorBoxClickListener implements View.OnClickListener
{
    public final ErrorBox errorBox;

    public ErrorBoxClickListener(ErrorBox errorBox)
    {
        this.errorBox = errorBox;
    }

    @Override
    public final void onClick(View view)
    {
        // Read at click time, so a callback assigned after the listener was created is still used.
        Callback actionCallback = errorBox.actionCallback;

        if(actionCallback != null)
            actionCallback.onResult(null);
    }
}
