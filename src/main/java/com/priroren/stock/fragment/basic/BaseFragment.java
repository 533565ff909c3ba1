/*
 * Base for every fragment in this app: it ties a fragment to its SystemBasicActivity host, which
 * queues requests and calls back with response data, and to the NetworkMonitor observable, which
 * reports connectivity changes. onCreateView inflates the layout once, binds views, reads the
 * "initRequest" extra from the activity intent and then calls the subclass initView;
 * onActivityCreated and setUserVisibleHint both feed a one-shot lazy load. Two RxJava containers
 * hold work that onDetach disposes, and onAttach replaces them if they were disposed earlier. A
 * shared loading dialog field backs the loading and success helpers, and an optional no-network
 * bar is shown or hidden from connectivity checks.
 */
package com.priroren.stock.fragment.basic;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.network.NetworkMonitor;
import com.priroren.stock.tool.NetworkUtils;
import com.priroren.stock.ui.component.loading.LoadingDialog;
import com.priroren.stock.ui.component.tips.TipsController;
import com.priroren.stock.ui.component.tips.TipsView;
import com.priroren.stock.util.AppLogger;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Observable;
import java.util.Observer;
import java.util.UUID;

public abstract class BaseFragment extends Fragment implements SystemBasicActivity.NestedFragmentResponseListener, Observer {

    /**
     * Log tag used by responseErrorCallBack.
     */
    private static final String RESPONSE_ERROR = "response_error";

    public static final String EXTRA_INNER_CODE = "EXTRA_INNER_CODE";
    public static final String EXTRA_IS_ETF = "EXTRA_IS_ETF";
    public static final String EXTRA_STOCK_CODE = "EXTRA_STOCK_CODE";
    public static final String EXTRA_STOCK_NAME = "EXTRA_STOCK_NAME";
    public static final String EXTRA_STOCK_MARKET = "EXTRA_STOCK_MARKET";
    public static final String EXTRA_STOCK_TYPE = "EXTRA_STOCK_TYPE";
    public static final String EXTRA_STOCK_SUBTYPE = "EXTRA_STOCK_SUBTYPE";
    public static final String EXTRA_STOCK_IS_SHORT = "EXTRA_STOCK_IS_SHORT";

    /**
     * Host activity, set in onAttach by a cast, so a host that is not a SystemBasicActivity fails
     * there with ClassCastException.
     */
    public SystemBasicActivity baseActivity;
    /**
     * The one dialog shared by the loading and success helpers; it is null when nothing is
     * showing.
     */
    private LoadingDialog loadingDialog;
    /**
     * Request read from the activity intent by getInitBundle; null when the intent has no
     * "initRequest" extra.
     */
    protected ActivityRequestContext initRequest;
    protected CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Holds subscriptions made by parseData, kept apart from mDisposables, so both are disposed
     * together in onDetach.
     */
    protected CompositeDisposable mParseDataDisposables = new CompositeDisposable();
    protected Unbinder unbinder;
    /**
     * Kept across view recreation, so onCreateView reuses the existing view instead of inflating
     * again.
     */
    protected View rootView;
    protected TipsView tipsHelper;
    /**
     * Set once onActivityCreated has run; together with the user-visible hint it gates lazyLoad.
     */
    private boolean isPrepared;
    /**
     * Set after onLazyLoad runs and not reset anywhere in this class, so onLazyLoad runs at most
     * once per instance.
     */
    private boolean isLazyLoaded;

    protected abstract void initView(View view);


    protected abstract int getLayoutId();

    public abstract void requestData();

    public void onNetWorkChange(boolean isConnected) {
    }

    @UiThread
    public void onLazyLoad() {

    }

    protected RefreshFooter getRefreshFooter() {
        return new ClassicsFooter(getContext()).setFinishDuration(20);
    }

    protected RefreshHeader getRefreshHeader() {
        return new ClassicsHeader(getContext()).setFinishDuration(100).setSpinnerStyle(SpinnerStyle.Translate).setArrowDrawable(ContextCompat.getDrawable(getContext(), 2131232587));
    }

