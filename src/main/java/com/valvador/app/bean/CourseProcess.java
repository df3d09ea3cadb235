/*
 * Describes a named process with an exam time and a flow of FlowBean steps. Each step has a title,
 * formatted start and end dates, a description, a link given by type, id and URL, and its own list
 * of child steps, so the flow forms a tree of any depth.
 */
package com.valvador.app.bean;

import java.io.Serializable;
import java.util.List;

public class CourseProcess implements Serializable {
    private String examTime;
    private String name;
    private List<FlowBean> flow;

    public String getExamTime() {
        return examTime;
    }

    public String getName() {
        return name;
    }

    public List<FlowBean> getFlow() {
        return flow;
    }

    /**
     * Also implements Serializable, which Java serialization needs because CourseProcess holds a
     * List of these and every nested children list holds more of them; a non-serializable element
     * would make writing the whole object fail with NotSerializableException.
     */
    public static class FlowBean implements Serializable {
        private String title;
        private String fmtStartDate;
        private String fmtEndDate;
        private List<FlowBean> children;
        private String linkType;
        private String linkId;
        private String description;
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public String getFmtStartDate() {
            return fmtStartDate;
        }

        public String getFmtEndDate() {
            return fmtEndDate;
        }

        public List<FlowBean> getChildren() {
            return children;
        }

        public String getLinkType() {
            return linkType;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getDescription() {
            return description;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
