/*
 * Hosts the quick futures order screen with two tabs: a normal-mode FuturesCommonQuickFragment
 * and, when the isDlp argument is true, a FuturesDayQuickTradeFragment. newInstance packs contract
 * and price data into the arguments, which onCreate reads. onViewCreated then binds the views,
 * builds the page list and picks the starting tab. switchTab swaps the child page in fl_content,
 * restyles the tab headers and saves a flag through FuturesTradeHelper that isDayMode later reads
 * back. updatePrice pushes prices into the normal page only.
 */
package com.priroren.stock.futures.trade.quick;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.Objects;

public class TradeFuturesFragment extends Fragment {

    /**
     * The arguments Bundle itself, handed unchanged to both child pages, so they get every key
     * newInstance wrote, including orderNumOutside, which this class never reads.
     */
    private Bundle argsBundle;
    private String futuresContractName;     //期货合约名称
    private String futuresExchangeCode;     //期货合约交易所代码
    private String futuresContractCode;     //期货合约代码
    private String newPrice;
    private String sellPrice;
    private String buyPrice;
    private int buySellType;
    private int tradeType;
    private boolean dlpEnabled;
    /**
     * Index of the tab last passed to switchTab; updatePrice only acts while it is 0.
     */
    private int tabIndex;
    private String dlpLeverage;
    private RelativeLayout normalTabLayout;  // 普通模式Tab
    private RelativeLayout dlpTabLayout;     // DLP模式Tab
    private RelativeLayout backLayout;
    /**
     * Pages in tab order: index 0 is the normal page and index 1 is the DLP page when present.
     * switchTab indexes into this list by tab position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment;

    // ✅ TextView和Indicator的引用（用于动态切换）
    private TextView normalTabText;
    private TextView dlpTabText;
    private ImageView normalTabIndicator;
    private ImageView dlpTabIndicator;
    private FuturesCommonQuickFragment commonQuickFragment;
    // ✅ DLP专用控件
    private TextView leverageText;

    public static TradeFuturesFragment newInstance(String contractName, String exchangeCode,
            String contractCode, String newPrice, int buySellType,
            boolean dlpEnabled, String buyPrice, String sellPrice,
            String dlpLeverage, String orderNum) {
        // These keys must match the ones onCreate reads; isDlp and dlpleverage differ from the
        // parameter names.
        Bundle bundle = new Bundle();
        bundle.putString("futuresContractName", contractName);
        bundle.putString("futuresExchangeCode", exchangeCode);
        bundle.putString("futuresContractCode", contractCode);
        bundle.putString("newPrice", newPrice);
        bundle.putInt("buySellType", buySellType);
        bundle.putBoolean("isDlp", dlpEnabled);
        bundle.putString("buyPrice", buyPrice);
        bundle.putString("sellPrice", sellPrice);
        bundle.putString("dlpleverage", dlpLeverage);
        bundle.putString("orderNumOutside", orderNum);
        TradeFuturesFragment fragment = new TradeFuturesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    private void setupPages() {
        // Cleared first because a retained instance gets onViewCreated again for each new view;
        // without the clear the list would gain duplicate pages.
        fragments.clear();
        // 添加普通模式Fragment
        fragments.add(commonQuickFragment);

        // 如果支持DLP，添加DLP Fragment
        if (isDlpEnabled()) {
            // The DLP tab header is only made visible here, so with isDlp false it keeps the
            // layout's visibility and the list holds a single page.
            fragments.add(FuturesDayQuickTradeFragment.newInstance(argsBundle));
            dlpTabLayout.setVisibility(View.VISIBLE);
            // 显示杠杆倍数
            if (!StringUtil.isEmpty(dlpLeverage)) {
                leverageText.setVisibility(View.VISIBLE);
                // The leverage string gets an X suffix, so 10 becomes 10X; when StringUtil.isEmpty
                // rejects it, the label keeps its layout state.
                leverageText.setText(dlpLeverage + "X");
            }
        }
    }

    /**
     * 判断是否支持DLP交易
     */
    private boolean isDlpEnabled() {
        return dlpEnabled;
    }

    /**
     * 是否是日间交易
     */
    private boolean isDayMode() {
        // The stored flag counts as day mode only when isDayTrade returns exactly 1.
        return 1 == FuturesTradeHelper.isDayTrade(getActivity());
    }

    /**
     * 恢复上次选中的Tab
     */
    private void restoreTab() {
        // The DLP tab is restored only when all three hold: the stored flag is day mode, DLP is
        // enabled and the DLP page exists. Anything else falls back to the normal tab.
        if (isDayMode() && isDlpEnabled() && fragments.size() >= 2) {
            switchTab(1); // 切换到DLP
        } else {
            switchTab(0); // 切换到普通
        }
    }

