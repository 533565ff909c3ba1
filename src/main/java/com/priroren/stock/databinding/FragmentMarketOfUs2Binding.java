/*
 * Holds direct references to the views of fragment_market_of_us2, whose root is a
 * NestedScrollView. inflate turns the layout into views and hands the root to bind. bind finds
 * each required child by id, wraps the five icon views in ItemMarketIconBinding, and only then
 * calls the private constructor. There is no model variable or change tracking, so nothing is
 * rebound after creation, and every field is fixed once bind returns.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentMarketOfUs2Binding implements ViewBinding {
  /**
   * This is the same object as nestedScrollView, because bind uses the root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clConcept;

  @NonNull
  public final ConstraintLayout clIndustry;

  /**
   * etf1 to etf3 are kept as plain Views, so reaching anything inside them needs a cast or a
   * further lookup.
   */
  @NonNull
  public final View etf1;

  @NonNull
  public final View etf2;

  @NonNull
  public final View etf3;

  /**
   * Each icon binding is built in bind from the child found at icon_1 through icon_5.
   */
  @NonNull
  public final ItemMarketIconBinding icon1;

  @NonNull
  public final ItemMarketIconBinding icon2;

  @NonNull
  public final ItemMarketIconBinding icon3;

  @NonNull
  public final ItemMarketIconBinding icon4;

  @NonNull
  public final ItemMarketIconBinding icon5;

  @NonNull
  public final TextView moreItem;

  @NonNull
  public final TextView moreUsActivityBtn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvConcept;

  @NonNull
  public final RecyclerView rvGem;

  @NonNull
  public final RecyclerView rvIndustry;

  @NonNull
  public final RecyclerView rvMainPlate;

  @NonNull
  public final TextView tvConceptMore;

  @NonNull
  public final TextView tvGemBoardMore;

  @NonNull
  public final TextView tvIndustryMore;

  @NonNull
  public final TextView tvMainBoardMore;

  @NonNull
  public final RelativeLayout usActivityBtn;

  @NonNull
  public final TextView usActivityTitle;

  /**
   * The constructor is private, so instances only come from bind, which has already checked that
   * every argument was found.
   */
  private FragmentMarketOfUs2Binding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clConcept, @NonNull ConstraintLayout clIndustry,
      @NonNull View etf1, @NonNull View etf2, @NonNull View etf3,
      @NonNull ItemMarketIconBinding icon1, @NonNull ItemMarketIconBinding icon2,
      @NonNull ItemMarketIconBinding icon3, @NonNull ItemMarketIconBinding icon4,
      @NonNull ItemMarketIconBinding icon5, @NonNull TextView moreItem,
      @NonNull TextView moreUsActivityBtn, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvConcept, @NonNull RecyclerView rvGem,
      @NonNull RecyclerView rvIndustry, @NonNull RecyclerView rvMainPlate,
      @NonNull TextView tvConceptMore, @NonNull TextView tvGemBoardMore,
      @NonNull TextView tvIndustryMore, @NonNull TextView tvMainBoardMore,
      @NonNull RelativeLayout usActivityBtn, @NonNull TextView usActivityTitle) {
    this.rootView = rootView;
    this.clConcept = clConcept;
    this.clIndustry = clIndustry;
    this.etf1 = etf1;
    this.etf2 = etf2;
    this.etf3 = etf3;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.moreItem = moreItem;
    this.moreUsActivityBtn = moreUsActivityBtn;
    this.nestedScrollView = nestedScrollView;
    this.rvConcept = rvConcept;
    this.rvGem = rvGem;
    this.rvIndustry = rvIndustry;
    this.rvMainPlate = rvMainPlate;
    this.tvConceptMore = tvConceptMore;
    this.tvGemBoardMore = tvGemBoardMore;
    this.tvIndustryMore = tvIndustryMore;
    this.tvMainBoardMore = tvMainBoardMore;
    this.usActivityBtn = usActivityBtn;
    this.usActivityTitle = usActivityTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketOfUs2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketOfUs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself. That way the returned view
    // is the layout root rather than the parent, and it can go straight to bind. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_of_us2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketOfUs2Binding bind(@NonNull View rootView) {
    int id;
    // id is declared outside this labeled block so it survives a break. Every failed lookup breaks
    // out with id still holding the id being looked for, and the code after the block turns it
    // into the error message. Lookups run in a fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.clConcept;
      ConstraintLayout clConcept = rootView.findViewById(id);
      if (clConcept == null) {
        break missingId;
      }

      id = R.id.clIndustry;
      ConstraintLayout clIndustry = rootView.findViewById(id);
      if (clIndustry == null) {
        break missingId;
      }

      // The etf views are checked for presence only; any view type is accepted.
      id = R.id.etf_1;
      View etf1 = rootView.findViewById(id);
      if (etf1 == null) {
        break missingId;
      }

      id = R.id.etf_2;
      View etf2 = rootView.findViewById(id);
      if (etf2 == null) {
        break missingId;
      }

      id = R.id.etf_3;
      View etf3 = rootView.findViewById(id);
      if (etf3 == null) {
        break missingId;
      }

      id = R.id.icon_1;
      View icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }
      // The nested binding is made only after its raw view is found. A failure inside
      // ItemMarketIconBinding.bind is not caught here and propagates out of this method.
      ItemMarketIconBinding binding_icon1 = ItemMarketIconBinding.bind(icon1);

      id = R.id.icon_2;
      View icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }
      ItemMarketIconBinding binding_icon2 = ItemMarketIconBinding.bind(icon2);

      id = R.id.icon_3;
      View icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }
      ItemMarketIconBinding binding_icon3 = ItemMarketIconBinding.bind(icon3);

      id = R.id.icon_4;
      View icon4 = rootView.findViewById(id);
      if (icon4 == null) {
        break missingId;
      }
      ItemMarketIconBinding binding_icon4 = ItemMarketIconBinding.bind(icon4);

      id = R.id.icon_5;
      View icon5 = rootView.findViewById(id);
      if (icon5 == null) {
        break missingId;
      }
      ItemMarketIconBinding binding_icon5 = ItemMarketIconBinding.bind(icon5);

      id = R.id.more_item;
      TextView moreItem = rootView.findViewById(id);
      if (moreItem == null) {
        break missingId;
      }

      id = R.id.more_us_activity_btn;
      TextView moreUsActivityBtn = rootView.findViewById(id);
      if (moreUsActivityBtn == null) {
        break missingId;
      }

      // The scroll view needs no lookup because the root is cast directly. This throws
      // ClassCastException if the layout root has another type, before any missing-id message.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rvConcept;
      RecyclerView rvConcept = rootView.findViewById(id);
      if (rvConcept == null) {
        break missingId;
      }

      id = R.id.rvGem;
      RecyclerView rvGem = rootView.findViewById(id);
      if (rvGem == null) {
        break missingId;
      }

      id = R.id.rvIndustry;
      RecyclerView rvIndustry = rootView.findViewById(id);
      if (rvIndustry == null) {
        break missingId;
      }

      id = R.id.rvMainPlate;
      RecyclerView rvMainPlate = rootView.findViewById(id);
      if (rvMainPlate == null) {
        break missingId;
      }

      id = R.id.tvConceptMore;
      TextView tvConceptMore = rootView.findViewById(id);
      if (tvConceptMore == null) {
        break missingId;
      }

      id = R.id.tvGemBoardMore;
      TextView tvGemBoardMore = rootView.findViewById(id);
      if (tvGemBoardMore == null) {
        break missingId;
      }

      id = R.id.tvIndustryMore;
      TextView tvIndustryMore = rootView.findViewById(id);
      if (tvIndustryMore == null) {
        break missingId;
      }

      id = R.id.tvMainBoardMore;
      TextView tvMainBoardMore = rootView.findViewById(id);
      if (tvMainBoardMore == null) {
        break missingId;
      }

      id = R.id.us_activity_btn;
      RelativeLayout usActivityBtn = rootView.findViewById(id);
      if (usActivityBtn == null) {
        break missingId;
      }

      id = R.id.us_activity_title;
      TextView usActivityTitle = rootView.findViewById(id);
      if (usActivityTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field.
      return new FragmentMarketOfUs2Binding((NestedScrollView) rootView, clConcept, clIndustry,
          etf1, etf2, etf3, binding_icon1, binding_icon2, binding_icon3, binding_icon4,
          binding_icon5, moreItem, moreUsActivityBtn, nestedScrollView, rvConcept, rvGem,
          rvIndustry, rvMainPlate, tvConceptMore, tvGemBoardMore, tvIndustryMore, tvMainBoardMore,
          usActivityBtn, usActivityTitle);
    }
    // Example: if rvGem is absent, id equals R.id.rvGem here, so the exception message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
