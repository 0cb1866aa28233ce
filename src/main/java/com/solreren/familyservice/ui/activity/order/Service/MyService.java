/*
 * Does nothing except stay alive while started. onStartCommand returns START_NOT_STICKY, and
 * binding is refused by returning null.
 */
package com.solreren.familyservice.ui.activity.order.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 下单页面（服务订单、装修订单、二手发布）打开期间运行的服务。
 * 这些页面会跳到相机、相册录入照片，页面退到后台时，运行中的服务使应用进程不易被系统回收，
 * 返回后已填写的订单内容和照片结果还在。页面销毁时停止本服务。
 */
public class MyService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 进程被回收后不需要重启
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
