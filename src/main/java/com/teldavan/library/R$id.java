/*
 * Holds a flat table of named int constants, one per id resource name, which other code reads by
 * name as R$id.someName. The class keeps no state and runs no logic. Each member is a static final
 * int set from a hexadecimal literal, and the private constructor leaves the type acting only as a
 * namespace. Because each initializer is a constant expression, every value is a compile-time
 * constant that javac copies into each class that reads it. Changing a value here therefore
 * reaches a caller only after that caller is recompiled as well.
 */
package com.teldavan.library;

/** Class that contains the IDs of id resources. */
public final class R$id {
  /**
   * Private and empty, so nothing outside can instantiate the class. With the class final and
   * every field static, there is no use for an instance, and no subclass can be declared to add
   * one.
   */
  private R$id() {}

  /**
   * Every literal in this class begins with 0x7f09, so each lies below 0x80000000 and is positive
   * as a Java int. Code that compares, sorts or stores these ids as signed ints never meets a
   * negative value here. Since these fields are compile-time constants, they can also serve as
   * case labels in a switch over an id.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f09001f;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090020;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090021;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090022;

  public static final int Flyaout = 0x7f090036;

  public static final int NO_DEBUG = 0x7f090056;

  public static final int SHOW_ALL = 0x7f090067;

  public static final int SHOW_PATH = 0x7f090068;

  public static final int SHOW_PROGRESS = 0x7f090069;

  /**
   * TransactionCostsValueTxt differs from transactionCostsValueTxt only in the case of its first
   * letter. Java identifiers are case-sensitive, so these are two separate constants with
   * different values: 0x7f09007b here and 0x7f0918e0 further down. Picking the wrong spelling
   * compiles without complaint but refers to a different id.
   */
  public static final int TransactionCostsValueTxt = 0x7f09007b;

  /**
   * Declaration order moves from the upper-case names above to the lower-case names from here on,
   * and values mostly rise along with it. Nothing reads these fields by position, so order carries
   * no meaning for lookups.
   */
  public static final int accelerate = 0x7f09009a;

  public static final int accessibility_action_clickable_span = 0x7f09009b;

  /**
   * The 32 custom action constants take consecutive values from 0x7f09009c to 0x7f0900bb, but they
   * are numbered in text order (0, 1, 10, 11 … 19, 2, 20 …). The suffix is therefore not an
   * offset. For example, 0x7f09009c plus 2 is 0x7f09009e, which is accessibility_custom_action_10,
   * while accessibility_custom_action_2 is 0x7f0900a8. Code that needs the id for index N must
   * name the matching field, not add N to the first value.
   */
  public static final int accessibility_custom_action_0 = 0x7f09009c;

  public static final int accessibility_custom_action_1 = 0x7f09009d;

  public static final int accessibility_custom_action_10 = 0x7f09009e;

  public static final int accessibility_custom_action_11 = 0x7f09009f;

  public static final int accessibility_custom_action_12 = 0x7f0900a0;

  public static final int accessibility_custom_action_13 = 0x7f0900a1;

  public static final int accessibility_custom_action_14 = 0x7f0900a2;

  public static final int accessibility_custom_action_15 = 0x7f0900a3;

  public static final int accessibility_custom_action_16 = 0x7f0900a4;

  public static final int accessibility_custom_action_17 = 0x7f0900a5;

  public static final int accessibility_custom_action_18 = 0x7f0900a6;

  public static final int accessibility_custom_action_19 = 0x7f0900a7;

  public static final int accessibility_custom_action_2 = 0x7f0900a8;

  public static final int accessibility_custom_action_20 = 0x7f0900a9;

  public static final int accessibility_custom_action_21 = 0x7f0900aa;

  public static final int accessibility_custom_action_22 = 0x7f0900ab;

  public static final int accessibility_custom_action_23 = 0x7f0900ac;

  public static final int accessibility_custom_action_24 = 0x7f0900ad;

  public static final int accessibility_custom_action_25 = 0x7f0900ae;

  public static final int accessibility_custom_action_26 = 0x7f0900af;

  public static final int accessibility_custom_action_27 = 0x7f0900b0;

  public static final int accessibility_custom_action_28 = 0x7f0900b1;

  public static final int accessibility_custom_action_29 = 0x7f0900b2;

  public static final int accessibility_custom_action_3 = 0x7f0900b3;

  public static final int accessibility_custom_action_30 = 0x7f0900b4;

  public static final int accessibility_custom_action_31 = 0x7f0900b5;

  public static final int accessibility_custom_action_4 = 0x7f0900b6;

  public static final int accessibility_custom_action_5 = 0x7f0900b7;

  public static final int accessibility_custom_action_6 = 0x7f0900b8;

  public static final int accessibility_custom_action_7 = 0x7f0900b9;

  public static final int accessibility_custom_action_8 = 0x7f0900ba;

  public static final int accessibility_custom_action_9 = 0x7f0900bb;

  public static final int action0 = 0x7f0900d9;

  public static final int action_bar = 0x7f0900da;

  public static final int action_bar_activity_content = 0x7f0900db;

  public static final int action_bar_container = 0x7f0900dc;

  public static final int action_bar_root = 0x7f0900dd;

  public static final int action_bar_spinner = 0x7f0900de;

  public static final int action_bar_subtitle = 0x7f0900df;

  public static final int action_bar_title = 0x7f0900e0;

  public static final int action_container = 0x7f0900e1;

  public static final int action_context_bar = 0x7f0900e2;

  public static final int action_divider = 0x7f0900e3;

  public static final int action_image = 0x7f0900e4;

  public static final int action_menu_divider = 0x7f0900e5;

