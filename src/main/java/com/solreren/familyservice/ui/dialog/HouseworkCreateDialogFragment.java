/*
 * Collects a housework order in a dialog: contact name, phone, memo, an address picked in
 * AddressActivity, and a service time picked in TimeSelectDialogFragment. The form fields live in
 * an inner view model bound to the layout, while the address parts are kept in fragment fields.
 * Those fields are filled from AddressActivity's result and later copied into the order. The
 * service time picker is built from the "dates" and "times" arguments. On OK the view model checks
 * the required fields in order, sends a string map to the callback, and dismisses.
 */
package com.solreren.familyservice.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.databinding.DialogHouseworkCreateBinding;
import com.solreren.familyservice.entity.bean.DatesBean;
import com.solreren.familyservice.entity.bean.TimesBean;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.order.AddressActivity;
import com.solreren.familyservice.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HouseworkCreateDialogFragment extends AppCompatDialogFragment implements View.OnClickListener{

    SimpleCallback simpleCallback;
    DialogHouseworkCreateBinding bindingView;

    public HouseworkCreateDialogFragment()
    {

    }

    /**
     * The callback is kept only in this field, so a fragment re-created by the system has a null
     * callback. onCLickOK checks it before calling.
     */
    @SuppressLint("ValidFragment")
    public HouseworkCreateDialogFragment(SimpleCallback simpleCallback)
    {
        this.simpleCallback = simpleCallback;
    }

    /**
     * Either list may be null here. That is not caught until the time picker is opened, which then
     * shows a failure toast instead.
     */
    public static HouseworkCreateDialogFragment newInstance(SimpleCallback simpleCallback, ArrayList<DatesBean> dates, ArrayList<TimesBean> times)
    {
        HouseworkCreateDialogFragment f = new HouseworkCreateDialogFragment(simpleCallback);
        Bundle b = new Bundle();
        b.putSerializable("dates",dates);
        b.putSerializable("times",times);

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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_housework_create,container,false);
        // The view model is an inner class, so its click handlers can read and update this
        // fragment's address fields and dismiss it.
        bindingView.setVm(new HouseworkCreateDialogFragment_VM(this));
        bindingView.textViewAddress.setOnClickListener(this);


        return bindingView.getRoot();
    }

    @Override
    public void onClick(View view) {

        if (view == bindingView.textViewAddress)
        {
            // The current address parts go into the intent, so AddressActivity receives whatever
            // was chosen last. They are empty strings on the first visit.
            Intent intent = new Intent(getContext(), AddressActivity.class);
            intent.putExtra("address",choseAddress);
            intent.putExtra("district",choseDistrict);
            intent.putExtra("home",choseHome);
            intent.putExtra("tencentAddress",tencentAddress);
            startActivityForResult(intent,ReqCode.new_Address);
        }
    }

    /**
     * Address state shared by onClick, onActivityResult and the view model's OK handler. These
     * fields stay empty strings until a result arrives.
     */
    String choseAddress = "";
    String choseHome = "";
    String choseDistrict = "";
    int isChangeAddress = 0;
    String tencentAddress = "";
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ReqCode.new_Address)
        {
            // The result is applied only when AddressActivity returns a result code equal to
            // ReqCode.new_Address. Any other code, including a cancel, leaves the previous address
            // in place.
            if (requestCode == resultCode)
            {
                choseAddress = data.getStringExtra("address");
                choseDistrict = data.getStringExtra("district");
                tencentAddress = data.getStringExtra("tencentAddress");

                choseHome = data.getStringExtra("home");
                isChangeAddress = data.getIntExtra("isChangeAddress",0);
                // The shown address is a fixed province-and-city prefix plus district and address,
                // with home appended when it is not empty. For example, district "A", address "B"
                // and home "" display as prefix + "AB".
                if (choseHome.equals(""))
                {
                    bindingView.textViewAddress.setText("辽宁省大连市" + choseDistrict + choseAddress);
                }
                else
                    bindingView.textViewAddress.setText("辽宁省大连市" + choseDistrict + choseAddress + choseHome);

            }
        }
    }


    /**
     * Inner, non-static view model bound to the layout. It holds the editable fields and the OK,
     * Cancel and time-picker handlers.
     */
    public class HouseworkCreateDialogFragment_VM extends BaseViewModel
    {
        public HouseworkCreateDialogFragment_VM(DialogFragment activity) {
            super(activity);
        }

        public ObservableField<String> memo = new ObservableField<>();
        public ObservableField<String> contactName = new ObservableField<>();
        public ObservableField<String> addressInfo = new ObservableField<>();
        public ObservableField<String> contactPhone = new ObservableField<>();
        public ObservableField<String> orderTime = new ObservableField<>();
        public ObservableField<String> clean_one = new ObservableField<>();
        public ObservableField<String> clean_two = new ObservableField<>();
        public ObservableField<String> clean_three = new ObservableField<>();
        public ObservableField<String> superCleaning = new ObservableField<>();
        String ClearningCategoryId = "";
        String ClearningCategoryName = "";
        public void onCLickCancel(View view)
        {

            HouseworkCreateDialogFragment.this.dismiss();
        }
        /**
         * The checks run in a fixed order: name, address, phone, time. Only the first failing
         * check shows its toast, and the dialog stays open.
         */
        public void onCLickOK(View view)
        {
            if (TextUtils.isEmpty(contactName.get()))
            {
                Toast.makeText(view.getContext(), "请输入联系人姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            else if (TextUtils.isEmpty(bindingView.textViewAddress.getText().toString()))
            {
                Toast.makeText(view.getContext(), "请输入联系人地址", Toast.LENGTH_SHORT).show();
                return;
            }
            else if (TextUtils.isEmpty(contactPhone.get()))
            {
                Toast.makeText(view.getContext(), "请输入联系人电话号", Toast.LENGTH_SHORT).show();
                return;
            }
            else if (TextUtils.isEmpty(orderTime.get()))
            {
                Toast.makeText(view.getContext(), "请选择服务时间", Toast.LENGTH_SHORT).show();
                return;
            }
            else
            {
                // "addressInfo" is filled from choseAddress rather than from the addressInfo
                // field. isChangeAddress is sent as a string, such as "0" when AddressActivity did
                // not set it.
                HashMap<String,String> map = new HashMap<>();
                map.put("memo",memo.get());
                map.put("contactName",contactName.get());
                map.put("addressInfo",choseAddress);
                map.put("orderTime",orderTime.get());
                map.put("contactPhone",contactPhone.get());
                map.put("choseHome",choseHome);
                map.put("choseDistrict",choseDistrict);
                map.put("isChangeAddress",""+isChangeAddress);


                if (simpleCallback != null) simpleCallback.onCallback(map);
                HouseworkCreateDialogFragment.this.dismiss();
            }
        }

        ArrayList<DatesBean> dates;
        ArrayList<TimesBean> times;
        public void onClickTimeSelect(View view)
        {
            // Both argument lists must be present; otherwise a toast is shown and no picker opens.
            if (getArguments().getSerializable("dates") == null || getArguments().getSerializable("times") == null)
            {
                getmActivity().showShortToast("服务时间获取失败");
            }
            else {
                // work on a copy so the argument list is not shortened on every click
                dates = new ArrayList<>((ArrayList<DatesBean>) getArguments().getSerializable("dates"));
                times = (ArrayList<TimesBean>) getArguments().getSerializable("times");
                // When DateUtil.getDate() returns more than 17, the first entry of the copied date
                // list is dropped before the picker is built.
                if (DateUtil.getDate() > 17) {
                    dates.remove(0);
                }
                ArrayList<String> dateStr = new ArrayList<>();
                ArrayList<String> timeStr = new ArrayList<>();
                for (int i = 0; i < dates.size(); i++) {
                    dateStr.add(dates.get(i).getServiceDate());
                }
                for (int i = 0; i < times.size(); i++) {
                    timeStr.add(times.get(i).getServiceTime());
                }
                // The picker receives only the date and time strings. Its callback result is cast
                // to String and stored as orderTime, which is what the OK check later requires.
                TimeSelectDialogFragment d = TimeSelectDialogFragment.newInstance(dateStr, timeStr, new SimpleCallback() {
                    @Override
                    public void onCallback(Object object) {
                        orderTime.set((String) object);

                    }
                });
                d.show(HouseworkCreateDialogFragment.this.getFragmentManager(), "");
            }

        }

    }


}
