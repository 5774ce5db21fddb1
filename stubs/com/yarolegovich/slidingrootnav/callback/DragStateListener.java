/*
 * Stand-in for the sliding root menu library's DragStateListener (not served): told when the menu
 * starts moving and whether it ended open.
 */
package com.yarolegovich.slidingrootnav.callback;

public interface DragStateListener {
    void onDragStart();

    void onDragEnd(boolean opened);
}
