package com.solreren.familyservice.util.backgroundUtil;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class BackgroundUtil {

    /**
     * True while the app with the given package is in the foreground; false once the user has
     * left it. When the system gives no process list the app counts as in the foreground.
     */
    public static boolean getRunningTask(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null || processes.isEmpty()) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (packageName.equals(info.processName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
