/*
 * Describes one menu entry for display: two int image values, a title, a count, a choose flag and
 * optional content text. Each of the five constructors fills a different subset of these fields.
 * Unset fields stay at Java defaults: 0 for the images, false for choose, and null for title or
 * content.
 */
package com.valvador.app.bean;

import java.io.Serializable;

public class MenuItem implements Serializable {
    private int imgS;
    private int imgN;
    private String title;
    /**
     * The explicit 0 matches the int default; only the four-argument int constructor or setCount
     * changes it.
     */
    private int count = 0;
    private boolean choose;
    private String content;

    public MenuItem(String title, boolean choose) {
        this.title = title;
        this.choose = choose;
    }

    /**
     * Leaves imgN at 0 and content null.
     */
    public MenuItem(int imgS, String title) {
        this.imgS = imgS;
        this.title = title;
    }

    public MenuItem(int imgS, String title, String content) {
        this.imgS = imgS;
        this.title = title;
        this.content = content;
    }

    public MenuItem(int imgS, int imgN, String title) {
        this.imgS = imgS;
        this.imgN = imgN;
        this.title = title;
    }

    public MenuItem(int imgS, int imgN, String title, int count) {
        this.imgS = imgS;
        this.imgN = imgN;
        this.title = title;
        this.count = count;
    }

    public int getImgS() {
        return imgS;
    }

    public void setImgS(int imgS) {
        this.imgS = imgS;
    }

    public int getImgN() {
        return imgN;
    }

    public void setImgN(int imgN) {
        this.imgN = imgN;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
