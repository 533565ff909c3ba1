/*
 * Builds the about screen. onCreate binds the menu rows and sends every row click through one
 * shared listener. It hides the rating and update rows when a source parameter is present, shows
 * the beta-test row only when the beta service enables it, and ends by calling refreshData.
 * refreshData queues request 450 and sets the update status from AppUpdateChecker. The 450 reply
 * arrives in updateViewData, which stores the user-experience and disclaimer addresses that later
 * row clicks read. While the update prompt layer is showing, row and logo taps are ignored, so
 * only its cancel and confirm buttons act.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.AppConstants;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.LoginNewResponse;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.mvs.service.BetaTestService;
import com.priroren.stock.service.basic.UpdateService;
import com.priroren.stock.tool.AppUpdateChecker;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们
 */
public class AboutActivity extends SystemBasicShareActivity {
	private View rateView;// 评分
	private View riskDisclaimerView;// 风险与免责声明
	private View websiteView;// 网站
	private View experiencePlanView;// 体验计划
	private View privacyView;// 隐私协议
	private View updateView;// 更新
	private View disclaimerView;// 行情免责声明
	private ImageView logoImage;
	private TextView appNameView, channelView, packageTypeView;
	private TextView buildTimeView;
	private TextView versionText;
	/**
	 * When this equals "1", message 1 of updateHandler hides the cancel button layout of the
	 * update prompt.
	 */
	private String hideFlag = null;
	/**
	 * Handed to UpdateService through its static field when the user confirms the update.
	 */
	private String downloadUrl = null;
	private String channelName, packageType;
	private TextView updateStatusText;
	private ImageView newVersionIcon;
	private String buildTime;
	private String appName;
	/**
	 * Counts logo taps for the hidden package-info toast; onResume resets it to zero.
	 */
	private int clickCount;
	private RelativeLayout updatePromptLayout;// 弹层布局
	private RelativeLayout hintLayout, confirmUpdateLayout;// 取消按钮布局，确认更新按钮布局

	/**
	 * Both addresses stay null until updateViewData parses a request 450 reply, and an empty or
	 * unparsable reply leaves the earlier values in place.
	 */
	private String disclaimerUrl;
	private String experiencePlanUrl;

	private AppUpdateChecker updateDialog;
	/** 是否最新版本 **/
	private boolean isLatest;
	private String stockDisclaimerUrl = "https://h5.broker.example/pages/sn-market-agreement/index.html";


	/**
	 * Message codes: 0 marks a new version, 1 fills the package-info texts, and -1 and -2 both
	 * mark the app as latest and strip the status text's drawables. Any other code changes
	 * nothing.
	 */
	private final Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				isLatest = false;
				updateStatusText.setText("发现新版本");
				updateStatusText.setVisibility(View.VISIBLE);
				break;
			case 1:

				if (hideFlag != null && "1".equals(hideFlag)) {
					hintLayout.setVisibility(View.GONE);
				}

				appNameView.setText(appName);
				channelView.setText(channelName);
				packageTypeView.setText(packageType);
				buildTimeView.setText(buildTime);
				break;
			case -1:
				isLatest = true;
				updateStatusText.setText("已是最新版本");
				updateStatusText.setCompoundDrawables(null, null, null, null);
				updateStatusText.setVisibility(View.VISIBLE);
				break;
			case -2:
				isLatest = true;
				updateStatusText.setText("已是最新版本");
				updateStatusText.setCompoundDrawables(null, null, null, null);
				updateStatusText.setVisibility(View.VISIBLE);
				break;

			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Looked up when the activity object is constructed; it decides whether the beta row is
	 * visible and shows the beta dialog.
	 */
	private BetaTestService betaTestService =  ServiceLocator.getService(BetaTestService.class);
	private RelativeLayout betaTestLayout;

