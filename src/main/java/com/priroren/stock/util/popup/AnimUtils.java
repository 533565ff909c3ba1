package com.priroren.stock.util.popup;

import com.priroren.stock.util.dropdown.FilterConfigBuilder;

import per.goweii.anylayer.b_2;

/**
 * The dropdown under the name some callers import; it stands in
 * {@link com.priroren.stock.util.dropdown.AnimUtils}.
 */
public class AnimUtils extends com.priroren.stock.util.dropdown.AnimUtils {

    public static b_2 createPopup(FilterConfigBuilder config) {
        return show(config);
    }
}
