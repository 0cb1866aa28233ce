/*
 * The constructor splits the raw PayTask string on semicolons and takes the braced values of
 * resultStatus and result, ignoring memo. A null input leaves both fields null.
 */
package com.solreren.familyservice.core.pay.alipay;

/**
 * 支付宝同步返回结果,格式 resultStatus={9000};memo={…};result={…}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        int end = content.lastIndexOf("}");
        // Example: for "resultStatus={9000}", the prefix is 14 characters long and the last } is
        // at 18, so the value is "9000". It returns null when the prefix is missing or no }
        // follows it.
        if (!content.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }

    /**
     * 9000成功,8000处理中,4000失败,6001用户取消
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
