/*
 * Shows the unlock panel for intraday margin trading. It fetches the user's qualification from the
 * bond service, draws progress for the ELV and trade-count conditions along with the questionnaire
 * status, and lets the user deposit, go trade, answer the questionnaire or request the unlock. A
 * cached preference flag, is_unlock_day_trade, is applied first, so an unlocked user sees the view
 * hidden before the network replies. The flag is rewritten after qualification and unlock
 * responses. XML inflation binds the views and loads in onFinishInflate; the one-argument
 * constructor binds the views but loads only through setActivity.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.QualificationData;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.WebViewDialog;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 日内融交易
 */
public class DayTradeUnlockView extends ConstraintLayout implements View.OnClickListener {

    private Context context;
    private SystemBasicActivity activity;

    private ImageView iconView;
    private TextView titleText;
    private View maskView;
    private TextView introText;
    private TextView conditionElvText;
    private TextView elvLabelText;
    private ProgressBar elvProgress;
    private TextView elvValueText;
    private TextView tradeCountConditionText;
    private TextView tradeCountLabel;
    private ProgressBar tradeCountProgress;
    private TextView tradeCountValueText;
    private TextView questionnaireTxt;
    private TextView questionnaireCountText;
    private TextView depositButton;
    private TextView goMainButton;
    private TextView questionnaireButton;
    private Group conditionGroup;
    private TextView elvPassedIcon;
    private TextView tradeCountPassedIcon;
    private TextView questionnairePassedIcon;
    private TextView remainingCountText;
    private TextView unlockButton;
    private View noDepositHint;

    /**
     * Read from the first styleable attribute. When true, the icon and the mask are shown and the
     * inner container fills the parent's height.
     */
    private boolean compactMode;

    private OnUnlockClickListener unlockListener;
    /**
     * Latest qualification payload. The deposit, questionnaire and unlock clicks do nothing until
     * a successful load has set it.
     */
    private QualificationData.DataBean qualificationData;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_recharge: // 入金按钮
                if (qualificationData != null && !CommonUtils.isEmpty(qualificationData.getDepositUrl())) {
                    ScreenRouter.openWebUrl(qualificationData.getDepositUrl());
                }
                break;
            // The IntHolder(0) is posted as a sticky event, so subscribers that register after the
            // switch to MainActivity still receive it.
            case R.id.btn_to_main: // 去交易按钮
                if (null != activity && !activity.isDestroyed() && !activity.isFinishing()) {
                    activity.moveNextActivity(MainActivity.class, null);
                    EventBus.getDefault().postSticky(new IntHolder(0));
                }
                break;
            case R.id.btn_to_questionnaire: // 答问题按钮
                if (qualificationData != null && !CommonUtils.isEmpty(qualificationData.getQuestionnaireUrl())) {
                    showQuestionnaireDialog(qualificationData.getQuestionnaireUrl());
                }
                break;
            // In deposit-only mode, unlocking means opening the deposit page; otherwise the server
            // is asked to unlock.
            case R.id.btn_unlock: // 开放交易按钮
                if (qualificationData != null) {
                    if (1 == qualificationData.getIsOnlyNeedDeposit()) {
                        if (!CommonUtils.isEmpty(qualificationData.getDepositUrl())) {
                            ScreenRouter.openWebUrl(qualificationData.getDepositUrl());
                        } else {
                            ToastTool.showToast("入金地址为空，请重试，或联系客服");
                        }
                    } else {
                        requestUnlock();
                    }
                }

