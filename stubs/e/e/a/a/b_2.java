// Stand-in for the image picker library's request builder (obfuscated e.e.a.a.b_2), which
// app.ui.ImagePickerClickListener fills in and starts for the business logo. The library is not
// served here; this is own code written from that caller. Starting it opens, from the fragment,
// the stand-in picking screen e.e.a.a.ImagePickerActivity with the source, crop, largest width,
// height and size as extras, so the fragment's onActivityResult gets the request code and an
// Intent whose getData() is the fitted image (a JPEG in the app's cache).
package e.e.a.a;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class b_2 {

    /** The fragment that receives the result. */
    public final Fragment fragment;

    /** The fragment's activity, which hosts the source chooser. */
    public final Activity h_4;

    /** Image source; BOTH lets the caller show its chooser first. */
    public e.e.a.a.d.a b = e.e.a.a.d.a.BOTH;

    /** Crop requested. */
    public boolean d;

    /** Largest size in bytes. */
    public long g;

    /** Largest width and height in pixels. */
    public int e_4;
    public int f;

    public b_2(Fragment fragment) {
        this.fragment = fragment;
        this.h_4 = fragment.requireActivity();
    }

    /**
     * Starts the picking screen with the given request code.
     */
    public void a(int requestCode) {
        Intent intent = new Intent(h_4, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_SOURCE, b)
                .putExtra(ImagePickerActivity.EXTRA_CROP, d)
                .putExtra(ImagePickerActivity.EXTRA_MAX_SIZE, g)
                .putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, e_4)
                .putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, f);
        fragment.startActivityForResult(intent, requestCode);
    }
}
