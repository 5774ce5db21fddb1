/*
 * Sets up an image picker for the business fragment that crops the image and limits its size and
 * dimensions. If the builder allows both camera and gallery, a custom chooser dialog offers the
 * two sources and hands the pick or cancel to a shared result listener. Otherwise the picker
 * starts directly, and both paths use the same request code.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ImageProviderResultListener;
import com.github.dhaval2404.imagepicker.util.ChooserCancelListener;
import com.github.dhaval2404.imagepicker.util.ChooserItemClickListener;
import com.soltevan.transactionslistlite.R;
import com.soltevan.transactionslistlite.fragments.BusinessFragment;

/**
 * Business logo image picker click listener for showing dialog for either picking
 * image from camera or gallery.
 */
public final class ImagePickerClickListener implements View.OnClickListener {

    /**
     * Business fragment (required for callback and activity).
     */
    public final BusinessFragment fragment;


    /**
     * Constructor with fragment.
     * @param fragment business fragment.
     */
    public ImagePickerClickListener(BusinessFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view) {
        // Cropped image, at most 1 MB and 1080 x 1080
        ImagePicker.Builder builder = new ImagePicker.Builder(fragment);
        builder.crop = true;
        // 1024 * 1024 gives 1,048,576 bytes, the 1 MB limit.
        builder.maxSize = 1024 * 1024L;
        builder.maxWidth = 1080;
        builder.maxHeight = 1080;
        // Only when the provider is BOTH does the user need to choose, so only that case builds
        // the dialog.
        if (builder.imageProvider == ImageProvider.BOTH) {
            // Let the user choose between camera and gallery
            Activity activity = builder.activity;
            // This request code matches the one passed to builder.start below, so both paths
            // report their result under the same code.
            ImageProviderResultListener resultListener = new ImageProviderResultListener(builder, 2404);
            View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle(R.string.title_choose_image_provider);
            dialogBuilder.setView(customView);
            // One cancel listener covers dismissing the dialog with back or outside touches, and a
            // second covers the Cancel button, so the result listener is told of a cancel either
            // way.
            dialogBuilder.setOnCancelListener(new ChooserCancelListener(resultListener));
            ChooserCancelListener cancelListener = new ChooserCancelListener(resultListener);
            dialogBuilder.setNegativeButton(R.string.action_cancel, cancelListener);
            Dialog dialog = dialogBuilder.create();
            dialog.show();
            // The row click listeners are attached after show, and each receives the dialog
            // together with the shared result listener.
            customView.findViewById(R.id.lytCameraPick).setOnClickListener(new ChooserItemClickListener(0, resultListener, dialog));
            customView.findViewById(R.id.lytGalleryPick).setOnClickListener(new ChooserItemClickListener(1, resultListener, dialog));
        } else {
            builder.start(2404);
        }
    }

}
