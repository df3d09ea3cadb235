/*
 * Holds a type, a link URL, an id, a detail id and a picture string. It offers only getters and
 * has no constructor that sets anything.
 */
package com.valvador.app.bean;

public class AdBean {
    private String type;
    private String linkUrl;
    private String id;
    private String detailId;
    private String picture;

    public String getType() {
        return type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getId() {
        return id;
    }

    public String getDetailId() {
        return detailId;
    }

    public String getPicture() {
        return picture;
    }
}
