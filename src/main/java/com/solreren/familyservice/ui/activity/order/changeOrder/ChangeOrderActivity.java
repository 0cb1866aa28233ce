/*
 * Lets the user edit an existing service order whose details arrive as intent extras, then sends
 * the edit as an "FsUpdateOrderInfo" request. initData fills the form from the extras, splits the
 * stored address into district and street, and starts loading the service dates and times that the
 * time picker needs. Tapping the address opens AddressActivity, and its result replaces the
 * district, street, house detail and location flag held in fields. Tapping submit checks the four
 * required fields and sends them. On success the activity returns RESULT_OK and finishes so the
 * caller can refresh.
 */
package com.solreren.familyservice.ui.activity.order.changeOrder;

import android.content.Intent;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.bean.DatesBean;
import com.solreren.familyservice.entity.bean.TimesBean;
import com.solreren.familyservice.entity.changeOrderEntity;
import com.solreren.familyservice.entity.order.ServiceTimeEntityV2;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.order.AddressActivity;
import com.solreren.familyservice.ui.dialog.TimeSelectDialogFragment;
import com.solreren.familyservice.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeOrderActivity extends BaseActivity {
    TextView address,time;
    EditText name,phone,reason;
    Button changeButton;
    String orderNo;
    List<DatesBean>dates;
    String home;
    /**
     * The street and district are parsed from the incoming address. choseAddress and choseDistrict
     * are sent to AddressActivity and replaced by its result, and upOrder rebuilds the submitted
     * address from them.
     */
    String choseAddress,choseDistrict,oldAddress;
    boolean changeAddress;
    /**
     * Location text passed to AddressActivity. It holds the old street only when the order arrived
     * with "isChangeAddress" true; otherwise it is empty.
     */
    String tencentAddress;
    /**
     * 1 or 0 to match changeAddress at start. It is overwritten by the address result and sent as
     * isPreciseLocalization.
     */
    int isChangeAddress;
    /**分开异步获取，相互等待的结果*/
    public ObservableInt loadCompleteCount = new ObservableInt();
    /**配置是否全部完成*/
    public final ObservableField<Integer> configReady = new ObservableField<>();
    /**预约时间*/
    public final ObservableField<String> orderTime = new ObservableField<>();
    /**
     * Service dates and time slots from getTime. Both stay null until that request succeeds, and
     * onClickTimeSelect will not open the picker while either is null.
     */
    List<TimesBean>times;
    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_change_order);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("修改订单",R.drawable.btn_back);
        name=(EditText)findViewById(R.id.changeName);
        phone=(EditText)findViewById(R.id.changePhone);
        address=(TextView)findViewById(R.id.changeAddress);
        reason=(EditText)findViewById(R.id.changeReason);
        time=(TextView)findViewById(R.id.changeTime);
        changeButton=(Button)findViewById(R.id.changeButton);
    }
    @Override
    protected void initData() {
        // Reset before getTime so that its success handler counts from zero when it decides
        // whether to hide the loading dialog.
        loadCompleteCount.set(0);
        getTime();
        changeAddress=getIntent().getBooleanExtra("isChangeAddress",false);
        // Drops the first six characters (the "辽宁省大连市" prefix) and keeps all the text after the
        // first "区". For example, "辽宁省大连市西岗区XX路" gives "XX路". The "address" extra must
        // be present, longer than six characters, and contain "区" after the prefix.
        oldAddress=getIntent().getStringExtra("address").substring(6).split("区",2)[1];
        home=getIntent().getStringExtra("home");
        // When the flag is true, the old street also counts as the located address and the flag is
        // sent as 1.
        if (changeAddress){
            tencentAddress=oldAddress;
            isChangeAddress=1;
        }else {
            tencentAddress="";
            isChangeAddress=0;
        }
        choseAddress=oldAddress;
        // Maps the text between the six-character prefix and the first "区" to a full district
        // name. Only 沙河口, 甘井子, 中山 and 西岗 are recognised. Any other value leaves choseDistrict
        // null, and upOrder then falls back to reparsing the original extra.
        if (getIntent().getStringExtra("address").substring(6).split("区")[0].equals("沙河口")){
            choseDistrict="沙河口区";
        }else if (getIntent().getStringExtra("address").substring(6).split("区")[0].equals("甘井子")){
            choseDistrict="甘井子区";
        }else if (getIntent().getStringExtra("address").substring(6).split("区")[0].equals("中山")){
            choseDistrict="中山区";
        }else if (getIntent().getStringExtra("address").substring(6).split("区")[0].equals("西岗")){
            choseDistrict="西岗区";
        }


        // The shown address is the original extra, with the house detail appended when one was
        // given.
        if (home!=null&&!home.equals("")){
            address.setText(getIntent().getStringExtra("address")+home);
        }else {
            address.setText(getIntent().getStringExtra("address"));
        }
        name.setText(getIntent().getStringExtra("name"));
        phone.setText(getIntent().getStringExtra("phone"));
        reason.setText(getIntent().getStringExtra("reason"));
        time.setText(getIntent().getStringExtra("time"));
        orderNo=getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void initOnClick() {
        address.setOnClickListener(this);
        time.setOnClickListener(this);
        changeButton.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View view) {
        if (view.getId()==R.id.changeTime){
            onClickTimeSelect();
        }else if (view.getId() == R.id.changeButton){
            // Submission checks contact, phone, address and time in that order and stops at the
            // first empty one with its own toast, so at most one message is shown per tap.
            if (name.getText().toString().equals("")||name.getText().toString()==null){
                showShortToast("请填写联系人");
                return;
            }
            if (phone.getText().toString().equals("")||phone.getText().toString()==null){
                showShortToast("请填写联系电话");
                return;
            }
            if (address.getText().toString().equals("")||address.getText().toString()==null){
                showShortToast("请填写地址");
                return;
            }
            if (time.getText().toString().equals("")||time.getText().toString()==null){
                showShortToast("请填写时间");
                return;
            }
            upOrder();
        }else if(view.getId()==R.id.changeAddress){
            // Hands the current address parts to AddressActivity; the reply comes back in
            // onActivityResult under ReqCode.new_Address.
            Intent intent = new Intent(getApplicationContext(), AddressActivity.class);
            intent.putExtra("address", choseAddress);
            intent.putExtra("district", choseDistrict);
            intent.putExtra("home", home);
            intent.putExtra("tencentAddress",tencentAddress);
            startActivityForResult(intent, ReqCode.new_Address);
        }
    }


    /**
     * Builds the update request from the form text and address fields and sends it asynchronously.
     * A successful body hides the loading dialog, sets RESULT_OK with action "OrderInfoActivity"
     * and finishes. An unsuccessful body shows the server's message, and an HTTP error or
     * transport failure shows the network-error string.
     */
    public void upOrder(){
        RequestEntity timeRequest = new RequestEntity();//修改订单信息
        timeRequest.serviceId = "FsUpdateOrderInfo";
        timeRequest.request.orderNo=orderNo;
        timeRequest.request.userId=mConfigDao.getUserId();
        timeRequest.request.validId="123";
        timeRequest.request.addressInfo=address.getText().toString();
        timeRequest.request.contactName=name.getText().toString();;
        timeRequest.request.contactTel=phone.getText().toString();;
        timeRequest.request.appointmentTime=time.getText().toString();;
        timeRequest.request.memo=reason.getText().toString();
        // The house detail goes in its own field only when it is non-empty, so an empty or null
        // home leaves userAddressStreet unset.
        if (home != null && !home.equals("")) {
            timeRequest.request.userAddressStreet=home;
        }
        // addressInfo is built as prefix + district + street, without the house detail. Example:
        // with choseDistrict "中山区" and choseAddress "YY街" it becomes "辽宁省大连市中山区YY街". With
        // choseDistrict null, the district text is reparsed from the extra and "区" is appended.
        timeRequest.request.addressInfo="辽宁省大连市"+(choseDistrict!=null?choseDistrict:getIntent().getStringExtra("address").substring(6).split("区")[0]+"区")+choseAddress;
        timeRequest.request.isPreciseLocalization=""+isChangeAddress;
        Call<changeOrderEntity> upOrder = NetWorkUtil.requestServices.upOrder(timeRequest);
        upOrder.enqueue(new retrofit2.Callback<changeOrderEntity>() {
            @Override
            public void onResponse(Call<changeOrderEntity> call, Response<changeOrderEntity> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {

                        hideLoadingDialog();
                        showShortToast("修改成功");
                        setResult(RESULT_OK,new Intent().setAction("OrderInfoActivity"));//返回刷新界面
                        finish();
                    } else {
                        hideLoadingDialog();
                        showShortToast(response.body().getErrorMsg());
                    }

                } else {
                    hideLoadingDialog();
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<changeOrderEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
            }

        });
    }

    /**
     * Fetches the service dates and times with accessFlg "0" and the current user id, and stores
     * both lists on success. A server or HTTP error hides the loading dialog at once. On success
     * the dialog is hidden only when loadCompleteCount reaches 2.
     */
    public void getTime(){
        RequestEntity timeRequest = new RequestEntity();//获取服务时间
        timeRequest.serviceId = "FsGetServiceTime";
        timeRequest.request.accessFlg = "0";
        timeRequest.request.userID = mConfigDao.getUserId();
        timeRequest.request.validID = "";
        Call<ServiceTimeEntityV2> callServiceTime = NetWorkUtil.requestServices.getServiceTime(timeRequest);
        callServiceTime.enqueue(new retrofit2.Callback<ServiceTimeEntityV2>() {
            @Override
            public void onResponse(Call<ServiceTimeEntityV2> call, Response<ServiceTimeEntityV2> response) {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        loadCompleteCount.set(loadCompleteCount.get() + 1);
                        if (loadCompleteCount.get() == 2) {
                            hideLoadingDialog();
                        }
                        dates = (ArrayList) response.body().getOutDTO().
                                getDates();
                        times = (ArrayList) response.body().getOutDTO().
                                getTimes();

                    } else {
                        hideLoadingDialog();
                        showShortToast(response.body().getErrorMsg());
                    }

                } else {
                    hideLoadingDialog();
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<ServiceTimeEntityV2> call, Throwable t) {
                showShortToast(R.string.neterror);
            }

        });
    }

    public void onClickTimeSelect() {
        if (dates == null || times == null) {
            showShortToast("服务时间获取失败");
            return;
        }
        // start decides whether the first entry of dates is offered. For example, with seven dates
        // and start 1 the picker gets the last six, while every time slot is still listed.
        int start = 0;
        if (DateUtil.getDate()>17){//如今天大于17时 则日期中的今天取消
            start = 1;
        }
        ArrayList<String> dateStr = new ArrayList<>();
        ArrayList<String> timeStr = new ArrayList<>();
        for (int i = start; i < dates.size(); i++) {
            dateStr.add(dates.get(i).getServiceDate());
        }
        for (int i = 0; i < times.size(); i++) {
            timeStr.add(times.get(i).getServiceTime());
        }
        // The picker reports the chosen value, and the callback writes it into the time field with
        // ":00" appended. That text is later sent as appointmentTime.
        TimeSelectDialogFragment timeSelectDialog = TimeSelectDialogFragment.newInstance(dateStr, timeStr, new
                SimpleCallback() {
                    @Override
                    public void onCallback(Object data) {
                        //设置获取的数据
                        time.setText(data + ":00");
                    }
                });
        timeSelectDialog.show(getSupportFragmentManager(), "");
    }


    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data) {
        super .onActivityResult(requestCode,resultCode,data);
        // A reply is taken only when its result code equals ReqCode.new_Address itself. In that
        // case every address field is replaced from the returned extras.
        if (requestCode == ReqCode.new_Address && requestCode == resultCode) {
            choseAddress=data.getStringExtra("address");
            choseDistrict=data.getStringExtra("district");
            tencentAddress=data.getStringExtra("tencentAddress");
            home=data.getStringExtra("home");
            isChangeAddress=data.getIntExtra("isChangeAddress",0);
            // The "home" extra must be present in the reply, since equals is called on it. The
            // shown address is the fixed prefix plus district and street, with the house detail
            // added only when it is non-empty.
            if (home.equals("")) {
                address.setText("辽宁省大连市"+choseDistrict+choseAddress);
            } else {
                address.setText("辽宁省大连市"+choseDistrict+choseAddress + home);
            }
        }
    }
}
