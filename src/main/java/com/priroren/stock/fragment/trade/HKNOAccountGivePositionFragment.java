/*
 * Shows an account-opening screen for a trading tab. It picks one of several panels from the audit
 * status returned by request 704, and fills a banner carousel from request 715. requestData sends
 * both requests tagged with fragmentTag, and updateViewData sorts replies by request id, dropping
 * them all while isResumed is false. Each show method looks up its panel views on first use, binds
 * click handlers to URLs from the reply, then calls hideAllViews before showing its own panel, so
 * one panel is visible at a time. isResumed also gates the red envelope request 716, and showing
 * that dialog sets giveStatus to "-2", which blocks later 716 requests.
 */
package com.priroren.stock.fragment.trade;

import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.ViewPager;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.fragment.TradeTabFragment;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.data.entity.GivePositionData;
import com.priroren.stock.data.entity.HKUSNoAccountData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.RedEnvelopeData;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.adapter.OpenInfoListTxtAdapter;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.GuideView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.OpenAccountSlideView;
import com.priroren.stock.ui.component.RedEnvelopeDialog;
import com.priroren.stock.util.LogUtil;
import com.priroren.stock.util.SkinColors;
import com.priroren.stock.util.StatusBarUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lifecycle hooks such as getLayoutId, initView, requestData, updateViewData and
 * responseErrorCallBack are overrides driven by BaseLazyLoadFragment.
 */
public class HKNOAccountGivePositionFragment extends BaseLazyLoadFragment {

    private static final String		logTag						= "HKNOAccountGivePositionFragment";
    /**
     * Runtime simple class name, used as the tag on every request sent here and compared with
     * bizID in updateViewData, so replies carrying any other tag are ignored after the shared
     * checks.
     */
    public final String	fragmentTag	= getClass().getSimpleName();
    /**
     * Hidden as soon as any reply is handled while resumed, and shown again on a request error
     * only if no reply has been handled yet.
     */
    @BindView(R.id.allLlayout)
    LinearLayout			  allLlayout;
    @BindView(R.id.InfoRecyclerView)
    RecyclerView			  infoRecyclerView;
    @BindView(R.id.guide_left)
    ImageView ivGuideLeft;

    /**
     * Each arrow steps the banner carousel one page back or forward; showGuideArrows makes both
     * arrows visible once request 715 returns banner data.
     */
    @OnClick({R.id.guide_left, R.id.guide_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.guide_left:
                bannerView.showPrevious();
                break;
            case R.id.guide_right:
                bannerView.showNext();
                break;
        }
    }

    @BindView(R.id.guide_right)
    ImageView ivGuideRight;
    @BindView(R.id.scroll_container)
    NestedScrollView			mScrollView;
    @BindView(R.id.gv_guide_info)
    GuideView gvInfoGuide;
    @BindView(R.id.logoImg)
    ImageView						logoImg;
    @BindView(R.id.open_account_first)
    LinearLayout open_account_first;


    @BindView(R.id.banner_view)
    OpenAccountSlideView bannerView;
    @BindView(R.id.nov_hk_no_account_net_tips)
    NetworkOutageView novTips;
    /**
     * Button on the first-open panel; its text and click action are rebound on every
     * showContinueOpenView call.
     */
    @BindView(R.id.firstBtn)
    TextView firstBtn;

    /**
     * 审核进度
     */

    // 进度View
    ConstraintLayout openingView;
    /**
     * These panel views are not bound by ButterKnife: they stay null until the matching show
     * method finds them under rootView, which is why hideAllViews checks each one for null.
     */
    TextView continueButton;
    TextView progressTimeText;
    TextView progressTimeText2;
    /* ****************审核中************************ */
    LinearLayout investigateView;
    TextView investigateMsgText;
    /* ****************审核失败************************ */
    LinearLayout failureView;
    TextView failureMsgText;
    TextView resendButton;
    /* ****************审核成功************************ */
    LinearLayout successView;
    TextView successTipText;
    /**
     * 功能按钮
     */
    TextView depositButton;  //入金按钮
    /**
     * 错误页面
     */

