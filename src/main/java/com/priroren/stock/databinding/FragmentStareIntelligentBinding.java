/*
 * Binds a layout rooted in a ConstraintLayout and exposes seven children as final fields: an
 * image, a plain background view, a constraint Group, a title, a RecyclerView, a
 * ProfileTabTitleView3 and a SuperButton. Both inflate overloads end in bind. bind checks the
 * seven ids in a fixed order, then either builds the binding or throws an exception naming the
 * first one that is absent.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProfileTabTitleView3;

public final class FragmentStareIntelligentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView defaultLevel0HkImg;

  @NonNull
  public final View level0BG;

  /**
   * A ConstraintLayout Group is itself a View in the hierarchy, so it is found by id and must be
   * present just like the visible children.
   */
  @NonNull
  public final Group levelGroup;

  @NonNull
  public final TextView levelTitle;

  @NonNull
  public final RecyclerView recyclerStare;

  @NonNull
  public final ProfileTabTitleView3 tabs;

  @NonNull
  public final SuperButton toUpgrade;

  /**
   * Private, so instances come only from bind, which passes the seven views in field order after
   * checking each for null.
   */
  private FragmentStareIntelligentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView defaultLevel0HkImg, @NonNull View level0BG, @NonNull Group levelGroup,
      @NonNull TextView levelTitle, @NonNull RecyclerView recyclerStare,
      @NonNull ProfileTabTitleView3 tabs, @NonNull SuperButton toUpgrade) {
    this.rootView = rootView;
    this.defaultLevel0HkImg = defaultLevel0HkImg;
    this.level0BG = level0BG;
    this.levelGroup = levelGroup;
    this.levelTitle = levelTitle;
    this.recyclerStare = recyclerStare;
    this.tabs = tabs;
    this.toUpgrade = toUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStareIntelligentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStareIntelligentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the call returns the layout root for bind. It is
    // then added by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_stare_intelligent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStareIntelligentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so with both default_level_0_hk_img and level_0_BG
      // absent, only default_level_0_hk_img is reported.
      id = R.id.default_level_0_hk_img;
      ImageView defaultLevel0HkImg = rootView.findViewById(id);
      if (defaultLevel0HkImg == null) {
        break missingId;
      }

      id = R.id.level_0_BG;
      // Held as a plain View, so only absence, not the view's class, can make this lookup fail.
      View level0BG = rootView.findViewById(id);
      if (level0BG == null) {
        break missingId;
      }

      id = R.id.level_group;
      Group levelGroup = rootView.findViewById(id);
      if (levelGroup == null) {
        break missingId;
      }

      id = R.id.level_title;
      TextView levelTitle = rootView.findViewById(id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.recycler_stare;
      RecyclerView recyclerStare = rootView.findViewById(id);
      if (recyclerStare == null) {
        break missingId;
      }

      // R.id.tabs is shared with the smart choose stock binding, which reads it as
      // TabLayoutIndicatorWidthCustom. In this layout the view under that id must be a
      // ProfileTabTitleView3, or the assignment throws ClassCastException.
      id = R.id.tabs;
      ProfileTabTitleView3 tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.to_upgrade;
      SuperButton toUpgrade = rootView.findViewById(id);
      if (toUpgrade == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; calling bind on any other view class throws
      // ClassCastException once all seven children are found.
      return new FragmentStareIntelligentBinding((ConstraintLayout) rootView, defaultLevel0HkImg,
          level0BG, levelGroup, levelTitle, recyclerStare, tabs, toUpgrade);
    }
    // Reached only through a break. id then holds the first absent view, for example
    // R.id.to_upgrade when the six earlier lookups all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
