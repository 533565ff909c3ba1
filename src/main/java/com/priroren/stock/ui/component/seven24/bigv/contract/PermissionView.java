/*
 * Shows the permission outcome of a subscribe change and a wechat string.
 */
package com.priroren.stock.ui.component.seven24.bigv.contract;

public interface PermissionView {

    void showPermission(boolean havePermission, String title, String url, boolean isSubscribe);

    void showWechat(String wechat);

}
