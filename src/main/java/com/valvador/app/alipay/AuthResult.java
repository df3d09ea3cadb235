package com.valvador.app.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * What AuthTask.authV2 answers: the fields of PayResult, whose result is here an "&"-joined list
 * such as "success=true&result_code=200&auth_code=xxx". result_code and auth_code are read from it,
 * with the surrounding quotes dropped when removeBrackets is set.
 */
public class AuthResult extends PayResult {

    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        super(rawResult);
        if (TextUtils.isEmpty(getResult())) {
            return;
        }
        for (String value : getResult().split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            } else if (value.startsWith("auth_code=")) {
                authCode = getValue("auth_code=", value, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
