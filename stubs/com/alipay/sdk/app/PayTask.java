// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): billing. There is no Alipay here: every
// payment ends unpaid, as if the user cancelled it (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String CANCELLED = "6001";
    private static final String CANCELLED_MEMO = "用户取消";

    public PayTask(Activity activity) {
    }

    /** The result in the legacy text form: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + CANCELLED + "};memo={" + CANCELLED_MEMO + "};result={}";
    }
}
