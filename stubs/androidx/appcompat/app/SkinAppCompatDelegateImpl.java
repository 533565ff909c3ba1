// Stand-in for skin-support's androidx.appcompat.app.SkinAppCompatDelegateImpl (skin-support-appcompat,
// not served by the registry). With no skin pack loaded, skinning changes nothing, so the stand-in
// hands out AppCompat's own delegate, one per activity, as AppCompatActivity.getDelegate() requires.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SkinAppCompatDelegateImpl {

    private static final Map<Activity, AppCompatDelegate> DELEGATES = new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        synchronized (DELEGATES) {
            AppCompatDelegate delegate = DELEGATES.get(activity);
            if (delegate == null) {
                delegate = AppCompatDelegate.create(activity, callback);
                DELEGATES.put(activity, delegate);
            }
            return delegate;
        }
    }
}
