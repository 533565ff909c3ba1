/*
 * Provides a mask that covers content while the user is logged out or has no account-open status,
 * and hides the masked view while the mask is showing. Styleable attributes set the button's top
 * margin or bottom anchoring, the notice and button text, either a Lottie animation or an image,
 * and a jump URL. refreshVisibility recomputes the state on inflation, on setEnabled, on each host
 * fragment resume, and on an IntHolder event with value 100. Clicking the button stores the jump
 * URL and then routes the user toward account opening. EventBus registration happens at
 * construction and again on attach if missing, and is removed on detach and on fragment destroy.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.holder.IntHolder;
import com.teldavan.library.rx.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaskPlaceHolderView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Sentinel returned by getDimensionPixelSize when the top attribute is absent.
     */
    private final int defaultValue = -1;

    private Context context;
    private String jumpUrl;
    private View emptyView;
    private ViewStub lottieStub;
    private LottieAnimationView lottieView;
    private ViewStub imageStub;
    private ImageView imageView;
    private SuperButton actionButton;

    public MaskPlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public MaskPlaceHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * True when no user is logged in or the stored account-open status is empty.
     */
    public static boolean shouldShowOpenAccount() {
        //未登录或未开户
        return !UserSession.isLoggedIn() || CommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue);
    }

    private TextView contentText;

    private void initAttributes(AttributeSet attrs) {
        // Attached directly to this view, so the layout's children become children of the mask.
        LayoutInflater.from(context).inflate(R.layout.layout_place_holder, this, true);
        setBackgroundColor(ContextCompat.getColor(context, MyApplicationLike.isDaySkin() ? R.color.White : R.color.trade_select_bg));
        contentText = findViewById(com.mobile.auth.R.id.content);
        actionButton = findViewById(R.id.btn_action);
        lottieStub = findViewById(R.id.view_stub_lottie);
        imageStub = findViewById(R.id.view_stub_image);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaskPlaceHolderView);
        if (typedArray != null) {
            // Attribute indices match the declared order of the MaskPlaceHolderView styleable.
            // The top value is read as a pixel dimension and used as the top margin.
            int top = typedArray.getDimensionPixelSize(1, defaultValue);
            ConstraintLayout.LayoutParams layoutParams = (LayoutParams) actionButton.getLayoutParams();
            // With a top value the button keeps only that margin. Without one, the button is also
            // anchored to the parent's bottom.
            if (top != defaultValue) {
                layoutParams.topMargin = top;
            } else {
                layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
            }
            String noticeStr = typedArray.getString(2);
            if (!TextUtils.isEmpty(noticeStr)) {
                contentText.setText(noticeStr);
            }
            String actionStr = typedArray.getString(0);
            if (!TextUtils.isEmpty(actionStr)) {
                actionButton.setText(actionStr);
            }
            actionButton.setOnClickListener(this);

            // Exactly one of the two stubs is inflated: the Lottie stub when index 4 has a value,
            // otherwise the image stub. The image gets a resource only if index 5 is set.
            if (typedArray.hasValue(4)) {
                String path = typedArray.getString(4);
                lottieView = (LottieAnimationView) lottieStub.inflate();
                lottieView.setAnimation(path);
            } else {
                imageView = (ImageView) imageStub.inflate();
                if (typedArray.hasValue(5)) {
                    int imageSrc = typedArray.getResourceId(5, -1);
                    imageView.setImageResource(imageSrc);
                }
            }
            // Left null when the attribute is absent; onClick then skips storing it.
            jumpUrl = typedArray.getString(3);
            typedArray.recycle();
        }
        // Registered here and checked again on attach, because EventBus rejects registering the
        // same subscriber twice.
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing if the logged-out handling in openFirstPreIfLoggedOut takes over or if an
     * account status already exists. Otherwise it opens the securities page when one is
     * configured, and if not, requests the open-account info.
     */
    public static void openAccountPage(Context context) {
        if (UserSession.openFirstPreIfLoggedOut(context)) return;
        if (!CommonUtils.isEmpty(MyApplicationLike.getInstance().userOpenAccountStatusValue)) {
            return;
        }
        // 配置了证券页地址时直接打开，否则请求开户信息
        if (tryOpenSecuritiesPage(context)) return;
        ScreenRouter.loadOpenAccountInfo(new MaskPlaceHolderCallback(context));
    }

    /**
     * Returns false, without navigating, when the config is missing or its securities page URL is
     * empty.
     */
    static boolean tryOpenSecuritiesPage(Context context) {
        if (MyApplicationLike.getInstance().accountH5ConfigData == null ||
                TextUtils.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl())) {
            return false;
        }
        ScreenRouter.openSecuritiesPage();
        return true;
    }

    /**
     * Returns true only when the mask is shown. A disabled mask, or a user who is logged in and
     * has an account status, hides the mask and shows the masked view. Showing the mask overwrites
     * the button text with a fixed label, replacing any text set by attribute.
     */
    public boolean refreshVisibility() {
        if (!isEnabled()) {
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            setVisibility(View.GONE);
            return false;
        }
        if (shouldShowOpenAccount()) {
            actionButton.setText("立即查看");
            setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            return true;
        }
        setVisibility(View.GONE);
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * The subscription is sticky, so an IntHolder posted earlier is delivered at registration.
     * Only the value 100 triggers a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChageTabImg(IntHolder intHolder) {
        if (intHolder != null && intHolder.getValue() == 100) {
            refreshVisibility();
        }
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(jumpUrl)) {
            // Stored before openAccountPage runs, so the value is in place before any page opens.
            MarketKeyUtil.storeValue(context, "hq.market.fenshi.hk.cover", jumpUrl);
        }
        openAccountPage(getContext());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // At this point no masked view is usually set yet, so only the mask's own visibility is
        // settled.
        refreshVisibility();
        //屏蔽在这个上面的点击事件
        setOnClickListener(v -> {});
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Reattaching registers the view again through onAttachedToWindow.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling forces the mask hidden and the masked view visible, whatever the login state.
        super.setEnabled(enabled);
        refreshVisibility();
    }

    private Fragment hostFragment;

    /**
     * Ties the mask to the fragment's lifecycle: each resume refreshes it, and the destroy ends
     * the tie.
     */
    public void setFragment(Fragment fragment) {
        hostFragment = fragment;
        if (fragment != null) {
            fragment.getLifecycle().addObserver(lifecycleObserver);
        }
    }

    /**
     * The content this mask stands in for: shown while the mask is hidden and hidden while it
     * shows. With refresh the visibilities are settled at once.
     */
    public void setMaskedView(View view, boolean refresh) {
        // Without refresh, the new view's visibility is left as it is until the next
        // refreshVisibility call.
        emptyView = view;
        if (refresh) {
            refreshVisibility();
        }
    }

    /**
     * Takes effect once setFragment adds it to the fragment's lifecycle; hostFragment is cleared
     * here.
     */
    private LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(LifecycleOwner owner) {
            // Unregisters the view itself from the event bus.
            EventBus.getDefault().unregister(MaskPlaceHolderView.this);
            if (hostFragment != null) {
                // Removing the observer here stops later lifecycle events from reaching a view
                // whose fragment is gone.
                hostFragment.getLifecycle().removeObserver(this);
                hostFragment = null;
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume(LifecycleOwner owner) {
            if (MaskPlaceHolderView.this != null) {
                refreshVisibility();
            }
        }
    };

}
