// Stand-in for BottomSheetBuilder (com.github.rubensousa.bottomsheetbuilder.BottomSheetBuilder):
// builds a BottomSheetMenuDialog of the entries of a menu resource.
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

public class BottomSheetBuilder {

    /** Entries one under the other (the only layout this stand-in draws). */
    public static final int MODE_LIST = 0;

    private final Context context;
    private int backgroundColorRes;
    private int menuRes;
    private BottomSheetItemClickListener itemClickListener;

    public BottomSheetBuilder(Context context) {
        this.context = context;
    }

    public BottomSheetBuilder setMode(int mode) {
        return this;
    }

    /** A colour resource for the sheet's background. */
    public BottomSheetBuilder setBackgroundColor(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
        return this;
    }

    public BottomSheetBuilder setMenu(int menuRes) {
        this.menuRes = menuRes;
        return this;
    }

    public BottomSheetBuilder setItemClickListener(BottomSheetItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public BottomSheetMenuDialog createDialog() {
        // A PopupMenu supplies a platform Menu to inflate the resource into.
        PopupMenu holder = new PopupMenu(context, new View(context));
        Menu menu = holder.getMenu();
        if (menuRes != 0) {
            holder.getMenuInflater().inflate(menuRes, menu);
        }
        int background = backgroundColorRes != 0
                ? ContextCompat.getColor(context, backgroundColorRes) : 0xFFFFFFFF;
        return new BottomSheetMenuDialog(context, menu, background, itemClickListener);
    }
}
