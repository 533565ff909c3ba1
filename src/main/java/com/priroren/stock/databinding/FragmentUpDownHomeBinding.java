/*
 * Binds the fragment_up_down_home layout: inflate builds it, and bind finds the LinearLayout with
 * id viewinfoLayout under a NestedScrollView root. A missing id ends bind with a
 * NullPointerException naming it; a wrong view class throws a ClassCastException at the cast.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentUpDownHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout viewinfoLayout;

  private FragmentUpDownHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout viewinfoLayout) {
    this.rootView = rootView;
    this.viewinfoLayout = viewinfoLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpDownHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpDownHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_up_down_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpDownHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id name is camel-case and must match the layout entry exactly, or the lookup returns
      // null and bind throws.
      id = R.id.viewinfoLayout;
      LinearLayout viewinfoLayout = (LinearLayout) rootView.findViewById(id);
      if (viewinfoLayout == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after the child lookup succeeds.
      return new FragmentUpDownHomeBinding((NestedScrollView) rootView, viewinfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
