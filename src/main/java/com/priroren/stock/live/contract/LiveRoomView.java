/*
 * Actions a live-room screen exposes for showing the trade panel, sending a command and toggling
 * tips.
 */
package com.priroren.stock.live.contract;

public interface LiveRoomView {
    public void showTradeFragment();

    void sendCommand();

    public void showStatusTip(boolean isShow, String text, int status);

    void isShowPrivateChatTipView(boolean isShow);
}
