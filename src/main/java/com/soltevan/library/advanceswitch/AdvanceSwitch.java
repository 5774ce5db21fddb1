/*
 * A SwitchCompat whose checked state can be set from code while clearing the public notifyListener
 * flag. Every listener given to it is wrapped in a SwitchCheckListener that also receives this
 * switch.
 */
package com.soltevan.library.advanceswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.ui.switchlistener.SwitchCheckListener;

public class AdvanceSwitch extends SwitchCompat {
    public boolean notifyListener = true;

    public AdvanceSwitch(Context context, AttributeSet set) {
        super(context, set);
    }

    public void setCheckedManually(boolean checked) {
        // The flag is cleared only when the value differs, because setChecked fires the change
        // callback only on a real change. Clearing it for an unchanged value would leave it false
        // with no callback to reset it.
        if (isChecked() != checked) notifyListener = false;
        super.setChecked(checked);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // A flag cleared while no listener was set had no callback to reset it.
        notifyListener = true;
        // The caller's listener is never registered directly; it always receives events through
        // the wrapper.
        super.setOnCheckedChangeListener(new SwitchCheckListener(this, listener));
    }
}
