/*
 * Ties the child views of the R.layout.stocktopicitem layout to typed, final fields, so callers
 * can reach each view without looking it up again. Both inflate overloads create the view tree and
 * then pass it to bind; a caller that already has an inflated view can call bind directly. bind
 * looks up twenty-seven child ids in a fixed order and, if every one is found, passes them with
 * the root to the private constructor. The first id that cannot be found ends the lookup and is
 * reported by name in a NullPointerException. The finished object holds only these view references
 * and the root.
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
 * Instances can only be made through bind, directly or through inflate, so every field is known to
 * be non-null once an instance exists.
 */
public final class StocktopicitemBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so the root element of the layout must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared only as a View, so any widget type carrying the id R.id.divierLine satisfies the
   * lookup in bind.
   */
  @NonNull
  public final View divierLine;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  /**
   * The lookup in bind assigns the found view to this type without a check, so the view with id
   * R.id.img_grid_view must be a MultiGridView or bind fails with a ClassCastException.
   */
  @NonNull
  public final MultiGridView imgGridView;

  @NonNull
  public final RelativeLayout imgheaderLayout;

  @NonNull
  public final TextView lookAll;

  @NonNull
  public final LinearLayout sourceLayout;

  @NonNull
  public final TextView stockLink;

  @NonNull
  public final TextView stockLinkTip;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView topicContent;

  @NonNull
  public final LinearLayout topicGoodBtn;

  @NonNull
  public final ImageView topicGoodImg;

  @NonNull
  public final TextView topicGoodNum;

  @NonNull
  public final LinearLayout topicImgLayout;

  @NonNull
  public final RelativeLayout topicMainLayout;

  @NonNull
  public final RelativeLayout topicReplyBtn;

  @NonNull
  public final ImageView topicReplyImg;

  @NonNull
  public final TextView topicReplyNum;

  @NonNull
  public final TextView topicTime;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final LinearLayout topicTitleLayout;

  @NonNull
  public final TextView topicUserName;

  /**
   * Holds the view with id R.id.user_img, which must be a RoundImageView for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final RoundImageView userImg;

  @NonNull
  public final RelativeLayout userLayout;

  private StocktopicitemBinding(@NonNull LinearLayout rootView, @NonNull View divierLine,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull MultiGridView imgGridView,
      @NonNull RelativeLayout imgheaderLayout, @NonNull TextView lookAll,
      @NonNull LinearLayout sourceLayout, @NonNull TextView stockLink,
      @NonNull TextView stockLinkTip, @NonNull RelativeLayout timeLayout,
      @NonNull TextView topicContent, @NonNull LinearLayout topicGoodBtn,
      @NonNull ImageView topicGoodImg, @NonNull TextView topicGoodNum,
      @NonNull LinearLayout topicImgLayout, @NonNull RelativeLayout topicMainLayout,
      @NonNull RelativeLayout topicReplyBtn, @NonNull ImageView topicReplyImg,
      @NonNull TextView topicReplyNum, @NonNull TextView topicTime, @NonNull TextView topicTitle,
      @NonNull LinearLayout topicTitleLayout, @NonNull TextView topicUserName,
      @NonNull RoundImageView userImg, @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.divierLine = divierLine;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgGridView = imgGridView;
    this.imgheaderLayout = imgheaderLayout;
    this.lookAll = lookAll;
    this.sourceLayout = sourceLayout;
    this.stockLink = stockLink;
    this.stockLinkTip = stockLinkTip;
    this.timeLayout = timeLayout;
    this.topicContent = topicContent;
    this.topicGoodBtn = topicGoodBtn;
    this.topicGoodImg = topicGoodImg;
    this.topicGoodNum = topicGoodNum;
    this.topicImgLayout = topicImgLayout;
    this.topicMainLayout = topicMainLayout;
    this.topicReplyBtn = topicReplyBtn;
    this.topicReplyImg = topicReplyImg;
    this.topicReplyNum = topicReplyNum;
    this.topicTime = topicTime;
    this.topicTitle = topicTitle;
    this.topicTitleLayout = topicTitleLayout;
    this.topicUserName = topicUserName;
    this.userImg = userImg;
    this.userLayout = userLayout;
  }

  /**
   * Returns the view that was passed to bind. This is the view a caller adds to a window or an
   * adapter row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static StocktopicitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must not be
   * null, because it receives the addView call.
   */
  @NonNull
  public static StocktopicitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With a non-null parent it still builds layout
    // parameters that suit that parent, but it returns the inflated root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.stocktopicitem, parent, false);
    // Attaching is done here by hand only after inflation, so the returned binding wraps the new
    // row and not the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id missing from the inflated layout surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on a view from either inflate overload or on one inflated elsewhere, such as a recycled
   * row. The view must contain all twenty-seven ids with matching widget types.
   */
  @NonNull
  public static StocktopicitemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds the id that was not found
    // and can be named in the exception.
    int id;
    // A labeled block acts as a single exit for failures. Each break skips straight to the error
    // code below, and the only normal way out is the return at the end of the block.
    missingId: {
      id = R.id.divierLine;
      // findViewById searches rootView and all of its descendants and returns null when no view
      // has the id, which is the case each check here catches.
      View divierLine = rootView.findViewById(id);
      if (divierLine == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so only the first missing id is reported. If img_1 and
      // img_2 are found but img_3 is absent, id still holds R.id.img_3 when the break runs.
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

      id = R.id.img_grid_view;
      MultiGridView imgGridView = rootView.findViewById(id);
      if (imgGridView == null) {
        break missingId;
      }

      id = R.id.img_header_layout;
      RelativeLayout imgheaderLayout = rootView.findViewById(id);
      if (imgheaderLayout == null) {
        break missingId;
      }

      id = R.id.look_all;
      TextView lookAll = rootView.findViewById(id);
      if (lookAll == null) {
        break missingId;
      }

      id = R.id.source_layout;
      LinearLayout sourceLayout = rootView.findViewById(id);
      if (sourceLayout == null) {
        break missingId;
      }

      id = R.id.stock_link;
      TextView stockLink = rootView.findViewById(id);
      if (stockLink == null) {
        break missingId;
      }

      id = R.id.stock_link_tip;
      TextView stockLinkTip = rootView.findViewById(id);
      if (stockLinkTip == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.topic_content;
      TextView topicContent = rootView.findViewById(id);
      if (topicContent == null) {
        break missingId;
      }

      id = R.id.topic_good_btn;
      LinearLayout topicGoodBtn = rootView.findViewById(id);
      if (topicGoodBtn == null) {
        break missingId;
      }

      id = R.id.topic_good_img;
      ImageView topicGoodImg = rootView.findViewById(id);
      if (topicGoodImg == null) {
        break missingId;
      }

      id = R.id.topic_good_num;
      TextView topicGoodNum = rootView.findViewById(id);
      if (topicGoodNum == null) {
        break missingId;
      }

      id = R.id.topic_img_layout;
      LinearLayout topicImgLayout = rootView.findViewById(id);
      if (topicImgLayout == null) {
        break missingId;
      }

      id = R.id.topic_main_layout;
      RelativeLayout topicMainLayout = rootView.findViewById(id);
      if (topicMainLayout == null) {
        break missingId;
      }

      id = R.id.topic_reply_btn;
      RelativeLayout topicReplyBtn = rootView.findViewById(id);
      if (topicReplyBtn == null) {
        break missingId;
      }

      id = R.id.topic_reply_img;
      ImageView topicReplyImg = rootView.findViewById(id);
      if (topicReplyImg == null) {
        break missingId;
      }

      id = R.id.topic_reply_num;
      TextView topicReplyNum = rootView.findViewById(id);
      if (topicReplyNum == null) {
        break missingId;
      }

      id = R.id.topic_time;
      TextView topicTime = rootView.findViewById(id);
      if (topicTime == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = rootView.findViewById(id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topic_title_layout;
      LinearLayout topicTitleLayout = rootView.findViewById(id);
      if (topicTitleLayout == null) {
        break missingId;
      }

      id = R.id.topic_user_name;
      TextView topicUserName = rootView.findViewById(id);
      if (topicUserName == null) {
        break missingId;
      }

      id = R.id.user_img;
      RoundImageView userImg = rootView.findViewById(id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups have succeeded. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new StocktopicitemBinding((LinearLayout) rootView, divierLine, img1, img2, img3, img4,
          imgGridView, imgheaderLayout, lookAll, sourceLayout, stockLink, stockLinkTip, timeLayout,
          topicContent, topicGoodBtn, topicGoodImg, topicGoodNum, topicImgLayout, topicMainLayout,
          topicReplyBtn, topicReplyImg, topicReplyNum, topicTime, topicTitle, topicTitleLayout,
          topicUserName, userImg, userLayout);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that a missing view fails at bind time instead of at some
    // later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
