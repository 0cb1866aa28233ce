// Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelbase.BaseResp): WeChat's answer to a
// request, with its error code (0 done, -1 failed, -2 cancelled by the user).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;
}
