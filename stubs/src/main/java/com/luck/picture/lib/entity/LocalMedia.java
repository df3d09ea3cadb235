// Stand-in for PictureSelector (not served here): only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One chosen file: its path, and the cropped and compressed copies when those were asked for. */
public class LocalMedia implements Serializable {
    private final String path;
    private final int mimeType;
    private String cutPath;
    private String compressPath;
    private boolean cut;
    private boolean compressed;

    public LocalMedia(String path, int mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public int getMimeType() {
        return mimeType;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        this.cut = true;
    }

    public boolean isCut() {
        return cut;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = true;
    }

    public boolean isCompressed() {
        return compressed;
    }
}
