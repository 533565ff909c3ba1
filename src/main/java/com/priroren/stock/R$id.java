/*
 * Holds a flat table of named int constants, one per field, so the rest of the program can refer
 * to each value by name instead of repeating a numeric literal. The class has no methods, no
 * mutable state and no required call order; every field is public, static and final with a
 * hexadecimal initializer, so each one is a compile-time constant. Values start at 0x7f090000 and
 * rise by exactly one per field, in the ordinal character-code order of the names: uppercase names
 * first, then names starting with an underscore, then lowercase names. The compiler copies such
 * constants into the classes that read them, so a changed value reaches those classes only after
 * they are recompiled.
 */
package com.priroren.stock;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every member is static. Callers
 * read the fields directly, as in R$id.ADRInfo, and because each is a constant expression it may
 * serve as a case label in a switch over int.
 */
public final class R$id {
    /**
     * First entry and lowest value. The low 16 bits count entries from zero, so this field is
     * position 0, and any later field's position equals its value minus 0x7f090000.
     */
    public static final int ADRInfo = 0x7f090000;
    /**
     * The fields are final primitives with constant initializers, so any thread can read them
     * without locking and no code can reassign them at run time.
     */
    public static final int ADRInfoView = 0x7f090001;
    public static final int AFiveSpeedList = 0x7f090002;
    /**
     * Short uppercase names such as ALT, CTRL, META, SHIFT and SYM end up apart from one another
     * because of sort order, not meaning. The class attaches no behavior to any name, so each
     * field is only an int.
     */
    public static final int ALT = 0x7f090003;
    public static final int AfTxtTitle = 0x7f090004;
    public static final int AfTxtValue = 0x7f090005;
    /**
     * AllFlayout follows AfTxtValue because at the second character f (0x66) comes before l
     * (0x6C). ALT sits before both because uppercase L (0x4C) is below every lowercase letter.
     */
    public static final int AllFlayout = 0x7f090006;
    public static final int BLOCK = 0x7f090007;
    /**
     * BL_TR sorts after BLOCK because the underscore (0x5F) follows the letter O (0x4F) in
     * character-code order. The same ordinal rule, not dictionary order, sets every position in
     * this list.
     */
    public static final int BL_TR = 0x7f090008;
    public static final int BOTH = 0x7f090009;
    public static final int BOTTOM = 0x7f09000a;
    public static final int BOTTOM_TOP = 0x7f09000b;
    public static final int BR_TL = 0x7f09000c;
    /**
     * Worked position check: ADRInfo holds 0x7f090000 and this is the fourteenth entry, so its low
     * part is 13, written 0x0d. Any entry's value can be checked the same way by counting down
     * from the top.
     */
    public static final int BallBeat = 0x7f09000d;
    public static final int BallClipRotate = 0x7f09000e;
    public static final int BallClipRotateMultiple = 0x7f09000f;
    public static final int BallClipRotatePulse = 0x7f090010;
    public static final int BallGridBeat = 0x7f090011;
    public static final int BallGridPulse = 0x7f090012;
    public static final int BallPulse = 0x7f090013;
    public static final int BallPulseRise = 0x7f090014;
    public static final int BallPulseSync = 0x7f090015;
    public static final int BallRotate = 0x7f090016;
    public static final int BallScale = 0x7f090017;
    public static final int BallScaleMultiple = 0x7f090018;
    public static final int BallScaleRipple = 0x7f090019;
    public static final int BallScaleRippleMultiple = 0x7f09001a;
    public static final int BallSpinFadeLoader = 0x7f09001b;
    public static final int BallTrianglePath = 0x7f09001c;
    public static final int BallZigZag = 0x7f09001d;
    public static final int BallZigZagDeflect = 0x7f09001e;
    /**
     * Names that mix uppercase letters and underscores still sort by raw character codes.
     * BallZigZagDeflect precedes BaseQuickAdapter_databinding_support because lowercase l (0x6C)
     * comes before s (0x73) at the third character.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f09001f;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090020;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090021;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090022;
    public static final int Btext1 = 0x7f090023;
    public static final int Btext2 = 0x7f090024;
    public static final int Btext3 = 0x7f090025;
    public static final int Btext4 = 0x7f090026;
    public static final int Btext5 = 0x7f090027;
    public static final int CTLayout = 0x7f090028;
    public static final int CTRL = 0x7f090029;
    /**
     * CallAuctionRlayout comes after CTRL because uppercase T (0x54) is below lowercase a (0x61)
     * at the second character. In ordinal order, case matters more than alphabetical position.
     */
    public static final int CallAuctionRlayout = 0x7f09002a;
    public static final int CubeTransition = 0x7f09002b;
    public static final int DTType = 0x7f09002c;
    public static final int Disable = 0x7f09002d;
    public static final int Enable = 0x7f09002e;
    public static final int FHViewPager = 0x7f09002f;
    public static final int FPSliButton = 0x7f090030;
    public static final int FPSliTitleTV = 0x7f090031;
    public static final int FUNCTION = 0x7f090032;
    public static final int FixedBehind = 0x7f090033;
    public static final int FixedFront = 0x7f090034;
    public static final int Flayout = 0x7f090035;
    /**
     * Flyaout and Flyaout0 are separate fields with separate values. A name that is a prefix of
     * another sorts immediately before it, which is why Flyaout0 comes next.
     */
    public static final int Flyaout = 0x7f090036;
    public static final int Flyaout0 = 0x7f090037;
    public static final int H5Ico = 0x7f090038;
    public static final int HKMarketRbtn = 0x7f090039;
    public static final int HKNOTVIPTipClose = 0x7f09003a;
    public static final int HKNOTVIPTipCsLyaout = 0x7f09003b;
    public static final int HKNOTVIPTipView = 0x7f09003c;
    public static final int HKUSBuySellInfoOrderView = 0x7f09003d;
    public static final int HKUSBuySellInfoView = 0x7f09003e;
    public static final int HKVIPFLayout = 0x7f09003f;
    public static final int HSHKTitleBackBtn = 0x7f090040;
    public static final int IDNumTip = 0x7f090041;
    public static final int IPOCTLayout = 0x7f090042;
    public static final int IPOImg = 0x7f090043;
    public static final int IPOList = 0x7f090044;
    public static final int Img2 = 0x7f090045;
    public static final int InfoRecyclerView = 0x7f090046;
    /**
     * LEFT and LEFT_RIGHT follow the same prefix rule: the shorter name sorts first and takes the
     * smaller value, 0x7f090047 against 0x7f090048.
     */
    public static final int LEFT = 0x7f090047;
    public static final int LEFT_RIGHT = 0x7f090048;
    public static final int LeverageTxt = 0x7f090049;
    public static final int LineScale = 0x7f09004a;
    public static final int LineScaleParty = 0x7f09004b;
    public static final int LineScalePulseOut = 0x7f09004c;
    public static final int LineScalePulseOutRapid = 0x7f09004d;
    public static final int LineSpinFadeLoader = 0x7f09004e;
    public static final int ListLLayout = 0x7f09004f;
    public static final int Llayout = 0x7f090050;
    public static final int LlayoutBottom = 0x7f090051;
    public static final int META = 0x7f090052;
    public static final int MatchLayout = 0x7f090053;
    /**
     * Every value in the class is positive as a signed int, because the largest, 0x7f0901cc, stays
     * below 0x80000000. None equals zero, so a test for zero or for a negative number never
     * matches any of these fields.
     */
    public static final int NONE = 0x7f090054;
    public static final int NORMAL = 0x7f090055;
    public static final int NO_DEBUG = 0x7f090056;
    public static final int NSView = 0x7f090057;
    public static final int NewSharePlacementResultsTV = 0x7f090058;
    public static final int NoticeImage = 0x7f090059;
    public static final int NoticeRlayout = 0x7f09005a;
    public static final int OKBtn = 0x7f09005b;
    public static final int PRrecycleView = 0x7f09005c;
    public static final int Pacman = 0x7f09005d;
    public static final int PriceLlyaout = 0x7f09005e;
    public static final int QuantitativeWarningLlayout = 0x7f09005f;
    public static final int QuantitativeWarningTxt = 0x7f090060;
    public static final int QuantitativeWarningValueTxt = 0x7f090061;
    public static final int RIGHT = 0x7f090062;
    public static final int RIGHT_LEFT = 0x7f090063;
    public static final int Ralayout = 0x7f090064;
    public static final int SELECT = 0x7f090065;
    public static final int SHIFT = 0x7f090066;
    public static final int SHOW_ALL = 0x7f090067;
    public static final int SHOW_PATH = 0x7f090068;
    public static final int SHOW_PROGRESS = 0x7f090069;
    public static final int SYM = 0x7f09006a;
    public static final int Scale = 0x7f09006b;
    public static final int SemiCircleSpin = 0x7f09006c;
    public static final int ShareBgView = 0x7f09006d;
    public static final int SquareScale = 0x7f09006e;
    public static final int SquareSpin = 0x7f09006f;
    /**
     * StartDate and StartDate1 differ only by a trailing digit and hold neighboring values,
     * 0x7f090070 and 0x7f090071. Swapping one for the other at a call site still compiles but
     * refers to a different entry.
     */
    public static final int StartDate = 0x7f090070;
    public static final int StartDate1 = 0x7f090071;
    public static final int TJZLogoBg = 0x7f090072;
    public static final int TL_BR = 0x7f090073;
    public static final int TOP = 0x7f090074;
    public static final int TOP_BOTTOM = 0x7f090075;
    public static final int TRIANGLE = 0x7f090076;
    public static final int TR_BL = 0x7f090077;
    public static final int TipTV = 0x7f090078;
    public static final int TipTxt = 0x7f090079;
    public static final int TradeNumProportionTV = 0x7f09007a;
    public static final int TransactionCostsValueTxt = 0x7f09007b;
    public static final int Translate = 0x7f09007c;
    public static final int TriangleSkewSpin = 0x7f09007d;
    public static final int UELayout = 0x7f09007e;
    public static final int UpDownView = 0x7f09007f;
    public static final int VIPImg = 0x7f090080;
    public static final int View1 = 0x7f090081;
    public static final int WXImg = 0x7f090082;
    public static final int WXTv = 0x7f090083;
    public static final int WeChatTxt = 0x7f090084;
    public static final int YLBGView = 0x7f090085;
    public static final int YLLogoBg = 0x7f090086;
    public static final int YLLogoImg = 0x7f090087;
    public static final int YLNameTV = 0x7f090088;
    public static final int YLNameTipTV = 0x7f090089;
    public static final int ZSInfo = 0x7f09008a;
    public static final int ZSInfoLayout = 0x7f09008b;
    /**
     * Names beginning with two underscores fall between the uppercase block and the lowercase
     * block, because the underscore code 0x5F lies between Z (0x5A) and a (0x61). Placing such a
     * name anywhere else would break the ascending order of values.
     */
    public static final int __leak_canary_action = 0x7f09008c;
    public static final int __leak_canary_display_leak_failure = 0x7f09008d;
    public static final int __leak_canary_display_leak_list = 0x7f09008e;
    public static final int __leak_canary_row_connector = 0x7f09008f;
    public static final int __leak_canary_row_more = 0x7f090090;
    public static final int __leak_canary_row_text = 0x7f090091;
    public static final int __leak_canary_row_time = 0x7f090092;
    /**
     * First lowercase name. Its value 0x7f090093 minus 0x7f090000 gives 0x93, which is 147 and
     * matches the 147 entries above it.
     */
    public static final int aPrice = 0x7f090093;
    public static final int aUpdownrate = 0x7f090094;
    public static final int a_best_new_price_tv = 0x7f090095;
    public static final int a_code_tv = 0x7f090096;
    public static final int a_stock_item = 0x7f090097;
    public static final int about = 0x7f090098;
    public static final int about_us_newMessage = 0x7f090099;
    public static final int accelerate = 0x7f09009a;
    public static final int accessibility_action_clickable_span = 0x7f09009b;
    /**
     * The accessibility_custom_action_ fields run from suffix 0 to 31, thirty-two constants in
     * all. They are ordered as strings, so adding a suffix number to a base value does not reach
     * the matching entry.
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
    /**
     * Example of the string ordering: suffix 1 holds 0x7f09009d, suffixes 10 through 19 take
     * 0x7f09009e to 0x7f0900a7, and only then does suffix 2 get 0x7f0900a8. An id computed as base
     * plus suffix would land on the wrong field.
     */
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
    /**
     * Suffixes 4 through 9 sit after 31 for the same reason. To map a number to one of these
     * fields, an explicit switch or table naming each constant keeps the mapping right; arithmetic
     * on the values does not.
     */
    public static final int accessibility_custom_action_4 = 0x7f0900b6;
    public static final int accessibility_custom_action_5 = 0x7f0900b7;
    public static final int accessibility_custom_action_6 = 0x7f0900b8;
    public static final int accessibility_custom_action_7 = 0x7f0900b9;
    public static final int accessibility_custom_action_8 = 0x7f0900ba;
    public static final int accessibility_custom_action_9 = 0x7f0900bb;
    /**
     * After the accessibility run the list resumes with the accom names and keeps the one-step
     * increase, so no value is skipped or repeated across the boundary.
     */
    public static final int accomplishAllDateTv = 0x7f0900bc;
    public static final int accomplishTv = 0x7f0900bd;
    public static final int accountId = 0x7f0900be;
    public static final int accountLoginBtn = 0x7f0900bf;
    public static final int accountLoginTxt = 0x7f0900c0;
    public static final int accountNumETV = 0x7f0900c1;
    public static final int accountTypeChangingTipBgImg = 0x7f0900c2;
    /**
     * The accountTypeChangingTip fields share one long prefix and differ only in their endings.
     * Their order is set by those endings (BgImg, Clayout, Flayout, FlayoutHolder, TxtBtn, TxtTV,
     * View), not by any grouping in the names.
     */
    public static final int accountTypeChangingTipClayout = 0x7f0900c3;
    public static final int accountTypeChangingTipFlayout = 0x7f0900c4;
    public static final int accountTypeChangingTipFlayoutHolder = 0x7f0900c5;
    public static final int accountTypeChangingTipTxtBtn = 0x7f0900c6;
    public static final int accountTypeChangingTipTxtTV = 0x7f0900c7;
    public static final int accountTypeChangingTipView = 0x7f0900c8;
    public static final int accountView = 0x7f0900c9;
    public static final int account_ensure2 = 0x7f0900ca;
    public static final int account_open_futures = 0x7f0900cb;
    public static final int account_phone_code_et = 0x7f0900cc;
    public static final int account_phone_num_et = 0x7f0900cd;
    public static final int account_quick_txt = 0x7f0900ce;
    public static final int account_slogan = 0x7f0900cf;
    public static final int account_slogan_img = 0x7f0900d0;
    public static final int account_t2 = 0x7f0900d1;
    public static final int account_t_txt = 0x7f0900d2;
    public static final int account_time2 = 0x7f0900d3;
    public static final int account_trade_total_account_img = 0x7f0900d4;
    public static final int account_transaction2 = 0x7f0900d5;
    public static final int account_transaction_txt = 0x7f0900d6;
    public static final int account_two_way_trade_txt = 0x7f0900d7;
    /**
     * action and action0 sit side by side because a name followed by a digit sorts right after the
     * bare name. action_bar then follows because the underscore (0x5F) is above the digit 0
     * (0x30).
     */
    public static final int action = 0x7f0900d8;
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
    /**
     * actions sorts after every action_ name because s (0x73) comes after the underscore (0x5F).
     */
    public static final int actions = 0x7f0900eb;
    public static final int actions_page_indicator = 0x7f0900ec;
    public static final int activememo = 0x7f0900ed;
    public static final int activememoDetail = 0x7f0900ee;
    public static final int activityCenter = 0x7f0900ef;
    public static final int activityRoot = 0x7f0900f0;
    public static final int activity_chooser_view_content = 0x7f0900f1;
    public static final int activity_image = 0x7f0900f2;
    public static final int activity_tv_ralayout = 0x7f0900f3;
    public static final int actualQuotationDate = 0x7f0900f4;
    public static final int actualQuotationDate1 = 0x7f0900f5;
    public static final int actualQuotationTxt = 0x7f0900f6;
    public static final int actualQuotationTxt1 = 0x7f0900f7;
    public static final int actualQuotationView1 = 0x7f0900f8;
    public static final int acv_first_submit = 0x7f0900f9;
    public static final int acv_pre_submit = 0x7f0900fa;
    public static final int acv_set_pwd = 0x7f0900fb;
    public static final int adLayout = 0x7f0900fc;
    public static final int ad_delete_iv = 0x7f0900fd;
    public static final int ad_image = 0x7f0900fe;
    public static final int ad_image_layout = 0x7f0900ff;
    public static final int ad_img = 0x7f090100;
    public static final int adapter_ht_content = 0x7f090101;
    public static final int adapter_ht_iv = 0x7f090102;
    public static final int adapter_ht_title = 0x7f090103;
    /**
     * The add names show case-sensitive ordering inside the lowercase block. addButton through
     * addView, whose fourth characters are uppercase, all come before add_group_member, and
     * additionValue comes after the underscore names because i is above _.
     */
    public static final int add = 0x7f090104;
    public static final int addButton = 0x7f090105;
    public static final int addButtonLayout = 0x7f090106;
    public static final int addCheckSurplusPriceBtn = 0x7f090107;
    public static final int addImgPer = 0x7f090108;
    public static final int addLayout = 0x7f090109;
    public static final int addMoreLayout = 0x7f09010a;
    public static final int addMount = 0x7f09010b;
    public static final int addMyStockLayout = 0x7f09010c;
    public static final int addNumBtn = 0x7f09010d;
    public static final int addNumImg = 0x7f09010e;
    public static final int addNumPer = 0x7f09010f;
    public static final int addNumPerImg1 = 0x7f090110;
    public static final int addOrderLlayout = 0x7f090111;
    public static final int addOrderNmae = 0x7f090112;
    public static final int addPer = 0x7f090113;
    public static final int addPerCheckSurplus = 0x7f090114;
    public static final int addPerStopLoss = 0x7f090115;
    public static final int addPrice = 0x7f090116;
    public static final int addPriceBtn = 0x7f090117;
    public static final int addStockBtn = 0x7f090118;
    public static final int addStopLossPriceBtn = 0x7f090119;
    public static final int addUserBtn = 0x7f09011a;
    public static final int addUserText = 0x7f09011b;
    public static final int addView = 0x7f09011c;
    public static final int add_group_member = 0x7f09011d;
    public static final int add_stock = 0x7f09011e;
    public static final int add_stock_btn = 0x7f09011f;
    public static final int add_stock_layout = 0x7f090120;
    public static final int add_stock_text = 0x7f090121;
    public static final int add_wording = 0x7f090122;
    public static final int additionValue = 0x7f090123;
    public static final int addition_order_click_llayout = 0x7f090124;
    public static final int addition_order_name_img = 0x7f090125;
    public static final int addition_order_name_txt = 0x7f090126;
    public static final int addition_order_question_img = 0x7f090127;
    public static final int addition_order_rllayout = 0x7f090128;
    public static final int addition_order_txt = 0x7f090129;
    public static final int addition_order_vsb = 0x7f09012a;
    public static final int addition_order_vsb_layout = 0x7f09012b;
    public static final int adminMark = 0x7f09012c;
    public static final int adsorption = 0x7f09012d;
    public static final int affirmBtn = 0x7f09012e;
    public static final int affirm_buy_button = 0x7f09012f;
    public static final int afterButton = 0x7f090130;
    public static final int afterRightsBtn = 0x7f090131;
    public static final int afterRightsText = 0x7f090132;
    public static final int agreementAgreementTxt = 0x7f090133;
    public static final int ahLayout = 0x7f090134;
    public static final int ahNewPrice = 0x7f090135;
    public static final int ahPremiumLayout = 0x7f090136;
    public static final int ahTime = 0x7f090137;
    public static final int ahTitle = 0x7f090138;
    public static final int ahTitleLayout = 0x7f090139;
    public static final int ahUpDownRate = 0x7f09013a;
    public static final int ahUpDownRate2 = 0x7f09013b;
    public static final int aiv_big_v_new_live_type_anim = 0x7f09013c;
    public static final int aiv_live_type_anim = 0x7f09013d;
    public static final int aiv_my_subscribe_list_item_type_anim = 0x7f09013e;
    public static final int aiv_pic_text_new_live_type_anim = 0x7f09013f;
    public static final int alertBtn = 0x7f090140;
    public static final int alertLayout = 0x7f090141;
    public static final int alertSet = 0x7f090142;
    public static final int alertStockBtn = 0x7f090143;
    public static final int alertStockName = 0x7f090144;
    public static final int alertText = 0x7f090145;
    public static final int alertTitle = 0x7f090146;
    public static final int aligned = 0x7f090147;
    public static final int alipay_check_iv = 0x7f090148;
    public static final int alipay_icon = 0x7f090149;
    public static final int alipay_layout = 0x7f09014a;
    public static final int alipay_name = 0x7f09014b;
    /**
     * Within the all names, allCLayout, allCTLayout, allCheck and allClayout differ only in the
     * letter and case at their fifth character. Each has its own value, so mixing them up at a
     * call site refers to a different entry.
     */
    public static final int all = 0x7f09014c;
    public static final int allBtn = 0x7f09014d;
    public static final int allCLayout = 0x7f09014e;
    public static final int allCTLayout = 0x7f09014f;
    public static final int allCheck = 0x7f090150;
    public static final int allClayout = 0x7f090151;
    public static final int allColumns = 0x7f090152;
    public static final int allCtLayout = 0x7f090153;
    public static final int allDateCTLayout = 0x7f090154;
    public static final int allInputLLayout = 0x7f090155;
    public static final int allLlayout = 0x7f090156;
    public static final int allOrderBgView = 0x7f090157;
    public static final int allOrderCTLayout = 0x7f090158;
    public static final int allOrderImgTv = 0x7f090159;
    public static final int allOrderTv = 0x7f09015a;
    public static final int allRlayout = 0x7f09015b;
    public static final int allTimeBgView = 0x7f09015c;
    public static final int allTimeImgTv = 0x7f09015d;
    public static final int allTimeTv = 0x7f09015e;
    public static final int allView = 0x7f09015f;
    public static final int allViewLlayout = 0x7f090160;
    public static final int allViews = 0x7f090161;
    public static final int allsize_textview = 0x7f090162;
    public static final int already_scrollview = 0x7f090163;
    public static final int alterText = 0x7f090164;
    public static final int always = 0x7f090165;
    public static final int amount = 0x7f090166;
    public static final int amountStock = 0x7f090167;
    public static final int amplitudeTitleView = 0x7f090168;
    public static final int amplitudeView = 0x7f090169;
    public static final int anPanBgTV = 0x7f09016a;
    public static final int anPanImg = 0x7f09016b;
    public static final int anPanLine = 0x7f09016c;
    public static final int anPanListedLine = 0x7f09016d;
    public static final int anPanStockProgressView = 0x7f09016e;
    public static final int anPanTimeTV = 0x7f09016f;
    public static final int anPanTitleTV = 0x7f090170;
    public static final int analystForecastLlayout = 0x7f090171;
    public static final int analyst_forecast = 0x7f090172;
    public static final int analyst_forecast_txt = 0x7f090173;
    public static final int analyzeTypeTxt = 0x7f090174;
    public static final int anchor = 0x7f090175;
    public static final int anchorLine = 0x7f090176;
    public static final int anchor_blank = 0x7f090177;
    public static final int anchor_blank_line = 0x7f090178;
    public static final int anchor_full_line = 0x7f090179;
    public static final int anchor_line = 0x7f09017a;
    public static final int anchor_title_line = 0x7f09017b;
    public static final int anchored = 0x7f09017c;
    public static final int animateToEnd = 0x7f09017d;
    public static final int animateToStart = 0x7f09017e;
    /**
     * ann_arrow_image and ann_name sort before announcementRemindLlayout because at the fourth
     * character the underscore (0x5F) is below o (0x6F).
     */
    public static final int ann_arrow_image = 0x7f09017f;
    public static final int ann_name = 0x7f090180;
    public static final int announcementRemindLlayout = 0x7f090181;
    public static final int announcementRemindTxt = 0x7f090182;
    public static final int announcementRemindValueTxt = 0x7f090183;
    public static final int anpanBar = 0x7f090184;
    public static final int anpanImg = 0x7f090185;
    public static final int app_logo = 0x7f090186;
    public static final int app_name = 0x7f090187;
    /**
     * appbar, appbarLayout and appbar_layout are three separate fields with consecutive values.
     * The camel-case and underscore forms are never interchangeable.
     */
    public static final int appbar = 0x7f090188;
    public static final int appbarLayout = 0x7f090189;
    public static final int appbar_layout = 0x7f09018a;
    public static final int apply_blacklist_view = 0x7f09018b;
    public static final int apply_failure = 0x7f09018c;
    public static final int apply_failure_view = 0x7f09018d;
    public static final int appsize_textview = 0x7f09018e;
    /**
     * areaCode (0x7f09018f) and area_code (0x7f090190) look alike but are distinct constants. Code
     * that reads one while expecting the other still compiles and silently uses a different value.
     */
    public static final int areaCode = 0x7f09018f;
    public static final int area_code = 0x7f090190;
    public static final int area_layout = 0x7f090191;
    public static final int area_layout_header = 0x7f090192;
    public static final int area_layout_line = 0x7f090193;
    public static final int area_name = 0x7f090194;
    public static final int area_recyclerview = 0x7f090195;
    public static final int arrow = 0x7f090196;
    public static final int arrow_image = 0x7f090197;
    public static final int arrow_iv = 0x7f090198;
    public static final int articel_title = 0x7f090199;
    /**
     * asConfigured, async and auto are plain int fields like the rest. Nothing in this class ties
     * them to an enum or attribute, so what they mean depends only on the code that reads them.
     */
    public static final int asConfigured = 0x7f09019a;
    public static final int ask_stock_news_layout = 0x7f09019b;
    public static final int assetList = 0x7f09019c;
    public static final int async = 0x7f09019d;
    public static final int atStockBtn = 0x7f09019e;
    public static final int audio_content_ll = 0x7f09019f;
    public static final int audio_play_iv = 0x7f0901a0;
    public static final int audio_time_tv = 0x7f0901a1;
    public static final int auditingQuestionTxt = 0x7f0901a2;
    public static final int authCodeView = 0x7f0901a3;
    public static final int authsdk_back_btn = 0x7f0901a4;
    public static final int authsdk_checkbox_view = 0x7f0901a5;
    public static final int authsdk_iv_loading = 0x7f0901a6;
    public static final int authsdk_login_view = 0x7f0901a7;
    public static final int authsdk_logorl_view = 0x7f0901a8;
    public static final int authsdk_nologobg_view = 0x7f0901a9;
    public static final int authsdk_number_view = 0x7f0901aa;
    public static final int authsdk_progressBar = 0x7f0901ab;
    public static final int authsdk_protocol_view = 0x7f0901ac;
    public static final int authsdk_switch_view = 0x7f0901ad;
    public static final int authsdk_title_rl = 0x7f0901ae;
    public static final int authsdk_title_tv = 0x7f0901af;
    public static final int authsdk_title_view = 0x7f0901b0;
    public static final int authsdk_webview = 0x7f0901b1;
    public static final int auto = 0x7f0901b2;
    public static final int autoComplete = 0x7f0901b3;
    public static final int autoCompleteToEnd = 0x7f0901b4;
    public static final int autoCompleteToStart = 0x7f0901b5;
    public static final int av_live_loading = 0x7f0901b6;
    /**
     * availableAlllayout leads the available names because uppercase A is below every lowercase
     * letter and the underscore. available_leftImg and available_text come before
     * availablemoneyTitleTxt because _ (0x5F) is below m (0x6D).
     */
    public static final int availableAlllayout = 0x7f0901b7;
    public static final int availableFundsTxt = 0x7f0901b8;
    public static final int availableFundsValue = 0x7f0901b9;
    public static final int availableMargin = 0x7f0901ba;
    public static final int availableMarginImg = 0x7f0901bb;
    public static final int availableMarginTxt = 0x7f0901bc;
    public static final int availableNum = 0x7f0901bd;
    public static final int availableNumTip = 0x7f0901be;
    public static final int availableNumTipLnlayout = 0x7f0901bf;
    public static final int availableNumViewLlayout = 0x7f0901c0;
    public static final int availableRightTitle = 0x7f0901c1;
    public static final int availableRightValue = 0x7f0901c2;
    public static final int availableRightlayout = 0x7f0901c3;
    public static final int availableTv = 0x7f0901c4;
    public static final int available_leftImg = 0x7f0901c5;
    public static final int available_text = 0x7f0901c6;
    public static final int availablemoneyTitleTxt = 0x7f0901c7;
    public static final int availablemoneyTxt = 0x7f0901c8;
    public static final int avatar = 0x7f0901c9;
    public static final int avd_background_main = 0x7f0901ca;
    public static final int avd_dotV0 = 0x7f0901cb;
    /**
     * Last entry and highest value, 0x7f0901cc. Its low part 0x1cc is 460, so the class holds 461
     * fields numbered 0 through 460 with no gaps, and a field appended after this one would take
     * 0x7f0901cd to keep the sequence.
     */
    public static final int avd_dotV1 = 0x7f0901cc;

}
