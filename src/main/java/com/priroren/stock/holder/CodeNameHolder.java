/*
 * Pairs an int code with a String name, both set by the constructor and only read afterwards
 * through the two getters.
 */
package com.priroren.stock.holder;

public class CodeNameHolder {
    private int code;
    private String name;

    public CodeNameHolder(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
