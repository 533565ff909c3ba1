/*
 * Shows an account-opening status screen inside a trade tab. Each time the page becomes visible it
 * replays any cached 704 response, then queues requests 715 and 704 through
 * addRequestToRequestCache, and also 716 when the page is visible and the user is logged in. Every
 * response comes back through updateViewData, which drops it while the page is hidden or when its
 * tag differs from this instance's tag. A 704 response becomes accountData, whose audit status
 * picks one state layout through the show methods, and each of them hides the other layouts before
 * revealing its own. A 715 response fills or hides the banner, and a 716 response may pop the
 * red-envelope dialog.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.fragment.TradeTabFragment;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.data.entity.GivePositionData;
import com.priroren.stock.data.entity.HKUSNoAccountData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.RedEnvelopeData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.greendao.entity.TradeTabOpenActivityCache;
import com.priroren.stock.ui.adapter.NoAccountBannerAdapter;
import com.priroren.stock.db.helper.ActivityHelper;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.ui.component.GuideView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.OpenAccountSlideView;
import com.priroren.stock.ui.component.RedEnvelopeDialog;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.R;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 开户类型Fragment
 */
public class HKNOAccountGivePositionFragment extends BaseLazyLoadFragment {
	private static final String TAG = HKNOAccountGivePositionFragment.class.getSimpleName();
	@BindView(R.id.allLlayout)
	LinearLayout allLlayout;//主体部分
	@BindView(R.id.vStatus)
	View vStatus;

	/**
	 * Filled from the 715 response; the two arrow images page it backwards and forwards.
	 */
	@BindView(R.id.bannerView)OpenAccountSlideView bannerView;


	@BindView(R.id.clBanner)
	ConstraintLayout clBanner;

	/**
	 * Receives the same item list as the info RecyclerView in showOpenAccountView.
	 */
	@BindView(R.id.gvInfoGuide)
	GuideView gvInfoGuide;

	@BindView(R.id.ivGuideLeft)ImageView ivGuideLeft;
	@BindView(R.id.ivGuideRight)ImageView ivGuideRight;


	@BindView(R.id.open_account_first)
	LinearLayout open_account_first;//开户前
	@BindView(R.id.tv_question)
	TextView questionTxt;//常见问题文案
	@BindView(R.id.info_recyclerView)
	RecyclerView infoRecyclerView;
	@BindView(R.id.tv_first)
	TextView firstBtn;


	/**
	 * These state views are not bound by annotation. They stay null until the matching show method
	 * looks them up in rootView, which is why hideAllLayouts null-checks each one.
	 */
	LinearLayout auditingLayout;//审核中
	TextView auditingContentTxt;

	LinearLayout refuseLayout;//开户失败
	TextView refuseMsgTxt;
	TextView refuseBtn;
	ConstraintLayout errorLayout;//网络接口异常
	TextView errorMsgTxt;
	private LinearLayout closedLayout;//开户关闭
	private TextView closedTitleTxt;
	private TextView closedContentTxt;

	ConstraintLayout interruptLayout;//开户暂停
	TextView interruptTitleTxt;
	TextView interruptMsgTxt;
	TextView interruptBtn;
	LinearLayout finishLayout;//完成
	@BindView(R.id.tv_fundAccountID)
	TextView fundAccountID;
	TextView finishSubTxt;
	TextView finishBtn;
	//常见问题
	@BindView(R.id.tv_failure_question)
	TextView failureQuestionTxt;

	//常见问题
	@BindView(R.id.tv_auditing_question)
	TextView auditingQuestionTxt;

	/**
	 * Sized to the status bar in initView.
	 */
	@BindView(R.id.topView)
	View topView;

	//客服电话
	@BindView(R.id.tv_success_help)
	TextView successHelpTxt;
	@BindView(R.id.tv_success_top_info)
	TextView successTopInfo;


	@BindView(2131301465)
	NestedScrollView mScrollView;

	private TextView finishHelpTxt;
	/**
	 * Set once updateViewData accepts any response while the page is visible. loadCachedData reads
	 * it when there is neither a cache nor a network connection.
	 */
	private boolean dataLoaded;

	@BindView(R.id.iv_logo)
	ImageView logoImg;

	/**
	 * Receives connectivity changes from netChanged.
	 */
	@BindView(R.id.novTips)
	NetworkOutageView novTips;

	private RedEnvelopeDialog redEnvelopeDialog;

