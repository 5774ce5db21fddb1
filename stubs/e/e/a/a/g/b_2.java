// Stand-in for the image picker library's chooser-dialog negative-button listener (obfuscated
// e.e.a.a.g.b_2), used by app.ui.ImagePickerClickListener. The library is not served here; own
// code. The Cancel button reports no source.
package e.e.a.a.g;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {

    public final e.e.a.a.a listener;

    public b_2(e.e.a.a.a listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onResult(null);
    }
}
