/*
 * Holds a public message and code pair, both Strings, with no logic.
 */
package com.priroren.stock.data.entity;

public class UserFirstSetPwdData {
    public String message; //错误描述
    public String code; //错误码
}
