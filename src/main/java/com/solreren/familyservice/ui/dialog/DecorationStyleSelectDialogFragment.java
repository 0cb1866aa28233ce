/*
 * Shows a three-column grid of decoration style names taken from the fragment arguments and lets
 * the user pick one, then reports the chosen index. When the view is created, the list goes into a
 * ListSelect3x3DialogAdapter and a row is preselected: either the style whose name equals the
 * "typeName" argument, or the first row. OK reads the adapter's position. It refuses to close
 * while nothing is selected. Otherwise it passes the index to the callback and dismisses. Cancel
 * only dismisses.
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
import android.widget.Toast;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.databinding.DialogDecorationStyleSelectBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class DecorationStyleSelectDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {
    DialogDecorationStyleSelectBinding bindingView;

    SimpleCallback simpleCallback;
    /**
     * Use this factory rather than the constructors alone, because onCreateView reads "styleList"
     * and "typeName" from the arguments and would fail if no arguments were set.
     */
    public static DecorationStyleSelectDialogFragment newInstance(SimpleCallback simpleCallback, ArrayList<String> styleList, String typeName)
    {
        DecorationStyleSelectDialogFragment f = new DecorationStyleSelectDialogFragment(simpleCallback);
        Bundle b = new Bundle();
        b.putStringArrayList("styleList",styleList);
        b.putString("typeName",typeName);
        f.setArguments(b);
        return f;
    }
    public DecorationStyleSelectDialogFragment() {
    }
    /**
     * The callback is held only in a field and not in the arguments. If the system re-creates the
     * fragment through the no-argument constructor, simpleCallback is null, which is why onClick
     * checks it before calling.
     */
    @SuppressLint("ValidFragment")
    public DecorationStyleSelectDialogFragment(SimpleCallback simpleCallback)
    {
        this.simpleCallback = simpleCallback;
    }
    ListSelect3x3DialogAdapter styleadapter;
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
        bindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_decoration_style_select,container,false);
        GridLayoutManager layoutManagerStyle = new GridLayoutManager(bindingView.getRoot().getContext(), 3);
        // Auto-measure lets the grid size itself to its rows inside the dialog.
        layoutManagerStyle.setAutoMeasureEnabled(true);
        GridLayoutManager layoutManagerType = new GridLayoutManager(bindingView.getRoot().getContext(), 3);
        layoutManagerType.setAutoMeasureEnabled(true);
        styleadapter = new ListSelect3x3DialogAdapter(getArguments().getStringArrayList("styleList"),bindingView.getRoot().getContext());
        bindingView.recyclerViewStyle.setLayoutManager(layoutManagerStyle);
        bindingView.recyclerViewStyle.setAdapter(styleadapter);
        bindingView.textViewOk.setOnClickListener(this);
        bindingView.textViewCancel.setOnClickListener(this);
        // With a non-empty typeName, the loop does not break, so with duplicate names the last
        // match wins. If no name matches, the selection stays at -1 and OK will show the "choose a
        // style" toast.
        if (!TextUtils.isEmpty(getArguments().getString("typeName")))
        {
            for (int i = 0; i < getArguments().getStringArrayList("styleList").size();i++)
            {
                if (getArguments().getStringArrayList("styleList").get(i).equals(getArguments().getString("typeName")))
                {
                    styleadapter.setSelected(i);

                }
            }
        }
        else
        {
            // With no typeName the first style is preselected. This adapter's setSelected does not
            // check bounds, so 0 is stored even for an empty list.
            styleadapter.setSelected(0);
        }
        return bindingView.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view == bindingView.textViewOk)
        {
            // -1 is the adapter's "nothing selected" value. The dialog stays open until a row is
            // tapped.
            if (styleadapter.getPos() == -1)
            {
                Toast.makeText(view.getContext(), "请选择装修风格", Toast.LENGTH_SHORT).show();
                return;
            }

            // The index is wrapped in a map under "stylePos". For example, picking the third style
            // sends {"stylePos"=2}.
            HashMap<String,Integer> result = new HashMap<>();
            result.put("stylePos",styleadapter.getPos());
            if (simpleCallback != null) simpleCallback.onCallback(result);
            this.dismiss();
        }
        if (view == bindingView.textViewCancel)
        {
            this.dismiss();
        }
    }


}
