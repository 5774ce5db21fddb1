/*
 * Stand-in for the sliding root menu library's DragListener (not served): told how far the menu is
 * open.
 */
package e.k.a.e;

public interface a {
    /** @param progress 0 closed to 1 open */
    void a(float progress);
}
