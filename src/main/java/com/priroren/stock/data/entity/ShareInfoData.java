package com.priroren.stock.data.entity;

/**
 * ShareInfoData as the server sends it; the fields are named as in its JSON.
 */
public class ShareInfoData {
}
