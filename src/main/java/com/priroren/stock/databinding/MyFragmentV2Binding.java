/*
 * Looks up every view that the my_fragment_v2 layout needs by resource ID and keeps each one in a
 * final public field, so callers reach a widget without searching the tree again. Control enters
 * through inflate, which expands the layout and passes its root to bind, or through bind directly
 * when the caller already holds the inflated root. bind checks each ID in a fixed order and wraps
 * the thirteen included sub-layouts in their own binding types. Only after all checks pass does it
 * call the private constructor, and the first absent ID stops the process with an exception that
 * names it. The layout's root must be a FrameLayout, and it is exposed twice: through getRoot and
 * through rlRootMyTab.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.SecuritiesAccountView;
import com.priroren.stock.ui.component.StikyDragLayout;
import com.priroren.stock.ui.component.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import skin.support.widget.SkinCompatCardView;

/**
 * Instances never change: every field is final and is set once by the private constructor. If the
 * view tree is inflated again, a new binding must be made with bind or inflate, because these
 * references stay tied to the tree they were found in.
 */
public final class MyFragmentV2Binding implements ViewBinding {
  /**
   * Holds the same object as rlRootMyTab. It is kept private and handed out through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner activityCenter;

  @NonNull
  public final SkinCompatCardView cardAcitivityCenter;

  @NonNull
  public final SkinCompatCardView cardMyService;

  @NonNull
  public final SkinCompatCardView cardTop;

  @NonNull
  public final ConstraintLayout clAccountTjz;

  @NonNull
  public final ConstraintLayout clAccountYl;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final StikyDragLayout floatLayout;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references. This
   * field and groupNotLogin therefore let one call show or hide a whole set of views.
   */
  @NonNull
  public final Group groupLogin;

  @NonNull
  public final Group groupNotLogin;

  /**
   * Holds a nested binding rather than a raw View. bind wraps the found view with
   * ItemMyFragmentTopBinding.bind, so its children are reached through that object's fields.
   * includePerson1 and includePerson2 work the same way.
   */
  @NonNull
  public final ItemMyFragmentTopBinding includePerson0;

  @NonNull
  public final ItemMyFragmentTopBinding includePerson1;

  @NonNull
  public final ItemMyFragmentTopBinding includePerson2;

  /**
   * Holds a nested ItemSecurityServiceBinding, as do includeSecurity1 to includeSecurity3. Each
   * wraps the view found under its own include ID.
   */
  @NonNull
  public final ItemSecurityServiceBinding includeSecurity0;

  @NonNull
  public final ItemSecurityServiceBinding includeSecurity1;

  @NonNull
  public final ItemSecurityServiceBinding includeSecurity2;

  @NonNull
  public final ItemSecurityServiceBinding includeSecurity3;

  /**
   * Holds one of six nested ItemMyFragmentBottomBinding objects, numbered 0 to 5. Each was bound
   * from its own view, so the six never share children.
   */
  @NonNull
  public final ItemMyFragmentBottomBinding includeService0;

  @NonNull
  public final ItemMyFragmentBottomBinding includeService1;

  @NonNull
  public final ItemMyFragmentBottomBinding includeService2;

  @NonNull
  public final ItemMyFragmentBottomBinding includeService3;

  @NonNull
  public final ItemMyFragmentBottomBinding includeService4;

  @NonNull
  public final ItemMyFragmentBottomBinding includeService5;

  @NonNull
  public final ImageView ivAcccountTjzIcon;

  @NonNull
  public final ImageView ivAcccountYlIcon;

  @NonNull
  public final ImageView ivChatIcon;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivFloatCancel;

  @NonNull
  public final ImageView ivSecurityNotDeposit;

  @NonNull
  public final ImageView ivSecurityNotOpenAccount;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final ImageFilterView ivSignIcon;

  @NonNull
  public final ImageView ivSkinIcon;

  @NonNull
  public final ImageView ivStatusBarPlaceHolder;

  /**
   * Declared as CircleImageView rather than ImageView, so that library's own setters can be called
   * without a cast.
   */
  @NonNull
  public final CircleImageView ivUserAvator;

