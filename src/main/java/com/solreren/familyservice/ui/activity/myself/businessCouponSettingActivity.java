/*
 * Lets a seller set up a coupon and post it to the server under serviceId FsSellerHomeMadeCoupon.
 * initViews binds the widgets. initData forces numeric input and ties the radio group both to
 * which input row is visible and to couponway. initOnClick wires both date fields to one shared
 * CalendarView: tapping a field records its id in clickId and shows the calendar, and the next
 * picked day is written into that field. submit checks couponway, the matching amount field and
 * both dates, then sends the request asynchronously and reports the outcome by toast.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.entity.makeCoupon;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

import net.qiujuer.genius.ui.widget.Button;

import retrofit2.Call;
import retrofit2.Response;

public class businessCouponSettingActivity extends BaseActivity {

    Button submit;
    RadioGroup radioGroup;
    RadioButton radioButton1;
    RadioButton radioButton2;
    TextView choseStartCalendar;
    TextView choseCalendar;
    CalendarView calendarView;
    LinearLayout ll_dizhi;
    LinearLayout ll_zhekou;
    EditText et_zhekou;
    EditText et_dizhi;
    /**
     * Empty until the radio listener sets "0" (ll_dizhi row shown) or "1" (ll_zhekou row shown);
     * submit uses it to choose which field to validate and send.
     */
    String couponway ="";
    /**
     * Id of the date field that last opened the calendar, so the single CalendarView knows which
     * field to fill.
     */
    int clickId;
    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_business_coupon_setting);
    }

    @Override
    protected void initViews() {
        initTopBarForLeft("优惠券设置",R.drawable.btn_back);
        submit = (Button)findViewById(R.id.submit);
        choseStartCalendar  = (TextView)findViewById(R.id.choseStartCalendar);
        ll_dizhi   = (LinearLayout)findViewById(R.id.ll_dizhi);
        ll_zhekou    = (LinearLayout)findViewById(R.id.ll_zhekou);
        radioGroup  = (RadioGroup)findViewById(R.id.radioGroup);
        radioButton1 = (RadioButton)findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton)findViewById(R.id.radioButton2);
        calendarView = (CalendarView)findViewById(R.id.calendar);
        choseCalendar  = (TextView)findViewById(R.id.choseCalendar);
        et_zhekou     = (EditText)findViewById(R.id.et_zhekou);
        et_dizhi      = (EditText)findViewById(R.id.et_dizhi);
    }

    @Override
    protected void initData() {
        // Both amount fields accept only digits with an optional decimal point, so couponAmount is
        // sent as numeric text.
        et_zhekou.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_dizhi.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Stays hidden until one of the date fields is tapped in onMyClick.
        calendarView.setVisibility(View.GONE);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radioButton1.getId()){
                    ll_dizhi.setVisibility(View.VISIBLE);
                    ll_zhekou.setVisibility(View.GONE);
                    couponway = "0";
                }else if (checkedId == radioButton2.getId()){
                    ll_dizhi.setVisibility(View.GONE);
                    ll_zhekou.setVisibility(View.VISIBLE);
                    couponway = "1";
                }
            }
        });
        // Checking the first button after the listener is attached lets the listener show
        // ll_dizhi, hide ll_zhekou and set couponway to "0" from the start.
        radioButton1.setChecked(true);
    }

    @Override
    protected void initOnClick() {
        submit.setOnClickListener(this);
        choseStartCalendar.setOnClickListener(this);
        choseCalendar.setOnClickListener(this);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // clickId picks the field to fill; if neither field opened the calendar, the date
                // is dropped but the calendar still hides.
                if (clickId == choseCalendar.getId()){
                    // CalendarView months count from 0, hence month+1: month 0, day 9 gives
                    // "year-1-9 23:59:59", with no zero padding; the start field gets the same
                    // 23:59:59 time.
                    choseCalendar.setText(year+"-"+(month+1)+"-"+dayOfMonth+" 23:59:59");
                }else if (clickId == choseStartCalendar.getId()){
                    choseStartCalendar.setText(year+"-"+(month+1)+"-"+dayOfMonth+" 23:59:59");
                }

                calendarView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onMyClick(View v) {
        int i = v.getId();
        // These ids must match the ones the calendar listener compares clickId against.
        if (i == R.id.choseStartCalendar ||i == R.id.choseCalendar){
            clickId = v.getId();
            calendarView.setVisibility(View.VISIBLE);
        }else if(i == R.id.submit){
            submit();
        }

    }
    public void submit(){
        // Only the amount field for the current couponway is checked; with couponway still empty,
        // both checks are skipped and couponAmount is never set.
        if(couponway.equals("0")){
            if(TextUtils.isEmpty(et_dizhi.getText().toString())){
                showShortToast("请填写低值金额");
                return;
            }
        }else if(couponway.equals("1")){
            if(TextUtils.isEmpty(et_zhekou.getText().toString())){
                showShortToast("请填写折扣");
                return;
            }
        }
        // These checks only catch empty text; any text in a date field passes as it is.
        if(TextUtils.isEmpty(choseStartCalendar.getText().toString())){
            showShortToast("请填写开始时间");
            return;
        }
        if(TextUtils.isEmpty(choseCalendar.getText().toString())){
            showShortToast("请填写结束时间");
            return;
        }
        RequestEntity requestEntity =new RequestEntity();
        requestEntity.serviceId = "FsSellerHomeMadeCoupon";
        requestEntity.request.sellerId=mConfigDao.getUserId();
        requestEntity.request.couponWay=couponway;
        requestEntity.request.couponStartTime=choseStartCalendar.getText().toString();
        requestEntity.request.couponEndTime=choseCalendar.getText().toString();
        // The amount comes from the field matching couponway; text left in the hidden field is
        // ignored.
        if(couponway.equals("0"))
            requestEntity.request.couponAmount=et_dizhi.getText().toString();
        else if(couponway.equals("1"))
            requestEntity.request.couponAmount=et_zhekou.getText().toString();
        Call<makeCoupon> call = NetWorkUtil.requestServices.makeCoupon(requestEntity);
        // enqueue returns at once; the callbacks only toast and leave the form as it is, so it can
        // be submitted again.
        call.enqueue(new retrofit2.Callback<makeCoupon>() {
            @Override
            public void onResponse(Call<makeCoupon> call, Response<makeCoupon> response) {
                if (response.isSuccessful()){
                    // body() is read only after isSuccessful; a false success flag carries the
                    // server's message through getErrorMsg.
                    if(response.body().success){
                        showShortToast("提交成功");
                    }else{
                        showShortToast(response.body().getErrorMsg());
                    }
                }else{
                    showShortToast("服务器异常");
                }
            }

            @Override
            public void onFailure(Call<makeCoupon> call, Throwable t) {
                showShortToast("服务器异常");
            }
        });
    }
}
