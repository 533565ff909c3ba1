/*
 * Wraps the view tree of the topic_reply layout in an object whose final fields hold each required
 * child, so callers reach them without repeated lookups. Both inflate methods build the tree from
 * the layout resource and hand its root to bind. bind resolves every id in a fixed order and
 * either returns a fully populated instance or throws on the first id it cannot find. The
 * titleLayout child is wrapped by MainTitleLayoutBinding.bind, so this binding nests that one. The
 * fields are set once in the private constructor and then point at the same views as the live
 * hierarchy.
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

import com.priroren.stock.R;
import com.priroren.stock.ui.component.PullToRefreshListView;

/**
 * Holds the root RelativeLayout plus fourteen public child references, and getRoot exposes the
 * root through the ViewBinding contract.
 */
public final class TopicReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView cancelChoosePhoteBtn;

  @NonNull
  public final TextView choosePhotoBtn;

  @NonNull
  public final TextView copyBtn;

  @NonNull
  public final PullToRefreshListView dataListView;

  @NonNull
  public final ImageView delImgBtn;

  @NonNull
  public final RelativeLayout functionLayout;

  @NonNull
  public final View hideInputView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView largeImg;

  @NonNull
  public final TextView photoBtn;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final TextView reportBtn;

  /**
   * A nested binding rather than a raw view, so its own fields give access to the views inside the
   * title layout.
   */
  @NonNull
  public final MainTitleLayoutBinding titleLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private TopicReplyBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView cancelChoosePhoteBtn, @NonNull TextView choosePhotoBtn,
      @NonNull TextView copyBtn, @NonNull PullToRefreshListView dataListView,
      @NonNull ImageView delImgBtn, @NonNull RelativeLayout functionLayout,
      @NonNull View hideInputView, @NonNull RelativeLayout imageLayout, @NonNull ImageView largeImg,
      @NonNull TextView photoBtn, @NonNull RelativeLayout photoLayout, @NonNull TextView reportBtn,
      @NonNull MainTitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelChoosePhoteBtn = cancelChoosePhoteBtn;
    this.choosePhotoBtn = choosePhotoBtn;
    this.copyBtn = copyBtn;
    this.dataListView = dataListView;
    this.delImgBtn = delImgBtn;
    this.functionLayout = functionLayout;
    this.hideInputView = hideInputView;
    this.imageLayout = imageLayout;
    this.largeImg = largeImg;
    this.photoBtn = photoBtn;
    this.photoLayout = photoLayout;
    this.reportBtn = reportBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root-level layout attributes that depend on a parent's LayoutParams are not
    // applied, and the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params that suit that parent. Passing false
    // keeps inflate returning the new root instead of parent, and the addView below attaches it
    // only when asked. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.topic_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the return inside this block, and any null breaks
    // out to the throw below with id still holding the failing lookup's id. For example, if
    // cancelBtn and cancelChoosePhoteBtn resolve but choosePhotoBtn does not, id equals
    // R.id.choosePhotoBtn and only that id is reported, even when later views are also absent.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancelChoosePhoteBtn;
      TextView cancelChoosePhoteBtn = rootView.findViewById(id);
      if (cancelChoosePhoteBtn == null) {
        break missingId;
      }

      id = R.id.choosePhotoBtn;
      TextView choosePhotoBtn = rootView.findViewById(id);
      if (choosePhotoBtn == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      TextView copyBtn = rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.dataListView;
      PullToRefreshListView dataListView = rootView.findViewById(id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.del_img_btn;
      ImageView delImgBtn = rootView.findViewById(id);
      if (delImgBtn == null) {
        break missingId;
      }

      id = R.id.function_layout;
      RelativeLayout functionLayout = rootView.findViewById(id);
      if (functionLayout == null) {
        break missingId;
      }

      id = R.id.hide_input_view;
      View hideInputView = rootView.findViewById(id);
      if (hideInputView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.large_img;
      ImageView largeImg = rootView.findViewById(id);
      if (largeImg == null) {
        break missingId;
      }

      id = R.id.photoBtn;
      TextView photoBtn = rootView.findViewById(id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.photoLayout;
      RelativeLayout photoLayout = rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.reportBtn;
      TextView reportBtn = rootView.findViewById(id);
      if (reportBtn == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // Any exception MainTitleLayoutBinding.bind throws reaches the caller unchanged, because it
      // is raised outside the break path.
      MainTitleLayoutBinding binding_titleLayout = MainTitleLayoutBinding.bind(titleLayout);

      // The cast requires the bound root to be a RelativeLayout; any other type throws
      // ClassCastException here, and only after every lookup has succeeded.
      return new TopicReplyBinding((RelativeLayout) rootView, cancelBtn, cancelChoosePhoteBtn,
          choosePhotoBtn, copyBtn, dataListView, delImgBtn, functionLayout, hideInputView,
          imageLayout, largeImg, photoBtn, photoLayout, reportBtn, binding_titleLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
