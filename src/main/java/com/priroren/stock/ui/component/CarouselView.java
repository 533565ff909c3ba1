/*
 * Shows a list of ADLinkData as swipeable image pages with a row of dot pointers and optional
 * timed paging. Every setData variant wraps its listener into the private Binder and goes through
 * bindData, which stops play, copies the list, installs a fresh adapter, rebuilds the dots and
 * restarts play. The adapter creates each page's ImageView and hands it to the binder for loading
 * and clicks. Page changes update the dots and reach the page listener. Auto play needs
 * setIsCarouseAutoPlay(true) before data is bound, or a later startAutoPlay call.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.data.entity.ADLinkData;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: one image page per ad, dot pointers at the bottom, and auto play every few
 * seconds. The screens load each image through their listener, which is also told of clicks.
 */
public class CarouselView extends FrameLayout {

    /**
     * Milliseconds between automatic page turns, and also the wait before the first turn.
     */
    private static final long AUTO_PLAY_DELAY = 4000L;

    /** Page holder handed to the image callbacks. */
    public static class CarouselItem {
        /**
         * The same ImageView is also passed as a separate argument to the callbacks.
         */
        public final ImageView imageView;
        public final int position;

        public CarouselItem(ImageView imageView, int position) {
            this.imageView = imageView;
            this.position = position;
        }
    }

    /** Page holder handed to the image callbacks. */
    public static class ItemHolder extends CarouselItem {
        public ItemHolder(ImageView imageView, int position) {
            super(imageView, position);
        }
    }

    /** Page holder handed to the image callbacks. */
    public static class Holder extends CarouselItem {
        public Holder(ImageView imageView, int position) {
            super(imageView, position);
        }
    }

    /**
     * The listener interfaces below differ only in method names and holder type; each is adapted
     * to Binder by its own setData, setAdData or setBannerData overload.
     */
    public interface CarouselItemListener {
        void onDisplayImage(ADLinkData data, CarouselItem item, ImageView imageView);

        void onItemClick(int position, View view);
    }

    public interface BannerCallback {
        void displayImage(ADLinkData data, ItemHolder holder, ImageView imageView);

        void onItemClick(int position, View view);
    }

    public interface ItemBinder {
        void bindImage(ADLinkData data, ItemHolder holder, ImageView imageView);

        void onItemClick(int position, View view);
    }

    public interface Callback {
        void bindImage(ADLinkData data, Holder holder, ImageView imageView);

        void onBannerClick(int position, View view);
    }

    public interface CarouselListener {
        void bindImage(ADLinkData data, ItemHolder holder, ImageView imageView);

        void onBannerClick(int position, View view);
    }

    /** Told of the page shown. */
    public interface CarouselPageListener {
        void onPageSelected(int position);
    }

    /**
     * Common form that every listener is turned into; the adapter talks only to this.
     */
    private interface Binder {
        void bind(ADLinkData data, int position, ImageView imageView);

        void click(int position, View view);
    }

