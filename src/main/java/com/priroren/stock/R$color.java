/*
 * Maps color resource names to int identifiers: 738 public static final int constants, each tagged
 * @ColorRes, for use where an Android API expects a color resource ID rather than a color value.
 * The class holds no state and has no behavior. Being final with a private constructor, it can
 * only be used through static field reads. Values start at 2131099648 and rise by one through
 * names declared in character-code order, so a value equals 2131099648 plus the field's zero-based
 * position; the last, white_transparent_50, is 2131100385. Each field is a compile-time constant,
 * so Java copies its number into the classes that read it.
 */
package com.priroren.stock;

import androidx.annotation.ColorRes;

/**
 * 存储颜色的值
 */
public final class R$color {
    /**
     * C1 holds the smallest value, 2131099648, and sits at position 0. Every later constant is one
     * higher than the one before it, so C10 at position 1 is 2131099649. Nothing here is zero or
     * negative; the largest value stays about 16 million below Integer.MAX_VALUE.
     */
    @ColorRes
    public static final int C1 = 2131099648;
    /**
     * C10 directly follows C1 because "C10" sorts before "C11" and "C2" by character code. Its
     * value 2131099649 comes from its position, not from the digits in its name.
     */
    @ColorRes
    public static final int C10 = 2131099649;
    @ColorRes
    public static final int C10_skin = 2131099650;
    @ColorRes
    public static final int C11 = 2131099651;
    @ColorRes
    public static final int C12 = 2131099652;
    @ColorRes
    public static final int C12_P = 2131099653;
    /**
     * C12_P is 2131099653 and comes before C12_night at 2131099654 because uppercase 'P' (code 80)
     * sorts below lowercase 'n' (code 110).
     */
    @ColorRes
    public static final int C12_night = 2131099654;
    @ColorRes
    public static final int C12_skin = 2131099655;
    @ColorRes
    public static final int C13 = 2131099656;
    @ColorRes
    public static final int C13_night = 2131099657;
    @ColorRes
    public static final int C13_skin = 2131099658;
    @ColorRes
    public static final int C14 = 2131099659;
    @ColorRes
    public static final int C14_night = 2131099660;
    @ColorRes
    public static final int C14_skin = 2131099661;
    @ColorRes
    public static final int C15 = 2131099662;
    /**
     * There is no C16 constant, yet C15 is 2131099662 and C17 is 2131099663. A gap in name
     * numbering leaves no gap in values, because values follow position only.
     */
    @ColorRes
    public static final int C17 = 2131099663;
    @ColorRes
    public static final int C18 = 2131099664;
    @ColorRes
    public static final int C19 = 2131099665;
    /**
     * C1_10 lands after C19, at 2131099666, rather than next to C1. This is because '_' (code 95)
     * sorts after every digit. C1_skin follows at 2131099667.
     */
    @ColorRes
    public static final int C1_10 = 2131099666;
    @ColorRes
    public static final int C1_skin = 2131099667;
    /**
     * C2 is 2131099668 at position 20: exactly twenty names beginning with "C1" come first. C20
     * (669) and C22_skin (671) then precede C2_skin (672), again because digits sort before '_'.
     */
    @ColorRes
    public static final int C2 = 2131099668;
    @ColorRes
    public static final int C20 = 2131099669;
    @ColorRes
    public static final int C20_skin = 2131099670;
    @ColorRes
    public static final int C22_skin = 2131099671;
    @ColorRes
    public static final int C2_skin = 2131099672;
    @ColorRes
    public static final int C3 = 2131099673;
    /**
     * C345_skin, at 2131099674, falls between C3 (673) and C3_new (675). The digit '4' sorts
     * before '_', so this name interrupts the C3 family.
     */
    @ColorRes
    public static final int C345_skin = 2131099674;
    @ColorRes
    public static final int C3_new = 2131099675;
    @ColorRes
    public static final int C3_skin = 2131099676;
    @ColorRes
    public static final int C3_skin_night = 2131099677;
    @ColorRes
    public static final int C4 = 2131099678;
    /**
     * The same ordering rule places C456_skin at 2131099679, between C4 (678) and C4_skin (680).
     */
    @ColorRes
    public static final int C456_skin = 2131099679;
    @ColorRes
    public static final int C4_skin = 2131099680;
    @ColorRes
    public static final int C5 = 2131099681;
    /**
     * C505 is 2131099682, one above C5 (681). The three-digit names C505 through C514 fill 682 to
     * 687 before C555555 at 688.
     */
    @ColorRes
    public static final int C505 = 2131099682;
    @ColorRes
    public static final int C506 = 2131099683;
    @ColorRes
    public static final int C508 = 2131099684;
    @ColorRes
    public static final int C512 = 2131099685;
    @ColorRes
    public static final int C513 = 2131099686;
    @ColorRes
    public static final int C514 = 2131099687;
    /**
     * C555555 (2131099688) sorts after C514 because its second character '5' beats '1'. C6 follows
     * at 689 and C666666 at 690.
     */
    @ColorRes
    public static final int C555555 = 2131099688;
    @ColorRes
    public static final int C6 = 2131099689;
    @ColorRes
    public static final int C666666 = 2131099690;
    @ColorRes
    public static final int C6_skin = 2131099691;
    @ColorRes
    public static final int C7 = 2131099692;
    /**
     * C777777_night is 2131099693, one above C7 (692). No plain C777777 constant exists, so the
     * suffixed names sit directly after C7.
     */
    @ColorRes
    public static final int C777777_night = 2131099693;
    @ColorRes
    public static final int C777777_skin = 2131099694;
    @ColorRes
    public static final int C7_skin = 2131099695;
    @ColorRes
    public static final int C8 = 2131099696;
    @ColorRes
    public static final int C8_skin = 2131099697;
    @ColorRes
    public static final int C9 = 2131099698;
    /**
     * C901 is at position 51, so its value is 2131099648 + 51 = 2131099699. The C9xx block runs
     * from here to C921_skin at 2131099755.
     */
    @ColorRes
    public static final int C901 = 2131099699;
    @ColorRes
    public static final int C901_half = 2131099700;
    @ColorRes
    public static final int C901_light = 2131099701;
    @ColorRes
    public static final int C902 = 2131099702;
    @ColorRes
    public static final int C902_half = 2131099703;
    @ColorRes
    public static final int C903 = 2131099704;
    /**
     * C904 is 2131099705, but C904_night is 2131099711, six higher. The five names C904_a30
     * through C904_bg_skin sort between them. C904f (713) comes after C904_skin (712) because '_'
     * (95) is below 'f' (102).
     */
    @ColorRes
    public static final int C904 = 2131099705;
    @ColorRes
    public static final int C904_a30 = 2131099706;
    @ColorRes
    public static final int C904_a30_night = 2131099707;
    @ColorRes
    public static final int C904_bg = 2131099708;
    @ColorRes
    public static final int C904_bg_night = 2131099709;
    @ColorRes
    public static final int C904_bg_skin = 2131099710;
    @ColorRes
    public static final int C904_night = 2131099711;
    @ColorRes
    public static final int C904_skin = 2131099712;
    @ColorRes
    public static final int C904f = 2131099713;
    @ColorRes
    public static final int C904f_night = 2131099714;
    @ColorRes
    public static final int C904f_skin = 2131099715;
    @ColorRes
    public static final int C905 = 2131099716;
    @ColorRes
    public static final int C905_bg_skin = 2131099717;
    @ColorRes
    public static final int C905_night = 2131099718;
    @ColorRes
    public static final int C905_reverse_skin = 2131099719;
    @ColorRes
    public static final int C905_skin = 2131099720;
    @ColorRes
    public static final int C906 = 2131099721;
    /**
     * C906_a70 (2131099722) and its night variant precede C906_a8 (724). Text comparison puts '7'
     * before '8' regardless of the numbers' sizes.
     */
    @ColorRes
    public static final int C906_a70 = 2131099722;
    @ColorRes
    public static final int C906_a70_night = 2131099723;
    @ColorRes
    public static final int C906_a8 = 2131099724;
    @ColorRes
    public static final int C906_a8_night = 2131099725;
    @ColorRes
    public static final int C906_bg_skin = 2131099726;
    @ColorRes
    public static final int C906_n_skin = 2131099727;
    @ColorRes
    public static final int C906_night = 2131099728;
    @ColorRes
    public static final int C906_skin = 2131099729;
    @ColorRes
    public static final int C907 = 2131099730;
    @ColorRes
    public static final int C907_night = 2131099731;
    @ColorRes
    public static final int C907_skin = 2131099732;
    @ColorRes
    public static final int C908 = 2131099733;
    @ColorRes
    public static final int C908_a30 = 2131099734;
    @ColorRes
    public static final int C908_a30_night = 2131099735;
    @ColorRes
    public static final int C908_night = 2131099736;
    @ColorRes
    public static final int C908_skin = 2131099737;
    @ColorRes
    public static final int C909 = 2131099738;
    @ColorRes
    public static final int C909_night = 2131099739;
    @ColorRes
    public static final int C909_skin = 2131099740;
    /**
     * C909f_skin is 2131099741, one past C909_skin at 740. The 'f' after "C909" sorts above '_',
     * so all underscore variants come first.
     */
    @ColorRes
    public static final int C909f_skin = 2131099741;
    @ColorRes
    public static final int C910 = 2131099742;
    @ColorRes
    public static final int C910_night = 2131099743;
    @ColorRes
    public static final int C910_skin = 2131099744;
    @ColorRes
    public static final int C911 = 2131099745;
    @ColorRes
    public static final int C911_night = 2131099746;
    @ColorRes
    public static final int C911_skin = 2131099747;
    /**
     * C913_ETF_bg, at 2131099748, and the C914 to C918 names carry longer descriptive suffixes.
     * Their values still come only from position, running 748 to 753.
     */
    @ColorRes
    public static final int C913_ETF_bg = 2131099748;
    @ColorRes
    public static final int C914_currency_select_pop_text_color = 2131099749;
    @ColorRes
    public static final int C915_currency_select_pop_selected_text_color = 2131099750;
    @ColorRes
    public static final int C916_currency_select_pop_divider_color = 2131099751;
    @ColorRes
    public static final int C917_instruct_shrinkable_bg = 2131099752;
    @ColorRes
    public static final int C918_tab_layout_divider_line = 2131099753;
    @ColorRes
    public static final int C920_skin = 2131099754;
    @ColorRes
    public static final int C921_skin = 2131099755;
    /**
     * C9_night is 2131099756, 58 above C9 at 2131099698. Every C9-digit name sorts before "C9_",
     * so the two share a prefix but are far apart in value.
     */
    @ColorRes
    public static final int C9_night = 2131099756;
    @ColorRes
    public static final int C9_skin = 2131099757;
    @ColorRes
    public static final int C9_skin_night = 2131099758;
    /**
     * The three C_stock_ names, 2131099759 to 2131099761, close the run of names that start with
     * uppercase 'C'. '_' sorts after every digit, which puts them last in that run.
     */
    @ColorRes
    public static final int C_stock_down = 2131099759;
    @ColorRes
    public static final int C_stock_level_day = 2131099760;
    @ColorRes
    public static final int C_stock_rise = 2131099761;
    /**
     * abc_background_cache_hint_selector_material_dark is 2131099762 at position 114. All 114
     * names starting with uppercase 'C' come before it because 'C' (67) sorts below 'a' (97).
     */
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 2131099762;
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 2131099763;
    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 2131099764;
    @ColorRes
    public static final int abc_btn_colored_text_material = 2131099765;
    @ColorRes
    public static final int abc_color_highlight_material = 2131099766;
    @ColorRes
    public static final int abc_decor_view_status_guard = 2131099767;
    @ColorRes
    public static final int abc_decor_view_status_guard_light = 2131099768;
    @ColorRes
    public static final int abc_hint_foreground_material_dark = 2131099769;
    @ColorRes
    public static final int abc_hint_foreground_material_light = 2131099770;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 2131099771;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 2131099772;
    @ColorRes
    public static final int abc_primary_text_material_dark = 2131099773;
    @ColorRes
    public static final int abc_primary_text_material_light = 2131099774;
    @ColorRes
    public static final int abc_search_url_text = 2131099775;
    @ColorRes
    public static final int abc_search_url_text_normal = 2131099776;
    @ColorRes
    public static final int abc_search_url_text_pressed = 2131099777;
    @ColorRes
    public static final int abc_search_url_text_selected = 2131099778;
    @ColorRes
    public static final int abc_secondary_text_material_dark = 2131099779;
    @ColorRes
    public static final int abc_secondary_text_material_light = 2131099780;
    @ColorRes
    public static final int abc_tint_btn_checkable = 2131099781;
    @ColorRes
    public static final int abc_tint_default = 2131099782;
    @ColorRes
    public static final int abc_tint_edittext = 2131099783;
    @ColorRes
    public static final int abc_tint_seek_thumb = 2131099784;
    @ColorRes
    public static final int abc_tint_spinner = 2131099785;
    @ColorRes
    public static final int abc_tint_switch_track = 2131099786;
    /**
     * accent_material_dark (2131099787) comes before accent_material_light (788) through the
     * comparison of 'd' and 'l'. The same pattern repeats for the other _dark and _light pairs in
     * this class.
     */
    @ColorRes
    public static final int accent_material_dark = 2131099787;
    @ColorRes
    public static final int accent_material_light = 2131099788;
    @ColorRes
    public static final int account_background_bg_color_skin = 2131099789;
    @ColorRes
    public static final int ali_feedback_black = 2131099790;
    @ColorRes
    public static final int ali_feedback_color_white = 2131099791;
    @ColorRes
    public static final int ali_feedback_default_title_color = 2131099792;
    @ColorRes
    public static final int ali_feedback_grey_btn_default = 2131099793;
    @ColorRes
    public static final int ali_feedback_halftransparentwhite = 2131099794;
    @ColorRes
    public static final int ali_feedback_normal_title_bg = 2131099795;
    @ColorRes
    public static final int ali_feedback_red = 2131099796;
    @ColorRes
    public static final int ali_feedback_white = 2131099797;
    @ColorRes
    public static final int ali_feedback_wxtribe_title_color = 2131099798;
    /**
     * The androidx_core_ names occupy 2131099799 and 2131099800. The androidx prefix here is only
     * part of the name; the value still follows position in this list.
     */
    @ColorRes
    public static final int androidx_core_ripple_material_light = 2131099799;
    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 2131099800;
    @ColorRes
    public static final int ask_stock_genius_replay_bg = 2131099801;
    @ColorRes
    public static final int background_floating_material_dark = 2131099802;
    @ColorRes
    public static final int background_floating_material_light = 2131099803;
    @ColorRes
    public static final int background_material_dark = 2131099804;
    @ColorRes
    public static final int background_material_light = 2131099805;
    @ColorRes
    public static final int background_tab_pressed = 2131099806;
    /**
     * bg is 2131099807, and bg_item_quotes_info follows at 808, because a name that is a prefix of
     * another sorts before it.
     */
    @ColorRes
    public static final int bg = 2131099807;
    @ColorRes
    public static final int bg_item_quotes_info = 2131099808;
    @ColorRes
    public static final int bg_negative_btn = 2131099809;
    @ColorRes
    public static final int bg_positive_btn = 2131099810;
    /**
     * black (2131099811) is followed by black_00_skin through black_85, ending at 816. The numeric
     * suffixes sort as text, which here matches their numeric order.
     */
    @ColorRes
    public static final int black = 2131099811;
    @ColorRes
    public static final int black_00_skin = 2131099812;
    @ColorRes
    public static final int black_20 = 2131099813;
    @ColorRes
    public static final int black_40 = 2131099814;
    @ColorRes
    public static final int black_50 = 2131099815;
    @ColorRes
    public static final int black_85 = 2131099816;
    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 2131099817;
    @ColorRes
    public static final int bright_foreground_disabled_material_light = 2131099818;
    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 2131099819;
    @ColorRes
    public static final int bright_foreground_inverse_material_light = 2131099820;
    @ColorRes
    public static final int bright_foreground_material_dark = 2131099821;
    @ColorRes
    public static final int bright_foreground_material_light = 2131099822;
    @ColorRes
    public static final int btn_black = 2131099823;
    @ColorRes
    public static final int btn_blue = 2131099824;
    @ColorRes
    public static final int btn_blue_hover = 2131099825;
    @ColorRes
    public static final int btn_blue_standard_color = 2131099826;
    @ColorRes
    public static final int btn_red = 2131099827;
    @ColorRes
    public static final int btn_red_hover = 2131099828;
    @ColorRes
    public static final int btn_status_normal = 2131099829;
    @ColorRes
    public static final int btn_status_press = 2131099830;
    @ColorRes
    public static final int btn_text = 2131099831;
    @ColorRes
    public static final int btn_text_hover = 2131099832;
    @ColorRes
    public static final int button_material_dark = 2131099833;
    @ColorRes
    public static final int button_material_light = 2131099834;
    @ColorRes
    public static final int buy_and_sell_plate_lv2_upgrade_mask = 2131099835;
    @ColorRes
    public static final int buy_sell_or_other_color_buy = 2131099836;
    @ColorRes
    public static final int buy_sell_or_other_color_neutral = 2131099837;
    @ColorRes
    public static final int buy_sell_or_other_color_overweight = 2131099838;
    @ColorRes
    public static final int buy_sell_or_other_color_sell = 2131099839;
    @ColorRes
    public static final int buy_sell_or_other_color_underweight = 2131099840;
    /**
     * c99000000 is 2131099841 and is distinct from C-prefixed names such as C9, because Java
     * identifiers are case-sensitive. It precedes c_901_a8 (842) because '9' sorts before '_'.
     */
    @ColorRes
    public static final int c99000000 = 2131099841;
    @ColorRes
    public static final int c_901_a8 = 2131099842;
    @ColorRes
    public static final int c_black_a60 = 2131099843;
    @ColorRes
    public static final int c_bottom_share_text_gray = 2131099844;
    @ColorRes
    public static final int c_bottom_share_text_red = 2131099845;
    @ColorRes
    public static final int c_cash_record_time_result_tips = 2131099846;
    @ColorRes
    public static final int c_copper_tag = 2131099847;
    @ColorRes
    public static final int c_copper_text = 2131099848;
    @ColorRes
    public static final int c_copper_text_dark = 2131099849;
    @ColorRes
    public static final int c_finance_a_70_text = 2131099850;
    /**
     * c_finance_organization_1 is 2131099851, but its _a30 partner is 2131099872, 21 higher. The
     * ten names _10 to _19 and their ten _a30 partners, twenty values in all, sort between them.
     */
    @ColorRes
    public static final int c_finance_organization_1 = 2131099851;
    @ColorRes
    public static final int c_finance_organization_10 = 2131099852;
    @ColorRes
    public static final int c_finance_organization_10_a30 = 2131099853;
    @ColorRes
    public static final int c_finance_organization_11 = 2131099854;
    @ColorRes
    public static final int c_finance_organization_11_a30 = 2131099855;
    @ColorRes
    public static final int c_finance_organization_12 = 2131099856;
    @ColorRes
    public static final int c_finance_organization_12_a30 = 2131099857;
    @ColorRes
    public static final int c_finance_organization_13 = 2131099858;
    @ColorRes
    public static final int c_finance_organization_13_a30 = 2131099859;
    @ColorRes
    public static final int c_finance_organization_14 = 2131099860;
    @ColorRes
    public static final int c_finance_organization_14_a30 = 2131099861;
    @ColorRes
    public static final int c_finance_organization_15 = 2131099862;
    @ColorRes
    public static final int c_finance_organization_15_a30 = 2131099863;
    @ColorRes
    public static final int c_finance_organization_16 = 2131099864;
    @ColorRes
    public static final int c_finance_organization_16_a30 = 2131099865;
    @ColorRes
    public static final int c_finance_organization_17 = 2131099866;
    @ColorRes
    public static final int c_finance_organization_17_a30 = 2131099867;
    @ColorRes
    public static final int c_finance_organization_18 = 2131099868;
    @ColorRes
    public static final int c_finance_organization_18_a30 = 2131099869;
    @ColorRes
    public static final int c_finance_organization_19 = 2131099870;
    @ColorRes
    public static final int c_finance_organization_19_a30 = 2131099871;
    @ColorRes
    public static final int c_finance_organization_1_a30 = 2131099872;
    /**
     * c_finance_organization_2 is 2131099873. The pair _20 (874) and _20_a30 (875) comes next, and
     * only then _2_a30 (876). This is the same prefix effect as the _1 family.
     */
    @ColorRes
    public static final int c_finance_organization_2 = 2131099873;
    @ColorRes
    public static final int c_finance_organization_20 = 2131099874;
    @ColorRes
    public static final int c_finance_organization_20_a30 = 2131099875;
    @ColorRes
    public static final int c_finance_organization_2_a30 = 2131099876;
    @ColorRes
    public static final int c_finance_organization_3 = 2131099877;
    @ColorRes
    public static final int c_finance_organization_3_a30 = 2131099878;
    @ColorRes
    public static final int c_finance_organization_4 = 2131099879;
    @ColorRes
    public static final int c_finance_organization_4_a30 = 2131099880;
    @ColorRes
    public static final int c_finance_organization_5 = 2131099881;
    @ColorRes
    public static final int c_finance_organization_5_a30 = 2131099882;
    @ColorRes
    public static final int c_finance_organization_6 = 2131099883;
    @ColorRes
    public static final int c_finance_organization_6_a30 = 2131099884;
    @ColorRes
    public static final int c_finance_organization_7 = 2131099885;
    @ColorRes
    public static final int c_finance_organization_7_a30 = 2131099886;
    @ColorRes
    public static final int c_finance_organization_8 = 2131099887;
    @ColorRes
    public static final int c_finance_organization_8_a30 = 2131099888;
    @ColorRes
    public static final int c_finance_organization_9 = 2131099889;
    @ColorRes
    public static final int c_finance_organization_9_a30 = 2131099890;
    /**
     * The four c_finance_tab_company_ numbered names take 2131099891 to 2131099894.
     * c_finance_tab_company_average_line follows at 895, since 'a' sorts after the digits.
     */
    @ColorRes
    public static final int c_finance_tab_company_1 = 2131099891;
    @ColorRes
    public static final int c_finance_tab_company_2 = 2131099892;
    @ColorRes
    public static final int c_finance_tab_company_3 = 2131099893;
    @ColorRes
    public static final int c_finance_tab_company_4 = 2131099894;
    @ColorRes
    public static final int c_finance_tab_company_average_line = 2131099895;
    @ColorRes
    public static final int c_fund_flow_investor_flow = 2131099896;
    @ColorRes
    public static final int c_fund_flow_main_flow = 2131099897;
    @ColorRes
    public static final int c_fund_flow_stock_price = 2131099898;
    @ColorRes
    public static final int c_fund_flow_total_flow = 2131099899;
    @ColorRes
    public static final int c_global_share_content = 2131099900;
    @ColorRes
    public static final int c_global_share_user_name = 2131099901;
    @ColorRes
    public static final int c_global_share_v_line = 2131099902;
    @ColorRes
    public static final int c_golden_tag = 2131099903;
    @ColorRes
    public static final int c_golden_text = 2131099904;
    @ColorRes
    public static final int c_golden_text_dark = 2131099905;
    @ColorRes
    public static final int c_hk_state = 2131099906;
    /**
     * c_in_flow_1 to c_in_flow_4 are 2131099907 to 910, and the matching c_out_flow_ names start
     * at 924. The letters in between are unrelated names that fall in the gap.
     */
    @ColorRes
    public static final int c_in_flow_1 = 2131099907;
    @ColorRes
    public static final int c_in_flow_2 = 2131099908;
    @ColorRes
    public static final int c_in_flow_3 = 2131099909;
    @ColorRes
    public static final int c_in_flow_4 = 2131099910;
    @ColorRes
    public static final int c_input_hint_skin = 2131099911;
    @ColorRes
    public static final int c_input_trade_password_hint = 2131099912;
    @ColorRes
    public static final int c_item_hk = 2131099913;
    @ColorRes
    public static final int c_item_hk_night = 2131099914;
    @ColorRes
    public static final int c_item_hk_skin = 2131099915;
    @ColorRes
    public static final int c_item_us = 2131099916;
    @ColorRes
    public static final int c_item_us_night = 2131099917;
    @ColorRes
    public static final int c_item_us_skin = 2131099918;
    @ColorRes
    public static final int c_my_tab_sign_in = 2131099919;
    @ColorRes
    public static final int c_new_stock_detail_loss_lottery = 2131099920;
    @ColorRes
    public static final int c_new_stock_detail_not_subscribe = 2131099921;
    @ColorRes
    public static final int c_new_stock_detail_subscribed = 2131099922;
    @ColorRes
    public static final int c_new_stock_detail_win_lottery = 2131099923;
    @ColorRes
    public static final int c_out_flow_1 = 2131099924;
    @ColorRes
    public static final int c_out_flow_2 = 2131099925;
    @ColorRes
    public static final int c_out_flow_3 = 2131099926;
    @ColorRes
    public static final int c_out_flow_4 = 2131099927;
    @ColorRes
    public static final int c_quotation_mark = 2131099928;
    @ColorRes
    public static final int c_quotation_mark_bg = 2131099929;
    @ColorRes
    public static final int c_quotation_mark_bg_dark = 2131099930;
    @ColorRes
    public static final int c_quotation_mark_stroke = 2131099931;
    @ColorRes
    public static final int c_quotation_mark_stroke_dark = 2131099932;
    @ColorRes
    public static final int c_schedule_blue = 2131099933;
    @ColorRes
    public static final int c_share_balance_line = 2131099934;
    @ColorRes
    public static final int c_share_loss = 2131099935;
    @ColorRes
    public static final int c_share_loss_line = 2131099936;
    @ColorRes
    public static final int c_share_profit = 2131099937;
    @ColorRes
    public static final int c_share_profit_line = 2131099938;
    @ColorRes
    public static final int c_silver_tag = 2131099939;
    @ColorRes
    public static final int c_silver_text = 2131099940;
    @ColorRes
    public static final int c_silver_text_dark = 2131099941;
    @ColorRes
    public static final int c_switch_account_bottom = 2131099942;
    @ColorRes
    public static final int c_switch_account_bottom_dark = 2131099943;
    @ColorRes
    public static final int c_switch_account_bottom_light = 2131099944;
    @ColorRes
    public static final int c_switch_account_item_bg = 2131099945;
    @ColorRes
    public static final int c_switch_account_item_decoration = 2131099946;
    @ColorRes
    public static final int c_type_bg = 2131099947;
    @ColorRes
    public static final int c_us_state = 2131099948;
    @ColorRes
    public static final int c_vip_indicator_end = 2131099949;
    @ColorRes
    public static final int c_vip_indicator_start = 2131099950;
    /**
     * c_white_a_70 (2131099951) comes before cardview_dark_background (952). After 'c', the '_'
     * (95) sorts below 'a' (97), so every "c_" name precedes every "ca" name.
     */
    @ColorRes
    public static final int c_white_a_70 = 2131099951;
    @ColorRes
    public static final int cardview_dark_background = 2131099952;
    @ColorRes
    public static final int cardview_light_background = 2131099953;
    @ColorRes
    public static final int cardview_shadow_end_color = 2131099954;
    @ColorRes
    public static final int cardview_shadow_start_color = 2131099955;
    @ColorRes
    public static final int chat_at_message_blue_divider = 2131099956;
    @ColorRes
    public static final int chat_at_message_red_divider = 2131099957;
    @ColorRes
    public static final int chat_at_message_white_divider = 2131099958;
    @ColorRes
    public static final int chat_gold = 2131099959;
    @ColorRes
    public static final int chat_room_blue = 2131099960;
    @ColorRes
    public static final int chat_room_fee_bg = 2131099961;
    @ColorRes
    public static final int chat_room_free_bg = 2131099962;
    @ColorRes
    public static final int chat_room_red = 2131099963;
    @ColorRes
    public static final int chat_yellow = 2131099964;
    @ColorRes
    public static final int child_item_diveder = 2131099965;
    /**
     * colorAccent, colorPrimary, colorPrimaryDark and colorWindowBackground take 2131099966 to
     * 969, before color_agreement_black (970). Their uppercase letters all sort below '_'.
     */
    @ColorRes
    public static final int colorAccent = 2131099966;
    @ColorRes
    public static final int colorPrimary = 2131099967;
    @ColorRes
    public static final int colorPrimaryDark = 2131099968;
    @ColorRes
    public static final int colorWindowBackground = 2131099969;
    @ColorRes
    public static final int color_agreement_black = 2131099970;
    @ColorRes
    public static final int color_agreement_blue = 2131099971;
    @ColorRes
    public static final int color_banner_blue = 2131099972;
    @ColorRes
    public static final int color_base_red = 2131099973;
    @ColorRes
    public static final int color_black_text = 2131099974;
    @ColorRes
    public static final int color_blue_link = 2131099975;
    @ColorRes
    public static final int color_blue_main = 2131099976;
    @ColorRes
    public static final int color_blue_skin = 2131099977;
    @ColorRes
    public static final int color_bond = 2131099978;
    @ColorRes
    public static final int color_bottom_line = 2131099979;
    @ColorRes
    public static final int color_button_selected = 2131099980;
    /**
     * color_button_selected_night (2131099981) and color_button_selected_night2 (982) differ only
     * by the trailing 2. The shorter name, as a prefix, takes the lower value.
     */
    @ColorRes
    public static final int color_button_selected_night = 2131099981;
    @ColorRes
    public static final int color_button_selected_night2 = 2131099982;
    /**
     * color_c1 is 2131099983, which is not the value of C1 (2131099648). Similar names yield
     * unrelated numbers, so code must use the exact constant it means.
     */
    @ColorRes
    public static final int color_c1 = 2131099983;
    @ColorRes
    public static final int color_c6 = 2131099984;
    @ColorRes
    public static final int color_c9 = 2131099985;
    @ColorRes
    public static final int color_card_side = 2131099986;
    @ColorRes
    public static final int color_content_bg = 2131099987;
    @ColorRes
    public static final int color_f10_line = 2131099988;
    @ColorRes
    public static final int color_f10_title = 2131099989;
    @ColorRes
    public static final int color_finacial_button_s = 2131099990;
    @ColorRes
    public static final int color_finacial_demand_begin = 2131099991;
    @ColorRes
    public static final int color_finacial_demand_end = 2131099992;
    @ColorRes
    public static final int color_finacial_main = 2131099993;
    @ColorRes
    public static final int color_find_bg = 2131099994;
    @ColorRes
    public static final int color_find_menu_desc = 2131099995;
    @ColorRes
    public static final int color_find_stock_blue = 2131099996;
    @ColorRes
    public static final int color_first_text = 2131099997;
    @ColorRes
    public static final int color_foreign_five_details_buy_bg = 2131099998;
    @ColorRes
    public static final int color_foreign_five_details_buy_s = 2131099999;
    /**
     * The value crosses from 2131099999 on color_foreign_five_details_buy_s to 2131100000 here
     * with no jump: 2131099648 + 352 = 2131100000.
     */
    @ColorRes
    public static final int color_foreign_five_details_sell_bg = 2131100000;
    @ColorRes
    public static final int color_foreign_five_details_sell_s = 2131100001;
    @ColorRes
    public static final int color_foreign_sell_blue = 2131100002;
    @ColorRes
    public static final int color_frame_line = 2131100003;
    @ColorRes
    public static final int color_friend_bg = 2131100004;
    @ColorRes
    public static final int color_fu = 2131100005;
    @ColorRes
    public static final int color_fund = 2131100006;
    @ColorRes
    public static final int color_fund_5c8ae6 = 2131100007;
    @ColorRes
    public static final int color_fund_bg = 2131100008;
    @ColorRes
    public static final int color_fund_button_s = 2131100009;
    @ColorRes
    public static final int color_fund_f23030 = 2131100010;
    @ColorRes
    public static final int color_fund_main = 2131100011;
    @ColorRes
    public static final int color_fund_quote_txt = 2131100012;
    @ColorRes
    public static final int color_fund_white_txt = 2131100013;
    @ColorRes
    public static final int color_gray = 2131100014;
    @ColorRes
    public static final int color_gray_text = 2131100015;
    @ColorRes
    public static final int color_group = 2131100016;
    @ColorRes
    public static final int color_hgt = 2131100017;
    @ColorRes
    public static final int color_hk = 2131100018;
    @ColorRes
    public static final int color_line_d7x = 2131100019;
    @ColorRes
    public static final int color_list_item_title_bg = 2131100020;
    @ColorRes
    public static final int color_lucency_black = 2131100021;
    @ColorRes
    public static final int color_main = 2131100022;
    @ColorRes
    public static final int color_main_bg = 2131100023;
    @ColorRes
    public static final int color_main_content_bg = 2131100024;
    @ColorRes
    public static final int color_main_quote_info = 2131100025;
    @ColorRes
    public static final int color_main_quote_sub_info = 2131100026;
    @ColorRes
    public static final int color_main_red = 2131100027;
    @ColorRes
    public static final int color_main_title_bg = 2131100028;
    @ColorRes
    public static final int color_main_title_text = 2131100029;
    @ColorRes
    public static final int color_menu_bg = 2131100030;
    @ColorRes
    public static final int color_menu_text = 2131100031;
    @ColorRes
    public static final int color_new_line = 2131100032;
    @ColorRes
    public static final int color_new_stock_calender_title = 2131100033;
    @ColorRes
    public static final int color_niucoin_bg = 2131100034;
    @ColorRes
    public static final int color_normal_bg = 2131100035;
    @ColorRes
    public static final int color_prize_s = 2131100036;
    @ColorRes
    public static final int color_profit_green_bg = 2131100037;
    @ColorRes
    public static final int color_profit_red_bg = 2131100038;
    @ColorRes
    public static final int color_quote_info_title = 2131100039;
    @ColorRes
    public static final int color_quote_info_value = 2131100040;
    @ColorRes
    public static final int color_quote_value_green = 2131100041;
    @ColorRes
    public static final int color_quote_value_red = 2131100042;
    @ColorRes
    public static final int color_real_bg = 2131100043;
    @ColorRes
    public static final int color_real_text = 2131100044;
    @ColorRes
    public static final int color_red_s = 2131100045;
    @ColorRes
    public static final int color_second_text = 2131100046;
    @ColorRes
    public static final int color_sh = 2131100047;
    @ColorRes
    public static final int color_space_line = 2131100048;
    @ColorRes
    public static final int color_standard_bg = 2131100049;
    @ColorRes
    public static final int color_standard_black = 2131100050;
    @ColorRes
    public static final int color_standard_blue = 2131100051;
    @ColorRes
    public static final int color_standard_gray = 2131100052;
    @ColorRes
    public static final int color_standard_green = 2131100053;
    @ColorRes
    public static final int color_standard_red = 2131100054;
    @ColorRes
    public static final int color_standard_space_line = 2131100055;
    @ColorRes
    public static final int color_standard_white = 2131100056;
    @ColorRes
    public static final int color_stock_details_bottom_bg = 2131100057;
    @ColorRes
    public static final int color_stock_details_bottom_bg_s = 2131100058;
    @ColorRes
    public static final int color_stock_text = 2131100059;
    @ColorRes
    public static final int color_sub_title_bg = 2131100060;
    @ColorRes
    public static final int color_sub_title_bg_skin = 2131100061;
    @ColorRes
    public static final int color_subscribe_view = 2131100062;
    @ColorRes
    public static final int color_subscribe_view2 = 2131100063;
    @ColorRes
    public static final int color_sz = 2131100064;
    @ColorRes
    public static final int color_target_text = 2131100065;
    @ColorRes
    public static final int color_title_line = 2131100066;
    @ColorRes
    public static final int color_us = 2131100067;
    @ColorRes
    public static final int color_warrants_line = 2131100068;
    /**
     * color_white is 2131100069, followed by color_white_10 (070) and color_white_50 (071). The
     * shorter name sorts first because it is a prefix of the other two.
     */
    @ColorRes
    public static final int color_white = 2131100069;
    @ColorRes
    public static final int color_white_10 = 2131100070;
    @ColorRes
    public static final int color_white_50 = 2131100071;
    @ColorRes
    public static final int color_xsb = 2131100072;
    @ColorRes
    public static final int color_yellow_button_shape = 2131100073;
    @ColorRes
    public static final int color_yellow_text = 2131100074;
    @ColorRes
    public static final int common_pressed = 2131100075;
    @ColorRes
    public static final int course_hint_txt = 2131100076;
    @ColorRes
    public static final int custom_transparent = 2131100077;
    @ColorRes
    public static final int day_trade_why_cloose_title_color = 2131100078;
    /**
     * The design_ names run from 2131100079 to design_tint_password_toggle at 091. Their position
     * among the other names, not the prefix, sets the values.
     */
    @ColorRes
    public static final int design_bottom_navigation_shadow_color = 2131100079;
    @ColorRes
    public static final int design_default_color_primary = 2131100080;
    @ColorRes
    public static final int design_default_color_primary_dark = 2131100081;
    @ColorRes
    public static final int design_error = 2131100082;
    @ColorRes
    public static final int design_fab_shadow_end_color = 2131100083;
    @ColorRes
    public static final int design_fab_shadow_mid_color = 2131100084;
    @ColorRes
    public static final int design_fab_shadow_start_color = 2131100085;
    @ColorRes
    public static final int design_fab_stroke_end_inner_color = 2131100086;
    @ColorRes
    public static final int design_fab_stroke_end_outer_color = 2131100087;
    @ColorRes
    public static final int design_fab_stroke_top_inner_color = 2131100088;
    @ColorRes
    public static final int design_fab_stroke_top_outer_color = 2131100089;
    @ColorRes
    public static final int design_snackbar_background_color = 2131100090;
    @ColorRes
    public static final int design_tint_password_toggle = 2131100091;
    @ColorRes
    public static final int dialog_bg = 2131100092;
    @ColorRes
    public static final int dialog_line_bg = 2131100093;
    @ColorRes
    public static final int dim_foreground_disabled_material_dark = 2131100094;
    @ColorRes
    public static final int dim_foreground_disabled_material_light = 2131100095;
    @ColorRes
    public static final int dim_foreground_material_dark = 2131100096;
    @ColorRes
    public static final int dim_foreground_material_light = 2131100097;
    @ColorRes
    public static final int discovery_child_title_color = 2131100098;
    @ColorRes
    public static final int discovery_content_color = 2131100099;
    @ColorRes
    public static final int discovery_home_bg = 2131100100;
    @ColorRes
    public static final int discovery_stroke_color = 2131100101;
    @ColorRes
    public static final int discovery_stroke_color_no_skin = 2131100102;
    @ColorRes
    public static final int discovery_title_color = 2131100103;
    /**
     * divider (2131100104) and divider_no_skin (105) are separate identifiers. Reading one never
     * yields the other, so each must be referenced by its own name.
     */
    @ColorRes
    public static final int divider = 2131100104;
    @ColorRes
    public static final int divider_no_skin = 2131100105;
    @ColorRes
    public static final int edit_text_hint_color = 2131100106;
    @ColorRes
    public static final int emui_color_gray_1 = 2131100107;
    @ColorRes
    public static final int emui_color_gray_10 = 2131100108;
    @ColorRes
    public static final int emui_color_gray_7 = 2131100109;
    @ColorRes
    public static final int error_color_material_dark = 2131100110;
    @ColorRes
    public static final int error_color_material_light = 2131100111;
    @ColorRes
    public static final int et_normal_bg = 2131100112;
    @ColorRes
    public static final int find_over_view_bg = 2131100113;
    @ColorRes
    public static final int font_blue = 2131100114;
    @ColorRes
    public static final int foreground_material_dark = 2131100115;
    @ColorRes
    public static final int foreground_material_light = 2131100116;
    @ColorRes
    public static final int foreign_organge = 2131100117;
    @ColorRes
    public static final int function_finish_order_selector_color_bg = 2131100118;
    @ColorRes
    public static final int function_finish_order_selector_color_bg_night = 2131100119;
    @ColorRes
    public static final int fund_operate_blue = 2131100120;
    @ColorRes
    public static final int fund_operate_blue_hover = 2131100121;
    @ColorRes
    public static final int fund_operate_red = 2131100122;
    @ColorRes
    public static final int fund_ratio_1 = 2131100123;
    @ColorRes
    public static final int fund_ratio_2 = 2131100124;
    @ColorRes
    public static final int fund_ratio_3 = 2131100125;
    @ColorRes
    public static final int fund_ratio_8 = 2131100126;
    @ColorRes
    public static final int fund_text_gray = 2131100127;
    @ColorRes
    public static final int gray = 2131100128;
    @ColorRes
    public static final int gray_f2 = 2131100129;
    @ColorRes
    public static final int green = 2131100130;
    /**
     * half_C908 is 2131100131 while C908 is 2131099733, 398 apart. The embedded uppercase part
     * plays no role in the value, since sorting uses the whole name and the lowercase 'h' comes
     * first.
     */
    @ColorRes
    public static final int half_C908 = 2131100131;
    @ColorRes
    public static final int half_C908_night = 2131100132;
    @ColorRes
    public static final int half_white = 2131100133;
    @ColorRes
    public static final int highlighted_text_material_dark = 2131100134;
    @ColorRes
    public static final int highlighted_text_material_light = 2131100135;
    @ColorRes
    public static final int hot_information_have_read = 2131100136;
    @ColorRes
    public static final int hot_information_have_read_night = 2131100137;
    @ColorRes
    public static final int hot_information_normal = 2131100138;
    @ColorRes
    public static final int hot_information_normal_recommend = 2131100139;
    @ColorRes
    public static final int hot_information_normal_recommend_night = 2131100140;
    @ColorRes
    public static final int hot_red = 2131100141;
    @ColorRes
    public static final int item_decoration_title_background = 2131100142;
    @ColorRes
    public static final int item_decoration_title_fontcolor = 2131100143;
    @ColorRes
    public static final int item_rect_night = 2131100144;
    @ColorRes
    public static final int item_split_color = 2131100145;
    @ColorRes
    public static final int k_line_touch_layout_bg_skin = 2131100146;
    /**
     * line is 2131100147. The names line_color_trade_night to line_divider_line_color_skin_night
     * follow at 148 to 151.
     */
    @ColorRes
    public static final int line = 2131100147;
    @ColorRes
    public static final int line_color_trade_night = 2131100148;
    @ColorRes
    public static final int line_color_trade_skin = 2131100149;
    @ColorRes
    public static final int line_divider_line_color_skin = 2131100150;
    @ColorRes
    public static final int line_divider_line_color_skin_night = 2131100151;
    @ColorRes
    public static final int list_bottom_text_bg = 2131100152;
    @ColorRes
    public static final int list_item_bg_night = 2131100153;
    @ColorRes
    public static final int live_notification_bg_color = 2131100154;
    @ColorRes
    public static final int live_notification_text_color = 2131100155;
    @ColorRes
    public static final int load_failure = 2131100156;
    @ColorRes
    public static final int load_success = 2131100157;
    /**
     * login_905 is 2131100158, unrelated to C905 at 2131099716, a difference of 442. The shared
     * digits carry no link between the two constants.
     */
    @ColorRes
    public static final int login_905 = 2131100158;
    @ColorRes
    public static final int login_906 = 2131100159;
    @ColorRes
    public static final int login_906_night = 2131100160;
    @ColorRes
    public static final int login_907 = 2131100161;
    @ColorRes
    public static final int login_907_night = 2131100162;
    @ColorRes
    public static final int login_909 = 2131100163;
    @ColorRes
    public static final int login_agreement_text_color = 2131100164;
    @ColorRes
    public static final int main_bg_color = 2131100165;
    @ColorRes
    public static final int main_composition_date_no_selected = 2131100166;
    @ColorRes
    public static final int main_composition_date_selected = 2131100167;
    @ColorRes
    public static final int main_group_bottom_night = 2131100168;
    @ColorRes
    public static final int main_tab_day = 2131100169;
    @ColorRes
    public static final int market_chart_dash_line_color = 2131100170;
    @ColorRes
    public static final int market_chart_dash_line_color_night = 2131100171;
    @ColorRes
    public static final int market_concept_stock_name_color = 2131100172;
    @ColorRes
    public static final int market_day_strade_line_color = 2131100173;
    @ColorRes
    public static final int market_day_strade_segment_color = 2131100174;
    @ColorRes
    public static final int market_day_trade_line_color = 2131100175;
    @ColorRes
    public static final int market_deep_tx_color = 2131100176;
    @ColorRes
    public static final int market_divider_color = 2131100177;
    @ColorRes
    public static final int market_icon_tx_color = 2131100178;
    @ColorRes
    public static final int market_new_stock_lable_tx_color = 2131100179;
    @ColorRes
    public static final int market_tab_select_color = 2131100180;
    @ColorRes
    public static final int market_tab_unselect_color = 2131100181;
    @ColorRes
    public static final int market_vip_hint = 2131100182;
    @ColorRes
    public static final int material_blue_grey_800 = 2131100183;
    @ColorRes
    public static final int material_blue_grey_900 = 2131100184;
    @ColorRes
    public static final int material_blue_grey_950 = 2131100185;
    @ColorRes
    public static final int material_deep_teal_200 = 2131100186;
    @ColorRes
    public static final int material_deep_teal_500 = 2131100187;
    /**
     * material_grey_50 (2131100190) comes after material_grey_300 (189), because '3' sorts before
     * '5' when names are compared as text. Digits in these names do not set numeric order.
     */
    @ColorRes
    public static final int material_grey_100 = 2131100188;
    @ColorRes
    public static final int material_grey_300 = 2131100189;
    @ColorRes
    public static final int material_grey_50 = 2131100190;
    @ColorRes
    public static final int material_grey_600 = 2131100191;
    @ColorRes
    public static final int material_grey_800 = 2131100192;
    @ColorRes
    public static final int material_grey_850 = 2131100193;
    @ColorRes
    public static final int material_grey_900 = 2131100194;
    /**
     * These constants are distinct compile-time values. Any of them can serve as a case label in a
     * single switch without clashing, and a reader's switch keeps whatever number was copied in
     * when it was compiled.
     */
    @ColorRes
    public static final int max_leverage = 2131100195;
    @ColorRes
    public static final int md_btn_selected = 2131100196;
    @ColorRes
    public static final int md_btn_selected_dark = 2131100197;
    @ColorRes
    public static final int md_divider_black = 2131100198;
    @ColorRes
    public static final int md_divider_white = 2131100199;
    @ColorRes
    public static final int md_edittext_error = 2131100200;
    @ColorRes
    public static final int md_material_blue_600 = 2131100201;
    @ColorRes
    public static final int md_material_blue_800 = 2131100202;
    @ColorRes
    public static final int mis_actionbar_color = 2131100203;
    @ColorRes
    public static final int mis_default_text_color = 2131100204;
    @ColorRes
    public static final int mis_folder_text_color = 2131100205;
    /**
     * The mtrl_ names span 2131100206 to 2131100231, which is 26 consecutive values from
     * mtrl_bottom_nav_colored_item_tint to mtrl_textinput_hovered_box_stroke_color.
     */
    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint = 2131100206;
    @ColorRes
    public static final int mtrl_bottom_nav_item_tint = 2131100207;
    @ColorRes
    public static final int mtrl_btn_bg_color_disabled = 2131100208;
    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 2131100209;
    @ColorRes
    public static final int mtrl_btn_ripple_color = 2131100210;
    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 2131100211;
    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 2131100212;
    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 2131100213;
    @ColorRes
    public static final int mtrl_btn_text_color_selector = 2131100214;
    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 2131100215;
    @ColorRes
    public static final int mtrl_chip_background_color = 2131100216;
    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 2131100217;
    @ColorRes
    public static final int mtrl_chip_ripple_color = 2131100218;
    @ColorRes
    public static final int mtrl_chip_text_color = 2131100219;
    @ColorRes
    public static final int mtrl_fab_ripple_color = 2131100220;
    @ColorRes
    public static final int mtrl_scrim_color = 2131100221;
    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 2131100222;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 2131100223;
    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100224;
    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100225;
    @ColorRes
    public static final int mtrl_tabs_ripple_color = 2131100226;
    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 2131100227;
    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 2131100228;
    @ColorRes
    public static final int mtrl_textinput_disabled_color = 2131100229;
    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100230;
    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100231;
    @ColorRes
    public static final int my_fragment_card_bg = 2131100232;
    @ColorRes
    public static final int my_fragment_more = 2131100233;
    @ColorRes
    public static final int my_tab_menu_text_skin = 2131100234;
    @ColorRes
    public static final int my_tab_split_skin = 2131100235;
    @ColorRes
    public static final int my_tab_task_complete = 2131100236;
    @ColorRes
    public static final int net_strategy_color = 2131100237;
    @ColorRes
    public static final int network_available_aggravate_bg = 2131100238;
    @ColorRes
    public static final int network_available_bg = 2131100239;
    @ColorRes
    public static final int network_unavailable_aggravate_bg = 2131100240;
    @ColorRes
    public static final int network_unavailable_bg = 2131100241;
    @ColorRes
    public static final int new_stock_text_color = 2131100242;
    @ColorRes
    public static final int niucoin_btn_yellow = 2131100243;
    @ColorRes
    public static final int notification_action_color_filter = 2131100244;
    @ColorRes
    public static final int notification_icon_bg_color = 2131100245;
    @ColorRes
    public static final int notification_material_background_media_default_color = 2131100246;
    @ColorRes
    public static final int open_vip_text_color = 2131100247;
    @ColorRes
    public static final int operator_text_color = 2131100248;
    @ColorRes
    public static final int optional_operator_line_bg_skin = 2131100249;
    /**
     * partTranslucent (2131100250) precedes the pickerview_ names because 'a' sorts before 'i'.
     * Among those names, pickerview_bgColor_default and _overlay precede pickerview_bg_topbar
     * (253), since 'C' is below '_'.
     */
    @ColorRes
    public static final int partTranslucent = 2131100250;
    @ColorRes
    public static final int pickerview_bgColor_default = 2131100251;
    @ColorRes
    public static final int pickerview_bgColor_overlay = 2131100252;
    @ColorRes
    public static final int pickerview_bg_topbar = 2131100253;
    @ColorRes
    public static final int pickerview_timebtn_nor = 2131100254;
    @ColorRes
    public static final int pickerview_timebtn_pre = 2131100255;
    @ColorRes
    public static final int pickerview_topbar_title = 2131100256;
    @ColorRes
    public static final int pickerview_wheelview_textcolor_center = 2131100257;
    @ColorRes
    public static final int pickerview_wheelview_textcolor_divider = 2131100258;
    @ColorRes
    public static final int pickerview_wheelview_textcolor_out = 2131100259;
    @ColorRes
    public static final int pns_action_bar_background = 2131100260;
    @ColorRes
    public static final int primary_dark_material_dark = 2131100261;
    @ColorRes
    public static final int primary_dark_material_light = 2131100262;
    @ColorRes
    public static final int primary_material_dark = 2131100263;
    @ColorRes
    public static final int primary_material_light = 2131100264;
    @ColorRes
    public static final int primary_text_default_material_dark = 2131100265;
    @ColorRes
    public static final int primary_text_default_material_light = 2131100266;
    @ColorRes
    public static final int primary_text_disabled_material_dark = 2131100267;
    @ColorRes
    public static final int primary_text_disabled_material_light = 2131100268;
    @ColorRes
    public static final int purple_d4 = 2131100269;
    @ColorRes
    public static final int quant_tactics_title_bg = 2131100270;
    @ColorRes
    public static final int quote_detail_tab_color = 2131100271;
    @ColorRes
    public static final int quote_radio_backgroud = 2131100272;
    @ColorRes
    public static final int quote_segment_text_selected = 2131100273;
    @ColorRes
    public static final int quote_tab_unselected_bg = 2131100274;
    @ColorRes
    public static final int radio_text_blue = 2131100275;
    @ColorRes
    public static final int read_dot_bg = 2131100276;
    @ColorRes
    public static final int recommend_dynamic_stock_bd = 2131100277;
    /**
     * red is 2131100278. It is separate from C_stock_rise, color_base_red and the other red-named
     * constants, each of which has its own position and value.
     */
    @ColorRes
    public static final int red = 2131100278;
    @ColorRes
    public static final int ripple_material_dark = 2131100279;
    @ColorRes
    public static final int ripple_material_light = 2131100280;
    /**
     * risk_level_1_color through risk_level_4_color take 2131100281 to 284. Their single-digit
     * levels sort in numeric order, so each level's value is 2131100280 plus the level.
     */
    @ColorRes
    public static final int risk_level_1_color = 2131100281;
    @ColorRes
    public static final int risk_level_2_color = 2131100282;
    @ColorRes
    public static final int risk_level_3_color = 2131100283;
    @ColorRes
    public static final int risk_level_4_color = 2131100284;
    @ColorRes
    public static final int search_top_view_bg = 2131100285;
    @ColorRes
    public static final int secondary_text_default_material_dark = 2131100286;
    @ColorRes
    public static final int secondary_text_default_material_light = 2131100287;
    @ColorRes
    public static final int secondary_text_disabled_material_dark = 2131100288;
    @ColorRes
    public static final int secondary_text_disabled_material_light = 2131100289;
    @ColorRes
    public static final int segment_border_selected = 2131100290;
    @ColorRes
    public static final int segment_border_unselected = 2131100291;
    @ColorRes
    public static final int segment_control_quote_title = 2131100292;
    @ColorRes
    public static final int segment_control_title = 2131100293;
    @ColorRes
    public static final int segment_main_home_tx_color = 2131100294;
    @ColorRes
    public static final int segment_tab_selected = 2131100295;
    @ColorRes
    public static final int segment_tab_unselected = 2131100296;
    @ColorRes
    public static final int selector_chat_room_blue = 2131100297;
    @ColorRes
    public static final int selector_chat_room_gray = 2131100298;
    @ColorRes
    public static final int selector_chat_room_red = 2131100299;
    @ColorRes
    public static final int selector_market_day_trade_tab_color = 2131100300;
    @ColorRes
    public static final int selector_open_account_textcolor = 2131100301;
    @ColorRes
    public static final int selector_quote_five_textcolor = 2131100302;
    @ColorRes
    public static final int selector_top_ten_tabs_textcolor = 2131100303;
    @ColorRes
    public static final int selector_trade_percent = 2131100304;
    @ColorRes
    public static final int shaow_color = 2131100305;
    @ColorRes
    public static final int skin_black2white_color = 2131100306;
    @ColorRes
    public static final int space_divider_line_color_skin = 2131100307;
    @ColorRes
    public static final int space_divider_line_share = 2131100308;
    @ColorRes
    public static final int status_layout_background_color = 2131100309;
    @ColorRes
    public static final int status_layout_click_view_text_color = 2131100310;
    @ColorRes
    public static final int status_layout_tip_text_color = 2131100311;
    /**
     * stock_code (2131100312) is one below stock_code_skin (313). This prefix-then-suffix pattern
     * holds for the other base-and-_skin pairs in the class.
     */
    @ColorRes
    public static final int stock_code = 2131100312;
    @ColorRes
    public static final int stock_code_skin = 2131100313;
    @ColorRes
    public static final int stock_detail_time_sharing_info_bg = 2131100314;
    @ColorRes
    public static final int stock_detail_time_sharing_info_tx_color = 2131100315;
    @ColorRes
    public static final int subscribe_vip_bg_color = 2131100316;
    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 2131100317;
    @ColorRes
    public static final int switch_thumb_disabled_material_light = 2131100318;
    @ColorRes
    public static final int switch_thumb_material_dark = 2131100319;
    @ColorRes
    public static final int switch_thumb_material_light = 2131100320;
    @ColorRes
    public static final int switch_thumb_normal_material_dark = 2131100321;
    @ColorRes
    public static final int switch_thumb_normal_material_light = 2131100322;
    /**
     * tab_ad_default_bg (2131100323) through tab_vip_unselected_color (330) come before
     * tablayout_border_selected (331). "tab_" sorts below "tabl" because '_' (95) is less than 'l'
     * (108).
     */
    @ColorRes
    public static final int tab_ad_default_bg = 2131100323;
    @ColorRes
    public static final int tab_normal_bg = 2131100324;
    @ColorRes
    public static final int tab_stock_detail_color_skin = 2131100325;
    @ColorRes
    public static final int tab_text_normal_color = 2131100326;
    @ColorRes
    public static final int tab_text_selected_color = 2131100327;
    @ColorRes
    public static final int tab_vip_bg = 2131100328;
    @ColorRes
    public static final int tab_vip_selected_color = 2131100329;
    @ColorRes
    public static final int tab_vip_unselected_color = 2131100330;
    @ColorRes
    public static final int tablayout_border_selected = 2131100331;
    @ColorRes
    public static final int tablayout_border_unselected = 2131100332;
    @ColorRes
    public static final int tablayout_tab_select = 2131100333;
    @ColorRes
    public static final int tablayout_tab_unselect = 2131100334;
    @ColorRes
    public static final int text_btn = 2131100335;
    /**
     * text_color_gey (2131100337) is a separate name from text_color_gray (338) and sorts before
     * it, since 'e' is below 'r'. Each name is used exactly as written.
     */
    @ColorRes
    public static final int text_color_black = 2131100336;
    @ColorRes
    public static final int text_color_gey = 2131100337;
    @ColorRes
    public static final int text_color_gray = 2131100338;
    @ColorRes
    public static final int text_gray1 = 2131100339;
    @ColorRes
    public static final int title_bar_font_color = 2131100340;
    @ColorRes
    public static final int tool_bar_new = 2131100341;
    @ColorRes
    public static final int tooltip_background_dark = 2131100342;
    @ColorRes
    public static final int tooltip_background_light = 2131100343;
    @ColorRes
    public static final int top_conversation_color = 2131100344;
    @ColorRes
    public static final int trade_tab_text_color = 2131100345;
    @ColorRes
    public static final int trade_tab_text_live_color = 2131100346;
    @ColorRes
    public static final int trade_tab_text_new_color = 2131100347;
    @ColorRes
    public static final int trade_title_txt_ba = 2131100348;
    /**
     * transparent is 2131100349, an identifier of a color resource. Like every other constant
     * here, it becomes a color only after a resource lookup; the int itself is not an ARGB value.
     */
    @ColorRes
    public static final int transparent = 2131100349;
    @ColorRes
    public static final int un_subscribe_vip_bg_color = 2131100350;
    @ColorRes
    public static final int upsdk_color_gray_1 = 2131100351;
    @ColorRes
    public static final int upsdk_color_gray_10 = 2131100352;
    @ColorRes
    public static final int upsdk_color_gray_7 = 2131100353;
    @ColorRes
    public static final int voice_normal = 2131100354;
    @ColorRes
    public static final int voice_pressed = 2131100355;
    @ColorRes
    public static final int wbcf_black_text = 2131100356;
    @ColorRes
    public static final int wbcf_button_color_press = 2131100357;
    @ColorRes
    public static final int wbcf_custom_auth_back_tint = 2131100358;
    @ColorRes
    public static final int wbcf_custom_auth_title_bar = 2131100359;
    @ColorRes
    public static final int wbcf_custom_verify_bg = 2131100360;
    @ColorRes
    public static final int wbcf_gray_gap = 2131100361;
    @ColorRes
    public static final int wbcf_grey_bg = 2131100362;
    @ColorRes
    public static final int wbcf_grey_text = 2131100363;
    @ColorRes
    public static final int wbcf_guide_black_bg = 2131100364;
    @ColorRes
    public static final int wbcf_guide_text = 2131100365;
    @ColorRes
    public static final int wbcf_guide_title_white = 2131100366;
    @ColorRes
    public static final int wbcf_light_tint_color = 2131100367;
    @ColorRes
    public static final int wbcf_light_tips_white = 2131100368;
    @ColorRes
    public static final int wbcf_line_color = 2131100369;
    @ColorRes
    public static final int wbcf_loading_dot = 2131100370;
    @ColorRes
    public static final int wbcf_red = 2131100371;
    @ColorRes
    public static final int wbcf_result_text = 2131100372;
    @ColorRes
    public static final int wbcf_sdk_base_blue = 2131100373;
    @ColorRes
    public static final int wbcf_sdk_base_blue_white = 2131100374;
    @ColorRes
    public static final int wbcf_sdk_guide_bg = 2131100375;
    @ColorRes
    public static final int wbcf_sdk_verify_bg = 2131100376;
    @ColorRes
    public static final int wbcf_tips_color_white = 2131100377;
    @ColorRes
    public static final int wbcf_title_bar_bg = 2131100378;
    @ColorRes
    public static final int wbcf_translucent_background = 2131100379;
    @ColorRes
    public static final int wbcf_upload_bg = 2131100380;
    @ColorRes
    public static final int wbcf_white = 2131100381;
    /**
     * white starts the final group at 2131100382. white_50 (383) and white_color (384) follow,
     * since '5' sorts below 'c'.
     */
    @ColorRes
    public static final int white = 2131100382;
    @ColorRes
    public static final int white_50 = 2131100383;
    @ColorRes
    public static final int white_color = 2131100384;
    /**
     * white_transparent_50 is the last and largest constant: 2131099648 + 737 = 2131100385 at
     * position 737, which gives 738 fields in all. Inserting a name anywhere while keeping values
     * consecutive would shift every later value, and all readers would then need recompiling to
     * see the change.
     */
    @ColorRes
    public static final int white_transparent_50 = 2131100385;

    /**
     * Being private, the constructor blocks instances from outside the class, and the class is
     * final, so none of the constants can be shadowed by a subclass.
     */
    private R$color() {
    }
}
