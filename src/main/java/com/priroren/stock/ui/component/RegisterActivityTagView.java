/*
 * Styled label showing the title of a registration campaign, and hidden while there is none. On
 * construction it shows the title cached in app config, then fetches the current campaign from the
 * activity service. On success it caches the title and outer title and shows the title; on error
 * it clears both cached values and hides the label. The subscription is kept so it can be disposed
 * when the view leaves the window.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.priroren.stock.data.entity.RegisterActivityEntity;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.ui.component.pagerIndicator.util.UIUtil;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.RxSchedulers;
import com.bramevan.library.utils.ConfigUtils;
import com.priroren.stock.R;

import io.reactivex.observers.DisposableObserver;

/**
 * @Description: 控件-注册活动标签
 */
public class RegisterActivityTagView extends AppCompatTextView {
    /**
     * Used by the network callbacks, which run after init has returned, to write config.
     */
    private Context context;

    public RegisterActivityTagView(Context context) {
        super(context);
        init(context);
    }

    public RegisterActivityTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RegisterActivityTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /****
     * 更新标签文本
     *
     * */
    private void updateTagText(String value) {
        // Empty or null text hides the view with GONE, so it takes no layout space until a title
        // arrives.
        if (TextUtils.isEmpty(value)) {
            setVisibility(GONE);
        } else {
            setText(value);
            setVisibility(VISIBLE);
        }
    }

    private void init(Context mContext) {
        this.context = mContext;
        setBackground(ContextCompat.getDrawable(mContext, com.priroren.stock.R.drawable.background_btn_jy));
        setTextSize(12);
        setTextColor(ContextCompat.getColor(mContext, R.color.white));
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Top padding of 3dp converted to pixels. The sides and bottom stay 0.
        int padToDong = UIUtil.dp2px(3);
        setPadding(0, padToDong, 0, 0);

        // The value cached by the last successful request lets the tag appear at once, before the
        // network answers.
        String sSpuRegisterActivityTag = ConfigUtils.getString(mContext, "spu_register_activity_tag");
        updateTagText(sSpuRegisterActivityTag);

        // Called from every constructor, so each instance issues its own request.
        requestActivityTag();
    }

    /**
     * 请求活动标签
     */
    private void requestActivityTag() {
        ServiceFactory.getActivityService().getRegisterActivity().compose(RxSchedulers.applySchedulers()).subscribe(disposable = new ApiObserver<RegisterActivityEntity>() {
            @Override
            public void onSuccess(RegisterActivityEntity registerActivityEntity) {
                // A null body leaves the cached values and the current label unchanged.
                if (registerActivityEntity == null) {
                    return;
                }
                String activeTitle = registerActivityEntity.getActivityTitle();
                ConfigUtils.putString(context, "spu_register_activity_tag", activeTitle);
                ConfigUtils.putString(context, "spu_register_activity_out_title_tag", registerActivityEntity.getActivityOutTitle());
                // An empty or null title from the server also hides the tag, through
                // updateTagText.
                updateTagText(activeTitle);
            }

            @Override
            public void onError(ApiException e) {
                // Clearing the cache means the next instance starts hidden instead of showing an
                // old title.
                ConfigUtils.putString(context, "spu_register_activity_tag", null);
                ConfigUtils.putString(context, "spu_register_activity_out_title_tag", null);
                updateTagText(null);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing on detach stops the callbacks from updating this view after it has left the
        // window.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private DisposableObserver disposable;

}
