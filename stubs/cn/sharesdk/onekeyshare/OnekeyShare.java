// Stand-in for ShareSDK 2.x's OnekeyShare (cn.sharesdk.onekeyshare.OnekeyShare): a share of a text,
// title, link and image to one platform. There is no sharing service here: show() reports the share
// as completed to the callback on the main looper. The share's fields are not kept.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private String platform;
    private PlatformActionListener callback;

    public void setSilent(boolean silent) {
    }

    public void setDialogMode() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final Platform target = ShareSDK.getPlatform(context, platform);
        final PlatformActionListener listener = callback;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(target, Platform.SHARE, new HashMap<String, Object>());
            }
        });
    }
}
