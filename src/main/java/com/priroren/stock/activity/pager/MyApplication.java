package com.priroren.stock.activity.pager;

/**
 * The application class under the older name that part of the code still uses
 * (MyApplication.SKIN_MODE, MyApplication.getInstance(), MyApplication.instance): every static
 * member is MyApplicationLike's own, so both names read and write the same state. The manifest
 * names MyApplicationLike; this class is never instantiated.
 */
public class MyApplication extends MyApplicationLike {
}
