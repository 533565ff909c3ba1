/*
 * Shows a ranked stock list whose header carries the subject title, description and tags, plus
 * five sortable column headers. newInstance stores type, mainId and subjectOrSelection as
 * arguments. onViewCreated reads them and picks requestType 34 for subjectOrSelection 0 or 35 for
 * 1 before the base class continues. Each column tap cycles sortMode through computeSortMode,
 * redraws the arrows with updateArrows and calls requestRank from offset 0, which hands a
 * RequestContext to TradeRankPresenter. The presenter answers through bindRankData, which replaces
 * or appends rows and fills the header and the host activity's title.
 */
package com.teldavan.library.mashup;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldavan.library.R;
import com.teldavan.library.base.BaseRefreshFragment;
import com.teldavan.library.config.ConfigHolder;
import com.teldavan.library.data.model.MashupDLP;
import com.teldavan.library.network.RequestContext;
import com.teldavan.library.rx.CommonUtils;
import com.bramevan.library.factory.RequiresPresenter;
import com.bramevan.library.widget.refresh.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(TradeRankPresenter.class)
public class TradeRankFragment extends BaseRefreshFragment<TradeRankPresenter> implements View.OnClickListener {
    /**
     * Argument keys shared by newInstance and onViewCreated; a key that does not match reads back
     * as 0.
     */
    private static final String INDEX_TYPE = "type";
    private static final String MAIN_ID = "mainid";
    private static final String SUBJECT_OR_SELECTION = "subjectOrSelection";

    private View headerView;
    private StockAdapter adapter6;
    private RelativeLayout headerLayout;
    private TextView titleView;
    private TextView tagView1;
    private TextView tagView2;
    private TextView tagView3;
    private TextView descView;
    private TextView newPriceName;
    private TextView priceLimitName;
    /**
     * Arrow images in pairs, one pair per sortable column in the order bindPriceFilters adds them:
     * 0-1 latest price, 2-3 limit-up rate, 4-5 five-minute speed, 6-7 sealing rate, 8-9 largest
     * income. The even image shows the active direction and the odd one is the idle marker.
     */
    private ArrayList<ImageView> arrowViews;
    private TextView validRDName;
    /**
     * 0 means no direction, 1 puts the rise image and 2 the fall image on the active column; it is
     * also passed to the service call as the rise type.
     */
    private int sortMode = 0;
    /**
     * Set in onAttach only when the host is a MashupActivity; otherwise it stays null and
     * bindRankData skips the title.
     */
    private MashupActivity activity;
    private int stockCount = 0;
    private int subjectOrSelection;
    /**
     * 34 or 35, set in onViewCreated to match the request ids registered in TradeRankPresenter;
     * any other subjectOrSelection leaves it at 0.
     */
    private int requestType;
    private int type;
    private int mainId;
    /**
     * The column tapped last; computeSortMode compares against it to tell a repeated tap from a
     * tap on a new column.
     */
    private int tabIndex;
    private TextView fiveMinutesSpeedName;

    /**
     * 切换选项卡时计算新的排序方式，换了选项卡则从头开始
     *
     * @param index 选项卡索引
     * @param mode  选项卡排序类型
     */
    private int computeSortMode(int index, int mode) {
        // Tapping the same column cycles 0, 1, 2 and back to 0; a different column always starts
        // at 1. Example: with tabIndex 0 and mode 2, a tap on column 1 resets mode to 0, sets
        // tabIndex to 1 and returns 1.
        if (index != tabIndex) {
            mode = 0;
        }
        tabIndex = index;
        switch (mode) {
            case 0:
                return 1;
            case 1:
                return 2;
        }
        return 0;
    }

    /**
     * Translates tabIndex into the service sort type and sends a matching tag through the
     * navigator: 0 gives 1, 1 gives 2, 3 gives 4 and 4 gives 3. An index without a case yields 0
     * and sends nothing.
     */
    private int resolveSortType() {
        int sortType = 0;
        switch (tabIndex) {
            case 0:
                //最新价格
                sortType = 1;
                ConfigHolder.getNavigator().showMessage("todaytrade_function_1");
                break;
            case 1:
                //按照涨停率
                sortType = 2;
                ConfigHolder.getNavigator().showMessage("todaytrade_function_2");
                break;
            case 3:
                //封板率
                sortType = 4;
                ConfigHolder.getNavigator().showMessage("todaytrade_function_4");
                break;
            case 4:
                //按照最大收益
                sortType = 3;
                ConfigHolder.getNavigator().showMessage("todaytrade_function_3");
                break;
        }
        return sortType;
    }

