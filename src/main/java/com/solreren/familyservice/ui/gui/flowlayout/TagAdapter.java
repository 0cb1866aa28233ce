package com.solreren.familyservice.ui.gui.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a TagFlowLayout: one view per item of the list. The list is kept by
 * reference, so after changing it call notifyDataChanged.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;
    private final Set<Integer> mCheckedPosList = new HashSet<>();

    interface OnDataChangedListener {
        void onChanged();

        void onSelectedChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Selects the given positions, replacing the current selection. It does not call the
     * layout's OnSelectListener.
     */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        if (poses != null) {
            for (int pos : poses) {
                mCheckedPosList.add(pos);
            }
        }
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onSelectedChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    /**
     * Rebuilds the tags from the list. The old selection is dropped, because its positions
     * belonged to the old items.
     */
    public void notifyDataChanged() {
        mCheckedPosList.clear();
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
