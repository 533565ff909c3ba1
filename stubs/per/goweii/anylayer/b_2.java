// Stand-in for AnyLayer 2.x (per.goweii.anylayer): the decompiled name (b) of the layer class: a
// view layer laid over the activity's content, with a shadow background, its content view placed
// by gravity or next to a target view, dismissed by a tap outside, and in/out animations.
// Decompiled names: L with(context), K target(view), u contentView, q backgroundColorRes,
// z gravity, p alignment, s cancelableOnTouchOutside, r cancelableOnClickKeyBack, t contentAnim,
// E onClick, F show, w dismiss, x getContentView.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    /** Makes the content's in and out animations; each returns its duration in ms. */
    public interface d_2 {
        long a(View target);

        long b(View target);
    }

    /** A click on a view of the layer. */
    public interface f {
        void a(b_2 layer, View v);
    }

    protected final Context mContext;
    protected final View mTargetView;
    private int mContentLayoutId;
    private View mContentView;
    private int mBackgroundColorRes;
    private int mGravity = Gravity.CENTER;
    private AnyLayer$Alignment$Direction mDirection;
    private AnyLayer$Alignment$Horizontal mHorizontal;
    private AnyLayer$Alignment$Vertical mVertical;
    private boolean mInside = true;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnKeyBack = true;
    private d_2 mContentAnim;
    private final List<int[]> mClickIds = new ArrayList<>();
    private final List<f> mClickListeners = new ArrayList<>();
    private FrameLayout mLayerView;
    private boolean mShown;

    protected b_2(Context context, View targetView) {
        mContext = context;
        mTargetView = targetView;
    }

    public static b_2 L(Context context) {
        return new b_2(context, null);
    }

    public static b_2 K(View targetView) {
        return new b_2(targetView.getContext(), targetView);
    }

    public b_2 u(int layoutId) {
        mContentLayoutId = layoutId;
        mContentView = null;
        return this;
    }

    public b_2 q(int colorRes) {
        mBackgroundColorRes = colorRes;
        return this;
    }

    public b_2 z(int gravity) {
        mGravity = gravity;
        return this;
    }

    public b_2 p(AnyLayer$Alignment$Direction direction, AnyLayer$Alignment$Horizontal horizontal,
                 AnyLayer$Alignment$Vertical vertical, boolean inside) {
        mDirection = direction;
        mHorizontal = horizontal;
        mVertical = vertical;
        mInside = inside;
        return this;
    }

    public b_2 s(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public b_2 r(boolean cancelable) {
        mCancelableOnKeyBack = cancelable;
        return this;
    }

    public b_2 t(d_2 contentAnim) {
        mContentAnim = contentAnim;
        return this;
    }

    public b_2 E(int viewId, f listener) {
        mClickIds.add(new int[]{viewId});
        mClickListeners.add(listener);
        if (mContentView != null) {
            bindClick(viewId, listener);
        }
        return this;
    }

    /** The content view, inflated on first use. */
    public View x() {
        if (mContentView == null && mContentLayoutId != 0) {
            mContentView = LayoutInflater.from(mContext).inflate(mContentLayoutId, new FrameLayout(mContext), false);
            for (int i = 0; i < mClickIds.size(); i++) {
                bindClick(mClickIds.get(i)[0], mClickListeners.get(i));
            }
        }
        return mContentView;
    }

    private void bindClick(int viewId, final f listener) {
        View view = mContentView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(v -> listener.a(this, v));
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean isShow() {
        return mShown;
    }

    public void F() {
        if (mShown) {
            return;
        }
        Activity activity = findActivity(mContext);
        if (activity == null) {
            throw new IllegalStateException("AnyLayer needs an Activity context");
        }
        ViewGroup root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View content = x();
        mLayerView = new FrameLayout(mContext);
        mLayerView.setClickable(true);
        mLayerView.setFocusableInTouchMode(true);
        if (mBackgroundColorRes != 0) {
            mLayerView.setBackgroundColor(ContextCompat.getColor(mContext, mBackgroundColorRes));
        }
        mLayerView.setOnClickListener(v -> {
            if (mCancelableOnTouchOutside) {
                w();
            }
        });
        mLayerView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mCancelableOnKeyBack) {
                w();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        if (content != null) {
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            content.setClickable(true);
            FrameLayout.LayoutParams lp;
            ViewGroup.LayoutParams given = content.getLayoutParams();
            int width = given != null ? given.width : ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = given != null ? given.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp = new FrameLayout.LayoutParams(width, height);
            if (mTargetView != null) {
                placeAtTarget(root, lp);
            } else {
                lp.gravity = mGravity;
            }
            mLayerView.addView(content, lp);
        }
        root.addView(mLayerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mLayerView.requestFocus();
        mShown = true;
        if (content != null && mContentAnim != null) {
            mContentAnim.a(content);
        }
    }

    /** Puts the content below (or above) the target view, the layer then covering what is below it. */
    private void placeAtTarget(ViewGroup root, FrameLayout.LayoutParams lp) {
        Rect target = new Rect();
        mTargetView.getGlobalVisibleRect(target);
        Rect rootRect = new Rect();
        root.getGlobalVisibleRect(rootRect);
        int left = target.left - rootRect.left;
        int top = target.top - rootRect.top;
        int bottom = target.bottom - rootRect.top;
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        // In this stub only Horizontal.CENTER (or no value) and Vertical.ABOVE change the
        // placement. Any other Horizontal value puts the content at the target's left edge, and
        // any other Vertical value puts it below the target. The direction and the inside flag set
        // by p are never read. AnyLayer itself places the content by each of its alignment values.
        if (mHorizontal == AnyLayer$Alignment$Horizontal.CENTER || mHorizontal == null) {
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        } else {
            lp.leftMargin = left;
        }
        if (mVertical == AnyLayer$Alignment$Vertical.ABOVE) {
            lp.gravity = (lp.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.BOTTOM;
            lp.bottomMargin = root.getHeight() - top;
        } else {
            lp.topMargin = bottom;
        }
    }

    public void w() {
        if (!mShown) {
            return;
        }
        mShown = false;
        final FrameLayout layer = mLayerView;
        long duration = 0;
        if (mContentView != null && mContentAnim != null) {
            duration = mContentAnim.b(mContentView);
        }
        Runnable remove = () -> {
            if (layer != null && layer.getParent() instanceof ViewGroup) {
                layer.removeView(mContentView);
                ((ViewGroup) layer.getParent()).removeView(layer);
            }
        };
        if (duration > 0 && layer != null) {
            layer.postDelayed(remove, duration);
        } else {
            remove.run();
        }
    }
}
