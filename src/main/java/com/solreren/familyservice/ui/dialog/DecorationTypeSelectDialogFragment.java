/*
 * Shows decoration categories from the arguments in a three-column grid, with the memo of the
 * highlighted category beneath it. The fragment copies the argument list, hands it to a
 * DecorationTypeSelectDialogAdapter, and registers an item-click listener. That listener updates
 * both the memo text and the adapter selection. A row is preselected by matching "typeName"
 * against category names, falling back to the first row. OK sends the adapter's current index to
 * the callback and dismisses; Cancel only dismisses.
 */
package com.solreren.familyservice.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.databinding.DialogDecorationTypeSelectBinding;
import com.solreren.familyservice.entity.bean.FitmentCategoryBean;
import com.solreren.familyservice.ui.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class DecorationTypeSelectDialogFragment extends AppCompatDialogFragment implements View.OnClickListener{
    DialogDecorationTypeSelectBinding bindingView;

    SimpleCallback simpleCallback;
    public DecorationTypeSelectDialogFragment() {

    }
    /**
     * The callback lives only in this field, so a system re-creation through the no-argument
     * constructor leaves it null. onClick guards against that.
     */
    @SuppressLint("ValidFragment")
    public DecorationTypeSelectDialogFragment(SimpleCallback simpleCallback)
    {
        this.simpleCallback = simpleCallback;
    }

    /**
     * "typeName" is stored with putSerializable, but because the value is a String, the later
     * getString call reads it back unchanged.
     */
    public static DecorationTypeSelectDialogFragment newInstance(SimpleCallback simpleCallback, ArrayList<FitmentCategoryBean> itemList, String typeName)
    {
        DecorationTypeSelectDialogFragment f = new DecorationTypeSelectDialogFragment(simpleCallback);
        Bundle b = new Bundle();
        b.putSerializable("itemList",itemList);
        b.putSerializable("typeName",typeName);
        f.setArguments(b);
        return f;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The fragment's own list, which the click listener and the preselection loop index into. The
     * adapter keeps a further copy, so positions in both stay aligned only because neither list is
     * changed after creation.
     */
    ArrayList<FitmentCategoryBean> dataList_DecorationType = new ArrayList<>();
    DecorationTypeSelectDialogAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_decoration_type_select,container,false);
        GridLayoutManager layoutManager = new GridLayoutManager(bindingView.getRoot().getContext(), 3);
        dataList_DecorationType.clear();
        // Requires the "itemList" argument, so the fragment must be built through newInstance.
        dataList_DecorationType.addAll((ArrayList<FitmentCategoryBean>) getArguments().getSerializable("itemList"));
        adapter = new DecorationTypeSelectDialogAdapter(dataList_DecorationType,bindingView.getRoot().getContext());
        // A tap shows that category's memo and moves the highlight. The memo view always describes
        // the highlighted row.
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClicklistener() {
            @Override
            public void onClick(int position, View sharedView) {
                bindingView.textViewMemo.setText(dataList_DecorationType.get(position).getMemo());
                adapter.setSelected(position);
            }
        });
        bindingView.recyclerView.setLayoutManager(layoutManager);
        bindingView.recyclerView.setAdapter(adapter);
        bindingView.textViewOk.setOnClickListener(this);
        bindingView.textViewCancel.setOnClickListener(this);
        // The loop runs to the end, so if several categories share the name, the last one is
        // selected and its memo shown. No match leaves the selection at -1 and the memo empty.
        if (!TextUtils.isEmpty(getArguments().getString("typeName")))
        {
            for (int i = 0; i < dataList_DecorationType.size();i++)
            {
                if (dataList_DecorationType.get(i).getCategoryName().equals(getArguments().getString("typeName")))
                {
                    adapter.setSelected(i);
                    bindingView.textViewMemo.setText(dataList_DecorationType.get(i).getMemo());
                }
            }
        }
        else
        {
            // Without a typeName, the first category and its memo are shown; this reads index 0 of
            // the list directly.
            adapter.setSelected(0);
            bindingView.textViewMemo.setText(dataList_DecorationType.get(0).getMemo());
        }
        return bindingView.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view == bindingView.textViewOk)
        {
            // The callback receives the bare int position, not a map. It can be -1 when typeName
            // matched nothing and no row was tapped.
            if (simpleCallback != null) simpleCallback.onCallback(adapter.getPos());
            this.dismiss();
        }
        if (view == bindingView.textViewCancel)
        {
            this.dismiss();
        }
    }
}
