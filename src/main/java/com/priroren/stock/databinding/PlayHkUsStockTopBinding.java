/*
 * Holds direct references to the 38 child views of the play_hk_us_stock_top layout and to its
 * LinearLayout root, so callers read them as fields instead of searching the view tree each time.
 * Both inflate overloads inflate the layout without attaching it, add it to the parent only when
 * asked, and then pass the root to bind. bind looks up each required id once, in alphabetical
 * order of id name. It builds an instance only when every lookup succeeds, and otherwise throws
 * with the resource name of the first id it could not find. The constructor is private and called
 * only from bind, so every field of an instance is non-null and is never reassigned.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.CarouselView;
import com.priroren.stock.ui.component.HeadButtonLinearLayout;

/**
 * Each instance is tied to one inflated view tree, because its fields point at views inside that
 * tree; a newly inflated tree needs its own bind call and cannot reuse an older instance.
 */
public final class PlayHkUsStockTopBinding implements ViewBinding {
    /**
     * The exact view passed to bind, narrowed to LinearLayout. getRoot returns it, and it is the
     * view to hand to a window or container.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's own CarouselView. bind gets it through the generic findViewById, so if
     * the layout puts a view of another class under carousel_find_main, bind throws
     * ClassCastException instead of returning.
     */
    @NonNull
    public final CarouselView carouselFindMain;

    /**
     * One of four HeadButtonLinearLayout fields, along with foreignAccountOrOpenAccount,
     * geniusSchool and virtualTrade. The layout must declare each one with that class or a
     * subclass for bind to succeed.
     */
    @NonNull
    public final HeadButtonLinearLayout contactCustomerService;

    @NonNull
    public final LinearLayout findHeadButtonGroup;

    @NonNull
    public final LinearLayout findTopicLl;

    @NonNull
    public final HeadButtonLinearLayout foreignAccountOrOpenAccount;

    /**
     * This field and foreignAccountOrOpenAccountTxt are looked up from the root, not from inside
     * foreignAccountOrOpenAccount. bind therefore only requires each id to exist somewhere in the
     * tree and does not check how the views are nested.
     */
    @NonNull
    public final ImageView foreignAccountOrOpenAccountImg;

    @NonNull
    public final TextView foreignAccountOrOpenAccountTxt;

    @NonNull
    public final HeadButtonLinearLayout geniusSchool;

    /**
     * One of two RecyclerView fields, with hotSubjectList. bind only locates it and sets no
     * adapter or layout manager, so the caller must supply both before it shows any rows.
     */
    @NonNull
    public final RecyclerView hotConceptList;

    /**
     * hotStockLlayout, hotStockLlayout2 and hotStockLlayout3 are three separate required views
     * with distinct ids, and nothing groups them in an array or list. A caller that fills the
     * second or third row must pick the matching numbered field by name.
     */
    @NonNull
    public final LinearLayout hotStockLlayout;

    @NonNull
    public final LinearLayout hotStockLlayout2;

    @NonNull
    public final LinearLayout hotStockLlayout3;

    @NonNull
    public final RelativeLayout hotStockMore;

    @NonNull
    public final RecyclerView hotSubjectList;

    /**
     * hotTitle, rangtitle, rangupdownrate and shortrecreason follow the same pattern as the
     * hotStockLlayout fields: an unnumbered field plus 2 and 3 variants, each a separately
     * required TextView.
     */
    @NonNull
    public final TextView hotTitle;

    @NonNull
    public final TextView hotTitle2;

    @NonNull
    public final TextView hotTitle3;

    @NonNull
    public final TextView hotTitleHead;

    @NonNull
    public final RelativeLayout hotTopicRl;

    @NonNull
    public final RelativeLayout hotconceptRalayout;

    @NonNull
    public final TextView hotconceptTxt;

    /**
     * Refers to the ViewStub itself, not to the layout it inflates. ViewStub.inflate replaces the
     * stub in its parent, so this reference supports a single inflate call. Once that happens the
     * stub is gone from the tree, so bind must run before the stub is inflated.
     */
    @NonNull
    public final ViewStub liveStub;

    /**
     * bind neither adds children to this ViewFlipper nor calls startFlipping, so its contents and
     * flip timing are left to the caller or to the layout attributes.
     */
    @NonNull
    public final ViewFlipper marqueeView;

    @NonNull
    public final ImageView playStockAdIv;

