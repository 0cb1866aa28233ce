/*
 * Common base for list adapters. It stores optional click and long-click listeners, attaches them
 * to each row when a subclass calls super.onBindViewHolder, and maps status codes to display
 * labels. Listeners must be set before rows bind; rows bound earlier have no listener until they
 * are bound again.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter {
    OnItemClicklistener mListener = null;
    OnItemLongClicklistener itemLongClicklistener = null;
    /**
     * Left for subclasses to set; the base class never reads it.
     */
    Context mContext = null;

    public interface OnItemLongClicklistener {
        public void onItemLongClick(int position);
    }

    public interface OnItemClicklistener {
        public void onClick(int position, View view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The position is captured at bind time and reported together with the row view.
        if (mListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(position, holder.itemView);
                }
            });
        if (itemLongClicklistener != null)
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemLongClicklistener.onItemLongClick(position);
                    // Returning true consumes the long press, so a normal click does not also
                    // fire.
                    return true;
                }
            });
    }

    public void setOnItemClickListener(OnItemClicklistener listener) {
        this.mListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClicklistener listener) {
        this.itemLongClicklistener = listener;
    }

    /**
     * Maps a worker-side code to its label. "3" and "4" give the same label. Any other value,
     * including null, gives "" because the constant sits on the left of equals.
     */
    public String getWorkerStatus(String status) {
        if ("0".equals(status)) {
            return "已接单";
        } else if ("1".equals(status)) {
            return "已出发";
        } else if ("2".equals(status)) {
            return "已暂停";
        } else if ("3".equals(status)) {
            return "已完成";
        } else if ("4".equals(status)) {
            return "已完成";
        } else if ("8".equals(status)) {
            return "已拒绝";
        } else if ("9".equals(status)) {
            return "未接单";
        }
        return "";
    }

    /**
     * Maps a user-side order code from "0" to "5" to its label; unknown or null codes give "".
     */
    public String getUserStatus(String status) {
        if ("0".equals(status)) {
            return "已取消";
        } else if ("1".equals(status)) {
            return "已下单";
        } else if ("2".equals(status)) {
            return "已配单";
        } else if ("3".equals(status)) {
            return "已付款";
        } else if ("4".equals(status)) {
            return "已评价";
        } else if ("5".equals(status)) {
            return "已完成";
        }
        return "";
    }
}
