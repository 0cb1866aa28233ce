// Stand-in for ShareSDK 2.x (cn.sharesdk.framework.PlatformActionListener): told how a platform
// action (sign-in, profile, share) ended.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
