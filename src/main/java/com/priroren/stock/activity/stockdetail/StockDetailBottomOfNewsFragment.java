/*
 * Hosts a stock's news list and, for some markets, a second tab in bottomPager, switching between
 * them by hiding and showing child fragments. initView chooses the second fragment from the market
 * code and ETF flag, sizes the fragments array to one or two, and reuses children restored under
 * the tags "SBNF0" and "SBNF1". It then opens tab 0, either through the radio group or directly.
 * onCheckedChanged maps the checked button to a tab, and switchTab hides currentFragment before
 * showing or adding the target, so currentFragment must always name the visible child.
 */
package com.priroren.stock.activity.stockdetail;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.fragment.all.BulletinHomeFragment;
import com.priroren.stock.fragment.all.NewsHomeFragment;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.SystemBasicRecyclerFragment;
import com.priroren.stock.ui.component.MaskPlaceHolderView;

public class StockDetailBottomOfNewsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.bottomPager)
    FrameLayout bottomPager;

    @BindView(R.id.place_holder_view)
    MaskPlaceHolderView placeHolderView;

    private String stockCode;
    private String innerCode;
    private String stockMarket;
    private String stockName;
    //是否是ETF
    private int etfFlag;
    /**
     * Index 0 always holds the news list; index 1 exists only when initView chose a second
     * fragment.
     */
    Fragment[] fragments;
    private Fragment currentFragment;
    /**
     * Starts at -1 so that the first onCheckedChanged call always switches.
     */
    private int currentTab = -1;

    public static StockDetailBottomOfNewsFragment newInstance(@Nullable String stockCode, @Nullable String innerCode, @Nullable String stockMarket, @Nullable String stockName, int etfFlag) {
        StockDetailBottomOfNewsFragment fragment = new StockDetailBottomOfNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_STOCK_CODE", stockCode);
        bundle.putString("EXTRA_INNER_CODE", innerCode);
        bundle.putString("EXTRA_STOCK_MARKET", stockMarket);
        bundle.putString("EXTRA_STOCK_NAME", stockName);
        bundle.putInt("EXTRA_IS_ETF",etfFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && !isHasChangeStock()) {
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockMarket = bundle.getString("EXTRA_STOCK_MARKET");
            stockName = bundle.getString("EXTRA_STOCK_NAME");
            etfFlag = bundle.getInt("EXTRA_IS_ETF");
        }
    }

    @Override
    protected void onVisibilityChanged(boolean fullscreen) {
        super.onVisibilityChanged(fullscreen);

    }

    @Override
    public void requestData() {
    }

    @Override
    protected void initView(View rootView) {
        SystemBasicRecyclerFragment mFragment = null;
        switch (stockMarket == null ? "" : stockMarket) {
            case "1":
            case "2":
                mFragment = BulletinHomeFragment.newInstance(innerCode, stockCode);
                break;
            case "14":
                mFragment = NewsHomeFragment.newInstance(17, innerCode, stockMarket, stockCode);
                break;
            case "5":
                mFragment = NewsHomeFragment.newInstance(17, innerCode, stockMarket, stockCode);

                break;
            case "7":
                if(etfFlag!=1){
                    mFragment = StockDetailBottomOfUSNewsFragment.newInstance(0, innerCode, stockMarket);
                }
                break;
            case "21":
                mFragment = NewsHomeFragment.newInstance(17, innerCode, stockMarket, stockCode);

                break;
            case "17":
            case "18":
                mFragment = NewsHomeFragment.newInstance(17, innerCode, stockMarket, stockCode);
                break;
            default:
                break;
        }

        //如果公告新闻tab为空，则隐藏tab
        if (mFragment != null) {
            radioGroup.setVisibility(View.VISIBLE);
            radioGroup.setOnCheckedChangeListener(this);
            fragments = new Fragment[2];
        } else {
            radioGroup.setVisibility(View.GONE);
            fragments = new Fragment[1];
        }

        // Child fragments restored by the fragment manager are reused instead of adding new ones.
        Fragment restoredNews = getChildFragmentManager().findFragmentByTag("SBNF0");
        fragments[0] = restoredNews != null ? restoredNews : StockDetailBottomNewsOfNewsFragment.newInstance(stockCode, innerCode, stockMarket, stockName);

        if (mFragment != null) {
            Fragment restoredOther = getChildFragmentManager().findFragmentByTag("SBNF1");
            fragments[1] = restoredOther != null ? restoredOther : mFragment;
            // A restored second tab that is still visible becomes currentFragment, so the first
            // switchTab call hides it.
            if (restoredOther != null && !restoredOther.isHidden()) {
                currentFragment = restoredOther;
            }
            // Checking the news button reaches switchTab(0) through onCheckedChanged when the
            // checked id changes.
            radioGroup.check(R.id.radio_news);
        } else {
            switchTab(0);
        }

        // Starts disabled; switchTab enables it only while tab 1 is selected.
        placeHolderView.setEnabled(false);
        placeHolderView.setFragment(this);
        placeHolderView.setMaskedView(bottomPager, false);
    }

    /**
     * placeHolderView is enabled before the early return, so it follows the requested tab even
     * when the target is already current. The hide is committed in its own transaction, and a new
     * one is begun for show or add.
     */
    private void switchTab(int tab) {
        try {
            placeHolderView.setEnabled(tab == 1);

            FragmentTransaction mCurTransaction = getChildFragmentManager().beginTransaction();

            Fragment askFragment = getChildFragmentManager().findFragmentByTag("SBNF" + String.valueOf(tab));
            if (askFragment != null && askFragment == currentFragment) {
                return;
            }
            if (currentFragment != null) {
                mCurTransaction.hide(currentFragment).commitAllowingStateLoss();
                mCurTransaction = getChildFragmentManager().beginTransaction();
            }

            // A tab index beyond the array, such as 1 when only one fragment exists, shows
            // nothing, although the previous child has already been hidden.
            if (fragments != null && fragments.length > tab) {
                Fragment mFragment = fragments[tab];
                if (mFragment != null && mFragment.isAdded()) {
                    mCurTransaction.show(mFragment);
                } else {
                    // The child is added under the tag "SBNF" plus its index, which lets this
                    // method and initView find it again after a restore.
                    mCurTransaction.add(R.id.bottomPager, mFragment, "SBNF" + String.valueOf(tab));
                }
                currentFragment = mFragment;
                mCurTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_bottom_of_news;
    }

    @Override
    public void updateViewData(int requestId, String body, String tag) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int tab = 0;
        if (checkedId == R.id.radio_news) {
            tab = 0;
        } else {
            tab = 1;
        }
        if (currentTab == tab) {
            return;
        }
        switchTab(tab);
        currentTab = tab;
    }
}
