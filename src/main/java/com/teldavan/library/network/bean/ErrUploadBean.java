package com.teldavan.library.network.bean;

/**
 * An error report sent to the log service (or written to a file when the upload fails).
 */
public class ErrUploadBean {

    /** Severity of the report; its name is sent as the level. */
    public enum Level {
        ERROR, WARNING
    }

    private String packType;
    private String dateTime;
    private String deviceInfo;
    private String level;
    private String message;

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
