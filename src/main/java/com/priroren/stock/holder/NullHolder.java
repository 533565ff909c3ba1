/*
 * Declares no fields or methods; instances have no state to hold.
 */
package com.priroren.stock.holder;

public class NullHolder {

}
