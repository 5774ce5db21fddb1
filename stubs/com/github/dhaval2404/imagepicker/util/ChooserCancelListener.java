// Stand-in for the image picker library's chooser-dialog cancel handling, used by
// app.ui.ImagePickerClickListener both as the dialog's cancel listener and as its Cancel button's
// listener. The library is not served here; own code. Either way no source is reported.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;

import com.github.dhaval2404.imagepicker.listener.ImageProviderResultListener;

public class ChooserCancelListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

    public final ImageProviderResultListener listener;

    public ChooserCancelListener(ImageProviderResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onResult(null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onResult(null);
    }
}
