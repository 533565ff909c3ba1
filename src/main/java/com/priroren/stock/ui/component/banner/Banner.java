/*
 * Shows a list of items as swipeable pages, one view per item, with a row of dots that follows the
 * selected page and a timer that steps the pages on. Callers set items, loader, delay and
 * listeners through the setters, then call start(), which builds a fresh adapter and dot row from
 * the current items and schedules the first step. Changes to the item list show only after the
 * next start(). The autoPlay runnable reposts itself on the main-thread handler, and both start()
 * and detaching cancel it. The page change listener added in the constructor keeps the dots in
 * step with swipes and auto steps alike.
 */
package com.priroren.stock.ui.component.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.ui.component.banner.listener.OnBannerClickListener;
import com.priroren.stock.ui.component.banner.loader.BannerImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: one page per item (loaded by the image loader), dot indicators, auto play after
 * {@link #start()}, and clicks reported by position.
 */
public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout indicator;
    /**
     * Posts the auto-play steps on the main thread; its pending callbacks are what start() and
     * onDetachedFromWindow remove.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The adapter reads this list live for its count and items, while setImages alone only refills
     * it, so pages and dots follow it after start().
     */
    private final List<Object> images = new ArrayList<>();
    /**
     * Typed as a loader of plain View so the page it creates can be handed back to its own
     * displayImage.
     */
    private BannerImageLoader<View> imageLoader;
    private OnBannerClickListener clickListener;
    /**
     * Milliseconds between auto-play steps, and also the wait before the first one.
     */
    private int delayTime = 3000;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private boolean showIndicator = true;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // One item or none ends the loop, because this check is also the only place the
            // runnable reposts itself.
            if (images.size() > 1) {
                // Wraps to the first page after the last: with 3 items, page 2 goes to (2 + 1) % 3
                // = 0, animated.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size(), true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // The ViewPager saves and restores its page state under its view id, so it gets a
        // generated one.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        // 6 dp in pixels, e.g. 18 px at density 3, used as the dot row's margin on all four sides.
        int margin = Math.round(6 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(margin, margin, margin, margin);
        addView(indicator, lp);
        // Only the dots react here; listeners from setOnPageChangeListener are added beside this
        // one, never in its place.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /**
     * Copies the items into the banner's own list, so later edits to the caller's list do not
     * reach it; null leaves it empty.
     */
    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        return this;
    }

    /**
     * The unchecked cast holds because the same loader both creates each page and displays into
     * it, so the view type always matches.
     */
    @SuppressWarnings("unchecked")
    public Banner setImageLoader(BannerImageLoader<? extends View> loader) {
        this.imageLoader = (BannerImageLoader<View>) loader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Gravity of the indicator: 5 right, 6 left, 7 centre (the values the screens pass). */
    public Banner setIndicatorGravity(int type) {
        // Any type other than 5 or 6 falls back to centred, and the dots always stay on the bottom
        // edge.
        indicatorGravity = type == 5 ? Gravity.END : type == 6 ? Gravity.START : Gravity.CENTER_HORIZONTAL;
        // The cast holds because the constructor added the indicator to this FrameLayout with
        // FrameLayout.LayoutParams.
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.gravity = Gravity.BOTTOM | indicatorGravity;
        indicator.setLayoutParams(lp);
        return this;
    }

    /** 0 hides the indicator; any other mode shows it. */
    public void setIndicatorMode(int mode) {
        showIndicator = mode != 0;
        // Even with the mode on, one item or none hides the dots; the item count is read at call
        // time, and buildIndicator applies the same rule again at start().
        indicator.setVisibility(showIndicator && images.size() > 1 ? VISIBLE : GONE);
    }

    /**
     * Both click setters write the same field, so whichever runs last wins.
     */
    public void setOnBannerListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Adds rather than replaces, so each call stacks another listener next to the indicator's own.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    /** Builds the pages from the images and starts playing. */
    public Banner start() {
        // Cancels a pending step first, so calling start() again does not run two loops at once
        // and double the paging speed.
        handler.removeCallbacks(autoPlay);
        // A new adapter on each call makes the pager rebuild every page from the current items.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // Without a loader the page is an empty View that still takes clicks.
                View page = imageLoader != null ? imageLoader.createImageView(container.getContext())
                        : new View(container.getContext());
                if (imageLoader != null) {
                    imageLoader.displayImage(container.getContext(), images.get(position), page);
                }
                // The position captured here is the item index, which is what the click listener
                // receives.
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onBannerClick(position);
                        }
                    }
                });
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Dots are built after the adapter is set, so pager.getCurrentItem() refers to the new
        // pages.
        buildIndicator();
        // Auto play is scheduled only with two or more items, matching the check inside autoPlay.
        if (images.size() > 1) {
            handler.postDelayed(autoPlay, delayTime);
        }
        return this;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // Each dot is 6 dp square with half that as left and right margin, so neighbouring dots
        // sit 6 dp apart.
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
        }
        indicator.setVisibility(showIndicator && images.size() > 1 ? VISIBLE : GONE);
        // Marks the current page at once, since no page change event fires for the page already
        // shown.
        updateIndicator(pager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each call gives every dot a new oval drawable, white for the selected index and the
            // other colour for the rest; an index outside the dot range leaves every dot
            // unselected.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            indicator.getChildAt(i).setBackground(d);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so no step runs against a detached view; nothing restarts it until
        // start() is called again.
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