  @NonNull
  public final ImageView ivUserTagHk;

  @NonNull
  public final ImageView ivUserTagLv1;

  @NonNull
  public final ImageView ivUserTagLv2;

  @NonNull
  public final ImageView ivUserTagUs;

  @NonNull
  public final LinearLayout llSecurityNotDepoit;

  @NonNull
  public final LinearLayout llSecurityNotOpenAccount;

  @NonNull
  public final LinearLayout llSecurityOk;

  @NonNull
  public final NetworkOutageView novHkNoAccountNetTips;

  @NonNull
  public final ClassicsHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not found by ID: bind sets it to the root view itself. It is the same FrameLayout that getRoot
   * returns, so a change made through one is seen through the other.
   */
  @NonNull
  public final FrameLayout rlRootMyTab;

  @NonNull
  public final LinearLayout rvUserIcons;

  @NonNull
  public final SecuritiesAccountView securitiesAccountView;

  @NonNull
  public final TextView tvAccountTjzTitle;

  @NonNull
  public final TextView tvAccountYlTitle;

  @NonNull
  public final TextView tvAcitivtyCenterMore;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvFocusNum;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNotLogin;

  @NonNull
  public final TextView tvOpenAccount;

  @NonNull
  public final TextView tvSecurityNotDepositBottom;

  @NonNull
  public final TextView tvSecurityNotDepositTop;

  @NonNull
  public final TextView tvSecurityNotOpenAccountBottom;

  @NonNull
  public final TextView tvSecurityNotOpenAccountTop;

