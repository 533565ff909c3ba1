package com.priroren.stock.util;

/**
 * Posts the app's lifecycle-aware events; it stands in {@link LiveEventBus}.
 */
public final class AppEventBus {

    public static final AppEventBus INSTANCE = new AppEventBus();

    private AppEventBus() {
    }

    public <T extends BaseEvent> void post(T event) {
        LiveEventBus.INSTANCE.postEvent(event);
    }
}
