package com.priroren.stock.util.popu;

/**
 * The dropdown settings under the name some callers import; they stand in
 * {@link com.priroren.stock.util.dropdown.FilterConfigBuilder}.
 */
public class PopupBuilder extends com.priroren.stock.util.dropdown.FilterConfigBuilder {
}
