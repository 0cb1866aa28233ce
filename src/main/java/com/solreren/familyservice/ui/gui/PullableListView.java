package com.solreren.familyservice.ui.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The message list's ListView. Its screen pages through the rows with its own scroll listener.
 */
public class PullableListView extends ListView {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
