/*
 * Version label, url and content text, read through getters only.
 */
package com.valvador.app.bean;

public class Version {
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
