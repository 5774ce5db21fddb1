/*
 * Wraps a checked-change listener so that an AdvanceSwitch can mute it. Whoever sets
 * notifyListener to false suppresses exactly the next notification.
 */
package app.ui.switchlistener;

import android.widget.CompoundButton;

import com.soltevan.library.advanceswitch.AdvanceSwitch;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AdvanceSwitch switchView;

    public final CompoundButton.OnCheckedChangeListener listener;

    public SwitchCheckListener(AdvanceSwitch switchView, CompoundButton.OnCheckedChangeListener listener) {
        this.switchView = switchView;
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Forward the change only while notifying is enabled, then enable it again
        if (switchView.notifyListener && listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
        // Reset even when the change was suppressed or no listener is set, so muting never lasts
        // past one change.
        switchView.notifyListener = true;
    }

}
