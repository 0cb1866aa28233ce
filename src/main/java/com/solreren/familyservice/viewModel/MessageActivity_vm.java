/*
 * Loads the user's messages page by page into msgInfoList, which the MessageAdapter shares for
 * display. getMsgList() builds a request from the stored user ID and token, appends each
 * successful page, and moves the offset startNum back one page on any failure. When pushflag is
 * 402, it also fires the list's item-click listener for the first row after loading.
 */
package com.solreren.familyservice.viewModel;

import android.widget.AdapterView;

import com.solreren.familyservice.R;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.databinding.ActivityMessageBinding;
import com.solreren.familyservice.entity.MessageListEntity;
import com.solreren.familyservice.entity.bean.MsgInfoBean;
import com.solreren.familyservice.ui.activity.base.BaseActivity;
import com.solreren.familyservice.ui.activity.base.BaseViewModel;
import com.solreren.familyservice.ui.adapter.MessageAdapter;
import com.solreren.familyservice.util.RSAUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageActivity_vm extends BaseViewModel {
    /**
     * These fields hold the paging state: startNum is sent as the request's startNum, and
     * pageCount is sent as endNum.
     */
    public int startNum = 0;
    public int pageCount = 20;
    public int pushflag = 0;
    private ArrayList<MsgInfoBean> msgInfoList=new ArrayList<>();
    /**
     * The adapter is built over msgInfoList, so appending to that list and calling
     * notifyDataSetChanged refreshes the view.
     */
    MessageAdapter adapter=new MessageAdapter(msgInfoList);
    ActivityMessageBinding bindingView;

    public MessageActivity_vm(BaseActivity activity,ActivityMessageBinding bindingView) {
        super(activity);
        this.bindingView=bindingView;
    }

    /**
     * 获取消息列表
     */
    public void getMsgList() {
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        // validID is computed by RSAUtils from the user ID and token, and it is sent together with
        // the user ID.
        String validID = RSAUtils.getValidID(userID, token);
        requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetMsgList";
        requestEntity.request.userID = userID;
        requestEntity.request.validID = validID;
        requestEntity.request.startNum = String.valueOf(startNum);
        requestEntity.request.endNum = String.valueOf(pageCount);

        Call<MessageListEntity> call = NetWorkUtil.requestServices.getMessageList(requestEntity);
        call.enqueue(new Callback<MessageListEntity>() {
            @Override
            public void onResponse(Call<MessageListEntity> call, Response<MessageListEntity> response) {
                // The refresh spinner is stopped on every response as well as in onFailure.
                bindingView.swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // Each page is appended rather than replacing the list, so earlier pages
                        // stay visible.
                        msgInfoList.addAll(response.body().getOutDTO().getMsgInfoList());
                        adapter.notifyDataSetChanged();
                        if (pushflag == 402) {
                            AdapterView.OnItemClickListener onItemClickListener = bindingView.itemLv.getOnItemClickListener();
                            if (onItemClickListener != null) {
                                // Calls the ListView's own click listener for position 0 with a
                                // null view and id 0, as if the first row were tapped; this runs
                                // after the data is added.
                                onItemClickListener.onItemClick(bindingView.itemLv, null, 0, 0);
                            }
                        }
                    } else {
                        // Moves startNum back one page, with 0 as the floor. With pageCount 20, 40
                        // becomes 20, while 20 or 10 becomes 0, and the same rollback follows HTTP
                        // errors and call failures.
                        if (startNum > pageCount) {
                            startNum = startNum - pageCount;
                        } else {
                            startNum = 0;
                        }
                        getmActivity().showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    getmActivity().showShortToast(R.string.neterror);
                    if (startNum > pageCount) {
                        startNum = startNum - pageCount;
                    } else {
                        startNum = 0;
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageListEntity> call, Throwable t) {
                bindingView.swipeRefreshLayout.setRefreshing(false);
                getmActivity().showShortToast(R.string.neterror);
                if (startNum > pageCount) {
                    startNum = startNum - pageCount;
                } else {
                    startNum = 0;
                }
            }
        });
    }

    public MessageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
    }

    public ArrayList<MsgInfoBean> getMsgInfoList() {
        return msgInfoList;
    }

    public void setMsgInfoList(ArrayList<MsgInfoBean> msgInfoList) {
        this.msgInfoList = msgInfoList;
    }
}
