package com.priroren.stock.data.entity;

/**
 * PersonBestVideoData as the server sends it; the fields are named as in its JSON.
 */
public class PersonBestVideoData {
}
