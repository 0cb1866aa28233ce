/*
 * Feeds a ListView of category names, one row per CategoryInfoBean showing its getCategoryName.
 * getView reuses recycled row views by keeping a HolderView in each view's tag, so findViewById
 * runs only when a row is first inflated.
 */
package com.solreren.familyservice.ui.adapter.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.shopping.ProCCategory;

import java.util.List;

/**
 * 商品分类列表Adpter
 */
public class ShoppingTypeListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Held by reference from the constructor; null gives a count of zero.
     */
    private List<ProCCategory.OutDTOBean.ProCategoryInfoBean.CategoryInfoBean> proCategoryInfoList;

    public ShoppingTypeListAdapter(Context context, List<ProCCategory.OutDTOBean.ProCategoryInfoBean.CategoryInfoBean> list) {
        proCategoryInfoList = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return proCategoryInfoList == null ? 0 : proCategoryInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a string (position 3 gives "3"), not the bean, so a caller that
        // needs the category must index its own list.
        return position + "";
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View currentView, ViewGroup parent) {
        HolderView holderView;
        // A new row is inflated only when no recycled view is passed in, and its holder is stored
        // in the tag; a recycled view gets its holder back from the tag. The inflate uses the
        // application context and a null parent.
        if (currentView == null) {
            currentView = LayoutInflater.from(MainApplication.getContext()).inflate(R.layout.item_shopping_type, null);
            holderView = new HolderView(currentView);
            currentView.setTag(holderView);
        } else {
            holderView = (HolderView) currentView.getTag();
        }
        // Only the name is rebound, so this is the single line to change when a row shows more
        // data.
        holderView.tv_name.setText(proCategoryInfoList.get(position).getCategoryName());
        return currentView;
    }

    /**
     * 视图
     */
    public class HolderView {
        private TextView tv_name;

        public HolderView(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
