/*
 * Binds the nine @BindView fields of StockQuoteDetailActivity to views found in a source view, and
 * clears them again on unbind. ButterKnife.bind(this) in the activity runs this constructor. Each
 * lookup is required, so a missing id or a view of the wrong type makes the constructor throw with
 * the field name in the message.
 */
package com.priroren.stock.activity.stockdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.StockFastReplyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockQuoteDetailActivity_ViewBinding implements Unbinder {
  private StockQuoteDetailActivity target;

  @UiThread
  public StockQuoteDetailActivity_ViewBinding(StockQuoteDetailActivity target, View source) {
    // target is kept only so unbind can null the same fields later.
    this.target = target;

    // topView is bound as a plain View with no type check; the other eight are cast to their
    // declared types.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.titleBack, "field 'titleBack'", ImageButton.class);
    target.titleSearchBtnImg = Utils.findRequiredViewAsType(source, R.id.titleSearchBtnImg, "field 'titleSearchBtnImg'", ImageButton.class);
    target.shareBottomImg = Utils.findRequiredViewAsType(source, R.id.shareBottomImg, "field 'shareBottomImg'", ImageButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.fastReplyLayout = Utils.findRequiredViewAsType(source, R.id.fastReplyLayout, "field 'fastReplyLayout'", StockFastReplyView.class);
    target.novTips = Utils.findRequiredViewAsType(source, R.id.nov_quote_stock_detail, "field 'novTips'", NetworkOutageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockQuoteDetailActivity target = this.target;
    // unbind works once: it drops the target first, so a second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.titleBack = null;
    target.titleSearchBtnImg = null;
    target.shareBottomImg = null;
    target.scrollView = null;
    target.fastReplyLayout = null;
    target.novTips = null;
  }
}