    /**
     * Called with the inflated header view, so these columns live in the list header and
     * initView() must already have run.
     */
    private void bindPriceFilters(View rootView) {
        //最新价格
        RelativeLayout newPrice = (RelativeLayout) rootView.findViewById(R.id.newPrice);
        newPriceName = (TextView) rootView.findViewById(R.id.tv_newPrice_name);
        ImageView newPriceShotType = (ImageView) rootView.findViewById(R.id.newPrice_short_type);
        ImageView newProceDrawRight = (ImageView) rootView.findViewById(R.id.newPrice_draw_right);

        //涨停率
        RelativeLayout riseRate = (RelativeLayout) rootView.findViewById(R.id.priceLimit);
        priceLimitName = (TextView) rootView.findViewById(R.id.tv_priceLimit_name);


        ImageView rateShortType = (ImageView) rootView.findViewById(R.id.iv_priceLimit_short_type);
        ImageView rateDrawRight = (ImageView) rootView.findViewById(R.id.iv_priceLimit_draw_right);

        //5分钟涨速
        RelativeLayout speed = (RelativeLayout) rootView.findViewById(R.id.fiveMinutesSpeed);
        fiveMinutesSpeedName = (TextView) rootView.findViewById(R.id.tv_fiveMinutesSpeed_name);
        ImageView speedShortType = (ImageView) rootView.findViewById(R.id.iv_fiveMinutesSpeed_short_type);
        ImageView speedDrawRight = (ImageView) rootView.findViewById(R.id.iv_fiveMinutesSpeed_draw_right);
        //封板率
        RelativeLayout validRD = (RelativeLayout) rootView.findViewById(R.id.validRD);
        validRDName = (TextView) rootView.findViewById(R.id.tv_validRD_name);
        ImageView validRDShortType = (ImageView) rootView.findViewById(R.id.iv_validRD_short_type);
        ImageView validRDDrawRight = (ImageView) rootView.findViewById(R.id.iv_validRD_draw_right);
        //最大收益
        RelativeLayout largestRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.mashup_largest_rl);
        validRDName = (TextView) rootView.findViewById(R.id.tv_validRD_name);
        ImageView highestIv = (ImageView) rootView.findViewById(R.id.mashup_largest_highest_iv);
        ImageView bottomIv = (ImageView) rootView.findViewById(R.id.mashup_largest_bottom_iv);

        // The sealing-rate column is hidden when subjectOrSelection is 1 and shown for any other
        // value.
        if (1 == subjectOrSelection) {
            validRD.setVisibility(View.GONE);
        } else {
            validRD.setVisibility(View.VISIBLE);
        }

        // The order of these adds fixes the index pairs that onClick passes to updateArrows;
        // reordering them would light the wrong arrows.
        arrowViews = new ArrayList<ImageView>();
        arrowViews.add(newPriceShotType);
        arrowViews.add(newProceDrawRight);
        arrowViews.add(rateShortType);
        arrowViews.add(rateDrawRight);
        arrowViews.add(speedShortType);
        arrowViews.add(speedDrawRight);
        arrowViews.add(validRDShortType);
        arrowViews.add(validRDDrawRight);

        arrowViews.add(highestIv);
        arrowViews.add(bottomIv);

