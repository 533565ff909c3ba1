/*
 * Collapsible panel with margin-financing and short-selling figures plus buy and sell buttons.
 * initView inflates the layout into this LinearLayout, binds its views and routes title, buy and
 * sell taps to onClick. An expansion listener turns the arrow and, while the stock is set, clears
 * a stored market value keyed by the stock's market slug; when detailData is set it also flags the
 * panel as sliding. setEntityData must run before a buy or sell tap, since both handlers read
 * entityData and activity. Buy picks a financing mode from login state and the button tag; sell
 * reads a FinancingData tag to choose financing, a buy page or account opening.
 */
package com.priroren.stock.activity.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.FinancingData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.activity.pager.TradeForeignBuyActivity;
import com.priroren.stock.ui.component.ExpandableLayout;

public class FinanceShortView extends LinearLayout  implements View.OnClickListener{
    /**
     * Set only through setEntityData; it is the launch context for every trade page started from
     * this panel.
     */
    private SystemBasicActivity activity;
    private ExpandableLayout expandableLayout;
    private TextView buyButton, sellButton;
    private TextView topPriceView, topValueView, shortRepayView, shortAmountView, financingAmountView, financingRepayView,netValueView;
    private ImageView arrowView;
    /**
     * Only its sliding flag is touched here, by the expansion listener, which skips it while it is
     * null.
     */
    private BuySellInfoDetailViewData detailData;
    private LinearLayout financingLayout, shortLayout;
    /**
     * Supplies the market, code, inner code and financing flags used by both tap handlers.
     */
    private IEntityData entityData;

