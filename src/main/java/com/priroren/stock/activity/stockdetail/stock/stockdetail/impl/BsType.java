/*
 * Declares an empty annotation that is kept only in source and is absent from compiled classes.
 */
package com.priroren.stock.activity.stockdetail.stock.stockdetail.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BsType {
}
