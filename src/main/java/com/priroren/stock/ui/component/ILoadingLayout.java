package com.priroren.stock.ui.component;

/**
 * The header or footer of a pull-to-refresh view: its states and what the pulling view tells it.
 */
public interface ILoadingLayout {

    enum State {
        NONE, RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, LOADING, NO_MORE_DATA
    }

    void setState(State state);

    State getState();

    int getContentSize();

    void onPull(float scale);

    void setLastUpdatedLabel(CharSequence label);
}
