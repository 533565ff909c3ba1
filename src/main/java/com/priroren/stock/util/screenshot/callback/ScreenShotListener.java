package com.priroren.stock.util.screenshot.callback;

/**
 * Told of each screenshot the user takes, with the picture's path.
 */
public interface ScreenShotListener {
    void onScreenShot(String path);
}
