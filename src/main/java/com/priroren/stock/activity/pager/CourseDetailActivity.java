/*
 * Shows one course's detail page inside a scrolling base activity. onResume and pull-to-refresh
 * send request 367 for the course. updateViewData parses the reply and fills one of two layouts:
 * an intro layout when the course is not bought, or a bought layout with replay and schedule pager
 * tabs, trade and history panels, a live-room row and the bottom buy bar. Buying runs from
 * startPurchase through the price dialog and submitTrainingPay to request 368 or 381, using
 * purchase state in CourseManager static fields that every 367 reply resets. Pay outcomes come
 * back through handler message 10001 or the "course_wxpay_result" broadcast. Scroll position fades
 * the title bar through handler message 1004.
 */
package com.priroren.stock.activity.pager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.chatroom.adapter.TimedReplayAdapter;
import com.priroren.stock.data.entity.CouponListResponse;
import com.priroren.stock.data.entity.CourseCombination;
import com.priroren.stock.data.entity.CourseDetailResponse;
import com.priroren.stock.data.entity.CoursePayDateData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.LiveData;
import com.priroren.stock.data.entity.PayResult;
import com.priroren.stock.data.entity.PayResultData;
import com.priroren.stock.data.entity.PayURLData;
import com.priroren.stock.data.entity.PayWXWayBillData;
import com.priroren.stock.data.entity.PayWayData;
import com.priroren.stock.data.entity.SubscribeResponse;
import com.priroren.stock.data.entity.TradeChanceStock1;
import com.priroren.stock.data.manager.CourseManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.SubscribeResponseParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.face.BasePagerAdapter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.OnScrollChangedListener;
import com.priroren.stock.ui.component.RoundImageView;
import com.priroren.stock.ui.component.WrapContentHeightViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程主页
 */
public class CourseDetailActivity extends SystemBasicScrollActivity {
	/**
	 * Indexed directly by pager position in getPageTitle, so only positions 0 and 1 have a title.
	 */
	private static String[] TAB_TITLES = new String[]{"往期回放", "课程表"};
	private int tabColor = 0xffEF3C3C;// 选项卡被选中时文字颜色
	private int unselectedColor= 0xffffffff;// 选项卡未被选中时文字颜色

	LayoutInflater inflater;
	CourseDetailResponse courseDetail;
	List<CourseDetailResponse> courseList=new ArrayList<>();
	TextView titleText,userNameText,userIntroText,followCountText,courseNameText,nextShowText,
			planText,replayTab,scheduleTab,tradeTitleText,tradeValueText,historyStockNameText,
			historyStockCodeText,historyMessageText,historyMessage0Text,historyPositionText,liveTitleText,
			liveNameText,liveStatusText,vipTitleText,teacherName,teacherIntro,payButton,historyButton,buyButton,salesText,agreementText,
			hxStrategyButton,agreementTextView2;
	RelativeLayout titleBackLayout,userLayout,coverLayout,extraLayout,bottomBuyLayout,teacherLayout,firstTabButton,liveLayout;
	LinearLayout descContainer,planLayout,tabContainer,tradeLayout,historyContainer,tradeBuyLayout,introLayout,buyLayout;
	FrameLayout headerBgLayout;
	RoundImageView userAvatar,teacherAvatar;
	ImageView backIcon,backIconLight,tradeIcon,liveStatusIcon,liveActionIcon;
	WrapContentHeightViewPager contentPager;//课程表和往期回放的pager
	CoursePagerAdapter pagerAdapter;
	/**
	 * Tab views kept in the same order as pageViews, so tab i selects page i; both lists are
	 * rebuilt on each course reply in the bought branch.
	 */
	List<TextView> tabViews = new ArrayList<>();
	View replayView,headerView,titleDivider;
	RelativeLayout titleBar;
	TimedReplayAdapter courseAdapter;
	TextView planTextView;
	//课程状态 是否完成交易了，或者已过期
	boolean paidSuccess=false;
	/**
	 * Pages handed to pagerAdapter; cleared and refilled on every bought-course reply, replay page
	 * first when present.
	 */
	List<View> pageViews = new ArrayList<>();
	CouponListResponse couponList;//优惠券数据

	/**
	 * Filled from the request 381 reply and read by PayResultReceiver to query the bill when the
	 * pay broadcast arrives; null until such a reply.
	 */
	private String billNo;// 交易单号
	private String payType;// 支付方式
	private BroadcastReceiver payResultReceiver; // 微信支付结果接收器
	/**
	 * First entry of the course's live list, kept so the live_layout click can choose a target
	 * from its livestatus.
	 */
	LiveData.Data liveData;

	//key 是图片url value 是控件
	Map<String,List<ImageView>> imageViewsByUrl = new HashMap<>();


	private void setTabColor(int color) {
		tabColor = color;
	}