  public static final int action_menu_presenter = 0x7f0900e6;

  public static final int action_mode_bar = 0x7f0900e7;

  public static final int action_mode_bar_stub = 0x7f0900e8;

  public static final int action_mode_close_button = 0x7f0900e9;

  public static final int action_text = 0x7f0900ea;

  public static final int actions = 0x7f0900eb;

  public static final int activity_chooser_view_content = 0x7f0900f1;

  public static final int add = 0x7f090104;

  public static final int addOrderLlayout = 0x7f090111;

  public static final int adsorption = 0x7f09012d;

  public static final int affirm_buy_button = 0x7f09012f;

  public static final int afterRightsBtn = 0x7f090131;

  public static final int afterRightsText = 0x7f090132;

  public static final int ahLayout = 0x7f090134;

  public static final int ahNewPrice = 0x7f090135;

  public static final int ahPremiumLayout = 0x7f090136;

  public static final int ahTime = 0x7f090137;

  public static final int ahTitle = 0x7f090138;

  /**
   * Values are not contiguous between neighbours. ahTime is 0x7f090137, ahTitle is 0x7f090138, and
   * ahUpDownRate jumps to 0x7f09013a. Likewise action0 (0x7f0900d9) follows
   * accessibility_custom_action_9 (0x7f0900bb) with a wide gap. No id can be worked out from
   * another by arithmetic.
   */
  public static final int ahUpDownRate = 0x7f09013a;

  public static final int alertTitle = 0x7f090146;

  public static final int aligned = 0x7f090147;

  public static final int always = 0x7f090165;

  public static final int amplitudeTitleView = 0x7f090168;

  public static final int amplitudeView = 0x7f090169;

  public static final int animateToEnd = 0x7f09017d;

  public static final int animateToStart = 0x7f09017e;

  public static final int appbar_layout = 0x7f09018a;

  public static final int asConfigured = 0x7f09019a;

  public static final int async = 0x7f09019d;

  public static final int auto = 0x7f0901b2;

  public static final int autoComplete = 0x7f0901b3;

  public static final int autoCompleteToEnd = 0x7f0901b4;

  public static final int autoCompleteToStart = 0x7f0901b5;

  public static final int availablemoneyTitleTxt = 0x7f0901c7;

  public static final int availablemoneyTxt = 0x7f0901c8;

  public static final int bannerView = 0x7f0901f6;

  public static final int baseline = 0x7f09021d;

  public static final int beforeRightsBtn = 0x7f090237;

  public static final int beforeRightsText = 0x7f090238;

  public static final int beginning = 0x7f090240;

  public static final int blocking = 0x7f090266;

  public static final int bottom = 0x7f09026b;

  public static final int bottom_quick_layout = 0x7f090283;

  public static final int bounce = 0x7f090286;

  public static final int bt_status_empty_click = 0x7f090298;

  public static final int bt_status_error_click = 0x7f090299;

  public static final int btn = 0x7f09029b;

  public static final int btn_buy = 0x7f0902b9;

  public static final int btn_sell = 0x7f0902da;

  public static final int btn_stalls_layout = 0x7f0902dc;

  public static final int buttonPanel = 0x7f0902e8;

  public static final int buyTitleView = 0x7f0902fa;

  public static final int buyValue = 0x7f0902fd;

  public static final int buy_sell_info_list = 0x7f090301;

  public static final int callbackdateTitle = 0x7f09031b;

  public static final int callbackdateValue = 0x7f09031c;

  public static final int canTradeTitleView = 0x7f090338;

  public static final int canTradeValue = 0x7f090339;

  public static final int canceText = 0x7f090343;

  public static final int cancel = 0x7f090344;

  public static final int cancelBtn = 0x7f090345;

  public static final int cancel_action = 0x7f09034f;

  public static final int center = 0x7f090377;

  public static final int centerTitle = 0x7f09037a;

  public static final int chain = 0x7f09038e;

  public static final int change_stock_img = 0x7f0903a1;

  public static final int chartInfoView = 0x7f0903a5;

  public static final int checkBtnImage = 0x7f0903c8;

  public static final int checkbox = 0x7f0903de;

  public static final int checked = 0x7f0903e0;

  public static final int checking_state = 0x7f0903e3;

  public static final int chronometer = 0x7f0903e9;

  public static final int circular = 0x7f0903ec;

  public static final int closeBtn = 0x7f090497;

  public static final int closePrice = 0x7f0904a1;

  public static final int closeTimeTxt = 0x7f0904a2;

  public static final int closemsg = 0x7f0904a4;

  public static final int collapseActionView = 0x7f0904ac;

  public static final int confirmBtn = 0x7f0904f8;

  public static final int confirmRiskBtn = 0x7f0904fa;

  public static final int confirmRiskLalayout = 0x7f0904fb;

  public static final int confirmText = 0x7f0904fc;

  /**
   * confirm_btn (0x7f0904fd) and confirmBtn (0x7f0904f8) are distinct constants despite their
   * similar names. Neither aliases the other, so code that checks for one value will not match the
   * other.
   */
  public static final int confirm_btn = 0x7f0904fd;

  public static final int container = 0x7f09050e;

  public static final int content = 0x7f090510;

  public static final int contentPanel = 0x7f090519;

  public static final int coordinator = 0x7f09053b;

  public static final int cos = 0x7f09053d;

  public static final int custom = 0x7f090583;

  public static final int customPanel = 0x7f090585;

  public static final int dachshund = 0x7f090589;

  public static final int dayTime = 0x7f0905b0;

  public static final int dayTimeLayout = 0x7f0905b1;

  public static final int dayTreasureImage = 0x7f0905b6;

