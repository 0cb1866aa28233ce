package com.solreren.familyservice.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.solreren.familyservice.BuildConfig;
import com.solreren.familyservice.MainApplication;

import java.util.UUID;

public class AppUtil {

    /**
     * The package name. ConfigDao uses it as the name of its preferences file.
     */
    public static String getPackageInfo() {
        return BuildConfig.APPLICATION_ID;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * A stable id of this device, sent as deviceId: the IMEI when the phone permission allows it,
     * else the Android id, else a random id kept in a preferences file of its own (ConfigDao
     * clears its file on log-out).
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        Context context = MainApplication.getContext();
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (Exception e) {
            // No READ_PHONE_STATE permission, or no telephony: use the next source.
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            android.content.SharedPreferences sp = context.getSharedPreferences(getPackageInfo() + ".device", Context.MODE_PRIVATE);
            id = sp.getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                sp.edit().putString("deviceId", id).commit();
            }
        }
        return id;
    }

    /**
     * Whether an app with the given package name is installed.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
