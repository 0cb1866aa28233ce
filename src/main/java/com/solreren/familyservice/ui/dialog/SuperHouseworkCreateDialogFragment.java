/*
 * Collects a cleaning-service order in a dialog and hands it back to the caller as a string map.
 * onCreateView binds an inner view model and at once fetches the cleaning categories over
 * Retrofit, filling parallel name, id and price lists on the fragment; the three option handlers
 * pick an id by index from those lists. The address comes from AddressActivity through
 * startActivityForResult, and the service time from a nested TimeSelectDialogFragment built from
 * the dates and times given to newInstance. onCLickOK checks the fields in a fixed order, then
 * passes a HashMap to the SimpleCallback and dismisses.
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
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.DialogSuperHouseworkCreateDialogFragmentBinding;
import com.solreren.familyservice.entity.bean.DatesBean;
import com.solreren.familyservice.entity.bean.TimesBean;
import com.solreren.familyservice.entity.housework.SuperCleaningEntity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.activity.order.AddressActivity;
import com.solreren.familyservice.util.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuperHouseworkCreateDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * Receives the order map from onCLickOK; set only by the one-argument constructor, so an
     * instance made with the empty constructor has none and submitting skips the call.
     */
    SimpleCallback simpleCallback;

    DialogSuperHouseworkCreateDialogFragmentBinding bindingView;

    List<SuperCleaningEntity.OutDTOBean.ServiceTypeDTOBean> CleaningmenuDataList;

    /**
     * Address parts from the last AddressActivity result; empty until one arrives, sent back to
     * AddressActivity to prefill it and copied into the order map.
     */
    String choseAddress = "";
    String choseHome = "";
    String choseDistrict = "";
    /**
     * Taken from the isChangeAddress extra with default 0 and sent in the order map as its decimal
     * text, e.g. "0".
     */
    int isChangeAddress = 0;
    String tencentAddress = "";

    /**
     * Parallel lists filled in response order by getSuperCleaning: index i holds the name, id and
     * price of the same category, and the onclick_ handlers read ids by index.
     */
    ArrayList<String> CleaningmenuList = new ArrayList<>();
    ArrayList<String> CleaningmenuIdList = new ArrayList<>();
    ArrayList<String> cleanPrice = new ArrayList<>();


    public SuperHouseworkCreateDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public SuperHouseworkCreateDialogFragment(SimpleCallback simpleCallback) {
        this.simpleCallback = simpleCallback;
    }

    /**
     * Dates and times travel in the arguments Bundle as Serializable values and are read back in
     * onClickTimeSelect; the callback is kept only in the field.
     */
    public static SuperHouseworkCreateDialogFragment newInstance(SimpleCallback simpleCallback, ArrayList<DatesBean> dates, ArrayList<TimesBean> times) {
        SuperHouseworkCreateDialogFragment dialog = new SuperHouseworkCreateDialogFragment(simpleCallback);
        Bundle args = new Bundle();
        args.putSerializable("dates", dates);
        args.putSerializable("times", times);
        dialog.setArguments(args);
        return dialog;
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
        // The view model is set before getSuperCleaning runs because its ObservableFields receive
        // the option labels; the request is asynchronous, so the view is returned before the
        // labels arrive.
        bindingView = DataBindingUtil.inflate(inflater, R.layout.dialog_super_housework_create_dialog_fragment, container, false);
        bindingView.setVm(new SuperHouseworkCreateDialogFragment_VM(this));
        bindingView.getVm().getSuperCleaning();
        bindingView.textViewAddress.setOnClickListener(this);
        return bindingView.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view == bindingView.textViewAddress) {
            Intent intent = new Intent(getContext(), AddressActivity.class);
            intent.putExtra("address", choseAddress);
            intent.putExtra("district", choseDistrict);
            intent.putExtra("home", choseHome);
            intent.putExtra("tencentAddress", tencentAddress);
            // The chosen address comes back in onActivityResult under the same request code.
            startActivityForResult(intent, ReqCode.new_Address);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts the result only when both the request code and the result code equal
        // ReqCode.new_Address; any other result leaves the earlier address untouched.
        if (requestCode==ReqCode.new_Address&&requestCode==resultCode){
            choseAddress = data.getStringExtra("address");
            choseDistrict = data.getStringExtra("district");
            tencentAddress = data.getStringExtra("tencentAddress");

            choseHome = data.getStringExtra("home");
            isChangeAddress = data.getIntExtra("isChangeAddress", 0);

            // The label is a fixed region prefix followed by district and address, with the home
            // part appended only when it is non-empty; this label text is what onCLickOK checks
            // for emptiness.
            if (choseHome.equals(""))
                bindingView.textViewAddress.setText("辽宁省大连市" + choseDistrict + choseAddress);
            else
                bindingView.textViewAddress.setText("辽宁省大连市" + choseDistrict + choseAddress + choseHome);}
    }

    /**
     * View model bound to the layout; its handlers read and write the enclosing fragment's address
     * fields and category lists directly.
     */
    public class SuperHouseworkCreateDialogFragment_VM extends BaseViewModel {
        /**
         * Empty means no category has been picked, which stops onCLickOK at its first prompt.
         */
        String ClearningCategoryId = "";
        String ClearningCategoryName="";
        public ObservableField<String> memo = new ObservableField<>();//备注内容
        public ObservableField<String> contactName = new ObservableField<>();//联系人姓名
        public ObservableField<String> addressInfo = new ObservableField<>();//联系人地址
        public ObservableField<String> orderTime = new ObservableField<>();//服务时间
        public ObservableField<String> clean_one = new ObservableField<>();//打扫套餐名
        public ObservableField<String> clean_two = new ObservableField<>();
        public ObservableField<String> clean_three = new ObservableField<>();
        public ObservableField<String> superCleaning = new ObservableField<>();
        public ObservableField<String> contactPhone = new ObservableField<>();

        ArrayList<DatesBean> dates;
        ArrayList<TimesBean> times;


        public SuperHouseworkCreateDialogFragment_VM(DialogFragment context) {
            super(context);
        }

        public void onCLickCancel(View view) {
            SuperHouseworkCreateDialogFragment.this.dismiss();
        }

        /**
         * Each option handler copies the id at its index only if the list is long enough; e.g.
         * before the category request returns the lists are empty and a tap changes nothing.
         */
        public void onclick_0(View view) {
            if (CleaningmenuIdList.size() > 0) ClearningCategoryId=CleaningmenuIdList.get(0);
        }

        public void onclick_1(View view) {
            if (CleaningmenuIdList.size() > 1) ClearningCategoryId=CleaningmenuIdList.get(1);
        }

        public void onclick_2(View view) {
            if (CleaningmenuIdList.size() > 2) ClearningCategoryId=CleaningmenuIdList.get(2);
        }

        /**
         * Checks run in this order and stop at the first empty value: category, contact name,
         * address label, phone, service time; only when all pass is the map built.
         */
        public void onCLickOK(final View view) {
            if (TextUtils.isEmpty(ClearningCategoryId)) {
                Toast.makeText(view.getContext(), "请选择工作内容", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(contactName.get())) {
                Toast.makeText(view.getContext(), "请输入联系人姓名", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(bindingView.textViewAddress.getText().toString())) {
                Toast.makeText(view.getContext(), "请输入联系人地址", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(contactPhone.get())) {
                Toast.makeText(view.getContext(), "请输入联系人电话", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(orderTime.get())) {
                Toast.makeText(view.getContext(), "请选择服务时间", Toast.LENGTH_SHORT).show();
            } else {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("memo", memo.get());
                map.put("contactName", contactName.get());
                // addressInfo carries the raw address part rather than the displayed label; home
                // and district are sent under their own keys.
                map.put("addressInfo", choseAddress);
                map.put("orderTime", orderTime.get());
                map.put("categoryId",ClearningCategoryId);
                map.put("contactPhone", contactPhone.get());
                map.put("choseHome", choseHome);
                map.put("choseDistrict", choseDistrict);
                map.put("isChangeAddress", "" + isChangeAddress);

                // The dialog is dismissed after a passing submit whether or not a callback exists.
                if (simpleCallback != null) simpleCallback.onCallback(map);
                SuperHouseworkCreateDialogFragment.this.dismiss();
            }
        }

        public void onClickTimeSelect(final View view) {

            // Both arguments must be present; otherwise a short toast is shown through the hosting
            // activity and no picker opens.
            if (getArguments().getSerializable("dates") != null
                    && getArguments().getSerializable("times") != null) {
                // dates is copied into a new list so removing its first entry leaves the argument
                // list intact; times is used as stored.
                dates = new ArrayList<>((ArrayList<DatesBean>) getArguments().getSerializable("dates"));
                times = (ArrayList<TimesBean>) getArguments().getSerializable("times");
                //根据当前时间确定起始日期
                int hour =DateUtil.getDate();
                // When DateUtil.getDate() returns more than 17, the first date is dropped; e.g. a
                // value of 18 with three dates offers only the last two.
                if(hour>17){
                    dates.remove(0);
                }

                // The picker takes plain strings, so each bean is reduced to its service date or
                // service time text, keeping list order.
                ArrayList<String> dateStr = new ArrayList<String>();
                ArrayList<String> timeStr = new ArrayList<String>();
                for (int i = 0; i < dates.size(); i++) {
                    dateStr.add(dates.get(i).getServiceDate());
                }
                for (int i = 0; i < times.size(); i++) {
                    timeStr.add(times.get(i).getServiceTime());
                }

                // The picker returns date and time as one string, stored in orderTime, which
                // onCLickOK requires to be non-empty.
                TimeSelectDialogFragment timeSelectDialog = TimeSelectDialogFragment.newInstance(dateStr, timeStr, new SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        orderTime.set((String) data);
                    }
                });
                timeSelectDialog.show(getFragmentManager(), "");
            }else {
                getmActivity().showShortToast("服务时间获取失败");
            }


        }


        /**
         * Shows the stored skill text from mConfigDao first, then asks the server for the cleaning
         * categories under a fixed service id and category id.
         */
        public void getSuperCleaning(){
            superCleaning.set(mConfigDao.getcleaningSkill());
            RequestEntity requestEntity = new RequestEntity();
            requestEntity.serviceId = "FsChaXunBaojie";
            requestEntity.request.categoryId = "8000000001";
            Call<SuperCleaningEntity> call = NetWorkUtil.requestServices.superCleaning(requestEntity);

            // enqueue returns at once and the callbacks run later, when the fragment may already
            // be detached; hence each toast first checks getContext().
            call.enqueue(new Callback<SuperCleaningEntity>() {
                @Override
                public void onResponse(Call<SuperCleaningEntity> call, Response<SuperCleaningEntity> response) {
                    if (response.isSuccessful()){
                        if (response.body().success){
                            CleaningmenuDataList = response.body().getOutDTO().getServiceTypeDTO();
                            // Entries are appended to the fragment lists in response order,
                            // keeping name, id and price aligned by index.
                            for (int i=0;i<CleaningmenuDataList.size();i++){
                                CleaningmenuList.add(CleaningmenuDataList.get(i).categoryName);
                                CleaningmenuIdList.add(CleaningmenuDataList.get(i).categoryId);
                                cleanPrice.add(CleaningmenuDataList.get(i).skillPrice);

                            }
                            // Each option label is the name, two spaces and the price, e.g. name
                            // "A" with price "100" gives "A  100"; the first three entries are
                            // read without a size check.
                            clean_one.set(CleaningmenuList.get(0)+"  "+cleanPrice.get(0));
                            clean_two.set(CleaningmenuList.get(1)+"  "+cleanPrice.get(1));
                            clean_three.set(CleaningmenuList.get(2)+"  "+cleanPrice.get(2));

                        }else {
                            // A successful HTTP reply with success false shows the server's error
                            // message; an unsuccessful HTTP reply or a transport failure shows the
                            // generic network error string.
                            if (getContext() != null) Toast.makeText(getContext(),response.body().getErrorMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (getContext() != null) Toast.makeText(getContext(),R.string.neterror,Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SuperCleaningEntity> call, Throwable t) {
                    if (getContext() != null) Toast.makeText(getContext(),R.string.neterror,Toast.LENGTH_SHORT).show();
                }
            });
        }



    }
}