  public static final int dayTreasure_fl = 0x7f0905b7;

  public static final int decelerate = 0x7f0905c7;

  public static final int decelerateAndComplete = 0x7f0905c8;

  public static final int decor_content_parent = 0x7f0905c9;

  public static final int default_activity_button = 0x7f0905ca;

  public static final int delayText = 0x7f0905d4;

  public static final int deltaRelative = 0x7f0905dc;

  public static final int desc = 0x7f0905e4;

  public static final int description = 0x7f0905e9;

  public static final int design_bottom_sheet = 0x7f0905eb;

  public static final int design_menu_item_action_area = 0x7f0905ec;

  public static final int design_menu_item_action_area_stub = 0x7f0905ed;

  public static final int design_menu_item_text = 0x7f0905ee;

  public static final int design_navigation_view = 0x7f0905ef;

  public static final int dialogBackBtn = 0x7f090600;

  public static final int dialogContent = 0x7f090602;

  public static final int dialogTitle = 0x7f090604;

  public static final int dialog_button = 0x7f090605;

  public static final int direction = 0x7f09060f;

  public static final int disableHome = 0x7f090617;

  public static final int dragDown = 0x7f090646;

  public static final int dragEnd = 0x7f090647;

  public static final int dragLeft = 0x7f090648;

  public static final int dragRight = 0x7f090649;

  public static final int dragStart = 0x7f09064a;

  public static final int dragUp = 0x7f09064b;

  public static final int dynamic = 0x7f09064f;

  public static final int earnPriceTxt = 0x7f09065e;

  public static final int earnPriceValueRlayout = 0x7f090660;

  public static final int earnPriceValueTxt = 0x7f090661;

  public static final int easeIn = 0x7f09066c;

  public static final int easeInOut = 0x7f09066d;

  public static final int easeOut = 0x7f09066e;

  public static final int edit_query = 0x7f090680;

  public static final int end = 0x7f0906a2;

  public static final int end_padder = 0x7f0906b6;

  public static final int expand_activities_button = 0x7f090713;

  public static final int expandable_financing = 0x7f090720;

  public static final int expanded_menu = 0x7f090722;

  public static final int feeRate = 0x7f090740;

  public static final int fifteenTime = 0x7f09074b;

  public static final int fifteenTimeLayout = 0x7f09074c;

  public static final int fill = 0x7f090752;

  public static final int filled = 0x7f090755;

  public static final int fiveDetailsLayout = 0x7f09079f;

  public static final int fiveMinutesSpeed = 0x7f0907a0;

  public static final int fixed = 0x7f0907a2;

  public static final int flip = 0x7f0907d2;

  public static final int forever = 0x7f0907ef;

  public static final int frame_layout = 0x7f090805;

  public static final int fullBtnRTlayout = 0x7f090809;

  public static final int fullImg = 0x7f09080a;

  public static final int geniusSubmitBtn = 0x7f090832;

  public static final int ghost_view = 0x7f090840;

  public static final int glide_custom_view_target_tag = 0x7f0908a6;

  public static final int gone = 0x7f0908ad;

  public static final int group_divider = 0x7f0908d5;

  /**
   * haspro_img and haspro_lin are declared ahead of the h-prefixed names below, although their
   * values (0x7f09093b, 0x7f09093c) are higher than those names' values, which start at
   * 0x7f09091b. Declaration order here does not follow value order, which matters only to someone
   * scanning the list for an id by its number.
   */
  public static final int haspro_img = 0x7f09093b;

  public static final int haspro_lin = 0x7f09093c;

  public static final int hAmplitude = 0x7f09091b;

  public static final int hAmplitudeTitle = 0x7f09091c;

  public static final int hHighPrice = 0x7f09091d;

  public static final int hHighPriceTitle = 0x7f09091e;

  public static final int hHs = 0x7f09091f;

  public static final int hHsTitle = 0x7f090920;

  public static final int hListUsers = 0x7f090921;

  public static final int hLowPrice = 0x7f090922;

  public static final int hLowPriceTitle = 0x7f090923;

  public static final int hNewPrice = 0x7f090924;

  public static final int hOpenPrice = 0x7f090925;

  public static final int hOpenPriceTitle = 0x7f090927;

  public static final int hQuoteCloseBtn = 0x7f090929;

  public static final int hQuoteInfoLayout = 0x7f09092a;

  public static final int hQuoteLastInfo = 0x7f09092b;

  public static final int hStockCode = 0x7f09092c;

  public static final int hStockName = 0x7f09092d;

  public static final int hStockName_bottom_line = 0x7f09092e;

  public static final int hStockName_right_line = 0x7f09092f;

  public static final int hUpDown = 0x7f090930;

  public static final int hUpDownRate = 0x7f090931;

  public static final int hVol = 0x7f090933;

  public static final int hVolTitle = 0x7f090935;

  public static final int highPrice = 0x7f09094f;

  public static final int home = 0x7f090988;

  public static final int homeAsUp = 0x7f090989;

  public static final int honorRequest = 0x7f09098a;

  public static final int horizontal = 0x7f09098b;

  public static final int hsTitleView = 0x7f0909c0;

  public static final int hsValue = 0x7f0909c1;

  public static final int icon = 0x7f090a12;

  public static final int icon_group = 0x7f090a20;

  public static final int ifRoom = 0x7f090a2d;

  public static final int ignore = 0x7f090a2e;

  public static final int ignoreRequest = 0x7f090a2f;

  public static final int image = 0x7f090a30;

  public static final int imageLayout = 0x7f090a33;

  public static final int indexView = 0x7f090a87;

  public static final int info = 0x7f090a9b;

