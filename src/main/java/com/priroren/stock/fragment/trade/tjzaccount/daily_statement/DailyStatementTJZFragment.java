/*
 * Shows one market's statement PDFs for a year as an expandable list of month rows holding day
 * rows, and opens a chosen PDF in PdfPreviewTJZActivity. The market type comes from the arguments
 * set by newInstance. It picks both the account id and the market code sent with the PDF-list
 * request. On first visibility the view is set up, the current year is loaded and child-click
 * handling is bound. A successful load replaces the list, the selectable years and the shown year;
 * the year popup opens only once a load has returned years, and picking a year reloads the list
 * for it.
 */
package com.priroren.stock.fragment.trade.tjzaccount.daily_statement;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.adapter.DailyStatementAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.adapter.YearAdapter;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.bean.DailyStatementTJZBean;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.bean.MonthStateTJZBean;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.common.CommonDialog;
import com.priroren.stock.util.DisplayUtils;
import com.priroren.stock.util.PermissionManager;
import com.priroren.stock.util.StockUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DailyStatementTJZFragment extends BaseLazyLoadFragment {

    @BindView(R.id.iv_year_daily)
    ImageView ivYearDaily;
    @BindView(R.id.tv_year_daily)
    TextView tvYearDaily;
    @BindView(R.id.rl_year_daily)
    RelativeLayout rlYearDaily;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_yearLayout)
    LinearLayout llYearLayout;

    /**
     * Row list first handed to the adapter; a successful load replaces it with a new list.
     */
    private ArrayList<MultiItemEntity> items = new ArrayList<>();

    private DailyStatementAdapter adapter;

    /**
     * Year whose statements are shown. It is set to the current year on first visibility,
     * afterwards only by a successful load, and is used to build PDF titles.
     */
    private int year;

    /**
     * 0 Hong Kong, 1 US, 2 A-shares; read from the arguments in onFirstVisible.
     */
    private int marketType = 0;

    private String pdfListUrl = "https://" + MyApplicationLike.isTestHTTP() + "pdf.brokerage.example/gettjzpdflist.ashx";


    /**
     * Built on first open and reused afterwards.
     */
    private PopupWindow yearPopup;

    /**
     * Years returned by the last successful load; while this is null or empty the year picker does
     * not open.
     */
    private List<Integer> years;

    /**
     * 获得空控件
     */
    private View createEmptyView() {
        View emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_no_data, null, false);
        TextView tvInfo = emptyView.findViewById(R.id.info_TextView);
        tvInfo.setText("暂无结单");
        return emptyView;
    }

    private ArrayList<MultiItemEntity> buildMonthItems(List<DailyStatementTJZBean.DataBean> dataList){
        // Each server month becomes one MonthStateTJZBean carrying that month's day PDFs as
        // sub-items, so two months with three days each give two top-level rows with three
        // children apiece.
        ArrayList monthItems = new ArrayList<>();
        for(int m=0;m<dataList.size();m++){
            DailyStatementTJZBean.DataBean db =  dataList.get(m);
            List<DailyStatementTJZBean.DataBean.DayPdfModelsBean> data = db.getDayPdfModels();
            AbstractExpandableItem<DailyStatementTJZBean.DataBean.DayPdfModelsBean> expandableEntity = new MonthStateTJZBean(db.getId(), db.getPdfName(), db.getPdfType() );
            expandableEntity.setSubItems(data);
            monthItems.add(expandableEntity);
        }
        return monthItems;
    }
    /**
     * 加载日结单列表
     *
     * @param year                  年份
     */
    private void loadStatements(int year) {
        io.reactivex.Observable<DailyStatementTJZBean> dailyStatementApiObservable = null;
        try {
            // Each market uses its own account id and market code. Any other marketType leaves the
            // observable null, so no request is made.
            if (marketType == 2) { // A股
                String accountNo = StockUtils.getFullFundAccountId4A();
                dailyStatementApiObservable = ServiceFactory.getAuthService().getPdfList(pdfListUrl,accountNo,year,"SH");
            } else if (marketType == 0) {  // 港股
                String accountNo = StockUtils.getFullFundAccountId2();
                dailyStatementApiObservable = ServiceFactory.getAuthService().getPdfList(pdfListUrl,accountNo,year,"HK");
            } else if (marketType == 1) { // 美股
                String accountNo = StockUtils.getUsFullFundAccountId();
                dailyStatementApiObservable = ServiceFactory.getAuthService().getPdfList(pdfListUrl,accountNo,year,"US");
            }

            if(dailyStatementApiObservable != null){
                dailyStatementApiObservable.compose(RxSchedulers.<DailyStatementTJZBean>applySchedulers()).subscribe(new ApiObserver<DailyStatementTJZBean>(){

                    @Override
                    public void onSuccess(DailyStatementTJZBean bean) {
                        // A null body leaves the list, the years and the label unchanged.
                        if(bean == null) return;
                        // An exception while rebuilding is printed and swallowed; the shown year
                        // and its label are set later in this block, so they keep their old values
                        // when it throws.
                        try{
                            List<DailyStatementTJZBean.DataBean> monthDataList = bean.getData();
                            years = bean.getYearArray();
                            items = buildMonthItems(monthDataList);
                            adapter.J0(createEmptyView());
                            adapter.R0(items);
                            // The label and PDF titles follow the year whose statements are listed.
                            DailyStatementTJZFragment.this.year = year;
                            tvYearDaily.setText(String.format("%s年", year));
                            if (Calendar.getInstance().get(Calendar.YEAR) == year) {
                                adapter.D(0, false, false);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failure only shows a toast; the previous list, years and year label
                        // stay as they were.
                        ToastTool.showToast("加载失败");
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindItemListeners() {
        // Uses adapter, so this must run after initView has created it.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {onItemChildClick(adapter,view,position);});
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The casts below rely on the clicked child id matching the row type: the daily view only on
        // day rows, the month view only on month rows.
        List<MultiItemEntity> items = this.adapter.G();
        switch (view.getId()) {
            case R.id.item_daily_statement_daily_view:
                DailyStatementTJZBean.DataBean.DayPdfModelsBean dayPdfBean = (DailyStatementTJZBean.DataBean.DayPdfModelsBean) items.get(position);
                String dayPdfId = dayPdfBean.getId();
                String dayPdfMonth = dayPdfBean.getPdfName();
                // The title uses the year of the loaded list: year 2023 gives "2023年", then the
                // day row's pdfName, then "日结单".
                String title = year + "年" + dayPdfMonth + "日结单";
                // The preview opens only once storage permission is granted; a denial shows a
                // toast pointing to the settings.
                PermissionManager.getInstance().requestStoragePermissions(baseActivity, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onDenied() {
                        ToastTool.showToast("请在设置中打开相关权限");
                    }

                    @Override
                    public void onGranted() {
                        // Recomputed when permission is granted, using the same market-to-account
                        // mapping as loadStatements.
                        String cusId = "";
                        if (marketType == 2) { // A股
                            cusId = StockUtils.getFullFundAccountId4A();
                        } else if (marketType == 0) {  // 港股
                            cusId = StockUtils.getFullFundAccountId2();
                        } else if (marketType == 1) { // 美股
                            cusId = StockUtils.getUsFullFundAccountId();
                        }
                        PdfPreviewTJZActivity.launch(baseActivity,dayPdfId,title,cusId);
                    }

                });
                break;
            case R.id.item_daily_statement_month_view:
                MonthStateTJZBean monthState = (MonthStateTJZBean) items.get(position);
                String monthPdfId = monthState.getId();
                String monthPdfMonth = monthState.getPdfName();
                // Month titles get no 日结单 suffix: year 2023 gives "2023年" followed by the month
                // row's pdfName.
                String title2 = year + "年" + monthPdfMonth;
                PermissionManager.getInstance().requestStoragePermissions(baseActivity, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onDenied() {
                        ToastTool.showToast("请在设置中打开相关权限");
                    }

                    @Override
                    public void onGranted() {
                        String cusId = "";
                        if (marketType == 2) { // A股
                            cusId = StockUtils.getFullFundAccountId4A();
                        } else if (marketType == 0) {  // 港股
                            cusId = StockUtils.getFullFundAccountId2();
                        } else if (marketType == 1) { // 美股
                            cusId = StockUtils.getUsFullFundAccountId();
                        }
                        PdfPreviewTJZActivity.launch(baseActivity,monthPdfId,title2,cusId);
                    }

                });
                break;
            default:
                break;
        }
    }

    private void initView() {

        tvYearDaily.setText(String.format("%s年", year));
        // The adapter starts on the initial list; loadStatements supplies the rows later.
        adapter = new DailyStatementAdapter(items);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));

    }

    private void onYearPopupClose(View view) {

        if(yearPopup.isShowing()){
            yearPopup.dismiss();
        }

    }

    private void onYearSelected(YearAdapter yearAdapter,BaseQuickAdapter adapter,View view,int pos) {

        // The chosen year is read from years at the clicked position.
        int year = years.get(pos);
        // The label and year are updated once the statements of the picked year have loaded.
        loadStatements(year);
        // Marks the pick in the popup at once, before the reload result arrives.
        yearAdapter.selectPosition(pos);

        if(yearPopup.isShowing()){
            yearPopup.dismiss();
        }

    }

    public static DailyStatementTJZFragment newInstance(int marketType) {
        Bundle args = new Bundle();
        DailyStatementTJZFragment fragment = new DailyStatementTJZFragment();
        args.putInt("MARKET_TYPE_KEY", marketType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_statement;
    }

    private void showYearPopup() {
        // Built only once. Its year list is filled from years as they are at that moment, and
        // later loads do not refill it.
        if(yearPopup == null){
            View contentView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_trade_popup_year_choose,null);
            yearPopup = new PopupWindow(contentView);

            yearPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // The height comes from DisplayUtils measuring below llYearLayout, which is also the
            // anchor the popup drops down from.
            yearPopup.setHeight(DisplayUtils.getViewBottomOffset(baseActivity, llYearLayout));

            // A background drawable together with outside-touchable and focusable lets the popup
            // close on an outside touch or the back key.
            yearPopup.setBackgroundDrawable(new BitmapDrawable());
            yearPopup.setOutsideTouchable(true);
            yearPopup.setFocusable(true);
            yearPopup.setTouchable(true);

            RecyclerView rv = contentView.findViewById(R.id.rv_yearList);
            ImageView ivClose = contentView.findViewById(R.id.ivClose);

            ivClose.clearColorFilter();
            YearAdapter yearAdapter = new YearAdapter();
            rv.setAdapter(yearAdapter);
            rv.setLayoutManager(new LinearLayoutManager(baseActivity));

            ivClose.setOnClickListener(v->{onYearPopupClose(v);});
            yearAdapter.setOnItemClickListener((adapter,view,pos)->{ onYearSelected(yearAdapter,adapter,view,pos);});
            yearAdapter.R0(years);
        }

        yearPopup.showAsDropDown(llYearLayout);

    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Missing arguments default to the Hong Kong market (0).
        marketType = getArguments() == null ? 0 : getArguments().getInt("MARKET_TYPE_KEY");
        year = Calendar.getInstance().get(Calendar.YEAR);
        // Order matters: initView creates the adapter that both loadStatements and
        // bindItemListeners use.
        initView();
        loadStatements(year);
        bindItemListeners();
    }

    @Override
    public void netChanged(boolean hasNet) {
    }

    @Override
    public void updateViewData(int what, String t, String msg) {
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();

        // Checked on every resume, so the prompt comes back each time a US or A-share page without
        // an opened account returns to view; market type 0 has no such check.
        if (1 == marketType && !StockUtils.hasUsFundAccountId()) {

            new CommonDialog.CommonDialogBuilder(baseActivity).setTitle("抱歉，您的美股账户尚未开通。")
                    .setRadius(8f)
                    .setRightButton("立即开户", () -> {
                        ScreenRouter.openTaojinOpenUsPage();
                        return true;
                    })
                    .build().show();

        } else if (2 == marketType && !StockUtils.hasFundAccount4A()) {

            new CommonDialog.CommonDialogBuilder(baseActivity).setTitle("抱歉，您的A股账户尚未开通。")
                    .setRadius(8f)
                    .setRightButton("立即开户", () -> {

                        ScreenRouter.openTaojinOpen4APage();
                        return true;
                    })
                    .build().show();
        }
    }

    @OnClick(R.id.rl_year_daily)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_year_daily) {
            // With no years, either before a load has succeeded or because the server sent none,
            // there is nothing to pick, so the tap is ignored.
            if (years == null || years.size() == 0) {
                return;
            }
            showYearPopup();
        }
    }


}
