/*
 * Binds the no-account position fragment right after its layout is inflated. The constructor looks
 * up each required id under source, stores it on the target, and gives the two guide arrows
 * debounced listeners that both call onViewClick. The binding keeps the target and the two arrow
 * views so that unbind can null every field and detach those listeners. Between construction and
 * unbind the fragment can rely on all these fields being set.
 */
package com.priroren.stock.fragment.trade;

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

import com.priroren.stock.R;
import com.priroren.stock.ui.component.GuideView;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.OpenAccountSlideView;

/**
 * Holds the fragment's view references from hktrade_no_account_give_position and the two guide
 * click listeners, and clears them all in unbind(), which may be called only once.
 */
public class HKNOAccountGivePositionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also makes this field the marker for an already-cleared binding.
   */
  private HKNOAccountGivePositionFragment target;

  /**
   * The arrow views are held here only for unbind; the fragment's own fields are ivGuideLeft and
   * ivGuideRight.
   */
  private View guideLeftView;
  private View guideRightView;

  /**
   * A missing id, or a view whose type differs from the field, makes the ButterKnife lookup throw
   * IllegalStateException with the quoted field name, so the layout and the fields must change
   * together.
   */
  @UiThread
  public HKNOAccountGivePositionFragment_ViewBinding(final HKNOAccountGivePositionFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.allLlayout = Utils.findRequiredViewAsType(source, R.id.allLlayout, "field 'allLlayout'", LinearLayout.class);
    // The id is spelled InfoRecyclerView and the field infoRecyclerView; the lookup goes by the
    // id, so the field's name is free.
    target.infoRecyclerView = Utils.findRequiredViewAsType(source, R.id.InfoRecyclerView, "field 'infoRecyclerView'", RecyclerView.class);
    // Both guide arrows route to the same onViewClick, which tells them apart by the view's id.
    view = Utils.findRequiredView(source, R.id.guide_left, "field 'ivGuideLeft' and method 'onViewClick'");
    // castView checks that the view really is an ImageView and throws if it is not.
    target.ivGuideLeft = Utils.castView(view, R.id.guide_left, "field 'ivGuideLeft'", ImageView.class);
    guideLeftView = view;
    // The debouncing listener drops a fast repeat tap, so one double tap reaches onViewClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_right, "field 'ivGuideRight' and method 'onViewClick'");
    target.ivGuideRight = Utils.castView(view, R.id.guide_right, "field 'ivGuideRight'", ImageView.class);
    guideRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Here too the id and the field name differ (scroll_container and mScrollView); only the id
    // has to match the layout.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'mScrollView'", NestedScrollView.class);
    target.gvInfoGuide = Utils.findRequiredViewAsType(source, R.id.gv_guide_info, "field 'gvInfoGuide'", GuideView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logoImg, "field 'logoImg'", ImageView.class);
    target.open_account_first = Utils.findRequiredViewAsType(source, R.id.open_account_first, "field 'open_account_first'", LinearLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", OpenAccountSlideView.class);
    target.novTips = Utils.findRequiredViewAsType(source, R.id.nov_hk_no_account_net_tips, "field 'novTips'", NetworkOutageView.class);
    target.firstBtn = Utils.findRequiredViewAsType(source, R.id.firstBtn, "field 'firstBtn'", TextView.class);
    target.auditingQuestionTxt = Utils.findRequiredViewAsType(source, R.id.auditingQuestionTxt, "field 'auditingQuestionTxt'", TextView.class);
    target.questionTxt = Utils.findRequiredViewAsType(source, R.id.questionTxt, "field 'questionTxt'", TextView.class);
    target.failureQuestionTxt = Utils.findRequiredViewAsType(source, R.id.failureQuestionTxt, "field 'failureQuestionTxt'", TextView.class);
    target.fundAccountID = Utils.findRequiredViewAsType(source, R.id.fundAccountID, "field 'fundAccountID'", TextView.class);
    target.successHelpTxt = Utils.findRequiredViewAsType(source, R.id.successHelpTxt, "field 'successHelpTxt'", TextView.class);
    target.successTopInfo = Utils.findRequiredViewAsType(source, R.id.successTopInfo, "field 'successTopInfo'", TextView.class);
    // topView and vStatus are stored as plain View with no type check.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.vStatus = Utils.findRequiredView(source, R.id.v_no_account_status, "field 'vStatus'");
    target.clBanner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'clBanner'", ConstraintLayout.class);
  }

  /**
   * A subclass that overrides unbind must call this one, or the fields and listeners stay in
   * place.
   */
  @Override
  @CallSuper
  public void unbind() {
    HKNOAccountGivePositionFragment target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so that any later call fails at the guard
    // above.
    this.target = null;

    // Afterwards every bound view field of the fragment is null, so fragment code running after
    // unbind must not use them.
    target.allLlayout = null;
    target.infoRecyclerView = null;
    target.ivGuideLeft = null;
    target.ivGuideRight = null;
    target.mScrollView = null;
    target.gvInfoGuide = null;
    target.logoImg = null;
    target.open_account_first = null;
    target.bannerView = null;
    target.novTips = null;
    target.firstBtn = null;
    target.auditingQuestionTxt = null;
    target.questionTxt = null;
    target.failureQuestionTxt = null;
    target.fundAccountID = null;
    target.successHelpTxt = null;
    target.successTopInfo = null;
    target.topView = null;
    target.vStatus = null;
    target.clBanner = null;

    // The listeners capture target, so they are detached for the fragment to be released along
    // with its views.
    guideLeftView.setOnClickListener(null);
    guideLeftView = null;
    guideRightView.setOnClickListener(null);
    guideRightView = null;
  }
}
