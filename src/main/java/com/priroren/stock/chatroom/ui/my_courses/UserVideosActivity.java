/*
 * Hosts a single UserVideosFragment, passing on the user id and title from the launching intent.
 * It forwards every network reply to that fragment.
 */
package com.priroren.stock.chatroom.ui.my_courses;

import android.os.Bundle;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;

public class UserVideosActivity extends SystemBasicSubActivity {
	private UserVideosFragment videosFragment;

	@Override
	protected void setLayout() {
		setContentView(R.layout.chat_common_activity);
	}

	/**
	 * Extras that are missing are passed on as null arguments. Each call adds a freshly created
	 * fragment with replace, so the field always points at the current one.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		videosFragment = new UserVideosFragment();
		Bundle bundle = new Bundle();
		bundle.putString("userId", getIntent().getStringExtra("userId"));
		bundle.putString("title", getIntent().getStringExtra("title"));
		videosFragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragmentContent, videosFragment)
				.commit();
	}

	/**
	 * Every reply is forwarded after the base handling, whatever its code. The fragment filters
	 * replies by code itself.
	 */
	@Override
	protected void updateViewData(int what, String result) {
		super.updateViewData(what, result);
		if (videosFragment != null) {
			videosFragment.handleResponse(what, result);
		}
	}

	@Override
	protected void refreshData() {
	}

	@Override
	public void netChanged(boolean isNetOk) {
	}
}
