/*
 * Shows a looping, auto-scrolling banner of images with a title line and a row of dot indicators.
 * setData pads the list with a copy of the last item in front and a copy of the first item at the
 * end, so the ViewPager holds realCount + 2 pages and the real items sit at positions 1 to
 * realCount. A Handler runnable moves one page every intervalMillis while the view is attached,
 * and touches pause it. When the pager rests on a padded copy, onPageScrollStateChanged jumps
 * without animation to the matching real page, and onPageSelected maps each pager position back to
 * an item for the dots and the title.
 */
package com.priroren.stock.dynamic.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.dynamic.bean.RecommendBean;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐-标题-自动轮播图
 */
public class RecommendBanner extends FrameLayout implements ViewPager.OnPageChangeListener{
    private BannerViewPager viewPager;
    private TextView titleView;
    private LinearLayout indicatorLayout;

    private Context context;
    private List<RecommendBean.BannerBean> bannerList;//原始数据
    private List<RecommendBean.BannerBean> pagerData;//实际在pager中的数据
    /**
     * Size of bannerList; pagerData holds realCount + 2 entries.
     */
    private int realCount = 0;//实际图片数目
    /**
     * Pager position from 0 to realCount + 1, kept in step by onPageSelected and advanced by the
     * runnable.
     */
    private int currentPosition;//当前的pager position
    private List<ImageView> indicatorViews;
    int prevPosition;//当前选中的指示器下标
    int lastPosition;//上一个被选中的position
    /**
     * Pager position selected before the current one; starts at 1, the first real page.
     */
    private int lastPage = 1;
    private Handler handler = new Handler();
    private int intervalMillis = 2000;//2秒轮播一次
    private int selectedDrawable = R.drawable.indicator_selected;
    private int unselectedDrawable = R.drawable.indicator_unselected;

    private BannerPagerAdapter adapter;

    public RecommendBanner(@NonNull Context context) {
        this(context,null);
    }

