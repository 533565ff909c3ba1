/*
 * Response shape whose rows BaseRefreshListFragment.handleData reads to fill its list.
 */
package com.priroren.stock.discovery.base;

import java.util.List;

public interface ListResponse {
    List<?> getList();
}
