// Stand-in for the image picker library's request builder (obfuscated e.e.a.a.b_2), which
// app.ui.ImagePickerClickListener fills in and starts for the business logo. The library is not
// served here; this is own code written from that caller. Starting it opens the system's image
// pick (ACTION_GET_CONTENT, "image/*") from the fragment, so the fragment's onActivityResult gets
// the request code and an Intent whose getData() is the picked image. Both sources use that pick:
// there is no camera capture, and no crop or compression is done.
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
     * Starts the image pick with the given request code.
     */
    public void a(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, requestCode);
    }
}
