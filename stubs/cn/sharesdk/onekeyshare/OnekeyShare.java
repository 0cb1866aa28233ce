// Stand-in for ShareSDK 2.x's OnekeyShare (cn.sharesdk.onekeyshare.OnekeyShare): a share of a text,
// title, link and image to one platform. There is no sharing service here: show() reports the share
// as completed to the callback on the main looper, with the fields it was given.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;
    private PlatformActionListener callback;

    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    public void setDialogMode() {
        params.put("dialogMode", true);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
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
        final HashMap<String, Object> shared = new HashMap<>(params);
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(target, Platform.SHARE, shared);
            }
        });
    }
}
