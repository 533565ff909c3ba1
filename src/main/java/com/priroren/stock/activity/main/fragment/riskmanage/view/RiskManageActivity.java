/*
 * Shows an account's risk state as a gauge, a percentage with a level name, a tip, an optional
 * margin-call amount and a risk icon. start passes a risk type and a currency through the Intent,
 * and onCreate reads them. Every onResume asks the presenter for spot data (type 0) or futures
 * data (any other type) in that currency. onRiskLoaded receives the RiskBean and turns its rate
 * into a percent. getRiskLevelName then maps that percent to one of four level names and stores
 * the pointer angle in gaugeAngle, so it must run before setPointerAngle reads that field. The
 * dialog built in onCreate explains the margin-call amount and opens from the risk icon.
 */
package com.priroren.stock.activity.main.fragment.riskmanage.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.main.fragment.risk.contract.RiskRequestCallback;
import com.priroren.stock.activity.main.fragment.risk.contract.RiskView;
import com.priroren.stock.activity.main.fragment.risk.presenter.RiskPresenter;
import com.priroren.stock.activity.main.fragment.riskmanage.bean.RiskBean;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.StickyScrollLayout;
import com.priroren.stock.ui.component.panel.PanelView;
import com.priroren.stock.util.StockUtils;

import java.math.BigDecimal;

public class RiskManageActivity extends SystemBasicSubActivity implements RiskView {

	@BindView(R.id.ssl_risk_layout)
	StickyScrollLayout sslRiskLayout;
	@BindView(R.id.tv_save_level_1)
	TextView tvSaveLevel1;
	@BindView(R.id.tv_save_level_2)
	TextView tvSaveLevel2;
	@BindView(R.id.tv_save_level_3)
	TextView tvSaveLevel3;
	@BindView(R.id.tv_save_level_4)
	TextView tvSaveLevel4;
	@BindView(R.id.tv_save_level_tips)
	TextView tvSaveLevelTips;
	@BindView(R.id.tv_user_state_value)
	TextView tvUserStateValue;
	@BindView(R.id.panel_risk_view)
	PanelView panelRiskView;
	@BindView(R.id.iv_risk_info)
	ImageView ivRiskDes;
	@BindView(R.id.group_margin_calls)
	Group groupMarginCalls;
	@BindView(R.id.tv_margin_calls_value)
	TextView tvMarginCalls;

	private RiskRequestCallback presenter = new RiskPresenter(this);
	private RiskBean riskBean = new RiskBean();
	/**
	 * Pointer angle in degrees. getRiskLevelName writes it as a side effect and onRiskLoaded reads
	 * it right afterwards.
	 */
	private int gaugeAngle;
	private CommonDialog riskDialog;

	private int riskType = 0;   // 0 现货风控    1  期货风控数据

	private String currency = ""; //币种

    private static final String[] riskLevelNames = {"安全账户", "关注账户", "风险账户", "待平仓账户"};
    /**
     * Lower bounds of levels 0 to 2 in percent, safest first; the last entry is only the floor
     * used to scale level 3.
     */
    private static final int[] stockLevelThresholds = {125, 100, 80, 50};     // 股票风险四个等级
    /**
     * Same layout for futures; with a floor of 0, level 3 spreads over the whole range below 100.
     */
    private static final int[] futureLevelThresholds = {175, 115, 100, 0};   // 期货风险四个等级

    /**
     * Picks the first level, from the safest down, whose lower bound the rate reaches, then
     * measures how far into that level's band the rate sits as a ratio from 0 to 1. Each level
     * owns a 45-degree slice of the gauge: level 3 spans 180 to 135 and level 0 spans 45 to 0. A
     * higher ratio moves the pointer further toward 0.
     */
    private String getRiskLevelName(double riskRate)
    {
        // Default for rates below the level 2 bound.
        int level = 3;
        double ratio = 0.0;
		if(riskType == 0){
			if(riskRate >= stockLevelThresholds[0]) {
				level = 0;
				// Level 0 has no upper bound, so a fixed 25-point band is used and capped at 1:
				// 137.5 gives 0.5, and 150 or more gives 1.
				ratio =(riskRate - stockLevelThresholds[0])/25;
				if(ratio > 1){
					ratio = 1;
				}
			}
			else if(riskRate < stockLevelThresholds[0] && riskRate >= stockLevelThresholds[1]) {
				level = 1;
				ratio = (riskRate - stockLevelThresholds[1])/(stockLevelThresholds[0] - stockLevelThresholds[1]);
			}
			else if(riskRate < stockLevelThresholds[1] && riskRate >= stockLevelThresholds[2]) {
				level = 2;
				ratio = (riskRate - stockLevelThresholds[2])/(stockLevelThresholds[1] - stockLevelThresholds[2]);
			}
			else {
				// Scaled over the band from the floor to the level 2 bound and clamped at 0 below
				// the floor: for stocks, 65 gives (65-50)/30 = 0.5 and 40 gives 0.
				ratio = (riskRate - stockLevelThresholds[3]) / (stockLevelThresholds[2] - stockLevelThresholds[3]);
				if(ratio < 0){
					ratio = 0;
				}
			}
		}else{
			if(riskRate >= futureLevelThresholds[0]) {
				level = 0;
				ratio =(riskRate - futureLevelThresholds[0])/25;
				if(ratio > 1){
					ratio = 1;
				}
			}
			else if(riskRate < futureLevelThresholds[0] && riskRate >= futureLevelThresholds[1]) {
				level = 1;
				ratio = (riskRate - futureLevelThresholds[1])/(futureLevelThresholds[0] - futureLevelThresholds[1]);
			}
			else if(riskRate < futureLevelThresholds[1] && riskRate >= futureLevelThresholds[2]) {
				level = 2;
				ratio = (riskRate - futureLevelThresholds[2])/(futureLevelThresholds[1] - futureLevelThresholds[2]);
			}
			else {
				ratio = (riskRate - futureLevelThresholds[3]) / (futureLevelThresholds[2] - futureLevelThresholds[3]);
				if(ratio < 0){
					ratio = 0;
				}
			}
		}
        // Stock rate 110 gives level 1 and ratio (110-100)/25 = 0.4, so the angle is 180 - 90 - 18
        // = 72. The int cast drops fractions, so 22.5 becomes 22.
        gaugeAngle = (int)(180 - 45 * (3 - level) - 45 * ratio);
        return riskLevelNames[level];
    }

