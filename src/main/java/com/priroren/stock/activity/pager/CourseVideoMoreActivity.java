/*
 * Pages through a course's past video replays in a list. refreshData sends request 397 with the
 * user or device token, the course id, the current page and the page size. Pull-down resets page
 * to 1 and pull-up increments it before requesting. updateViewData replaces the list for page 1
 * and appends for later pages. It marks the end when a page returns fewer than pageSize items.
 * Tapping a row opens the video player with that entry's ids.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.data.entity.CourseVideoMoreResponse;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.chatroom.adapter.TimedReplayAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseVideoMoreActivity extends SystemBasicListActivity{

	TimedReplayAdapter adapter;
	/**
	 * Pages are numbered from 1. updateViewData reads page to decide between replacing and
	 * appending.
	 */
	int page = 1;
	/**
	 * Used both as the requested page size and as the threshold for detecting the last page.
	 */
	int pageSize = 10;

	List<VideoEntity> videoList = new ArrayList<VideoEntity>();
	CourseVideoMoreResponse response;
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_zone_article_list);
	}

	@Override
	protected void refreshData() {
		List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();
		keyValueDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
		keyValueDatas.add(new KeyValueData("action", "getcoursevideo"));
		keyValueDatas.add(new KeyValueData("courseid", initRequest.getId()));
		keyValueDatas.add(new KeyValueData("curpage", page + ""));
		keyValueDatas.add(new KeyValueData("pagesize", pageSize + ""));
		
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(397);
		requestContext.setKeyValueDatas(keyValueDatas);

		addRequestToRequestCache(requestContext);
	}

	@Override
	protected void pullDownRefresh() {
		page = 1;
		setStart();
		refreshData();		
	}

	@Override
	protected void pullUpRefresh() {
		// The page number goes up before the request, so the request asks for the next page.
		page ++;
		refreshData();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initView();
		refreshData();
	}
	
	private void initView(){
		titleNameView.setText("往期回放");
		
		setStart();
		listView.setDivider(null);						//清除系统自带的间隔线
		listView.setClipToPadding(false);				//取消padding适配，使整个边距可以是分割线
		int padding = getResources().getDimensionPixelOffset(R.dimen.space_8);
		// Top padding equal to the divider height gives the first row the same gap as the rows
		// between items.
		listView.setPadding(0, padding, 0, 0);							//设置padding像素
		int dividerHeight = (int)getResources().getDimension(R.dimen.space_8);
		listView.setDividerHeight(dividerHeight);

		adapter = new TimedReplayAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	protected void itemClick(int position) {
		try{
			// Rows whose view type is -999 are ignored on click.
			int aid = adapter.getItemViewType(position);
			if(aid == -999)
				return;
			
			if ( position >= 0 ) {
				// The clicked position indexes straight into the adapter's data list.
				VideoEntity video = (VideoEntity) adapter.getData().get(position);
				LiveManager.moveToVideoPlay(this, video.getVideoid(), video.getMainId(), video.getUserId());
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 网络状态判断和切换回调
	 */
	@Override
	public void netChanged(boolean isConnected){
		
	}
	
	@Override
	protected void updateViewData(final int requestID, String resposeData) {
		super.updateViewData(requestID, resposeData);
		
		if(requestID == 397){
			setList();
			
			response = CommonDataParser.fromJson2(resposeData, CourseVideoMoreResponse.class);
			if(resposeData != null){
				
				// An empty or missing page ends paging without changing the adapter.
				if(response.getCoursevideoData() == null || response.getCoursevideoData().size() == 0){
					setEnd();
				}else{
					// With pageSize 10, a page of 7 items marks the end but is still shown below.
					if(response.getCoursevideoData().size() < pageSize){
						setEnd();
					}
					
					//第一页获取到的列表数据
					if(page == 1){						
						// Page 1 takes the response's own list, so later pages append into that
						// same list object.
						videoList = response.getCoursevideoData();
					}
					//非第一页获取到的列表数据
					else{
						videoList.addAll(response.getCoursevideoData());
					}
					
					//更新 Adapter 数据
					adapter.setData(videoList);
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
