/*
 * Handles a foreign-trade reply that carries a trade token, and keeps session state in static
 * fields shared by all callers. On errorNo 0, both handlers save the returned token to tradeToken
 * and to preferences, then ask the screen to submit its order again. On any other code they show
 * the error and open a dialog. hostActivity is overwritten on each handled reply and read later by
 * the dialogs' page-opening actions.
 */
package com.teldavan.library.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.teldavan.library.base.BaseActivity;
import com.teldavan.library.config.ConfigHolder;
import com.teldavan.library.data.model.TradeForeignBasicData;
import com.teldavan.library.openaccount.ForeignTradeParser;
import com.teldavan.library.network.RequestContext;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.LogUtil;
import com.teldavan.library.rx.PrefUtils;
import com.teldavan.library.toast.ToastUtil;
import com.teldavan.library.toast.TradeDialogs;
import com.teldavan.library.ui.fragment.QuickTradeFragment;
import com.teldavan.library.ui.stock.TradeForeignBuyDTActivity;
import com.teldavan.library.dialog.MessageDialog;

public class TradeSessionHelper {

    /**
     * Each handler sets this before any dialog appears, because retryHandler and the first dialog
     * action read it later. Being static, it points to whichever screen handled a reply last.
     */
    private static BaseActivity hostActivity;

    public static String sessionKey;

    /**
     * Reads the int "init" from the private "foreign_trade_time" preferences file and returns 2
     * when no value is stored.
     */
    public static int getInitTimeMode(Context context){
        SharedPreferences preferences = context.getSharedPreferences("foreign_trade_time", Context.MODE_PRIVATE);
        return preferences.getInt("init",2);
    }

    public static void setInitTimeMode(Context context, int value) {
        PrefUtils.putInt(context, "foreign_trade_time", value);
    }

    public static String tradeToken = "";

    @SuppressLint("HandlerLeak")
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };

    public static int flowNo = 1;
    @SuppressLint("HandlerLeak")
    private static Handler retryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Only message 0 is acted on: it opens navigator page 3 with flag true, starting from
            // the last stored hostActivity.
            switch (what){
                case 0:
                    ConfigHolder.getNavigator().openPageWithFlag(hostActivity, 3, true);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    public static void handleBuyResponse(String entity, RequestContext context, TradeForeignBuyDTActivity target) {
        // An empty reply, or one the parser turns into null, ends the call silently, with no toast
        // or dialog.
        if(CommonUtils.isEmpty(entity)){
            return;
        }
        TradeForeignBasicData parseTradeBasic = ForeignTradeParser.parseTradeBasic(entity);

        if(parseTradeBasic == null){
            return;
        }

        hostActivity = target;
        int errorNo = parseTradeBasic.getErrorNo();
        LogUtil.logError("-------errorNo--    "+errorNo);
        if(errorNo == 0){
            // The assignment inside the call updates the static tradeToken first, and the same
            // value is then saved under "foreign_trade_token". Memory and preferences therefore
            // agree before retryOrder runs.
            PrefUtils.saveString(target, "foreign_trade_token", tradeToken = parseTradeBasic.getTradeToken());
            target.retryOrder();
        }else{
            ToastUtil.showToast(parseTradeBasic.getErrorInfo());
            // errorNo -3 gets a dialog driven by retryHandler. Any other non-zero code gets a
            // two-action dialog: its first action opens page 3, and its second shows the foreign
            // trade password dialog for this screen.
            if(errorNo == -3){
                new MessageDialog(target, retryHandler, true, "", parseTradeBasic.getErrorInfo(), "","忘记密码","取消").show();
            }else{
                MessageDialog foreignOrderError = new MessageDialog(target, true, parseTradeBasic.getErrorInfo(), "忘记密码", "重试",
                        () -> ConfigHolder.getNavigator().openPageWithFlag(hostActivity, 3, true),
                        () -> TradeDialogs.showForeignTradePasswordDialog(target));
                foreignOrderError.show();
            }
        }
    }

    public static void handleQuickTradeResponse(String entity, QuickTradeFragment target) {
        if(CommonUtils.isEmpty(entity)){
            return;
        }
        TradeForeignBasicData parseTradeBasic = ForeignTradeParser.parseTradeBasic(entity);

        if(parseTradeBasic == null){
            return;
        }

        // Same flow as handleBuyResponse, except the activity comes from the fragment, the second
        // dialog action uses showTradePasswordDialog, and resubmitOrder runs on success.
        hostActivity = target.getBaseActivity();
        int errorNo = parseTradeBasic.getErrorNo();
        LogUtil.logError("-------errorNo--    "+errorNo);
        if(errorNo == 0){
            tradeToken = parseTradeBasic.getTradeToken();
            PrefUtils.saveString(target.getBaseActivity(), "foreign_trade_token", tradeToken);
            target.resubmitOrder();
        }else{
            ToastUtil.showToast(parseTradeBasic.getErrorInfo());
            if(errorNo == -3){
                new MessageDialog(target.getBaseActivity(), retryHandler, true, "", parseTradeBasic.getErrorInfo(), "","忘记密码","取消").show();
            }else{
                MessageDialog foreignOrderError = new MessageDialog(target.getBaseActivity(), true, parseTradeBasic.getErrorInfo(), "忘记密码", "重试",
                        () -> ConfigHolder.getNavigator().openPageWithFlag(hostActivity, 3, true),
                        () -> TradeDialogs.showTradePasswordDialog(target));
                foreignOrderError.show();
            }
        }
    }

    /**
     * Maps 1 to "15" and 2 to "1440"; every other value, including 0 and negatives, yields "0".
     */
    public static String getPeriodCode(int period){
        String periodCode = "0";
        if(period == 1){
            periodCode = "15";
        }else if (period == 2){
            periodCode = "1440";
        }
        return periodCode;
    }
}
