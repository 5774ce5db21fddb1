// Stand-in for the image picker library's chooser-row click listener, used by
// app.ui.ImagePickerClickListener for the camera row (0) and the gallery row (1). The library is
// not served here; own code. The tap reports its source and closes the dialog.
package com.github.dhaval2404.imagepicker.util;

import android.app.Dialog;
import android.view.View;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ImageProviderResultListener;

public class ChooserItemClickListener implements View.OnClickListener {

    public final int which;
    public final ImageProviderResultListener listener;
    public final Dialog dialog;

    public ChooserItemClickListener(int which, ImageProviderResultListener listener, Dialog dialog) {
        this.which = which;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onResult(which == 0 ? ImageProvider.CAMERA : ImageProvider.GALLERY);
        dialog.dismiss();
    }
}
