/*
 * Sets the theme layout, then calls finish within onCreate, so the activity closes as soon as it
 * is created.
 */
package com.priroren.stock.activity.pager;

import android.app.Activity;
import android.os.Bundle;

import com.priroren.stock.R;

/***
 * 皮肤换肤界面，加载布局后立即关闭
 *
 */
public class MytabSkinsActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_init_theme);

		this.finish();
	}

}