    ConstraintLayout errorView;
    TextView errorInfoText;
    /**
     * Latest parsed 704 reply; the firstBtn click handler reads the audit status from this field
     * at click time, not from the data captured when the handler was bound.
     */
    HKUSNoAccountData accountData;
    @BindView(R.id.auditingQuestionTxt)
    TextView auditingQuestionTxt;
    @BindView(R.id.questionTxt)
    TextView questionTxt;
    @BindView(R.id.failureQuestionTxt)
    TextView failureQuestionTxt;
    @BindView(R.id.fundAccountID)
    // 开通账户将获得账号
            TextView fundAccountID;
    RadioButton dayationTab;
    GivePositionData givePositionData;
    /**
     * True after a 715 reply with non-empty data. It is passed to the info adapter's setCompact
     * whichever of 715 or 704 arrives first: setGivePositionVisible updates an existing adapter,
     * and showContinueOpenView applies it when it fills the list.
     */
    boolean hasBanner;
    @BindView(R.id.successHelpTxt)
    TextView successHelpTxt;
    @BindView(R.id.successTopInfo)
    TextView successTopInfo;
    @BindView(R.id.topView)
    View topView;
    private LinearLayout blacklistView;
    private TextView blacklistTitleText;
    @BindView(R.id.v_no_account_status)
    View vStatus;
    private TextView blacklistMsgText;
    private TextView recordText;
    @BindView(R.id.cl_banner)
    ConstraintLayout clBanner;
    private OpenInfoListTxtAdapter infoAdapter;
    /**
     * Copied from the 704 reply only for audit states -1, 0 and 3, and handed to
     * RedEnvelopeDialog; before any such reply it is null.
     */
    private String	jumpUrl;

    /**
     * Set on the first reply handled while resumed and never cleared here; responseErrorCallBack
     * uses it to decide whether allLlayout reappears.
     */
    private boolean	isRequestDone;
    private boolean	isResumed;
    /**
     * Replaced by a new dialog instance on each showRedEnvelopeDialog call.
     */
    private RedEnvelopeDialog redEnvelopeDialog;

    /**
     * 获得全新的实例
     */
    public static HKNOAccountGivePositionFragment newInstance() {
        // The arguments bundle is left empty; nothing in this class reads arguments.
        Bundle args = new Bundle();
        HKNOAccountGivePositionFragment fragment = new HKNOAccountGivePositionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.hktrade_no_account_give_position;
    }


    @Override
    protected void initView(View view) {
        // 适配高度
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vStatus.getLayoutParams();
        // 动态设置控件的高度
        params.height = StatusBarUtil.getStatusBarHeight(baseActivity);
        vStatus.setLayoutParams(params);

        // Looked up in the host activity's view tree, not this fragment's, so it is null when the
        // activity has no such view.
        dayationTab = baseActivity.findViewById(R.id.rd_dayation_tab);
        // 适配状态栏
        StatusBarUtil.setStatusBarHeight(topView, baseActivity);
        StatusBarUtil.setStatusBarSpace(view.findViewById(R.id.topSpace), getContext());

        allLlayout.setBackgroundResource(R.color.transparent);

        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTipView(mScrollView);
    }

