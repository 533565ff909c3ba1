/*
 * Shows a bottom sheet that turns a scroll view holding one news item into a bitmap, shows that
 * bitmap in a large image view, and lets the user save or share it from a horizontal channel list.
 * show() queues a capture of the scroll view, inserts a save entry at the front of the shared
 * StockUtils.channelItems list, hands that list to the adapter and then shows the window. The
 * capture stores the bitmap and sends message 1080; the handler for that message puts the bitmap
 * in the image view and hides the scroll view. dismiss() makes the scroll view visible again for
 * the next capture. A channel click acts on the stored bitmap and then closes the dialog, unless a
 * share label finds no bitmap.
 */
package com.priroren.stock.ui.component.dialog.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.discovery.bulletin.bean.BulletinListBean;
import com.priroren.stock.activity.main.fragment.news.holder.NewsItemHolder;
import com.priroren.stock.activity.service.ShareService;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.kotlin.ktx.JavaContinutation;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.label.LabelCount;
import com.priroren.stock.ui.component.dialog.share.adapter.ShareItemAdapter;
import com.priroren.stock.ui.component.largeimage.LargeImageView;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.capture.ViewBitmapUtil;

import com.priroren.stock.di.ServiceLocator;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Handles both the close button and channel-row clicks. All views are looked up once in the
 * constructor from dialog_largeshare.
 */