  public static final int invisible = 0x7f090ab3;

  public static final int italic = 0x7f090ae2;

  public static final int item_tag = 0x7f090b14;

  public static final int item_touch_helper_previous_elevation = 0x7f090b1b;

  public static final int iv_dialog_loading = 0x7f090bdc;

  public static final int iv_fiveMinutesSpeed_draw_right = 0x7f090c00;

  public static final int iv_fiveMinutesSpeed_short_type = 0x7f090c01;

  public static final int iv_priceLimit_draw_right = 0x7f090c94;

  public static final int iv_priceLimit_short_type = 0x7f090c95;

  public static final int iv_stalls_count = 0x7f090cc7;

  public static final int iv_status_empty_img = 0x7f090cc8;

  public static final int iv_status_error_image = 0x7f090cc9;

  public static final int iv_validRD_draw_right = 0x7f090ce7;

  public static final int iv_validRD_short_type = 0x7f090ce8;

  public static final int jumpToEnd = 0x7f090cec;

  public static final int jumpToStart = 0x7f090ced;

  public static final int k_line_touch_llayout = 0x7f090cf2;

  public static final int kdjBtn = 0x7f090cf3;

  public static final int kdjText = 0x7f090cf4;

  public static final int knowMoreFlayout = 0x7f090d06;

  public static final int knowTxt = 0x7f090d07;

  public static final int knowTxtClickTxt = 0x7f090d08;

  public static final int labeled = 0x7f090d0d;

  public static final int largeLabel = 0x7f090d29;

  public static final int largest_earnings_tv = 0x7f090d2c;

  public static final int layout = 0x7f090d39;

  public static final int left = 0x7f090d48;

  public static final int left_top_view = 0x7f090d61;

  /**
   * leftTitleStockTypeTxt (0x7f090d51) is declared after left_top_view (0x7f090d61) despite having
   * the lower value. This is another place where reading order and value order differ.
   */
  public static final int leftTitleStockTypeTxt = 0x7f090d51;

  public static final int leverageTxt = 0x7f090d6d;

  public static final int lifeTypeTitle = 0x7f090d72;

  public static final int lifeTypeValueTxt = 0x7f090d73;

  public static final int line1 = 0x7f090d7a;

  public static final int line3 = 0x7f090d7f;

  public static final int lineFade = 0x7f090d87;

  public static final int lineMove = 0x7f090d8a;

  public static final int linear = 0x7f090d9f;

  public static final int linearLayoutCompat = 0x7f090da0;

  public static final int listMode = 0x7f090da7;

  public static final int listStock = 0x7f090daa;

  public static final int list_item = 0x7f090db6;

  public static final int ll_sell_buy = 0x7f090e53;

  public static final int ll_special_layout = 0x7f090e59;

  public static final int ll_unfold_top_layout = 0x7f090e6f;

  public static final int ll_update_pwd = 0x7f090e70;

  public static final int llayout11 = 0x7f090e78;

  public static final int ln1Layout = 0x7f090e7e;

  public static final int ln1Layout1 = 0x7f090e7f;

  public static final int loPageTurningPoint = 0x7f090e80;

  public static final int load_more_load_end_view = 0x7f090e85;

  public static final int load_more_load_fail_view = 0x7f090e86;

  public static final int load_more_loading_view = 0x7f090e87;

  public static final int loading = 0x7f090e88;

  public static final int loading_progress = 0x7f090e8c;

  public static final int loading_text = 0x7f090e8d;

  public static final int loopViewPager = 0x7f090e9f;

  public static final int lossPriceTxt = 0x7f090ea9;

  public static final int lossPriceValueTxt = 0x7f090eab;

  public static final int lossValueTxt = 0x7f090eb0;

  public static final int lowPrice = 0x7f090eb6;

  public static final int macdBtn = 0x7f090ec0;

  public static final int macdText = 0x7f090ec1;

  public static final int mainTitleLayout = 0x7f090ec6;

  public static final int mainTitleLine = 0x7f090ec7;

  public static final int marginTitleTxt = 0x7f090ed1;

  public static final int marginTxt = 0x7f090ed2;

  public static final int marginValueTxt = 0x7f090ed3;

  public static final int marketPriceTitleTxt = 0x7f090ee5;

  public static final int marketSwitchBtn = 0x7f090ee8;

  public static final int marketType = 0x7f090eef;

  public static final int mashup_largest_bottom_iv = 0x7f090ef7;

  public static final int mashup_largest_highest_iv = 0x7f090ef8;

  public static final int mashup_largest_label = 0x7f090ef9;

  public static final int mashup_largest_rl = 0x7f090efa;

  public static final int masked = 0x7f090efc;

  public static final int md_buttonDefaultNegative = 0x7f090f04;

  public static final int md_buttonDefaultNeutral = 0x7f090f05;

  public static final int md_buttonDefaultPositive = 0x7f090f06;

  public static final int md_content = 0x7f090f07;

  public static final int md_contentListViewFrame = 0x7f090f08;

  public static final int md_contentRecyclerView = 0x7f090f09;

  public static final int md_contentScrollView = 0x7f090f0a;

  public static final int md_control = 0x7f090f0b;

  public static final int md_customViewFrame = 0x7f090f0c;

  public static final int md_icon = 0x7f090f0d;

  public static final int md_label = 0x7f090f0e;

  public static final int md_minMax = 0x7f090f0f;

  public static final int md_promptCheckbox = 0x7f090f10;

  public static final int md_root = 0x7f090f11;

  public static final int md_title = 0x7f090f12;

  public static final int md_titleFrame = 0x7f090f13;

  public static final int media_actions = 0x7f090f1c;

