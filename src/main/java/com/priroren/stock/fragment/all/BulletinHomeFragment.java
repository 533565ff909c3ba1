/*
 * Builds a stock's bulletin page: a header with up to three key announcements (request 592) above
 * a list of company notices (request 593). requestAll clears both load flags and queues both
 * requests through the host activity. Each answer, whether it comes through updateViewData or the
 * EventBus subscriber onUpdateData, is parsed into its response field and posts its request id to
 * messageHandler. The handler marks that half as loaded, renders only when both halves are in,
 * then clears the flags. The header view is inflated in onActivityCreated, after onViewCreated has
 * created the adapters it is attached to.
 */
package com.priroren.stock.fragment.all;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.BulletinKeyListActivity;
import com.priroren.stock.data.entity.AnnouncementHSBean;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.ProfileItemData;
import com.priroren.stock.data.entity.ProfileUniteResponse;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseRecyclerLazyFragment;
import com.priroren.stock.holder.CodeNameHolder;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import skin.support.content.res.SkinCompatResources;

public class BulletinHomeFragment extends BaseRecyclerLazyFragment {
    /**
     * Both codes come from the arguments or from updateViewContent; only stockCode goes into
     * requests, while innerCode is passed along when other screens are opened.
     */
    private String innerCode;
    private String stockCode;

    /**
     * Last parsed notice response, read by the handler; it is replaced only by a non-null parse,
     * so a failed parse keeps the previous value.
     */
    ProfileUniteResponse profileResponse;
    private ProfileAdapter profileAdapter;
    /**
     * Last parsed announcement response, read by the handler and also by ProfileAdapter while
     * binding rows.
     */
    AnnouncementHSBean announcementResponse;
    /**
     * Set to "1" when a render finds announcements; ProfileAdapter reads it to decide which row
     * carries the link divider.
     */
    private String remindType;
    LinearLayout announcementLayout;
    View headerView;
    View moreView;
    TextView titleView;
    LayoutInflater inflater;

    /**
     * Stores both codes under the argument keys that onCreate and updateViewContent read back.
     */
    public static BulletinHomeFragment newInstance(String code, String stockCode) {

        Bundle args = new Bundle();
        BulletinHomeFragment fragment = new BulletinHomeFragment();
        args.putString("EXTRA_INNER_CODE", code);
        args.putString("EXTRA_STOCK_CODE", stockCode);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 592:
                    announcementLoaded = true;
                    break;
                case 593:
                    profileLoaded = true;
                    break;
            }

