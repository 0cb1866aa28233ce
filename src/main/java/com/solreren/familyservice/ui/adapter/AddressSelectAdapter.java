/*
 * Lists addresses with a checkbox so the user can pick one. The chosen address is posted on the
 * EventBus under "event_SelectServiceAddress" and the hosting activity is finished. Each entry's
 * isSeleted flag holds its check state; when an address id is given, the flag is recomputed from
 * that id on every bind. Before each row is filled, the base class attaches any item listeners
 * that were set.
 */
package com.solreren.familyservice.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solreren.familyservice.MainApplication;
import com.solreren.familyservice.R;
import com.solreren.familyservice.entity.UserAddressEntity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class AddressSelectAdapter extends BaseRecyclerViewAdapter {
    /**
     * -1 means no address is preselected; rows then keep whatever isSeleted value the entities
     * already carry.
     */
    private int addressId = -1;
    private ArrayList<UserAddressEntity> data;
    private Activity mActivty;

    public AddressSelectAdapter(Activity activity, ArrayList<UserAddressEntity> data, int addressID) {
        this.data = data;
        this.mActivty = activity;
        this.addressId = addressID;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final HolderView holderView = (HolderView) holder;
        holderView.textView_address.setText(data.get(position).addressInfo);
        holderView.textView_name.setText(data.get(position).userName);
        holderView.textView_tel.setText(data.get(position).userTel);
        // With an id given, e.g. 42, the row whose id is 42 is marked and every other row is
        // unmarked as it binds, so the check state follows that id rather than earlier flags.
        if (addressId != -1) {
            if (data.get(position).id == addressId) {
                data.get(position).isSeleted = true;
            } else {
                data.get(position).isSeleted = false;
            }
        }
        if (data.get(position).isDefault.equals("1")) {
            holderView.textView_isDefault.setVisibility(View.VISIBLE);
        } else {
            holderView.textView_isDefault.setVisibility(View.INVISIBLE);
        }
        holderView.line.setVisibility(View.VISIBLE);
        holderView.checkbox_frame.setVisibility(View.VISIBLE);
        holderView.checkbox.setChecked(data.get(position).isSeleted);

        // The click is taken on the frame around the checkbox, not on the box itself.
        holderView.checkbox_frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches leave only this row flagged and redraw the list; the unchecked
                // branch also ticks the box at once, so it shows the choice before the redraw.
                if (holderView.checkbox.isChecked()) {
                    for (int i = 0; i < getItemCount(); i++) {
                        data.get(i).isSeleted = false;
                    }
                    data.get(position).isSeleted = true;
                    AddressSelectAdapter.this.notifyDataSetChanged();
                } else {
                    holderView.checkbox.setChecked(true);
                    for (int i = 0; i < getItemCount(); i++) {
                        data.get(i).isSeleted = false;
                    }
                    data.get(position).isSeleted = true;
                    AddressSelectAdapter.this.notifyDataSetChanged();
                }
                // Subscribers registered for this tag receive the chosen entity; finishing right
                // after returns the user to the screen that asked for an address.
                EventBus.getDefault().post(data.get(position), "event_SelectServiceAddress");
                mActivty.finish();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HolderView(LayoutInflater.from(MainApplication.getContext()).inflate(R.layout.item_address_selectable, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; the click loops use this count to clear every flag.
        return data == null ? 0 : data.size();
    }

    private class HolderView extends RecyclerView.ViewHolder {

        private TextView textView_name;
        private TextView textView_tel;
        private TextView textView_address;
        private TextView textView_isDefault;
        private AppCompatCheckBox checkbox;
        private FrameLayout checkbox_frame;
        private View line;
        private boolean isChecked = false;

        public HolderView(View view) {
            super(view);
            textView_name = (TextView) view.findViewById(R.id.textView_name);
            textView_isDefault = (TextView) view.findViewById(R.id.textView_isDefault);
            textView_tel = (TextView) view.findViewById(R.id.textView_tel);
            textView_address = (TextView) view.findViewById(R.id.textView_address);

            checkbox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
            checkbox_frame = (FrameLayout) view.findViewById(R.id.checkbox_frame);
            line = view.findViewById(R.id.line);
        }
    }
}