    @NonNull
    public final LinearLayout playStockAdLl;

    @NonNull
    public final TextView positionTitleNum;

    @NonNull
    public final TextView rangtitle;

    @NonNull
    public final TextView rangtitle2;

    @NonNull
    public final TextView rangtitle3;

    @NonNull
    public final TextView rangupdownrate;

    @NonNull
    public final TextView rangupdownrate2;

    @NonNull
    public final TextView rangupdownrate3;

    @NonNull
    public final TextView shortrecreason;

    @NonNull
    public final TextView shortrecreason2;

    @NonNull
    public final TextView shortrecreason3;

    /**
     * Only title_red_txt and title_red_txt3 are bound under this prefix. The number suffixes on
     * these fields therefore do not form a contiguous run like the three-way groups above.
     */
    @NonNull
    public final TextView titleRedTxt;

    @NonNull
    public final TextView titleRedTxt3;

    /**
     * The last id bind checks. Reaching a non-null result here means every other required view was
     * already found.
     */
    @NonNull
    public final HeadButtonLinearLayout virtualTrade;

    /**
     * Called only from bind, which passes views it has already null-checked. The parameter order
     * matches both the field order and the argument list in bind, so adding or removing a view
     * means changing all three together.
     */
    private PlayHkUsStockTopBinding(@NonNull LinearLayout rootView,
            @NonNull CarouselView carouselFindMain,
            @NonNull HeadButtonLinearLayout contactCustomerService,
            @NonNull LinearLayout findHeadButtonGroup, @NonNull LinearLayout findTopicLl,
            @NonNull HeadButtonLinearLayout foreignAccountOrOpenAccount,
            @NonNull ImageView foreignAccountOrOpenAccountImg,
            @NonNull TextView foreignAccountOrOpenAccountTxt,
            @NonNull HeadButtonLinearLayout geniusSchool, @NonNull RecyclerView hotConceptList,
            @NonNull LinearLayout hotStockLlayout, @NonNull LinearLayout hotStockLlayout2,
            @NonNull LinearLayout hotStockLlayout3, @NonNull RelativeLayout hotStockMore,
            @NonNull RecyclerView hotSubjectList, @NonNull TextView hotTitle,
            @NonNull TextView hotTitle2, @NonNull TextView hotTitle3,
            @NonNull TextView hotTitleHead, @NonNull RelativeLayout hotTopicRl,
            @NonNull RelativeLayout hotconceptRalayout, @NonNull TextView hotconceptTxt,
            @NonNull ViewStub liveStub, @NonNull ViewFlipper marqueeView,
            @NonNull ImageView playStockAdIv, @NonNull LinearLayout playStockAdLl,
            @NonNull TextView positionTitleNum, @NonNull TextView rangtitle,
            @NonNull TextView rangtitle2, @NonNull TextView rangtitle3,
            @NonNull TextView rangupdownrate, @NonNull TextView rangupdownrate2,
            @NonNull TextView rangupdownrate3, @NonNull TextView shortrecreason,
            @NonNull TextView shortrecreason2, @NonNull TextView shortrecreason3,
            @NonNull TextView titleRedTxt, @NonNull TextView titleRedTxt3,
            @NonNull HeadButtonLinearLayout virtualTrade) {
        // Plain assignments with no checks of their own; the @NonNull guarantee on these fields
        // rests on bind.
        this.rootView = rootView;
        this.carouselFindMain = carouselFindMain;
        this.contactCustomerService = contactCustomerService;
        this.findHeadButtonGroup = findHeadButtonGroup;
        this.findTopicLl = findTopicLl;
        this.foreignAccountOrOpenAccount = foreignAccountOrOpenAccount;
        this.foreignAccountOrOpenAccountImg = foreignAccountOrOpenAccountImg;
        this.foreignAccountOrOpenAccountTxt = foreignAccountOrOpenAccountTxt;
        this.geniusSchool = geniusSchool;
        this.hotConceptList = hotConceptList;
        this.hotStockLlayout = hotStockLlayout;
        this.hotStockLlayout2 = hotStockLlayout2;
        this.hotStockLlayout3 = hotStockLlayout3;
        this.hotStockMore = hotStockMore;
        this.hotSubjectList = hotSubjectList;
        this.hotTitle = hotTitle;
        this.hotTitle2 = hotTitle2;
        this.hotTitle3 = hotTitle3;
        this.hotTitleHead = hotTitleHead;
        this.hotTopicRl = hotTopicRl;
        this.hotconceptRalayout = hotconceptRalayout;
        this.hotconceptTxt = hotconceptTxt;
        // Stores the stub as found at bind time. If the stub was inflated elsewhere first, bind
        // would have thrown before reaching this constructor.
        this.liveStub = liveStub;
        this.marqueeView = marqueeView;
        this.playStockAdIv = playStockAdIv;
        this.playStockAdLl = playStockAdLl;
        this.positionTitleNum = positionTitleNum;
        this.rangtitle = rangtitle;
        this.rangtitle2 = rangtitle2;
        this.rangtitle3 = rangtitle3;
        this.rangupdownrate = rangupdownrate;
        this.rangupdownrate2 = rangupdownrate2;
        this.rangupdownrate3 = rangupdownrate3;
        this.shortrecreason = shortrecreason;
        this.shortrecreason2 = shortrecreason2;
        this.shortrecreason3 = shortrecreason3;
        this.titleRedTxt = titleRedTxt;
        this.titleRedTxt3 = titleRedTxt3;
        this.virtualTrade = virtualTrade;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout on every call. The ViewBinding interface declares View,
        // and this narrower return type lets callers use LinearLayout methods without a cast.
        return rootView;
    }