    /**
     * Registration happens on first visibility and is undone in onDestroyView. Because both
     * subscribers are sticky, an event last posted with postSticky is delivered at registration,
     * so onUserLogIn can call requestData right away.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        EventBus.getDefault().register(this);
    }

    /**
     * Any failed request stops the loading indicator. Example: if a 704 reply was already handled,
     * isRequestDone is true and allLlayout stays gone, so the shown panel survives a failed
     * refresh.
     */
    @Override
    public void responseErrorCallBack(int reqID, Exception e) {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        if (allLlayout != null) {
            allLlayout.setVisibility(isRequestDone ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean visiable) {
        super.onHiddenChanged(visiable);
    }

    @Override
    public void netChanged(boolean isVisibleToUser) {
        super.netChanged(isVisibleToUser);
        // The same flag that decides the reload below also switches the network outage banner.
        if (novTips != null) {
            novTips.setNetworkAvailable(isVisibleToUser);
        }
        // Data reloads only when the page becomes visible to the user while it is also shown
        // through onFragmentResume.
        if (isVisibleToUser && isResumed) {
            requestData();
        }
    }


    /**
     * Sends request 715 first, then 704; replies may still arrive in either order, so the 715 and
     * 704 branches in updateViewData each apply the compact flag on their own.
     */
    @Override
    public void requestData() {
        super.requestData();
        //赠送信息
        requestGiveStatus();
        //开户信息
        ActivityRequestContext reqContext = new ActivityRequestContext();
        reqContext.setRequestID(704);

        List<KeyValueData> list = new ArrayList<KeyValueData>();
        list.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        // Screen width and height from ScreenUtil go with the account-status request.
        list.add(new KeyValueData("width", ScreenUtil.screenWidth));
        list.add(new KeyValueData("height", ScreenUtil.screenHeight));
        reqContext.setTag(fragmentTag);
        reqContext.setKeyValueDatas(list);
        addRequestToRequestCache(reqContext);
    }

    /**
     * 赠送图集
     */
     private void requestGiveStatus(){
        ActivityRequestContext reqContext = new ActivityRequestContext();
        reqContext.setRequestID(715);

        List<KeyValueData> list = new ArrayList<KeyValueData>();
        list.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        if (StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue)) {
            list.add(new KeyValueData("givestatus", "0"));
        } else {
            list.add(new KeyValueData("givestatus", "1"));
        }
        reqContext.setKeyValueDatas(list);
        reqContext.setTag(fragmentTag);
        addRequestToRequestCache(reqContext);
    }

    /**
     * 红包
     */
     private void requestRedEnvelope(){
        if (!isResumed) {
            return;
        } else {
            if (!UserManager.isLogin()) {
                return;
            }

            if (!"1".equals(MyApplication.getInstance().waipanStockState)) {
                return;
            }

            if (!"-1".equals(MyApplication.getInstance().giveStatus)) {
                return;
            }

            ActivityRequestContext reqContext = new ActivityRequestContext();
            reqContext.setRequestID(716);

            List<KeyValueData> list = new ArrayList<>();
            list.add(new KeyValueData("usertoken", UserManager.getUserToken()));
            list.add(new KeyValueData("givestatus", "-1"));
            reqContext.setKeyValueDatas(list);
            reqContext.setTag(fragmentTag);
            addRequestToRequestCache(reqContext);
        }
    }

    /**
     * Sorts replies by reqID. Any exception from parsing or from updating views is caught and
     * printed, so one malformed reply leaves the current panel as it was.
     */
    @Override
    public void updateViewData(int reqID, String result, String bizID) {
        // Any response that arrives while the page is hidden is discarded completely, and the
        // refresh spinner is not stopped. The next onFragmentResume or visibility change sends the requests
        // again.
        if (!isResumed) {
            return;
        }
        // This runs for every reply handled while resumed, even one that the tag check below then
        // drops.
        isRequestDone = true;
        allLlayout.setVisibility(View.GONE);
        try {
            // This runs before the bizID check, so 717 and 718 responses with any tag trigger a
            // full reload. After requestData, those results fall through to the tag check and are
            // dropped.
            if (reqID == 717 || reqID == 718) {
                requestData();
            }
            if (!fragmentTag.equals(bizID)) {
                return;
            }
			if (reqID == 716) {// 红包
                // The dialog is shown only when the parsed reply has a non-empty data list.
                RedEnvelopeData redEnvelopeData = JsonResolver.parse(result, RedEnvelopeData.class);
                if (redEnvelopeData != null && redEnvelopeData.getData() != null && redEnvelopeData.getData().size() > 0) {
                    if (isResumed) {
                        showRedEnvelopeDialog(redEnvelopeData);
                    }
                }
            } else if (reqID == 704) {// 港美股开户状态信息
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                // accountData is overwritten before the null check. If parsing yields null,
                // requestData at the else branch sends both requests again.
                accountData = JsonResolver.parse(result, HKUSNoAccountData.class);
				if (accountData != null) {
                    // A result of "-1" shows the error panel and returns early, skipping the logo,
                    // panel switch and red envelope steps.
                    if ("-1".equals(accountData.getResult())) {
                        showErrorView(accountData);
                        return;
                    }
                    loadLogo(accountData);
                    // Audit states map to panels: -1 and 0 to continue-open, 1, 2 and 4 to
                    // in-review, 3 and 6 to failure, 5 to success, and 9 to closed or progress.
                    // Example: state 4 shows the in-review panel. States not listed, such as 7,
                    // leave the current panel unchanged.
                    switch (accountData.getAuditStatus()) {
                        case -1:
                        case 0:
                            showContinueOpenView(accountData);
                            break;
                        case 1:
                        case 2:
                        case 4:
                            showInvestigateView(accountData);

                            break;
                        case 3:
                        case 6:
                            showFailureView(accountData);
                            break;
                        case 5:
                            showSuccessView(accountData);
                            break;
                        case 9:
                            // A null button title shows the progress panel.
                            if ("开户关闭".equalsIgnoreCase(accountData.getButtonTitle())) {
                                showBlacklistView(accountData);
                            } else {
                                showOpenAccountProgress(accountData);
                            }
                            break;
                    }

                    // Forces the scroll container to measure and redraw after the visible panel
                    // has changed.
                    mScrollView.requestLayout();
                    mScrollView.invalidate();
                } else {
					requestData();
					return;
                }
                // Only audit states -1, 0 and 3 store jumpUrl and try the red envelope request.
                // The dialog's button reads jumpUrl, so it must be set before requestRedEnvelope.
                if (-1 == accountData.getAuditStatus() || 0 == accountData.getAuditStatus() || 3 == accountData.getAuditStatus()) {
                    jumpUrl = accountData.getJumpurl();
                    requestRedEnvelope();
                }
            } else if (reqID == 715){
                //赠送图集
                givePositionData = JsonResolver.parse(result, GivePositionData.class);
                if (givePositionData != null && !StringUtils.isEmpty(givePositionData.getData())) {
                    bannerView.setData(givePositionData.getData());
                    clBanner.setVisibility(View.VISIBLE);
                    showGuideArrows();
                    setGivePositionVisible(true);
                } else {
                    clBanner.setVisibility(View.GONE);
                    setGivePositionVisible(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the flag for an adapter created later and, if the adapter exists, applies it and
     * redraws every row.
     */
    private void setGivePositionVisible(boolean visible) {
        hasBanner = visible;
        if (infoAdapter != null) {
            infoAdapter.setCompact(hasBanner);
            infoAdapter.notifyDataSetChanged();
        }
    }

    private void showRedEnvelopeDialog(RedEnvelopeData redEnvelopeData) {
        redEnvelopeDialog = new RedEnvelopeDialog(baseActivity, redEnvelopeData, jumpUrl);
        // The dialog appears only if giveStatus is not "-2" and the page is still resumed. Setting
        // giveStatus to "-2" right after showing it keeps both this method and requestRedEnvelope
        // from repeating the dialog.
        if (!redEnvelopeDialog.isShowing() && !MyApplication.getInstance().giveStatus.equals("-2") && isResumed) {
            redEnvelopeDialog.show();
            MyApplication.getInstance().giveStatus = "-2";
        }
    }

    //确认继续开户
    private void showContinueOpenView(final HKUSNoAccountData data) {
        if (data == null) {
            return;
        }
        StatisticsManager.onEvent(baseActivity, "openaccount");

        // The layout manager and adapter are created once and reused on later calls.
        if (infoAdapter == null) {
            infoRecyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
            infoAdapter = new OpenInfoListTxtAdapter();
            infoRecyclerView.setAdapter(infoAdapter);
        }
        // The list and the guide view are replaced only when the item list is non-empty, so an
        // empty list keeps the items from the previous reply.
        if (!StringUtils.isEmpty(data.getItemlist())) {
            infoAdapter.setCompact(hasBanner);
            infoAdapter.setNewData(data.getItemlist());
            gvInfoGuide.setData(data.getItemlist());
        }

        firstBtn.setText(data.getButtonTitle());
        firstBtn.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(data.getJumpurl())) {
                // The URL opens only when needLogin returns true, that is when
                // UserManager.checkLogin returns false.
                if (needLogin()) {
                    StockNavigator.openUrl(data.getJumpurl());
                    // The statistics event follows the audit state at click time: 0 logs the
                    // continue event, -1 logs the open event, and any other state logs nothing.
                    if (accountData.getAuditStatus() == 0) {
                        StatisticsManager.onEvent(baseActivity, "openaccount.continueopenaccount");
                    } else if (-1 == accountData.getAuditStatus()) {
                        StatisticsManager.onEvent(baseActivity, "openaccount.openaccount");
                    }
                }
            }
        });

        questionTxt.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(data.getHelpurl())) {
                StockNavigator.openUrl(data.getHelpurl());
            }
        });

        hideAllViews();

        open_account_first.setVisibility(View.VISIBLE);
    }

