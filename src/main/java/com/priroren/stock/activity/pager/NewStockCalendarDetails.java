/*
 * Shows the details of one new-stock calendar entry in a scrolling screen. onCreate inflates the
 * detail rows into the scroll view before looking up their text views. It then queues request 151
 * with the inner code from the launch request. The reply comes back through updateViewData, which
 * parses it into calendar and calls fillViews to copy each field into its view. Pulling down
 * queues the same request again, and tapping the security name opens that entry's stock through
 * ScreenRouter.openStockIfValid.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;
import com.priroren.stock.data.entity.NewStockCalendar;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.StockJsonParser;

public class NewStockCalendarDetails extends SystemBasicScrollActivity {

	private LinearLayout contentLayout;

	private TextView securityNameView;

	private TextView tradingCodeView;

	private TextView purchaseCodeView;

	private TextView purchaseDateView;

	private TextView lotPubDateView;

	private TextView lotRateView;

	private TextView lotNumView;

	private TextView listingDateView;

	private TextView issuingPriceView;

	private TextView issuingPeView;

	private TextView issuingAmountView;

	private TextView onlineIssuingAmountView;

	private TextView purchaseLimitView;

	private TextView valueLimitView;

	private TextView mainBusinessView;

	/**
	 * Entry parsed from the latest reply to request 151; it stays null until a reply arrives.
	 */
	private NewStockCalendar calendar;

	/**
	 * 根据数据填充视图
	 */
	private void fillViews() {
		// When the parse gives null, nothing is written, so the views keep whatever text they
		// showed before.
		if (calendar != null) {

			securityNameView.setText(calendar.getSecuabbr());
			tradingCodeView.setText(calendar.getTradingcode());
			purchaseCodeView.setText(calendar.getPurchasecode());
			purchaseDateView.setText(calendar.getPurchasedate());
			lotPubDateView.setText(calendar.getLotpubdate());
			lotRateView.setText(calendar.getLotrate());
			lotNumView.setText(calendar.getLotnum());
			listingDateView.setText(calendar.getListingdate());
			issuingPriceView.setText(calendar.getIssuingprice());
			issuingPeView.setText(calendar.getIssuingpe());
			issuingAmountView.setText(calendar.getIssuingamount());
			onlineIssuingAmountView.setText(calendar.getOnlineissuingamount());
			purchaseLimitView.setText(calendar.getPurchaselimit());
			valueLimitView.setText(calendar.getValuelimit());
			mainBusinessView.setText(calendar.getMainbusiness());

			// The listener reads the calendar field when it is clicked, not when it is set, so
			// after a refresh it opens the newest entry's stock.
			securityNameView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ScreenRouter.openStockIfValid(
							5,
							calendar.getInnercode(), calendar.getTradingcode(),
							calendar.getSecuabbr(), calendar.getDetailmarket());
				}
			});
		}
	}

	private void initData() {

		titleNameView.setText(initRequest.getMainTitleName());
		// titleNameView, pullScrollView and initRequest are inherited, so this relies on
		// super.onCreate having already run; the height comes from AppEnvironment.getBottomOffset
		// with 44 and this activity.
		pullScrollView.getLayoutParams().height = AppEnvironment
				.getBottomOffset(44, this);

		// The detail rows live in a separate layout that is added to the scroll view here;
		// initView finds them afterwards with findViewById, so initData must run first or every
		// view field would stay null.
		contentLayout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.newstockcalendardetails_stocklist, null);
		scrollView.addView(contentLayout);

	}

	private void initView() {
		securityNameView = (TextView) findViewById(R.id.newStockSecurityNameId);
		tradingCodeView = (TextView) findViewById(R.id.newStockTradingCodeId);
		purchaseCodeView = (TextView) findViewById(R.id.newStockPurchaseCodeId);
		purchaseDateView = (TextView) findViewById(R.id.newStockPurchaseDateId);
		lotPubDateView = (TextView) findViewById(R.id.newStockLotPubDateId);
		lotRateView = (TextView) findViewById(R.id.newStockLotRateId);
		lotNumView = (TextView) findViewById(R.id.newStockLotNumId);
		listingDateView = (TextView) findViewById(R.id.newStockListingDateId);
		issuingPriceView = (TextView) findViewById(R.id.newStockIssuingPriceId);
		issuingPeView = (TextView) findViewById(R.id.newStockIssuingPeId);
		issuingAmountView = (TextView) findViewById(R.id.newStockIssuingAmountId);
		onlineIssuingAmountView = (TextView) findViewById(R.id.newstockonlineissuingamount);
		purchaseLimitView = (TextView) findViewById(R.id.newstockpurchaselimit);
		valueLimitView = (TextView) findViewById(R.id.newstockvaluelimit);
		mainBusinessView = (TextView) findViewById(R.id.newstockmainbusiness);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		initView();

		refreshData();

	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.newstockcalendardetails);
	}

	@Override
	protected void updateViewData(int requestCode, String json) {
		super.updateViewData(requestCode, json);

		// The pull-down indicator is ended for every request code, before the code is even
		// checked.
		super.refreshComplete();
		switch (requestCode) {

		case 151: {

			// Each reply replaces the previous entry in full before the views are refilled.
			calendar = StockJsonParser.parseCalendar(json);
			fillViews();
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void netChanged(boolean isConneted) {

	}

	@Override
	protected void pullDownRefresh() {
		refreshData();

	}

	@Override
	protected void refreshData() {
		// Only the inner code and the request ID are set; the reply is matched by code 151 in
		// updateViewData.
		ActivityRequestContext reqparam = new ActivityRequestContext();
		reqparam.setInnerCode(initRequest.getInnerCode());
		reqparam.setRequestID(151);

		addRequestToRequestCache(reqparam);
	}
}
