/*
 * Forms a catalog tree: each node has an id, a name, a chapterId, child nodes of the same type and
 * a list of videos, plus an open flag that can be toggled through setOpen. Walking the whole tree
 * needs recursion or a stack over children, and children may be null, so check before descending.
 */
package com.valvador.app.bean;

import java.util.List;

public class PackageCourseCatalog {
    private boolean open;
    private List<PackageCourseCatalog> children;
    private String chapterId;
    private List<VideoListBean> videoList;
    private String id;
    private String name;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public List<PackageCourseCatalog> getChildren() {
        return children;
    }

    public String getChapterId() {
        return chapterId;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static class VideoListBean {
        private String id;
        /**
         * An int that reads 0 when unfilled; choice is the only video field with a setter.
         */
        private int free;
        private boolean choice;
        private String name;

        public String getId() {
            return id;
        }

        public int getFree() {
            return free;
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }

        public String getName() {
            return name;
        }
    }
}
