/*
 * Drives the personal tab screen. It builds a header with avatar, name, sign-in button and market
 * permission icons, then shows a multi-type list of rows: user state, optional notices, daily
 * tasks, activity center and menu items. On each resume it first replays the cached tab and ad
 * JSON through the presenter, then runs the full presenter request and fetches the unread message
 * count; results arrive through the MyTabView callbacks showMyTab, showAds, showMenu, setLoading
 * and showErrorView. bindTabData rebuilds mDataList from scratch, and showAds later patches index
 * 1 of that list, so ads only appear after a tab bind. Many taps are gated behind login or account
 * checks and also store or clear per-entry keys in MarketKeyUtil.
 */
package com.priroren.stock.activity.main.fragment.mytab.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ADList;
import com.priroren.stock.activity.main.fragment.mytab.contract.MyTabListener;
import com.priroren.stock.activity.main.fragment.mytab.contract.MyTabView;
import com.priroren.stock.activity.main.fragment.mytab.presenter.DiscoveryPresenter;
import com.priroren.stock.activity.main.fragment.mytab.bean.UserStateBean;
import com.priroren.stock.activity.pager.MessageCenterActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.UserAlertListActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.DiscoveryADSEntity;
import com.priroren.stock.data.entity.RedDotEntity;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.famous.teacher.activity.MyAttentionActivity;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.fragments.HKTradeActivity;
import com.priroren.stock.holder.IntCarrier;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.mytab.activity.NewSettingsActivity;
import com.priroren.stock.mytab.bean.ActivityCenterBean;
import com.priroren.stock.mytab.bean.DailyTaskBean;
import com.priroren.stock.mytab.bean.GetInterBean;
import com.priroren.stock.mytab.bean.MenuEntryBean;
import com.priroren.stock.mytab.bean.MenuListBean;
import com.priroren.stock.mytab.bean.MyTabBean;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.dialog.saveimage.SaveImageBaseDialog;
import com.priroren.stock.mytab.adapter.MyTabAdapter;
import com.priroren.stock.account.verify.PrivilegePopup;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.BitmapUtil;
import com.priroren.stock.util.DayNightIcons;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.CacheUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.callback.ApiCallback;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import skin.support.SkinCompatManager;

import java.util.ArrayList;
import java.util.List;

