/*
 * Fetches banner content from the market service and shows it as a tip card whose layout variant
 * comes from the viewType attribute. The constructor reads viewType, arranges the children in
 * initView and starts the first request. Each window focus change posts another request, and
 * detaching cancels the running one. A successful response fills the image, texts and link, then
 * updateVisibilityByLv2 decides visibility from the response's lv2 value and the closedByUser
 * flag, which the close icon sets. The button opens the stored link, and skinHelper repaints the
 * background when the skin changes.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.HKVIPTipVIewData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.pagerIndicator.utils.DensityUtils;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class HKVIPTipView extends ConstraintLayout implements SkinCompatSupportable {

    private ImageView bannerImage;
    private TextView titleView;
    private TextView contentView;
    private TextView buttonView;
    private ImageView closeIcon;
    private TextView anchorView;

    private Context context;
    /**
     * Read once from the first attribute of the HKVIPTipViewType styleable, defaulting to 0. It
     * selects the layout variant in initView and is sent as the request parameter.
     */
    private int viewType;
    private DisposableObserver disposable;

    private String jumpUrl;

    /**
     * Once the close icon sets it, it stays set, so no later response or error can show the view
     * again.
     */
    private boolean closedByUser;

    /**
     * 皮肤
     */
    private SkinCompatBackgroundHelper skinHelper;

    public HKVIPTipView(@NonNull Context context) {
        this(context, null);
    }

    public HKVIPTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HKVIPTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SkinCompatBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
        // viewType must be read before initView and requestData, since both use it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HKVIPTipViewType);
        viewType = typedArray.getInteger(0, 0);
        typedArray.recycle();
        initView(context);
        requestData();
    }

    /**
     * lv2 equal to 1 means the tip is not needed, so it is hidden; any other value shows it,
     * unless the user has closed it.
     */
    private void updateVisibilityByLv2(int lv2) {
        if (1 == lv2 || closedByUser) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.hk_vip_tip_view, this, true);
        anchorView = findViewById(R.id.txt_anchor);
        bannerImage = findViewById(R.id.bannerImage);
        titleView = findViewById(R.id.titleView);
        contentView = findViewById(R.id.contentView);
        buttonView = findViewById(R.id.buttonView);
        closeIcon = findViewById(R.id.closeIcon);
        buttonView.setOnClickListener(this::onButtonClick);
        closeIcon.setOnClickListener(this::onCloseClick);
        // Variant 0 shows the title without a close icon, 1 hides the title and shows the close
        // icon, and 2 shows only the title with a transparent button. Banner heights are 55, 42
        // and 32 dp; any other value keeps the inflated defaults.
        if (viewType == 0) {
            titleView.setVisibility(VISIBLE);
            closeIcon.setVisibility(GONE);
            bannerImage.getLayoutParams().height = DensityUtils.dp2px(55);
        } else if (1 == viewType) {
            titleView.setVisibility(View.GONE);
            closeIcon.setVisibility(View.VISIBLE);
            bannerImage.getLayoutParams().height = DensityUtils.dp2px(42);
        } else if (2 == viewType) {
            titleView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            closeIcon.setVisibility(View.GONE);
            buttonView.setBackgroundColor(Color.TRANSPARENT);
            bannerImage.getLayoutParams().height = DensityUtils.dp2px(32);
        }
        // Starts hidden so nothing appears until a response arrives.
        setVisibility(GONE);
    }

    private void onButtonClick(View view) {
        // A null or empty link makes the button do nothing.
        if (CommonUtils.isEmpty(jumpUrl)) {
            return;
        } else {
            ScreenRouter.openWebUrl(jumpUrl);
        }
    }

    private void onCloseClick(View view) {
        closedByUser = true;
        setVisibility(GONE);
    }

    private void requestData() {
        // The observer is kept in disposable so detaching can cancel it; a new request cancels
        // the previous one first.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        ServiceFactory.getMarketService()
                .getLevelTwoAdvertising(viewType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(disposable = new ApiObserver<HKVIPTipVIewData>() {
                    @Override
                    public void onSuccess(HKVIPTipVIewData data) {
                        // A response without a data object changes nothing, so the view keeps its
                        // current visibility; data without content hides the view.
                        if (data != null && data.getData() != null) {
                            int lv2 = data.getData().getIsLv2();
                            if (data.getData().getContent() != null) {
                                HKVIPTipVIewData.DataBean.ContentBean content = data.getData().getContent();
                                RequestOptions options = new RequestOptions();
                                // RoundedCorners takes its radius in pixels, so the banner corners
                                // are 8 px whatever the screen density.
                                RequestOptions options1 = options.bitmapTransform(new RoundedCorners(8));
                                Glide.with(context).load(content.getImgUrl()).apply(options1).into(bannerImage);
                                titleView.setText(content.getTitle());
                                contentView.setText(content.getDocument());
                                buttonView.setText(content.getButtonText());
                                jumpUrl = content.getJumpUrl();
                                // Visibility is decided only after every field is filled, so the
                                // card never appears with old text.
                                updateVisibilityByLv2(lv2);
                            } else {
                                setVisibility(GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure lv2 is treated as 0, which shows the card with whatever
                        // content an earlier response left, unless the user closed it.
                        updateVisibilityByLv2(0);
                    }
                });
    }

    @Override
    public void applySkin() {
        // Skips the call when the helper has not been created yet.
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    /**
     * Cancels the running request, the only one that can still update the views.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each focus change, gained or lost, posts a fresh request that replaces any running one.
        if (anchorView != null) {
            anchorView.post(() -> {
                requestData();
            });
        }
    }
}
