package com.solreren.familyservice.ui.activity.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener that asks for the next page when the list is scrolled down to its last item.
 * It asks once per end reached: a new request waits until the item count changes or the user
 * scrolls again after the list has settled.
 */
public abstract class RefreshLayout extends RecyclerView.OnScrollListener {

    private LinearLayoutManager mLinearLayoutManager;
    private int currentPage = 0;
    private int previousTotal = 0;
    private boolean loading = false;

    public RefreshLayout(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = mLinearLayoutManager.getItemCount();
        if (loading && totalItemCount != previousTotal) {
            loading = false;
        }
        // Only a downward scroll that reaches the last item counts.
        if (dy <= 0 || loading) {
            return;
        }
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        if (totalItemCount > 0 && lastVisibleItem >= totalItemCount - 1) {
            loading = true;
            previousTotal = totalItemCount;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            loading = false;
        }
    }

    public abstract void onLoadMore(int currentPage);
}