    private final ViewPager pager;
    private final LinearLayout pointerLayout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Own copy of the bound list, read live by the adapter. It is refilled only in bindData, which
     * installs a new adapter right after, and cleared in reset, which removes the adapter.
     */
    private final List<ADLinkData> items = new ArrayList<>();
    private Binder binder;
    private CarouselPageListener pageListener;
    /**
     * autoPlay is the setting; playing says whether the timed task is scheduled, and the task
     * itself checks it.
     */
    private boolean autoPlay;
    private boolean playing;
    /**
     * Drawable resource ids for the selected dot and the others; 0 means none is set, and such
     * dots are left unchanged.
     */
    private int highLightPointer;
    private int lowLightPointer;
    private int pointerGravity = Gravity.CENTER_HORIZONTAL;
    /**
     * Left, top, right and bottom margins in dp, turned into pixels in applyPointerLayout.
     */
    private final int[] pointerMargins = new int[4];

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // A stop between posting and running, or a list shrunk below two items, ends the cycle
            // without reposting.
            if (!playing || items.size() < 2) {
                return;
            }
            // Wraps after the last page: with 3 pages, page 2 moves to page 0, animated.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % items.size(), true);
            // Reposts itself, so one start keeps paging until stopAutoPlay or reset.
            handler.postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // A pager built in code has no id, so one is generated.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pointerLayout = new LinearLayout(context);
        pointerLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(pointerLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Manual swipes and timed turns both arrive here.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePointers(position);
                if (pageListener != null) {
                    pageListener.onPageSelected(position);
                }
            }
        });
    }

    // ---- look ----

    public void setHighLightPointer(int drawableRes) {
        highLightPointer = drawableRes;
    }

    public void setLowLightPointer(int drawableRes) {
        lowLightPointer = drawableRes;
    }

    /** Margins of the pointer row, in dp. */
    public void setPointerMargins(int left, int top, int right, int bottom) {
        pointerMargins[0] = left;
        pointerMargins[1] = top;
        pointerMargins[2] = right;
        pointerMargins[3] = bottom;
        applyPointerLayout();
    }

    public void setPointerGravity(int gravity) {
        pointerGravity = gravity;
        applyPointerLayout();
    }

    private void applyPointerLayout() {
        float d = getResources().getDisplayMetrics().density;
        LayoutParams lp = (LayoutParams) pointerLayout.getLayoutParams();
        // Only the horizontal part of the given gravity is kept; the dots always sit at the
        // bottom.
        lp.gravity = Gravity.BOTTOM | (pointerGravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        // Example: 10 dp at density 3 gives 30 px.
        lp.setMargins(Math.round(pointerMargins[0] * d), Math.round(pointerMargins[1] * d),
                Math.round(pointerMargins[2] * d), Math.round(pointerMargins[3] * d));
        pointerLayout.setLayoutParams(lp);
    }

    /** Rebuilds the pointers, one per page. */
    public void initPointers() {
        pointerLayout.removeAllViews();
        float d = getResources().getDisplayMetrics().density;
        // One dot per bound item, each with 3 dp on both sides; the images come from
        // updatePointers.
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = Math.round(3 * d);
            lp.rightMargin = Math.round(3 * d);
            pointerLayout.addView(dot, lp);
        }
        // With one page or none, the dots are hidden.
        pointerLayout.setVisibility(items.size() > 1 ? VISIBLE : GONE);
        updatePointers(pager.getCurrentItem());
    }

    private void updatePointers(int selected) {
        for (int i = 0; i < pointerLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) pointerLayout.getChildAt(i);
            int res = i == selected ? highLightPointer : lowLightPointer;
            if (res != 0) {
                dot.setImageResource(res);
            }
        }
    }

    // ---- play ----

    public void setIsCarouseAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPageSelecetListener(CarouselPageListener listener) {
        this.pageListener = listener;
    }

    public void startAutoPlay() {
        // Nothing is scheduled without auto play enabled or with fewer than two pages, so enabling
        // auto play after binding needs another call here.
        if (!autoPlay || items.size() < 2) {
            return;
        }
        // Removing a pending task first keeps repeated calls from running two cycles at once.
        handler.removeCallbacks(playTask);
        playing = true;
        handler.postDelayed(playTask, AUTO_PLAY_DELAY);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(playTask);
    }

    /**
     * stopPlay, resetCarousel, resetPages and prepare are other names for stopAutoPlay and reset.
     */
    public void stopPlay() {
        stopAutoPlay();
    }

    /** Stops playing and drops the pages. */
    public void reset() {
        stopAutoPlay();
        items.clear();
        // Dropping the adapter lets the pager remove its pages.
        pager.setAdapter(null);
        pointerLayout.removeAllViews();
    }

    public void resetCarousel() {
        reset();
    }

    public void resetPages() {
        reset();
    }

    public void prepare() {
        reset();
    }

    // ---- data ----

    public void setData(List<ADLinkData> data, final CarouselItemListener listener) {
        bindData(data, new Binder() {
            @Override
            public void bind(ADLinkData item, int position, ImageView imageView) {
                listener.onDisplayImage(item, new CarouselItem(imageView, position), imageView);
            }

            @Override
            public void click(int position, View view) {
                listener.onItemClick(position, view);
            }
        });
    }

    public void setData(List<ADLinkData> data, final ItemBinder listener) {
        bindData(data, new Binder() {
            @Override
            public void bind(ADLinkData item, int position, ImageView imageView) {
                listener.bindImage(item, new ItemHolder(imageView, position), imageView);
            }

            @Override
            public void click(int position, View view) {
                listener.onItemClick(position, view);
            }
        });
    }

    public void setData(List<ADLinkData> data, final CarouselListener listener) {
        bindData(data, new Binder() {
            @Override
            public void bind(ADLinkData item, int position, ImageView imageView) {
                listener.bindImage(item, new ItemHolder(imageView, position), imageView);
            }

            @Override
            public void click(int position, View view) {
                listener.onBannerClick(position, view);
            }
        });
    }

    public void setAdData(List<ADLinkData> data, final BannerCallback listener) {
        bindData(data, new Binder() {
            @Override
            public void bind(ADLinkData item, int position, ImageView imageView) {
                listener.displayImage(item, new ItemHolder(imageView, position), imageView);
            }

            @Override
            public void click(int position, View view) {
                listener.onItemClick(position, view);
            }
        });
    }

    public void setBannerData(List<ADLinkData> data, final Callback listener) {
        bindData(data, new Binder() {
            @Override
            public void bind(ADLinkData item, int position, ImageView imageView) {
                listener.bindImage(item, new Holder(imageView, position), imageView);
            }

            @Override
            public void click(int position, View view) {
                listener.onBannerClick(position, view);
            }
        });
    }

    private void bindData(List<ADLinkData> data, Binder binder) {
        // Order matters here. Play stops before the list changes, so the task never pages over a
        // list being replaced. Pointers are built after the adapter, so the current page index
        // read there belongs to the new pager state.
        stopAutoPlay();
        this.binder = binder;
        items.clear();
        // A null list binds zero pages.
        if (data != null) {
            items.addAll(data);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                // Read through the field at page creation, so pages built later use the binder
                // bound last.
                CarouselView.this.binder.bind(items.get(position), position, imageView);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per page and gives the index in the list.
                        CarouselView.this.binder.click(position, v);
                    }
                });
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages are added by instantiateItem, so the object is the ImageView to remove.
                container.removeView((View) object);
            }
        });
        initPointers();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the handler from paging a detached view; attaching again does not restart play.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