	@Override
	public void getInitBundle() {
		final Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		final Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}
		initRequest = (ActivityRequestContext) bundle.getSerializable("initRequest");

	}

	@SuppressLint("SetTextI18n")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleNameView.setText("关于我们");

		versionText = findViewById(R.id.version_text);
		// A non-null AppConstants.defaultValue takes precedence over AppEnvironment.versionName;
		// either one is appended after the string resource and a "V".
		versionText.setText(getResources().getString(R.string.txt_about_we) + "V"
				+ (AppConstants.defaultValue == null ? AppEnvironment.versionName : AppConstants.defaultValue));

		// 点击应用评分
		rateView = findViewById(R.id.rateLayout);

		// 风险免责声明
		riskDisclaimerView = findViewById(R.id.riskDisclaimerLayout);

		// 网站地址
		websiteView = findViewById(R.id.websiteLayout);

		// 用户体验计划
		experiencePlanView = findViewById(R.id.experiencePlanLayout);

		// 隐私协议
		privacyView = findViewById(R.id.privacyLayout);

		// 应用更新
		updateView = findViewById(R.id.app_update);
		// 行情免责声明
		disclaimerView = findViewById(R.id.disclaimerLayout);

		updateStatusText = findViewById(R.id.updateStatusText);
		updatePromptLayout = findViewById(R.id.updatePromptRelativeLayout);
		// The prompt layer starts hidden; while it is shown, the shared listener and the logo
		// listener both ignore taps.
		updatePromptLayout.setVisibility(View.GONE);


		newVersionIcon = findViewById(R.id.new_version_icon);
		betaTestLayout = findViewById(R.id.riskbetaTestDescLayout);

		logoImage = findViewById(R.id.logo_img);

		appNameView = findViewById(R.id.appNameView);
		channelView = findViewById(R.id.channelView);
		packageTypeView = findViewById(R.id.packageTypeView);
		buildTimeView = findViewById(R.id.buildTimeView);

		hintLayout = findViewById(R.id.cancelLayout);
		confirmUpdateLayout = findViewById(R.id.confirmUpdateLayout);

		hintLayout.setOnClickListener(clickListener);
		confirmUpdateLayout.setOnClickListener(clickListener);
		updatePromptLayout.setOnClickListener(clickListener);

		rateView.setOnClickListener(clickListener);
		// 存在source参数时，不展示评分和更新入口
		if(AppEnvironment.hasSourceParam()){
			rateView.setVisibility(View.GONE);
			updateView.setVisibility(View.GONE);
		}
		riskDisclaimerView.setOnClickListener(clickListener);
		websiteView.setOnClickListener(clickListener);
		experiencePlanView.setOnClickListener(clickListener);
		privacyView.setOnClickListener(clickListener);
		disclaimerView.setOnClickListener(clickListener);
		updateView.setOnClickListener(clickListener);
		findViewById(R.id.aboutLogoImageView).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String mPackagetime = "2022/10/21 17:59:54";
				if (updatePromptLayout.isShown()) {
					return;
				}
				// The count survives between taps until onResume, so taps 7, 14, 21 each show the
				// toast and leaving and returning starts over at zero.
				clickCount++;
				// 每点击7次展示一次打包信息
				if (clickCount % 7 == 0){
					ToastTool.showToast("渠道名：" + AppEnvironment.channelCode
							+ "\n版本号：" +AppEnvironment.versionCode
							+ "\n分辨率：" + AppEnvironment.screenHeight + "*" +AppEnvironment.screenWidth
							+"\n打包时间：" + mPackagetime);
				}
			}
		});
		// 测试新版本
		boolean flag = betaTestService.isBetaEnabled();
		betaTestLayout.setVisibility(flag?View.VISIBLE:View.GONE);
		betaTestLayout.setOnClickListener(view -> {openBetaTest(view);});
		// Runs last so that updateStatusText and newVersionIcon are already bound when refreshData
		// writes to them.
		refreshData();

	}

	private void openBetaTest(View view) {
		betaTestService.showDialogInAboutActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		clickCount = 0;
	}

	@Override
	protected void refreshData() {
		// Sends request 450 and then sets the status text and the new-version icon from
		// AppUpdateChecker.hasNewVersion; the status text is only set when the icon view exists.
		requestVersionInfo();

		if (newVersionIcon != null) {
			updateStatusText.setText(AppUpdateChecker.hasNewVersion() ? "发现新版本" : "已是新版本");
			newVersionIcon.setVisibility(AppUpdateChecker.hasNewVersion() ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void netChanged(boolean netWorkStatus) {

	}

	@Override
	protected void setLayout() {
		this.setContentView(R.layout.view_mysettings_about);
	}

	/**
	 * Queues request 450 with a single "usertoken" pair holding the user token, or the device
	 * token when there is no user token; the reply is handled in updateViewData under the same ID.
	 */
	private void requestVersionInfo() {
		List<KeyValueData> datas = new ArrayList<>();
		datas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));

		ActivityRequestContext reuqestValue = new ActivityRequestContext();
		reuqestValue.setRequestID(450);
		reuqestValue.setKeyValueDatas(datas);
		addRequestToRequestCache(reuqestValue);

	}
	// 点击事件
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			int id = v.getId();
			/* 更新提示框，点击不更新 */
			if (id == R.id.cancelLayout) {
				updatePromptLayout.setVisibility(View.GONE);
				updateStatusText.setText("发现新版本");
			} /* 更新 */
			else if (id == R.id.confirmUpdateLayout) {
				// The update row is left unclickable after confirming. UpdateService reads its
				// static downloadUrl, so the URL is assigned before the service is started.
				updateView.setClickable(false);
				// 升级，启动升级服务
				UpdateService.downloadUrl = downloadUrl;
				Intent intent = new Intent();
				intent.setClass(AboutActivity.this, UpdateService.class);
				AboutActivity.this.startService(intent);

				updatePromptLayout.setVisibility(View.GONE);
				updateStatusText.setText("发现新版本");
			} else {
				// Every other view, including the prompt layer itself, lands here and is ignored
				// while the prompt is visible.
				if (updatePromptLayout.isShown()) {
					return;
				}
				/* 点击其他菜单 */
				/* 点击应用评分 */
				if (id == R.id.rateLayout) {
					try {
						Intent intentGreatVersion = new Intent(Intent.ACTION_VIEW);
						intentGreatVersion.setData(Uri.parse("market://details?id=com.priroren.stock"));
						startActivity(intentGreatVersion);
					} catch (ActivityNotFoundException e) {
						ToastTool.showToast("请去应用市场给个好评噢");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				/* 风险与免责声明 */
				else if (id == R.id.riskDisclaimerLayout) {
					moveNextActivity(AboutWebActivity.class, null);
				}
				/* 官网地址 */
				else if (id == R.id.websiteLayout) {
					if (initRequest == null || StringUtil.isEmpty(initRequest.getUrl())) {
						return;
					}
				}

				/* 体验计划 */
				else if (id == R.id.experiencePlanLayout) {
					ScreenRouter.openWebWithTitle(experiencePlanUrl, "用户体验计划");
				}
				//隐私协议
				else if (id == R.id.privacyLayout) {
					ScreenRouter.openWebWithTitle("https://www.portal.example/multipage/privacy-agreement/index.html", "隐私协议");
				} else if (id == R.id.app_update) {
					// Clears the stored "about_update" value before every check. The checker is
					// created once on the first tap and reused afterwards.
					MarketKeyUtil.clearStoredValue(AboutActivity.this, "about_update");
					if (null == updateDialog) {
						updateDialog = new AppUpdateChecker(AboutActivity.this, false);
					}
					updateDialog.startUpdate();
				} else if (id == R.id.disclaimerLayout) {
					ScreenRouter.openWebWithTitle(stockDisclaimerUrl, "行情使用免责声明");
				}
			}
		}
	};

	@Override
	protected void updateViewData(int requestID, String result) {
		// For 450, an empty result or a failed parse returns early; otherwise both addresses are
		// read from the reply's message info.
		switch (requestID) {
		/* 450 获取用户体验计划与免责声明地址 */
		case 450:
			if (StringUtil.isEmpty(result)) {
				return;
			}
			LoginNewResponse loginNewResponse = CommonDataParser.fromJson2(result, LoginNewResponse.class);
			if (loginNewResponse == null) {
				return;
			}
			experiencePlanUrl = loginNewResponse.getMessageInfo().getHyUxUrl();
			disclaimerUrl = loginNewResponse.getMessageInfo().getHydisclaimer();
			break;
		default:
			break;
		}
	}

}
