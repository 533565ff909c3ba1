package com.priroren.stock.fragment.mystock;

import com.priroren.stock.data.entity.OpenAccountBaseData;

/**
 * Implementers receive four callbacks; onResult carries the OpenAccountBaseData.
 */
public interface OpenAccountListener {
    void onStart();
    void onResult(OpenAccountBaseData data);
    void onCancel();
    void onFinish();
}
