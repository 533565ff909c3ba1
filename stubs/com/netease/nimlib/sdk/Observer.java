// Stand-in for the Netease IM SDK (com.netease.nimlib); no IM connection: nothing is received.
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives one kind of IM event. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
