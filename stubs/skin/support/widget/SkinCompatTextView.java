// Stand-in for skin-support: widget.SkinCompatTextView (a AppCompatTextView that re-applies its skinned
// background and text colour when the skin changes).
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;
import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatTextView extends AppCompatTextView implements SkinCompatSupportable, SkinCompatManager.SkinObserver {
    private final SkinCompatBackgroundHelper mBackgroundTintHelper;
    private int mTextColorResId = SkinCompatHelper.INVALID_ID;

    public SkinCompatTextView(Context context) {
        this(context, null);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, 0);
        loadTextColor(attrs, 0);
    }

    public SkinCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        loadTextColor(attrs, defStyleAttr);
    }

    /** The android:textColor resource, taken again from the current skin as skin-support does. */
    private void loadTextColor(AttributeSet attrs, int defStyleAttr) {
        android.content.res.TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor}, defStyleAttr, 0);
        try {
            mTextColorResId = SkinCompatHelper.checkResourceId(a.getResourceId(0, SkinCompatHelper.INVALID_ID));
        } finally {
            a.recycle();
        }
        applyTextColor();
    }

    /**
     * Only android:textColor is reskinned here; the public SkinCompatTextView also reskins the
     * hint colour and compound drawables.
     */
    private void applyTextColor() {
        if (mTextColorResId != SkinCompatHelper.INVALID_ID) {
            setTextColor(skin.support.content.res.SkinCompatResources.getColorStateList(getContext(), mTextColorResId));
        }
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
        applyTextColor();
    }
}
