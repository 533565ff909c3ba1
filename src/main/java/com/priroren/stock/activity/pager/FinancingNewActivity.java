/*
 * Opens a financing list for one stock. onCreate reads the stock mark, title and type from the
 * launch request and picks a request id from the type and the market type. It then builds a
 * FinancingFragment with the market prefix and that id and places it into the content container.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.all.FinancingFragment;
import com.priroren.stock.quotes.activity.RXStockRankActivity;
import com.priroren.stock.R;

/**
 * Hosts a FinancingFragment whose request id depends on the market and the type.
 */
public class FinancingNewActivity extends SystemBasicSubActivity {
    private FinancingFragment financingFragment;

    String stockMark;
    String title;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stockMark = initRequest.getStockMark();
        title = initRequest.getTitle();
        type = initRequest.getType();
        // market type 0 is shown by the rank screen instead
        if (StockMarketUtil.getMarketType(stockMark)==0) {
            RXStockRankActivity.startWithTitle(this, 6, title);
            finish();
        }
        titleNameView.setText(title);
        titleSearchBtn.setVisibility(View.GONE);
        mainTitleLine.setVisibility(View.GONE);
        // Type 0 maps market 2 to 750 and market 1 to 749; type 1 maps them to 752 and 751. Any
        // other combination keeps the id already in initRequest.
        if (type==0){
            if (2 ==StockMarketUtil.getMarketType(stockMark)){
                initRequest.setRequestID(750);
            }else if (1==StockMarketUtil.getMarketType(stockMark)){
                initRequest.setRequestID(749);
            }
        }else if (type==1){
            if (2 ==StockMarketUtil.getMarketType(stockMark)){
                initRequest.setRequestID(752);
            }else if (1==StockMarketUtil.getMarketType(stockMark)){
                initRequest.setRequestID(751);
            }
        }
        financingFragment = new FinancingFragment(StockMarketUtil.toMarketPrefix(stockMark), initRequest.getRequestID());
        replaceFragment();
    }

    @Override
    protected void setLayout() {
        this.setContentView(R.layout.activity_sub_main);
    }

    @Override
    protected void refreshData() {

    }

    /**
     * Skips the replace when the fragment found at controlbar_sort_fragment already carries the
     * tag; otherwise it puts the new fragment into content_sub_ll under that tag.
     */
    private void replaceFragment() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Fragment firstFragment = fragmentManager.findFragmentById(R.id.controlbar_sort_fragment);
        boolean isMatch = false;
        if (firstFragment != null) {
            if (firstFragment.getTag().equals("financing_hk_us")) {
                isMatch = true;
            }
        }

        if (!isMatch) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_sub_ll,
                    financingFragment, "financing_hk_us");
            // commitAllowingStateLoss commits even after the activity's state was saved, and then
            // the change may not be restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void netChanged(boolean isNetOk) {

    }

}
