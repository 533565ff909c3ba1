/*
 * Holds the integer identifiers that Android code and layouts use to refer to id resources, one
 * public static final int per name, so a view lookup or a comparison against a clicked view's id
 * can work with a plain number. There are no methods and no instance state, and every member is a
 * compile-time constant, so nothing has to be initialised or called in any order before a value is
 * read. The names run in ASCII order and the values rise by exactly one from each constant to the
 * next.
 */
package com.priroren.stock;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies a default
 * public one, but an instance would carry no state; the constants are meant to be read through the
 * class name. The dollar sign is a legal identifier character, so the name is used exactly as it
 * stands.
 */
public final class R$id {
  /**
   * First value of the run. 0x7f09039c is 2131297180 in decimal. Because these are static final
   * int fields set to constant expressions, Java inlines them into any code compiled against this
   * class. Changing a number here without recompiling that code leaves the old number in place
   * there.
   */
  public static final int change_hot_stock_btn = 0x7f09039c;
  /**
   * Each constant is one above the one before it: 0x7f09039c here becomes 0x7f09039d. Keep that
   * step of one when editing, so that no two names end up sharing a value.
   */
  public static final int change_num = 0x7f09039d;
  public static final int change_num_image = 0x7f09039e;
  public static final int change_password_by_old_password = 0x7f09039f;
  public static final int change_password_by_phone_code = 0x7f0903a0;
  public static final int change_stock_img = 0x7f0903a1;
  public static final int charge = 0x7f0903a2;
  public static final int chargeText = 0x7f0903a3;
  /**
   * A name sorts ahead of any longer name it is a prefix of, so chart (0x7f0903a4) comes just
   * before chartInfoView (0x7f0903a5).
   */
  public static final int chart = 0x7f0903a4;
  public static final int chartInfoView = 0x7f0903a5;
  public static final int chartLayout = 0x7f0903a6;
  public static final int chartLlayout = 0x7f0903a7;
  public static final int chartRightTitle = 0x7f0903a8;
  public static final int chartTitle = 0x7f0903a9;
  /**
   * chart_area follows chartTitle because the underscore (0x5f) sorts after every upper-case
   * letter in ASCII, T being 0x54. The value 0x7f0903aa is chartTitle's 0x7f0903a9 plus one.
   */
  public static final int chart_area = 0x7f0903aa;
  public static final int chart_buy_back = 0x7f0903ab;
  public static final int chart_container = 0x7f0903ac;
  public static final int chart_face_gv = 0x7f0903ad;
  public static final int chart_image = 0x7f0903ae;
  public static final int chart_info = 0x7f0903af;
  public static final int chart_layout = 0x7f0903b0;
  public static final int chart_main_business = 0x7f0903b1;
  public static final int chart_num_layout = 0x7f0903b2;
  public static final int chart_select_tab = 0x7f0903b3;
  public static final int chart_selling = 0x7f0903b4;
  public static final int chart_title_container = 0x7f0903b5;
  public static final int chatImg = 0x7f0903b6;
  public static final int chatLayout = 0x7f0903b7;
  public static final int chat_c2c_layout = 0x7f0903b8;
  public static final int chat_group_apply_layout = 0x7f0903b9;
  public static final int chat_input_layout = 0x7f0903ba;
  public static final int chat_layout = 0x7f0903bb;
  public static final int chat_message_input = 0x7f0903bc;
  public static final int chat_message_layout = 0x7f0903bd;
  public static final int chat_notice_layout = 0x7f0903be;
  public static final int chat_time_tv = 0x7f0903bf;
  /**
   * Another prefix case. chat_time_tv2 directly follows chat_time_tv and takes the next value,
   * 0x7f0903c0 after 0x7f0903bf.
   */
  public static final int chat_time_tv2 = 0x7f0903c0;
  public static final int chat_tips_tv = 0x7f0903c1;
  public static final int chat_title_bar = 0x7f0903c2;
  public static final int chat_to_top = 0x7f0903c3;
  public static final int chat_to_top_switch = 0x7f0903c4;
  public static final int chat_voice_input = 0x7f0903c5;
  /**
   * check (0x7f0903c6) is a prefix of the check* names that follow, so it sorts first among them.
   * Those longer names then run from checkBtnFinancing through checkSurplusPriceEdit before any
   * check_ name appears.
   */
  public static final int check = 0x7f0903c6;
  public static final int checkBtnFinancing = 0x7f0903c7;
  public static final int checkBtnImage = 0x7f0903c8;
  public static final int checkBtnImageTxt = 0x7f0903c9;
  public static final int checkFullStopGroup = 0x7f0903ca;
  public static final int checkImg = 0x7f0903cb;
  public static final int checkMarketPriceGainGroup = 0x7f0903cc;
  public static final int checkMarketPriceLossGroup = 0x7f0903cd;
  public static final int checkMarketPriceTriggerGroup = 0x7f0903ce;
  public static final int checkMarketPriceTriggerLine = 0x7f0903cf;
  public static final int checkMarketPriceTriggerLnayout = 0x7f0903d0;
  public static final int checkPriceGainRadio = 0x7f0903d1;
  public static final int checkPriceLossRadio = 0x7f0903d2;
  public static final int checkPriceTriggerRadio = 0x7f0903d3;
  public static final int checkSurplusAddNumBtn = 0x7f0903d4;
  public static final int checkSurplusAddNumPer = 0x7f0903d5;
  public static final int checkSurplusLnlayout = 0x7f0903d6;
  public static final int checkSurplusMinusNumBtn = 0x7f0903d7;
  public static final int checkSurplusMinusNumPer = 0x7f0903d8;
  public static final int checkSurplusNumEdit = 0x7f0903d9;
  public static final int checkSurplusPriceEdit = 0x7f0903da;
  /**
   * check_calendar comes after checkSurplusPriceEdit because, at the sixth character, the
   * underscore (0x5f) sorts after upper-case S (0x53). The value steps from 0x7f0903da to
   * 0x7f0903db.
   */
  public static final int check_calendar = 0x7f0903db;
  public static final int check_detail_btn = 0x7f0903dc;
  public static final int check_state_tip = 0x7f0903dd;
  /**
   * Lower-case letters sort after the underscore, b being 0x62. So checkbox follows
   * check_state_tip, and the value goes from 0x7f0903dd to 0x7f0903de.
   */
  public static final int checkbox = 0x7f0903de;
  public static final int checkboxOpenSmartSkin = 0x7f0903df;
  public static final int checked = 0x7f0903e0;
  public static final int checkedTextView = 0x7f0903e1;
  public static final int checkedView = 0x7f0903e2;
  public static final int checking_state = 0x7f0903e3;
  public static final int checkmark = 0x7f0903e4;
  public static final int child_textView = 0x7f0903e5;
  public static final int chooseLayout = 0x7f0903e6;
  public static final int choosePhotoBtn = 0x7f0903e7;
  public static final int choose_mobile_area_code = 0x7f0903e8;
  public static final int chronometer = 0x7f0903e9;
  public static final int circleBtn = 0x7f0903ea;
  public static final int circleIndicator = 0x7f0903eb;
  public static final int circular = 0x7f0903ec;
  public static final int civ_account_safe_avatar = 0x7f0903ed;
  public static final int civ_dialog_live_subscribe_avatar = 0x7f0903ee;
  public static final int civ_dialog_win_lot_result_bottom_logo = 0x7f0903ef;
  public static final int civ_global_share_avatar = 0x7f0903f0;
  public static final int civ_item_cash_record_icon = 0x7f0903f1;
  public static final int civ_live_teacher_ico = 0x7f0903f2;
  public static final int civ_login_avatar = 0x7f0903f3;
  public static final int civ_my_subscribe_list_item_avatar = 0x7f0903f4;
  public static final int civ_share_new_stock_avatar = 0x7f0903f5;
  public static final int civ_share_profit_user_icon = 0x7f0903f6;
  public static final int civ_subscribe_dynamic_item_avatar = 0x7f0903f7;
  public static final int civ_switch_account_item_avatar = 0x7f0903f8;
  /**
   * cl is only two letters and sorts ahead of every cl-prefixed name. The upper-case group
   * clAccountMessage through clWarrantsType comes next, then the cl_ group, then clear and the
   * other lower-case names.
   */
  public static final int cl = 0x7f0903f9;
  public static final int clAccountMessage = 0x7f0903fa;
  public static final int clAccountTjz = 0x7f0903fb;
  public static final int clAccountYl = 0x7f0903fc;
  public static final int clAdditionalOrderMain = 0x7f0903fd;
  public static final int clAdditionalOrderNum = 0x7f0903fe;
  public static final int clAdditionalOrderPrice = 0x7f0903ff;
  /**
   * Going from 0x7f0903ff to 0x7f090400 is an ordinary carry in the low 16 bits. The one-step run
   * continues with no gap or jump at this point.
   */
  public static final int clAdditionalOrderShipSpace = 0x7f090400;
  public static final int clAdditionalOrderSubOrder = 0x7f090401;
  public static final int clAdditionalOrderTradeType = 0x7f090402;
  public static final int clAdditionalOrderTrigPrice = 0x7f090403;
  public static final int clAdditionalTrigOrderPrice = 0x7f090404;
  public static final int clBg = 0x7f090405;
  public static final int clBlank = 0x7f090406;
  public static final int clBottom = 0x7f090407;
  public static final int clBuyAndSet = 0x7f090408;
  public static final int clBuySellInfo = 0x7f090409;
  public static final int clChangeBroker = 0x7f09040a;
  public static final int clConcept = 0x7f09040b;
  public static final int clContent = 0x7f09040c;
  public static final int clDate = 0x7f09040d;
  public static final int clDayTradeTitle = 0x7f09040e;
  public static final int clEmpty = 0x7f09040f;
  public static final int clEmptyBuy = 0x7f090410;
  public static final int clEmptySell = 0x7f090411;
  public static final int clGangGuTongHeader = 0x7f090412;
  public static final int clGem = 0x7f090413;
  public static final int clHeader = 0x7f090414;
  public static final int clIcon = 0x7f090415;
  public static final int clIndustry = 0x7f090416;
  public static final int clMain = 0x7f090417;
  public static final int clMainBoard = 0x7f090418;
  public static final int clMessage = 0x7f090419;
  public static final int clNewStockNotice = 0x7f09041a;
  public static final int clQuotation = 0x7f09041b;
  public static final int clRemind = 0x7f09041c;
  public static final int clRvHeader = 0x7f09041d;
  public static final int clSkinDark = 0x7f09041e;
  public static final int clSkinLight = 0x7f09041f;
  public static final int clSponsor = 0x7f090420;
  public static final int clStock = 0x7f090421;
  public static final int clStockName = 0x7f090422;
  public static final int clStopLossPrice = 0x7f090423;
  public static final int clStopProfitPrice = 0x7f090424;
  public static final int clSummary = 0x7f090425;
  public static final int clTimeView = 0x7f090426;
  public static final int clTitle = 0x7f090427;
  public static final int clUpDownDist = 0x7f090428;
  public static final int clVip = 0x7f090429;
  public static final int clWarrantsTime = 0x7f09042a;
  public static final int clWarrantsType = 0x7f09042b;
  /**
   * cl_ad_layout starts the cl_ block. It follows clWarrantsType because the underscore (0x5f)
   * sorts after W (0x57), so every clX name with an upper-case X sits above every cl_ name.
   */
  public static final int cl_ad_layout = 0x7f09042c;
  public static final int cl_banner = 0x7f09042d;
  public static final int cl_base_dialog_root = 0x7f09042e;
  public static final int cl_big_v_new_title = 0x7f09042f;
  public static final int cl_broker_login_root = 0x7f090430;
  public static final int cl_buy_back_content = 0x7f090431;
  public static final int cl_chance_root = 0x7f090432;
  public static final int cl_changeDetailHeader = 0x7f090433;
  public static final int cl_changeDetailTitle = 0x7f090434;
  public static final int cl_changeTitle = 0x7f090435;
  public static final int cl_common_layout = 0x7f090436;
  public static final int cl_common_share_root = 0x7f090437;
  public static final int cl_departicipantId = 0x7f090438;
  public static final int cl_device_verify_root = 0x7f090439;
  public static final int cl_dialog_bottom_root = 0x7f09043a;
  public static final int cl_dialog_common_center_bg = 0x7f09043b;
  public static final int cl_dialog_modify_success = 0x7f09043c;
  public static final int cl_dialog_news_share_content_bg = 0x7f09043d;
  public static final int cl_dialog_news_share_root_bg = 0x7f09043e;
  public static final int cl_dialog_share_screen_root = 0x7f09043f;
  public static final int cl_dialog_tjz_switch = 0x7f090440;
  public static final int cl_dialog_win_lot_result_content_bg = 0x7f090441;
  public static final int cl_discovery_new_stock = 0x7f090442;
  public static final int cl_discovery_new_stock_one = 0x7f090443;
  public static final int cl_empty = 0x7f090444;
  public static final int cl_finance_tab_root = 0x7f090445;
  public static final int cl_full_share = 0x7f090446;
  public static final int cl_fund_flow_root = 0x7f090447;
  public static final int cl_global_share_root_bg = 0x7f090448;
  public static final int cl_group_validate_code = 0x7f090449;
  public static final int cl_header = 0x7f09044a;
  public static final int cl_hint = 0x7f09044b;
  public static final int cl_history_review_root = 0x7f09044c;
  public static final int cl_hs = 0x7f09044d;
  /**
   * cl_hs_2open follows cl_hs because cl_hs is its prefix. The same pattern pairs cl_us and
   * cl_us_2open at 0x7f090482 and 0x7f090483.
   */
  public static final int cl_hs_2open = 0x7f09044e;
  public static final int cl_ico_layout = 0x7f09044f;
  public static final int cl_index_layout = 0x7f090450;
  public static final int cl_item_chance_banner_root = 0x7f090451;
  public static final int cl_item_chance_choice_root = 0x7f090452;
  public static final int cl_item_chance_hot_concept_root = 0x7f090453;
  public static final int cl_item_chance_hot_subject_root = 0x7f090454;
  public static final int cl_item_chance_module_root = 0x7f090455;
  public static final int cl_item_chance_new_stock_base = 0x7f090456;
  public static final int cl_item_chance_new_stock_root = 0x7f090457;
  public static final int cl_item_chance_recycler_root = 0x7f090458;
  public static final int cl_item_introduction_buy_back_root = 0x7f090459;
  public static final int cl_item_introduction_main_business_content_bg = 0x7f09045a;
  public static final int cl_item_introduction_main_holder_content_bg = 0x7f09045b;
  public static final int cl_item_introduction_title_root = 0x7f09045c;
  public static final int cl_item_open_account_broker_desc_root = 0x7f09045d;
  public static final int cl_item_open_account_failure = 0x7f09045e;
  public static final int cl_item_show_bg = 0x7f09045f;
  public static final int cl_live_bottom = 0x7f090460;
  public static final int cl_live_notification = 0x7f090461;
  public static final int cl_live_title_bar = 0x7f090462;
  public static final int cl_live_type = 0x7f090463;
  public static final int cl_login_root = 0x7f090464;
  public static final int cl_long_share_root = 0x7f090465;
  public static final int cl_my_stock = 0x7f090466;
  public static final int cl_my_subscribe_list_item_play_state = 0x7f090467;
  public static final int cl_no_more_root = 0x7f090468;
  public static final int cl_optional_root = 0x7f090469;
  public static final int cl_pop_optional_root = 0x7f09046a;
  public static final int cl_popup_window_bg = 0x7f09046b;
  public static final int cl_profit_layout = 0x7f09046c;
  public static final int cl_profit_show = 0x7f09046d;
  public static final int cl_real_time_profit_layout = 0x7f09046e;
  public static final int cl_recent_item_bg = 0x7f09046f;
  public static final int cl_refresh = 0x7f090470;
  public static final int cl_risk_title_bar = 0x7f090471;
  public static final int cl_root = 0x7f090472;
  public static final int cl_share_new_stock_bg = 0x7f090473;
  public static final int cl_share_profit_root = 0x7f090474;
  public static final int cl_sign_in = 0x7f090475;
  public static final int cl_single_bar_tips_root = 0x7f090476;
  public static final int cl_stockIntroduction = 0x7f090477;
  public static final int cl_stock_finance_root = 0x7f090478;
  public static final int cl_stock_finance_top_bg = 0x7f090479;
  public static final int cl_subscribe = 0x7f09047a;
  public static final int cl_subscribe_dialog = 0x7f09047b;
  public static final int cl_title = 0x7f09047c;
  public static final int cl_tjz_account_stock_root = 0x7f09047d;
  public static final int cl_toast_dialog = 0x7f09047e;
  public static final int cl_top_ten = 0x7f09047f;
  public static final int cl_top_ten_header = 0x7f090480;
  public static final int cl_upgrade = 0x7f090481;
  public static final int cl_us = 0x7f090482;
  public static final int cl_us_2open = 0x7f090483;
  public static final int cl_whole_view = 0x7f090484;
  /**
   * clearData follows cl_whole_view because lower-case e (0x65) sorts after the underscore (0x5f)
   * at the third character. The value continues from 0x7f090484 to 0x7f090485.
   */
  public static final int clearData = 0x7f090485;
  public static final int clearFingerprintData = 0x7f090486;
  public static final int clearPriceTitleTxt = 0x7f090487;
  public static final int clearPriceValueTxt = 0x7f090488;
  public static final int clearSearchBtn = 0x7f090489;
  public static final int clearStock = 0x7f09048a;
  public static final int clear_phone_num_et = 0x7f09048b;
  public static final int clear_pre_down = 0x7f09048c;
  public static final int clear_right_up = 0x7f09048d;
  public static final int clearanceStockTxt = 0x7f09048e;
  public static final int click_to_more_btn = 0x7f09048f;
  public static final int clinchDealPriceTitleTV = 0x7f090490;
  public static final int clinchDealPriceValueTV = 0x7f090491;
  public static final int clip_horizontal = 0x7f090492;
  public static final int clip_vertical = 0x7f090493;
  public static final int close = 0x7f090494;
  public static final int closeBackImg = 0x7f090495;
  public static final int closeBackRv = 0x7f090496;
  public static final int closeBtn = 0x7f090497;
  public static final int closeBtnRTlayout = 0x7f090498;
  public static final int closeDateTip = 0x7f090499;
  public static final int closeFlayout = 0x7f09049a;
  public static final int closeImg = 0x7f09049b;
  public static final int closeImgReSet = 0x7f09049c;
  public static final int closeOpenAccount = 0x7f09049d;
  /**
   * closeOpenAccount1 directly follows closeOpenAccount: the shorter name is a prefix of the
   * longer one, so they are adjacent with values 0x7f09049d and 0x7f09049e.
   */
  public static final int closeOpenAccount1 = 0x7f09049e;
  public static final int closeOutOrShortTipMessageTv = 0x7f09049f;
  public static final int closeOutTxt = 0x7f0904a0;
  public static final int closePrice = 0x7f0904a1;
  public static final int closeTimeTxt = 0x7f0904a2;
  /**
   * close_btn comes after closeTimeTxt because the underscore sorts after upper-case T. It comes
   * before closemsg because lower-case m (0x6d) sorts after the underscore.
   */
  public static final int close_btn = 0x7f0904a3;
  public static final int closemsg = 0x7f0904a4;
  public static final int closemsgTxt = 0x7f0904a5;
  public static final int code = 0x7f0904a6;
  public static final int codeView = 0x7f0904a7;
  public static final int code_layout = 0x7f0904a8;
  public static final int code_title = 0x7f0904a9;
  public static final int code_tv = 0x7f0904aa;
  public static final int code_value_tv = 0x7f0904ab;
  public static final int collapseActionView = 0x7f0904ac;
  public static final int collapsed = 0x7f0904ad;
  public static final int collapsing_toolbar = 0x7f0904ae;
  public static final int collectTime = 0x7f0904af;
  public static final int collectTitle = 0x7f0904b0;
  public static final int collectType = 0x7f0904b1;
  public static final int collectingFeesTitleImg = 0x7f0904b2;
  public static final int collectingFeesTitleLLayout = 0x7f0904b3;
  public static final int collectingFeesTitleTV = 0x7f0904b4;
  public static final int collectingFeesValueTV = 0x7f0904b5;
  public static final int color = 0x7f0904b6;
  public static final int column = 0x7f0904b7;
  public static final int column_title = 0x7f0904b8;
  public static final int combination_layout = 0x7f0904b9;
  public static final int combined_chart = 0x7f0904ba;
  public static final int combined_chart_fund_flow_multi_day_flow = 0x7f0904bb;
  public static final int commandBtn = 0x7f0904bc;
  public static final int commandLine = 0x7f0904bd;
  public static final int commandRlayout = 0x7f0904be;
  public static final int commandTime = 0x7f0904bf;
  public static final int commandTitle = 0x7f0904c0;
  public static final int commandTxt = 0x7f0904c1;
  public static final int commissionTitleTV = 0x7f0904c2;
  public static final int commissionValueTV = 0x7f0904c3;
  public static final int commission_number_lable = 0x7f0904c4;
  public static final int commission_number_value = 0x7f0904c5;
  public static final int commission_price_lable = 0x7f0904c6;
  public static final int commission_price_value = 0x7f0904c7;
  public static final int commit = 0x7f0904c8;
  public static final int commonTab = 0x7f0904c9;
  public static final int common_tab = 0x7f0904ca;
  public static final int common_tab_pan = 0x7f0904cb;
  public static final int companyDate = 0x7f0904cc;
  public static final int companyGroup = 0x7f0904cd;
  public static final int companyName = 0x7f0904ce;
  public static final int companyNameTxt = 0x7f0904cf;
  public static final int compareDayMaxEarn = 0x7f0904d0;
  public static final int compareDayTrade = 0x7f0904d1;
  public static final int compareStockNum = 0x7f0904d2;
  public static final int compareStockNumTxt = 0x7f0904d3;
  public static final int compareSureMoney = 0x7f0904d4;
  public static final int compareSureMoneyTxt = 0x7f0904d5;
  public static final int complete_button = 0x7f0904d6;
  public static final int comprehensive_sorting = 0x7f0904d7;
  public static final int conceptDescription = 0x7f0904d8;
  public static final int conceptLyaout = 0x7f0904d9;
  public static final int conceptTopLayout = 0x7f0904da;
  public static final int concept_divider = 0x7f0904db;
  public static final int concept_rllayout = 0x7f0904dc;
  public static final int concept_viewpager = 0x7f0904dd;
  public static final int conditionClayout = 0x7f0904de;
  public static final int conditionEffectiveDateGroup = 0x7f0904df;
  public static final int conditionEffectiveDateLineView = 0x7f0904e0;
  public static final int conditionEffectiveDateRGroup = 0x7f0904e1;
  public static final int conditionEffectiveDateRlayout = 0x7f0904e2;
  public static final int conditionEffectiveDateTipImg = 0x7f0904e3;
  public static final int conditionEffectiveDateTipTv = 0x7f0904e4;
  public static final int conditionEffectiveDateTv = 0x7f0904e5;
  public static final int conditionGroup = 0x7f0904e6;
  public static final int conditionLlayout = 0x7f0904e7;
  public static final int conditionRGroup = 0x7f0904e8;
  public static final int conditionSplitbtn = 0x7f0904e9;
  public static final int conditionTimeTitleTV = 0x7f0904ea;
  public static final int conditionTimeValueTV = 0x7f0904eb;
  public static final int conditionTipImg = 0x7f0904ec;
  public static final int conditionTipTv = 0x7f0904ed;
  public static final int conditionTxt = 0x7f0904ee;
  public static final int conditionTypeRecycler = 0x7f0904ef;
  public static final int conditionTypeTv = 0x7f0904f0;
  public static final int conditionTypeValueTv = 0x7f0904f1;
  public static final int conditionValidTimeTitleTV = 0x7f0904f2;
  public static final int conditionValidTimeValueTv = 0x7f0904f3;
  public static final int conditionViews = 0x7f0904f4;
  /**
   * condition__rdobtn, with its double underscore, sorts after conditionViews because the
   * underscore follows V. It sorts before condition_recycler_view because, at the second position
   * after condition, the underscore (0x5f) comes before r (0x72).
   */
  public static final int condition__rdobtn = 0x7f0904f5;
  public static final int condition_recycler_view = 0x7f0904f6;
  public static final int conditionsTxt = 0x7f0904f7;
  public static final int confirmBtn = 0x7f0904f8;
  public static final int confirmLayout = 0x7f0904f9;
  public static final int confirmRiskBtn = 0x7f0904fa;
  public static final int confirmRiskLalayout = 0x7f0904fb;
  public static final int confirmText = 0x7f0904fc;
  public static final int confirm_btn = 0x7f0904fd;
  public static final int confirm_un_bind = 0x7f0904fe;
  public static final int congratulationsTxt = 0x7f0904ff;
  public static final int constraintOrderImg = 0x7f090500;
  public static final int constraintOrderTxt = 0x7f090501;
  public static final int constraintOrderValue = 0x7f090502;
  public static final int consumeTv = 0x7f090503;
  public static final int contact_check_box = 0x7f090504;
  public static final int contact_count = 0x7f090505;
  public static final int contact_customer_service = 0x7f090506;
  public static final int contact_indexBar = 0x7f090507;
  public static final int contact_layout = 0x7f090508;
  public static final int contact_list = 0x7f090509;
  public static final int contact_listview = 0x7f09050a;
  public static final int contact_member_list = 0x7f09050b;
  public static final int contact_titlebar = 0x7f09050c;
  public static final int contact_tvSideBarHint = 0x7f09050d;
  public static final int container = 0x7f09050e;
  public static final int container_fl = 0x7f09050f;
  public static final int content = 0x7f090510;
  /**
   * Digits sort before upper-case letters in ASCII ('1' is 0x31, 'F' is 0x46). So content1,
   * content2 and content3 (0x7f090511 to 0x7f090513) sit between content and contentFragment.
   */
  public static final int content1 = 0x7f090511;
  public static final int content2 = 0x7f090512;
  public static final int content3 = 0x7f090513;
  public static final int contentFragment = 0x7f090514;
  public static final int contentFrame = 0x7f090515;
  public static final int contentImg = 0x7f090516;
  public static final int contentLayout = 0x7f090517;
  public static final int contentLlayout = 0x7f090518;
  public static final int contentPanel = 0x7f090519;
  public static final int contentRlayout = 0x7f09051a;
  public static final int contentSize = 0x7f09051b;
  public static final int contentText = 0x7f09051c;
  public static final int contentTxt = 0x7f09051d;
  public static final int contentView = 0x7f09051e;
  public static final int contentWrap = 0x7f09051f;
  /**
   * content_1 to content_4 follow contentWrap because the underscore sorts after W. Their values
   * are 0x7f090520 to 0x7f090523, in the same digit order as content1 to content3 above.
   */
  public static final int content_1 = 0x7f090520;
  public static final int content_2 = 0x7f090521;
  public static final int content_3 = 0x7f090522;
  public static final int content_4 = 0x7f090523;
  public static final int content_container = 0x7f090524;
  public static final int content_image_iv = 0x7f090525;
  public static final int content_img = 0x7f090526;
  public static final int content_layout = 0x7f090527;
  public static final int content_list_rg = 0x7f090528;
  public static final int content_text = 0x7f090529;
  public static final int content_textview = 0x7f09052a;
  public static final int content_user_view = 0x7f09052b;
  public static final int content_view = 0x7f09052c;
  public static final int contractProfitPercentTxt = 0x7f09052d;
  public static final int contractProfitTxt = 0x7f09052e;
  public static final int contractValueTxt = 0x7f09052f;
  public static final int conversation_icon = 0x7f090530;
  public static final int conversation_last_msg = 0x7f090531;
  public static final int conversation_list = 0x7f090532;
  public static final int conversation_time = 0x7f090533;
  public static final int conversation_title = 0x7f090534;
  public static final int conversation_unread = 0x7f090535;
  public static final int conversionPriceTitleTV = 0x7f090536;
  public static final int conversionPriceValueTV = 0x7f090537;
  public static final int conversionUpDownRateValueTV = 0x7f090538;
  public static final int conversionUpDownTitleTV = 0x7f090539;
  public static final int conversionUpDownValueTV = 0x7f09053a;
  public static final int coordinator = 0x7f09053b;
  public static final int copyBtn = 0x7f09053c;
  /**
   * cos sorts before cosePrice, which sorts before cost, because e (0x65) precedes t (0x74). The
   * values are 0x7f09053d, 0x7f09053e and, two steps on after cosePriceTitle, 0x7f090540.
   */
  public static final int cos = 0x7f09053d;
  public static final int cosePrice = 0x7f09053e;
  public static final int cosePriceTitle = 0x7f09053f;
  public static final int cost = 0x7f090540;
  public static final int costAft = 0x7f090541;
  public static final int costBef = 0x7f090542;
  public static final int costPriceTitleTV = 0x7f090543;
  public static final int costPriceValueTV = 0x7f090544;
  public static final int costTag = 0x7f090545;
  public static final int costTip = 0x7f090546;
  public static final int costTitleTV = 0x7f090547;
  public static final int costTv = 0x7f090548;
  public static final int costTxt = 0x7f090549;
  public static final int costTxtTitle = 0x7f09054a;
  public static final int costValueTV = 0x7f09054b;
  public static final int costValueTxt = 0x7f09054c;
  public static final int cost_text = 0x7f09054d;
  /**
   * countTv follows cost_text because, at the third character, u (0x75) sorts after s (0x73). The
   * value continues one step on, from 0x7f09054d to 0x7f09054e.
   */
  public static final int countTv = 0x7f09054e;
  public static final int countValue = 0x7f09054f;
  public static final int count_down_view = 0x7f090550;
  public static final int countdown_first_progress = 0x7f090551;
  public static final int countdown_left_progress = 0x7f090552;
  public static final int countdown_pre_progress = 0x7f090553;
  public static final int countdown_right_progress = 0x7f090554;
  public static final int coupon_check_iv = 0x7f090555;
  public static final int coupon_desc_tv = 0x7f090556;
  public static final int coupon_dialog_layout = 0x7f090557;
  public static final int coupon_exchange_dialog_layout = 0x7f090558;
  public static final int coupon_exchange_layout = 0x7f090559;
  public static final int coupon_layout = 0x7f09055a;
  public static final int coupon_line = 0x7f09055b;
  public static final int coupon_name = 0x7f09055c;
  public static final int coupon_price = 0x7f09055d;
  public static final int coupon_rv = 0x7f09055e;
  public static final int coupon_title_layout = 0x7f09055f;
  public static final int courseListView = 0x7f090560;
  public static final int courseNameTV = 0x7f090561;
  public static final int course_btn = 0x7f090562;
  /**
   * Last value of the run. 0x7f090563 is 2131297635 in decimal, which is 1379 in the low 16 bits
   * against 924 for the first constant. That makes 1379 - 924 + 1 = 456 constants in all, matching
   * the 456 declarations. The top byte 0x7f keeps the sign bit clear, so every value is a positive
   * int.
   */
  public static final int course_desc = 0x7f090563;
}
