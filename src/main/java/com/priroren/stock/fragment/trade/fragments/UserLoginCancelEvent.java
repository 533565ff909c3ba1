package com.priroren.stock.fragment.trade.fragments;

/**
 * Marker event with no fields, posted sticky when a login is given up; subscribers react to its
 * type alone (the trade tab then falls back to its default tab).
 */
public class UserLoginCancelEvent {
}
