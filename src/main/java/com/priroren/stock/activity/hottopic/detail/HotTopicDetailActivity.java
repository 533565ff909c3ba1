/*
 * Shows one topic, whose id arrives in the "id" intent extra, as a list with a header that holds a
 * banner image and a description. loadDetail fetches page 1, fills the header, the title text and
 * the adapter, and keeps the response for the take-part button. loadNextPage appends later pages
 * using the shared pageIndex. A scroll listener fades in the title bar's background while the
 * header scrolls away, then switches to an opaque bar. The take-part button calls
 * UserSession.tryOpenTradePage and opens StockTalkActivity only when that returns false.
 */
package com.priroren.stock.activity.hottopic.detail;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.StockTalkActivity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.ListItemLayoutProvider;
import com.priroren.stock.ui.component.MyImageView;
import com.priroren.stock.ui.component.SpacingItemDecoration;
import com.priroren.stock.ui.component.TitleView;
import com.priroren.stock.util.NumberFormatUtils;
import com.priroren.stock.util.StatusBarUtil;
import com.teldavan.library.base.BaseObserver;
import com.teldavan.library.data.model.BBSDetail;
import com.teldavan.library.rx.RxSchedulers;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImageScaleType;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 推荐专题详情
 */
public class HotTopicDetailActivity extends SystemBasicSubActivity implements TitleView.TitleClickListener {

    @BindView(R.id.hottopic_detail_rv)
    RecyclerView hottopicDetailRv;
    ArrayList<BBSDetail.DataBean> dataList = new ArrayList<>();
    /**
     * Read from the intent in onCreate before the first request; it is 0 when the extra is absent.
     */
    private int topicId;

    private View statusBarView;

    /**
     * Next page to request, shared by loadDetail and loadNextPage.
     */
    private int pageIndex;


    private HotTopicDetailAdapter adapter;

    private TextView descriptionText;

    private MyImageView bannerImage;

    private LinearLayout titleBarLayout;

    /**
     * Last page-1 response, read by the take-part button to attach the topic id; it is null until
     * loadDetail succeeds.
     */
    private BBSDetail topicDetail;

    @BindView(R.id.take_part_btn)
    Button takepartBtn;

    /**
     * Only the page number varies between calls; topicId must already be set before the first
     * call.
     */
    public Observable<BBSDetail> requestDetail(int pageNo) {
        return ServiceFactory.getBbsService()
                .getTopicDetail(topicId, pageNo, 10)
                .compose(RxSchedulers.applySchedulers());
    }

