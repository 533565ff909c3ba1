/*
 * Wraps one inflated item_topic_reply_main view tree and exposes its child views as typed final
 * fields, so callers avoid repeated lookups. Both inflate overloads build the tree and pass it to
 * bind. bind looks up each required child by id in a fixed order and calls the private constructor
 * only after every lookup has succeeded, so a binding never exists with a missing child. The root
 * must be a LinearLayout, and getRoot returns it to whatever needs the top view, such as a parent
 * or an adapter.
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

import com.priroren.stock.R;
import com.priroren.stock.ui.component.MultiGridView;
import com.priroren.stock.ui.component.RoundImageView;

/**
 * Holds nothing but final view references, so each instance belongs to the one view tree it was
 * bound from. An adapter can keep it next to its row view and reuse it whenever that row is shown
 * again.
 */
public final class ItemTopicReplyMainBinding implements ViewBinding {
  /**
   * Private and typed LinearLayout because bind casts the root to that type. It is reached from
   * outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout goodBtn;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodNum;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  /**
   * Declared as the project's MultiGridView. bind assigns findViewById's result to this type, so a
   * layout that uses a different view class for img_grid_view fails with ClassCastException there
   * instead of yielding null.
   */
  @NonNull
  public final MultiGridView imgGridView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout likeImageLayout;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final RelativeLayout personLayout;

  @NonNull
  public final TextView replyNum;

  @NonNull
  public final LinearLayout replyNumLayout;

  @NonNull
  public final TextView sourceContent;

  @NonNull
  public final LinearLayout sourceContentLayout;

  @NonNull
  public final TextView sourceFloor;

  @NonNull
  public final MultiGridView sourceImgGridView;

  @NonNull
  public final TextView sourceTitle;

  @NonNull
  public final TextView sourceTopic;

  @NonNull
  public final TextView sourceUserName;

  @NonNull
  public final TextView time;

