/*
 * Holds one finance notice with its title, releasing unit, release time and id, all read-only
 * Strings.
 */
package com.valvador.app.bean;

public class Finance {
    private String title;
    private String releaseUnit;
    private String releaseTime;
    private String id;

    public String getTitle() {
        return title;
    }

    public String getReleaseUnit() {
        return releaseUnit;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getId() {
        return id;
    }
}
