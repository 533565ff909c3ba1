/*
 * Connects an HKNOAccountGivePositionFragment to its inflated layout. The constructor looks up
 * each required view in the source by resource id, casts it to the field's type and stores it on
 * the target. It also gives the two guide image views click listeners that call the fragment's
 * onViewClick. unbind is meant to run once, after the view is no longer used: it nulls every field
 * the constructor set and detaches both listeners, so the fragment stops holding the views.
 */
package com.priroren.stock.fragment.trade.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.ui.component.GuideView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.OpenAccountSlideView;
import com.priroren.stock.R;

public class HKNOAccountGivePositionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HKNOAccountGivePositionFragment target;

  /**
   * Kept apart from target.ivGuideLeft so unbind can still reach the view to remove its listener
   * after the fragment's field has been nulled.
   */
  private View guideLeftView;

  /**
   * Same role as guideLeftView, for the right guide image.
   */
  private View guideRightView;

  @UiThread
  public HKNOAccountGivePositionFragment_ViewBinding(HKNOAccountGivePositionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each Butter Knife lookup throws when the layout lacks the id, with the quoted field
    // description in the message. A layout that drops one of these views therefore fails here, at
    // binding time, not later on use.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", OpenAccountSlideView.class);
    target.open_account_first = Utils.findRequiredViewAsType(source, R.id.open_account_first, "field 'open_account_first'", LinearLayout.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logoImg'", ImageView.class);
    target.infoRecyclerView = Utils.findRequiredViewAsType(source, R.id.info_recyclerView, "field 'infoRecyclerView'", RecyclerView.class);
    target.firstBtn = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'firstBtn'", TextView.class);
    target.questionTxt = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'questionTxt'", TextView.class);
    target.auditingQuestionTxt = Utils.findRequiredViewAsType(source, R.id.tv_auditing_question, "field 'auditingQuestionTxt'", TextView.class);
    target.failureQuestionTxt = Utils.findRequiredViewAsType(source, R.id.tv_failure_question, "field 'failureQuestionTxt'", TextView.class);
    target.fundAccountID = Utils.findRequiredViewAsType(source, R.id.tv_fundAccountID, "field 'fundAccountID'", TextView.class);
    target.successTopInfo = Utils.findRequiredViewAsType(source, R.id.tv_success_top_info, "field 'successTopInfo'", TextView.class);
    target.successHelpTxt = Utils.findRequiredViewAsType(source, R.id.tv_success_help, "field 'successHelpTxt'", TextView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.allLlayout = Utils.findRequiredViewAsType(source, R.id.allLlayout, "field 'allLlayout'", LinearLayout.class);
    target.novTips = Utils.findRequiredViewAsType(source, R.id.novTips, "field 'novTips'", NetworkOutageView.class);
    target.clBanner = Utils.findRequiredViewAsType(source, R.id.clBanner, "field 'clBanner'", ConstraintLayout.class);
    target.gvInfoGuide = Utils.findRequiredViewAsType(source, R.id.gvInfoGuide, "field 'gvInfoGuide'", GuideView.class);
    // The guide views are first fetched as plain View and then cast, so the same reference can
    // take the click listener and be saved for unbind.
    view = Utils.findRequiredView(source, R.id.iv_guide_left, "field 'ivGuideLeft' and method 'onViewClick'");
    target.ivGuideLeft = Utils.castView(view, R.id.iv_guide_left, "field 'ivGuideLeft'", ImageView.class);
    guideLeftView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // first one, so a rapid double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both guide views call the same method. Which one was tapped is known only from the
        // clickedView argument.
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_right, "field 'ivGuideRight' and method 'onViewClick'");
    target.ivGuideRight = Utils.castView(view, R.id.iv_guide_right, "field 'ivGuideRight'", ImageView.class);
    guideRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HKNOAccountGivePositionFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a call that throws partway still counts as
    // already unbound.
    this.target = null;

    target.mScrollView = null;
    target.topView = null;
    target.bannerView = null;
    target.open_account_first = null;
    target.logoImg = null;
    target.infoRecyclerView = null;
    target.firstBtn = null;
    target.questionTxt = null;
    target.auditingQuestionTxt = null;
    target.failureQuestionTxt = null;
    target.fundAccountID = null;
    target.successTopInfo = null;
    target.successHelpTxt = null;
    target.vStatus = null;
    target.allLlayout = null;
    target.novTips = null;
    target.clBanner = null;
    target.gvInfoGuide = null;
    target.ivGuideLeft = null;
    target.ivGuideRight = null;

    // Listeners are removed through the saved views because the fragment's ivGuideLeft and
    // ivGuideRight are already null by this point.
    guideLeftView.setOnClickListener(null);
    guideLeftView = null;
    guideRightView.setOnClickListener(null);
    guideRightView = null;
  }
}
