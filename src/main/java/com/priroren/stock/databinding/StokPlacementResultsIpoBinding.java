/*
 * Binds the stok_placement_results_ipo layout to typed references, so callers reach its views
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated tree to bind. Both paths end in bind, which finds every
 * required view by id and only then calls the private constructor. The resulting object holds
 * fixed references and no other state, and getRoot returns the outer ConstraintLayout.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.ui.component.largeimage.LargeImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private; every field is final and is
 * non-null once construction succeeds.
 */
public final class StokPlacementResultsIpoBinding implements ViewBinding {
    /**
     * Same object as allViews, because bind passes the cast root view for both arguments.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView PRrecycleView;
    /**
     * ShareBgView and shareBgView differ only in letter case and come from two distinct ids,
     * R.id.ShareBgView and R.id.shareBgView, so picking the wrong field silently targets another
     * view.
     */
    @NonNull
    public final View ShareBgView;
    @NonNull
    public final LinearLayout allViewLlayout;
    @NonNull
    public final ConstraintLayout allViews;
    /**
     * A ConstraintLayout Barrier is a helper positioned from the views it references; bind looks
     * it up like any other view, so it must exist in the layout.
     */
    @NonNull
    public final Barrier barrierBackTopSpaceImg;
    @NonNull
    public final View shareBgView;
    @NonNull
    public final View shareBottomBgView;
    @NonNull
    public final TextView shareBtnTV;
    /**
     * A ConstraintLayout Group applies visibility changes to every view it references in the
     * layout, so toggling it affects all of them rather than one.
     */
    @NonNull
    public final Group shareGroup;
    @NonNull
    public final RelativeLayout shareRlayout;
    @NonNull
    public final ImageView shareTitleBackImg;
    @NonNull
    public final TextView shareTitleTxt;
    @NonNull
    public final View shareTopViewBg;
    @NonNull
    public final CheckBox showMySubscribeCB;
    @NonNull
    public final TextView showMySubscribeNotTV;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final ImageView titleBackImg;
    @NonNull
    public final TextView titleTxt;
    @NonNull
    public final View topSpace;
    @NonNull
    public final LargeImageView vLongShareContent;

