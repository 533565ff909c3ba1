package com.priroren.stock.data.entity;

/**
 * GeniusMenuData1 as the server sends it; the fields are named as in its JSON.
 */
public class GeniusMenuData1 {
}
