/*
 * Ties the course_detail layout resource to a typed holder with one final reference per named
 * child view plus the root LinearLayout. Either inflate overload builds the layout and hands the
 * root to bind, which can also be called directly on a view inflated elsewhere. bind looks up
 * fifty ids in a fixed order, casts each hit to its declared view class, and builds the holder
 * only once every lookup has succeeded. Otherwise it throws a NullPointerException naming the
 * first id it could not find. After construction nothing is reassigned, so the references stay
 * fixed for the life of the holder.
 */
package com.priroren.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.RoundImageView;
import com.priroren.stock.ui.component.WrapContentHeightViewPager;

/**
 * Implements the androidx ViewBinding contract, whose only method is getRoot. Instances come only
 * from the static bind and inflate methods because the constructor is private, so every field is
 * always set from a successful lookup. The class is final, and its fields are public and final:
 * callers read views straight from the fields and cannot swap them after bind.
 */
public final class CourseDetailBinding implements ViewBinding {
    /**
     * Found by R.id.buy_btn and cast to TextView; this is the first of the fifty lookups in bind,
     * so its absence is the earliest failure bind can report.
     */
    @NonNull
    public final TextView buyBtn;
    /**
     * Found by R.id.buy_stock_tv and cast to TextView; second lookup in bind.
     */
    @NonNull
    public final TextView buyStockTv;
    /**
     * Found by R.id.combination_layout and cast to LinearLayout, so a view with that id but of
     * another class makes bind throw ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final LinearLayout combinationLayout;
    /**
     * Found by R.id.course_desc and cast to LinearLayout; fourth lookup in bind.
     */
    @NonNull
    public final LinearLayout courseDesc;
    /**
     * Found by R.id.course_desc_left_anchor and kept as a plain View with no cast, so any view
     * class carrying that id satisfies bind.
     */
    @NonNull
    public final View courseDescLeftAnchor;
    /**
     * Found by R.id.course_name and cast to TextView.
     */
    @NonNull
    public final TextView courseName;
    /**
     * Found by R.id.course_subtitle and cast to TextView.
     */
    @NonNull
    public final TextView courseSubtitle;
    /**
     * Found by R.id.course_video_schedule_layout and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout courseVideoScheduleLayout;
    /**
     * Found by R.id.fans_num and cast to TextView.
     */
    @NonNull
    public final TextView fansNum;
    /**
     * Found by R.id.iv_invest_rate and cast to ImageView.
     */
    @NonNull
    public final ImageView ivInvestRate;
    /**
     * Found by R.id.left_anchor and, like courseDescLeftAnchor, held as a plain View with no cast,
     * so its class in the layout can change without touching this file.
     */
    @NonNull
    public final View leftAnchor;
    /**
     * Found by R.id.live_container and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout liveContainer;
    /**
     * Found by R.id.live_icon and cast to ImageView.
     */
    @NonNull
    public final ImageView liveIcon;
    /**
     * Found by R.id.live_layout and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout liveLayout;
    /**
     * Found by R.id.live_name_tv and cast to TextView.
     */
    @NonNull
    public final TextView liveNameTv;
    /**
     * Found by R.id.live_right_arrow and cast to ImageView.
     */
    @NonNull
    public final ImageView liveRightArrow;
    /**
     * Found by R.id.live_status_layout and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout liveStatusLayout;
    /**
     * Found by R.id.live_theme_tv and cast to TextView.
     */
    @NonNull
    public final TextView liveThemeTv;
    /**
     * Found by R.id.live_type_tv and cast to TextView.
     */
    @NonNull
    public final TextView liveTypeTv;
    /**
     * Found by R.id.next_live_info and cast to TextView.
     */
    @NonNull
    public final TextView nextLiveInfo;
    /**
     * Found by R.id.note_info and cast to TextView.
     */
    @NonNull
    public final TextView noteInfo;
    /**
     * Found by R.id.note_layout and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout noteLayout;
    /**
     * Found by R.id.pager and cast to the project's WrapContentHeightViewPager, so the layout must
     * declare that exact class or a subclass of it for the cast to pass.
     */
    @NonNull
    public final WrapContentHeightViewPager pager;
    /**
     * Found by R.id.pay_course_desc_btn and cast to TextView.
     */
    @NonNull
    public final TextView payCourseDescBtn;
    /**
     * Found by R.id.pay_layout and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout payLayout;
    /**
     * Found by R.id.pay_protocol_tv and cast to TextView.
     */
    @NonNull
    public final TextView payProtocolTv;
    /**
     * Found by R.id.pay_user_desc and cast to TextView.
     */
    @NonNull
    public final TextView payUserDesc;
    /**
     * Found by R.id.pay_user_img and cast to the project's RoundImageView.
     */
    @NonNull
    public final RoundImageView payUserImg;
    /**
     * Found by R.id.pay_user_layout and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout payUserLayout;
    /**
     * Found by R.id.pay_user_name and cast to TextView.
     */
    @NonNull
    public final TextView payUserName;
    /**
     * Found by R.id.position_percent_tv and cast to TextView.
     */
    @NonNull
    public final TextView positionPercentTv;
    /**
     * Found by R.id.position_txt and cast to TextView.
     */
    @NonNull
    public final TextView positionTxt;
    /**
     * Found by R.id.positon_layout and cast to LinearLayout; the field name follows that id's
     * spelling, so renaming one without the other breaks the lookup or the callers.
     */
    @NonNull
    public final LinearLayout positonLayout;
    /**
     * Found by R.id.prive_tv and cast to TextView.
     */
    @NonNull
    public final TextView priveTv;
    /**
     * Found by R.id.protocol_tv and cast to TextView.
     */
    @NonNull
    public final TextView protocolTv;
    /**
     * Found by R.id.right_layout and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout rightLayout;
    /**
     * Found by R.id.rl_invest_item and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlInvestItem;
    /**
     * Found by R.id.schedule_tab_tv and cast to TextView.
     */
    @NonNull
    public final TextView scheduleTabTv;
    /**
     * Found by R.id.stock_code and cast to TextView.
     */
    @NonNull
    public final TextView stockCode;
    /**
     * Found by R.id.stock_info_layout and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout stockInfoLayout;
    /**
     * Found by R.id.stock_name and cast to TextView.
     */
    @NonNull
    public final TextView stockName;
    /**
     * Found by R.id.title_bg_layout and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout titleBgLayout;
    /**
     * Found by R.id.tv_invest_name and cast to TextView.
     */
    @NonNull
    public final TextView tvInvestName;
    /**
     * Found by R.id.tv_invest_stock and cast to TextView.
     */
    @NonNull
    public final TextView tvInvestStock;
    /**
     * Found by R.id.unpay_layout and cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout unpayLayout;
    /**
     * Found by R.id.user_desc and cast to TextView.
     */
    @NonNull
    public final TextView userDesc;
    /**
     * Found by R.id.user_img and cast to the project's RoundImageView.
     */
    @NonNull
    public final RoundImageView userImg;
    /**
     * Found by R.id.user_layout and cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout userLayout;
    /**
     * Found by R.id.user_name and cast to TextView.
     */
    @NonNull
    public final TextView userName;
    /**
     * Found by R.id.video_tab_tv and cast to TextView; this is the last of the fifty lookups, so
     * the holder is built only after it is found.
     */
    @NonNull
    public final TextView videoTabTv;

