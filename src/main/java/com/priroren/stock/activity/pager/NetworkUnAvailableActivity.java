/*
 * Error screen titled for a lost network connection, built on the scroll base class with its own
 * content and with pull-to-refresh turned off. Its only action sends the user to the system
 * Settings screen.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;

public class NetworkUnAvailableActivity extends SystemBasicScrollActivity{
	
	TextView retryText;
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.tv_retry:
				// The retry text opens system Settings; this activity itself reloads nothing.
				Intent intent = new Intent(Settings.ACTION_SETTINGS);
				NetworkUnAvailableActivity.this.startActivity(intent);
				break;
			}
		}
	};
	
	/**
	 * Helper that builds the explicit Intent for this screen and starts it from the given Context.
	 */
	public static void startActivity(Context context){
		context.startActivity(new Intent(context,NetworkUnAvailableActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		titleNameView.setText("网络无法连接");
		
		LayoutInflater inflater = LayoutInflater.from(this);
		View contentView = inflater.inflate(R.layout.git_error_layout, null);
		retryText = (TextView) contentView.findViewById(R.id.tv_retry);
		retryText.setOnClickListener(clickListener);
		
		scrollView.addView(contentView);
		scrollView.setFillViewport(true);
		// Pull-to-refresh is turned off because pullDownRefresh and refreshData are empty here.
		pullScrollView.setPullRefreshEnabled(false);
		
	}
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.error_content_layout);
	}

	@Override
	public void netChanged(boolean have) {

	}

	@Override
	protected void pullDownRefresh() {

	}

	@Override
	protected void refreshData() {

	}

}
