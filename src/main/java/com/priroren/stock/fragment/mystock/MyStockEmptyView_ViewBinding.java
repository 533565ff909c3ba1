/*
 * ButterKnife binding for MyStockEmptyView. The constructor looks up four required views, assigns
 * them to the target's fields and routes clicks on addMyStockView to addStock. unbind nulls those
 * fields and removes the click listener.
 */
package com.priroren.stock.fragment.mystock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class MyStockEmptyView_ViewBinding implements Unbinder {
  private MyStockEmptyView target;

  /**
   * Kept apart from the target's field so that unbind can still detach the click listener after
   * the target's fields have been nulled.
   */
  private View viewAddMyStock;

  @UiThread
  public MyStockEmptyView_ViewBinding(final MyStockEmptyView target, View source) {
    this.target = target;

    View view;
    // Throws if addMyStockView is absent from source; the message names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.addMyStockView, "field 'addMyStockView' and method 'addStock'");
    target.addMyStockView = view;
    viewAddMyStock = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable posted by the
    // previous click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addStock();
      }
    });
    target.tv_tips_type = Utils.findRequiredViewAsType(source, R.id.tv_tips_type, "field 'tv_tips_type'", TextView.class);
    target.tv_tips_text = Utils.findRequiredViewAsType(source, R.id.tv_tips_text, "field 'tv_tips_text'", TextView.class);
    target.tipsLayout = Utils.findRequiredViewAsType(source, R.id.tipsLayout, "field 'tipsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStockEmptyView target = this.target;
    // target is null after the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addMyStockView = null;
    target.tv_tips_type = null;
    target.tv_tips_text = null;
    target.tipsLayout = null;

    // Runs after the target fields are cleared, which is why it uses the saved reference rather
    // than target.addMyStockView.
    viewAddMyStock.setOnClickListener(null);
    viewAddMyStock = null;
  }
}
