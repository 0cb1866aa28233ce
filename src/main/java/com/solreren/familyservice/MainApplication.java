package com.solreren.familyservice;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class MainApplication extends Application {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static Context context;

    public static Gson gson = new Gson();

    /**
     * The WeChat API, registered once with the app id. The pay screens ask it whether WeChat is
     * installed and which API level it supports.
     */
    public static IWXAPI iwxapi;

    /**
     * The application context. Set first thing in onCreate, because ConfigDao opens its
     * preferences with it the first time any screen reads the configuration.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        iwxapi = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        iwxapi.registerApp(WX_APP_ID);
    }
}
