package com.priroren.stock;

/**
 * Ids of the binding variables of the app's data-binding layouts; the values are those that the
 * generated bindings use in setVariable and notifyPropertyChanged and that DataBinderMapperImpl
 * names.
 */
public class BR {
  public static final int _all = 0;

  public static final int colorService = 1;

  public static final int data = 2;

  public static final int fieldName = 3;

  public static final int headerIcon = 4;

  public static final int headerString = 5;

  public static final int headerUnit = 6;

  public static final int hideColor = 7;

  public static final int nowPrice = 8;

  public static final int nowPriceColor = 9;

  public static final int page = 10;

  public static final int profitColor = 11;

  public static final int resId = 12;

  public static final int service = 13;

  public static final int viewModel = 14;

  public static final int visible = 15;

  public static final int vm = 16;
}
