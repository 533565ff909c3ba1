/*
 * Binds the view tree of the topic_reply_layout resource, keeping the reply EditText, the send
 * button, the picture and emoji image controls and their container layouts as final fields.
 * inflate builds the tree and passes its root to bind, which looks up each required id in turn and
 * either constructs the instance or throws, naming the first id it could not find. btnLayout is
 * not looked up by id: it is the root LinearLayout itself, so btnLayout and getRoot return the
 * same object.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;

/**
 * Eighteen public view references plus the private root, each assigned once in the constructor and
 * never changed.
 */
public final class TopicReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout addMoreLayout;

  /**
   * The same object as rootView, because bind assigns the root here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final EditText etReply;

  /**
   * Typed as plain View, so callers must cast it themselves to reach any subclass methods.
   */
  @NonNull
  public final View faceLayout;

  @NonNull
  public final ImageView ivAddPicNum;

  @NonNull
  public final ImageView ivAddmore;

  @NonNull
  public final ImageView ivAddpic;

  @NonNull
  public final ImageView ivDelpic;

  @NonNull
  public final ImageView ivEmoj;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivPicNum;

  @NonNull
  public final ImageView ivShowpic;

  @NonNull
  public final ImageView ivToAddFriends;

  @NonNull
  public final ImageView ivToAddPic;

  @NonNull
  public final ImageView ivToAddQuote;

  @NonNull
  public final RelativeLayout picLayout;

  @NonNull
  public final ImageView sendBtn;

  /**
   * Private so that only bind creates instances, after each argument has passed its null check or
   * been taken from the root.
   */
  private TopicReplyLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLayout,
      @NonNull LinearLayout addMoreLayout, @NonNull LinearLayout btnLayout,
      @NonNull EditText etReply, @NonNull View faceLayout, @NonNull ImageView ivAddPicNum,
      @NonNull ImageView ivAddmore, @NonNull ImageView ivAddpic, @NonNull ImageView ivDelpic,
      @NonNull ImageView ivEmoj, @NonNull ImageView ivKeyboard, @NonNull ImageView ivPicNum,
      @NonNull ImageView ivShowpic, @NonNull ImageView ivToAddFriends,
      @NonNull ImageView ivToAddPic, @NonNull ImageView ivToAddQuote,
      @NonNull RelativeLayout picLayout, @NonNull ImageView sendBtn) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.addMoreLayout = addMoreLayout;
    this.btnLayout = btnLayout;
    this.etReply = etReply;
    this.faceLayout = faceLayout;
    this.ivAddPicNum = ivAddPicNum;
    this.ivAddmore = ivAddmore;
    this.ivAddpic = ivAddpic;
    this.ivDelpic = ivDelpic;
    this.ivEmoj = ivEmoj;
    this.ivKeyboard = ivKeyboard;
    this.ivPicNum = ivPicNum;
    this.ivShowpic = ivShowpic;
    this.ivToAddFriends = ivToAddFriends;
    this.ivToAddPic = ivToAddPic;
    this.ivToAddQuote = ivToAddQuote;
    this.picLayout = picLayout;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Root attributes that need a parent's LayoutParams
    // are therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false attaches nothing but still gives the root
    // parent-appropriate layout params, and inflate returns the new root rather than parent.
    // addView then attaches it only on request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.topic_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicReplyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup falls through to the return inside this block; the first null breaks to the
    // throw below while id still names that lookup. For example, if addLayout and addMoreLayout
    // resolve but et_reply is missing, id equals R.id.et_reply and the message names it, whatever
    // happens to the views after it.
    missingId: {
      id = R.id.addLayout;
      LinearLayout addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.addMoreLayout;
      LinearLayout addMoreLayout = rootView.findViewById(id);
      if (addMoreLayout == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused as btnLayout, so id is not updated
      // and a later failure never names this field. The cast throws ClassCastException if the root
      // is not a LinearLayout, before the remaining lookups run.
      LinearLayout btnLayout = (LinearLayout) rootView;

      id = R.id.et_reply;
      EditText etReply = rootView.findViewById(id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.face_layout;
      View faceLayout = rootView.findViewById(id);
      if (faceLayout == null) {
        break missingId;
      }

      id = R.id.iv_add_pic_num;
      ImageView ivAddPicNum = rootView.findViewById(id);
      if (ivAddPicNum == null) {
        break missingId;
      }

      id = R.id.iv_addmore;
      ImageView ivAddmore = rootView.findViewById(id);
      if (ivAddmore == null) {
        break missingId;
      }

      id = R.id.iv_addpic;
      ImageView ivAddpic = rootView.findViewById(id);
      if (ivAddpic == null) {
        break missingId;
      }

      id = R.id.iv_delpic;
      ImageView ivDelpic = rootView.findViewById(id);
      if (ivDelpic == null) {
        break missingId;
      }

      id = R.id.iv_emoj;
      ImageView ivEmoj = rootView.findViewById(id);
      if (ivEmoj == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      ImageView ivKeyboard = rootView.findViewById(id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_pic_num;
      ImageView ivPicNum = rootView.findViewById(id);
      if (ivPicNum == null) {
        break missingId;
      }

      id = R.id.iv_showpic;
      ImageView ivShowpic = rootView.findViewById(id);
      if (ivShowpic == null) {
        break missingId;
      }

      id = R.id.iv_to_add_friends;
      ImageView ivToAddFriends = rootView.findViewById(id);
      if (ivToAddFriends == null) {
        break missingId;
      }

      id = R.id.iv_to_add_pic;
      ImageView ivToAddPic = rootView.findViewById(id);
      if (ivToAddPic == null) {
        break missingId;
      }

      id = R.id.iv_to_add_quote;
      ImageView ivToAddQuote = rootView.findViewById(id);
      if (ivToAddQuote == null) {
        break missingId;
      }

      id = R.id.picLayout;
      RelativeLayout picLayout = rootView.findViewById(id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout again cannot fail here, since the same cast already
      // succeeded for btnLayout.
      return new TopicReplyLayoutBinding((LinearLayout) rootView, addLayout, addMoreLayout,
          btnLayout, etReply, faceLayout, ivAddPicNum, ivAddmore, ivAddpic, ivDelpic, ivEmoj,
          ivKeyboard, ivPicNum, ivShowpic, ivToAddFriends, ivToAddPic, ivToAddQuote, picLayout,
          sendBtn);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    // getResourceName throws Resources.NotFoundException if that id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