  public static final int message = 0x7f090f2f;

  public static final int middle = 0x7f090f35;

  public static final int mini = 0x7f090f3f;

  public static final int motion_base = 0x7f090f79;

  public static final int mtrl_child_content_container = 0x7f090f85;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090f86;

  public static final int multiply = 0x7f090f8d;

  public static final int navigation_header_container = 0x7f090fc4;

  public static final int nested_scroll_view = 0x7f090fc8;

  public static final int never = 0x7f090fce;

  public static final int newPrice = 0x7f090fd6;

  public static final int newPrice_draw_right = 0x7f090fdb;

  public static final int newPrice_short_type = 0x7f090fdc;

  public static final int noRightsBtn = 0x7f09100b;

  public static final int noRightsText = 0x7f09100c;

  public static final int no_rdibtn = 0x7f091016;

  public static final int none = 0x7f091018;

  public static final int nonsupportDayTradeTxt = 0x7f09101a;

  public static final int normal = 0x7f09101b;

  public static final int notOpenContentLlayout = 0x7f09101f;

  public static final int notOpenContentTxt = 0x7f091020;

  public static final int notOpenRemindTxt = 0x7f091021;

  public static final int notification_background = 0x7f091032;

  public static final int notification_main_column = 0x7f091033;

  public static final int notification_main_column_container = 0x7f091034;

  public static final int numRecycler = 0x7f091064;

  public static final int numTitleTxt = 0x7f09106c;

  public static final int off = 0x7f091078;

  public static final int ok = 0x7f091079;

  public static final int on = 0x7f09107f;

  public static final int oneTime = 0x7f091088;

  public static final int oneTimeLayout = 0x7f091089;

  public static final int openPrice = 0x7f091096;

  public static final int operateCustomButton = 0x7f0910a9;

  public static final int orderAmountTxt = 0x7f0910b5;

  public static final int orderAmountValueTxt = 0x7f0910b6;

  public static final int orderMarginValueText = 0x7f0910b8;

  public static final int orderPriceTitleTxt = 0x7f0910c5;

  public static final int orderPriceTxt = 0x7f0910c6;

  public static final int orderTypeLlayout = 0x7f0910cf;

  public static final int outline = 0x7f0910e3;

  public static final int packed = 0x7f0910ec;

  public static final int parallax = 0x7f091105;

  public static final int parent = 0x7f091108;

  public static final int parentPanel = 0x7f091109;

  public static final int parentRelative = 0x7f09110a;

  public static final int parent_matrix = 0x7f09110b;

  public static final int path = 0x7f09110e;

  public static final int pathRelative = 0x7f09110f;

  public static final int peTitleView = 0x7f091124;

  public static final int peValue = 0x7f091125;

  public static final int percent = 0x7f091126;

  public static final int pin = 0x7f091148;

  public static final int pointFade = 0x7f091163;

  public static final int pointMove = 0x7f091164;

  public static final int pop_layout = 0x7f091168;

  public static final int position = 0x7f09116e;

  public static final int position_item = 0x7f09118b;

  public static final int postLayout = 0x7f091199;

  public static final int premium = 0x7f09119f;

  public static final int premiumTitle = 0x7f0911a0;

  public static final int priceLimit = 0x7f0911aa;

  public static final int priceTitle = 0x7f0911b0;

  public static final int profitTips = 0x7f0911d4;

  public static final int profitTipsImage = 0x7f0911d5;

  public static final int profitTipsText = 0x7f0911d6;

  public static final int progress = 0x7f0911e1;

  /**
   * progressbar_updown (0x7f0911ea) is declared before progress_bar_stalls (0x7f0911e3) and the
   * two names after it, all of which have lower values. Finding an id by its number means
   * searching the whole list rather than stopping at the first larger value.
   */
  public static final int progressbar_updown = 0x7f0911ea;

  public static final int progress_bar_stalls = 0x7f0911e3;

  public static final int progress_circular = 0x7f0911e4;

  public static final int progress_horizontal = 0x7f0911e6;

  public static final int pullListView = 0x7f0911fc;

  public static final int pull_to_load_footer_content = 0x7f0911fe;

  public static final int pull_to_load_footer_hint_textview = 0x7f0911ff;

  public static final int pull_to_load_footer_progressbar = 0x7f091200;

  public static final int pull_to_refresh_header_arrow = 0x7f091201;

  public static final int pull_to_refresh_header_content = 0x7f091202;

  public static final int pull_to_refresh_header_hint_textview = 0x7f091203;

  public static final int pull_to_refresh_header_progressbar = 0x7f091204;

  public static final int pull_to_refresh_header_text = 0x7f091205;

  public static final int pull_to_refresh_header_time = 0x7f091206;

  public static final int pull_to_refresh_last_update_time_text = 0x7f091207;

  public static final int pwdsubmitBtn = 0x7f09121f;

  public static final int quick_buyin = 0x7f091234;

  public static final int quick_buyin_buttons = 0x7f091235;

  public static final int quick_stack_item_lay = 0x7f091239;

  public static final int quick_stack_warn = 0x7f09123a;

  public static final int quick_stock_detail_llayout = 0x7f09123b;

  public static final int quick_trade_fragment = 0x7f09123f;

  public static final int quoteDetailTitleLayout = 0x7f091242;

  public static final int quoteInfollayout3Layout = 0x7f091244;

  public static final int quoteInfollayout4Layout = 0x7f091245;

  public static final int quoteInfollayout5Layout = 0x7f091246;

  public static final int quoteTitleInfo = 0x7f09124a;

  public static final int quoteTitleLayout = 0x7f09124b;

  public static final int quoteTitleName = 0x7f09124c;

