/*
 * Builds a segmented control on top of TabLayout. setup adds one tab per title and gives each a
 * custom view from FirstTabView, MiddleTabView or LastTabView, chosen by position. The created
 * items are kept in tabViews by position, and resolveColors, showBadge and cleanBadge reach them
 * through it. Colours come from resource ids read in initAttributes and resolved through the skin
 * library; applySkin resolves them again and repaints every item. When the control is linked to a
 * ViewPager, selecting a page clears that tab's badge.
 */
package com.priroren.stock.ui.component.segment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.priroren.stock.R;
import com.priroren.stock.util.AppLogger;

import java.lang.reflect.Field;
import java.util.List;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class SegmentedTab extends TabLayout implements SkinCompatSupportable {

    /**
     * Title size in pixels; 12 is used only when no attribute supplies a size.
     */
    private int tabTextSize = 12;
    private Typeface typeface;
    private ColorStateList textColor;
    /**
     * Tab items keyed by tab position; created in initAttributes, so it exists before
     * resolveColors or setup runs.
     */
    private SparseArray<SegmentTabItem> tabViews;
    private CleanBadgeListener cleanBadgeListener;
    private boolean firstTabSelected = false;
    private int selectedStrokeColor, normalStrokeColor, selectedColor, normalColor;

    /**
     * Resource ids behind the four colour fields above, kept so the colours can be looked up again
     * when the skin changes.
     */
    private int selectedStrokeRes, normalStrokeRes, selectedColorRes, normalColorRes;

    private int textColorRes;

    public SegmentedTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public SegmentedTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Each colour is refreshed only when checkResourceId yields a non-zero id; otherwise the field
     * keeps its earlier value, which is 0 for a colour never set. The loop then repaints every
     * stored item, so during construction, while tabViews is still empty, this only fills the
     * fields.
     */
    private void resolveColors() {
        selectedStrokeRes = SkinCompatHelper.checkResourceId(selectedStrokeRes);
        if (selectedStrokeRes != 0) {
            selectedStrokeColor = SkinCompatResources.getColor(getContext(), selectedStrokeRes);
        }

        normalStrokeRes = SkinCompatHelper.checkResourceId(normalStrokeRes);
        if (normalStrokeRes != 0) {
            normalStrokeColor = SkinCompatResources.getColor(getContext(), normalStrokeRes);
        }

        selectedColorRes = SkinCompatHelper.checkResourceId(selectedColorRes);
        if (selectedColorRes != 0) {
            selectedColor = SkinCompatResources.getColor(getContext(), selectedColorRes);
        }

        normalColorRes = SkinCompatHelper.checkResourceId(normalColorRes);
        if (normalColorRes != 0) {
            normalColor = SkinCompatResources.getColor(getContext(), normalColorRes);
        }
        textColorRes = SkinCompatHelper.checkResourceId(textColorRes);
        if (textColorRes != 0) {
            textColor = SkinCompatResources.getColorStateList(getContext(), textColorRes);
        }

        for (int i = 0; i < tabViews.size(); i++) {
            SegmentTabItem segmentTabItem = tabViews.valueAt(i);
            segmentTabItem.applyBackground(selectedColor, normalColor, selectedStrokeColor, normalStrokeColor);
            segmentTabItem.setTitleColor(textColor);
        }
    }

    // Zeroes a private padding field of TabLayout via reflection.
    private void overrideTabPadding(String name) {
        try {
            Field field = TabLayout.class.getDeclaredField(name);
            field.setAccessible(true);
            // Runs during construction, before any tab exists, so tabs later created by setup
            // start with zero horizontal padding; a renamed field only prints a stack trace and
            // leaves the padding unchanged.
            field.setInt(this, DpUtil.dpToPx(getContext(), 0));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Position 0 gets the first-tab look and starts selected, the last position gets the last-tab
     * look, and every other position becomes a middle tab; for three titles, position 1 is a
     * MiddleTabView built with tabCount 2.
     */
    private View createTabView(int pos, List<String> list) {
        SegmentTabItem item;
        if (pos == 0) {
            item = new FirstTabView(getContext(), R.layout.tab_first_area, firstTabSelected);
            item.setItemSelected(true);
        } else if (pos == list.size() - 1) {
            item = new LastTabView(getContext(), R.layout.tab_last_area,firstTabSelected);
        } else {
            item = new MiddleTabView(getContext(), R.layout.tab_center_area, pos, list.size() - 1);
        }
        item.applyBackground(selectedColor, normalColor, selectedStrokeColor, normalStrokeColor);
        item.setTitleText(list.get(pos));
        item.setTitleSize(tabTextSize);
        item.setTitleColor(textColor);
        item.applyLayoutParams();
        if (typeface != null) {
            item.setTitleTypeface(typeface);
        }
        // Stored so later badge and skin calls can find this item by position.
        tabViews.put(pos, item);
        return item.getView();
    }

    private void initAttributes(AttributeSet attrs) {
        tabViews = new SparseArray<>();

        // A transparent indicator leaves the per-tab selected background as the only sign of
        // selection.
        setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        setTabMode(MODE_FIXED);
        setTabGravity(GRAVITY_FILL);

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SegmentedTab);
            
            // TypedArray indices follow the attribute order of R.styleable.SegmentedTab, so they
            // must change if that declaration is reordered.
            textColorRes = ta.getResourceId(7, R.color.tabText);
            textColor = ContextCompat.getColorStateList(getContext(), textColorRes);

            tabTextSize = ta.getDimensionPixelSize(9, tabTextSize);
            firstTabSelected = ta.getBoolean(2, false);

            selectedStrokeRes = ta.getResourceId(0, 0);
            normalStrokeRes = ta.getResourceId(1, 0);
            selectedColorRes = ta.getResourceId(3, 0);
            normalColorRes = ta.getResourceId(6, 0);

            // Must come after the resource ids above are read, since it resolves exactly those
            // fields.
            resolveColors();

            String fontPath = ta.getString(8);
            if (fontPath != null) {
                typeface = TypefaceCache.getInstance().getTypeface(fontPath, getContext().getAssets());
            }
            ta.recycle();
        }

        overrideTabPadding("tabPaddingStart");
        overrideTabPadding("tabPaddingEnd");
    }

    @Override
    public void applySkin() {
        AppLogger.error("applySkin  ");
        // Resolves every colour through the skin library again and repaints every existing tab.
        resolveColors();
    }

    public interface CleanBadgeListener {
        void onBadgeCleaned(int position);
    }

    /**
     * Hides the badge and notifies the listener only for positions that have an item; the listener
     * is called even if the badge was already hidden.
     */
    public void cleanBadge(int position) {
        SegmentTabItem item = tabViews.get(position);
        if (item != null) {
            item.hideBadge();
            if (cleanBadgeListener != null) {
                cleanBadgeListener.onBadgeCleaned(position);
            }

        }
    }

    public void setCleanBadgeViewListener(CleanBadgeListener cleanBadgeListener) {
        this.cleanBadgeListener = cleanBadgeListener;
    }

    public void setup(List<String> list) {
        // At least two titles are needed so that position 0 and position list.size() - 1 are
        // different tabs and get the first and last shapes.
        if (list.size() <= 1) {
            throw new IllegalArgumentException("You need at least two tabs");
        }

        if (getTabCount() > 0) {
            removeAllTabs();
        }
        // All tabs are added first and only then given custom views, so getTabCount() in the
        // second loop equals list.size().
        for (int i = 0; i < list.size(); i++) {
            addTab(newTab().setText(list.get(i)));
        }

        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i, list));
            }
        }

        // Horizontal margins become 20dp: existing margin params are changed in place and keep
        // their top and bottom values, while other params are copied into new margin params.
        if (getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams p = (MarginLayoutParams) getLayoutParams();
            p.setMargins(
                    DpUtil.dpToPx(getContext(), 20),
                    p.topMargin,
                    DpUtil.dpToPx(getContext(), 20),
                    p.bottomMargin
            );
        } else {
            MarginLayoutParams p = new MarginLayoutParams(getLayoutParams());
            p.setMarginStart(DpUtil.dpToPx(getContext(), 20));
            p.setMarginEnd(DpUtil.dpToPx(getContext(), 20));
            setLayoutParams(p);
        }
    }

    @Override
    public void setupWithViewPager(@Nullable final ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        if (viewPager != null) {
            // Each page selection clears that position's badge through cleanBadge, which also
            // fires the clean-badge listener.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    cleanBadge(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

    }

    /** Shows the badge of the tab at the position (undone by {@link #cleanBadge}). */
    public void showBadge(int position) {
        // Positions without a stored item, as before setup, are ignored.
        SegmentTabItem item = tabViews.get(position);
        if (item != null) {
            item.showBadge();
        }
    }
}
