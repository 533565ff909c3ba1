/*
 * Keeps the tab items in mTabs and one TextView per item in mContainer at the same index. addTab
 * and the setters change the items, while notifyDataChanged and its aliases rebuild the views, so
 * the views lag the items until a rebuild. Every selection passes through selectTabInternal, which
 * restyles the texts, moves the pager only when the tab side started the change, scrolls the tab
 * toward the centre, and notifies listeners. The pager's page listener calls it with pager moving
 * turned off, so the two sides do not loop. Bold text comes from a TypefaceProvider if one is set,
 * otherwise from the listeners, and the indicator and divider are painted in dispatchDraw over the
 * tab views.
 */
package com.priroren.stock.ui.component.tablefixheaders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text tabs with an indicator line under the selected one. In {@link #MODE_FIXED} each
 * tab takes its word's width and an even share of the width left (where their words are wider
 * than the row, each keeps its word's width and the row scrolls: an even share would cut the
 * longer words); in {@link #MODE_SCROLLABLE} they keep their own width and scroll.
 * It can follow a ViewPager: the pager's titles become the tabs, and either side moves the other.
 */
public class TabSegment extends HorizontalScrollView {

    /**
     * The mode is read only when the views are rebuilt, so call notifyDataChanged after setMode.
     */
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /** Told of tab selections; the typeface methods are read when no TypefaceProvider is set. */
    public static class OnTabSelectedListener {
        public void onTabSelected(int index) {
        }

        public void onTabUnselected(int index) {
        }

        public void onTabReselected(int index) {
        }

        public void onDoubleTap(int index) {
        }

        public boolean isNormalTabBold() {
            return false;
        }

        /**
         * This is the method isBold reads when no provider is set. Overriding either name to
         * return true makes every unselected tab bold.
         */
        public boolean isNormalBold() {
            return isNormalTabBold();
        }
    }

    /** Whether normal and selected tab texts are bold; the several names are the callers' own. */
    public interface TypefaceProvider {
        /**
         * Each default falls through to the next name. Normal tabs go isNormalTabBold, then
         * isNormalBold, then isBold (false); selected tabs go isSelectedTabBold, then
         * isSelectedBold (true). Overriding any name in a chain changes the result.
         */
        default boolean isNormalTabBold() {
            return isNormalBold();
        }

        default boolean isSelectedTabBold() {
            return isSelectedBold();
        }

        default boolean isNormalBold() {
            return isBold();
        }

        default boolean isSelectedBold() {
            return true;
        }

        default boolean isBold() {
            return false;
        }

        /**
         * When true, onInterceptTouchEvent never takes touches, so a drag does not scroll the row.
         */
        default boolean isScrollLocked() {
            return false;
        }

        /**
         * When false, tab clicks are ignored, although selectTab called from code still works.
         */
        default boolean isTabClickable() {
            return true;
        }

        default boolean isFixedWidth() {
            return false;
        }

        /**
         * When false, selecting a tab does not scroll the row toward it.
         */
        default boolean isAutoScroll() {
            return true;
        }
    }

    /** One tab: its text and, where set, its own normal and selected text colours. */
    public static class TabItem {
        private CharSequence text;
        /**
         * Null means the segment's default colours are used for this tab.
         */
        private Integer normalColor;
        private Integer selectedColor;

        public TabItem(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }

        /**
         * Changes only the item; the view shows the text after notifyDataChanged, or use
         * updateTabText to change both.
         */
        public void setText(CharSequence text) {
            this.text = text;
        }

        public void setTextColor(int normalColor, int selectedColor) {
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
        }
    }

    private final LinearLayout mContainer;
    private final List<TabItem> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mSelectedListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TypefaceProvider mTypefaceProvider;
    private ViewPager mViewPager;
    private boolean mUseAdapterTitle;
    /**
     * -1 means nothing is selected and no indicator is drawn.
     */
    private int mSelectedIndex = -1;
    private int mMode = MODE_FIXED;
    private int mNormalColor = Color.parseColor("#666666");
    private int mSelectedColor = Color.parseColor("#4289F7");
    private int mIndicatorColor = Color.parseColor("#4289F7");
    private int mDividerColor = Color.TRANSPARENT;
    private int mItemPaddingH;
    private int mItemPaddingV;
    private int mTabSpacing;
    private int mIndicatorPaddingH;
    private boolean mNeedAnimate = true;
    private final int mIndicatorHeight;
    private final float mTextSizePx;

    /**
     * Only a page that differs from the selected tab is passed on, and the pager is not moved
     * back.
     */
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position != mSelectedIndex) {
                selectTabInternal(position, false);
            }
        }
    };

    public TabSegment(Context context) {
        this(context, null);
    }

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the container to at least the scroll view's width, so fixed-mode weights can
        // share out the leftover space.
        setFillViewport(true);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = Math.round(2 * density);
        mItemPaddingH = Math.round(12 * density);
        mTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        setWillNotDraw(false);
    }

    // ---- tabs ----

    public TabSegment addTab(TabItem item) {
        mTabs.add(item);
        // Returns this so calls can be chained. No view exists until the next rebuild.
        return this;
    }

    public TabItem getTab(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public void reset() {
        // Clears without notifying listeners.
        mTabs.clear();
        mContainer.removeAllViews();
        mSelectedIndex = -1;
    }

    public void updateTabText(int index, String text) {
        TabItem item = getTab(index);
        if (item == null) {
            return;
        }
        item.setText(text);
        // Views are added in item order, so index i in the container is tab i.
        View child = mContainer.getChildAt(index);
        if (child instanceof TextView) {
            ((TextView) child).setText(text);
        }
    }

    public void setTabText(int index, String text) {
        updateTabText(index, text);
    }

    /** Rebuilds the tab views from the tab items. */
    public void notifyDataChanged() {
        mContainer.removeAllViews();
        for (int i = 0; i < mTabs.size(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(mTabs.get(i).getText());
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
            tv.setPadding(mItemPaddingH, mItemPaddingV, mItemPaddingH, mItemPaddingV);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mTypefaceProvider != null && !mTypefaceProvider.isTabClickable()) {
                        return;
                    }
                    selectTab(index);
                }
            });
            // Fixed mode uses wrap_content with weight 1, so each tab gets its word width plus an
            // even share of what is left. In a 400 px row, words of 60 and 100 leave 240, giving
            // widths of 180 and 220.
            LinearLayout.LayoutParams lp = mMode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            if (i > 0) {
                // Spacing is added to the left of every tab except the first.
                lp.leftMargin = mTabSpacing;
            }
            mContainer.addView(tv, lp);
        }
        // Clamps a selection that points past a shrunken list: index 5 with 3 tabs becomes 2, and
        // no listener is told.
        if (mSelectedIndex >= mTabs.size()) {
            mSelectedIndex = mTabs.isEmpty() ? -1 : mTabs.size() - 1;
        }
        if (mSelectedIndex < 0 && !mTabs.isEmpty()) {
            // With no selection, picks the pager's current page (clamped to the last tab), or the
            // first tab when there is no pager.
            mSelectedIndex = mViewPager != null ? Math.min(mViewPager.getCurrentItem(), mTabs.size() - 1) : 0;
        }
        applyStyles();
    }

    public void notifyDataSetChanged() {
        notifyDataChanged();
    }

    public void refresh() {
        notifyDataChanged();
    }

    public void refreshTabs() {
        notifyDataChanged();
    }

    public void applyMode() {
        notifyDataChanged();
    }

    public void refreshIndicator() {
        applyStyles();
    }

    private void applyStyles() {
        for (int i = 0; i < mContainer.getChildCount(); i++) {
            View child = mContainer.getChildAt(i);
            if (!(child instanceof TextView)) {
                continue;
            }
            boolean selected = i == mSelectedIndex;
            TextView tv = (TextView) child;
            // The item's own colours win over the segment defaults.
            TabItem item = mTabs.get(i);
            int normal = item.normalColor != null ? item.normalColor : mNormalColor;
            int selectedColor = item.selectedColor != null ? item.selectedColor : mSelectedColor;
            tv.setTextColor(selected ? selectedColor : normal);
            tv.setTypeface(null, isBold(selected) ? Typeface.BOLD : Typeface.NORMAL);
        }
        invalidate();
    }

    private boolean isBold(boolean selected) {
        if (mTypefaceProvider != null) {
            return selected ? mTypefaceProvider.isSelectedTabBold() : mTypefaceProvider.isNormalTabBold();
        }
        // With no provider, selected tabs are always bold, and unselected tabs are bold if any
        // listener reports isNormalBold.
        for (OnTabSelectedListener listener : mSelectedListeners) {
            if (!selected && listener.isNormalBold()) {
                return true;
            }
        }
        return selected;
    }

    // ---- selection ----

    public void selectTab(int index) {
        selectTabInternal(index, true);
    }

    /**
     * This and the methods below are aliases of selectTab, and their second argument is ignored.
     */
    public void selectTab(int index, int unused) {
        selectTab(index);
    }

    public void setSelectedIndex(int index) {
        selectTab(index);
    }

    public void moveToTab(int index) {
        selectTab(index);
    }

    public void updateSelection(int index) {
        selectTab(index);
    }

    public void syncSelection(int index) {
        selectTab(index);
    }

    public void setSelectedTab(int index, int unused) {
        selectTab(index);
    }

    public void updateIndicatorPosition(int index) {
        selectTab(index);
    }

    public void updateTabStyle(int index, int unused) {
        selectTab(index);
    }

    public void applyTabStyle(int index, int unused) {
        selectTab(index);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    private void selectTabInternal(int index, boolean movePager) {
        // Out-of-range indexes are ignored. Selecting the current tab only reports
        // onTabReselected, with no restyle and no scroll.
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        int old = mSelectedIndex;
        if (old == index) {
            for (OnTabSelectedListener listener : new ArrayList<>(mSelectedListeners)) {
                listener.onTabReselected(index);
            }
            return;
        }
        mSelectedIndex = index;
        applyStyles();
        // movePager is false when the pager started the change, which avoids setting it back to
        // the same page.
        if (movePager && mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, mNeedAnimate);
        }
        View child = mContainer.getChildAt(index);
        if (child != null && (mTypefaceProvider == null || mTypefaceProvider.isAutoScroll())) {
            // Centres the tab in the row. A child at left 500 and width 100 in a 300 px row
            // scrolls to 500 − 100 = 400, and the value is clamped at 0.
            smoothScrollTo(Math.max(0, child.getLeft() - (getWidth() - child.getWidth()) / 2), 0);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(mSelectedListeners)) {
            // Each listener hears onTabUnselected for the old tab before onTabSelected for the new
            // one. The unselect call is skipped when nothing was selected before.
            if (old >= 0) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(index);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener already added is not added twice.
        if (!mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        mSelectedListeners.remove(listener);
    }

    /** The number of selection listeners added. */
    public int getmSelectedListeners() {
        return mSelectedListeners.size();
    }

    public void setTypefaceProvider(TypefaceProvider provider) {
        mTypefaceProvider = provider;
        applyStyles();
    }

    // ---- look ----

    public void setMode(int mode) {
        // Takes effect at the next notifyDataChanged.
        mMode = mode;
    }

    public void setNeedAnimate(boolean needAnimate) {
        // Decides whether tab selections move the pager with an animation.
        mNeedAnimate = needAnimate;
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        applyStyles();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        // The indicator follows the selected text colour; use setSelectedColors to set them
        // separately.
        mIndicatorColor = color;
        applyStyles();
    }

    public void setTabColors(int normalColor, int selectedColor) {
        mNormalColor = normalColor;
        setDefaultSelectedColor(selectedColor);
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        setTabColors(normalColor, selectedColor);
    }

    public void setColors(int normalColor, int selectedColor) {
        setTabColors(normalColor, selectedColor);
    }

    /** The indicator colour and the selected text colour. */
    public void setSelectedColors(int indicatorColor, int selectedTextColor) {
        mIndicatorColor = indicatorColor;
        mSelectedColor = selectedTextColor;
        applyStyles();
    }

    public void setIndicatorColors(int indicatorColor, int selectedTextColor) {
        setSelectedColors(indicatorColor, selectedTextColor);
    }

    public void setSelectedAndDividerColors(int selectedColor, int dividerColor) {
        // The divider is a 1 px line at the bottom drawn in dispatchDraw. Transparent, the
        // default, draws no line.
        mDividerColor = dividerColor;
        setDefaultSelectedColor(selectedColor);
    }

    public void setItemPadding(int horizontal, int vertical) {
        mItemPaddingH = horizontal;
        mItemPaddingV = vertical;
        // Padding is applied to the views when they are built, so the tabs are rebuilt.
        notifyDataChanged();
    }

    public void setTabPadding(int horizontal, int vertical) {
        setItemPadding(horizontal, vertical);
    }

    public void setTabSpacing(int spacing, int unused) {
        mTabSpacing = spacing;
        notifyDataChanged();
    }

    public void setTabMargin(int spacing, int unused) {
        setTabSpacing(spacing, unused);
    }

    public void setIndicatorPadding(int horizontal, int unused) {
        mIndicatorPaddingH = horizontal;
        // The indicator padding is read only while drawing, so a redraw is enough.
        invalidate();
    }

    // ---- pager ----

    public void setupWithViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    /** Follows the pager; with useAdapterTitle the tabs are rebuilt from the adapter's titles. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        if (mViewPager != null) {
            // Stops following the previous pager before switching to the new one.
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        mUseAdapterTitle = useAdapterTitle;
        if (viewPager == null) {
            // With a null pager the tabs are kept but no longer follow any pager.
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            // Replaces all tab items with the adapter's titles, using an empty text for a null
            // title.
            mTabs.clear();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                mTabs.add(new TabItem(title == null ? "" : title));
            }
        }
        // Clears the selection so the rebuild takes the pager's current page; listeners are not
        // called during setup.
        mSelectedIndex = -1;
        notifyDataChanged();
        if (!mTabs.isEmpty()) {
            mSelectedIndex = Math.min(viewPager.getCurrentItem(), mTabs.size() - 1);
            applyStyles();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDividerColor != Color.TRANSPARENT) {
            mIndicatorPaint.setColor(mDividerColor);
            // A 1 px line across the visible width, offset by getScrollX so it stays in view while
            // the row scrolls.
            canvas.drawRect(getScrollX(), getHeight() - 1, getScrollX() + getWidth(), getHeight(), mIndicatorPaint);
        }
        View child = mSelectedIndex >= 0 ? mContainer.getChildAt(mSelectedIndex) : null;
        if (child == null) {
            return;
        }
        mIndicatorPaint.setColor(mIndicatorColor);
        // The indicator spans the text area: the child's bounds minus its padding and
        // mIndicatorPaddingH. A child from 100 to 200 with 24 px padding and 10 px indicator
        // padding gives 134 to 166.
        int left = child.getLeft() + child.getPaddingLeft() + mIndicatorPaddingH;
        int right = child.getRight() - child.getPaddingRight() - mIndicatorPaddingH;
        if (right <= left) {
            // When the padding leaves no width, the indicator uses the full child width instead.
            left = child.getLeft();
            right = child.getRight();
        }
        // Drawn after super, so the 2 dp bar sits on top of the tab views at the bottom edge.
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        if (mTypefaceProvider != null && mTypefaceProvider.isScrollLocked()) {
            // Children still get their touches, so tab clicks keep working while scrolling is
            // locked.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