public class LargeImageShareDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private ShareItemAdapter adapter;
    private LargeImageHandler handler;
    private ConstraintLayout rootLayout;
    private TextView closeButton;
    private LargeImageView imageView;
    /**
     * Last bitmap stored by captureView. It stays null until a capture returns a non-null result,
     * and both the save branch and the share branch of onItemClick read it.
     */
    private Bitmap bitmap;

    /**
     * Resolved from the ServiceLocator when the dialog is created. It serves the gallery save and
     * both image-share calls.
     */
    private ShareService shareService = (ShareService) ServiceLocator.getService(ShareService.class);
    private LinearLayoutManager layoutManager;
    private Context context;
    /**
     * When this is non-null and its transIdASDT is non-empty, a completed channel click records
     * the share through ForeignTradeManager.
     */
    private AbsShareDayTradeEntity tradeEntity;
    private ScrollView scrollView;
    /**
     * Wraps scrollView, so content bound through setNewsBean lands in the same view that show()
     * captures.
     */
    private NewsItemHolder newsView;

    /**
     * The steps must run in this order: the layout manager exists before initList uses it,
     * setContentView runs before bindViews so findViewById can resolve the ids, and the adapter
     * exists before bindListeners attaches the item listener.
     */
    public LargeImageShareDialog(@NonNull Context context) {
        super(context, R.style.dialog_bottom_bottom);
        this.context = context;
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.handler = new LargeImageHandler(this);
        setContentView(R.layout.dialog_largeshare);
        bindViews();
        initList();
        bindListeners();
        configureWindow();
    }

    //此处可以传入渠道选项列表
    private void initList() {
        // The adapter starts with the items from StockUtils.getChannelItems(). show() later
        // replaces them through updateItems.
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShareItemAdapter(StockUtils.getChannelItems());
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.large_share_root_layout);
        recyclerView = findViewById(R.id.large_share_rv_service);
        recyclerView.setBackgroundColor(KotlinBridgeKt.skinColor(R.color.background));
        closeButton = findViewById(R.id.large_share_tv_close);
        imageView = findViewById(R.id.largeshareimage_new);
        scrollView = findViewById(R.id.capture_view);
        newsView = new NewsItemHolder(scrollView);
    }

    /**
     * Chooses a capture routine by the view's runtime type; any other view is drawn at screen
     * width and height. A null result leaves bitmap unchanged and sends no message, so the image
     * view keeps whatever it showed before. Any Exception thrown during capture is caught and
     * logged, so it does not leave the posted runnable.
     */
    private void captureView(View v) {
        try {
            Bitmap bmp = null;
            if (v instanceof RecyclerView) {
                bmp = ViewBitmapUtil.captureRecyclerView((RecyclerView) v);
            } else if (v instanceof ScrollView) {
                bmp = ViewBitmapUtil.captureScrollView((ScrollView) v);
            } else if (v instanceof LinearLayout) {
                bmp = ViewBitmapUtil.captureLinearLayout((LinearLayout) v);
            } else if (v instanceof ListView) {
                bmp = ViewBitmapUtil.captureListView((ListView) v);
            } else if (v instanceof ConstraintLayout) {
                bmp = ViewBitmapUtil.captureConstraintLayout((ConstraintLayout) v);
            } else {
                bmp = ViewBitmapUtil.captureView(v, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            }
            if (bmp != null) {
                bitmap = bmp;
                // The bitmap is stored before the message is sent, so a channel click can already
                // use it. The handler case for 1080 then displays it.
                handler.obtainMessage(1080, bmp).sendToTarget();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d("meee", "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":" + Thread.currentThread().getStackTrace()[2].getLineNumber() + ")" + "ex:" + ex.getMessage());
        }
    }

    /**
     * Makes the window fill the screen with a half-strength dim, bottom gravity and the popup
     * animation. Zero decor padding lets the layout reach the screen edges. If getWindow() returns
     * null, the defaults stay.
     */
    private void configureWindow() {
        Window win = getWindow();
        if (win != null) {
            win.setDimAmount(0.5f);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            win.setAttributes(lp);
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.dialog_popup_in_out);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        List<LabelCount> resultsBeans = StockUtils.channelItems;
        if (!"微信".equals(resultsBeans.get(position).label) &&
                !"朋友圈".equals(resultsBeans.get(position).label) &&
                !"手机QQ".equals(resultsBeans.get(position).label) &&
                !"新浪微博".equals(resultsBeans.get(position).label) &&
                !"QQ空间".equals(resultsBeans.get(position).label)) {
            if (null != bitmap) {
                if (TextUtils.equals("保存图片", resultsBeans.get(position).label)) {
                    // The save result arrives later through the continuation and is reported by
                    // toast. dismiss() below runs without waiting for it.
                    shareService.saveBitmapToGallery(bitmap, context,
                            new JavaContinutation<Boolean>() {
                                @Override
                                public void success(Boolean aBoolean) {
                                    if (aBoolean) {
                                        ToastTool.showToast("保存成功");
                                    } else {
                                        ToastTool.showToast("保存失败");
                                    }
                                }

                            });
                }
            }

        } else {

            if (null == bitmap) {
                KotlinBridgeKt.toastCenter("分享失败,生成分享图失败");
                return;
            }
            switch (resultsBeans.get(position).label) {
                case "微信":
                    shareService.shareImageToWeChatSession(bitmap);
                    break;
                case "朋友圈":
                    shareService.shareImageToWeChatTimeline(bitmap);
                    break;
                // These three labels fall through to a single failure toast and share nothing.
                case "手机QQ":
                case "新浪微博":
                case "QQ空间":
                    KotlinBridgeKt.toastCenter("分享失败,SDK已失效");

            }
        }


        // This runs for every click that gets past the early return, whether save, share or an
        // inactive label. It records the trade id and, when isSevenDayHidingShareASDT is true,
        // also calls ScreenRouter.requestStartupFlag.
        if (null != tradeEntity && !TextUtils.isEmpty(tradeEntity.transIdASDT())) {
            ForeignTradeManager.addShareStockOver(context, String.valueOf(tradeEntity.transIdASDT()));
            if (tradeEntity.isSevenDayHidingShareASDT()) {
                ScreenRouter.requestStartupFlag();
            }
        }

        dismiss();

    }

    /**
     * The handler hides the scroll view after a capture. Restoring it here means the next show()
     * captures a visible view.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * Call this before show(). show() captures the scroll view, so the bound news item becomes the
     * shared image.
     */
    public void setNewsBean(BulletinListBean.DataBean.NewsListBean bean) {
        if (newsView != null) {
            newsView.bind(bean);
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * View.post defers the capture to a later UI-thread turn. Because show() calls this before
     * super.show(), the capture runs only after the dialog has been shown.
     */
    public void captureViewAsync(View v) {
        v.post(() -> captureView(v));
    }

    /**
     * Does nothing if the adapter is null. Otherwise the given list is handed to adapter.R0 as is.
     */
    public void updateItems(List<LabelCount> resultsBeans) {
        if (adapter != null) {
            adapter.R0(resultsBeans);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, so dismiss is the only action
        // here.
        switch (v.getId()) {
            case R.id.large_share_tv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The capture is only queued here and runs after super.show(). The save entry is inserted at
     * index 0 of StockUtils.channelItems itself, so it becomes the first row, both in the adapter
     * and in the list onItemClick reads.
     */
    @Override
    public void show() {
        captureViewAsync(scrollView);
        StockUtils.getChannelItems();
        List<LabelCount> resultsBeans = StockUtils.channelItems;
        resultsBeans.add(0, new LabelCount("保存图片", R.drawable.share_icon_save));
        updateItems(resultsBeans);
        super.show();
    }

    /**
     * Holds the dialog weakly so a queued message does not keep the dialog reachable. If the
     * reference has been cleared, the message does nothing.
     */
    static class LargeImageHandler extends Handler {
        private WeakReference<LargeImageShareDialog> dialogRef;

        public LargeImageHandler(LargeImageShareDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LargeImageShareDialog dialog = dialogRef.get();
            if (dialog == null) {
                return;
            }
            switch (msg.what) {
                // Shows the captured bitmap and hides the source scroll view, so the large image
                // takes its place on screen.
                case 1080:
                    Bitmap bmp = (Bitmap) msg.obj;
                    dialog.imageView.setImage(bmp);
                    dialog.scrollView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
