/*
 * Shows a header that cycles through a list of market indices and offers three shortcut tabs. A
 * caller first fills the main row with updateMainIndex, then passes the full list to
 * startAutoScroll. A Timer then posts a tick to the UI thread every 3 s; each tick advances index
 * and runs startIndexAnimation. That animation slides the main row (indexDataLayout) up while a
 * second row (indexDataLayout1), filled by updateSecondaryIndex, slides in; at its end the same
 * entry is copied into the main row and the second row is hidden. index, indexList and
 * currentIndex are shared by the timer tick and the animation callbacks, and stopTimer ends the
 * cycle.
 */
package com.priroren.stock.ui.component.stockheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.NineIndexEntity;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.discovery.activity.FinancialCalendarActivity;
import com.priroren.stock.discovery.activity.IntelligentStareActivity;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.stockheader.adapter.StockHeaderAdapter;
import com.priroren.stock.ui.component.stockheader.model.StockHeaderItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/** 自选股头部View：指数轮播与快捷入口 */
public class MyStockHeaderView extends ConstraintLayout {
    private static final String TAG = MyStockHeaderView.class.getSimpleName();

    /**
     * Set by casting the constructor's Context, so the view must be inflated with a
     * SystemBasicActivity context or construction throws ClassCastException. It launches the tab
     * screens and runs timer ticks on the UI thread.
     */
    SystemBasicActivity activity;

    @BindView(R.id.indexDataLayout)
    ConstraintLayout indexDataLayout;
    @BindView(R.id.indexDataLayout1)
    ConstraintLayout indexDataLayout1;

    /**
     * The second row's text views, looked up inside indexDataLayout1 because that row reuses the
     * same ids as the main row.
     */
    TextView indexNameView1;
    TextView indexValueView1;
    TextView indexUpDownRateView1;

    // 当前指数
    @BindView(R.id.tv_index_name)
    TextView tv_index_name;
    @BindView(R.id.tv_index_value)
    TextView tv_index_value;
    @BindView(R.id.tv_index_updown_rate)
    TextView tv_index_updown_rate;

    //自选股子类tab
    @BindView(R.id.tvStaringPlate)
    TextView tvStaringPlate;
    @BindView(R.id.tvFinancialReport)
    TextView tvFinancialReport;
    @BindView(R.id.tvSelectStock)
    TextView tvSelectStock;

    StockHeaderAdapter adapter;
    List<StockHeaderItem> data = new ArrayList<>();
    /**
     * Null when not running. startAutoScroll creates one only while this is null, and stopTimer
     * resets it so a later call can start again.
     */
    Timer timer;
    /**
     * Position in indexList of the entry being scrolled to; each tick raises it and
     * startIndexAnimation wraps it.
     */
    private int index;
    private List<NineIndexEntity.IndexListBean> indexList;
    /**
     * Last entry shown in the main row; startAutoScroll resumes the cycle from its position in the
     * list.
     */
    NineIndexEntity.IndexListBean currentIndex;

    @BindView(R.id.showIndexLayout)
    ConstraintLayout showIndexLayout;

    public MyStockHeaderView(Context context) {
        super(context);
        init(context);
    }

