// Stand-in for the Easemob IM SDK 2.x (com.easemob.EMCallBack): told how a call went.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