                break;
        }
    }

    /**
     * Applies the cached flag. A value of "1" hides this view and the inner container and returns
     * true. Any other value, including an unset one, shows them and returns false.
     */
    private boolean getIsUnlock() {
        if ("1".equals(PreferenceStore.getStringValue(context, "is_unlock_day_trade"))) {
            setVisibility(GONE);
            setAllCtLayoutIsSHow(false);
            return true;
        } else {
            setVisibility(VISIBLE);
            setAllCtLayoutIsSHow(true);
            return false;
        }
    }


    /**
     * Instance created in code: with no attributes, compactMode stays false. Views and listeners
     * are bound here, but loading waits for setActivity.
     */
    public DayTradeUnlockView(Context context) {
        super(context);
        initView(context);
        bindViews();
        bindClickListeners();
    }

    public DayTradeUnlockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are parsed before inflation, so compactMode is known by the time
        // onFinishInflate calls bindViews.
        parseAttributes(context, attrs);
        initView(context);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DayTradeUnlockView);
        compactMode = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    private void initView(Context context) {
        this.context = context;
        // When this view is inflated from XML, onFinishInflate then binds views and starts the
        // first qualification request.
        LayoutInflater.from(context).inflate(R.layout.view_day_trade_unlock, this, true);

        getIsUnlock();
    }

    private void bindViews() {
        iconView = findViewById(R.id.ic_qz);
        titleText = findViewById(R.id.tv_qz_item_title);
        maskView = findViewById(R.id.iv_dayTrade_mask);
        introText = findViewById(R.id.tv_day_trade_qz_intro);
        conditionElvText = findViewById(R.id.tv_qz_condition_ELV);
        elvLabelText = findViewById(R.id.tv_condition_ELV);
        elvProgress = findViewById(R.id.pb_condition_ELV);
        depositButton = findViewById(R.id.btn_to_recharge);
        elvValueText = findViewById(R.id.tv_count_ELV);
        tradeCountConditionText = findViewById(R.id.tv_qz_condition_trade_count);
        tradeCountLabel = findViewById(R.id.tv_condition_trade_count);
        tradeCountProgress = findViewById(R.id.pb_condition_trade_count);
        goMainButton = findViewById(R.id.btn_to_main);
        tradeCountValueText = findViewById(R.id.tv_count_trade_count);
        questionnaireTxt = findViewById(R.id.tv_qz_item_1);
        questionnaireCountText = findViewById(R.id.tv_item_1_count);
        questionnaireButton = findViewById(R.id.btn_to_questionnaire);
        conditionGroup = findViewById(R.id.group_condition);
        elvPassedIcon = findViewById(R.id.iv_btn_condition_ELV);
        tradeCountPassedIcon = findViewById(R.id.iv_btn_condition_trade_count);
        questionnairePassedIcon = findViewById(R.id.iv_btn_condition_item_1);
        remainingCountText = findViewById(R.id.tv_item_1);
        unlockButton = findViewById(R.id.btn_unlock);
        noDepositHint = findViewById(R.id.iv_noDeposit_item_1);

        // In compact mode the icon and mask are visible and the container uses MATCH_PARENT.
        // Otherwise the container height is -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
        iconView.setVisibility(compactMode ? VISIBLE : GONE);
        maskView.setVisibility(compactMode ? VISIBLE : GONE);
        if(findViewById(R.id.mainmiddlestockleft) != null) {
            HighLightGuideView.Companion.setLayoutSize(findViewById(R.id.mainmiddlestockleft), FrameLayout.LayoutParams.MATCH_PARENT, compactMode ? ViewGroup.LayoutParams.MATCH_PARENT : -2);
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        // Reloads after the questionnaire dialog closes, so a questionnaire the user has just
        // finished updates the panel.
        loadQualification();
    }

    /**
     * 日内融弹窗展示
     */
    public void showQuestionnaireDialog(String url) {


        if (activity != null) {
            WebViewDialog webViewDialog = new WebViewDialog(activity, url);
            webViewDialog.setOnDismissListener(this::onDialogDismissed);
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                webViewDialog.show();
            }

        }
    }

    // 获取日内融权限
    private void loadQualification() {
        // A failed request is swallowed by the empty handleError, which leaves the view and the
        // cached flag unchanged.
        ServiceFactory.getBondService().getDayTradeQualification(UserSession.getUserTokenOrDeviceToken())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        QualificationData qualificationData = CommonDataParser.fromJson2(s, QualificationData.class);
                        // A response without data leaves the view and the cached flag as they
                        // were.
                        if (qualificationData != null && qualificationData.getData() != null) {
                            DayTradeUnlockView.this.qualificationData = qualificationData.getData();
                            // A canTrade value of 1 hides the panel and caches "1", so later
                            // getIsUnlock calls hide it at once. Any other value shows the panel,
                            // renders it through setData and clears the cached flag.
                            if (1 == DayTradeUnlockView.this.qualificationData.getCanTrade()) {//已可交易则隐藏
                                setVisibility(GONE);
                                setAllCtLayoutIsSHow(false);
                                PreferenceStore.saveStringValue(context, "is_unlock_day_trade", "1");
                            } else {
                                setVisibility(VISIBLE);
                                setAllCtLayoutIsSHow(true);
                                setData(qualificationData);
                                PreferenceStore.saveStringValue(context, "is_unlock_day_trade", "");

                            }
                        }
                    }

                    @Override
                    public void handleError(Throwable t) {

                    }
                });
    }

    // 请求解锁
    private void requestUnlock() {
        ServiceFactory.getBondService().unlockDayTrade(UserSession.getUserTokenOrDeviceToken())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseApiObserver<String>() {
                    @Override
                    public void handleError(Throwable t) {
                        ToastTool.showToast("解锁失败，请重试，或联系客服");
                    }

                    @Override
                    public void onSuccess(String s) {
                        QualificationData qualificationData = CommonDataParser.fromJson2(s, QualificationData.class);

                        // Only code 0 counts as success. The view is then hidden and the flag
                        // cached, with no reload of the qualification.
                        if (qualificationData != null && qualificationData.getCode() == 0) {
                            setVisibility(GONE);
                            setAllCtLayoutIsSHow(false);
                            PreferenceStore.saveStringValue(context, "is_unlock_day_trade", "1");
                        } else {
                            // Shows the server's message when the response parsed, otherwise a
                            // generic failure text.
                            ToastTool.showToast(qualificationData == null ? "解锁失败，请重试，或联系客服" : qualificationData.getMessage());
                        }

                    }
                });
    }

    private void bindClickListeners() {
        depositButton.setOnClickListener(this);
        goMainButton.setOnClickListener(this);
        questionnaireButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
    }

    private void setData(QualificationData data) {
        // Expects data.getData() to be non-null, which loadQualification checks before calling.
        boolean isOnlyDeposit = 1 == data.getData().getIsOnlyNeedDeposit();

        //只需入金
        if (isOnlyDeposit) {
            // Deposit-only mode hides the condition rows and the deposit and trade buttons. The
            // no-deposit hint is shown only outside compact mode, and nothing here hides it again.
            conditionGroup.setVisibility(GONE);
            depositButton.setVisibility(GONE);
            goMainButton.setVisibility(GONE);
            if (!compactMode) {
                noDepositHint.setVisibility(VISIBLE);
            }
        } else {
            conditionGroup.setVisibility(VISIBLE);
            depositButton.setVisibility(VISIBLE);
            goMainButton.setVisibility(VISIBLE);
        }

        if (isOnlyDeposit) {
            unlockButton.setText("去入金，解锁日内");
        } else {
            unlockButton.setText("开启日内融交易");
        }

        //ELV
        boolean elvPassed = false;
        // The ELV values arrive as strings. If either fails to parse, elvPassed stays false and
        // the pass icon, the deposit button and the progress bar keep their earlier state.
        // Example: a total of 30000 against a condition of 50000 fails the check and sets the
        // progress to (int)(0.6 * 100) = 60.
        try {
            double elvValue = Double.parseDouble(data.getData().getTotalElv());
            double elvConditionValue = Double.parseDouble(data.getData().getElvConditionValue());

            if (elvValue >= elvConditionValue) {
                elvPassed = true;
            }
            elvPassedIcon.setVisibility(elvPassed ? VISIBLE : GONE);
            // Overrides the deposit button visibility set above: it shows only when ELV is unmet
            // and the mode is not deposit-only.
            depositButton.setVisibility(elvPassed || isOnlyDeposit ? GONE : VISIBLE);

            elvProgress.setProgress((int) ((elvValue / elvConditionValue) * 100));
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean tradeCountPassed = false;
        // Example: 3 recent trades against a condition of 5 fail the check, and the progress
        // becomes (int)(0.6 * 100) = 60.
        double tradeCount = data.getData().getNearlyTradeCount();
        double tradeCountCondition = data.getData().getTradeCountConditionValue();
        if (data.getData().getNearlyTradeCount() >= data.getData().getTradeCountConditionValue()) {
            tradeCountPassed = true;
        }
        tradeCountPassedIcon.setVisibility(tradeCountPassed && !isOnlyDeposit ? VISIBLE : GONE);
        // This sets the trading button's final visibility; it stays hidden in deposit-only mode.
        goMainButton.setVisibility(tradeCountPassed || isOnlyDeposit ? GONE : VISIBLE);

        tradeCountProgress.setProgress((int) ((tradeCount / tradeCountCondition) * 100));

        // 风测问卷
        boolean questionnairePassed = 1 == data.getData().getIsDoneQuestionnaire();
        questionnairePassedIcon.setVisibility(questionnairePassed && !isOnlyDeposit ? VISIBLE : GONE);
        // This is overwritten below by the failed-attempt check.
        questionnaireButton.setVisibility(questionnairePassed ? GONE : VISIBLE);


        // The unlock button is enabled when all three conditions pass. It is also enabled in
        // deposit-only mode, where it leads to the deposit page.
        if ((elvPassed && tradeCountPassed && questionnairePassed) || isOnlyDeposit) {
            unlockButton.setEnabled(true);
        } else {
            unlockButton.setEnabled(false);
        }


        // 是否到达上限次数
        remainingCountText.setText(SpanTextUtils.newBuilder("今日无剩余可用次数")
                .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                        R.color.C5 : R.color.C9))
                .append(String.format("%s/%s", data.getData().getQuestionnaireFailedCount(), data.getData().getQuestionnaireFailedCount()))
                .setForegroundColor(StockUtils.getColorById(R.color.CR))
                .create());

        // Three failed questionnaire attempts show the no-remaining-attempts text and hide both
        // the pass icon and the questionnaire button, overriding the settings above. Below three,
        // the button is also hidden in deposit-only mode.
        remainingCountText.setVisibility(data.getData().getQuestionnaireFailedCount() == 3 ? VISIBLE : GONE);
        questionnairePassedIcon.setVisibility(data.getData().getQuestionnaireFailedCount() == 3 ? GONE : (questionnairePassed && !isOnlyDeposit ? VISIBLE : GONE));
        questionnaireButton.setVisibility(data.getData().getQuestionnaireFailedCount() == 3 ? GONE : (questionnairePassed || isOnlyDeposit ? GONE : VISIBLE));

        titleText.setText("日内融交易待解锁");
        introText.setText(data.getData().getIntroduce());
        conditionElvText.setText(data.getData().getElvConditionTxt());
        // Draws "value/condition" with the value in 12sp in an accent colour and the condition in
        // a muted colour. Both colours are chosen by day or night mode.
        elvValueText.setText(SpanTextUtils.newBuilder(data.getData().getTotalElv())
                .setFontSize(DensityUtil.sp2px(12f))
                .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                        R.color.C2 :
                        R.color.C25))
                .append(String.format("/%s", data.getData().getElvConditionValue()))
                .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                        R.color.C5 : R.color.C9))
                .create());
        tradeCountConditionText.setText(data.getData().getTradeCountConditionTxt());
        // Uses the same value/condition styling for the recent trade count.
        tradeCountValueText.setText(SpanTextUtils.newBuilder(String.valueOf(data.getData().getNearlyTradeCount()))
                .setFontSize(DensityUtil.sp2px(12f))
                .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                        R.color.C2 : R.color.C25))
                .append(String.format("/%s", data.getData().getTradeCountConditionValue()))
                .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                        R.color.C5 : R.color.C9))
                .create());
        questionnaireTxt.setText(data.getData().getQuestionnaireTxt());
    }

    public void setActivity(SystemBasicActivity activity) {
        // A null activity is ignored. Otherwise the cached flag is applied, a fresh load starts
        // and the activity is stored for navigation and dialogs. This is how instances created in
        // code get their first load.
        if (activity != null) {
            getIsUnlock();
            loadQualification();
            this.activity = activity;
        }
    }

    /**
     * 显示或隐藏下面所有布局
     */
    public void setAllCtLayoutIsSHow(boolean isShow) {
        // Toggles the inner container mainmiddlestockleft, if the inflated layout has one,
        // alongside the outer visibility changes.
        if (findViewById(R.id.mainmiddlestockleft) != null) {
            findViewById(R.id.mainmiddlestockleft).setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getIsUnlock();
        // bindViews must run before the load, so that setData and the click handlers find their
        // views.
        bindViews();
        bindClickListeners();

        loadQualification();
    }

    public void setOnBtnClick(OnUnlockClickListener listener) {
        this.unlockListener = listener;
    }

    public interface OnUnlockClickListener {

    }


}
