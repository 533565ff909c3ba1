/*
 * Lists the contracts related to the current one in a RecyclerView with a fixed-height header.
 * Every resume calls requestRelatedContracts, which asks the presenter to load by contractCode.
 * The result comes back through showRelatedContracts(RelatedContractBean), which unwraps the data
 * list and hands it to the adapter. The adapter is built in onFirstVisible from the items field,
 * so a list that arrives earlier is kept there and shown once the adapter exists. Tapping a row
 * finishes the host activity and opens the tapped contract through ScreenRouter.
 */
package com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.about.view;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.futures.bean.RelatedContractBean;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedpresenter.RelatedPresenterImpl;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedview.RelatedContractPresenter;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.relatedview.RelatedContractView;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 期货详情 联动合约 fragment
 */
public class ContractRelatedFragment extends BaseLazyLoadFragment implements RelatedContractView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rvAbout)
    RecyclerView rvAbout;

    /**
     * Created with the fragment and given this fragment as the view it reports results to.
     */
    private RelatedContractPresenter presenter = new RelatedPresenterImpl(this);
    private ContractRelatedAdapter adapter;
    /**
     * Shares its reference with the adapter built in onFirstVisible; showRelatedContracts replaces
     * it.
     */
    private List<RelatedContractBean.ContractRelatedItem> items = new ArrayList<>();

    /**
     * Stays empty unless setContractCode is called before the first resume triggers a load.
     */
    private String contractCode = "";

    private View createEmptyView() {
        // Inflated without a parent and handed to the adapter in onFirstVisible.
        View emptyView = LayoutInflater.from(baseActivity).inflate(R.layout.layout_new_quote_no_data, null);
        return emptyView;
    }

    private View createHeaderView() {
        View headerView = LayoutInflater.from(baseActivity).inflate(R.layout.item_futures_details_header, null);
        // Full width; the height is fixed at 35dp.
        headerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(35)));
        return headerView;
    }

    @Override
    public void updateViewData(int screenId, String marketKey, String value) {

    }

    /**
     * Only proceeds when items is non-null, and reads the tapped row from that list by position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (items != null) {
            // The current activity is finished first, so going back does not return to this
            // screen.
            baseActivity.finish();
            // Passes the tapped row's code, name and expiry flag to the futures screen.
            ScreenRouter.openFuturesExpiry(items.get(position).getContractCode(), items.get(position).getContractName(), items.get(position).getIsExpired());
        }
    }

    /**
     * Must be called before the fragment first resumes, since each resume loads by this code.
     */
    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    /**
     * 得到联动合约信息
     */
    public void showRelatedContracts(List<RelatedContractBean.ContractRelatedItem> items) {
        // Stored even when the adapter does not exist yet; onFirstVisible builds the adapter from
        // this field.
        this.items = items;
        if (adapter != null) {
            adapter.R0(items);
            // After new data is set, the list's current laid-out height is written back as a fixed
            // height. The list then keeps its present size instead of resizing to the new rows.
            ViewGroup.LayoutParams params = rvAbout.getLayoutParams();
            // If there are no layout params yet, the height is left unchanged.
            if (params != null) {
                params.height = rvAbout.getHeight();
                rvAbout.setLayoutParams(params);
            }
        }
    }

    /**
     * 联网，获取联动合约信息
     */
    public void requestRelatedContracts() {
        // Loads for whatever code is set at the time; an empty string if setContractCode was never
        // called.
        presenter.loadRelated(contractCode);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Built from the current items, which may already hold data that arrived before the first
        // display.
        adapter = new ContractRelatedAdapter(items);
        adapter.l(createHeaderView());
        adapter.J0(createEmptyView());
        // Vertical list laid out against the host activity.
        rvAbout.setLayoutManager(new LinearLayoutManager(baseActivity));
        rvAbout.setAdapter(adapter);
        // Row taps are handled by this fragment's onItemClick.
        adapter.setOnItemClickListener(this);
    }
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Reloads on every resume, not only the first, so returning to the page refreshes the
        // list.
        requestRelatedContracts();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contract_related;
    }

    @Override
    public void showErrorView(int error) {
    }

    @Override
    public void showRelatedContracts(RelatedContractBean relatedContractBean) {
        // Any exception while unwrapping, such as from a null bean, is printed and swallowed, and
        // the current list stays unchanged.
        try {
            showRelatedContracts(relatedContractBean.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 联动合约列表 适配器
     */
    class ContractRelatedAdapter extends BaseQuickAdapter<RelatedContractBean.ContractRelatedItem, BaseViewHolder> {

        public ContractRelatedAdapter(@Nullable List<RelatedContractBean.ContractRelatedItem> data) {
            //设置item
            super(R.layout.item_futures_detail_related_contract, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RelatedContractBean.ContractRelatedItem item) {
            helper.m(R.id.tvContractName, item.getContractName());
            helper.m(R.id.tvContractCode, item.getContractCode());
            // The colour from StockQuoteFormatter.getTintColor for the row's rate is applied to
            // both the price and the rate views. This happens before the expiry check, so expired
            // rows are coloured the same way.
            helper.n(R.id.tvLastPrice, StockQuoteFormatter.getTintColor(item.getUpDownRate()));
            helper.n(R.id.tvRate, StockQuoteFormatter.getTintColor(item.getUpDownRate()));
            // Flagged rows get a small badge inserted into ll_rightShow. Unflagged rows have that
            // container cleared.
            if (item.getIsDlp() == 1) {
                //修改日内融状态
                TextView textView = new TextView(mContext);
                // Horizontal padding of 2dp, converted to pixels, with no vertical padding.
                textView.setText("日内融");
                textView.setPadding(DensityUtil.dp2px(2), 0, DensityUtil.dp2px(2), 0);
                // Day mode uses the red badge drawable and colour; any other mode uses the night
                // variants.
                if (MyApplicationLike.isDayMode()) {
                    textView.setBackgroundResource(R.drawable.bg_cicle_red);
                    textView.setTextColor(StockUtils.getColorById(R.color.stock_deail_red));
                } else {
                    textView.setBackgroundResource(R.drawable.bg_cicle_red_night);
                    textView.setTextColor(StockUtils.getColorById(R.color.stock_deail_night_red));
                }
                // Badge text is 9sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
                LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.ll_rightShow);
                // Row views are recycled, so the container is emptied before adding the badge;
                // otherwise a reused row would show two badges.
                linearLayout.removeAllViews();
                linearLayout.addView(textView);
            } else {
                ((LinearLayout) helper.getView(R.id.ll_rightShow)).removeAllViews();
            }

            //判断是否已经过期，是则显示已过期，反之则显示最新价和涨跌幅
            if (item.getIsExpired() == 1) {
                // Only a flag of exactly 1 counts as expired. Any other value falls to the branch
                // that shows the last price and rate.
                helper.m(R.id.tvLastPrice, "--");
                helper.m(R.id.tvRate, "已过期");
            } else {
                // The last price goes through StockQuoteFormatter.stripSignOrDash before display,
                // while the rate is shown as given.
                helper.m(R.id.tvLastPrice, StockQuoteFormatter.stripSignOrDash(item.getLast()));
                helper.m(R.id.tvRate, item.getUpDownRate());
            }
        }
    }
}
