package com.solreren.familyservice.ui.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks for more rows when it is scrolled up to its last row. It asks once per end
 * reached: the next request waits until the row count changes or the list settles and is
 * scrolled again. A scroll listener set from outside still gets every callback.
 */
public class PullableListView extends ListView {

    private OnLoadListener onLoadListener;
    private OnScrollListener outerScrollListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private int lastTotal = 0;
    private boolean loading = false;

    public PullableListView(Context context) {
        super(context);
        init();
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int state) {
                scrollState = state;
                if (state == SCROLL_STATE_IDLE) {
                    loading = false;
                }
                if (outerScrollListener != null) {
                    outerScrollListener.onScrollStateChanged(view, state);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount != lastTotal) {
                    lastTotal = totalItemCount;
                    loading = false;
                }
                // Only a scroll the user made counts, not the first layout of a short list.
                if (!loading && scrollState != SCROLL_STATE_IDLE && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loading = true;
                    if (onLoadListener != null) {
                        onLoadListener.onLoad(PullableListView.this);
                    }
                }
                if (outerScrollListener != null) {
                    outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        outerScrollListener = l;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public interface OnLoadListener {
        void onLoad(PullableListView pullableListView);
    }
}
