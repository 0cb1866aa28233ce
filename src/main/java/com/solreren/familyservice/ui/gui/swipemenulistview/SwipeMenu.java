package com.solreren.familyservice.ui.gui.swipemenulistview;

/**
 * The menu a SwipeMenuCreator fills for one row.
 */
public class SwipeMenu {
}
