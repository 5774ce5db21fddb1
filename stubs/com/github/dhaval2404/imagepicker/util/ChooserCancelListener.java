// Stand-in for the image picker library's chooser-dialog cancel listener, used by
// app.ui.ImagePickerClickListener. The library is not served here; own code. Cancelling the dialog reports no source.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;

import com.github.dhaval2404.imagepicker.listener.ImageProviderResultListener;

public class ChooserCancelListener implements DialogInterface.OnCancelListener {

    public final ImageProviderResultListener listener;

    public ChooserCancelListener(ImageProviderResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onResult(null);
    }
}
