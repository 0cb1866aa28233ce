// Stand-in for BaseRecyclerViewAdapterHelper 1.x (com.chad.library.adapter.base.BaseQuickAdapter):
// a RecyclerView adapter that shows one row of the given layout per item of the list (the list is
// kept, so notifyDataSetChanged shows its new content), optional header views above the rows,
// taps on a row reported by list position, and a load-more call when the last row of a full page
// is shown.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_ITEM = 0x222;

    private final List<T> mData;
    private final int mLayoutResId;
    private LinearLayout mHeaderLayout;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    private boolean loadMoreEnabled;
    private int pageSize;
    private int loadMoreAskedAt = -1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    /** Fills one row from its item. */
    protected abstract void convert(BaseViewHolder helper, T item);

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.requestLoadMoreListener = listener;
    }

    /** Asks for more when the last row is shown and the list holds at least pageSize items. */
    public void openLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.loadMoreEnabled = enable;
    }

    /** Adds a view above the rows. */
    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        mHeaderLayout.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        notifyDataSetChanged();
    }

    private int getHeaderViewsCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderViewsCount() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            if (mHeaderLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return new BaseViewHolder(mHeaderLayout);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition() - getHeaderViewsCount();
                if (onRecyclerViewItemClickListener != null && position >= 0 && position < mData.size()) {
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_HEADER) {
            return;
        }
        int index = position - getHeaderViewsCount();
        convert(holder, mData.get(index));
        if (loadMoreEnabled && requestLoadMoreListener != null && index == mData.size() - 1
                && mData.size() >= pageSize && loadMoreAskedAt != mData.size()) {
            // Asked once per list size, so a list that did not grow is not asked again.
            loadMoreAskedAt = mData.size();
            requestLoadMoreListener.onLoadMoreRequested();
        }
    }
}
