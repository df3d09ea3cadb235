package com.valvador.ericsson.common.update;

/**
 * State of one download: where it comes from and goes to, and how far it is.
 */
public class DownloadTask {

    private final String url;
    private final String filePath;
    private long total;
    private long current;

    public DownloadTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Percent done, 0 to 100; 0 while the size is unknown.
     */
    public int getProgress() {
        return total > 0 ? (int) (current * 100 / total) : 0;
    }

    void setTotal(long total) {
        this.total = total;
    }

    void setCurrent(long current) {
        this.current = current;
    }
}
