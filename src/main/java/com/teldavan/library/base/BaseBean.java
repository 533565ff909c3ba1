package com.teldavan.library.base;

/**
 * The status part of a trade response: error number 0 means success.
 */
public class BaseBean {
    public int error_no = -1;
    public String error_info;

    public boolean isOk() {
        return error_no == 0;
    }
}
