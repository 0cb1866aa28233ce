// Stand-in for ShareSDK 2.x (cn.sharesdk.framework.Platform): one sharing or sign-in platform by
// name. No platform client is installed here and no account is ever authorised: asking for the
// user's profile reports an error to the listener on the main looper.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Platform {

    /** The action codes reported to the listener. */
    private static final int ACTION_USER_INFOR = 8;
    public static final int SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    protected Platform(Context context, String name) {
        this.name = name;
    }

    /** Whether an authorisation is stored: never here. */
    public boolean isValid() {
        return false;
    }

    public void removeAccount() {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, ACTION_USER_INFOR,
                        new IllegalStateException(name + " client is not installed"));
            }
        });
    }
}
