/*
 * Shows one fund's profile details: initView binds nine text views and sends request 103 with the
 * inner code from the fragment arguments, and onRequestSuccess parses the reply with
 * BondDataResolver and fills those views. The status layout moves from loading to empty or content
 * depending on whether parsing returned a profile. restoreArguments reloads with the stored code
 * only while the fragment is visible.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.FundProfilesData;
import com.priroren.stock.data.resolver.impl.BondDataResolver;
import com.priroren.stock.fragment.basic.BaseFragment;

/**
 * 基金档案
 */

public class FundBrefHomeFragment extends BaseFragment {
	private FundProfilesData profiles;
	private LinearLayout infoLayout;
	LayoutInflater inflater;
	private TextView managerView, trusteeView, totalView, tradeTotalView, typeView,
			startDateView, yearView, cityView, createDateView;
	
	String innerCode;
	
	/**
	 * Stores the code under "EXTRA_INNER_CODE", the key initView and restoreArguments read back.
	 */
	public static FundBrefHomeFragment newInstance(String innerCode) {
		Bundle args = new Bundle();
		args.putString("EXTRA_INNER_CODE", innerCode);
		FundBrefHomeFragment fragment = new FundBrefHomeFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_fund_brief_home;
	}
	
	@Override
	public void onRequestSuccess(int requestId, String responeJSON, String tag) {
		// Other request ids are ignored; 103 is the id requestData sets.
		if (requestId == 103) {
			profiles = BondDataResolver.parseFundProfiles(responeJSON);
			// A null parse result shows the empty state and returns before any text view is
			// touched.
			if (profiles == null && getStatusLayout() != null) {
				getStatusLayout().showEmpty();
				return;
			}
			if (getStatusLayout() != null) {
				getStatusLayout().showContent();
			}
			// Every text view is set on each successful reply, replacing values from an earlier
			// one.
			managerView.setText(profiles.getBasicManager());
			trusteeView.setText(profiles.getTrustManager());
			totalView.setText(profiles.getTotalShares());
			tradeTotalView.setText(profiles.getcShares());
			typeView.setText(profiles.getType());
			startDateView.setText(profiles.getSetUpdate());
			yearView.setText(profiles.getYears());
			cityView.setText(profiles.getLocation());
			createDateView.setText(profiles.getListingdate());
		}
	}

	@Override
	protected void initView(View rootView) {

		// On a restored instance this read is skipped; restoreArguments reads the same key
		// instead.
		if (!isRestored()){
			innerCode = getArguments().getString("EXTRA_INNER_CODE");
		}

		inflater = getLayoutInflater();

		infoLayout = (LinearLayout) rootView.findViewById(R.id.viewinfoLayout);

		managerView = (TextView) rootView.findViewById(R.id.fundManager);
		trusteeView = (TextView) rootView.findViewById(R.id.trustee);
		totalView = (TextView) rootView.findViewById(R.id.fundTotal);
		tradeTotalView = (TextView) rootView.findViewById(R.id.tradeTotal);
		typeView = (TextView) rootView.findViewById(R.id.fundType);
		startDateView = (TextView) rootView.findViewById(R.id.fundStartDate);
		yearView = (TextView) rootView.findViewById(R.id.fundYear);
		cityView = (TextView) rootView.findViewById(R.id.fundCity);
		createDateView = (TextView) rootView.findViewById(R.id.fundCreateDate);

		// The info layout is registered as content before loading is shown and the request goes
		// out, so the reply can switch it to content or empty.
		setContentLayout(infoLayout);
		getStatusLayout().showLoading(true);
		loadData();
	}

	@Override
	public void restoreArguments(Bundle args, boolean isVisibleToUser) {
		super.restoreArguments(args, isVisibleToUser);

		if (args != null) {
			// Reads from getArguments rather than the args parameter; the args check only decides
			// whether to read at all.
			innerCode = getArguments().getString("EXTRA_INNER_CODE");
			// A hidden fragment only updates innerCode; a visible one requests again at once.
			if(isVisibleToUser){
				loadData();
			}
		}
	}

	@Override
	protected void onVisibilityChanged(boolean isVisible) {
		super.onVisibilityChanged(isVisible);
	}

	public void loadData() {
		requestData();
	}


	/**
	 * 基金概况
	 */
	private void requestData() {
		// Only the id and inner code are set; the reply comes back through onRequestSuccess with
		// id 103.
		ActivityRequestContext requestContext2 = new ActivityRequestContext();
		requestContext2.setRequestID(103);
		requestContext2.setInnerCode(innerCode);
		addRequest(requestContext2);
	}
}
