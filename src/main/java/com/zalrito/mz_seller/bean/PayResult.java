package com.zalrito.mz_seller.bean;

import java.util.Map;

/**
 * Result of Alipay's PayTask.payV2, read from its map. resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so test "9000".equals(getResultStatus()) rather than
        // calling equals on the status.
        if (rawResult == null)
            return;
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
