// Stand-in for the image picker library's source-chooser result listener, built by
// app.ui.ImagePickerClickListener with the builder and request code. The library is not served
// here; own code written from that caller. A chosen source is set on the builder, which then
// starts the picking screen with the request code; null (the chooser was cancelled) starts
// nothing.
package com.github.dhaval2404.imagepicker.listener;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class ImageProviderResultListener {

    public final ImagePicker.Builder builder;
    public final int requestCode;

    public ImageProviderResultListener(ImagePicker.Builder builder, int requestCode) {
        this.builder = builder;
        this.requestCode = requestCode;
    }

    public void onResult(ImageProvider provider) {
        if (provider != null) {
            builder.imageProvider = provider;
            builder.start(requestCode);
        }
    }
}
