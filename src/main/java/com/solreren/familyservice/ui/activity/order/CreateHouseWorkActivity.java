/*
 * Only inflates the house-work order layout when created; it holds no other logic, so all
 * behaviour comes from that layout.
 */
package com.solreren.familyservice.ui.activity.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solreren.familyservice.R;

public class CreateHouseWorkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_house_work);
    }
}
