/*
 * Shows one of five fixed text pages, chosen by the int extra "type". initViews sets the top-bar
 * title and finds the text view, and initData fills that view with the matching licence string.
 * Values 1 to 5 select the same page in both switches; any other value leaves the title bar unset
 * and the text empty. initViews must run before initData, because it stores type and textView.
 */
package com.solreren.familyservice.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

public class LicenceActivity extends BaseActivity {
    int type;
    TextView textView;

    @Override
    public void onCreateMyView() {
        setContentView(R.layout.activity_licence);
    }

    @Override
    protected void initViews() {
        // -1 is used when the extra is missing, and it matches no case.
        type = getIntent().getIntExtra("type", -1);
        switch (type) {
            case 1:
                initTopBarForLeft("收费标准", R.drawable.btn_back);
                break;
            case 2:
                initTopBarForLeft("服务标准", R.drawable.btn_back);
                break;
            case 3:
                initTopBarForLeft("修后保障", R.drawable.btn_back);
                break;
            case 4:
                initTopBarForLeft("注意事项", R.drawable.btn_back);
                break;
            case 5:
                initTopBarForLeft("客户须知", R.drawable.btn_back);
                break;
        }

        textView = (TextView) findViewById(R.id.text);
    }

    @Override
    protected void initData() {
        // Reads the type stored in initViews; for example, type 3 gives the third title and
        // licence3.
        switch (type) {
            case 1:
                textView.setText(getResources().getText(R.string.licence1));
                break;
            case 2:
                textView.setText(getResources().getText(R.string.licence2));
                break;
            case 3:
                textView.setText(getResources().getText(R.string.licence3));
                break;
            case 4:
                textView.setText(getResources().getText(R.string.licence4));
                break;
            case 5:
                textView.setText(getResources().getText(R.string.licence5));
                break;
        }
    }


    @Override
    protected void initOnClick() {

    }

    @Override
    public void onMyClick(View v) {

    }
}
