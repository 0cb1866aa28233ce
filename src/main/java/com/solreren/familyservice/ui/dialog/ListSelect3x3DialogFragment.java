/*
 * Shows a titled list of strings as a three-column grid in a dialog, preselects one entry and
 * reports the chosen index. newInstance packs the title, the squareName string and the item list
 * into the arguments Bundle, which onCreateView reads back to build the grid and set the starting
 * selection. Pressing OK hands the adapter's current position to the SimpleCallback and closes the
 * dialog, while Cancel only closes it.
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
import com.solreren.familyservice.databinding.DialogList3x3selectBinding;

import java.util.ArrayList;

public class ListSelect3x3DialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    DialogList3x3selectBinding bindingView;
    SimpleCallback simpleCallback;
    ListSelect3x3DialogAdapter adapter;

    /**
     * The callback is passed to a constructor and kept in a field, while the other values go into
     * the arguments Bundle. If the framework recreates the fragment through the empty constructor,
     * only the arguments survive.
     */
    public static ListSelect3x3DialogFragment newInstance(SimpleCallback simpleCallback, String title, String squareName, ArrayList<String> itemList) {
        ListSelect3x3DialogFragment listSelect3x3DialogFragment = new ListSelect3x3DialogFragment(simpleCallback);
        Bundle args = new Bundle();
        args.putString("squareName", squareName);
        args.putString("title", title);
        args.putStringArrayList("itemList", itemList);
        listSelect3x3DialogFragment.setArguments(args);
        return listSelect3x3DialogFragment;
    }

    public ListSelect3x3DialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public ListSelect3x3DialogFragment(SimpleCallback simpleCallback) {
        this.simpleCallback = simpleCallback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_list3x3select, container, false);

        // The grid has three columns, so items fill rows of three in list order.
        GridLayoutManager layoutManager = new GridLayoutManager(bindingView.getRoot().getContext(), 3);
        adapter = new ListSelect3x3DialogAdapter(getArguments().getStringArrayList("itemList"), bindingView.getRoot().getContext());

        bindingView.recyclerView.setLayoutManager(layoutManager);
        bindingView.recyclerView.setAdapter(adapter);

        bindingView.textViewOk.setOnClickListener(this);
        bindingView.textViewCancel.setOnClickListener(this);

        bindingView.dialogTitle.setText(getArguments().getString("title"));

        // A non-empty squareName selects each index whose item equals it. For items [A, B, C] and
        // squareName B, setSelected(1) is called. If nothing matches, setSelected is not called at
        // all. An empty or null squareName selects index 0.
        if (!TextUtils.isEmpty(getArguments().getString("squareName"))) {
            for (int i = 0; i < getArguments().getStringArrayList("itemList").size(); i++) {
                if (getArguments().getStringArrayList("itemList").get(i).equals(getArguments().getString("squareName"))) {
                    adapter.setSelected(i);
                }
            }
        } else {
            adapter.setSelected(0);
        }

        return bindingView.getRoot();
    }

    @Override
    public void onClick(View v) {
        // The callback can be null after recreation through the empty constructor, so it is
        // checked before OK reports adapter.getPos(). The dialog closes either way.
        if (v == bindingView.textViewOk) {
            if (simpleCallback != null) {
                simpleCallback.onCallback(adapter.getPos());//回调 选择的 pos
            }
            dismiss();
        }
        if (v == bindingView.textViewCancel) {
            dismiss();
        }
    }

}
