package com.teldavan.library.data.model;

/**
 * The update flag of a polled response: 0 means the data no longer changes.
 */
public class StopPoolModel {
    public int update = -1;
}
