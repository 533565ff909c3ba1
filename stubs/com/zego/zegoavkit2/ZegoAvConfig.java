/* Stand-in for the Zego live-video SDK (zegoavkit2; not served by any registry): no native engine,
 * so nothing is captured, published or played and the engine calls report failure. */
package com.zego.zegoavkit2;

/** Video settings of a quality level. */
public class ZegoAvConfig {

    public enum Level {
        VeryLow(320, 240, 15, 250 * 1000), Low(352, 288, 15, 300 * 1000), Generic(640, 360, 15, 500 * 1000),
        High(960, 540, 15, 800 * 1000), VeryHigh(1280, 720, 15, 1500 * 1000);

        final int width;
        final int height;
        final int fps;
        final int bitrate;

        Level(int width, int height, int fps, int bitrate) {
            this.width = width;
            this.height = height;
            this.fps = fps;
            this.bitrate = bitrate;
        }
    }

    private final Level level;

    public ZegoAvConfig(Level level) {
        this.level = level;
    }

    public int getVideoEncodeResolutionWidth() {
        return level.width;
    }

    public int getVideoEncodeResolutionHeight() {
        return level.height;
    }

    public int getVideoCaptureResolutionWidth() {
        return level.width;
    }

    public int getVideoCaptureResolutionHeight() {
        return level.height;
    }

    public int getVideoFPS() {
        return level.fps;
    }

    public int getVideoBitrate() {
        return level.bitrate;
    }
}
