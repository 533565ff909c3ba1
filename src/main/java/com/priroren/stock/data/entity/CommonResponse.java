/*
 * Holds status and error fields, which are read by field name, so error_no, error_info and
 * StatusName must match the JSON keys exactly, including case. The int fields stay 0 when their
 * keys are absent.
 */
package com.priroren.stock.data.entity;

import android.text.TextUtils;

/**
 * 服务器中间件标准化返回类
 */
public class CommonResponse {

    private String err;
    private String status; //"status":"success"

    private int error_no;
    private String error_info;
    private String StatusName;
    private int openStatus;

    public String getErr() {
        return err;
    }

    public String getError_info() {
        return error_info;
    }

    public int getError_no() {
        return error_no;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return StatusName;
    }

    /**
     * Case-sensitive and null-safe: only a status of exactly "success" returns true. Null, "" or
     * "SUCCESS" all return false, whatever err or error_no hold.
     */
    public boolean isSuccess() {
        return TextUtils.equals("success", status);
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public void setError_no(int error_no) {
        this.error_no = error_no;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    /**
     * Lists every field for logging, printing absent strings as null.
     */
    @Override
    public String toString() {
        return "CommonResponse{" +
                "err='" + err + '\'' +
                ", status='" + status + '\'' +
                ", error_no=" + error_no +
                ", error_info='" + error_info + '\'' +
                ", StatusName='" + StatusName + '\'' +
                ", openStatus=" + openStatus +
                '}';
    }
}
