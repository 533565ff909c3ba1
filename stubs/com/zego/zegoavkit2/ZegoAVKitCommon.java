/* Stand-in for the Zego live-video SDK (zegoavkit2; not served by any registry): no native engine,
 * so nothing is captured, published or played and the engine calls report failure. */
package com.zego.zegoavkit2;

/** Option values of ZegoAVKit, each with the code the engine takes. */
public class ZegoAVKitCommon {

    public enum ZegoRemoteViewIndex {
        First(0), Second(1), Third(2);

        public final int code;

        ZegoRemoteViewIndex(int code) {
            this.code = code;
        }
    }

    public enum ZegoVideoViewMode {
        ScaleAspectFit(0), ScaleAspectFill(1), ScaleToFill(2);

        public final int code;

        ZegoVideoViewMode(int code) {
            this.code = code;
        }
    }

    public enum ZegoCameraCaptureRotation {
        Rotate_0(0), Rotate_90(90), Rotate_180(180), Rotate_270(270);

        public final int code;

        ZegoCameraCaptureRotation(int code) {
            this.code = code;
        }
    }

    public enum ZegoFilter {
        None(0);

        public final int code;

        ZegoFilter(int code) {
            this.code = code;
        }
    }
}
