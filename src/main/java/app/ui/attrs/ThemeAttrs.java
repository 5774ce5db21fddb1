package app.ui.attrs;

public final class ThemeAttrs {
    /**
     * These ids are in ascending order; keep that order when editing.
     */
    public static final int[] switchAttrs = new int[] {
            2130969347,
            2130969574
    };
}
