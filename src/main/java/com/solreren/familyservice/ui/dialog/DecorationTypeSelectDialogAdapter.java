/*
 * Supplies the rows for a three-column grid of decoration categories. Each row shows a category
 * name and highlights the single selected row. The adapter keeps its own copy of the category
 * beans and one selected index. Callers move the selection with setSelected and read it back with
 * getPos or getSelectedItem. Each change triggers a full rebind so the old row loses its
 * highlight.
 */
package com.solreren.familyservice.ui.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ItemList3x3selectBinding;
import com.solreren.familyservice.entity.bean.FitmentCategoryBean;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;
import com.solreren.familyservice.ui.adapter.BindingViewHolder;

import java.util.ArrayList;

public class DecorationTypeSelectDialogAdapter extends BaseRecyclerViewAdapter{
    ArrayList<FitmentCategoryBean> list = new ArrayList<>();
    /**
     * Index of the highlighted row; -1 means none, which is the state until setSelected is called.
     */
    int selected = -1;
    Context mContext;

    public DecorationTypeSelectDialogAdapter(ArrayList<FitmentCategoryBean> data, Context context)
    {
        list.clear();
        // A null list leaves the adapter empty, so getItemCount returns 0.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemList3x3selectBinding bindingView = (ItemList3x3selectBinding)((BindingViewHolder)holder).getBinding();
        // The selected row gets the green background and white text; every other row is reset to
        // the gray border and gray text. Recycled views therefore never keep a stale highlight.
        if (selected == position)
        {
            bindingView.title.setBackgroundResource(R.drawable.bg_green_light_30r);
            // A failure to resolve the colour is only printed, and the text keeps its previous
            // colour.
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
        bindingView.title.setText(list.get(position).getCategoryName());
        bindingView.executePendingBindings();
    }

    /**
     * Requires a current selection; with selected at -1, list.get throws.
     */
    public String  getSelectedItem()
    {
        return list.get(selected).getCategoryName();
    }

    public int getPos()
    {
        return selected;
    }

    public void setSelected(int pos)
    {
        // Indexes at or past the end are ignored and keep the old selection. Negative values are
        // not filtered.
        if (pos<list.size())
        {
            this.selected = pos;
            this.notifyDataSetChanged();
        }
    }
}
