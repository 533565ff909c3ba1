/*
 * Fetches a home-screen popup ad from the user service and shows it as a full-screen dialog. The
 * dialog takes one of two forms: a sized image card, or a list of new-stock subscriptions when the
 * skip type is "99". fetchAndShow is the entry point. It filters image ads by their start and end
 * date window and by the ShowCount rule stored in ConfigUtils. showImageAd then preloads the
 * bitmap with Glide and builds the dialog only after the bitmap is ready, passing bitmap and
 * entity in through setAdData before show(). onCreate wires the views, sizes the card through
 * loadAdImage and layoutAdImage, and fills the list through bindIpoList; every click or close
 * reports back together with the no-remind checkbox state.
 */
package com.priroren.stock.util.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.BaseRequest;
import com.priroren.stock.data.entity.PopuAdEntity;
import com.priroren.stock.data.manager.AdLinkNavigator;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DateTimeUtils;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.pagerIndicator.utils.DensityUtils;
import com.priroren.stock.util.SpanTextUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.bramevan.library.utils.ConfigUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页弹窗广告框，支持图片广告和新股列表两种样式
 */

public class PopupAdDialog extends Dialog implements View.OnClickListener {

    /**
     * Context given to the constructor; used for Glide loads, display metrics and the list's
     * layout manager.
     */
    private Context context;
    private Bitmap adBitmap;
    /**
     * URL that Glide loads into the card when no usable bitmap is held; null for new-stock
     * dialogs.
     */
    private String imageUrl;
    /**
     * Final card size in pixels, computed in layoutAdImage and truncated to ints when applied.
     */
    private float contentWidth, contentHeight;
    /**
     * Horizontal margin on each side, used for the first width guess in layoutAdImage.
     */
    private int margin = DensityUtils.dp2px(50);
    private int bitmapWidth, bitmapHeight;
    private ConstraintLayout ipoLayout;
    private RecyclerView ipoRecycler;
    private SuperButton confirmButton;
    private CheckBox noRemindCheck;
    private PopuAdEntity adEntity;
    /**
     * Mirrors the no-remind checkbox and is sent as 1 or 0 with every report.
     */
    private boolean noRemind;
    /**
     * List owned by the dialog and handed to the adapter; bindIpoList clears it and refills it
     * from the entity.
     */
    private List<MultiItemEntity> ipoItems = new ArrayList<>();
    private TextView ipoTitle;
    private PopupIpoAdapter ipoAdapter;

    /**
     * The window feature is requested here because requestFeature has to run before
     * setContentView, which happens later in onCreate.
     */
    public PopupAdDialog(Context context, String imageUrl) {
        super(context);
        this.context = context;
        this.imageUrl = imageUrl;
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (adBitmap != null) {
            adBitmap.isRecycled();
        }
    }

    /**
     * 传入广告的数据
     */
    public void setAdData(Bitmap adBitmap, PopuAdEntity adEntity) {
        // onCreate reads both fields on the first show, so this must be called before show();
        // either value may be null.
        this.adBitmap = adBitmap;
        this.adEntity = adEntity;
    }

    @Override
    public void onClick(View v) {
        // The confirm button and the image card take the same path. Each reports a click (2). When
        // NeedLogin is 1 and openFirstPreIfLoggedOut returns true, the dialog stays open; in every
        // other case with an entity, the link is routed and the dialog dismissed.
        switch (v.getId()) {
            case R.id.btn_ok: {
                reportAction(2);
                if (adEntity != null) {
                    // 先检查登录
                    if (adEntity.getNeedLogin() == 1) {
                        // 需要登录：未登录时交由 UserSession 处理，否则直接跳转
                        if (!UserSession.openFirstPreIfLoggedOut(getContext())) {
                            AdLinkNavigator.handleSplashSkip(getContext(), adEntity);
                            dismiss();
                        }
                    } else {
                        // 无需登录：直接按原 skipType 路由
                        AdLinkNavigator.handleSplashSkip(getContext(), adEntity);
                        dismiss();
                    }
                } else {
                    dismiss();
                }
            }
            break;
            case R.id.cardView:
                reportAction(2);
                if (adEntity != null) {
                    // 先检查登录
                    if (adEntity.getNeedLogin() == 1) {
                        // 需要登录：未登录时交由 UserSession 处理，否则直接跳转
                        if (!UserSession.openFirstPreIfLoggedOut(getContext())) {
                            AdLinkNavigator.handleSplashSkip(getContext(), adEntity);
                            dismiss();
                        }
                    } else {
                        // 无需登录：直接按原 skipType 路由
                        AdLinkNavigator.handleSplashSkip(getContext(), adEntity);
                        dismiss();
                    }
                } else {
                    dismiss();
                }
                break;

            // Closing reports action 1 and dismisses without routing anywhere.
            case R.id.image_close:
                reportAction(1);
                dismiss();
                break;
        }
    }

