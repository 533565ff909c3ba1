/*
 * A FrameLayout that inflates a layout with a ViewPager and a strip of dot indicators, then shows
 * one page per ADLinkData item. setData stores the list, binds the adapter again, builds one dot
 * ImageView per item and replaces the page-change listener that moves the highlighted dot. The
 * adapter and the listener both read the dataList and indicatorViews fields, so the two lists must
 * stay the same length. Each page loads its image URL through ImageLoader2 and passes taps, with
 * their page index, to an optional OnBannerClickListener.
 */
package com.priroren.stock.mytab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ADLinkData;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import java.util.ArrayList;
import java.util.List;

public class ActivityBanner extends FrameLayout {
    /**
     * Kept so that pages and dot views can be created after construction, long after the
     * constructor returns.
     */
    private final Context context;
    private ViewPager pager;
    private LinearLayout indicatorContainer;
    private ImagePagerAdapter adapter;
    private List<ADLinkData> dataList;
    private List<ImageView> indicatorViews;
    private int selectedIndicatorRes = R.drawable.img_circular_dot;
    private int unselectedIndicatorRes = R.drawable.img_circular_dot_visited;
    /**
     * Index of the page whose dot is highlighted; onPageSelected reads it to clear the old dot
     * before it stores the new index.
     */
    private int currentPosition;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public ActivityBanner(@NonNull Context context) {
        this(context, null);
    }

    public ActivityBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The lists start empty rather than null, so the first setData can clear indicatorViews
        // safely.
        dataList = new ArrayList<>();
        indicatorViews = new ArrayList<>();
        initView();
    }

    public void setData(List<ADLinkData> dataList) {
        // Cleared first so that indicatorViews holds only the dots built for the new list;
        // otherwise the page indexes would point at old dots.
        this.indicatorViews.clear();

        // The caller's list is stored by reference, not copied, and a null list would fail in
        // updateIndicators when its size is read.
        this.dataList = dataList;
        // Reset to 0 to match updateIndicators, which highlights dot 0.
        currentPosition = 0;
        if (adapter == null) {
            adapter = new ImagePagerAdapter();
        }
        // Called on every setData, even when the adapter is reused, so the pager reads getCount
        // again and builds pages for the new list.
        pager.setAdapter(adapter);
        updateIndicators();

        // The listener from the previous call is removed, so a page change runs one listener.
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("activityBanner", "onPageSelected: lastPosition = " + currentPosition + " position = " + position);
                // For example, with 3 items, moving from page 0 to page 1 sets dot 0 to the
                // unselected drawable and dot 1 to the selected one, then currentPosition becomes
                // 1.
                indicatorViews.get(currentPosition % dataList.size()).setImageResource(unselectedIndicatorRes);
                indicatorViews.get(position % dataList.size()).setImageResource(selectedIndicatorRes);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
    }

    private void updateIndicators() {
        indicatorContainer.removeAllViews();
        // Hides the strip for a single item and shows it otherwise.
        if (dataList.size() == 1) {
            indicatorContainer.setVisibility(GONE);
        } else {
            indicatorContainer.setVisibility(VISIBLE);
        }
        for (int i = 0; i < dataList.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // Layout margins are raw pixels, so neighbouring dots sit 8 px apart at any screen
            // density.
            layoutParams.leftMargin = 4;
            layoutParams.rightMargin = 4;
            imageView.setLayoutParams(layoutParams);
            // Only the first dot starts selected, which matches currentPosition being reset to 0.
            if (i == 0) {
                imageView.setImageResource(selectedIndicatorRes);
            } else {
                imageView.setImageResource(unselectedIndicatorRes);
            }
            indicatorViews.add(imageView);
            indicatorContainer.addView(imageView);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_banner_layout, this, true);
        pager = view.findViewById(R.id.pager);
        indicatorContainer = view.findViewById(R.id.layout_indicator);
    }

    /**
     * Null until setOnBannerListener is called, and page taps are ignored until then.
     */
    private OnBannerClickListener bannerClickListener;

    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    public void setOnBannerListener(OnBannerClickListener listener) {
        bannerClickListener = listener;
    }

    /**
     * An inner, non-static class, so getCount and instantiateItem read whichever list setData last
     * stored.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page is matched to its view by identity, because instantiateItem returns the
            // ImageView itself as the key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent; only the view with id img is added to the container and
            // returned, so destroyItem removes that same view.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_viewpager_item, null, false);
            ImageView image = view.findViewById(R.id.img);
            String url = dataList.get(position).getDisplayContent();

            // A null URL skips loading altogether; otherwise the placeholder follows the day or
            // night mode in effect when the page is built.
            if (url != null) {
                ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(context).url(url).imageView(image).placeholder(ImagePlaceholder.PLACEHOLDER).placeholderResId(MyApplicationLike.isDayMode() ? R.drawable.activity_banner_default_image_one : R.drawable.activity_banner_default_image_night_one).build());
            }
            // The 0-based position of each page is captured here, so the click listener receives
            // the adapter index.
            image.setOnClickListener(view1 -> dispatchItemClick(position, view1));
            container.addView(image);
            return image;
        }

        private void dispatchItemClick(int position, View v) {
            if (bannerClickListener != null) {
                bannerClickListener.onBannerClick(position);
            }
        }
    }
}
