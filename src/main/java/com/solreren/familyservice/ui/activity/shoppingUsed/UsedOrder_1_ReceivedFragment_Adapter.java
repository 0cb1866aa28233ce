/*
 * Binds received second-hand orders into rows and, for an order that has product orders, computes
 * the amount shown on the row's price line. Product plan sums and freight are added together
 * first. That total is then either added to the products' credits and shown as points, or added to
 * the order's plan sum, reduced by any voucher and coupon amounts and shown as the amount paid.
 * Orders without product orders hide the price line. The order list is shared by reference with
 * the owning fragment.
 */
package com.solreren.familyservice.ui.activity.shoppingUsed;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ItemUsedOrderlistBinding;
import com.solreren.familyservice.entity.bean.ProductOrdersBean;
import com.solreren.familyservice.entity.bean.UserOrderListBean;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class UsedOrder_1_ReceivedFragment_Adapter extends BaseRecyclerViewAdapter {
    class HolderView extends RecyclerView.ViewHolder {
        ItemUsedOrderlistBinding bindingView;

        public HolderView(View itemView) {
            super(itemView);
            bindingView = DataBindingUtil.bind(itemView);
        }

        public ItemUsedOrderlistBinding getBindingView() {
            return bindingView;
        }

    }
    ArrayList<UserOrderListBean> userOrderList;

    public UsedOrder_1_ReceivedFragment_Adapter(ArrayList<UserOrderListBean> userOrderList) {//初始化数据
        this.userOrderList = userOrderList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof HolderView) {
            ItemUsedOrderlistBinding binding = ((HolderView) holder).getBindingView();
            binding.setVm(userOrderList.get(position));
            // A null or empty product list hides the price line and skips all the arithmetic
            // below.
            if(userOrderList.get(position).getProductOrders()!=null&&userOrderList.get(position).getProductOrders().size()>0){
                binding.linearLayout.setVisibility(View.VISIBLE);
                float allProductMoney =0.00f;
                for(int i=0;i<userOrderList.get(position).getProductOrders().size();i++){
                    // Each plan sum is a numeric string, and a non-numeric one throws
                    // NumberFormatException. For example, "10.5" and "4.5" give 15.0.
                    allProductMoney+=Float.valueOf(((ProductOrdersBean) userOrderList.get(position).getProductOrders().get(i)).getProductPlansum());
                }
                // Freight that is null or the literal text "null" is skipped. For example, freight
                // "6" brings 15.0 to 21.0.
                if(userOrderList.get(position).getFreight()!=null&&!userOrderList.get(position).getFreight().equals("null")){
                    allProductMoney+=Float.valueOf(userOrderList.get(position).getFreight());
                }
                // When the flag is "2", the line shows all products' credits plus the product and
                // freight total, labelled as points.
                if(userOrderList.get(position).getProducIsNewFlag()!=null&&userOrderList.get(position).getProducIsNewFlag().equals("2")){//是否获得积分
                    float credits = 0;
                    for (int i = 0; i < userOrderList.get(position).getProductOrders().size(); i++) {
                        // Credits "3" and "2" with the 21.0 above give the text 积分:26.0分.
                        credits += Float.valueOf(((ProductOrdersBean) userOrderList.get(position).getProductOrders().get(i)).getProductCredits());
                    }
                    binding.textViewPlansum.setText("积分:"+(credits+allProductMoney)+"分");
                }else{
                    double favSum=0,preferentialSum=0;
                    // Each discount counts only when its flag is exactly "1"; otherwise it stays
                    // 0.
                    if(userOrderList.get(position).getIsUseFav().equals("1")){//代金券减去之后的价格
                        favSum=userOrderList.get(position).getFavSum();
                    }
                    if(userOrderList.get(position).getIsUsePreferential().equals("1")){//优惠券减去的价格
                        preferentialSum=userOrderList.get(position).getPreferentialSum();
                    }
                    //实际付款金额 加上 商品金额和运费 减去代金券和优惠券，不低于0
                    binding.textViewPlansum.setText("实际付款:"+ (Float.valueOf(userOrderList.get(position).getPlanSum())+allProductMoney-(favSum + preferentialSum)>0?
                            Float.valueOf(userOrderList.get(position).getPlanSum())+allProductMoney-(favSum + preferentialSum):0)+"元");
                }
            }else{
                binding.linearLayout.setVisibility(View.GONE);
            }
            // Applies the text and vm at once, so a recycled row does not flash another order's
            // amount.
            binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_used_orderlist, parent, false);
        return new HolderView(view);
    }

    @Override
    public int getItemCount() {
        return userOrderList == null ? 0 : userOrderList.size();
    }

    /**
     * 填充数据
     * @param List
     */
    public void setDataList(ArrayList<UserOrderListBean> List) {
        // Adopts the argument when no list is held; otherwise it refills the current list in
        // place, so the fragment's reference stays valid.
        if(userOrderList==null){
            userOrderList=List;
        }else {
            userOrderList.clear();
            userOrderList.addAll(List);
        }
        notifyDataSetChanged();

    }
}
