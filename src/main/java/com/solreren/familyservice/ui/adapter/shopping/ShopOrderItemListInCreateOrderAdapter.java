/*
 * Shows the cart items picked for a new order in a RecyclerView, one row per item with its
 * specification name, its quantity and its formatted total price. The adapter keeps the caller's
 * list itself, not a copy, so getList hands back the same instance that is on screen. Tapping a
 * row first starts ShowShoppingItemActivity and then posts that row's item as a sticky EventBus
 * event tagged "stickEvent_SetShowShoppingItemActivity". Because the event is sticky, EventBus
 * keeps it, so the new screen can still receive it when it subscribes after the post.
 */
package com.solreren.familyservice.ui.adapter.shopping;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.shopping.ShoppingCarList;
import com.solreren.familyservice.ui.activity.shopping.ShowShoppingItemActivity;
import com.solreren.familyservice.util.NumberUtil;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 创建订单
 */
public class ShopOrderItemListInCreateOrderAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Shared with the caller; a null list simply yields zero rows.
     */
    ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> list;


    public ShopOrderItemListInCreateOrderAdapter(Context context, ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> orderProInfoList) {
        mContext = context;
        list = orderProInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_in_createorder, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Holder viewHolder = (Holder) holder;

        //设置点击事件
        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowShoppingItemActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                //发出消息
                EventBus.getDefault().postSticky(list.get(position), "stickEvent_SetShowShoppingItemActivity");
            }
        });

        //加载名称
        String name = list.get(position).getProductSpecificationInfo().getOutDTO().getProducterSpecificationInfoDTO().getSpecificationName();
        // The name sits four beans deep (specification info, OutDTO, specification DTO, name), so
        // every bean on that chain must be non-null for the row to bind.
        viewHolder.textView_title.setText(name);

        //加载数量和价格
        String memo = "数量:" + list.get(position).getProductNumber() + " 总价：" + NumberUtil.formatFloatdiv2(list.get(position).getProductPlansum()) + "元";
        // The price is getProductPlansum passed through NumberUtil.formatFloatdiv2, so the row
        // reads like "数量:2 总价：<formatted sum>元".
        viewHolder.textView_memo.setText(memo);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }


    /**
     * Returns the live list, so edits made through it appear only after the caller notifies the
     * adapter.
     */
    public ArrayList<ShoppingCarList.OutDTOBean.OrderProInfoListBean> getList() {
        return list;
    }

    /**
     * 视图
     */
    class Holder extends RecyclerView.ViewHolder {
        TextView textView_title;
        TextView textView_memo;
        RelativeLayout relativeLayout;

        /**
         * Looks up the three views once per inflated row, so binding a recycled row needs no
         * findViewById calls.
         */
        public Holder(View itemView) {
            super(itemView);
            textView_title = (TextView) itemView.findViewById(R.id.textView_title);
            textView_memo = (TextView) itemView.findViewById(R.id.textView_memo);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }
    }
}
