/*
 * Receives a fund-flow request's raw response string or its failure.
 */
package com.priroren.stock.fundflow.contract;

public interface FundFlowCallback {

    void onFlowLoaded(String string);

    void onFlowFailed(Throwable e);
}
