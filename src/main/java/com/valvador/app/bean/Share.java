/*
 * Holds title, description and url for sharing, all settable after construction.
 */
package com.valvador.app.bean;

public class Share {
    private String url;
    private String title;
    private String desc;

    /**
     * Arguments go title, desc, url, unlike the field order url, title, desc, so callers must pass
     * them in this order.
     */
    public Share(String title, String desc, String url) {
        this.title = title;
        this.desc = desc;
        this.url = url;
    }

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public Share() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
