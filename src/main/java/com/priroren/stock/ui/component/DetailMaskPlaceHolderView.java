/*
 * Covers a detail screen with a placeholder that offers four options, and hides itself when the
 * content should show. A styleable attribute decides whether it starts enabled. The mask is hidden
 * in onFinishInflate, on the observer's resume event, on setEnable(true), and when a sticky
 * IntHolder with value 100 arrives on the EventBus. It registers with EventBus in initView and
 * again on attach when needed. It unregisters on detach or on the observed lifecycle's destroy
 * event. Clicks on three of the buttons store a cover key through MarketKeyUtil.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.holder.IntHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 遮罩View
 */
public class DetailMaskPlaceHolderView extends LinearLayout implements View.OnClickListener {

    private TextView titleKeyIndex;
    private SuperButton buttonKeyIndex;
    private TextView titleSecond;
    private SuperButton buttonSecond;
    private TextView titleThird;
    private SuperButton buttonThird;
    private TextView titleFourth;
    private SuperButton buttonFourth;

    private Context context;

    /**
     * Set from the first styleable attribute, which defaults to true when the attribute is absent.
     */
    private boolean enabled = false;

    private View contentView;
    private Fragment fragment;

    /**
     * On a destroy event the observer unregisters from EventBus and detaches from the fragment's
     * lifecycle. On a resume event it hides the mask.
     */
    private LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy(LifecycleOwner owner) {
            EventBus.getDefault().unregister(DetailMaskPlaceHolderView.this);
            if (fragment != null) {
                fragment.getLifecycle().removeObserver(this);
                fragment = null;
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume(LifecycleOwner owner) {
            showContent();
        }
    };

    public DetailMaskPlaceHolderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView(attrs);
    }

    public DetailMaskPlaceHolderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setGravity(Gravity.CENTER_HORIZONTAL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailMaskPlaceHolderView);
        if (typedArray != null) {
            enabled = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }

        LayoutInflater.from(context).inflate(R.layout.view_detail_placeholder, this, true);
        // The background follows the day or dark skin only at construction time.
        setBackgroundColor(ContextCompat.getColor(context, MyApplicationLike.isDaySkin() ? R.color.white : R.color.dark_bg111418));
        titleKeyIndex = findViewById(R.id.title_item_0);
        buttonKeyIndex = findViewById(R.id.btn_item_0);
        buttonKeyIndex.setOnClickListener(this);

        titleSecond = findViewById(R.id.title_item_1);
        buttonSecond = findViewById(R.id.btn_item_1);
        buttonSecond.setOnClickListener(this);

        titleThird = findViewById(R.id.title_item_2);
        buttonThird = findViewById(R.id.btn_item_2);
        buttonThird.setOnClickListener(this);

        titleFourth = findViewById(R.id.title_item_3);
        buttonFourth = findViewById(R.id.btn_item_3);
        buttonFourth.setOnClickListener(this);

        // Registering here means a sticky event that was already posted is delivered at once.
        // onAttachedToWindow registers again after a detach.
        EventBus.getDefault().register(this);
    }

    /**
     * Hides the mask and reveals contentView when one is held. It always returns false.
     */
    private boolean showContent() {
        setVisibility(GONE);
        if (contentView != null) {
            contentView.setVisibility(VISIBLE);
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onChageTabImg(IntHolder h) {
        if (null != h) {
            // Only the value 100 hides the mask. Other values, such as the 0 posted by
            // DayTradeUnlockView, are ignored.
            if (h.getValue() == 100) {
                showContent();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // btn_item_1 maps to no key, so the empty string skips the store. The other three buttons
        // save "keyindex", "capitalstata" or "holdings" under the hq.market.fenshi.hk.cover key.
        String selectCover = "";

        if (v.getId() == R.id.btn_item_0) {
            selectCover = "keyindex";
        } else if (v.getId() == R.id.btn_item_2) {
            selectCover = "capitalstata";
        } else if (v.getId() == R.id.btn_item_3) {
            selectCover = "holdings";
        }

        if (!TextUtils.isEmpty(selectCover)) {
            MarketKeyUtil.storeValue(context, "hq.market.fenshi.hk.cover", selectCover);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Both branches leave the mask gone; only an enabled view also reveals contentView.
        if (enabled) {
            showContent();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The guard avoids the exception EventBus throws on a second registration, since initView
        // has already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Passing false only records the flag and does not show the mask again.
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            showContent();
        }
    }

}
