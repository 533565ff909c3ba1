/*
 * Binds the fragment_quotes_details_finance_info_new layout, whose root is a NestedScrollView, to
 * six typed view references. inflate creates the view tree and passes its root to bind. bind finds
 * each view by id in a fixed order and throws a NullPointerException naming the first id that is
 * absent, so a built instance holds no null views.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.ProfileTabTitleView3;

public final class FragmentQuotesDetailsFinanceInfoNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View dividerWhite;

  @NonNull
  public final TextView lastestHoldShareTitle;

  @NonNull
  public final FrameLayout mechanosmContainer;

  @NonNull
  public final LinearLayout mechanosmLayout;

  @NonNull
  public final ProfileTabTitleView3 mechanosmTabView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind creates instances, after it has null-checked every view passed here.
   */
  private FragmentQuotesDetailsFinanceInfoNewBinding(@NonNull NestedScrollView rootView,
      @NonNull View dividerWhite, @NonNull TextView lastestHoldShareTitle,
      @NonNull FrameLayout mechanosmContainer, @NonNull LinearLayout mechanosmLayout,
      @NonNull ProfileTabTitleView3 mechanosmTabView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dividerWhite = dividerWhite;
    this.lastestHoldShareTitle = lastestHoldShareTitle;
    this.mechanosmContainer = mechanosmContainer;
    this.mechanosmLayout = mechanosmLayout;
    this.mechanosmTabView = mechanosmTabView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotesDetailsFinanceInfoNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotesDetailsFinanceInfoNewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters. addView below
    // attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quotes_details_finance_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a NestedScrollView; otherwise the cast in the return throws
   * ClassCastException once all six lookups have passed.
   */
  @NonNull
  public static FragmentQuotesDetailsFinanceInfoNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dividerWhite;
      View dividerWhite = rootView.findViewById(id);
      if (dividerWhite == null) {
        break missingId;
      }

      // This id's spelling differs from the field it fills; only the id has to match the layout,
      // so renaming the field alone changes nothing at runtime.
      id = R.id.lastest_holdShareTitle;
      TextView lastestHoldShareTitle = rootView.findViewById(id);
      if (lastestHoldShareTitle == null) {
        break missingId;
      }

      id = R.id.mechanosmContainer;
      FrameLayout mechanosmContainer = rootView.findViewById(id);
      if (mechanosmContainer == null) {
        break missingId;
      }

      id = R.id.mechanosmLayout;
      LinearLayout mechanosmLayout = rootView.findViewById(id);
      if (mechanosmLayout == null) {
        break missingId;
      }

      id = R.id.mechanosmTabView;
      ProfileTabTitleView3 mechanosmTabView = rootView.findViewById(id);
      if (mechanosmTabView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentQuotesDetailsFinanceInfoNewBinding((NestedScrollView) rootView, dividerWhite,
          lastestHoldShareTitle, mechanosmContainer, mechanosmLayout, mechanosmTabView, recyclerView);
    }
    // id still holds the value from the lookup that broke out of the block, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
