/*
 * Callback that receives a share request's url, type, ids and free status.
 */
package com.priroren.stock.ui.component.dialog.listener;

public interface ShareRequestListener {
    void onShareRequest(
            String url, String businessType, String specialId,
            int selectTransactionId, int freeStatus
    );
}
