/*
 * Stand-in for the sliding root menu library's SlidingRootNav (not served; names as HomeActivity
 * uses them): the handle of a sliding root menu.
 */
package e.k.a;

public interface b_2 {
    /** The layout that holds the menu and the content. */
    d_2 getLayout();
}
