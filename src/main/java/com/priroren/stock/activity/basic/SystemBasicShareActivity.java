/*
 * Base screen that stores what to share, shows a SharePopup and, when a WeChat button is reported,
 * shares a web page through ShareService. Each open method writes the title, content, URL and type
 * into fields, then shows the popup with this screen's handler. The handler reads those fields
 * later, so the values from the latest open call are the ones shared. The URL-based openShare and
 * openUserShare do their work only inside the privacy-agreement callback; the six-argument
 * openShare and the Bitmap openShareImg run at once. Every path except openUserShare cuts the
 * content to its first 80 characters.
 */
package com.priroren.stock.activity.basic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.priroren.stock.R;
import com.priroren.stock.activity.service.ShareService;
import com.priroren.stock.common.Marker;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.SharePopup;

import com.priroren.stock.di.ServiceLocator;

public abstract class SystemBasicShareActivity extends SystemBasicSubActivity {
    private int shareType;
    private String shareId;
    private String shareContent;
    private String shareTitle;
    private String bitmapUrl;
    private String shareUrl;
    private Bitmap mBitmap;
    private boolean tip = true;
    private int shareContentType = 0;//0 和之前的一样，1图片分享
    private int shareFrom;
    private Marker btnClickListener;

    /**
     * Fetched from ServiceLocator when the instance is built, before onCreate runs.
     */
    private ShareService shareService = ServiceLocator.get(ShareService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no share starts after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is taken as the id of the tapped button. btn_share_friends goes to the
            // timeline, btn_share_wechat goes to a chat, and any other id is ignored.
            int id = msg.what;
            if (R.id.btn_share_friends == id) {
                shareService.shareWebpageToWeChatTimeline(shareUrl, shareTitle, shareContent);
            } else if (R.id.btn_share_wechat == id) {
                shareService.shareWebpageToWeChatSession(shareUrl, shareTitle, shareContent);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores shareFrom and the marker right away, then passes through the five-argument overload
     * and its privacy gate.
     */
    public void openShare(String shareTitle, String shareContent, String shareUrl, int shareType, String shareId, int shareFrom, Marker btnClickListener) {
        shareContentType = 0;
        this.shareFrom = shareFrom;
        this.btnClickListener = btnClickListener;
        openShare(shareTitle, shareContent, shareUrl, shareType, shareId);
    }

    public void openShareImg(String shareTitle, String shareContent, String shareUrl, int shareType,
                             String shareId) {

        openShare(shareTitle, shareContent, shareUrl, shareType, shareId);
        shareContentType = 1;
    }

    protected void openUserShare(String shareTitle, String shareContent, String shareUrl, int shareType,
                                 String shareId) {
        // The body runs only inside the callback given to onAgreedPrivacyAgreement, and exceptions
        // are printed, not rethrown. Unlike openShare, this path accepts an empty URL and keeps
        // the content at full length.
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> {
            try {
                shareContentType = 0;
                this.shareType = shareType;
                this.shareId = shareId;
                this.shareContent = shareContent;
                //分享文字加上
                this.shareTitle = shareTitle + ",快来看看!";
                this.shareUrl = shareUrl;
                new SharePopup(this, true, handler).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    public void openShareImg(String shareTitle, String shareContent, Bitmap bitmapUrl, int shareType,
                             String shareId) {
        // Runs at once without the privacy gate; it keeps the bitmap in mBitmap and sets shareUrl
        // to an empty string.
        try {
            shareContentType = 1;
            this.mBitmap = bitmapUrl;
            this.shareType = shareType;
            this.shareId = shareId;
            this.shareTitle = shareTitle;
            this.shareUrl = "";
            this.shareContent = shareContent;
            // For example, 120-character content keeps characters 0 to 79; null or shorter content
            // is kept as given.
            if (null != shareContent && shareContent.length() > 80) {
                this.shareContent = shareContent.substring(0, 80);
            }
            SharePopup sharePopup = new SharePopup(this, true, handler);
            sharePopup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openShare(String shareTitle, String shareContent, String shareUrl, int shareType, String shareId) {
        // Fields change only once the agreement callback runs, and an exception inside it is
        // printed rather than passed to the caller.
        PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> {
            try {
                // An empty URL shows a toast and returns, like the six-argument overload.
                if (StockCommonUtils.isEmpty(shareUrl)) {
                    ToastTool.showToast("网络错误，或不支持分享");
                    return;
                }
                shareContentType = 0;

                this.shareType = shareType;
                this.shareId = shareId;

                this.shareTitle = shareTitle;
                this.shareUrl = shareUrl;
                this.shareContent = shareContent;
                if (null != shareContent && shareContent.length() > 80) {
                    this.shareContent = shareContent.substring(0, 80);
                }

                new SharePopup(this, true, handler).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void openShare(String shareTitle, String shareContent, String shareUrl, int shareType, String shareId, String bitmapUrl) {
        try {
            // Runs at once without the privacy gate, and is the only path that stores bitmapUrl.
            if (StockCommonUtils.isEmpty(shareUrl)) {
                ToastTool.showToast("网络错误，或不支持分享");
                return;
            }
            shareContentType = 0;

            this.shareType = shareType;
            this.shareId = shareId;

            this.shareTitle = shareTitle;
            this.shareUrl = shareUrl;
            this.shareContent = shareContent;
            this.bitmapUrl = bitmapUrl;
            if (null != shareContent && shareContent.length() > 80) {
                this.shareContent = shareContent.substring(0, 80);
            }
            SharePopup sharePopup = new SharePopup(this, true, handler);
            sharePopup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void netChanged(boolean netState) {
    }
}