	/**
	 * Latest parsed 704 response. While it is non-null, loadCachedData skips the database read,
	 * and onContinueOpenClick reads its audit status.
	 */
	HKUSNoAccountData accountData;
	GivePositionData givePositionData;//送仓信息

	/**
	 * Taken from a 704 response only for audit statuses -1, 0 and 3, and passed to the
	 * red-envelope dialog; other statuses leave the previous value in place.
	 */
	private String jumpUrl;

	/**
	 * 页面是否可见
	 */
	private boolean isVisibleToUser;
	/**
	 * Created on the first showOpenAccountView. Until then, setAdapterChecked only records the
	 * flag.
	 */
	private NoAccountBannerAdapter openAccountAdapter;
	/**
	 * True when the last 715 response carried banner items. It is handed to the adapter's
	 * setCompact both on creation and whenever a new banner response arrives.
	 */
	boolean isAdapterChecked;

	/**
	 * Attached to every request this fragment queues. updateViewData discards responses whose tag
	 * differs, but the 717/718 reload runs before that check.
	 */
	public final String tag = getClass().getSimpleName();

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_hk_noaccount_giveposition;
	}

	@Override
	protected void initView(final View view) {
		//调整status高度
		ConstraintLayout.LayoutParams para = (ConstraintLayout.LayoutParams) vStatus.getLayoutParams();
		// Makes the spacer view as tall as the device status bar so the content starts below it.
		para.height = StatusBarUtil.getStatusBarHeight(baseActivity);
		vStatus.setLayoutParams(para);
		ActivityHelper.attachActivity(baseActivity);
		StatusBarUtil.applyTopView(topView, baseActivity);
		StatusBarUtil.applyStatusBarReplace(view.findViewById(R.id.v_statusbar_replace), getContext());

		allLlayout.setBackgroundResource(R.color.transparent);

		bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * Reloads only when the connection returns while the page is visible. A hidden page reloads on
	 * its next resume instead.
	 */
	@Override
	public void netChanged(boolean connected) {
		super.netChanged(connected);
		if (novTips != null) {
			novTips.onNetworkChanged(connected);
		}
		if (connected && isVisibleToUser) {
			requestData();
		}
	}

	@Override
	public void onNetWorkChange(boolean connected) {

	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the registration in onFirstVisible.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onFirstVisible() {
		super.onFirstVisible();
		// Registration is sticky-aware. A login or logout event posted before the page was first
		// shown is delivered right after this call.
		EventBus.getDefault().register(this);//注册EventBus
	}

	@Override
	public void onFragmentPause() {
		super.onFragmentPause();
		// Cleared first so that responses arriving while the page is hidden are dropped and no
		// red-envelope request starts.
		isVisibleToUser = false;
		TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());//TalkingData
	}

	@Override
	public void onFragmentResume() {
		super.onFragmentResume();
		// Must be set before requestData and requestRedEnvelope run. Otherwise updateViewData
		// would discard the responses and requestRedEnvelope would return at once.
		isVisibleToUser = true;
		//每次Resume的时候更新数据
		requestData();
		TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());//TalkingData
		// Only a TradeTabFragment parent is told that tab index 1 is showing; any other parent is
		// ignored.
		notifyParentTab(1);
		requestRedEnvelope();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		//服务器异常等操作的tips
		setTipView(mScrollView);
	}


	/**
	 * The arrows only become visible after a 715 response with banner items.
	 */
	@OnClick({R.id.ivGuideLeft,R.id.ivGuideRight})
	public void onViewClick(View v) {
		switch (v.getId()) {
			case R.id.ivGuideLeft:
				bannerView.showPrevious();
				break;
			case R.id.ivGuideRight:
				bannerView.showNext();
				break;
		}
	}


	/**
	 * Sticky delivery means a login posted before registration still triggers a load.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onUserLogIn(LoginEvent loginEvent) {
		requestData();//登录后需要請求數據，不然一直顯示loading
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onUserLogOut(LogoutEvent logoutEvent) {
		clearState();
	}

	private void clearState() {

	}

	/**
	 * The order matters. Cached 704 data is drawn first, then the banner request and the status
	 * request are queued. Their responses arrive later through updateViewData.
	 */
	@Override
	public void requestData()
	{
		super.requestData();
		loadCachedData();//从缓存中读取已有的数据显示出来，保持APP体验
		requestGiveStatus();
		//开户接口
		ActivityRequestContext activityRequestContext = new ActivityRequestContext();
		// This ID is the one updateViewData parses as HKUSNoAccountData and caches under the same
		// number.
		activityRequestContext.setRequestID(704);//请求什么类型接口
		List<KeyValueData> keyValueDatas = new ArrayList<>();
		keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
		keyValueDatas.add(new KeyValueData("width", AppEnvironment.screenWidth));
		keyValueDatas.add(new KeyValueData("height", AppEnvironment.screenHeight));
		activityRequestContext.setTag(tag);
		activityRequestContext.setKeyValueDatas(keyValueDatas);
		addRequestToRequestCache(activityRequestContext);
	}

	/**
	 * Reads the last stored 704 response through ActivityHelper, keyed by request ID and class
	 * name. It then feeds that response to updateViewData with this fragment's own tag, so it is
	 * handled like a fresh response; while the page is hidden, that call returns at once.
	 */
	private void loadCachedData() {

		if (null != accountData){
			return;//数据不为空，证明已显示，无需读库
		}

		// Any failure while reading or replaying the cache is logged and swallowed, so requestData
		// still goes on to queue both network requests.
		try {
			TradeTabOpenActivityCache cache = ActivityHelper.getInstance().getCache(704, getClass().getName());//交易页面的缓存
			if (cache != null) {
				updateViewData(704, cache.getData(), tag);
			} else {
				//如果缓存没有，并且没有网络连接
				if (null != allLlayout && !NetworkUtils.isNetworkAvailable()) {
					// Only reached when nothing is cached and the network is unavailable.
					allLlayout.setVisibility(dataLoaded ? View.GONE : View.VISIBLE);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//添加送仓请求
	private void requestGiveStatus() {
		ActivityRequestContext activityRequestContext = new ActivityRequestContext();
		activityRequestContext.setRequestID(715);
		List<KeyValueData> keyValueDatas = new ArrayList<>();
		keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
		// givestatus is sent as "0" while the application holds no open-account status value, and
		// as "1" once it holds one.
		if (StringUtil.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)){
			keyValueDatas.add(new KeyValueData("givestatus", "0"));
		}else{
			keyValueDatas.add(new KeyValueData("givestatus", "1"));

		}
		activityRequestContext.setKeyValueDatas(keyValueDatas);
		activityRequestContext.setTag(tag);
		addRequestToRequestCache(activityRequestContext);
	}

    /*
      客户注册送红包功能接口请求
     */
	private void requestRedEnvelope() {

		// Returns early while the page is hidden or the user is logged out, so onFragmentResume
		// and the 704 handler can both call it freely.
		if (!isVisibleToUser) return;
		if (!UserSession.isLoggedIn()) return;
		ActivityRequestContext activityRequestContext = new ActivityRequestContext();
		activityRequestContext.setRequestID(716);
		List<KeyValueData> keyValueDatas = new ArrayList<>();
		keyValueDatas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
		keyValueDatas.add(new KeyValueData("givestatus","-1"));
		activityRequestContext.setKeyValueDatas(keyValueDatas);
		activityRequestContext.setTag(tag);
		addRequestToRequestCache(activityRequestContext);

	}

	@Override
	public void updateViewData(int requestID, String json_result, String requestTag) {

		// Responses that land while the page is hidden are discarded, not queued; the next resume
		// requests them again.
		if (!isVisibleToUser)return;

		dataLoaded = true;
		try {
			//绑定或者解绑 进行账户信息账户信息刷新
			if (requestID == 717 || requestID == 718) {
				requestData();// 再次请求请求开户接口
			}

			if (!tag.equals(requestTag)) {//不是本页面的不处理
				return;
			}

			if (requestID == 716) {
				RedEnvelopeData redEnvelopeData = CommonDataParser.fromJson2(json_result, RedEnvelopeData.class);
				if (null != redEnvelopeData) {
					// The dialog only appears when the response holds at least one item.
					if (redEnvelopeData.getData() != null && redEnvelopeData.getData().size() > 0) {
						if (isVisibleToUser) {
							showRedEnvelope(redEnvelopeData);
						}

					}
				}
				return;
			}
			if (requestID == 704) {

				if (getTipsHelper() != null) {
					getTipsHelper().hideLoading();
				}

				// The result is assigned even when parsing yields null, which routes to the
				// re-request branch below.
				accountData = CommonDataParser.fromJson2(json_result, HKUSNoAccountData.class);

				if (null != accountData) {
					// A result of "-1" shows the server message in the error layout. It skips the
					// logo, the state switch, the red-envelope check and the cache save, so an
					// error response never overwrites the cached data.
					if ("-1".equals(accountData.getResult())) {
						showErrorView(accountData);
						return;
					}
					loadLogo(accountData);
					// Statuses that no case lists leave the layout that is currently shown
					// unchanged.
					switch (accountData.getAuditStatus()) {
						case -1:
						case 0://开始
							showOpenAccountView(accountData);
							break;
						case 1: //审核中
						case 2:
						case 4:
							showAuditingView(accountData);
							break;
						case 3://审核失败
						case 6:
							showRefuseView(accountData);
							break;
						case 5:
							showFinishView(accountData);
							break;
						case 9:
							// Status 9 is split by the button title. A case-insensitive match with
							// the closed label shows the closed layout; any other title shows the
							// paused layout.
							if ("开户关闭".equalsIgnoreCase(accountData.getButtonTitle())) {
								showClosedView(accountData);
							} else {
								showInterruptView(accountData);
							}
							break;
					}
					// Relayout is forced because the visible child inside the scroll view has just
					// changed.
					mScrollView.requestLayout();
					mScrollView.invalidate();
				} else {
					//accountData为空则再次请求
					requestData();
					// A response that fails to parse triggers another full request and is not
					// cached.
					return;
				}
				// Only the pre-opening statuses (-1, 0) and the rejected status (3) fetch a red
				// envelope, using this response's jump URL.
				if (-1 == accountData.getAuditStatus() || 0 == accountData.getAuditStatus() || 3 == accountData.getAuditStatus()) {
					jumpUrl = accountData.getJumpurl();
					requestRedEnvelope();
				}
				//更新缓存内容
				ActivityHelper.getInstance().saveCache(704, getClass().getName(), json_result);
				return;
			} else if (requestID == 715){//送仓接口

				givePositionData = CommonDataParser.fromJson2(json_result, GivePositionData.class);

				// A null response or an empty list hides the whole banner block and turns the
				// adapter flag off.
				if (null != givePositionData && !StringUtil.isListEmpty(givePositionData.getData())){//轮播图
					bannerView.setBannerData(givePositionData.getData());
					clBanner.setVisibility(View.VISIBLE);
					showGuideArrows();
					setAdapterChecked(true);
				}else{
					clBanner.setVisibility(View.GONE);
					setAdapterChecked(false);
				}

             }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Stores the flag for any adapter created later. If the list adapter already exists, it
	 * applies the flag and redraws the list.
	 */
	private void setAdapterChecked(boolean isAdapterChecked) {
		HKNOAccountGivePositionFragment.this.isAdapterChecked = isAdapterChecked;
		if (null != openAccountAdapter){
			openAccountAdapter.setCompact(isAdapterChecked);
			openAccountAdapter.notifyDataSetChanged();
		}
	}

	private void showGuideArrows(){

		ivGuideLeft.setVisibility(View.VISIBLE);
		ivGuideRight.setVisibility(View.VISIBLE);
	}

	private void loadLogo(HKUSNoAccountData accountData) {
		// Without a logo URL, the previously loaded image stays.
		if (!StringUtil.isEmpty(accountData.getHylogo())) {
			Glide.with(baseActivity)
					.load(accountData.getHylogo())
					.into(logoImg);
		}
	}

	private void showRedEnvelope(RedEnvelopeData redEnvelopeData) {
		// A new dialog is built for a 716 response only when no previous one is still showing.
		if (redEnvelopeDialog != null && redEnvelopeDialog.isShowing()) {
			return;
		}
		// jumpUrl here comes from the latest 704 response with status -1, 0 or 3, or is null if
		// none has arrived.
		redEnvelopeDialog = new RedEnvelopeDialog(baseActivity, redEnvelopeData, jumpUrl);
		if (!redEnvelopeDialog.isShowing() && isVisibleToUser) {
			redEnvelopeDialog.show();
		}
	}

	/**
	 * A failed request only stops the loading tip; the shown layout and the cached data stay as
	 * they are.
	 */
	@Override
	public void responseErrorCallBack(int requestID, Exception ex) {
		if (getTipsHelper() != null) {
			getTipsHelper().hideLoading();
		}
	}

	/**
	 * 通知上级TabFragment标签页被切换
	 *
	 * @param index 切换上级Tab对应的index
	 */
	private void notifyParentTab(int index) {
		try {
			if ((getParentFragment()) instanceof TradeTabFragment) {
				((TradeTabFragment) (getParentFragment())).notifyTabChanged(index);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 隐藏全部布局
	 */
	private void hideAllLayouts() {

		// Layouts created lazily may still be null, so each one is checked before hiding.
		if (null != interruptLayout) {
			interruptLayout.setVisibility(View.GONE);
		}

		if (null != open_account_first) {
			open_account_first.setVisibility(View.GONE);
		}

		if (null != auditingLayout) {
			auditingLayout.setVisibility(View.GONE);
		}

		if (null != refuseLayout) {
			refuseLayout.setVisibility(View.GONE);
		}

		if (null != finishLayout) {
			finishLayout.setVisibility(View.GONE);
		}

		if (null != errorLayout) {
			errorLayout.setVisibility(View.GONE);
		}

		if (closedLayout != null) {
			closedLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * 开户完成
	 *
	 * @param accountData
	 */
	public void showFinishView(HKUSNoAccountData accountData) {
		try {
			if ("2".equals(accountData.getUserstatus()) && ("1".equals(accountData.getUserstatus()))) {
				EventBus.getDefault().post(new LoginEvent());
			} else {
				// The finish views are looked up once, and the stored value is cleared only on
				// that first lookup.
				if (null == finishLayout) {
					finishLayout = rootView.findViewById(R.id.finish_layout);
					finishSubTxt = rootView.findViewById(R.id.tv_finish_sub);
					finishBtn = rootView.findViewById(R.id.tv_finish);
					finishHelpTxt = rootView.findViewById(R.id.tv_finish_help);
					MarketKeyUtil.clearStoredValue(baseActivity, "finishaccount");
				}

				fundAccountID.setText(accountData.getFundaccountid());

				// Userstatus "0" hides the sub text, and "1" shows it with the response content.
				// Any other value leaves the sub text as it was last set.
				if ("0".equals(accountData.getUserstatus())) {
					finishBtn.setText("设置交易密码");
					finishSubTxt.setVisibility(View.GONE);
				} else if ("1".equals(accountData.getUserstatus())) {
					finishBtn.setText("立即入金");
					finishSubTxt.setVisibility(View.VISIBLE);
					finishSubTxt.setText(accountData.getContent());
				}

				// With a recommendation URL, the help link is shown and the hotline text's start
				// constraint is unset (-1). Without one, the hotline text is pinned to the
				// parent's start.
				ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) successHelpTxt.getLayoutParams();
				if (!TextUtils.isEmpty(accountData.getRecUrl())) {
					finishHelpTxt.setVisibility(View.VISIBLE);
					if (null != layoutParams) {
						layoutParams.startToStart = -1;
						successHelpTxt.setLayoutParams(layoutParams);
					}
				} else {
					finishHelpTxt.setVisibility(View.GONE);
					if (null != layoutParams) {
						layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
						successHelpTxt.setLayoutParams(layoutParams);
					}
				}
				finishHelpTxt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ScreenRouter.openWebUrl(accountData.getRecUrl());
					}
				});
				AppLogger.error("交易密码状态："+accountData.getUserstatus());
				finishBtn.setText(accountData.getButtonTitle());
				finishBtn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Userstatus "0" opens the trade-password screen with index 1 and the
						// boolean flag set. Userstatus "1" opens the deposit URL only when a jump
						// URL exists.
						if ("0".equals(accountData.getUserstatus())) {
							ActivityRequestContext requestContext = new ActivityRequestContext(-1);
							requestContext.setIndex(1);
							requestContext.setBoo(true);
							baseActivity.moveNextActivity(TradePwdSetResetActivity.class, requestContext);
							MarketKeyUtil.clearStoredValue(baseActivity, "openaccount.setpassword");
						} else if ("1".equals(accountData.getUserstatus()) && !StringUtil.isEmpty(accountData.getJumpurl())) {
							//立即入金
							ScreenRouter.openWebUrl(accountData.getJumpurl());
							MarketKeyUtil.storeValue(baseActivity, "deposite", "openaccount");
						}
					}
				});
				// Each call rebinds these listeners, so every click reads the response passed in
				// most recently.
				successHelpTxt.setOnClickListener(this::dialPhone);
				hideAllLayouts();
				finishLayout.setVisibility(View.VISIBLE);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 拨打服务电话
	 */
	private void dialPhone(View v) {
		try {
			// ACTION_DIAL only fills in the dialer without placing a call. If no dialer exists,
			// the thrown exception is caught below.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtil.getServiceHotline()));
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 开户首次没有申请，正常申请
	 *
	 * @param accountData
	 */
	public void showOpenAccountView(HKUSNoAccountData accountData) {
		// A null response leaves the current layout untouched.
		if (null == accountData) {
			return;
		}
		MarketKeyUtil.clearStoredValue(baseActivity, "openaccount");

		//初始化recyclerview
		if (null==openAccountAdapter){
			// The list and its adapter are created once and then reused for later responses.
			infoRecyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
			openAccountAdapter = new NoAccountBannerAdapter();
			infoRecyclerView.setAdapter(openAccountAdapter);
		}
		// An empty item list keeps whatever the adapter and the guide already show.
		if (!StringUtil.isListEmpty(accountData.getItemlist())){
			openAccountAdapter.setCompact(isAdapterChecked);
			openAccountAdapter.setNewData(accountData.getItemlist());
			gvInfoGuide.setData(accountData.getItemlist());
		}

		//按钮
		firstBtn.setText(accountData.getButtonTitle());
		// The lambdas capture this response, so a later call replaces them with the newer data.
		firstBtn.setOnClickListener(view -> onContinueOpenClick(accountData, view));

		//常见问题
		questionTxt.setOnClickListener(v -> {
			if (!StringUtil.isEmpty(accountData.getHelpurl())) {
				ScreenRouter.openWebUrl(accountData.getHelpurl());
			}
		});
		hideAllLayouts();
		open_account_first.setVisibility(View.VISIBLE);
	}


	/**
	 * 审核拒绝需要重新上传
	 *
	 * @param accountData
	 */
	public void showRefuseView(HKUSNoAccountData accountData) {
		if (null == refuseLayout) {
			refuseLayout = rootView.findViewById(R.id.refuse_layout);
			rootView.setFocusable(false);
			refuseMsgTxt = rootView.findViewById(R.id.refuse_msg_txt);
			// Lets a long rejection message scroll inside its own text view.
			refuseMsgTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
			refuseBtn = rootView.findViewById(R.id.tv_refuse);
			MarketKeyUtil.clearStoredValue(baseActivity, "refuseaccount");
		}


		// An empty audit message keeps the previous text.
		if (!TextUtils.isEmpty(accountData.getAuditMessage())) {
			refuseMsgTxt.setText(accountData.getAuditMessage());
		}
		//重试
		refuseBtn.setOnClickListener(view -> onFailedOpenClick(accountData, view));

		// The button is retitled on every call, while the message keeps its last non-empty value.
		refuseBtn.setText(accountData.getButtonTitle());

		//常见问题
		failureQuestionTxt.setOnClickListener(v -> {
			if (!StringUtil.isEmpty(accountData.getHelpurl())) {
				ScreenRouter.openWebUrl(accountData.getHelpurl());
			}
		});
		hideAllLayouts();
		refuseLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 审核中
	 *
	 * @param accountData
	 */
	public void showAuditingView(HKUSNoAccountData accountData) {
		// The auditing content is refreshed on every call that carries non-empty content.
		if (null == auditingLayout) {
			auditingLayout = rootView.findViewById(R.id.auditing_layout);
			auditingContentTxt = rootView.findViewById(R.id.auditing_content_txt);
			auditingContentTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
			MarketKeyUtil.clearStoredValue(baseActivity, "checkaccount");
		}
		// Empty content keeps the previous text.
		if (!StringUtil.isEmpty(accountData.getContent())) {
			auditingContentTxt.setText(accountData.getContent());
		}
		//常见问题
		auditingQuestionTxt.setOnClickListener(v -> {
			if (!StringUtil.isEmpty(accountData.getHelpurl())) {
				ScreenRouter.openWebUrl(accountData.getHelpurl());
			}
		});
		hideAllLayouts();
		auditingLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 开户关闭
	 */
	public void showClosedView(HKUSNoAccountData accountData) {
		if (this.closedLayout == null) {
			this.closedLayout = this.rootView.findViewById(R.id.ll_account_closed);
			this.closedTitleTxt = this.rootView.findViewById(R.id.tv_account_closed_title);
			this.closedContentTxt = this.rootView.findViewById(R.id.tv_account_closed_content);
		}

		// The title reuses the button title, the same text that sent status 9 here.
		this.closedTitleTxt.setText(StockUtils.nonNullString(accountData.getButtonTitle()));
		this.closedContentTxt.setText(StockUtils.nonNullString(accountData.getContent()));

		this.hideAllLayouts();
		this.closedLayout.setVisibility(View.VISIBLE);
	}


	/**
	 * 注册用户开户暂停
	 *
	 * @param accountData
	 */
	public void showInterruptView(HKUSNoAccountData accountData) {

		try {
			if (null == interruptLayout) {
				interruptLayout = rootView.findViewById(R.id.interrupt_layout);
				interruptTitleTxt = rootView.findViewById(R.id.interrupt_title_txt);
				interruptMsgTxt = rootView.findViewById(R.id.interrupt_msg_txt);
				interruptBtn = rootView.findViewById(R.id.tv_interrupt);
				MarketKeyUtil.clearStoredValue(baseActivity, "interruptaccount");
			}

			if (!StringUtil.isEmpty(accountData.getMessage())) {
				String message = accountData.getMessage();
				// Splits at the full-width comma. The first part becomes the title and the second
				// the body; for example, "A，B，C" shows title A and body B and drops C. A comma at
				// index 0 fails the > 0 test, so the whole message becomes the title, and the body
				// keeps its old text.
				if (message.indexOf("，") > 0) {
					String[] ss = message.split("，");
					String titleStr = ss[0];
					String msgStr = ss.length > 1 ? ss[1] : "";
					interruptTitleTxt.setText(titleStr);
					interruptMsgTxt.setText(msgStr);
				} else {
					interruptTitleTxt.setText(accountData.getMessage());
				}
			}

			interruptBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The jump URL is read at click time; nothing opens when it is empty.
					if (!StringUtil.isEmpty(accountData.getJumpurl())) {
						ScreenRouter.openWebUrl(accountData.getJumpurl());
					}
				}
			});
			interruptBtn.setText(accountData.getButtonTitle());
			hideAllLayouts();
			interruptLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 *  接口请求异常或连网异常
	 */
	public void showErrorView(HKUSNoAccountData accountData) {
		// Reached when a 704 response carries result "-1"; the layout is looked up on first use.
		if (null == errorLayout) {
			errorLayout = rootView.findViewById(R.id.error_layout);
			errorMsgTxt = rootView.findViewById(R.id.get_data_error_msg_txt);
		}
		errorMsgTxt.setText(accountData.getMessage());
		hideAllLayouts();
		errorLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 开户前点击
	 *
	 * @param accountData
	 * @param view
	 */
	private void onContinueOpenClick(HKUSNoAccountData accountData, View view) {
		// Opens the jump URL only when it is non-empty and lacksAccountPermission returns true.
		// The stored value that gets cleared depends on the audit status of the fragment's latest
		// response, not on the captured parameter.
		if (!StringUtil.isEmpty(accountData.getJumpurl()) && lacksAccountPermission()) {
				//在此继续开户
				ScreenRouter.openWebUrl(accountData.getJumpurl());
				if (this.accountData.getAuditStatus() == 0){
					MarketKeyUtil.clearStoredValue(baseActivity, "openaccount.continueopenaccount");
				}else if (-1==this.accountData.getAuditStatus()){
					MarketKeyUtil.clearStoredValue(baseActivity, "openaccount.openaccount");
				}

		}
	}

	/**
	 * 开户失败点击
	 *
	 * @param accountData
	 * @param view
	 */
	private void onFailedOpenClick(HKUSNoAccountData accountData, View view) {
		//开户失败重新申请
		if (!StringUtil.isEmpty(accountData.getJumpurl())) {
			// Nothing happens when the response has no jump URL.
			ScreenRouter.openWebUrl(accountData.getJumpurl());
			MarketKeyUtil.clearStoredValue(baseActivity, "openaccount.failopen");
		}
	}


	/**
	 * 登录检查，结果为true时可继续开户
	 */
	private boolean lacksAccountPermission() {
		// Returns the inverse of tryLoginRedirect, called with the activity and 1;
		// onContinueOpenClick proceeds only on true.
		return !UserSession.tryLoginRedirect(getActivity(), 1);
	}

}
