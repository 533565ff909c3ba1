/*
 * Shows a full-width gift red envelope dialog that first loops an opening animation, then plays a
 * one-shot unwrapping animation and reveals the reward card. onCreate loads both frame sets, binds
 * the views, starts the intro loop, wires the clicks and posts claimTask on the handler for three
 * seconds later. Either that task or a tap on the open image runs playAnimation, and the
 * animationStarted flag lets it run only once. When the unwrapping animation finishes, showRewards
 * fills the single-item or list layout from redEnvelopeData. Closing runs a fly-out animation
 * before dismiss, and dismiss recycles the frame bitmaps of both animations.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.RedEnvelopeData;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.ui.adapter.RedEnvelopeAdapter;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物红包弹窗
 */
public class RedEnvelopeDialog extends Dialog {

    /**
     * Starts as an empty object so later reads need no null check; the constructor replaces it
     * only with a non-null argument.
     */
    private RedEnvelopeData redEnvelopeData = new RedEnvelopeData();
    /**
     * Backs the list adapter; showRewards swaps it for the data's own list before passing that
     * list to the adapter.
     */
    private List<RedEnvelopeData.DataBean> dataList = new ArrayList<>();
    private Context context;
    private TextView memoText; //备注
    private TextView totalValueTitleText; //总价值标题
    private TextView totalValueText; //总价值
    private TextView buttonText; //按钮文案
    private RecyclerView recyclerView;
    private RedEnvelopeAdapter adapter;
    private ImageView closeImage; //关闭按钮
    private ImageView openImage; //开红包动画
    /**
     * Filled by loadFrames with frames 0 to 13 and played repeatedly until the envelope is opened.
     */
    private FrameAnimationDrawable introAnimation = new FrameAnimationDrawable(); // 开红包前动画
    /**
     * Holds the frames from index 14 on; playAnimation plays it once and its finish event is what
     * triggers showRewards.
     */
    private FrameAnimationDrawable loopAnimation = new FrameAnimationDrawable(); // 开红包后动画
    private ConstraintLayout singleItemLayout; //单个
    private LinearLayout multiItemLayout; //多个
    private TextView stockNameText; //单个股票名称
    private TextView quantityText; //单个的数量
    private TextView extraText;
    private TextView validTimeText; //有效期限文案
    private TextView rewardText;
    private TextView nowValueText; //单个股票的现价
    private TextView extraValueText;

    private TextView marketValueText; //奖励类型为0时的市值
    private TextView singleMarketValueText; //其他奖励类型时的市值
    private Group marketGroup; //奖励类型为0时显示的布局
    private Group profitGroup; //收益界面布局
    /**
     * Opened as a web URL by the bottom button, but only when non-empty.
     */
    private String activeCode;
    private ConstraintLayout cardLayout;
    private ConstraintLayout bottomLayout;
    private View coverView;
    /**
     * Read once in the constructor; onCreate sizes the window to this width.
     */
    private int screenWidth;
    private RelativeLayout contentLayout;

