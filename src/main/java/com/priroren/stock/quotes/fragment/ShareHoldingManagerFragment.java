/*
 * Shows two tables from a HolderList that setHolderList must supply before the view is built:
 * directors in one recycler view and managers in the other. initView calls the shared bindTable
 * once per non-empty list. bindTable builds a header row and one seven-cell row per person. Colors
 * follow the skin mode, and the fragment makes no requests of its own.
 */
package com.priroren.stock.quotes.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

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

public class ShareHoldingManagerFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView directorRecyclerView;
    @BindView(R.id.executiveRecyclerView)
    RecyclerView executiveRecyclerView;
    @BindColor(R.color.c_905)
    int c905Color;
    @BindColor(R.color.c_906)
    int c906Color;
    @BindColor(R.color._module_905)
    int c905NightColor;
    @BindColor(R.color._module_906)
    int c906NightColor;

    private ShareHoldingAdapter directorAdapter;
    private ShareHoldingAdapter managerAdapter;

    private ComBusinessEntity.HolderList holderList;

    public void setHolderList(ComBusinessEntity.HolderList holderList) {
        this.holderList = holderList;
    }

    /**
     * Parallel to columnWidths, both with seven entries. bindTable adds cells in the same order,
     * so title i and cell i share width i.
     */
    private final String[] columnTitles = new String[]{
            "名字", "性别", "职务", "年龄", "薪酬(USD)", "持股数(万股)", "截止日期"
    };

    /**
     * Computed per fragment instance at construction through DensityUtils.dp2px.
     */
    private final int[] columnWidths = new int[]{
            DensityUtils.dp2px(75), DensityUtils.dp2px(58), DensityUtils.dp2px(115),
            DensityUtils.dp2px(58), DensityUtils.dp2px(78), DensityUtils.dp2px(78), DensityUtils.dp2px(115)
    };

    @Override
    protected int getLayoutId() {
        return R.layout.layout_quote_shareholding_manager;
    }

    /**
     * Gives the recycler view a vertical layout manager and a new ShareHoldingAdapter, then fills
     * it with the header row followed by one row per entry. For two directors, the adapter
     * receives three rows.
     */
    private void bindTable(List<ComBusinessEntity.DirectorList> list, RecyclerView recyclerView, ShareHoldingAdapter tAdapter) {
        //董事会、高管团队
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        tAdapter = new ShareHoldingAdapter();
        recyclerView.setAdapter(tAdapter);

        List<ShareHoldingHorizontalItem> multiData = new ArrayList<>();

        // SKIN_MODE 0 selects the day colors, any other value the night ones. The header uses the
        // 906 color at size 11.
        int clorm = MyApplicationLike.SKIN_MODE == 0 ? c906Color : c906NightColor;

        //titles
        ShareHoldingHorizontalItem titleHorizontalItem = new ShareHoldingHorizontalItem();
        for (int i = 0, len = columnTitles.length; i < len; i++) {
            String title = columnTitles[i];
            titleHorizontalItem.add(new StockContentTextEntity(title, clorm, 11, columnWidths[i]));
        }
        multiData.add(titleHorizontalItem);

        // Every data cell uses the 905 color at size 14.
        clorm = MyApplicationLike.SKIN_MODE == 0 ? c905Color : c905NightColor;
        for(ComBusinessEntity.DirectorList bean : list){
            ShareHoldingHorizontalItem item = new ShareHoldingHorizontalItem();
            item.add(new StockContentTextEntity(bean.getName(), clorm, 14, columnWidths[0]));
            item.add(new StockContentTextEntity(bean.getSex(), clorm, 14, columnWidths[1]));
            item.add(new StockContentTextEntity(bean.getPosition(), clorm, 14, columnWidths[2]));
            item.add(new StockContentTextEntity(bean.getAge(), clorm, 14, columnWidths[3]));
            item.add(new StockContentTextEntity(bean.getSalary(), clorm, 14, columnWidths[4]));
            item.add(new StockContentTextEntity(bean.getHoldingNum(), clorm, 14, columnWidths[5]));
            item.add(new StockContentTextEntity(bean.getDate(), clorm, 14, columnWidths[6]));

            multiData.add(item);
        }
        tAdapter.R0(multiData);

    }

    @Override
    protected void initView(View mainView) {

        // Without a holder list neither table is set up and both recycler views stay empty.
        if (holderList == null) {
            return;
        }

        //董事会
        List<ComBusinessEntity.DirectorList> data = holderList.getDirectorList();
        // An empty list leaves its recycler view without a layout manager or adapter, while the
        // other table is still built.
        if(!StockCommonUtils.isListEmpty(data)){
            bindTable(data, directorRecyclerView, directorAdapter);
        }

        // The manager list has the same element type as the director list, so the same row layout
        // is used, shown in executiveRecyclerView.
        data = holderList.getManagerList();
        if(!StockCommonUtils.isListEmpty(data)){
            bindTable(data, executiveRecyclerView, managerAdapter);
        }

    }

    @Override
    protected void netChanged(boolean hasNet) {
        super.netChanged(hasNet);
    }

    @Override
    public void updateViewData(int clickType, String market, String code) {

    }

    @Override
    public void requestData() {

    }
}
