/*
 * Holds a single zsImgUrl string behind a getter.
 */
package com.valvador.ericsson.entity;

public class CertificateInfoResult {
    private String zsImgUrl;

    public String getZsImgUrl() {
        return zsImgUrl;
    }
}