    private void loadDetail(boolean show) {
        // Reset on every reload, including refreshData. It advances to 2 only when the response
        // carries topic info. Without topic info pageIndex stays 1 and the list is not updated, so
        // the next load-more asks for page 1 again.
        pageIndex = 1;
        requestDetail(pageIndex)
                .subscribe(new BaseObserver<BBSDetail>(this, show) {
                    @Override
                    public void onServerError(int status, String des) {

                    }

                    @Override
                    public void onSuccess(BBSDetail result) {
                        // Stored before the topic info check, so the take-part button sees the
                        // response even when it lacks topic info.
                        topicDetail = result;
                        if (result.getTopicInfo() != null) {

                            adapter.setBackgroundUrl(result.getTopicInfo().getListBackground());
                            titleNameView.setText(result.getTopicInfo().getTitle());
                            // The title text is filled but hidden; the scroll listener makes it
                            // visible once the title bar turns opaque.
                            titleNameView.setVisibility(View.INVISIBLE);
                            descriptionText.setText(result.getTopicInfo().getDescribe());

                            if (!TextUtils.isEmpty(result.getTopicInfo().getBanner()))
                                ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().
                                        context(HotTopicDetailActivity.this)
                                        .url(result.getTopicInfo().getBanner())
                                        .imageView(bannerImage)
                                        .scaleType(ImageScaleType.CENTERCROP)
                                        .build());
                            else
                                bannerImage.setImageResource(R.drawable.default_hot_topic_banner);

                            pageIndex++;
                            adapter.R0(result.getData());

                        }

                        // Checked even when topic info is missing. The parent check keeps the
                        // empty view from being attached twice across reloads.
                        if (result.getData().size() == 0) {
                            if (getEmptyView(null).getParent() == null) {
                                adapter.l(getEmptyView(null));
                            }
                        } else {
                            adapter.F0(getEmptyView(null));
                        }
                    }
                });
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    private void init() {
        takepartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When tryOpenTradePage returns true, nothing else happens. Otherwise
                // StockTalkActivity opens with fid set to the string "null" and, if a detail has
                // loaded, the topic id as a string. A tap before loadDetail succeeds sends no
                // topic id.
                if (UserSession.tryOpenTradePage(HotTopicDetailActivity.this, 1)) {
                } else {
                    ActivityRequestContext context = new ActivityRequestContext();
                    context.setFid("null");
                    if (topicDetail != null && topicDetail.getTopicInfo() != null) {
                        context.setTopicId(String.valueOf(topicDetail.getTopicInfo().getId()));
                    }
                    moveNextActivity(StockTalkActivity.class, context);
                }
            }
        });
        adapter = new HotTopicDetailAdapter(this, dataList);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick3(adapter, view, position));
        adapter.Q0(new ListItemLayoutProvider());
        adapter.U0(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        });

        hottopicDetailRv.addItemDecoration(new SpacingItemDecoration(NumberFormatUtils.dp2px(this, 10.0F),
                false, false, 1, 1, "#f4f5f6"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
        };
        hottopicDetailRv.setLayoutManager(layoutManager);
        // Inflated against the RecyclerView with attachToRoot false, so it gets layout params for
        // that parent without being added to it directly. bannerImage and descriptionText are
        // found here, before loadDetail runs, so its callback can fill them.
        View headerView = LayoutInflater.from(this).inflate(R.layout.topic_detail_head_view, hottopicDetailRv, false);
        bannerImage = headerView.findViewById(R.id.iv_banner);
        descriptionText = headerView.findViewById(R.id.tv_description);
        adapter.l(headerView);
        hottopicDetailRv.setAdapter(adapter);

        // The title bar state follows the header's current position rather than the scroll deltas,
        // so dx and dy are unused.
        hottopicDetailRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // state 0: banner visible, title bar faded by alpha; otherwise an opaque title bar
            private void updateTitleBar(int state, int alpha) {
                if (state == 0) {
                    titleBarLayout.setBackgroundResource(R.color.maincolor);
                    // mutate gives this background its own state, so changing its alpha does not
                    // affect other views drawn from the same color resource.
                    titleBarLayout.getBackground().mutate().setAlpha(alpha);
                    // In this state the main title layout becomes fully transparent, so only the
                    // faded title bar shows.
                    mainTitleLayout.getBackground().setAlpha(0);
                    titleBackImg.setImageResource(R.drawable.back_y_icon) ;
                    titleNameView.setVisibility(View.GONE);
                    mainTitleLine.setVisibility(View.GONE);
                    translatedStatusBar();
                } else {
                    titleBackImg.setImageResource(R.drawable.back_) ;
                    titleNameView.setVisibility(View.VISIBLE);
                    mainTitleLine.setVisibility(View.VISIBLE);
                    setStatusBar();
                    // SKIN_MODE 1 selects a different opaque color. Both branches end at alpha
                    // 255, which the early returns in onScrolled test for.
                    if (MyApplicationLike.SKIN_MODE == 1) {
                        titleBarLayout.setBackgroundResource(R.color.main_color_v2_9);
                    } else {
                        titleBarLayout.setBackgroundResource(R.color.maincolor);
                    }
                    titleBarLayout.getBackground().setAlpha(255);
                    mainTitleLayout.getBackground().setAlpha(255);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Position 0 is the header. While the header is the first visible item and its top
                // sits no lower than the banner's height, the fade branch applies.
                if (manager.findFirstVisibleItemPosition() == 0
                        && recyclerView.getChildAt(0).getTop() - bannerImage.getHeight() <= 0) {
                    // Example: a header top of -55 gives 55 / 183.4 * 255 = 76.47, rounded to 76.
                    // At the 110 limit the alpha reaches 153, so the fade never gets to full
                    // opacity before the bar switches to the opaque state.
                    int top = Math.abs(recyclerView.getChildAt(0).getTop());
                    if (top <= 110) {
                        float mAlphaFloat = ((float) top / 183.4f) * 255;
                        int mAlphaInt = Math.round(Math.abs(mAlphaFloat));
                        updateTitleBar(0, mAlphaInt);
                    } else {
                        // Drawable.getAlpha needs API 19, hence the version check. Once the bar is
                        // already opaque the update is skipped; on older versions it runs again on
                        // every scroll event.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                                && titleBarLayout.getBackground().getAlpha() == 255) {
                            return;
                        }
                        updateTitleBar(1, 0);
                    }
                } else {
                    // With the header scrolled away, the same early return applies. Otherwise the
                    // opaque state is applied unless the first child sits exactly at the top edge.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                            && titleBarLayout.getBackground().getAlpha() == 255) {
                        return;
                    }
                    if (recyclerView.getChildAt(0).getTop() != 0) {
                        updateTitleBar(1, 0);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    /**
     * The item comes from this.adapter at the clicked position, and both topic arguments are its
     * bbsId converted to a string.
     */
    private void onItemClick3(BaseQuickAdapter adapter, View view, int position) {
        BBSDetail.DataBean dataBean = this.adapter.G().get(position);
        ScreenRouter.openTopic(dataBean.getBbsId() + "", dataBean.getBbsId() + "", true);
    }

    /**
     * Unlike loadDetail, this does not reset pageIndex. It advances after any successful response,
     * even an empty one, and stays put on a server error so the same page is retried.
     */
    private void loadNextPage() {
        requestDetail(pageIndex)
                .subscribe(new BaseObserver<BBSDetail>() {
                    @Override
                    public void onServerError(int status, String des) {
                        adapter.t0();
                    }

                    @Override
                    public void onSuccess(BBSDetail result) {
                        if (result.getData().size() > 0) {
                            adapter.i(result.getData());
                            adapter.q0();
                        } else {
                            adapter.r0();
                        }
                        pageIndex++;
                    }
                });
    }

    @Override
    protected void updateViewData(int what, String msg) {

    }

    @Override
    protected void refreshData() {
        // Reloads from page 1 through loadDetail.
        loadDetail(false);
    }

    @Override
    public void netChanged(boolean isConnected) {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_hot_topic_detail);
        // titleBarLayout is assigned only here, and the scroll listener and its alpha checks
        // depend on it. mainTitleLayout and mainTitleLine are inherited fields.
        titleBarLayout = findViewById(R.id.title_layout);
        mainTitleLayout = findViewById(R.id.main_title_layout);
        mainTitleLine = findViewById(R.id.main_title_line);
        mainTitleLayout.setBackgroundColor(getResColor(R.color.white_bg));
        mainTitleLine.setBackgroundColor(getResColor(R.color.white_bg));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before loadDetail, since requestDetail sends topicId.
        topicId = getIntent().getIntExtra("id", 0);
        // Binding must come before init, because init sets listeners on the bound button and list.
        ButterKnife.bind(this);
        init();
        loadDetail(false);
        statusBarView = findViewById(R.id.top_status_view);
        setStatusBarPaddingAndHeightInsertView(statusBarView);
        translatedStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.updateStatusBar(this);
    }


}
