/*
 * Labeled text field that inflates one of two layouts, binds a label and an input, and applies
 * styled XML attributes. The constructor calls initAttributes. That method inflates the layout,
 * calls the subclass hooks findViews, configureInput and attachListeners in that order, and then
 * applies the label, hint, input type, editable and required settings. The hooks run inside this
 * constructor, so an override must not rely on its own class's field initializers.
 */
package com.soltevan.transactionslistlite.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevan.transactionslistlite.R;

import app.auth.AppUtils;
import app.auth.ViewAttrs;

public class LabeledEditText extends RelativeLayout {

    public int layoutStyle = 0;
    public TextView labelView;
    public EditText inputView;
    public boolean required = false;
    public View container;

    public LabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public String getHint() {
        return inputView.getHint().toString();
    }

    public String getLabel() {
        return labelView.getText().toString();
    }

    public void setHint(Object hint) {
        inputView.setHint(String.valueOf(hint));
    }

    public void setLabel(Object label) {
        if (label == null) {
            labelView.setVisibility(GONE);
            label = "";
        }
        labelView.setText(String.valueOf(label));
        setHint(label);
    }


    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, ViewAttrs.switchAttrs, 0, 0);
        // Only 0 and 1 choose a layout, and container must be set before findViews runs below.
        layoutStyle = array.getInt(4, 0);

        // 0 = card style, 1 = sharp style
        if (layoutStyle == 0) {
            container = LayoutInflater.from(context).inflate(R.layout.labeled_edit_text, null, false);
        } else if (layoutStyle == 1) {
            container = LayoutInflater.from(context).inflate(R.layout.labeled_edit_text_sharp, null, false);
        }

        // The views are bound before any attribute is applied because every setter below writes to
        // labelView or inputView.
        findViews();
        configureInput();
        attachListeners();

        try {
            String hint = array.getString(1);
            // The label is set first, so a missing hint attribute can fall back to the label text.
            setLabel(array.getString(3));
            setHint(AppUtils.isNullValue(hint) ? getLabel() : hint);
            setInputType(array.getInt(2, 0));
            setEditable(array.getBoolean(0, true));
            // This step runs last, so the asterisk goes on the final label. For example, Amount
            // becomes Amount *, and because setLabel also sets the hint, the hint becomes Amount *
            // too.
            setRequired(array.getBoolean(5, false));
        } finally {
            array.recycle();
        }

        addView(container);
    }

    public void configureInput() {
        // To be implemented by the using sub-class
    }

    public void findViews() {
        labelView = container.findViewById(R.id.label);
        inputView = container.findViewById(R.id.input);
    }

    public void attachListeners() {
        // To be implemented by the using sub-class
    }

    /**
     * Empty or non-numeric text returns 0, so a typed 0 cannot be told apart from a blank or
     * invalid field.
     */
    public float getFloat() {
        try {
            return Float.parseFloat(getText());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getText() {
        return inputView.getText().toString();
    }

    /**
     * Card style (0) uses shadowed drawables; any other style uses plain colors.
     */
    public final int getBackgroundRes(boolean disabled) {
        if (disabled) {
            return layoutStyle == 0 ? R.drawable.bg_card_shadowed_disabled : R.color.disabled;
        }
        return layoutStyle == 0 ? R.drawable.bg_card_shadowed : R.color.white;
    }

    public void setEditable(boolean f) {
        inputView.setFocusable(f);
        inputView.setBackgroundResource(getBackgroundRes(!f));
    }

    /**
     * 0 is the default when the attribute is absent, so the layout's own input type is kept.
     */
    public void setInputType(int type) {
        if (type == 0)
            return;
        inputView.setInputType(type);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        inputView.setOnClickListener(listener);
    }

    public void setRequired(boolean value) {
        this.required = value;
        if (value) {
            setLabel(getLabel() + " *");
        }
    }

    public void setText(Object text) {
        inputView.setText(String.valueOf(text));
    }
}
