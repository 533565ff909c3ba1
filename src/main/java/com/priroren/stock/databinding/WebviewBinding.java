/*
 * Gives typed access to twenty child views of the webview layout under a RelativeLayout root. The
 * children are of mixed types: RelativeLayout, FrameLayout, TextView, ImageView, ProgressBar and
 * NetworkOutageView. The inflate overloads build the tree and pass its root to bind. bind looks up
 * all twenty children by id in a fixed order. It then either returns a holder with every reference
 * set or throws NullPointerException naming the first missing id. The holder only stores
 * references; it shows, hides and listens to nothing itself.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;

public final class WebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView cameraBtn;

    @NonNull
    public final TextView cancelBtn;

    @NonNull
    public final TextView cancelChoose;

    @NonNull
    public final TextView choosePhotoBtn;

    /**
     * A FrameLayout container; bind requires it to exist but does nothing else with it.
     */
    @NonNull
    public final FrameLayout errorLayout;

    @NonNull
    public final RelativeLayout inviteLayout;

    @NonNull
    public final TextView msgBtn;

    @NonNull
    public final ImageView newReplyDot;

    /**
     * NetworkOutageView comes from the app's own component package, and bind requires it like any
     * other child.
     */
    @NonNull
    public final NetworkOutageView novWeb;

    @NonNull
    public final TextView qqBtn;

    /**
     * Typed as a FrameLayout, not an image view, so only FrameLayout and View methods are
     * available through this reference.
     */
    @NonNull
    public final FrameLayout replyImg;

    @NonNull
    public final TextView replyNum;

    @NonNull
    public final RelativeLayout selectPicLayout;

    /**
     * Though named as a button, this reference is a RelativeLayout, so only RelativeLayout and
     * View methods are reachable through it.
     */
    @NonNull
    public final RelativeLayout shareBtn;

    /**
     * Also a RelativeLayout despite its button-style name.
     */
    @NonNull
    public final RelativeLayout talkStockBtn;

    @NonNull
    public final RelativeLayout webLayout;

    @NonNull
    public final ProgressBar webProgressBar;

    @NonNull
    public final TextView weiboBtn;

    @NonNull
    public final TextView wxBtn;

    /**
     * Private, so instances come only from bind, which ensures every argument was found. Parameter
     * order must match the call in bind: many parameters share the type TextView or
     * RelativeLayout, and a swapped pair would still compile while binding the wrong views.
     */
    private WebviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomLayout,
            @NonNull TextView cameraBtn, @NonNull TextView cancelBtn, @NonNull TextView cancelChoose,
            @NonNull TextView choosePhotoBtn, @NonNull FrameLayout errorLayout,
            @NonNull RelativeLayout inviteLayout, @NonNull TextView msgBtn, @NonNull ImageView newReplyDot,
            @NonNull NetworkOutageView novWeb, @NonNull TextView qqBtn, @NonNull FrameLayout replyImg,
            @NonNull TextView replyNum, @NonNull RelativeLayout selectPicLayout, @NonNull RelativeLayout shareBtn,
            @NonNull RelativeLayout talkStockBtn, @NonNull RelativeLayout webLayout,
            @NonNull ProgressBar webProgressBar, @NonNull TextView weiboBtn, @NonNull TextView wxBtn) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.cameraBtn = cameraBtn;
        this.cancelBtn = cancelBtn;
        this.cancelChoose = cancelChoose;
        this.choosePhotoBtn = choosePhotoBtn;
        this.errorLayout = errorLayout;
        this.inviteLayout = inviteLayout;
        this.msgBtn = msgBtn;
        this.newReplyDot = newReplyDot;
        this.novWeb = novWeb;
        this.qqBtn = qqBtn;
        this.replyImg = replyImg;
        this.replyNum = replyNum;
        this.selectPicLayout = selectPicLayout;
        this.shareBtn = shareBtn;
        this.talkStockBtn = talkStockBtn;
        this.webLayout = webLayout;
        this.webProgressBar = webProgressBar;
        this.weiboBtn = weiboBtn;
        this.wxBtn = wxBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is detached and carries no container layout params until the
        // caller adds getRoot() to a view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies layout params here. A true attachToParent with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebviewBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup. After a break it therefore holds the first missing
        // id in this sequence, from bottomLayout through wxBtn. Views later in the order are never
        // checked once one is absent.
        missingId: {
            id = R.id.bottomLayout;
            RelativeLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.camera_btn;
            TextView cameraBtn = rootView.findViewById(id);
            if (cameraBtn == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            TextView cancelBtn = rootView.findViewById(id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cancel_choose;
            TextView cancelChoose = rootView.findViewById(id);
            if (cancelChoose == null) {
                break missingId;
            }

            id = R.id.choose_photo_btn;
            TextView choosePhotoBtn = rootView.findViewById(id);
            if (choosePhotoBtn == null) {
                break missingId;
            }

            id = R.id.error_layout;
            FrameLayout errorLayout = rootView.findViewById(id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.invite_layout;
            RelativeLayout inviteLayout = rootView.findViewById(id);
            if (inviteLayout == null) {
                break missingId;
            }

            id = R.id.msg_btn;
            TextView msgBtn = rootView.findViewById(id);
            if (msgBtn == null) {
                break missingId;
            }

            id = R.id.new_reply_dot;
            ImageView newReplyDot = rootView.findViewById(id);
            if (newReplyDot == null) {
                break missingId;
            }

            id = R.id.nov_web;
            // findViewById is generic and casts to the declared type at this assignment. If the
            // layout's element with this id is a different class, the result is a
            // ClassCastException here, not the missing-view message.
            NetworkOutageView novWeb = rootView.findViewById(id);
            if (novWeb == null) {
                break missingId;
            }

            id = R.id.qq_btn;
            TextView qqBtn = rootView.findViewById(id);
            if (qqBtn == null) {
                break missingId;
            }

            id = R.id.reply_img;
            FrameLayout replyImg = rootView.findViewById(id);
            if (replyImg == null) {
                break missingId;
            }

            id = R.id.reply_num;
            TextView replyNum = rootView.findViewById(id);
            if (replyNum == null) {
                break missingId;
            }

            id = R.id.select_pic_layout;
            RelativeLayout selectPicLayout = rootView.findViewById(id);
            if (selectPicLayout == null) {
                break missingId;
            }

            id = R.id.share_btn;
            RelativeLayout shareBtn = rootView.findViewById(id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.talk_stock_btn;
            RelativeLayout talkStockBtn = rootView.findViewById(id);
            if (talkStockBtn == null) {
                break missingId;
            }

            id = R.id.web_layout;
            RelativeLayout webLayout = rootView.findViewById(id);
            if (webLayout == null) {
                break missingId;
            }

            id = R.id.web_progress_bar;
            ProgressBar webProgressBar = rootView.findViewById(id);
            if (webProgressBar == null) {
                break missingId;
            }

            id = R.id.weibo_btn;
            TextView weiboBtn = rootView.findViewById(id);
            if (weiboBtn == null) {
                break missingId;
            }

            id = R.id.wx_btn;
            TextView wxBtn = rootView.findViewById(id);
            if (wxBtn == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or the cast throws ClassCastException. The
            // argument order mirrors the constructor's parameter list exactly.
            return new WebviewBinding((RelativeLayout) rootView, bottomLayout, cameraBtn, cancelBtn, cancelChoose,
                    choosePhotoBtn, errorLayout, inviteLayout, msgBtn, newReplyDot, novWeb, qqBtn, replyImg, replyNum,
                    selectPicLayout, shareBtn, talkStockBtn, webLayout, webProgressBar, weiboBtn, wxBtn);
        }
        // Reached only after a break. getResourceName converts the stored numeric id into its
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
