/*
 * Binds the header_trade_futures_record_details layout to 19 typed view fields, the same set as
 * HeaderTradeForeignRecordDetailsBinding plus marketImg. inflate inflates the layout without
 * attaching it, adds the root to parent only when attachToParent is true, and passes it to bind.
 * bind resolves the IDs one by one in field order, and the first lookup that returns null becomes
 * a NullPointerException carrying that ID's resource name. When all 19 are found, bind casts the
 * root to LinearLayout and builds a new instance, so no state is shared between instances.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

public final class HeaderTradeFuturesRecordDetailsBinding implements ViewBinding {
  /**
   * The layout's top-level view as a LinearLayout; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entrustNum;

  @NonNull
  public final TextView entrustNumTip;

  @NonNull
  public final TextView entrustPrice;

  @NonNull
  public final TextView entrustPriceTip;

  @NonNull
  public final TextView entrustType;

  @NonNull
  public final TextView entrustTypeTip;

  @NonNull
  public final TextView fail;

  @NonNull
  public final TextView failTip;

  @NonNull
  public final TextView isdlpTxt;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout listviewTitleLayout;

  /**
   * marketImg is a TextView here, and bind looks it up as a TextView, so a view of an unrelated
   * class under this ID would fail the cast.
   */
  @NonNull
  public final TextView marketImg;

  @NonNull
  public final TextView operateStatus;

  @NonNull
  public final TextView operateTip;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTip;

  @NonNull
  public final TextView stockCode;

  @NonNull
  public final LinearLayout stockLayout;

  @NonNull
  public final TextView stockName;

  /**
   * Called only by bind after 19 non-null lookups; it stores the references without further
   * checks.
   */
  private HeaderTradeFuturesRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView entrustNum, @NonNull TextView entrustNumTip,
      @NonNull TextView entrustPrice, @NonNull TextView entrustPriceTip,
      @NonNull TextView entrustType, @NonNull TextView entrustTypeTip, @NonNull TextView fail,
      @NonNull TextView failTip, @NonNull TextView isdlpTxt, @NonNull View line,
      @NonNull LinearLayout listviewTitleLayout, @NonNull TextView marketImg,
      @NonNull TextView operateStatus, @NonNull TextView operateTip, @NonNull TextView orderTime,
      @NonNull TextView orderTip, @NonNull TextView stockCode, @NonNull LinearLayout stockLayout,
      @NonNull TextView stockName) {
    this.rootView = rootView;
    this.entrustNum = entrustNum;
    this.entrustNumTip = entrustNumTip;
    this.entrustPrice = entrustPrice;
    this.entrustPriceTip = entrustPriceTip;
    this.entrustType = entrustType;
    this.entrustTypeTip = entrustTypeTip;
    this.fail = fail;
    this.failTip = failTip;
    this.isdlpTxt = isdlpTxt;
    this.line = line;
    this.listviewTitleLayout = listviewTitleLayout;
    this.marketImg = marketImg;
    this.operateStatus = operateStatus;
    this.operateTip = operateTip;
    this.orderTime = orderTime;
    this.orderTip = orderTip;
    this.stockCode = stockCode;
    this.stockLayout = stockLayout;
    this.stockName = stockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTradeFuturesRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached root with no parent layout params; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTradeFuturesRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A real parent with attachToRoot false lets the inflater build layout params from the
    // parent's type while still returning the layout's own root, which bind needs. attachToRoot
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.header_trade_futures_record_details, parent, false);
    if (attachToParent) {
      // parent must be non-null here despite @Nullable, or addView throws NullPointerException.
      // The add precedes bind, so a later bind failure leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTradeFuturesRecordDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.entrustNum;
      TextView entrustNum = rootView.findViewById(id);
      if (entrustNum == null) {
        break missingId;
      }

      id = R.id.entrustNumTip;
      TextView entrustNumTip = rootView.findViewById(id);
      if (entrustNumTip == null) {
        break missingId;
      }

      id = R.id.entrustPrice;
      TextView entrustPrice = rootView.findViewById(id);
      if (entrustPrice == null) {
        break missingId;
      }

      id = R.id.entrustPriceTip;
      TextView entrustPriceTip = rootView.findViewById(id);
      if (entrustPriceTip == null) {
        break missingId;
      }

      id = R.id.entrustType;
      TextView entrustType = rootView.findViewById(id);
      if (entrustType == null) {
        break missingId;
      }

      id = R.id.entrustTypeTip;
      TextView entrustTypeTip = rootView.findViewById(id);
      if (entrustTypeTip == null) {
        break missingId;
      }

      id = R.id.fail;
      TextView fail = rootView.findViewById(id);
      if (fail == null) {
        break missingId;
      }

      id = R.id.failTip;
      TextView failTip = rootView.findViewById(id);
      if (failTip == null) {
        break missingId;
      }

      id = R.id.isdlpTxt;
      TextView isdlpTxt = rootView.findViewById(id);
      if (isdlpTxt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listviewTitleLayout;
      LinearLayout listviewTitleLayout = rootView.findViewById(id);
      if (listviewTitleLayout == null) {
        break missingId;
      }

      id = R.id.marketImg;
      TextView marketImg = rootView.findViewById(id);
      if (marketImg == null) {
        break missingId;
      }

      id = R.id.operateStatus;
      TextView operateStatus = rootView.findViewById(id);
      if (operateStatus == null) {
        break missingId;
      }

      id = R.id.operateTip;
      TextView operateTip = rootView.findViewById(id);
      if (operateTip == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.orderTip;
      TextView orderTip = rootView.findViewById(id);
      if (orderTip == null) {
        break missingId;
      }

      id = R.id.stockCode;
      TextView stockCode = rootView.findViewById(id);
      if (stockCode == null) {
        break missingId;
      }

      id = R.id.stockLayout;
      LinearLayout stockLayout = rootView.findViewById(id);
      if (stockLayout == null) {
        break missingId;
      }

      id = R.id.stockName;
      TextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new HeaderTradeFuturesRecordDetailsBinding((LinearLayout) rootView, entrustNum,
          entrustNumTip, entrustPrice, entrustPriceTip, entrustType, entrustTypeTip, fail, failTip,
          isdlpTxt, line, listviewTitleLayout, marketImg, operateStatus, operateTip, orderTime,
          orderTip, stockCode, stockLayout, stockName);
    }
    // id still holds the ID of the failed lookup; getResourceName expands it to package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The fixed prefix plus that name, for example ending in :id/marketImg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
