/*
 * Binds the concept_list_header layout to typed fields; its root RelativeLayout is also exposed as
 * conceptTopLayout. inflate builds the tree and calls bind, which resolves seven children by id,
 * including a SmartImageView and a LinearLayout. bind passes them with the root to the private
 * constructor, and a missing child ends binding with a NullPointerException that names the child's
 * resource.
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

import com.priroren.stock.R;
import com.priroren.stock.image.download.SmartImageView;

public final class ConceptListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView conceptDescription;

  /**
   * Refers to the same RelativeLayout as rootView; the constructor receives that object twice.
   */
  @NonNull
  public final RelativeLayout conceptTopLayout;

  @NonNull
  public final TextView downNum;

  @NonNull
  public final TextView pingNum;

  @NonNull
  public final SmartImageView profitView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView upNum;

  @NonNull
  public final TextView updownRate;

  private ConceptListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView conceptDescription, @NonNull RelativeLayout conceptTopLayout,
      @NonNull TextView downNum, @NonNull TextView pingNum,
      @NonNull SmartImageView profitView, @NonNull LinearLayout topLayout, @NonNull TextView upNum,
      @NonNull TextView updownRate) {
    this.rootView = rootView;
    this.conceptDescription = conceptDescription;
    this.conceptTopLayout = conceptTopLayout;
    this.downNum = downNum;
    this.pingNum = pingNum;
    this.profitView = profitView;
    this.topLayout = topLayout;
    this.upNum = upNum;
    this.updownRate = updownRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConceptListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the result starts detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConceptListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. Adding to it is a separate step that
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.concept_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConceptListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so after a break out of this block, id identifies the first missing
    // child in the order listed.
    missingId: {
      id = R.id.concept_description;
      TextView conceptDescription = (TextView) rootView.findViewById(id);
      if (conceptDescription == null) {
        break missingId;
      }

      // The cast comes after the concept_description lookup. A root of the wrong type that also
      // lacks that child therefore reports the missing id instead of a ClassCastException.
      RelativeLayout conceptTopLayout = (RelativeLayout) rootView;

      id = R.id.down_num;
      TextView downNum = (TextView) rootView.findViewById(id);
      if (downNum == null) {
        break missingId;
      }

      id = R.id.ping_num;
      TextView pingNum = (TextView) rootView.findViewById(id);
      if (pingNum == null) {
        break missingId;
      }

      id = R.id.profit_view;
      SmartImageView profitView = (SmartImageView) rootView.findViewById(id);
      if (profitView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = (LinearLayout) rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.up_num;
      TextView upNum = (TextView) rootView.findViewById(id);
      if (upNum == null) {
        break missingId;
      }

      id = R.id.updownRate;
      TextView updownRate = (TextView) rootView.findViewById(id);
      if (updownRate == null) {
        break missingId;
      }

      // conceptTopLayout fills both the rootView and conceptTopLayout parameters, so getRoot() and
      // conceptTopLayout return one object.
      return new ConceptListHeaderBinding(conceptTopLayout, conceptDescription,
          conceptTopLayout, downNum, pingNum, profitView, topLayout, upNum, updownRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
