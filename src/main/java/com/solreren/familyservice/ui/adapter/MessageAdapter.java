/*
 * Backs a plain list of messages in which each row shows one MsgInfoBean's title, in grey when its
 * read flag is "1" and in black otherwise. Row views are reused through a HolderView kept in the
 * view's tag. The data list is held by reference from the constructor.
 */
package com.solreren.familyservice.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.bean.MsgInfoBean;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {

    private ArrayList<MsgInfoBean> data;
    public MessageAdapter(ArrayList<MsgInfoBean> data) {

        this.data = data;

    }

    @Override
    public int getCount() {
        // The list passed to the constructor must not be null, since its size is read directly
        // here.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HolderView holder;
        // A new row is inflated only when no recycled view arrives. Otherwise its cached
        // HolderView comes from the tag, which saves a findViewById for each bind.
        if (view == null) {

            view = LayoutInflater.from(MainApplication.getContext()).inflate(R.layout.item_message, null);
            holder = new HolderView(view);
            view.setTag(holder);
        } else {
            holder = (HolderView) view.getTag();
        }
        holder.tv_order_name.setText(data.get(position).getMsgTitle());
        // A null read flag throws here, and any value other than "1" counts as unread. Both
        // branches set the colour, so a recycled row never keeps the previous message's colour.
        if(data.get(position).getReadFlg().equals("1")){
            holder.tv_order_name.setTextColor(Color.GRAY);//已读
        }else{
            holder.tv_order_name.setTextColor(Color.BLACK);//未读

        }
        return view;
    }

    public class HolderView {
        private TextView tv_order_name;

        public HolderView(View view) {
            tv_order_name = view.findViewById(R.id.tv_order_name);

        }

    }
}
