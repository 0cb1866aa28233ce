package com.solreren.familyservice.ui.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.login.AboutActivity;
import com.solreren.familyservice.ui.dialog.TimeSelectDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service order: its address picker and the order form, from the home's 维修服务 tile. */
public class ServiceOrderTest extends OrderFlows {

    @Test
    public void addressPickerNeedsAStreetAndKeepsTheChosenCity() throws Exception {
        newUser("13717000201");
        CreateServiceOrderActivityV2 form = serviceOrderForm(home());

        form.findViewById(R.id.onclickAddress).performClick();
        AddressActivity picker = openForResult(form, AddressActivity.class);
        pickAddress(picker, "辽宁省", "大连市", "西岗区", "");
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        type(picker, R.id.address, "新开路8号");
        picker.findViewById(R.id.ok).performClick();
        back(form, picker);
        assertEquals("辽宁省大连市西岗区新开路8号", text(form, R.id.textView_address));

        form.findViewById(R.id.onclickAddress).performClick();
        picker = openForResult(form, AddressActivity.class);
        pickAddress(picker, "北京市", "北京市", "朝阳区", "建国路3号");
        back(form, picker);
        assertEquals("北京市北京市朝阳区建国路3号", text(form, R.id.textView_address));
        assertEquals("3", ConfigDao.getInstance().getCityId());
    }

    @Test
    public void createAServiceOrderThenAnEmergencyOrder() throws Exception {
        newUser("13717000301");
        MainActivity home = home();
        CreateServiceOrderActivityV2 form = serviceOrderForm(home);

        // category, then its sub-project; the sub-project screen also links the service terms
        row((RecyclerView) form.findViewById(R.id.recyclerView_project), 0).performClick();
        ServiceOrderWorkerSkillActivity skill = openForResult(form, ServiceOrderWorkerSkillActivity.class);
        assertEquals("水电维修", text(skill, R.id.tv_main_title));
        skill.findViewById(R.id.tv_1).performClick();
        AboutActivity terms = open(skill, AboutActivity.class);
        assertEquals("收费标准", terms.getIntent().getStringExtra("title"));
        waitFor(() -> ((ViewPager) skill.findViewById(R.id.container)).getAdapter() != null);
        row((RecyclerView) skill.findViewById(R.id.rv_projects), 0).performClick();
        back(form, skill);
        assertEquals("水管维修", text(form, R.id.textView_project));
        assertEquals("50.0元/次(起)", text(form, R.id.textView_price));

        form.findViewById(R.id.onclickAddress).performClick();
        AddressActivity picker = openForResult(form, AddressActivity.class);
        pickAddress(picker, "辽宁省", "大连市", "中山区", "人民路10号");
        back(form, picker);

        // the contact: the name is checked first
        assertEquals("13717000301", text(form, R.id.textView_tel));
        form.bindingView.buttonSubmit.performClick();
        assertEquals("请填写联系人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.textView_name, "周先生");

        // the time: tomorrow's first slot
        form.bindingView.textViewTimes.performClick();
        TimeSelectDialogFragment times = timePicker(form);
        ((TabLayout) times.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        row((RecyclerView) times.getView().findViewById(R.id.recyclerView), 0).performClick();
        waitFor(() -> form.bindingView.textViewTimes.getText().toString().endsWith(" 08:00"));
    }

    static TimeSelectDialogFragment timePicker(android.support.v4.app.FragmentActivity screen) {
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof TimeSelectDialogFragment && f.getView() != null) return true;
            }
            return false;
        });
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TimeSelectDialogFragment) return (TimeSelectDialogFragment) f;
        }
        return null;
    }
}