	/**
	 * Adds one ImageView per description image to descContainer. Each view is registered under its
	 * URL before loading starts, so one finished load can size and fill every view that shares
	 * that URL. The caller checks that the image list is non-null and non-empty, and clears the
	 * container first.
	 */
	private void addDescImages()
	{
		if(imageViewsByUrl == null)
		{
			return;
		}
		for(int i=0;i<courseDetail.getDescImgData().size();i++)
		{
			CourseDetailResponse.CourseDesc courseDesc=courseDetail.getDescImgData().get(i);
			// Final so the load callback below can read the layout params that are attached to
			// this view at the end of this iteration.
			final ImageView imageView = new ImageView(this);
			// A URL listed twice gets both views in one list; a single completed load then fills
			// both.
			if(imageViewsByUrl.containsKey(courseDesc.getUrl()))
			{
				imageViewsByUrl.get(courseDesc.getUrl()).add(imageView);
			}else
			{
				ArrayList<ImageView> images=new ArrayList<>();
				images.add(imageView);
				imageViewsByUrl.put(courseDesc.getUrl(),images);
			}
			try {
				ImageLoader.getInstance().loadImage(courseDesc.getUrl(), new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if(imageViewsByUrl==null)
						{
							return;
						}
						// The target width is the screen width minus 30dp, and the height keeps
						// the image's aspect ratio. Example: 1080 px screen at density 3 gives
						// 1080 - 90 = 990; a 660x330 bitmap gives 990 / 660 * 330 = 495.
						int windowWidth = getWindowManager().getDefaultDisplay().getWidth() - AppEnvironment.dpToPx(30, CourseDetailActivity.this);
						int windowHeight = (int)((float)windowWidth / loadedImage.getWidth() * loadedImage.getHeight());
						// This callback mutates the layout params object already attached to the
						// view that was set up below; every view sharing this URL has its own
						// params object updated the same way.
						LinearLayout.LayoutParams params =(LinearLayout.LayoutParams)imageView.getLayoutParams();
						params.width = windowWidth;
						params.height = windowHeight;
						//同一个图片地址可能对应多个控件
						List<ImageView> imageViews=imageViewsByUrl.get(imageUri);
						if(imageViews!=null)
						{
							for(ImageView v:imageViews)
							{
								if(v!=null)
								{
									LinearLayout.LayoutParams vParams =(LinearLayout.LayoutParams)v.getLayoutParams();
									vParams.width = windowWidth;
									vParams.height = windowHeight;
									// FIT_XY is enough here because the bounds were just set to
									// the aspect-scaled size, so the image is not distorted.
									v.setScaleType(ImageView.ScaleType.FIT_XY);
									v.setLayoutParams(vParams);
									v.setImageBitmap(loadedImage);
								}
							}
						}
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Width fills the container and height wraps until the load callback replaces both
			// with exact pixel sizes.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Only the first image gets a 20dp top margin, which separates the block from the
			// content above it.
			if(i==0)
				params.setMargins(0,AppEnvironment.dpToPx(20,this),0,0);
			imageView.setLayoutParams(params);
			descContainer.addView(imageView);
		}
	}

	/**
	 * Turns the agreement text into clickable links, one per courseagreementData entry, each
	 * covering the range start to start+length and opening its URL in WebActivity. Empty content
	 * clears the view. When there are no agreement entries, the method returns without touching
	 * tv. Any exception, such as a non-numeric start or a range past the text end, falls back to
	 * the plain text. Example: content "Read the Service Terms", start "9", length "13" links
	 * "Service Terms".
	 */
	private void setAgreementText(String content, final TextView tv) {
		try {
			if (TextUtils.isEmpty(content)) {
				tv.setText("");
				return;
			}
			if (courseDetail == null
					|| courseDetail.getCourseagreementData() == null || courseDetail.getCourseagreementData().size() < 1)
				return;
			SpannableString spannable = new SpannableString(content);
			for (int i = 0; i < courseDetail.getCourseagreementData().size(); i++)
			{
				final CourseDetailResponse.CourseAgreementData agreement=courseDetail.getCourseagreementData().get(i);
				@SuppressWarnings("unused")
				ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.app_theme_color));

				int start = Integer.parseInt(agreement.getStart());
				int length = Integer.parseInt(agreement.getLength());
				ClickableSpan clickableSpan = new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						ActivityRequestContext activityRequestContext = new ActivityRequestContext();
						activityRequestContext.setRequestID(-1);
						activityRequestContext.setUrl(agreement.getUrl());
						moveNextActivity(WebActivity.class, activityRequestContext);
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setColor(getResources().getColor(R.color.app_theme_color));
						ds.setUnderlineText(false);
						ds.clearShadowLayer();
					}
				} ;
				// Without LinkMovementMethod the TextView does not deliver taps to
				// ClickableSpan.onClick.
				tv.setMovementMethod(LinkMovementMethod.getInstance());
				spannable.setSpan(clickableSpan,start,start+length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			}
			tv.setText(spannable);
		} catch (Exception e) {
			tv.setText(content);
		}
	}

	/**
	 * Entry point of the buy flow, reached from the bottom buy bar, the pay-way dialog's -1 result
	 * and the coupon dialog. Stops when UserSession.tryOpenTradePage returns true. Button status
	 * "1" or "2" opens the price dialog. Status "3" or "4" only marks the course as paid. Any
	 * other status does nothing.
	 */
	private void startPurchase() {
		if(UserSession.tryOpenTradePage(this,1))
			return;
		if (courseDetail == null || StockCommonUtils.isEmpty(courseDetail.getBtnstatus()))
			return;
		if ("1".equals(courseDetail.getBtnstatus()) || "2".equals(courseDetail.getBtnstatus()))
		{
			// The first callback continues to the pay-way step. The second callback requests
			// coupons for the chosen price option's discount; that coupon reply is handled as
			// request 418 further down.
			DialogTool.showCoursePriceDialogForCurrentActivity(courseDetail, new DialogTool.ResultCallback() {
				@Override
				public void onResult3(Object result) {
					submitTrainingPay();
				}
			}, new DialogTool.ResultCallback() {
				@Override
				public void onResult3(Object result) {
					CoursePayDateData cp=(CoursePayDateData)result;
					CourseManager.requestCouponList(CourseDetailActivity.this, courseDetail.getCourseid(),cp.getIdiscount());
				}
			});
		}
		else if("3".equals(courseDetail.getBtnstatus()))
		{
			paidSuccess=true;
		}else if("4".equals(courseDetail.getBtnstatus()))
		{
			paidSuccess=true;
		}
	}

	/**
	 * Second purchase step. It needs a non-empty CourseManager.lastCourseId, then a loaded course
	 * with actualpay and choosepay. It acts only on the first pay way of type "4" or "5". If no
	 * pay way matches, nothing is shown. A failure anywhere, such as a missing price list, is
	 * caught and printed.
	 */
	private void submitTrainingPay() {
		try {
			if (!StockCommonUtils.isNotEmpty(CourseManager.lastCourseId)) {
				ToastTool.showToast("请输入正确的手机号");
				return;
			}
			if (courseDetail == null || StockCommonUtils.isEmpty(courseDetail.getActualpay()) || courseDetail.getChoosepay() == null)
				return;
			for (PayWayData pData : courseDetail.getChoosepay()) {
				if ("4".equals(pData.getType()) || "5".equals(pData.getType())) {
					// Price option picked by CourseManager.courseStatus, which each course reply
					// resets to 0; an index outside coursepriceData throws into the outer catch.
					final CoursePayDateData cpData=courseDetail.getCoursepriceData().get(CourseManager.courseStatus);
					DialogTool.showPayWayDialogForCurrentActivity(CourseManager.courseId, courseDetail.getPaydesc(), courseDetail.getChoosepay(), new DialogTool.ResultCallback() {
						@Override
						public void onResult3(Object result) {
							// A -1 result goes back to startPurchase so the price dialog reopens.
							// Any other result submits the order using the pay type stored in
							// CourseManager.
							if (-1 == (Integer)result) {
								startPurchase();
							} else {
								int requestId;
								// The request ID decides which updateViewData branch parses the
								// reply: 368 for type "4" and 381 for type "5".
								if ("4".equals(CourseManager.payType)) {
									requestId = 368;
								} else if ("5".equals(CourseManager.payType)) {
									requestId = 381;
								} else {
									ToastTool.showToast("请升级最新版本或联系管理员。");
									return;
								}
								List<KeyValueData> list = new ArrayList<>();
								list.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
								list.add(new KeyValueData("action", "addtraining"));
								list.add(new KeyValueData("courseid", courseDetail.getCourseid()));
								list.add(new KeyValueData("paytype", CourseManager.payType));
								list.add(new KeyValueData("selcycle",cpData.getSelcycle()));

								// 优惠券号
								if (!StockCommonUtils.isEmpty(CourseManager.billNo)) {
									list.add(new KeyValueData("usercashid", CourseManager.billNo));
								}
								if (!StockCommonUtils.isEmpty(CourseManager.lastCourseId)) {
									list.add(new KeyValueData("clmobile", CourseManager.lastCourseId));
								}
								ActivityRequestContext activityRequestContext = new ActivityRequestContext();
								activityRequestContext.setRequestID(requestId);
								activityRequestContext.setKeyValueDatas(list);
								// Queued through the base activity; the reply reaches
								// updateViewData under the same request ID.
								addRequestToRequestCache(activityRequestContext);
							}
						}
					});
					// Returns after the first matching pay way so the dialog opens only once.
					return;
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Shows the live-room row for livestatus "1" to "4". Statuses "1" and "2" use the enter icon,
	 * and "3" and "4" use the remind icon with a red status text. Any other status hides the row,
	 * but the live name below is still set. The click handler uses the same status values to pick
	 * where to go.
	 */
	private void bindLiveInfo(LiveData.Data data)
	{
		if(data==null)
		{
			return;
		}
		liveLayout.setVisibility(View.VISIBLE);
		liveActionIcon.setVisibility(View.VISIBLE);
		liveTitleText.setText(data.getLivetitle());
		liveStatusText.setText(data.getDisplayone());
		if(TextUtils.equals(data.getLivestatus(),"1"))
		{
			liveStatusText.setTextColor(getResources().getColor(R.color.color_303030));
			liveStatusIcon.setImageResource(R.drawable.living);
			liveActionIcon.setImageResource(R.drawable.icon_course_live_enter);
		}else if(TextUtils.equals(data.getLivestatus(),"2"))
		{
			liveStatusText.setTextColor(getResources().getColor(R.color.color_303030));
			liveStatusIcon.setImageResource(R.drawable.video_icon);
			liveActionIcon.setImageResource(R.drawable.icon_course_live_enter);
		}else if(TextUtils.equals(data.getLivestatus(),"3"))
		{
			liveStatusText.setTextColor(getResources().getColor(R.color.color_c42030));
			liveStatusIcon.setImageResource(R.drawable.live);
			liveActionIcon.setImageResource(R.drawable.icon_course_live_remind);
		}else if(TextUtils.equals(data.getLivestatus(),"4"))
		{
			liveStatusText.setTextColor(getResources().getColor(R.color.color_c42030));
			liveStatusIcon.setImageResource(R.drawable.liveend);
			liveActionIcon.setImageResource(R.drawable.icon_course_live_remind);
		}else
		{
			liveLayout.setVisibility(View.GONE);
		}
		if(TextUtils.isEmpty(data.getLivename()))
			liveNameText.setVisibility(View.GONE);
		else
		{
			liveNameText.setVisibility(View.VISIBLE);
			liveNameText.setText(data.getLivename());
		}
	}
	/**
	 * Binds all views, inflates the header into the base scrollView and starts the title bar fully
	 * transparent. It also sets up the replay list and the course pager. It is called from
	 * onCreate after super.onCreate; scrollView and titleMoreBtn come from the base class.
	 */
	private void initView()
	{
		vipTitleText = findViewById(R.id.vip_title);
		vipTitleText.setText("VIP课程");
		vipTitleText.setVisibility(View.GONE);

		hxStrategyButton = findViewById(R.id.tv_right_hx);
		hxStrategyButton.setOnClickListener(clickListener);

		titleBackLayout = findViewById(R.id.btn_title_back);
		backIcon = findViewById(R.id.back_icon);
		titleBackLayout.setOnClickListener(clickListener);

		titleDivider=findViewById(R.id.title_divider);
		inflater = LayoutInflater.from(this);
		headerView = inflater.inflate(R.layout.activity_course_desc1, null);
		scrollView.addView(headerView);
		scrollView.setFillViewport(true);

		scrollView.setScrollViewListener(new OnScrollChangedListener() {
			@Override
			public void onScrollChanged(ObservableScrollView scrollView,final int x, final int y,int oldx, final int oldy) {
				// Within the first 110 px the header alpha is round(y / 183.4 * 255). Example: y =
				// 55 gives 76, and y = 110 gives 153. Past 110 the handler switches to the opaque
				// bar instead.
				if(y<=110)
				{
					int at=Math.round(Math.abs(y)/183.4f*255.0f);
					Message msg = new Message();
					msg.what=1004;
					msg.arg1=0;
					msg.arg2=at;
					handler.sendMessage(msg);
				}
				//当滑动过了头部 则设置为255 当大于了则不用重置
				else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || titleBar.getBackground().getAlpha() != 255) {
					Message msg = new Message();
					msg.what=1004;
					msg.arg1=1;
					handler.sendMessage(msg);
				}
			}
		});
		headerBgLayout = findViewById(R.id.bg_layout);
		titleBar = findViewById(R.id.title_bar);
		titleBar.setOnClickListener(clickListener);
		backIconLight = findViewById(R.id.back_icon_light);
		backIconLight.setImageResource(R.drawable.btn_top_back_bg_trans);
		titleDivider.setVisibility(View.GONE);
		backIcon.setImageResource(R.drawable.btn_top_back_trans);
		// mutate() gives each view its own drawable state, so setting alpha here does not change
		// other users of the same background resource.
		headerBgLayout.getBackground().mutate().setAlpha(0);
		titleBackLayout.getBackground().mutate().setAlpha(0);
		titleBar.getBackground().mutate().setAlpha(0);

		courseNameText=headerView.findViewById(R.id.course_name);
		coverLayout=headerView.findViewById(R.id.cover_layout);
		introLayout=headerView.findViewById(R.id.intro_text);//课程未购买时 的布局
		titleText = headerView.findViewById(R.id.title_text);
		userLayout = headerView.findViewById(R.id.user_layout);
		userAvatar = headerView.findViewById(R.id.user_logo);
		userNameText = headerView.findViewById(R.id.user_name);
		followCountText = headerView.findViewById(R.id.follow_count);
		userIntroText = headerView.findViewById(R.id.user_intro);
		descContainer=headerView.findViewById(R.id.desc_container);

		buyButton =this.findViewById(R.id.buy_button);
		salesText=findViewById(R.id.sales_desc);

		agreementText=findViewById(R.id.agreement_text);
		bottomBuyLayout=findViewById(R.id.rl_buttomlayout);
		//用户
		userLayout.setOnClickListener(clickListener);
		//更多
		titleMoreBtn.setOnClickListener(clickListener);

		//以下均为已购买时的布局
		buyLayout=headerView.findViewById(R.id.property_buy_layout);
		teacherLayout = headerView.findViewById(R.id.teacher_layout);
		teacherAvatar = headerView.findViewById(R.id.teacher_logo);
		teacherName = headerView.findViewById(R.id.teacher_name);
		teacherIntro = headerView.findViewById(R.id.teacher_intro);
		payButton = headerView.findViewById(R.id.tv_paynotice);
		tabContainer = headerView.findViewById(R.id.tab_container);

		liveLayout = headerView.findViewById(R.id.live_layout);
		liveTitleText = headerView.findViewById(R.id.live_title);
		liveStatusIcon = headerView.findViewById(R.id.status_icon);
		liveActionIcon = headerView.findViewById(R.id.action_icon);
		liveStatusText = headerView.findViewById(R.id.status_display_one);
		liveNameText=headerView.findViewById(R.id.live_name);
		nextShowText = headerView.findViewById(R.id.tv_next_show);
		agreementTextView2=headerView.findViewById(R.id.agreement_text2);
		replayTab = headerView.findViewById(R.id.tab1);
		scheduleTab = headerView.findViewById(R.id.tab2);


		tradeLayout = headerView.findViewById(R.id.trade_layout);
		extraLayout = headerView.findViewById(R.id.extra_layout);
		tradeTitleText = headerView.findViewById(R.id.extra_title);
		tradeIcon = headerView.findViewById(R.id.extra_icon);
		tradeValueText = headerView.findViewById(R.id.extra_profit);

		historyContainer = headerView.findViewById(R.id.history_container);
		tradeBuyLayout = headerView.findViewById(R.id.buy_layout);
		historyStockNameText = headerView.findViewById(R.id.history_stock_name);
		historyStockCodeText = headerView.findViewById(R.id.history_stock_code);
		historyMessageText = headerView.findViewById(R.id.history_message);
		historyPositionText = headerView.findViewById(R.id.history_position);
		historyMessage0Text = headerView.findViewById(R.id.history_message0);
		planLayout = headerView.findViewById(R.id.plan_layout);
		planText = headerView.findViewById(R.id.plan_message);
		historyButton = headerView.findViewById(R.id.tv_view_transaction);

		teacherLayout.setOnClickListener(clickListener);

		payButton.setOnClickListener(clickListener);
		liveTitleText.setOnClickListener(clickListener);

		// Inflated once and reused as the replay page each time the bought layout is rebuilt.
		replayView = inflater.inflate(R.layout.view_course_replay, null);
		ListView listView=replayView.findViewById(R.id.course_list);
		listView.setDivider(null);
		firstTabButton = replayView.findViewById(R.id.first_tab_button);
		firstTabButton.setOnClickListener(clickListener);

		listView.setOnItemClickListener(itemClickListener);
		courseAdapter=new TimedReplayAdapter();
		courseAdapter.setData(new ArrayList<VideoEntity>());
		listView.setAdapter(courseAdapter);
		// This listener replaces the one set above, because a ListView keeps only one item click
		// listener.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
				// Rows with a negative id are ignored, and group rows are skipped by their view
				// type.
				if (id < 0)
					return;
				// 分组项的类型为-999，直接返回
				if (courseAdapter.getItemViewType((int) id) == -999)
					return;
				VideoEntity courseData = (VideoEntity) courseAdapter.getData().get(i);
				LiveManager.moveToVideoPlay(CourseDetailActivity.this, courseData.getVideoid(), courseData.getMainId(), courseData.getUserId());
			}
		});


		// Schedule page text view with 15dp side padding, 20dp bottom padding and 12.5dp top
		// padding rounded up. Example: at density 3 the top padding is ceil(37.5) = 38 px.
		planTextView=new TextView(this);
		int paddingLeft= AppEnvironment.dpToPx( 15, this);
		int paddingTop= (int) Math.ceil(getResources().getDisplayMetrics().density * 12.5);
		int paddingBottom= AppEnvironment.dpToPx( 20, this);
		planTextView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingBottom);

		contentPager = headerView.findViewById(R.id.info_pager);
		pagerAdapter = new CoursePagerAdapter(pageViews);
		contentPager.setAdapter(pagerAdapter);
		// Converts 4dp to pixels for the gap between pager pages.
		int pageMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        contentPager.setPageMargin(pageMargin);
		setTabColor(tabColor);
		contentPager.setCurrentItem(0, true);
		contentPager.setOnPageChangeListener(new PageChangeListener());
		contentPager.setCurrentPageIndex(0);

	}

	/**
	 * When the screen was opened with request type 1 and a course has loaded, it returns RESULT_OK
	 * with the course id. The "payType" extra is "1" if paidSuccess is set, otherwise "0". The
	 * result is set before super.goBack.
	 */
	@Override
	protected void goBack() {
		if (this.initRequest.getType() == 1 && courseDetail != null)
		{
			String waitFlag;
			if (paidSuccess)
				waitFlag = "1";
			else
				waitFlag = "0";
			Intent data = new Intent();
			data.putExtra("courseID", courseDetail.getCourseid());
			data.putExtra("payType", waitFlag);
			setResult(RESULT_OK, data);
		}
		super.goBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// On KitKat and later the status bar is made translucent, so the header can extend under
		// it while its background fades in.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		super.onCreate(savedInstanceState);
		initView();
		// 注册微信支付结果广播
		payResultReceiver = new PayResultReceiver();
		IntentFilter filter = new IntentFilter("course_wxpay_result");
		registerReceiver(payResultReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the map makes image callbacks that finish after destruction find no views to
		// fill.
		imageViewsByUrl.clear();
		System.gc();
		if (payResultReceiver != null) {
			unregisterReceiver(payResultReceiver);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloads the course every time the screen returns to the foreground, for example after
		// leaving for payment or a linked page.
		refreshData();
	}

	@Override
	public void netChanged(boolean connected)
	{
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		}

	};
	@Override
	protected void pullDownRefresh() {
		refreshData();

	}

	/**
	 * Dispatches server replies by request ID. 367 builds the page, 368 and 381 handle created pay
	 * orders, and 370 shows a pay status dialog. 327 refreshes and shows a subscribe result, and
	 * 418 handles the coupon list.
	 */
	@Override
	protected void updateViewData(int requestID, String data) {
		super.updateViewData(requestID, data);
		// Resets the shared purchase state on every reload: no coupon, and price option 0 for
		// submitTrainingPay. The image map is also cleared so addDescImages starts fresh.
		if (requestID == 367) {
			refreshComplete();
			CourseManager.billNo = "";
			CourseManager.coupon = null;
			CourseManager.refreshNeeded = true;
			CourseManager.courseStatus =0;
			if (imageViewsByUrl!=null) {
				imageViewsByUrl.clear();
			}
			courseDetail= CommonDataParser.fromJson2(data,CourseDetailResponse.class);
			// A reply that does not parse leaves the previous content on screen; the resets above
			// have already run.
			if (courseDetail == null)
				return;
			titleText.setText(courseDetail.getCoursename());
			try {
				ImageLoader.getInstance().loadImage(courseDetail.getLogourl(), new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						// Uses the loaded logo as the cover background, or falls back to the
						// default image if no bitmap arrived.
						if (loadedImage != null) {
							coverLayout.setBackgroundDrawable(new BitmapDrawable(loadedImage));
						} else {
							coverLayout.setBackgroundResource(R.drawable.personal_info_background);
						}
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {

					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
			courseNameText.setText(courseDetail.getInshort());
			//有策略内容时显示策略按钮，否则隐藏
			if (!StockCommonUtils.isEmpty(courseDetail.getHxstrategy()))
			{
				hxStrategyButton.setVisibility(View.VISIBLE);
				hxStrategyButton.setText(courseDetail.getHxstrategy());
			}
			else {
				hxStrategyButton.setVisibility(View.GONE);
			}

			//是否已购买 已购买则显示购买部分的信息
			if("0".equals(courseDetail.getHasbuy()))
			{
				introLayout.setVisibility(View.VISIBLE);
				buyLayout.setVisibility(View.GONE);
				//课程未购买时的信息配置
				StockCommonUtils.loadImage(courseDetail.getUserlogo(), userAvatar, R.drawable.user_head_img_default);
				userNameText.setText(courseDetail.getUsername());
				userIntroText.setText(courseDetail.getUserintro());
				followCountText.setText(courseDetail.getFollowcount());

				// Cleared first so repeated reloads do not stack duplicate description views.
				descContainer.removeAllViews();
				// Description images take precedence; text sections are built only when there are
				// no images.
				if(courseDetail.getDescImgData()!=null&&courseDetail.getDescImgData().size()>0)
				{
					//课程描述图片 有几张显示几张
					addDescImages();
				}else
				{
					//课程描述内容文字部分
					if(courseDetail.getCourseintroData()!=null)
						for (CourseDetailResponse.CourseDesc courseDesc:courseDetail.getCourseintroData())
						{
							TextView tv1Title = new TextView(this);
							// Each section title is a fixed 14dp tall red tag, followed by its
							// content text.
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
									AppEnvironment.dpToPx( 14, this));
							params.setMargins(0,AppEnvironment.dpToPx( 20, this),0,AppEnvironment.dpToPx( 12, this));
							tv1Title.setLayoutParams(params);
							tv1Title.setText(courseDesc.getTitle());
							tv1Title.setPadding(AppEnvironment.dpToPx( 3, this),0,AppEnvironment.dpToPx( 3, this),0);
							tv1Title.setTextAppearance(this, R.style.text_style17);
							tv1Title.setBackgroundResource(R.drawable.red_tip);
							TextView tv1Content = new TextView(this);
							tv1Content.setText(courseDesc.getContent());
							tv1Content.setTextColor(getResColor(R.color.color_555555));
							tv1Content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
							tv1Content.setLineSpacing(AppEnvironment.dpToPx( 12, this), 1.0f);
							descContainer.addView(tv1Title);
							descContainer.addView(tv1Content);
						}
				}


				setAgreementText(courseDetail.getAgreementtext(),agreementText);
			}else {
				introLayout.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
				//用来显示或移除的内容
				pageViews.clear();
				tabViews.clear();
				//往期回放
				if(courseDetail.getVideoList()==null||courseDetail.getVideoList().size()==0)
				{
					replayTab.setVisibility(View.GONE);

				}else
				{
					//这里是已经购买的 并且有回放视频
					tabViews.add(replayTab);
					replayTab.setVisibility(View.VISIBLE);
					// The page is inserted at pageViews.size() before being appended, so its pager
					// index and its tab index match.
					contentPager.addPageView(replayView, pageViews.size());
					pageViews.add(replayView);
					replayTab.setText("往期回放("+courseDetail.getVplaycount()+")");
				}
				//往期回放
				courseAdapter.setData(courseDetail.getVideoList());
				courseAdapter.notifyDataSetChanged();
				//课程表
				planTextView.setLineSpacing(AppEnvironment.dpToPx( 12, this), 1.0f);
				List<CourseDetailResponse.CourseSchedule> courseplanData=courseDetail.getCourseplanData();
				if(courseplanData!=null)
				{
					// Joins schedule titles with newlines and no trailing break. Example: titles
					// "Week 1" and "Week 2" become "Week 1\nWeek 2". If the text is empty the tab
					// is hidden; if the plan list is null, the tab keeps its earlier visibility.
					StringBuffer sb = new StringBuffer();
					for (int i=0;i<courseplanData.size();i++)
					{
						sb.append(courseplanData.get(i).getTitle());
						if(i!= courseplanData.size()-1)
						{
							sb.append("\n");
						}
					}
					planTextView.setText(sb.toString());
					if (sb.length() == 0) {

						scheduleTab.setVisibility(View.GONE);

					} else {
						tabViews.add(scheduleTab);
						scheduleTab.setVisibility(View.VISIBLE);
						contentPager.addPageView(planTextView, pageViews.size());
						pageViews.add(planTextView);
					}
				}

				// 模拟组合收益板块
				if (courseDetail.getVirturalData() != null && courseDetail.getVirturalData().size()>0&&courseDetail.getVirturalData().get(0)!=null
						&& courseDetail.getVirturalData().get(0).getTradeData() != null) {
					tradeLayout.setVisibility(View.VISIBLE);
					CourseCombination courseCombination=courseDetail.getVirturalData().get(0).getTradeData();
					tradeTitleText.setText(courseCombination.getName());
					StockCommonUtils.loadImage(courseCombination.getYieldUrl(), tradeIcon, R.drawable.img_interval);
					// The profit figure is colored and shown only when the first data row exists.
					if (!(courseCombination.getDatas() == null || courseCombination.getDatas().size() == 0 || courseCombination.getDatas().get(0) == null)) {
						tradeValueText.setTextColor(StockQuoteFormatter.getThemeChangeColor(courseCombination.getDatas().get(0).getValue()));
						tradeValueText.setText(StockQuoteFormatter.stripPlusSignOrDefault(courseCombination.getDatas().get(0).getValue(),""));
					}
					// The combination is stored as a tag so the trade_layout click can read its
					// target and account id.
					tradeLayout.setTag(courseCombination);
					tradeLayout.setOnClickListener(clickListener);
				} else {
					tradeLayout.setVisibility(View.GONE);
				}
				setAgreementText(courseDetail.getAgreementtext(), agreementTextView2);

				// 讲师信息
				StockCommonUtils.loadImage(courseDetail.getUserlogo(), teacherAvatar, R.drawable.user_head_img_default);
				teacherName.setText(courseDetail.getUsername());
				teacherIntro.setText(courseDetail.getUserintro());

				// 直播间信息
				if(courseDetail.getLiveData()==null||courseDetail.getLiveData().size()==0)
				{
					liveLayout.setVisibility(View.GONE);
				}else
				{
					liveData=courseDetail.getLiveData().get(0);
					liveLayout.setVisibility(View.VISIBLE);

					liveLayout.setOnClickListener(clickListener);
					bindLiveInfo(liveData);
				}

				// 下次开讲时间
				if (!StockCommonUtils.isEmpty(courseDetail.getNextshowtime())) {
					nextShowText.setVisibility(View.VISIBLE);
					nextShowText.setText(courseDetail.getNextshowtime());

				} else {
					nextShowText.setVisibility(View.GONE);
				}

				// Only the first two tabs are positioned: index 0 aligns left and index 1 is
				// centered. The tag holds the page index that a click passes to the pager.
				// Example: with no replay videos but a schedule, the schedule tab gets tag 0 and
				// aligns left.
				int count = tabViews.size();
				for (int i = 0; i < count; i++) {
					if (i == 0) {
						TextView tabView = tabViews.get(i);
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabView.getLayoutParams();
						lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
						lp.addRule(RelativeLayout.CENTER_VERTICAL);
						tabView.setLayoutParams(lp);
						tabView.setTag(i);
						tabView.setOnClickListener(clickListener);
					} else if (i == 1) {
						TextView tabView = tabViews.get(i);
						RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tabView.getLayoutParams();
						lp.addRule(RelativeLayout.CENTER_IN_PARENT);
						tabView.setLayoutParams(lp);
						tabView.setTag(i);
						tabView.setOnClickListener(clickListener);
					}
				}

				// With no pages at all the whole tab strip is hidden.
				if (pageViews.size() == 0) {
					tabContainer.setVisibility(View.GONE);
				} else {
					tabContainer.setVisibility(View.VISIBLE);
				}
				// The adapter gets the rebuilt list, then the pager is reset to the first page.
				pagerAdapter.setPages(pageViews);
				pagerAdapter.notifyDataSetChanged();
				contentPager.setCurrentPageIndex(0);

				// 模拟操作的历史记录板块
				if (courseDetail.getVirturalData() != null && courseDetail.getVirturalData().size()>0&&courseDetail.getVirturalData().get(0)!=null
						&& courseDetail.getVirturalData().get(0).getHistoryData() != null) {
					historyContainer.setVisibility(View.VISIBLE);
					TradeChanceStock1 tc=courseDetail.getVirturalData().get(0).getHistoryData();
					historyMessage0Text.setText(tc.getMessage0());
					historyStockNameText.setText(tc.getStockName());
					if (StockCommonUtils.isEmpty(tc.getStockCode())) {
						historyStockCodeText.setText("");
					} else {
						StringBuffer sb = new StringBuffer();
						// Wraps the code in spaced parentheses. Example: "000001" becomes " (
						// 000001 ) ".
						sb.append(" ( ").append(tc.getStockCode()).append(" ) ");
						historyStockCodeText.setText(sb.toString());
					}
					historyMessageText.setText(tc.getMessage2());
					historyPositionText.setText(tc.getPosition());

					if (StockCommonUtils.isEmpty(tc.getPlanMessage())) {
						planLayout.setVisibility(View.GONE);
					} else {
						planLayout.setVisibility(View.VISIBLE);
						planText.setText(tc.getPlanMessage());
					}
					// The same history record is tagged on three views; each click handler reads
					// it back from the clicked view.
					tradeBuyLayout.setTag(tc);
					tradeBuyLayout.setOnClickListener(clickListener);
					historyContainer.setTag(tc);
					historyContainer.setOnClickListener(clickListener);
					historyButton.setText(tc.getBtnText());
					historyButton.setTag(tc);
					historyButton.setOnClickListener(clickListener);
				}
				else {
					historyContainer.setVisibility(View.GONE);
				}
			}

			//底部购买栏
			buyButton.setText(courseDetail.getBtntext());
			StringBuffer sb = new StringBuffer();
			if(StockCommonUtils.isEmpty(courseDetail.getHasvdays()))
			{
				sb.append(courseDetail.getSalesdesc());
			}else
			{
				sb.append(courseDetail.getValidtime());
				sb.append(" ");
				sb.append(courseDetail.getSalesdesc());
			}
			salesText.setText(sb.toString());
			RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// With no sales line the button gets a 22dp top margin, otherwise 13dp; it is centered
			// horizontally in both cases.
			if(StockCommonUtils.isEmpty(sb.toString()))
			{
				lp.setMargins(0,AppEnvironment.dpToPx(22, this),0,0);
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
				buyButton.setLayoutParams(lp);
			}else
			{
				lp.setMargins(0,AppEnvironment.dpToPx(13, this),0,0);
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
				buyButton.setLayoutParams(lp);
			}
			// Status "0" grays out the bar and removes its click listener. Any other status makes
			// it red and clickable, and a tap goes to startPurchase.
			if ("0".equals(courseDetail.getBtnstatus()))
			{
				bottomBuyLayout.setBackgroundResource(R.drawable.gray);
				bottomBuyLayout.setOnClickListener(null);
			}else
			{
				bottomBuyLayout.setBackgroundResource(R.drawable.red);
				bottomBuyLayout.setOnClickListener(clickListener);
			}

		} else if (requestID == 368) {
			// 服务端生成了支付单
			PayURLData billNoData = CommonDataParser.fromJson2(data, PayURLData.class);
			if (billNoData == null)
				return;
			// Code "-1" means the order was refused, and the server's message is shown.
			if ("-1".equals(billNoData.getCode())) {
				ToastTool.showToast(billNoData.getMessage());
			} else {
				if (!StockCommonUtils.isEmpty(billNoData.getOrderInfo())) {
					billNoData.getOrderInfo();
					billNoData.getBillno();
					billNoData.getPayType();
					Runnable payRunnable = new Runnable() {
						@Override
						public void run() {
						}
					};

					Thread payThread = new Thread(payRunnable);
					payThread.start();
				}
			}
		} else if (requestID == 381) {
			// 服务端生成了支付单
			PayWXWayBillData billNoData = CommonDataParser.fromJson2(data, PayWXWayBillData.class);
			if (billNoData == null) {
				return;
			}

			if ("-1".equals(billNoData.getCode())) {
				ToastTool.showToast(billNoData.getMessage());
			} else {
				// Stores the bill number and pay type for PayResultReceiver, which uses them once
				// the pay result broadcast arrives.
				billNo = billNoData.getBillno();
				payType = billNoData.getPayType();
				List<PayWXWayBillData.PayWXData> orderinfoBeanListList = billNoData.getOrderInfo();
				if (orderinfoBeanListList == null || orderinfoBeanListList.size() <= 0)
					return;
			}
		}

		else if(requestID==370)
		{
			final PayResultData payData=CommonDataParser.fromJson2(data, PayResultData.class);
			// Paystatus "1" shows a dialog whose confirm button leaves via goBack, returning
			// paidSuccess to the caller. "0" offers close (refresh) and a phone option. "2" offers
			// close (refresh) or continuing payment through submitTrainingPay. Other values show
			// nothing.
			if("1".equals(payData.getPaystatus())) {
				DialogTool.showTwoOptionDialogForCurrentActivity(payData.getContent(), payData.getTitle(), "确定", null, R.color.color_292929,0, new DialogTool.DialogClickCallback() {
					@Override
					public void onDialogClick() {
						goBack();
					}
				},null);
			} else if ("0".equals(payData.getPaystatus())){
				DialogTool.showThreeOptionDialogForCurrentActivity(payData.getContent(), payData.getTitle(), "关闭", null, R.color.color_555555, 0, new DialogTool.DialogClickCallback() {
					@Override
					public void onDialogClick() {
						//点关闭直接刷新列表
						refreshData();
					}
				}, null, payData.getTelphone(), new DialogTool.DialogClickCallback() {
					@Override
					public void onDialogClick() {
						LocalDataHelper.dialPhone(CourseDetailActivity.this,payData.getTelphone());
					}
				});
			} else if("2".equals(payData.getPaystatus())) {
				//重新拉起支付
				DialogTool.showTwoOptionDialogForCurrentActivity(payData.getContent(), payData.getTitle(), "关闭", "继续支付", R.color.color_555555, R.color.color_292929, new DialogTool.DialogClickCallback() {
					@Override
					public void onDialogClick() {
						refreshData();
					}
				}, new DialogTool.DialogClickCallback() {
					@Override
					public void onDialogClick() {
						submitTrainingPay();
					}
				});
			}
		} else if (requestID == 327)
		{
			SubscribeResponse data1 = SubscribeResponseParser.parseSubscribeResponse(data);
			if (data1 == null)
				return;
			// Reloads the course first so the page reflects the subscription, then shows the
			// server's dialog.
			refreshData();
			DialogTool.showFiveLineDialog(data1.getCode(),data1.getTitle(), data1.getContent(),data1.getUrl());
		}

		else if(requestID==418)
		{
			couponList=CommonDataParser.fromJson2(data, CouponListResponse.class);
			if(couponList==null)
			{
				return;
			}
			// The coupon dialog opens only when valid coupons exist. Its callback re-enters
			// startPurchase, so the price dialog opens again with the chosen coupon. An empty list
			// does nothing.
			if(couponList.getValiddatas()!=null&&couponList.getValiddatas().size()>0)
			{
				//获取到了可用的优惠券 打开优惠券的弹窗
				DialogTool.showCouponListForCurrentActivity(courseDetail.getCourseid(), couponList.getValiddatas(), new DialogTool.ResultCallback() {
					@Override
					public void onResult3(Object result) {
						startPurchase();
					}
				});
			}
		}
	}


	/**
	 * Single click handler for the page, dispatching on the clicked view's id.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// 立即购买
			if (id == R.id.rl_buttomlayout) {
				startPurchase();
			}else if (id == R.id.tab1 || id == R.id.tab2){
				// The tag was set in the tab layout loop and equals the page index, so a tap
				// selects the matching page.
				int index = (Integer) v.getTag();
				contentPager.setCurrentItem(index);
			}
			else if (id == R.id.tv1) {
				String tag = (String) v.getTag();
			}
			else if (id==R.id.tv_tg_playback) {
				if (courseDetail == null || StockCommonUtils.isEmpty(courseDetail.getHdurl()))
					return;
				ActivityRequestContext activityRequestContext = new ActivityRequestContext();
				activityRequestContext.setRequestID(-1);
				activityRequestContext.setUrl(courseDetail.getHdurl());
				moveNextActivity(WebActivity.class, activityRequestContext);
			}
			else if (id == R.id.first_tab_button) {
				// Acts only while the replay page, index 0, is showing.
				if (contentPager.getCurrentItem() == 0) {
					CourseManager.openCourseVideoMore(CourseDetailActivity.this, initRequest.getId());
				}
			}
			else if (id == R.id.tv_paynotice) {
				CourseManager.openPayNotice(CourseDetailActivity.this, initRequest.getId());
			}
			else if (id==R.id.user_layout||id==R.id.teacher_layout) {
			}
			else if(id==R.id.tv_right_hx)
			{
				if (!StockCommonUtils.isEmpty(courseDetail.getHxtagcontent()))
				{
					DialogTool.showPlainDialog(courseDetail.getHxtagcontent(), null);
				}
			}
			//点击直播间
			else if (id==R.id.live_layout) {
				// Uses the same livestatus values as bindLiveInfo. "1" and "4" open the text live
				// room, "2" opens the video live room, and "3" shows a not-started toast.
				if(liveData==null)return;
				if(TextUtils.equals(liveData.getLivestatus(),"1")||TextUtils.equals(liveData.getLivestatus(),"4"))
				{
					LiveManager.moveToTextLive(CourseDetailActivity.this,liveData.getLiveid());
				}else if(TextUtils.equals(liveData.getLivestatus(),"2"))
				{
					LiveManager.moveToVideoLive(CourseDetailActivity.this,liveData.getVideoid(),liveData.getLiveid(),liveData.getUserid());
				}else if(TextUtils.equals(liveData.getLivestatus(),"3"))
				{
					Toast.makeText(CourseDetailActivity.this,"视频暂未开播",Toast.LENGTH_SHORT).show();
				}
			}

			else if(id == R.id.trade_layout)
			{
				// Target "60" opens the foreign portfolio for the combination's account id.
				CourseCombination combination = (CourseCombination) v.getTag();
				String id2 = combination.getTarget();
				if ("40".equals(id2) || "50".equals(id2)) {

				} else if ("60".equals(id2)) {
					ScreenRouter.openForeignPortfolio(combination.getAccountID());
				}
			} else if (id == R.id.btn_title_back) {
				goBack();
			}

			// 模拟操作的历史记录板块相关按钮交互
			else if (id == R.id.history_container) {
				TradeChanceStock1 chanceData = (TradeChanceStock1) v.getTag();
				if (chanceData == null)
					return;
				int isClear = 0;
				try {
					isClear = Integer.parseInt(chanceData.getIsClear());
				} catch (Exception e) {
				}
			} else if (id == R.id.tv_view_transaction)//查看操作
			{
				if (UserSession.requireLogin(CourseDetailActivity.this))
					return;
				TradeChanceStock1 chanceData = (TradeChanceStock1) v.getTag();
				String market = chanceData.getMarket();
				"2".equals(chanceData.getType());
				if (!StockMarketUtil.isTradableMarket(market)) {
					market.equals("7");
				}

			} else if (id == R.id.buy_layout ) {
				// Opens the stock page for the tagged history record, with its market mapped to a
				// market code id.
				TradeChanceStock1 chanceData = (TradeChanceStock1) v.getTag();
				ScreenRouter.openStockWithType(StockMarketUtil.getMarketCodeId(chanceData.getMarket()), chanceData.getInnerCode(),
						chanceData.getStockCode(), chanceData.getStockName(), chanceData.getMarket(), 6);
			}
		}

	};

	/**
	 * Page titles come from TAB_TITLES by position, so there can be at most two pages.
	 */
	class CoursePagerAdapter extends BasePagerAdapter {
		public CoursePagerAdapter(List<View> views) {
			super(views);
		}
		@Override
		public CharSequence getPageTitle(int position) {
			return TAB_TITLES[position];
		}
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int index) {
			// Restyles every tab on each page change: the tab at the selected index gets the
			// selected color at 18sp, the rest gray at 16sp. This relies on tabViews having the
			// same order as the pages.
			contentPager.setCurrentPageIndex(index);
			int count = tabViews.size();
			for (int i = 0; i < count; i++) {
				TextView tabView = tabViews.get(i);
				if (i == index) {
					tabView.setTextColor(getResColor(R.color.color_tab_selected));
					tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				} else {
					tabView.setTextColor(getResColor(R.color.color_d8d8d8));
					tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				}
			}
		}
	}

	/**
	 * Created on the main thread, so messages from the scroll listener and pay callbacks update
	 * views on the UI thread.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			//改变当前显示的头部的渐变色背景
			case 1004:
				// arg1 0 is the fade state: the header takes alpha arg2, the title bar stays
				// transparent and the light back icons show. arg1 1 switches to the opaque bar
				// with dark icons, the VIP title and the divider.
				if(msg.arg1==0)
				{
					int alpha=msg.arg2;
					headerBgLayout.setBackgroundResource(R.color.data_info_headerbg);
					// The header gets a fresh drawable from the resource, mutated so its alpha
					// change stays local to this view.
					headerBgLayout.getBackground().mutate().setAlpha(alpha);
					titleBar.getBackground().setAlpha(0);
					backIconLight.setImageResource(R.drawable.btn_top_back_bg_trans);
					backIcon.setImageResource(R.drawable.btn_top_back_trans);
					vipTitleText.setVisibility(View.GONE);
					titleDivider.setVisibility(View.GONE);
					//有策略内容时才显示策略按钮
					if (courseDetail != null && !StockCommonUtils.isEmpty(courseDetail.getHxstrategy()))
					{
						hxStrategyButton.setVisibility(View.VISIBLE);
					}else
					{
						hxStrategyButton.setVisibility(View.GONE);
					}

				}else
				{
					backIconLight.setImageResource(R.drawable.btn_top_back_bg);
					backIcon.setImageResource(R.drawable.btn_top_back);
					vipTitleText.setVisibility(View.VISIBLE);
					titleDivider.setVisibility(View.VISIBLE);
					hxStrategyButton.setVisibility(View.GONE);

					headerBgLayout.setBackgroundResource(R.color.data_info_headerbg_bg_trans);
					// Fully opaque once the scroll is past the fade range.
					headerBgLayout.getBackground().setAlpha(255);
					titleBar.getBackground().setAlpha(255);
				}
				break;
			case 10001:// 支付结果通知
				// The bundle carries the pay number and type, and msg.obj carries the result map
				// that PayResult reads.
				Bundle bundle = msg.getData();
				String payNo = bundle.getString("payNo");
				String payType = bundle.getString("payType");
				@SuppressWarnings("unchecked")
				PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				String resultInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				String memo = payResult.getMemo();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// On success the course is marked paid and the bill is queried; on failure the
					// memo is shown, or a default message if the memo is empty.
					paidSuccess = true;
					ToastTool.showToast("支付成功");
					CourseManager.queryBillNo(CourseDetailActivity.this, payType, payNo);
				} else {
					if (!StockCommonUtils.isEmpty(memo)) {
						ToastTool.showToast(memo);
					} else {
						ToastTool.showToast("支付失败");
					}
				}
				break;
			}
		}
	};

	class PayResultReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Queries the bill using the fields stored from the last request 381 reply; before any
			// such reply both are null.
			CourseManager.queryBillNo(CourseDetailActivity.this, payType, billNo);
		}
	}


	/**
	 * Requests the course named by the launching request with action "getcourse"; the reply is
	 * handled by the 367 branch of updateViewData.
	 */
	@Override
	protected void refreshData() {
		List<KeyValueData> list = new ArrayList<KeyValueData>();
		list.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
		list.add(new KeyValueData("action", "getcourse"));
		list.add(new KeyValueData("courseid", initRequest.getId()));
		ActivityRequestContext activityRequestContext = new ActivityRequestContext();
		activityRequestContext.setRequestID(367);
		activityRequestContext.setKeyValueDatas(list);
		addRequestToRequestCache(activityRequestContext);
	}

	/**
	 * Base-class hook that supplies the content layout; initView's findViewById calls depend on
	 * it.
	 */
	@Override
	protected void setLayout() {
		setContentView(R.layout.fragment1_course_courseware_home);
	}
}
