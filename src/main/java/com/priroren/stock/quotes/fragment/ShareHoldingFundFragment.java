/*
 * Renders a table of fund holders from a HolderList that setHolderList must supply before the view
 * is built. initView turns the list into one header row and one row per fund, each a
 * ShareHoldingHorizontalItem of text cells, and hands them to a ShareHoldingAdapter. Colors depend
 * on the skin mode, and the change columns use
 * InstitutionalShareholdingDetailsFragment.getChangeColor. The fragment makes no requests of its
 * own. The detail link asks the parent StockQuotesDetailsInfoFragment to open the holding detail.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ComBusinessEntity;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.quotes.adapter.ShareHoldingAdapter;
import com.priroren.stock.quotes.model.ShareHoldingHorizontalItem;
import com.priroren.stock.quotes.model.StockContentTextEntity;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.pagerIndicator.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareHoldingFundFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindColor(R.color.c_905)
    int c905Color;
    @BindColor(R.color.c_906)
    int c906Color;
    @BindColor(R.color._module_905)
    int c905NightColor;
    @BindColor(R.color._module_906)
    int c906NightColor;

    private ShareHoldingAdapter adapter;
    private ComBusinessEntity.HolderList holderList;

    public void setHolderList(ComBusinessEntity.HolderList holderList) {
        this.holderList = holderList;
    }

    /**
     * Parallel to columnWidths: title i gets width i. The cells built per row in initView follow
     * the same six-column order.
     */
    public static final String[] columnTitles = new String[]{
            "机构名称", "持有股数(股)", "持股占比", "变动股数(股)", "变动比例", "发布日期"
    };

    /**
     * Converted to pixels once, when the class is initialized, through DensityUtils.dp2px.
     */
    public static final int[] columnWidths = new int[]{
            DensityUtils.dp2px(115), DensityUtils.dp2px(78), DensityUtils.dp2px(78), DensityUtils.dp2px(78), DensityUtils.dp2px(78), DensityUtils.dp2px(115)
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_quote_shareholding_fund;
    }

    @Override
    protected void initView(View mainView) {

        // With no holder list or an empty fund list, the recycler view gets no layout manager or
        // adapter and stays empty.
        if(holderList == null){
            return;
        }
        List<ComBusinessEntity.FundHolderList> list = holderList.getFundHolderList();

        if(StockCommonUtils.isListEmpty(list)){
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShareHoldingAdapter();
        recyclerView.setAdapter(adapter);

        List<ShareHoldingHorizontalItem> multiData = new ArrayList<>();
        // SKIN_MODE 0 selects the day colors and any other value the night ones. The header row
        // uses the 906 color at size 11, data rows the 905 color at size 14.
        int clorm = MyApplicationLike.SKIN_MODE == 0 ? c906Color : c906NightColor;

        //titles
        ShareHoldingHorizontalItem titleHorizontalItem = new ShareHoldingHorizontalItem();
        for (int i = 0, len = columnTitles.length; i < len; i++) {
            String title = columnTitles[i];
            // The header width at index i matches the data column below it.
            titleHorizontalItem.add(new StockContentTextEntity(title, clorm, 11, columnWidths[i]));
        }
        multiData.add(titleHorizontalItem);

        clorm = MyApplicationLike.SKIN_MODE == 0 ? c905Color : c905NightColor;
        for (ComBusinessEntity.FundHolderList bean : list) {
            ShareHoldingHorizontalItem item = new ShareHoldingHorizontalItem();
            item.add(new StockContentTextEntity(bean.getFundName(), clorm, 14, columnWidths[0]));
            item.add(new StockContentTextEntity(bean.getHoldingNum(), clorm, 14, columnWidths[1]));
            item.add(new StockContentTextEntity(bean.getHoldingRatio(), clorm, 14, columnWidths[2]));
            // The change count and change ratio are colored by
            // InstitutionalShareholdingDetailsFragment.getChangeColor from their text, not with
            // the row color.
            item.add(new StockContentTextEntity(bean.getChangeNum(), InstitutionalShareholdingDetailsFragment.getChangeColor(bean.getChangeNum()), 14, columnWidths[3]));
            item.add(new StockContentTextEntity(bean.getChangeRatio(),  InstitutionalShareholdingDetailsFragment.getChangeColor(bean.getChangeRatio()), 14, columnWidths[4]));
            item.add(new StockContentTextEntity(bean.getReportDate(), clorm, 14, columnWidths[5]));

            multiData.add(item);
        }
        adapter.R0(multiData);
    }

    /**
     * 网络状态改变回调方法
     */
    @Override
    public void netChanged(boolean isNetUse) {
        super.netChanged(isNetUse);
    }

    @Override
    public void updateViewData(int clickType, String market, String code) {

    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tvToHolderDetail})
    public void onViewClicked() {
        // The tap does something only when this fragment is hosted inside
        // StockQuotesDetailsInfoFragment. Otherwise it is ignored.
        if(getParentFragment() != null && getParentFragment() instanceof StockQuotesDetailsInfoFragment){
            ((StockQuotesDetailsInfoFragment)getParentFragment()).openHoldingDetail();
        }
    }
}
