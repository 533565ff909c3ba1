package com.teldavan.library.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.teldavan.library.config.ConfigHolder;
import com.bramevan.library.rxjava.event.RxBus;

/**
 * Base screen of the library: creates the presenter named by RequiresPresenter and binds it while
 * the screen is resumed, inflates getLayoutId(), receives RxBus events through its @Subscribe
 * methods, and offers the loading dialog and tip view helpers.
 */
public abstract class BaseActivity<P extends BaseRequestPresenter> extends AppCompatActivity {

    private final PresenterHolder<P> presenterHolder = new PresenterHolder<>();
    private final TipHelper tipHelper = new TipHelper();
    private ProgressDialog progressDialog;

    protected Toolbar toolbar;
    /** 1 is the night theme; taken from the user session when the screen is created. */
    protected int themeMode;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterHolder.create(this, savedInstanceState);
        if (ConfigHolder.getUserSession() != null) {
            themeMode = ConfigHolder.getUserSession().getThemeMode();
        }
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        initView();
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenterHolder.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenterHolder.unbind();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterHolder.save(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        dismissProgressDialog();
        presenterHolder.destroy();
    }

    public P getPresenter() {
        return presenterHolder.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(@IdRes int id) {
        return (T) findViewById(id);
    }

    public int getResColor(@ColorRes int id) {
        return ContextCompat.getColor(this, id);
    }

    public void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The view (a ViewGroup) on which loading and error tips are shown. */
    public void setTipView(View view) {
        tipHelper.setTipView(view);
    }

    public TipHelper getTipHelper() {
        return tipHelper;
    }

    /** Ends the loading state: removes the tips. */
    public void resetLoadState() {
        tipHelper.hide();
    }
}
