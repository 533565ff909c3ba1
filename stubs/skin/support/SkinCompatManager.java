// Stand-in for skin-support (ximsfei skin-support 3.x/4.x): skin.support.SkinCompatManager (holds the current skin and
// the view inflaters; loading a skin pack from assets/skins/NAME, a resources APK, switches the
// colors that SkinCompatResources answers to the pack's values of the same names, and tells
// every registered observer to re-apply).
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;

/**
 * Keeps one shared manager holding the current skin name, the skin pack's Resources and package
 * name, the inflaters and the observers. loadSkin copies the named pack from assets/skins to the
 * cache, opens it with AssetManager.addAssetPath, saves the name in preferences and notifies the
 * observers two main-loop turns later.
 */
public class SkinCompatManager {

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    /** Told when the skin changes. */
    public interface SkinObserver {
        void updateSkin();
    }

    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;
    private static final String PREFERENCES = "skin_support";
    private static final String SKIN_NAME = "skin-name";

    private static volatile SkinCompatManager sInstance;

    private final Context mAppContext;
    private final List<SkinLayoutInflater> mInflaters = new ArrayList<>();
    private final List<SkinObserver> mObservers = new ArrayList<>();
    private String mSkinName = "";
    private Resources mSkinResources;
    private String mSkinPackageName;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private SkinCompatManager(Context context) {
        mAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SkinCompatManager init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * This only creates the manager; skin-support's withoutActivity also registers activity
     * lifecycle callbacks that install its inflaters and re-skin activities on a change.
     */
    public static SkinCompatManager withoutActivity(Application application) {
        return init(application);
    }

    public static SkinCompatManager getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return mAppContext;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        mInflaters.add(inflater);
        return this;
    }

    public List<SkinLayoutInflater> getInflaters() {
        return mInflaters;
    }

    public void addObserver(SkinObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void deleteObserver(SkinObserver observer) {
        mObservers.remove(observer);
    }

    public String getCurSkinName() {
        return mSkinName;
    }

    /** The loaded skin pack's resources, or null for the default skin. */
    public Resources getSkinResources() {
        return mSkinResources;
    }

    public String getSkinPackageName() {
        return mSkinPackageName;
    }

    /**
     * This loads synchronously on the calling thread, where skin-support runs the load in an
     * AsyncTask. Every strategy other than NONE is read from assets here, while skin-support picks
     * a loader registered for each strategy.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        if (strategy == SKIN_LOADER_STRATEGY_NONE || skinName == null || skinName.isEmpty()) {
            restoreDefaultTheme();
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        Resources skin;
        String packageName;
        try {
            // the pack is an APK of resources: copied out of the assets, and opened as such
            File file = new File(mAppContext.getCacheDir(), "skins/" + skinName);
            file.getParentFile().mkdirs();
            try (InputStream in = mAppContext.getAssets().open("skins/" + skinName);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            AssetManager assets = AssetManager.class.newInstance();
            AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, file.getAbsolutePath());
            Resources app = mAppContext.getResources();
            skin = new Resources(assets, app.getDisplayMetrics(), app.getConfiguration());
            PackageInfo info = mAppContext.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
            packageName = info != null ? info.packageName : mAppContext.getPackageName();
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed("skin " + skinName + ": " + e);
            }
            return;
        }
        mSkinName = skinName;
        mSkinResources = skin;
        mSkinPackageName = packageName;
        saveSkinName(skinName);
        notifyUpdateSkin();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void loadSkin(String skinName, SkinLoaderListener listener) {
        loadSkin(skinName, listener, SKIN_LOADER_STRATEGY_ASSETS);
    }

    /** Loads the skin chosen last (kept in the preferences "skin_support"), or the default. */
    public void loadSkin() {
        String saved = mAppContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(SKIN_NAME, "");
        loadSkin(saved, null, saved.isEmpty() ? SKIN_LOADER_STRATEGY_NONE : SKIN_LOADER_STRATEGY_ASSETS);
    }

    private void saveSkinName(String name) {
        mAppContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(SKIN_NAME, name).apply();
    }

    public void restoreDefaultTheme() {
        boolean changed = !mSkinName.isEmpty();
        mSkinName = "";
        mSkinResources = null;
        mSkinPackageName = null;
        saveSkinName("");
        if (changed) {
            notifyUpdateSkin();
        }
    }

    public void notifyUpdateSkin() {
        Runnable notify = () -> {
            for (SkinObserver observer : new ArrayList<>(mObservers)) {
                observer.updateSkin();
            }
        };
        // skin-support loads in an AsyncTask and tells the observers in its onPostExecute, after what the
        // main thread queued meanwhile (SkinSwitcher posts the day/night mode that views read then)
        mHandler.post(() -> mHandler.post(notify));
    }
}
