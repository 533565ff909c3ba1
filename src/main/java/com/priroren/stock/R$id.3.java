/*
 * Holds 479 int constants, one per view identifier name, with no methods and no state beyond these
 * fields. The values run without gaps from 0x7f090564 to 0x7f090742, each one more than the
 * previous. They follow the names sorted by character code, so each name has its own value and no
 * two names share one. Each is a static final int set from a literal, so Java copies the value
 * into any class that reads it. That class keeps the old number until it is recompiled too.
 */
package com.priroren.stock;

/**
 * Resource identifiers for views such as course, currency, day trade, dialog, entrust,
 * expand and fee widgets.
 */
public final class R$id {
	/**
	 * First and lowest value. Every later constant equals this value plus its zero-based position,
	 * so the entry at position 16 is 0x7f090564 + 0x10 = 0x7f090574. A new constant needs a value
	 * no other name uses, or two names would resolve to the same identifier.
	 */
	public static final int course_desc_left_anchor = 0x7f090564;
	public static final int course_item_layout = 0x7f090565;
	public static final int course_mid_top_layout = 0x7f090566;
	public static final int course_name = 0x7f090567;
	public static final int course_pay_date_layout = 0x7f090568;
	public static final int course_price = 0x7f090569;
	public static final int course_remark = 0x7f09056a;
	public static final int course_right_layout = 0x7f09056b;
	public static final int course_subtitle = 0x7f09056c;
	public static final int course_video_schedule_layout = 0x7f09056d;
	/**
	 * cover follows course_video_schedule_layout because 'u' sorts before 'v'. The ordering
	 * throughout is by character code, not by a case-blind alphabet.
	 */
	public static final int cover = 0x7f09056e;
	public static final int createOrder = 0x7f09056f;
	public static final int createTimeTitleTV = 0x7f090570;
	public static final int cropInside = 0x7f090571;
	public static final int cropOutside = 0x7f090572;
	public static final int curPageLayout = 0x7f090573;
	/**
	 * currency is at position 16, so its value is 0x7f090574. currencyHK through currencyValue
	 * follow it, and currency_arrow_image comes after them because uppercase letters (65–90) sort
	 * before the underscore (95).
	 */
	public static final int currency = 0x7f090574;
	public static final int currencyHK = 0x7f090575;
	public static final int currencyImg = 0x7f090576;
	public static final int currencyNY = 0x7f090577;
	public static final int currencyTxt = 0x7f090578;
	public static final int currencyUS = 0x7f090579;
	public static final int currencyValue = 0x7f09057a;
	/**
	 * currency_arrow_image (0x7f09057b) and currencyImg (0x7f090576) are separate constants, so
	 * code that uses one does not match a view tagged with the other.
	 */
	public static final int currency_arrow_image = 0x7f09057b;
	public static final int currency_name = 0x7f09057c;
	public static final int currentTimeTv = 0x7f09057d;
	public static final int current_capital_flow_chart = 0x7f09057e;
	public static final int current_position_title = 0x7f09057f;
	public static final int current_position_value = 0x7f090580;
	public static final int current_price = 0x7f090581;
	public static final int current_rate = 0x7f090582;
	public static final int custom = 0x7f090583;
	public static final int customCalendarLayout = 0x7f090584;
	public static final int customPanel = 0x7f090585;
	public static final int customPwd = 0x7f090586;
	public static final int cv_item_introduction_main_business_content_tips = 0x7f090587;
	public static final int cv_item_introduction_main_holder_content_tips = 0x7f090588;
	public static final int dachshund = 0x7f090589;
	public static final int dark_pools_txt = 0x7f09058a;
	public static final int dark_pools_txt1 = 0x7f09058b;
	public static final int dark_pools_value_txt = 0x7f09058c;
	public static final int dark_pools_value_txt1 = 0x7f09058d;
	public static final int dashRect = 0x7f09058e;
	/**
	 * data1, data11, data2, data22, data3 and data31 are ordered as strings, not numbers. "data11"
	 * precedes "data2" because '1' sorts before '2' at the fifth character, and the six take
	 * 0x7f09058f through 0x7f090594 in that order.
	 */
	public static final int data1 = 0x7f09058f;
	public static final int data11 = 0x7f090590;
	public static final int data2 = 0x7f090591;
	public static final int data22 = 0x7f090592;
	public static final int data3 = 0x7f090593;
	public static final int data31 = 0x7f090594;
	/**
	 * dataBinding comes after data31 because digits (48–57) sort before uppercase letters, so its
	 * value 0x7f090595 is one above data31.
	 */
	public static final int dataBinding = 0x7f090595;
	public static final int dataListLayout = 0x7f090596;
	public static final int dataListView = 0x7f090597;
	public static final int dataText = 0x7f090598;
	public static final int data_container = 0x7f090599;
	public static final int dateRecycler = 0x7f09059a;
	public static final int dateTxt = 0x7f09059b;
	public static final int date_grid = 0x7f09059c;
	public static final int date_recycler_view = 0x7f09059d;
	public static final int date_tv = 0x7f09059e;
	/**
	 * day is at position 59, so its value is 0x7f090564 + 0x3b = 0x7f09059f. The 33 constants from
	 * here to day_trade_tag all start with "day" and fill 0x7f09059f to 0x7f0905bf.
	 */
	public static final int day = 0x7f09059f;
	public static final int day30ValidRadioBtn = 0x7f0905a0;
	public static final int day5_fund_layout = 0x7f0905a1;
	public static final int dayBanner = 0x7f0905a2;
	public static final int dayCashDepositTxt = 0x7f0905a3;
	public static final int dayDefaultConfigBtn = 0x7f0905a4;
	public static final int dayDefaultConfigLlayout = 0x7f0905a5;
	public static final int dayDefaultConfigTxt = 0x7f0905a6;
	public static final int dayEarnings = 0x7f0905a7;
	public static final int dayEarningsUpDowImg = 0x7f0905a8;
	public static final int dayEranLossTxt = 0x7f0905a9;
	public static final int dayExaminePositionLlayout = 0x7f0905aa;
	public static final int dayMaxEarn = 0x7f0905ab;
	public static final int dayMaxEarnTxt = 0x7f0905ac;
	public static final int dayNumTxt = 0x7f0905ad;
	public static final int dayRecyclerView = 0x7f0905ae;
	public static final int dayShareImg = 0x7f0905af;
	public static final int dayTime = 0x7f0905b0;
	public static final int dayTimeLayout = 0x7f0905b1;
	public static final int dayTimeSelection = 0x7f0905b2;
	/**
	 * dayTradeBtn, dayTradeInfoLlayout and dayTradeUnlock sit between dayTimeSelection and
	 * dayTreasureImage because "dayTi" < "dayTr" < "dayTre". day_trade_tag further down is a
	 * different name with its own value, 0x7f0905bf.
	 */
	public static final int dayTradeBtn = 0x7f0905b3;
	public static final int dayTradeInfoLlayout = 0x7f0905b4;
	public static final int dayTradeUnlock = 0x7f0905b5;
	public static final int dayTreasureImage = 0x7f0905b6;
	public static final int dayTreasure_fl = 0x7f0905b7;
	/**
	 * The day_ names follow every dayX name because '_' (95) sorts after all uppercase letters,
	 * which puts day_buy_in_btn at 0x7f0905b8 rather than next to dayTradeBtn.
	 */
	public static final int day_buy_in_btn = 0x7f0905b8;
	public static final int day_buy_out_btn = 0x7f0905b9;
	public static final int day_detail = 0x7f0905ba;
	public static final int day_item_line = 0x7f0905bb;
	public static final int day_num = 0x7f0905bc;
	public static final int day_refresh_layout = 0x7f0905bd;
	public static final int day_trade_multi_tag = 0x7f0905be;
	public static final int day_trade_tag = 0x7f0905bf;
	public static final int deadPriceTxt = 0x7f0905c0;
	public static final int dealAmount = 0x7f0905c1;
	public static final int dealAmountLayout = 0x7f0905c2;
	public static final int dealAmountTitle = 0x7f0905c3;
	public static final int dealNum = 0x7f0905c4;
	public static final int dealNumTip = 0x7f0905c5;
	public static final int debt_chart = 0x7f0905c6;
	public static final int decelerate = 0x7f0905c7;
	public static final int decelerateAndComplete = 0x7f0905c8;
	public static final int decor_content_parent = 0x7f0905c9;
	public static final int default_activity_button = 0x7f0905ca;
	public static final int default_level0_hk_img = 0x7f0905cb;
	/**
	 * delBtn through delete_iv mix the prefixes "del", "delay" and "delete". delUserBtn
	 * (0x7f0905d0) precedes delayFlayout (0x7f0905d1) because 'U' sorts before 'a'. deleteBtn,
	 * deleteSBtn, deleteTV, delete_button and delete_iv are five distinct values, 0x7f0905d5 to
	 * 0x7f0905d9.
	 */
	public static final int delBtn = 0x7f0905cc;
	public static final int delImgBtn = 0x7f0905cd;
	public static final int delLayout = 0x7f0905ce;
	public static final int delText = 0x7f0905cf;
	public static final int delUserBtn = 0x7f0905d0;
	public static final int delayFlayout = 0x7f0905d1;
	public static final int delayImg = 0x7f0905d2;
	public static final int delayReasonTxt = 0x7f0905d3;
	public static final int delayText = 0x7f0905d4;
	public static final int deleteBtn = 0x7f0905d5;
	public static final int deleteSBtn = 0x7f0905d6;
	public static final int deleteTV = 0x7f0905d7;
	public static final int delete_button = 0x7f0905d8;
	public static final int delete_iv = 0x7f0905d9;
	public static final int delist_llayout = 0x7f0905da;
	public static final int delist_txt = 0x7f0905db;
	public static final int deltaRelative = 0x7f0905dc;
	public static final int dependency_ordering = 0x7f0905dd;
	/**
	 * depoistLayout, depoistNavText and depoistText come before depositMoney (0x7f0905e1) because
	 * 'i' sorts before 's' at the fifth character. References must match each name exactly.
	 */
	public static final int depoistLayout = 0x7f0905de;
	public static final int depoistNavText = 0x7f0905df;
	public static final int depoistText = 0x7f0905e0;
	public static final int depositMoney = 0x7f0905e1;
	public static final int depositTitleTxt = 0x7f0905e2;
	public static final int depositTxt = 0x7f0905e3;
	public static final int desc = 0x7f0905e4;
	/**
	 * descibe (0x7f0905e5) and describe (0x7f0905e6) are two constants. Using the other name still
	 * compiles but yields a different identifier.
	 */
	public static final int descibe = 0x7f0905e5;
	public static final int describe = 0x7f0905e6;
	public static final int describeTV = 0x7f0905e7;
	public static final int describeTV2 = 0x7f0905e8;
	public static final int description = 0x7f0905e9;
	public static final int descriptionLayout = 0x7f0905ea;
	public static final int design_bottom_sheet = 0x7f0905eb;
	public static final int design_menu_item_action_area = 0x7f0905ec;
	public static final int design_menu_item_action_area_stub = 0x7f0905ed;
	public static final int design_menu_item_text = 0x7f0905ee;
	public static final int design_navigation_view = 0x7f0905ef;
	/**
	 * detailTV (0x7f0905f1), detailTitle (0x7f0905f2) and detailTv (0x7f0905f3) show that case
	 * decides both identity and order: 'V' (86) sorts before 'i' (105), which sorts before 'v'
	 * (118).
	 */
	public static final int detailPageTV = 0x7f0905f0;
	public static final int detailTV = 0x7f0905f1;
	public static final int detailTitle = 0x7f0905f2;
	public static final int detailTv = 0x7f0905f3;
	public static final int detailTxt = 0x7f0905f4;
	public static final int detail_quick_stack = 0x7f0905f5;
	public static final int detail_tv = 0x7f0905f6;
	public static final int detailsLayout = 0x7f0905f7;
	public static final int detailsTv = 0x7f0905f8;
	public static final int deviceDeleteTV = 0x7f0905f9;
	public static final int deviceNameTV = 0x7f0905fa;
	public static final int deviceTimeTV = 0x7f0905fb;
	public static final int deviceUsedTipTV = 0x7f0905fc;
	public static final int deviceVerifyTV = 0x7f0905fd;
	/**
	 * device_verify_tv (0x7f0905fe) and deviceVerifyTV (0x7f0905fd) differ only in case and
	 * separator, yet they are separate identifiers one value apart.
	 */
	public static final int device_verify_tv = 0x7f0905fe;
	public static final int dheckDetailsTxt = 0x7f0905ff;
	/**
	 * dialogBackBtn is at position 156, so its value is 0x7f090564 + 0x9c = 0x7f090600. The
	 * thirteen dialog constants run to 0x7f09060c. dialogContent and dialog_content are distinct
	 * values, as are dialogTitle and dialog_title.
	 */
	public static final int dialogBackBtn = 0x7f090600;
	public static final int dialogBankIcon = 0x7f090601;
	public static final int dialogContent = 0x7f090602;
	public static final int dialogLayout = 0x7f090603;
	public static final int dialogTitle = 0x7f090604;
	public static final int dialog_button = 0x7f090605;
	public static final int dialog_cancel_btn = 0x7f090606;
	public static final int dialog_content = 0x7f090607;
	public static final int dialog_editor = 0x7f090608;
	public static final int dialog_live_video = 0x7f090609;
	public static final int dialog_sure_btn = 0x7f09060a;
	public static final int dialog_title = 0x7f09060b;
	public static final int dialog_title_quit = 0x7f09060c;
	public static final int dimensions = 0x7f09060d;
	public static final int direct = 0x7f09060e;
	public static final int direction = 0x7f09060f;
	/**
	 * directionTV, directionTitle, directionTv and directionTxt follow the same case-sensitive
	 * order as the detail names: 'V' before 'i' before 'v' before 'x'.
	 */
	public static final int directionTV = 0x7f090610;
	public static final int directionTitle = 0x7f090611;
	public static final int directionTv = 0x7f090612;
	public static final int directionTxt = 0x7f090613;
	public static final int directionValueTxt = 0x7f090614;
	public static final int direction_tag = 0x7f090615;
	/**
	 * direction_txt_CFS is the last of the direction names, at 0x7f090616, because the underscore
	 * sorts after every uppercase suffix.
	 */
	public static final int direction_txt_CFS = 0x7f090616;
	public static final int disableHome = 0x7f090617;
	public static final int disablePostScroll = 0x7f090618;
	public static final int disableScroll = 0x7f090619;
	public static final int disclaimerLayout = 0x7f09061a;
	public static final int discountLayout = 0x7f09061b;
	public static final int discountNumTxt = 0x7f09061c;
	public static final int discountRecycler = 0x7f09061d;
	public static final int discount_iv = 0x7f09061e;
	public static final int discount_tv = 0x7f09061f;
	public static final int distribution_of_funds_today_chart = 0x7f090620;
	public static final int distribution_of_funds_today_data_left_layout = 0x7f090621;
	public static final int distribution_of_funds_today_data_right_layout = 0x7f090622;
	public static final int distribution_of_funds_today_unit = 0x7f090623;
	/**
	 * divider is at position 192, value 0x7f090624. divider1, divider2, dividerLine, dividerLine1,
	 * dividerView, divider_line, divider_top, divider_white and divierLine follow one apart, up to
	 * 0x7f09062d.
	 */
	public static final int divider = 0x7f090624;
	public static final int divider1 = 0x7f090625;
	public static final int divider2 = 0x7f090626;
	public static final int dividerLine = 0x7f090627;
	public static final int dividerLine1 = 0x7f090628;
	public static final int dividerView = 0x7f090629;
	public static final int divider_line = 0x7f09062a;
	public static final int divider_top = 0x7f09062b;
	public static final int divider_white = 0x7f09062c;
	public static final int divierLine = 0x7f09062d;
	public static final int dl_item_chance_recycler_root = 0x7f09062e;
	/**
	 * dlpDiscountTxt, dlpRlayout and dlpleverage follow dl_item_chance_recycler_root because '_'
	 * sorts before 'p'. dlpleverage comes last because lowercase 'l' sorts after 'R'.
	 */
	public static final int dlpDiscountTxt = 0x7f09062f;
	public static final int dlpRlayout = 0x7f090630;
	public static final int dlpleverage = 0x7f090631;
	public static final int do_more_btn = 0x7f090632;
	public static final int do_short_btn = 0x7f090633;
	public static final int dot = 0x7f090634;
	public static final int dotLayout = 0x7f090635;
	public static final int dot_line = 0x7f090636;
	public static final int downLine = 0x7f090637;
	public static final int downNum = 0x7f090638;
	/**
	 * downRateSplitbutton (0x7f090639) and downSplitbutton (0x7f09063a) share a suffix but are
	 * separate constants.
	 */
	public static final int downRateSplitbutton = 0x7f090639;
	public static final int downSplitbutton = 0x7f09063a;
	public static final int downTv = 0x7f09063b;
	public static final int down_amount = 0x7f09063c;
	public static final int downloadImg = 0x7f09063d;
	public static final int downloadSBtn = 0x7f09063e;
	public static final int download_info_progress = 0x7f09063f;
	public static final int download_progress_value = 0x7f090640;
	public static final int downloading_cancle = 0x7f090641;
	public static final int downloading_layout = 0x7f090642;
	/**
	 * downnum (0x7f090643) and downNum (0x7f090638) differ only in case and sit 0xb = 11 values
	 * apart.
	 */
	public static final int downnum = 0x7f090643;
	public static final int downs_number = 0x7f090644;
	public static final int draftBtn = 0x7f090645;
	/**
	 * dragDown through dragView are seven constants, 0x7f090646 to 0x7f09064c. They are ordered by
	 * the spelling of their suffix, not by any direction.
	 */
	public static final int dragDown = 0x7f090646;
	public static final int dragEnd = 0x7f090647;
	public static final int dragLeft = 0x7f090648;
	public static final int dragRight = 0x7f090649;
	public static final int dragStart = 0x7f09064a;
	public static final int dragUp = 0x7f09064b;
	public static final int dragView = 0x7f09064c;
	public static final int driver = 0x7f09064d;
	public static final int drop = 0x7f09064e;
	public static final int dynamic = 0x7f09064f;
	public static final int dynamicTxt = 0x7f090650;
	public static final int dynamic_content_layout = 0x7f090651;
	/**
	 * earnAddTxt is at position 238, so its value is 0x7f090564 + 0xee = 0x7f090652. The 26
	 * constants from here to earningsValueTV all begin with "earn" and end at 0x7f09066b.
	 */
	public static final int earnAddTxt = 0x7f090652;
	public static final int earnGroup = 0x7f090653;
	public static final int earnLossSettingTxt = 0x7f090654;
	public static final int earnLossTxt = 0x7f090655;
	public static final int earnMarketRbtn = 0x7f090656;
	public static final int earnMinusTxt = 0x7f090657;
	public static final int earnPriceET = 0x7f090658;
	public static final int earnPriceETTip = 0x7f090659;
	public static final int earnPriceETTxt = 0x7f09065a;
	public static final int earnPriceProgressBar = 0x7f09065b;
	public static final int earnPriceProportion = 0x7f09065c;
	/**
	 * The capital 'I' in earnPriceTItleTxt puts it before earnPriceTxt (0x7f09065e) and
	 * earnPriceTypeTxt (0x7f09065f), because 'I' sorts below 'x' and 'y'.
	 */
	public static final int earnPriceTItleTxt = 0x7f09065d;
	public static final int earnPriceTxt = 0x7f09065e;
	public static final int earnPriceTypeTxt = 0x7f09065f;
	public static final int earnPriceValueRlayout = 0x7f090660;
	public static final int earnPriceValueTxt = 0x7f090661;
	public static final int earnRateTxt = 0x7f090662;
	public static final int earnRateValue = 0x7f090663;
	public static final int earnRestrictRBtn = 0x7f090664;
	public static final int earnTxt = 0x7f090665;
	public static final int earnValueTxt = 0x7f090666;
	/**
	 * earningsTitleTV, earningsTitleTxt, earningsTopValueTxt, earningsTxt and earningsValueTV run
	 * 0x7f090667 to 0x7f09066b. earningsValueTV comes last because 'V' sorts after 'T'.
	 */
	public static final int earningsTitleTV = 0x7f090667;
	public static final int earningsTitleTxt = 0x7f090668;
	public static final int earningsTopValueTxt = 0x7f090669;
	public static final int earningsTxt = 0x7f09066a;
	public static final int earningsValueTV = 0x7f09066b;
	/**
	 * easeIn precedes easeInOut because a name that is a prefix of another sorts first. The same
	 * rule puts end before endBar and fail before failTip.
	 */
	public static final int easeIn = 0x7f09066c;
	public static final int easeInOut = 0x7f09066d;
	public static final int easeOut = 0x7f09066e;
	public static final int editBbsLayout = 0x7f09066f;
	public static final int editBtn = 0x7f090670;
	public static final int editContent = 0x7f090671;
	/**
	 * editText3topView and editText4topView sit between the numbered names, so editText4 is
	 * 0x7f090676, not 0x7f090675, and editText5 is 0x7f090678.
	 */
	public static final int editText1 = 0x7f090672;
	public static final int editText2 = 0x7f090673;
	public static final int editText3 = 0x7f090674;
	public static final int editText3topView = 0x7f090675;
	public static final int editText4 = 0x7f090676;
	public static final int editText4topView = 0x7f090677;
	public static final int editText5 = 0x7f090678;
	public static final int editTextLengTip = 0x7f090679;
	public static final int edit_content_et = 0x7f09067a;
	/**
	 * edit_first_down, edit_first_up, edit_second_down and edit_second_up are four separate
	 * values. Within each pair, "down" sorts before "up".
	 */
	public static final int edit_first_down = 0x7f09067b;
	public static final int edit_first_up = 0x7f09067c;
	public static final int edit_issue_content = 0x7f09067d;
	public static final int edit_phone = 0x7f09067e;
	public static final int edit_pre_code = 0x7f09067f;
	public static final int edit_query = 0x7f090680;
	public static final int edit_second_down = 0x7f090681;
	public static final int edit_second_up = 0x7f090682;
	public static final int edit_stock = 0x7f090683;
	public static final int edit_title_bar = 0x7f090684;
	public static final int effective_date = 0x7f090685;
	public static final int el_no_wifi = 0x7f090686;
	public static final int email_tv = 0x7f090687;
	/**
	 * emptyButton is at position 292, value 0x7f090688. The 25 constants from here to
	 * emptyview_top all start with "empty" and include near twins such as emptyText, emptyTxt,
	 * empty_text and emptytext, each with its own value.
	 */
	public static final int emptyButton = 0x7f090688;
	public static final int emptyDataImg = 0x7f090689;
	public static final int emptyDataLayout = 0x7f09068a;
	public static final int emptyImg = 0x7f09068b;
	public static final int emptyInnerLayout = 0x7f09068c;
	public static final int emptyLayout = 0x7f09068d;
	public static final int emptyNSView = 0x7f09068e;
	public static final int emptySearchText = 0x7f09068f;
	public static final int emptyText = 0x7f090690;
	public static final int emptyTxt = 0x7f090691;
	public static final int emptyTxtBgView = 0x7f090692;
	public static final int emptyView = 0x7f090693;
	public static final int empty_btn = 0x7f090694;
	public static final int empty_img = 0x7f090695;
	public static final int empty_text = 0x7f090696;
	public static final int empty_title_1 = 0x7f090697;
	public static final int empty_title_2 = 0x7f090698;
	/**
	 * empty_view (0x7f090699) and emptyview (0x7f09069d) are four values apart. '_' sorts before
	 * 't', so emptytext, emptytextLlayout and emptytext_top fall between them.
	 */
	public static final int empty_view = 0x7f090699;
	public static final int emptytext = 0x7f09069a;
	public static final int emptytextLlayout = 0x7f09069b;
	public static final int emptytext_top = 0x7f09069c;
	public static final int emptyview = 0x7f09069d;
	public static final int emptyviewCreateOrder = 0x7f09069e;
	public static final int emptyviewSearchLlayout = 0x7f09069f;
	public static final int emptyview_top = 0x7f0906a0;
	public static final int enable_service_text = 0x7f0906a1;
	public static final int end = 0x7f0906a2;
	public static final int endBar = 0x7f0906a3;
	public static final int endDate = 0x7f0906a4;
	public static final int endDate1 = 0x7f0906a5;
	public static final int endDateTip = 0x7f0906a6;
	public static final int endDateTxt = 0x7f0906a7;
	public static final int endDateValue = 0x7f0906a8;
	public static final int endImg = 0x7f0906a9;
	public static final int endLayout = 0x7f0906aa;
	/**
	 * endTimeHours, endTimeHours2, endTimeHoursDate and endTimeHoursDate2 run 0x7f0906ab to
	 * 0x7f0906ae. The digit '2' sorts before 'D', so endTimeHours2 precedes endTimeHoursDate.
	 */
	public static final int endTimeHours = 0x7f0906ab;
	public static final int endTimeHours2 = 0x7f0906ac;
	public static final int endTimeHoursDate = 0x7f0906ad;
	public static final int endTimeHoursDate2 = 0x7f0906ae;
	public static final int endTimeLineView = 0x7f0906af;
	public static final int endTimeTipsTV = 0x7f0906b0;
	public static final int endTimeTv = 0x7f0906b1;
	public static final int endTimeTxt = 0x7f0906b2;
	public static final int endTxt = 0x7f0906b3;
	public static final int endTxt1 = 0x7f0906b4;
	public static final int endView1 = 0x7f0906b5;
	public static final int end_padder = 0x7f0906b6;
	public static final int end_viewstub = 0x7f0906b7;
	/**
	 * endtime sorts after end_viewstub and every endX name because lowercase 't' is above both '_'
	 * and uppercase letters. Its value 0x7f0906b8 is the last of the "end" entries.
	 */
	public static final int endtime = 0x7f0906b8;
	public static final int ensureBtn = 0x7f0906b9;
	public static final int ensureInfo = 0x7f0906ba;
	public static final int ensureLlayout = 0x7f0906bb;
	public static final int enterAlways = 0x7f0906bc;
	public static final int enterAlwaysCollapsed = 0x7f0906bd;
	/**
	 * enterFeeValue (0x7f0906be) and enterFeetTxt (0x7f0906bf) are adjacent because 'V' sorts
	 * before 't'.
	 */
	public static final int enterFeeValue = 0x7f0906be;
	public static final int enterFeetTxt = 0x7f0906bf;
	public static final int enterRoomBtn = 0x7f0906c0;
	public static final int entrance_rlayout = 0x7f0906c1;
	/**
	 * entrustDateLayout is at position 350, value 0x7f0906c2, and 26 names starting with "entrust"
	 * run from here to 0x7f0906db. Some pairs differ only in the case of their last letter and are
	 * still distinct: entrustQuantityPriceTitleTV and entrustQuantityPriceTitleTv, and
	 * entrustTimeTitleTV and entrustTimeTitleTv.
	 */
	public static final int entrustDateLayout = 0x7f0906c2;
	public static final int entrustDateTv = 0x7f0906c3;
	public static final int entrustDetailGroup = 0x7f0906c4;
	public static final int entrustDetailTv = 0x7f0906c5;
	public static final int entrustDetailValueTV = 0x7f0906c6;
	public static final int entrustImg = 0x7f0906c7;
	public static final int entrustNum = 0x7f0906c8;
	public static final int entrustNumTip = 0x7f0906c9;
	public static final int entrustNumberTxt = 0x7f0906ca;
	public static final int entrustPrice = 0x7f0906cb;
	public static final int entrustPriceTip = 0x7f0906cc;
	public static final int entrustPriceTv = 0x7f0906cd;
	public static final int entrustPriceValueTV = 0x7f0906ce;
	public static final int entrustQuantityPriceTitleTV = 0x7f0906cf;
	public static final int entrustQuantityPriceTitleTv = 0x7f0906d0;
	public static final int entrustQuantityTv = 0x7f0906d1;
	public static final int entrustQuantityValueTV = 0x7f0906d2;
	public static final int entrustRlayout = 0x7f0906d3;
	public static final int entrustTimeTitleTV = 0x7f0906d4;
	public static final int entrustTimeTitleTv = 0x7f0906d5;
	public static final int entrustTimeTv = 0x7f0906d6;
	public static final int entrustTimeValueTV = 0x7f0906d7;
	public static final int entrustType = 0x7f0906d8;
	public static final int entrustTypeTip = 0x7f0906d9;
	public static final int entrust_lnayout = 0x7f0906da;
	public static final int entrust_recyclerview = 0x7f0906db;
	public static final int equalnum = 0x7f0906dc;
	public static final int errorInfo = 0x7f0906dd;
	public static final int errorLayout = 0x7f0906de;
	public static final int errorMsg = 0x7f0906df;
	public static final int error_hint_msg = 0x7f0906e0;
	public static final int error_view_refresh_btn = 0x7f0906e1;
	public static final int error_vs = 0x7f0906e2;
	public static final int error_vs_view = 0x7f0906e3;
	/**
	 * etAdditionalOrderNum is at position 384, value 0x7f090564 + 0x180 = 0x7f0906e4. The etX
	 * names come before the 19 et_ names, which come before etf_1, because uppercase sorts before
	 * '_' and '_' sorts before 'f'.
	 */
	public static final int etAdditionalOrderNum = 0x7f0906e4;
	public static final int etAdditionalOrderPrice = 0x7f0906e5;
	public static final int etSeach = 0x7f0906e6;
	public static final int etStopLossPrice = 0x7f0906e7;
	public static final int etStopLossTrigPrice = 0x7f0906e8;
	public static final int etStopProfitPrice = 0x7f0906e9;
	public static final int etStopProfitTrigPrice = 0x7f0906ea;
	public static final int et_apply_name = 0x7f0906eb;
	public static final int et_apply_phone = 0x7f0906ec;
	public static final int et_broker_login_fund_id = 0x7f0906ed;
	public static final int et_broker_login_pwd = 0x7f0906ee;
	public static final int et_broker_login_verify_code = 0x7f0906ef;
	public static final int et_desc = 0x7f0906f0;
	public static final int et_dialog_name = 0x7f0906f1;
	public static final int et_future_entrust_detail_search = 0x7f0906f2;
	public static final int et_idNum = 0x7f0906f3;
	public static final int et_optional_group_search = 0x7f0906f4;
	/**
	 * et_password (0x7f0906f5) and et_password_repeat (0x7f0906f6) are separate identifiers. The
	 * shorter name is a prefix of the longer one, so it sorts first.
	 */
	public static final int et_password = 0x7f0906f5;
	public static final int et_password_repeat = 0x7f0906f6;
	public static final int et_phone_code = 0x7f0906f7;
	public static final int et_realName = 0x7f0906f8;
	public static final int et_reply = 0x7f0906f9;
	public static final int et_search_stock = 0x7f0906fa;
	public static final int et_username = 0x7f0906fb;
	public static final int et_validate_code = 0x7f0906fc;
	public static final int et_verifyCode = 0x7f0906fd;
	public static final int etf_1 = 0x7f0906fe;
	public static final int etf_2 = 0x7f0906ff;
	public static final int etf_3 = 0x7f090700;
	/**
	 * etf_ralayou and etf_type_image follow etf_1 to etf_3 because digits sort before lowercase
	 * letters.
	 */
	public static final int etf_ralayou = 0x7f090701;
	public static final int etf_type_image = 0x7f090702;
	public static final int etv_item_introduction_value = 0x7f090703;
	public static final int etv_new_stock_description = 0x7f090704;
	public static final int everydayShortSellView = 0x7f090705;
	public static final int ex_subscribe_title = 0x7f090706;
	/**
	 * ex_subscribe_title precedes exchangeFee (0x7f090707) and exchangeFeeLlayout (0x7f090708)
	 * because '_' sorts before 'c'.
	 */
	public static final int exchangeFee = 0x7f090707;
	public static final int exchangeFeeLlayout = 0x7f090708;
	public static final int exchange_btn = 0x7f090709;
	public static final int exchange_code = 0x7f09070a;
	public static final int execNumPriceTitleTv = 0x7f09070b;
	public static final int execNumValueTv = 0x7f09070c;
	/**
	 * execPirceNumGroupViews takes 0x7f09070d, ahead of execPriceTV at 0x7f09070e, because 'i'
	 * sorts before 'r'.
	 */
	public static final int execPirceNumGroupViews = 0x7f09070d;
	public static final int execPriceTV = 0x7f09070e;
	public static final int execPriceValueTv = 0x7f09070f;
	public static final int exitUntilCollapsed = 0x7f090710;
	public static final int exit_button = 0x7f090711;
	/**
	 * expandLine is at position 430, value 0x7f090712. The six expand_finance_tab_ constants
	 * follow expand_button one apart, from 0x7f090716 to 0x7f09071b.
	 */
	public static final int expandLine = 0x7f090712;
	public static final int expand_activities_button = 0x7f090713;
	public static final int expand_arr = 0x7f090714;
	public static final int expand_button = 0x7f090715;
	public static final int expand_finance_tab_cash_flow = 0x7f090716;
	public static final int expand_finance_tab_debt_ratio = 0x7f090717;
	public static final int expand_finance_tab_gross_rate = 0x7f090718;
	public static final int expand_finance_tab_income = 0x7f090719;
	public static final int expand_finance_tab_issue = 0x7f09071a;
	public static final int expand_finance_tab_pure_rate = 0x7f09071b;
	public static final int expand_item_history_review_list_broker = 0x7f09071c;
	public static final int expand_layout = 0x7f09071d;
	/**
	 * expandableAll, expandableFinancing and expandable_financing take 0x7f09071e to 0x7f090720.
	 * The last two differ only in case and separator.
	 */
	public static final int expandableAll = 0x7f09071e;
	public static final int expandableFinancing = 0x7f09071f;
	public static final int expandable_financing = 0x7f090720;
	public static final int expanded = 0x7f090721;
	public static final int expanded_menu = 0x7f090722;
	/**
	 * expandle_layout (0x7f090723) and expand_layout (0x7f09071d) are distinct names six values
	 * apart, so a reference must match the name exactly.
	 */
	public static final int expandle_layout = 0x7f090723;
	public static final int expectGiveTime = 0x7f090724;
	public static final int explainTxt = 0x7f090725;
	/**
	 * faceBtn is at position 450, value 0x7f090726. face_btn (0x7f090729) is a separate constant.
	 */
	public static final int faceBtn = 0x7f090726;
	public static final int faceImg = 0x7f090727;
	public static final int faceLayout = 0x7f090728;
	public static final int face_btn = 0x7f090729;
	public static final int face_first_set = 0x7f09072a;
	public static final int face_group_tab_icon = 0x7f09072b;
	public static final int face_image = 0x7f09072c;
	public static final int face_indicator = 0x7f09072d;
	public static final int face_iv = 0x7f09072e;
	/**
	 * face_viewPager, face_view_group and face_viewpager hold 0x7f09072f, 0x7f090730 and
	 * 0x7f090731. The underscore name sits between the two case variants because 'P' < '_' < 'p'.
	 */
	public static final int face_viewPager = 0x7f09072f;
	public static final int face_view_group = 0x7f090730;
	public static final int face_viewpager = 0x7f090731;
	/**
	 * fail, failTip, fail_info and failedCountTxt show the whole ordering rule in one run: the
	 * bare prefix first, then an uppercase letter, then '_', then a lowercase letter.
	 */
	public static final int fail = 0x7f090732;
	public static final int failTip = 0x7f090733;
	public static final int fail_info = 0x7f090734;
	public static final int failedCountTxt = 0x7f090735;
	public static final int failedCountValueTxt = 0x7f090736;
	public static final int failureQuestionTxt = 0x7f090737;
	public static final int failureTV = 0x7f090738;
	public static final int failure_info_llayout = 0x7f090739;
	public static final int failure_message = 0x7f09073a;
	public static final int fans_num = 0x7f09073b;
	public static final int fastReplyLayout = 0x7f09073c;
	public static final int fastSettingLayout = 0x7f09073d;
	public static final int fb_to_top = 0x7f09073e;
	/**
	 * feeListLayout, feeRate, feeRateTxt and feeTipValue close the sequence with 0x7f09073f to
	 * 0x7f090742.
	 */
	public static final int feeListLayout = 0x7f09073f;
	public static final int feeRate = 0x7f090740;
	public static final int feeRateTxt = 0x7f090741;
	/**
	 * feeTipValue is at position 478, the last, so the class holds 478 + 1 = 479 constants. A
	 * constant added after it needs a value that no other name already uses.
	 */
	public static final int feeTipValue = 0x7f090742;
}
