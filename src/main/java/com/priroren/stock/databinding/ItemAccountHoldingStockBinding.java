/*
 * Declares the data-binding contract for one row of the item_account_holding_stock layout: final
 * references to two guidelines, a divider image and eight text views, plus four bindable inputs (a
 * position record, a price string and two color ints). Callers obtain an instance through inflate
 * or bind, which pass the layout ID to the library's ViewDataBinding helpers, and then supply the
 * inputs through the setters. The setters are abstract, so storing a value and scheduling a rebind
 * belong to the concrete subclass, while the getters here just return the stored fields.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.data.entity.AllAccountTradeTjzBean;

public abstract class ItemAccountHoldingStockBinding extends ViewDataBinding {
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvHoldingNum;

  @NonNull
  public final TextView tvMarketValue;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvProfitNum;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvSellableNum;

  @NonNull
  public final TextView tvStockName;

  /**
   * The position record shown by the row; getData returns null until setData has been called.
   */
  @Bindable
  protected AllAccountTradeTjzBean.DataBean.PositionListBean mData;

  @Bindable
  protected String mNowPrice;

  /**
   * Both color fields are plain ints, so each reads as 0 until its setter is first called.
   */
  @Bindable
  protected int mNowPriceColor;

  @Bindable
  protected int mProfitColor;

  protected ItemAccountHoldingStockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline gl1, Guideline gl2, ImageView ivDivider, TextView tvCost,
      TextView tvHoldingNum, TextView tvMarketValue, TextView tvNowPrice, TextView tvProfitNum,
      TextView tvProfitRate, TextView tvSellableNum, TextView tvStockName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.ivDivider = ivDivider;
    this.tvCost = tvCost;
    this.tvHoldingNum = tvHoldingNum;
    this.tvMarketValue = tvMarketValue;
    this.tvNowPrice = tvNowPrice;
    this.tvProfitNum = tvProfitNum;
    this.tvProfitRate = tvProfitRate;
    this.tvSellableNum = tvSellableNum;
    this.tvStockName = tvStockName;
  }

  /**
   * Declared abstract so the concrete binding both stores the record and marks its dependent views
   * for rebinding.
   */
  public abstract void setData(@Nullable AllAccountTradeTjzBean.DataBean.PositionListBean Data);

  @Nullable
  public AllAccountTradeTjzBean.DataBean.PositionListBean getData() {
    return mData;
  }

  public abstract void setNowPrice(@Nullable String NowPrice);

  @Nullable
  public String getNowPrice() {
    return mNowPrice;
  }

  public abstract void setNowPriceColor(int NowPriceColor);

  public int getNowPriceColor() {
    return mNowPriceColor;
  }

  public abstract void setProfitColor(int ProfitColor);

  public int getProfitColor() {
    return mProfitColor;
  }

  @NonNull
  public static ItemAccountHoldingStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountHoldingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountHoldingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both the root-taking and the root-less overload end in inflateInternal with this layout ID;
    // the root-less form passes null and false.
    return ViewDataBinding.<ItemAccountHoldingStockBinding>inflateInternal(inflater, R.layout.item_account_holding_stock, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAccountHoldingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccountHoldingStockBinding>inflateInternal(inflater, R.layout.item_account_holding_stock, null, false, component);
  }

  public static ItemAccountHoldingStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountHoldingStockBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is driven by the layout ID, and the cast narrows its result to this binding
    // type.
    return (ItemAccountHoldingStockBinding)bind(component, view, R.layout.item_account_holding_stock);
  }
}
