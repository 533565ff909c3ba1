/*
 * View binding for the financial calendar layout. inflate builds the layout and hands its root to
 * bind. bind looks up eight required child views by id and wraps them, with the root, in one
 * object whose fields are final. A missing view aborts bind with a NullPointerException naming the
 * id's resource.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.ProfileTabTitleView3;
import com.priroren.stock.ui.component.segment.SegmentedTab;

/**
 * Every field is final and set once in the private constructor, so an instance holds exactly the
 * views that bind found.
 */
public final class ActivityFinancialCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeCalendarStatus;

  @NonNull
  public final ImageView ivBackFc;

  @NonNull
  public final View mainTitleLine;

  @NonNull
  public final NetworkOutageView novFinancial;

  @NonNull
  public final RelativeLayout rlTitleFc;

  @NonNull
  public final SegmentedTab segmentedTab;

  @NonNull
  public final ProfileTabTitleView3 tabs;

  @NonNull
  public final ViewPager vpFc;

  private ActivityFinancialCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeCalendarStatus, @NonNull ImageView ivBackFc,
      @NonNull View mainTitleLine, @NonNull NetworkOutageView novFinancial,
      @NonNull RelativeLayout rlTitleFc, @NonNull SegmentedTab segmentedTab,
      @NonNull ProfileTabTitleView3 tabs, @NonNull ViewPager vpFc) {
    this.rootView = rootView;
    this.changeCalendarStatus = changeCalendarStatus;
    this.ivBackFc = ivBackFc;
    this.mainTitleLine = mainTitleLine;
    this.novFinancial = novFinancial;
    this.rlTitleFc = rlTitleFc;
    this.segmentedTab = segmentedTab;
    this.tabs = tabs;
    this.vpFc = vpFc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancialCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards by hand, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_financial_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialCalendarBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; the return inside runs
    // only when all eight lookups succeed.
    missingId: {
      id = R.id.changeCalendarStatus;
      TextView changeCalendarStatus = (TextView) rootView.findViewById(id);
      if (changeCalendarStatus == null) {
        break missingId;
      }

      id = R.id.ivBackFC;
      ImageView ivBackFc = (ImageView) rootView.findViewById(id);
      if (ivBackFc == null) {
        break missingId;
      }

      id = R.id.mainTitleLine;
      View mainTitleLine = rootView.findViewById(id);
      if (mainTitleLine == null) {
        break missingId;
      }

      id = R.id.nov_financial;
      NetworkOutageView novFinancial = (NetworkOutageView) rootView.findViewById(id);
      if (novFinancial == null) {
        break missingId;
      }

      id = R.id.rl_title_fc;
      RelativeLayout rlTitleFc = (RelativeLayout) rootView.findViewById(id);
      if (rlTitleFc == null) {
        break missingId;
      }

      id = R.id.segmented_tab;
      SegmentedTab segmentedTab = (SegmentedTab) rootView.findViewById(id);
      if (segmentedTab == null) {
        break missingId;
      }

      id = R.id.tabs;
      ProfileTabTitleView3 tabs = (ProfileTabTitleView3) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.vpFC;
      ViewPager vpFc = (ViewPager) rootView.findViewById(id);
      if (vpFc == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a root of another type throws ClassCastException
      // even when every child is present.
      return new ActivityFinancialCalendarBinding((RelativeLayout) rootView, changeCalendarStatus,
          ivBackFc, mainTitleLine, novFinancial, rlTitleFc, segmentedTab, tabs, vpFc);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
