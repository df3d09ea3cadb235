/*
 * Holds a domain string and a token string, both read-only once filled.
 */
package com.valvador.app.bean;

public class QiNiuToken {
    private String domain;
    private String token;

    public String getDomain() {
        return domain;
    }

    public String getToken() {
        return token;
    }
}
