/*
 * Supplies a tab navigator with one title view per TextHolder and a single line indicator under
 * the tabs. A title click reports its position to an optional OnTabClickListener. The indicator
 * receives tab positions through onPositionDataProvide and then computes a rectangle in
 * onPageScrolled. It moves that rectangle between the current and next tab and then draws it in
 * onDraw. While attached, it also observes the skin LiveData and redraws on each change.
 */
package com.priroren.stock.fragment.optional_tab.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.LifecycleOwner;

import com.priroren.stock.activity.main.fragment.discovery.discovery.navigator.GPNTitleTextView;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.mvs.service.Skin;
import com.priroren.stock.mvs.service.SkinSwitcher;
import com.priroren.stock.optional.holder.TextHolder;

import com.priroren.stock.di.ServiceLocator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import skin.support.widget.SkinCompatSupportable;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * Null until setOnTabClickListener is called; title clicks do nothing while it is null.
     */
    private OnTabClickListener listener;
    /**
     * May be null, in which case getCount reports zero tabs.
     */
    private List<TextHolder> dataList;
    /**
     * No method here changes it, so every title view is created with bold enabled.
     */
    private boolean hasBold = true;
    /**
     * Read only when a title view is built, so setNormal affects only title views created after
     * the call.
     */
    private boolean normal = false;

    /**
     * Draws one rounded bar whose ends slide between adjacent tabs as the pager scrolls. rect is
     * written only in onPageScrolled and read in onDraw, so the bar is an empty rectangle until
     * the first scroll callback that has position data.
     */
    public class SkinLinePagerIndicator extends View implements IPagerIndicator, SkinCompatSupportable {
        /**
         * 0 aligns the bar to the tab's outer edges, 1 to its content edges, and 2 centers a bar
         * of lineWidth. The int default makes it 0 until setMode is called.
         */
        private int mode;
        private float yOffset;
        private float lineHeight = 0.0f;
        private float lineWidth = 0.0f;
        private float xOffset = 0.0f;
        private float roundRadius = 0.0f;
        private Interpolator startInterpolator = new LinearInterpolator();
        private Interpolator endInterpolator = new LinearInterpolator();
        private Paint paint;
        private RectF rect;
        /**
         * Supplied by the navigator; onPageScrolled returns early while it is null or empty.
         */
        private List<PositionData> positionDataList;
        /**
         * When null or empty, onPageScrolled leaves the paint color unchanged.
         */
        private List<Integer> colors;

        public SkinLinePagerIndicator(Context context) {
            super(context);
            this.rect = new RectF();
            init(context);
        }

        private void init(Context context) {
            // Anti-aliased, so the rounded ends of the line are drawn smooth.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.paint = paint;
            paint.setStyle(Paint.Style.FILL);
            // Defaults of 3dp height and 10dp width; getIndicator overwrites both.
            this.lineHeight = UIUtil.dip2px(context, 3.0d);
            this.lineWidth = UIUtil.dip2px(context, 10.0d);
        }

        /**
         * Any skin change only triggers applySkin, and exceptions from it are swallowed so they
         * never reach the LiveData dispatch.
         */
        private void refreshSkin(Skin skin) {
            try {
                applySkin();
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onPositionDataProvide(List<PositionData> list) {
            this.positionDataList = list;
        }

        @Override
        public void applySkin() {
            // Only schedules a redraw on the next animation frame. rect and the paint color are
            // not recomputed, so the bar keeps its current geometry.
            postInvalidateOnAnimation();
        }

        public List<Integer> getColors() {
            return this.colors;
        }

        public Interpolator getEndInterpolator() {
            return this.endInterpolator;
        }

        public float getLineHeight() {
            return this.lineHeight;
        }

        public float getLineWidth() {
            return this.lineWidth;
        }

        public int getMode() {
            return this.mode;
        }

        public Paint getPaint() {
            return this.paint;
        }

        public float getRoundRadius() {
            return this.roundRadius;
        }

        public Interpolator getStartInterpolator() {
            return this.startInterpolator;
        }

        public float getXOffset() {
            return this.xOffset;
        }

        public float getYOffset() {
            return this.yOffset;
        }

        @Override
        protected void onAttachedToWindow() {
            LifecycleOwner viewLifecycleOwner;
            super.onAttachedToWindow();
            // With no lifecycle owner for this view, the indicator never subscribes to skin
            // changes. Observing with the owner lets LiveData stop delivering once that owner is
            // destroyed.
            if ((viewLifecycleOwner = KotlinBridgeKt.getViewLifecycleOwner(this)) == null) {
                return;
            }
            // Redraw the indicator whenever the skin changes
            ((SkinSwitcher) ServiceLocator.get(SkinSwitcher.class)).getSkinViewModel().getSkinLiveData().observe(viewLifecycleOwner, skin -> refreshSkin(skin));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Draws whatever rect onPageScrolled last set, using roundRadius for both corner axes.
            RectF rectF = this.rect;
            float radius = this.roundRadius;
            canvas.drawRoundRect(rectF, radius, radius, this.paint);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            float leftStart;
            float leftEnd;
            float rightStart;
            float rightEnd;
            List<PositionData> positions = this.positionDataList;
            if (positions == null || positions.isEmpty()) {
                return;
            }
            // Blends from the current tab's color to the next tab's color by positionOffset, with
            // indexes wrapped by modulo. With the single color set in getIndicator, both ends are
            // the same, so the color stays constant.
            List<Integer> colorList = this.colors;
            if (colorList != null && colorList.size() > 0) {
                this.paint.setColor(ArgbEvaluatorHolder.eval(positionOffset, this.colors.get(Math.abs(position) % this.colors.size()).intValue(), this.colors.get(Math.abs(position + 1) % this.colors.size()).intValue()));
            }
            // getImitativePositionData is used instead of a plain get so that position + 1 on the
            // last tab still yields position data.
            PositionData current = FragmentContainerHelper.getImitativePositionData(this.positionDataList, position);
            PositionData next = FragmentContainerHelper.getImitativePositionData(this.positionDataList, position + 1);
            int currentMode = this.mode;
            // Mode 0 insets the tab's outer edges by xOffset, and mode 1 insets the content edges.
            // Any other value can only be 2, because setMode rejects the rest.
            if (currentMode == 0) {
                float offset = this.xOffset;
                leftStart = current.mLeft + offset;
                leftEnd = next.mLeft + offset;
                rightStart = current.mRight - offset;
                rightEnd = next.mRight - offset;
            } else if (currentMode != 1) {
                // Centers lineWidth in each tab. For example, take a tab at mLeft 100, width 80,
                // and a next tab at mLeft 180, width 60, with lineWidth 20. The start edges are
                // 130 to 150 and the end edges are 200 to 220.
                leftStart = current.mLeft + ((current.width() - this.lineWidth) / 2.0f);
                leftEnd = next.mLeft + ((next.width() - this.lineWidth) / 2.0f);
                rightStart = ((current.width() + this.lineWidth) / 2.0f) + current.mLeft;
                rightEnd = ((next.width() + this.lineWidth) / 2.0f) + next.mLeft;
            } else {
                float offset = this.xOffset;
                leftStart = current.mContentLeft + offset;
                leftEnd = next.mContentLeft + offset;
                rightStart = current.mContentRight - offset;
                rightEnd = next.mContentRight - offset;
            }
            RectF rectF = this.rect;
            // Separate start and end interpolators let the two edges move at different rates. With
            // linear ones and positionOffset 0.5, the example above gives left 165 and right 185.
            rectF.left = leftStart + ((leftEnd - leftStart) * this.startInterpolator.getInterpolation(positionOffset));
            RectF rectF2 = this.rect;
            rectF2.right = rightStart + ((rightEnd - rightStart) * this.endInterpolator.getInterpolation(positionOffset));
            // The bar sits yOffset above the view's bottom. For example, height 40, lineHeight 6
            // and yOffset 0 give top 34 and bottom 40.
            this.rect.top = (getHeight() - this.lineHeight) - this.yOffset;
            this.rect.bottom = getHeight() - this.yOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
        }

        /**
         * Arrays.asList wraps the varargs array as a fixed-size list. A call with no arguments
         * gives an empty list, which disables recoloring.
         */
        public void setColors(Integer... colors) {
            this.colors = Arrays.asList(colors);
        }

        /**
         * A null interpolator falls back to linear, so onPageScrolled always has one to call
         * getInterpolation on.
         */
        public void setEndInterpolator(Interpolator interpolator) {
            this.endInterpolator = interpolator;
            if (interpolator == null) {
                this.endInterpolator = new LinearInterpolator();
            }
        }

        public void setLineHeight(float lineHeight) {
            this.lineHeight = lineHeight;
        }

        public void setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
        }

        /**
         * Only 0, 1 and 2 are accepted; anything else throws and leaves the mode unchanged.
         */
        public void setMode(int mode) {
            if (mode == 2 || mode == 0 || mode == 1) {
                this.mode = mode;
                return;
            }
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }

        public void setRoundRadius(float roundRadius) {
            this.roundRadius = roundRadius;
        }

        /**
         * Same null fallback as setEndInterpolator.
         */
        public void setStartInterpolator(Interpolator interpolator) {
            this.startInterpolator = interpolator;
            if (interpolator == null) {
                this.startInterpolator = new LinearInterpolator();
            }
        }

        public void setXOffset(float xOffset) {
            this.xOffset = xOffset;
        }

        public void setYOffset(float yOffset) {
            this.yOffset = yOffset;
        }
    }

    /**
     * Receives the zero-based index of the clicked title.
     */
    public interface OnTabClickListener {
        void onTabSelected(int position);
    }

    public TabNavigatorAdapter(List<TextHolder> list) {
        this.dataList = list;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        SkinLinePagerIndicator skinLinePagerIndicator = new SkinLinePagerIndicator(context);
        // A single color keeps the scroll blend constant. Mode 2 with a 20dp width centers the bar
        // under each tab, 2dp high with 2dp corners.
        skinLinePagerIndicator.setColors(Color.parseColor("#4c8bff"));
        skinLinePagerIndicator.setRoundRadius(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(2.0f));
        skinLinePagerIndicator.setLineHeight(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(2.0f));
        skinLinePagerIndicator.setMode(2);
        skinLinePagerIndicator.setLineWidth(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(20.0f));
        return skinLinePagerIndicator;
    }

    @Override
    public int getCount() {
        List<TextHolder> list = this.dataList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.listener = onTabClickListener;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        GPNTitleTextView gPNTitleTextView = new GPNTitleTextView(context);
        // A null holder yields a blank title view with no text settings and no click handler.
        TextHolder textHolder = this.dataList.get(position);
        if (textHolder != null) {
            gPNTitleTextView.setText(textHolder.getText());
            gPNTitleTextView.setHasBold(this.hasBold);
            gPNTitleTextView.setNormal(this.normal);
            // position is captured per view, so each title reports its own index. The listener
            // field is read at click time, so a listener set later still receives clicks.
            gPNTitleTextView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (TabNavigatorAdapter.this.listener != null) {
                        TabNavigatorAdapter.this.listener.onTabSelected(position);
                    }
                }
            });
        }
        return gPNTitleTextView;
    }
}
