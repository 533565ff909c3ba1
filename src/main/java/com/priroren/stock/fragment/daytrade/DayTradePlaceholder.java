/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.priroren.stock.fragment.daytrade;

public class DayTradePlaceholder {
}
