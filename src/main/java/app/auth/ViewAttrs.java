package app.auth;

import com.soltevan.transactionslistlite.R;

public final class ViewAttrs {

    /**
     * Both arrays list attribute ids in ascending order; keep it.
     * res/values/attrs.xml declares these attributes in this order, which gives them ascending ids.
     */
    public static final int[] buttonAttrs = new int[] {
            R.attr.actionText,
            R.attr.errorIcon,
            R.attr.text,
            R.attr.heading
    };

    public static final int[] switchAttrs = new int[] {
            R.attr.editable,
            R.attr.hint,
            R.attr.inputType,
            R.attr.label,
            R.attr.layoutStyle,
            R.attr.required
    };

}
