// Stand-in for the image picker library's chooser-dialog negative-button listener, used by
// app.ui.ImagePickerClickListener. The library is not served here; own code. The Cancel button reports no source.
package com.github.dhaval2404.imagepicker.util;

import android.content.DialogInterface;

import com.github.dhaval2404.imagepicker.listener.ImageProviderResultListener;

public class ChooserCancelButtonListener implements DialogInterface.OnClickListener {

    public final ImageProviderResultListener listener;

    public ChooserCancelButtonListener(ImageProviderResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onResult(null);
    }
}
