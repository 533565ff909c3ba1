/*
 * Declares the data-binding contract for the second stock-list header: six child views plus three
 * bindable inputs, a field name string and two LiveData holders for a resource id and a visibility
 * flag. The setters are abstract; a generated subclass implements them to record the value, mark
 * it dirty and schedule a rebind, while the getters here only return the stored value. The static
 * inflate and bind methods route through ViewDataBinding with the item_market_stock_header2 layout
 * id. The overloads without a component fall back to DataBindingUtil's default component.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.priroren.stock.R;

public abstract class ItemMarketStockHeader2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout canTradeBtn;

  @NonNull
  public final ImageView canTradeImage;

  @NonNull
  public final TextView canTradeText;

  @NonNull
  public final TextView priceLableBtn;

  @NonNull
  public final TextView rateLableBtn;

  @NonNull
  public final TextView stockNameBtn;

  /**
   * Written only by the subclass setters; null until a setter is called.
   */
  @Bindable
  protected String mFieldName;

  /**
   * Holder for a resource id, not the id itself; the subclass reads its current value when it
   * binds.
   */
  @Bindable
  protected LiveData<Integer> mResId;

  @Bindable
  protected LiveData<Boolean> mVisible;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the Impl passes 2, one
   * for each LiveData input.
   */
  protected ItemMarketStockHeader2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout canTradeBtn, ImageView canTradeImage, TextView canTradeText,
      TextView priceLableBtn, TextView rateLableBtn, TextView stockNameBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canTradeBtn = canTradeBtn;
    this.canTradeImage = canTradeImage;
    this.canTradeText = canTradeText;
    this.priceLableBtn = priceLableBtn;
    this.rateLableBtn = rateLableBtn;
    this.stockNameBtn = stockNameBtn;
  }

  /**
   * Implementations must also flag the change and request a rebind, or the view keeps the old
   * text.
   */
  public abstract void setFieldName(@Nullable String fieldName);

  @Nullable
  public String getFieldName() {
    return mFieldName;
  }

  public abstract void setResId(@Nullable LiveData<Integer> resId);

  @Nullable
  public LiveData<Integer> getResId() {
    return mResId;
  }

  public abstract void setVisible(@Nullable LiveData<Boolean> visible);

  @Nullable
  public LiveData<Boolean> getVisible() {
    return mVisible;
  }

  @NonNull
  public static ItemMarketStockHeader2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMarketStockHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMarketStockHeader2Binding>inflateInternal(inflater, R.layout.item_market_stock_header2, null, false, component);
  }

  @NonNull
  public static ItemMarketStockHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMarketStockHeader2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot is passed through
    // unchanged.
    return ViewDataBinding.<ItemMarketStockHeader2Binding>inflateInternal(inflater, R.layout.item_market_stock_header2, root, attachToRoot, component);
  }

  public static ItemMarketStockHeader2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketStockHeader2Binding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (ItemMarketStockHeader2Binding)bind(component, view, R.layout.item_market_stock_header2);
  }
}
