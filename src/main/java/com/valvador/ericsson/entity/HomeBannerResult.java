/*
 * Pairs an imgurl string with a url string, both read-only.
 */
package com.valvador.ericsson.entity;

public class HomeBannerResult {
    private String imgurl;
    private String url;

    public String getImgurl() {
        return imgurl;
    }

    public String getUrl() {
        return url;
    }
}
