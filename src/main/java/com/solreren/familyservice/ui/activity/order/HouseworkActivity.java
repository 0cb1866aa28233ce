/*
 * Hosts a screen with a toolbar and a left-hand drawer, bound to HouseworkActivity_VM. The
 * toolbar's navigation button toggles the drawer, and an ActionBarDrawerToggle registered as
 * drawer listener keeps the toolbar indicator in step with it. An event tagged "gradePos" carries
 * the index of a chosen grade, and that grade's subjects become the view-model's subject list.
 */
package com.solreren.familyservice.ui.activity.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.View;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityHouseworkBinding;
import com.solreren.familyservice.entity.bean.GradeInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

public class HouseworkActivity extends BaseActivity {
    ActivityHouseworkBinding bindingView;
    HouseworkActivity_VM vm;
    ActionBarDrawerToggle actionBarDrawerToggle;
    @Override
    public void onCreateMyView() {
        bindingView= DataBindingUtil.setContentView(this, R.layout.activity_housework);
        vm=new HouseworkActivity_VM(this,bindingView);
        bindingView.setVm(vm);
    }

    @Override
    protected void initViews() {
        setSupportActionBar(bindingView.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The save and cancel strings serve as the open and close descriptions the toggle uses for
        // accessibility.
        actionBarDrawerToggle=new ActionBarDrawerToggle(this,bindingView.drawerLayout,R.string.save,R.string.cancel);
        bindingView.drawerLayout.addDrawerListener(actionBarDrawerToggle);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClick() {
        bindingView.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the left drawer when it is closed and closes it when it is open.
                if(bindingView.drawerLayout.isDrawerOpen(Gravity.LEFT)){
                    bindingView.drawerLayout.closeDrawer(Gravity.LEFT);
                }else{
                    bindingView.drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });
    }

    @Override
    public void onMyClick(View view) {

    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Synced after onPostCreate so the indicator matches the drawer state restored with the
        // activity.
        actionBarDrawerToggle.syncState();
    }
    @Subscriber(tag = "gradePos")
    public void setSubJ(int pos) {
        // pos must be a valid index into the view-model's grade list; the raw casts assume each
        // entry is a GradeInfoBean whose subjects fit an ArrayList.
        vm.setSubjectList((ArrayList)((GradeInfoBean)vm.getGradeList().get(pos)).getSubject());
    }

}
