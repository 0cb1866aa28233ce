package com.solreren.familyservice.ui.activity.order;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.login.AboutActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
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
}
