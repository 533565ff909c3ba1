/*
 * Wires the detail fragment's views to its fields as soon as its layout exists. The constructor
 * looks up each required id under source and stores it on the target, and two of those views also
 * get click listeners that call back into the fragment. The binding keeps the target and those two
 * views, so that unbind can later null every field and detach the listeners. The fragment's view
 * fields are usable between construction and unbind, and unbind may run once.
 */
package com.priroren.stock.fragment.newstock.detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;

/**
 * Binds NewStockDetailFragment's @BindView fields by id and sends the clicks of its @OnClick
 * views to their methods; unbind clears both.
 */
public class NewStockDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings are already
   * cleared.
   */
  private NewStockDetailFragment target;

  /**
   * Kept only so that unbind can remove the click listener; the fragment holds the same view in
   * tvContentMore.
   */
  private View tvContentMoreView;

  /**
   * Kept for the same reason as tvContentMoreView; the fragment's field is ivIdentifyStock.
   */
  private View ivIdentifyStockView;

  /**
   * source is the root of the inflated layout. Any id that is missing, or whose view has another
   * type than the field, makes the ButterKnife lookup throw IllegalStateException quoting the
   * description string, so the layout and these fields must change together.
   */
  @UiThread
  public NewStockDetailFragment_ViewBinding(final NewStockDetailFragment target, View source) {
    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    target.groupBrokerInfo = Utils.findRequiredViewAsType(source, R.id.group_broker_info, "field 'groupBrokerInfo'", Group.class);
    target.rvBrokerInfo = Utils.findRequiredViewAsType(source, R.id.rv_broker_info, "field 'rvBrokerInfo'", RecyclerView.class);
    target.tvStockCode = Utils.findRequiredViewAsType(source, R.id.tvStockCode, "field 'tvStockCode'", TextView.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    target.tvPublishDate = Utils.findRequiredViewAsType(source, R.id.tvPublishDate, "field 'tvPublishDate'", TextView.class);
    target.actualQuotationDate = Utils.findRequiredViewAsType(source, R.id.tvActualQuotationDate, "field 'actualQuotationDate'", TextView.class);
    target.tvIpoDate = Utils.findRequiredViewAsType(source, R.id.tvIpoDate, "field 'tvIpoDate'", TextView.class);
    target.tvNoLoad = Utils.findRequiredViewAsType(source, R.id.tvNoLoad, "field 'tvNoLoad'", TextView.class);
    // These three are stored as plain View with no type check, so any view class in the layout
    // fits.
    target.vMaskBG = Utils.findRequiredView(source, R.id.vMaskBG, "field 'vMaskBG'");
    target.vPop = Utils.findRequiredView(source, R.id.vPop, "field 'vPop'");
    target.vSubProgress = Utils.findRequiredView(source, R.id.vSubProgress, "field 'vSubProgress'");
    target.etvContentDes = Utils.findRequiredViewAsType(source, R.id.etvContentDes, "field 'etvContentDes'", TextView.class);
    // The description names both the field and the method, so a missing view fails with a message
    // pointing at both.
    view = Utils.findRequiredView(source, R.id.tvContentMore, "field 'tvContentMore' and method 'changeExpandStatus'");
    target.tvContentMore = Utils.castView(view, R.id.tvContentMore, "field 'tvContentMore'", TextView.class);
    tvContentMoreView = view;
    // The debouncing listener drops a quick repeat tap, so one double tap does not toggle the
    // expand state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeExpandStatus(p0);
      }
    });
    target.clTopBG = Utils.findRequiredViewAsType(source, R.id.clTopBG, "field 'clTopBG'", ConstraintLayout.class);
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.clLayout, "field 'clLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivIdentifyStock, "field 'ivIdentifyStock' and method 'onViewClick'");
    // Assigned without castView, because the field is declared as a plain View.
    target.ivIdentifyStock = view;
    ivIdentifyStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivStartBar = Utils.findRequiredViewAsType(source, R.id.ivStartBar, "field 'ivStartBar'", ImageView.class);
    target.ivEndBar = Utils.findRequiredViewAsType(source, R.id.ivEndBar, "field 'ivEndBar'", ImageView.class);
    target.ivPublishDateBar = Utils.findRequiredViewAsType(source, R.id.ivPublishDateBar, "field 'ivPublishDateBar'", ImageView.class);
    target.ivIpoDateBar = Utils.findRequiredViewAsType(source, R.id.ivIpoDateBar, "field 'ivIpoDateBar'", ImageView.class);
    target.ivStartImg = Utils.findRequiredViewAsType(source, R.id.ivStartImg, "field 'ivStartImg'", ImageView.class);
    target.ivEndImg = Utils.findRequiredViewAsType(source, R.id.ivEndImg, "field 'ivEndImg'", ImageView.class);
    target.ivPublishDateImg = Utils.findRequiredViewAsType(source, R.id.ivPublishDateImg, "field 'ivPublishDateImg'", ImageView.class);
    target.ivIpoDateImg = Utils.findRequiredViewAsType(source, R.id.ivIpoDateImg, "field 'ivIpoDateImg'", ImageView.class);
    target.tvStockLeverage = Utils.findRequiredViewAsType(source, R.id.tvStockLeverage, "field 'tvStockLeverage'", TextView.class);
    target.tvStockName = Utils.findRequiredViewAsType(source, R.id.tvStockName, "field 'tvStockName'", TextView.class);
    target.tvStockMarket = Utils.findRequiredViewAsType(source, R.id.tvStockMarket, "field 'tvStockMarket'", TextView.class);
    target.endTimeTipsTV = Utils.findRequiredViewAsType(source, R.id.endTimeTipsTV, "field 'endTimeTipsTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStockDetailFragment target = this.target;
    // The guard makes a second call fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound view field of the fragment is null, so fragment code that runs
    // after unbind must not touch them.
    target.groupBrokerInfo = null;
    target.rvBrokerInfo = null;
    target.tvStockCode = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.tvPublishDate = null;
    target.actualQuotationDate = null;
    target.tvIpoDate = null;
    target.tvNoLoad = null;
    target.vMaskBG = null;
    target.vPop = null;
    target.vSubProgress = null;
    target.etvContentDes = null;
    target.tvContentMore = null;
    target.clTopBG = null;
    target.clLayout = null;
    target.ivIdentifyStock = null;
    target.ivStartBar = null;
    target.ivEndBar = null;
    target.ivPublishDateBar = null;
    target.ivIpoDateBar = null;
    target.ivStartImg = null;
    target.ivEndImg = null;
    target.ivPublishDateImg = null;
    target.ivIpoDateImg = null;
    target.tvStockLeverage = null;
    target.tvStockName = null;
    target.tvStockMarket = null;
    target.endTimeTipsTV = null;

    // Each listener captures target, so it is removed to let the fragment be released along with
    // its views.
    tvContentMoreView.setOnClickListener(null);
    tvContentMoreView = null;
    ivIdentifyStockView.setOnClickListener(null);
    ivIdentifyStockView = null;
  }
}
