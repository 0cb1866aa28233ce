/*
 * Lets the user pick a payment option in a dialog and reports it through a SimpleCallback as one
 * of the TYPE_ constants. The showType argument set in newInstance decides, in onCreateView,
 * whether the first option row is shown. onClick maps the tapped row to its constant and then
 * dismisses the dialog, whatever was tapped. Cancel dismisses without calling back.
 */
package com.solreren.familyservice.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.callback.SimpleCallback;

@SuppressLint("ValidFragment")
public class PayDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {
    /**
     * These values are handed to SimpleCallback.onCallback. onClick sends TYPE_Unuse, TYPE_AliPay
     * and TYPE_WXPay for rows 1, 2 and 3.
     */
    public static final int TYPE_Unuse = 1;
    public static final int TYPE_AliPay = 2;
    public static final int TYPE_WXPay = 3;
    public static final int TYPE_Wallet = 4;//余额支付

    /**
     * These values are for the showType argument and are matched by the numeric cases of the
     * switch in onCreateView.
     */
    public static final int SHOW_TYPE_default = 0;
    public static final int SHOW_TYPE_3rd = 1;
    public static final int SHOW_TYPE_withOff = 2;
    public static final int SHOW_TYPE_onlyWechatPayAndAliPay = 3;

    SimpleCallback simpleCallback;
    /*
    dialog_fragement_pay_type.xml控件
     */
    TextView textView_cancel;
    RelativeLayout relativeLayout_payType_1, relativeLayout_payType_2, relativeLayout_payType_3, relativeLayout_payType_4;

    /**
     * This overload uses showType 0, so the first row, the one that reports TYPE_Unuse, is hidden.
     */
    public static PayDialogFragment newInstance(SimpleCallback simpleCallback) {
        PayDialogFragment payDialogFragment = new PayDialogFragment(simpleCallback);
        Bundle args = new Bundle();
        args.putInt("showType", 0);
        payDialogFragment.setArguments(args);
        return payDialogFragment;
    }

    public static PayDialogFragment newInstance(int showType, SimpleCallback simpleCallback) {
        PayDialogFragment payDialogFragment = new PayDialogFragment(simpleCallback);
        Bundle args = new Bundle();
        args.putInt("showType", showType);
        payDialogFragment.setArguments(args);
        return payDialogFragment;
    }

    public PayDialogFragment() {
    }

    /**
     * The callback is held only in the field, not in the arguments. A fragment the framework
     * rebuilds with the empty constructor therefore has a null callback, and onClick checks for
     * that before each call.
     */
    @SuppressLint("ValidFragment")
    public PayDialogFragment(SimpleCallback simpleCallback) {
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
        // Only rows 1 to 3 and the cancel text are looked up and given this fragment as their
        // click listener. These are the only views whose taps reach onClick.
        View rootView = inflater.inflate(R.layout.dialog_fragement_pay_type, container, false);
        relativeLayout_payType_1 = rootView.findViewById(R.id.relativeLayout_payType_1);
        relativeLayout_payType_2 = rootView.findViewById(R.id.relativeLayout_payType_2);
        relativeLayout_payType_3 = rootView.findViewById(R.id.relativeLayout_payType_3);
        textView_cancel = rootView.findViewById(R.id.textView_cancel);
        relativeLayout_payType_1.setOnClickListener(this);
        relativeLayout_payType_2.setOnClickListener(this);
        relativeLayout_payType_3.setOnClickListener(this);
        textView_cancel.setOnClickListener(this);

        // Cases 0 and 3 hide the first row, so only rows 2 and 3 can be tapped. Cases 1 and 2, and
        // any other value, leave all three rows visible.
        switch (getArguments().getInt("showType")) {
            case 0://原始展示模式
                relativeLayout_payType_1.setVisibility(View.GONE);
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                relativeLayout_payType_1.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Rows are told apart by view id, so each id listed here must match an id wired up in
        // onCreateView.
        switch (v.getId()) {
            case R.id.textView_cancel:
                break;
            case R.id.relativeLayout_payType_2://阿里支付
                if (simpleCallback != null) simpleCallback.onCallback(TYPE_AliPay);
                break;
            case R.id.relativeLayout_payType_3://微信支付
                if (simpleCallback != null) simpleCallback.onCallback(TYPE_WXPay);
                break;
            case R.id.relativeLayout_payType_1://不使用支付
                if (simpleCallback != null) simpleCallback.onCallback(TYPE_Unuse);
                break;
            default:
                break;
        }
        // This runs after every branch, so a tap on any wired view closes the dialog, with or
        // without a callback.
        dismiss();
    }

}
