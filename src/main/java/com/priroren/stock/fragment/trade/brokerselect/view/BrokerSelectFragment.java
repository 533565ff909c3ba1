/*
 * Shows a screen for opening or logging into accounts with two brokers, each with a logo, a name,
 * a fund ID line, an action button, and a horizontally snapping carousel of audit messages and
 * description items with dot indicators. Data comes from several sources: the TjzCache and
 * MyApplicationLike values read on first visibility, presenter requests made on every resume, the
 * BrokerSelectView callbacks showBrokerIntro, showAccountInfo and showErrorView, and a sticky
 * LoginEvent that fetches account info again through ScreenRouter. Account data always passes
 * through updateButtons, which sets the fund ID lines first and then each button's background,
 * clickability, colour and text from the audit statuses. The carousel lists are changed in place,
 * trimmed by keepFirstOfEachType, and get a dot row only when more than one item remains. Button
 * taps route to web pages, the trade password screen, the broker dialog, or the listeners the host
 * sets.
 */
package com.priroren.stock.fragment.trade.brokerselect.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.MultiList;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.brokerselect.adapter.BrokerItemAdapter;
import com.priroren.stock.brokerselect.contract.BrokerSelectPresenter;
import com.priroren.stock.brokerselect.contract.BrokerSelectView;
import com.priroren.stock.brokerselect.presenter.BrokerSelectPresenterImpl;
import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.mystock.OpenAccountListener;
import com.priroren.stock.fragment.trade.brokerselect.bean.BrokerContentBean;
import com.priroren.stock.fragment.trade.brokerselect.bean.BrokerDescBean;
import com.priroren.stock.fragment.trade.brokerselect.bean.BrokerIntroBean;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.fragment.trade.tjzaccount.account.all_page.api.AccountActions;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.Shadow;
import com.priroren.stock.ui.component.SkinImageView;
import com.priroren.stock.ui.component.dialog.BrokerSelectDialog;
import com.priroren.stock.ui.component.loading.LoadingBitmapView;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.TjzCache;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;
import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrokerSelectFragment extends BaseLazyLoadFragment implements BrokerSelectView {

    /**
     * Spacer whose height setStatusBar2 sets through StatusBarUtil.setTopViewHeight, so content
     * sits below the translucent status bar.
     */
    @BindView(R.id.topView)
    View vTop;
    @BindView(R.id.siv_logo1)
    SkinImageView sivLogo1;
    @BindView(R.id.tv_broker_name1)
    TextView tvBrokerName1;
    @BindView(R.id.tv_capital_id1)
    TextView tvCapitalId1;
    @BindView(R.id.tv_go1)
    TextView tvGo1;
    @BindView(R.id.sc_logo2)
    SkinImageView sivLogo2;
    @BindView(R.id.tv_broker_name2)
    TextView tvBrokerName2;
    @BindView(R.id.tv_capital_id2)
    TextView tvCapitalId2;
    @BindView(R.id.tv_go2)
    TextView tvGo2;

    @BindView(R.id.nsv)NestedScrollView NSView;

    /**
     * First broker's carousel; its items come from contentItems and its dots live in llIndicator.
     */
    @BindView(R.id.rv_open_account_content)
    RecyclerView rvOpenAccountContent;

    /**
     * Second broker's carousel; its items come from tjzContentItems and its dots live in
     * llTjzIndicator.
     */
    @BindView(R.id.rv_open_account_tjz_content)
    RecyclerView rvOpenAccountTjzContent;

    @BindView((R.id.yl_shadow))Shadow ylShadow;
    @BindView((R.id.tjz_shadow))Shadow tjzShadow;

    @BindView((R.id.ll_indicator))LinearLayout llIndicator;

    @BindView((R.id.ll_tjz_indicator))LinearLayout llTjzIndicator;

    /**
     * Loading views, hidden by showBrokerIntro and by showErrorView.
     */
    @BindView((R.id.yl_content_loading))LoadingBitmapView ylContentLoading;
    @BindView((R.id.intro_loading))LoadingBitmapView introLoading;


    private BrokerSelectDialog brokerDialog;//选择合作证券弹窗
    private BrokerItemAdapter contentAdapter;//开户中心广告轮播适配器
    /**
     * Created with this fragment as its view when the fragment is constructed, before any view is
     * bound; requests are issued from onFragmentResume and detachPresenter.
     */
    private BrokerSelectPresenter presenter = new BrokerSelectPresenterImpl(this);



    /**
     * Backing list shared with contentAdapter: it is changed in place and handed back through
     * setNewData. After keepFirstOfEachType it holds at most one item of type 0 followed by one of
     * type 1.
     */
    private List<MultiItemEntity> contentItems = new ArrayList<>();
    private PagerSnapHelper snapHelper;//第一券商开户pager辅助工具
    private PagerSnapHelper tjzSnapHelper;//第二券商开户pager辅助工具

    /**
     * Index of the highlighted page and dot in the first carousel; previousIndex is the dot to
     * grey on the next page change and equals selectedIndex between changes.
     */
    private int selectedIndex = 0, previousIndex = 0;//相应选择


    /**
     * Stays empty until showBrokerIntro reads an entry of securities type 1; the first button's
     * empty-status branch opens whatever is stored here.
     */
    private String openAccountUrl = "";//第一券商开户地址
    private String tjzOpenAccountUrl = "";//第二券商开户地址

    /**
     * A single instance reused on every intro refresh: it is cleared, refilled from the texts and
     * added to contentItems again, where keepFirstOfEachType collapses the repeated entries of its
     * type.
     */
    private MultiList<BrokerDescBean> brokerDescs = new MultiList<>(1) ;
    private MultiList<BrokerDescBean> tjzBrokerDescs = new MultiList<>(1) ;
    private AccountClickListener accountClickListener;
    private AccountOperationListener operationListener;

    /**
     * Set true by showBrokerIntro and by showErrorView for status 0 or 1; reset on each resume.
     */
    private boolean dataLoaded = false;
    /**
     * Set true by showAccountInfo and by showErrorView for status 2 or 3; reset on each resume.
     */
    private boolean errorShown = false;

    /**
     * Latest account data. updateButtons, the second button's click branch and onFragmentResume
     * read this field, so it must be assigned before updateButtons runs.
     */
    private OpenAccountData openAccountData;

    private BrokerItemAdapter tjzContentAdapter;//第二券商开户广告轮播适配器 开户状态轮播适配器
    private List<MultiItemEntity> tjzContentItems = new ArrayList<>();
    private int tjzSelectedIndex = 0, tjzPreviousIndex = 0;//相应选择
    /**
     * Second broker's audit status, refreshed by updateCapitalIds and updateButtons; starts at -2.
     */
    private int taojinKhAuditStatus = -2;
    /**
     * Chooses which status set isTaojinActionable treats as blocked; updateButtons assigns it
     * before any call that reads it.
     */
    private int taojinCaVersion = 1;

    /**
     * The arguments bundle is empty because the fragment takes its data from caches, the presenter
     * and events.
     */
    public static BrokerSelectFragment newInstance() {
        Bundle args = new Bundle();
        BrokerSelectFragment fragment = new BrokerSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broker_select;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();

        setStatusBar2();
        StatusBarUtil.setStatusBarTextMode(baseActivity);
        // Pairs with the unregister in onDetach. Because onUserLogIn is a sticky main-thread
        // subscriber, a LoginEvent posted earlier is delivered right here, before the dialog and
        // adapters below are created.
        EventBus.getDefault().register(this);
        brokerDialog = new BrokerSelectDialog(baseActivity);
        brokerDialog.setOnBrokerClickListener(new BrokerSelectDialog.OnBrokerClickListener() {
            @Override
            public void onBrokerSelected(int position) {
                if (accountClickListener != null) {
                    accountClickListener.onAccountSelected(position);
                }
            }
        });
        // The adapters wrap the same list objects the rest of the fragment mutates, and they must
        // exist before initOpenAccountPager and initTjzPager attach them.
        contentAdapter = new BrokerItemAdapter(contentItems);
        tjzContentAdapter = new BrokerItemAdapter(tjzContentItems);


        // Runs before the pagers are set up, so any audit beans it adds are already in the lists
        // the adapters were given.
        loadAuditMessages();//加载审核消息

        initOpenAccountPager();//第一券商开户轮播
        initTjzPager();//第二券商开户轮播

        // Cached account and intro data fill the screen at once, before onFragmentResume requests
        // fresh data.
        if(TjzCache.getBrokerUserInfo()!=null){
            showAccountInfo(TjzCache.getBrokerUserInfo());
        }
        if (TjzCache.getBrokerIntroList()!=null){
            showBrokerIntro(TjzCache.getBrokerIntroList());
        }
    }

    /**
     * 第二券商开户轮播适配器
     */
    private void initTjzPager() {
        // PagerSnapHelper makes each fling settle on one item, so when scrolling stops the first
        // attached child is the page on screen.
        tjzSnapHelper = new PagerSnapHelper();
        rvOpenAccountTjzContent.setLayoutManager(
                new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));
        rvOpenAccountTjzContent.setAdapter(tjzContentAdapter);

        tjzSnapHelper.attachToRecyclerView(rvOpenAccountTjzContent);

        rvOpenAccountTjzContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // No child means the list is empty and there is nothing to select.
                if (rvOpenAccountTjzContent.getChildAt(0) == null) return;
                // Adapter position of the leftmost laid-out child, which after snapping is the
                // visible page.
                int curPosition =
                        ((RecyclerView.LayoutParams) rvOpenAccountTjzContent.getChildAt(0).getLayoutParams()).getViewAdapterPosition();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Same page as before, so the dots already match.
                    if (tjzSelectedIndex == curPosition) {
                        return;
                    }
                    tjzSelectedIndex = curPosition;

                    // Dots are recoloured before tjzPreviousIndex catches up, because
                    // updateTjzIndicatorSelection greys the old index. Example: moving from page 0
                    // to 1 paints dot 1 orange and dot 0 grey, then stores 1 as previous.
                    updateTjzIndicatorSelection();
                    tjzPreviousIndex = tjzSelectedIndex;
                }
            }
        });
    }

    /**
     * 登录开户轮播适配器
     */
    private void initOpenAccountPager(){
        // Same snapping setup as the second carousel, bound to contentAdapter and the
        // selectedIndex/previousIndex pair.
        snapHelper = new PagerSnapHelper();
        rvOpenAccountContent.setLayoutManager(
                new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));
        rvOpenAccountContent.setAdapter(contentAdapter);

        snapHelper.attachToRecyclerView(rvOpenAccountContent);

        rvOpenAccountContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // An empty list has no child to read.
                if (rvOpenAccountContent.getChildAt(0) == null) return;
                int curPosition =
                        ((RecyclerView.LayoutParams) rvOpenAccountContent.getChildAt(0).getLayoutParams()).getViewAdapterPosition();

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (selectedIndex == curPosition) {
                        return;
                    }
                    selectedIndex = curPosition;

                    // Recolours the dots before previousIndex moves, so the old dot is the one
                    // turned grey.
                    updateIndicatorSelection();
                    previousIndex = selectedIndex;
                }

            }
        });
    }

    /**
     * 更新开户状态指示点选择
     */
    private void updateIndicatorSelection() {
        if (llIndicator != null) {
            // Both dots must exist. If the row was rebuilt with fewer children, getChildAt returns
            // null and nothing is recoloured.
            View currentView = llIndicator.getChildAt(selectedIndex);
            View preView = llIndicator.getChildAt(previousIndex);
            if (currentView != null && preView != null) {
                currentView.setBackgroundResource(R.drawable.shape_orange_r1);
                preView.setBackgroundResource(R.drawable.shape_gray_r1);
            }
        }
    }

    /**
     * 添加开户状态
     */
    private void updateIndicator() {
        // Rebuilds the dot row from scratch: one 5dp by 2dp dot with a 5dp start margin per item,
        // orange at selectedIndex and grey elsewhere. Callers build it only when more than one
        // item is present.
        if (llIndicator != null) {
            llIndicator.removeAllViews();
            int len = contentItems.size();
            for (int i = 0; i < len; i++) {

                View view = new View(baseActivity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(5),
                        DensityUtil.dp2px(2));
                lp.setMarginStart(DensityUtil.dp2px(5));
                view.setLayoutParams(lp);

                if (i == selectedIndex) {
                    view.setBackgroundResource(R.drawable.shape_orange_r1);
                } else {
                    view.setBackgroundResource(R.drawable.shape_gray_r1);
                }
                llIndicator.addView(view);
            }
        }
    }

    /**
     * 更新开户状态指示点选择
     */
    private void updateTjzIndicatorSelection() {
        if (llTjzIndicator != null) {
            View currentView = llTjzIndicator.getChildAt(tjzSelectedIndex);
            View preView = llTjzIndicator.getChildAt(tjzPreviousIndex);
            if (currentView != null && preView != null) {
                currentView.setBackgroundResource(R.drawable.shape_orange_r1);
                preView.setBackgroundResource(R.drawable.shape_gray_r1);
            }
        }
    }
    /**
     * 添加第二券商开户状态
     */
    private void updateTjzIndicator() {
        // Same dot construction for the second carousel, using tjzContentItems and
        // tjzSelectedIndex.
        if (llTjzIndicator != null) {
            llTjzIndicator.removeAllViews();
            int len = tjzContentItems.size();
            for (int i = 0; i < len; i++) {

                View view = new View(baseActivity);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(5),
                        DensityUtil.dp2px(2));
                lp.setMarginStart(DensityUtil.dp2px(5));
                view.setLayoutParams(lp);

                if (i == tjzSelectedIndex) {
                    view.setBackgroundResource(R.drawable.shape_orange_r1);
                } else {
                    view.setBackgroundResource(R.drawable.shape_gray_r1);
                }
                llTjzIndicator.addView(view);
            }
        }
    }

    /**
     * 清除第二券商开户状态
     */
    private void clearTjzIndicator() {
        // Used when a carousel has one item or none, so no dot row is shown.
        if (llTjzIndicator != null) {
            llTjzIndicator.removeAllViews();
        }
    }

    /**
     * 清除开户状态
     */
    private void clearIndicator() {
        if (llIndicator != null) {
            llIndicator.removeAllViews();
        }
    }

    /**
     * 更新两个券商的资金ID显示和状态
     */
    private void updateCapitalIds(OpenAccountData data) {
        // 第一券商资金ID显示
        setTextIfNotNull(tvCapitalId1, String.format("资金ID: %s", data.getFundAccountID()));

        // The line is hidden when the first fund ID is null, empty or "0"; the text set just above
        // may read "null" then, but it is not visible. Status 9 hides the line whatever the ID.
        tvCapitalId1.setVisibility(TextUtils.isEmpty(data.getFundAccountID()) || "0".equals(data.getFundAccountID()) ? View.GONE:View.VISIBLE);
        if (data.getKhAuditStatus() == 9) {
            tvCapitalId1.setVisibility(View.GONE);

        }



        // 第二券商资金ID显示
        taojinKhAuditStatus = data.getTaojinKhAuditStatus();
        // The second line's state comes from the audit status, the fund ID and the bank card
        // status together.
        String taojinFundAccountId = data.getTaojinFundAccountId();
        int taojinBankCardStatus = data.getTaojinBankCardStatus();

        // 统一处理所有情况
        if (taojinKhAuditStatus == 0) {
            // Status 0 with bank card status 0 shows the login entry and returns at once, so the
            // logged-out check and the cache clearing below are skipped in this case.
            if (taojinBankCardStatus == 0 ) {
                showExistingAccountLogin();
                return;
            } else {
                tvCapitalId2.setVisibility(View.GONE);
            }

        } else if (taojinKhAuditStatus == 9) {
            tvCapitalId2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(taojinFundAccountId)) {
                // Only the part before the first dash is shown, e.g. "12345-01" is shown as "资金ID:
                // 12345"; an ID without a dash is shown whole.
                String displayId = taojinFundAccountId;
                // 检查是否包含"-"并截取第一段
                if (taojinFundAccountId.contains("-")) {
                    String[] parts = taojinFundAccountId.split("-");
                    displayId = parts[0]; // 取第一段
                }
                setTextIfNotNull(tvCapitalId2, String.format("资金ID: %s", displayId));
                // Removes any listener showExistingAccountLogin set earlier, so tapping the ID no
                // longer opens the dialog.
                tvCapitalId2.setOnClickListener(null);
            } else {
                tvCapitalId2.setVisibility(View.GONE);
                tvCapitalId2.setOnClickListener(null);
            }
        } else if (taojinKhAuditStatus == -1) { // 已有账户
            showExistingAccountLogin();
        } else {
            // Any other status hides the second fund ID line.
            tvCapitalId2.setVisibility(View.GONE);
        }

        // 未登录状态处理
        if (!UserSession.isLoggedIn()) {
            // Runs after the status branches, so with no logged-in user the login entry replaces
            // whatever those branches set.
            showExistingAccountLogin();
        }

        // 清理本地缓存
        if (TextUtils.isEmpty(taojinFundAccountId) && UserSession.isLoggedIn()) {
            // With a logged-in user but no second fund ID, the cached second-broker account bean
            // is cleared.
            TjzCache.saveTjzAccountBean(null);
        }
    }

    // 显示已有账户登录入口
    private void showExistingAccountLogin() {

        // Turns the fund ID line into a link: the text is replaced and a tap opens brokerDialog
        // through showDialog.
        tvCapitalId2.setVisibility(View.VISIBLE);
        setTextIfNotNull(tvCapitalId2, "已有账户，直接登录 >");
        tvCapitalId2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }


    /**
     * Null-safe setText used for labels and buttons.
     */
    private void setTextIfNotNull(TextView textView, String value) {
        if (textView != null) {
            textView.setText(value);
        }
    }

    /**
     * 更新两个券商的按钮状态
     */
    private void updateButtons(OpenAccountData data) {
        // 更新资金ID显示
        updateCapitalIds(data);

        // 第一券商按钮状态
        int khAuditStatus = data.getKhAuditStatus();
        // First button: statuses 1, 2, 4 and 9 make it unclickable, with the disabled day or night
        // background and grey text; any other status keeps the open style.
        tvGo1.setBackgroundResource(getOpenAccountButtonBackground(khAuditStatus));
        tvGo1.setClickable(isOpenAccountActionable(khAuditStatus));
        tvGo1.setTextColor(StockUtils.getColor(getOpenAccountTextColor(khAuditStatus)));
        updateOpenButtonText(data.getButtonText());

        // 第二券商按钮状态
        taojinKhAuditStatus = data.getTaojinKhAuditStatus();
        // Must be stored before getTaojinButtonBackground runs, because isTaojinActionable reads
        // this field to pick its blocked set.
        taojinCaVersion = data.getTaojinCaVersion();
        tvGo2.setBackgroundResource(getTaojinButtonBackground(taojinKhAuditStatus));
        // Reads the field, not the parameter; both callers first assign openAccountData to the
        // same object. With net status 0 the button stays clickable whatever the audit status,
        // matching the click handler, which checks net status first.
        if(openAccountData.getNetStatus() == 0){
            tvGo2.setClickable(true);
        }else {
            tvGo2.setClickable(isTaojinActionable(taojinKhAuditStatus));
        }

        tvGo2.setTextColor(StockUtils.getColor(getTaojinTextColor(taojinKhAuditStatus)));
        //第二券商按钮文字
        updateTjzButtonText(data.getTaojinButtonText());

    }

    /**
     * Must agree with the status list that getOpenAccountButtonBackground and
     * getOpenAccountTextColor repeat inline.
     */
    private boolean isOpenAccountActionable(int status) {
        return status != 1 && status != 2 && status != 4 && status != 9;
    }

    // 第二券商操作按钮状态判断
    private boolean isTaojinActionable(int status) {
        // Version 1 blocks statuses 1, 2, 4, 8 and 99; any other version also blocks 6 and 51.
        // Example: status 6 is actionable under version 1 but not under version 2.
        if(taojinCaVersion == 1) {
            return  status != 1 && status != 2 && status != 4 && status != 8 && status != 99;
        } else{
            return  status != 1 && status != 2 && status != 4 && status != 6 && status != 8 && status != 51 && status != 99;
        }
    }

    // 第二券商按钮样式
    private int getTaojinButtonBackground(int status) {
        // Built on isTaojinActionable, so the background also follows taojinCaVersion.
        return isTaojinActionable(status) ?
                R.drawable.ic_broker_select_btn_bg_open :
                (MyApplicationLike.isDayMode() ? R.drawable.ic_broker_select_btn_bg_disable :
                        R.drawable.ic_broker_select_btn_bg_night_disable);
    }

    // 第二券商按钮文字颜色
    private int getTaojinTextColor(int status) {
        // Follows the same actionable test as the background, with white text when actionable.
        return isTaojinActionable(status) ?
                R.color.white :
                (MyApplicationLike.isDayMode() ? R.color.CLBA0B4 : R.color.C505666);
    }

    // 实用方法
    private int getOpenAccountButtonBackground(int status) {
        // Same blocked set as isOpenAccountActionable, written inline.
        return status == 1 || status == 2 || status == 4 || status == 9 ?
                (MyApplicationLike.isDayMode() ? R.drawable.ic_broker_select_btn_bg_disable :
                        R.drawable.ic_broker_select_btn_bg_night_disable) :
                R.drawable.ic_broker_select_btn_bg_open;
    }

    private int getOpenAccountTextColor(int status) {
        return status == 1 || status == 2 || status == 4 || status == 9 ?
                (MyApplicationLike.isDayMode() ? R.color.CLBA0B4 : R.color.C505666) :
                R.color.white;
    }

    /**
     * 清除列表相同类型只保留1个
     */
    private void keepFirstOfEachType(List<MultiItemEntity> list) {
        // Each match overwrites the saved item, so the last item of type 0 and the last of type 1
        // are kept, in that order, and items of any other type are dropped. Example: [A0, B1, C0]
        // becomes [C0, B1]. A list of zero or one item is left unchanged, whatever its type.
        int len = list.size();
        if (len > 1) {
            MultiItemEntity typeZeroItem = null;  // 用于保存最后一个类型为0的项
            MultiItemEntity typeOneItem = null;   // 用于保存最后一个类型为1的项

            // 找到并保存最后一个类型为0和1的项
            for (int i = 0; i < len; i++) {
                MultiItemEntity currentItem = list.get(i);
                int currentType = currentItem.getItemType();

                if (currentType == 0) {
                    typeZeroItem = currentItem;
                } else if (currentType == 1) {
                    typeOneItem = currentItem;
                }
            }

            // 清空列表，然后只添加类型为0和1的项
            list.clear();
            if (typeZeroItem != null) {
                list.add(typeZeroItem);
            }
            if (typeOneItem != null) {
                list.add(typeOneItem);
            }
        }
    }

    private void showDialog() {
        // Creates the dialog when onFirstVisible has not yet made one.
        if (brokerDialog == null) {
            brokerDialog = new BrokerSelectDialog(baseActivity);
        }
        brokerDialog.show();
    }


    @Override
    public void onFragmentResume(boolean isResume) {
        super.onFragmentResume(isResume);
        // Both flags are cleared before each new pair of requests.
        dataLoaded = false;
        errorShown = false;
        presenter.loadBrokerIntro();
        presenter.loadAccountInfo();

        // 确保每次恢复时都更新资金ID显示
        if (openAccountData != null) {
            // Reapplies the fund ID lines from the last data, so the logged-in check in
            // updateCapitalIds reflects a login or logout since the last update.
            updateCapitalIds(openAccountData);
        }
    }

    /**
     * Asks the presenter for the broker introduction again; it does not touch the views or the
     * EventBus registration.
     */
    public void detachPresenter() {
        presenter.loadBrokerIntro();
    }


    /**
     * Sticky subscription on the main thread: the latest LoginEvent is delivered both on
     * registration and whenever one is posted.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLogIn(LoginEvent event) {
        // The second broker's cache and login flag are reset before fresh account info is
        // requested.
        TjzCache.saveTjzAccountBean(null);//重置第二券商账户缓存
        TjzCache.setTjzLogin(false);//重置第二券商账户登录状态
        showLoading();
        // Every outcome hides the loading view; onDataLoaded does nothing.
        ScreenRouter.fetchOpenAccountInfo(new OpenAccountListener() {
            @Override
            public void onRequestFailed() {
                hideLoading();
            }

            @Override
            public void onOpenAccountResult(OpenAccountBaseData data) {
                hideLoading();
                // Nothing is saved or shown for a null response or a null payload.
                if(data == null || data.getData() == null){
                    return;
                }
                // Stores the second broker's fund ID, type and full ID through AccountActions,
                // with an empty third argument, before refreshing the screen.
                AccountActions.saveAccount(data.getData().getTaojinFundAccountId(), data.getData().getTaojinFundAccountType(), "", data.getData().getTaojinFullFundAccountId());
                showAccountInfo(data.getData());
            }

            @Override
            public void onNoAccountData() {
                hideLoading();
            }

            @Override
            public void onDataLoaded() {
            }
        },false);


        // The lists and dot rows are emptied once the request has been started, not inside its
        // callbacks.
        contentItems.clear();
        tjzContentItems.clear();
        clearIndicator();
        clearTjzIndicator();

    }

    /**
     * 重新加载账户审核信息
     */
    private void loadAuditMessages() {

        // Reads account data cached on the application object; null leaves the buttons and
        // carousels untouched.
        openAccountData = MyApplicationLike.getInstance().userOpenAccountInfo;

        if(openAccountData != null){
            // Runs before the pagers exist; updateButtons touches only bound views and the status
            // fields.
            updateButtons(openAccountData);
            // 更新第一券商审核消息
            if (!TextUtils.isEmpty(openAccountData.getAuditMessage())) {
                // The audit bean is appended without trimming; showAccountInfo trims the list with
                // keepFirstOfEachType on every call.
                BrokerContentBean bean = new BrokerContentBean();
                bean.setStateText(openAccountData.getAuditTip());
                bean.setFailureText(openAccountData.getAuditMessage());
                contentItems.add(bean);
            }
            // 更新第二券商审核消息
            if (!TextUtils.isEmpty(openAccountData.getTaojinAuditMessage())) {
                BrokerContentBean bean = new BrokerContentBean();
                bean.setStateText(openAccountData.getTaojinAuditTip());
                bean.setFailureText(openAccountData.getTaojinAuditMessage());
                tjzContentItems.add(bean);
            }

        }
    }

    /*设置状态栏*/
    private void setStatusBar2(){
        // Makes the status bar translucent and sizes vTop to match it.
        StatusBarUtil.setTranslucent(baseActivity);
        StatusBarUtil.setTopViewHeight(vTop, baseActivity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onFirstVisible.
        EventBus.getDefault().unregister(this);

    }

    @OnClick({ R.id.tv_go1,
            R.id.tv_go2
    })
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.tvGo1:
            // A true result from UserSession.tryOpenAccountPage ends the click here.
            if (UserSession.tryOpenAccountPage(baseActivity)) return;
                // Routing uses the application-wide status string: null or empty opens
                // openAccountUrl, "0" opens the trade password screen, "1" opens the deposit page
                // if one is configured, and any other value goes to operationListener if one is
                // set.
                if (TextUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                    //状态为空 直接跳入 h5 开户页面
                    ScreenRouter.openWebUrl(this.openAccountUrl);
                } else if ("0".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                    //状态为0 开通交易密码页面
                    ActivityRequestContext context = new ActivityRequestContext(-1);
                    context.setIndex(1);
                    context.setBoo(true);
                    baseActivity.moveNextActivity(TradePwdSetResetActivity.class, context);
                } else if ("1".equals(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
                    //状态为1 就进入h5入金页面
                    if (MyApplicationLike.getInstance().accountH5ConfigData != null
                            && !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getDepositUrl())) {
                        ScreenRouter.openWebUrl(MyApplicationLike.getInstance().accountH5ConfigData.getDepositUrl());
                    }
                } else if (this.operationListener != null) {
                    // 其他状态交给外部处理
                    this.operationListener.onOpenAccountClick();
                }
                break;

            case R.id.tvGo2:
                // Needs account data; without it the tap does nothing.
                if (UserSession.tryOpenAccountPage(baseActivity)) return;
                if (openAccountData == null) {
                    return;
                }
                {
                    // Net status 0 is checked first and takes precedence over every audit status,
                    // calling AccountActions.openAccount with type 2.
                    if (openAccountData.getNetStatus()==0){
                        Integer type = 2;
                        AccountActions.openAccount(baseActivity,type);
                    }else if (openAccountData.getTaojinKhAuditStatus() == 51){
                        //跳转至证券页
                        ScreenRouter.openSecuritiesPage();
                    }else if (openAccountData.getTaojinKhAuditStatus() == 6){
                        //申请证书页面
                        if (MyApplicationLike.getInstance().accountH5ConfigData != null) {
                            // Opens the certificate URL only when the H5 config is present.
                            ScreenRouter.openWebUrl(MyApplicationLike.getInstance().accountH5ConfigData.getTaojinApplyCertUrl());
                        }
                    }else if (openAccountData.getTaojinKhAuditStatus()== 9) {
                        // 已有账户，拉取登录弹窗
                        if(StockUtils.hasTradeAccount()){
                            // With a trade account, position 0 is selected when the account type
                            // string is "2001" and position 1 otherwise; without one,
                            // operationListener.onLoginClick is called.
                            if(accountClickListener != null) {
                                if(TextUtils.equals(StockUtils.getAccountType(), "2001")){
                                    accountClickListener.onAccountSelected(0);
                                }else {
                                    accountClickListener.onAccountSelected(1);
                                }
                            }
                        }else {
                            if(this.operationListener != null) {
                                this.operationListener.onLoginClick();
                            }
                        }
                    } else{
                        //开户首页
                        ScreenRouter.openWebUrl(tjzOpenAccountUrl);
                    }
                }

                break;
        }
    }

    /**
     * Receives positions both from brokerDialog and from the second button's status-9 branch.
     */
    public void setOnAccountClickListener(AccountClickListener listener) {
        this.accountClickListener = listener;
    }

    public void setOperationListener(AccountOperationListener listener) {
        this.operationListener = listener;
    }

    public interface AccountClickListener {
        void onAccountSelected(int position);
    }

    /**
     * onOpenAccountClick serves the first button's unmatched statuses; onLoginClick serves the
     * second button's status 9 when there is no trade account.
     */
    public interface AccountOperationListener {
        void onOpenAccountClick();
        void onLoginClick();
    }

    /**
     * Not used by this view.
     */
    @Override
    public void updateViewData(int resultCode, String msg, String data) {}

    @Override
    public void showBrokerIntro(List<BrokerIntroBean.DataBean> datas) {
        // datas must be non-null. An empty list skips parsing but still pushes both lists to the
        // adapters and hides the loading views.
        dataLoaded = true;
        int len = datas.size();
        if (len>0) {

            //解析数据
            for(int i=0;i<len;i++){
                BrokerIntroBean.DataBean dataBean =
                        datas.get(i);
                // Entries are matched by securities type: 1 fills the first broker, 2 the second,
                // and any other is ignored. If several entries share a type, the later one wins
                // for logo, name and URL.
                switch (dataBean.getSecuritiesType()){
                    case 1:
                        // Day mode loads getLogoUrl and night mode getLogoUrlBlack, with the
                        // matching built-in logo as placeholder.
                        ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                                .context(baseActivity)
                                .placeholderResId(MyApplicationLike.isDayMode()?R.drawable.ic_yl_open_account_logo:R.drawable.ic_yl_open_account_logo_night)
                                .placeholder(ImagePlaceholder.PLACEHOLDER)
                                .url(MyApplicationLike.isDayMode()?dataBean.getLogoUrl():dataBean.getLogoUrlBlack())
                                .imageView(sivLogo1)
                                .build()
                        );

                        setTextIfNotNull(tvBrokerName1,dataBean.getSecuritiesName());
                        this.openAccountUrl = dataBean.getOpenAccountUrl();

                        List<BrokerIntroBean.DataBean.TextsBean> texts = dataBean.getTexts();
                        // Null or empty texts leave the first carousel's items as they are.
                        if(texts != null){
                            int clen = texts.size();
                            if(clen>0) {
                                brokerDescs.clear();
                                for(int j=0;j<clen;j++){
                                    BrokerIntroBean.DataBean.TextsBean bean = texts.get(j);
                                    BrokerDescBean contentBean = new BrokerDescBean();
                                    contentBean.setContent(bean.getText());
                                    contentBean.setIconUrl(bean.getIcon());
                                    brokerDescs.add(contentBean);
                                }
                                // Adding the same brokerDescs instance on each refresh is
                                // collapsed to one entry by keepFirstOfEachType; the dot row is
                                // built only when more than one item remains.
                                contentItems.add(brokerDescs);
                                this.keepFirstOfEachType(contentItems);
                                if (contentItems.size() > 1) {
                                    updateIndicator();
                                }else{
                                    clearIndicator();
                                }
                            }
                        }

                        break;

                    case 2:
                        ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                                .context(baseActivity)
                                .placeholderResId(MyApplicationLike.isDayMode()?R.drawable.ic_tjz_open_account_logo:R.drawable.ic_tjz_open_account_logo_night)
                                .placeholder(ImagePlaceholder.PLACEHOLDER)
                                .url(MyApplicationLike.isDayMode()?dataBean.getLogoUrl():dataBean.getLogoUrlBlack())
                                .imageView(sivLogo2)
                                .build()
                        );
                        setTextIfNotNull(tvBrokerName2,dataBean.getSecuritiesName());
                        this.tjzOpenAccountUrl = dataBean.getOpenAccountUrl();
                        List<BrokerIntroBean.DataBean.TextsBean> tjzTexts = dataBean.getTexts();
                        // continue moves on to the next entry, leaving the second carousel
                        // unchanged when the texts are null or empty.
                        if(StringUtil.isEmptyList(tjzTexts))
                            continue;
                        int tlen = tjzTexts.size();
                        if(tlen>0) {
                            tjzBrokerDescs.clear();
                            for(int j=0;j<tlen;j++){
                                BrokerIntroBean.DataBean.TextsBean bean = tjzTexts.get(j);
                                BrokerDescBean contentBean = new BrokerDescBean();
                                contentBean.setContent(bean.getText());
                                contentBean.setIconUrl(bean.getIcon());
                                tjzBrokerDescs.add(contentBean);
                            }
                            tjzContentItems.add(tjzBrokerDescs);
                            this.keepFirstOfEachType(tjzContentItems);
                            if (tjzContentItems.size() > 1) {
                                updateTjzIndicator();
                            }else{
                                clearTjzIndicator();
                            }
                        }
                        break;
                    default:
                        break;

                }
            }
        }
        // Runs after the loop whatever the entries held, so the adapters always see the current
        // lists.
        contentAdapter.setNewData(contentItems);
        tjzContentAdapter.setNewData(tjzContentItems);
        introLoading.setVisibility(View.GONE);
        ylContentLoading.setVisibility(View.GONE);

    }


    @Override
    public void showAccountInfo(OpenAccountData data) {
        // Set before the null check, so even a null call marks the flag.
        errorShown = true;
        if (data == null) return;

        // Stored before updateButtons because updateButtons reads the field for the net status.
        this.openAccountData = data;
        updateButtons(data);

        // 更新第一券商审核消息
        if (!TextUtils.isEmpty(data.getAuditMessage())) {
            // A new audit bean is appended and the trim keeps the last item of each type, so it
            // replaces an older bean of the same type.
            BrokerContentBean bean = new BrokerContentBean();
            bean.setStateText(data.getAuditTip());
            bean.setFailureText(data.getAuditMessage());
            contentItems.add(bean);
            this.keepFirstOfEachType(contentItems);

            if (contentItems.size() > 1) {
                updateIndicator();
            } else {
                clearIndicator();
            }
            contentAdapter.setNewData(contentItems);
        } else {
            // No audit message: after trimming, if two items remain the first one, the type 0
            // entry, is removed. Example: [type 0, type 1] becomes [type 1], and the dot row is
            // cleared. The adapter is refreshed only when an item was removed.
            this.keepFirstOfEachType(contentItems);
            if (contentItems.size() > 1) {
                contentItems.remove(0);
                contentAdapter.setNewData(contentItems);
                if (contentItems.size() > 1) {
                    updateIndicator();
                } else {
                    clearIndicator();
                }
            } else {
                clearIndicator();
            }
        }

        // 更新第二券商审核消息
        if (!TextUtils.isEmpty(data.getTaojinAuditMessage())) {
            // Same flow as the first broker, applied to tjzContentItems and its dot row.
            BrokerContentBean tjzBean = new BrokerContentBean();
            tjzBean.setStateText(data.getTaojinAuditTip());
            tjzBean.setFailureText(data.getTaojinAuditMessage());
            tjzContentItems.add(tjzBean);
            this.keepFirstOfEachType(tjzContentItems);

            if (tjzContentItems.size() > 1) {
                updateTjzIndicator();
            } else {
                clearTjzIndicator();
            }
            tjzContentAdapter.setNewData(tjzContentItems);
        } else {
            // Mirrors the first broker's no-message branch for the second carousel.
            this.keepFirstOfEachType(tjzContentItems);
            if (tjzContentItems.size() > 1) {
                tjzContentItems.remove(0);
                tjzContentAdapter.setNewData(tjzContentItems);

                if (tjzContentItems.size() > 1) {
                    updateTjzIndicator();
                } else {
                    clearTjzIndicator();
                }
            } else {
                clearTjzIndicator();
            }
        }
    }

    @Override
    public void showErrorView(int status) {
        // Loading views are hidden only when both are bound.
        if(introLoading != null && ylContentLoading != null){
            introLoading.setVisibility(View.GONE);
            ylContentLoading.setVisibility(View.GONE);
        }
        // Defaults appear only when no intro list is cached; otherwise the cached content shown in
        // onFirstVisible stays.
        if(TjzCache.getBrokerIntroList()==null) {
            showDefaultBrokers();
        }
        // Status 0 or 1 marks data as loaded and 2 or 3 marks the error as shown; other values set
        // neither flag.
        switch (status) {
            case 0:
            case 1:
                dataLoaded = true;
                break;
            case 2:
            case 3:
                errorShown = true;
                break;
        }
    }

    /**
     * Fills both brokers with placeholder names and built-in day or night logos, and offers the
     * login entry on the second fund ID line.
     */
    public void showDefaultBrokers() {
        // 直接显示默认券商信息
        setTextIfNotNull(tvBrokerName1, "示例经纪A");
        setTextIfNotNull(tvBrokerName2, "示例经纪B");
        // 默认logo
        sivLogo1.setImageResource(MyApplicationLike.isDayMode()?R.drawable.ic_yl_open_account_logo:R.drawable.ic_yl_open_account_logo_night);
        sivLogo2.setImageResource(MyApplicationLike.isDayMode()?R.drawable.ic_tjz_open_account_logo:R.drawable.ic_tjz_open_account_logo_night);
        showExistingAccountLogin();
    }

    public void updateOpenButtonText(String txt)
    {
        // Null or empty text falls back to the default label "立即开户".
        if(TextUtils.isEmpty(txt))
        {
            setTextIfNotNull(tvGo1, "立即开户");
        }
        else
        {
            setTextIfNotNull(tvGo1, txt);
        }
    }

    public void updateTjzButtonText(String txt)
    {
        // Same fallback for the second broker's button.
        if(TextUtils.isEmpty(txt))
        {
            setTextIfNotNull(tvGo2, "立即开户");
        }
        else
        {
            setTextIfNotNull(tvGo2, txt);
        }
    }

}