    /**
     * An empty logo URL leaves whatever image logoImg already shows.
     */
    private void loadLogo(HKUSNoAccountData accountData) {
        if (!StringUtils.isEmpty(accountData.getHylogo())) {//展示证券logo
            Glide.with(baseActivity).load(accountData.getHylogo()).into(logoImg);
        }
    }

    /**
     * 开户进度审核视图
     */
    public void showOpenAccountProgress(final HKUSNoAccountData data) {
        // Failures while binding are caught and printed, which can leave the previous panel
        // visible.
        try {
            if (openingView == null) {
                // view init
                openingView = rootView.findViewById(R.id.open_account_ing_view);
                progressTimeText = rootView.findViewById(R.id.tv_openAccountProgress_time);
                progressTimeText2 = rootView.findViewById(R.id.tv_openAccountProgress_time2);
                continueButton = rootView.findViewById(R.id.btn_continue);
                // This statistics event fires only when the panel views are first looked up, not
                // on later calls.
                StatisticsManager.onEvent(baseActivity, "interruptaccount");
            }
            if (!StringUtils.isEmpty(data.getMessage())) {
                String message = data.getMessage();
                // Splits on the full-width comma only when it appears after index 0. Example:
                // "A，B" puts "A" in the first line and "B" in the second, while "，B" has the comma
                // at index 0 and shows whole. In "A，B，C", the part after the second comma is not
                // shown, and the -1 limit makes "A，" give an empty second line.
                if (message.indexOf("，") > 0) {
                    String[] message1 = message.split("，", -1);
                    String time1 = message1[0];
                    String time2 = message1[1];
                    progressTimeText.setText(time1);
                    progressTimeText2.setText(time2);
                } else {
                    progressTimeText.setText(data.getMessage());
                }
            }

            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(data.getJumpurl())) {
                        StockNavigator.openUrl(data.getJumpurl());
                    }
                }
            });
            continueButton.setText(data.getButtonTitle());

            //view switch
            hideAllViews();
            openingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 审核中
     */
    public void showInvestigateView(final HKUSNoAccountData data) {
        // The content text is refreshed on every call that carries non-empty content.
        if (investigateView == null) {
            // view init
            investigateView = rootView.findViewById(R.id.investigate_view);
            investigateMsgText = rootView.findViewById(R.id.tv_openAccountProgress_msg);
            // Lets long content scroll inside the text view.
            investigateMsgText.setMovementMethod(ScrollingMovementMethod.getInstance());
            StatisticsManager.onEvent(baseActivity, "checkaccount");
        }
        if (!StringUtils.isEmpty(data.getContent())) {
            investigateMsgText.setText(data.getContent());
        }
        // The listener is replaced on each call, so it always captures the latest reply's help
        // URL.
        auditingQuestionTxt.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(data.getHelpurl())) {
                StockNavigator.openUrl(data.getHelpurl());
            }
        });
        //view switch
        hideAllViews();
        investigateView.setVisibility(View.VISIBLE);
    }


    /**
     * 审核失败
     */
    public void showFailureView(HKUSNoAccountData accountData) {
        if (failureView == null) {
            // view init
            failureView = rootView.findViewById(R.id.apply_failure_view);
            rootView.setFocusable(false);
            failureMsgText = rootView.findViewById(R.id.failure_message);
            failureMsgText.setMovementMethod(ScrollingMovementMethod.getInstance());
            resendButton = rootView.findViewById(R.id.btn_resend);
            StatisticsManager.onEvent(baseActivity, "refuseaccount");
        }
        // set data
        if (!TextUtils.isEmpty(accountData.getAuditMessage())) {
            failureMsgText.setText(accountData.getAuditMessage());
        }

        // The resend URL opens, and the failure event is logged, only when jumpurl is non-empty.
        resendButton.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(accountData.getJumpurl())) {
                StockNavigator.openUrl(accountData.getJumpurl());
                StatisticsManager.onEvent(baseActivity, "openaccount.failopen");
            }
        });
        resendButton.setText(accountData.getButtonTitle());

        failureQuestionTxt.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(accountData.getHelpurl())) {
                StockNavigator.openUrl(accountData.getHelpurl());
            }
        });

        //view switch
        hideAllViews();
        failureView.setVisibility(View.VISIBLE);
    }

    /**
     * 开户成功
     */
    public void showSuccessView(final HKUSNoAccountData data) {
        try {
            if ("2".equals(data.getUserstatus()) || "1".equals(MyApplication.getInstance().waipanStockState) && "1".equals(data.getUserstatus())) {
                // Either branch ends in the same place: "2" on its own, or "1" while
                // waipanStockState is "1". Either way, this page is not drawn. The flag is set and
                // LoginEvent is posted, then the method returns. The event also reaches
                // onUserLogIn here, which calls requestData again.
                MyApplication.getInstance().userOpenAccount = true;
                EventBus.getDefault().post(new LoginEvent());
                return;
            }
            if (successView == null) {
                successView = rootView.findViewById(R.id.open_success_view);
                successTipText = rootView.findViewById(R.id.tv_show);
                depositButton = rootView.findViewById(R.id.btn_deposit);
                recordText = rootView.findViewById(R.id.tv_out_in_goods_record);
                StatisticsManager.onEvent(baseActivity, "finishaccount");
            }
            fundAccountID.setText(data.getFundaccountid());
            // userstatus "0" hides the tip and "1" shows it with the reply content; any other
            // value leaves the tip as it was.
            if ("0".equals(data.getUserstatus())) {
                depositButton.setText("设置交易密码");
                successTipText.setVisibility(View.GONE);
            } else if ("1".equals(data.getUserstatus())) {
                depositButton.setText("立即入金");
                successTipText.setVisibility(View.VISIBLE);
                successTipText.setText(data.getContent());
            }
            // successHelpTxt must sit in a ConstraintLayout for this cast. When recUrl is present,
            // startToStart is cleared to -1, ConstraintLayout's unset value, so the help text is
            // no longer pinned to the parent start. When recUrl is absent, it is pinned to the
            // parent start.
            ConstraintLayout.LayoutParams helpView = (ConstraintLayout.LayoutParams) successHelpTxt.getLayoutParams(); //取控件当前的布局参数
            if (!TextUtils.isEmpty(data.getRecUrl())) {
                recordText.setVisibility(View.VISIBLE);
                if (helpView != null) {
                    helpView.startToStart = -1;  //修改控件的布局参数
                    successHelpTxt.setLayoutParams(helpView);
                }
            } else {
                recordText.setVisibility(View.GONE);
                if (helpView != null) {
                    helpView.startToStart = ConstraintSet.PARENT_ID;  //修改控件的布局参数
                    successHelpTxt.setLayoutParams(helpView);
                }
            }
            recordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StockNavigator.openUrl(data.getRecUrl());
                }
            });
            LogUtil.debug("交易密码状态：" + data.getUserstatus());
            depositButton.setText(data.getButtonTitle());
            // A click with userstatus "0" opens the trade password screen with index 1 and the
            // boolean flag set. With "1" it opens jumpurl if one is present, and any other status
            // does nothing.
            depositButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(data.getUserstatus())) {
                        ActivityRequestContext requestContext = new ActivityRequestContext(-1);
                        requestContext.setIndex(1);
                        requestContext.setBoo(true);
                        baseActivity.moveNextActivity(TradePwdSetResetActivity.class, requestContext);
                        StatisticsManager.onEvent(baseActivity, "openaccount.setpassword");
                    } else if ("1".equals(data.getUserstatus())) {
                        if (!StringUtils.isEmpty(data.getJumpurl())) {
                            StockNavigator.openUrl(data.getJumpurl());
                            StatisticsManager.onEvent(baseActivity, "deposite", "openaccount");
                        }
                    }
                }
            });
            // ACTION_DIAL opens the dialer with the service number filled in, without placing the
            // call.
            successHelpTxt.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtils.getServicePhone()))));
            //  view switch
            hideAllViews();
            successView.setVisibility(View.VISIBLE);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请账号权限关闭
     */
    public void showBlacklistView(final HKUSNoAccountData data) {
        if (blacklistView == null) {
            blacklistView = rootView.findViewById(R.id.apply_blacklist_view);
            blacklistTitleText = rootView.findViewById(R.id.tv_show_blacklist);
            blacklistMsgText = rootView.findViewById(R.id.blacklist_message);
        }

        blacklistTitleText.setText(SkinColors.formatText(data.getButtonTitle()));
        blacklistMsgText.setText(SkinColors.formatText(data.getContent()));

        hideAllViews();
        blacklistView.setVisibility(View.VISIBLE);
    }

    /**
     * 错误页面
     */
    public void showErrorView(HKUSNoAccountData data) {
        if (errorView == null) {
            errorView = rootView.findViewById(R.id.error_vs_view);
            errorInfoText = rootView.findViewById(R.id.errorInfo);
        }
        errorInfoText.setText(data.getMessage());
        // view switch
        hideAllViews();
        errorView.setVisibility(View.VISIBLE);
    }


    /**
     * Only hides panels; the caller then shows the one it wants, so this must run before that
     * setVisibility call.
     */
    private void hideAllViews() {
        if (openingView != null) {
            openingView.setVisibility(View.GONE);
        }
        if (open_account_first != null) {
            open_account_first.setVisibility(View.GONE);
        }
        if (investigateView != null) {
            investigateView.setVisibility(View.GONE);
        }
        if (failureView != null) {
            failureView.setVisibility(View.GONE);
        }
        if (successView != null) {
            successView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (blacklistView != null) {
            blacklistView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // The flag must be set before requestData and requestRedEnvelope. Both depend on it, and
        // updateViewData drops responses while it is false.
        isResumed = true;
        requestData();
        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
        updateTradeTab(1);
        // If no 704 reply has set jumpUrl yet, the dialog gets the value from an earlier reply, or
        // null before any.
        requestRedEnvelope();
    }

    /**
     * Clearing isResumed makes updateViewData drop replies still in flight and makes
     * requestRedEnvelope return early.
     */
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        isResumed = false;
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
        // The parent tab is notified with the same position on both resume and pause.
        updateTradeTab(1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onFirstVisible; after this no login or logout events
        // reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passes request code 1 to UserManager.checkLogin and returns its negation.
     */
    private boolean needLogin() {
        return !UserManager.checkLogin(getActivity(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogIn(LoginEvent userLoginEvent) {
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogOut(LogoutEvent userLogoutEvent) {
        resetOnLogout();
    }

    private void resetOnLogout() {

    }

    /**
     * Notifies the parent only when it is a TradeTabFragment; any exception is caught and printed.
     */
    private void updateTradeTab(int position) {
        try {
            if (getParentFragment() instanceof TradeTabFragment) {
                ((TradeTabFragment) getParentFragment()).notifyTabChanged(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing in this class hides the arrows again, so they stay visible after a later empty 715
     * reply.
     */
    private void showGuideArrows() {
        ivGuideLeft.setVisibility(View.VISIBLE);
        ivGuideRight.setVisibility(View.VISIBLE);
    }
}
