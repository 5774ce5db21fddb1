// Stand-in for the image picker library's chooser-dialog cancel listener (obfuscated
// e.e.a.a.g.a), used by app.ui.ImagePickerClickListener. The library is not served here; own
// code. Cancelling the dialog reports no source.
package e.e.a.a.g;

import android.content.DialogInterface;

public class a implements DialogInterface.OnCancelListener {

    public final e.e.a.a.a listener;

    public a(e.e.a.a.a listener) {
        this.listener = listener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        listener.onResult(null);
    }
}
