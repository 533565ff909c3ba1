/*
 * Shows a brief summary of one listed company, identified by an inner code taken from the
 * arguments. requestBrief sends the code through StockNavigator, and the reply comes back in
 * onDataReceived. There it is parsed, and fillBrief rebuilds the info area: name, listing date,
 * group and report date, then one section per financial group with a key/value row for each entry.
 * initViews makes the first request. onVisibleInit repeats it for a restored instance that is
 * visible.
 */
package com.priroren.stock.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.XsbCompanyBrief;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.BondDataResolver;
import com.priroren.stock.fragment.basic.BaseFragment;

import java.util.List;

/**
 *  新三板首页
 */
public class ProfileXSBHomeFragment extends BaseFragment{
    LayoutInflater inflater;
    /**
     * Read from the arguments under EXTRA_INNER_CODE and sent with every brief request.
     */
    String innerCode;
    private LinearLayout infoLayout;
    /**
     * The last brief that parsed; fillBrief reads all its fields from here.
     */
    private XsbCompanyBrief brief;

    public static ProfileXSBHomeFragment newInstance(String innerCode){
        Bundle args = new Bundle();
        args.putString("EXTRA_INNER_CODE", innerCode);
        ProfileXSBHomeFragment fragment = new ProfileXSBHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisibleInit(Bundle savedInstanceState, boolean isVisibleToUser) {
        super.onVisibleInit(savedInstanceState, isVisibleToUser);

        // Only a restored instance reads the code and requests again here. On first creation,
        // initViews does this.
        if(savedInstanceState!=null) {
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
            if(isVisibleToUser) {
                requestBrief();
            }
        }

    }

    @Override
    public void onDataReceived(int requestID, String jsonData, String resultClassName) {
        // Only replies tagged with request ID 176 are handled here; all others are ignored.
        if(requestID== 176){
            brief = BondDataResolver.parseXsbCompanyBrief(jsonData);
            // If parsing gives null, the info area keeps whatever it showed before.
            if(brief!=null){
                fillBrief();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile_xsb_home;
    }

    @Override
    protected void initViews(View view) {
        if(!x()){
            innerCode = getArguments().getString("EXTRA_INNER_CODE");
        }
        // fillBrief inflates with this inflater, so initViews must run before any reply arrives.
        inflater = getLayoutInflater();

        infoLayout = (LinearLayout) view.findViewById(R.id.viewinfoLayout);
        requestBrief();
    }

    public void requestBrief(){
        StockNavigator.requestXsbBrief(innerCode);
    }

    private void fillBrief(){
        // Clearing first means a later reply replaces the content instead of adding a second copy.
        infoLayout.removeAllViews();
        View view = inflater.inflate(R.layout.xsb_brief_layout_skin, null);
        TextView companyName = (TextView) view.findViewById(R.id.companyName);
        TextView companyDate = (TextView) view.findViewById(R.id.companyDate);
        TextView companyGroup = (TextView) view.findViewById(R.id.companyGroup);
        TextView reportDate = (TextView) view.findViewById(R.id.reportDate);
        LinearLayout financialListLayout = (LinearLayout) view.findViewById(R.id.financialListLayout);

        companyName.setText(brief.getComabbr());
        companyDate.setText(brief.getListingdate());
        companyGroup.setText(brief.getGroups());
        reportDate.setText(brief.getReportdate());

        List<XsbCompanyBrief.Financial> financials = brief.getFinancialList();
        // With a null or empty financial list, only the four header fields are shown.
        if(financials!=null && financials.size()>0){
            for(int i=0;i<financials.size();i++){
                XsbCompanyBrief.Financial financial = financials.get(i);
                View financialView = inflater.inflate(R.layout.item_fee_rate_big_skin, null);
                TextView typeTitle = (TextView) financialView.findViewById(R.id.typeTitle);
                LinearLayout feeListLayout = (LinearLayout) financialView.findViewById(R.id.feeListLayout);

                typeTitle.setText(financial.getTitle());
                List<XsbCompanyBrief.KeyValue> data = financial.getList();
                // Each financial group must have a non-null list, because its size is read here
                // without a check.
                for(int j=0; j< data.size(); j++){
                    XsbCompanyBrief.KeyValue kv = data.get(j);
                    View item = inflater.inflate(R.layout.item_fee_rate_small_skin, null);
                    TextView typeKey = (TextView) item.findViewById(R.id.typeKey);
                    TextView typeValue = (TextView) item.findViewById(R.id.typeValue);

                    typeKey.setText(kv.getKey());
                    typeValue.setText(kv.getValue());
                    feeListLayout.addView(item);
                }

                financialListLayout.addView(financialView);
            }
        }

        // The finished summary view is added only once all its nested rows are built.
        infoLayout.addView(view);
    }



    @Override
    public void onUserVisible(boolean isVisibleToUser) {
        super.onUserVisible(isVisibleToUser);
    }
}