    public MyStockHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyStockHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // inflate the layout and set up the view
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_stock_header_view, this, true);
        ButterKnife.bind(this, view);

        this.activity = (SystemBasicActivity) context;

        //指数切换
        indexNameView1 = indexDataLayout1.findViewById(R.id.tv_index_name);
        indexValueView1 = indexDataLayout1.findViewById(R.id.tv_index_value);
        indexUpDownRateView1 = indexDataLayout1.findViewById(R.id.tv_index_updown_rate);

        show();
        afterInflate();
    }

    private void afterInflate() {

    }

    /**
     * The index argument is only checked for overflow; the field this.index is what is read. An
     * index past the end wraps to 0, so a list of 3 shows positions 0, 1, 2, 0 and so on. The
     * tick passes no empty list: it would reach list.get and throw.
     */
    private void startIndexAnimation(List<NineIndexEntity.IndexListBean> list, int index) {
        if (index > list.size() - 1) {
            this.index = 0;
        }

        if (this.index >= list.size()) {
            this.index = list.size() - 1;
        }

        // Slides the main row up by 200 px over 1 s; the listener below swaps the content at the
        // start and end of that slide.
        TranslateAnimation out = new TranslateAnimation(0, 0, 0, -200);
        out.setDuration(1000);
        indexDataLayout.setAnimation(out);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The second row is shown and filled with the new entry as the main row leaves,
                // then slides up from 200 px below into place.
                indexDataLayout1.setVisibility(VISIBLE);
                // A new list from startAutoScroll can move index while the animation runs, so it
                // is clamped again right before reading the list.
                if (MyStockHeaderView.this.index >= list.size()) {
                    MyStockHeaderView.this.index = list.size() - 1;
                }
                NineIndexEntity.IndexListBean bean = list.get(MyStockHeaderView.this.index);
                updateSecondaryIndex(bean);
                TranslateAnimation in = new TranslateAnimation(0, 0, 200, 0);
                in.setDuration(1000);
                indexDataLayout1.setAnimation(in);
                indexDataLayout1.startAnimation(in);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The same wrap as at the top of the method, since index may have moved during the
                // 1 s run.
                if (MyStockHeaderView.this.index > list.size() - 1) {
                    MyStockHeaderView.this.index = 0;
                }
                NineIndexEntity.IndexListBean bean = list.get(MyStockHeaderView.this.index);
                // Copying the entry into the main row also sets currentIndex; hiding the second
                // row then leaves only the main row showing it.
                updateMainIndex(bean);
                indexDataLayout1.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        indexDataLayout.startAnimation(out);
    }

    public NineIndexEntity.IndexListBean getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Timer.cancel drops pending ticks but does not stop an animation that is already running.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Clicks arrive through the binding's listeners. The stare tab stops early when
     * UserSession.openFirstPreIfLoggedOut returns true, and only the first two tabs store a key
     * through MarketKeyUtil.
     */
    @OnClick({R.id.tvStaringPlate, R.id.tvFinancialReport, R.id.tvSelectStock})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvStaringPlate://盯盘
                if (UserSession.openFirstPreIfLoggedOut(getContext())) {
                    return;
                }
                IntelligentStareActivity.launch(activity);
                //自选股——盯盘
                MarketKeyUtil.storeValue(getContext(), "hq.zixuan.dingpan", "自选股_盯盘");
                break;
            case R.id.tvFinancialReport://财报
                FinancialCalendarActivity.start(activity);
                //自选股——财报
                MarketKeyUtil.storeValue(getContext(), "hq.zixuan.caibao", "自选股_财报");
                break;
            case R.id.tvSelectStock:
                NewStockCenterActivity.startActivity(activity);

                break;
        }

    }

 // ============================= PUBLIC ====================================

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * Scrolling starts only when currentIndex is set (by updateMainIndex) and found in the list;
     * otherwise only the list is stored. If a timer is already running, a later call swaps the
     * list and re-syncs index, so ticks read the newest list; if currentIndex is absent from the
     * new list, index keeps its old value. Example: with 3 entries and currentIndex at position 1,
     * index becomes 1. The first tick raises it to 2 and shows entry 2, and the next tick raises
     * it to 3, which wraps to 0.
     */
    public void startAutoScroll(List<NineIndexEntity.IndexListBean> indexList) {

        this.indexList = indexList;

        if (this.currentIndex != null && !StringUtil.isListEmpty(indexList)
                && indexList.contains(this.currentIndex)) {
            index = indexList.indexOf(this.currentIndex);
            if (timer == null) {
                timer = new Timer();
                // First tick after 2 s, then every 3 s. Each 1 s animation ends well before the
                // next tick. index is incremented and read on the UI thread.
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {

                        // A TimerTask runs on the Timer's own thread, so the work is posted to the
                        // UI thread, where the views and index are touched.
                        activity.runOnUiThread(() -> updateIndex());
                    }

                    private void updateIndex() {
                        index++;
                        List<NineIndexEntity.IndexListBean> list = MyStockHeaderView.this.indexList;
                        // An empty or missing list skips the animation for this tick but leaves
                        // index raised.
                        if (!StringUtil.isListEmpty(list)) {
                            startIndexAnimation(list, index);
                        }
                    }
                }, 2000, 3000);
            }
        }
    }

    /**
     * Null is ignored. The colour follows the sign prefix of getUpDown: "+" gives the rising
     * colour, "-" the falling colour, and anything else the hold colour. A null from getUpDown
     * would throw at startsWith.
     */
    public void updateMainIndex(NineIndexEntity.IndexListBean bean) {

        if (null != bean) {
            currentIndex = bean;

            tv_index_name.setText(bean.getStockName());
            tv_index_value.setText(bean.getNowPx());
            tv_index_updown_rate.setText(bean.getUpDownRate());
            String upDown = bean.getUpDown();
            if (upDown.startsWith("+")) {
                tv_index_value.setTextColor(getResources().getColor(R.color.shares_upper_color));
                tv_index_updown_rate.setTextColor(getResources().getColor(R.color.shares_upper_color));
            } else if (upDown.startsWith("-")) {
                tv_index_value.setTextColor(getResources().getColor(R.color.shares_lower_color));
                tv_index_updown_rate.setTextColor(getResources().getColor(R.color.shares_lower_color));
            } else {
                tv_index_value.setTextColor(getResources().getColor(R.color.shares_hold_color));
                tv_index_updown_rate.setTextColor(getResources().getColor(R.color.shares_hold_color));
            }

        }
    }

    /**
     * The wildcard list is cast, not copied, so later changes to the caller's list show here. The
     * adapter is updated only when one is set.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<? extends StockHeaderItem> data) {
        this.data = (List<StockHeaderItem>) data;
        show();

        if (null != adapter) {
            adapter.G0(this.data);
        }
    }

    /**
     * Applies the same sign rule as updateMainIndex to the second row, except that a value with
     * neither sign takes the C905/C906 colours chosen by MyApplicationLike.isDayMode().
     */
    public void updateSecondaryIndex(NineIndexEntity.IndexListBean bean) {
        if (null != bean) {

            this.indexNameView1.setText(bean.getStockName());
            this.indexValueView1.setText(bean.getNowPx());
            this.indexUpDownRateView1.setText(bean.getUpDownRate());
            String upDown = bean.getUpDown();
            if (upDown.startsWith("+")) {
                this.indexValueView1.setTextColor(getResources().getColor(R.color.shares_upper_color));
                this.indexUpDownRateView1.setTextColor(getResources().getColor(R.color.shares_upper_color));
            } else if (upDown.startsWith("-")) {
                this.indexValueView1.setTextColor(getResources().getColor(R.color.shares_lower_color));
                this.indexUpDownRateView1.setTextColor(getResources().getColor(R.color.shares_lower_color));
            } else {
                this.indexValueView1.setTextColor(MyApplicationLike.isDayMode() ?
                    getResources().getColor(R.color.C905):getResources().getColor(R.color.C905_night));
                this.indexUpDownRateView1.setTextColor(MyApplicationLike.isDayMode() ?
                    getResources().getColor(R.color.C906):getResources().getColor(R.color.C906_night));
            }
        }

    }

}
