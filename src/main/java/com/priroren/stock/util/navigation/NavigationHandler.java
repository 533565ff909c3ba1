/*
 * Carries out the teldavan library's TradeNavigator requests by starting the app's activities.
 * Each launch builds an Intent with FLAG_ACTIVITY_NEW_TASK, most of them carrying an
 * ActivityRequestContext under the extra key initRequest. Most methods start the activity from the
 * Context held since construction; openPage uses the one passed in. refresh hands the login launch
 * to the privacy agreement service as a callback.
 */
package com.priroren.stock.util.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.pager.ForgetTradePwdActivity;
import com.priroren.stock.activity.stockdetail.stock.StockQuoteDetailActivity;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.trade.fragments.HKTradeActivity;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.mytab.activity.LoginActivity;
import com.teldavan.library.config.TradeNavigator;
import com.teldavan.library.data.model.MashupDLP;

public class NavigationHandler implements TradeNavigator {
    private Context context;

    public NavigationHandler(Context context) {
        this.context = context;
    }

    @Override
    public void openStockDetail(MashupDLP.DataBean.StockListBean stock) {
        // A null stock opens nothing.
        if (stock == null) {
            return;
        }

        // Any exception from saving the market flag, building the request or starting the activity
        // is printed, and no page opens.
        try {
            // The stock's market is stored through ForeignTradeManager before the detail request
            // is built.
            ForeignTradeManager.saveDayTradeFlag(this.context, ForeignTradeManager.marketFlag, String.valueOf(stock.getMarket()));
            ActivityRequestContext mRequestContext = ActivityRequestFactory
                    .createStockRequest(StockMarketUtil.getMarketCodeId(String.valueOf(stock.getMarket())),
                    String.valueOf(stock.getInnerCode()), String.valueOf(stock.getStockCode()),
                    stock.getStockName(),
                    String.valueOf(stock.getMarket()));
            Intent intentAdd = new Intent();
            // If the factory returns null, the intent goes out without initRequest extras.
            if (null != mRequestContext) {
                Bundle b = new Bundle();
                b.putSerializable("initRequest", mRequestContext);
                intentAdd.putExtras(b);
            }
            // This flag is needed for startActivity from a Context that is not an Activity, such
            // as the application context.
            intentAdd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentAdd.setClass(this.context, StockQuoteDetailActivity.class);
            context.startActivity(intentAdd);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void openWebPage(Context context, String title, String url) {
        ScreenRouter.openWebPage(title, url);
    }

    @Override
    public void openPage(Context context, int type) {
        // Opens HKTradeActivity with the given trade type and index 0 in the request.
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setUserTradeType(type);
        requestContext.setIndex(0);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("initRequest", requestContext);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, HKTradeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void openPageWithFlag(Context context, int position, boolean hasStock) {
        // Always opens ForgetTradePwdActivity from the held context, carrying no extras.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(this.context, ForgetTradePwdActivity.class);
        this.context.startActivity(intent);
    }

    @Override
    public void refresh() {
        // openLoginActivity is handed to PrivacyAgreementService as the agreement callback, so
        // login starts only when that service runs it.
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> {openLoginActivity();});
    }

    /**
     * Builds a request with page 1, type 1 and setBoo(false), then starts LoginActivity with it
     * under initRequest.
     */
    private void openLoginActivity() {
        ActivityRequestContext initRequest = new ActivityRequestContext();
        Intent intent = new Intent();
        Bundle localBundle = new Bundle();
        initRequest.setCurPage(1);
        initRequest.setType(1);
        initRequest.setBoo(false);
        localBundle.putSerializable("initRequest", initRequest);
        intent.putExtras(localBundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setClass(this.context, LoginActivity.class);
        this.context.startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        // Hands the message, together with the held context, to MarketKeyUtil.clearStoredValue.
        MarketKeyUtil.clearStoredValue(this.context, message);
    }
}
