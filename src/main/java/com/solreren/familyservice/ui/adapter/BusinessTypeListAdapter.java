/*
 * Feeds seller category names to a ListView-style widget, reusing each row's TextView through a
 * holder stored in the view's tag. Only the name of each category is shown.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.GetSellerCatEntity;

import java.util.ArrayList;

public class BusinessTypeListAdapter extends BaseAdapter {
    ArrayList<GetSellerCatEntity.OutDTOBean.CategoryListBean> categoryList;
    Context mContext;
    public BusinessTypeListAdapter(Context context , ArrayList<GetSellerCatEntity.OutDTOBean.CategoryListBean> categoryList){
        this.categoryList = categoryList;
        mContext = context;
    }
    @Override
    public int getCount() {
        return categoryList == null ? 0 : categoryList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as text, e.g. 3 gives "3", not the category itself.
        return position + "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View currentView, ViewGroup parent) {
        HolderView holderView;
        // A new row is inflated only when there is no view to recycle; recycled rows get their
        // holder back from the tag.
        if (currentView == null) {
            // With no parent given, the root's layout_ attributes from the item layout are not
            // applied.
            currentView = LayoutInflater.from(MainApplication.getContext()).inflate(R.layout.item_shopping_type, null);
            holderView = new HolderView(currentView);
            currentView.setTag(holderView);
        } else {
            holderView = (HolderView) currentView.getTag();
        }
        holderView.tv_name.setText(categoryList.get(position).getName());
        return currentView;
    }
    public class HolderView {
        private TextView tv_name;

        public HolderView(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