  public static final int radio = 0x7f091254;

  public static final int rdobtn_rdGroup = 0x7f091284;

  public static final int rectangles = 0x7f0912bd;

  public static final int referenceTxt = 0x7f0912d9;

  public static final int refreshBar = 0x7f0912da;

  public static final int refreshImg = 0x7f0912dd;

  public static final int refreshLayout = 0x7f0912de;

  public static final int refresh_defaultheader_imageView = 0x7f0912e8;

  public static final int refresh_defaultheader_progress_imageView = 0x7f0912e9;

  public static final int refresh_defaultheader_textView = 0x7f0912ea;

  public static final int retry_btn = 0x7f09132a;

  public static final int reverseSawtooth = 0x7f09132f;

  public static final int right = 0x7f091341;

  public static final int rightLayout = 0x7f091345;

  public static final int rightText = 0x7f091348;

  public static final int rightTextButton = 0x7f091349;

  public static final int right_icon = 0x7f091350;

  public static final int right_side = 0x7f091355;

  public static final int riskView = 0x7f09135d;

  public static final int rsiBtn = 0x7f0913bb;

  public static final int rsiText = 0x7f0913bc;

  public static final int save_image_matrix = 0x7f091445;

  public static final int save_non_transition_alpha = 0x7f091446;

  public static final int save_scale_type = 0x7f091447;

  public static final int sawtooth = 0x7f091448;

  public static final int screen = 0x7f091450;

  public static final int scrollIndicatorDown = 0x7f091454;

  public static final int scrollIndicatorUp = 0x7f091455;

  public static final int scrollTitle = 0x7f091456;

  public static final int scrollView = 0x7f091457;

  public static final int scrollable = 0x7f09145d;

  public static final int search_badge = 0x7f091471;

  public static final int search_bar = 0x7f091472;

  public static final int search_button = 0x7f091475;

  public static final int search_close_btn = 0x7f091476;

  public static final int search_edit_frame = 0x7f091478;

  public static final int search_go_btn = 0x7f091479;

  public static final int search_mag_icon = 0x7f09147b;

  public static final int search_plate = 0x7f09147c;

  public static final int search_src_text = 0x7f09147e;

  public static final int search_voice_btn = 0x7f091482;

  public static final int select_dialog_listview = 0x7f0914a0;

  public static final int selected = 0x7f0914a3;

  public static final int sellBuyLayout = 0x7f0914a8;

  public static final int sellTitleView = 0x7f0914b0;

  public static final int sellValue = 0x7f0914b2;

  public static final int settingsBtn = 0x7f0914c0;

  public static final int shadow_alpha = 0x7f0914c6;

  public static final int shadow_gradual = 0x7f0914c7;

  public static final int shishangNumTitle = 0x7f0914e2;

  public static final int shortcut = 0x7f0914ec;

  public static final int showCustom = 0x7f0914f2;

  public static final int showHome = 0x7f0914f3;

  public static final int showTitle = 0x7f0914f7;

  public static final int show_check_state_view = 0x7f0914fa;

  public static final int sin = 0x7f091508;

  public static final int smallLabel = 0x7f091515;

  public static final int snackbar_action = 0x7f091521;

  public static final int snackbar_text = 0x7f091522;

  public static final int spaceView = 0x7f09153b;

  public static final int spacer = 0x7f09153e;

  public static final int spline = 0x7f091541;

  public static final int split_action_bar = 0x7f091543;

  public static final int spread = 0x7f09154a;

  public static final int spread_inside = 0x7f09154b;

  public static final int square = 0x7f09154c;

  public static final int src_atop = 0x7f09154d;

  public static final int src_in = 0x7f09154e;

  public static final int src_over = 0x7f09154f;

  public static final int stack_check_state_img = 0x7f091552;

  public static final int standard = 0x7f091554;

  public static final int start = 0x7f091555;

  public static final int startHorizontal = 0x7f091559;

  public static final int startVertical = 0x7f091567;

  public static final int staticLayout = 0x7f09156d;

  public static final int staticPostLayout = 0x7f09156e;

  public static final int status_bar_latest_event_content = 0x7f091573;

  public static final int statusbarutil_fake_status_bar_view = 0x7f091574;

  public static final int statusbarutil_translucent_view = 0x7f091575;

  public static final int stickHeader = 0x7f091577;

  public static final int stickyStockDlp = 0x7f09157e;

  public static final int stockAmount = 0x7f091581;

  public static final int stockCode = 0x7f091584;

  public static final int stockLeverage = 0x7f091594;

  public static final int stockName = 0x7f09159a;

  public static final int stockNameTxt = 0x7f0915a4;

  public static final int stockPrice = 0x7f0915af;

  public static final int stockTotalValue = 0x7f0915bf;

  public static final int stockTotalValueTitleView = 0x7f0915c0;

  public static final int stock_amount_txt = 0x7f0915ca;

  public static final int stock_name_txt = 0x7f0915ea;

  public static final int stop = 0x7f09160d;

  public static final int stopEarnLlayout = 0x7f09160e;

  public static final int stopEarnPriceTxt = 0x7f09160f;

  public static final int stopEarnQtyTxt = 0x7f091610;

  public static final int stopLossLlayout = 0x7f091615;

  public static final int stopLossPriceTxt = 0x7f09161b;

  public static final int stopLossQtyTxt = 0x7f09161c;

  public static final int stopLossValueTxt = 0x7f09161e;

  public static final int stopRecycler = 0x7f09161f;

  public static final int stopSurplusProportionEdit = 0x7f091620;

  public static final int stopSurplusProportionLlayout = 0x7f091621;

