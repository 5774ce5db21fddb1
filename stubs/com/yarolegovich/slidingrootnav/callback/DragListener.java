/*
 * Stand-in for the sliding root menu library's DragListener (not served): told how far the menu is
 * open.
 */
package com.yarolegovich.slidingrootnav.callback;

public interface DragListener {
    /** @param progress 0 closed to 1 open */
    void onDrag(float progress);
}
