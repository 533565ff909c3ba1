/*
 * Shows the risk and disclaimer web page. setUrl builds the address from the app version, the
 * market code and the source parameter, load errors go to OptionalViewHelper.reportError, and
 * onCreate sets the title.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;

import com.priroren.stock.activity.basic.SystemBasicVasWebActivity;
import com.priroren.stock.activity.pager.optional.contract.OptionalViewHelper;
import com.priroren.stock.data.manager.AppEnvironment;

/**
 * 风险与免责声明
 */
public class AboutWebActivity extends SystemBasicVasWebActivity {

	@Override
	protected void setUrl() {
		url = "https://h5.broker.example/pages/cfb-about/index.html?v="+ AppEnvironment.versionName +
		"&packtype="+ AppEnvironment.marketCode+AppEnvironment.getSourceParam();//网页链接
	}

	@Override
	public void showErrorView(int errorType) {
		OptionalViewHelper.reportError(this, errorType);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleNameView.setText("风险与免责声明");
	}
}