  public static final int stopTitleTxt = 0x7f091623;

  public static final int stretch = 0x7f091634;

  public static final int subjectTopRlayout = 0x7f091644;

  public static final int submenuarrow = 0x7f091645;

  public static final int submitBtn = 0x7f091646;

  public static final int submitText = 0x7f091649;

  public static final int submit_area = 0x7f09164a;

  public static final int sure = 0x7f091678;

  public static final int sure_buy_CustomButton = 0x7f09167e;

  public static final int tNewPrice = 0x7f091685;

  public static final int tTitle = 0x7f091686;

  public static final int tUpDownRate = 0x7f091687;

  /**
   * tUpdownrate (0x7f091688) and tUpDownRate (0x7f091687) differ only in letter case and are
   * separate constants. A reference must match the exact spelling to get the intended value.
   */
  public static final int tUpdownrate = 0x7f091688;

  public static final int t_stock_code = 0x7f091689;

  public static final int tabMode = 0x7f09168f;

  public static final int tab_layout_chart = 0x7f0916a0;

  public static final int table_container = 0x7f0916aa;

  public static final int table_line = 0x7f0916ab;

  public static final int tag_accessibility_actions = 0x7f0916b3;

  public static final int tag_accessibility_clickable_spans = 0x7f0916b4;

  public static final int tag_accessibility_heading = 0x7f0916b5;

  public static final int tag_accessibility_pane_title = 0x7f0916b6;

  public static final int tag_screen_reader_focusable = 0x7f0916c6;

  public static final int tag_transition_group = 0x7f0916ca;

  public static final int tag_unhandled_key_event_manager = 0x7f0916cd;

  public static final int tag_unhandled_key_listeners = 0x7f0916ce;

  public static final int talkBtn = 0x7f0916f5;

  public static final int talkText = 0x7f0916fb;

  public static final int targetLayout = 0x7f091702;

  public static final int temporary_rlayout = 0x7f09170f;

  public static final int text = 0x7f091713;

  public static final int text2 = 0x7f09171f;

  public static final int textSpacerNoButtons = 0x7f091727;

  public static final int textSpacerNoTitle = 0x7f091728;

  public static final int text_input_password_toggle = 0x7f091730;

  public static final int textinput_counter = 0x7f091731;

  public static final int textinput_error = 0x7f091732;

  public static final int textinput_helper_text = 0x7f091733;

  public static final int time = 0x7f09174d;

  public static final int timeImageView = 0x7f091753;

  public static final int timeSelectLayout = 0x7f09175c;

  public static final int tingpai = 0x7f09176b;

  public static final int tipTxt = 0x7f091776;

  public static final int tipValue = 0x7f091777;

  public static final int title = 0x7f09177e;

  public static final int titleBackBtn = 0x7f091797;

  public static final int titleBackImg = 0x7f091798;

  public static final int titleClosePageBtn = 0x7f09179a;

  public static final int titleDivider = 0x7f09179d;

  public static final int titleDividerNoCustom = 0x7f09179e;

  public static final int titleMoreBtn = 0x7f0917a9;

  public static final int titleMoreImg = 0x7f0917aa;

  public static final int titlePrice = 0x7f0917ad;

  public static final int titlePriceLayout = 0x7f0917ae;

  public static final int titleQuoteDownImg = 0x7f0917af;

  public static final int titleRefreshBtn = 0x7f0917b0;

  public static final int titleRightTxt1 = 0x7f0917b4;

  public static final int titleRightTxt2 = 0x7f0917b5;

  public static final int titleRightTxt3 = 0x7f0917b6;

  public static final int titleSearchBtn = 0x7f0917b8;

  public static final int titleShareBtn = 0x7f0917ba;

  public static final int titleShareImg = 0x7f0917bb;

  public static final int titleStockCode = 0x7f0917bc;

  public static final int titleStockInfo = 0x7f0917bd;

  public static final int titleStockLayout = 0x7f0917be;

  public static final int titleStockName = 0x7f0917bf;

  public static final int titleStockTypeTxt = 0x7f0917c0;

  public static final int titleUpDown = 0x7f0917c7;

  public static final int titleUpDownRate = 0x7f0917c8;

  public static final int title_template = 0x7f0917eb;

  public static final int toLeftTrade = 0x7f091801;

  public static final int toolbar = 0x7f091819;

  public static final int toolbarInsert = 0x7f09181a;

  public static final int toolbar_re = 0x7f09181c;

  public static final int top = 0x7f09181d;

  public static final int topLlayout = 0x7f091828;

  public static final int topPanel = 0x7f09182a;

  public static final int topUpTxt = 0x7f091835;

  public static final int top_all_info_llayout = 0x7f09183b;

  public static final int top_detail_arrow = 0x7f09183d;

  public static final int top_detail_view = 0x7f09183e;

  public static final int top_info_llayout = 0x7f091840;

  public static final int top_unfold_layout_row_2 = 0x7f09184d;

  public static final int top_unfold_llayout = 0x7f09184e;

  public static final int touch_UpDownRate = 0x7f091887;

  public static final int touch_UpDownRate_title = 0x7f091888;

  public static final int touch_average_price = 0x7f091889;

  public static final int touch_average_price_title = 0x7f09188a;

  public static final int touch_minimum_price = 0x7f09188b;

  public static final int touch_minimum_price_title = 0x7f09188c;

  public static final int touch_outside = 0x7f09188d;

  public static final int touch_preclosepx_title = 0x7f09188e;

  public static final int touch_preclosepx_txt = 0x7f09188f;

  public static final int touch_price = 0x7f091890;

  public static final int touch_price_title = 0x7f091891;

  public static final int touch_time = 0x7f091892;

