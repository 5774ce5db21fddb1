package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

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


    /**
     * All limits are set before the source check, so the chooser path and the direct path both
     * carry them.
     */
    @Override
    public void onClick(View view) {
        // Cropped image, at most 1 MB and 1080 x 1080
        e.e.a.a.b_2 builder = new e.e.a.a.b_2(fragment);
        builder.d = true;
        // 1024 * 1024L = 1,048,576. The L suffix makes the product a long.
        builder.g = 1024 * 1024L;
        builder.e_4 = 1080;
        builder.f = 1080;
        // Only BOTH shows the chooser dialog. Any other value starts directly with the same 2404.
        if (builder.b == e.e.a.a.d.a.BOTH) {
            // Let the user choose between camera and gallery
            Activity activity = builder.h_4;
            e.e.a.a.a resultListener = new e.e.a.a.a(builder, 2404);
            View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle(R.string.title_choose_image_provider);
            dialogBuilder.setView(customView);
            dialogBuilder.setOnCancelListener(new e.e.a.a.g.a(resultListener));
            e.e.a.a.g.b_2 cancelListener = new e.e.a.a.g.b_2(resultListener);
            dialogBuilder.setNegativeButton(R.string.action_cancel, cancelListener);
            Dialog dialog = dialogBuilder.create();
            // The camera and gallery rows get their click handlers after show(). Each handler
            // receives the dialog along with the shared result listener.
            dialog.show();
            ((LinearLayout) customView.findViewById(R.id.lytCameraPick)).setOnClickListener(new unnamed.a(0, resultListener, dialog));
            ((LinearLayout) customView.findViewById(R.id.lytGalleryPick)).setOnClickListener(new unnamed.a(1, resultListener, dialog));
        } else {
            // This path shows no dialog and uses the 2404 that the chooser's result listener is
            // built with.
            builder.a(2404);
        }
    }

}
