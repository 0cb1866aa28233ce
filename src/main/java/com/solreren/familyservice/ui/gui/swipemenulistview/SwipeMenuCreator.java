/*
 * Contract for a callback that fills in the SwipeMenu it is handed.
 */
package com.solreren.familyservice.ui.gui.swipemenulistview;

/**
 * 左划消失创造者
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
