/*
 * Sits between LiveView and the data model. Request methods forward to the LiveRepository it
 * creates with itself as callback. The on...Success methods parse the returned JSON into entities
 * and choose which view method to call. Four of them show data only when res is 1 and data is
 * present, toast the server message otherwise, and fall back to an empty or failed view when
 * nothing parses.
 */
package com.priroren.stock.live.presenter;

import android.util.Log;

import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.live.contract.LiveCallback;
import com.priroren.stock.live.contract.LiveDataModel;
import com.priroren.stock.live.contract.LiveView;
import com.priroren.stock.live.entity.DryCountEntity;
import com.priroren.stock.live.entity.LiveCommandEntity;
import com.priroren.stock.live.entity.LiveNewEntity;
import com.priroren.stock.live.entity.LiveextentionEntity;
import com.priroren.stock.live.entity.SignInEntity;
import com.priroren.stock.live.model.LiveRepository;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.StockUtils;

public class LivePresenter implements LiveCallback {
    private static final String TAG = "a";
    private LiveView view;
    /**
     * Always the LiveRepository built in the constructor, which holds a reference back to this
     * presenter.
     */
    private LiveDataModel model;

    public LivePresenter(LiveView view) {
        this.view = view;
        this.model = new LiveRepository(this);
    }

    @Override
    public void cancelAll() {
        // The repository tracks only polling streams, so this stops polling but not one-shot
        // requests already in flight.
        model.cancelRequest();
    }

    @Override
    public void loadLiveInfo() {
        model.loadLiveInfo();
    }

    @Override
    public void submitCommand(String userId, String content, long liveId, String extra) {
        model.submitCommand(userId, content, liveId, extra);
    }

    @Override
    public void onLiveExtensionSuccess(String info) {
        // Reached on each polling response from startPolling; the raw response is logged after the
        // view is updated.
        LiveextentionEntity mData = CommonDataParser.fromJson2(info, LiveextentionEntity.class);
        view.showLiveExtension(mData);
        Log.e(TAG, "successLiveextentionInfo: " + info);
    }

    @Override
    public void onLiveExtensionError(Throwable throwable) {
        // Only the message is printed; the view gets a generic error with no detail.
        System.out.println(throwable.getMessage());
        view.showLiveError();
    }

    @Override
    public void onLiveNewSuccess(String info) {
        // Loading is hidden before parsing, so it is cleared on every outcome of this response.
        view.hideLoading();
        LiveNewEntity mData;
        // A parse exception becomes null and takes the showLiveNewEmpty branch instead of
        // propagating.
        try {
            mData = GsonHelper.getInstance().fromJson(info, LiveNewEntity.class);
        } catch (Exception e) {
            mData = null;
        }
        if (mData != null) {
            // For example, res 1 with data shows the entity, while res 0 with data, or res 1
            // without data, toasts the server message.
            if (mData.getData() != null && mData.getRes() == 1) {
                view.showLiveNew(mData);
            } else {
                ToastTool.showToast(mData.getMessage());
            }
        } else {
            view.showLiveNewEmpty();
        }
    }

    @Override
    public void onLiveNewError(Throwable throwable) {
        view.showErrorMessage(throwable.getMessage());
    }

    @Override
    public void onDryCountSuccess(String info) {
        // Unlike onLiveNewSuccess, a parse exception here is not caught. A null entity or null
        // data shows the live error, and res other than 1 toasts.
        DryCountEntity mData = GsonHelper.getInstance().fromJson(info, DryCountEntity.class);
        if (mData != null && mData.getData() != null) {
            if (mData.getRes() == 1) {
                view.showDryCount(mData);
            } else {
                ToastTool.showToast(mData.getMessage());
            }
        } else {
            view.showLiveError();
        }
    }

    @Override
    public void requestSubData(String userId, long userAssestId) {
        // Forwards to loadComments, whose result arrives in onLiveCommandSuccess or
        // onCommentError.
        model.loadComments(userId, userAssestId);
    }

    @Override
    public void onSignInSuccess(String info) {
        SignInEntity mData = GsonHelper.getInstance().fromJson(info, SignInEntity.class);
        // Only non-null data is needed, and res is not checked. On failure, the message passed
        // through StockUtils.nonNullString (null when nothing parsed) goes to showErrorMessage.
        if (mData != null && mData.getData() != null) {
            view.showSignIn(mData);
        } else {
            view.showErrorMessage(StockUtils.nonNullString(mData != null ? mData.getMessage() : null));
        }
    }

    @Override
    public void onDryCountDetailSuccess(String info) {
        DryCountEntity mData = GsonHelper.getInstance().fromJson(info, DryCountEntity.class);
        if (mData != null) {
            // Every failure ends in showDryCountFailed; the toast is shown only when an entity was
            // parsed.
            if (mData.getRes() == 1 && mData.getData() != null) {
                view.showDryCountDetail(mData);
            } else {
                ToastTool.showToast(StockUtils.nonNullString(mData.getMessage()));
                view.showDryCountFailed();
            }
        } else {
            view.showDryCountFailed();
        }
    }

    @Override
    public void onLiveCommandSuccess(String info) {
        LiveCommandEntity mData = CommonDataParser.fromJson2(info, LiveCommandEntity.class);
        AppLogger.errorWithTag(TAG, "successLiveCommandInfo: " + info);
        view.showLiveCommand(mData);
    }

    @Override
    public void onPollingTick(long liveId) {
        // Shows the submitting state first; the response then lands in onLiveNewSuccess, which
        // hides loading, or in onPollingError.
        view.showSubmitting();
        model.loadLiveNew(liveId);
    }

    @Override
    public void startPollingTimer(long liveId) {
        model.startPolling(liveId);
    }


    @Override
    public void onLiveInfoError(Throwable e) {
        // Errors from loadSignInfo end as an empty dry-count view.
        view.showDryCountEmpty();
    }

    /**
     * Receives errors from the polling stream; it has no body, so polling failures leave the view
     * unchanged.
     */
    @Override
    public void onInfoError(Throwable throwable) {

    }

    @Override
    public void onSubmitError(Throwable e) {
        view.showDryCountFailed();
    }

    @Override
    public void onCommentError(Throwable e) {

    }

    @Override
    public void requestDryCount(String userId, long userAssestId) {
        // Goes to the repository's liveSignIn request, answered in onSignInSuccess or
        // onLiveNewError.
        model.requestDryCount(userId, userAssestId);
    }

    @Override
    public void loadSignIn() {
        model.loadSignInfo();
    }

    @Override
    public void onPollingError(Throwable e) {
        // A failed getLive request shows the same empty state as an unparsable response.
        view.showLiveNewEmpty();
    }

    @Override
    public void onDryCountInfoSuccess(String info) {
        // Same checks as onDryCountSuccess, but success shows the next dry count and missing data
        // shows the empty state.
        DryCountEntity mData = GsonHelper.getInstance().fromJson(info, DryCountEntity.class);
        if (mData != null && mData.getData() != null) {
            if (mData.getRes() == 1) {
                view.showDryCountNext(mData);
            } else {
                ToastTool.showToast(mData.getMessage());
            }
        } else {
            view.showDryCountEmpty();
        }
    }
}
