/*
 * Wraps a single list of ChildrenBean chapters, each with a file amount, id, name, long file size
 * and file time; unlike the self-referencing chapter types, nesting stops at this one level.
 */
package com.valvador.app.bean;

import java.util.List;

public class LiveChapter {
    private List<ChildrenBean> children;

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        private int fileAmount;
        private String id;
        private String name;
        /**
         * A long, so values above Integer.MAX_VALUE fit, while fileAmount stays an int; both read
         * 0 when unset.
         */
        private long fileSize;
        private String fileTime;

        public int getFileAmount() {
            return fileAmount;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getFileTime() {
            return fileTime;
        }
    }
}
