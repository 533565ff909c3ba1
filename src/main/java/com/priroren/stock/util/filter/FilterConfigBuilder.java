package com.priroren.stock.util.filter;

/**
 * The dropdown settings under the name some callers import; they stand in
 * {@link com.priroren.stock.util.dropdown.FilterConfigBuilder}.
 */
public class FilterConfigBuilder extends com.priroren.stock.util.dropdown.FilterConfigBuilder {
}