    public RecommendBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecommendBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bannerList = new ArrayList<>();
        indicatorViews = new ArrayList<>();
        pagerData = new ArrayList<>();
        initView();
    }

    private void initIndicators(){
        //清除Indicator的View和LinearLayout的View
        indicatorViews.clear();
        indicatorLayout.removeAllViews();
        // Reset to 1 to match setData moving the pager to page 1 right after this call.
        lastPage = 1;
        //绘制图标
        for (int i = 0; i < realCount; i++) {
            ImageView view = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels. One dot is added per real item, and the first dot starts
            // selected.
            params.leftMargin = 4;
            params.rightMargin = 4;
            view.setLayoutParams(params);
            if (i == 0) {
                view.setImageResource(selectedDrawable);
            }else {
                view.setImageResource(unselectedDrawable);
            }
            indicatorViews.add(view);
            indicatorLayout.addView(view);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recommend_banner, this, true);
        viewPager = view.findViewById(R.id.banner_vp);
        indicatorLayout = view.findViewById(R.id.indicator_ll);
        titleView = view.findViewById(R.id.title_tv);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Lifting or cancelling a touch restarts the full interval, and pressing stops the timer
        // so the pager does not move under the finger. The event is always passed on afterwards.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            startAutoScroll();
        }else if(action == MotionEvent.ACTION_DOWN){
            stopAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    public List<RecommendBean.BannerBean> getBannerData(){
        // Returns the padded list, so a position from onBannerClick, which is a pager position,
        // indexes the matching item here.
        return pagerData;
    }

    /**
     * 开始自动轮播
     */
    public void startAutoScroll() {
        // Removing first keeps at most one pending run, so repeated calls never stack timers.
        handler.removeCallbacks(autoScrollRunnable);
        handler.postDelayed(autoScrollRunnable, intervalMillis);
    }

    /**
     * 暂停自动轮播
     */
    public void stopAutoScroll() {
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // adapter is set only by the first setData, so scrolling resumes on reattach only once
        // data exists.
        if (adapter != null) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    // 自动轮播的任务
    private final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // 画廊至少2张图
            if (realCount > 1) {
                // With realCount 3 the pager moves 1 to 2 to 3 to 4. From 0 or 4 the result is 1,
                // because both leave remainder 0 when divided by realCount + 1.
                currentPosition = currentPosition % (realCount+1) + 1;
                if (currentPosition == 1) {
                    // A result of 1 is a silent jump back to the first real page. The next step is
                    // posted at once, so the move to page 2 is not held back a full interval.
                    viewPager.setCurrentItem(currentPosition, false);
                    handler.post(autoScrollRunnable);
                } else {
                    viewPager.setCurrentItem(currentPosition);
                    handler.postDelayed(autoScrollRunnable, intervalMillis);
                }
            }
        }
    };

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state){
            // On coming to rest on a padded copy, jump to the real page with the same item: page
            // 0, a copy of the last item, goes to realCount, and page realCount + 1, a copy of the
            // first item, goes to 1.
            case ViewPager.SCROLL_STATE_IDLE:
                // 不滚动状态，在最后一个条目切换到第二个条目，在第二个条目切换到最后一个条目
                if (currentPosition == 0) {
                    viewPager.setCurrentItem(realCount, false);
                } else if(currentPosition == realCount + 1){
                    viewPager.setCurrentItem(1, false);
                }
                break;
            // When a drag starts on a padded copy, the same jump is made first so the drag can
            // continue in either direction.
            case ViewPager.SCROLL_STATE_DRAGGING:
                // 拖动状态
                if (currentPosition == realCount + 1) {
                    // 切到最后一个条目时
                    viewPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    // 切到第一个条目
                    viewPager.setCurrentItem(realCount, false);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                // 切换动画状态
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        Log.d("RecommendBanner", "onPageSelected: position = " + position);
        this.currentPosition = position;
        // Converts the previous and the new pager position to item indices with (p - 1 +
        // realCount) % realCount. With realCount 3, page 0 gives 2, page 2 gives 1 and page 4
        // gives 0.
        this.lastPosition = (lastPage - 1 + realCount) % realCount;
        this.prevPosition = (position - 1 + realCount) % realCount;
        if(realCount>lastPosition){
            // Clears the dot of the page shown before, then lights the dot of the new page.
            indicatorViews.get(lastPosition).setImageResource(unselectedDrawable);
        }
        if(realCount>prevPosition){
            indicatorViews.get(prevPosition).setImageResource(selectedDrawable);
        }
        lastPage = position;
        // Maps the padded positions onto real ones for the title: 0 becomes realCount and
        // realCount + 1 becomes 1. The title then comes from item position - 1.
        if(position == 0){
            position = realCount;
        }
        if(position>realCount){
            position = 1;
        }
        titleView.setText(bannerList.get(position -1).getTitle());

    }

    public void setData(List<RecommendBean.BannerBean> bannerList){
        // Pauses scrolling while the data is replaced. The list must hold at least one item,
        // because get(0) and get(realCount - 1) throw on an empty list.
        stopAutoScroll();
        this.bannerList = bannerList;
        realCount = bannerList.size();
        currentPosition = 1;
        titleView.setText(bannerList.get(0).getTitle());
        // 根据传入的列表长度添加图片，首尾各加一个图片用于循环切换
        pagerData.clear();
        // With bannerList [a, b, c] this builds [c, a, b, c, a]; a single item gives [a, a, a].
        for(int i =0;i<=realCount+1;i++){
            if(i==0){
                pagerData.add(bannerList.get(realCount-1));
            }else if(i==realCount+1){
                pagerData.add(bannerList.get(0));
            }else{
                pagerData.add(bannerList.get(i-1));
            }
        }

        // The pager is configured, and this class registered as its listener, only once; later
        // calls just refresh the adapter.
        if (adapter == null){
            adapter = new BannerPagerAdapter();
            viewPager.setAdapter(adapter);
            viewPager.setFocusable(true);
            viewPager.setCurrentItem(1);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setPageMargin(18);
            viewPager.addOnPageChangeListener(this);
        }else{
            // getItemPosition returns POSITION_NONE, so every page is destroyed and rebuilt from
            // the new pagerData.
            adapter.notifyDataSetChanged();
        }

        // A single item turns off swiping, and the runnable also does nothing when realCount is
        // below 2.
        if (realCount > 1) {
            viewPager.setScrollable(true);
        } else {
            viewPager.setScrollable(false);
        }
        initIndicators();
        // Always returns to the first real page without animation; setCurrentItem notifies
        // onPageSelected when the selected page changes, which updates the title and the dots.
        viewPager.setCurrentItem(1, false);
        startAutoScroll();//开始轮播
    }

    class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pagerData.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager treat each existing page as removed whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object o) {
            container.removeView((View) o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent; it is added to the container by hand below.
            View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_banner, null, false);
            ImageView imageView = view.findViewById(R.id.banner_iv);
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(context)
                    .url(pagerData.get(position).getImg())
                    .imageView(imageView)
                    .placeholder(ImagePlaceholder.PLACEHOLDER)
                    .placeholderResId(R.drawable.error_shape)
                    .build());
            // The click reports the pager position, padded slots included, not an index into the
            // original list.
            view.setOnClickListener(v -> onItemClicked(position, v));
            container.addView(view);
            return view;
        }

        private void onItemClicked(int position, View v) {
            if(listener != null){
                listener.onBannerClick(position);
            }
        }
    }

    private OnBannerListener listener;

    public void setOnBannerListener(OnBannerListener listener){
        this.listener = listener;
    }

    public interface OnBannerListener{
        void onBannerClick(int position);
    }
}
