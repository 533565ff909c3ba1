/* Stand-in for the Zego live-video SDK (zegoavkit2; not served by any registry): no native engine,
 * so nothing is captured, published or played and the engine calls report failure. */
package com.zego.zegoavkit2.callback;

import java.nio.ByteBuffer;
import java.util.HashMap;

/** External video rendering buffers. */
public interface ZegoExternalRenderCallback {
    int dequeueInputBuffer(int iWidth, int iHeight, int iTimeoutUs);

    ByteBuffer getInputBuffer(int index);

    void queueInputBuffer(int index, int offset, int size, int presentationTimeUs, int flags);
}
