// Stand-in for ShareSDK 2.x (cn.sharesdk.wechat.friends.Wechat): the WeChat platform, here without
// a WeChat client.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context, NAME);
    }
}
