/*
 * An empty interface; implementing it adds a type but no members.
 */
package com.priroren.stock.common;

public interface Marker {
}
