/*
 * Works like the grade list but for subjects: a tap on a row's checkbox clears every subject's
 * selected flag, marks the tapped one, and stores its index, without posting any event. Callers
 * read the choice with getSelectedItem. setData swaps in a new list and clears the choice. The
 * SubjectBean objects are shared with the caller, so their flags change along with the adapter's
 * state.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ItemCheckboxHouseworkSortSubjectBinding;
import com.solreren.familyservice.entity.bean.SubjectBean;

import java.util.ArrayList;

public class HouseWokerSortSubjectAdapter extends BaseRecyclerViewAdapter {
    ArrayList<SubjectBean> gradeInfo = new ArrayList<>();
    /**
     * -1 means no subject is chosen. getSelectedItem gives null until one is.
     */
    int selected = -1;
    Context mContext ;
    public HouseWokerSortSubjectAdapter(ArrayList<SubjectBean> data,Context context) {
        // A null argument gives an empty list.
        gradeInfo.clear();
        if (data != null)
            gradeInfo.addAll(data);
        mContext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCheckboxHouseworkSortSubjectBinding  bindingView = DataBindingUtil.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_checkbox_housework_sort_subject, parent, false));
        return new BindingViewHolder(bindingView);
    }

    @Override
    public int getItemCount() {
        return gradeInfo == null ? 0 : gradeInfo.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ItemCheckboxHouseworkSortSubjectBinding binding = ((BindingViewHolder<ItemCheckboxHouseworkSortSubjectBinding>) holder).getBinding();
        binding.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flags are cleared first so that only the tapped subject stays selected.
                restSelect();
                gradeInfo.get(position).setSelected(true);
                selected = position;
            }
        });
        binding.setVm(gradeInfo.get(position));
        // Applies the vm at once so a recycled row does not show the previous subject.
        binding.executePendingBindings();

    }

    /**
     * Replaces the contents and clears the choice, so selected goes back to -1 until a subject is
     * chosen again.
     */
    public void setData(ArrayList<SubjectBean>  data){
        gradeInfo.clear();
        selected = -1;
        if (data!=null)
            gradeInfo.addAll(data);
        // Runs after the new items are added, so none of them starts out flagged, whatever state
        // it came in with.
        restSelect();
        notifyDataSetChanged();
    }
    public SubjectBean getSelectedItem(){
        return selected < 0 ? null : gradeInfo.get(selected);
    }

    /**
     * The index must be in range for the current list. If setData is called afterwards, the choice
     * goes back to -1.
     */
    public void setSelected(int selected){
        this.selected = selected;
        restSelect();
        gradeInfo.get(selected).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Walks every item, so a tap costs time in proportion to the list size.
     */
    private void restSelect(){
        for (int i = 0; i < gradeInfo.size(); i++) {
            gradeInfo.get(i).setSelected(false);
        }
    }
}
