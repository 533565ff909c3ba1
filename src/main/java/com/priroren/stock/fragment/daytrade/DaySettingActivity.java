/*
 * Screen for the day-trade default take-profit and stop-loss settings. onCreate binds the views.
 * initData then sets up the two seek bars and radio groups and calls applyDayTradeConfig, which
 * copies the config cached on MyApplicationLike into the controls. updateTipText writes a summary
 * line from that state. The fields earnCloseOrdType, lossCloseOrdType and isSetRate follow the
 * radio groups and the on/off switch, and submitDaySetting sends them with both bar values as
 * request 755, whose reply updateViewData handles. Holding a plus or minus label steps a bar every
 * 200 ms until the finger lifts.
 */
package com.priroren.stock.fragment.daytrade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnTouch;
import com.priroren.stock.R;

import com.allen.library.SuperButton;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.DayTradeConfigData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.MarkSeekBar;
import com.teldavan.library.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class DaySettingActivity extends SystemBasicSubActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.earnTxt)
    TextView earnTxt;
    @BindView(R.id.earnAddTxt)
    TextView earnAddTxt;
    @BindView(R.id.earnMinusTxt)
    TextView earnMinusTxt;
    @BindView(R.id.earnRateTxt)
    TextView earnRateTxt;
    @BindView(R.id.earnRateValue)
    TextView earnRateValue;
    @BindView(R.id.lossTxt)
    TextView lossTxt;
    @BindView(R.id.lossAddTxt)
    TextView lossAddTxt;
    @BindView(R.id.lossMinusTxt)
    TextView lossMinusTxt;
    @BindView(R.id.lossRateTxt)
    TextView lossRateTxt;
    @BindView(R.id.lossRateValue)
    TextView lossRateValue;
    @BindView(R.id.nowsetting)
    TextView nowsetting;
    @BindView(R.id.noteEarnLossTipTxt)
    TextView noteEarnLossTipTxt;
    @BindView(R.id.earnRestrictRBtn)
    RadioButton earnRestrictRBtn;
    @BindView(R.id.earnMarketRbtn)
    RadioButton earnMarketRbtn;
    @BindView(R.id.lossRestrictRBtn)
    RadioButton lossRestrictRBtn;
    @BindView(R.id.lossMarketRbtn)
    RadioButton lossMarketRbtn;
    @BindView(R.id.earnGroup)
    RadioGroup earnGroup;
    @BindView(R.id.lossGroup)
    RadioGroup lossGroup;
    @BindView(R.id.earnPriceProgressBar)
    MarkSeekBar earnPriceProgressBar;
    @BindView(R.id.lossPriceProgressBar)
    MarkSeekBar lossPriceProgressBar;
    @BindView(R.id.confirmBtn)
    SuperButton confirmBtn;
    /**
     * Close order types for the take-profit and stop-loss sides: 0 is limit and 1 is market,
     * matching the radio handlers. They start at 1 and change only in onCheckedChanged, which also
     * fires when applyDayTradeConfig checks buttons.
     */
    private int earnCloseOrdType = 1;
    private int lossCloseOrdType = 1;
    /**
     * Within this class dlpMinutes and isSetTime are assigned only here, so submitDaySetting sends
     * them as 0.
     */
    private int dlpMinutes = 0;
    private int isSetTime = 0;
    /**
     * 1 while default take-profit/stop-loss is on, 0 while off. applyDayTradeConfig and
     * toggleEarnLossSetting set it; updateTipText and submitDaySetting read it.
     */
    private int isSetRate = 0;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.topSpace)
    View topSpace;

    @BindView(R.id.earnLossSettingTxt)
    CheckedTextView earnLossSettingTxt;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.marketTxtTip)
    TextView marketTxtTip;
    @BindView(R.id.viewGroups)
    Group viewGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the click, long-click and touch handlers.
        // Everything below dereferences those fields, so this must run first.
        ButterKnife.bind(this);

        translatedStatusBar();
        setStatusBarPaddingAndHeightInsertView(topSpace);
        // initData runs before updateTipText because the tip reads isSetRate and the rate labels,
        // which hold the loaded config only after initData.
        initData();
        updateTipText();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.day_setting_activity);
    }

    @Override
    protected void refreshData() {

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener, so the group id decides which side's type
        // changes. A checked id matching neither branch leaves the type unchanged.
        switch (group.getId()) {
            case R.id.earnGroup:
                if (R.id.earnRestrictRBtn == checkedId) {
                    // 限价委托
                    earnCloseOrdType = 0;
                } else if (R.id.earnMarketRbtn == checkedId) {
                    // 市价委托
                    earnCloseOrdType = 1;
                }
                break;
            case R.id.lossGroup:
                if (R.id.lossRestrictRBtn == checkedId) {
                    // 限价委托
                    lossCloseOrdType = 0;
                } else if (R.id.lossMarketRbtn == checkedId) {
                    // 市价委托
                    lossCloseOrdType = 1;
                }
                break;
        }
        notifySettingChanged();
    }

    /**
     * Each run moves the bar one step 200 ms after it was scheduled, then reschedules itself while
     * longPressing is still true, so a hold steps about five times per second. Once onViewTouch
     * clears the flag, the chain stops after the step already pending.
     */
    private void repeatProgressChange(final MarkSeekBar seekBar, final boolean increase) {
        // A no-argument Handler uses the current thread's looper. This is called from the
        // long-click handler, so the steps run on the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seekBar.setProgress(increase ? seekBar.getProgress() + 1 : seekBar.getProgress() - 1);
                if (longPressing) {
                    repeatProgressChange(seekBar, increase);
                }
            }
        }, 200);
    }

    /**
     * Shared by onViewLongClicked, which sets it; the repeat runnable, which reads it; and
     * onViewTouch, which clears it.
     */
    boolean longPressing = false;

    private void notifySettingChanged() {

    }

    /**
     * Builds the summary from the label text, not from the bars. When the feature is on and the
     * earn label reads "0%", it says the order has no take-profit. Otherwise, with for example
     * "5%" and "80%", it states a 5% take-profit and an 80% stop-loss. When off, it says default
     * take-profit/stop-loss is not enabled. It is called once, from onCreate.
     */
    private void updateTipText() {
        StringBuilder tipBuilder = new StringBuilder();
        if (1 == isSetRate) {
            if ("0%".equals(String.valueOf(earnRateValue.getText()))) {
                tipBuilder.append("当前日内融订单为不止盈，");
            } else {
                tipBuilder.append(String.format("当前日内融订单下单止盈比例为%1$s，", String.valueOf(earnRateValue.getText())));
            }
            tipBuilder.append(String.format("止损比例为%1$s；", String.valueOf(lossRateValue.getText())));
        }

        if (isSetRate == 0) {
            tipBuilder.append("当前未开启默认止盈止损");
        }
        tip.setText(tipBuilder.toString());
    }

    /**
     * needProcess true switches the feature off (isSetRate 0, hint shown, rate controls hidden),
     * and false switches it on. Either way ctv is flipped, so a caller that passes ctv's current
     * checked state leaves the box checked exactly when the feature is on.
     */
    private void toggleEarnLossSetting(CheckedTextView ctv, boolean needProcess) {
        if (!needProcess) {
            isSetRate = 1;
            noteEarnLossTipTxt.setVisibility(View.GONE);
            viewGroups.setVisibility(View.VISIBLE);
        } else {
            isSetRate = 0;
            noteEarnLossTipTxt.setVisibility(View.VISIBLE);
            viewGroups.setVisibility(View.GONE);
        }
        ctv.toggle();
    }

    /**
     * Applies the cached DayTradeConfigData only when error_no is "0". With isSetRate 1 it sets
     * both bars and checks the matching radio buttons, which fires onCheckedChanged and updates
     * the type fields. With isSetRate 0 it switches the feature off and shows the default loss
     * rate. With no cached config it switches the feature off, and the loss bar keeps the 70 set
     * in initData. Any exception, such as from a non-numeric default loss rate, is printed and
     * skips the remaining steps.
     */
    private String applyDayTradeConfig() {//日内设置显示
        try {
            DayTradeConfigData dayTradeConfigData = MyApplicationLike.getInstance().dayTradeConfigData;
            if (null != dayTradeConfigData) {
                DayTradeConfigData loadDayTradeConfigData = MyApplicationLike.getInstance().dayTradeConfigData;
                if ("0".equals(loadDayTradeConfigData.getError_no()) && 1 == loadDayTradeConfigData.getIsSetRate()) { //默认止盈止损 打开
                    earnPriceProgressBar.setProgress(loadDayTradeConfigData.getEarnRate());
                    // The loss bar stores the rate minus 10: a stored lossRate of 25 gives
                    // progress 15, which the listener shows as 25% and submitDaySetting sends back
                    // as 25.
                    lossPriceProgressBar.setProgress(loadDayTradeConfigData.getLossRate() - 10);
                    isSetRate = 1;

                    // For type values 0 and 1, exactly one button of each pair ends up checked.
                    earnRestrictRBtn.setChecked(loadDayTradeConfigData.getEarnCloseOrdType() == 0);
                    earnMarketRbtn.setChecked(1 == loadDayTradeConfigData.getEarnCloseOrdType());

                    lossRestrictRBtn.setChecked(loadDayTradeConfigData.getLossCloseOrdType() == 0);
                    lossMarketRbtn.setChecked(1 == loadDayTradeConfigData.getLossCloseOrdType());
                } else if ("0".equals(loadDayTradeConfigData.getError_no()) && 0 == loadDayTradeConfigData.getIsSetRate()) {//默认止盈止损 关闭
                    toggleEarnLossSetting(earnLossSettingTxt, true);
                    // Off case: the bar shows defaultLossRate, parsed as an integer and offset by
                    // 10 in the same way as lossRate.
                    lossPriceProgressBar.setProgress(Integer.parseInt(loadDayTradeConfigData.getDefaultLossRate()) - 10);
                }
            } else {
                toggleEarnLossSetting(earnLossSettingTxt, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Sends every setting as key-value pairs under request tag 755. The earn rate goes as the raw
     * progress, and the loss rate as progress plus 10, so progress 70 sends "80". The reply
     * arrives in updateViewData with the same tag.
     */
    private void submitDaySetting() {
        List<KeyValueData> datas = new ArrayList<>();
        datas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        datas.add(new KeyValueData("dlpMinutes", dlpMinutes));
        datas.add(new KeyValueData("earnRate", String.valueOf(earnPriceProgressBar.getProgress())));
        datas.add(new KeyValueData("lossRate", String.valueOf(lossPriceProgressBar.getProgress() + 10)));
        datas.add(new KeyValueData("earnCloseOrdType", String.valueOf(earnCloseOrdType)));
        datas.add(new KeyValueData("lossCloseOrdType", String.valueOf(lossCloseOrdType)));
        datas.add(new KeyValueData("isSetTime", String.valueOf(isSetTime)));
        datas.add(new KeyValueData("isSetRate", String.valueOf(isSetRate)));
        ActivityRequestContext activityRequestContext = new ActivityRequestContext(755);
        activityRequestContext.setFragmentRequest(true);
        activityRequestContext.setKeyValueDatas(datas);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    private void initData() {
        titleNameView.setText("日内交易设置");
        earnPriceProgressBar.setMarkEnabled(false);
        lossPriceProgressBar.setMarkEnabled(false);
        lossPriceProgressBar.setAddTen(true);
        earnGroup.setOnCheckedChangeListener(this);
        lossGroup.setOnCheckedChangeListener(this);
        // Both listeners are registered before setProgress(70) and applyDayTradeConfig, so those
        // calls give the rate labels their first text.
        earnPriceProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                earnRateValue.setText(String.valueOf(progress) + "%");//止盈
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        lossPriceProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The loss label adds the same 10 offset as submitDaySetting: progress 70 reads
                // "80%".
                lossRateValue.setText(String.valueOf(progress + 10) + "%");//止损
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Stop-loss of 80% shown when the cached config does not set another value.
        lossPriceProgressBar.setProgress(70);
        applyDayTradeConfig();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DaySettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void updateViewData(int tag, String errorMess) {
        super.updateViewData(tag, errorMess);
        // Beyond the base handling, only tag 755 is processed, with errorMess holding the response
        // JSON. A null parse result ends handling without any toast. A failed result toasts the
        // server's error_info.
        if (755==tag){
            BaseBean bean = CommonDataParser.fromJson2(errorMess, BaseBean.class);
            if (null==bean){
                return;
            }
            try {
                if (bean.isOk()){
                    //请求成功 需要重新请求一下获取接口
                    ScreenRouter.fetchDayTradeConfig(new DayTradeView() {

                        @Override
                        public void showData(Object data) {
                            DayTradeViewDispatcher.dispatchShowData(this, data);
                        }

                        @Override
                        public void showLoading() {
                            DaySettingActivity.this.finish();
                        }

                        @Override
                        public void hideLoading() {
                            DayTradeViewDispatcher.dispatchHideLoading(this);
                        }

                        @Override
                        public void setRefreshing(boolean pull2RefreshEnable) {
                            DayTradeViewDispatcher.dispatchSetRefreshing(this, pull2RefreshEnable);
                        }

                        @Override
                        public void showMessage(String msg) {
                            DayTradeViewDispatcher.dispatchShowMessage(this, msg);
                        }

                        @Override
                        public void showError(Throwable e) {
                            DayTradeViewDispatcher.dispatchShowError(this, e);
                        }

                        @Override
                        public void showConfirmDialog(String title, String msg, boolean isSystem) {
                            DayTradeViewDispatcher.dispatchShowConfirmDialog(this, title, msg, isSystem);
                        }

                        @Override
                        public void showToast(String msg) {
                            DayTradeViewDispatcher.dispatchShowToast(this, msg);
                        }

                        @Override
                        public void showResult(boolean isRefreshTitle, String title, String content, String tag) {
                            DayTradeViewDispatcher.dispatchShowResult(this, isRefreshTitle, title, content, tag);
                        }


                    });
                    ToastTool.showToast("设置成功");
                }else {
                    ToastTool.showToast(bean.error_info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Plus and minus change a bar by one step. The confirm button submits the current state.
     */
    @OnClick({R.id.earnLossSettingTxt, R.id.earnMinusTxt, R.id.earnAddTxt, R.id.lossMinusTxt, R.id.lossAddTxt, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //默认止盈止损开关
            case R.id.earnLossSettingTxt:
                // The current check state is passed in: a checked box means the feature is on, so
                // a tap switches it off, and the reverse.
                toggleEarnLossSetting(earnLossSettingTxt, earnLossSettingTxt.isChecked());
                break;
            case R.id.earnMinusTxt:
                earnPriceProgressBar.setProgress(earnPriceProgressBar.getProgress() - 1);
                break;
            case R.id.earnAddTxt:
                earnPriceProgressBar.setProgress(earnPriceProgressBar.getProgress() + 1);
                break;
            case R.id.lossMinusTxt:
                lossPriceProgressBar.setProgress(lossPriceProgressBar.getProgress() - 1);
                break;
            case R.id.lossAddTxt:
                lossPriceProgressBar.setProgress(lossPriceProgressBar.getProgress() + 1);
                break;
            case R.id.confirmBtn:
                submitDaySetting();
                break;
        }
    }

    /**
     * Returning true consumes the long click, so Android does not also deliver a click on release,
     * which would add one extra step.
     */
    @OnLongClick({R.id.earnMinusTxt, R.id.earnAddTxt, R.id.lossMinusTxt, R.id.lossAddTxt})
    public boolean onViewLongClicked(View view) {
        switch (view.getId()) {
            case R.id.earnMinusTxt:
                longPressing = true;
                repeatProgressChange(earnPriceProgressBar, false);
                break;
            case R.id.earnAddTxt:
                longPressing = true;
                repeatProgressChange(earnPriceProgressBar, true);
                break;
            case R.id.lossMinusTxt:
                longPressing = true;
                repeatProgressChange(lossPriceProgressBar, false);
                break;
            case R.id.lossAddTxt:
                longPressing = true;
                repeatProgressChange(lossPriceProgressBar, true);
                break;
        }
        return true;
    }

    /**
     * Clears longPressing when the finger lifts or the gesture is cancelled, ending the repeat
     * loop. It returns false so the view's own click and long-click detection still receives every
     * event.
     */
    @OnTouch({R.id.earnMinusTxt, R.id.earnAddTxt, R.id.lossMinusTxt, R.id.lossAddTxt})
    public boolean onViewTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case R.id.earnMinusTxt:
            case R.id.earnAddTxt:
            case R.id.lossMinusTxt:
            case R.id.lossAddTxt:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    longPressing = false;
                }
                break;
        }
        return false;
    }
}
