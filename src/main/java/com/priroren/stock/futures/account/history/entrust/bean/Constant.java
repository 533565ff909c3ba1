/*
 * Item-type codes for multi-type list rows; OrderBean reports ITEM_ENTRUST_CONTENT.
 */
package com.priroren.stock.futures.account.history.entrust.bean;

public class Constant {
    public static final int ITEM_ENTRUST_DETAIL = 0;
    public static final int ITEM_ENTRUST_CONTENT = 1;
    public static final int ITEM_ENTRUST_DATE = 2;
}
