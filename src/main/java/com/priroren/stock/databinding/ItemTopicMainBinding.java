/*
 * Keeps typed references to the twenty-seven widgets of the item_topic_main layout, so list code
 * can set text, images and click targets without searching the tree each time. Instances come only
 * from bind, either directly on an inflated view or through the two inflate methods, which inflate
 * the layout first and then delegate to bind. bind checks each id in turn, stops at the first that
 * is missing and reports that view's resource name in a NullPointerException. A successful call
 * passes every reference to the private constructor, so no field of a returned object is null.
 * getRoot exposes the outer LinearLayout for attaching to a container.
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

import com.priroren.stock.ui.component.RoundImageView;

public final class ItemTopicMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addUserBtn;

  @NonNull
  public final TextView addUserText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout goodBtn;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodNum;

  /**
   * The four images are separate fields, each with its own id, so the layout must contain all four
   * from img1 to img4 even if a caller shows fewer of them.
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
  public final LinearLayout likeImageLayout;

  @NonNull
  public final RelativeLayout likeLayout;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView payPrize;

  @NonNull
  public final LinearLayout payPrizeLayout;

  @NonNull
  public final TextView payPrizeNumText;

  @NonNull
  public final RelativeLayout personLayout;

  @NonNull
  public final LinearLayout prizeLayout;

  @NonNull
  public final TextView replyNum;

  @NonNull
  public final LinearLayout replyNumLayout;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final RoundImageView userImg;

  @NonNull
  public final RelativeLayout userImgLayout;

  @NonNull
  public final ImageView userIndentify;

  @NonNull
  public final TextView userName;

  /**
   * Private, so only bind constructs an instance, and only after every argument has been found;
   * the body does no more than store the references.
   */
  private ItemTopicMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addUserBtn,
      @NonNull TextView addUserText, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout goodBtn, @NonNull ImageView goodImg, @NonNull TextView goodNum,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull LinearLayout likeImageLayout,
      @NonNull RelativeLayout likeLayout, @NonNull ImageView moreImage, @NonNull ImageView payPrize,
      @NonNull LinearLayout payPrizeLayout, @NonNull TextView payPrizeNumText,
      @NonNull RelativeLayout personLayout, @NonNull LinearLayout prizeLayout,
      @NonNull TextView replyNum, @NonNull LinearLayout replyNumLayout,
      @NonNull TextView statement, @NonNull TextView time, @NonNull TextView topicTitle,
      @NonNull RoundImageView userImg, @NonNull RelativeLayout userImgLayout,
      @NonNull ImageView userIndentify, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addUserBtn = addUserBtn;
    this.addUserText = addUserText;
    this.contentLayout = contentLayout;
    this.goodBtn = goodBtn;
    this.goodImg = goodImg;
    this.goodNum = goodNum;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.likeImageLayout = likeImageLayout;
    this.likeLayout = likeLayout;
    this.moreImage = moreImage;
    this.payPrize = payPrize;
    this.payPrizeLayout = payPrizeLayout;
    this.payPrizeNumText = payPrizeNumText;
    this.personLayout = personLayout;
    this.prizeLayout = prizeLayout;
    this.replyNum = replyNum;
    this.replyNumLayout = replyNumLayout;
    this.statement = statement;
    this.time = time;
    this.topicTitle = topicTitle;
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
  public static ItemTopicMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, because attaching through the inflater would return the
    // parent rather than the layout root; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_topic_main, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup throws while the root is already a child of
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemTopicMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Any break leaves this block, skips the constructor and reaches the throw below, with id set
    // to the lookup that failed.
    missingId: {
      // Ids such as good_btn, time and user_name also appear in the item_topic_follow layout, but
      // each lookup searches only the subtree of this rootView, so the shared ids do not clash.
      id = R.id.add_user_btn;
      RelativeLayout addUserBtn = rootView.findViewById(id);
      if (addUserBtn == null) {
        break missingId;
      }

      id = R.id.add_user_text;
      TextView addUserText = rootView.findViewById(id);
      if (addUserText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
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

      id = R.id.like_image_layout;
      LinearLayout likeImageLayout = rootView.findViewById(id);
      if (likeImageLayout == null) {
        break missingId;
      }

      id = R.id.like_layout;
      RelativeLayout likeLayout = rootView.findViewById(id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.more_image;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.pay_prize;
      ImageView payPrize = rootView.findViewById(id);
      if (payPrize == null) {
        break missingId;
      }

      id = R.id.pay_prize_layout;
      LinearLayout payPrizeLayout = rootView.findViewById(id);
      if (payPrizeLayout == null) {
        break missingId;
      }

      id = R.id.pay_prize_num_text;
      TextView payPrizeNumText = rootView.findViewById(id);
      if (payPrizeNumText == null) {
        break missingId;
      }

      id = R.id.person_layout;
      RelativeLayout personLayout = rootView.findViewById(id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.prize_layout;
      LinearLayout prizeLayout = rootView.findViewById(id);
      if (prizeLayout == null) {
        break missingId;
      }

      id = R.id.reply_num;
      TextView replyNum = rootView.findViewById(id);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.reply_num_layout;
      LinearLayout replyNumLayout = rootView.findViewById(id);
      if (replyNumLayout == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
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

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException here, even though every child view was found.
      return new ItemTopicMainBinding((LinearLayout) rootView, addUserBtn, addUserText, contentLayout,
          goodBtn, goodImg, goodNum, img1, img2, img3, img4, likeImageLayout, likeLayout, moreImage,
          payPrize, payPrizeLayout, payPrizeNumText, personLayout, prizeLayout, replyNum,
          replyNumLayout, statement, time, topicTitle, userImg, userImgLayout, userIndentify,
          userName);
    }
    // The resource name makes the failure readable, for example "com.priroren.stock:id/img3" if only
    // img3 was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, which keeps the @NonNull contract of bind. A layout
    // lacking add_user_btn fails on the first lookup, before any other view is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
