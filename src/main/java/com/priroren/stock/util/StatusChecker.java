/*
 * Declares a single boolean check of whether something is currently available.
 */
package com.priroren.stock.util;

/**
 * 状态检查接口
 */
public interface StatusChecker {
    boolean isAvailable();
}
