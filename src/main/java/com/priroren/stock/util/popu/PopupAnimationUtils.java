package com.priroren.stock.util.popu;

import com.priroren.stock.util.dropdown.FilterConfigBuilder;

import per.goweii.anylayer.AnyLayer;

/**
 * The dropdown under the name some callers import; it stands in
 * {@link com.priroren.stock.util.dropdown.AnimUtils}.
 */
public class PopupAnimationUtils extends com.priroren.stock.util.dropdown.AnimUtils {

    public static AnyLayer createPopup(FilterConfigBuilder config) {
        return show(config);
    }
}
