/*
 * Provides the shared base for the app's screens. onCreate runs a fixed setup: it calls the
 * subclass hooks onCreateMyView, initViews, initOnClick and initData in that order, registers the
 * activity with ActivityTaskManager, wires any bottom-tab views the layout contains, and registers
 * a receiver for push broadcasts. onPause and onResume track whether the app left the foreground;
 * on return they ask the server for a pending payment order and for red packets. Clicks on shared
 * views are routed by id, and every other click goes to onMyClick. The class also keeps one
 * reusable Toast and loading dialog, login checks, title-bar builders, and the customer-service
 * chat login through the EaseMob SDK, with state kept in ConfigDao.
 */
package com.solreren.familyservice.ui.activity.base;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.solreren.familyservice.R;
import com.solreren.familyservice.controller.MessageController;
import com.solreren.familyservice.controller.PayController;
import com.solreren.familyservice.core.callback.SimpleCallback;
import com.solreren.familyservice.core.retrofit.NetWorkUtil;
import com.solreren.familyservice.core.retrofit.RequestEntity;
import com.solreren.familyservice.core.task.ActivityTaskManager;
import com.solreren.familyservice.dao.ConfigDao;
import com.solreren.familyservice.entity.MessageCountEntity;
import com.solreren.familyservice.entity.PushPayRequestEntity;
import com.solreren.familyservice.entity.RedBagEntity;
import com.solreren.familyservice.entity.UcInfoEntity;
import com.solreren.familyservice.entity.UserOrderEntity;
import com.solreren.familyservice.ui.activity.MainActivity;
import com.solreren.familyservice.ui.activity.chat.ChatActivity;
import com.solreren.familyservice.ui.activity.login.LoginWithPwdActivity;
import com.solreren.familyservice.ui.activity.myself.MessageActivity;
import com.solreren.familyservice.ui.activity.myself.SettingActivity;
import com.solreren.familyservice.ui.activity.pay.PayActivity;
import com.solreren.familyservice.ui.gui.AiParkProgressDialog;
import com.solreren.familyservice.util.RSAUtils;
import com.solreren.familyservice.util.StringUtil;
import com.solreren.familyservice.util.backgroundUtil.BackgroundUtil;
import com.test.voice.Helper;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses implement the four setup hooks and onMyClick. The activity itself is the click and
 * item listener for its views, so any setOnClickListener(this) call, including those in the
 * title-bar builders, routes into onClick below.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * Shared ConfigDao singleton, read for the user id, the token, the chat credentials and the
     * message and red-packet counters.
     */
    public ConfigDao mConfigDao;
    protected Context mContext;
    protected ActivityTaskManager taskManager;
    private AiParkProgressDialog dialog;
    private Toast mToast;
    /**
     * Set in onPause when BackgroundUtil reports the app's task is not running. onResume reads it
     * and then clears it.
     */
    public boolean wasBackground = false;
    public boolean isHaveRedBag = false;
    /**
     * Created once and kept, so that unregisterMessageReceiver passes the same instance that
     * registerReceiver was given.
     */
    private MessageReceiver mMessageReceiver;
    /**
     * The receiver's filter matches only this action, so the broadcaster must send exactly this
     * string.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String MESSAGE_RECEIVER_REDBAG = "com.solreren.familyservice.redBag";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Unread badge in the footer. It is null when the layout has no such id, so every use checks
     * for null first.
     */
    TextView message_category_unread_count;

//--------Base Method--------------联系客服start
    public static MyConnectionListener connectionListener = null;
