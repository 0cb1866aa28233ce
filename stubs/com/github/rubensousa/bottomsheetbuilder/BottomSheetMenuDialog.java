// Stand-in for BottomSheetBuilder (com.github.rubensousa.bottomsheetbuilder.BottomSheetMenuDialog):
// a bottom sheet dialog listing menu entries; a tap closes it and reports the entry.
package com.github.rubensousa.bottomsheetbuilder;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.rubensousa.bottomsheetbuilder.items.BottomSheetMenuItem;

public class BottomSheetMenuDialog extends BottomSheetDialog {

    BottomSheetMenuDialog(Context context, Menu menu, int backgroundColor,
                          final BottomSheetItemClickListener listener) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(backgroundColor);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem menuItem = menu.getItem(i);
            if (!menuItem.isVisible()) {
                continue;
            }
            TextView row = new TextView(context);
            row.setText(menuItem.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(0xDE000000);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(Math.round(48 * density));
            int padding = Math.round(16 * density);
            row.setPadding(padding, 0, padding, 0);
            if (menuItem.getIcon() != null) {
                row.setCompoundDrawablesWithIntrinsicBounds(menuItem.getIcon(), null, null, null);
                row.setCompoundDrawablePadding(Math.round(32 * density));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onBottomSheetItemClick(new BottomSheetMenuItem(menuItem));
                    }
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
    }
}
