/*
 * Declares an empty public class with no fields or methods.
 */
package com.priroren.stock.data.entity;

public class A {
}
