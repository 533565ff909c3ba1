/*
 * Hosts a trade screen for one stock: a regular order page and a day-trade page in a pager, with
 * two buttons for switching between them. onCreate runs in a set order: a possible early finish,
 * view lookup, reading the request and building fragments, picking the default tab, then wiring
 * clicks. userTradeType drives the layout. A value of 0 shows the first page and 3 the second; 2
 * gives a single condition-order page, and 1 hands off to another trade screen and closes. The
 * fragments call back through the implemented interfaces to change the stock, reset the tab or set
 * the title. Each switch saves the selected tab and trade type through OrderManager.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.fragment.daytrade.fragment.TradeForeignRealDayFragment;
import com.priroren.stock.fragment.trade.TradeForeignRealBuyFragment;
import com.priroren.stock.fragment.trade.detail_trade.DayTradeDetailFragment;
import com.priroren.stock.fragment.trade.detail_trade.TradeDetailCommonTJZFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 美股交易
 * 买入 、卖出
 */
public class TradeForeignBuyActivity extends SystemBasicSubActivity implements View.OnClickListener, TradeForeignRealDayFragment.TradeCallback, TradeForeignRealBuyFragment.OrderCallback,
        TradeDetailCommonTJZFragment.OnOrderSubmitListener, DayTradeDetailFragment.DayTradeHost
{
    List<Fragment> fragments;
    RelativeLayout backLayout; // 返回按钮
    RelativeLayout selectTradeTypeLayout; // 显示"选择交易类型(普通交易或者条件单交易)"的布局
    TextView titleView;
    RelativeLayout foreignSwitchLayout; // 切换"普通交易"与"T+0交易"的布局
    Button realTradeButton; // 真实交易按钮
    Button virtualTradeButton; // 模拟交易按钮
    NoScrollViewPager viewPager;

    TradeForeignRealBuyFragment buyFragment; // 普通交易Fragment
    TradeForeignRealDayFragment dayFragment; // T+0交易Fragment

    String stockCode; // 证券代码
    String stockMarket; // 证券市场
    String innerCode; // 内码
    String conditionId; // 条件单ID
    String typeOrder; // 条件单类型
    /**
     * Values used: -1 and 0 select the first page, 3 the second, 2 the condition-order view, and 1
     * redirects. The value is updated by the buttons, by setupDefaultTab and by resetToNormal.
     */
    int userTradeType = 0; // 用户交易类型
    /**
     * Stays at -1 when no request is present; onStockChanged later overwrites it with its third
     * argument.
     */
    int bsType = -1;// 交易买入卖出类型


    String priceValue;//条件单价格
    String numValue;//条件单交易数量
    String orderNumber;//普通订单编号

    /**
     * Starts at -1, so the first finishUpdate always restyles the buttons and notifies the
     * fragment on page 0.
     */
    int lastPosition = -1;
    /**
     * When true, both pages can be swiped and the real/virtual switch is shown; setDlp applies it.
     */
    boolean isDlp;

    @Override
    protected void setLayout()
    {
        setContentView(R.layout.trade_foreign_new);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // finish() does not end onCreate, so the remaining setup still runs after an early finish.
        finishIfNeeded();
        initViews();
        initData();
        setupDefaultTab();
        bindClicks();
    }

    /**
     * Only the day skin sets a background. It runs from initViews and again in each onResume.
     */
    private void applySkin()
    {
        if (MyApplication.isDaySkin())
        {
            backLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.toolselector));
        }
    }

    @Override
    protected void updateViewData(int t, String result)
    {
        super.updateViewData(t, result);
    }

    private void finishIfNeeded()
    {
        if (OrderManager.shouldFinishTrade(this))
        {
            finish();
        }
    }

    private void initViews()
    {
        backLayout = (RelativeLayout) findViewById(R.id.titleBackBtn);
        selectTradeTypeLayout = (RelativeLayout) findViewById(R.id.selectTradeTypeLayout);
        titleView = (TextView) findViewById(R.id.mainTitleView);
        foreignSwitchLayout = (RelativeLayout) findViewById(R.id.foreignSwitchTypeLayout);
        realTradeButton = (Button) findViewById(R.id.foreign_real_trade);
        virtualTradeButton = (Button) findViewById(R.id.foreign_virtual_trade);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        applySkin();
        setStatusBar();
    }

    private void initData()
    {
        // With no request, the defaults stay in place: bsType -1, null strings, userTradeType 0
        // and isDlp false.
        if (initRequest!=null)
        {
            bsType =initRequest.getType();
            stockMarket =initRequest.getStockMark();
            stockCode =initRequest.getStockCode();
            innerCode =initRequest.getInnerCode();
            userTradeType =initRequest.getUserTradeType();
            isDlp =initRequest.getIsdlp();
            conditionId =initRequest.getConditionId();
            typeOrder =initRequest.getTypeOrder();
            priceValue =initRequest.getPriceEditValue();
            numValue =initRequest.getNumEditValue();
            orderNumber =initRequest.getOrderNumber();
        }
        fragments = new ArrayList<Fragment>();
        buyFragment = new TradeForeignRealBuyFragment();
        dayFragment = new TradeForeignRealDayFragment();

        // The same Bundle object is handed to both fragments. It is filled before userTradeType is
        // changed below. For example, a request with type 2 and a non-empty conditionId stores
        // isOnlyShowCondition true, yet the two-page branch runs because the type becomes 0.
        Bundle initBundle = new Bundle();
        initBundle.putInt("bsType", bsType);
        initBundle.putString("stockMarket", stockMarket);
        initBundle.putString("stockCode", stockCode);
        initBundle.putString("conditionId", conditionId);
        initBundle.putString("typeorder", typeOrder);
        initBundle.putString("priceEditValue", priceValue);
        initBundle.putString("numEditValue", numValue);
        initBundle.putString("orderNumber", orderNumber);

        initBundle.putBoolean("isOnlyShowCondition", 2 == userTradeType);
        buyFragment.setArguments(initBundle);
        dayFragment.setArguments(initBundle);

        if (!StringUtils.isEmpty(conditionId)){
            userTradeType = 0;
        }

        // Type 1 opens another trade screen and finishes. It leaves fragments empty, as any
        // unlisted type also does, so the adapter set below has zero pages.
        if (userTradeType == 1)
        {
            StockNavigator.openTrade(stockCode, "", "", "", bsType);
            finish();
        }
        else if (userTradeType == 2)
        { // 条件单主页
            selectTradeTypeLayout.setVisibility(View.VISIBLE);
            foreignSwitchLayout.setVisibility(View.GONE);
            titleView.setText("条件单");

            fragments.add(buyFragment);
        }
        else if (userTradeType == -1 || userTradeType == 0 || userTradeType == 3)
        { // 普通交易主页
            if (userTradeType == -1)
            {
                userTradeType = 0;
            }
            fragments.add(buyFragment);
            fragments.add(dayFragment);

            setDlp(isDlp);
        }

        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager()));
    }



    /**
     * finishUpdate acts as the page-change hook. After each pager update, if the current page
     * differs from lastPosition, it restyles the buttons and notifies that page's fragment. For
     * example, a swipe from 0 to 1 calls selectTab(1) and dayFragment.onRefreshEvent(1).
     */
    class TabFragmentAdapter extends FragmentStatePagerAdapter
    {
        public TabFragmentAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        @Override
        public void finishUpdate(ViewGroup container)
        {
            super.finishUpdate(container);
            if (viewPager.getCurrentItem() == lastPosition)
            {
                return;
            }
            lastPosition = viewPager.getCurrentItem();
            selectTab(lastPosition);
            notifyFragment(lastPosition);
        }
    }

   /**
    * True shows the real/virtual switch and allows swiping. False shows the trade-type layout with
    * the regular-trade title and locks swiping.
    */
   public  void setDlp(boolean  data){
       isDlp = data;
       if (isDlpMode())
       {
           selectTradeTypeLayout.setVisibility(View.GONE);
           foreignSwitchLayout.setVisibility(View.VISIBLE);
           viewPager.setNoScroll(false);
       }
       else
       {
           selectTradeTypeLayout.setVisibility(View.VISIBLE);
           foreignSwitchLayout.setVisibility(View.GONE);
           titleView.setText("普通交易");
           viewPager.setNoScroll(true);
       }
   }
    private void bindClicks()
    {
        backLayout.setOnClickListener(this);
        realTradeButton.setOnClickListener(this);
        virtualTradeButton.setOnClickListener(this);
    }

    /**
     * Real sets type 0, which shows page 0, and virtual sets type 3, which shows page 1. Both go
     * through updateTabs.
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        if (id == R.id.foreign_real_trade) {
            userTradeType = 0;
            updateTabs();

        } else if (id == R.id.foreign_virtual_trade) {
            userTradeType = 3;
            updateTabs();

        } else if (id == R.id.titleBackBtn) {
            finish();

        }
    }

    /**
     * 默认选中tab为普通交易
     */
    private void setupDefaultTab()
    {
        // The day-trade page is chosen by default only with permission value 1 for this market,
        // isDlp on and at least two pages. Otherwise the requested type is kept.
        if (isDayTradeAllowed() && isDlpMode() && fragments.size() >= 2)
        {
            // 只有具备T+0交易权限才可以默认选中T+0的tab
            userTradeType = 3;
        }
        updateTabs();
    }

    private boolean isDayTradeAllowed()
    {
        return 1 == OrderManager.getDayTradePermission(this, stockMarket);
    }

    /**
     * Maps types to pages: 0 and 2 go to page 0, and 3 goes to page 1. selectTab only restyles for
     * 0 and 1, so with type 3 the buttons are restyled later by finishUpdate when the pager moves.
     */
    private void updateTabs()
    {

        selectTab(userTradeType);
        if (userTradeType == 0 || userTradeType == 2)
        {
            setCurrentPage(0);
        }
        else if (3 == userTradeType)
        {
            setCurrentPage(1);
        }
    }

    /**
     * SKIN_MODE 1 uses the night colours and other modes use the day colours. Either way the
     * chosen tab index, 0 or 1, is saved through OrderManager.
     */
    private void selectTab(int item)
    {
        if (1 == MyApplication.SKIN_MODE)
        {
            if (item == 0)
            {
                realTradeButton.setBackgroundResource(R.color.C666666);
                virtualTradeButton.setBackgroundResource(R.drawable.shape_solid_trans_edge_black);
                realTradeButton.setTextColor(getResColor(R.color.C905_night));
                virtualTradeButton.setTextColor(getResColor(R.color.C906_night));
                OrderManager.saveTradeTab(this, 0);
            }
            else if (item == 1)
            {
                realTradeButton.setBackgroundResource(R.drawable.shape_solid_trans_edge_black);
                virtualTradeButton.setBackgroundResource(R.color.C666666);
                realTradeButton.setTextColor(getResColor(R.color.C906_night));
                virtualTradeButton.setTextColor(getResColor(R.color.C905_night));
                OrderManager.saveTradeTab(this, 1);
            }
        }
        else
        {
            if (item == 0)
            {
                realTradeButton.setBackgroundResource(R.color.C901);
                virtualTradeButton.setBackgroundResource(R.drawable.shape_solid_trans_edge_c12);
                realTradeButton.setTextColor(getResColor(R.color.color_white));
                virtualTradeButton.setTextColor(getResColor(R.color.C907));
                OrderManager.saveTradeTab(this, 0);
            }
            else if (item == 1)
            {
                realTradeButton.setBackgroundResource(R.drawable.shape_solid_trans_edge_c12);
                virtualTradeButton.setBackgroundResource(R.color.C901);
                realTradeButton.setTextColor(getResColor(R.color.C907));
                virtualTradeButton.setTextColor(getResColor(R.color.color_white));
                OrderManager.saveTradeTab(this, 1);
            }
        }
    }

    /**
     * Page 0 tells the regular fragment it was selected, and page 1 asks the day-trade fragment to
     * refresh.
     */
    private void notifyFragment(int item)
    {
        if (item == 0)
        {
            if (dayFragment != null)
            {
                buyFragment.onPageSelected(item);
            }
        }
        else if (1 == item)
        {
            if (dayFragment != null)
            {
                dayFragment.onRefreshEvent(item);
            }
        }
    }

    /**
     * The pager moves only when there is more than one page, but the trade type is saved either
     * way: REAL_TYPE for index 0 and VIRTUAL_TYPE for index 1, keyed by the current market.
     */
    private void setCurrentPage(int index)
    {
        if (viewPager != null && fragments != null && fragments.size() > 1)
        {
            viewPager.setCurrentItem(index, true);
        }
        if (index == 0)
        {
            OrderManager.saveTradeType(this, OrderManager.REAL_TYPE, stockMarket);
        }
        else if (1 == index)
        {
            OrderManager.saveTradeType(this, OrderManager.VIRTUAL_TYPE, stockMarket);
        }
    }

    @Override
    public void showError(int offlineWaring)
    {
        super.showError(offlineWaring);

        // Error 233 is passed to whichever fragment is on the current page; other codes
        // are handled only by the base class.
        if (offlineWaring == 233)
        {
            if (viewPager.getCurrentItem() == 0)
            {
                if (buyFragment != null)
                {
                    buyFragment.showNetworkTip(offlineWaring);
                }
            }
            else if (1 == viewPager.getCurrentItem())
            {
                if (dayFragment != null)
                {
                    dayFragment.showNetworkTip(offlineWaring);
                }
            }
        }
    }

    @Override
    public void netChanged(boolean isConnected)
    {

    }

    private boolean isDlpMode()
    {
        return isDlp;
    }

    @Override
    protected void refreshData()
    {

    }

    /**
     * Public entry so the fragments can restart the base class refresh.
     */
    public void restartRefresh()
    {
        reStartRefresh();
    }

    /**
     * The new stock goes to the day-trade fragment first, then is stored here. The third argument
     * replaces bsType, which getRequestType returns.
     */
    @Override
    public void onStockChanged(String str, String netStr, int isFromDlp)
    {
        dayFragment.setStock(str, netStr, isFromDlp);
        stockMarket = netStr;
        bsType = isFromDlp;
        stockCode = str;

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        applySkin();
    }

    /**
     * Switches back to type 0 and therefore to the first page.
     */
    public void resetToNormal()
    {
        userTradeType = 0;
        updateTabs();
    }

    /**
     * The trade page switched to another stock: the inner code is kept beside the code, market and
     * side that onStockChanged stores.
     */
    @Override
    public void onConditionChanged(String code, String market, String innerCode, int type)
    {
        this.innerCode = innerCode;
        onStockChanged(code, market, type);
    }

    /**
     * Returns the side from the request, or the value last passed to onStockChanged.
     */
    public int getRequestType()
    {
        return bsType;
    }

    public String getInnerCode()
    {
        return innerCode;
    }

    public String getStockMarket()
    {
        return stockMarket;
    }

    public String getStockCode2()
    {
        return stockCode;
    }

    /**
     * Lets a fragment replace the title set by initData or setDlp.
     */
    public void setTitleText(String title)
    {
        titleView.setText(title);
    }
}