    /**
     * 更新Tab视觉样式
     */
    private void updateTabStyles(int position) {
        // Position 0 highlights the normal tab and any other value highlights the DLP tab.
        // SKIN_MODE 1 picks the _night color variants, with C905 for the selected text and C906
        // for the other.
        if (position == 0) {
            // ✅ 普通Tab选中
            // 更新文字颜色
            if (MyApplicationLike.SKIN_MODE == 1) {
                normalTabText.setTextColor(getActivity().getResources().getColor(R.color.C905_night));
                dlpTabText.setTextColor(getActivity().getResources().getColor(R.color.C906_night));
            } else {
                normalTabText.setTextColor(getActivity().getResources().getColor(R.color.C905));
                dlpTabText.setTextColor(getActivity().getResources().getColor(R.color.C906));
            }
            // 显示/隐藏指示器
            normalTabIndicator.setVisibility(View.VISIBLE);
            dlpTabIndicator.setVisibility(View.GONE);
        } else {
            // ✅ DLP Tab选中
            // 更新文字颜色
            if (MyApplicationLike.SKIN_MODE == 1) {
                normalTabText.setTextColor(getActivity().getResources().getColor(R.color.C906_night));
                dlpTabText.setTextColor(getActivity().getResources().getColor(R.color.C905_night));
            } else {
                normalTabText.setTextColor(getActivity().getResources().getColor(R.color.C906));
                dlpTabText.setTextColor(getActivity().getResources().getColor(R.color.C905));
            }
            // 显示/隐藏指示器
            normalTabIndicator.setVisibility(View.GONE);
            dlpTabIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ✅ 初始化View和事件绑定
     */
    private void initView(View view) {
        // The normal page is created here, not in setupPages, so initView must run first for
        // setupPages to add it to the list.
        commonQuickFragment = FuturesCommonQuickFragment.newInstance(argsBundle);
        backLayout = view.findViewById(R.id.layout_trade_back);
        normalTabLayout = view.findViewById(R.id.layout_tab_normal);
        dlpTabLayout = view.findViewById(R.id.layout_tab_dlp);
        normalTabText = view.findViewById(R.id.tv_normal_text);
        dlpTabText = view.findViewById(R.id.tv_dlp_text);
        leverageText = view.findViewById(R.id.tv_leverage);

        // ✅ TabIndicator
        normalTabIndicator = view.findViewById(R.id.tabOneIndicator);
        dlpTabIndicator = view.findViewById(R.id.tabTwoIndicator);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this fragment from whichever manager holds it: the parent's child
                // manager when nested, otherwise the activity's. requireNonNull throws if no
                // activity is attached.
                if (getParentFragment() != null) {
                    getParentFragment().getChildFragmentManager().beginTransaction()
                            .remove(TradeFuturesFragment.this).commit();
                } else {
                    FragmentActivity activity = getActivity();
                    Objects.requireNonNull(activity);
                    activity.getSupportFragmentManager().beginTransaction()
                            .remove(TradeFuturesFragment.this).commit();
                }
            }
        });

        // ✅ 设置Tab点击监听
        normalTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
            }
        });
        dlpTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
            }
        });


    }

    public void dismissFragment() {
        // Same removal as the back button, but any exception, such as a missing activity, is
        // caught and printed instead of thrown.
        try {
            if (getParentFragment() != null) {
                getParentFragment().getChildFragmentManager().beginTransaction()
                        .remove(this).commit();
            } else {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .remove(this).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updatePrice(String price) {
        if (!isAdded()) {
            return;
        }

        try {
            Float tempPrice = Float.valueOf(price);
            // A price that parses to zero, such as 0 or 0.00, is dropped, and text that is not a
            // number ends in the NumberFormatException handler. The raw string, not the parsed
            // float, reaches the page.
            if (tempPrice == 0) {
                return;
            }
            if (tabIndex == 0) {
                FuturesCommonQuickFragment mFragment = commonQuickFragment;
                if (mFragment != null) {
                    mFragment.setPriceText(price);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * ✅ 核心方法：切换Tab和Fragment
     * @param position 0=普通, 1=DLP
     */
    public void switchTab(int position) {
        // The index is stored before anything else, so updatePrice follows the new tab even when
        // the target page is missing.
        this.tabIndex = position;
        // ✅ 1. 更新视觉样式
        updateTabStyles(position);

        // ✅ 2. 切换Fragment显示
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // 隐藏当前Fragment
        if (currentFragment != null) {
            // A committed transaction cannot be reused, so after hiding the current page a fresh
            // one is begun for the replace.
            transaction.hide(currentFragment).commit();
            transaction = getChildFragmentManager().beginTransaction();
        }

        // 显示目标Fragment
        if (!fragments.isEmpty() && fragments.size() - 1 >= position) {
            Fragment targetFragment = fragments.get(position);
            if (targetFragment != null) {
                // replace removes whatever fl_content holds, so the other tab's page leaves the
                // manager rather than being hidden. It is re-added from the list on the next
                // switch.
                transaction.replace(R.id.fl_content, targetFragment);
            }
        }

        transaction.commit();

        // ✅ 3. 保存选择到本地存储
        if (position == 0) {
            FuturesTradeHelper.saveDayTradeFlag(getActivity(), FuturesTradeHelper.requestCount);
        } else if (1 == position) {
            FuturesTradeHelper.saveDayTradeFlag(getActivity(), FuturesTradeHelper.defaultMode);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Retaining keeps this instance, its fields and its page list across configuration
        // changes, so onCreate runs once while the view is rebuilt.
        this.setRetainInstance(true);
        super.onCreate(savedInstanceState);
        argsBundle = getArguments();
        if (null != argsBundle){
            futuresContractName = argsBundle.getString("futuresContractName");
            futuresExchangeCode = argsBundle.getString("futuresExchangeCode");
            futuresContractCode = argsBundle.getString("futuresContractCode");
            newPrice = argsBundle.getString("newPrice");
            buySellType = argsBundle.getInt("buySellType");
            // newInstance writes no tradeType key, so this reads the Bundle default of 0 unless
            // the arguments come from elsewhere.
            tradeType = argsBundle.getInt("tradeType");
            dlpEnabled = argsBundle.getBoolean("isDlp");
            dlpLeverage = argsBundle.getString("dlpleverage");
            buyPrice = StockQuoteFormatter.stripSignOrDefault(argsBundle.getString("buyPrice"), ""); // 买价
            sellPrice = StockQuoteFormatter.stripSignOrDefault(argsBundle.getString("sellPrice"), ""); // 卖价
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trade_futures_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 50);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates the normal page and finds the views setupPages uses, and
        // restoreTab needs the list that setupPages fills.
        initView(view);
        setupPages();
        restoreTab();
    }
}
