// Stand-in for skin-support: design.widget.SkinMaterialTextInputEditText (a TextInputEditText that re-applies its skinned
// background when the skin changes).
package skin.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.textfield.TextInputEditText;
import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinMaterialTextInputEditText extends TextInputEditText implements SkinCompatSupportable, SkinCompatManager.SkinObserver {
    private final SkinCompatBackgroundHelper mBackgroundTintHelper;

    public SkinMaterialTextInputEditText(Context context) {
        this(context, null);
    }

    public SkinMaterialTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the background is reskinned here; the public SkinMaterialTextInputEditText also
        // reskins its text colours.
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, 0);
    }

    public SkinMaterialTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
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

    /**
     * Registering on attach and removing on detach is done only in this stub; the public
     * skin-support views do not override these callbacks to add themselves to SkinCompatManager.
     */
    @Override
    protected void onAttachedToWindow() {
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
