/*
 * Shows a bottom sheet where the user picks a date tab and then a time slot, returning the date, a
 * space and the time through a SimpleCallback. onCreateView makes one tab per date and a
 * four-column grid of time buttons. setTimeList rebuilds the shared timesNew list from the times
 * argument for the selected tab, and the adapter reads timesNew for both its count and its labels.
 * Changing tabs rebuilds the list and refreshes the grid; tapping a slot joins the selected tab's
 * date with timesNew at that position.
 */
package com.solreren.familyservice.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;
import com.solreren.familyservice.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;

import net.qiujuer.genius.ui.widget.Button;

public class TimeSelectDialogFragment extends BottomSheetDialogFragment {

    TabLayout tabLayout;
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;

    /**
     * Slots shown for the selected tab; built by setTimeList and read by the adapter and the click
     * handler, so all three agree by position.
     */
    ArrayList<String> timesNew;
    timeListAdapter adapter;

    SimpleCallback simpleCallback;

    public static TimeSelectDialogFragment newInstance(ArrayList<String> dates, ArrayList<String> times, SimpleCallback simpleCallback) {
        TimeSelectDialogFragment dialog = new TimeSelectDialogFragment(simpleCallback);
        Bundle args = new Bundle();
        args.putStringArrayList("dates", dates);
        args.putStringArrayList("times", times);
        dialog.setArguments(args);
        return dialog;
    }

    @SuppressLint("ValidFragment")
    public TimeSelectDialogFragment(SimpleCallback simpleCallback) {
        this.simpleCallback = simpleCallback;
    }

    public TimeSelectDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_selecttime, container, false);

        getDialog().setTitle("选择预约时间");

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        layoutManager = new GridLayoutManager(getActivity(), 4);
        recyclerView.setLayoutManager(layoutManager);

        for (int i = 0; i < getArguments().getStringArrayList("dates").size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(getArguments().getStringArrayList("dates").get(i)));
        }

        // Runs after the tabs exist because it reads the selected tab position to choose the date.
        setTimeList();

        adapter = new timeListAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
            @Override
            public void onClick(int position, View view) {
                // The callback and the dismissal happen together, so with no callback a tap leaves
                // the sheet open.
                if (simpleCallback != null) {
                    simpleCallback.onCallback(getArguments().getStringArrayList("dates").get(tabLayout.getSelectedTabPosition()) + " " + timesNew.get(position));
                    TimeSelectDialogFragment.this.dismiss();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Only a change of selection rebuilds the slots; reselecting the same tab does nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTimeList();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return rootView;

    }

    private void setTimeList() {
        // Reference moment from DateUtil.getDateAfterHour(3), compared with each slot on the
        // selected date.
        Date currtTime =DateUtil.getDateAfterHour(3);
        // timesNew is reused and cleared rather than replaced, so the adapter keeps reading the
        // same list object.
        if (timesNew==null){
            timesNew=new ArrayList<String>();
        }else {
            timesNew.clear();
        }
        timesNew.addAll(getArguments().getStringArrayList("times"));

        // Each slot is parsed as date, space and time with pattern yyyy-MM-dd HH:mm; for every
        // slot whose int-cast difference from the reference is positive, one entry is removed from
        // the front of timesNew, not the slot at i. E.g. six slots with two positive differences
        // leave the last four.
        for (int i = 0; i < getArguments().getStringArrayList("times").size(); i++) {
            int time_cha=(int)DateUtil.getTimeDifference(currtTime,DateUtil.parseToDate(getArguments().getStringArrayList("dates").get(tabLayout.getSelectedTabPosition()) + " " + getArguments().getStringArrayList("times").get(i),"yyyy-MM-dd HH:mm"),0);
          if (time_cha>0)
              timesNew.remove(0);
        }
    }


    private class timeListAdapter extends BaseRecyclerViewAdapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            HolderView view = (HolderView) holder;

            view.button.setText(timesNew.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HolderView(LayoutInflater.from(getActivity()).inflate(R.layout.item_time_select, parent, false));
        }

        @Override
        public int getItemCount() {
            // Returns 0 until setTimeList has built the list.
            return timesNew != null && timesNew.size() > 0 ? timesNew.size() : 0;
        }

        private class HolderView extends RecyclerView.ViewHolder {
            Button button;

            public HolderView(View itemView) {
                super(itemView);
                button = (Button) itemView.findViewById(R.id.button);
            }
        }
    }
}
