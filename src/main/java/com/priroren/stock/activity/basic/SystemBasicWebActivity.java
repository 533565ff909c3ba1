package com.priroren.stock.activity.basic;

/**
 * Kept only as an empty subclass of SystemBasicShareActivity.
 */
@Deprecated
public abstract class SystemBasicWebActivity extends SystemBasicShareActivity {
}
