/*
 * Compound view that inflates the error_box layout, binds its action button, icon, message and
 * title, and fills them from styled XML attributes. initView runs from the constructor and throws,
 * naming the first child view it cannot find. Each setter hides its child when given null, so an
 * attribute left out of the XML removes that part of the box. Clicks on the button go to an
 * ErrorBoxClickListener built with this view.
 */
package com.soltevan.transactionslistlite.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.soltevan.transactionslistlite.R;

import app.auth.Callback;
import app.auth.ViewAttrs;
import app.binding.ButtonRowViews;
import app.ui.listeners.ErrorBoxClickListener;

public class ErrorBox extends RelativeLayout {

    /**
     * Stays null until all four children are bound; the setters dereference it, so they cannot
     * work before initView succeeds.
     */
    public ButtonRowViews views;
    public Callback actionCallback;

    public ErrorBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {

        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, ViewAttrs.buttonAttrs, 0, 0);
        // Inflated with no parent, so it must be added to this layout explicitly once binding
        // succeeds.
        View container = LayoutInflater.from(context).inflate(R.layout.error_box, null, false);

        // Bind the required child views; the id of the first missing one is reported
        int missingId = R.id.ebAction;
        BootstrapButton actionButton = container.findViewById(R.id.ebAction);
        if (actionButton != null) {
            missingId = R.id.ivEBIcon;
            ImageView iconView = container.findViewById(R.id.ivEBIcon);
            if (iconView != null) {
                missingId = R.id.tvEBText;
                TextView textView = container.findViewById(R.id.tvEBText);
                if (textView != null) {
                    missingId = R.id.tvEBTitle;
                    TextView titleView = container.findViewById(R.id.tvEBTitle);
                    if (titleView != null) {
                        // The cast requires the layout's root to be a LinearLayout; any other root
                        // type throws ClassCastException here.
                        views = new ButtonRowViews((LinearLayout) container, actionButton, iconView, textView, titleView);

                        views.actionButton.setOnClickListener(new ErrorBoxClickListener(this));

                        // Index 0 gives the action text, 1 the icon, 2 the message and 3 the
                        // title; the array is recycled even if a setter throws.
                        try {
                            setIcon(array.getDrawable(1));
                            setTitle(array.getString(3));
                            setText(array.getString(2));
                            setActionText(array.getString(0));
                        } finally {
                            array.recycle();
                        }
                        addView(views.root);
                        return;
                    }
                }
            }
        }
        // Reached only after a lookup returns null. missingId names that view: a layout without
        // tvEBText puts that view's resource name in the message.
        String resourceName = container.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setActionCallback(Callback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * None of these setters makes a hidden view visible again, so once a null hides a part, a
     * later value does not show it.
     */
    public void setActionText(String text) {
        if (text == null) {
            views.actionButton.setVisibility(View.GONE);
        } else {
            views.actionButton.setText(text);
        }
    }

    public void setIcon(Drawable icon) {
        if (icon == null) {
            views.iconView.setVisibility(View.GONE);
        } else {
            views.iconView.setImageDrawable(icon);
        }
    }

    public void setText(String text) {
        if (text == null) {
            views.messageText.setVisibility(View.GONE);
        } else {
            views.messageText.setText(text);
        }
    }

    public void setTitle(String s) {
        if (s == null) {
            views.titleText.setVisibility(View.GONE);
        } else {
            views.titleText.setText(s);
        }
    }
}
