/*
 * Hosts a trading panel for one stock with up to two tabs: a quick-sale order form at index 0 and,
 * when the DLP conditions hold, a day-trade form at index 1. Arguments packed by newInstance are
 * read in onCreate, and the same bundle is handed unchanged to both child fragments. Each time a
 * view is created, bindViews wires the header and builds a fresh quick-sale fragment,
 * setupFragments fills mFragments, and selectInitialTab opens the tab last saved for the market
 * through OrderManager. switchTab swaps the child into R.id.tradeContent and records the choice,
 * while updatePrice pushes live prices into the quick-sale form only while tab 0 is selected.
 */
package com.priroren.stock.fragment.trade;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.fragment.daytrade.fragment.DayTradeFragment;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;

import java.util.ArrayList;

public class TradeHKUSFragment extends Fragment {

    private RelativeLayout closeBtnLayout;

    private RelativeLayout foreignRealLayout;

    private RelativeLayout dlpLayout;

    private TextView foreignRealTradeText;

    private TextView foreignVirtualTradeText;

    private ImageView foreignRealTradeImg;

    private ImageView foreignVirtualTradeImg;

    //dlp倍数
    private TextView stickyStockDlpText;

    private String stockName;
    private String stockCode;
    private String innerCode;
    private String market;  //交易市场
    private String newPrice;
    private String buyPrice;

    private String sellPrice;
    /**
     * Leverage multiple shown beside the DLP tab with an X suffix, so "5" is shown as "5X"; when
     * empty, the label keeps its layout visibility.
     */
    private String dlpLeverage;

    /**
     * Compared only against the string "1" in isDlpTabVisible; any other value, null included,
     * fails the US short-selling clause.
     */
    private String canShort;

    private Fragment shownFragment;

    private boolean isHGTOrSGT; //是否是沪股通或深股通
    private boolean isDlp;

    private int tradeType;
    /**
     * updatePrice reads this to decide whether the quick-sale form receives the price.
     */
    private int currentTab;//当前选择的tab
    /**
     * isDlpTabVisible treats the value 1 specially; any other value alone makes the DLP tab
     * available when isDlp is set.
     */
    private int buySellType;//买卖方向

    /**
     * Rebuilt in bindViews on every view creation; updatePrice always targets the most recent
     * instance.
     */
    private HKUSQuickSaleFragment quickSaleFragment;
    /**
     * List index equals tab index: slot 0 always holds the quick-sale fragment, and slot 1 exists
     * only when isDlpTabVisible is true.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Kept whole so both child fragments receive every argument, including keys this class never
     * reads, such as orderNumOutside.
     */
    private Bundle mArgs;

    /**
     * 参数由外面传进来
     * @param stockName    股票名称
     * @param innerCode 股票内部代码
     * @param code    股票代码
     * @param market 交易市场
     * @param newPrice  最新价
     * @param buySellType  买卖方向
     * @param tradeType  交易类型
     * @param isDlp  是否dlp
     * @param buyPrice  买价
     * @param sellPrice 卖价
     * @param dlpLeverage dlp的倍数
     * @param isHGT 是否是沪股通或深股通
     * */
    public static TradeHKUSFragment newInstance(String stockName, String innerCode, String code, String market,
                                                String newPrice, int buySellType, int tradeType,
                                                boolean isDlp, String buyPrice,String sellPrice,String dlpLeverage,
                                                boolean isHGT ,String canShort,String shgtOrSgt ){
        // These keys must match the ones read in onCreate; the leverage goes under the lowercase
        // key "dlpleverage", and the last parameter is stored as "orderNumOutside".
        Bundle bundle = new Bundle();
        bundle.putString("stockName", stockName);
        bundle.putString("stockCode", code);
        bundle.putString("innerCode", innerCode);
        bundle.putString("market", market);
        bundle.putString("newPrice", newPrice);
        bundle.putInt("buySellType", buySellType);
        bundle.putInt("tradeType", tradeType);
        bundle.putBoolean("isDlp",isDlp);
        bundle.putString("buyPrice",buyPrice);
        bundle.putString("sellPrice",sellPrice);
        bundle.putString("dlpleverage",dlpLeverage);
        bundle.putBoolean("isHGTOrSGT",isHGT);
        bundle.putString("canShort",canShort);
        bundle.putString("orderNumOutside",shgtOrSgt);
        TradeHKUSFragment fragment = new TradeHKUSFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The instance is retained across configuration changes, so mFragments and shownFragment
        // outlive the view. onViewCreated runs again on the same object and rebuilds mFragments
        // each time.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        //接收外部传过来的信息：（股票代码，股票市场，股票内部代码等）
        mArgs = getArguments();
        // Requires the fragment to be built through newInstance; without arguments, mArgs is null
        // and these reads throw NullPointerException.
        stockName = mArgs.getString("stockName");
        stockCode = mArgs.getString("stockCode");
        innerCode = mArgs.getString("innerCode");
        market = mArgs.getString("market");
        newPrice = mArgs.getString("newPrice");
        buySellType = mArgs.getInt("buySellType");
        tradeType = mArgs.getInt("tradeType");
        isDlp = mArgs.getBoolean("isDlp");
        dlpLeverage = mArgs.getString("dlpleverage");
        canShort = mArgs.getString("canShort");
        isHGTOrSGT = mArgs.getBoolean("isHGTOrSGT");
        buyPrice = ColorUtil.getOrDefault(mArgs.getString("buyPrice"),"");
        sellPrice = ColorUtil.getOrDefault(mArgs.getString("sellPrice"),"");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.trade_hk_us_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: bindViews creates quickSaleFragment and finds the DLP header views that
        // setupFragments uses, and selectInitialTab needs mFragments already filled.
        bindViews(view);
        setupFragments();
        selectInitialTab();
    }

