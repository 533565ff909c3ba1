/*
 * Offers a bottom sheet with a preview image and a horizontal list of share entries that starts
 * with two built-in labels. The preview bitmap comes either from setPreviewBitmap or from
 * captureViewAsync; the capture stores the bitmap and sends message 1080 so ShareHandler displays
 * it. On an item click, the trade entity is recorded first if present. The two built-in labels
 * then share the stored bitmap through ShareService and close the dialog, while any other label
 * requests storage permission, may save the bitmap to the media store, and calls the empty
 * protected onShareComplete hook. updateItems replaces both the adapter rows and the list that
 * onItemClick reads.
 */
package com.priroren.stock.ui.component.dialog.share;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.priroren.stock.activity.service.ShareService;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.ui.component.dialog.label.LabelCount;
import com.priroren.stock.ui.component.dialog.share.adapter.ShareItemAdapter;
import com.priroren.stock.util.PermissionManager;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.capture.ViewBitmapUtil;

import com.priroren.stock.di.ServiceLocator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 交易分享弹框
 */
public class ShareDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private ShareItemAdapter adapter;
    private ShareHandler handler;
    private ConstraintLayout rootLayout;
    private TextView closeButton;
    private ImageView previewImage;
    private Activity activity;
    /**
     * Decides whether a permission-granted share saves the bitmap and passes its Uri to
     * onShareComplete. Both constructors overwrite the initial false.
     */
    private Boolean attachImage = false;
    /**
     * Starts with the two labels added in initList. onItemClick indexes this list by adapter
     * position.
     */
    protected ArrayList<LabelCount> shareItems = new ArrayList<>();
    private ShareService shareService = (ShareService) ServiceLocator.getService(ShareService.class);
    private LinearLayoutManager layoutManager;
    private Bitmap screenshot;// 截图位图
    /**
     * When this has a non-empty transIdASDT, every item click records the share before the chosen
     * label is handled.
     */
    private AbsShareDayTradeEntity tradeEntity;

    /**
     * Attaches an image by default, so a non-built-in label saves the bitmap and passes its Uri
     * on.
     */
    public ShareDialog(@NonNull Activity activity) {
        this(activity, true);
    }

    /**
     * 保存图片到系统库，并获取uri。
     */
    private Uri saveBitmapAsUri(Bitmap bmp) {
        String url = null;
        Uri uri = null;
        try {
            // insertImage returns null when the image cannot be stored, and Uri.parse then throws.
            // That exception and any other are swallowed, so the method returns null whenever
            // saving or parsing fails.
            url = MediaStore.Images.Media.insertImage(
                    activity.getContentResolver(), bmp, null, null);
            uri = Uri.parse(url);
        } catch (Exception ignored) {
        }
        return uri;
    }

    /**
     * setContentView precedes bindViews so the ids resolve. initList precedes bindListeners
     * because the item listener needs the adapter.
     */
    public ShareDialog(@NonNull Activity activity, boolean attachImage) {
        super(activity, R.style.dialog_bottom_bottom);
        this.attachImage = attachImage;
        layoutManager = new LinearLayoutManager(this.activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.activity = activity;
        this.handler = new ShareHandler(this);
        setContentView(R.layout.dialog_trade_share);
        bindViews();
        initList();
        bindListeners();
        configureWindow();
    }

    /**
     * Called only after storage permission is granted for a label other than the two built-in
     * ones. uri is null unless attachImage is true and saving succeeded.
     */
    protected void onShareComplete(String shareItemDes, Uri uri) {
    }

    private void initList() {
        recyclerView.setLayoutManager(layoutManager);
        shareItems.add(new LabelCount("微信", R.drawable.share_icon_wechat));
        shareItems.add(new LabelCount("朋友圈", R.drawable.share_icon_circle));

        adapter = new ShareItemAdapter(shareItems);
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击预览图不做处理
            }
        });
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.root_layout);
        recyclerView = findViewById(R.id.rv_service);
        closeButton = findViewById(R.id.tv_close);
        previewImage = findViewById(R.id.largeshareimage);
    }

    /**
     * Chooses a capture routine by runtime type; anything else, a ConstraintLayout included, is
     * drawn at full screen size. A null result leaves screenshot and the preview unchanged.
     */
    private void captureView(View v) {
        Bitmap bmp = null;
        if (v instanceof RecyclerView) {
            bmp = ViewBitmapUtil.captureRecyclerView((RecyclerView) v);
        } else if (v instanceof ScrollView) {
            bmp = ViewBitmapUtil.captureScrollView((ScrollView) v);
        } else if (v instanceof LinearLayout) {
            bmp = ViewBitmapUtil.captureLinearLayout((LinearLayout) v);
        } else if (v instanceof ListView) {
            bmp = ViewBitmapUtil.captureListView((ListView) v);
        } else {
            bmp = ViewBitmapUtil.captureView(v, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        }

        if (bmp != null) {
            screenshot = bmp;
            handler.obtainMessage(1080, bmp).sendToTarget();
        }
    }

    /**
     * Makes the window fill the screen with a half-strength dim, bottom gravity and the popup
     * animation. Zero decor padding lets the layout reach the edges.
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (null != tradeEntity && !TextUtils.isEmpty(tradeEntity.transIdASDT())) {
            ForeignTradeManager.addShareStockOver(activity, String.valueOf(tradeEntity.transIdASDT()));
            if (tradeEntity.isSevenDayHidingShareASDT()) {
                ScreenRouter.requestStartupFlag();
            }
        }
        LabelCount item = shareItems.get(position);
        switch (item.label) {
            case "微信":
                // Shares whatever screenshot holds at click time, set either by setPreviewBitmap
                // or by the last capture.
                shareService.shareImageToWeChatSession(screenshot);
                dismiss();
                break;
            case "朋友圈":
                shareService.shareImageToWeChatTimeline(screenshot);
                dismiss();
                break;
            // For any other label the dialog stays open until the permission callback decides.
            // Both outcomes then dismiss it, but only a grant reaches onShareComplete.
            default:
                PermissionManager.getInstance().requestStoragePermissions(activity,
                        new PermissionManager.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Uri uri = null;
                                if (attachImage) {
                                    // Saving happens only when attachImage is true. Otherwise
                                    // onShareComplete receives a null uri.
                                    uri = saveBitmapAsUri(screenshot);
                                }
                                onShareComplete(item.label, uri);
                                ShareDialog.this.dismiss();
                            }

                            @Override
                            public void onDenied() {
                                ShareDialog.this.dismiss();
                            }
                        });
                break;
        }
    }

    public void setTradeEntity(AbsShareDayTradeEntity tradeEntity) {
        this.tradeEntity = tradeEntity;
    }

    /**
     * The bitmap is stored only when previewImage is non-null. It replaces any earlier capture, so
     * the share actions use it from then on.
     */
    public void setPreviewBitmap(Bitmap bitmap) {
        if (previewImage != null) {
            screenshot = bitmap;
            previewImage.setImageBitmap(bitmap);

        }
    }

    /**
     * Posts through the dialog's own handler rather than the view, so the capture runs on that
     * handler's looper in a later turn, not during this call.
     */
    public void captureViewAsync(View v) {
        handler.post(() -> captureView(v));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The adapter's list and shareItems are both replaced here, so onItemClick positions match.
     */
    public void updateItems(List<LabelCount> resultsBeans) {
        // The list is copied, so later changes to the caller's list do not shift the positions
        // onItemClick uses. A null argument leaves shareItems empty.
        if (adapter != null) {
            shareItems = resultsBeans == null ? new ArrayList<>() : new ArrayList<>(resultsBeans);
            adapter.R0(resultsBeans);
        }
    }

    /**
     * Holds the dialog weakly so a queued message does not keep it reachable. If the reference has
     * been cleared, the message does nothing.
     */
    static class ShareHandler extends Handler {
        private WeakReference<ShareDialog> dialogRef;

        public ShareHandler(ShareDialog dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShareDialog dialog = dialogRef.get();
            if (dialog == null) return;
            switch (msg.what) {
                case 1080:
                    Bitmap bmp = (Bitmap) msg.obj;
                    // Only the image view is updated here. captureView already stored screenshot
                    // before sending the message.
                    dialog.previewImage.setImageBitmap(bmp);
                    break;
            }
        }
    }
}
