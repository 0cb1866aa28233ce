/*
 * Drives the shopping-cart RecyclerView: each row shows a selection checkbox, the product image,
 * the specification name, the quantity and the price. Ticking a checkbox writes the new state into
 * that item's seleted flag and then posts the same boolean on EventBus under
 * "event_SetShoppingCartCheck", so listeners learn of each change. Tapping the row body starts
 * ShowShoppingItemActivity and posts the item as a sticky event, which the new screen can pick up
 * after it subscribes. getList returns the same list that holds the seleted flags, so the owner
 * can read which items are chosen.
 */
package com.solreren.familyservice.ui.adapter.shopping;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.shopping.ShoppingCarList;
import com.solreren.familyservice.ui.activity.shopping.ShowShoppingItemActivity;
import com.solreren.familyservice.util.NumberUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 购物车Adpter
 */
public class ShoppingItemListInCartAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * The caller's list, kept by reference, so the seleted flags changed here are visible to
     * whoever passed it in.
     */
    ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> list;


    public ShoppingItemListInCartAdapter(Context context, ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> orderProInfoList) {
        mContext = context;
        list = orderProInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_in_cart, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Holder viewHolder = (Holder) holder;
        //设置是否选中
        viewHolder.checkBox_select.setChecked(list.get(position).isSeleted());
        //设置点击事件
        viewHolder.checkBox_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked gives the new state; it is
                // stored in the model before the event is posted, so a listener that reads the
                // list sees the updated flag.
                list.get(position).setSeleted(viewHolder.checkBox_select.isChecked());
                //发送消息
                EventBus.getDefault().post(viewHolder.checkBox_select.isChecked(), "event_SetShoppingCartCheck");
            }
        });

        //设置点击事件
        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowShoppingItemActivity.class);
                // FLAG_ACTIVITY_NEW_TASK allows starting the activity from a non-Activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The activity starts before the sticky post, and it relies on EventBus keeping
                // the sticky item for when it subscribes.
                mContext.startActivity(intent);
                //发出消息
                EventBus.getDefault().postSticky(list.get(position), "stickEvent_SetShowShoppingItemActivity");
            }
        });


        //加载数量
        viewHolder.textView_count.setText("数量:" + list.get(position).getProductNumber());
        //加载名称
        String name = list.get(position).getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationName();
        // The name and the image URL loaded next both come from the same nested specification DTO,
        // so that chain must be non-null. Glide loads the image into imageView. The price line
        // starts with the sign_rmb string, then the sum formatted by NumberUtil.formatFloatdiv2,
        // then 元.
        viewHolder.textView_title.setText(name);
        //加载图片
        Glide.with(mContext).load(list.get(position).getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationImgurl()).into(viewHolder.imageView);
        //加载价格
        viewHolder.textView_price.setText(mContext.getString(R.string.sign_rmb) + NumberUtil.formatFloatdiv2(list.get(position).getProductPlansum()) + "元");
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }


    /**
     * Returns the live list with its current seleted flags.
     */
    public ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> getList() {
        return list;
    }

    /**
     * 视图
     */
    class Holder extends RecyclerView.ViewHolder {
        CheckBox checkBox_select;
        ImageView imageView;
        TextView textView_title;
        TextView textView_count;
        TextView textView_price;
        RelativeLayout relativeLayout;

        /**
         * Resolves all six views once per inflated row.
         */
        public Holder(View itemView) {
            super(itemView);
            checkBox_select = (CheckBox) itemView.findViewById(R.id.checkBox_select);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            textView_title = (TextView) itemView.findViewById(R.id.textView_title);
            textView_count = (TextView) itemView.findViewById(R.id.textView_count);
            textView_price = (TextView) itemView.findViewById(R.id.textView_price);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }
    }
}