    /**
     * The view passed to bind, cast to LinearLayout; it is private and reachable only through
     * getRoot, unlike the public child fields.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only copies references and checks nothing; its sole caller is bind, which has already
     * rejected any null lookup. The argument order must match the call in bind exactly, because
     * many parameters share a type, and a swap of two TextViews would still compile but put each
     * view in the wrong field.
     */
    private CourseDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView buyBtn, @NonNull TextView buyStockTv, @NonNull LinearLayout combinationLayout, @NonNull LinearLayout courseDesc, @NonNull View courseDescLeftAnchor, @NonNull TextView courseName, @NonNull TextView courseSubtitle, @NonNull LinearLayout courseVideoScheduleLayout, @NonNull TextView fansNum, @NonNull ImageView ivInvestRate, @NonNull View leftAnchor, @NonNull RelativeLayout liveContainer, @NonNull ImageView liveIcon, @NonNull RelativeLayout liveLayout, @NonNull TextView liveNameTv, @NonNull ImageView liveRightArrow, @NonNull LinearLayout liveStatusLayout, @NonNull TextView liveThemeTv, @NonNull TextView liveTypeTv, @NonNull TextView nextLiveInfo, @NonNull TextView noteInfo, @NonNull LinearLayout noteLayout, @NonNull WrapContentHeightViewPager pager, @NonNull TextView payCourseDescBtn, @NonNull LinearLayout payLayout, @NonNull TextView payProtocolTv, @NonNull TextView payUserDesc, @NonNull RoundImageView payUserImg, @NonNull RelativeLayout payUserLayout, @NonNull TextView payUserName, @NonNull TextView positionPercentTv, @NonNull TextView positionTxt, @NonNull LinearLayout positonLayout, @NonNull TextView priveTv, @NonNull TextView protocolTv, @NonNull LinearLayout rightLayout, @NonNull RelativeLayout rlInvestItem, @NonNull TextView scheduleTabTv, @NonNull TextView stockCode, @NonNull LinearLayout stockInfoLayout, @NonNull TextView stockName, @NonNull RelativeLayout titleBgLayout, @NonNull TextView tvInvestName, @NonNull TextView tvInvestStock, @NonNull LinearLayout unpayLayout, @NonNull TextView userDesc, @NonNull RoundImageView userImg, @NonNull RelativeLayout userLayout, @NonNull TextView userName, @NonNull TextView videoTabTv) {
        this.rootView = rootView;
        this.buyBtn = buyBtn;
        this.buyStockTv = buyStockTv;
        this.combinationLayout = combinationLayout;
        this.courseDesc = courseDesc;
        this.courseDescLeftAnchor = courseDescLeftAnchor;
        this.courseName = courseName;
        this.courseSubtitle = courseSubtitle;
        this.courseVideoScheduleLayout = courseVideoScheduleLayout;
        this.fansNum = fansNum;
        this.ivInvestRate = ivInvestRate;
        this.leftAnchor = leftAnchor;
        this.liveContainer = liveContainer;
        this.liveIcon = liveIcon;
        this.liveLayout = liveLayout;
        this.liveNameTv = liveNameTv;
        this.liveRightArrow = liveRightArrow;
        this.liveStatusLayout = liveStatusLayout;
        this.liveThemeTv = liveThemeTv;
        this.liveTypeTv = liveTypeTv;
        this.nextLiveInfo = nextLiveInfo;
        this.noteInfo = noteInfo;
        this.noteLayout = noteLayout;
        this.pager = pager;
        this.payCourseDescBtn = payCourseDescBtn;
        this.payLayout = payLayout;
        this.payProtocolTv = payProtocolTv;
        this.payUserDesc = payUserDesc;
        this.payUserImg = payUserImg;
        this.payUserLayout = payUserLayout;
        this.payUserName = payUserName;
        this.positionPercentTv = positionPercentTv;
        this.positionTxt = positionTxt;
        this.positonLayout = positonLayout;
        this.priveTv = priveTv;
        this.protocolTv = protocolTv;
        this.rightLayout = rightLayout;
        this.rlInvestItem = rlInvestItem;
        this.scheduleTabTv = scheduleTabTv;
        this.stockCode = stockCode;
        this.stockInfoLayout = stockInfoLayout;
        this.stockName = stockName;
        this.titleBgLayout = titleBgLayout;
        this.tvInvestName = tvInvestName;
        this.tvInvestStock = tvInvestStock;
        this.unpayLayout = unpayLayout;
        this.userDesc = userDesc;
        this.userImg = userImg;
        this.userLayout = userLayout;
        this.userName = userName;
        this.videoTabTv = videoTabTv;
    }

    /**
     * Each lookup is guarded by a null check, and the next lookup runs only inside the previous
     * success branch, so the first missing id stops the search. The method returns only from the
     * innermost branch; every other path falls out of the nesting to the throw at the end. A new
     * view goes in as one more nested level plus a matching constructor argument.
     */
    @NonNull
    public static CourseDetailBinding bind(@NonNull View rootView) {
        // id of the view currently being looked up, reported if it is missing
        int missingId = R.id.buy_btn;
        // findViewById searches rootView itself and its descendants, so the ids may sit at any
        // depth under the root. A null result skips all later lookups and leaves missingId on
        // R.id.buy_btn for the error.
        TextView buyBtn = (TextView) rootView.findViewById(missingId);
        if (buyBtn != null) {
            missingId = R.id.buy_stock_tv;
            // Before this call missingId was moved to R.id.buy_stock_tv, so if buy_btn was found
            // but this view is absent, the error names buy_stock_tv and not buy_btn.
            TextView buyStockTv = (TextView) rootView.findViewById(missingId);
            if (buyStockTv != null) {
                missingId = R.id.combination_layout;
                LinearLayout combinationLayout = (LinearLayout) rootView.findViewById(missingId);
                if (combinationLayout != null) {
                    missingId = R.id.course_desc;
                    LinearLayout courseDesc = (LinearLayout) rootView.findViewById(missingId);
                    if (courseDesc != null) {
                        missingId = R.id.course_desc_left_anchor;
                        // No cast here, unlike most lookups, because the field is declared as
                        // View.
                        View courseDescLeftAnchor = rootView.findViewById(missingId);
                        if (courseDescLeftAnchor != null) {
                            missingId = R.id.course_name;
                            TextView courseName = (TextView) rootView.findViewById(missingId);
                            if (courseName != null) {
                                missingId = R.id.course_subtitle;
                                TextView courseSubtitle = (TextView) rootView.findViewById(missingId);
                                if (courseSubtitle != null) {
                                    missingId = R.id.course_video_schedule_layout;
                                    LinearLayout courseVideoScheduleLayout = (LinearLayout) rootView.findViewById(missingId);
                                    if (courseVideoScheduleLayout != null) {
                                        missingId = R.id.fans_num;
                                        TextView fansNum = (TextView) rootView.findViewById(missingId);
                                        if (fansNum != null) {
                                            missingId = R.id.iv_invest_rate;
                                            ImageView ivInvestRate = (ImageView) rootView.findViewById(missingId);
                                            if (ivInvestRate != null) {
                                                missingId = R.id.left_anchor;
                                                // Also uncast, so this step can fail only by
                                                // returning null, never by ClassCastException.
                                                View leftAnchor = rootView.findViewById(missingId);
                                                if (leftAnchor != null) {
                                                    missingId = R.id.live_container;
                                                    RelativeLayout liveContainer = (RelativeLayout) rootView.findViewById(missingId);
                                                    if (liveContainer != null) {
                                                        missingId = R.id.live_icon;
                                                        ImageView liveIcon = (ImageView) rootView.findViewById(missingId);
                                                        if (liveIcon != null) {
                                                            missingId = R.id.live_layout;
                                                            RelativeLayout liveLayout = (RelativeLayout) rootView.findViewById(missingId);
                                                            if (liveLayout != null) {
                                                                missingId = R.id.live_name_tv;
                                                                TextView liveNameTv = (TextView) rootView.findViewById(missingId);
                                                                if (liveNameTv != null) {
                                                                    missingId = R.id.live_right_arrow;
                                                                    ImageView liveRightArrow = (ImageView) rootView.findViewById(missingId);
                                                                    if (liveRightArrow != null) {
                                                                        missingId = R.id.live_status_layout;
                                                                        LinearLayout liveStatusLayout = (LinearLayout) rootView.findViewById(missingId);
                                                                        if (liveStatusLayout != null) {
                                                                            missingId = R.id.live_theme_tv;
                                                                            TextView liveThemeTv = (TextView) rootView.findViewById(missingId);
                                                                            if (liveThemeTv != null) {
                                                                                missingId = R.id.live_type_tv;
                                                                                TextView liveTypeTv = (TextView) rootView.findViewById(missingId);
                                                                                if (liveTypeTv != null) {
                                                                                    missingId = R.id.next_live_info;
                                                                                    TextView nextLiveInfo = (TextView) rootView.findViewById(missingId);
                                                                                    if (nextLiveInfo != null) {
                                                                                        missingId = R.id.note_info;
                                                                                        TextView noteInfo = (TextView) rootView.findViewById(missingId);
                                                                                        if (noteInfo != null) {
                                                                                            missingId = R.id.note_layout;
                                                                                            LinearLayout noteLayout = (LinearLayout) rootView.findViewById(missingId);
                                                                                            if (noteLayout != null) {
                                                                                                missingId = R.id.pager;
                                                                                                // The cast needs the inflated view to be a
                                                                                                // WrapContentHeightViewPager; an ordinary ViewPager
                                                                                                // under this id would pass the null check but fail
                                                                                                // the cast.
                                                                                                WrapContentHeightViewPager pager = (WrapContentHeightViewPager) rootView.findViewById(missingId);
                                                                                                if (pager != null) {
                                                                                                    missingId = R.id.pay_course_desc_btn;
                                                                                                    TextView payCourseDescBtn = (TextView) rootView.findViewById(missingId);
                                                                                                    if (payCourseDescBtn != null) {
                                                                                                        missingId = R.id.pay_layout;
                                                                                                        LinearLayout payLayout = (LinearLayout) rootView.findViewById(missingId);
                                                                                                        if (payLayout != null) {
                                                                                                            missingId = R.id.pay_protocol_tv;
                                                                                                            TextView payProtocolTv = (TextView) rootView.findViewById(missingId);
                                                                                                            if (payProtocolTv != null) {
                                                                                                                missingId = R.id.pay_user_desc;
                                                                                                                TextView payUserDesc = (TextView) rootView.findViewById(missingId);
                                                                                                                if (payUserDesc != null) {
                                                                                                                    missingId = R.id.pay_user_img;
                                                                                                                    // Both payUserImg here and userImg below must be
                                                                                                                    // RoundImageView instances; a plain ImageView with
                                                                                                                    // either id would throw ClassCastException at the
                                                                                                                    // cast.
                                                                                                                    RoundImageView payUserImg = (RoundImageView) rootView.findViewById(missingId);
                                                                                                                    if (payUserImg != null) {
                                                                                                                        missingId = R.id.pay_user_layout;
                                                                                                                        RelativeLayout payUserLayout = (RelativeLayout) rootView.findViewById(missingId);
                                                                                                                        if (payUserLayout != null) {
                                                                                                                            missingId = R.id.pay_user_name;
                                                                                                                            TextView payUserName = (TextView) rootView.findViewById(missingId);
                                                                                                                            if (payUserName != null) {
                                                                                                                                missingId = R.id.position_percent_tv;
                                                                                                                                TextView positionPercentTv = (TextView) rootView.findViewById(missingId);
                                                                                                                                if (positionPercentTv != null) {
                                                                                                                                    missingId = R.id.position_txt;
                                                                                                                                    TextView positionTxt = (TextView) rootView.findViewById(missingId);
                                                                                                                                    if (positionTxt != null) {
                                                                                                                                        missingId = R.id.positon_layout;
                                                                                                                                        LinearLayout positonLayout = (LinearLayout) rootView.findViewById(missingId);
                                                                                                                                        if (positonLayout != null) {
                                                                                                                                            missingId = R.id.prive_tv;
                                                                                                                                            TextView priveTv = (TextView) rootView.findViewById(missingId);
                                                                                                                                            if (priveTv != null) {
                                                                                                                                                missingId = R.id.protocol_tv;
                                                                                                                                                TextView protocolTv = (TextView) rootView.findViewById(missingId);
                                                                                                                                                if (protocolTv != null) {
                                                                                                                                                    missingId = R.id.right_layout;
                                                                                                                                                    LinearLayout rightLayout = (LinearLayout) rootView.findViewById(missingId);
                                                                                                                                                    if (rightLayout != null) {
                                                                                                                                                        missingId = R.id.rl_invest_item;
                                                                                                                                                        RelativeLayout rlInvestItem = (RelativeLayout) rootView.findViewById(missingId);
                                                                                                                                                        if (rlInvestItem != null) {
                                                                                                                                                            missingId = R.id.schedule_tab_tv;
                                                                                                                                                            TextView scheduleTabTv = (TextView) rootView.findViewById(missingId);
                                                                                                                                                            if (scheduleTabTv != null) {
                                                                                                                                                                missingId = R.id.stock_code;
                                                                                                                                                                TextView stockCode = (TextView) rootView.findViewById(missingId);
                                                                                                                                                                if (stockCode != null) {
                                                                                                                                                                    missingId = R.id.stock_info_layout;
                                                                                                                                                                    LinearLayout stockInfoLayout = (LinearLayout) rootView.findViewById(missingId);
                                                                                                                                                                    if (stockInfoLayout != null) {
                                                                                                                                                                        missingId = R.id.stock_name;
                                                                                                                                                                        TextView stockName = (TextView) rootView.findViewById(missingId);
                                                                                                                                                                        if (stockName != null) {
                                                                                                                                                                            missingId = R.id.title_bg_layout;
                                                                                                                                                                            RelativeLayout titleBgLayout = (RelativeLayout) rootView.findViewById(missingId);
                                                                                                                                                                            if (titleBgLayout != null) {
                                                                                                                                                                                missingId = R.id.tv_invest_name;
                                                                                                                                                                                TextView tvInvestName = (TextView) rootView.findViewById(missingId);
                                                                                                                                                                                if (tvInvestName != null) {
                                                                                                                                                                                    missingId = R.id.tv_invest_stock;
                                                                                                                                                                                    TextView tvInvestStock = (TextView) rootView.findViewById(missingId);
                                                                                                                                                                                    if (tvInvestStock != null) {
                                                                                                                                                                                        missingId = R.id.unpay_layout;
                                                                                                                                                                                        LinearLayout unpayLayout = (LinearLayout) rootView.findViewById(missingId);
                                                                                                                                                                                        if (unpayLayout != null) {
                                                                                                                                                                                            missingId = R.id.user_desc;
                                                                                                                                                                                            TextView userDesc = (TextView) rootView.findViewById(missingId);
                                                                                                                                                                                            if (userDesc != null) {
                                                                                                                                                                                                missingId = R.id.user_img;
                                                                                                                                                                                                RoundImageView userImg = (RoundImageView) rootView.findViewById(missingId);
                                                                                                                                                                                                if (userImg != null) {
                                                                                                                                                                                                    missingId = R.id.user_layout;
                                                                                                                                                                                                    RelativeLayout userLayout = (RelativeLayout) rootView.findViewById(missingId);
                                                                                                                                                                                                    if (userLayout != null) {
                                                                                                                                                                                                        missingId = R.id.user_name;
                                                                                                                                                                                                        TextView userName = (TextView) rootView.findViewById(missingId);
                                                                                                                                                                                                        if (userName != null) {
                                                                                                                                                                                                            missingId = R.id.video_tab_tv;
                                                                                                                                                                                                            TextView videoTabTv = (TextView) rootView.findViewById(missingId);
                                                                                                                                                                                                            if (videoTabTv != null) {
                                                                                                                                                                                                                // Reached only after all fifty lookups succeeded.
                                                                                                                                                                                                                // The cast of rootView to LinearLayout happens only
                                                                                                                                                                                                                // here, so a root of another class is detected last,
                                                                                                                                                                                                                // after every child lookup has run, and throws
                                                                                                                                                                                                                // ClassCastException rather than the missing-view
                                                                                                                                                                                                                // error.
                                                                                                                                                                                                                return new CourseDetailBinding((LinearLayout) rootView, buyBtn, buyStockTv, combinationLayout, courseDesc, courseDescLeftAnchor, courseName, courseSubtitle, courseVideoScheduleLayout, fansNum, ivInvestRate, leftAnchor, liveContainer, liveIcon, liveLayout, liveNameTv, liveRightArrow, liveStatusLayout, liveThemeTv, liveTypeTv, nextLiveInfo, noteInfo, noteLayout, pager, payCourseDescBtn, payLayout, payProtocolTv, payUserDesc, payUserImg, payUserLayout, payUserName, positionPercentTv, positionTxt, positonLayout, priveTv, protocolTv, rightLayout, rlInvestItem, scheduleTabTv, stockCode, stockInfoLayout, stockName, titleBgLayout, tvInvestName, tvInvestStock, unpayLayout, userDesc, userImg, userLayout, userName, videoTabTv);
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
        // missingId holds the first id whose lookup returned null. For example, if buy_btn,
        // buy_stock_tv and combination_layout exist but course_desc does not, the flow stops at
        // the fourth check and the message names course_desc. getResourceName turns the integer id
        // into its full resource name for the message; it throws Resources.NotFoundException if
        // the id is not in the app's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Convenience overload for a root with no parent: it calls the three-argument version with a
     * null parent and no attach. The root then gets no layout params derived from a parent, and
     * the caller must attach it.
     */
    @NonNull
    public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // attachToParent is false here, so the null parent is never dereferenced in the
        // three-argument overload.
        return inflate(inflater, null, false);
    }

    /**
     * The ViewBinding contract method; it returns the same LinearLayout that bind received, the
     * root of the inflated course_detail layout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates R.layout.course_detail and binds it in one step. parent may be null only when
     * attachToParent is false, since a true flag with a null parent throws NullPointerException at
     * addView before bind runs.
     */
    @NonNull
    public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets attachToRoot as false so that it returns the layout's own root
        // rather than the parent. A non-null parent is still used to build layout params for the
        // root, which addView below then keeps.
        View root = inflater.inflate(R.layout.course_detail, parent, false);
        if (attachToParent) {
            // The root is attached here rather than by the inflater, so attaching happens before
            // bind. If bind then throws, the view tree is already part of the parent's hierarchy.
            parent.addView(root);
        }
        // A layout missing any required id, or declaring a view of the wrong class, fails here
        // with the exceptions described on bind, not at inflation.
        return bind(root);
    }
}
