/*
 * Holds direct references to every view in the item_msg_replyme layout, so callers can read and
 * set them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each id and fails fast if any is absent; only when all are found
 * does it call the private constructor. Every reference is final and set once, so a binding stays
 * tied to the one tree it was built from. getRoot hands back that tree's top LinearLayout, for
 * example to add to a list or screen.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.RoundImageView;

/**
 * Instances exist only through bind, so holding one means all 23 child views were found under the
 * same root.
 */
public final class ItemMsgReplymeBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the same view that was passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView contentImg;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img4;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final RelativeLayout personLayout;

    @NonNull
    public final Button reply;

    @NonNull
    public final TextView sourceContent;

    @NonNull
    public final ImageView sourceContentImg;

    @NonNull
    public final LinearLayout sourceContentLayout;

    @NonNull
    public final TextView sourceFloor;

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
     * Typed as the project's RoundImageView, so the view with id user_img must be that class or a
     * subclass; any other class fails with a ClassCastException inside bind.
     */
    @NonNull
    public final RoundImageView userImg;

    @NonNull
    public final RelativeLayout userImgLayout;

    @NonNull
    public final ImageView userIndentify;

    @NonNull
    public final TextView userName;

    /**
     * Only bind calls this, after every lookup succeeded, so no argument is null; the constructor
     * just stores them and runs no checks of its own.
     */
    private ItemMsgReplymeBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
            @NonNull ImageView contentImg, @NonNull LinearLayout contentLayout,
            @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
            @NonNull ImageView img4, @NonNull LinearLayout itemLayout,
            @NonNull RelativeLayout personLayout, @NonNull Button reply,
            @NonNull TextView sourceContent, @NonNull ImageView sourceContentImg,
            @NonNull LinearLayout sourceContentLayout, @NonNull TextView sourceFloor,
            @NonNull TextView sourceTitle, @NonNull TextView sourceTopic,
            @NonNull TextView sourceUserName, @NonNull TextView time, @NonNull TextView title,
            @NonNull RoundImageView userImg, @NonNull RelativeLayout userImgLayout,
            @NonNull ImageView userIndentify, @NonNull TextView userName) {
        this.rootView = rootView;
        this.content = content;
        this.contentImg = contentImg;
        this.contentLayout = contentLayout;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.itemLayout = itemLayout;
        this.personLayout = personLayout;
        this.reply = reply;
        this.sourceContent = sourceContent;
        this.sourceContentImg = sourceContentImg;
        this.sourceContentLayout = sourceContentLayout;
        this.sourceFloor = sourceFloor;
        this.sourceTitle = sourceTitle;
        this.sourceTopic = sourceTopic;
        this.sourceUserName = sourceUserName;
        this.time = time;
        this.title = title;
        this.userImg = userImg;
        this.userImgLayout = userImgLayout;
        this.userIndentify = userIndentify;
        this.userName = userName;
    }

    /**
     * Returns the same root on every call; every view held in the public fields sits somewhere
     * beneath it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the tree is built detached and not added anywhere, so the caller must attach
     * getRoot() itself.
     */
    @NonNull
    public static ItemMsgReplymeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, since parent.addView is then called on it
     * directly.
     */
    @NonNull
    public static ItemMsgReplymeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout params for the
        // root while still returning the inflated root itself; with true, LayoutInflater would
        // return the parent instead, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.item_msg_replyme, parent, false);
        // Attaching here, after inflation, means the view added is the same root that bind
        // receives, so the binding and the attached tree match.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also wrap a tree inflated elsewhere, as long as its top view is a LinearLayout and it
     * contains all 23 ids; nothing is cached, so each call repeats every lookup.
     */
    @NonNull
    public static ItemMsgReplymeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is assigned before each lookup, so a break leaves it holding the id that failed; ids
        // are checked in the order written, so if reply and time were both absent the message
        // would name reply.
        missingId: {
            id = R.id.content;
            // findViewById searches the root and its descendants and casts the match unchecked to
            // the declared local type; a view of another class with this id would throw
            // ClassCastException here, not the missing-view message.
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_img;
            ImageView contentImg = rootView.findViewById(id);
            if (contentImg == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.img_1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img_2;
            ImageView img2 = rootView.findViewById(id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.img_3;
            ImageView img3 = rootView.findViewById(id);
            if (img3 == null) {
                break missingId;
            }

            id = R.id.img_4;
            ImageView img4 = rootView.findViewById(id);
            if (img4 == null) {
                break missingId;
            }

            id = R.id.item_layout;
            LinearLayout itemLayout = rootView.findViewById(id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.person_layout;
            RelativeLayout personLayout = rootView.findViewById(id);
            if (personLayout == null) {
                break missingId;
            }

            id = R.id.reply;
            Button reply = rootView.findViewById(id);
            if (reply == null) {
                break missingId;
            }

            id = R.id.source_content;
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

            id = R.id.source_floor;
            TextView sourceFloor = rootView.findViewById(id);
            if (sourceFloor == null) {
                break missingId;
            }

            id = R.id.source_title;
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

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.user_img;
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

            // Reached only when all 23 lookups returned non-null; the cast of rootView to
            // LinearLayout throws ClassCastException if the layout's top view is anything else.
            return new ItemMsgReplymeBinding((LinearLayout) rootView, content, contentImg,
                contentLayout, img1, img2, img3, img4, itemLayout, personLayout, reply,
                sourceContent, sourceContentImg, sourceContentLayout, sourceFloor, sourceTitle,
                sourceTopic, sourceUserName, time, title, userImg, userImgLayout, userIndentify,
                userName);
        }
        // Turns the numeric id into its full resource name, which holds package, type and entry,
        // so the message names the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps the @NonNull return contract of bind and
        // both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
