/*
 * Application subclass that adds nothing to android.app.Application's behavior.
 */
package com.priroren.stock.activity.basic;

import android.app.Application;

public class MyApplication extends Application {
}
