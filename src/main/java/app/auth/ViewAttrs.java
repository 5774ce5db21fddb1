package app.auth;

public final class ViewAttrs {

    /**
     * Both arrays list attribute ids in ascending order; keep it.
     */
    public static final int[] buttonAttrs = new int[] {
            2130968576,
            2130969070,
            2130969526,
            2130969574
    };

    public static final int[] switchAttrs = new int[] {
            2130968937,
            2130969061,
            2130969085,
            2130969119,
            2130969197,
            2130969372
    };

}
