/*
 * Shows a calendar of check-in days together with the number of days checked in and the number of
 * rolls available. getDates loads the server's sign list into signList and marks those days on the
 * KCalendar. Tapping today's cell adds that date and calls doUserSign, which on success refreshes
 * the counts and reloads through getDates, and on failure removes the date again. Tapping the roll
 * count opens LuckActivity only while rolltimes is above zero, and the record icon opens
 * drawRecordActivity. Server dates arrive as yyyyMMdd and are converted to the yyyy-MM-dd form
 * that calendar clicks report.
 */
package com.solreren.familyservice.ui.activity.luck;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.LuckController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.entity.luck.LuckEntity;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.gui.KCalendar;
import com.solreren.familyservice.util.CLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignActivity extends BaseActivity {

    private String TAG = "SignActivity";
    KCalendar popupwindow_calendar;
    TextView popupwindow_calendar_month;
    ImageView choujiangjilu,btn_back;
    //签到列表
    private List<String> signList = new ArrayList<>();
    //抽奖参与次数
    private String rolltimes = "0";
    //签到次数
    private String signTimes = "0";
    //当前日期
    private String curDate;
    LuckController luckController;
    TextView tv_rolltimes, tv_signTimes;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_sign);
    }

    @Override
    protected void initViews() {
        // setStatusBarColor and setNavigationBarColor exist only from API 21.
        if (Build.VERSION.SDK_INT>=21){
            getWindow().setNavigationBarColor(getResources().getColor(R.color.red_sign));
            getWindow().setStatusBarColor(getResources().getColor(R.color.red_sign));

        }
        popupwindow_calendar_month = (TextView) findViewById(R.id.popupwindow_calendar_month);
        popupwindow_calendar = (KCalendar) findViewById(R.id.popupwindow_calendar);
        choujiangjilu = (ImageView) findViewById(R.id.choujiangjilu);
        tv_rolltimes = (TextView) findViewById(R.id.tv_rolltimes);
        tv_signTimes = (TextView) findViewById(R.id.tv_signTimes);
        btn_back=((ImageView)findViewById(R.id.btn_back));
        luckController = new LuckController();
    }

    @Override
    protected void initData() {

        //年月
        popupwindow_calendar_month.setText(popupwindow_calendar.getCalendarYear() + "年" + popupwindow_calendar.getCalendarMonth() + "月");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The click listener is set again on every start; without a login the screen closes
        // instead of loading dates.
        onCalendar();
        if (checkLogin2Activity()){
            getDates();
        }else {
            finish();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Also runs right after onStart's call, so a normal start requests the sign list twice,
        // and each answer appends to signList.
        getDates();
    }

    @Override
    protected void onDestroy() {
        luckController = null;
        super.onDestroy();
    }

    @Override
    protected void initOnClick() {
        choujiangjilu.setOnClickListener(this);
        tv_rolltimes.setOnClickListener(this);
        btn_back.setOnClickListener(this);
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.choujiangjilu:
                Intent intent = new Intent(getApplicationContext(),drawRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_rolltimes:
                if (checkLogin2Activity()){
                    // rolltimes is only ever built from an int plus "", so the parse gets a plain
                    // integer string.
                    if (Integer.parseInt(rolltimes)>0){
                        startAnimActivity(LuckActivity.class);
                    }else {
                        showShortToast("可抽奖次数为0次");
                    }
                }

                break;
        }
    }

    private void onCalendar() {
        //点击日历监听
        popupwindow_calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            public void onCalendarClick(int row, int col, String dateFormat) {
                //没有登录直接跳转登录界面
                if (checkLogin2Activity()) {
                    int month = Integer.parseInt(dateFormat.substring(
                            dateFormat.indexOf("-") + 1,
                            dateFormat.lastIndexOf("-")));

                    // Compared with the device clock formatted as yyyy-MM-dd, not with curDate
                    // from the server.
                    if (dateFormat.equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()))) {
                        // Adding the date before the request marks the cell at once and turns a
                        // second tap into the "tomorrow" prompt. The date is taken out of the list
                        // again if the request fails.
                        if (!signList.contains(dateFormat)) {
                            signList.add(dateFormat);
                            doUserSign(dateFormat);
                        } else {
                            showShortToast("请明日继续");
                        }
                        // Marks are redrawn from the whole list, and only the tapped cell gets the
                        // focused background.
                        popupwindow_calendar.addMarks(signList, 0);
                        popupwindow_calendar.removeAllBgColor();
                        popupwindow_calendar.setCalendarDayBgColor(dateFormat, R.mipmap.calendar_date_focused);
                    } else if (signList.contains(dateFormat(curDate))) {
                        showShortToast("请明日继续");
                    } else {
                        showShortToast("请选择当天日期");
                    }
                }


            }
        });
    }

    /**
     * 刷新日历显示：
     */
    private void getDates() {
        luckController.doSignList("http://www.service-host.example/eservice/callservice.do", getString(R.string.FsGetUserSignList), new SimpleCallback() {
            @Override
            public void onCallback(Object result) {
                if (result == null) {
                    showShortToast(getString(R.string.neterror));
                } else {
                    LuckEntity entity = (LuckEntity) result;
                    if (entity.success) {
                        //获取基础信息
                        curDate = entity.getOutDTO().getCurDate();
                        // Counts are stored as strings for the TextViews and for the parse in
                        // onMyClick.
                        rolltimes = entity.getOutDTO().getRolltimes() + "";

                        // An empty date list forces the day count to 0, whatever getSignTimes
                        // returns.
                        if (entity.getOutDTO().getSignDate().size() == 0) {
                            signTimes = "" + 0;
                        } else {
                            signTimes = entity.getOutDTO().getSignTimes() + "";
                        }

                        CLog.d(TAG, "rolltimes" + rolltimes + " signTimes:" + signTimes);
                        //获取过签到的日期
                        List<String> sList = entity.getOutDTO().getSignDate();
                        tv_rolltimes.setText("可抽奖" + rolltimes + "次");

                        tv_signTimes.setText("累计签到" + signTimes + "天");


                        //给日历打标记
                        if (sList.size() > 0) {
                            for (String sl : sList) {
                                // Appends without clearing, so repeated loads keep earlier
                                // entries; the contains checks give the same answer either way.
                                signList.add(dateFormat(sl));
                            }

                            popupwindow_calendar.addMarks(signList, 0);
                        }

                    } else {
                        showShortToast(entity.getErrorMsg());
                    }
                }
                hideLoadingDialog();
            }
        });
    }

    //签到请求
    private void doUserSign(final String date) {
        // Same controller call as getDates; only the FsDoUserSign service id differs.
        luckController.doSignList("http://www.service-host.example/eservice/callservice.do", getString(R.string.FsDoUserSign), new SimpleCallback() {
            @Override
            public void onCallback(Object result) {
                if (result == null) {
                    // Removing the date lets today's cell be tapped again after a failed request.
                    signList.remove(date);
                    showShortToast(getString(R.string.neterror));
                } else {
                    LuckEntity entity = (LuckEntity) result;
                    if (entity.success) {
                        rolltimes = entity.getOutDTO().getRolltimes() + "";
                        signTimes = entity.getOutDTO().getSignTimes() + "";
                        tv_rolltimes.setText("可抽奖" + rolltimes + "次");

                        tv_signTimes.setText("累计签到" + signTimes + "天");

                        showShortToast("签到成功,请明日继续");
                        // Reloads so the calendar marks and counts match the server.
                        getDates();
                    } else {
                        signList.remove(date);
                        showShortToast(entity.getErrorMsg());
                    }
                }
                hideLoadingDialog();
            }
        });
    }

    //格式转换：yyyyMMdd转yyyy-MM-dd
    private String dateFormat(String dateString) {
        Date date;
        String time = null;
        try {
            date = new SimpleDateFormat("yyyyMMdd").parse(dateString);
            time = new SimpleDateFormat("yyyy-MM-dd").format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return time;
    }
}