    public FinanceShortView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LinearLayout titleLayout;
        // Failures during inflation or binding are caught and printed rather than thrown from the
        // constructor.
        try {
            setOrientation(LinearLayout.VERTICAL);
            // Attaching to this view makes the inflated children part of it, so the findViewById
            // calls below search them.
            LayoutInflater.from(context).inflate(R.layout.f_stocktrade_financing_shortsell_view_, this, true);
            titleLayout = (LinearLayout) findViewById(R.id.lv_title);
            expandableLayout = (ExpandableLayout) findViewById(R.id.rl_financing_shortsell);
            topPriceView = (TextView) findViewById(R.id.tv_financingPrice);
            topValueView = (TextView) findViewById(R.id.tv_financingValue);
            arrowView = (ImageView) findViewById(R.id.icon_arrow);
            financingAmountView = (TextView) findViewById(R.id.tv_financing_amount);
            financingRepayView = (TextView) findViewById(R.id.tv_financing_repay);
            shortAmountView = (TextView) findViewById(R.id.tv_short_amount);
            shortRepayView = (TextView) findViewById(R.id.tv_short_repay);
            netValueView= (TextView) findViewById(R.id.tv_financing_shortsell_netvalue);
            buyButton = (TextView) findViewById(R.id.tv_buy);
            sellButton = (TextView) findViewById(R.id.tv_sell);
            financingLayout = (LinearLayout) findViewById(R.id.ll_financing_bottom);
            shortLayout = (LinearLayout) findViewById(R.id.ll_shortsell_bottom);
            buyButton.setOnClickListener(this);
            sellButton.setOnClickListener(this);
            titleLayout.setOnClickListener(this);
            // The arrow angle is this value times the expansion fraction: 0 when collapsed, 90
            // halfway, 180 fully expanded.
            float rotateVal = 180.0F;
            expandableLayout.setOnExpansionUpdateListener(expansionFraction -> {
                arrowView.setRotation(rotateVal * expansionFraction);
                // Runs on every animation frame and reads entityData; skipped while entityData is
                // unset.
                if (entityData != null)
                    MarketKeyUtil.clearStoredValue(context, "hq.market.fenshi." + StockMarketUtil.getMarketSlug(entityData.stockMarkt()) + ".pankou");
                // The arrow and stored-value steps above still run when no detail data is
                // attached; only the sliding flag is skipped.
                if (detailData == null) return;
                // Any fraction strictly between 0 and 1 marks the scroll view as sliding; full
                // expansion or full collapse clears it.
                if (expansionFraction > 0.0f && expansionFraction < 1.0f)//1.0展开， 收起0.0
                    detailData.isScrollViewSlideing = true;
                else
                    detailData.isScrollViewSlideing = false;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public FinanceShortView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FinanceShortView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /** The page that shows the panel and its stock; the buy and sell taps read both. */
    public void setEntityData(SystemBasicActivity activity, IEntityData entityData) {
        this.activity = activity;
        this.entityData = entityData;
    }

    /**
     * Passes the button's current text with a mode to startFinancing. When logged out or untagged,
     * mode 1 is chosen only for a stock that is short-sellable but not financeable (isfinancial
     * not 1, isshortsell 1), otherwise 0. For example, logged out with isfinancial 0 and
     * isshortsell 1 gives mode 1.
     */
    private void onMarginTradeClick(View v) {//融资区域
        if (UserSession.isLoggedIn() == false || v.getTag() == null) {
            if (entityData.isfinancial() != 1 && entityData.isshortsell() == 1) {
                ForeignTradeManager.startFinancing(activity, 1, entityData.stockMarkt(), ((TextView) v).getText().toString());
            } else {
                ForeignTradeManager.startFinancing(activity, 0, entityData.stockMarkt(), ((TextView) v).getText().toString());
            }
        } else {
            if (v.getTag() != null) {
                // The tag is compared with the string "1", which selects mode 0; any other tag
                // value or type selects mode 1.
                if ("1".equals(v.getTag())) {
                    ForeignTradeManager.startFinancing(activity, 0, entityData.stockMarkt(), ((TextView) v).getText().toString());
                } else {
                    ForeignTradeManager.startFinancing(activity, 1, entityData.stockMarkt(), ((TextView) v).getText().toString());
                }
            }
        }
    }

    /**
     * The sell button's tag must be a FinancingData or null; null is handled like a zero fund
     * account.
     */
    private void onFinancingTradeClick(View v) {//融券区域
        FinancingData financingData = (FinancingData) v.getTag();
        // Mode 1 requires all three: a nonzero fund account, supportMargin and supportSort.
        if (financingData != null && financingData.getFundAccount() != 0 && financingData.supportMargin() && financingData.supportSort()) {//如果可以开通两融则两融
            ForeignTradeManager.startFinancing(activity, 1, entityData.stockMarkt(), ((TextView) v).getText().toString());
        } else {
            // A fund account lacking either support opens the ordinary buy page instead of
            // financing.
            if (financingData != null && financingData.getFundAccount() != 0) {
                openForeignBuyPage();
            } else {
                // With no account, tryOpenAccountPage gets the first chance; a true result means
                // it handled the tap and the account web page is skipped.
                if (UserSession.tryOpenAccountPage(activity)) return;
                ForeignTradeManager.openAccountWeb( activity);
            }
        }
    }

    /**
     * Builds a buy request (trade type 0) for the current stock from entityData and opens the
     * foreign buy page through the host activity; any exception is printed.
     */
    private void openForeignBuyPage() {
        try {
            ActivityRequestContext mRequestContext = new ActivityRequestContext(-1);
            mRequestContext.setUserTradeType(0);//买
            mRequestContext.setStockCode(entityData.stockCode());
            mRequestContext.setStockMark(entityData.stockMarkt());
            mRequestContext.setInnerCode(entityData.innerCode());
            mRequestContext.setType(0);
            mRequestContext.setIsdlp(entityData.isDlp());
            activity.moveNextActivity(TradeForeignBuyActivity.class, mRequestContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The title toggles expansion, buy and sell go to their handlers, and other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.lv_title:
                expandableLayout.toggle();
                break;
            case R.id.tv_buy:
                onMarginTradeClick(v);
                break;
            case R.id.tv_sell:
                onFinancingTradeClick(v);
                break;
        }
    }
}
