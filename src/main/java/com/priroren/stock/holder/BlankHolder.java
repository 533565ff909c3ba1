/*
 * Declares no fields or methods; instances carry no state at all.
 */
package com.priroren.stock.holder;

public class BlankHolder {

}
