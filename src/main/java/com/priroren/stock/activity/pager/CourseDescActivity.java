/*
 * Shows a course introduction on a scrollable page. onCreate inflates a vertical content layout
 * into the scroll view and calls refreshData, which queues request 407 for the course id. When
 * updateViewData gets that response, it parses it. If the response has description images, it
 * builds one ImageView per image; otherwise it builds a title and content TextView pair for each
 * intro entry. Image views are grouped by URL, so one finished load fills every view that uses
 * that URL, sized to the screen width. The grouping map is cleared on each response and set to
 * null in onDestroy.
 */
package com.priroren.stock.activity.pager;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;
import com.priroren.stock.data.entity.CourseDescResponse;
import com.priroren.stock.data.entity.CourseDetailResponse;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseDescActivity extends SystemBasicScrollActivity{
	LayoutInflater inflater;
	LinearLayout contentLayout;
	CourseDescResponse response;
	/**
	 * Holds every ImageView created for each URL, so views for a repeated URL share one bitmap.
	 * The load callback looks up this list by the URL it reports.
	 */
	Map<String ,List<ImageView>> imageViewsByUrl = new HashMap<String, List<ImageView>>(); 
	
	//加载课程介绍图片
	private void loadDescImages(){
		// Runs only after updateViewData has set response and found a non-empty image list.
		for (int i = 0; i < response.getDescImgData().size(); i ++) {
			final CourseDetailResponse.CourseDesc courseDesc = (CourseDetailResponse.CourseDesc) response.getDescImgData().get(i);
			
			final ImageView imageView = new ImageView(this);
			// The view is registered before its load starts, so the completion callback can always
			// find it in the list.
			if (imageViewsByUrl.containsKey(courseDesc.getUrl())) {
				imageViewsByUrl.get(courseDesc.getUrl()).add(imageView);
			}else {
				List<ImageView> list = new ArrayList<ImageView>();
				list.add(imageView);
				imageViewsByUrl.put(courseDesc.getUrl(), list);
			}

			try {
				// Each entry starts its own load, even for a repeated URL. Every completion
				// applies its bitmap to all views in that URL's list.
				ImageLoader.getInstance().loadImage(courseDesc.getUrl(), new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {

					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						
					}
					
					@Override
					public void onLoadingComplete(String imageUrl, View view,Bitmap bitmap) {
						// The target width is the screen width minus 30dp, and the height keeps
						// the bitmap's aspect ratio. For example, a 1080px screen at density 3
						// gives 1080 − 90 = 990; a 500×250 bitmap then gives a percentage of 1.98
						// and a height of 495.
						int windowWidth = getWindowManager().getDefaultDisplay().getWidth() - AppEnvironment.dpToPx(30, CourseDescActivity.this);
						float percentage = (float)windowWidth / (float)bitmap.getWidth();
						int windowHeight = (int) (percentage * bitmap.getHeight());
						
						// These are the LinearLayout params set in the loop below, so this relies
						// on the view having been added before the load completes. Every view for
						// this URL has its own params object updated the same way.
						LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) imageView.getLayoutParams();
						params.width = windowWidth;
						params.height = windowHeight;
						
						//将现在加载好的图片设置到相应的控件上
						List<ImageView> imageViews = imageViewsByUrl == null ? null : imageViewsByUrl.get(imageUrl);
						if (imageViews != null) {
							for (ImageView iv : imageViews) {
								LinearLayout.LayoutParams ivParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
								ivParams.width = windowWidth;
								ivParams.height = windowHeight;
								// FIT_XY fills the computed box, which already has the bitmap's
								// aspect ratio, so the image is not stretched.
								iv.setScaleType(ImageView.ScaleType.FIT_XY);
								// Setting the changed params again makes the view lay out at the
								// new size.
								iv.setLayoutParams(ivParams);
								iv.setImageBitmap(bitmap);
							}
						}
					}
					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						
					}
				});
			}catch (Exception e) {
				e.printStackTrace();
			}

			
			// 将图片加到课程介绍层
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Only the first image gets the 20dp gap above it.
			if (i == 0) params.setMargins(0, AppEnvironment.dpToPx(20, this), 0, 0);
			imageView.setLayoutParams(params);
			contentLayout.addView(imageView);
		}
	}
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_scrollview);
		
	}

	@Override
	protected void refreshData() {
		List<KeyValueData> keyValueDatas = new ArrayList<KeyValueData>();
		keyValueDatas.add(new KeyValueData("action", "getcourseintro"));
		// The course id comes from initRequest, which the base activity fills in.
		keyValueDatas.add(new KeyValueData("courseid", initRequest.getId()));
		
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(407);
		requestContext.setKeyValueDatas(keyValueDatas);
		
		// The queued request is answered in updateViewData with the same ID, 407.
		addRequestToRequestCache(requestContext);	
	}

	@Override
	protected void pullDownRefresh() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		titleNameView.setText("课程介绍");
		inflater = LayoutInflater.from(this);
		contentLayout = (LinearLayout) inflater.inflate(R.layout.activity_course_desc, null);
		scrollView.addView(contentLayout);
		scrollView.setFillViewport(true);
		// Pull-to-refresh is turned off, in line with the empty pullDownRefresh.
		pullScrollView.setPullRefreshEnabled(false);
		
		//加载简要介绍
		refreshData();	
	}
	

	@Override
	public void netChanged(boolean isConnected) {

	}
	
	@Override
	protected void updateViewData(int requestID, String resposeData) {
		super.updateViewData(requestID, resposeData);
		
		if (requestID == 407) {
			response = CommonDataParser.fromJson2(resposeData, CourseDescResponse.class);

			// Clearing the map starts the URL grouping fresh for this response.
			imageViewsByUrl.clear();
			//如果有预先载入好的图片，则显示图片，否则将简介加载出来
			if (response.getDescImgData() != null && response.getDescImgData().size() > 0) {
				loadDescImages();
			}else if (response.getCourseintroData() != null){
				//将所有简介加载出来
				for(CourseDetailResponse.CourseDesc desc : response.getCourseintroData()){
					//构成标题 && 内容对
					//标题
					TextView title 	= new TextView(this);
					
					// The title has a fixed 14dp height and wraps its width. The 20dp top and 15dp
					// bottom margins separate each title-and-content pair.
					LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, AppEnvironment.dpToPx(14, this));
					titleParams.setMargins(0, AppEnvironment.dpToPx(20, this), 0, AppEnvironment.dpToPx(15, this));
					title.setLayoutParams(titleParams);
					
					title.setText(desc.getTitle());
					title.setPadding(AppEnvironment.dpToPx(3, this), 0, AppEnvironment.dpToPx(3, this),0);
					title.setTextAppearance(this, R.style.CourseDescTitle);
					title.setBackgroundResource(R.drawable.course_desc_title_bg);
					
					//内容
					TextView content = new TextView(this);
					content.setText(desc.getContent());
					content.setTextColor(getResColor(R.color.gray06));
					content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
					// Adds 12dp of extra spacing between lines, with the multiplier left at 1.0.
					content.setLineSpacing(AppEnvironment.dpToPx(12, this), 1.0f);
					
					//添加到layout
					contentLayout.addView(title);
					contentLayout.addView(content);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Setting the map to null makes any image load that finishes later skip the view update.
		imageViewsByUrl = null;
		System.gc();
	}
	
}
