/*
 * Has no fields or methods, so only its type carries meaning.
 */
package com.priroren.stock.fragment.trade.fragments;

public class LogoutEvent {
}
