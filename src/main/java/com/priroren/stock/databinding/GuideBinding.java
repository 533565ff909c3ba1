/*
 * Binds the guide layout, whose root is a RelativeLayout holding a bottom RelativeLayout, a dot
 * LinearLayout, a SuperButton, two text views, a plain View and a ViewPager. The inflate overloads
 * create the tree and pass its root to bind. bind resolves each child by id and fails with a
 * NullPointerException naming the first id it cannot find. The resulting fields are final and
 * non-null, tied to the one tree they were read from.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.priroren.stock.R;

public final class GuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final SuperButton guideLoginByPhone;

  @NonNull
  public final TextView guideLoginVisitor;

  /**
   * Typed as plain View, so any view class found under this id is accepted.
   */
  @NonNull
  public final View guideSpaceLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView wxLogin;

  private GuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomLayout,
      @NonNull LinearLayout dotLayout, @NonNull SuperButton guideLoginByPhone,
      @NonNull TextView guideLoginVisitor, @NonNull View guideSpaceLayout,
      @NonNull ViewPager viewPager, @NonNull TextView wxLogin) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dotLayout = dotLayout;
    this.guideLoginByPhone = guideLoginByPhone;
    this.guideLoginVisitor = guideLoginVisitor;
    this.guideSpaceLayout = guideSpaceLayout;
    this.viewPager = viewPager;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout parameters are not resolved
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root rather than parent; parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.guide, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the last id tried, so the error after this block names the missing one. Ids are
    // checked in field order, so when several are missing only the first is reported.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.dot_layout;
      LinearLayout dotLayout = rootView.findViewById(id);
      if (dotLayout == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbours, so it must match the layout file
      // exactly as written.
      id = R.id.guideLoginByPhone;
      SuperButton guideLoginByPhone = rootView.findViewById(id);
      if (guideLoginByPhone == null) {
        break missingId;
      }

      id = R.id.guide_login_visitor;
      TextView guideLoginVisitor = rootView.findViewById(id);
      if (guideLoginVisitor == null) {
        break missingId;
      }

      id = R.id.guide_space_layout;
      View guideSpaceLayout = rootView.findViewById(id);
      if (guideSpaceLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.wx_login;
      TextView wxLogin = rootView.findViewById(id);
      if (wxLogin == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout only after all seven lookups succeed; a root of another
      // type fails here with ClassCastException.
      return new GuideBinding((RelativeLayout) rootView, bottomLayout, dotLayout, guideLoginByPhone,
          guideLoginVisitor, guideSpaceLayout, viewPager, wxLogin);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
