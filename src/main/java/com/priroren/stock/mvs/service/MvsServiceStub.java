/*
 * Declares an empty public class with no fields or methods.
 */
package com.priroren.stock.mvs.service;

public class MvsServiceStub {
}