  public static final int touch_turnover = 0x7f091893;

  public static final int touch_turnover_title = 0x7f091894;

  public static final int touch_two_llayout = 0x7f091895;

  public static final int tradeName = 0x7f0918a7;

  public static final int tradePrice = 0x7f0918ad;

  public static final int tradeRlayout = 0x7f0918bd;

  public static final int tradeTime = 0x7f0918c3;

  public static final int tradeTimeLayout = 0x7f0918c4;

  public static final int tradeTimeText = 0x7f0918c5;

  public static final int tradeTypeValueTitle = 0x7f0918ca;

  public static final int tradeVol = 0x7f0918cd;

  public static final int tradepwdEdit = 0x7f0918dd;

  public static final int tradepwdLayout = 0x7f0918de;

  /**
   * This lower-case field is distinct from TransactionCostsValueTxt near the top of the class. The
   * two share a spelling apart from the first letter but hold different values.
   */
  public static final int transactionCostsValueTxt = 0x7f0918e0;

  public static final int transition_current_scene = 0x7f0918e9;

  public static final int transition_layout_save = 0x7f0918ea;

  public static final int transition_position = 0x7f0918eb;

  public static final int transition_scene_layoutid_cache = 0x7f0918ec;

  public static final int transition_transform = 0x7f0918ed;

  public static final int triangle = 0x7f0918f1;

  public static final int trimModeLength = 0x7f09191a;

  public static final int trimModeLine = 0x7f09191b;

  public static final int turnoverTitleView = 0x7f09191f;

  public static final int turnoverView = 0x7f091920;

  public static final int tvNewPrice = 0x7f0919ac;

  public static final int tvPriceLimit = 0x7f0919ce;

  public static final int tv_buy = 0x7f091aa0;

  public static final int tv_buy_count = 0x7f091ab7;

  public static final int tv_buy_count_lnlayout = 0x7f091ab8;

  public static final int tv_buy_number = 0x7f091ab9;

  public static final int tv_buy_one = 0x7f091aba;

  public static final int tv_buy_one_per = 0x7f091abb;

  public static final int tv_buy_price = 0x7f091abc;

  public static final int tv_buy_price_lnlayout = 0x7f091abd;

  public static final int tv_buy_sell_per = 0x7f091abe;

  public static final int tv_buy_str = 0x7f091abf;

  public static final int tv_dayTreasure = 0x7f091b07;

  public static final int tv_fiveMinutesSpeed_name = 0x7f091b96;

  public static final int tv_marker_menu1 = 0x7f091dc6;

  public static final int tv_marker_menu2 = 0x7f091dc7;

  public static final int tv_marker_menu3 = 0x7f091dc8;

  public static final int tv_newPrice_name = 0x7f091df0;

  public static final int tv_priceLimit_name = 0x7f091e47;

  public static final int tv_prompt = 0x7f091e5e;

  public static final int tv_sell = 0x7f091ebd;

  public static final int tv_sell_count = 0x7f091ebe;

  public static final int tv_sell_count_lnlayout = 0x7f091ebf;

  public static final int tv_sell_number = 0x7f091ec0;

  public static final int tv_sell_one = 0x7f091ec1;

  public static final int tv_sell_price = 0x7f091ec2;

  public static final int tv_sell_price_lnlayout = 0x7f091ec3;

  public static final int tv_sell_str = 0x7f091ec4;

  public static final int tv_stalls_count = 0x7f091f02;

  public static final int tv_status_empty_content = 0x7f091f0c;

  public static final int tv_status_error_content = 0x7f091f0d;

  public static final int tv_status_loading_content = 0x7f091f0e;

  public static final int tv_tab_icon = 0x7f091f6c;

  public static final int tv_tab_text = 0x7f091f6e;

  public static final int tv_table_left = 0x7f091f71;

  public static final int tv_table_middle = 0x7f091f72;

  public static final int tv_table_right = 0x7f091f73;

  public static final int tv_tip1 = 0x7f091f9a;

  public static final int tv_validRD_name = 0x7f091ff3;

  public static final int twoButtonLayout = 0x7f092000;

  public static final int typeValueTitle = 0x7f092015;

  public static final int unchecked = 0x7f092025;

  public static final int uniform = 0x7f09202f;

  public static final int unlabeled = 0x7f092032;

  public static final int up = 0x7f092038;

  public static final int updown = 0x7f092065;

  public static final int updownRate = 0x7f092067;

  public static final int updownRatePrice = 0x7f092068;

  public static final int useLogo = 0x7f092095;

  public static final int validRD = 0x7f0921a8;

  public static final int vertical = 0x7f0921d2;

  public static final int view_offset_helper = 0x7f092200;

  public static final int view_quotes = 0x7f092202;

  public static final int virtualTradeTip = 0x7f09220f;

  public static final int visible = 0x7f092211;

  public static final int volBtn = 0x7f092215;

  public static final int volText = 0x7f092216;

  public static final int volTitle = 0x7f092217;

  public static final int volView = 0x7f092218;

  public static final int waterLineView = 0x7f092243;

  public static final int withText = 0x7f092284;

  public static final int wrap = 0x7f092288;

  public static final int wrap_content = 0x7f092289;

  public static final int xsb_shishangNum = 0x7f092296;

  public static final int xsb_tradeTypeValue = 0x7f092297;

  public static final int xsb_typeValue = 0x7f092298;

  /**
   * This is the last field. Any constant added anywhere in the class needs a value not already
   * held by another field if the two are to be told apart. For example, javac rejects a switch
   * that has two case labels with the same value.
   */
  public static final int yes_rdibtn = 0x7f09229f;
}
