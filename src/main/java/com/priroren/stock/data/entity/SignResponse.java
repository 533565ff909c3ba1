/*
 * Response shape of public fields: code, isOk and message, plus a nested Data with nonceStr and
 * sign.
 */
package com.priroren.stock.data.entity;

import java.io.Serializable;

public class SignResponse implements Serializable {
    public int code;
    public Data data;
    public boolean isOk;
    public String message;

    public static class Data {
        public String nonceStr;
        public String sign;
    }
}
