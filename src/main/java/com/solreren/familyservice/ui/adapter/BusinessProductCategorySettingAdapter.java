/*
 * Feeds a ListView with one text row per category, showing the category's name. The single field
 * selectedPosition decides which row gets the highlight colours, and changeSelected moves it and
 * redraws. Rows are recycled through a HolderView kept in each view's tag, so the TextView is
 * looked up once per inflated row rather than on every getView call.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.GetSellerCatEntity;

import java.util.ArrayList;

/**
 * ListView adapter for the seller's category names in the product settings. One row is
 * highlighted as the chosen category; the first row until changeSelected picks another.
 */
public class BusinessProductCategorySettingAdapter extends BaseAdapter {
    ArrayList<GetSellerCatEntity.OutDTOBean.CategoryListBean> categoryList;
    Context mContext;
    /**
     * Starts at 0, so the first row is highlighted before any changeSelected call. It is not
     * checked against the list size, so a value past the end highlights no row.
     */
    int selectedPosition = 0;

    public BusinessProductCategorySettingAdapter(Context context, ArrayList<GetSellerCatEntity.OutDTOBean.CategoryListBean> categoryList) {
        this.categoryList = categoryList;
        mContext = context;
    }

    /**
     * Highlights the row at position and redraws the list.
     */
    public void changeSelected(int position) {
        // An unchanged position causes no redraw; for example, choosing row 2 again while row 2 is
        // highlighted does nothing.
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row in that case.
        return categoryList == null ? 0 : categoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View currentView, ViewGroup parent) {
        HolderView holderView;
        // A view is inflated only when none is offered for reuse. A reused view already carries
        // the HolderView set in its tag when it was first inflated.
        if (currentView == null) {
            currentView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_type, parent, false);
            holderView = new HolderView(currentView);
            currentView.setTag(holderView);
        } else {
            holderView = (HolderView) currentView.getTag();
        }
        holderView.tv_name.setText(categoryList.get(position).getName());
        // Both branches set the background and the text colour. A reused view that was highlighted
        // for another position therefore loses its highlight here.
        if (position == selectedPosition) {
            holderView.tv_name.setBackgroundColor(Color.WHITE);
            holderView.tv_name.setTextColor(mContext.getResources().getColor(R.color.green_dark));
        } else {
            holderView.tv_name.setBackgroundColor(Color.parseColor("#eeeeee"));
            holderView.tv_name.setTextColor(Color.parseColor("#333333"));
        }
        return currentView;
    }

    public class HolderView {
        private TextView tv_name;

        public HolderView(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }
    }
}