	/**
	 * The extra keys risk_type and currency must match the ones onCreate reads.
	 */
	public static void start(Context context, int risk_type, String currency){
		Intent intent = new Intent(context, RiskManageActivity.class);
		intent.putExtra("risk_type", risk_type);
		intent.putExtra("currency", currency);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setStatusBarTag(true);
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);


		if(getIntent() != null){
			riskType = getIntent().getIntExtra("risk_type", 0);
			// If the extra is absent, this yields null and replaces the empty default.
			currency = getIntent().getStringExtra("currency");
		}


		// The background follows day or night mode as it is when the screen is created.
		sslRiskLayout.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.gray_f2 : R.color.black));

		//重要提示对话框
		riskDialog = new CommonDialog.Builder(RiskManageActivity.this)
				.hideTitle()
				.setMessage("当前账户维持当前融资状态需要补缴的数额，请尽快缴纳。否则将被平仓。")
				.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						riskDialog.dismiss();
					}
				})
				.create();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so coming back to this screen reloads the data.
		if(riskType == 0){
			presenter.onSaveSuccess(currency);
		}else{
			presenter.onCheckSuccess(currency);
		}
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_risk_manage);
	}

	@Override
	protected void refreshData() {

	}

	@OnClick({R.id.iv_back, R.id.iv_risk_icon})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_risk_icon:
				// No dialog is shown once the activity is finishing or destroyed, because a dialog
				// needs a live activity window.
				if (isDestroyed() || isFinishing())
					return;
				// Skips show while the dialog is already visible, so repeated taps open a single
				// dialog.
				if (riskDialog != null && !riskDialog.isShowing())
					riskDialog.show();
				break;
		}
	}

	@Override
	public void onRiskLoaded(RiskBean riskBean) {
		this.riskBean = riskBean;
		// 设置显示数据
		if (this.riskBean.getData() != null) {
			// Turns the fraction into a percent: 1.1 gives 110.0. A float is used here, so the
			// shown digits follow float precision.
			float riskRate = (float) (this.riskBean.getData().getRiskRate() * 100);
			// Going through the float's string keeps its short decimal form. toPlainString prints
			// it without an exponent, so a tiny rate shows as 0.00010 rather than 1.0E-4.
			BigDecimal bigDecimal = new BigDecimal(String.valueOf(riskRate));
			tvUserStateValue.setText(String.format("%s%s(%s)", bigDecimal.toPlainString(), "%", getRiskLevelName(riskRate)));

			// gaugeAngle was just set by the getRiskLevelName call inside the text above. Both
			// labels then copy the panel's current color.
			panelRiskView.setPointerAngle(gaugeAngle);
			tvUserStateValue.setTextColor(panelRiskView.getCurrentColor());
			tvSaveLevelTips.setTextColor(panelRiskView.getCurrentColor());

			tvSaveLevelTips.setText(TextUtils.isEmpty(this.riskBean.getData().getRiskTip()) ? "--" : this.riskBean.getData().getRiskTip());
			// The margin-call row is hidden unless the amount is above 0.
			groupMarginCalls.setVisibility(this.riskBean.getData().getMarginCalls() > 0 ? View.VISIBLE : View.GONE);
			tvMarginCalls.setText(String.valueOf(this.riskBean.getData().getMarginCalls()));
            // Shown as the amount followed by the currency in parentheses, e.g. 1500.0(USD).
            tvMarginCalls.setText(String.format("%s(%s)",String.valueOf(this.riskBean.getData().getMarginCalls()), currency));

			String riskIconUrl = MyApplicationLike.isDayMode() ? StockUtils.nonNullString(this.riskBean.getData().getRiskImg()) :
					StockUtils.nonNullString(this.riskBean.getData().getRiskImg_Black());

			// The image load is skipped on a finishing or destroyed activity, because Glide.with
			// ties the request to this activity's lifecycle.
			if (this.isDestroyed() || this.isFinishing())
				return;
			Glide.with(this).load(riskIconUrl).into(ivRiskDes);
		}
	}

	@Override
	public void onNoData() {

	}

	@Override
	public void onErrorMessage(String message) {

	}

	@Override
	public void netChanged(boolean netState) {

	}
}
