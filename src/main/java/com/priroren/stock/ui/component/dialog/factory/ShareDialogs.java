/*
 * Builds share dialogs fed by a rendered view: once a DayTradeShareCard finishes or an inflated
 * layout is ready, its root view goes to the dialog's captureViewAsync. Two paths hand their work
 * to PrivacyAgreementService's onAgreedPrivacyAgreement instead of running it directly.
 * createLiveShareDialog returns a dialog that has not been shown. createPickerView returns the
 * holder and shows the dialog itself. showShareDialog returns nothing and shows the dialog at
 * once.
 */
package com.priroren.stock.ui.component.dialog.factory;

import com.priroren.stock.R;
import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;
import com.priroren.stock.ui.component.dialog.live.LiveShareDialog;
import com.priroren.stock.ui.component.dialog.share.ScreenshotDialog;
import com.priroren.stock.ui.component.dialog.share.ShareDialog;
import com.priroren.stock.ui.component.loading.SubscribeRecordHolder;
import com.priroren.stock.ui.component.dialog.share.view.DayTradeShareCard;

public class ShareDialogs {
    /**
     * The dialog comes back unshown, and the card's finished listener captures into it later, so
     * the caller decides when to show it.
     */
    public static LiveShareDialog createLiveShareDialog(Activity activity,AbsShareDayTradeEntity tradeEntity) {
        LiveShareDialog liveShareDialog = new LiveShareDialog(activity);
        DayTradeShareCard card = new DayTradeShareCard(activity,  tradeEntity);
        card.setOnFinishedListener(new DayTradeShareCard.OnFinishedListener() {
            @Override
            public void onFinished() {
                liveShareDialog.captureViewAsync(card.getRootView());
            }
        });
        return liveShareDialog;
    }

    public static SubscribeRecordHolder createPickerView(Activity activity){
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_new_stock_share, null);
        ShareDialog dialog = new ShareDialog(activity);
        final SubscribeRecordHolder holder = new SubscribeRecordHolder(view);
        holder.setCallback(new SubscribeRecordHolder.ViewReadyCallback() {
            @Override
            public void onViewReady(View layout) {
                // Capture and show run only inside this callback, after the holder reports the
                // layout ready, so the dialog never captures an unbuilt view.
                PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(()-> {
                    dialog.captureViewAsync(layout);
                    dialog.show();
                });

            }
        });
        // Callers get only the holder; the dialog is reachable solely through this callback.
        return holder;
    }

    public static ScreenshotDialog createHandlerDialog(Activity activity, Handler handler){
        return new ScreenshotDialog(activity, handler);
    }


    public static void showShareDialog(Activity activity, AbsShareDayTradeEntity tradeEntity) {
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(()-> {

            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.setTradeEntity(tradeEntity);
            DayTradeShareCard card = new DayTradeShareCard(activity, tradeEntity);
            card.setOnFinishedListener(new DayTradeShareCard.OnFinishedListener() {
                @Override
                public void onFinished() {
                    shareDialog.captureViewAsync(card.getRootView());
                }
            });
            // Shown without waiting for the card's finished callback; the capture happens whenever
            // that callback fires.
            shareDialog.show();

        });
    }
}
