/*
 * Bottom-anchored full-screen dialog that shows a bitmap above a horizontal row of share channels.
 * The constructor inflates the layout, finds the views, builds the adapter and binds listeners in
 * that order, because each step uses the previous one's result. Callers supply the bitmap through
 * setImage or setImageWithVisibility and may swap channels with setShareItems. A channel click
 * then saves the bitmap to the media store and passes the label and Uri to onShareResult, which
 * subclasses override. Every item click ends by dismissing the dialog.
 */
package com.priroren.stock.ui.component.dialog.share;

import com.priroren.stock.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.ui.component.dialog.label.LabelCount;
import com.priroren.stock.ui.component.dialog.share.adapter.ShareItemAdapter;
import com.priroren.stock.ui.component.largeimage.LargeImageView;
import com.priroren.stock.util.StockUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class ShareDialog2 extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private ShareItemAdapter shareAdapter;
    private ConstraintLayout rootLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TextView cancelButton;
    protected Context context;
    private AbsShareDayTradeEntity tradeEntity;
    /**
     * Only setImage and setImageWithVisibility set this field. While it is null, clicks outside
     * the five SDK labels save and report nothing.
     */
    private Bitmap shareBitmap;
    private ShareHandler handler;
    private LargeImageView imageView;
    private boolean imageShown;
    private List<LabelCount> replacedShareItems;

    public ShareDialog2(@NonNull Context context) {
        super(context, R.style.common_share_style);
        this.context = context;
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        handler = new ShareHandler(this);
        //初始化
        setContentView(R.layout.dialog_long_share);
        //获取控件
        findViews();
        //设置适配器
        initRecyclerView();
        //设置监听器
        bindListeners();
        // Runs here while imageShown is still false, so the window starts with no dim;
        // setImageWithVisibility runs it again later.
        setupWindow();
    }

    private Uri saveBitmapToUri(Bitmap share_bitmap) {
        // insertImage returns the new image's content URI as a string, or null when the insert
        // fails; that null goes to onShareResult as is.
        String u = MediaStore.Images.Media.insertImage(context.getContentResolver(), share_bitmap, null, null);
        return u == null ? null : Uri.parse(u);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(layoutManager);
        shareAdapter = new ShareItemAdapter(StockUtils.getChannelItems());
        recyclerView.setAdapter(shareAdapter);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        shareAdapter.setOnItemClickListener( this);
    }

    private void findViews() {
        rootLayout = findViewById(R.id.cl_long_share_root);
        recyclerView = findViewById(2131301393);
        cancelButton = findViewById(2131303870);
        imageView = findViewById(R.id.vLongShareContent);
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0.5f);
            // The 0.5 dim set above survives only when imageShown is true; otherwise it becomes 0
            // and the backdrop stays undimmed.
            if (!imageShown){
                window.setDimAmount(0);
            }

            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            //设置显示位置
            window.setGravity(Gravity.BOTTOM);
            //设置动画
            window.setWindowAnimations(R.style.live_share_dialog_animaion);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Uri saveUri = null;
        // Reads the list last handed to setShareItems, else the shared static list the adapter
        // was built from, so the position matches the adapter's items.
        List<LabelCount> shareItems = replacedShareItems != null ? replacedShareItems : StockUtils.channelItems;
        // These five labels never share: each shows a failure toast and skips the bitmap, yet the
        // trade bookkeeping and dismiss below still run.
        if ("微信".equals(shareItems.get(position).label)
                || "朋友圈".equals(shareItems.get(position).label)
                || "手机QQ".equals(shareItems.get(position).label)
                || "新浪微博".equals(shareItems.get(position).label)
                || "QQ空间".equals(shareItems.get(position).label)) {
            String label = shareItems.get(position).label;
            switch (label) {
                case "微信":
                case "朋友圈":
                case "手机QQ":
                case "新浪微博":
                case "QQ空间":
                    KotlinBridgeKt.toastCenter("分享失败,SDK已失效");
                    break;
            }
        } else if (shareBitmap != null) {
            saveUri = saveBitmapToUri(shareBitmap);
            onShareResult(shareItems.get(position).label, saveUri);
        }
        // Runs after whichever branch ran above, but only when a trade entity with a non-empty
        // transaction id is present; the startup flag is requested only when
        // isSevenDayHidingShareASDT is true.
        if (tradeEntity != null && !TextUtils.isEmpty(tradeEntity.transIdASDT())) {
            ForeignTradeManager.addShareStockOver(context, String.valueOf(tradeEntity.transIdASDT()));
            if (tradeEntity.isSevenDayHidingShareASDT()) {
                ScreenRouter.requestStartupFlag();
            }
        }
        dismiss();
    }

    /**
     * Empty hook that only onItemClick's bitmap branch calls; subclasses override it to act on the
     * chosen label.
     */
    protected void onShareResult(String label, Uri uri) {
    }


    /**
     * @param color 设置一个空屏幕的颜色
     */
    public void setRootBackgroundColor(int color) {
        if (rootLayout != null) {
            rootLayout.setBackgroundColor(color);
        }
    }

    public void setImage(Bitmap bitmap) {
        if (imageView != null) {
            // The bitmap is stored only when imageView exists. If the view is missing, shareBitmap
            // stays unchanged and later clicks cannot save it.
            this.shareBitmap = bitmap;
            this.imageView.setImage(bitmap);
        }
    }

    /**
     * Hiding takes effect on the view; the window dim is recomputed from the given visibility.
     */
    public void setImageWithVisibility(Bitmap bitmap, boolean visibility) {
        if (imageView != null) {
            shareBitmap = bitmap;
            this.imageView.setImage(bitmap);
            // A true value gives a 0.5 dim through setupWindow. A false value gives a dim of 0 and
            // removes the image from the layout.
            imageShown = visibility;
            setupWindow();
            if (!visibility){
                this.imageView.setVisibility(View.GONE);
            }
        }
    }

    public void setShareItems(List<LabelCount> newItems) {
        if (shareAdapter != null) {
            // replacedShareItems is assigned only together with the adapter update, so
            // onItemClick's position lookup stays paired with the adapter's data.
            shareAdapter.R0(newItems);
            replacedShareItems = newItems;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This is the same id the cancel button was looked up with, so only that button
            // dismisses and other clicks fall through.
            case 2131303870:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    static class ShareHandler extends Handler {
        /**
         * The reference is weak so a queued message does not keep a dismissed dialog in memory;
         * handleMessage drops the message once the dialog is collected.
         */
        private WeakReference<ShareDialog2> ownerRef;

        public ShareHandler(ShareDialog2 share) {
            ownerRef = new WeakReference<>(share);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShareDialog2 dialog = ownerRef.get();
            if (dialog == null) return;
            switch (msg.what) {
                // Shows the bitmap carried in msg.obj but leaves shareBitmap unchanged, so channel
                // clicks still save the image last given to setImage.
                case 1080:
                    Bitmap bitmap = (Bitmap) msg.obj;
                    dialog.imageView.setImage(bitmap);
                    break;
            }
        }
    }
}
