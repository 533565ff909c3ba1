/*
 * Contract for turning an ActivityRequestContext into a BaseRequest2.
 */
package com.priroren.stock.request.builder;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.request.BaseRequest2;

public interface RequestBuilder {
    BaseRequest2 build(ActivityRequestContext context);
}
