/*
 * A ListView with a pull-down refresh header and a load-more footer. Both are hidden by a negative
 * top padding equal to their measured height. Touch events drive a three-state header machine
 * (normal, pulling, refreshing) that sets the header's padding and arrow animation, and releasing
 * while pulling fires onRefresh. The scroll callback fires onLoadMore when the list comes to rest
 * on its last row. The caller must then call onRefreshComplete to hide whichever one is active,
 * and nested scrolling calls are forwarded to a NestedScrollingChildHelper.
 */
package com.priroren.stock.ui.component.PanelListView;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewConfigurationCompat;

import com.priroren.stock.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomRefreshListView extends ListView implements AbsListView.OnScrollListener,NestedScrollingChild {

    //隐藏的headerview
    private View headerView;
    /**
     * Natural height of the header, measured once in initHeaderView; a top padding of minus this
     * value pushes the header fully out of view.
     */
    private int headerHeight;
    //箭头
    private ImageView arrowImageView;
    //进度条
    private ProgressBar progressBar;
    //显示提示信息textview
    private TextView tipTextView;
    //最后更新时间
    private TextView lastUpdateTextView;

    //定义下拉刷新三种状态
    private final int stateNormal = 0;
    private final int statePulling = 1;
    private final int stateRefreshing = 2;
    /**
     * Moves from normal to pulling to refreshing through touch events, and returns to normal when
     * a drag falls back or when onRefreshComplete runs.
     */
    private int state = stateNormal;

    //下拉与上拉旋转动画
    private RotateAnimation rotateUpAnimation;
    private RotateAnimation rotateDownAnimation;

    /**
     * Y of the last ACTION_DOWN; each ACTION_MOVE measures its drag distance from here.
     */
    private int startY;
    private OnRefreshListener2 onRefreshListener;

    /**
     * True from the moment load-more fires until onRefreshComplete, so onLoadMore is not fired
     * again while a load runs; it also decides which branch onRefreshComplete resets.
     */
    private boolean isLoadingMore=false;

    private View footerView;
    private int footerHeight;

    /**
     * 判断是否支持上拉加载更多功能
     */
    private boolean loadingMoreEnable = false;

    /**
     * 判断是否支持下拉刷新功能
     */
    private boolean loadingRefreshEnable = true;


    /**
     * Paging touch slop from the platform; the computed padding must exceed it before the header
     * starts to show, so small finger jitter does not open it.
     */
    private final int touchSlop;

    /**
     * Must be created before the setNestedScrollingEnabled call below, because that override
     * forwards straight to it.
     */
    private NestedScrollingChildHelper nestedScrollingHelper;

    public CustomRefreshListView(Context context) {
        this(context,null);
    }

    public CustomRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
        touchSlop=ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(context));

        nestedScrollingHelper=new NestedScrollingChildHelper(this);
        // On lower API levels the call is skipped and the helper keeps its default enabled flag.
        if (Build.VERSION.SDK_INT>=21) {
            setNestedScrollingEnabled(true);
        }

    }

    private void initViews(){

        // The list listens to its own scroll events to trigger load-more; calling
        // setOnScrollListener from outside replaces this listener and stops load-more from firing.
        setOnScrollListener(this);
        initHeaderView();
        initAnimations();
        initFooterView();

    }

    private void initFooterView() {

        footerView=View.inflate(getContext(), R.layout.layout_list_load_more,null);

        // Measuring with unspecified specs gives the inflated footer its natural height before any
        // layout pass has run.
        footerView.measure(0,0);
        footerHeight=footerView.getMeasuredHeight();

        //隐藏
        footerView.setPadding(0,-footerHeight,0,0);

        addFooterView(footerView);
    }

    private void initHeaderView(){
        headerView=View.inflate(getContext(), R.layout.layout_list_refresh_header,null);

        arrowImageView = headerView.findViewById(R.id.iv_listview_header_arrow);
        progressBar = headerView.findViewById(R.id.pb_listview_header);
        tipTextView = headerView.findViewById(R.id.tv_listview_header_tip);
        lastUpdateTextView = headerView.findViewById(R.id.tv_listview_header_time);


        //隐藏headerview
        headerView.measure(0,0);
        headerHeight=headerView.getMeasuredHeight();

        // Hidden the same way as the footer, by a top padding of minus its own height.
        headerView.setPadding(0,-headerHeight,0,0);
        addHeaderView(headerView);
    }

    /**
     * The up animation turns the arrow from 0 to -180 degrees and the down animation from -180 to
     * -360, and fillAfter holds the end angle. The arrow therefore stays flipped until the next
     * animation starts.
     */
    private void initAnimations() {
        //旋转动画向上
        rotateUpAnimation = new RotateAnimation(0f, -180f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(300);
        rotateUpAnimation.setFillAfter(true);

        // 逆时针 -180 -- -360
        rotateDownAnimation = new RotateAnimation(-180f, -360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(300);
        rotateDownAnimation.setFillAfter(true);
    }

    /**
     * Applies the visuals for the current state and must follow every state change; refreshing
     * swaps the arrow for the progress bar, which onRefreshComplete swaps back.
     */
    private void updateHeaderState(){
        switch (state){
            case stateNormal:
                tipTextView.setText("下拉刷新");
                arrowImageView.startAnimation(rotateDownAnimation);
                break;
            case statePulling:
                tipTextView.setText("松开刷新");
                arrowImageView.startAnimation(rotateUpAnimation);
                break;
            case stateRefreshing:
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.INVISIBLE);

                progressBar.setVisibility(View.VISIBLE);
                tipTextView.setText("正在刷新...");
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows. With 20 data rows the count is 22, so
        // load-more needs the last visible position to be 21, the footer itself, once scrolling
        // goes idle.
        if(scrollState == SCROLL_STATE_IDLE && getCount() - 1 == getLastVisiblePosition() && !isLoadingMore && loadingMoreEnable) {
            isLoadingMore=true;

            // Showing the footer and then jumping the list to its end keeps the newly revealed
            // footer on screen.
            footerView.setPadding(0,0,0,0);

            setSelection(getCount());

            if(onRefreshListener != null) {
                onRefreshListener.onLoadMore();

            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    private String getCurrentTime(){
        // A new formatter is built on each call; the text reads as two-digit year, month, day,
        // then 24-hour time.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(new Date());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                startY=(int)ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                if (state == stateRefreshing) {   //如果是正处于刷新状态，则什么都不做
                    break;
                }

                // Example: with headerHeight 100, a drag of 150 gives padding 50. With a slop of
                // 16 the header gets top padding 25 and the state switches to pulling. The drag
                // must therefore exceed headerHeight plus touchSlop before the header appears.
                int offset = (int) (ev.getY() - startY);
                int padding = (offset - headerHeight);

                if(!loadingRefreshEnable) {
                    break;
                }

                if(padding > -headerHeight //如果下拉距离未完全隐藏
                        && getFirstVisiblePosition() == 0 //如果 ListView数据 处于最顶
                    && padding > touchSlop){

                    headerView.setPadding(0,(int)(padding * 0.5f),0,0);

                    if(padding >= 0 && state == stateNormal){    //切换到松开刷新
                        state=statePulling;
                        updateHeaderState();
                    }else if(padding < 0 && state == statePulling){  //切换到下拉刷新
                        state=stateNormal;
                        updateHeaderState();
                    }

                    // The ListView still gets the event to keep its own touch tracking, but
                    // returning true consumes it so the list does not scroll while the header is
                    // being pulled.
                    super.onTouchEvent(ev);

                    return true;
                } else if (state == statePulling) {  //移回后恢复下拉刷新
                    state = stateNormal;
                    updateHeaderState();
                    headerView.setPadding(0,-headerHeight,0,0);
                }
                break;
            case MotionEvent.ACTION_UP:

                if(!loadingRefreshEnable) {
                    break;
                }

                // On release in the normal state the header is hidden. In the pulling state it is
                // pinned at zero padding while refreshing, and the listener is told to start.
                if(state == stateNormal) {
                    headerView.setPadding(0,-headerHeight,0,0);

                } else if (state == statePulling) {
                    headerView.setPadding(0,0,0,0);
                    state = stateRefreshing;
                    updateHeaderState();

                    if(onRefreshListener != null) {
                        onRefreshListener.onRefresh();
                    }

                }
                break;
            // A cancelled gesture drops a pull back to normal and hides the header; a refresh
            // already running is left as it is.
            case MotionEvent.ACTION_CANCEL:
                if (state == statePulling) {
                    state = stateNormal;
                    updateHeaderState();
                }
                if (state == stateNormal) {
                    headerView.setPadding(0,-headerHeight,0,0);
                }
                break;
            default:
                break;
        }
        // Events not consumed above go to the ListView for ordinary scrolling and clicks.
        return super.onTouchEvent(ev);
    }

    /**
     * The caller calls this after either operation ends. If a load-more is active, only the footer
     * is reset. A refresh running at the same time then stays visible until a second call.
     */
    public void onRefreshComplete() {

        if(isLoadingMore) {
            footerView.setPadding(0,-footerHeight,0,0);
            isLoadingMore = false;
        } else {
            headerView.setPadding(0,-headerHeight,0,0);
            state = stateNormal;

            progressBar.setVisibility(INVISIBLE);
            arrowImageView.setVisibility(VISIBLE);

            tipTextView.setText("下拉刷新");
            lastUpdateTextView.setText("最后刷新：" + getCurrentTime());
        }

    }


    public void setOnRefreshListener(OnRefreshListener2 onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Both callbacks run from touch or scroll callbacks of this view, so they arrive on the UI
     * thread.
     */
    public interface OnRefreshListener2 {
        void onRefresh();
        void onLoadMore();
    }

    /**
     * Load-more is off by default and refresh is on by default; the flags are checked on each
     * scroll or touch event, not stored at construction.
     */
    public void setLoadingMoreEnable(boolean loadingMoreEnable) {
        this.loadingMoreEnable = loadingMoreEnable;
    }

    public void setLoadingRefreshEnable(boolean loadingRefreshEnable) {
        this.loadingRefreshEnable = loadingRefreshEnable;
    }

    /**
     * These overrides replace the platform View nested-scrolling methods, so every nested-scroll
     * call made on this view goes through the helper.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }


    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedScrollingHelper.stopNestedScroll();
    }

}
