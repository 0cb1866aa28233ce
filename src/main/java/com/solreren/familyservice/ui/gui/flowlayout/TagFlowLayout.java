/*
 * Builds one clickable child per adapter item and tracks the selected positions in mSelectedView.
 * mTextColors records each child's original text colours by position so that a deselected TextView
 * can have them restored. The adapter calls back through onChanged, which rebuilds every child,
 * and through onSelectedChanged, which re-reads its pre-checked positions. Every path that changes
 * the selection ends in refreshChecked, which redraws the state of each child from the set.
 */
package com.solreren.familyservice.ui.gui.flowlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter, with one tag selected at a time. Tapping a tag selects
 * it (tapping the selected tag clears the selection) and then reports the tap to the
 * OnTagClickListener and the new selection to the OnSelectListener. With setClickable(false)
 * the tags are shown read-only. A selected tag is marked as selected and, for a TextView, shown
 * in green.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private static final int SELECTED_TEXT_COLOR = Color.parseColor("#3ACF98");

    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private final ArrayList<ColorStateList> mTextColors = new ArrayList<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onTagClicked checks the layout's own clickable flag, so setClickable(false) stops
        // selection even though the per-tag listeners stay attached.
        setClickable(true);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registration comes before the rebuild so that later adapter changes reach this layout; a
        // null adapter throws here.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    /**
     * The positions selected now; a copy.
     */
    public Set<Integer> getSelectedList() {
        // A copy, so a caller that changes the returned set cannot alter the selection.
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Views, colours and selection are cleared together so that list indices in mTextColors
        // and mSelectedView keep matching child indices.
        removeAllViews();
        mTextColors.clear();
        mSelectedView.clear();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // A null entry for a non-TextView child keeps the list aligned with the child index.
            mTextColors.add(tagView instanceof TextView ? ((TextView) tagView).getTextColors() : null);
            // Each listener captures its own copy of the index, so a tap reports the position its
            // view was built for.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(v, position);
                }
            });
            addView(tagView);
        }
        // notifyDataChanged empties the adapter's pre-checked list before calling onChanged, so
        // after a data change no tag starts selected.
        applySelection();
    }

    private void onTagClicked(View tagView, int position) {
        if (!isClickable()) {
            return;
        }
        // This keeps at most one selected tag. For example, with {2} selected, tapping 5 gives {5}
        // and tapping 5 again gives {}.
        if (mSelectedView.contains(position)) {
            mSelectedView.clear();
        } else {
            mSelectedView.clear();
            mSelectedView.add(position);
        }
        // Redrawing comes before the listeners are called, so they see the new state; onTagClick's
        // return value is ignored and OnSelectListener receives a copy of the set.
        refreshChecked();
        if (mOnTagClickListener != null) {
            mOnTagClickListener.onTagClick(tagView, position, this);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    private void applySelection() {
        mSelectedView.clear();
        // The raw adapter type yields Objects, which are cast back to Integer. Positions outside
        // the current children are dropped, so with 3 tags, setSelectedList(1, 7) selects only 1;
        // unlike a tap, this path can select several tags.
        for (Object pos : mTagAdapter.getPreCheckedList()) {
            int p = (Integer) pos;
            if (p >= 0 && p < getChildCount()) {
                mSelectedView.add(p);
            }
        }
        refreshChecked();
    }

    private void refreshChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean checked = mSelectedView.contains(i);
            child.setSelected(checked);
            // Only TextView children whose original colours were recorded change colour; every
            // child still gets setSelected.
            if (child instanceof TextView && mTextColors.get(i) != null) {
                if (checked) {
                    ((TextView) child).setTextColor(SELECTED_TEXT_COLOR);
                } else {
                    ((TextView) child).setTextColor(mTextColors.get(i));
                }
            }
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @Override
    public void onSelectedChanged() {
        applySelection();
    }
}
