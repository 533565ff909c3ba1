/*
 * Shows a share preview with three tabs (a long picture built from a captured layout, a total
 * profit card and a win-rate card) and lets the user save the image on display. tabIndex is the
 * shared state: tab clicks and show() both use it to pick a bitmap, display it in longPicView or
 * imageView, hide the other view and keep it in currentBitmap for saving. captureBitmaps and
 * setReviewData produce the bitmaps, so they must run before show() for the preview to have
 * content. The share button closes this dialog and opens a SaveImageDialog holding currentBitmap.
 */
package com.priroren.stock.history_review.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.ipo.newstock.history_review.bean.HistoryReviewBean;
import com.priroren.stock.ipo.newstock.sharecard.ShareCardBuilder;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.saveimage.SaveImageDialog;
import com.priroren.stock.ui.component.largeimage.LargeImageView;
import com.priroren.stock.util.BitmapUtil;
import com.priroren.stock.util.view.ViewBitmapUtil;

/**
 * 历史回顾分享弹窗
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private ImageView closeButton;
    private LargeImageView longPicView;
    /**
     * 0 is the long picture, 1 total profit, 2 win rate; the value survives dismiss, so show()
     * reopens on the last tab chosen.
     */
    private int tabIndex = 0;
    private TextView longPicTab;
    private TextView earnTab; // 总计盈亏按钮
    private TextView winRateTab; // 中签率按钮
    private View shareButton;
    private ImageView imageView;
    private SystemBasicActivity activity;
    private Bitmap longPicBitmap; // 长图
    private Bitmap earnBitmap; // 总计盈亏截图
    private Bitmap winRateBitmap; // 中签率截图
    private ShareCardBuilder shareHelper;
    private HistoryReviewBean.DataBean reviewData;
    private int dataIndex;
    private ConstraintLayout contentLayout;

    private SaveImageDialog sheetDialog;
    /**
     * Bitmap now being previewed; the save listener reads this field when saving, not when the
     * sheet was created.
     */
    private Bitmap currentBitmap;

    public ShareDialog(@NonNull Context context, SystemBasicActivity activity) {
        super(context, R.style.BaseStyle_Share);
        this.activity = activity;
        setContentView(R.layout.dialog_history_share);
        bindViews();
        bindListeners();
        // Only marks tab 0's button as selected; the image itself is put in place by show().
        selectDefaultTab();
    }

    private void hideLongPic() {
        if (longPicView != null) longPicView.setVisibility(View.GONE);
    }

    private void hideImage() {
        if (imageView != null) imageView.setVisibility(View.GONE);
    }

    private void selectDefaultTab() {
        selectTab(tabIndex);
    }

    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        closeButton.setOnClickListener(this);
        longPicTab.setOnClickListener(this);
        earnTab.setOnClickListener(this);
        winRateTab.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        closeButton = findViewById(R.id.close_button);
        longPicTab = findViewById(R.id.long_pic_tab);
        earnTab = findViewById(R.id.earn_tab);
        winRateTab = findViewById(R.id.win_rate_tab);
        shareButton = findViewById(R.id.share_button);
        longPicView = findViewById(R.id.long_pic_view);
        imageView = findViewById(R.id.image_view);
    }

    /**
     * Indices outside 0 to 2 leave the tab buttons unchanged.
     */
    private void selectTab(int index) {
        switch (index) {
            case 0:
                setTabSelected(true, false, false);
                break;
            case 1:
                setTabSelected(false, true, false);
                break;
            case 2:
                setTabSelected(false, false, true);
                break;
            default:
                break;
        }
    }

    private void setTabSelected(boolean longPic, boolean earn, boolean winRate) {
        longPicTab.setSelected(longPic);
        earnTab.setSelected(earn);
        winRateTab.setSelected(winRate);
    }

    /**
     * 截取长图
     */
    public void captureBitmaps(ConstraintLayout container) {
        this.contentLayout = container;

        // 截取内容并在底部拼接日夜间底图
        Bitmap contentBitmap = ViewBitmapUtil.captureView(contentLayout);
        // The long picture is built only when longPicView exists. The day or night footer resource
        // is scaled to the captured content's width while keeping its aspect ratio: a 1080x540
        // footer over 720px-wide content gives a ratio of 1.5 and a 720x360 footer, and the two
        // are then joined by BitmapUtil.combineBitmaps.
        if (longPicView != null) { // 生成长图
            int picRes = MyApplicationLike.isDayMode() ? R.drawable.history_review_long_pic_day : R.drawable.history_review_long_pic_night;
            Bitmap qrcodeBitmap = BitmapFactory.decodeResource(getContext().getResources(), picRes);
            float ratio = qrcodeBitmap.getWidth() / (float) contentBitmap.getWidth();
            int height = (int) (qrcodeBitmap.getHeight() / ratio);
            qrcodeBitmap = BitmapUtil.scaleBitmap(qrcodeBitmap, contentBitmap.getWidth(), height);
            longPicBitmap = BitmapUtil.combineBitmaps(contentBitmap, qrcodeBitmap);
        }
    }

    /**
     * 设置数据
     */
    public void setReviewData(int index, HistoryReviewBean.DataBean dataBean) {
        this.dataIndex = index;
        this.reviewData = dataBean;
        // The builder is created once from the activity and afterwards only updated, carrying the
        // current tabIndex and data along.
        if (shareHelper == null) {
            shareHelper = new ShareCardBuilder(activity, tabIndex, reviewData, dataIndex);
        } else {
            shareHelper.update(tabIndex, reviewData, dataIndex);
        }

        // Both cards are rebuilt on every data change, whichever tab is showing.
        earnBitmap = shareHelper.createProfitBitmap();
        winRateBitmap = shareHelper.createWinRateBitmap();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_button) {
            dismiss();
        } else if (v.getId() == R.id.long_pic_tab) {
            // The long picture tab reuses the bitmap from captureBitmaps without rebuilding it; if
            // none exists, imageView is still hidden but currentBitmap keeps its previous value.
            tabIndex = 0;
            setTabSelected(true, false, false);
            if (longPicView != null && longPicBitmap != null) {
                longPicView.setVisibility(View.VISIBLE);
                currentBitmap = longPicBitmap;
                longPicView.setImage(currentBitmap);
            }
            hideImage();
            // Each tab click records a fixed key and label through MarketKeyUtil.storeValue.
            MarketKeyUtil.storeValue(getContext(), "xingu.ipohitory.sharewindow.longpic", "历史回顾_分享窗口_长图");
        } else if (v.getId() == R.id.earn_tab) {
            tabIndex = 1;
            // Card tabs rebuild their bitmap on every click when the builder exists, whereas
            // show() builds one only if none exists yet.
            if (shareHelper != null) earnBitmap = shareHelper.createProfitBitmap();
            setTabSelected(false, true, false);
            if (imageView != null && earnBitmap != null) {
                imageView.setVisibility(View.VISIBLE);
                currentBitmap = earnBitmap;
                imageView.setImageBitmap(currentBitmap);
            }
            hideLongPic();
            MarketKeyUtil.storeValue(getContext(), "xingu.ipohitory.sharewindow.earnorloss", "历史回顾_分享窗口_总盈亏");

        } else if (v.getId() == R.id.win_rate_tab) {
            tabIndex = 2;
            if (shareHelper != null) winRateBitmap = shareHelper.createWinRateBitmap();
            setTabSelected(false, false, true);
            if (imageView != null && winRateBitmap != null) {
                imageView.setVisibility(View.VISIBLE);
                currentBitmap = winRateBitmap;
                imageView.setImageBitmap(currentBitmap);
            }
            hideLongPic();
            MarketKeyUtil.storeValue(getContext(), "xingu.ipohitory.sharewindow.winrate", "历史回顾_分享窗口_中签率");

        } else if (v.getId() == R.id.share_button) {
            // This dialog closes first; the save sheet is created once, and its listener is reused
            // for later shares.
            dismiss();
            if (sheetDialog == null) {
                sheetDialog = new SaveImageDialog(activity);
                sheetDialog.setSaveListener(new SaveImageDialog.SaveImageListener() {
                    @Override
                    public void onSave() {
                        if (currentBitmap != null) {
                            // The save result is reported by toast; with no current bitmap,
                            // nothing happens.
                            boolean flag = BitmapUtil.saveBitmap(activity, currentBitmap);
                            if (flag) {
                                ToastTool.showToast("保存成功");
                            } else {
                                ToastTool.showToast("保存失败");
                            }
                        }
                    }
                });
                // Semi-transparent black backdrop behind the sheet.
                sheetDialog.setRootBackgroundColor(Color.parseColor("#a6000000"));
            }
            // The sheet is shown only while the activity is alive, because showing a dialog on a
            // finishing or destroyed activity's window can fail.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                if (currentBitmap != null) {
                    sheetDialog.setImage(currentBitmap);
                }
                sheetDialog.show();
            }
            MarketKeyUtil.storeValue(getContext(), "xingu.ipohitory.sharewindow.sharebtn", "历史回顾_分享窗口_分享按钮");
        }
    }

    @Override
    public void show() {
        // super.show() runs first, and then the preview is restored for the saved tabIndex.
        super.show();
        switch (tabIndex) {
            case 0: // 长图
                setTabSelected(true, false, false);
                if (longPicView != null && longPicBitmap != null) {
                    longPicView.setVisibility(View.VISIBLE);
                    currentBitmap = longPicBitmap;
                    longPicView.setImage(currentBitmap);
                }
                hideImage();
                break;
            case 1:   // 总计盈亏
                if (shareHelper != null && earnBitmap == null)
                    earnBitmap = shareHelper.createProfitBitmap();
                setTabSelected(false, true, false);
                if (imageView != null && earnBitmap != null) {
                    imageView.setVisibility(View.VISIBLE);
                    currentBitmap = earnBitmap;
                    imageView.setImageBitmap(currentBitmap);
                }
                hideLongPic();
                break;
            case 2: // 中签率
                if (shareHelper != null && winRateBitmap == null)
                    winRateBitmap = shareHelper.createWinRateBitmap();
                setTabSelected(false, false, true);
                if (imageView != null && winRateBitmap != null) {
                    imageView.setVisibility(View.VISIBLE);
                    currentBitmap = winRateBitmap;
                    imageView.setImageBitmap(currentBitmap);
                }
                hideLongPic();
                break;
            default:
                break;
        }
    }
}
