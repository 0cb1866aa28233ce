/*
 * Backs a three-column grid of plain strings in which exactly one row can be highlighted. Tapping
 * a row's title stores that position as the selection and rebinds every row, so only the tapped
 * row stays green. Owners preset the selection with setSelected and read it with getPos or
 * getSelectedItem. The adapter copies the given list, so later changes to the caller's list are
 * not reflected.
 */
package com.solreren.familyservice.ui.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ItemList3x3selectBinding;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;
import com.solreren.familyservice.ui.adapter.BindingViewHolder;

import java.util.ArrayList;

public class ListSelect3x3DialogAdapter extends BaseRecyclerViewAdapter{
    ArrayList<String> list = new ArrayList<>();
    boolean firstCheck = false;
    /**
     * Index of the highlighted row, or -1 when nothing has been chosen yet.
     */
    int selected = -1;
    Context mContext;
    public ListSelect3x3DialogAdapter(ArrayList<String> data,Context context)
    {
        list.clear();
        // A null list gives an empty grid rather than a failure.
        if (data != null)
        {
            list.addAll(data);
        }

        mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemList3x3selectBinding bindingView = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list3x3select, parent, false));
        return new BindingViewHolder(bindingView);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ItemList3x3selectBinding bindingView = (ItemList3x3selectBinding)((BindingViewHolder)holder).getBinding();
        // Each bind sets both the highlighted and the plain style, so recycled rows never carry an
        // old highlight. A colour lookup failure is only printed.
        if (selected == position)
        {
            bindingView.title.setBackgroundResource(R.drawable.bg_green_light_30r);
            try {
                bindingView.title.setTextColor(((BindingViewHolder) holder).getBinding().getRoot().getContext().getResources().getColor(R.color.white));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }
        else
        {
            bindingView.title.setBackgroundResource(R.drawable.border_gray_30r);
            try {
                bindingView.title.setTextColor(((BindingViewHolder) holder).getBinding().getRoot().getContext().getResources().getColor(R.color.text_grey75));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

        }
        bindingView.title.setText(list.get(position));
        // The listener captures the position at bind time. Because every selection change calls
        // notifyDataSetChanged, rows are rebound and their listeners refreshed.
        bindingView.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected = position;
                notifyDataSetChanged();
            }
        });
        bindingView.executePendingBindings();
    }

    /**
     * Unlike DecorationTypeSelectDialogAdapter, this setter stores any index without checking the
     * list size.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
    /**
     * Needs a valid selection; at -1, or past the end of the list, list.get throws.
     */
    public String  getSelectedItem()
    {
        return list.get(selected);
    }

    public int getPos()
    {
        return selected;
    }

}
