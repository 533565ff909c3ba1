/*
 * Shows a beginner-lesson screen: a header with a banner, a horizontal strip of must-learn entries
 * and a two-column grid of compulsory entries, above a paged two-column grid of videos. onCreate
 * runs initView and then initData, which wires the three recycler views and the scroll listener.
 * Each onResume or pull-down resets to page 1, and refreshData hands one request to
 * addRequestToRequestCache; updateViewData then parses the reply, loads the banner, swaps the
 * header lists and replaces or appends the videos. While scrolling, updateTitleBar fades the top
 * bar from transparent to opaque, and taps open a video, an introduction screen or a web page.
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.chatroom.ui.HKUSVideoAbstractActivity;
import com.priroren.stock.data.entity.GeniusSchoolData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.HeaderSpanSizeLookup;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.InnerHorizontalRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerView;
import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class GeniusSchoolActivity extends SystemBasicRecyclerActivity implements View.OnClickListener {

    FrameLayout topBarLayout;
    RelativeLayout headerBgLayout;
    private RelativeLayout headerView;
    ImageView bannerImage;
    private LayoutInflater inflater;
    DisplayImageOptions imageOptions;
    private String intentUrl;

    InnerHorizontalRecyclerView mustLearnRecycler;
    RecyclerView compulsoryRecycler;

    VideoListAdapter videoAdapter;
    private MustLearnAdapter mustLearnAdapter;
    private CompulsoryAdapter compulsoryAdapter;
    /**
     * One-based page number sent as "index"; pullDownRefresh sets it to 1 and pullUpRefresh
     * increments it, and updateViewData appends only when it is above 1.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Both header lists start empty, so their adapters report zero items until a reply arrives.
     * updateViewData replaces them by reference, which works because the adapters read these
     * fields on every call.
     */
    List<GeniusSchoolData.DataBean.MustLearnBean> mustLearnList = new ArrayList<>();
    List<GeniusSchoolData.DataBean.CompulsoryBean> compulsoryList = new ArrayList<>();

    /**
     * Type 0 is the partly faded state, and it uses progress as the top bar's alpha (0 to 255).
     * Any other type gives the solid state, ignores progress and picks the bar color from
     * MyApplicationLike.SKIN_MODE. The scroll listener calls this on every scroll step, so both
     * branches set every view they touch rather than relying on the previous state.
     */
    private void updateTitleBar(int type, int progress) {
        if (type == 0) {
            topBarLayout.setBackgroundResource(R.color.skin_vertical_gradient_start_day);
            // mutate() gives the freshly set background its own state, so the alpha change does
            // not spread to other users of the same color drawable.
            topBarLayout.getBackground().mutate().setAlpha(progress);
            headerBgLayout.getBackground().setAlpha(0);
            titleBackImg.setImageResource(R.drawable.icon_back_gray);
            titleNameView.setVisibility(View.GONE);
            mainTitleLine.setVisibility(View.GONE);
            translatedStatusBar();
        } else {
            titleBackImg.setImageResource(R.drawable.back);
            titleNameView.setVisibility(View.VISIBLE);
            mainTitleLine.setVisibility(View.VISIBLE);
            setStatusBar();
            if (MyApplicationLike.SKIN_MODE == 1) {
                topBarLayout.setBackgroundResource(R.color.skin_vertical_gradient_start_day);
            } else {
                topBarLayout.setBackgroundResource(R.color.skin_vertical_gradient_start);
            }

            // Both backgrounds go fully opaque; the scroll listener treats headerBgLayout's alpha
            // of 255 as its "already solid" flag.
            topBarLayout.getBackground().setAlpha(255);
            headerBgLayout.getBackground().setAlpha(255);
        }
    }


    private void openVideo(GeniusSchoolData.DataBean.VideoBean videoBean) {

        // Passes null as the second argument and GeniusSchoolVideoActivity as the screen to start;
        // only the video id is taken from the bean.
        HKUSVideoAbstractActivity.startSectionVideo(this, null, videoBean.getVideoId(), GeniusSchoolVideoActivity.class);
    }

    private void initData() {
        titleNameView.setText("新手学堂");
        // Shared by the banner and every video cover: RGB_565 halves bitmap memory compared with
        // ARGB_8888, the default banner drawable covers empty or failed addresses, and
        // resetViewBeforeLoading clears a recycled view before the new image arrives.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_banner_bg)
                .showImageOnFail(R.drawable.default_banner_bg)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true).displayer(new SimpleBitmapDisplayer())
                .build();

        // initData relies on initView having already inflated headerView and assigned both nested
        // recyclers; if the order is reversed, these calls run on null fields.
        mRecyclerView.setBackgroundResource(R.color.skin_vertical_gradient_start);
        mustLearnAdapter = new MustLearnAdapter();
        mustLearnRecycler.setFocusableInTouchMode(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mustLearnRecycler.setLayoutManager(linearLayoutManager);
        mustLearnRecycler.setAdapter(mustLearnAdapter);

        compulsoryAdapter = new CompulsoryAdapter();
        compulsoryRecycler.setFocusableInTouchMode(false);
        // Compulsory entries fill a vertical grid with two columns inside the header.
        GridLayoutManager compulsoryLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        compulsoryRecycler.setLayoutManager(compulsoryLayoutManager);
        compulsoryRecycler.setAdapter(compulsoryAdapter);

        //默认去焦点
        mRecyclerView.setFocusableInTouchMode(false);
        videoAdapter = new VideoListAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(videoAdapter);
        setRcyclerItemClicklistener(true);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // The main video list is also two columns. The span lookup gets the wrapping
        // LRecyclerViewAdapter and the span count, so it must be built after setAdapter above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(
                new HeaderSpanSizeLookup((LRecyclerViewAdapter) mRecyclerView.getAdapter(), gridLayoutManager.getSpanCount()));

        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The inflated header, holding the banner and both nested lists, scrolls with the videos
        // as part of the main list.
        mLRecyclerViewAdapter.addHeaderView(headerView);
        mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrolled(int dx, int dy) {
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // This fading branch runs only while adapter position 1 is the first visible item
                // and its top sits at or above the list's top edge.
                if (linearLayoutManager.findFirstVisibleItemPosition() == 1 && mRecyclerView.getChildAt(0).getTop() <= 0) {

                    int distanceY = Math.abs(mRecyclerView.getChildAt(0).getTop());
                    if (distanceY <= 110) {

                        // Scales the scrolled distance to an alpha. For example, distanceY 50
                        // gives 50 / 183.4 * 255 ≈ 69.5, rounded to 70; at the 110 limit it gives
                        // about 153, so the bar never reaches full opacity in this branch.
                        int progress = ((Math.round(Math.abs(distanceY) / 183.4f * 255)));
                        updateTitleBar(0, progress);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // Once headerBgLayout is opaque, the solid state is already applied,
                            // so the return skips redoing it on every scroll event. The check
                            // applies only on KitKat and later.
                            if (headerBgLayout.getBackground().getAlpha() == 255) {
                                return;
                            }
                        }
                        updateTitleBar(1, 0);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        if (headerBgLayout.getBackground().getAlpha() == 255) {
                            return;
                        }
                    }
                    // When another item is first, the bar turns solid only if the first child is
                    // not resting exactly at the top.
                    if (mRecyclerView.getChildAt(0).getTop() != 0) {
                        updateTitleBar(1, 0);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(int i) {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrollUp() {


            }

        });
    }

    private void initView() {
        // Starts the top bar, back button and header background at alpha 0, so the screen opens
        // with a transparent bar over the banner. Each drawable is mutated first so that only this
        // screen's copy changes.
        topBarLayout = (FrameLayout) findViewById(R.id.top_bar_layout);
        headerBgLayout = (RelativeLayout) findViewById(R.id.header_bg_layout);
        mainTitleLine.setVisibility(View.GONE);
        titleBackImg.setImageResource(R.drawable.icon_back_gray);
        topBarLayout.getBackground().mutate().setAlpha(0);
        titleBackBtn.getBackground().mutate().setAlpha(0);
        headerBgLayout.getBackground().mutate().setAlpha(0);
        //====headerview=======
        inflater = LayoutInflater.from(this);
        // Inflated with no parent; it is attached later, through addHeaderView in initData.
        headerView = (RelativeLayout) inflater.inflate(R.layout.layout_genius_header, null);  //  头部图片

        bannerImage = (ImageView) $(R.id.banner, headerView);
        mustLearnRecycler = (InnerHorizontalRecyclerView) $(R.id.compulsory, headerView);
        compulsoryRecycler = (RecyclerView) $(R.id.must_learn_recycler, headerView);

    }


    @Override
    protected void itemClick(int position) {
        // Takes the entry at position from the video adapter's list, casts it to VideoBean and
        // opens it.
        openVideo((GeniusSchoolData.DataBean.VideoBean) videoAdapter.getDataList().get(position));
    }

    @Override
    public void onClick(View v) {
        // Only the genius_school view is handled: the click stores a page address in intentUrl,
        // and any other id is ignored.
        if (v.getId() == R.id.genius_school) {
            intentUrl = "https://h5.stock-app.example/huodong/2017Y1Q/niurenschool/index.html";
        }

    }

    @Override
    public void netChanged(boolean hasNet) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent-status flag and setStatusBarTag are both set before super.onCreate runs.
        // initView must follow super.onCreate because it looks views up by id, and initData needs
        // the views that initView assigns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setStatusBarTag(false);
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pullDownRefresh();
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_genius_school_layout);
    }

    @Override
    protected void pullDownRefresh() {
        // Resetting to 1 makes updateViewData replace the video list and call setStart instead of
        // appending.
        pageIndex = 1;
        refreshData();
    }

    @Override
    protected void pullUpRefresh() {
        pageIndex++;
        refreshData();
    }

    /**
     * This sends request 423 for page pageIndex with pageSize items (20). It also runs on every
     * onResume, which reloads from the first page.
     */
    @Override
    protected void refreshData() {
        List<KeyValueData> keyValueDatas = new ArrayList<>();
        // Both values are sent as decimal strings, for example "1" and "20" on the first page.
        keyValueDatas.add(new KeyValueData("index", pageIndex + ""));
        keyValueDatas.add(new KeyValueData("size", pageSize + ""));
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(423);
        requestContext.setKeyValueDatas(keyValueDatas);
        addRequestToRequestCache(requestContext);
    }


    @Override
    protected void updateViewData(int requestID, String content) {

        super.updateViewData(requestID, content);

        // setList is called for every request id before the reply is parsed, even when the parse
        // fails.
        setList();
        switch (requestID) {
            case 423:
                GeniusSchoolData geniusSchoolData = CommonDataParser.fromJson2(content, GeniusSchoolData.class);
                // A reply counts as usable only if it parses and carries at least one video. A
                // null parse, missing data, or an empty or absent video list all end in setEnd
                // below, and the header sections are left untouched.
                if (geniusSchoolData != null
                        && geniusSchoolData.getData() != null
                        && geniusSchoolData.getData().getVideo() != null
                        && geniusSchoolData.getData().getVideo().size() != 0) {

                    if (geniusSchoolData.getData().getBanner() != null) {
                        try {
                            // Exceptions from the image loader are printed and ignored, so a
                            // failed banner does not stop the lists from updating.
                            ImageLoader.getInstance().displayImage(geniusSchoolData.getData().getBanner(), bannerImage, imageOptions);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // An empty or missing must-learn list keeps the entries already shown, and the
                    // same holds for the compulsory list below.
                    if (geniusSchoolData.getData().getMustLearn() != null && geniusSchoolData.getData().getMustLearn().size() > 0) {
                        mustLearnList = geniusSchoolData.getData().getMustLearn();
                        mustLearnAdapter.notifyDataSetChanged();
                    }

                    if (geniusSchoolData.getData().getCompulsory() != null && geniusSchoolData.getData().getCompulsory().size() > 0) {
                        compulsoryList = geniusSchoolData.getData().getCompulsory();
                        compulsoryAdapter.notifyDataSetChanged();
                    }

                    if (geniusSchoolData.getData().getVideo() != null && geniusSchoolData.getData().getVideo().size() > 0) {
                        // Later pages append their videos. Page 1 calls setStart and replaces the
                        // whole list, so a refresh does not repeat items.
                        if (pageIndex > 1) {
                            videoAdapter.addAll(geniusSchoolData.getData().getVideo());
                        } else {
                            setStart();
                            videoAdapter.setDataList(geniusSchoolData.getData().getVideo());
                        }
                    }

                } else {

                    setEnd();
                }

                break;

        }
    }



    /**
     * Binds mustLearnList into the horizontal strip, reading the outer field on each call so that
     * a swapped list shows after notifyDataSetChanged.
     */
    class MustLearnAdapter extends RecyclerView.Adapter
    {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated with no parent, so the row's layout params come only from onBindViewHolder.
            return new MustLearnViewHolder(inflater.inflate(R.layout.cell_geniusschool_must_learn, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MustLearnViewHolder mustLearnViewHolder = (MustLearnViewHolder) holder;
            mustLearnViewHolder.titleText.setText(mustLearnList.get(position).getText());

            try {
                ImageLoader.getInstance().displayImage(mustLearnList.get(position).getIocn(), mustLearnViewHolder.iconImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LinearLayout.LayoutParams lp = null;
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            DisplayMetrics metric = GeniusSchoolActivity.this.getResources().getDisplayMetrics();
            int lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metric);
            int horizontalMargin5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, metric);
            int horizontalMargin15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metric);
            // Outer items get 15dp on their outer side and 5dp elsewhere: position 0 gets 15 left
            // and 5 right, the last gets 5 left and 15 right, and inner ones get 5 on each side. A
            // list with a single item takes the first branch.
            if (position == 0) {
                lp.setMargins(horizontalMargin15, 0, horizontalMargin5, 0);
            } else if (position == (mustLearnList.size()-1)) {
                lp.setMargins(horizontalMargin5, 0, horizontalMargin15, 0);
            } else
                lp.setMargins(horizontalMargin5, 0, horizontalMargin5, 0);
            mustLearnViewHolder.rootView.setLayoutParams(lp);

            mustLearnViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRequestContext requestContext = new ActivityRequestContext();
                    // The section text is parsed as a decimal int and passed as the request type.
                    // Integer.parseInt throws NumberFormatException if the text is not a decimal
                    // integer.
                    requestContext.setType(Integer.parseInt(mustLearnList.get(position).getSection()));
                    moveNextActivity(GeniusSchoolIntroductionActivity.class, requestContext);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mustLearnList.size();
        }


    }

    class MustLearnViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleText;
        ImageView iconImage;

        public MustLearnViewHolder(View root) {
            super(root);
            rootView = root;
            titleText = (TextView) $(R.id.must_learn_title, root);
            iconImage = (ImageView) $(R.id.must_learn_icon, root);
        }
    }

    /**
     * Binds compulsoryList into the two-column header grid. The whole bind sits in a try block, so
     * an exception is printed and leaves the rest of that cell unbound.
     */
    class CompulsoryAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new CompulsoryViewHolder(inflater.inflate(R.layout.cell_geniusschool_compulsory, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

            try {
                CompulsoryViewHolder compulsoryViewHolder = (CompulsoryViewHolder) holder;
                // The placeholder color is set before Glide starts loading, so a recycled cell
                // does not keep showing the previous icon.
                compulsoryViewHolder.iconImage.setImageResource(R.color.gz_genius_school_img);
                compulsoryViewHolder.titleText.setText(compulsoryList.get(position).getText());
                Glide.with(GeniusSchoolActivity.this).load(compulsoryList.get(position).getIocn()).into(compulsoryViewHolder.iconImage);

                compulsoryViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens WebActivity with the entry's url; the request context is built
                        // with -1.
                        ActivityRequestContext requestContext = new ActivityRequestContext(-1);
                        requestContext.setUrl(compulsoryList.get(position).getUrl());
                        moveNextActivity(WebActivity.class, requestContext);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            return compulsoryList.size();
        }


    }

    class CompulsoryViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView titleText;
        ImageView iconImage;

        public CompulsoryViewHolder(View root) {
            super(root);
            rootView = root;
            titleText = (TextView) $(R.id.title, root);
            iconImage = (ImageView) $(R.id.icon, root);
        }
    }

    /**
     * Builds video cells from mDataList, which comes from RecyclerListBaseAdapter and is filled by
     * setDataList or addAll in updateViewData.
     */
    private class VideoListAdapter extends RecyclerListBaseAdapter<GeniusSchoolData.DataBean.VideoBean> {

        public VideoListAdapter(Context context) {
            mContext = context;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the row layout params
            // that suit the recycler.
            return new VideoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cell_geniusschool_video, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final GeniusSchoolData.DataBean.VideoBean dataBean = mDataList.get(position);
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;


            try {
                ImageLoader.getInstance().displayImage(dataBean.getImgUrl(), videoViewHolder.coverImage, imageOptions);
                ImageLoader.getInstance().displayImage(dataBean.getImgUrl(), videoViewHolder.coverImage, imageOptions);

            } catch (Exception e) {
                e.printStackTrace();
            }
            videoViewHolder.durationText.setText(dataBean.getTimeSpan());
            videoViewHolder.titleText.setText(dataBean.getTitle());

            LinearLayout.LayoutParams lp = null;
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            DisplayMetrics metric = GeniusSchoolActivity.this.getResources().getDisplayMetrics();
            int lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metric);
            int horizontalMargin7 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, metric);
            int horizontalMargin15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metric);
            // Parity picks the grid column: even positions get 15dp on the left and 7dp on the
            // right, odd ones the reverse, and both get 1dp above and below. At density 2, for
            // example, that is 30px and 14px.
            if (position % 2 == 0) {
                lp.setMargins(horizontalMargin15, lineHeight, horizontalMargin7, lineHeight);
            } else {
                lp.setMargins(horizontalMargin7, lineHeight, horizontalMargin15, lineHeight);
            }
            videoViewHolder.itemContainer.setLayoutParams(lp);

        }

    }

    /**
     * 视频小视图 holder;
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each view is looked up once, when the holder is built, so binding does not search the
         * cell again.
         */
        private final View rootView;
        private final RelativeLayout coverContainer;
        private final LinearLayout itemContainer;
        private final ImageView coverImage;
        private final ImageView playIcon;
        private final TextView durationText;
        private final TextView titleText;
        private final View divider;

        public VideoViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            coverContainer = (RelativeLayout) itemView.findViewById(R.id.videoitem_cover_container);
            itemContainer = (LinearLayout)itemView.findViewById(R.id.video_item_container);
            coverImage = (ImageView) itemView.findViewById(R.id.videoitem_cover_image);
            playIcon = (ImageView) itemView.findViewById(R.id.videoitem_play_icon);
            durationText = (TextView) itemView.findViewById(R.id.videoitem_duration);
            titleText = (TextView) itemView.findViewById(R.id.title);
            divider = (View)itemView.findViewById(R.id.divider);
        }
    }


}
