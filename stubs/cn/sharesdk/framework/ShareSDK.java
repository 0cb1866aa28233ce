// Stand-in for ShareSDK 2.x (cn.sharesdk.framework.ShareSDK): gives Platform objects by name.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat(context);
        }
        return new Platform(context, name) {
        };
    }
}
