/*
 * Shows the paged message list held by the view model. This page changes the paging state that
 * lives there: startNum, pageCount and the list itself. Pull-to-refresh resets startNum to 0 and
 * empties the list. Scrolling to the last row of a full page advances startNum by one page. Both
 * then call getMsgList. Tapping a row opens its details and marks it read locally.
 */
package com.solreren.familyservice.ui.activity.myself;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.databinding.ActivityMessageBinding;
import com.solreren.familyservice.entity.bean.MsgInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.viewModel.MessageActivity_vm;

/**
 * 消息列表页面：下拉刷新，滑到底部加载下一页，点击进入消息详情
 */
public class MessageActivity extends BaseActivity {

    ActivityMessageBinding bindingView;
    MessageActivity_vm vm;

    @Override
    public void onCreateMyView() {
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_message);
    }

    @Override
    protected void initViews() {
        vm = new MessageActivity_vm(this, bindingView);
        bindingView.setVm(vm);
        // 从推送打开时为402，自动打开第一条消息
        vm.pushflag = getIntent().getIntExtra("pushflag", 0);
        bindingView.itemLv.setAdapter(vm.getAdapter());
    }

    @Override
    protected void initOnClick() {
        bindingView.itemLv.setOnItemClickListener(this);
        bindingView.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                vm.startNum = 0;
                // The old rows are cleared and redrawn before the request, so they cannot mix with
                // the reloaded first page.
                vm.getMsgInfoList().clear();
                vm.getAdapter().notifyDataSetChanged();
                vm.getMsgList();
            }
        });
        bindingView.itemLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滑到底部且上一页是满的，加载下一页
                if (scrollState == SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == vm.getAdapter().getCount() - 1
                        && vm.getMsgInfoList().size() >= vm.startNum + vm.pageCount
                        && !bindingView.swipeRefreshLayout.isRefreshing()) {
                    // The size check detects a full last page. With pageCount 10 and startNum 0,
                    // 10 rows pass and startNum becomes 10; a reply of 7 rows fails the check,
                    // which ends paging. The isRefreshing check blocks a second request while one
                    // is showing.
                    bindingView.swipeRefreshLayout.setRefreshing(true);
                    vm.startNum += vm.pageCount;
                    vm.getMsgList();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    protected void initData() {
        // The spinner doubles as the in-flight flag that the scroll check reads.
        bindingView.swipeRefreshLayout.setRefreshing(true);
        vm.getMsgList();
    }

    /**
     * view可能为null（推送打开时由vm直接调用）
     */
    @Override
    public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the loaded list are ignored, which covers the view model's automatic
        // call when nothing has loaded yet.
        if (position < 0 || position >= vm.getMsgInfoList().size()) {
            return;
        }
        vm.pushflag = 0;
        MsgInfoBean bean = vm.getMsgInfoList().get(position);
        Intent intent = new Intent(this, MessageDetailsActivity.class);
        intent.putExtra("messageEntity", bean);
        // readFlag is read before the bean is marked read, so the details page gets the original
        // state.
        intent.putExtra("readFlag", bean.getReadFlg());
        startAnimActivity(intent);
        // The message is marked read only in the local bean, and the list is redrawn without a
        // reload.
        bean.setReadFlg("1");
        vm.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onMyClick(View view) {

    }
}
