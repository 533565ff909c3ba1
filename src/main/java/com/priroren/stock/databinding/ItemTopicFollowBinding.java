/*
 * Holds direct references to the widgets of the item_topic_follow layout, so callers can fill one
 * item without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves all twenty-four child views by id in a fixed order and stops at the first one that is
 * absent. Only when every lookup succeeds does it call the private constructor, so a returned
 * binding never holds a null field. getRoot hands back the outer RelativeLayout that a container
 * attaches or reuses.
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

public final class ItemTopicFollowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView floor;

  @NonNull
  public final LinearLayout goodBtn;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodNum;

  @NonNull
  public final MultiGridView imgGridView;

  @NonNull
  public final RelativeLayout personLayout;

  @NonNull
  public final LinearLayout replyBtn;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyNum;

  @NonNull
  public final ImageView repyImg;

  /**
   * The source* fields and sourceImgGridView are found under their own source_ ids, distinct from
   * floor, replyContent and imgGridView, so each such pair refers to two different widgets and
   * filling one leaves the other unchanged.
   */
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
  public final ImageView spaceView;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout topicImgLayout;

  @NonNull
  public final RoundImageView userImg;

  @NonNull
  public final RelativeLayout userImgLayout;

  @NonNull
  public final ImageView userIndentify;

  @NonNull
  public final TextView userName;

  /**
   * Private, so only bind can create an instance, which means every argument has already passed
   * its null check; the constructor only stores references and does no lookup of its own.
   */
  private ItemTopicFollowBinding(@NonNull RelativeLayout rootView, @NonNull TextView floor,
      @NonNull LinearLayout goodBtn, @NonNull ImageView goodImg, @NonNull TextView goodNum,
      @NonNull MultiGridView imgGridView, @NonNull RelativeLayout personLayout,
      @NonNull LinearLayout replyBtn, @NonNull TextView replyContent, @NonNull TextView replyNum,
      @NonNull ImageView repyImg, @NonNull TextView sourceContent,
      @NonNull LinearLayout sourceContentLayout, @NonNull TextView sourceFloor,
      @NonNull MultiGridView sourceImgGridView, @NonNull TextView sourceTitle,
      @NonNull TextView sourceTopic, @NonNull TextView sourceUserName, @NonNull ImageView spaceView,
      @NonNull TextView time, @NonNull LinearLayout topicImgLayout, @NonNull RoundImageView userImg,
      @NonNull RelativeLayout userImgLayout, @NonNull ImageView userIndentify,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.floor = floor;
    this.goodBtn = goodBtn;
    this.goodImg = goodImg;
    this.goodNum = goodNum;
    this.imgGridView = imgGridView;
    this.personLayout = personLayout;
    this.replyBtn = replyBtn;
    this.replyContent = replyContent;
    this.replyNum = replyNum;
    this.repyImg = repyImg;
    this.sourceContent = sourceContent;
    this.sourceContentLayout = sourceContentLayout;
    this.sourceFloor = sourceFloor;
    this.sourceImgGridView = sourceImgGridView;
    this.sourceTitle = sourceTitle;
    this.sourceTopic = sourceTopic;
    this.sourceUserName = sourceUserName;
    this.spaceView = spaceView;
    this.time = time;
    this.topicImgLayout = topicImgLayout;
    this.userImg = userImg;
    this.userImgLayout = userImgLayout;
    this.userIndentify = userIndentify;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the attach
    // branch below is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: the parent only supplies layout params here, because
    // inflating with attach set to true would return the parent instead of the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.item_topic_follow, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout lacking a required view still throws even though its
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemTopicFollowBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block replaces nested ifs: any break skips the constructor call and falls through
    // to the throw, with id still holding the id of the lookup that failed.
    missingId: {
      // findViewById searches the whole subtree of rootView, so a matching id nested at any depth
      // satisfies the check.
      id = R.id.floor;
      TextView floor = rootView.findViewById(id);
      if (floor == null) {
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

      id = R.id.img_grid_view;
      MultiGridView imgGridView = rootView.findViewById(id);
      if (imgGridView == null) {
        break missingId;
      }

      id = R.id.person_layout;
      RelativeLayout personLayout = rootView.findViewById(id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.reply_btn;
      LinearLayout replyBtn = rootView.findViewById(id);
      if (replyBtn == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = rootView.findViewById(id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_num;
      TextView replyNum = rootView.findViewById(id);
      if (replyNum == null) {
        break missingId;
      }

      id = R.id.repy_img;
      ImageView repyImg = rootView.findViewById(id);
      if (repyImg == null) {
        break missingId;
      }

      id = R.id.source_content;
      TextView sourceContent = rootView.findViewById(id);
      if (sourceContent == null) {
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

      id = R.id.source_img_grid_view;
      MultiGridView sourceImgGridView = rootView.findViewById(id);
      if (sourceImgGridView == null) {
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

      id = R.id.space_view;
      ImageView spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.topic_img_layout;
      LinearLayout topicImgLayout = rootView.findViewById(id);
      if (topicImgLayout == null) {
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

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemTopicFollowBinding((RelativeLayout) rootView, floor, goodBtn, goodImg,
          goodNum, imgGridView, personLayout, replyBtn, replyContent, replyNum, repyImg,
          sourceContent, sourceContentLayout, sourceFloor, sourceImgGridView, sourceTitle,
          sourceTopic, sourceUserName, spaceView, time, topicImgLayout, userImg, userImgLayout,
          userIndentify, userName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return of bind true. For example, a layout lacking only
    // user_name fails after all twenty-three earlier lookups pass, because that id is checked
    // last.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
