/*
 * Holds typed references to the views of the strategy_details_layout layout so callers can reach
 * them without searching the tree again. The inflate overloads build the layout and pass its root
 * to bind. bind finds each required child by id, checks that it exists, and hands all of them to
 * the private constructor in one fixed order. Every view field is final and assigned once, so
 * after a successful bind none of them is null. If any id is missing, binding stops with a
 * NullPointerException that names that id. getRoot returns the RelativeLayout that bind was given.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.ui.component.ExpandableLayout;

/**
 * Instances come only from bind, because the constructor is private. Of the ViewBinding interface,
 * this class implements only getRoot.
 */
public final class StrategyDetailsLayoutBinding implements ViewBinding {
    /**
     * First view that bind looks up. Its id, R.id.analyzeTypeTxt, is the starting value of i, so
     * it is the id reported if this view is absent.
     */
    @NonNull
    public final TextView analyzeTypeTxt;
    /**
     * Filled from R.id.chart_info, which differs from the field name. It is a LineChart from the
     * MPAndroidChart library. The cast in bind throws ClassCastException if the view with that id
     * is some other class.
     */
    @NonNull
    public final LineChart chartInfo;
    @NonNull
    public final TextView dayEarnings;
    /**
     * Looked up right after dayEarnings. Like every ImageView field, the layout must declare it as
     * an ImageView or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final ImageView dayEarningsUpDowImg;
    /**
     * An ExpandableLayout from the app's own ui.component package, found by
     * R.id.expandableFinancing. Nothing in this class configures it.
     */
    @NonNull
    public final ExpandableLayout expandableFinancing;
    /**
     * Filled from R.id.fl_selling_content.
     */
    @NonNull
    public final FrameLayout flSellingContent;
    @NonNull
    public final RelativeLayout hisListTimePriceRankRalayout;
    @NonNull
    public final ImageView image1;
    /**
     * Filled from R.id.item_title.
     */
    @NonNull
    public final RelativeLayout itemTitle;
    @NonNull
    public final RelativeLayout klBtn;
    @NonNull
    public final TextView klDayTv;
    /**
     * Typed as plain View, so bind stores whatever class the layout uses here without a cast.
     * klMonthTvLine, klWeekTvLine, rt5DayTvLine and rtTvLine are handled the same way.
     */
    @NonNull
    public final View klDayTvLine;
    @NonNull
    public final TextView klMonthTv;
    @NonNull
    public final View klMonthTvLine;
    @NonNull
    public final TextView klWeekTv;
    @NonNull
    public final View klWeekTvLine;
    @NonNull
    public final TextView monthEarnings;
    @NonNull
    public final ImageView monthEarningsUpDowImg;
    @NonNull
    public final RelativeLayout monthKlBtn;
    @NonNull
    public final RelativeLayout newbieRlayout;
    @NonNull
    public final RelativeLayout noDataHisListRalayout;
    @NonNull
    public final RelativeLayout noDataNowListRalayout;
    /**
     * Filled from R.id.no_data_ralayout, the one noData field whose id uses underscores.
     */
    @NonNull
    public final RelativeLayout noDataRalayout;
    @NonNull
    public final LinearLayout periodLayout;
    @NonNull
    public final LinearLayout posListLlayout;
    @NonNull
    public final TextView profitLossTime;
    /**
     * Filled from R.id.rl_selling_title.
     */
    @NonNull
    public final RelativeLayout rlSellingTitle;
    @NonNull
    public final RelativeLayout rt5DayBtn;
    @NonNull
    public final TextView rt5DayTv;
    @NonNull
    public final View rt5DayTvLine;
    @NonNull
    public final RelativeLayout rtBtn;
    @NonNull
    public final TextView rtTv;
    @NonNull
    public final View rtTvLine;
    /**
     * Not looked up by id: bind casts the view it was given to RelativeLayout and stores it here.
     * It is private and reachable only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView strategyCreaterInfo;
    /**
     * Filled from R.id.strategy_description.
     */
    @NonNull
    public final TextView strategyDescription;
    /**
     * RecyclerView found by R.id.strategyHistoryList. This class sets no adapter or layout manager
     * on it, so callers must.
     */
    @NonNull
    public final RecyclerView strategyHistoryList;
    @NonNull
    public final LinearLayout strategyImagClickLlayout;
    @NonNull
    public final ImageView strategyImg;
    @NonNull
    public final LinearLayout strategyLlayout;
    /**
     * Filled from R.id.strategy_name.
     */
    @NonNull
    public final TextView strategyName;
    /**
     * Second RecyclerView, found by R.id.strategyNoewList. Like strategyHistoryList, it gets no
     * adapter or layout manager here.
     */
    @NonNull
    public final RecyclerView strategyNoewList;
    @NonNull
    public final TextView strategyTime;
    /**
     * Button found by R.id.subscribedBtn. No listener is attached in this class.
     */
    @NonNull
    public final Button subscribedBtn;
    @NonNull
    public final LinearLayout subscriptionServeShowLlayout;
    @NonNull
    public final TextView summaryTxt;
    @NonNull
    public final TextView title1;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title4;
    @NonNull
    public final FrameLayout topBckgroudFlayout;
    /**
     * Filled from R.id.top_img.
     */
    @NonNull
    public final ImageView topImg;
    @NonNull
    public final RelativeLayout weekKlBtn;
    @NonNull
    public final TextView yearEarnings;
    /**
     * Last view bind checks. Only after this lookup also succeeds is the constructor called.
     */
    @NonNull
    public final ImageView yearEarningsUpDowImg;

