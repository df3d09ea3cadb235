package com.valvador.ericsson.utils.alipay;

import java.util.Map;

/**
 * The result map that PayTask.payV2 returns.
 */
public class AliPayResult {

    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    /**
     * "9000" paid, "8000" being confirmed; anything else not paid.
     */
    public String getResultStatus() {
        return resultStatus;
    }
}
