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

/**
 * Screen for the intraday (日内) default take-profit/stop-loss settings. It listens to both
 * order-type radio groups itself and sends the chosen values as request 755.
 */
public class DaySettingActivity extends SystemBasicSubActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(2131302252)
    TextView tip;
    @BindView(2131297893)
    TextView earnTxt;
    @BindView(2131297874)
    TextView earnAddTxt;
    @BindView(2131297879)
    TextView earnMinusTxt;
    @BindView(2131297890)
    TextView earnRateTxt;
    @BindView(2131297891)
    TextView earnRateValue;
    @BindView(2131300015)
    TextView lossTxt;
    @BindView(2131300000)
    TextView lossAddTxt;
    @BindView(2131300003)
    TextView lossMinusTxt;
    @BindView(2131300012)
    TextView lossRateTxt;
    @BindView(2131300013)
    TextView lossRateValue;
    @BindView(2131300436)
    TextView nowsetting;
    @BindView(2131300389)
    TextView noteEarnLossTipTxt;
    @BindView(2131297892)
    RadioButton earnRestrictRBtn;
    @BindView(2131297878)
    RadioButton earnMarketRbtn;
    @BindView(2131300014)
    RadioButton lossRestrictRBtn;
    @BindView(2131300002)
    RadioButton lossMarketRbtn;
    @BindView(2131297875)
    RadioGroup earnGroup;
    @BindView(2131300001)
    RadioGroup lossGroup;
    @BindView(2131297883)
    MarkSeekBar earnPriceProgressBar;
    @BindView(2131300007)
    MarkSeekBar lossPriceProgressBar;
    @BindView(2131297528)
    SuperButton confirmBtn;
    /**
     * Order-type codes: 0 is a limit order (限价委托) and 1 is a market order (市价委托). Both start at 1,
     * so market stays in effect until a radio button changes it.
     */
    private int earnCloseOrdType = 1;
    private int lossCloseOrdType = 1;
    /**
     * dlpMinutes and isSetTime are never changed on this screen, so every submit sends 0 for both.
     */
    private int dlpMinutes = 0;
    private int isSetTime = 0;
    /**
     * isSetRate is 1 when the default take-profit/stop-loss is on and 0 when it is off.
     * updateTipText and submitDaySetting both read it.
     */
    private int isSetRate = 0;
    @BindView(2131298879)
    ImageView img1;
    @BindView(2131302445)
    View topSpace;

    @BindView(2131297876)
    CheckedTextView earnLossSettingTxt;
    @BindView(R.id.line1)
    View line1;
    @BindView(2131300078)
    TextView marketTxtTip;
    @BindView(2131304941)
    Group viewGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before anything below touches the annotated views, or those fields
        // are still null.
        ButterKnife.bind(this);

        translatedStatusBar();
        setStatusBarPaddingAndHeightInsertView(topSpace);
        initData();
        // This runs after initData, so the tip text reflects the loaded config. It is not
        // refreshed when the switch or the seek bars change later.
        updateTipText();
    }

    @Override
    protected void setLayout() {
        setContentView(2131493225);
    }

    @Override
    protected void refreshData() {

    }


    /**
     * Records which order type is checked in each group. Checked ids outside the two known buttons
     * leave the stored type as it was.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case 2131297875:
                if (2131297892 == checkedId) {
                    // 限价委托
                    earnCloseOrdType = 0;
                } else if (2131297878 == checkedId) {
                    // 市价委托
                    earnCloseOrdType = 1;
                }
                break;
            case 2131300001:
                if (2131300014 == checkedId) {
                    // 限价委托
                    lossCloseOrdType = 0;
                } else if (2131300002 == checkedId) {
                    // 市价委托
                    lossCloseOrdType = 1;
                }
                break;
        }
        notifySettingChanged();
    }

    /**
     * Steps the bar by one every 200 ms and re-posts itself while longPressing is true. The final
     * step still runs once after the finger lifts, because the flag is checked only after
     * setProgress.
     */
    private void repeatProgressChange(final MarkSeekBar seekBar, final boolean increase) {
        // A new Handler is created on each step. It is tied to the calling thread's looper, which
        // here is the UI thread.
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
     * Set by onViewLongClicked and cleared by onViewTouch on ACTION_UP or ACTION_CANCEL. It is
     * shared by all four +/- buttons.
     */
    boolean longPressing = false;

    private void notifySettingChanged() {

    }

    /**
     * Builds the summary from the displayed percentage text, not the progress values. An earn
     * value of exactly "0%" is worded as no take-profit.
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
     * needProcess is the switch's checked state before the toggle. Passing true turns the default
     * off and hides the rate controls; passing false turns it on and shows them. The check mark is
     * flipped last, so callers must pass the state before the change.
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
     * Fills the controls from the config cached on the application object. A missing config is
     * treated as "off". The return value is always an empty string.
     */
    private String applyDayTradeConfig() {//日内设置显示
        try {
            DayTradeConfigData dayTradeConfigData = MyApplicationLike.getInstance().dayTradeConfigData;
            if (null != dayTradeConfigData) {
                DayTradeConfigData loadDayTradeConfigData = MyApplicationLike.getInstance().dayTradeConfigData;
                // Config is applied only when error_no is "0". If error_no is anything else, the
                // controls keep the values set in initData.
                if ("0".equals(loadDayTradeConfigData.getError_no()) && 1 == loadDayTradeConfigData.getIsSetRate()) { //默认止盈止损 打开
                    earnPriceProgressBar.setProgress(loadDayTradeConfigData.getEarnRate());
                    // The loss bar stores the rate minus 10. For example, a lossRate of 30 becomes
                    // progress 20, which displays as "30%".
                    lossPriceProgressBar.setProgress(loadDayTradeConfigData.getLossRate() - 10);
                    isSetRate = 1;

                    // Setting the buttons checked fires onCheckedChanged, and that is what copies
                    // the loaded types into earnCloseOrdType and lossCloseOrdType.
                    earnRestrictRBtn.setChecked(loadDayTradeConfigData.getEarnCloseOrdType() == 0);
                    earnMarketRbtn.setChecked(1 == loadDayTradeConfigData.getEarnCloseOrdType());

                    lossRestrictRBtn.setChecked(loadDayTradeConfigData.getLossCloseOrdType() == 0);
                    lossMarketRbtn.setChecked(1 == loadDayTradeConfigData.getLossCloseOrdType());
                } else if ("0".equals(loadDayTradeConfigData.getError_no()) && 0 == loadDayTradeConfigData.getIsSetRate()) {//默认止盈止损 关闭
                    toggleEarnLossSetting(earnLossSettingTxt, true);
                    // If defaultLossRate is not a number, parseInt throws. The catch below then
                    // skips the rest of this method, but the toggle above has already run.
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
     * Queues request 755 with the current selections. The server's answer comes back in
     * updateViewData under the same tag.
     */
    private void submitDaySetting() {
        List<KeyValueData> datas = new ArrayList<>();
        datas.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
        datas.add(new KeyValueData("dlpMinutes", dlpMinutes));
        datas.add(new KeyValueData("earnRate", String.valueOf(earnPriceProgressBar.getProgress())));
        // Adds back the 10 that was subtracted when loading. For example, progress 70 is sent as
        // lossRate "80".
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
        // Keeps the bar's own display in step with the +10 offset that the listener below also
        // applies.
        lossPriceProgressBar.setAddTen(true);
        earnGroup.setOnCheckedChangeListener(this);
        lossGroup.setOnCheckedChangeListener(this);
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
                // The loss bar's progress is the rate minus 10, so progress 0 shows as "10%".
                lossRateValue.setText(String.valueOf(progress + 10) + "%");//止损
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Default stop-loss progress of 70, shown as 80%. applyDayTradeConfig may overwrite it
        // right after. The listener is set first so the label updates.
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
        // Only the response to this screen's own 755 request is handled. A null parse result is
        // ignored silently.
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
                    // The success toast is shown right away, without waiting for the re-fetch to
                    // finish.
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
     * One click handler covers the on/off switch, the four single-step +/- buttons and the confirm
     * button.
     */
    @OnClick({2131297876, 2131297879, 2131297874, 2131300003, 2131300000, 2131297528})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //默认止盈止损开关
            case 2131297876:
                toggleEarnLossSetting(earnLossSettingTxt, earnLossSettingTxt.isChecked());
                break;
            case 2131297879:
                earnPriceProgressBar.setProgress(earnPriceProgressBar.getProgress() - 1);
                break;
            case 2131297874:
                earnPriceProgressBar.setProgress(earnPriceProgressBar.getProgress() + 1);
                break;
            case 2131300003:
                lossPriceProgressBar.setProgress(lossPriceProgressBar.getProgress() - 1);
                break;
            case 2131300000:
                lossPriceProgressBar.setProgress(lossPriceProgressBar.getProgress() + 1);
                break;
            case 2131297528:
                submitDaySetting();
                break;
        }
    }

    /**
     * Returning true consumes the long press, so no click fires when the finger is released.
     */
    @OnLongClick({2131297879, 2131297874, 2131300003, 2131300000})
    public boolean onViewLongClicked(View view) {
        switch (view.getId()) {
            case 2131297879:
                longPressing = true;
                repeatProgressChange(earnPriceProgressBar, false);
                break;
            case 2131297874:
                longPressing = true;
                repeatProgressChange(earnPriceProgressBar, true);
                break;
            case 2131300003:
                longPressing = true;
                repeatProgressChange(lossPriceProgressBar, false);
                break;
            case 2131300000:
                longPressing = true;
                repeatProgressChange(lossPriceProgressBar, true);
                break;
        }
        return true;
    }

    /**
     * Returning false lets the click and long-click listeners still receive the event. This
     * handler only clears the repeat flag.
     */
    @OnTouch({2131297879, 2131297874, 2131300003, 2131300000})
    public boolean onViewTouch(View view, MotionEvent event) {
        switch (view.getId()) {
            case 2131297879:
            case 2131297874:
            case 2131300003:
            case 2131300000:
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    longPressing = false;
                }
                break;
        }
        return false;
    }
}
