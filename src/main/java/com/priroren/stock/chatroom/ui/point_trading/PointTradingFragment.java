/*
 * Chat-room tab fragment for point trading. The constructor picks the tab's layout and builds a
 * loader on its own single-thread executor. onCreate reads the user id from the arguments, and the
 * presenter arrives later through setPresenter.
 */
package com.priroren.stock.chatroom.ui.point_trading;

import android.os.Bundle;
import androidx.annotation.Nullable;

import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.chatroom.common.executor.ChatExecutor;
import com.priroren.stock.chatroom.domain.PointTradingLoader;
import com.priroren.stock.chatroom.ui.text_live.CoursePresenter;
import com.priroren.stock.chatroom.ui.text_live.RoomTab;
import com.priroren.stock.chatroom.ui.text_live.RoomTabFragment;

import java.util.concurrent.Executors;

public class PointTradingFragment extends RoomTabFragment implements BaseView<CoursePresenter> {

    private PointTradingLoader loader;

    private CoursePresenter view;

    private String userId;

    public PointTradingFragment() {
        setLayoutId(RoomTab.CHAT_ROOM_POINT_TRADING.fragmentId);
        loader = new PointTradingLoader(new ChatExecutor(Executors.newSingleThreadExecutor()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments Bundle; getArguments() would otherwise
        // return null here. A missing "userId" key leaves userId null.
        userId = getArguments().getString("userId");
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void setPresenter(CoursePresenter view) {
        this.view = view;
    }
}
