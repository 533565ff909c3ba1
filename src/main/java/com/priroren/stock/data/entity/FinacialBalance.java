package com.priroren.stock.data.entity;

/**
 * FinacialBalance as the server sends it; the fields are named as in its JSON.
 */
public class FinacialBalance {
}
