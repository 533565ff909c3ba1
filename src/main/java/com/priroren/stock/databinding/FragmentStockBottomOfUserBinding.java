/*
 * Binds the user-section bottom fragment layout, rooted in a LinearLayout, to seventeen typed
 * child views. The lists, up/down counters, rate texts, progress bar and title blocks all come
 * from one layout resource. inflate builds that tree and passes its root to bind, which resolves
 * every child by id in a fixed order. bind then builds one immutable binding whose public final
 * fields callers use directly. Because each field is checked before construction, code reading the
 * fields never sees a null view; a missing id instead stops bind with an exception naming it.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.LookUpDownLayout;
import com.priroren.stock.ui.component.progress.BevelProgressBar;

public final class FragmentStockBottomOfUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This list and recyclerView below are separate ids and separate views, and both must exist for
   * bind to succeed.
   */
  @NonNull
  public final RecyclerView bbsRecyclerView;

  @NonNull
  public final LinearLayout contentUserView;

  @NonNull
  public final TextView downsNumber;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup; callers must cast to
   * reach more specific methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView moreTitle;

  @NonNull
  public final TextView predictActiveInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDownRate;

  @NonNull
  public final TextView tvUpRate;

  @NonNull
  public final TextView upDownContent;

  @NonNull
  public final LinearLayout upDownLayout;

  /**
   * Custom widget type; findViewById returns it through a generic cast, so a view with this id but
   * another class throws ClassCastException in bind rather than taking the null path.
   */
  @NonNull
  public final BevelProgressBar upDownProgressBar;

  @NonNull
  public final ConstraintLayout upDownProgressLayout;

  @NonNull
  public final LookUpDownLayout upDownView;

  @NonNull
  public final TextView upsNumber;

  @NonNull
  public final ConstraintLayout userBbsTitle;

  /**
   * Private so that a binding can only be made by bind after all seventeen lookups have passed.
   */
  private FragmentStockBottomOfUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bbsRecyclerView, @NonNull LinearLayout contentUserView,
      @NonNull TextView downsNumber, @NonNull View line, @NonNull TextView moreTitle,
      @NonNull TextView predictActiveInfo, @NonNull RecyclerView recyclerView,
      @NonNull TextView title, @NonNull TextView tvDownRate, @NonNull TextView tvUpRate,
      @NonNull TextView upDownContent, @NonNull LinearLayout upDownLayout,
      @NonNull BevelProgressBar upDownProgressBar, @NonNull ConstraintLayout upDownProgressLayout,
      @NonNull LookUpDownLayout upDownView, @NonNull TextView upsNumber,
      @NonNull ConstraintLayout userBbsTitle) {
    this.rootView = rootView;
    this.bbsRecyclerView = bbsRecyclerView;
    this.contentUserView = contentUserView;
    this.downsNumber = downsNumber;
    this.line = line;
    this.moreTitle = moreTitle;
    this.predictActiveInfo = predictActiveInfo;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvDownRate = tvDownRate;
    this.tvUpRate = tvUpRate;
    this.upDownContent = upDownContent;
    this.upDownLayout = upDownLayout;
    this.upDownProgressBar = upDownProgressBar;
    this.upDownProgressLayout = upDownProgressLayout;
    this.upDownView = upDownView;
    this.upsNumber = upsNumber;
    this.userBbsTitle = userBbsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockBottomOfUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must place getRoot()
    // into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockBottomOfUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout's own root comes back, then attaches by hand
    // below; attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_stock_bottom_of_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share the same code, so a layout edit that drops an id fails here the
    // same way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentStockBottomOfUserBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing breaks out with its id.
    int id;
    // Exiting this labeled block early skips the constructor; id then still holds the id whose
    // lookup returned null.
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
      id = R.id.bbs_recycler_view;
      RecyclerView bbsRecyclerView = rootView.findViewById(id);
      if (bbsRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_user_view;
      LinearLayout contentUserView = rootView.findViewById(id);
      if (contentUserView == null) {
        break missingId;
      }

      id = R.id.downs_number;
      TextView downsNumber = rootView.findViewById(id);
      if (downsNumber == null) {
        break missingId;
      }

      // A null result means no view with this id exists in the tree; the declared View type cannot
      // fail the cast.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more_title;
      TextView moreTitle = rootView.findViewById(id);
      if (moreTitle == null) {
        break missingId;
      }

      id = R.id.predict_active_info;
      TextView predictActiveInfo = rootView.findViewById(id);
      if (predictActiveInfo == null) {
        break missingId;
      }

      // The lookup order only decides which id gets reported when several are absent: the first
      // one in this sequence wins.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_down_rate;
      TextView tvDownRate = rootView.findViewById(id);
      if (tvDownRate == null) {
        break missingId;
      }

      id = R.id.tv_up_rate;
      TextView tvUpRate = rootView.findViewById(id);
      if (tvUpRate == null) {
        break missingId;
      }

      id = R.id.up_down_content;
      TextView upDownContent = rootView.findViewById(id);
      if (upDownContent == null) {
        break missingId;
      }

      id = R.id.up_down_layout;
      LinearLayout upDownLayout = rootView.findViewById(id);
      if (upDownLayout == null) {
        break missingId;
      }

      // A null here breaks out, while a wrong widget class throws at this assignment before the
      // null check.
      id = R.id.up_down_progress_bar;
      BevelProgressBar upDownProgressBar = rootView.findViewById(id);
      if (upDownProgressBar == null) {
        break missingId;
      }

      id = R.id.up_down_progress_layout;
      ConstraintLayout upDownProgressLayout = rootView.findViewById(id);
      if (upDownProgressLayout == null) {
        break missingId;
      }

      id = R.id.up_down_view;
      LookUpDownLayout upDownView = rootView.findViewById(id);
      if (upDownView == null) {
        break missingId;
      }

      id = R.id.ups_number;
      TextView upsNumber = rootView.findViewById(id);
      if (upsNumber == null) {
        break missingId;
      }

      // Last lookup; only after it succeeds can the constructor run with every field filled.
      id = R.id.user_bbs_title;
      ConstraintLayout userBbsTitle = rootView.findViewById(id);
      if (userBbsTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the cast fails with ClassCastException
      // if the root is not a LinearLayout.
      return new FragmentStockBottomOfUserBinding((LinearLayout) rootView, bbsRecyclerView,
          contentUserView, downsNumber, line, moreTitle, predictActiveInfo, recyclerView, title,
          tvDownRate, tvUpRate, upDownContent, upDownLayout, upDownProgressBar,
          upDownProgressLayout, upDownView, upsNumber, userBbsTitle);
    }
    // Resolves the numeric id to its resource name, for example <package>:id/up_down_view, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