    /**
     * Binds an already inflated tree. It calls findViewById on view, which checks view itself and
     * then its descendants, and casts each result to its field type. The 53 lookups run in a fixed
     * sequence, each nested inside the success of the one before. The first null result ends the
     * chain, so later ids are never searched and only that first gap is reported. The root must be
     * a RelativeLayout, since it is cast at the end.
     */
    @NonNull
    public static StrategyDetailsLayoutBinding bind(@NonNull View view) {
        // Before each lookup, i is set to the id about to be searched. When a null check fails,
        // control falls out of the nested ifs to the throw with i still naming the view that was
        // missing.
        int i = R.id.analyzeTypeTxt;
        // findViewById returns null when no view in the tree has the id. If a view with the id
        // exists but is not a TextView, the cast throws ClassCastException instead of reaching the
        // null check.
        TextView textView = (TextView) view.findViewById(R.id.analyzeTypeTxt);
        if (textView != null) {
            i = R.id.chart_info;
            // The id here is chart_info, not chartInfo. If it is missing, the error message shows
            // id/chart_info.
            LineChart lineChart = (LineChart) view.findViewById(R.id.chart_info);
            if (lineChart != null) {
                i = R.id.dayEarnings;
                TextView textView2 = (TextView) view.findViewById(R.id.dayEarnings);
                if (textView2 != null) {
                    i = R.id.dayEarningsUpDowImg;
                    ImageView imageView = (ImageView) view.findViewById(R.id.dayEarningsUpDowImg);
                    if (imageView != null) {
                        i = R.id.expandableFinancing;
                        // If the layout declares this id with a class other than ExpandableLayout,
                        // binding fails at this cast before any later view is searched.
                        ExpandableLayout expandableLayout = (ExpandableLayout) view.findViewById(R.id.expandableFinancing);
                        if (expandableLayout != null) {
                            i = R.id.fl_selling_content;
                            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_selling_content);
                            if (frameLayout != null) {
                                i = R.id.hisListTimePriceRankRalayout;
                                // Seventh lookup. If this id were absent, the six views already
                                // found would simply be dropped with the thrown exception.
                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.hisListTimePriceRankRalayout);
                                if (relativeLayout != null) {
                                    i = R.id.image1;
                                    ImageView imageView2 = (ImageView) view.findViewById(R.id.image1);
                                    if (imageView2 != null) {
                                        i = R.id.item_title;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.item_title);
                                        if (relativeLayout2 != null) {
                                            i = R.id.klBtn;
                                            RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.klBtn);
                                            if (relativeLayout3 != null) {
                                                i = R.id.klDayTv;
                                                TextView textView3 = (TextView) view.findViewById(R.id.klDayTv);
                                                if (textView3 != null) {
                                                    i = R.id.klDayTvLine;
                                                    // No cast, because the field accepts any View. Only
                                                    // absence can make this step fail.
                                                    View klDayTvLine = view.findViewById(R.id.klDayTvLine);
                                                    if (klDayTvLine != null) {
                                                        i = R.id.klMonthTv;
                                                        TextView textView4 = (TextView) view.findViewById(R.id.klMonthTv);
                                                        if (textView4 != null) {
                                                            i = R.id.klMonthTvLine;
                                                            View klMonthTvLine = view.findViewById(R.id.klMonthTvLine);
                                                            if (klMonthTvLine != null) {
                                                                i = R.id.klWeekTv;
                                                                TextView textView5 = (TextView) view.findViewById(R.id.klWeekTv);
                                                                if (textView5 != null) {
                                                                    i = R.id.klWeekTvLine;
                                                                    View klWeekTvLine = view.findViewById(R.id.klWeekTvLine);
                                                                    if (klWeekTvLine != null) {
                                                                        i = R.id.monthEarnings;
                                                                        TextView textView6 = (TextView) view.findViewById(R.id.monthEarnings);
                                                                        if (textView6 != null) {
                                                                            i = R.id.monthEarningsUpDowImg;
                                                                            ImageView imageView3 = (ImageView) view.findViewById(R.id.monthEarningsUpDowImg);
                                                                            if (imageView3 != null) {
                                                                                i = R.id.monthKlBtn;
                                                                                RelativeLayout relativeLayout4 = (RelativeLayout) view.findViewById(R.id.monthKlBtn);
                                                                                if (relativeLayout4 != null) {
                                                                                    i = R.id.newbieRlayout;
                                                                                    RelativeLayout relativeLayout5 = (RelativeLayout) view.findViewById(R.id.newbieRlayout);
                                                                                    if (relativeLayout5 != null) {
                                                                                        i = R.id.noDataHisListRalayout;
                                                                                        RelativeLayout relativeLayout6 = (RelativeLayout) view.findViewById(R.id.noDataHisListRalayout);
                                                                                        if (relativeLayout6 != null) {
                                                                                            i = R.id.noDataNowListRalayout;
                                                                                            RelativeLayout relativeLayout7 = (RelativeLayout) view.findViewById(R.id.noDataNowListRalayout);
                                                                                            if (relativeLayout7 != null) {
                                                                                                // The underscore id no_data_ralayout feeds the
                                                                                                // camel-case field noDataRalayout.
                                                                                                i = R.id.no_data_ralayout;
                                                                                                RelativeLayout relativeLayout8 = (RelativeLayout) view.findViewById(R.id.no_data_ralayout);
                                                                                                if (relativeLayout8 != null) {
                                                                                                    i = R.id.periodLayout;
                                                                                                    // First LinearLayout lookup. periodLayout,
                                                                                                    // posListLlayout, strategyImagClickLlayout,
                                                                                                    // strategyLlayout and subscriptionServeShowLlayout
                                                                                                    // all go through the same null check.
                                                                                                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.periodLayout);
                                                                                                    if (linearLayout != null) {
                                                                                                        i = R.id.posListLlayout;
                                                                                                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.posListLlayout);
                                                                                                        if (linearLayout2 != null) {
                                                                                                            i = R.id.profitLossTime;
                                                                                                            TextView textView7 = (TextView) view.findViewById(R.id.profitLossTime);
                                                                                                            if (textView7 != null) {
                                                                                                                i = R.id.rl_selling_title;
                                                                                                                RelativeLayout relativeLayout9 = (RelativeLayout) view.findViewById(R.id.rl_selling_title);
                                                                                                                if (relativeLayout9 != null) {
                                                                                                                    i = R.id.rt5DayBtn;
                                                                                                                    RelativeLayout relativeLayout10 = (RelativeLayout) view.findViewById(R.id.rt5DayBtn);
                                                                                                                    if (relativeLayout10 != null) {
                                                                                                                        i = R.id.rt5DayTv;
                                                                                                                        TextView textView8 = (TextView) view.findViewById(R.id.rt5DayTv);
                                                                                                                        if (textView8 != null) {
                                                                                                                            i = R.id.rt5DayTvLine;
                                                                                                                            View rt5DayTvLine = view.findViewById(R.id.rt5DayTvLine);
                                                                                                                            if (rt5DayTvLine != null) {
                                                                                                                                i = R.id.rtBtn;
                                                                                                                                RelativeLayout relativeLayout11 = (RelativeLayout) view.findViewById(R.id.rtBtn);
                                                                                                                                if (relativeLayout11 != null) {
                                                                                                                                    i = R.id.rtTv;
                                                                                                                                    TextView textView9 = (TextView) view.findViewById(R.id.rtTv);
                                                                                                                                    if (textView9 != null) {
                                                                                                                                        i = R.id.rtTvLine;
                                                                                                                                        View rtTvLine = view.findViewById(R.id.rtTvLine);
                                                                                                                                        if (rtTvLine != null) {
                                                                                                                                            i = R.id.strategyCreaterInfo;
                                                                                                                                            TextView textView10 = (TextView) view.findViewById(R.id.strategyCreaterInfo);
                                                                                                                                            if (textView10 != null) {
                                                                                                                                                i = R.id.strategy_description;
                                                                                                                                                TextView textView11 = (TextView) view.findViewById(R.id.strategy_description);
                                                                                                                                                if (textView11 != null) {
                                                                                                                                                    i = R.id.strategyHistoryList;
                                                                                                                                                    // If this view is absent, the message names
                                                                                                                                                    // strategyHistoryList. strategyNoewList is then
                                                                                                                                                    // never searched, even if it is also missing.
                                                                                                                                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.strategyHistoryList);
                                                                                                                                                    if (recyclerView != null) {
                                                                                                                                                        i = R.id.strategyImagClickLlayout;
                                                                                                                                                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.strategyImagClickLlayout);
                                                                                                                                                        if (linearLayout3 != null) {
                                                                                                                                                            i = R.id.strategyImg;
                                                                                                                                                            ImageView imageView4 = (ImageView) view.findViewById(R.id.strategyImg);
                                                                                                                                                            if (imageView4 != null) {
                                                                                                                                                                i = R.id.strategyLlayout;
                                                                                                                                                                LinearLayout linearLayout4 = (LinearLayout) view.findViewById(R.id.strategyLlayout);
                                                                                                                                                                if (linearLayout4 != null) {
                                                                                                                                                                    i = R.id.strategy_name;
                                                                                                                                                                    TextView textView12 = (TextView) view.findViewById(R.id.strategy_name);
                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                        i = R.id.strategyNoewList;
                                                                                                                                                                        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.strategyNoewList);
                                                                                                                                                                        if (recyclerView2 != null) {
                                                                                                                                                                            i = R.id.strategyTime;
                                                                                                                                                                            TextView textView13 = (TextView) view.findViewById(R.id.strategyTime);
                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                i = R.id.subscribedBtn;
                                                                                                                                                                                // Cast to Button. A layout that declares this id as
                                                                                                                                                                                // another widget class fails here with
                                                                                                                                                                                // ClassCastException, not NullPointerException.
                                                                                                                                                                                Button button = (Button) view.findViewById(R.id.subscribedBtn);
                                                                                                                                                                                if (button != null) {
                                                                                                                                                                                    i = R.id.subscriptionServeShowLlayout;
                                                                                                                                                                                    LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.subscriptionServeShowLlayout);
                                                                                                                                                                                    if (linearLayout5 != null) {
                                                                                                                                                                                        i = R.id.summaryTxt;
                                                                                                                                                                                        TextView textView14 = (TextView) view.findViewById(R.id.summaryTxt);
                                                                                                                                                                                        if (textView14 != null) {
                                                                                                                                                                                            i = R.id.title1;
                                                                                                                                                                                            TextView textView15 = (TextView) view.findViewById(R.id.title1);
                                                                                                                                                                                            if (textView15 != null) {
                                                                                                                                                                                                i = R.id.title2;
                                                                                                                                                                                                TextView textView16 = (TextView) view.findViewById(R.id.title2);
                                                                                                                                                                                                if (textView16 != null) {
                                                                                                                                                                                                    i = R.id.title4;
                                                                                                                                                                                                    TextView textView17 = (TextView) view.findViewById(R.id.title4);
                                                                                                                                                                                                    if (textView17 != null) {
                                                                                                                                                                                                        i = R.id.topBckgroudFlayout;
                                                                                                                                                                                                        FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.topBckgroudFlayout);
                                                                                                                                                                                                        if (frameLayout2 != null) {
                                                                                                                                                                                                            i = R.id.top_img;
                                                                                                                                                                                                            // Id is top_img, stored later as topImg.
                                                                                                                                                                                                            ImageView imageView5 = (ImageView) view.findViewById(R.id.top_img);
                                                                                                                                                                                                            if (imageView5 != null) {
                                                                                                                                                                                                                i = R.id.weekKlBtn;
                                                                                                                                                                                                                RelativeLayout relativeLayout12 = (RelativeLayout) view.findViewById(R.id.weekKlBtn);
                                                                                                                                                                                                                if (relativeLayout12 != null) {
                                                                                                                                                                                                                    i = R.id.yearEarnings;
                                                                                                                                                                                                                    TextView textView18 = (TextView) view.findViewById(R.id.yearEarnings);
                                                                                                                                                                                                                    if (textView18 != null) {
                                                                                                                                                                                                                        i = R.id.yearEarningsUpDowImg;
                                                                                                                                                                                                                        // 53rd and last lookup. When it succeeds, every
                                                                                                                                                                                                                        // local from textView to imageView6 is non-null.
                                                                                                                                                                                                                        ImageView imageView6 = (ImageView) view.findViewById(R.id.yearEarningsUpDowImg);
                                                                                                                                                                                                                        if (imageView6 != null) {
                                                                                                                                                                                                                            // The root is cast rather than searched, so a
                                                                                                                                                                                                                            // non-RelativeLayout root throws ClassCastException
                                                                                                                                                                                                                            // only after all 53 children were found. Arguments
                                                                                                                                                                                                                            // follow the constructor's positional order with the
                                                                                                                                                                                                                            // root first, so this call's relativeLayout lands in
                                                                                                                                                                                                                            // the constructor's relativeLayout2 parameter.
                                                                                                                                                                                                                            // Adding, removing or reordering a view means
                                                                                                                                                                                                                            // changing both lists in step.
                                                                                                                                                                                                                            return new StrategyDetailsLayoutBinding((RelativeLayout) view, textView, lineChart, textView2, imageView, expandableLayout, frameLayout, relativeLayout, imageView2, relativeLayout2, relativeLayout3, textView3, klDayTvLine, textView4, klMonthTvLine, textView5, klWeekTvLine, textView6, imageView3, relativeLayout4, relativeLayout5, relativeLayout6, relativeLayout7, relativeLayout8, linearLayout, linearLayout2, textView7, relativeLayout9, relativeLayout10, textView8, rt5DayTvLine, relativeLayout11, textView9, rtTvLine, textView10, textView11, recyclerView, linearLayout3, imageView4, linearLayout4, textView12, recyclerView2, textView13, button, linearLayout5, textView14, textView15, textView16, textView17, frameLayout2, imageView5, relativeLayout12, textView18, imageView6);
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
        // Reached only when a lookup returned null. getResourceName formats the id as
        // package:type/entry, so a missing chart_info gives a message ending in
        // com.priroren.stock:id/chart_info. If the id is unknown to view's Resources,
        // getResourceName throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching. With no parent to generate LayoutParams, the
     * root's layout_ attributes are not turned into LayoutParams; the caller supplies them when
     * adding the view somewhere.
     */
    @NonNull
    public static StrategyDetailsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, because addView is called on it directly. When z
     * is false, viewGroup may be null and is used only while inflating.
     */
    @NonNull
    public static StrategyDetailsLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. With true, LayoutInflater.inflate would return
        // viewGroup instead of the new root, and bind would then search and cast the parent.
        // Passing viewGroup still lets the root receive LayoutParams generated by that parent.
        View inflate = layoutInflater.inflate(R.layout.strategy_details_layout, viewGroup, false);
        if (z) {
            // Appends the new root after the parent's existing children. This runs before bind, so
            // if bind then throws, the view has already been added to viewGroup.
            viewGroup.addView(inflate);
        }
        // Any missing or mistyped id surfaces here as the exception thrown by bind.
        return bind(inflate);
    }

    /**
     * Private, so bind is the only caller. Every argument is stored unchanged. Parameter names are
     * numbered differently from bind's locals: the root takes relativeLayout, so each later
     * RelativeLayout is shifted by one.
     */
    private StrategyDetailsLayoutBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull LineChart lineChart, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull ExpandableLayout expandableLayout, @NonNull FrameLayout frameLayout, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull TextView textView3, @NonNull View view, @NonNull TextView textView4, @NonNull View view2, @NonNull TextView textView5, @NonNull View view3, @NonNull TextView textView6, @NonNull ImageView imageView3, @NonNull RelativeLayout relativeLayout5, @NonNull RelativeLayout relativeLayout6, @NonNull RelativeLayout relativeLayout7, @NonNull RelativeLayout relativeLayout8, @NonNull RelativeLayout relativeLayout9, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView7, @NonNull RelativeLayout relativeLayout10, @NonNull RelativeLayout relativeLayout11, @NonNull TextView textView8, @NonNull View view4, @NonNull RelativeLayout relativeLayout12, @NonNull TextView textView9, @NonNull View view5, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull RecyclerView recyclerView, @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout4, @NonNull TextView textView12, @NonNull RecyclerView recyclerView2, @NonNull TextView textView13, @NonNull Button button, @NonNull LinearLayout linearLayout5, @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView5, @NonNull RelativeLayout relativeLayout13, @NonNull TextView textView18, @NonNull ImageView imageView6) {
        // The root occupies the first slot, matching the first argument bind passes.
        this.rootView = relativeLayout;
        this.analyzeTypeTxt = textView;
        this.chartInfo = lineChart;
        this.dayEarnings = textView2;
        this.dayEarningsUpDowImg = imageView;
        this.expandableFinancing = expandableLayout;
        this.flSellingContent = frameLayout;
        this.hisListTimePriceRankRalayout = relativeLayout2;
        this.image1 = imageView2;
        this.itemTitle = relativeLayout3;
        this.klBtn = relativeLayout4;
        this.klDayTv = textView3;
        // The parameter named view is the klDayTvLine lookup, not the root. The root arrives as
        // relativeLayout.
        this.klDayTvLine = view;
        this.klMonthTv = textView4;
        this.klMonthTvLine = view2;
        this.klWeekTv = textView5;
        this.klWeekTvLine = view3;
        this.monthEarnings = textView6;
        this.monthEarningsUpDowImg = imageView3;
        this.monthKlBtn = relativeLayout5;
        this.newbieRlayout = relativeLayout6;
        this.noDataHisListRalayout = relativeLayout7;
        this.noDataNowListRalayout = relativeLayout8;
        this.noDataRalayout = relativeLayout9;
        this.periodLayout = linearLayout;
        this.posListLlayout = linearLayout2;
        this.profitLossTime = textView7;
        this.rlSellingTitle = relativeLayout10;
        this.rt5DayBtn = relativeLayout11;
        this.rt5DayTv = textView8;
        this.rt5DayTvLine = view4;
        this.rtBtn = relativeLayout12;
        this.rtTv = textView9;
        this.rtTvLine = view5;
        this.strategyCreaterInfo = textView10;
        this.strategyDescription = textView11;
        this.strategyHistoryList = recyclerView;
        this.strategyImagClickLlayout = linearLayout3;
        this.strategyImg = imageView4;
        this.strategyLlayout = linearLayout4;
        this.strategyName = textView12;
        this.strategyNoewList = recyclerView2;
        this.strategyTime = textView13;
        this.subscribedBtn = button;
        this.subscriptionServeShowLlayout = linearLayout5;
        this.summaryTxt = textView14;
        this.title1 = textView15;
        this.title2 = textView16;
        this.title4 = textView17;
        this.topBckgroudFlayout = frameLayout2;
        this.topImg = imageView5;
        // Worked example of the shift: bind's local relativeLayout12 (weekKlBtn) arrives here as
        // relativeLayout13 because slot one is the root.
        this.weekKlBtn = relativeLayout13;
        this.yearEarnings = textView18;
        this.yearEarningsUpDowImg = imageView6;
    }

    /**
     * Returns RelativeLayout, narrowing ViewBinding's View return type. Each call returns the same
     * instance that was passed to bind or produced by inflate.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