        newPrice.setOnClickListener(this);
        riseRate.setOnClickListener(this);
        speed.setOnClickListener(this);
        validRD.setOnClickListener(this);
        largestRelativeLayout.setOnClickListener(this);
    }

    private void initStockList(View rootView) {
        RecyclerView stockList = (RecyclerView) rootView.findViewById(R.id.listStock);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        refreshLayout = (RefreshLayout) rootView.findViewById(R.id.refreshLayout);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(
                getContext(), R.drawable.divider_dt));
        stockList.addItemDecoration(dividerItemDecoration);
        // subjectOrSelection doubles as the adapter's hideLeverage flag, so 1 hides leverage on
        // every row.
        adapter6 = new StockAdapter(R.layout.mashup_stock_list_item, subjectOrSelection);
        adapter6.addHeaderView(headerView);
        setupRecyclerView(stockList, layoutManager, adapter6, false);
        adapter6.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up in the adapter's data at the position the listener reports,
                // then opened through the navigator.
                MashupDLP.DataBean.StockListBean stockInfo = (MashupDLP.DataBean.StockListBean) adapter6.getData().get(position);
                onStockClick(stockInfo);
            }
        });
        stockList.setAdapter(adapter6);
    }

    /**
     * The values go into the arguments Bundle so they are still there when the system recreates
     * the fragment.
     */
    public static TradeRankFragment newInstance(int index, int mainId, int subjectOrSelection) {
        Bundle args = new Bundle();
        args.putInt(INDEX_TYPE, index);
        args.putInt(MAIN_ID, mainId);
        args.putInt(SUBJECT_OR_SELECTION, subjectOrSelection);
        TradeRankFragment fragment = new TradeRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fresh RequestContext for the current requestType. The presenter reads sort type,
     * rise type, type and mainid from it for the call, and a start of 0 makes bindRankData replace
     * the list instead of appending.
     */
    private void requestRank(int type, int mode, int offset) {
        RequestContext model = new RequestContext(requestType);
        model.setSortType(type);
        model.setRiseType(mode);
        model.setStart(offset);
        model.setType(this.type);
        model.setMainid(mainId);
        getPresenter().bindRequestContext(model);
    }

    /**
     * index1 is the even arrow of the tapped column and index2 the odd one. Every other column is
     * reset to idle, with the odd arrow visible and the even one gone. The tapped column shows the
     * idle state for sortMode 0, and the even arrow with rise_img for 1 or fall_img for 2.
     * Example: sortMode 1 on the rate column (2, 3) shows arrow 2 as rise_img and hides 3; arrows
     * 1, 5, 7 and 9 are shown and 0, 4, 6 and 8 hidden. Because this reads the sortMode field,
     * callers must update it first.
     */
    private void updateArrows(int index1, int index2) {
        Log.e("setSort", sortMode + " " + index1 + " " + index2);
        if (sortMode == 0) {
            for (int i = 0; i < arrowViews.size(); i++) {
                if (i == index2) {
                    arrowViews.get(index2).setVisibility(View.VISIBLE);
                } else if (i == index1) {
                    arrowViews.get(index1).setVisibility(View.GONE);
                } else if (i % 2 != 0) {
                    arrowViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    arrowViews.get(i).setVisibility(View.GONE);
                }
            }
        } else if (sortMode == 1) {
            for (int i = 0; i < arrowViews.size(); i++) {
                if (i == index2) {
                    arrowViews.get(index2).setVisibility(View.GONE);
                } else if (i == index1) {
                    arrowViews.get(index1).setVisibility(View.VISIBLE);
                    arrowViews.get(index1).setImageResource(R.drawable.rise_img);
                } else if (i % 2 != 0) {
                    arrowViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    arrowViews.get(i).setVisibility(View.GONE);
                }
            }
        } else if (sortMode == 2) {
            for (int i = 0; i < arrowViews.size(); i++) {
                if (i == index2) {
                    arrowViews.get(index2).setVisibility(View.GONE);
                } else if (i == index1) {
                    arrowViews.get(index1).setVisibility(View.VISIBLE);
                    arrowViews.get(index1).setImageResource(R.drawable.fall_img);
                } else if (i % 2 != 0) {
                    arrowViews.get(i).setVisibility(View.VISIBLE);
                } else {
                    arrowViews.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    private void onStockClick(MashupDLP.DataBean.StockListBean dto) {
        ConfigHolder.getNavigator().openStockDetail(dto);
    }

    /**
     * Full reload: resets the offset and asks for the first page with the current sort.
     */
    @Override
    protected void loadData() {
        startOffset = 0;
        requestRank(resolveSortType(), sortMode, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_trade_rank_fragment;
    }

    /**
     * Order matters: the header is inflated first, then attached to the list, then its column
     * views are bound.
     */
    @Override
    protected void initView(View rootView) {
        initView();
        initStockList(rootView);
        bindPriceFilters(headerView);
    }

    /**
     * Nothing happens unless the response holds a non-empty stock list, so an empty result keeps
     * the current rows. reset true replaces the rows and false appends them. The host title and,
     * for subjectOrSelection 0, the header name, memo and up to three tags come from the same
     * data. Any exception is printed rather than thrown to the caller.
     */
    public void bindRankData(MashupDLP dto, boolean reset) {
        try {
            if (dto != null && dto.getData() != null && dto.getData().getStockList() != null) {
                if (dto.getData().getStockList().size() > 0) {
                    if (activity != null && !CommonUtils.isEmpty(dto.getData().getName())) {
                        activity.setCenterTitle(dto.getData().getName());
                    }
                    if (dto.getData().getStockList() != null) {
                        if (reset) {
                            adapter6.setNewData(dto.getData().getStockList());
                        } else {
                            adapter6.addData(dto.getData().getStockList());
                        }
                    }
                    if (0 == subjectOrSelection) {
                        titleView.setText(dto.getData().getName());
                        descView.setText(dto.getData().getMemo());
                        if (dto.getData().getTags() != null && dto.getData().getTags().size() > 0) {
                            List<String> tags = dto.getData().getTags();
                            // Each tag view is only made visible when there is a tag for it; tags
                            // past the third are ignored.
                            if (tags.size() >= 1) {
                                tagView1.setVisibility(View.VISIBLE);
                                tagView1.setText(tags.get(0));
                            }
                            if (tags.size() >= 2) {
                                tagView2.setVisibility(View.VISIBLE);
                                tagView2.setText(tags.get(1));
                            }
                            if (tags.size() >= 3) {
                                tagView3.setVisibility(View.VISIBLE);
                                tagView3.setText(tags.get(2));
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MashupActivity) {
            this.activity = (MashupActivity) activity;
        }
    }

    /**
     * sortMode is set before updateArrows because that method reads the field, and each branch
     * passes that column's pair in arrowViews. Every tap requests from offset 0, so the new order
     * replaces the list.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.newPrice) {
            sortMode = computeSortMode(0, sortMode);
            updateArrows(0, 1);
            tabIndex = 0;
        } else if (i == R.id.priceLimit) {
            sortMode = computeSortMode(1, sortMode);
            updateArrows(2, 3);
            tabIndex = 1;
        } else if (i == R.id.fiveMinutesSpeed) {
            sortMode = computeSortMode(2, sortMode);
            updateArrows(4, 5);
            tabIndex = 2;
        } else if (i == R.id.validRD) {
            sortMode = computeSortMode(3, sortMode);
            updateArrows(6, 7);
            tabIndex = 3;
        } else if (i == R.id.mashup_largest_rl) {
            sortMode = computeSortMode(4, sortMode);
            updateArrows(8, 9);
            tabIndex = 4;
        }
        requestRank(resolveSortType(), sortMode, 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The arguments are read before super.onViewCreated, so subjectOrSelection, requestType,
        // type and mainId are set before the base class goes on.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        subjectOrSelection = bundle.getInt(SUBJECT_OR_SELECTION);
        type = bundle.getInt(INDEX_TYPE);
        mainId = bundle.getInt(MAIN_ID);
        if (0 == subjectOrSelection) {
            requestType = 34;
        } else if (1 == subjectOrSelection) {
            requestType = 35;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void loadMore() {
    }

    /**
     * The adapter may not exist yet, in which case stockCount is 0; otherwise it records the
     * current item count before requesting from startOffset.
     */
    @Override
    protected void requestData() {
        if (adapter6 == null) {
            stockCount = 0;
        } else {
            stockCount = adapter6.getItemCount();
        }
        requestRank(resolveSortType(), sortMode, startOffset);
    }

    /**
     * Inflated with no parent because the adapter attaches it later as a list header. The subject
     * block is shown only when subjectOrSelection is 0.
     */
    private void initView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.day_sotck_top_view, null);
        headerLayout = headerView.findViewById(R.id.subjectTopRlayout);
        titleView = headerView.findViewById(R.id.title);
        tagView1 = headerView.findViewById(R.id.titleRightTxt1);
        tagView2 = headerView.findViewById(R.id.titleRightTxt2);
        tagView3 = headerView.findViewById(R.id.titleRightTxt3);
        descView = headerView.findViewById(R.id.desc);
        if (0 == subjectOrSelection) {
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Start offset used by requestData; loadData resets it to 0.
     */
    int startOffset = 0;
}