  @NonNull
  public final TextView tvSign;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * bind's null check. The constructor only stores references and does no view work.
   */
  private MyFragmentV2Binding(@NonNull FrameLayout rootView, @NonNull Banner activityCenter,
      @NonNull SkinCompatCardView cardAcitivityCenter, @NonNull SkinCompatCardView cardMyService,
      @NonNull SkinCompatCardView cardTop, @NonNull ConstraintLayout clAccountTjz,
      @NonNull ConstraintLayout clAccountYl, @NonNull ConstraintLayout clBg,
      @NonNull StikyDragLayout floatLayout, @NonNull Group groupLogin, @NonNull Group groupNotLogin,
      @NonNull ItemMyFragmentTopBinding includePerson0,
      @NonNull ItemMyFragmentTopBinding includePerson1,
      @NonNull ItemMyFragmentTopBinding includePerson2,
      @NonNull ItemSecurityServiceBinding includeSecurity0,
      @NonNull ItemSecurityServiceBinding includeSecurity1,
      @NonNull ItemSecurityServiceBinding includeSecurity2,
      @NonNull ItemSecurityServiceBinding includeSecurity3,
      @NonNull ItemMyFragmentBottomBinding includeService0,
      @NonNull ItemMyFragmentBottomBinding includeService1,
      @NonNull ItemMyFragmentBottomBinding includeService2,
      @NonNull ItemMyFragmentBottomBinding includeService3,
      @NonNull ItemMyFragmentBottomBinding includeService4,
      @NonNull ItemMyFragmentBottomBinding includeService5, @NonNull ImageView ivAcccountTjzIcon,
      @NonNull ImageView ivAcccountYlIcon, @NonNull ImageView ivChatIcon,
      @NonNull ImageView ivFloat, @NonNull ImageView ivFloatCancel,
      @NonNull ImageView ivSecurityNotDeposit, @NonNull ImageView ivSecurityNotOpenAccount,
      @NonNull ImageView ivSettingIcon, @NonNull ImageFilterView ivSignIcon,
      @NonNull ImageView ivSkinIcon, @NonNull ImageView ivStatusBarPlaceHolder,
      @NonNull CircleImageView ivUserAvator, @NonNull ImageView ivUserTagHk,
      @NonNull ImageView ivUserTagLv1, @NonNull ImageView ivUserTagLv2,
      @NonNull ImageView ivUserTagUs, @NonNull LinearLayout llSecurityNotDepoit,
      @NonNull LinearLayout llSecurityNotOpenAccount, @NonNull LinearLayout llSecurityOk,
      @NonNull NetworkOutageView novHkNoAccountNetTips, @NonNull ClassicsHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FrameLayout rlRootMyTab,
      @NonNull LinearLayout rvUserIcons, @NonNull SecuritiesAccountView securitiesAccountView,
      @NonNull TextView tvAccountTjzTitle, @NonNull TextView tvAccountYlTitle,
      @NonNull TextView tvAcitivtyCenterMore, @NonNull TextView tvDeposit,
      @NonNull TextView tvFocusNum, @NonNull TextView tvMessageCount, @NonNull TextView tvNickName,
      @NonNull TextView tvNotLogin, @NonNull TextView tvOpenAccount,
      @NonNull TextView tvSecurityNotDepositBottom, @NonNull TextView tvSecurityNotDepositTop,
      @NonNull TextView tvSecurityNotOpenAccountBottom,
      @NonNull TextView tvSecurityNotOpenAccountTop, @NonNull TextView tvSign) {
    // Adding a view here means adding a field, a parameter, this assignment, and a lookup plus an
    // argument in bind. Many parameters share a type, so a swapped argument in bind would still
    // compile; keep the call's positional order matched to this signature.
    this.rootView = rootView;
    this.activityCenter = activityCenter;
    this.cardAcitivityCenter = cardAcitivityCenter;
    this.cardMyService = cardMyService;
    this.cardTop = cardTop;
    this.clAccountTjz = clAccountTjz;
    this.clAccountYl = clAccountYl;
    this.clBg = clBg;
    this.floatLayout = floatLayout;
    this.groupLogin = groupLogin;
    this.groupNotLogin = groupNotLogin;
    this.includePerson0 = includePerson0;
    this.includePerson1 = includePerson1;
    this.includePerson2 = includePerson2;
    this.includeSecurity0 = includeSecurity0;
    this.includeSecurity1 = includeSecurity1;
    this.includeSecurity2 = includeSecurity2;
    this.includeSecurity3 = includeSecurity3;
    this.includeService0 = includeService0;
    this.includeService1 = includeService1;
    this.includeService2 = includeService2;
    this.includeService3 = includeService3;
    this.includeService4 = includeService4;
    this.includeService5 = includeService5;
    this.ivAcccountTjzIcon = ivAcccountTjzIcon;
    this.ivAcccountYlIcon = ivAcccountYlIcon;
    this.ivChatIcon = ivChatIcon;
    this.ivFloat = ivFloat;
    this.ivFloatCancel = ivFloatCancel;
    this.ivSecurityNotDeposit = ivSecurityNotDeposit;
    this.ivSecurityNotOpenAccount = ivSecurityNotOpenAccount;
    this.ivSettingIcon = ivSettingIcon;
    this.ivSignIcon = ivSignIcon;
    this.ivSkinIcon = ivSkinIcon;
    this.ivStatusBarPlaceHolder = ivStatusBarPlaceHolder;
    this.ivUserAvator = ivUserAvator;
    this.ivUserTagHk = ivUserTagHk;
    this.ivUserTagLv1 = ivUserTagLv1;
    this.ivUserTagLv2 = ivUserTagLv2;
    this.ivUserTagUs = ivUserTagUs;
    this.llSecurityNotDepoit = llSecurityNotDepoit;
    this.llSecurityNotOpenAccount = llSecurityNotOpenAccount;
    this.llSecurityOk = llSecurityOk;
    this.novHkNoAccountNetTips = novHkNoAccountNetTips;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.rlRootMyTab = rlRootMyTab;
    this.rvUserIcons = rvUserIcons;
    this.securitiesAccountView = securitiesAccountView;
    this.tvAccountTjzTitle = tvAccountTjzTitle;
    this.tvAccountYlTitle = tvAccountYlTitle;
    this.tvAcitivtyCenterMore = tvAcitivtyCenterMore;
    this.tvDeposit = tvDeposit;
    this.tvFocusNum = tvFocusNum;
    this.tvMessageCount = tvMessageCount;
    this.tvNickName = tvNickName;
    this.tvNotLogin = tvNotLogin;
    this.tvOpenAccount = tvOpenAccount;
    this.tvSecurityNotDepositBottom = tvSecurityNotDepositBottom;
    this.tvSecurityNotDepositTop = tvSecurityNotDepositTop;
    this.tvSecurityNotOpenAccountBottom = tvSecurityNotOpenAccountBottom;
    this.tvSecurityNotOpenAccountTop = tvSecurityNotOpenAccountTop;
    this.tvSign = tvSign;
  }

