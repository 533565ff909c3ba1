/*
 * Shows a stock's IPO issue details in three list sections: basic info rows, investors and
 * managers. The presenter fills them through callbacks. initView takes the stock code, market and
 * name from initRequest and then from the fragment arguments, builds the adapters, and calls
 * requestData. The presenter answers through the show* and showEmpty* methods, and each of them
 * first hides the loading view. showBasicInfo keeps a full list and a trimmed list and picks the
 * collapsed or expanded state, and togglePackUp switches between them. A background thread checks
 * whether the prospectus PDF is already on disk and posts the result to a main-thread Handler.
 * That sets prospectusDownloaded, which decides whether a prospectus click opens the local file or
 * starts a download.
 */
package com.priroren.stock.fragment.newstock.issued.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.di.ServiceLocator;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.StockQuotaDetailService;
import com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.newstock.issued.bean.IPOInformationBean;
import com.priroren.stock.fragment.newstock.issued.bean.IssuedBasicInfoBean;
import com.priroren.stock.ipo.issued.adapter.InvestorsAdapter;
import com.priroren.stock.ipo.issued.adapter.IssuedBasicInfoAdapter;
import com.priroren.stock.ipo.issued.adapter.ManagersAdapter;
import com.priroren.stock.ipo.issued.contract.IssuedPresenter;
import com.priroren.stock.ipo.issued.contract.IssuedView;
import com.priroren.stock.ipo.issued.presenter.IssuedPresenterImpl;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.PdfDownloadDialog;
import com.priroren.stock.ui.component.statusview.CustomStatusView;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.MapUtil;
import com.priroren.stock.util.PermissionManager;
import com.priroren.stock.util.StockUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

/**
 * Implements IssuedView so the presenter can push results here. The child-click listener is
 * registered only on the basic-info adapter, so investor and manager rows never reach
 * onItemChildClick.
 */
