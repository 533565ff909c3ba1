package com.priroren.stock.fragment.trade.detail_trade;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.tool.StringUtil;

import java.math.BigDecimal;

public class TradeDetailCommonFragment extends LazyLoadScrollFragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener, SocketCallback {
    private String defaultFlag = "0";

    private TextView stockNameText;
    private RadioButton buyRadio;
    private RadioButton sellRadio;
    private TextView askPriceText;
    private String priceStepBuyUp, priceStepBuyDown, priceStepSellDown, priceStepSellUp, priceStepOtherDown,
            priceStepOtherUp;

    private String currentExchange;
    private String buySellName, businessType, marketCode;
    private View rootView;
    private TextView warningText;
    private TextView errorText;
    private Button btnReset;

    private TextView priceLabelText;
    private TextView quantityLabelText;

    private LinearLayout container;
    private LinearLayout bottomContainer;
    private ForeignBuyPageData pageData;

    private OrderPanelHelper repeatAdjuster;

    // Repeatedly steps the price or lots input every 100 ms until stopped
    private class OrderPanelHelper{

        EditText priceInput;
        EditText lotsInput;
        boolean increase;
        boolean lotsReachedLimit;
        TextView lotsView;
        TextView lotsViewAlt;

        public OrderPanelHelper(EditText priceInput, EditText lotsInput, boolean trend){
            this.lotsInput = lotsInput;
            this.priceInput = priceInput;
            increase = trend;
        }
        public void setDisplayViews(TextView text1, TextView text2){
            // A partial pair is ignored, and any previously set views are kept.
            if (text1 == null || text2 == null) {
                return;
            }
            lotsView = text1;
            lotsViewAlt = text2;
        }

        private void adjustPrice() {
            // The Handler is tied to the calling thread's looper, so each step runs on that
            // thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    String priceText = priceInput.getText().toString();
                    if(pageData != null) {
                        // BigDecimal rejects "" and ".", so a blank or lone-point entry is treated
                        // as zero before parsing.
                        if (StringUtil.isEmpty(priceText) || ".".equals(priceText)) {
                            priceText = "0.0";
                        }
                        BigDecimal zero = new BigDecimal("0");
                        BigDecimal priceVal = new BigDecimal(priceText);
                        String volumeCalUnitStr;
                        BigDecimal multiplier;
                        BigDecimal newPrice;

                        // The step string depends on which price field is being adjusted and on
                        // the direction. Unknown fields use a fixed 0.01.
                        if (priceInput.getId() == R.id.priceEditTextCali) {
                            volumeCalUnitStr = increase ? outerFragment().priceStepBuyDown : outerFragment().priceStepBuyUp;
                        } else if (priceInput.getId() == R.id.priceEditTextCalo) {
                            volumeCalUnitStr = increase ? outerFragment().priceStepSellUp : outerFragment().priceStepSellDown;
                        } else if (priceInput.getId() == R.id.mPriceEditText) {
                            volumeCalUnitStr = increase ? outerFragment().priceStepOtherUp : outerFragment().priceStepOtherDown;
                        } else {
                            volumeCalUnitStr = "0.01";
                        }
                        // An empty step for this field leaves the price unchanged, but the loop
                        // still continues.
                        if (!StringUtil.isEmpty(volumeCalUnitStr)) {
                            multiplier = new BigDecimal(volumeCalUnitStr);
                            newPrice = increase ? priceVal.add(multiplier) : priceVal.subtract(multiplier);
                            // A result of zero or below clears the field instead of showing a
                            // non-positive price.
                            if(newPrice.compareTo(zero) <= 0) {
                                priceInput.setText("");
                            }
                            else {
                                String reuslt = "" + newPrice.toString();
                                // The result is rounded to as many decimals as the step string
                                // has. With step "0.05", 1.20 becomes 1.25.
                                reuslt = StringUtil.formatDecimal(reuslt, countDecimals(volumeCalUnitStr));
                                priceInput.setText(reuslt);
                            }
                        }
                    }
                    // The loop reposts itself every 100 ms until lotsReachedLimit becomes true. In
                    // the code shown, only adjustLots sets that flag.
                    if(!lotsReachedLimit) {
                        adjustPrice();
                    }
                }
            }, 100);
        }

        private void adjustLots(){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    String volumeCalStr = lotsInput.getText().toString();
                    if (pageData != null) {
                        if (StringUtil.isEmpty(volumeCalStr)) {
                            volumeCalStr = "0";
                            // Decreasing from an empty field stops repetition after this run,
                            // because there is nothing left to subtract from.
                            if(!increase)lotsReachedLimit = true;
                        }
                        // parseInt throws on text that is not a plain integer, such as a decimal
                        // or an overflowing value.
                        int volumeCal = Integer.parseInt(volumeCalStr);
                        if (!StringUtil.isEmpty(pageData.getLots())) {
                            int volumeCalUnit = Integer.parseInt(pageData.getLots());
                            // For business type "3" the step is one unit regardless of the page's
                            // lot size.
                            if("3".equals(businessType))volumeCalUnit = 1;
                            if("US".equals(marketCode) || StockMarketUtil.getMarketType(marketCode) == 2) {
                                // Quantity steps grow with the current value. With lots "10", a
                                // quantity of 50 steps by 100 and a quantity of 300 steps by 1000.
                                // Below 30 the base unit is kept.
                                if(volumeCal >= 30 && volumeCal < 300){
                                    volumeCalUnit *= 10;
                                }else if (volumeCal >= 300){
                                    volumeCalUnit *= 100;
                                }
                                // The current step is shown in both views only when both were
                                // supplied.
                                if(lotsView != null && lotsViewAlt != null){
                                    lotsView.setText(String.valueOf(volumeCalUnit));
                                    lotsViewAlt.setText(String.valueOf(volumeCalUnit));
                                }
                            }
                            volumeCal = increase ? volumeCal + volumeCalUnit : volumeCal - volumeCalUnit;
                            // A quantity of zero or below clears the field rather than showing 0
                            // or a negative count.
                            if (volumeCal > 0) {
                                lotsInput.setText("" + volumeCal);
                            } else if (volumeCal <= 0) {
                                lotsInput.setText("");
                            }
                        }
                        volumeCalStr = lotsInput.getText().toString();
                        if (!StringUtil.isEmpty(volumeCalStr) && volumeCalStr.length() > 0) {
                            // Keeps the cursor at the end after the text is replaced.
                            lotsInput.setSelection(volumeCalStr.length());
                        }
                    }
                    // Same stop rule as the price loop. An empty field while decreasing sets the
                    // flag, so this run is the last.
                    if(!lotsReachedLimit) {
                        adjustLots();
                    }
                }
            }, 100);
        }
        final TradeDetailCommonFragment outerFragment() {
            return TradeDetailCommonFragment.this;
        }

    }
    double amount;

    public interface OnConditionChangeListener {
        void onConditionChanged(String orderParamId, String orderParamName, String orderParamValue, int orderType);

    }
}
