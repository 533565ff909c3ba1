package com.priroren.stock.data.entity;

/**
 * ArrayValueSelectedData as the server sends it; the fields are named as in its JSON.
 */
public class ArrayValueSelectedData {
}
