/*
 * A single-choice list of grades, drawn through data binding. A tap on a row's checkbox clears the
 * selected flag on every item, sets it on the tapped one, stores that index in selected, and posts
 * the index on EventBus under "gradePos". The adapter copies the given items into its own list,
 * but the GradeInfoBean objects are shared, so the selected flags are written onto the caller's
 * beans. setSelected sets a choice from code and redraws all rows.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ItemCheckboxHouseworkSortGradeBinding;
import com.solreren.familyservice.entity.bean.GradeInfoBean;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class HouseWokerSortGradeAdapter extends BaseRecyclerViewAdapter {
    ArrayList<GradeInfoBean> gradeInfo = new ArrayList<>();
    /**
     * -1 means nothing is chosen yet. getSelectedItem gives null until a choice is made or set.
     */
    int selected = -1;
    Context mContext ;
    public HouseWokerSortGradeAdapter(ArrayList<GradeInfoBean> data,Context context) {
        // A null argument gives an empty list.
        gradeInfo.clear();
        if (data != null)
            gradeInfo.addAll(data);
        mContext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCheckboxHouseworkSortGradeBinding  bindingView = DataBindingUtil.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkbox_housework_sort_grade, parent, false));
        return new BindingViewHolder(bindingView);
    }

    @Override
    public int getItemCount() {
        return gradeInfo == null ? 0 : gradeInfo.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The cast holds only for holders made by onCreateViewHolder.
        ItemCheckboxHouseworkSortGradeBinding binding = ((BindingViewHolder<ItemCheckboxHouseworkSortGradeBinding>) holder).getBinding();
        binding.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restSelect();
                gradeInfo.get(position).setSelected(true);
                selected = position;
                // The index posted is the row position captured when the row was bound.
                EventBus.getDefault().post(position,"gradePos");
            }
        });
        binding.setVm(gradeInfo.get(position));
        // Applies the new vm at once so a recycled row does not show the old item's values until
        // the next frame.
        binding.executePendingBindings();

    }

    public GradeInfoBean getSelectedItem(){
        return selected < 0 ? null : gradeInfo.get(selected);
    }

    /**
     * The index must be from 0 to size minus 1, because gradeInfo.get throws otherwise. For
     * example, setSelected(2) with four grades sets the flag only on item 2, and getSelectedItem
     * then returns that item.
     */
    public void setSelected(int selected){
        this.selected = selected;
        restSelect();
        gradeInfo.get(selected).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Clears the flag on every item so at most one stays selected after a choice.
     */
    private void restSelect(){
        for (int i = 0; i < gradeInfo.size(); i++) {
            gradeInfo.get(i).setSelected(false);
        }
    }
}
