// Stand-in for the image picker library's ImagePicker and its request Builder, which
// app.ui.ImagePickerClickListener fills in and starts for the business logo. The library is not
// served here; this is own code written from that caller. Starting it opens, from the fragment,
// the stand-in picking screen ImagePickerActivity with the source, crop, largest width, height
// and size as extras, so the fragment's onActivityResult gets the request code and an Intent
// whose getData() is the fitted image (a JPEG in the app's cache).
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class ImagePicker {

    public static class Builder {

        /** The fragment that receives the result. */
        public final Fragment fragment;

        /** The fragment's activity, which hosts the source chooser. */
        public final Activity activity;

        /** Image source; BOTH lets the caller show its chooser first. */
        public ImageProvider imageProvider = ImageProvider.BOTH;

        /** Crop requested. */
        public boolean crop;

        /** Largest size in bytes. */
        public long maxSize;

        /** Largest width and height in pixels. */
        public int maxWidth;
        public int maxHeight;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
            this.activity = fragment.requireActivity();
        }

        /**
         * Starts the picking screen with the given request code.
         */
        public void start(int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(ImagePickerActivity.EXTRA_SOURCE, imageProvider)
                    .putExtra(ImagePickerActivity.EXTRA_CROP, crop)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_SIZE, maxSize)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, maxHeight);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
