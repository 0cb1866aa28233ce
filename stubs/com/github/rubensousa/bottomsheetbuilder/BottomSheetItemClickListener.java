// Stand-in for BottomSheetBuilder (com.github.rubensousa.bottomsheetbuilder.BottomSheetItemClickListener):
// told which entry of the bottom sheet was tapped.
package com.github.rubensousa.bottomsheetbuilder;

import com.github.rubensousa.bottomsheetbuilder.items.BottomSheetMenuItem;

public interface BottomSheetItemClickListener {
    void onBottomSheetItemClick(BottomSheetMenuItem item);
}
