/*
 * Three currency constants, each storing a code string and a display label.
 */
package com.priroren.stock.data.entity;

public enum CurrencyData {
    HKD("HKD","港币"),
    CNY("CNY","人民币"),
    USD("USD","美元");

    private String type;
    private String content;
    CurrencyData(String type,String content){
        this.type = type;
        this.content = content;
    }
}
