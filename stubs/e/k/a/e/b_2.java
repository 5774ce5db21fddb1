/*
 * Stand-in for the sliding root menu library's DragStateListener (not served): told when the menu
 * starts moving and whether it ended open.
 */
package e.k.a.e;

public interface b_2 {
    void a();

    void b(boolean opened);
}
