package com.priroren.stock.ui.component.live.listener;

/**
 * What the live video player asks of its screen.
 */
public interface LiveVideoPlayerListener {
    /** Play the stream now (on Wi-Fi). */
    void play();

    /** Play although the network is mobile. */
    void onPlayRequest();

    /** Start the stream again after a failure. */
    void onReplayClicked();

    /** Switch to the standard definition stream. */
    void onStreamStopped();

    /** Switch to the high definition stream. */
    void onStreamStarted();

    /** The title bar's back action. */
    void onBackClicked();

    void refresh();

    /** Switch between full screen and half screen. */
    void onRotateClicked();
}