    public TipsView getTipsHelper() {
        return tipsHelper;
    }

    /**
     * Default retry only hides the no-network bar, and only if the network is now connected;
     * subclasses that re-send requests should call this too.
     */
    public void networkRetryRequest() {
        hideOnNetworkBar();
    }

    public void updateViewContent(Bundle b, boolean requestData) {

    }

    /**
     * 检查当前网络状态，如果连接就隐藏头部布局的错误提示
     */
    private void hideOnNetworkBar() {
        // Does nothing unless networkUnavailableTag is true, because only then does onViewCreated
        // look up networkAllLlayout.
        if (hasNetworkUnavailableLayout()) {
            if (networkAllLlayout != null && networkAllLlayout.getVisibility() == View.VISIBLE && NetworkUtils.isNetworkConnected()) {
                networkAllLlayout.setVisibility(View.GONE);
            }
        }
    }

    private LinearLayout networkAllLlayout;
    private SuperButton networkRetryRequest;

    /**
     * Reads the public networkUnavailableTag field; subclasses enable the no-network bar by
     * setting that field or overriding this, before onViewCreated runs.
     */
    protected boolean hasNetworkUnavailableLayout() {
        return networkUnavailableTag;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registers for connectivity updates, which arrive in update; onDetach removes the
        // registration.
        NetworkMonitor.getInstance().addObserver(this);
        baseActivity = (SystemBasicActivity) context;
        // From here the activity routes response data to nestedFragmentResponseCallBack and errors
        // to responseErrorCallBack.
        baseActivity.addNestedFragmentResponseListener(this);

        // A disposed CompositeDisposable disposes anything added to it right away, so after an
        // earlier onDetach a new container is needed for a re-attached fragment.
        if (mDisposables.isDisposed()) {
            mDisposables = new CompositeDisposable();
        }

        if (mParseDataDisposables.isDisposed()) {
            mParseDataDisposables = new CompositeDisposable();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * <p>
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * <p>
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        try {
            // On a second onCreateView for the same instance, the view from the first inflate is
            // returned again together with its old state.
            if (rootView == null) {
                rootView = inflater.inflate(getLayoutId(), container, false);
            }
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }

        // Makes this fragment the lifecycle, ViewModel and saved-state owner found by lookups from
        // any view inside rootView.
        ViewTreeLifecycleOwner.set(rootView, this);
        ViewTreeViewModelStoreOwner.set(rootView, this);
        ViewTreeSavedStateRegistryOwner.set(rootView, this);
        unbinder = ButterKnife.bind(this, rootView);
        // The initial request is read before initView, so initView can already use initRequest.
        getInitBundle();
        initView(rootView);
        return rootView;
    }

    /**
     * Pairs with moveNextActivity, which stores the request under the same "initRequest" key; the
     * request is queued only if the host activity reports its auto-request flag as set.
     */
    public void getInitBundle() {
        Intent intent = baseActivity.getIntent();
        if (intent == null)
            return;
        Bundle bundle = intent.getExtras();
        if (bundle == null)
            return;
        initRequest = (ActivityRequestContext) bundle.getSerializable("initRequest");
        if (initRequest != null) {
            if (baseActivity.getAutoRequestFlag()) {
                //如果需要默认请求，添加进去
                addRequestToRequestCache(initRequest);
            }
        }
    }

    /**
     * Marks the request as coming from a fragment and gives it a tag if it has none: the
     * fragment's own tag, or a random UUID when that is empty too. For example, a fragment added
     * with tag "quote" tags an untagged request "quote", while an untagged fragment gives each
     * untagged request a different UUID.
     */
    public void addRequestToRequestCache(ActivityRequestContext context) {
        context.setFragmentRequest(true);
        if (TextUtils.isEmpty(context.getTag())) {
            context.setTag(TextUtils.isEmpty(getTag()) ? UUID.randomUUID().toString() : getTag());
        }
        if (baseActivity != null)
            baseActivity.addRequestToRequestCache(context);


    }


    /**
     * Only the first call creates the controller; later calls with another layout keep the first
     * one.
     */
    public void setTipView(View topTipsLayout) {
        if (tipsHelper == null) {
            tipsHelper = new TipsController(getContext(), topTipsLayout);
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the bar is enabled the layout must contain both network views, or
        // setOnClickListener fails on null; the bar starts visible only if there is no connection
        // at this moment.
        if (hasNetworkUnavailableLayout()) {
            networkAllLlayout = view.findViewById(R.id.network_all_llayout_id);
            networkRetryRequest = view.findViewById(R.id.network_retry_request_btn);
            networkRetryRequest.setOnClickListener(view1 -> networkRetryRequest());
            networkAllLlayout.setVisibility(NetworkUtils.isNetworkConnected() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // lazyLoad also runs from setUserVisibleHint; whichever of the two comes second finds both
        // conditions true and triggers onLazyLoad.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        NetworkMonitor.getInstance().deleteObserver(this);

        // dispose cancels every held subscription; onAttach replaces these containers if the
        // fragment is attached again.
        if (mDisposables != null) {
            mDisposables.dispose();
            mDisposables.clear();
        }

        if (mParseDataDisposables != null) {
            mParseDataDisposables.dispose();
            mParseDataDisposables.clear();
        }

        if (baseActivity != null) {
            baseActivity.removeNestedFragmentResponseListener(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreateView or onFirstVisible.
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (baseActivity != null) {
            baseActivity.removeNestedFragmentResponseListener(this);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a connection that came back while the fragment was paused.
        hideOnNetworkBar();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void nestedFragmentResponseCallBack(int requestID, String data, String extData) {
        // Response data from the host activity is passed to the abstract three-argument
        // updateViewData.
        updateViewData(requestID, data, extData);
    }

    protected void showLoading() {
        // Shown with no auto-dismiss; it stays up until hideLoading is called.
        showLoading("正在处理", false);
    }

    protected void hideLoading() {
        // If the activity is already destroyed the dialog is not dismissed and the field keeps its
        // reference.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (baseActivity != null) {
                if (!baseActivity.isDestroyed()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

        }
    }

    protected boolean isShowingLoading() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    protected void showSuccessDialog(String message) {
        // Type 2 with auto-dismiss, so the dialog closes after 1500 ms and then the optional
        // callback runs.
        showLoadingDialogView(message, true, 2, null);
    }

    protected void showSuccessDialog(String message, DismissCallback callback) {
        showLoadingDialogView(message, true, 2, callback);
    }

    @Override
    public void responseErrorCallBack(int requestID, Exception e) {
        // Only logs the request id and the message; subclasses override this to react to errors.
        AppLogger.infoWithTag(RESPONSE_ERROR, "网络请求错误请求 ID" + requestID + e.getMessage());
    }

    public void updateViewData(int requestId, String data) {

    }

    public abstract void updateViewData(int requestID, String data, String extData);

    /**
     * Puts the request under the "initRequest" key that getInitBundle reads, so a fragment in the
     * started activity can pick it up; with a null context the intent carries no extras.
     */
    public void moveNextActivity(Class<?> clz, ActivityRequestContext context) {
        Intent in = new Intent();

        if (context != null) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("initRequest", context);
            in.putExtras(bundle);
        }

        in.setClass(getContext(), clz);
        startActivity(in);
    }

    public boolean isHasChangeStock() {
        return hasChangeStock;
    }

    public void setHasChangeStock(boolean hasChangeStock) {
        this.hasChangeStock = hasChangeStock;
    }

    private boolean hasChangeStock = false;

    /**
     * Runs before and after the view exists; the visibility hook runs first, then the lazy load
     * check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibilityChanged(isVisibleToUser);
        lazyLoad();
    }

    /**
     * Told each time the pager marks this page visible or hidden to the user (setUserVisibleHint);
     * subclasses start or stop their refreshing here.
     */
    protected void onVisibilityChanged(boolean visible) {
    }

    private void lazyLoad() {
        // Example: a pager that sets the hint true before onActivityCreated gets its load only
        // when onActivityCreated runs, and a page that becomes visible later gets it from this
        // call.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            onLazyLoad();
            isLazyLoaded = true;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // NetworkMonitor notifications carrying anything but a Boolean are ignored.
        if (arg instanceof Boolean) {
            netChanged((Boolean) arg);
        }
    }

    /**
     * Only hides the bar when the connection returns; losing the connection does not show it here.
     */
    protected void netChanged(boolean isConnected) {
        if (hasNetworkUnavailableLayout()) {
            if (isConnected) {
                if (networkAllLlayout != null) {
                    networkAllLlayout.setVisibility(View.GONE);
                }
            }
        }
    }


    public boolean networkUnavailableTag = false;


    /**
     * Looks up inside rootView, so it can only be used after onCreateView; the result is cast to
     * whatever type the caller assigns it to.
     */
    public <V> V $(int viewId) {
        return (V) rootView.findViewById(viewId);
    }

    public <V> V $(int viewId, View view) {
        return (V) view.findViewById(viewId);
    }

    protected Resources getResource() {
        return getContext().getResources();
    }

    public int getResColor(int color) {
        return getResources().getColor(color);
    }

    public TipsView getTipsHelper(View topTipsLayout) {
        if (tipsHelper == null) {
            tipsHelper = new TipsController(getContext(), topTipsLayout);
        }
        return tipsHelper;
    }

    public void showLoading(String msg) {
        showLoading(msg, false);
    }

    public void showLoading(String msg, boolean canDismiss) {
        showLoadingDialogView(msg, canDismiss, 1, null);
    }

    /**
     * Type 1 is the plain loading icon and type 2 the success icon, as passed by the callers
     * above.
     */
    private void showLoadingDialogView(String msg, boolean canDismiss, int type, DismissCallback callback) {
        try {

            // If a dialog is already showing, a loading call dismisses it instead of showing the
            // new message, so a second loading call toggles the dialog off. A success call
            // replaces the showing dialog.
            if (type == 2 || loadingDialog == null || !loadingDialog.isShowing()) {
                // Closes any dialog still showing before the new one replaces the shared field.
                hideLoading();
                loadingDialog = new LoadingDialog.Builder(getContext())
                        .setIconType(type)
                        .setMessage(msg)
                        .create();

                loadingDialog.show();

                if (canDismiss) {
                    // Handler() binds to the looper of the calling thread, so these helpers are
                    // meant to be called on the main thread; the delayed hideLoading closes
                    // whatever dialog is in the field after 1500 ms.
                    new Handler().postDelayed(() -> {
                        hideLoading();
                        if (callback != null) {
                            callback.onDismiss();
                        }
                    }, 1500);
                }

            } else {
                // The toggle-off branch: a repeat loading call closes the showing dialog and shows
                // nothing new.
                hideLoading();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析数据
     */
    protected <T> void parseData(T t, ResultCallback<T> resultCallback) {

        // The value is emitted on an io thread and handed to the callback on the main thread, so
        // the callback may touch views; the subscription is disposed in onDetach if the fragment
        // leaves before it completes.
        io.reactivex.Observable.<T>create(emitter -> {
            emitter.onNext(t);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<T>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                // Tracked so onDetach can cancel a delivery that has not happened yet.
                mParseDataDisposables.add(d);
            }

            @Override
            public void onNext(T t) {

                if (resultCallback != null) {
                    resultCallback.onResult(t);
                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mParseDataDisposables.remove(disposable);
            }

            @Override
            public void onComplete() {
                AppLogger.error("onComplete");
                mParseDataDisposables.remove(disposable);
            }
        });

    }

    public interface ResultCallback<T> {

        void onResult(T t);
    }

    public interface DismissCallback {

        void onDismiss();
    }
}
