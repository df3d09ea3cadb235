/*
 * Holds the version, url and content strings that HomeFragment uses to decide whether to show the
 * update dialog and what to put in it.
 */
package com.valvador.ericsson.entity;

public class UpdateAppResult {
    private String version;
    private String url;
    private String content;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