public class StockIssuedFragment extends BaseFragment implements IssuedView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Argument keys written by newInstance and read back in initView; both sides must use the same
     * constants or the values are lost.
     */
    private static final String EXTRA_STOCK_CODE = "EXTRA_STOCK_CODE";
    private static final String EXTRA_STOCK_MARKET = "EXTRA_STOCK_MARKET";
    private static final String EXTRA_STOCK_NAME = "EXTRA_STOCK_NAME";

    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.basic_info_group)
    Group basicGroup;
    @BindView(R.id.investor_group)
    Group investorGroup;
    @BindView(R.id.managers_group)
    Group managerGroup;
    @BindView(R.id.rv_basic)
    RecyclerView rvBasic;
    @BindView(R.id.rv_investor)
    RecyclerView rvInvestor;
    @BindView(R.id.prospectus_download_txt)
    TextView prospectus_download_txt;
    @BindView(R.id.progressView)
    CustomStatusView progressView;
    @BindView(R.id.pack_up_down)
    TextView packUpDown;
    @BindView(R.id.investor_content)
    TextView tvInvestorContent;
    @BindView(R.id.rv_manager)
    RecyclerView rvManager;


    private IssuedBasicInfoAdapter basicAdapter;
    private InvestorsAdapter investorAdapter;
    private ManagersAdapter managerAdapter;

    private IssuedPresenter presenter;
    private StockQuotaDetailService quotaService;
    private CommonDialog dialog;
    Lazy<StockQuotaDetailViewModel> viewModel;
    /**
     * Trimmed list shown while collapsed: a copy of allBasicInfos with every empty-info row after
     * the second one removed.
     */
    private List<IssuedBasicInfoBean> basicInfos;
    //展开后list
    private List<IssuedBasicInfoBean> allBasicInfos;
    private List<IPOInformationBean.DataBean.InvestorsBean> investors;
    private List<IPOInformationBean.DataBean.ManagersBean> managers;


    private String stockCode;
    private String stockMarket;
    private String stockName;

    /**
     * Overwritten only when the presenter supplies a non-empty URL, so an earlier URL survives a
     * later empty one.
     */
    private String prospectusUrl;

    private String investorContent;

    /**
     * True means the adapter and the click handler use allBasicInfos, false means basicInfos; both
     * expressions must agree or clicks index the wrong row.
     */
    private boolean expanded;

    /**
     * Written on the main thread by the handler and by the download dialog's finish listener; read
     * on each prospectus click.
     */
    private boolean prospectusDownloaded;

    /**
     * When true, showManagers still fills the adapter but does not make the section visible; it
     * must be set before showManagers runs to have any effect.
     */
    private boolean managersHidden;

    /**
     * Lists are created here so the adapters built later in initView wrap non-null lists; the
     * stock fields stay empty strings until initView overrides them.
     */
    public StockIssuedFragment() {
        presenter = new IssuedPresenterImpl(this);
        quotaService = ServiceLocator.get(StockQuotaDetailService.class);
        viewModel = quotaService.shareViewModel(this);
        basicInfos = new ArrayList<>();
        allBasicInfos = new ArrayList<>();
        investors = new ArrayList<>();
        managers = new ArrayList<>();
        stockCode = "";
        stockMarket = "";
        stockName = "";
        investorContent = "";
        managersHidden = false;
    }

    @Override
    public void updateViewData(int field, String dataStr, String rightColorFlag) {
    }

    /**
     * 显示承销商数据
     */
    @Override
    public void showManagers(List<IPOInformationBean.DataBean.ManagersBean> managers) {
        // Every presenter callback hides the loading view first, so whichever section arrives
        // first removes it.
        hideLoading5();
        try {
            if (!managersHidden) {
                if (managerGroup!=null) {
                    managerGroup.setVisibility(View.VISIBLE);
                }
            }
            // If initView has not run yet, managerAdapter is null and the resulting exception is
            // caught and printed.
            this.managers = managers;
            managerAdapter.setNewData(this.managers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //承销商空数据处理
    @Override
    public void showEmptyManagers() {
        hideLoading5();
        if (managerGroup != null) {
            managerGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 显示新股基础信息
     */
    @Override
    public void showBasicInfo(List<IssuedBasicInfoBean> basicInfos, String prospectusUrl) {
        hideLoading5();
        try {
            if (!TextUtils.isEmpty(prospectusUrl)) {
                this.prospectusUrl = prospectusUrl;
            }
            // A null or empty list leaves the section as it was, and no PDF check starts.
            if (basicInfos != null && basicInfos.size() > 0) {
                basicGroup.setVisibility(View.VISIBLE);
                this.allBasicInfos = basicInfos;
                // A separate copy, so the removals below never change allBasicInfos.
                this.basicInfos = new ArrayList<>(this.allBasicInfos);
                int emptyInfoCount = 0;
                // Example: infos ["A","","B","","","C",""] give a count of 1 at index 1 and 2 at
                // index 3. The count reaches 3 at index 4, so that row is removed and i steps back
                // to check the row that shifted into its place. The last empty row is removed the
                // same way (count 4). The result keeps A, "", B, "", C.
                for (int i = 0; i < this.basicInfos.size(); i++) {
                    String temp = this.basicInfos.get(i).getInfo();
                    if ("".equals(temp)) {
                        //删除多余空数据
                        emptyInfoCount++;
                        if (emptyInfoCount > 2) {
                            this.basicInfos.remove(i);
                            --i;
                        }
                    }
                }
                // More than two empty rows means rows were trimmed, so the section starts
                // collapsed and shows the toggle; otherwise both lists match, so it starts
                // expanded with the toggle hidden.
                if (emptyInfoCount > 2) {
                    expanded = false;
                    packUpDown.setVisibility(View.VISIBLE);
                } else {
                    expanded = true;
                    packUpDown.setVisibility(View.GONE);
                }
                basicAdapter.setNewData(expanded ? allBasicInfos : this.basicInfos);
                startPdfCheck();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //基础信息空数据处理
    @Override
    public void showEmptyInfo() {
        hideLoading5();
        if (basicGroup != null) {
            basicGroup.setVisibility(View.GONE);
        }
    }

    private void startPdfCheck() {
        // The spinner stays visible until the handler receives the check result and hides it.
        progressView.setVisibility(View.VISIBLE);
        progressView.startLoading();
        new Thread(() -> {
            checkPdfExists();
        }).start();
    }

    /**
     * Runs on the background thread started above and does no UI work itself. It sends what=1 when
     * the file exists locally, else 0, so the handler can update the views on its own thread.
     */
    private void checkPdfExists() {
        boolean b = MapUtil.isFileDownloaded(prospectusUrl, "pdf");
        int code = 0;
        if (b) {
            code = 1;
        }
        Message message = new Message();
        message.what = code;
        handler.sendMessage(message);
    }

    // 根据pdf是否已下载更新按钮文字
    Handler handler = new Handler() {
        // Handler() binds to the looper of the thread that constructs the fragment. Any what value
        // other than 0 or 1 leaves the label and flag unchanged but still hides the spinner.
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    prospectus_download_txt.setText("查看");
                    prospectusDownloaded = true;

                } else if (msg.what == 0) {
                    prospectus_download_txt.setText("下载");
                    prospectusDownloaded = false;
                }
                progressView.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * 显示投资人数据
     */
    @Override
    public void showInvestors(List<IPOInformationBean.DataBean.InvestorsBean> investors, String content) {
        hideLoading5();
        // The content is stored and shown, and the group is made visible, even for an empty list;
        // hiding it is left to showEmptyInvestors.
        investorContent = content;
        try {
            if (investorGroup != null) {
                investorGroup.setVisibility(View.VISIBLE);
            }

            if (tvInvestorContent != null) {
                tvInvestorContent.setText(content);
            }
            this.investors = investors;
            investorAdapter.setNewData(this.investors);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 投资人数据为空处理
     */
    @Override
    public void showEmptyInvestors() {
        hideLoading5();
        if (investorGroup != null) {
            investorGroup.setVisibility(View.GONE);
        }

    }

    @Override
    public void showErrorView(int code) {
        // Only reveals the empty view; the section groups keep their current visibility and the
        // code argument is not used.
        hideLoading5();
        if (vEmpty != null) {
            vEmpty.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Null values are allowed. Because initView reads the arguments after initRequest, a null
     * passed here replaces both the initRequest value and the "" default.
     */
    public static StockIssuedFragment newInstance(@Nullable String stockCode, @Nullable String stockMarket, @Nullable String stockName) {
        StockIssuedFragment fragment = new StockIssuedFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_STOCK_CODE, stockCode);
        bundle.putString(EXTRA_STOCK_MARKET, stockMarket);
        bundle.putString(EXTRA_STOCK_NAME, stockName);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void hideLoading5() {
        if (vLoading != null) {
            vLoading.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_issued;
    }

    @Override
    protected void initView(View rootView) {
        // Order matters: initRequest is read first and the arguments second, so the arguments win
        // whenever both exist.
        if (initRequest != null) {
            stockCode = initRequest.getStockCode();
            stockMarket = initRequest.getStockMark();
            stockName = initRequest.getStockName();
        }
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            stockCode = bundle.getString(EXTRA_STOCK_CODE);
            stockName = bundle.getString(EXTRA_STOCK_NAME);
            stockMarket = bundle.getString(EXTRA_STOCK_MARKET);
        }
//代码、市场、名称

        dialog = new CommonDialog.Builder(baseActivity).withDefaultStyle()
                .setMessage(StockUtils.getString(R.string.tip_content_export_code_1))
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener's parameter shadows the field, so the outer instance is
                        // named explicitly to dismiss the fragment's dialog.
                        StockIssuedFragment.this.dialog.dismiss();
                    }
                }).create();
        // Nested scrolling is turned off on all three lists so they do not take scroll gestures
        // from the enclosing scrolling container.
        rvBasic.setNestedScrollingEnabled(false);
        rvInvestor.setNestedScrollingEnabled(false);
        rvManager.setNestedScrollingEnabled(false);
        rvBasic.setBackgroundColor(StockUtils.getColor(MyApplicationLike.isDayMode() ? R.color.zx_item_bg_white : R.color.zx_item_bg_morning_night));
        rvBasic.setLayoutManager(new LinearLayoutManager(baseActivity));
        rvInvestor.setLayoutManager(new LinearLayoutManager(baseActivity));
        rvManager.setLayoutManager(new LinearLayoutManager(baseActivity));
        // expanded is still false here, so the basic adapter starts on basicInfos; showBasicInfo
        // later replaces its data.
        basicAdapter = new IssuedBasicInfoAdapter(expanded ? allBasicInfos : basicInfos);
        investorAdapter = new InvestorsAdapter(investors);
        managerAdapter = new ManagersAdapter(managers);
        investorAdapter.l(createBasicFooterView());
        managerAdapter.l(createManagerFooterView());
        basicAdapter.setOnItemChildClickListener(this);
        rvBasic.setAdapter(basicAdapter);
        rvInvestor.setAdapter(investorAdapter);
        rvManager.setAdapter(managerAdapter);
        prospectus_download_txt.setOnClickListener(this::onDownloadClick);
        packUpDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePackUp();
            }
        });
        // The loading view stays visible until the first presenter callback hides it; the posted
        // runnable only logs its measured size after layout.
        vLoading.setVisibility(View.VISIBLE);
        vLoading.post(new Runnable() {
            @Override
            public void run() {
                if (vLoading != null) {
                    AppLogger.debug("vLoading width: " + vLoading.getWidth() + " height: " + vLoading.getHeight());
                }
            }
        });
        // Called last, after the adapters exist, so the presenter callbacks can hand them data.
        requestData();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes whichever list the adapter currently shows, so it is resolved through
        // the same expanded test the adapter data uses.
        switch (view.getId()) {
            case R.id.tv_basic_info_value:
                IssuedBasicInfoBean bean = (expanded ? allBasicInfos : basicInfos).get(position);
                // A row whose info is a single space takes this first branch; an empty-info row,
                // such as one kept after trimming, takes the next one. Each web branch also stores
                // its own key/value pair through MarketKeyUtil.
                if ("保荐人".equals(bean.getInfo()) || " ".equals(bean.getInfo())) {
                    ScreenRouter.openWebWithTitleType(bean.getJumpUrl(), bean.getValue(), Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    MarketKeyUtil.storeValue(baseActivity, "xingu.ipoinfo.referrer", "新股详情_保荐人");
                } else if ("承销商".equals(bean.getInfo()) || "".equals(bean.getInfo())) {
                    ScreenRouter.openWebWithTitleType(bean.getJumpUrl(), bean.getValue(), Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    MarketKeyUtil.storeValue(baseActivity, "xingu.ipoinfo.seller", "新股详情_承销商");
                } else if ("招股书".equals(bean.getInfo())) {
                    handleProspectusClick();
                    MarketKeyUtil.storeValue(baseActivity, "xingu.ipoinfo.whitepaperbtn", "新股详情_招股书按钮");
                } else if ("所属行业".equals(bean.getInfo())) {
                    ScreenRouter.openWebWithTitleType(bean.getJumpUrl(), bean.getValue(), Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    MarketKeyUtil.storeValue(baseActivity, "xingu.ipoinfo.industry", "新股详情_新股所属行业");
                }
                break;
            // The dialog built in initView opens only when the clicked row's info equals that
            // exact label.
            case R.id.iv_green_shoe:
                if ("绿鞋机制".equals((expanded ? allBasicInfos : basicInfos).get(position).getInfo())) {
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    private void onDownloadClick(View view) {
        handleProspectusClick();
    }

    /**
     * When the file is already on disk, the click opens it. Otherwise, an empty URL makes the
     * click do nothing, and a non-empty one requests storage permission before showing the
     * download dialog. On finish the dialog sets the flag and relabels the button, so the next
     * click opens the file. A denied permission only shows a toast.
     */
    private void handleProspectusClick() {
        if (prospectusDownloaded) {
            downloadPdf();
        } else {
            if (StockCommonUtils.isEmpty(this.prospectusUrl)) {
                return;
            }
            PermissionManager.getInstance().requestStoragePermissions(baseActivity, new PermissionManager.PermissionCallback() {
                @Override
                public void onGranted() {
                    PdfDownloadDialog pdfDownloadDialog = new PdfDownloadDialog(baseActivity, prospectusUrl, "");
                    pdfDownloadDialog.setOnFinishListener(() -> {
                        // After the download dialog finishes, the button text changes and
                        // prospectusDownloaded is set, so the next click opens the file.
                        prospectusDownloaded = true;
                        resetProspectusText();
                    });
                    pdfDownloadDialog.show();
                }

                @Override
                public void onDenied() {
                    ToastTool.showToast("请在设置中打开相关权限");
                }

                private void resetProspectusText() {
                    prospectus_download_txt.setText("查看");
                }
            });
        }
    }

    private void downloadPdf() {
        try {
            // The local file path is built from a fixed folder under external storage plus the
            // text after the last "/" in the URL. For example, ".../a/b.pdf" becomes
            // ".../com.priroren.stock/pdf/b.pdf".
            String SDpath = Environment.getExternalStorageDirectory().toString() + "/com.priroren.stock/";
            // mkdirs leaves an existing folder as it is.
            File destDir = new File(SDpath, "pdf");
            destDir.mkdirs();
            StringBuffer sb = new StringBuffer(prospectusUrl);
            // If the URL has no "/", lastIndexOf returns -1 and the whole URL becomes the file
            // name.
            String fileName2 = sb.substring(sb.lastIndexOf("/") + 1, sb.length()).toString();
            File file = new File(destDir, fileName2);
            try {
                // createNewFile returns false and changes nothing when the file already exists, so
                // a downloaded file keeps its content.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Any exception in building the path or opening the file falls to the catch below and
            // shows a toast.
            if (prospectusDownloaded) {
                MapUtil.openFile(baseActivity, file.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastTool.showToast("网络错误请重试");
        }
    }

    /**
     * Flips expanded and updates the label and arrow icon. In the collapsed state the padding is 5
     * dp converted to pixels; in the expanded state 4 is passed directly as pixels. The adapter
     * then switches to the matching list.
     */
    private void togglePackUp() {
        if (expanded) {
            expanded = false;
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_pack_up_down);
            packUpDown.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            packUpDown.setCompoundDrawablePadding(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F));
            packUpDown.setText("更多");
        } else {
            expanded = true;
            Drawable drawable = getResources().getDrawable(R.drawable.arrow_pack_up);
            packUpDown.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            packUpDown.setCompoundDrawablePadding(4);
            packUpDown.setText("收起");
        }
        basicAdapter.setNewData(expanded ? allBasicInfos : basicInfos);
        basicAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestData() {
        // Only the stock code goes to the presenter; market and name are not part of the request.
        presenter.requestIssued(stockCode);
    }

    public View createBasicFooterView() {
        // Inflated with a null parent, so the footer gets no layout params from a container.
        View footerView = LayoutInflater.from(baseActivity).inflate(R.layout.footer_basic_issued, null);
        return footerView;
    }

    public View createManagerFooterView() {
        View footerView = LayoutInflater.from(baseActivity).inflate(R.layout.footer_manager_issued, null);
        return footerView;
    }

    /**
     * Affects only later showManagers calls; a group that is already visible stays visible.
     */
    public void setManagersHidden(boolean managersHidden) {
        this.managersHidden = managersHidden;
    }
}
