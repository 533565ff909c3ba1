/*
 * Contract for starting an issued-stock information load for a code.
 */
package com.priroren.stock.ipo.issued.contract;

public interface IssuedModel {

    void loadIssued(String code);
}
