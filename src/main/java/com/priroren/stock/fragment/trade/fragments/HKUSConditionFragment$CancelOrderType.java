/*
 * Declares an annotation with no members that is kept only in source; the compiler discards it.
 */
package com.priroren.stock.fragment.trade.fragments;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HKUSConditionFragment$CancelOrderType {
}
