// Stand-in for skin-support: widget.SkinCompatRelativeLayout (a RelativeLayout that re-applies its skinned
// background when the skin changes).
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatRelativeLayout extends RelativeLayout implements SkinCompatSupportable, SkinCompatManager.SkinObserver {
    private final SkinCompatBackgroundHelper mBackgroundTintHelper;

    public SkinCompatRelativeLayout(Context context) {
        this(context, null);
    }

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, 0);
    }

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Registering on attach and removing on detach is done only in this stub; the public
        // skin-support views do not override these callbacks to add themselves to
        // SkinCompatManager.
        super.onAttachedToWindow();
        if (SkinCompatManager.getInstance() != null) {
            SkinCompatManager.getInstance().addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (SkinCompatManager.getInstance() != null) {
            SkinCompatManager.getInstance().deleteObserver(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void updateSkin() {
        applySkin();
    }

    @Override
    public void applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }
}
