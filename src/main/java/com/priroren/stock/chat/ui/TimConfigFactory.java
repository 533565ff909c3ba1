package com.priroren.stock.chat.ui;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * Builds the settings that the IM UI kit is started with (MyApplicationLike.TIMInit).
 */
public class TimConfigFactory {

    public TUIKitConfigs createConfigs() {
        return TUIKitConfigs.getConfigs();
    }
}