  /**
   * Returns the FrameLayout given to bind, typed as FrameLayout rather than View, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then have no parent to build
   * LayoutParams from, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static MyFragmentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced below, so a non-null parent is required in
   * that case.
   */
  @NonNull
  public static MyFragmentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. LayoutInflater returns the
    // parent instead of the new view when it attaches, so attaching here with addView keeps root
    // pointing at the inflated layout for bind. Passing parent still gives the root LayoutParams
    // that suit that parent.
    View root = inflater.inflate(R.layout.my_fragment_v2, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the incomplete tree is already
      // a child of parent.
      parent.addView(root);
    }
    // Either a complete binding comes back or an exception does; no partly filled binding is ever
    // returned.
    return bind(root);
  }

  /**
   * Works on any view that carries this layout's tree, including one inflated elsewhere. Each ID
   * is searched under rootView with findViewById, which also checks rootView itself and returns
   * the first match in depth-first order. If an ID appears twice, the earliest one in the tree is
   * bound.
   */
  @NonNull
  public static MyFragmentV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed; the error message below reports that ID.
    int id;
    // The labeled block gives every failure one exit: each break skips the constructor call and
    // lands on the throw. For example, if card_my_service is absent, id was set to it just before
    // the search, the block is left, and the message names that resource. The three IDs before it
    // were found, and the IDs after it are never searched.
    missingId: {
      id = R.id.activity_center;
      Banner activityCenter = rootView.findViewById(id);
      if (activityCenter == null) {
        break missingId;
      }

      id = R.id.card_acitivity_center;
      SkinCompatCardView cardAcitivityCenter = rootView.findViewById(id);
      if (cardAcitivityCenter == null) {
        break missingId;
      }

      // Every step repeats the same three moves: assign id, search, break on null. Assigning id
      // before the search is what lets the message name the view that was actually missing.
      id = R.id.card_my_service;
      SkinCompatCardView cardMyService = rootView.findViewById(id);
      if (cardMyService == null) {
        break missingId;
      }

      id = R.id.card_top;
      SkinCompatCardView cardTop = rootView.findViewById(id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.cl_account_tjz;
      ConstraintLayout clAccountTjz = rootView.findViewById(id);
      if (clAccountTjz == null) {
        break missingId;
      }

      id = R.id.cl_account_yl;
      ConstraintLayout clAccountYl = rootView.findViewById(id);
      if (clAccountYl == null) {
        break missingId;
      }

      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.float_layout;
      StikyDragLayout floatLayout = rootView.findViewById(id);
      if (floatLayout == null) {
        break missingId;
      }

      // Groups are found like any other view. A Group is itself a child view of the layout, so it
      // needs an ID of its own in this tree.
      id = R.id.group_login;
      Group groupLogin = rootView.findViewById(id);
      if (groupLogin == null) {
        break missingId;
      }

      id = R.id.group_not_login;
      Group groupNotLogin = rootView.findViewById(id);
      if (groupNotLogin == null) {
        break missingId;
      }

      // Only the include's root is checked here. The found view is handed whole to the nested
      // bind, which does its own lookups on that subtree.
      id = R.id.include_person_0;
      View includePerson0 = rootView.findViewById(id);
      if (includePerson0 == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so anything it throws leaves this method
      // uncaught, before any later ID is searched.
      ItemMyFragmentTopBinding binding_includePerson0 = ItemMyFragmentTopBinding.bind(includePerson0);

      id = R.id.include_person_1;
      View includePerson1 = rootView.findViewById(id);
      if (includePerson1 == null) {
        break missingId;
      }
      ItemMyFragmentTopBinding binding_includePerson1 = ItemMyFragmentTopBinding.bind(includePerson1);

      id = R.id.include_person_2;
      View includePerson2 = rootView.findViewById(id);
      if (includePerson2 == null) {
        break missingId;
      }
      ItemMyFragmentTopBinding binding_includePerson2 = ItemMyFragmentTopBinding.bind(includePerson2);

      // The four security includes repeat the pattern: find the root by ID, break on null, then
      // wrap it with ItemSecurityServiceBinding.bind.
      id = R.id.include_security_0;
      View includeSecurity0 = rootView.findViewById(id);
      if (includeSecurity0 == null) {
        break missingId;
      }
      ItemSecurityServiceBinding binding_includeSecurity0 = ItemSecurityServiceBinding.bind(includeSecurity0);

      id = R.id.include_security_1;
      View includeSecurity1 = rootView.findViewById(id);
      if (includeSecurity1 == null) {
        break missingId;
      }
      ItemSecurityServiceBinding binding_includeSecurity1 = ItemSecurityServiceBinding.bind(includeSecurity1);

      id = R.id.include_security_2;
      View includeSecurity2 = rootView.findViewById(id);
      if (includeSecurity2 == null) {
        break missingId;
      }
      ItemSecurityServiceBinding binding_includeSecurity2 = ItemSecurityServiceBinding.bind(includeSecurity2);

      id = R.id.include_security_3;
      View includeSecurity3 = rootView.findViewById(id);
      if (includeSecurity3 == null) {
        break missingId;
      }
      ItemSecurityServiceBinding binding_includeSecurity3 = ItemSecurityServiceBinding.bind(includeSecurity3);

      // The six service includes follow the same pattern, each wrapped with
      // ItemMyFragmentBottomBinding.bind. Adding a seventh needs a new ID, field, parameter and
      // argument.
      id = R.id.include_service_0;
      View includeService0 = rootView.findViewById(id);
      if (includeService0 == null) {
        break missingId;
      }
      ItemMyFragmentBottomBinding binding_includeService0 = ItemMyFragmentBottomBinding.bind(includeService0);

      id = R.id.include_service_1;
      View includeService1 = rootView.findViewById(id);
      if (includeService1 == null) {
        break missingId;
      }
      ItemMyFragmentBottomBinding binding_includeService1 = ItemMyFragmentBottomBinding.bind(includeService1);

      id = R.id.include_service_2;
      View includeService2 = rootView.findViewById(id);
      if (includeService2 == null) {
        break missingId;
      }
      ItemMyFragmentBottomBinding binding_includeService2 = ItemMyFragmentBottomBinding.bind(includeService2);

      id = R.id.include_service_3;
      View includeService3 = rootView.findViewById(id);
      if (includeService3 == null) {
        break missingId;
      }
      ItemMyFragmentBottomBinding binding_includeService3 = ItemMyFragmentBottomBinding.bind(includeService3);

      id = R.id.include_service_4;
      View includeService4 = rootView.findViewById(id);
      if (includeService4 == null) {
        break missingId;
      }
      ItemMyFragmentBottomBinding binding_includeService4 = ItemMyFragmentBottomBinding.bind(includeService4);

      id = R.id.include_service_5;
      View includeService5 = rootView.findViewById(id);
      if (includeService5 == null) {
        break missingId;
      }
      ItemMyFragmentBottomBinding binding_includeService5 = ItemMyFragmentBottomBinding.bind(includeService5);

      // From here on the lookups are plain views again, matched by exact declared type.
      id = R.id.iv_acccount_tjz_icon;
      ImageView ivAcccountTjzIcon = rootView.findViewById(id);
      if (ivAcccountTjzIcon == null) {
        break missingId;
      }

      id = R.id.iv_acccount_yl_icon;
      ImageView ivAcccountYlIcon = rootView.findViewById(id);
      if (ivAcccountYlIcon == null) {
        break missingId;
      }

      id = R.id.iv_chat_icon;
      ImageView ivChatIcon = rootView.findViewById(id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.iv_float;
      ImageView ivFloat = rootView.findViewById(id);
      if (ivFloat == null) {
        break missingId;
      }

      id = R.id.iv_float_cancel;
      ImageView ivFloatCancel = rootView.findViewById(id);
      if (ivFloatCancel == null) {
        break missingId;
      }

      id = R.id.iv_security_not_deposit;
      ImageView ivSecurityNotDeposit = rootView.findViewById(id);
      if (ivSecurityNotDeposit == null) {
        break missingId;
      }

      id = R.id.iv_security_not_open_account;
      ImageView ivSecurityNotOpenAccount = rootView.findViewById(id);
      if (ivSecurityNotOpenAccount == null) {
        break missingId;
      }

      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = rootView.findViewById(id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      // findViewById is generic, so the cast happens at this assignment. A view of another class
      // under this ID fails with ClassCastException, not with the missing-ID exception below.
      // Every typed lookup in this method behaves the same way.
      id = R.id.iv_sign_icon;
      ImageFilterView ivSignIcon = rootView.findViewById(id);
      if (ivSignIcon == null) {
        break missingId;
      }

      id = R.id.iv_skin_icon;
      ImageView ivSkinIcon = rootView.findViewById(id);
      if (ivSkinIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_bar_place_holder;
      ImageView ivStatusBarPlaceHolder = rootView.findViewById(id);
      if (ivStatusBarPlaceHolder == null) {
        break missingId;
      }

      // A view of another class under iv_user_avator would fail the same way at this assignment.
      id = R.id.iv_user_avator;
      CircleImageView ivUserAvator = rootView.findViewById(id);
      if (ivUserAvator == null) {
        break missingId;
      }

      id = R.id.iv_user_tag_hk;
      ImageView ivUserTagHk = rootView.findViewById(id);
      if (ivUserTagHk == null) {
        break missingId;
      }

      id = R.id.iv_user_tag_lv1;
      ImageView ivUserTagLv1 = rootView.findViewById(id);
      if (ivUserTagLv1 == null) {
        break missingId;
      }

      id = R.id.iv_user_tag_lv2;
      ImageView ivUserTagLv2 = rootView.findViewById(id);
      if (ivUserTagLv2 == null) {
        break missingId;
      }

      id = R.id.iv_user_tag_us;
      ImageView ivUserTagUs = rootView.findViewById(id);
      if (ivUserTagUs == null) {
        break missingId;
      }

      // The resource names here must match the layout's IDs exactly, because each R.id field is
      // looked up by name when the app is built.
      id = R.id.ll_security_not_depoit;
      LinearLayout llSecurityNotDepoit = rootView.findViewById(id);
      if (llSecurityNotDepoit == null) {
        break missingId;
      }

      id = R.id.ll_security_not_open_account;
      LinearLayout llSecurityNotOpenAccount = rootView.findViewById(id);
      if (llSecurityNotOpenAccount == null) {
        break missingId;
      }

      id = R.id.ll_security_ok;
      LinearLayout llSecurityOk = rootView.findViewById(id);
      if (llSecurityOk == null) {
        break missingId;
      }

      // A custom view class: it is matched by type at this assignment like the library widgets, so
      // a class change in the layout must be mirrored in the field and the parameter.
      id = R.id.nov_hk_no_account_net_tips;
      NetworkOutageView novHkNoAccountNetTips = rootView.findViewById(id);
      if (novHkNoAccountNetTips == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      // This ID is in camel case, unlike the others, so the field reference R.id.refreshLayout
      // must change if the layout's ID is renamed.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused directly and cast. A root that is not a
      // FrameLayout throws ClassCastException here, after all the earlier lookups have succeeded.
      FrameLayout rlRootMyTab = (FrameLayout) rootView;

      // Found as a LinearLayout; a change of widget type in the layout needs the same change here,
      // in the field and in the constructor parameter.
      id = R.id.rv_user_icons;
      LinearLayout rvUserIcons = rootView.findViewById(id);
      if (rvUserIcons == null) {
        break missingId;
      }

      // A custom view found by type like the rest. Its internal children are not bound here; they
      // are reached through the view itself.
      id = R.id.securities_account_view;
      SecuritiesAccountView securitiesAccountView = rootView.findViewById(id);
      if (securitiesAccountView == null) {
        break missingId;
      }

      // The remaining lookups are TextViews. Since they share one type, a wrong ID here would
      // still compile and silently bind another text view.
      id = R.id.tv_account_tjz_title;
      TextView tvAccountTjzTitle = rootView.findViewById(id);
      if (tvAccountTjzTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_yl_title;
      TextView tvAccountYlTitle = rootView.findViewById(id);
      if (tvAccountYlTitle == null) {
        break missingId;
      }

      id = R.id.tv_acitivty_center_more;
      TextView tvAcitivtyCenterMore = rootView.findViewById(id);
      if (tvAcitivtyCenterMore == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_focus_num;
      TextView tvFocusNum = rootView.findViewById(id);
      if (tvFocusNum == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView tvMessageCount = rootView.findViewById(id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_not_login;
      TextView tvNotLogin = rootView.findViewById(id);
      if (tvNotLogin == null) {
        break missingId;
      }

      id = R.id.tv_open_account;
      TextView tvOpenAccount = rootView.findViewById(id);
      if (tvOpenAccount == null) {
        break missingId;
      }

      id = R.id.tv_security_not_deposit_bottom;
      TextView tvSecurityNotDepositBottom = rootView.findViewById(id);
      if (tvSecurityNotDepositBottom == null) {
        break missingId;
      }

      id = R.id.tv_security_not_deposit_top;
      TextView tvSecurityNotDepositTop = rootView.findViewById(id);
      if (tvSecurityNotDepositTop == null) {
        break missingId;
      }

      id = R.id.tv_security_not_open_account_bottom;
      TextView tvSecurityNotOpenAccountBottom = rootView.findViewById(id);
      if (tvSecurityNotOpenAccountBottom == null) {
        break missingId;
      }

      id = R.id.tv_security_not_open_account_top;
      TextView tvSecurityNotOpenAccountTop = rootView.findViewById(id);
      if (tvSecurityNotOpenAccountTop == null) {
        break missingId;
      }

      // The last required lookup; reaching the return means every ID above was found.
      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The FrameLayout cast of rootView repeats the one made for rlRootMyTab, so the first
      // argument and rlRootMyTab are the same object. All arguments are positional and must stay
      // in constructor order.
      return new MyFragmentV2Binding((FrameLayout) rootView, activityCenter, cardAcitivityCenter,
          cardMyService, cardTop, clAccountTjz, clAccountYl, clBg, floatLayout, groupLogin,
          groupNotLogin, binding_includePerson0, binding_includePerson1, binding_includePerson2,
          binding_includeSecurity0, binding_includeSecurity1, binding_includeSecurity2,
          binding_includeSecurity3, binding_includeService0, binding_includeService1,
          binding_includeService2, binding_includeService3, binding_includeService4,
          binding_includeService5, ivAcccountTjzIcon, ivAcccountYlIcon, ivChatIcon, ivFloat,
          ivFloatCancel, ivSecurityNotDeposit, ivSecurityNotOpenAccount, ivSettingIcon, ivSignIcon,
          ivSkinIcon, ivStatusBarPlaceHolder, ivUserAvator, ivUserTagHk, ivUserTagLv1,
          ivUserTagLv2, ivUserTagUs, llSecurityNotDepoit, llSecurityNotOpenAccount, llSecurityOk,
          novHkNoAccountNetTips, refreshHeader, refreshLayout, rlRootMyTab, rvUserIcons,
          securitiesAccountView, tvAccountTjzTitle, tvAccountYlTitle, tvAcitivtyCenterMore,
          tvDeposit, tvFocusNum, tvMessageCount, tvNickName, tvNotLogin, tvOpenAccount,
          tvSecurityNotDepositBottom, tvSecurityNotDepositTop, tvSecurityNotOpenAccountBottom,
          tvSecurityNotOpenAccountTop, tvSign);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to handle it. A
    // layout that lacks any required view fails on its first bind, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
