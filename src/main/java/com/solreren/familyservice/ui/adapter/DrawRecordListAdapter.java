/*
 * Lists lottery draw records. Each row shows the draw time and the result after fixed labels, plus
 * a claim status that is green with "已领取" when awardFlag is "1" and red with "未领取" otherwise.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.DrawRecordEntity;

import java.util.List;

public class DrawRecordListAdapter extends BaseRecyclerViewAdapter {
    List<DrawRecordEntity.OutDTOBean.UserRollRegListBean> data;
    private Context mContext;

    public DrawRecordListAdapter(Context activity, List<DrawRecordEntity.OutDTOBean.UserRollRegListBean> data) {
        this.data = data;
        mContext = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the application context from MainApplication, not with the
        // mContext passed in.
        return new HolderView(LayoutInflater.from(MainApplication.getContext()).
                inflate(R.layout.item_drawrecord, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data==null?0:data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        HolderView holderView=(HolderView)holder;
        holderView.tv_time.setText("抽奖时间:"+data.get(position).getCtreate());
        holderView.tv_result.setText("抽奖结果:"+data.get(position).getResult());
        // equals is called on the flag, so it must not be null; any other value, including an
        // empty string, takes the red branch. Both branches set colour and text because rows are
        // reused.
        if (data.get(position).getAwardFlag().equals("1")){
            holderView.tv_get.setTextColor(Color.GREEN);
            holderView.tv_get.setText("已领取");
        }else {
            holderView.tv_get.setTextColor(Color.RED);
            holderView.tv_get.setText("未领取");
        }
    }

    public class HolderView extends RecyclerView.ViewHolder {
        TextView tv_time, tv_result, tv_get;

        public HolderView(View view) {
            super(view);
            tv_time=(TextView)view.findViewById(R.id.tv_time);
            tv_result=(TextView)view.findViewById(R.id.tv_result);
            tv_get=(TextView)view.findViewById(R.id.tv_get);
        }
    }
}
