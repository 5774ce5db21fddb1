// Stand-in for the image picker library's chooser-row click listener (obfuscated unnamed.a),
// used by app.ui.ImagePickerClickListener for the camera row (0) and the gallery row (1). The
// library is not served here; own code. The tap reports its source and closes the dialog.
package unnamed;

import android.app.Dialog;
import android.view.View;

public class a implements View.OnClickListener {

    public final int which;
    public final e.e.a.a.a listener;
    public final Dialog dialog;

    public a(int which, e.e.a.a.a listener, Dialog dialog) {
        this.which = which;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.onResult(which == 0 ? e.e.a.a.d.a.CAMERA : e.e.a.a.d.a.GALLERY);
        dialog.dismiss();
    }
}
