/*
 * Binds the views of the item_introduction_split_stock_content layout into one object whose public
 * final fields point straight at each child. The layout has a ConstraintLayout root holding a
 * guideline and three text views. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by ID and constructs the
 * instance only when all four are found. A missing child ends binding with a NullPointerException
 * that names the resource, so a layout that lacks one of these IDs fails at bind time rather than
 * leaving a null field.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemIntroductionSplitStockContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glItemIntroductionSplitStockContentLine;

  @NonNull
  public final TextView tvItemIntroductionSplitStockContentDate;

  @NonNull
  public final TextView tvItemIntroductionSplitStockContentMatter;

  @NonNull
  public final TextView tvItemIntroductionSplitStockContentPublishDate;

  private ItemIntroductionSplitStockContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glItemIntroductionSplitStockContentLine,
      @NonNull TextView tvItemIntroductionSplitStockContentDate,
      @NonNull TextView tvItemIntroductionSplitStockContentMatter,
      @NonNull TextView tvItemIntroductionSplitStockContentPublishDate) {
    this.rootView = rootView;
    this.glItemIntroductionSplitStockContentLine = glItemIntroductionSplitStockContentLine;
    this.tvItemIntroductionSplitStockContentDate = tvItemIntroductionSplitStockContentDate;
    this.tvItemIntroductionSplitStockContentMatter = tvItemIntroductionSplitStockContentMatter;
    this.tvItemIntroductionSplitStockContentPublishDate = tvItemIntroductionSplitStockContentPublishDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroductionSplitStockContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroductionSplitStockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, but the root is never
    // attached here; attaching happens below only when asked, and attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.item_introduction_split_stock_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroductionSplitStockContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the null check, so a break leaves id holding the first
    // ID not found; for example, a missing date text view leaves id at
    // tv_item_introduction_split_stock_content_date, and the message reports only that one.
    missingId: {
      id = R.id.gl_item_introduction_split_stock_content_line;
      Guideline glItemIntroductionSplitStockContentLine = rootView.findViewById(id);
      if (glItemIntroductionSplitStockContentLine == null) {
        break missingId;
      }

      id = R.id.tv_item_introduction_split_stock_content_date;
      TextView tvItemIntroductionSplitStockContentDate = rootView.findViewById(id);
      if (tvItemIntroductionSplitStockContentDate == null) {
        break missingId;
      }

      id = R.id.tv_item_introduction_split_stock_content_matter;
      TextView tvItemIntroductionSplitStockContentMatter = rootView.findViewById(id);
      if (tvItemIntroductionSplitStockContentMatter == null) {
        break missingId;
      }

      id = R.id.tv_item_introduction_split_stock_content_publish_date;
      TextView tvItemIntroductionSplitStockContentPublishDate = rootView.findViewById(id);
      if (tvItemIntroductionSplitStockContentPublishDate == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four children were found.
      return new ItemIntroductionSplitStockContentBinding((ConstraintLayout) rootView,
          glItemIntroductionSplitStockContentLine, tvItemIntroductionSplitStockContentDate,
          tvItemIntroductionSplitStockContentMatter,
          tvItemIntroductionSplitStockContentPublishDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
