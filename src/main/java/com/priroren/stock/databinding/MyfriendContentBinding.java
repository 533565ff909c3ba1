/*
 * Wraps the view tree of the myfriend_content layout, whose root is a LinearLayout, and exposes
 * nine required children as typed, non-null fields. Both inflate overloads inflate that layout and
 * pass its root to bind. bind looks up each child by id in order, breaks out at the first missing
 * one and throws with its resource name. Only a full set of views reaches the private constructor.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class MyfriendContentBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout only in its final return, so a root of another
   * class passes all nine lookups first and then throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout myfriendHeaderContactsLayout;

  @NonNull
  public final ImageView myfriendHeaderContactsPhoneIv;

  @NonNull
  public final LinearLayout myfriendHeaderHeadImgLayout;

  @NonNull
  public final RelativeLayout myfriendHeaderNewLayout;

  @NonNull
  public final ListView myfriendListview;

  @NonNull
  public final ImageView myfriendNewFriendArrow;

  @NonNull
  public final ImageView myfriendNewFriendDot;

  @NonNull
  public final RelativeLayout myfriendNoFoundContainer;

  @NonNull
  public final TextView myfriendTotal;

  /**
   * Parameters follow the order of the call in bind. myfriendNewFriendArrow and
   * myfriendNewFriendDot are adjacent ImageViews, so swapping them would still compile and bind
   * each to the other's view.
   */
  private MyfriendContentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout myfriendHeaderContactsLayout,
      @NonNull ImageView myfriendHeaderContactsPhoneIv,
      @NonNull LinearLayout myfriendHeaderHeadImgLayout,
      @NonNull RelativeLayout myfriendHeaderNewLayout, @NonNull ListView myfriendListview,
      @NonNull ImageView myfriendNewFriendArrow, @NonNull ImageView myfriendNewFriendDot,
      @NonNull RelativeLayout myfriendNoFoundContainer, @NonNull TextView myfriendTotal) {
    this.rootView = rootView;
    this.myfriendHeaderContactsLayout = myfriendHeaderContactsLayout;
    this.myfriendHeaderContactsPhoneIv = myfriendHeaderContactsPhoneIv;
    this.myfriendHeaderHeadImgLayout = myfriendHeaderHeadImgLayout;
    this.myfriendHeaderNewLayout = myfriendHeaderNewLayout;
    this.myfriendListview = myfriendListview;
    this.myfriendNewFriendArrow = myfriendNewFriendArrow;
    this.myfriendNewFriendDot = myfriendNewFriendDot;
    this.myfriendNoFoundContainer = myfriendNoFoundContainer;
    this.myfriendTotal = myfriendTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the root carries no
   * parent-derived layout params.
   */
  @NonNull
  public static MyfriendContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyfriendContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the returned view is the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.myfriend_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyfriendContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id at the id that failed; completing all nine lookups returns inside the
    // block, so the lines after it run only on a miss.
    missingId: {
      id = R.id.myfriend_header_contacts_layout;
      RelativeLayout myfriendHeaderContactsLayout = rootView.findViewById(id);
      if (myfriendHeaderContactsLayout == null) {
        break missingId;
      }

      id = R.id.myfriend_header_contacts_phone_iv;
      ImageView myfriendHeaderContactsPhoneIv = rootView.findViewById(id);
      if (myfriendHeaderContactsPhoneIv == null) {
        break missingId;
      }

      id = R.id.myfriend_header_head_img_layout;
      LinearLayout myfriendHeaderHeadImgLayout = rootView.findViewById(id);
      if (myfriendHeaderHeadImgLayout == null) {
        break missingId;
      }

      id = R.id.myfriend_header_new_layout;
      RelativeLayout myfriendHeaderNewLayout = rootView.findViewById(id);
      if (myfriendHeaderNewLayout == null) {
        break missingId;
      }

      // Typed as ListView; a view of another class under this id fails with ClassCastException on
      // assignment rather than the missing-view error.
      id = R.id.myfriend_listview;
      ListView myfriendListview = rootView.findViewById(id);
      if (myfriendListview == null) {
        break missingId;
      }

      id = R.id.myfriend_new_friend_arrow;
      ImageView myfriendNewFriendArrow = rootView.findViewById(id);
      if (myfriendNewFriendArrow == null) {
        break missingId;
      }

      id = R.id.myfriend_new_friend_dot;
      ImageView myfriendNewFriendDot = rootView.findViewById(id);
      if (myfriendNewFriendDot == null) {
        break missingId;
      }

      id = R.id.myfriend_no_found_container;
      RelativeLayout myfriendNoFoundContainer = rootView.findViewById(id);
      if (myfriendNoFoundContainer == null) {
        break missingId;
      }

      id = R.id.myfriend_total;
      TextView myfriendTotal = rootView.findViewById(id);
      if (myfriendTotal == null) {
        break missingId;
      }

      return new MyfriendContentBinding((LinearLayout) rootView, myfriendHeaderContactsLayout,
          myfriendHeaderContactsPhoneIv, myfriendHeaderHeadImgLayout, myfriendHeaderNewLayout,
          myfriendListview, myfriendNewFriendArrow, myfriendNewFriendDot,
          myfriendNoFoundContainer, myfriendTotal);
    }
    // For instance, a missing myfriend_total yields a message ending in ":id/myfriend_total", the
    // full name returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