    /**
     * A null redEnvelopeData is ignored and the empty default object is kept.
     */
    public RedEnvelopeDialog(Context context, RedEnvelopeData redEnvelopeData, String activeCode) {
        super(context, R.style.custom_dialog);
        this.context = context;
        if (redEnvelopeData != null) {
            this.redEnvelopeData = redEnvelopeData;
        }
        this.activeCode = activeCode;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    //加载 开红包前 与 开红包后 动画
    private void loadFrames() {
        //前14帧为开红包前动画，其余帧为开红包后动画；找不到资源时停止加载
        for (int i = 0; i <= 35; i++) {
            try {
                // The name is built by plain concatenation, so i = 5 gives "a1_0005" and i = 14
                // gives "a1_00014"; when a lookup throws NotFoundException the loop stops and no
                // later frame is loaded.
                int num = context.getResources().getIdentifier("a1_000" + i, "drawable", KotlinBridgeKt.getPackageName());
                // Each dialog decodes its own bitmaps, so recycling them never touches the shared resource cache.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), num);
                Drawable drawable = bitmap != null ? new BitmapDrawable(context.getResources(), bitmap) : context.getResources().getDrawable(num);
                // Indices 0 to 13 go to the intro at 35 ms each, up to 14 frames or 490 ms a
                // cycle; indices 14 to 35 go to the unwrapping animation at 50 ms each, up to 22
                // frames or 1100 ms.
                if (i > 13) {
                    loopAnimation.addFrame(drawable, 50);
                } else {
                    introAnimation.addFrame(drawable, 35);
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    // 开始播放开红包前动画
    private void startIntroAnimation() {
        // The intro loops, so it keeps running until playAnimation puts the other drawable on the
        // same image view.
        showIntro();
    }

    // 展示收益界面
    private void showRewards() {
        // With no reward items the card stays hidden and nothing below runs.
        if (redEnvelopeData == null || com.priroren.stock.tool.StockCommonUtils.isListEmpty(redEnvelopeData.getData())){
            return;
        }

        //总价值
        profitGroup.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        validTimeText.setText(redEnvelopeData.getValidTime());
        totalValueTitleText.setText(redEnvelopeData.getTotalValueTitle());
        totalValueText.setText(redEnvelopeData.getTotalValueText());
        buttonText.setText(redEnvelopeData.getButtonTitle());
        // Exactly one item uses the fixed single-item layout; zero items were excluded above, so
        // every other count uses the list.
        if (1 == redEnvelopeData.getData().size()) {
            singleItemLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            multiItemLayout.setVisibility(View.GONE);
            //单个
            bindSingleItem(redEnvelopeData.getData().get(0));
        } else {
            singleItemLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            multiItemLayout.setVisibility(View.VISIBLE);

            //多个
            if (adapter == null) {
                adapter = new RedEnvelopeAdapter(dataList, context);
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapter);
            }

            dataList = redEnvelopeData.getData();
            adapter.setItems(dataList);
        }
    }

    // 初始化所有 View
    private void bindViews() {
        memoText = findViewById(R.id.memo);
        totalValueTitleText = findViewById(R.id.totalValueTitle);
        totalValueText = findViewById(R.id.totalValueText);
        recyclerView = findViewById(R.id.recyclerView);
        closeImage = findViewById(R.id.close);
        openImage = findViewById(R.id.open);
        singleItemLayout = findViewById(R.id.singleItemLayout);
        multiItemLayout = findViewById(R.id.multiItemLayout);
        stockNameText = findViewById(R.id.stockName);
        quantityText = findViewById(R.id.quantity);
        extraText = findViewById(R.id.extra);
        rewardText = findViewById(R.id.rewardText);
        nowValueText = findViewById(R.id.nowValueText);
        extraValueText = findViewById(R.id.extraValueText);
        marketValueText = findViewById(R.id.marketValueText);
        singleMarketValueText = findViewById(R.id.singleMarketValueText);
        validTimeText = findViewById(R.id.validTime);
        marketGroup = findViewById(R.id.marketGroup);
        profitGroup = findViewById(R.id.profitGroup);
        buttonText = findViewById(R.id.buttonText);
        contentLayout = findViewById(R.id.contentLayout);
        coverView = findViewById(R.id.coverView);
        cardLayout = findViewById(R.id.cardLayout);
        bottomLayout = findViewById(R.id.bottomLayout);
    }

    private void onImageClick(View v) {
        playAnimation();
    }

    private void onCloseClick(View v) {
        MarketKeyUtil.clearStoredValue(context, "giftshare.exit");
        // The card flies toward the bottom layout over 800 ms and the dialog is dismissed only
        // when the animator reports its end, so the window stays up during the flight;
        // exitAnimator keeps a reference to the running animator.
        FlyToCartAnimator animator = new FlyToCartAnimator(cardLayout, bottomLayout, coverView);
        exitAnimator = animator;
        animator.startFlyAnimation(context, 800, bottomLayout, bottomLayout.getWidth(), bottomLayout.getHeight());
        exitAnimator.setEndListener(this::dismiss);
    }

    private void onOpenAccountClick(View v) {
        // An empty activeCode skips the web page, but the dialog still closes.
        if (!com.priroren.stock.tool.StockCommonUtils.isEmpty(activeCode)) {
            ScreenRouter.openWebUrl(activeCode);
        }
        MarketKeyUtil.clearStoredValue(context, "giftshare.openaccount");
        dismiss();
    }

    private void claimReward() {
        playAnimation();
        // playAnimation ignores repeated calls, while the status request below is sent on every
        // call that finds a non-empty active id.
        if (redEnvelopeData != null && !com.priroren.stock.tool.StockCommonUtils.isEmpty(redEnvelopeData.getActiveid())){
            ScreenRouter.requestActiveStatus(redEnvelopeData.getActiveid());
            AppLogger.error("红包领取到了");
        }

    }

    /**
     * 播放开红包后动画，播放完后展示收益
     */
    private void playAnimation() {
        //当动画已经开始，就不再执行
        if (animationStarted) return;
        // Hiding the memo leaves the image area to the unwrapping frames.
        memoText.setVisibility(View.GONE);
        //播放红包动画到收益
        playFrameAnimation(loopAnimation, true);
        loopAnimation.setOnFrameAnimationListener(new FrameAnimationDrawable.FrameAnimationListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                //动画播放完后，再更新收益界面
                showRewards();
            }
        });
        // Set last; from here on dismiss no longer removes the pending claim task.
        animationStarted = true;

    }

    // UI事件绑定
    FlyToCartAnimator exitAnimator;
    /**
     * Guards playAnimation against a second run and tells dismiss whether the auto-claim still has
     * to be cancelled.
     */
    boolean animationStarted;

    private void bindListeners() {
        // Tapping the image opens the envelope at once instead of waiting for the timed claim.
        openImage.setOnClickListener(this::onImageClick);
        closeImage.setOnClickListener(this::onCloseClick);
        buttonText.setOnClickListener(this::onOpenAccountClick);
    }

    // 绑定股票收益数据
    private void bindSingleItem(RedEnvelopeData.DataBean bean) {
        stockNameText.setText(bean.getStockName());
        quantityText.setText(bean.getQuantity());

        String rewardType = bean.getRewardType();
        // Reward type "0" shows the current price and the market value group; any other type, null
        // included, hides that group and puts the market value in the separate single-value text.
        if ("0".equals(rewardType)) {
            marketGroup.setVisibility(View.VISIBLE);
            nowValueText.setText(bean.getNowv());
            marketValueText.setText(bean.getMarketValue());
        } else {
            marketGroup.setVisibility(View.GONE);
            singleMarketValueText.setText(bean.getMarketValue());
        }

    }

    // 控制自动领取逻辑
    Handler handler = new Handler();
    /**
     * The task is posted on the handler and is removed on a dismiss before the envelope is
     * opened; an envelope the user opened is still claimed by it.
     */
    Runnable claimTask = new Runnable() {
        @Override
        public void run() {
            claimReward();
        }
    };

    private void scheduleClaim() {
        // After 3000 ms claimReward runs; if the user already opened the envelope, only its status
        // request still has an effect.
        handler.postDelayed(claimTask, 3000);
    }

    // 循环播放开红包前动画
    private void showIntro() {
        playFrameAnimation(introAnimation, false);
        //备注文本
        memoText.setText(redEnvelopeData.getActivememo());
    }

    // 播放帧动画
    private void playFrameAnimation(FrameAnimationDrawable animation, boolean oneShot) {
        // The repeat mode is set before showing, so one drawable type serves both the looping
        // intro and the one-shot unwrapping.
        animation.setOneShot(oneShot);
        openImage.setImageDrawable(animation);
        // start is always preceded by stop, so each call begins a fresh run of the given drawable.
        animation.stop();
        animation.start();
    }

    /**
     * 释放动画资源
     *
     * @param fadListener 动画
     */
    private static void recycleFrames(AnimationDrawable fadListener) {
        // Exceptions are printed and swallowed so that dismiss always reaches its end.
        try {
            if (fadListener != null) {
                fadListener.stop();
                for (int i = 0; i < fadListener.getNumberOfFrames(); i++) {
                    Drawable frame = fadListener.getFrame(i);
                    // 回收Bitmap
                    if (frame instanceof BitmapDrawable) {
                        if (((BitmapDrawable) frame).getBitmap() != null) {
                            if (!((BitmapDrawable) frame).getBitmap().isRecycled()) {
                                ((BitmapDrawable) frame).getBitmap().recycle();
                            }
                        }
                    }
                    // Clearing callbacks detaches each frame, and then the drawable itself, from
                    // the view that showed them.
                    frame.setCallback(null);
                }
                fadListener.setCallback(null);
            }
            // Asks for a collection once the bitmaps have been released.
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // The window closes first; then the pending claim is removed only if the envelope was
        // never opened, and both frame sets are recycled, so once dismissed the animations hold
        // recycled bitmaps.
        super.dismiss();
        if (!animationStarted) {
            handler.removeCallbacks(claimTask);
        }
        recycleFrames(introAnimation);
        recycleFrames(loopAnimation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.popwindow_red_envelope, null));
        // Full screen width and full height, using the width read in the constructor.
        getWindow().setLayout(screenWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // Frames must be loaded before startIntroAnimation runs, since the intro plays them
        // straight away.
        loadFrames();
        // Back cancels the dialog, and a cancel goes through dismiss, so it also drops the pending
        // claim and recycles the frames.
        setCancelable(true);
        bindViews();
        // Must follow bindViews, because the intro sets openImage and memoText.
        startIntroAnimation();
        bindListeners();

        //弹出dialog后延迟三秒后自动领取红包
        scheduleClaim();
    }
}
