/*
 * Shows followed text lives in a pull-to-refresh list. It requests page 1 on start and turns
 * paging off at once. Tapping an entry opens that live, but only after a login check passes.
 */
package com.priroren.stock.chatroom.ui.my_courses;

import android.os.Bundle;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.adapter.TextLiveAdapter;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.entity.TextRmdLiveData;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyTextListFragment extends SystemBasicListFragment {
	private TextLiveAdapter adapter;
	private List<TextRmdLiveData.DataEntity> list = new ArrayList<>();
	private int page = 1;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initAdapter();
		onPullRefresh();
		// Paging is switched off straight away; onPullLoadMore does nothing for this list.
		endRefreshWithoutLoadMore();
	}

	/**
	 * The adapter shares `list`, so whatever is put into it shows on the next notify. It starts
	 * marked as not loaded.
	 */
	private void initAdapter() {
		adapter = new TextLiveAdapter(activity);
		adapter.setList(list);
		adapter.setDataLoaded(false);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onPullRefresh() {
		page = 1;
		LiveManager.requestFollowTextList((SystemBasicActivity) getActivity(), page);
	}

	/**
	 * If needLogin reports that a login is needed, the tap returns and nothing opens. Otherwise
	 * the position indexes `list` directly to get the live id.
	 */
	@Override
	protected void onListItemClick(int position) {
		if (UserManager.needLogin(getActivity())) {
			return;
		}
		TextRmdLiveData.DataEntity data = list.get(position);
		LiveManager.moveToTextLive(activity, data.getLiveid());
	}

	@Override
	protected void onPullLoadMore() {

	}
}
