/*
 * Reuses the address page's province and city lists and its location lookup, but stops at choosing
 * a city. It swaps in a smaller layout with the same control ids and turns district loading into a
 * no-op. The ok button saves the selected city and closes with LOCATION_RESULT. Other clicks go to
 * the parent's handling.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.view.View;
import android.widget.Spinner;

import com.solreren.familyservice.R;
import com.solreren.familyservice.constant.ReqCode;
import com.solreren.familyservice.ui.activity.order.AddressActivity;

/**
 * 选择城市：沿用AddressActivity的省份、城市列表（FsGetUserAddressInfo）和定位，
 * 只选到城市，确定后保存到ConfigDao。
 */
public class LocationActivity extends AddressActivity {

    /**
     * AddressActivity.onCreate设置的是完整的地址表单，这里换成只有省份、城市的页面（控件id相同）
     */
    @Override
    public void setContentView(int layoutResID) {
        // The layout argument is ignored, so every setContentView call from the parent ends up
        // with this layout.
        super.setContentView(R.layout.activity_location);
    }

    /**
     * 选择城市不需要加载区域
     */
    @Override
    public void getDistrict(String s) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ok) {
            Spinner city = (Spinner) findViewById(R.id.city);
            if (city.getSelectedItem() == null) {
                showShortToast("请选择城市");
                return;
            }
            saveCity();
            setResult(ReqCode.LOCATION_RESULT);
            finish();
        } else {
            super.onClick(view);
        }
    }
}
