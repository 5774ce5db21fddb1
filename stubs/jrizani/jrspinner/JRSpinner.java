// Stand-in for jrizani.jrspinner.JRSpinner (the JRSpinner library, not served here). A read-only
// text field that opens a pick list of its items on tap; picking one shows it in the field and
// reports its position to the item listener. Only the members the app calls: setItems,
// setOnItemClickListener and the listener interface OnItemClickListener.
package jrizani.jrspinner;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class JRSpinner extends AppCompatEditText {

    /**
     * Told the position of the item picked from the list.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private String[] items = new String[0];
    private OnItemClickListener listener;

    public JRSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text is only set by picking, so the field takes no focus and no typing.
        setFocusable(false);
        setCursorVisible(false);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItems();
            }
        });
    }

    public void setItems(String[] items) {
        this.items = items == null ? new String[0] : items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void showItems() {
        if (!isEnabled()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        CharSequence title = getHint();
        if (title != null) {
            builder.setTitle(title);
        }
        final String[] shown = items;
        builder.setItems(shown, (dialog, which) -> {
            setText(shown[which]);
            if (listener != null) {
                listener.onItemClick(which);
            }
        });
        builder.show();
    }
}
