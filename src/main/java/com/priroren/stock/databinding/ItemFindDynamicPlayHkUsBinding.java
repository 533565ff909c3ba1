/*
 * Binds the twenty-eight child views of a dynamic-feed item layout to typed final fields. These
 * cover a user image and name row, post text and image, four separate images, an embedded source
 * block, and the good and reply button groups. inflate builds
 * R.layout.item_find_dynamic_play_hk_us and passes its root to bind, which resolves every ID in
 * field declaration order. Either all lookups succeed and a binding is returned, or the first
 * missing ID is reported in a NullPointerException; no partially filled binding is ever produced.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.ui.component.RoundImageView;
import com.priroren.stock.R;

public final class ItemFindDynamicPlayHkUsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView contentImg;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout dynamicContentLayout;

    @NonNull
    public final LinearLayout goodBtn;

    @NonNull
    public final ImageView goodImg;

    @NonNull
    public final TextView goodNum;

    /**
     * img1 through img4 are four distinct required views; all four must exist in the layout for
     * bind to succeed, regardless of how many a caller fills.
     */
    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img4;

    @NonNull
    public final RelativeLayout personLayout;

    @NonNull
    public final LinearLayout replyBtn;

    @NonNull
    public final TextView replyNum;

    @NonNull
    public final ImageView repyImg;

    @NonNull
    public final TextView sourceContent;

    @NonNull
    public final ImageView sourceContentImg;

    @NonNull
    public final LinearLayout sourceContentLayout;

    @NonNull
    public final TextView sourceTitle;

    @NonNull
    public final TextView sourceTopic;

    @NonNull
    public final TextView sourceUserName;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * Typed as the project's RoundImageView, so the lookup in bind casts to that class and a plain
     * ImageView under R.id.userImg would throw a ClassCastException.
     */
    @NonNull
    public final RoundImageView userImg;

    @NonNull
    public final RelativeLayout userImgLayout;

    @NonNull
    public final ImageView userIndentify;

    @NonNull
    public final TextView userName;

    @NonNull
    public final LinearLayout userNameLlayout;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the parameters follow field declaration order.
     */
    private ItemFindDynamicPlayHkUsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView content, @NonNull ImageView contentImg,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout dynamicContentLayout,
            @NonNull LinearLayout goodBtn, @NonNull ImageView goodImg, @NonNull TextView goodNum,
            @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
            @NonNull ImageView img4, @NonNull RelativeLayout personLayout,
            @NonNull LinearLayout replyBtn, @NonNull TextView replyNum, @NonNull ImageView repyImg,
            @NonNull TextView sourceContent, @NonNull ImageView sourceContentImg,
            @NonNull LinearLayout sourceContentLayout, @NonNull TextView sourceTitle,
            @NonNull TextView sourceTopic, @NonNull TextView sourceUserName, @NonNull TextView time,
            @NonNull TextView title, @NonNull RoundImageView userImg,
            @NonNull RelativeLayout userImgLayout, @NonNull ImageView userIndentify,
            @NonNull TextView userName, @NonNull LinearLayout userNameLlayout) {
        this.rootView = rootView;
        this.content = content;
        this.contentImg = contentImg;
        this.contentLayout = contentLayout;
        this.dynamicContentLayout = dynamicContentLayout;
        this.goodBtn = goodBtn;
        this.goodImg = goodImg;
        this.goodNum = goodNum;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.personLayout = personLayout;
        this.replyBtn = replyBtn;
        this.replyNum = replyNum;
        this.repyImg = repyImg;
        this.sourceContent = sourceContent;
        this.sourceContentImg = sourceContentImg;
        this.sourceContentLayout = sourceContentLayout;
        this.sourceTitle = sourceTitle;
        this.sourceTopic = sourceTopic;
        this.sourceUserName = sourceUserName;
        this.time = time;
        this.title = title;
        this.userImg = userImg;
        this.userImgLayout = userImgLayout;
        this.userIndentify = userIndentify;
        this.userName = userName;
        this.userNameLlayout = userNameLlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFindDynamicPlayHkUsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not converted into LayoutParams;
        // pass the parent through the other overload when one exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFindDynamicPlayHkUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this item's root, which bind requires;
        // attaching happens below only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_find_dynamic_play_hk_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFindDynamicPlayHkUsBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips construction and jumps to the exception; the block
        // ends normally only through the return, once every lookup has succeeded.
        missingId: {
            // id is updated before each lookup so that a break leaves it pointing at the view that
            // failed.
            id = R.id.content;
            // findViewById searches the whole subtree, so views nested at any depth under rootView
            // are found from this one root.
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_img;
            ImageView contentImg = rootView.findViewById(id);
            if (contentImg == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dynamic_content_layout;
            LinearLayout dynamicContentLayout = rootView.findViewById(id);
            if (dynamicContentLayout == null) {
                break missingId;
            }

            id = R.id.good_btn;
            LinearLayout goodBtn = rootView.findViewById(id);
            if (goodBtn == null) {
                break missingId;
            }

            id = R.id.good_img;
            ImageView goodImg = rootView.findViewById(id);
            if (goodImg == null) {
                break missingId;
            }

            id = R.id.good_num;
            TextView goodNum = rootView.findViewById(id);
            if (goodNum == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = rootView.findViewById(id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img3;
            ImageView img3 = rootView.findViewById(id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img4;
            ImageView img4 = rootView.findViewById(id);
            if (img4 == null) {
                break missingId;
            }

            id = R.id.person_layout;
            RelativeLayout personLayout = rootView.findViewById(id);
            if (personLayout == null) {
                break missingId;
            }

            id = R.id.replyBtn;
            LinearLayout replyBtn = rootView.findViewById(id);
            if (replyBtn == null) {
                break missingId;
            }

            id = R.id.replyNum;
            TextView replyNum = rootView.findViewById(id);
            if (replyNum == null) {
                break missingId;
            }

            id = R.id.repyImg;
            ImageView repyImg = rootView.findViewById(id);
            if (repyImg == null) {
                break missingId;
            }

            id = R.id.sourceContent;
            TextView sourceContent = rootView.findViewById(id);
            if (sourceContent == null) {
                break missingId;
            }

            id = R.id.source_content_img;
            ImageView sourceContentImg = rootView.findViewById(id);
            if (sourceContentImg == null) {
                break missingId;
            }

            id = R.id.source_content_layout;
            LinearLayout sourceContentLayout = rootView.findViewById(id);
            if (sourceContentLayout == null) {
                break missingId;
            }

            id = R.id.sourceTitle;
            TextView sourceTitle = rootView.findViewById(id);
            if (sourceTitle == null) {
                break missingId;
            }

            id = R.id.source_topic;
            TextView sourceTopic = rootView.findViewById(id);
            if (sourceTopic == null) {
                break missingId;
            }

            id = R.id.source_user_name;
            TextView sourceUserName = rootView.findViewById(id);
            if (sourceUserName == null) {
                break missingId;
            }

            // Written fully qualified, but this is the same com.priroren.stock.R class imported
            // above, so the lookup works like the others.
            id = com.priroren.stock.R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = com.priroren.stock.R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.userImg;
            RoundImageView userImg = rootView.findViewById(id);
            if (userImg == null) {
                break missingId;
            }

            id = R.id.user_img_layout;
            RelativeLayout userImgLayout = rootView.findViewById(id);
            if (userImgLayout == null) {
                break missingId;
            }

            id = R.id.user_indentify;
            ImageView userIndentify = rootView.findViewById(id);
            if (userIndentify == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.userNameLlayout;
            LinearLayout userNameLlayout = rootView.findViewById(id);
            if (userNameLlayout == null) {
                break missingId;
            }

            // The cast assumes rootView is the layout's LinearLayout root; passing a parent or any
            // other view type throws a ClassCastException here.
            return new ItemFindDynamicPlayHkUsBinding((LinearLayout) rootView, content, contentImg,
                    contentLayout, dynamicContentLayout, goodBtn, goodImg, goodNum, img1, img2,
                    img3, img4, personLayout, replyBtn, replyNum, repyImg, sourceContent,
                    sourceContentImg, sourceContentLayout, sourceTitle, sourceTopic, sourceUserName,
                    time, title, userImg, userImgLayout, userIndentify, userName, userNameLlayout);
        }
        // If, say, source_topic is missing, the first nineteen lookups succeed, id is left at
        // R.id.source_topic and the message names it; time, title and the views after them are
        // never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
