// Stand-in for AnyLayer 2.x (per.goweii.anylayer): per.goweii.anylayer.AnyLayer, the layer under
// its own name with the decompiled member names its callers use: a(context) with, a(layoutId)
// contentView, c backgroundColorRes, b(gravity), a(boolean) cancelableOnTouchOutside,
// b(boolean) cancelableOnClickKeyBack, a(a_2) contentAnim, onClick, a()/show() show, b() dismiss.
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

public class AnyLayer extends b_2 {

    /** Makes the content's in and out animations; each returns its duration in ms. */
    public interface a_2 extends b_2.d_2 {
    }

    public interface c_2 {
        void onClick(AnyLayer layer, View v);
    }

    protected AnyLayer(Context context, View targetView) {
        super(context, targetView);
    }

    public static AnyLayer a(Context context) {
        return new AnyLayer(context, null);
    }

    public static AnyLayer target(View targetView) {
        return new AnyLayer(targetView.getContext(), targetView);
    }

    public AnyLayer a(int layoutId) {
        u(layoutId);
        return this;
    }

    public AnyLayer c(int colorRes) {
        q(colorRes);
        return this;
    }

    public AnyLayer b(int gravity) {
        z(gravity);
        return this;
    }

    public AnyLayer a(boolean cancelable) {
        s(cancelable);
        return this;
    }

    public AnyLayer b(boolean cancelable) {
        r(cancelable);
        return this;
    }

    public AnyLayer a(a_2 contentAnim) {
        t(contentAnim);
        return this;
    }

    public AnyLayer onClick(int viewId, final c_2 listener) {
        E(viewId, (layer, v) -> listener.onClick(AnyLayer.this, v));
        return this;
    }

    public void a() {
        F();
    }

    public void show() {
        F();
    }

    public void b() {
        w();
    }

    public void dismiss() {
        w();
    }

    public View getContentView() {
        return x();
    }
}
