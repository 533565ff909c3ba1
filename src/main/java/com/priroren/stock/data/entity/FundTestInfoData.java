package com.priroren.stock.data.entity;

/**
 * FundTestInfoData as the server sends it; the fields are named as in its JSON.
 */
public class FundTestInfoData {
}
