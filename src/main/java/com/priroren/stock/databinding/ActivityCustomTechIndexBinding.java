/*
 * Data-binding class for the activity_custom_tech_index layout: it exposes six typed views and a
 * bindable CustomTechIndexViewModel slot, while storing the model is left to a concrete subclass
 * through the abstract setVm. Every inflate and bind overload goes through ViewDataBinding, using
 * DataBindingUtil's default component unless the caller passes one explicitly.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.CustomTechIndexViewModel;

public abstract class ActivityCustomTechIndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStatusBarPlaceHolder;

  @NonNull
  public final LinearLayout llAverageList;

  @NonNull
  public final LinearLayoutCompat llOscillate;

  @NonNull
  public final LinearLayout llOscillateList;

  @NonNull
  public final TextView tvFinish;

  /**
   * Protected so that the subclass's setVm can store the model here; getVm returns null until
   * setVm has been called with a non-null model.
   */
  @Bindable
  protected CustomTechIndexViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the layout's expressions
   * track, so it can size its listener storage.
   */
  protected ActivityCustomTechIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivStatusBarPlaceHolder, LinearLayout llAverageList,
      LinearLayoutCompat llOscillate, LinearLayout llOscillateList, TextView tvFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivStatusBarPlaceHolder = ivStatusBarPlaceHolder;
    this.llAverageList = llAverageList;
    this.llOscillate = llOscillate;
    this.llOscillateList = llOscillateList;
    this.tvFinish = tvFinish;
  }

  /**
   * Stores the model and lets layout expressions that read vm pick up the new value; null is
   * accepted.
   */
  public abstract void setVm(@Nullable CustomTechIndexViewModel vm);

  @Nullable
  public CustomTechIndexViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCustomTechIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component; the one-argument form passes the
   * default component.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomTechIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and no attach, so the caller must place the root itself.
    return ViewDataBinding.<ActivityCustomTechIndexBinding>inflateInternal(inflater, R.layout.activity_custom_tech_index, null, false, component);
  }

  @NonNull
  public static ActivityCustomTechIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, root must be a non-null ViewGroup for the inflater to attach to.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomTechIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomTechIndexBinding>inflateInternal(inflater, R.layout.activity_custom_tech_index, root, attachToRoot, component);
  }

  public static ActivityCustomTechIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomTechIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and then narrows the result to this
    // type; the view is expected to come from activity_custom_tech_index.
    return (ActivityCustomTechIndexBinding)bind(component, view, R.layout.activity_custom_tech_index);
  }
}
