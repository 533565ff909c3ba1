/*
 * Hosts a stock's bottom news area as child fragments in bottom_pager and switches between them
 * with a radio group. initView builds the pages array from the market code. Without a
 * market-specific extra fragment there is a single page, the stock news list, and the radio group
 * is hidden. With one there are three pages: the news list, a NewsHomeFragment of type 66, and the
 * extra fragment. Each page is tagged "SBNF" plus its index in the child FragmentManager, which
 * lets initView reuse restored fragments and switchTab show, hide or add them. onCheckedChanged
 * maps the checked button to an index and calls switchTab.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.fragment.all.BulletinHomeFragment;
import com.priroren.stock.fragment.all.NewsHomeFragment;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.SystemBasicRecyclerFragment;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;

public class StockDetailBottomOfNewsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Read only in initView, so setShowReport takes effect only if called before the view is
     * built.
     */
    private boolean showReport = false;

    @BindView(R.id.bottom_pager)
    FrameLayout bottomPager;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.radio_news)
    RadioButton radio_news;

    @BindView(R.id.radio_notice)
    RadioButton radio_notice;

    @BindView(R.id.rb_report)
    RadioButton rbReport;

    /**
     * Null until initView runs. Afterwards it holds one entry or three, indexed the same way as
     * the "SBNF" tags.
     */
    Fragment[] pages;

    /**
     * The page shown last. switchTab hides it before showing another page.
     */
    private Fragment currentPage;

    private String stockCode;
    private String innerCode;
    private String stockMarket;
    private String stockName;
    /**
     * Read from the arguments. For market "7", a value of 1 suppresses the extra fragment.
     */
    private int isEtf;

    /**
     * Starts at -1 so that the first checked change always switches.
     */
    private int currentIndex = -1;

    /**
     * Packs the stock identity and isEtf under the EXTRA_ keys that onCreate reads.
     */
    public static StockDetailBottomOfNewsFragment newInstance(@Nullable String stockCode, @Nullable String innerCode, @Nullable String stockMarket, @Nullable String stockName, int isEtf) {
        StockDetailBottomOfNewsFragment fragment = new StockDetailBottomOfNewsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_STOCK_CODE", stockCode);
        args.putString("EXTRA_INNER_CODE", innerCode);
        args.putString("EXTRA_STOCK_MARKET", stockMarket);
        args.putString("EXTRA_STOCK_NAME", stockName);
        args.putInt("EXTRA_IS_ETF", isEtf);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * For example, position 2 looks up tag "SBNF2". If that fragment is already current, nothing
     * happens. Otherwise the current page is hidden in its own committed transaction. A missing
     * pages array or an index past its end returns after that hide. The page is then shown if
     * already added, or added under its tag, and committed with state loss allowed so the switch
     * also works after the state has been saved. Exceptions are printed and swallowed.
     */
    private void switchTab(int position) {
        try {
            FragmentManager myFragmentManager = getChildFragmentManager();
            FragmentTransaction ft = myFragmentManager.beginTransaction();

            Fragment fragment = myFragmentManager.findFragmentByTag("SBNF" + String.valueOf(position));
            if (fragment != null) {
                if (fragment == currentPage) {
                    return;
                }
            }

            if (currentPage != null) {
                ft.hide(currentPage).commitAllowingStateLoss();
                ft = myFragmentManager.beginTransaction();
            }

            if (pages == null) {
                return;
            }

            if (pages.length <= position) {
                return;
            }

            fragment = pages[position];

            if (fragment != null && fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(R.id.bottom_pager, fragment, "SBNF" + String.valueOf(position));
            }

            currentPage = fragment;
            ft.commitAllowingStateLoss();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Controls only the visibility of the report button.
     */
    public void setShowReport(boolean show) {
        showReport = show;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_detail_news_group;
    }

    /**
     * Worked examples: market "1" adds a BulletinHomeFragment, "7" with isEtf other than 1 adds a
     * StockDetailBottomOfUSNewsFragment, and "7" with isEtf 1 or an unlisted market adds nothing
     * and leaves a single page.
     */
    @Override
    protected void initView(View view) {
        SystemBasicRecyclerFragment extraFragment = null;
        // stockMarket comes from the arguments. If it is null, no extra fragment is added.
        switch (stockMarket == null ? "" : stockMarket) {
            case "1":
            case "2":
                extraFragment = BulletinHomeFragment.newInstance(innerCode, stockCode);
                break;
            case "5":
                extraFragment = NewsHomeFragment.newInstance(17, innerCode, stockMarket, stockCode);
                break;
            case "7":
                if (isEtf != 1) {
                    extraFragment = StockDetailBottomOfUSNewsFragment.newInstance(0, stockCode, stockMarket);
                }
                break;
            case "14":
                extraFragment = NewsHomeFragment.newInstance(17, innerCode, stockMarket, stockCode);
                break;
            case "17":
            case "18":
                extraFragment = NewsHomeFragment.newInstance(17, innerCode, stockMarket, stockCode);
                break;
            case "21":
                extraFragment = NewsHomeFragment.newInstance(17, innerCode, stockMarket, stockCode);
                break;
            default:
                break;
        }

        if (extraFragment != null) {
            radioGroup.setVisibility(View.VISIBLE);
            radioGroup.setOnCheckedChangeListener(this);

            pages = new Fragment[3];
        } else {
            radioGroup.setVisibility(View.GONE);

            pages = new Fragment[1];
        }


        // Index 0 is always the stock news list, whatever the market.
        pages[0] = StockDetailBottomNewsOfNewsFragment.newInstance(stockCode, innerCode, stockMarket, stockName);

        if (extraFragment != null) {
            pages[1] = NewsHomeFragment.newInstance(66, innerCode, stockMarket, stockCode);
            pages[2] = extraFragment;
        }
        // Child fragments restored by the fragment manager are reused instead of adding new ones.
        for (int i = 0; i < pages.length; i++) {
            Fragment restored = getChildFragmentManager().findFragmentByTag("SBNF" + i);
            if (restored != null) {
                pages[i] = restored;
                if (!restored.isHidden()) currentPage = restored;
            }
        }
        // With tabs, checking radio_news goes through the listener registered above, which leads
        // to switchTab(0). Without tabs, the single page is switched to directly.
        if (extraFragment != null) {
            radioGroup.check(R.id.radio_news);
        } else {
            switchTab(0);
        }

        rbReport.setVisibility(showReport ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void netChanged(boolean isNetAvailable) {
        super.netChanged(isNetAvailable);
    }

    /**
     * This fragment makes no requests of its own. The child pages load their own data.
     */
    @Override
    public void requestData() {
    }

    @Override
    public void updateViewData(int requestID, String result, String tag) {
    }

    /**
     * Mapping: radio_news gives 0, rb_report gives 1 (the type-66 NewsHomeFragment), radio_notice
     * gives 2 (the extra fragment), and any other id gives 0. The labels are bolded before the
     * duplicate check, so they update even when the index has not changed.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int checkIndex;
        switch (checkedId) {
            case R.id.radio_news:
                checkIndex = 0;
                break;
            case R.id.rb_report:
                checkIndex = 1;
                break;
            case R.id.radio_notice:
                checkIndex = 2;
                break;
            default:
                checkIndex = 0;
                break;
        }

        // 设置组合状态加粗
        KotlinBridgeKt.setTextStyleBold(radio_news, radio_news.getId() == checkedId);
        KotlinBridgeKt.setTextStyleBold(rbReport, rbReport.getId() == checkedId);
        KotlinBridgeKt.setTextStyleBold(radio_notice, radio_notice.getId() == checkedId);


        if (currentIndex == checkIndex) {
            return;
        }

        switchTab(checkIndex);
        currentIndex = checkIndex;
    }


    /**
     * The stock fields are read from the arguments only when isHasChangeStock() returns false.
     * Otherwise they keep their current values.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            if (!isHasChangeStock()) {
                stockCode = args.getString("EXTRA_STOCK_CODE");
                innerCode = args.getString("EXTRA_INNER_CODE");
                stockMarket = args.getString("EXTRA_STOCK_MARKET");
                stockName = args.getString("EXTRA_STOCK_NAME");
                isEtf = args.getInt("EXTRA_IS_ETF");
            }
        }
    }

}