    private void bindViews(View view) {
        closeBtnLayout = view.findViewById(R.id.closeBtnRTlayout);
        foreignRealLayout = view.findViewById(R.id.foreign_real_rllayout);
        dlpLayout = view.findViewById(R.id.dlpRlayout);
        foreignRealTradeText = view.findViewById(R.id.foreign_real_trade);
        foreignVirtualTradeText = view.findViewById(R.id.foreign_virtual_trade);
        stickyStockDlpText = view.findViewById(R.id.stickyStockDlp);
        foreignRealTradeImg = view.findViewById(R.id.foreign_real_trade_img);
        foreignVirtualTradeImg = view.findViewById(R.id.foreign_virtual_trade_img);
        
        // Removes this fragment from whichever manager holds it: the parent fragment's child
        // manager when nested, otherwise the activity's manager.
        closeBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getParentFragment() != null) {
                    getParentFragment().getChildFragmentManager().beginTransaction().remove(TradeHKUSFragment.this).commit();
                }else{
                    getActivity().getSupportFragmentManager().beginTransaction().remove(TradeHKUSFragment.this).commit();
                }
            }
        });

        foreignRealLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(0);
            }
        });

        dlpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchTab(1);
            }
        });

        // A new instance is made on every view creation because the retained fragment outlives its
        // views; setupFragments then puts this one in slot 0.
        quickSaleFragment = HKUSQuickSaleFragment.newInstance(mArgs);
    }

    @SuppressLint("SetTextI18n")
    private void setupFragments() {
        // Clearing first keeps the list at one or two entries when the view is recreated on the
        // retained instance.
        mFragments.clear();
        mFragments.add(quickSaleFragment);
        if (isDlpTabVisible()) {
            mFragments.add(DayTradeFragment.newInstance(mArgs));
            // The DLP header is only ever made visible here; when the tab is not offered, it keeps
            // whatever visibility the layout gives it.
            dlpLayout.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(dlpLeverage)){
                stickyStockDlpText.setVisibility(View.VISIBLE);
                stickyStockDlpText.setText(dlpLeverage + "X");
            }
        }
    }

    private void selectInitialTab() {
        // Tab 1 opens only when the trade tab stored for this market equals 1 and the DLP fragment
        // is actually in the list; otherwise tab 0 opens. switchTab writes the stored value that
        // this check reads back.
        boolean preferVirtual = hasRealTradeAccount() && isDlpTabVisible() && mFragments.size() >= 2;
        if (preferVirtual) {
            switchTab(1);
        } else {
            switchTab(0);
        }
    }

    private boolean hasRealTradeAccount() {
        // True only when OrderManager's saved trade tab for this market is 1.
        return 1 == OrderManager.getTradeTab(getActivity(), market);
    }

    private boolean isDlpTabVisible() {
        // Because && binds tighter than ||, this reads: isDlp AND (market is not HK by either
        // check, OR buySellType is not 1, OR market is US by either check with canShort "1"). For
        // example, with buySellType 2 the tab shows for any market once isDlp is true; with
        // buySellType 1 and market "HK", only the US clause can still make it true.
        return isDlp && (!"HK".equals(market) && !MarketTypeResolver.isHKType(market)
                || 1 != buySellType
                || ("US".equals(market) || MarketTypeResolver.isUSType(market)) && "1".equals(canShort));
    }


    @Override
    public void onResume() {
        super.onResume();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            }
        }, 50);
    }

    /**
     * 更新tab的选中状态
     * @param position
     */
    private void updateTabColors(int position) {
        // Any position other than 0 is styled as the second tab. The selected label gets C905 and
        // its indicator image is shown, while the other label gets C906; SKIN_MODE 1 picks the
        // _night variants.
        if (position == 0) {
            if (MyApplication.SKIN_MODE == 1){
                foreignRealTradeText.setTextColor(getActivity().getResources().getColor(R.color.C905_night));
                foreignVirtualTradeText.setTextColor(getActivity().getResources().getColor(R.color.C906_night));
            }else {
                foreignRealTradeText.setTextColor(getActivity().getResources().getColor(R.color.C905));
                foreignVirtualTradeText.setTextColor(getActivity().getResources().getColor(R.color.C906));
            }
            foreignRealTradeImg.setVisibility(View.VISIBLE);
            foreignVirtualTradeImg.setVisibility(View.GONE);
        } else {
            if (MyApplication.SKIN_MODE == 1){
                foreignRealTradeText.setTextColor(getActivity().getResources().getColor(R.color.C906_night));
                foreignVirtualTradeText.setTextColor(getActivity().getResources().getColor(R.color.C905_night));
            }else {
                foreignRealTradeText.setTextColor(getActivity().getResources().getColor(R.color.C906));
                foreignVirtualTradeText.setTextColor(getActivity().getResources().getColor(R.color.C905));
            }
            foreignRealTradeImg.setVisibility(View.GONE);
            foreignVirtualTradeImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换Fragment
     *
     * @param index 索引
     */
    public void switchTab(int index) {
        // Stored for updatePrice, which forwards prices only on tab 0.
        currentTab = index;
        updateTabColors(index);

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (shownFragment != null) {
            fragmentTransaction.hide(shownFragment).commit();
            fragmentTransaction = getChildFragmentManager().beginTransaction();
        }
        // An out-of-range index, such as 1 when only the quick-sale fragment exists, leaves the
        // container unchanged but still updates the colours and saves the tab.
        if (!mFragments.isEmpty() && mFragments.size() - 1 >= index) {
            Fragment fragment = mFragments.get(index);
            if (fragment != null) {
                // replace removes whatever child is currently in tradeContent, so only one form is
                // attached at a time.
                fragmentTransaction.replace(R.id.tradeContent, fragment);
            }
        }

        fragmentTransaction.commit();
        if (index == 0) {
            // Persisted per market; selectInitialTab reads it back through
            // OrderManager.getTradeTab the next time the view is built. An index other than 0 or 1
            // saves nothing.
            OrderManager.saveTradeTab(getActivity(),OrderManager.TRADE_TAB_NORMAL, market);
        } else if (1 == index) {
            //今日下单
            OrderManager.saveTradeTab(getActivity(),OrderManager.TRADE_TAB_DAY_TRADE, market);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    public void closeSelf() {
        // Wrapped in try because this may run when the fragment is detached, so getActivity is
        // null, or after state is saved, when commit throws IllegalStateException; the error is
        // only logged.
        try {
            if(getParentFragment() != null){
                getParentFragment().getChildFragmentManager().beginTransaction().remove(TradeHKUSFragment.this).commit();
            }else{
                getActivity().getSupportFragmentManager().beginTransaction().remove(TradeHKUSFragment.this).commit();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    //更新最新价
    public void updatePrice(String price) {
        // Prices that arrive before attachment or after removal are dropped.
        if (!isAdded()) {
            return;
        }
        try {
            // Parsing only filters the value: "12.5" is forwarded as the original string, "0" or
            // "0.00" parse to zero and are ignored, and text that is not a number lands in the
            // catch below.
            Float aFloat = Float.valueOf(price);
            if(aFloat == 0){
                return;
            }
            // Only tab 0 consumes prices; on the day-trade tab, updates are discarded.
            switch (currentTab){
                case 0 :
                    if (null != quickSaleFragment) {
                        quickSaleFragment.setPriceText(price);
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }



}
