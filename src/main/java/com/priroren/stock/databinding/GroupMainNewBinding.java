/*
 * Holds typed references to the views of the group_main_new layout: a root ConstraintLayout, a
 * bottom LinearLayout, a FrameLayout, a mask image, five menu entries each made of a layout, an
 * image and a text, five new-message text views and a new-user image. Either inflate overload
 * creates the layout and hands its root to bind. bind looks up every required child by id and
 * builds the instance through the private constructor. All references are fixed at construction,
 * so one instance matches one inflated view tree, and inflating again yields a separate tree and a
 * new binding.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Instances come only from bind, since the constructor is private; each public field is non-null
 * because bind refuses to construct when any lookup returns null.
 */
public final class GroupMainNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final ImageView menu1Img;

  @NonNull
  public final ConstraintLayout menu1Layout;

  @NonNull
  public final TextView menu1Text;

  @NonNull
  public final ImageView menu2Img;

  @NonNull
  public final ConstraintLayout menu2Layout;

  @NonNull
  public final TextView menu2Text;

  @NonNull
  public final ImageView menu3Img;

  @NonNull
  public final ConstraintLayout menu3Layout;

  @NonNull
  public final TextView menu3Text;

  @NonNull
  public final ImageView menu4Img;

  @NonNull
  public final ConstraintLayout menu4Layout;

  @NonNull
  public final TextView menu4Text;

  @NonNull
  public final ImageView menu5Img;

  @NonNull
  public final ConstraintLayout menu5Layout;

  @NonNull
  public final TextView menu5Text;

  @NonNull
  public final TextView newMsgTextView1;

  @NonNull
  public final TextView newMsgTextView2;

  @NonNull
  public final TextView newMsgTextView3;

  @NonNull
  public final TextView newMsgTextView4;

  @NonNull
  public final TextView newMsgTextView5;

  @NonNull
  public final ImageView newUserImg;

  /**
   * Stores the views exactly as bind passes them and does no lookups or checks of its own. Many
   * parameters share a type, so arguments given out of order would be swapped without any error.
   */
  private GroupMainNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivMask, @NonNull ImageView menu1Img,
      @NonNull ConstraintLayout menu1Layout, @NonNull TextView menu1Text,
      @NonNull ImageView menu2Img, @NonNull ConstraintLayout menu2Layout,
      @NonNull TextView menu2Text, @NonNull ImageView menu3Img,
      @NonNull ConstraintLayout menu3Layout, @NonNull TextView menu3Text,
      @NonNull ImageView menu4Img, @NonNull ConstraintLayout menu4Layout,
      @NonNull TextView menu4Text, @NonNull ImageView menu5Img,
      @NonNull ConstraintLayout menu5Layout, @NonNull TextView menu5Text,
      @NonNull TextView newMsgTextView1, @NonNull TextView newMsgTextView2,
      @NonNull TextView newMsgTextView3, @NonNull TextView newMsgTextView4,
      @NonNull TextView newMsgTextView5, @NonNull ImageView newUserImg) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.frameLayout = frameLayout;
    this.ivMask = ivMask;
    this.menu1Img = menu1Img;
    this.menu1Layout = menu1Layout;
    this.menu1Text = menu1Text;
    this.menu2Img = menu2Img;
    this.menu2Layout = menu2Layout;
    this.menu2Text = menu2Text;
    this.menu3Img = menu3Img;
    this.menu3Layout = menu3Layout;
    this.menu3Text = menu3Text;
    this.menu4Img = menu4Img;
    this.menu4Layout = menu4Layout;
    this.menu4Text = menu4Text;
    this.menu5Img = menu5Img;
    this.menu5Layout = menu5Layout;
    this.menu5Text = menu5Text;
    this.newMsgTextView1 = newMsgTextView1;
    this.newMsgTextView2 = newMsgTextView2;
    this.newMsgTextView3 = newMsgTextView3;
    this.newMsgTextView4 = newMsgTextView4;
    this.newMsgTextView5 = newMsgTextView5;
    this.newUserImg = newUserImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static GroupMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would otherwise return the
    // parent instead of this layout's root, and bind needs that root. Passing parent still lets
    // the root's layout parameters be built for that parent's type.
    View root = inflater.inflate(R.layout.group_main_new, parent, false);
    // Attachment is done by hand after inflation; parent must be non-null whenever attachToParent
    // is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that already holds these ids, including one inflated elsewhere; it
   * throws ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static GroupMainNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before every lookup, so when a lookup returns null and the break leaves this
    // block, id still names the missing view. For example, if menu3_text is absent, lookups stop
    // there and the error names menu3_text, even if later ids are missing too.
    missingId: {
      id = R.id.bottom_layout;
      // findViewById checks rootView itself and then its descendants. The result is cast to the
      // declared type at the assignment, so a view of another class under this id fails with
      // ClassCastException, not the missing-view error.
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.menu1_img;
      ImageView menu1Img = rootView.findViewById(id);
      if (menu1Img == null) {
        break missingId;
      }

      id = R.id.menu1_layout;
      ConstraintLayout menu1Layout = rootView.findViewById(id);
      if (menu1Layout == null) {
        break missingId;
      }

      id = R.id.menu1_text;
      TextView menu1Text = rootView.findViewById(id);
      if (menu1Text == null) {
        break missingId;
      }

      id = R.id.menu2_img;
      ImageView menu2Img = rootView.findViewById(id);
      if (menu2Img == null) {
        break missingId;
      }

      id = R.id.menu2_layout;
      ConstraintLayout menu2Layout = rootView.findViewById(id);
      if (menu2Layout == null) {
        break missingId;
      }

      id = R.id.menu2_text;
      TextView menu2Text = rootView.findViewById(id);
      if (menu2Text == null) {
        break missingId;
      }

      id = R.id.menu3_img;
      ImageView menu3Img = rootView.findViewById(id);
      if (menu3Img == null) {
        break missingId;
      }

      id = R.id.menu3_layout;
      ConstraintLayout menu3Layout = rootView.findViewById(id);
      if (menu3Layout == null) {
        break missingId;
      }

      id = R.id.menu3_text;
      TextView menu3Text = rootView.findViewById(id);
      if (menu3Text == null) {
        break missingId;
      }

      id = R.id.menu4_img;
      ImageView menu4Img = rootView.findViewById(id);
      if (menu4Img == null) {
        break missingId;
      }

      id = R.id.menu4_layout;
      ConstraintLayout menu4Layout = rootView.findViewById(id);
      if (menu4Layout == null) {
        break missingId;
      }

      id = R.id.menu4_text;
      TextView menu4Text = rootView.findViewById(id);
      if (menu4Text == null) {
        break missingId;
      }

      id = R.id.menu5_img;
      ImageView menu5Img = rootView.findViewById(id);
      if (menu5Img == null) {
        break missingId;
      }

      id = R.id.menu5_layout;
      ConstraintLayout menu5Layout = rootView.findViewById(id);
      if (menu5Layout == null) {
        break missingId;
      }

      id = R.id.menu5_text;
      TextView menu5Text = rootView.findViewById(id);
      if (menu5Text == null) {
        break missingId;
      }

      id = R.id.new_msg_text_view1;
      TextView newMsgTextView1 = rootView.findViewById(id);
      if (newMsgTextView1 == null) {
        break missingId;
      }

      id = R.id.new_msg_text_view2;
      TextView newMsgTextView2 = rootView.findViewById(id);
      if (newMsgTextView2 == null) {
        break missingId;
      }

      id = R.id.new_msg_text_view3;
      TextView newMsgTextView3 = rootView.findViewById(id);
      if (newMsgTextView3 == null) {
        break missingId;
      }

      id = R.id.new_msg_text_view4;
      TextView newMsgTextView4 = rootView.findViewById(id);
      if (newMsgTextView4 == null) {
        break missingId;
      }

      id = R.id.new_msg_text_view5;
      TextView newMsgTextView5 = rootView.findViewById(id);
      if (newMsgTextView5 == null) {
        break missingId;
      }

      id = R.id.new_user_img;
      ImageView newUserImg = rootView.findViewById(id);
      if (newUserImg == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; the root cast happens here, after
      // every child check.
      return new GroupMainNewBinding((ConstraintLayout) rootView, bottomLayout, frameLayout, ivMask,
          menu1Img, menu1Layout, menu1Text, menu2Img, menu2Layout, menu2Text, menu3Img,
          menu3Layout, menu3Text, menu4Img, menu4Layout, menu4Text, menu5Img, menu5Layout,
          menu5Text, newMsgTextView1, newMsgTextView2, newMsgTextView3, newMsgTextView4,
          newMsgTextView5, newUserImg);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so every binding that is returned has all its fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
