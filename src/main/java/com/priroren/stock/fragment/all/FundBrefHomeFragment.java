/*
 * Shows a fund's profile details. initView reads the inner code from the arguments, binds nine
 * text views, shows a loading tip over the container and queues request 103 through the request
 * cache. When a result with that ID arrives, updateViewData parses it with CompanyBriefResolver
 * and either fills the text views or shows the error tip. The text views are bound in initView, so
 * they must exist before a response is handled.
 */
package com.priroren.stock.fragment.all;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.data.entity.FundProfilesData;
import com.priroren.stock.data.resolver.impl.CompanyBriefResolver;
import com.priroren.stock.fragment.basic.BaseFragment;

public class FundBrefHomeFragment extends BaseFragment {
    /**
     * Loaded from the arguments unless isHasChangeStock() is true, in which case the current value
     * is kept.
     */
    String innerCode;
    private FundProfilesData profile;
    private LinearLayout container;
    private TextView basicManagerText;
    private TextView trustManagerText;
    private TextView totalSharesText;
    private TextView cSharesText;
    private TextView typeText;
    private TextView setUpText;
    private TextView yearsText;
    private TextView locationText;
    private TextView listingDateText;

    LayoutInflater inflater;

    /**
     * The "EXTRA_INNER_CODE" key is read back in initView and updateViewContent.
     */
    public static FundBrefHomeFragment newInstance(String innerCode) {

        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);

        FundBrefHomeFragment fragment = new FundBrefHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Request ID 103 is the only ID that updateViewData handles, so the two numbers must stay the
     * same.
     */
    private void requestDetails() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(103);
        requestContext.setInnerCode(innerCode);
        addRequestToRequestCache(requestContext);
    }

    @Override
    protected void initView(View rootView) {
        if (!isHasChangeStock()) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
        }

        inflater = getLayoutInflater();
        container = (LinearLayout) rootView.findViewById(R.id.container);

        basicManagerText = (TextView) rootView.findViewById(R.id.base_manager);
        trustManagerText = (TextView) rootView.findViewById(R.id.trust_manager);
        totalSharesText = (TextView) rootView.findViewById(R.id.total_shares);
        cSharesText = (TextView) rootView.findViewById(R.id.c_shares);
        typeText = (TextView) rootView.findViewById(R.id.type);
        setUpText = (TextView) rootView.findViewById(R.id.set_up);
        yearsText = (TextView) rootView.findViewById(R.id.years);
        locationText = (TextView) rootView.findViewById(R.id.location);
        listingDateText = (TextView) rootView.findViewById(R.id.listing_date);

        // The tip view must be set before getTipsHelper() is used to show the loading state.
        setTipView(container);
        getTipsHelper().showLoading(true);
        requestData();
    }

    @Override
    protected void netChanged(boolean isNetOk) {
        super.netChanged(isNetOk);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l_fund_brief_data;
    }

    @Override
    public void requestData() {
        requestDetails();
    }

    @Override
    public void updateViewContent(Bundle savedInstanceState, boolean isOnPause) {
        super.updateViewContent(savedInstanceState, isOnPause);


        // Only a restore from saved state re-reads the inner code, and it re-requests only when
        // isOnPause is also true.
        if (savedInstanceState != null) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
            if (isOnPause) {
                requestData();
            }
        }

    }

    @Override
    public void updateViewData(int requestID, String result, String Tag) {
        // Results for any other request ID are ignored.
        if (requestID == 103) {
            profile = CompanyBriefResolver.parseFundProfile(result);
            // A result that cannot be parsed into a profile shows the error tip and leaves the
            // fields as they were.
            if (profile == null && getTipsHelper() != null) {
                getTipsHelper().showError();
                return;
            }

            // Loading is hidden before the fields are filled, so the container's content becomes
            // visible.
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }

            basicManagerText.setText(profile.getBasicManager());
            trustManagerText.setText(profile.getTrustManager());
            totalSharesText.setText(profile.getTotalShares());
            cSharesText.setText(profile.getcShares());
            typeText.setText(profile.getType());
            setUpText.setText(profile.getSetUpdate());
            yearsText.setText(profile.getYears());
            locationText.setText(profile.getLocation());
            listingDateText.setText(profile.getListingdate());


        }
    }
}