    /**
     * 上报数据
     * 1=关闭，2=点击
     */
    private void reportAction(int action) {
        // Fire-and-forget: both success and error are ignored, and without an entity nothing is
        // sent. The last argument carries the checkbox state at the moment of the click.
        if (adEntity == null) return;
        ServiceFactory.getUserService().reportPopupAction(adEntity.getPopID(),
                        action, AppEnvironment.imei,
                        noRemind ? 1 : 0)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseRequest<String>>() {
                    @Override
                    public void onSuccess(BaseRequest<String> BaseRequest) {

                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * 先拉取广告数据，然后展示广告框
     */
    public static void fetchAndShow(Context context) {
        // The request is sent with the current user token. Errors are dropped silently, so a
        // failed fetch simply means no popup.
        ServiceFactory.getUserService().getPopupAd(UserSession.getUserToken())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<BaseRequest<PopuAdEntity>>() {
                    @Override
                    public void onSuccess(BaseRequest<PopuAdEntity> response) {
                        if (response != null && response.getData() != null) {
                            PopuAdEntity entity = response.getData();
                            // 处理新股广告（SkipType=99）
                            if ("99".equals(entity.getSkipType())) {
                                // New-stock ads return here before the date window and ShowCount
                                // rules apply, and they get a dialog with neither a bitmap nor a
                                // URL.
                                PopupAdDialog dialog = new PopupAdDialog(context, null);
                                dialog.setAdData(null, entity); // 新股广告没有图片，只有列表
                                dialog.show();
                                return;
                            }
                            
                            // 处理图片广告
                            // 检查日期显示
                            long startDate;
                            // An empty start date becomes 0, so the window has no lower bound.
                            if (StringUtil.isEmpty(entity.getStartDate())) {
                                startDate = 0;
                            } else {
                                startDate = DateTimeUtils.parseTimestamp(entity.getStartDate());
                            }
                            long endDate;
                            // An empty end date also becomes 0, so the check below fails for any
                            // current time and no image ad is shown.
                            if (StringUtil.isEmpty(entity.getEndDate())) {
                                endDate = 0;
                            } else {
                                endDate = DateTimeUtils.parseTimestamp(entity.getEndDate());
                            }

                            long currentDate = System.currentTimeMillis();

                            // Both ends are inclusive. Example: start 1000, end 5000, now 5000
                            // passes.
                            if (startDate <= currentDate && currentDate <= endDate) {
                                // ShowCount 0 shows every time, 1 once per day per ad id, and 2
                                // once per ad id; any other value shows nothing.
                                if (entity.getShowCount() == 0) {
                                    // 总是显示
                                    showImageAd(context, entity);
                                } else if (entity.getShowCount() == 1) {
                                    // 每天显示一次
                                    String lastShowRecord = ConfigUtils.getString(context, "bundle_popu_time");
                                    // The stored record has the form "<PopID>-<today>".
                                    String today = StringUtil.getTodayDateCompact();
                                    if (!TextUtils.isEmpty(lastShowRecord)) {
                                        String[] recordArray = lastShowRecord.split("-");
                                        if (recordArray != null && recordArray.length >= 2) {
                                            String savedId = recordArray[0];
                                            String savedDate = recordArray[1];
                                            // A differing id or date triggers a show. Example:
                                            // saved "12-<yesterday>" with PopID 12 differs in
                                            // date, so the ad is shown.
                                            if (TextUtils.isEmpty(savedId) || !savedId.equals(entity.getPopID())
                                                    || TextUtils.isEmpty(savedDate) || !savedDate.equals(today)) {
                                                // 只要满足下列条件之一：PopID或者日期不相等，则显示一次
                                                showImageAd(context, entity);
                                            }
                                        }
                                    } else {
                                        // 没有显示记录，则显示一次
                                        showImageAd(context, entity);
                                    }
                                    // The record is written after the check whichever branch ran,
                                    // so a day counts as used even when the image later fails to
                                    // load.
                                    ConfigUtils.putString(context, "bundle_popu_time",
                                            entity.getPopID() + "-" + today);

                                } else if (entity.getShowCount() == 2) {
                                    // 指定广告只显示一次
                                    String shownAdID = ConfigUtils.getString(context, "bundle_popu_one_time");
                                    // Only one id is kept. A different ad shows, and once its
                                    // image loads its id replaces the stored one, so switching
                                    // back to an earlier ad shows it again.
                                    if (TextUtils.isEmpty(shownAdID)) {
                                        // 没有显示过此广告
                                        showImageAd(context, entity);
                                    } else {
                                        if (!shownAdID.equals(entity.getPopID())) {
                                            // 没有显示过此广告
                                            showImageAd(context, entity);
                                        }
                                    }
                                    // The id is stored in showImageAd once the image has loaded,
                                    // so a failed ad is retried.
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    // 调整图片大小
    private void applyImageSize(float width, float height) {
        // The card's click listener is attached here, so the card becomes clickable only once a
        // size has been applied.
        CardView cardView = findViewById(R.id.cardView);
        cardView.setOnClickListener(this);
        ConstraintLayout.LayoutParams cvlp = (ConstraintLayout.LayoutParams) cardView.getLayoutParams();
        cvlp.width = (int) width;
        cvlp.height = (int) height;
        cardView.setLayoutParams(cvlp);

        ImageView imTitle = findViewById(R.id.image_bg);
        // A live bitmap is set directly; otherwise Glide loads imageUrl into the view.
        if (adBitmap != null && !adBitmap.isRecycled()) {
            imTitle.setImageBitmap(adBitmap);
        } else {
            Glide.with(context).load(imageUrl).into(imTitle);
        }

    }

    /**
     * 绑定新股列表数据
     */
    private void bindIpoList() {
        // Runs only for skip type "99" with a non-empty list; otherwise the list layout keeps the
        // visibility set by the layout file. Exceptions are printed and swallowed so onCreate can
        // still finish.
        try {
            if (adEntity != null && "99".equals(adEntity.getSkipType()) 
                    && !StringUtil.isListEmpty(adEntity.getIpoList())) {
                ipoLayout.setVisibility(View.VISIBLE);
                ipoItems.clear();
                ipoItems.addAll(adEntity.getIpoList());
                // The title uses getIpoCount rather than the list size, so the two can differ.
                setupIpoList();
                
                // 设置标题
                ipoTitle.setText(SpanTextUtils.newBuilder("今日共 ")
                        .append(String.valueOf(adEntity.getIpoCount())).highlight()
                        .append(" 支新股可认购").build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新新股列表
     */
    private void setupIpoList() {
        // A new layout manager and adapter are created on each call, both wrapping the shared
        // ipoItems list.
        ipoRecycler.setLayoutManager(new LinearLayoutManager(context));
        ipoAdapter = new PopupIpoAdapter(ipoItems);
        ipoRecycler.setAdapter(ipoAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be looked up before loadAdImage and bindIpoList run, because both use
        // them.
        setContentView(R.layout.dialog_ad);
        
        // 初始化新股列表视图
        ipoLayout = findViewById(R.id.cl_ipo);
        ipoRecycler = findViewById(R.id.recycler_ipo);
        ipoTitle = findViewById(R.id.tv_ipo_title);
        confirmButton = findViewById(R.id.btn_ok);
        noRemindCheck = findViewById(R.id.cb_no_remind);
        noRemindCheck.setOnCheckedChangeListener(this::onNoRemindChanged);
        confirmButton.setOnClickListener(this);
        findViewById(R.id.image_close).setOnClickListener(this);

        loadAdImage();

        // With cancel disabled, neither the back key nor an outside touch closes the dialog; only
        // the close icon or a routed click does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        
        // 绑定新股列表数据
        bindIpoList();
    }

    /**
     * 处理“不再提醒”点击事件
     */
    private void onNoRemindChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag only matters when a report is sent.
        if (isChecked) {
            noRemind = true;
        } else {
            noRemind = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            // Each time the dialog starts, its window fills the screen over a translucent black
            // background.
            getWindow().setBackgroundDrawable(new ColorDrawable(0x33000000));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Only PopType 0 with a non-empty image URL proceeds. The bitmap is loaded before any dialog
     * exists: a failure shows a toast and no dialog, while a success records the id for ShowCount
     * 2 and then shows a dialog that already holds the bitmap.
     */
    private static void showImageAd(Context context, PopuAdEntity entity) {
        if (entity.getPopType() != 0) {
            // 目前只支持图片类型
            return;
        }
        if (TextUtils.isEmpty(entity.getPopImg())) {
            return;
        }
        final String imageUrl = entity.getPopImg();
        Glide.with(context)
           .asBitmap()
           .load(imageUrl)
           .into(new SimpleTarget<Bitmap>() {
               @Override
               public void onLoadFailed(@Nullable Drawable errorDrawable) {
                   super.onLoadFailed(errorDrawable);
                   ToastTool.showToast("广告图片加载失败");
               }

               @Override
               public void onResourceReady(Bitmap resource,
                                           Transition<? super Bitmap> transition) {
                   if (entity.getShowCount() == 2) {
                       ConfigUtils.putString(context, "bundle_popu_one_time", entity.getPopID());
                   }
                   PopupAdDialog dialog = new PopupAdDialog(context, imageUrl);
                   dialog.setAdData(resource, entity);
                   dialog.show();
               }
           });
    }

    private void loadAdImage() {
        // Exceptions from loading or sizing are printed and swallowed, which can leave the card at
        // its layout-file size.
        try {
            if (adBitmap == null && !adBitmap.isRecycled()) {
                // 图片异步加载
                Glide.with(context)
                   .asBitmap()
                   .load(imageUrl)
                   .into(new SimpleTarget<Bitmap>() {
                       @Override
                       public void onLoadFailed(@Nullable Drawable errorDrawable) {
                           super.onLoadFailed(errorDrawable);
                           ToastTool.showToast("广告图片加载失败");
                       }

                       @Override
                       public void onResourceReady(Bitmap resource,
                                                   Transition<? super Bitmap> transition) {
                           // The loaded bitmap is stored so that applyImageSize sets it directly
                           // instead of loading again.
                           adBitmap = resource;
                           layoutAdImage(resource);
                       }
                   });
            } else {
                // A bitmap supplied through setAdData is laid out at once.
                layoutAdImage(adBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts from the screen width minus both margins and applies the image's aspect ratio. If
     * that exceeds 80% of the screen in either direction, the card either falls back to the
     * bitmap's own size or is capped at 80%. Example on a 1080x1920 screen with a 150 px margin: a
     * 600x900 bitmap gives 780x1170, which is within 864x1536 and is kept.
     */
    private void layoutAdImage(Bitmap resource) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        bitmapWidth = resource.getWidth();
        bitmapHeight = resource.getHeight();

        contentWidth = ((int) screenWidth - 2 * margin);
        double widthScale = (double) bitmapHeight / bitmapWidth;
        contentHeight = (int) (contentWidth * widthScale);

        // Example: a 400x1200 bitmap gives 780x2340, which is too tall; the bitmap itself fits
        // within 864x1536, so the card uses its native 400x1200.
        if ((int)contentWidth > screenWidth*0.8 || (int)contentHeight > screenHeight*0.8) { // 图片超过屏幕宽度则等比缩小
            if (bitmapWidth > screenWidth*0.8 || bitmapHeight > screenHeight*0.8) { // 原始图片也超过屏幕的0.8
                contentWidth = (int)(screenWidth * 0.8); // 默认宽度相对于屏幕的0.8
                contentHeight = (int) (contentWidth *  widthScale);

                // Example: a 1000x2000 bitmap gives width 864 and height 1728, and the height is
                // capped to 1536 without shrinking the width, so the aspect ratio is not kept.
                if (contentHeight > (int)(screenHeight * 0.8)) { // 高度大于屏幕高度也要缩小一次
                    contentHeight = (int)(screenHeight * 0.8);
                }
            } else {
                contentWidth = bitmapWidth;
                contentHeight = bitmapHeight;
            }
        }

        applyImageSize(contentWidth, contentHeight);
    }
}