            // The flags are reset after each render, so every render needs a fresh pair.
            if (announcementLoaded && profileLoaded) {
                // An announcement response with code 0 and a non-empty list fills the header with
                // its title and top rows; otherwise the header is hidden and detached.
                headerView.setVisibility(View.VISIBLE);
                if (announcementResponse.getCode() == 0 && !StringUtil.isListEmpty(announcementResponse.getData())) {
                    remindType = "1";
                    titleView.setText("大事提醒");
                    adapter.addHeaderView(headerView);
                    if ("1".equals(remindType) && !StringUtil.isListEmpty(announcementResponse.getData())) {
                        addTopAnnouncements(announcementResponse.getData(), announcementLayout);
                    } else {
                        adapter.removeHeaderView();
                    }
                } else {
                    headerView.setVisibility(View.GONE);
                    adapter.removeHeaderView();
                }

                // A failed notice response (code not 0) clears the list with an empty one instead
                // of keeping the old rows.
                if (profileResponse.getCode() == 0) {
                    profileAdapter.setDataList(profileResponse.getList());
                } else {
                    profileAdapter.setDataList(new ArrayList<>());
                }
                // Example: answers 593 then 592 render once, on the 592 message; a later lone 592
                // sets only one flag and renders nothing until a new 593 arrives.
                announcementLoaded = false;
                profileLoaded = false;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.list_base_layout, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The header is built once here and reused across renders, so its announcement container
        // is cleared and refilled rather than recreated; it starts hidden until the handler has
        // data.
        inflater = LayoutInflater.from(getContext());
        headerView = inflater.inflate(R.layout.item_capital_bulletin_title, null);

        announcementLayout = headerView.findViewById(R.id.announcement_layout);
        moreView = headerView.findViewById(R.id.divider_top);
        titleView = headerView.findViewById(R.id.title);

        // Tapping the header's divider opens the full announcement list for the current codes.
        moreView.setOnClickListener(view -> {
            ActivityRequestContext context = new ActivityRequestContext();
            context.setInnerCode(innerCode);
            context.setStockCode(stockCode);
            activity.moveNextActivity(BulletinKeyListActivity.class, context);
        });

        headerView.setVisibility(View.GONE);
        adapter.addHeaderView(headerView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when isHasChangeStock returns false; otherwise the codes are
        // left to updateViewContent.
        if (!isHasChangeStock()) {
            if (getArguments() != null) {
                innerCode = getArguments().getString("EXTRA_INNER_CODE");
                stockCode = getArguments().getString("EXTRA_STOCK_CODE");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateData(CodeNameHolder vo) {
        if (vo.getCode() == 592) {
            AnnouncementHSBean response = CommonDataParser.fromJson2(vo.getName(), AnnouncementHSBean.class);
            if (response == null) {
                return;
            }
            announcementResponse = response;
            messageHandler.sendEmptyMessage(vo.getCode());
        } else if (vo.getCode() == 593) { // 公司公告
            ProfileUniteResponse response = CommonDataParser.fromJson2(vo.getName(), ProfileUniteResponse.class);
            if (response == null) {
                return;
            }
            profileResponse = response;
            messageHandler.sendEmptyMessage(vo.getCode());
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setFocusableInTouchMode(false);

        profileAdapter = new ProfileAdapter(view.getContext());
        // The notice adapter is wrapped in LRecyclerViewAdapter, which holds the header view added
        // later in onActivityCreated.
        adapter = new LRecyclerViewAdapter(profileAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Paging and pull-to-refresh are both off, so the list shows one page and reloads only
        // when requestAll is called.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        // Both requests are queued as soon as the view exists; their answers are shown only
        // through messageHandler.
        requestAll();
    }

    @Override
    public void updateViewContent(Bundle bundle, boolean isNeedRequestData) {
        super.updateViewContent(bundle, isNeedRequestData);
        if (bundle != null) {
            innerCode = bundle.getString("EXTRA_INNER_CODE");
            stockCode = bundle.getString("EXTRA_STOCK_CODE");
            if (isNeedRequestData) {
                requestAll();
            }
        }
    }

    @Override
    public void updateViewData(int requestId, String content, String result) {
        super.updateViewData(requestId, content, result);
        // Refresh is ended before parsing, so the indicator stops even for an unparsable answer or
        // an unknown request id.
        endRefresh();

        if (requestId == 592) {
            AnnouncementHSBean response = CommonDataParser.fromJson2(content, AnnouncementHSBean.class);
            if (response == null) return;
            announcementResponse = response;
            messageHandler.sendEmptyMessage(requestId);
        } else if (requestId == 593) { // 公司公告
            ProfileUniteResponse response = CommonDataParser.fromJson2(content, ProfileUniteResponse.class);
            if (response == null) return;
            profileResponse = response;
            messageHandler.sendEmptyMessage(requestId);
        }
    }

    /**
     * Clearing the flags first drops the state of an earlier half-answered round before the new
     * pair of requests is queued.
     */
    private void requestAll() {
        announcementLoaded = false;
        profileLoaded = false;
        requestAnnouncement();
        // 公司公告
        requestProfile();
    }

    /**
     * 公司公告
     */
    private void requestProfile() {
        // Asks for the first page of ten notices for stockCode; with paging off, those ten are all
        // the list can show.
        final List<KeyValueData> data = new ArrayList<>();
        KeyValueData param_code = new KeyValueData("stockCode", stockCode);
        KeyValueData param_page = new KeyValueData("page", 1);
        KeyValueData param_pagesize = new KeyValueData("pagesize", 10);

        data.add(param_code);
        data.add(param_page);
        data.add(param_pagesize);

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(593);
        activityRequestContext.setKeyValueDatas(data);
        activity.addRequestToRequestCache(activityRequestContext);
    }

    private void requestAnnouncement() {
        // Announcements are requested by stockCode alone; the header shows at most three of them.
        final List<KeyValueData> data = new ArrayList<>();
        KeyValueData param_code = new KeyValueData("stockCode", stockCode);

        data.add(param_code);

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        activityRequestContext.setRequestID(592);
        activityRequestContext.setKeyValueDatas(data);
        activity.addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void onItemClicked(int position) {
    }

    @Override
    protected void onLoadMoreData() {

    }

    /**
     * Set by messageHandler for each answered request and cleared by requestAll and after each
     * render.
     */
    boolean announcementLoaded;
    boolean profileLoaded;

    @Override
    protected void onRefreshData() {
        requestAll();
    }

    @Override
    protected void lazyLoad2() {
        requestAll();
    }

    @Override
    protected void netChanged(boolean isNetChanged) {
        super.netChanged(isNetChanged);
    }

    /**
     * Binds company notices: each row opens its detail page, and the divider rows open the full
     * notice list.
     */
    private class ProfileAdapter extends RecyclerListBaseAdapter<ProfileItemData> {

        ProfileAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProfileViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_load_more_five_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ProfileItemData item = mDataList.get(position);
            ProfileViewHolder vh = (ProfileViewHolder) holder;

            // With announcements shown, the top divider appears only on row 0; otherwise the
            // bottom link appears only on the last row. Example: 10 rows and no announcements
            // gives row 9 the bottom link and no bottom line, while rows 0 to 8 show neither
            // divider.
            if ("1".equals(remindType) && !StringUtil.isListEmpty(announcementResponse.getData())) {
                if (position == 0) vh.firstDivider.setVisibility(View.VISIBLE);
                else vh.firstDivider.setVisibility(View.GONE);
                vh.lastDivider.setVisibility(View.GONE);
            } else {
                if (position == mDataList.size() - 1) vh.lastDivider.setVisibility(View.VISIBLE);
                else vh.lastDivider.setVisibility(View.GONE);
                vh.firstDivider.setVisibility(View.GONE);
            }

            if (position == mDataList.size() - 1) vh.bottomLine.setVisibility(View.GONE);
            else vh.bottomLine.setVisibility(View.VISIBLE);

            vh.sourceText.setText("公司公告");
            vh.titleText.setText(item.getTitle());
            vh.dateText.setText(item.getDate());

            // The detail page is opened with the item's id, link, title and time; both dividers
            // open the same full notice list for request 593.
            vh.clickArea.setOnClickListener(view -> ScreenRouter.openNewsContentDetailed(item.getNid(), "公告", 17, item.getCurl(), item.getNewsTitle(), item.getNewsTime()));
            vh.firstDivider.setOnClickListener(view -> ScreenRouter.openNewsListPage(593, innerCode, stockCode, 1, "公司公告", true));
            vh.lastDivider.setOnClickListener(view -> ScreenRouter.openNewsListPage(593, innerCode, stockCode, 1, "公司公告", true));
        }

        /**
         * Caches the row's views once so binding does no lookups.
         */
        class ProfileViewHolder extends RecyclerView.ViewHolder {
            final View itemView;
            View firstDivider;
            View lastDivider;
            View clickArea;
            View bottomLine;

            TextView sourceText;
            TextView footerText;
            TextView titleText;
            TextView dateText;

            public ProfileViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;

                firstDivider = itemView.findViewById(R.id.divider_top);
                lastDivider = itemView.findViewById(R.id.load_more);
                clickArea = itemView.findViewById(R.id.click_area);
                bottomLine = itemView.findViewById(R.id.divider_bottom);

                sourceText = itemView.findViewById(R.id.title);
                footerText = itemView.findViewById(R.id.load_more_tv);
                titleText = itemView.findViewById(R.id.name_tv);
                dateText = itemView.findViewById(R.id.time_tv);
            }
        }
    }

    /**
     * Rebuilds the header's announcement rows: returns at once on an empty list, otherwise clears
     * the old rows, adds up to three and ends them with a spacer.
     */
    private void addTopAnnouncements(List<AnnouncementHSBean.DataBean> data, LinearLayout container) {
        if (StringUtil.isListEmpty(data)) return;

        container.setVisibility(View.VISIBLE);
        container.removeAllViews();

        // 最多显示前三条
        for (int i = 0; i < (data.size() > 3 ? 3 : data.size()); i++) {
            // Example: 5 announcements give rows for indexes 0, 1 and 2; 2 announcements give rows
            // 0 and 1.
            AnnouncementHSBean.DataBean item = data.get(i);

            View itemView = inflater.inflate(R.layout.item_capital_bulletin_layout, null);

            TextView titleText = itemView.findViewById(R.id.name_tv);
            TextView summaryText = itemView.findViewById(R.id.sum_tag_tv);

            ImageView arrowView = itemView.findViewById(R.id.type_tag_iv);

            // Each row shows date and title on one line, with the summary below.
            titleText.setText(item.getDate() + " " + item.getTitle());
            summaryText.setText(item.getSummary());

            // Every row opens the same full announcement list rather than a page for its own item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setInnerCode(innerCode);
                    context.setStockCode(stockCode);
                    activity.moveNextActivity(BulletinKeyListActivity.class, context);
                }
            });

            container.addView(itemView);
        }

        if (data.size() > 0) {
            // The spacer is a full-width bar 8 dp high, colored through the skin library so it
            // follows the current theme.
            ImageView line = new ImageView(getContext());
            line.setBackgroundColor(SkinCompatResources.getColor(getContext(), R.color.color_f2f2f2));
            line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(8.0F)));
            container.addView(line);
        }
    }
}
