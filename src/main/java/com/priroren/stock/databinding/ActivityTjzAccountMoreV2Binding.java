/*
 * Wraps the activity_tjz_account_more_v2 layout, giving typed access to its header icons, back
 * button, account row texts, refresh container and recycler view. The inflate overloads create the
 * tree from that layout and pass it to bind. bind looks up each of the nine required children in
 * turn and throws a NullPointerException naming the first one missing. getRoot returns the
 * LinearLayout at the top of the tree.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.SkinSupportRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTjzAccountMoreV2Binding implements ViewBinding {
  /**
   * Top-level view of the inflated tree; it is not exposed as a child field, only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountIcon;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivStatusBarPlaceHolder;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SkinSupportRecyclerView rv;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountTitle;

  private ActivityTjzAccountMoreV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountIcon, @NonNull ImageButton ivBack, @NonNull ImageView ivDivider,
      @NonNull ImageView ivStatusBarPlaceHolder, @NonNull LinearLayout llAccount,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SkinSupportRecyclerView rv,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountTitle) {
    this.rootView = rootView;
    this.ivAccountIcon = ivAccountIcon;
    this.ivBack = ivBack;
    this.ivDivider = ivDivider;
    this.ivStatusBarPlaceHolder = ivStatusBarPlaceHolder;
    this.llAccount = llAccount;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountTitle = tvAccountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTjzAccountMoreV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTjzAccountMoreV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params from it.
    // Attachment happens on the next lines only when requested.
    View root = inflater.inflate(R.layout.activity_tjz_account_more_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTjzAccountMoreV2Binding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path reports the id of the view that was actually
    // missing.
    int id;
    // A null from any of the nine lookups breaks here and skips construction. For example, if
    // ll_account is absent, the four earlier lookups succeed, id holds R.id.ll_account, and the
    // thrown message carries that resource's name.
    missingId: {
      id = R.id.iv_account_icon;
      ImageView ivAccountIcon = (ImageView) rootView.findViewById(id);
      if (ivAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = (ImageButton) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = (ImageView) rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_status_bar_place_holder;
      ImageView ivStatusBarPlaceHolder = (ImageView) rootView.findViewById(id);
      if (ivStatusBarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = (LinearLayout) rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The cast succeeds only when the view with this id is a SmartRefreshLayout. A view of
      // another type under the same id throws ClassCastException instead of breaking out.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      SkinSupportRecyclerView rv = (SkinSupportRecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = (TextView) rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = (TextView) rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      // Reached only once every child is non-null, which keeps the @NonNull fields accurate. The
      // root cast requires a LinearLayout at the top of the layout.
      return new ActivityTjzAccountMoreV2Binding((LinearLayout) rootView, ivAccountIcon, ivBack,
          ivDivider, ivStatusBarPlaceHolder, llAccount, refreshLayout, rv, tvAccountNumber,
          tvAccountTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