    /**
     * Stores the references as given, with no checks; the non-null guarantee comes from bind, the
     * only caller.
     */
    private StokPlacementResultsIpoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView PRrecycleView, @NonNull View ShareBgView, @NonNull LinearLayout allViewLlayout, @NonNull ConstraintLayout allViews, @NonNull Barrier barrierBackTopSpaceImg, @NonNull View shareBgView, @NonNull View shareBottomBgView, @NonNull TextView shareBtnTV, @NonNull Group shareGroup, @NonNull RelativeLayout shareRlayout, @NonNull ImageView shareTitleBackImg, @NonNull TextView shareTitleTxt, @NonNull View shareTopViewBg, @NonNull CheckBox showMySubscribeCB, @NonNull TextView showMySubscribeNotTV, @NonNull SmartRefreshLayout smartRefresh, @NonNull ImageView titleBackImg, @NonNull TextView titleTxt, @NonNull View topSpace, @NonNull LargeImageView vLongShareContent) {
        this.rootView = rootView;
        this.PRrecycleView = PRrecycleView;
        this.ShareBgView = ShareBgView;
        this.allViewLlayout = allViewLlayout;
        this.allViews = allViews;
        this.barrierBackTopSpaceImg = barrierBackTopSpaceImg;
        this.shareBgView = shareBgView;
        this.shareBottomBgView = shareBottomBgView;
        this.shareBtnTV = shareBtnTV;
        this.shareGroup = shareGroup;
        this.shareRlayout = shareRlayout;
        this.shareTitleBackImg = shareTitleBackImg;
        this.shareTitleTxt = shareTitleTxt;
        this.shareTopViewBg = shareTopViewBg;
        this.showMySubscribeCB = showMySubscribeCB;
        this.showMySubscribeNotTV = showMySubscribeNotTV;
        this.smartRefresh = smartRefresh;
        this.titleBackImg = titleBackImg;
        this.titleTxt = titleTxt;
        this.topSpace = topSpace;
        this.vLongShareContent = vLongShareContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StokPlacementResultsIpoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no layout params from a
        // parent and the caller must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StokPlacementResultsIpoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; parent is still passed so LayoutInflater can build
        // layout params for the root from it.
        View root = inflater.inflate(R.layout.stok_placement_results_ipo, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it;
        // attaching happens before bind, so if bind then throws, the root has already been added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StokPlacementResultsIpoBinding bind(@NonNull View view) {
        // id always holds the id of the lookup in progress, so a failed check can name exactly
        // that view; the nesting stops at the first missing view, so only one is reported even if
        // several are absent.
        int id = R.id.PRrecycleView;
        // findViewById searches the given view and all its descendants, so the lookups succeed
        // only when view is the root of this layout or contains it.
        RecyclerView recyclerView = view.findViewById(R.id.PRrecycleView);
        if (recyclerView != null) {
            id = R.id.ShareBgView;
            View shareBackgroundView = view.findViewById(R.id.ShareBgView);
            if (shareBackgroundView != null) {
                id = R.id.allViewLlayout;
                LinearLayout linearLayout = view.findViewById(R.id.allViewLlayout);
                if (linearLayout != null) {
                    // The root itself becomes allViews by cast rather than by lookup; a root of
                    // another type throws ClassCastException here instead of the missing-view
                    // error below.
                    ConstraintLayout allViews = (ConstraintLayout) view;
                    id = R.id.barrierBackTopSpaceImg;
                    Barrier barrier = view.findViewById(R.id.barrierBackTopSpaceImg);
                    if (barrier != null) {
                        id = R.id.shareBgView;
                        View shareBgView = view.findViewById(R.id.shareBgView);
                        if (shareBgView != null) {
                            id = R.id.shareBottomBgView;
                            View shareBottomBgView = view.findViewById(R.id.shareBottomBgView);
                            if (shareBottomBgView != null) {
                                id = R.id.shareBtnTV;
                                TextView textView = view.findViewById(R.id.shareBtnTV);
                                if (textView != null) {
                                    id = R.id.shareGroup;
                                    Group group = view.findViewById(R.id.shareGroup);
                                    if (group != null) {
                                        id = R.id.shareRlayout;
                                        RelativeLayout relativeLayout = view.findViewById(R.id.shareRlayout);
                                        if (relativeLayout != null) {
                                            id = R.id.shareTitleBackImg;
                                            ImageView imageView = view.findViewById(R.id.shareTitleBackImg);
                                            if (imageView != null) {
                                                id = R.id.shareTitleTxt;
                                                TextView shareTitleTxt = view.findViewById(R.id.shareTitleTxt);
                                                if (shareTitleTxt != null) {
                                                    id = R.id.shareTopViewBg;
                                                    View shareTopViewBg = view.findViewById(R.id.shareTopViewBg);
                                                    if (shareTopViewBg != null) {
                                                        id = R.id.showMySubscribeCB;
                                                        CheckBox checkBox = view.findViewById(R.id.showMySubscribeCB);
                                                        if (checkBox != null) {
                                                            id = R.id.showMySubscribeNotTV;
                                                            TextView showMySubscribeNotTV = view.findViewById(R.id.showMySubscribeNotTV);
                                                            if (showMySubscribeNotTV != null) {
                                                                id = R.id.smartRefresh;
                                                                SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.smartRefresh);
                                                                if (smartRefreshLayout != null) {
                                                                    id = R.id.titleBackImg;
                                                                    ImageView titleBackImg = view.findViewById(R.id.titleBackImg);
                                                                    if (titleBackImg != null) {
                                                                        id = R.id.titleTxt;
                                                                        TextView titleTxt = view.findViewById(R.id.titleTxt);
                                                                        if (titleTxt != null) {
                                                                            id = R.id.topSpace;
                                                                            View topSpace = view.findViewById(R.id.topSpace);
                                                                            if (topSpace != null) {
                                                                                id = R.id.vLongShareContent;
                                                                                LargeImageView largeImageView = view.findViewById(R.id.vLongShareContent);
                                                                                if (largeImageView != null) {
                                                                                    // The root is passed twice, as rootView and as
                                                                                    // allViews; the argument order must match the
                                                                                    // constructor's parameters, since many share the
                                                                                    // type View or TextView and a swap would still
                                                                                    // compile.
                                                                                    return new StokPlacementResultsIpoBinding(allViews, recyclerView, shareBackgroundView, linearLayout, allViews, barrier, shareBgView, shareBottomBgView, textView, group, relativeLayout, imageView, shareTitleTxt, shareTopViewBg, checkBox, showMySubscribeNotTV, smartRefreshLayout, titleBackImg, titleTxt, topSpace, largeImageView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup before showMySubscribeCB succeeds and that one returns null, id
        // is R.id.showMySubscribeCB, and getResourceName turns it into the full package:type/entry
        // name placed after the message prefix.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
