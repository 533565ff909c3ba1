package com.priroren.stock.chatroom.common.executor;

import com.priroren.stock.chatroom.common.task.TaskExecutor;

import java.util.concurrent.ExecutorService;

/**
 * The executor a room tab's loader runs its requests on: work on the given service, results on
 * the main thread.
 */
public class ChatExecutor extends TaskExecutor {

    public ChatExecutor(ExecutorService service) {
        super(service);
    }
}
