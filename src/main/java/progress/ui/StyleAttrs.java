package progress.ui;

public final class StyleAttrs {

    /**
     * Entry order fixes the TypedArray index for each attribute, so do not reorder these entries.
     */
    public static final int[] styleableAttrs = new int[]{
            2130968881,
            2130968882,
            2130969031,
            2130969387,
            2130969585
    };
}
