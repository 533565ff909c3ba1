/*
 * Plain holder for one file record: an int id, a unique code, a path, a creation time as a long
 * and a download URL. It has matching getters and setters, with no checks and no defaults beyond
 * Java's zero and null.
 */
package com.priroren.stock.activity.main.fragment.discovery.bulletin.bean;

public class FileMsgBean {
    private int id;
    private String uniqueCode;
    private String path;
    private long createTime;
    private String downloadUrl;

    public int getId() {
        return id;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getPath() {
        return path;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
