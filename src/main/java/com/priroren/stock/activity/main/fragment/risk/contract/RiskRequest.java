/*
 * Starts the risk submit and fetch calls, each keyed by a session id.
 */
package com.priroren.stock.activity.main.fragment.risk.contract;

public interface RiskRequest {
    void submitRisk(String sessionId);

    void fetchRisk(String sessionId);
}