  /**
   * Same typing rule as the grid fields: if user_img is not a RoundImageView, bind fails with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final RoundImageView userImg;

  @NonNull
  public final RelativeLayout userImgLayout;

  @NonNull
  public final ImageView userIndentify;

  @NonNull
  public final TextView userName;

  private ItemTopicReplyMainBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout goodBtn,
      @NonNull ImageView goodImg, @NonNull TextView goodNum, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull MultiGridView imgGridView, @NonNull LinearLayout itemLayout,
      @NonNull LinearLayout likeImageLayout, @NonNull RelativeLayout likeLayout,
      @NonNull ImageView moreImage, @NonNull RelativeLayout personLayout,
      @NonNull TextView replyNum, @NonNull LinearLayout replyNumLayout,
      @NonNull TextView sourceContent, @NonNull LinearLayout sourceContentLayout,
      @NonNull TextView sourceFloor, @NonNull MultiGridView sourceImgGridView,
      @NonNull TextView sourceTitle, @NonNull TextView sourceTopic, @NonNull TextView sourceUserName,
      @NonNull TextView time, @NonNull RoundImageView userImg,
      @NonNull RelativeLayout userImgLayout, @NonNull ImageView userIndentify,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.goodBtn = goodBtn;
    this.goodImg = goodImg;
    this.goodNum = goodNum;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgGridView = imgGridView;
    this.itemLayout = itemLayout;
    this.likeImageLayout = likeImageLayout;
    this.likeLayout = likeLayout;
    this.moreImage = moreImage;
    this.personLayout = personLayout;
    this.replyNum = replyNum;
    this.replyNumLayout = replyNumLayout;
    this.sourceContent = sourceContent;
    this.sourceContentLayout = sourceContentLayout;
    this.sourceFloor = sourceFloor;
    this.sourceImgGridView = sourceImgGridView;
    this.sourceTitle = sourceTitle;
    this.sourceTopic = sourceTopic;
    this.sourceUserName = sourceUserName;
    this.time = time;
    this.userImg = userImg;
    this.userImgLayout = userImgLayout;
    this.userIndentify = userIndentify;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicReplyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_* attributes in the XML take effect only once a parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicReplyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return parent instead of the layout's own root. parent is still passed so that the root gets
    // layout params of the parent's type. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_reply_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicReplyMainBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up. When a lookup fails, the break leaves it
    // naming the first missing child, which the error message reports.
    int id;
    // A failed lookup breaks out of this labeled block, past the constructor call, to the throw
    // below. A full run returns from inside and never reaches the throw. Example: if good_img is
    // absent, content, content_layout and good_btn are found, id becomes R.id.good_img, the null
    // check breaks, and the exception names good_img; no later id is looked up.
    missingId: {
      id = R.id.content;
      // findViewById searches rootView and all of its descendants, so each id may sit at any
      // depth. A match on rootView itself also counts.
      TextView content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.good_btn;
      LinearLayout goodBtn = rootView.findViewById(R.id.good_btn);
      if (goodBtn == null) {
        break missingId;
      }

      id = R.id.good_img;
      ImageView goodImg = rootView.findViewById(R.id.good_img);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.good_num;
      TextView goodNum = rootView.findViewById(R.id.good_num);
      if (goodNum == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = rootView.findViewById(R.id.img_1);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = rootView.findViewById(R.id.img_2);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = rootView.findViewById(R.id.img_3);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_4;
      ImageView img4 = rootView.findViewById(R.id.img_4);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_grid_view;
      MultiGridView imgGridView = rootView.findViewById(R.id.img_grid_view);
      if (imgGridView == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(R.id.item_layout);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.like_image_layout;
      LinearLayout likeImageLayout = rootView.findViewById(R.id.like_image_layout);
      if (likeImageLayout == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = rootView.findViewById(R.id.like_layout);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = rootView.findViewById(R.id.more_image);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.person_layout;
      RelativeLayout personLayout = rootView.findViewById(R.id.person_layout);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.reply_num;
      TextView replyNum = rootView.findViewById(R.id.reply_num);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.reply_num_layout;
      LinearLayout replyNumLayout = rootView.findViewById(R.id.reply_num_layout);
      if (replyNumLayout == null) {
        break missingId;
      }

      id = R.id.source_content;
      TextView sourceContent = rootView.findViewById(R.id.source_content);
      if (sourceContent == null) {
        break missingId;
      }

      id = R.id.source_content_layout;
      LinearLayout sourceContentLayout = rootView.findViewById(R.id.source_content_layout);
      if (sourceContentLayout == null) {
        break missingId;
      }

      id = R.id.source_floor;
      TextView sourceFloor = rootView.findViewById(R.id.source_floor);
      if (sourceFloor == null) {
        break missingId;
      }

      id = R.id.source_img_grid_view;
      MultiGridView sourceImgGridView = rootView.findViewById(R.id.source_img_grid_view);
      if (sourceImgGridView == null) {
        break missingId;
      }

      id = R.id.source_title;
      TextView sourceTitle = rootView.findViewById(R.id.source_title);
      if (sourceTitle == null) {
        break missingId;
      }

      id = R.id.source_topic;
      TextView sourceTopic = rootView.findViewById(R.id.source_topic);
      if (sourceTopic == null) {
        break missingId;
      }

      id = R.id.source_user_name;
      TextView sourceUserName = rootView.findViewById(R.id.source_user_name);
      if (sourceUserName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_img;
      RoundImageView userImg = rootView.findViewById(R.id.user_img);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_img_layout;
      RelativeLayout userImgLayout = rootView.findViewById(R.id.user_img_layout);
      if (userImgLayout == null) {
        break missingId;
      }

      id = R.id.user_indentify;
      ImageView userIndentify = rootView.findViewById(R.id.user_indentify);
      if (userIndentify == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a root of another type throws ClassCastException here
      // even though every child was found. The arguments must follow the constructor's parameter
      // order.
      return new ItemTopicReplyMainBinding((LinearLayout) rootView, content, contentLayout,
          goodBtn, goodImg, goodNum, img1, img2, img3, img4, imgGridView, itemLayout,
          likeImageLayout, likeLayout, moreImage, personLayout, replyNum, replyNumLayout,
          sourceContent, sourceContentLayout, sourceFloor, sourceImgGridView, sourceTitle,
          sourceTopic, sourceUserName, time, userImg, userImgLayout, userIndentify, userName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying this message, so callers that
    // want to handle it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
