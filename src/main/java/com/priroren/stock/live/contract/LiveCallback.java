package com.priroren.stock.live.contract;

/**
 * LivePresenter implements this contract in two roles. The screen calls the load, submit and
 * request methods, which are forwarded to the data model. LiveRepository calls the on...Success
 * and on...Error methods with the raw response string or the failure.
 */
public interface LiveCallback {
    void cancelAll();

    /**
     * 加载直播信息
     */
    void loadLiveInfo();

    void onInfoError(Throwable throwable);

    void submitCommand(String userId, String content, long liveId, String extra);

    /**
     * 加载直播信息扩展数据成功
     *
     * @param info
     */
    void onLiveExtensionSuccess(String info);

    void onLiveExtensionError(Throwable throwable);

    void onLiveNewSuccess(String info);

    void onLiveNewError(Throwable throwable);

    void onDryCountSuccess(String info);

    void requestSubData(String userId, long userAssestId);

    void onSignInSuccess(String info);

    void onDryCountDetailSuccess(String info);

    void onLiveCommandSuccess(String info);

    void onPollingTick(long liveId);

    /**
     * Starts the repeating extension request, whose results return through onLiveExtensionSuccess
     * and onInfoError.
     */
    void startPollingTimer(long liveId);

    void onLiveInfoError(Throwable e);

    void onSubmitError(Throwable e);

    void onCommentError(Throwable e);

    void requestDryCount(String userId, long userAssestId);

    void loadSignIn();

    void onPollingError(Throwable e);

    void onDryCountInfoSuccess(String info);
}
