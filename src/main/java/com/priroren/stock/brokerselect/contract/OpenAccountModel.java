/*
 * Model contract whose two methods start the account-info and broker-intro loads.
 */
package com.priroren.stock.brokerselect.contract;

public interface OpenAccountModel {

    void loadAccountInfo();

    void loadBrokerIntro();
}
