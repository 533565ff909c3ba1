// Stand-in for skin-support: skin.support.widget.SkinCompatBackgroundHelper (remembers a view's
// background resource and sets it again from the current skin).
package skin.support.widget;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatBackgroundHelper extends SkinCompatHelper {
    private static final int[] BACKGROUND_ATTRS = {android.R.attr.background};

    protected final View mView;
    private int mBackgroundResId = INVALID_ID;

    public SkinCompatBackgroundHelper(View view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        android.content.res.TypedArray a = mView.getContext().obtainStyledAttributes(attrs, BACKGROUND_ATTRS, defStyleAttr, 0);
        try {
            if (a.hasValue(0)) {
                mBackgroundResId = a.getResourceId(0, INVALID_ID);
            }
        } finally {
            a.recycle();
        }
        applySkin();
    }

    public void onSetBackgroundResource(int resId) {
        mBackgroundResId = resId;
        applySkin();
    }

    @Override
    public void applySkin() {
        mBackgroundResId = checkResourceId(mBackgroundResId);
        if (mBackgroundResId == INVALID_ID) {
            return;
        }
        String type = mView.getResources().getResourceTypeName(mBackgroundResId);
        if ("color".equals(type)) {
            Drawable current = mView.getBackground();
            int color = SkinCompatResources.getColor(mView.getContext(), mBackgroundResId);
            if (current instanceof ColorDrawable) {
                ((ColorDrawable) current.mutate()).setColor(color);
            } else {
                mView.setBackgroundColor(color);
            }
        } else {
            Drawable drawable = SkinCompatResources.getDrawable(mView.getContext(), mBackgroundResId);
            if (drawable != null) {
                int paddingLeft = mView.getPaddingLeft();
                int paddingTop = mView.getPaddingTop();
                int paddingRight = mView.getPaddingRight();
                int paddingBottom = mView.getPaddingBottom();
                mView.setBackground(drawable);
                mView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
        }
    }
}
