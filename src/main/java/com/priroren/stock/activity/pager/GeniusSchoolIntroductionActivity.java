/*
 * Shows an introduction screen with a banner header above a two-column grid of videos, and fades
 * the title bar in as the list scrolls. onCreate sets the window flags, then initView inflates the
 * header and makes the title bar transparent, then initData wires the adapter, grid manager and
 * scroll listener. Each onResume and each pull-down calls refreshData, which queues request 424
 * with the section taken from the launch request. updateViewData parses the reply into the banner
 * image, the title text and the video list. A tapped item opens GeniusSchoolVideoActivity for that
 * video in the same section.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.chatroom.ui.HKUSVideoAbstractActivity;
import com.priroren.stock.data.entity.GSchoolIntroductionData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.HeaderSpanSizeLookup;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.util.StatusBarUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class GeniusSchoolIntroductionActivity extends SystemBasicRecyclerActivity {
    private RelativeLayout headerView;
    FrameLayout headerBarLayout;
    RelativeLayout titleBarLayout;
    ImageView bannerImage;
    private LayoutInflater layoutInflater;

    VideoListAdapter videoAdapter;
    List<String> sectionNames = new ArrayList<String>();
    /**
     * Section number read from initRequest. It stays 0 when initRequest is null, and it is sent
     * both as the "section" request value and to the video screen.
     */
    int requestType;
    /**
     * Shared by the banner and every thumbnail. Both fall back to school_banner_m when the URI is
     * empty or loading fails.
     */
    DisplayImageOptions imageOptions;

    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_genius_school_introduce);
    }

    private void initView() {
        headerBarLayout = (FrameLayout) findViewById(R.id.header_layout);
        titleBarLayout = (RelativeLayout) findViewById(R.id.titlebar_layout);
        mainTitleLine.setVisibility(View.GONE);
        titleBackImg.setImageResource(R.drawable.icon_titlebar_back_w);
        // These backgrounds start fully transparent. mutate() gives each view its own drawable
        // state, so setting alpha here does not change other users of the same resource.
        headerBarLayout.getBackground().mutate().setAlpha(0);
        titleBackBtn.getBackground().mutate().setAlpha(0);
        titleBarLayout.getBackground().mutate().setAlpha(0);

        layoutInflater = LayoutInflater.from(this);
        // Inflated with no parent because initData adds it to LRecyclerViewAdapter as a list
        // header. headerView and bannerImage must therefore exist before initData runs.
        headerView = (RelativeLayout) layoutInflater.inflate(R.layout.fragment_genius_school_header_introduce, null);
        bannerImage = (ImageView) $(R.id.school_top_image, headerView);
    }

    private void initData() {
        if (initRequest != null) {
            requestType = initRequest.getType();
        }
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.school_banner_m) //设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.school_banner_m) //设置图片加载/解码过程中错误时候显示的图片
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .displayer(new SimpleBitmapDisplayer()).build();

        mRecyclerView.setFocusableInTouchMode(false);

        videoAdapter = new GeniusSchoolIntroductionActivity.VideoListAdapter(this);
        // The RecyclerView holds this wrapping adapter, not videoAdapter. The span lookup below
        // reads it back through getAdapter, so setAdapter must come first.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(videoAdapter);
        setRcyclerItemClicklistener(true);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Two spans, with each position's span size decided by HeaderSpanSizeLookup from the
        // wrapping adapter and the span count of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((LRecyclerViewAdapter) mRecyclerView.getAdapter(), layoutManager.getSpanCount()));
        mRecyclerView.setLayoutManager(layoutManager);
        mLRecyclerViewAdapter.addHeaderView(headerView);
        mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {
                // The GridLayoutManager set above is a LinearLayoutManager subclass, so this cast
                // holds.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                // The bar fades only while position 1 is the first visible item and its top has
                // moved up to or past the list top. getTop is then zero or negative, and its
                // absolute value is the distance scrolled.
                if (position == 1 && mRecyclerView.getChildAt(0).getTop() <= 0) {
                    int top = Math.abs(mRecyclerView.getChildAt(0).getTop());
                    if (top <= 110) {
                        // Example: top 55 gives round(55 / 183.4 * 255) = 76, and top 110 gives
                        // 153, so within this band the header never reaches full opacity.
                        int alpha = Math.round(Math.abs(top) / 183.4f * 255f);
                        updateTitleBarAlpha(0, alpha);

                    } else {
                        // Past 110 px the bar snaps to opaque. On KitKat and later the current
                        // alpha is read first, so an already opaque bar is not reset on every
                        // scroll event.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            int alpha = titleBarLayout.getBackground().getAlpha();
                            if (alpha == 255) {
                                return;
                            }
                        }
                        updateTitleBarAlpha(1, 0);
                    }
                } else {

                    // Any other first-visible position also forces the opaque bar, unless the
                    // first child sits exactly at the top.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        int alpha = titleBarLayout.getBackground().getAlpha();
                        if (alpha == 255) {
                            return;
                        }
                    }

                    if (mRecyclerView.getChildAt(0).getTop() != 0) {
                        updateTitleBarAlpha(1, 0);
                    }
                }
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrollUp() {
            }

            @Override
            public void onScrollStateChanged(int state) {
            }
        });
        // Paging is off, and pullUpRefresh only calls setList.
        mRecyclerView.setLoadMoreEnabled(false);
    }

    /**
     * alphaType 0 gives the see-through look: the white back icon, a hidden title and a
     * transparent-colour background carrying the given alpha. Any other value switches to an
     * opaque white bar with the dark back icon, the title and the divider line, and ignores alpha.
     */
    private void updateTitleBarAlpha(int alphaType, int alpha) {

        if (alphaType == 0) {
            headerBarLayout.setBackgroundResource(R.color.transparent);
            headerBarLayout.getBackground().mutate().setAlpha(alpha);
            titleBarLayout.getBackground().setAlpha(0);
            titleBackImg.setImageResource(R.drawable.icon_titlebar_back_w);
            titleNameView.setVisibility(View.GONE);
            mainTitleLine.setVisibility(View.GONE);
        } else {
            titleBackImg.setImageResource(R.drawable.icon_titlebar_back_m);
            mainTitleLine.setVisibility(View.VISIBLE);
            titleNameView.setVisibility(View.VISIBLE);
            headerBarLayout.setBackgroundResource(R.color.textColorWhite);
            headerBarLayout.getBackground().setAlpha(255);
            titleBarLayout.getBackground().setAlpha(255);
        }
    }

    @Override
    protected void refreshData() {
        List<KeyValueData> datas = new ArrayList<>();
        // The section is sent as text; for example, requestType 3 becomes "3".
        datas.add(new KeyValueData("section", requestType + ""));

        ActivityRequestContext activityRequestContext = new ActivityRequestContext();
        // updateViewData matches the same code 424 to route the reply back here.
        activityRequestContext.setRequestID(424);
        activityRequestContext.setKeyValueDatas(datas);
        addRequestToRequestCache(activityRequestContext);
    }

    @Override
    protected void updateViewData(int requestCode, String result) {
        super.updateViewData(requestCode, result);
        // setList runs for every reply, before the request code is checked.
        setList();

        if (requestCode == 424) { //获取天才学校总数据
            GSchoolIntroductionData gData = CommonDataParser.fromJson2(result, GSchoolIntroductionData.class);
            // A reply that fails to parse, or one with no data object, leaves the screen as it
            // was.
            if (gData == null) {
                return;
            }
            if (gData.getData() == null) {
                return;
            }
            if (gData.getData().getBanner() != null) { //获取banner数据
                // The banner text becomes the title that appears once the bar turns opaque.
                titleNameView.setText(gData.getData().getBanner().getText());
                try {
                    ImageLoader.getInstance().displayImage(gData.getData().getBanner().getBanner(), bannerImage, imageOptions);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // An empty or missing video list keeps the rows already shown rather than clearing
            // them.
            if (gData.getData().getVideo() != null && gData.getData().getVideo().size() > 0) { //获取视频列表
                videoAdapter.setDataList(gData.getData().getVideo());
            }
        }

    }

    @Override
    protected void itemClick(int position) {
        // position indexes the adapter's own data list.
        List<GSchoolIntroductionData.DataBean.VideoBean> list = videoAdapter.getDataList();
        GSchoolIntroductionData.DataBean.VideoBean bean = list.get(position);
        openVideo(bean);

    }

    /**
     * 打开视频
     *
     * @param bean
     */
    private void openVideo(GSchoolIntroductionData.DataBean.VideoBean bean) {
        // requestType is passed as a string section along with the video id, and
        // GeniusSchoolVideoActivity is the screen to start.
        HKUSVideoAbstractActivity.startSectionVideo(GeniusSchoolIntroductionActivity.this, requestType + "", bean.getVideoId(), GeniusSchoolVideoActivity.class);
    }

    /**
     * Binds each VideoBean into an item_genius_section_video row. It reads the activity's
     * imageOptions and resources, which is why it is a non-static inner class.
     */
    private class VideoListAdapter extends RecyclerListBaseAdapter<GSchoolIntroductionData.DataBean.VideoBean> {

        public VideoListAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_genius_section_video, viewGroup, false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            GSchoolIntroductionData.DataBean.VideoBean videoBean = mDataList.get(i);
            VideoViewHolder holder = (VideoViewHolder) viewHolder;
            try {
                ImageLoader.getInstance().displayImage(videoBean.getImgUrl(), holder.thumbImage, imageOptions);
                ImageLoader.getInstance().displayImage(videoBean.getImgUrl(), holder.thumbImage, imageOptions);
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.timeSpanText.setText(videoBean.getTimeSpan());
            holder.titleText.setText(videoBean.getTitle());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            DisplayMetrics m = getResources().getDisplayMetrics();
            // applyDimension returns pixels for the current density, and the cast truncates them.
            // At density 3.0 the three margins are 3, 21 and 45 px.
            int topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, m);
            int leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, m);
            int otherMagin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, m);
            // Even indexes get the wide 15dp margin on the left and 7dp on the right, and odd
            // indexes get the mirror. An even item followed by an odd one therefore has 14dp
            // between them.
            if (i % 2 == 0) {
                //偶数
                params.setMargins(otherMagin, topMargin, leftMargin, topMargin);
            } else {
                //奇数
                params.setMargins(leftMargin, topMargin, otherMagin, topMargin);
            }
            // New params are set on every bind, so a recycled row always gets the margins for its
            // current index.
            holder.contentLayout.setLayoutParams(params);

        }
    }

    /**
     * Looks up the row's child views once per row. The adapter reads contentLayout, thumbImage,
     * timeSpanText and titleText.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        private final View rootView; //根布局
        private final LinearLayout contentLayout; //内容布局
        private final RelativeLayout thumbContainer; //图片根布局
        private final ImageView thumbImage; //图片
        private final ImageView playIcon; //播放icon
        private final TextView timeSpanText;  //时间长度文本显示
        private final TextView titleText; //标题文本
        private final View divider; //分割线

        public VideoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            thumbContainer = (RelativeLayout) rootView.findViewById(R.id.thumb_relatively);
            contentLayout = (LinearLayout) rootView.findViewById(R.id.content_layout);
            thumbImage = (ImageView) rootView.findViewById(R.id.thumb_image);
            playIcon = (ImageView) rootView.findViewById(R.id.play_icon);
            timeSpanText = (TextView) rootView.findViewById(R.id.time_span);
            titleText = (TextView) rootView.findViewById(R.id.title);
            divider = (View) rootView.findViewById(R.id.divider_view);
        }
    }

    @Override
    public void netChanged(boolean conn) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent-status flag and setStatusBarTag are applied before super.onCreate.
        // initView must run before initData, because initData adds headerView as a header and its
        // scroll listener uses titleBarLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setStatusBarTag(false);
        super.onCreate(savedInstanceState);
        StatusBarUtil.applyImmersiveStyle(this);
        initView();
        initData();
    }

    @Override
    protected void pullUpRefresh() {
        setList();
    }

    @Override
    protected void pullDownRefresh() {
        // Pull-down sends the same request as onResume.
        refreshData();
    }
}
