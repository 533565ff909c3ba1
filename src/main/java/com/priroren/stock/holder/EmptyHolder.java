/*
 * Declares no fields or methods, so its instances hold no state.
 */
package com.priroren.stock.holder;

public class EmptyHolder {

}
