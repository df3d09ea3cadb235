/*
 * Serializable holder for a single guide page URL string, null until setGuidePageUrl is called.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class GuidePage implements Serializable {
    private String guidePageUrl;

    public String getGuidePageUrl() {
        return guidePageUrl;
    }

    public void setGuidePageUrl(String guidePageUrl) {
        this.guidePageUrl = guidePageUrl;
    }
}
