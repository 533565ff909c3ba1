/* Stand-in for the Zego live-video SDK (zegoavkit2; not served by any registry): no native engine,
 * so nothing is captured, published or played and the engine calls report failure. */
package com.zego.zegoavkit2;

/** Source of an external video capture device. */
public interface ZegoVideoCaptureFactory {
}