//--------Base Method--------------联系客服end


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sticky registration delivers any sticky events already posted to this activity's
        // @Subscriber methods. The matching unregister is in onDestroy.
        EventBus.getDefault().registerSticky(this);//注册到EventBus
        mContext = this;
         taskManager = ActivityTaskManager.getInstance();
        mConfigDao = ConfigDao.getInstance();
        // The Window methods that set status-bar and navigation-bar colours exist only from API
        // 21, so older devices keep the theme colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.green_dark));
            getWindow().setStatusBarColor(getResources().getColor(R.color.green_dark));
        }
        // The findViewById lookups after these hooks search whatever layout the hooks installed,
        // so the content view must be set by the time initViews returns.
        onCreateMyView();
        initViews();

        initOnClick();
        initData();
        // The key is the simple class name of the task's top activity from getRunningActivityName.
        // The back arrow in onClick removes the entry with the same key.
        taskManager.putActivity(getRunningActivityName(), this);

        // 底部
        RelativeLayout foot_main = (RelativeLayout) findViewById(R.id.foot_main);
        // Each footer tab is optional. A tab is wired only if the layout contains it, and its
        // clicks are handled by the footer branches of onClick.
        if (foot_main != null)
            foot_main.setOnClickListener(this);

        RelativeLayout foot_msg = (RelativeLayout) findViewById(R.id.foot_msg);
        if (foot_msg != null)
            foot_msg.setOnClickListener(this);

        RelativeLayout foot_callcenter = (RelativeLayout) findViewById(R.id.foot_callcenter);
        if (foot_callcenter != null)
            foot_callcenter.setOnClickListener(this);

        RelativeLayout foot_userInfo = (RelativeLayout) findViewById(R.id.foot_userInfo);
        if (foot_userInfo != null)
            foot_userInfo.setOnClickListener(this);

        message_category_unread_count = (TextView)findViewById(R.id.message_category_unread_count);

        // Paired with unregisterMessageReceiver in onDestroy. A receiver registered on an Activity
        // context must be unregistered before the activity is destroyed.
        registerMessageReceiver();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        try {
            // Both calls share one try block, so an exception is logged and super.onDestroy still
            // runs.
            EventBus.getDefault().unregister(this);//终止EventBus
            unregisterMessageReceiver();
        } catch (Exception e) {
            Log.e("onDestory", e.getMessage());
        }
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Paired with JPushInterface.onPause in onPause, so the push SDK sees each foreground and
        // background switch.
        JPushInterface.onResume(this);
        // The refresh runs only after a real return from the background. The flag is cleared on
        // every resume, so moving between the app's own screens does not repeat the requests.
        if(wasBackground){
            Log.e("aa","从后台回到前台");
            questPushPayRequestBase();
            getRedBagCount();
        }
        wasBackground=false;
    }
    @Override
    protected void onPause() {
        // Evaluated at pause time. Only a false result from getRunningTask marks the app as having
        // gone to the background.
        if(!BackgroundUtil.getRunningTask(this,getPackageName())){
            wasBackground=true;
        }
        JPushInterface.onPause(this);
        super.onPause();
    }

    /**
     * Sends an asynchronous Retrofit request with serviceId FsGetPayMessage for the current user.
     * If the server reports success and returns a non-empty order number, it chains to
     * getPayOrderInfoBase. A server-side failure or a transport failure shows the network-error
     * toast. On Android, Retrofit delivers these callbacks on the main thread, so the toasts are
     * posted from there.
     */
    public void questPushPayRequestBase() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetPayMessage";
        requestEntity.request.userId = mConfigDao.getUserId();
        Call<PushPayRequestEntity> call = NetWorkUtil.requestServices.getPushPayRequest(requestEntity);
        call.enqueue(new Callback<PushPayRequestEntity>() {
            @Override
            public void onResponse(Call<PushPayRequestEntity> call, Response<PushPayRequestEntity> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP response is expected to carry a body. success false is the
                    // server rejecting the request.
                    if (response.body().success) {
                        // TextUtils.isEmpty treats both null and "" as empty. In that case there
                        // is no pending order and nothing is shown.
                        if (!TextUtils.isEmpty(response.body().getOutDTO().getOrderNo()))
                            getPayOrderInfoBase(response.body().getOutDTO().getOrderNo());
                    } else {
                        showShortToast(R.string.neterror);
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<PushPayRequestEntity> call, Throwable t) {
                hideLoadingDialog();
                showShortToast(R.string.neterror);
            }
        });
    }

    /**
     * Signs the request with a valid id that RSAUtils builds from the user id and token, then asks
     * PayController for the order. Null data means the request failed and shows the error toast.
     * Success opens PayActivity with the order info under the extra "userOrderEntity". success
     * false does nothing visible. The dialog is hidden in every case.
     */
    public void getPayOrderInfoBase(String orderNumber) {
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        PayController payController = new PayController();
        try {
            // getOrderInfo can throw JSONException while building the request. The catch below
            // logs it and hides the dialog.
            payController.getOrderInfo("http://api.service.example/eservice/callservice.do", userID, validID, orderNumber, getString(R.string.FsGetOrderInfo), new SimpleCallback() {
                @Override
                public void onCallback(Object data) {
                    if (data == null) {
                        showShortToast(getString(R.string.neterror));
                    } else {
                        UserOrderEntity entity = (UserOrderEntity) data;
                        if (entity.success == true) {
                            Intent intent = new Intent(getApplicationContext(), PayActivity.class);
                            intent.putExtra("userOrderEntity", entity.getOutDTO().getOrderInfo());
                            // CLEAR_TOP with SINGLE_TOP reuses a PayActivity already in the task
                            // and finishes anything above it, rather than stacking a second
                            // payment screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            showShortToast("您有一个未完成的支付订单，请支付");
                        }
                    }
                    hideLoadingDialog();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            hideLoadingDialog();
        }
    }

//---------------------------------联系客服方法start-----------------------------------
    protected void doUc()
    {
        // When no chat id is stored yet, this tap only starts fetching credentials through
        // getUcInfo, which is asynchronous and calls initUc on success. A later tap finds the
        // stored id and opens the chat. It opens directly if the SDK still holds a login, and
        // otherwise it logs in first.
        if (StringUtil.isEmpty(mConfigDao.getString("userUcId")))
        {
            // The chat cannot open on this tap because the credentials arrive later, so the toast
            // asks the user to tap again.
            showShortToast("再点一下联系客服!");
            if (StringUtil.isEmpty(mConfigDao.getString("userUcId")))
            {
                getUcInfo();
            }
            else
            {
                initUc();
            }
        }
        else
        {
            // With a cached login, conversations load on a worker thread so the UI stays
            // responsive. ChatActivity is then started from that thread.
            if (EMChat.getInstance().isLoggedIn()) {// 有登陆的缓存
                showLoadingDialog(getString(R.string.loading));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A failure to load conversations is only printed, so the chat screen
                            // still opens.
                            EMChatManager.getInstance().loadAllConversations();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        hideLoadingDialog();
                        startAnimActivity(ChatActivity.class);
                    }
                }).start();
            } else {
                // Uses the id and password that getUcInfo saved into ConfigDao.
                loginHuanxinServer(mConfigDao.getString("userUcId"), mConfigDao.getString("userUcpwd"));
            }
        }
    }

    /**
     * Reuses the single receiver instance and listens only for MESSAGE_RECEIVED_ACTION.
     */
    public void registerMessageReceiver()
    {
        if(mMessageReceiver==null){
            mMessageReceiver = new MessageReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // Priority affects only ordered broadcasts, where receivers with higher priority get the
        // broadcast first. 1000 is the top of the range allowed for apps.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Skips the call when no receiver was ever created.
     */
    public void unregisterMessageReceiver() {
        if(mMessageReceiver!=null) {
            unregisterReceiver(mMessageReceiver);
        }
    }

    /**
     * Shows the dialog and logs in to the chat server. On success it gives the credentials to
     * Helper, loads local conversations and opens ChatActivity. On error it shows a toast and
     * hides the dialog.
     */
    public void loginHuanxinServer(final String uname, final String upwd)
    {
        showLoadingDialog(getString(R.string.loading));
        EMChatManager.getInstance().login(uname, upwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {

                Helper.getInstance().setCurrentUserName(uname);
                Helper.getInstance().setCurrentPassword(upwd);

                try {
                    // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
                    EMChatManager.getInstance().loadAllConversations();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                hideLoadingDialog();
                startAnimActivity(ChatActivity.class);
            }

            // Progress updates are ignored. The loading dialog stays up until success or error.
            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                showShortToast("登录即时通讯服务器失败!");
                hideLoadingDialog();
            }
        });

    }
    /**
     * An inner class, so that onReceive can call the owning activity's getInfoCount. The extras
     * must be JSON with a "customizeExtras" field. Example: {"customizeExtras":"1"} triggers a
     * refresh of the unread count, and "0" is ignored. If the key is missing, getString throws
     * JSONException, which is printed.
     */
    public class MessageReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                if (StringUtil.isNotEmpty(extras))
                {
                    try
                    {
                        JSONObject extraJson = new JSONObject(extras);
                        String rtn = extraJson.getString("customizeExtras");
                        if(StringUtil.isNotEmpty(rtn)){
                            if(rtn.equals("1")){
                                getInfoCount();//推送消息刷新指示
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Attached to the chat manager by initUc. It reacts only to disconnections, and posts its work
     * to the UI thread of the activity that created it.
     */
    public class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both codes get the same treatment: log out through Helper and close any open
                    // ChatActivity. Any other disconnect code changes nothing.
                    if (error == -1023) {
                        // 显示帐号已经被移除
                        Helper.getInstance().logout(true, null);
                        if (ChatActivity.activityInstance != null) {
                            ChatActivity.activityInstance.finish();
                        }
                    } else if (error == -1014) {
                        // 显示帐号在其他设备登陆
                        Helper.getInstance().logout(true, null);
                        if (ChatActivity.activityInstance != null) {
                            ChatActivity.activityInstance.finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the chat credentials for the signed-in user. When the response succeeds and carries
     * ucInfo, it stores eight fields in ConfigDao and then calls initUc. Null data, success false
     * or a missing ucInfo leave the stored values unchanged and show nothing.
     */
    public void getUcInfo()
    {
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        MessageController messageController = new MessageController();
        messageController.getUcInfo("https://api.service.example/eservice/callservice.do", userID, validID, getString(R.string.FsGetUcInfo), new SimpleCallback() {
            @Override
            public void onCallback(Object data)
            {
                if (data != null) {
                    UcInfoEntity entity = (UcInfoEntity) data;
                    if (entity.success == true && entity.outDTO.ucInfo!=null)
                    {
                        mConfigDao.putString("compTel", entity.outDTO.ucInfo.compTel);
                        mConfigDao.putString("userUcId", entity.outDTO.ucInfo.userUcId);
                        mConfigDao.putString("userUcpwd", entity.outDTO.ucInfo.userUcpwd);
                        mConfigDao.putString("userUcnickname", entity.outDTO.ucInfo.userUcnickname);
                        mConfigDao.putString("appKey", entity.outDTO.ucInfo.appKey);
                        mConfigDao.putString("clientId", entity.outDTO.ucInfo.clientId);
                        mConfigDao.putString("clientSecret", entity.outDTO.ucInfo.clientSecret);
                        mConfigDao.putString("serviceStaffId", entity.outDTO.ucInfo.serviceStaffId);
                        // Called only after the values are saved, because initUc reads appKey back
                        // from ConfigDao.
                        initUc();
                    }
                }
            }
        });
    }

    /**
     * Sets the SDK app key and initialises Helper with this activity. It then swaps the static
     * connection listener: it removes any earlier one and adds a fresh one, so repeated calls
     * never leave several listeners attached.
     */
    public void initUc()
    {
        //设置AppKey
        EMChat.getInstance().setAppkey(mConfigDao.getString("appKey"));
        //初始化helper，及注册一些监听
        Helper.getInstance().init(this);

        if (connectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(connectionListener);
        }
        connectionListener = new MyConnectionListener();
        EMChatManager.getInstance().addConnectionListener(connectionListener);
    }
//---------------------------------联系客服方法end------------------------------------



    public abstract void onCreateMyView();

    /**
     * Runs after onCreateMyView and before initOnClick and initData.
     */
    protected abstract void initViews();

    protected abstract void initOnClick();

    protected abstract void initData();

    /**
     * Empty by default. onItemClick forwards here, so only screens that use list views need to
     * override it.
     */
    public void onMyItemClick(AdapterView<?> parent, View view, int position, long id)
    {

    }

    /**
     * The back arrow removes this activity from the task manager and finishes it. Each footer tab
     * opens its target unless the current activity already is one. The message, call-centre and
     * settings tabs first require login through checkLogin2Activity. Every other id, including the
     * right-hand title-bar views wired by the initTopBar methods, falls through to onMyClick.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_main_left) {
            // Uses the same name-based key that onCreate stored. This works only while this
            // activity is still the top of the task.
            taskManager.removeActivity(getRunningActivityName());
            finish();
        }else if (view.getId() == R.id.foot_main) {
            // isInstance is also true for subclasses of MainActivity, so those do not open another
            // copy either.
            if (!MainActivity.class.isInstance(BaseActivity.this)) {
                Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startAnimActivity(intent);
            }
        }else if (view.getId() == R.id.foot_msg) {
            if (checkLogin2Activity()) {
                if (!MessageActivity.class.isInstance(BaseActivity.this)) {
                    Intent intent = new Intent(BaseActivity.this, MessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startAnimActivity(intent);
                }
            }
        }else if (view.getId() == R.id.foot_callcenter) {
            if (checkLogin2Activity()) {
                doUc();
            }
        }else if (view.getId() == R.id.foot_userInfo) {
            if (!SettingActivity.class.isInstance(BaseActivity.this)) {
                if (checkLogin2Activity()) {
                    Intent intent = new Intent(BaseActivity.this, SettingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startAnimActivity(intent);
                }
            }
        }else{
            onMyClick(view);
        }
    }

    /**
     * A count of zero or less hides the badge with INVISIBLE, which keeps its layout space. A
     * positive count shows the number, for example 3 shows "3".
     */
    public void setMessageCount(int unreadCount){
        if(message_category_unread_count!=null){
            if(unreadCount<=0){
                message_category_unread_count.setVisibility(View.INVISIBLE);
            }else{
                message_category_unread_count.setVisibility(View.VISIBLE);
                message_category_unread_count.setText(String.valueOf(unreadCount));
            }
        }
    }
    /**
     * Applies a signed delta from the event bus to the stored count and clamps the result at zero.
     * Example: stored 2 with change -5 gives -3, so 0 is saved and the badge is hidden.
     */
    @Subscriber(tag= "event_notifiCountChange")
    public void notifiChange(int change){//更新消息数量
        int countCurrent=mConfigDao.getInteger("msg_count");
        countCurrent+=change;
        if(countCurrent<=0)countCurrent=0;
        mConfigDao.setUnreadMessageCount(countCurrent);
        setMessageCount(countCurrent);
    }

    /**
     * 检测登陆状态方法
     *
     * @return true 返回登陆成功 false 跳转登录界面
     */
    public boolean checkLogin2Activity() {
        // A user id equal to this literal, or an empty one, counts as logged out. The method then
        // opens the login screen and returns false, so callers skip the guarded action. A null id
        // matches neither literal and passes.
        if ("9999999999".equals(mConfigDao.getUserId())
                || "".equals(mConfigDao.getUserId())) {
            startAnimActivity(LoginWithPwdActivity.class);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检测登陆状态方法
     *
     * @return true 已登录 false 未登录
     */
    public boolean checkLoginStat() {
        // Same test as checkLogin2Activity, but without opening the login screen.
        if ("9999999999".equals(mConfigDao.getUserId())
                || "".equals(mConfigDao.getUserId())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Receives every click that onClick does not claim by id.
     */
    public abstract void onMyClick(View view);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        onMyItemClick(parent, view, position, id);
    }


    /**
     * 打开指定的activity
     */
    protected void startAnimActivity(Intent intent) {
        // A plain startActivity call with no transition or flags added.
        this.startActivity(intent);
    }

    protected void startAnimActivity(Class<?> cla) {
        this.startActivity(new Intent(this, cla));
    }

    public void showShortToast(String msg) {
        showToast(msg);
    }

    /**
     * One Toast is kept and its text replaced, so a new message takes over the current one instead
     * of queueing behind it.
     */
    private void showToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }
    public void showShortToast(int msgId) {
        showToast(msgId);
    }

    /**
     * Same reuse as the String overload, but the text comes from a string resource id.
     */
    private void showToast(int msgId) {
        if (mToast == null) {
            mToast = Toast.makeText(mContext, msgId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msgId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();

    }
    private void cancelToast(){
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * The dialog is built only once, with the first tips given, or a default text when tips is
     * null. Later calls reuse it and ignore their tips. Showing is skipped while the activity is
     * finishing, because showing a dialog on a closing window fails.
     */
    public void showLoadingDialog(String tips) {
            if (dialog== null)
            {
                if (tips != null)
                {
                    dialog= new AiParkProgressDialog(mContext,tips,R.anim.frame_didi, 1);
                }
                else
                {
                    dialog=new AiParkProgressDialog(mContext,"请稍等...",R.anim.frame_didi,1);
                }
            }
            if(!this.isFinishing()){
                dialog.show();
            }

    }

    public void showLoadingDialog(int res,String tips) {
        // Always builds a new dialog with the given animation resource and replaces the field, so
        // hideLoadingDialog acts on this newest dialog.
        dialog=new AiParkProgressDialog(mContext,tips,res,0);
        if(!this.isFinishing()){
            dialog.show();
        }
    }


    protected void toMainActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and finishes
        // every activity above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    //显示已保存的消息数量
    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the badge from the stored count each time the screen becomes visible, so
        // changes made on other screens show up.
        setMessageCount(mConfigDao.getInteger("msg_count"));
    }

    public void hideLoadingDialog() {//隐藏对话框
        try
        {
            // Dismisses only a dialog that is showing. Any exception during dismiss is swallowed,
            // so callers in network callbacks cannot fail here.
            if (dialog != null && dialog.isShowing())
            {
                dialog.dismiss();
            }
        }catch(Exception e){}
    }

    /**
     * Activities receive only touches that no view consumed. A press on such empty space hides the
     * soft keyboard, provided a focused view with a window token exists.
     */
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            if(this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null){
                Context mContext;
                InputMethodManager manager = ((InputMethodManager)this.getSystemService(this.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(
                        this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }


    // 初始化顶部titlebar 公共部分
    public void initTopBarForOnlyTitle(String titleName) {
        // 标题
        TextView title = (TextView) findViewById(R.id.tv_main_title);
        // The layout must contain tv_main_title, since the lookup is not null-checked.
        title.setText(titleName);

        // 右边内容
        findViewById(R.id.rl_main_bar_right).setVisibility(View.GONE);
    }

    // 初始化顶部titlebar 公共部分
    public void initTopBarForLeft(String titleName, int leftDrawable) {
        // 标题
        TextView title = (TextView) findViewById(R.id.tv_main_title);
        title.setText(titleName);

        // 左边按钮
        ImageView iVLeft = (ImageView) findViewById(R.id.iv_main_left);
        // Passing -1 means no left icon.
        iVLeft.setVisibility(leftDrawable != -1 ? View.VISIBLE : View.GONE);
        if (leftDrawable != -1) {
            iVLeft.setImageResource(leftDrawable);
        }

        // 左边按钮所在区域可见
        findViewById(R.id.iv_main_left).setVisibility(View.VISIBLE);
        // 右边内容
        findViewById(R.id.rl_main_bar_right).setVisibility(View.GONE);

        // 设置监听事件
        findViewById(R.id.iv_main_left).setOnClickListener(this);
    }


    // 初始化顶部titlebar 公共部分
    public void initTopBarForRight(String titleName, String rightName, int rdrawable) {
        // 标题
        TextView title = (TextView) findViewById(R.id.tv_main_title);
        title.setText(titleName);

        // 右边文字
        TextView tVRight = (TextView) findViewById(R.id.tv_main_right);
        // The right text shows only when no right icon is given (-1). Otherwise the icon shows.
        // Clicks on their container rl_main_bar_right reach onMyClick.
        tVRight.setVisibility(rdrawable == -1 ? View.VISIBLE : View.GONE);
        tVRight.setText(rightName);

        // 右边按钮
        ImageView iVRight = (ImageView) findViewById(R.id.iv_main_right);
        iVRight.setVisibility(rdrawable != -1 ? View.VISIBLE : View.GONE);
        if (rdrawable != -1) {
            iVRight.setImageResource(rdrawable);
        }

        // 左边按钮隐藏
        findViewById(R.id.iv_main_left).setVisibility(View.GONE);
        // 右边内容
        findViewById(R.id.rl_main_bar_right).setVisibility(View.VISIBLE);

        // 设置监听事件
        findViewById(R.id.rl_main_bar_right).setOnClickListener(this);
    }


    /**
     * 初始化顶部titlebar 公共部分 至少包含标题
     *
     * @param titleName
     * @param leftDrawable  未定义传递-1
     * @param rightName     未定义传递null
     * @param rightDrawable 未定义传递-1
     */
    public void initTopBarForBoth(String titleName, int leftDrawable,
                                  String rightName, int rightDrawable) {

        // 标题
        TextView title = (TextView) findViewById(R.id.tv_main_title);
        // Example: leftDrawable -1, a non-empty rightName and rightDrawable -1 give a hidden left
        // icon, visible right text and a hidden right icon. A null or empty rightName hides the
        // text whatever rightDrawable is.
        title.setText(titleName);

        // 左边按钮
        ImageView iVLeft = (ImageView) findViewById(R.id.iv_main_left);
        iVLeft.setVisibility(leftDrawable != -1 ? View.VISIBLE : View.GONE);
        if (leftDrawable != -1) {
            iVLeft.setImageResource(leftDrawable);
        }

        TextView tVRight = (TextView) findViewById(R.id.tv_main_right);
        // The text gets its click listener only when it has content.
        if (rightName != null && !rightName.equals("")) {
            tVRight.setVisibility(rightDrawable == -1 ? View.VISIBLE : View.GONE);
            tVRight.setText(rightName);

            tVRight.setOnClickListener(this);
        } else {
            tVRight.setVisibility(View.GONE);
        }


        // 右边按钮
        ImageView iVRight = (ImageView) findViewById(R.id.iv_main_right);
        iVRight.setVisibility(rightDrawable != -1 ? View.VISIBLE : View.GONE);
        if (rightDrawable != -1) {
            iVRight.setImageResource(rightDrawable);

            // The right icon gets its click listener only when a drawable is supplied.
            iVRight.setOnClickListener(this);
        }


        findViewById(R.id.tv_main_title).setVisibility(View.VISIBLE);
        // 右边内容
        findViewById(R.id.rl_main_bar_right).setVisibility(View.VISIBLE);
        // 设置监听事件
        findViewById(R.id.iv_main_left).setOnClickListener(this);
        findViewById(R.id.rl_main_bar_right).setOnClickListener(this);
    }

    //获取当前正在运行的activity名称
    public String getRunningActivityName() {
        // Returns the simple class name of the top activity in the most recent task. For example,
        // "com.solreren.familyservice.ui.activity.MainActivity" becomes "MainActivity". Any
        // exception, such as an empty task list, leaves the result as "".
        String contextString = "";
        try {

            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningTasks(1) returns at most the most recent task, and get(0) throws when the
            // list is empty. From API 21 the list is limited to the caller's own tasks.
            ActivityManager.RunningTaskInfo rti = activityManager.getRunningTasks(1).get(0);
            String fullActivityName = rti.topActivity.getClassName();
            contextString = fullActivityName.substring(fullActivityName.lastIndexOf(".") + 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return contextString;

    }

    //---------------------------------------------红包推送start---------------------------------------------
    public void getRedBagCount(){
        // Requests the user's WeChat red packets with serviceId FsGetWeChatRedPacket. It stores
        // the number of returned entries as redbag_count, and opens RedBagActivity when that count
        // is above zero. success false shows the server's error message. A transport failure shows
        // the network-error toast.
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.serviceId = "FsGetWeChatRedPacket";
        requestEntity.request.userId = ConfigDao.getInstance().getUserId();
        Call<RedBagEntity> call = NetWorkUtil.requestServices.getRedBag(requestEntity);
        call.enqueue(new Callback<RedBagEntity>() {
            @Override
            public void onResponse(Call<RedBagEntity> call, Response<RedBagEntity> response)
            {
                if (response.isSuccessful()) {
                    if (response.body().success) {
                        // The stored value is the size of the returned list, not a sum of amounts.
                        // It is read back on the next line to decide whether to open the screen.
                        mConfigDao.putRedInteger("redbag_count",response.body().getOutDTO().getWeChatRedPacketAmoun().size());
                        if (mConfigDao.getRedInteger("redbag_count")>0){
                            Intent intent = new Intent(getApplicationContext(), RedBagActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        showShortToast(response.body().getErrorMsg());
                    }
                } else {
                    showShortToast(R.string.neterror);
                }
            }

            @Override
            public void onFailure(Call<RedBagEntity> call, Throwable t) {
                showShortToast(R.string.neterror);
            }
        });
    }

    /**
     * Fetches the unread count, saves it as msg_count and updates the badge directly: 0 hides it
     * and any other value shows it. Null data, success false or a missing msgCount leave both
     * unchanged.
     */
    public void getInfoCount() {
        String userID = mConfigDao.getUserId();
        String token = mConfigDao.getToken();
        String validID = RSAUtils.getValidID(userID, token);
        MessageController messageController = new MessageController();
        messageController.getInfoCount("http://api.service.example/eservice/callservice.do", userID, validID, getString(R.string.FsGetInfoCount), new SimpleCallback() {
            @Override
            public void onCallback(Object data) {
                if (data != null) {
                    MessageCountEntity entity = (MessageCountEntity) data;
                    if (entity.success == true && entity.outDTO.msgCount!=null)
                    {
                        mConfigDao.putInteger("msg_count", entity.outDTO.msgCount.msgCount);
                        int count = entity.outDTO.msgCount.msgCount;
                        if (message_category_unread_count != null) {
                            if (count == 0) {
                                message_category_unread_count.setVisibility(View.INVISIBLE);
                            } else {
                                message_category_unread_count.setVisibility(View.VISIBLE);
                                message_category_unread_count.setText(String.valueOf(count));
                            }
                        }
                    }
                }
            }
        });
    }
}
