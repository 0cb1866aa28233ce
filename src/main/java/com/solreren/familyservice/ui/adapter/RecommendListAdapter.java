/*
 * Shows each string of the list as the text of R.id.textView in an item_recommend_list row;
 * BaseQuickAdapter calls convert once per bound item.
 */
package com.solreren.familyservice.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solreren.familyservice.R;

import java.util.List;

public class RecommendListAdapter extends BaseQuickAdapter<String> {


    public RecommendListAdapter(List<String> data) {
        super(R.layout.item_recommend_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String coverEntity) {
        baseViewHolder.setText(R.id.textView,coverEntity);


    }
}