    @NonNull
    public static PlayHkUsStockTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. The root is inflated standalone, so layout parameters
        // written on the layout's root element have no parent to turn them into LayoutParams, and
        // the caller supplies them when attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayHkUsStockTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent with attachToRoot false, so parent only supplies LayoutParams
        // for the root. Inflating with attachment would return parent instead of the layout root,
        // and bind needs the layout root.
        View root = inflater.inflate(R.layout.play_hk_us_stock_top, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown while
        // the new root is already attached to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the required ids, not only one produced by inflate;
     * findViewById also checks rootView itself. rootView must be a LinearLayout, but that cast
     * happens only after every lookup succeeds.
     */
    @NonNull
    public static PlayHkUsStockTopBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup. When control leaves the labeled block, it
        // holds the id of the view that was just not found.
        int id;
        // Nothing breaks out of this labeled block. Apart from the return, the only way out is to
        // fall past the nested ifs after a null lookup, which lands at the failure code after the
        // block.
        missingId: {
            id = R.id.carousel_find_main;
            // findViewById returns the first view with this id that it meets in the tree. If the
            // layout repeats an id, this binding keeps the first match and ignores the rest.
            CarouselView carouselFindMain = rootView.findViewById(R.id.carousel_find_main);
            if (carouselFindMain != null) {
                id = R.id.contact_customer_service;
                HeadButtonLinearLayout contactCustomerService = rootView.findViewById(R.id.contact_customer_service);
                if (contactCustomerService != null) {
                    id = R.id.find_head_button_group;
                    LinearLayout findHeadButtonGroup = rootView.findViewById(R.id.find_head_button_group);
                    if (findHeadButtonGroup != null) {
                        id = R.id.find_topic_ll;
                        LinearLayout findTopicLl = rootView.findViewById(R.id.find_topic_ll);
                        if (findTopicLl != null) {
                            id = R.id.foreign_account_or_open_account;
                            HeadButtonLinearLayout foreignAccountOrOpenAccount = rootView.findViewById(R.id.foreign_account_or_open_account);
                            if (foreignAccountOrOpenAccount != null) {
                                id = R.id.foreign_account_or_open_account_img;
                                ImageView foreignAccountOrOpenAccountImg = rootView.findViewById(R.id.foreign_account_or_open_account_img);
                                if (foreignAccountOrOpenAccountImg != null) {
                                    id = R.id.foreign_account_or_open_account_txt;
                                    TextView foreignAccountOrOpenAccountTxt = rootView.findViewById(R.id.foreign_account_or_open_account_txt);
                                    if (foreignAccountOrOpenAccountTxt != null) {
                                        id = R.id.genius_school;
                                        HeadButtonLinearLayout geniusSchool = rootView.findViewById(R.id.genius_school);
                                        if (geniusSchool != null) {
                                            id = R.id.hot_concept_list;
                                            RecyclerView hotConceptList = rootView.findViewById(R.id.hot_concept_list);
                                            if (hotConceptList != null) {
                                                id = R.id.hot_stock_llayout;
                                                LinearLayout hotStockLlayout = rootView.findViewById(R.id.hot_stock_llayout);
                                                if (hotStockLlayout != null) {
                                                    // Example: if hot_stock_llayout2 is absent, the ten
                                                    // lookups before it succeed, id is left as
                                                    // R.id.hot_stock_llayout2, and bind throws with a
                                                    // message ending in id/hot_stock_llayout2. Because
                                                    // checking stops at the first null, only the first
                                                    // missing id in alphabetical order is reported, even
                                                    // when several are missing.
                                                    id = R.id.hot_stock_llayout2;
                                                    LinearLayout hotStockLlayout2 = rootView.findViewById(R.id.hot_stock_llayout2);
                                                    if (hotStockLlayout2 != null) {
                                                        id = R.id.hot_stock_llayout3;
                                                        LinearLayout hotStockLlayout3 = rootView.findViewById(R.id.hot_stock_llayout3);
                                                        if (hotStockLlayout3 != null) {
                                                            id = R.id.hot_stock_more;
                                                            RelativeLayout hotStockMore = rootView.findViewById(R.id.hot_stock_more);
                                                            if (hotStockMore != null) {
                                                                id = R.id.hot_subject_list;
                                                                RecyclerView hotSubjectList = rootView.findViewById(R.id.hot_subject_list);
                                                                if (hotSubjectList != null) {
                                                                    id = R.id.hot_title;
                                                                    TextView hotTitle = rootView.findViewById(R.id.hot_title);
                                                                    if (hotTitle != null) {
                                                                        id = R.id.hot_title2;
                                                                        TextView hotTitle2 = rootView.findViewById(R.id.hot_title2);
                                                                        if (hotTitle2 != null) {
                                                                            id = R.id.hot_title3;
                                                                            TextView hotTitle3 = rootView.findViewById(R.id.hot_title3);
                                                                            if (hotTitle3 != null) {
                                                                                id = R.id.hot_title_head;
                                                                                TextView hotTitleHead = rootView.findViewById(R.id.hot_title_head);
                                                                                if (hotTitleHead != null) {
                                                                                    id = R.id.hot_topic_rl;
                                                                                    RelativeLayout hotTopicRl = rootView.findViewById(R.id.hot_topic_rl);
                                                                                    if (hotTopicRl != null) {
                                                                                        id = R.id.hotconcept_ralayout;
                                                                                        RelativeLayout hotconceptRalayout = rootView.findViewById(R.id.hotconcept_ralayout);
                                                                                        if (hotconceptRalayout != null) {
                                                                                            id = R.id.hotconcept_txt;
                                                                                            TextView hotconceptTxt = rootView.findViewById(R.id.hotconcept_txt);
                                                                                            if (hotconceptTxt != null) {
                                                                                                // The ViewStub is required like the others, so bind
                                                                                                // fails here with the missing-view message if the
                                                                                                // stub has already been inflated and replaced.
                                                                                                id = R.id.live_stub;
                                                                                                ViewStub liveStub = rootView.findViewById(R.id.live_stub);
                                                                                                if (liveStub != null) {
                                                                                                    // This id is written in camel case, unlike the
                                                                                                    // snake-case ids around it. Its R constant is
                                                                                                    // therefore R.id.marqueeView, and it still falls
                                                                                                    // between live_stub and play_stock_ad_iv in the
                                                                                                    // check order.
                                                                                                    id = R.id.marqueeView;
                                                                                                    ViewFlipper marqueeView = rootView.findViewById(R.id.marqueeView);
                                                                                                    if (marqueeView != null) {
                                                                                                        id = R.id.play_stock_ad_iv;
                                                                                                        ImageView playStockAdIv = rootView.findViewById(R.id.play_stock_ad_iv);
                                                                                                        if (playStockAdIv != null) {
                                                                                                            id = R.id.play_stock_ad_ll;
                                                                                                            LinearLayout playStockAdLl = rootView.findViewById(R.id.play_stock_ad_ll);
                                                                                                            if (playStockAdLl != null) {
                                                                                                                id = R.id.position_title_num;
                                                                                                                TextView positionTitleNum = rootView.findViewById(R.id.position_title_num);
                                                                                                                if (positionTitleNum != null) {
                                                                                                                    id = R.id.rangtitle;
                                                                                                                    TextView rangtitle = rootView.findViewById(R.id.rangtitle);
                                                                                                                    if (rangtitle != null) {
                                                                                                                        id = R.id.rangtitle2;
                                                                                                                        TextView rangtitle2 = rootView.findViewById(R.id.rangtitle2);
                                                                                                                        if (rangtitle2 != null) {
                                                                                                                            id = R.id.rangtitle3;
                                                                                                                            TextView rangtitle3 = rootView.findViewById(R.id.rangtitle3);
                                                                                                                            if (rangtitle3 != null) {
                                                                                                                                id = R.id.rangupdownrate;
                                                                                                                                TextView rangupdownrate = rootView.findViewById(R.id.rangupdownrate);
                                                                                                                                if (rangupdownrate != null) {
                                                                                                                                    id = R.id.rangupdownrate2;
                                                                                                                                    TextView rangupdownrate2 = rootView.findViewById(R.id.rangupdownrate2);
                                                                                                                                    if (rangupdownrate2 != null) {
                                                                                                                                        id = R.id.rangupdownrate3;
                                                                                                                                        TextView rangupdownrate3 = rootView.findViewById(R.id.rangupdownrate3);
                                                                                                                                        if (rangupdownrate3 != null) {
                                                                                                                                            id = R.id.shortrecreason;
                                                                                                                                            TextView shortrecreason = rootView.findViewById(R.id.shortrecreason);
                                                                                                                                            if (shortrecreason != null) {
                                                                                                                                                id = R.id.shortrecreason2;
                                                                                                                                                TextView shortrecreason2 = rootView.findViewById(R.id.shortrecreason2);
                                                                                                                                                if (shortrecreason2 != null) {
                                                                                                                                                    id = R.id.shortrecreason3;
                                                                                                                                                    TextView shortrecreason3 = rootView.findViewById(R.id.shortrecreason3);
                                                                                                                                                    if (shortrecreason3 != null) {
                                                                                                                                                        id = R.id.title_red_txt;
                                                                                                                                                        TextView titleRedTxt = rootView.findViewById(R.id.title_red_txt);
                                                                                                                                                        if (titleRedTxt != null) {
                                                                                                                                                            id = R.id.title_red_txt3;
                                                                                                                                                            TextView titleRedTxt3 = rootView.findViewById(R.id.title_red_txt3);
                                                                                                                                                            if (titleRedTxt3 != null) {
                                                                                                                                                                id = R.id.virtual_trade;
                                                                                                                                                                HeadButtonLinearLayout virtualTrade = rootView.findViewById(R.id.virtual_trade);
                                                                                                                                                                // Reaching this branch means all 38 lookups returned
                                                                                                                                                                // non-null.
                                                                                                                                                                if (virtualTrade != null) {
                                                                                                                                                                    // The LinearLayout cast is applied here, after the
                                                                                                                                                                    // lookups. A root of another type that contains
                                                                                                                                                                    // every id therefore fails with ClassCastException,
                                                                                                                                                                    // not with the missing-view message. The argument
                                                                                                                                                                    // order must match the constructor's parameters.
                                                                                                                                                                    return new PlayHkUsStockTopBinding((LinearLayout) rootView, carouselFindMain, contactCustomerService, findHeadButtonGroup, findTopicLl, foreignAccountOrOpenAccount, foreignAccountOrOpenAccountImg, foreignAccountOrOpenAccountTxt, geniusSchool, hotConceptList, hotStockLlayout, hotStockLlayout2, hotStockLlayout3, hotStockMore, hotSubjectList, hotTitle, hotTitle2, hotTitle3, hotTitleHead, hotTopicRl, hotconceptRalayout, hotconceptTxt, liveStub, marqueeView, playStockAdIv, playStockAdLl, positionTitleNum, rangtitle, rangtitle2, rangtitle3, rangupdownrate, rangupdownrate2, rangupdownrate3, shortrecreason, shortrecreason2, shortrecreason3, titleRedTxt, titleRedTxt3, virtualTrade);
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
        }
        // getResourceName turns the numeric id back into its package:type/entry form, so an absent
        // hot_title2 gives a name ending in :id/hot_title2. The String named missingId does not
        // clash with the block label of the same name, because Java keeps labels in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // The same exception type and message prefix used by the other bindings in this package,
        // so callers can handle a missing view the same way for each layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
