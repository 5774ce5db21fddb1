/*
 * Stand-in for the sliding root menu library's SlidingRootNav (not served): the handle of a sliding root menu.
 */
package com.yarolegovich.slidingrootnav;

public interface SlidingRootNav {
    /** The layout that holds the menu and the content. */
    SlidingRootNavLayout getLayout();
}
