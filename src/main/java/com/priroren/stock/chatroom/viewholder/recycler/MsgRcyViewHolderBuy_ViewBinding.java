/*
 * Assigns the buy row's ten typed views (five texts, four values, one button) and two untyped
 * layout views from source into MsgRcyViewHolderBuy's fields. unbind nulls the same twelve fields
 * so the holder stops holding them. The fields are written directly, so they cannot be private.
 * Every lookup runs in the constructor, so source must already contain every listed id.
 */
package com.priroren.stock.chatroom.viewholder.recycler;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priroren.stock.R;

/**
 * Fills the message body fields of MsgRcyViewHolderBuy from chat_msg_buy_item, which the base
 * holder inflates into its content area before findViews() binds the item view.
 */
public class MsgRcyViewHolderBuy_ViewBinding implements Unbinder {
  private MsgRcyViewHolderBuy target;

  /**
   * An absent id, or a typed lookup that finds a view of another class, makes construction fail
   * with the quoted field name in the message. mLayout1 and mLayout2 use the untyped lookup and
   * accept any View.
   */
  @UiThread
  public MsgRcyViewHolderBuy_ViewBinding(MsgRcyViewHolderBuy target, View source) {
    this.target = target;

    target.mText1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'mText1'", TextView.class);
    target.mText2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'mText2'", TextView.class);
    target.mText3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'mText3'", TextView.class);
    target.mText4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'mText4'", TextView.class);
    target.mText5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'mText5'", TextView.class);
    target.mValue1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'mValue1'", TextView.class);
    target.mValue2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'mValue2'", TextView.class);
    target.mValue3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'mValue3'", TextView.class);
    target.mValue4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'mValue4'", TextView.class);
    target.mButton1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'mButton1'", Button.class);
    target.mLayout1 = Utils.findRequiredView(source, R.id.layout1, "field 'mLayout1'");
    target.mLayout2 = Utils.findRequiredView(source, R.id.layout2, "field 'mLayout2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgRcyViewHolderBuy target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The nulling below mirrors the constructor's assignments one for one, so a field added there
    // must also be cleared here, or the holder keeps that view after unbinding.
    this.target = null;

    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mText4 = null;
    target.mText5 = null;
    target.mValue1 = null;
    target.mValue2 = null;
    target.mValue3 = null;
    target.mValue4 = null;
    target.mButton1 = null;
    target.mLayout1 = null;
    target.mLayout2 = null;
  }
}
