// Stand-in for BottomSheetBuilder (com.github.rubensousa.bottomsheetbuilder.items.BottomSheetMenuItem):
// one entry of a bottom sheet menu, carrying the menu item it shows.
package com.github.rubensousa.bottomsheetbuilder.items;

import android.view.MenuItem;

public class BottomSheetMenuItem {

    private final MenuItem menuItem;

    public BottomSheetMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    /** The id the menu resource gives the item. */
    public int getId() {
        return menuItem.getItemId();
    }
}
