/*
 * Shows the registration agreement in the shared web activity: onCreate sets the title, and setUrl
 * fills the inherited url field with a fixed page address.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;

import com.priroren.stock.activity.basic.SystemBasicVasWebActivity;

public class RegisterAgreementActivity extends SystemBasicVasWebActivity {
	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		titleNameView.setText("注册协议");
	}

	@Override
	protected void setUrl() {
		url = "https://m.stockapp.example/views/agreement/ng-reg.html";
	}

}
