/*
 * Wraps the item_bbs_block layout so callers get its eight child views as typed final fields
 * instead of looking them up by hand. Both inflate overloads build the view tree from that layout
 * and pass it to bind. bind searches under the root for each child by id and either builds the
 * binding or throws, naming the first id it could not find. A binding keeps only these references,
 * so it stays tied to the one tree it was created from.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class ItemBbsBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bbsBlockEndLine;

  @NonNull
  public final ImageView bbsBlockImg;

  @NonNull
  public final TextView bbsBlockIntroduction;

  @NonNull
  public final TextView bbsBlockName;

  @NonNull
  public final View bbsBlockSpcaeLine;

  @NonNull
  public final View bbsBlockStartLine;

  @NonNull
  public final ImageView bbsSelected;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Private, so instances come only from bind, which stores a view only after its lookup returned
   * non-null.
   */
  private ItemBbsBlockBinding(@NonNull RelativeLayout rootView, @NonNull View bbsBlockEndLine,
      @NonNull ImageView bbsBlockImg, @NonNull TextView bbsBlockIntroduction,
      @NonNull TextView bbsBlockName, @NonNull View bbsBlockSpcaeLine,
      @NonNull View bbsBlockStartLine, @NonNull ImageView bbsSelected,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.bbsBlockEndLine = bbsBlockEndLine;
    this.bbsBlockImg = bbsBlockImg;
    this.bbsBlockIntroduction = bbsBlockIntroduction;
    this.bbsBlockName = bbsBlockName;
    this.bbsBlockSpcaeLine = bbsBlockSpcaeLine;
    this.bbsBlockStartLine = bbsBlockStartLine;
    this.bbsSelected = bbsSelected;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBbsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached;
    // whoever adds it to a list or container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBbsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because the parent only supplies layout parameters. Attaching
    // happens only in the explicit addView below, so passing attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bbs_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBbsBlockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bbs_block_end_line;
      View bbsBlockEndLine = rootView.findViewById(id);
      if (bbsBlockEndLine == null) {
        break missingId;
      }

      id = R.id.bbs_block_img;
      ImageView bbsBlockImg = rootView.findViewById(id);
      if (bbsBlockImg == null) {
        break missingId;
      }

      id = R.id.bbs_block_introduction;
      TextView bbsBlockIntroduction = rootView.findViewById(id);
      if (bbsBlockIntroduction == null) {
        break missingId;
      }

      id = R.id.bbs_block_name;
      TextView bbsBlockName = rootView.findViewById(id);
      if (bbsBlockName == null) {
        break missingId;
      }

      id = R.id.bbs_block_spcae_line;
      View bbsBlockSpcaeLine = rootView.findViewById(id);
      if (bbsBlockSpcaeLine == null) {
        break missingId;
      }

      id = R.id.bbs_block_start_line;
      View bbsBlockStartLine = rootView.findViewById(id);
      if (bbsBlockStartLine == null) {
        break missingId;
      }

      id = R.id.bbs_selected;
      ImageView bbsSelected = rootView.findViewById(id);
      if (bbsSelected == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout, for
      // example a tree inflated from some other layout.
      return new ItemBbsBlockBinding((RelativeLayout) rootView, bbsBlockEndLine, bbsBlockImg,
          bbsBlockIntroduction, bbsBlockName, bbsBlockSpcaeLine, bbsBlockStartLine, bbsSelected,
          titleLayout);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // bbs_block_img is absent the search stops there, the later views are never looked up, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
