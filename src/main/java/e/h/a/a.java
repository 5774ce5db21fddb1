/*
 * Holds one public static array of ten int constants, listed in ascending order.
 */
package e.h.a;

public final class a
{
    public static final int[] a =
    {
        2130969220,
        2130969221,
        2130969222,
        2130969223,
        2130969224,
        2130969225,
        2130969226,
        2130969227,
        2130969228,
        2130969229
    };
}
