package com.priroren.stock.chatroom.domain;

import com.priroren.stock.chatroom.common.executor.ChatExecutor;

/**
 * The loader of the point-trading tab; it holds the executor its loads run on.
 */
public class PointTradingLoader {

    private final ChatExecutor executor;

    public PointTradingLoader(ChatExecutor executor) {
        this.executor = executor;
    }
}
