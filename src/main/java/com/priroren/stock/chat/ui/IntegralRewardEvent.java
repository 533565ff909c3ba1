package com.priroren.stock.chat.ui;

/**
 * 积分更新事件
 */
public class IntegralRewardEvent {
}
