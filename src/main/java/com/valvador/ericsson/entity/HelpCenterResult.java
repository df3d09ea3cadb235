/*
 * A list of content items, each with a url, a title and a createDate kept as a string, exposed
 * through getters only.
 */
package com.valvador.ericsson.entity;

import java.util.List;

public class HelpCenterResult {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String url;
        private String title;
        private String createDate;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