public class MyTabFragment extends BaseLazyLoadFragment
        implements MyTabView, View.OnClickListener
{
    /**
     * Built with this fragment as its view. Cache replays and requestData go through it, while the
     * unread count, sign-in and reward claims call ServiceFactory directly.
     */
    private MyTabListener mPresenter = new DiscoveryPresenter(this);
    private MyTabAdapter mAdapter;

    private LinearLayoutManager manager;

    /**
     * Row list shared with the adapter. bindTabData clears and refills it in a fixed order (user
     * state, notices, daily tasks, activity center, menu), and showAds relies on the notices row
     * sitting at index 1.
     */
    private List<MultiItemEntity> mDataList = new ArrayList<>(); // 所有数据的集合

    private View headerView; // 头部视图

    private TextView sloganText;
    private CircleImageView avatarImage;

    @BindView(R.id.tv_message_count)
    TextView tvMessageCount; //消息 数
    private LinearLayout callCenterLayout; //专属客服布局
    private TextView callCenterText; //专属客服title

    private TextView signInButton; //签到按钮
    private TextView integralText; //积分信息
    private TextView userNameText; //用户昵称

    /**
     * Created once and then reused, with only its task list replaced on each bind; onTaskItemClick
     * and selectTradeTaskUrl read tasks from it.
     */
    private DailyTaskBean dailyTaskBean; //每日任务bean

    /**
     * Drives updateSignInButton. The sign-in click handler decides by the button's label text, not
     * by reading this flag.
     */
    private boolean isSign; //是否签到
    /**
     * Filled by selectTradeTaskUrl; once it is non-empty, later lookups keep it and return at
     * once.
     */
    private String tradeTaskH5Url; //入金任务的h5链接

    private MyTabBean.UserInfoBean userInfoBean;
    private MenuListBean menuListBean; //菜单bean

    private ActivityCenterBean activityCenterBean; //活动中心集合

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.allRlayout)
    RelativeLayout allRlayout;
    @BindView(R.id.vNoNetwork)
    View vNoNetwork;

    @BindView(R.id.status_bar_insert)
    View statusBarInsert;
    @BindView(R.id.novTips)
    NetworkOutageView novTips;
    @BindView(R.id.retry_request)
    SuperButton retry_request;
    /**
     * Last non-null bean passed to bindTabData. The more-tasks and call-center taps read their URL
     * and WeChat id from it and do nothing while it is null.
     */
    private MyTabBean myTabBean;
    private View headerDivider;
    private ImageView hkLv2Icon;
    private ImageView usLv1Icon;
    private ImageView hkFreeIcon;
    private ImageView usFreeIcon;
    private ImageView shFreeIcon;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.rl_root)
    LinearLayout rlRoot;

    @BindView(R.id.rl_message)
    ConstraintLayout rlMessage;

    @BindView(R.id.iv_skin_change)
    ImageView ivSkinChange;

    /**
     * Replaced wholesale by showMenu. The menu-entry click handler indexes its data list directly
     * by adapter position.
     */
    private MenuEntryBean menuEntryData = new MenuEntryBean();
    /**
     * One instance reused as the first row of every rebuilt list. bindTabData overwrites its
     * counts and URLs, and the click handlers read its points and gift URLs.
     */
    private UserStateBean userStateBean = new UserStateBean();
    private MenuEntryBean.DataBean vipDataBean;

    /**
     * Starts empty, so the first bindTabData adds no notices row. showAds swaps in each new list
     * and uses this field to find the existing row.
     */
    private ADList<DiscoveryADSEntity.ItemlistBean> notices = new ADList<>();

    /**
     * Created in the skin loader's onStart callback and dismissed on either success or failure.
     */
    private AlertDialog loadingDialog;

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_my_tab;
    }

    /**
     * View setup waits for the first time this lazily loaded fragment becomes visible, so header
     * views and listeners are still null before this runs.
     */
    @Override
    public void onFirstVisible()
    {
        super.onFirstVisible();
        initView(rootView);
        setTipView(allRlayout);
    }

    /**
     * Drops the boolean result, so nothing happens when no securities page URL is configured.
     */
    private void tryOpenSecurities() {
        openSecuritiesIfConfigured();
    }

    /**
     * Loads the item's WeChat QR image and offers it in a save dialog once loaded;
     * showQrCodeDialog ignores an empty URL.
     */
    private void showWechatQrCode(MyTabBean.ItemlistBean itemlistBean) {
        showQrCodeDialog(itemlistBean.getWechatQRCode());
    }

    /**
     * Picks the H5 URL of the first daily task whose id is 3. It returns at once if a URL is
     * already cached or the task list is null or empty, and if no task has id 3 the field stays
     * empty.
     */
    private void selectTradeTaskUrl() {
        if (!TextUtils.isEmpty(tradeTaskH5Url) || dailyTaskBean == null || StringUtil.isListEmpty(dailyTaskBean.getTaskBeans())) {
            return;
        }
        for (MyTabBean.TodayTaskBean bean : dailyTaskBean.getTaskBeans()) {
            if (bean.getTaskid() != 3) {
                continue;
            }

            tradeTaskH5Url = bean.getH5Url();
            return;
        }
    }

    /**
     * Runs the positive button of a daily-task dialog. Tasks with an id above 1 go through login
     * and account-status checks first, which may send the user elsewhere and stop; otherwise the
     * jump type chooses the action before the dialog is dismissed.
     */
    private void handleTaskAction(final MyTabBean.TodayTaskBean todayTaskBean, final int jumpType, DialogInterface dialogInterface, int whick) {
        if (todayTaskBean.getTaskid() > 1) {
            if (UserSession.openFirstPreIfLoggedOut(getContext())) {
                return;
            }
            // An empty account status opens the securities page when one is configured, or else
            // loads open-account info with a callback bound to this fragment; either way the task
            // action stops here.
            if (CommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                if (!openSecuritiesIfConfigured()) {
                    ScreenRouter.loadOpenAccountInfo(new MyTabStockListener(this));
                }
                return;
            }

            // Any status other than "2" goes to the cached funding H5 page if a task with id 3
            // supplied one; without such a URL, flow falls through to the jump-type dispatch.
            if (!"2".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                selectTradeTaskUrl();
                if (!TextUtils.isEmpty(tradeTaskH5Url)) {
                    ActivityRequestContext activityRequestContext = new ActivityRequestContext();
                    activityRequestContext.setRequestID(-1);
                    activityRequestContext.setUrl(tradeTaskH5Url);
                    activityRequestContext.setTitle("港美股入金");
                    activityRequestContext.setType(1);
                    moveNextActivity(WebActivity.class, activityRequestContext);
                    return;
                }
            }
        }

        // Jump type 4 opens the task's H5 page with the task name as title, 8 and 9 post IntHolder
        // 0 and 1 on the EventBus, and 11 starts day trading. Any other type only closes the
        // dialog.
        if (jumpType == 4) {
            ScreenRouter.openWebWithTitle(todayTaskBean.getH5Url(), todayTaskBean.getTaskName());
        } else if (jumpType == 8) {
            EventBus.getDefault().post(new IntHolder(0));
        } else if (jumpType == 9) {
            EventBus.getDefault().post(new IntHolder(1));
        } else if (jumpType == 11) {
            ForeignTradeManager.startDayTrade(baseActivity);
        }

        dialogInterface.dismiss();
    }


    /**
     * Forwards taps on child views inside adapter rows to onChildClick, which switches on the
     * tapped view's id.
     */
    private BaseQuickAdapter.OnItemChildClickListener menuChildClickListener = (baseQuickAdapter, view, i) -> onChildClick(baseQuickAdapter, view, i);

    /**
     * 显示保存图片的对话框
     */
    private void showSaveImageDialog(Bitmap bitmap) {
        SaveImageBaseDialog dialog = new SaveImageBaseDialog(baseActivity);
        // The listener keeps both the fragment and the bitmap, so the dialog's save action can ask
        // for storage permission and write the image later.
        dialog.setSaveListener(new SaveImageDialogListener(this, bitmap));
        // A null bitmap still shows the dialog, just without a preview; saveBitmapToGallery then
        // ignores the save.
        if (bitmap != null) {
            dialog.setPreviewBitmap(bitmap);
        }
        dialog.show();
    }

    /**
     * 保存图片
     */
    final void saveBitmapToGallery(Bitmap bitmap) {
        // Package-private so StoragePermissionListener can call it once permission is granted. A
        // null bitmap is skipped silently, and the outcome of BitmapUtil.saveImage is reported by
        // toast.
        if (bitmap != null) {
            if (BitmapUtil.saveImage(getContext(), bitmap, true)) {
                ToastTool.showToast("保存成功");
            } else {
                ToastTool.showToast("保存失败");
            }
        }
    }

    /**
     * Empty URLs are ignored. Pages open with FLAG_ACTIVITY_SINGLE_TOP, so an instance already at
     * the top of the back stack is reused instead of stacked.
     */
    private void openWebPage(String name, String url) {
        if (!StringUtil.isEmpty(url)) {
            ScreenRouter.openWebWithTitleType(url, name, Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
    }

    private void openIntegralPage() {
        // The URL is only set by bindTabData, so before the first bind this does nothing.
        if (!TextUtils.isEmpty(userStateBean.getUserIntegralUrl())) {
            openWebPage("签到", userStateBean.getUserIntegralUrl());
        }
    }

    /**
     * Two-part span text: a 20sp first line and an 11dp second line, each colored for the current
     * day or night mode.
     */
    private SpannableStringBuilder buildLoginPrompt() {
        return SpanTextUtils.newBuilder("登录/注册\n")
                .setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.font_black_7 : R.color.font_gray_5))
                .setFontSize(com.scwang.smartrefresh.layout.util.DensityUtil.sp2px(20.0F)).setBold(false)
                .append("股票牛带你赚海外钱")
                .setFontSize(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(11.0F)).setForegroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.font_gray_12 : R.color.font_gray_19))
                .create();
    }

    /**
     * Dispatches a menu row on its type string, and unknown types do nothing. Types 1, 2 and 11
     * stop when a login redirect starts, type 6 stops when tryOpenAccountPage returns true, and
     * types 1, 2, 6, 7 and 10 clear a per-entry key after navigating.
     */
    private void handleMenuItem(MyTabBean.ItemlistBean itemlistBean) {
        switch (itemlistBean.getType()) {
            case "1":
                if (UserSession.tryLoginRedirect(getContext(), 1)) {
                    return;
                }
                moveNextActivity(UserAlertListActivity.class, null);
                MarketKeyUtil.clearStoredValue(getContext(), "me.alert");
                break;
            case "2":
                if (UserSession.tryLoginRedirect(getContext(), 1)) {
                    return;
                }
                ScreenRouter.openCollectPage(74, 1, true);
                MarketKeyUtil.clearStoredValue(getContext(), "me.favorite");
                break;
            case "3":
                // The popup's confirm action loads the item's WeChat QR code into a save-image
                // dialog.
                CustomerServicePopup
                        kefuPopup = new CustomerServicePopup(getContext(), itemlistBean.getWechatQRCode(), itemlistBean.getTel(), null);
                kefuPopup.setConfirmListener(() -> showWechatQrCode(itemlistBean));
                kefuPopup.show(allRlayout);
                break;
            case "4":
                // Login is required only when isNeedLogin is exactly "1".
                if (!StringUtil.isEmpty(itemlistBean.getIsNeedLogin()) && "1".equals(itemlistBean.getIsNeedLogin())) {
                    if (UserSession.tryLoginRedirect(getContext(), 1)) {
                        return;
                    }
                }
                // Items with isFakeH5 equal to 1 skip navigation, but a non-empty value still
                // clears the matching key below.
                if (1 != itemlistBean.getIsFakeH5()) {
                    ScreenRouter.openWebWithTitle(itemlistBean.getValue(), itemlistBean.getTitle());
                }
                if (!StringUtil.isEmpty(itemlistBean.getValue())) {
                    switch (itemlistBean.getTitle()) {
                        case "在线咨询":
                            MarketKeyUtil.clearStoredValue(getContext(), "me.contact_online");
                            break;
                        case "帮助中心":
                            MarketKeyUtil.clearStoredValue(getContext(), "me.help");
                            break;
                        case "高级行情":
                            MarketKeyUtil.clearStoredValue(getContext(), "me.advancedhq");
                            break;
                        default:
                    }
                }
                break;
            case "6":
                // Stops when tryOpenAccountPage returns true; otherwise it sets the trade status
                // to 1 before opening the HK trade screen.
                if (UserSession.tryOpenAccountPage(baseActivity)) {
                    return;
                }
                MarketKeyUtil.clearStoredValue(getContext(), "me.simulate");
                ScreenRouter.loadOpenAccountInfo(null);
                ForeignTradeManager.tradeStatus = 1;
                moveNextActivity(HKTradeActivity.class, null);
                break;
            case "7":
                // The item's redToShow and tips are passed to the settings page as block and tick.
                int block = itemlistBean.getRedToShow();
                String ticker = itemlistBean.getTips();
                ActivityRequestContext requestContext = new ActivityRequestContext();
                requestContext.setBlock(block);
                requestContext.setTick(ticker);
                moveNextActivity(NewSettingsActivity.class, requestContext);
                MarketKeyUtil.clearStoredValue(getContext(), "me.setting");
                break;
            case "10":
                // Assumes the host activity is MainActivity; the cast throws otherwise.
                MainActivity mainActyAY = (MainActivity) requireActivity();
                mainActyAY.openShare(itemlistBean.getSlogan(), itemlistBean.getContent(), itemlistBean.getValue(), 1, UserSession.getUserId());
                MarketKeyUtil.clearStoredValue(getContext(), "me.shareapp");
                break;
            case "11":
                if (UserSession.openFirstPreIfLoggedOut(getContext())) {
                    return;
                }
                MyAttentionActivity.startActivity(baseActivity);
                break;
        }
    }

    /**
     * Requires login, then acts on the task's orderSort. A value of 3 claims the reward when a URL
     * exists, 1 does nothing, and any other value shows a confirm dialog whose positive button
     * runs handleTaskAction.
     */
    private void handleDailyTask(MyTabBean.TodayTaskBean todayTaskBean) {
        if (UserSession.openFirstPreIfLoggedOut(getContext())) {
            return;
        }
        switch (todayTaskBean.getOrderSort()) {
            case 3:
                if (todayTaskBean.getUrl() != null) {
                    claimTaskReward(todayTaskBean.getUrl());
                    MarketKeyUtil.storeValue(getContext(), "me.task", "连续签到_领取");
                }
                break;
            case 1:
                break;
            default:
                final int jumpType = todayTaskBean.getJumpType();
                MarketKeyUtil.storeValue(getContext(), "me.task", "连续签到_去完成");
                new CommonDialog.Builder(getContext())
                        .noTitle().setCancelable(true)
                        .setMessage(todayTaskBean.getAlertDesc())
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .setPositiveButton("去完成", (dialog, which) -> {
                            handleTaskAction(todayTaskBean, jumpType, dialog, which);
                        }).create()
                        .show();
                break;
        }
    }

    /**
     * 绑定用户信息及行情权限图标
     */
    private void bindUserInfo(MyTabBean.UserInfoBean userInfoBean) {
        boolean isLoggedIn = UserSession.isLoggedIn();
        if (isLoggedIn && 1 != userInfoBean.getIsDeviceUser()) {
            if (userInfoBean.getUserLogoUrl() != null && getContext() != null) {
                Glide.with(getContext()).load(userInfoBean.getUserLogoUrl()).apply(DayNightIcons.getNightModeIconOptionsA()).into(avatarImage);
            }
            // The slogan shows only when the fund account id is "0" and a slogan exists, and any
            // other id hides it. A null id leaves the slogan as it was.
            if (userInfoBean.getFundAccountId() != null) {
                if (!userInfoBean.getFundAccountId().equals("0")) {
                    sloganText.setVisibility(View.GONE);
                } else if (userInfoBean.getSlogan() != null) {
                    sloganText.setVisibility(View.VISIBLE);
                    sloganText.setText(userInfoBean.getSlogan());
                }
            }
            if (userInfoBean.getUserName() != null) {
                String userName = userInfoBean.getUserName();
                // Names longer than 12 chars are cut: a 15-char name shows its first 12 chars plus
                // "...", 15 chars in all.
                String displayName = userName.length() > 12 ? userName.substring(0, 12) + "..." : userName;
                userNameText.setText(displayName);
                tvWelcome.setText("欢迎回来");
            }
            integralText.setText(String.valueOf(userInfoBean.getUserIntegral()));
            // Each icon picks one of two images depending on whether its flag is zero.
            hkLv2Icon.setImageResource(userInfoBean.getHkLv2Light() == 0 ? 2131232223 : 2131232229);
            usLv1Icon.setImageResource(userInfoBean.getUsLv1Light() != 0 ? 2131232230 : 2131232223);
            hkFreeIcon.setImageResource(userInfoBean.getHkfreeLight() != 0 ? 2131232231 : 2131232225);
            usFreeIcon.setImageResource(userInfoBean.getUsfreeLight() != 0 ? 2131232232 : 2131232226);
            shFreeIcon.setImageResource(userInfoBean.getShfreeLight() != 0 ? 2131232233 : 2131232227);
            return;
        }
        // 未登录时显示默认头像和登录提示
        avatarImage.setImageResource(MyApplicationLike.isDayMode() ? 2131231246 : 2131231245);
        userNameText.setText(buildLoginPrompt());
        tvWelcome.setText(StockUtils.getStringById(R.string.my_tab_welcome));
        sloganText.setVisibility(View.GONE);
        hkLv2Icon.setImageResource(2131232223);
        usLv1Icon.setImageResource(2131232223);
        hkFreeIcon.setImageResource(2131232225);
        usFreeIcon.setImageResource(2131232226);
        shFreeIcon.setImageResource(2131232227);
    }

    /**
     * Switches label, icon, text color and background between the 签到 and 已签到 states; the click
     * handler later tells the two states apart by this label text.
     */
    private void updateSignInButton() {
        if (!isSign) {
            signInButton.setText("签到");
            signInButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_qiandao_mytab, 0, 0, 0);
            signInButton.setTextColor(StockUtils.getColorById(R.color.white));
            signInButton.setBackgroundResource(R.drawable.card_bg_edittext_yellow);
        } else {
            signInButton.setText("已签到");
            signInButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            signInButton.setTextColor(StockUtils.getColorById(R.color.font_yellow_6));
            signInButton.setBackgroundResource(R.drawable.card_bg_edittext_white);
        }
    }

    /**
     * Counts above 99 show "99+", so 150 becomes "99+" while 42 stays "42". The caller hides the
     * view for zero or less.
     */
    private void setBadgeCount(TextView view, int count) {
        view.setVisibility(View.VISIBLE);
        final String text = String.valueOf(count);
        view.setText(count > 99 ? "99+" : text);
    }

    /**
     * Takes the snapshot right away, then shows the save dialog only when the privacy agreement
     * service runs its callback.
     */
    private void shareViewAsImage(View view) {
        if (view == null) {
            return;
        }
        Bitmap bitmap = StockQuoteFormatter.viewToBitmap(view);
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> {
            showSaveImageDialog(bitmap);
        });
    }

    /**
     * Returns true only after opening the securities page. It returns false when the config or its
     * page URL is missing, so callers can fall back.
     */
    private boolean openSecuritiesIfConfigured() {
        if (MyApplicationLike.getInstance().accountH5ConfigData == null || TextUtils.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl())) {
            return false;
        }

        ScreenRouter.openSecuritiesPage();
        return true;
    }

    private void applyStatusBarMode() {
        // SKIN_MODE 1 is the state toggleSkinMode sets when it loads the skin file.
        if (MyApplicationLike.SKIN_MODE == 1) {
            StatusBarUtil.applySkinStatusBar(baseActivity);
        } else {
            StatusBarUtil.applyDefaultStatusBar(baseActivity);
        }
    }

    /**
     * Flips between the loaded skin and the default theme based on the stored skin key, and
     * updates the selector icon, the global SKIN_MODE and the preference together. Skin loading
     * runs through a listener that shows and dismisses a progress dialog. Afterwards cached data
     * is replayed to rebind the views, the main activity's status bar is reapplied, and a sticky
     * IntCarrier with the new mode is posted so subscribers that register later still receive it.
     */
    private void toggleSkinMode() {
        if (PreferenceStore.getSkinKey(getContext()) == 0) {
            ivSkinChange.setSelected(true);
            MyApplicationLike.SKIN_MODE = 1;
            PreferenceStore.saveSkinKey(getContext(), 1);
            SkinCompatManager.getInstance().loadSkin("niuguskin.skin", new SkinCompatManager.SkinLoaderListener() {
                @Override
                public void onFailed(String message) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(getContext(), "换肤失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onStart() {
                    loadingDialog = new AlertDialog.Builder(getContext())
                            .setMessage("正在切换皮肤")
                            .create();
                    loadingDialog.show();
                }

                @Override
                public void onSuccess() {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }, 0);
            MarketKeyUtil.storeValue(getContext(), "me.skin", "black");
        } else {
            ivSkinChange.setSelected(false);
            MyApplicationLike.SKIN_MODE = 0;
            PreferenceStore.saveSkinKey(getContext(), 0);
            SkinCompatManager.getInstance().restoreDefaultTheme();
            MarketKeyUtil.storeValue(getContext(), "me.skin", "white");
        }
        refreshCachedViews();
        ((MainActivity) getActivity()).translatedStatusBar();
        EventBus.getDefault().postSticky(new IntCarrier(MyApplicationLike.SKIN_MODE));
    }

    /**
     * Errors are ignored, leaving the badge as it was. A positive count shows the badge; zero or
     * less hides it.
     */
    private void loadUnreadCount() {
        ServiceFactory.getAuthService().getRedDot().compose(RxSchedulers.applySchedulers()).subscribe(new ApiObserver<RedDotEntity>() {
            @Override
            public void onError(ApiException exception) {
            }

            @Override
            public void onSuccess(RedDotEntity redDotEntity) {
                int unreadCount = redDotEntity.getUnreadtotal();
                if (unreadCount > 0) {
                    setBadgeCount(tvMessageCount, unreadCount);
                } else {
                    tvMessageCount.setVisibility(View.GONE);
                }
            }
        });
    }

    private void claimTaskReward(String url) {
        ServiceFactory.getAuthService().receiveIntegral(url).enqueue(new ApiCallback<GetInterBean>(false) {
            @Override
            public void onFailure(ApiException exception) {
                ToastTool.showToast("领取失败");
            }

            @Override
            public void onSuccess(GetInterBean getInterBean) {
                // Success requires a non-null response whose code is exactly "1"; cached data is
                // then replayed to rebind the views.
                if (getInterBean != null && getInterBean.getCode() != null && getInterBean.getCode().equals("1")) {
                    ToastTool.showToast("领取成功");
                    refreshCachedViews();
                } else {
                    ToastTool.showToast("领取失败");
                }
            }
        });
    }

    /**
     * Feeds the cached tab JSON and the cached ad JSON to the presenter, skipping either when
     * empty. It runs on resume, pull-to-refresh, skin change, reward claim and network recovery.
     */
    private void refreshCachedViews() {
        String myTabCacheStr = CacheUtils.getMyTabCache();
        if (!TextUtils.isEmpty(myTabCacheStr)) {
            mPresenter.onMyTabCached(myTabCacheStr);
        }

        String adCacheStr = CacheUtils.getAdCache();
        if (!TextUtils.isEmpty(adCacheStr)) {
            mPresenter.onAdsCached(adCacheStr);
        }
    }

    /**
     * 初始化
     */
    @Override
    protected void initView(View rootView)
    {
        applyStatusBarMode();
        StatusBarUtil.fitStatusBarInsert(statusBarInsert, baseActivity);
        mAdapter = new MyTabAdapter(baseActivity, mDataList);
        recyclerView.setLayoutManager(manager = new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.q(recyclerView);
        refreshLayout.setEnableLoadMore(false);

        // 初始化header 视图
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_mycenter_headerview, null);
        LinearLayout rl_legal_privilege = headerView.findViewById(R.id.rl_legal_privilege); //特权入口
        RelativeLayout rl_user_info = headerView.findViewById(R.id.rl_user_info); //个人信息
        callCenterLayout = headerView.findViewById(R.id.ll_call_center); //专属客服
        callCenterText = headerView.findViewById(R.id.txt_call_center);
        signInButton = headerView.findViewById(R.id.btn_sign); //签到按钮
        integralText = headerView.findViewById(R.id.tv_integral);
        userNameText = headerView.findViewById(R.id.tv_mycenter_username);
        sloganText = headerView.findViewById(R.id.tv_user_desc);
        avatarImage = headerView.findViewById(R.id.mycenter_headicon);
        hkLv2Icon = headerView.findViewById(R.id.hkLv2Icon);
        usLv1Icon = headerView.findViewById(R.id.usLv1Icon);
        hkFreeIcon = headerView.findViewById(R.id.hkFreeIcon);
        usFreeIcon = headerView.findViewById(R.id.usFreeIcon);
        shFreeIcon = headerView.findViewById(R.id.shFreeIcon);
        headerDivider = headerView.findViewById(R.id.v_header_divider);

        // The fragment itself handles these three taps in onClick.
        callCenterLayout.setOnClickListener(this);
        rl_user_info.setOnClickListener(this);
        rl_legal_privilege.setOnClickListener(this);
        mAdapter.l(headerView);

        if (PreferenceStore.getSkinKey(baseActivity) == 0) {
            ivSkinChange.setSelected(false);
        } else {
            ivSkinChange.setSelected(true);
        }

        setupListeners();
    }

    /**
     * Uses signInButton and mAdapter, so it has to follow the lookups in initView.
     */
    private void setupListeners() {
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefreshRequested(refreshLayout));

        //RecyclerView子摁扭点击事件
        mAdapter.setOnItemChildClickListener(menuChildClickListener);

        //滑动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                if (manager == null) {
                }
            }
        });

        mAdapter.setMenuClickListener(position -> onMenuItemClick(position));
        mAdapter.setTaskClickListener(position -> onTaskItemClick(position));
        mAdapter.setOnMenuEntryClickListener(new MyTabAdapter.MenuEntryClickListener() {
            @Override
            public void onMenuEntryClick(int position) {
                if (UserSession.openFirstPreIfLoggedOut(getContext())) {
                    return;
                }

                if (menuEntryData != null) {
                    // The adapter position is used directly as an index into the entry list, and a
                    // null title becomes a non-null string before the page opens.
                    MenuEntryBean.DataBean dataBean = menuEntryData.getData().get(position);
                    openWebPage(StockUtils.nonNullString(dataBean.getTitle()), dataBean.getJumpUrl());
                }
            }
        });

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.openFirstPreIfLoggedOut(getContext())) {
                    return;
                }
                // The state is read from the label text set by updateSignInButton. Both states
                // open the points page, and only the unsigned state also calls signIn.
                if ("签到".equals(signInButton.getText().toString())) {
                    openIntegralPage();
                    ServiceFactory.getAuthService().signIn()
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(new ApiObserver<String>() {
                                @Override
                                public void onError(ApiException e) {
                                }

                                @Override
                                public void onSuccess(String s) {
                                    // On error the flag and button stay in the unsigned state.
                                    isSign = true;
                                    updateSignInButton();
                                }
                            });
                } else {
                    openIntegralPage();
                }
            }
        });

        retry_request.setOnClickListener(v -> onRetryClick(v));
    }

    /**
     * Pull-to-refresh only replays cached data; it does not call requestData.
     */
    private void onRefreshRequested(RefreshLayout refreshLayout) { //下拉刷新触发
        refreshCachedViews();
    }

    /**
     * menuListBean stays null until bindTabData sees a menu list, and the position is used
     * directly as an index into its items.
     */
    private void onMenuItemClick(int position) {
        // 根据类型的跳转，页面的传参
        if (menuListBean != null)
            handleMenuItem(menuListBean.getItemListBeans().get(position));
    }

    /**
     * Same pattern as the menu: null until a bind with tasks, and the position is used directly as
     * an index.
     */
    private void onTaskItemClick(int position) {
        if (dailyTaskBean != null)
            handleDailyTask(dailyTaskBean.getTaskBeans().get(position));
    }

    /**
     * Retry runs the full presenter request sequence again.
     */
    private void onRetryClick(View view) {
        requestData();
    }

    /**
     * 子控件的点击监听事件
     */
    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.txt_mytab_watch:
                if (UserSession.tryOpenAccountPage(baseActivity)) {
                    return;
                }
                MyAttentionActivity.startActivity(baseActivity);
                break;
            case R.id.txt_mytab_like:
                if (UserSession.tryOpenAccountPage(baseActivity)) {
                    return;
                }
                if (!TextUtils.isEmpty(userStateBean.getUserIntegralUrl())) {
                    openWebPage("积分任务", userStateBean.getUserIntegralUrl());
                }
                break;
            case R.id.txt_mytab_gift:
                if (UserSession.tryOpenAccountPage(baseActivity)) {
                    return;
                }
                if (!TextUtils.isEmpty(userStateBean.getGiftUrl())) {
                    openWebPage("积分任务", userStateBean.getGiftUrl());
                }
                break;
            case R.id.iv_show_more: //每日任务-更多
                if (UserSession.tryLoginRedirect(getContext(), 1)) {
                    return;
                }
                if (myTabBean != null && !StringUtil.isEmpty(myTabBean.getTodayTaskUrl())) {
                    ScreenRouter.openWebWithTitle(myTabBean.getTodayTaskUrl(), myTabBean.getTaskDesc());
                    MarketKeyUtil.clearStoredValue(getContext(), "me.task.more");
                }
                break;
            default:
        }
    }

    @Override
    public void updateViewData(int pager, String updateId, String ticker) {
    }

    @Override
    public void setLoading(boolean isSign) {
        // The received flag is stored as the sign-in state, and the button is redrawn to match.
        this.isSign = isSign;
        updateSignInButton();
    }

    @Override
    public void showMenu(MenuEntryBean menu) {
        // Keeps the menu and remembers the first entry whose id passes isEntryEnabled, that is id
        // 1.
        menuEntryData = menu;
        for (MenuEntryBean.DataBean dataBean : menu.getData()) {
            if (isEntryEnabled(dataBean.getId())) {
                vipDataBean = dataBean;
                break;
            }
        }
    }

    /**
     * Rebuilds the whole list from a MyTabBean. Refresh indicators stop and the header shows even
     * for a null bean, which then returns early and leaves the old rows in place.
     */
    public void bindTabData(MyTabBean myTabBean) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        headerView.setVisibility(View.VISIBLE);
        if (myTabBean == null)
            return;
        this.myTabBean = myTabBean;
        if (!TextUtils.isEmpty(myTabBean.getCallCenterWeChat()) && UserSession.isLoggedIn()) {
            callCenterLayout.setVisibility(View.GONE);
            callCenterText.setText(String.format("%s  %s", myTabBean.getCallCenterTitle(), myTabBean.getCallCenterWeChat()));
        } else {
            callCenterLayout.setVisibility(View.GONE);
        }

        // 组装数据
        mDataList.clear();
        // A missing user info becomes an empty bean, so bindUserInfo and the counts below don't
        // receive null.
        userInfoBean = myTabBean.getUserInfo();
        if (userInfoBean == null) {
            userInfoBean = new MyTabBean.UserInfoBean();
        }
        bindUserInfo(userInfoBean);

        // Counts are copied as strings into the reused first row.
        userStateBean.setUserIntegral(String.valueOf(userInfoBean.getUserIntegral()));
        userStateBean.setFollowCount(String.valueOf(userInfoBean.getFollowCount()));
        userStateBean.setGiftCount(String.valueOf(userInfoBean.getGiftCount()));
        userStateBean.setUserIntegralUrl(userInfoBean.getUserIntegralUrl());
        userStateBean.setGiftUrl(userInfoBean.getGiftUrl());
        mDataList.add(userStateBean);

        // The notices row is re-added only if showAds left a non-empty list, which keeps it at
        // index 1.
        if (notices != null && notices.size() > 0) {
            mDataList.add(notices);
        }

        // Task and activity rows appear only while the trade view is enabled and data exists.
        // Their reused beans keep their identity across binds, and item types 102 to 104 tag the
        // rows for the adapter.
        if (MyApplicationLike.getInstance().getIsShowTradeView()) {
            List<MyTabBean.TodayTaskBean> list = myTabBean.getTodayTask();

            if (list != null) {
                if (dailyTaskBean == null) {
                    dailyTaskBean = new DailyTaskBean();
                }
                dailyTaskBean.setTaskDesc(myTabBean.getTaskDesc());
                dailyTaskBean.setTaskBeans(list);
                dailyTaskBean.setItemType(102);
                mDataList.add(dailyTaskBean);
            }
        }

        if (MyApplicationLike.getInstance().getIsShowTradeView()) {
            if (!StringUtil.isListEmpty(myTabBean.getActivityCenter())) { //活动中心

                if (activityCenterBean == null) {
                    activityCenterBean = new ActivityCenterBean();
                }
                activityCenterBean.setBeans(myTabBean.getActivityCenter());
                activityCenterBean.setItemType(103);
                mDataList.add(activityCenterBean);
            }
        }

        List<MyTabBean.ItemlistBean> list = myTabBean.getItemlist();
        if (list != null) {// 菜单栏信息
            if (menuListBean == null) {
                menuListBean = new MenuListBean();
            }
            menuListBean.setItemType(104);
            menuListBean.setItemListBeans(list);
            mDataList.add(menuListBean);
        }

        mAdapter.R0(mDataList);

        if (getTipsHelper() != null)
            getTipsHelper().hideLoading();
    }

    /**
     * 显示专享客服的二维码dialog用于保存图片
     */
    public void showQrCodeDialog(String urlData) {
        if (StringUtil.isEmpty(urlData)) return;
        try {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_card, null);
            ConstraintLayout clRoot = inflate.findViewById(R.id.cl_root);
            ImageView ivShare = inflate.findViewById(R.id.iv_img);
            Glide.with(baseActivity)
                    .asBitmap()
                    .load(urlData)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            ToastTool.showToast("二维码加载失败");
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ivShare.setImageBitmap(resource);
                            shareViewAsImage(clRoot);
                        }
                    });
        } catch (Exception e) {

        }
        AppLogger.error("urlData: " + urlData);
    }

    /**
     * 广告
     */
    @Override
    public void showAds(ADList<DiscoveryADSEntity.ItemlistBean> notices) {
        if (mDataList == null || mDataList.size() <= 0) {
            return;
        }
        if (!StringUtil.isListEmpty(notices)) {//公告
            // Replaces index 1 when the previous notices row is present, otherwise inserts it
            // there; both paths notify the adapter.
            if (mDataList.contains(this.notices)) {
                mDataList.set(1, notices);
            } else {
                mDataList.add(1, notices);
            }
            // Keeping the new list here lets the next bindTabData and showAds calls find the row.
            this.notices = notices;
            mAdapter.notifyDataSetChanged();
        } else {
                // An empty incoming list removes the current row and empties the held list, so
                // bindTabData won't add it again.
                if (!StringUtil.isListEmpty(this.notices)) {
                    mDataList.remove(this.notices);
                    this.notices.clear();
                    mAdapter.notifyDataSetChanged();
                }
        }
    }

    @Override
    public void netChanged(boolean isNetAvailable) {
        super.netChanged(isNetAvailable);
        if (novTips != null) {
            novTips.onNetworkChanged(isNetAvailable);
        }
        // On reconnect only cached data is replayed.
        if (isNetAvailable) {
            refreshCachedViews();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // When tryOpenSettingsPage returns true only the register key is cleared. Otherwise
            // the account page opens with request code 67 if a user id is known, and the profile
            // key is cleared.
            case R.id.rl_user_info:
                //点击 用户资料页面
                if (UserSession.tryOpenSettingsPage(baseActivity)) {
                    MarketKeyUtil.clearStoredValue(getContext(), "me.register");
                    return;
                }
                if (userInfoBean != null && userInfoBean.getUserId() != null) {
                    ScreenRouter.openAccountSafeRequest(67,
                            userInfoBean.getUserId(),
                            true
                    );
                }
                MarketKeyUtil.clearStoredValue(getContext(), "me.profile");
                break;
            case R.id.ll_call_center:
                MarketKeyUtil.clearStoredValue(getContext(), "me.servicewechat.copy");
                if (myTabBean != null) {
                    // Copies the call-center WeChat id from the last bound bean; the toast shows
                    // whenever a bean exists.
                    StringUtil.copyNonEmptyText(getContext(), myTabBean.getCallCenterWeChat());
                    ToastTool.showToast("复制成功，请到微信添加专属客服微信哦");
                }
                break;
            case R.id.rl_legal_privilege://点击 特权入口
                PrivilegePopup.getInstance().show(getContext(), rlRoot, headerDivider, this.userInfoBean);
                MarketKeyUtil.clearStoredValue(getContext(), "me.privilege.entrance");
                break;
            case R.id.tv_show_more://点击 每日任务-更多
                if (UserSession.tryLoginRedirect(getContext(), 1)) {
                    return;
                }
                if (myTabBean != null && !StringUtil.isEmpty(myTabBean.getTodayTaskUrl())) {
                    ScreenRouter.openWebWithTitle(myTabBean.getTodayTaskUrl(), myTabBean.getTaskDesc());
                    MarketKeyUtil.clearStoredValue(getContext(), "me.pointsmall");
                }
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared PrivilegePopup instance that onClick showed with this fragment's
        // views.
        PrivilegePopup.getInstance().release();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        refreshCachedViews();
        requestData();

        loadUnreadCount();

        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
    }

    @OnClick({R.id.iv_skin_change, R.id.rl_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_skin_change: // 点击 换肤
                // Skin toggles are debounced by DialogTool.checkClickDebounce; a rejected tap
                // shows a toast instead.
                if(DialogTool.checkClickDebounce()) {
                    toggleSkinMode();
                } else {
                    ToastTool.showToast("请勿频繁切换");
                }
                break;
            case R.id.rl_message: //点击 消息中心
                if (UserSession.openFirstPreIfLoggedOut(getContext())) {
                    return;
                }
                moveNextActivity(MessageCenterActivity.class, null);
                MarketKeyUtil.clearStoredValue(getContext(), "me.message");
                break;
        }
    }

    @Override
    public void showMyTab(MyTabBean profile) {
        try {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            refreshLayout.setLayoutParams(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        vNoNetwork.setVisibility(View.GONE);
        bindTabData(profile);
    }

    @Override
    public void requestData() {
        mPresenter.onRetry();
        mPresenter.onStart();
        mPresenter.onEmpty();
        mPresenter.onMenuFinished();
    }

    @Override
    public void responseErrorCallBack(int requestCode, Exception o) {
        super.responseErrorCallBack(requestCode, o);
    }

    @Override
    public void showErrorView(int code) {
        /*
         * 提示数据错误信息
         */
        if (code == 1) {
            try {
                if (getTipsHelper() != null)
                    getTipsHelper().hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    refreshLayout.setLayoutParams(lp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (vNoNetwork != null)
                vNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    private boolean isEntryEnabled(int position) {
        // Only id 1 qualifies; showMenu uses this check.
        return position == 1;
    }

    /**
     * Public wrapper that does nothing when no securities page URL is configured.
     */
    public void openSecurities() {
        tryOpenSecurities();
    }
}
