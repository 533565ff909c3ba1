package com.priroren.stock.data.entity;

/**
 * FundHotData as the server sends it; the fields are named as in its JSON.
 */
public class FundHotData {
}
