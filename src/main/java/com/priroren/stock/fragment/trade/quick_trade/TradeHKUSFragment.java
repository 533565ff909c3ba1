/*
 * Hosts two or three trading pages for one stock as child fragments and switches between them
 * through two header tabs. onCreate copies the arguments built by newInstance into fields.
 * onViewCreated then finds the header views, creates a CommonQuickTradeFragment and a
 * CommonQuickTradeTJZFragment from the same arguments, builds the page list and picks the start
 * tab. The list order decides what each tab index means, so initFragments, updateTab,
 * updateTabStyle and switchTab must agree on it.
 */
package com.priroren.stock.fragment.trade.quick_trade;

import com.priroren.stock.R;
import android.graphics.Typeface;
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
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;

public class TradeHKUSFragment extends Fragment {
    private String buyPriceText;
    private String canShort;
    private RelativeLayout cashTabLayout;
    private TextView cashTabText;
    private Bundle extras;
    private ImageView leftIndicator;
    private String market;
    private RelativeLayout refreshLayout;
    private RelativeLayout closeLayout;
    private ImageView backImage;
    private CommonQuickTradeFragment cashTradeFragment;
    private boolean isAnPan;
    private int buySellType;
    /**
     * Index into fragments last passed to switchTab; with day trade on, 1 is the day page and 2 is
     * the CommonQuickTradeTJZFragment, otherwise 1 is the latter.
     */
    private int currentTab;
    private String dlpLeverage;
    private View marginTabLayout;
    private Fragment previousFragment;
    private ImageView rightIndicator;
    private String sellPriceText;
    private String stockCode;
    private String stockName;
    private String newPrice;
    private CommonQuickTradeTJZFragment tjzTradeFragment;
    private TextView warnText;
    private TextView marginTabText;
    private boolean isDlp;
    private boolean isHgtOrSgt;
    private int tradeType;
    private String innerCode;
    /**
     * Ordered pages: [cash, tjz], or [cash, day, tjz] when isDayTradeAvailable is true; rebuilt on
     * each initFragments call.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Packs every parameter into the arguments Bundle under the keys onCreate reads back; the
     * leverage goes under "dlpleverage". The whole Bundle is also handed to the child pages, so
     * keys this class never reads still reach them.
     */
    public static TradeHKUSFragment newInstance(String stockName, String innerCode, String stockCode, String market, String newPrice, int buySellType, int tradeType, boolean isDlp, boolean isAnPan, String buyPrice, String sellPrice, String leverage, boolean isHGTOrSGT, String canShort, String orderNumOutside) {
        Bundle args = new Bundle();
        args.putString("stockName", stockName);
        args.putString("stockCode", stockCode);
        args.putString("innerCode", innerCode);
        args.putString("market", market);
        args.putString("newPrice", newPrice);
        args.putInt("buySellType", buySellType);
        args.putInt("tradeType", tradeType);
        args.putBoolean("isDlp", isDlp);
        args.putBoolean("isAnPan", isAnPan);
        args.putString("buyPrice", buyPrice);
        args.putString("sellPrice", sellPrice);
        args.putString("dlpleverage", leverage);
        args.putBoolean("isHGTOrSGT", isHGTOrSGT);
        args.putString("canShort", canShort);
        args.putString("orderNumOutside", orderNumOutside);
        TradeHKUSFragment fragment = new TradeHKUSFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initFragments() {
        // Cleared first so a second call, made each time the view is created again, does not
        // append duplicate pages.
        this.fragments.clear();
        this.fragments.add(this.cashTradeFragment);
        if (isDayTradeAvailable()) {
            this.fragments.add(DayQuickTradeFragment.newInstance(this.extras));
            this.marginTabLayout.setVisibility(UserSession.getSessionFlag() == 1 ? View.GONE : View.VISIBLE);
            if (!StringUtil.isEmpty(this.dlpLeverage)) {
                this.warnText.setVisibility(View.VISIBLE);
                // For example a leverage of "5" shows as "5X"; when StringUtil.isEmpty reports it
                // empty, the label is left as the layout set it.
                this.warnText.setText(this.dlpLeverage + "X");
            }
        }
        this.fragments.add(this.tjzTradeFragment);
    }

    private boolean isDayTradeAvailable() {
        // && binds tighter than ||, so this means: isDlp and (market is neither "HK" nor an HK
        // index type, or buySellType is not 1, or market is "US" or a US stock type and canShort
        // is "1"). Example: isDlp true, "HK", buySellType 1 gives false; buySellType 2 gives true.
        return this.isDlp && (!"HK".equals(this.market) && !StockMarketUtil.isHkIndexType(this.market) || 1 != this.buySellType || ("US".equals(this.market) || StockMarketUtil.isUsStockType(this.market)) && "1".equals(this.canShort));
    }

    private boolean isTradeSupported() {
        // True only when the day trade flag ForeignTradeManager reports for this market equals 1.
        return 1 == ForeignTradeManager.getDayTradeFlag(getActivity(), this.market);
    }

    private void updateTab() {
        // With session flag 1 the choice is forced to the last page, index 2 or 1, which switchTab
        // would also force on its own.
        if (UserSession.getSessionFlag() == 1) {
            if (isDayTradeAvailable()) {
                switchTab(2);
                return;
            } else {
                switchTab(1);
                return;
            }
        }
        // The size check always passes here, since initFragments runs first and always adds at
        // least two pages.
        if (isTradeSupported() && isDayTradeAvailable() && this.fragments.size() >= 2) {
            switchTab(1);
        } else {
            switchTab(0);
        }
    }

    private void onRefreshClick(View view) {
        // Forwards the refresh only when the current page implements QuickTradeActionCallback;
        // other pages ignore the click.
        if (this.fragments.size() > 0 && (this.fragments.get(this.currentTab) instanceof QuickTradeActionCallback)) {
            ((QuickTradeActionCallback) this.fragments.get(this.currentTab)).onTradeAction();
        }
    }

    private void closeFragment(View view) {
        // Removed through the manager that holds it: the parent's child manager when nested,
        // otherwise the activity's; with neither, nothing happens.
        if (getParentFragment() != null) {
            getParentFragment().getChildFragmentManager().beginTransaction().remove(this).commit();
        } else if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    private void onCashTabClick(View view) {
        switchTab(0);
    }

    private void onMarginTabClick(View view) {
        switchTab(1);
    }

    private void updateTabStyle(int selectedIndex) {
        // The left-tab look applies whenever the chosen page is not the day page: index 0, index 2
        // with day trade, or index 1 without it, where index 1 is then
        // CommonQuickTradeTJZFragment.
        if (selectedIndex == 0 || (isDayTradeAvailable() && 2 == selectedIndex) || (!isDayTradeAvailable() && 1 == selectedIndex)) {
            if (MyApplicationLike.SKIN_MODE == 1) {
                this.cashTabText.setTextColor(getActivity().getResources().getColor(R.color.C905_night));
                this.marginTabText.setTextColor(getActivity().getResources().getColor(R.color.C906_night));
            } else {
                this.cashTabText.setTextColor(getActivity().getResources().getColor(R.color.C905));
                this.marginTabText.setTextColor(getActivity().getResources().getColor(R.color.C906));
            }
            // The selected label is bold.
            this.cashTabText.setTypeface(null, Typeface.BOLD);
            this.marginTabText.setTypeface(null, Typeface.NORMAL);
            // Visible in the same cases in which initFragments makes the margin tab visible: day
            // trade available and session flag not 1.
            this.leftIndicator.setVisibility(isDayTradeAvailable() && UserSession.getSessionFlag() != 1 ? View.VISIBLE : View.GONE);
            this.rightIndicator.setVisibility(View.GONE);
            return;
        }
        // Reached only for the day page, index 1 with day trade on; the colors and weights are
        // swapped.
        if (MyApplicationLike.SKIN_MODE == 1) {
            this.cashTabText.setTextColor(getActivity().getResources().getColor(R.color.C906_night));
            this.marginTabText.setTextColor(getActivity().getResources().getColor(R.color.C905_night));
        } else {
            this.cashTabText.setTextColor(getActivity().getResources().getColor(R.color.C906));
            this.marginTabText.setTextColor(getActivity().getResources().getColor(R.color.C905));
        }
        this.cashTabText.setTypeface(null, Typeface.NORMAL);
        this.marginTabText.setTypeface(null, Typeface.BOLD);
        this.leftIndicator.setVisibility(View.GONE);
        this.rightIndicator.setVisibility(View.VISIBLE);
    }

    private void initView(View view) {
        this.refreshLayout = (RelativeLayout) view.findViewById(R.id.fullBtnRTlayout);
        this.backImage = (ImageView) view.findViewById(R.id.fullImg);
        this.closeLayout = (RelativeLayout) view.findViewById(R.id.closeBtnRTlayout);
        this.cashTabLayout = (RelativeLayout) view.findViewById(2131298282);
        this.marginTabLayout = view.findViewById(R.id.dlpRlayout);
        this.cashTabText = (TextView) view.findViewById(2131298283);
        this.marginTabText = (TextView) view.findViewById(2131298285);
        this.warnText = (TextView) view.findViewById(R.id.stickyStockDlp);
        this.leftIndicator = (ImageView) view.findViewById(2131298284);
        this.rightIndicator = (ImageView) view.findViewById(2131298286);
        this.refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                onRefreshClick(v);
            }
        });
        this.closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                closeFragment(v);
            }
        });
        this.cashTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                onCashTabClick(v);
            }
        });
        this.marginTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                onMarginTabClick(v);
            }
        });
        // Both pages are built from the same arguments Bundle and must exist before initFragments
        // adds them to the list.
        this.cashTradeFragment = CommonQuickTradeFragment.newInstance(this.extras);
        this.tjzTradeFragment = CommonQuickTradeTJZFragment.newInstance(this.extras);
    }

    public void dismissSelf() {
        // Unlike closeFragment, this does not null-check getActivity(); any exception from the
        // lookup or the commit is caught and printed, so exceptions do not reach the caller.
        try {
            if (getParentFragment() != null) {
                getParentFragment().getChildFragmentManager().beginTransaction().remove(this).commit();
            } else {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ImageView getBackImage() {
        return this.backImage;
    }

    public void updateLatestPrice(String price) {
        if (!isAdded()) {
            return;
        }
        try {
            // Parsed only to filter out zero: "0" or "0.00" is dropped, and non-numeric text is
            // caught below. A null price throws NullPointerException, which this catch does not
            // cover.
            if (Float.valueOf(price).floatValue() == 0.0f) {
                return;
            }
            // Only the cash page receives the price, and only while index 0 is current; the string
            // itself is passed, not the parsed value.
            if (this.currentTab == 0 && this.cashTradeFragment != null) {
                this.cashTradeFragment.setPrice(price);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void switchTab(int tab) {
        if (UserSession.getSessionFlag() == 1) {
            // Session flag 1 overrides the requested tab, so onCashTabClick then still opens index
            // 2 or 1.
            tab = isDayTradeAvailable() ? 2 : 1;
        }
        this.currentTab = tab;
        updateTabStyle(tab);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = this.previousFragment;
        if (fragment != null) {
            transaction.hide(fragment).commit();
            transaction = getChildFragmentManager().beginTransaction();
        }
        // An index past the end of the list is skipped, and the transaction commits with nothing
        // to replace instead of throwing.
        if (!this.fragments.isEmpty() && this.fragments.size() - 1 >= tab) {
            Fragment targetFragment = this.fragments.get(tab);
            if (targetFragment != null) {
                // replace removes whatever pages are in the container and adds the target, so one
                // page is attached there at a time.
                transaction.replace(R.id.tradeContent, targetFragment);
            }
        }
        transaction.commit();
        // Indexes 0 and 1 store a per-market flag through ForeignTradeManager; index 2 stores
        // nothing.
        if (tab == 0) {
            ForeignTradeManager.saveDayTradeFlag(getActivity(), ForeignTradeManager.errorCode, this.market);
        } else if (1 == tab) {
            ForeignTradeManager.saveDayTradeFlag(getActivity(), ForeignTradeManager.marketFlag, this.market);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps this object and its fields across configuration changes; the view is still
        // rebuilt, so onViewCreated runs again.
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        this.extras = bundle;
        if (bundle != null) {
            this.stockName = bundle.getString("stockName");
            this.stockCode = this.extras.getString("stockCode");
            this.innerCode = this.extras.getString("innerCode");
            this.market = this.extras.getString("market");
            this.newPrice = this.extras.getString("newPrice");
            this.buySellType = this.extras.getInt("buySellType");
            this.tradeType = this.extras.getInt("tradeType");
            this.isDlp = this.extras.getBoolean("isDlp");
            this.isAnPan = this.extras.getBoolean("isAnPan");
            this.dlpLeverage = this.extras.getString("dlpleverage");
            this.canShort = this.extras.getString("canShort");
            this.isHgtOrSgt = this.extras.getBoolean("isHGTOrSGT");
            this.buyPriceText = StockQuoteFormatter.stripSignOrDefault(this.extras.getString("buyPrice"), "");
            this.sellPriceText = StockQuoteFormatter.stripSignOrDefault(this.extras.getString("sellPrice"), "");
        }
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.trade_hk_us_fragment, container, false);
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
            }
        }, 50L);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates the pages and finds the header views that initFragments
        // uses, and updateTab needs the filled list.
        initView(view);
        initFragments();
        updateTab();
    }
}
