/*
 * Starts a request for the related contracts of the given code.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedview;

public interface RelatedModel {
    void requestRelated(String code);
}
