/*
 * Shows a company brief for the instrument given by an inner code: a few header fields plus groups
 * of key-value financial rows. initView takes the code from the arguments unless the base class
 * reports a stock change, then requests data through ScreenRouter. The reply arrives in
 * updateViewData as request id 176 and is parsed, and renderBrief rebuilds the container from
 * scratch. updateViewContent requests again when asked to refresh.
 */
package com.priroren.stock.fragment.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.XsbCompanyBrief;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.BondDataResolver;
import com.priroren.stock.fragment.basic.BaseFragment;

import java.util.List;

public class ProfileXSBHomeFragment extends BaseFragment {

	String innerCode;
	LayoutInflater inflater;
	private LinearLayout container;
	private XsbCompanyBrief companyBrief;

	public static ProfileXSBHomeFragment newInstance(String innerCode) {
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_INNER_CODE", innerCode);
		ProfileXSBHomeFragment fragment = new ProfileXSBHomeFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initView(View view) {
		// After a stock change, innerCode keeps its current value instead of the original
		// argument.
		if(!isHasChangeStock()) {
			innerCode = getArguments().getString("EXTRA_INNER_CODE");
		}
		inflater = getLayoutInflater();
		container = (LinearLayout) view.findViewById(R.id.container);
		requestData();
	}

	@Override
	public void netChanged(boolean isNetUseful) {
		super.netChanged(isNetUseful);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_profile_xsb_home;
	}

	@Override
	public void requestData() {
		ScreenRouter.requestInnerCode176(innerCode);
	}

	@Override
	public void updateViewContent(Bundle bundle, boolean refresh) {
		super.updateViewContent(bundle, refresh);
		if (bundle != null) {
			// The code is read again from the fragment arguments, not from the bundle passed in;
			// the bundle only decides whether the update runs.
			innerCode = getArguments().getString("EXTRA_INNER_CODE");
			if (refresh)
				requestData();
		}
	}

	@Override
	public void updateViewData(int requestId, String jsonData, String statckId) {
		switch (requestId) {
		// A null parse result leaves the views already shown in place.
		case 176: //176相关（公司简介）
			companyBrief = BondDataResolver.parseXsbCompanyBrief(jsonData);
			if (null != companyBrief)
				renderBrief();

			break;
		default:
			break;
		}
	}


	/**
	 * Clearing the container first keeps repeated replies from stacking copies. Each financial
	 * group becomes a titled item holding its key-value rows, and the groups go into a layout
	 * inside the brief, held in a local that hides the container field. A null or empty group list
	 * shows only the header fields.
	 */
	private void renderBrief() {
		container.removeAllViews();
		View brief = inflater.inflate(
				R.layout.fragment_profile_xsb_home_brief, null);
		TextView comabbr = (TextView) brief.findViewById(R.id.comabbr);
		TextView listingdate = (TextView) brief.findViewById(R.id.listingdate);
		TextView groups = (TextView) brief.findViewById(R.id.groups);
		TextView reportDate = (TextView) brief.findViewById(R.id.reportDate);
		LinearLayout container = (LinearLayout) brief
				.findViewById(2131298146);

		comabbr.setText(companyBrief.getComabbr());
		listingdate.setText(companyBrief.getListingdate());
		groups.setText(companyBrief.getGroups());
		reportDate.setText(companyBrief.getReportdate());
		List<XsbCompanyBrief.Financial> fList = companyBrief.getFinancialList();
		if (fList != null && fList.size() > 0) {
			XsbCompanyBrief.Financial f;
			for (int i = 0; i < fList.size(); i++) {
				f = fList.get(i);
				View itemProfileXsbBrief = inflater.inflate(
						R.layout.item_profile_xsb_brief, null);
				TextView title = (TextView) itemProfileXsbBrief
						.findViewById(R.id.title);
				LinearLayout itemContainer = (LinearLayout) itemProfileXsbBrief
						.findViewById(R.id.feeListLayout);
				title.setText(f.getTitle());
				List<XsbCompanyBrief.KeyValue> subItems = f
						.getList();
				XsbCompanyBrief.KeyValue subItem;
				// One inflated row per key-value pair, added to this group's own row list.
				for (int j = 0; j < subItems.size(); j++) {
					subItem = subItems.get(j);
					View itemProfileXsbBriefSub = inflater.inflate(
							R.layout.item_profile_xsb_brief_sub, null);
					TextView key = (TextView) itemProfileXsbBriefSub
							.findViewById(R.id.key);
					TextView value = (TextView) itemProfileXsbBriefSub
							.findViewById(R.id.value);
					key.setText(subItem.getKey());
					value.setText(subItem.getValue());
					itemContainer.addView(itemProfileXsbBriefSub);
				}
				container.addView(itemProfileXsbBrief);
			}
		}
		// The brief is attached only after all groups are filled in, and it goes into the field,
		// not into the local layout.
		this.container.addView(brief);
	}

}
