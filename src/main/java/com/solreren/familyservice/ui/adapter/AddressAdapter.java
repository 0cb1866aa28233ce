/*
 * Lists the user's saved addresses with name, phone, address text and a default marker. Row click
 * and long-click handling come from the base class, whose onBindViewHolder runs first on each
 * bind.
 */
package com.solreren.familyservice.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.UserAddressEntity;

import java.util.ArrayList;

public class AddressAdapter extends BaseRecyclerViewAdapter {

    private ArrayList<UserAddressEntity> data;

    public AddressAdapter(Context context, ArrayList<UserAddressEntity> data) {
        this.data = data;
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Attaches whichever item listeners were set on the base class before this bind.
        super.onBindViewHolder(holder, position);
        HolderView holderView = (HolderView) holder;
        holderView.textView_address.setText(data.get(position).addressInfo);
        holderView.textView_name.setText(data.get(position).userName);
        holderView.textView_tel.setText(data.get(position).userTel);
        // "1" marks the default address; any other value hides the marker.
        if (data.get(position).isDefault.equals("1")) {
            holderView.textView_isDefault.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not
            // they are the default.
            holderView.textView_isDefault.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates through the application context; the parent is passed only for layout
        // parameters and is not attached.
        return new HolderView(LayoutInflater.from(MainApplication.getContext()).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before data arrives.
        return data == null ? 0 : data.size();
    }

    private class HolderView extends RecyclerView.ViewHolder {

        private TextView textView_name;
        private TextView textView_tel;
        private TextView textView_address;
        private TextView textView_isDefault;

        public HolderView(View view) {
            super(view);
            textView_name = (TextView) view.findViewById(R.id.textView_name);
            textView_isDefault = (TextView) view.findViewById(R.id.textView_isDefault);
            textView_tel = (TextView) view.findViewById(R.id.textView_tel);
            textView_address = (TextView) view.findViewById(R.id.textView_address);
        }
    }
}
