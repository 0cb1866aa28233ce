/*
 * Item decoration that reserves a divider-sized gap to the right of and below every child, then
 * paints that gap with a flat fill. getItemOffsets makes the space and onDraw fills it, so both
 * must use the same mDividerSize.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Thin grey lines on the right and bottom of every cell of a grid list.
 */
public class RecyclerDivGrid extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mDividerSize;

    public RecyclerDivGrid(Context context) {
        // One dp in pixels, floored at 1. On a 0.75-density screen the cast would give 0 and the
        // line would vanish.
        mDividerSize = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics()));
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every cell gets the same offsets, including those in the last column and row, so lines
        // also run along the grid's right and bottom edges.
        outRect.set(0, 0, mDividerSize, mDividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The edges include the child's margins, so the lines are drawn just outside the
            // margin, where getItemOffsets left the gap.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // bottom line, then right line
            c.drawRect(left, bottom, right + mDividerSize, bottom + mDividerSize, mPaint);
            // The right line spans only the cell's height. The corner square below it is already
            // covered by the bottom line, which reaches mDividerSize further right.
            c.drawRect(right, top, right + mDividerSize, bottom, mPaint);
        }
    }
}
