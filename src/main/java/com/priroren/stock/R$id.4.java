/*
 * Declares public static final int constants that give names to integer identifier values, with no
 * methods, no mutable state and no call order to respect. The 465 names here map one to one onto
 * the consecutive values 2131300867 through 2131301331, so no two constants share a value.
 * Ordering the constants by value puts their names in character-code order, where digits sort
 * before uppercase letters, uppercase letters before the underscore, and the underscore before
 * lowercase letters. Each is a constant variable set from a literal, so code that reads one gets
 * the literal copied in when it is compiled, and any of these names can serve as a switch case
 * label.
 */
package com.priroren.stock;

// This file is an excerpt of a larger class. It holds a run of view identifier constants,
// from the pull-to-refresh header entries through the list view entries, and uses no other members.
public final class R$id {
	/**
	 * root_layout is declared ahead of the pull-to-refresh run, yet its value, 2131301298, is one
	 * above that of rootView, which is declared last. Java ignores declaration order, so the value
	 * alone decides where a name falls in the sequence.
	 */
	public static final int root_layout = 2131301298;

public static final int rotateView = 2131301299;

public static final int roundImg = 2131301300;

public static final int round_name = 2131301301;

public static final int round_view = 2131301302;

/**
 * row1Title to row4Title take four consecutive values, 2131301303 through 2131301306, so rowNTitle
 * equals 2131301302 plus N; for N equal to 3 that gives 2131301305.
 */
public static final int row1Title = 2131301303;

public static final int row2Title = 2131301304;

public static final int row3Title = 2131301305;

public static final int row4Title = 2131301306;

public static final int rsiBtn = 2131301307;

public static final int rsiText = 2131301308;

/**
 * rt5DayBtn sorts ahead of rtBtn because the digit '5' has a lower code than 'B', which is why the
 * five-day names, 2131301309 to 2131301311, come before rtBtn at 2131301312.
 */
public static final int rt5DayBtn = 2131301309;

public static final int rt5DayTv = 2131301310;

/**
 * rt5DayTvLine is a separate identifier from rt5DayTv and sits one value higher; here a name that
 * extends another sorts and numbers right after it.
 */
public static final int rt5DayTvLine = 2131301311;

public static final int rtBtn = 2131301312;

public static final int rtTv = 2131301313;

public static final int rtTvLine = 2131301314;

/**
 * rtv_msg_tip sorts after rtTvLine because the lowercase 'v' in the third position has a higher
 * code than the uppercase 'T'.
 */
public static final int rtv_msg_tip = 2131301315;

public static final int rtv_real_time_multiple_tips = 2131301316;

/**
 * rv, at 2131301317, is distinct from every recycler name, such as recyclerView at 2131301058, so
 * a short name and a long one that read alike are not interchangeable.
 */
public static final int rv = 2131301317;

public static final int rvConcept = 2131301318;

public static final int rvContent = 2131301319;

public static final int rvDetail = 2131301320;

public static final int rvGem = 2131301321;

public static final int rvHeader = 2131301322;

public static final int rvHotNews = 2131301323;

public static final int rvHotStock = 2131301324;

public static final int rvIndustry = 2131301325;

public static final int rvMainPlate = 2131301326;

public static final int rvQuoteDetail = 2131301327;

public static final int rvSearchHistory = 2131301328;

public static final int rvSearchResult = 2131301329;

public static final int rvToolBar = 2131301330;

/**
 * rvUserIcons holds 2131301331, the highest value among these constants, which leaves 16182316
 * below the int maximum of 2147483647, so every value here stays positive.
 */
public static final int rvUserIcons = 2131301331;

	/**
	 * pull_to_refresh_header_hint_textview holds 2131300867, the lowest value here. Each later
	 * name in value order adds one, so rootView at 2131301297 sits 430 steps on.
	 */
	public static final int pull_to_refresh_header_hint_textview = 2131300867;

public static final int pull_to_refresh_header_progressbar = 2131300868;

public static final int pull_to_refresh_header_text = 2131300869;

public static final int pull_to_refresh_header_time = 2131300870;

public static final int pull_to_refresh_last_update_time_text = 2131300871;

/**
 * purchasecode, purchasedate and purchaselimit take 2131300872 to 2131300874 in that order,
 * following 'c', 'd' and 'l' at the ninth character.
 */
public static final int purchasecode = 2131300872;

public static final int purchasedate = 2131300873;

	public static final int purchaselimit = 2131300874;

public static final int pushText = 2131300875;

/**
 * The push_notification names run unbroken from 2131300876 to 2131300891, sixteen values, before
 * push_root_view at 2131300892, since 'n' precedes 'r' after the shared push_ prefix.
 */
public static final int push_notification_bg = 2131300876;

public static final int push_notification_big_icon = 2131300877;

public static final int push_notification_content = 2131300878;

public static final int push_notification_content_one_line = 2131300879;

public static final int push_notification_date = 2131300880;

public static final int push_notification_dot = 2131300881;

public static final int push_notification_layout_lefttop = 2131300882;

public static final int push_notification_small_icon = 2131300883;

/**
 * push_notification_style_1 comes before push_notification_style_1_big_icon and the other suffixed
 * forms, because a name that is a prefix of another sorts first; style_default at 2131300889
 * follows the whole style_1 group.
 */
public static final int push_notification_style_1 = 2131300884;

public static final int push_notification_style_1_big_icon = 2131300885;

public static final int push_notification_style_1_content = 2131300886;

public static final int push_notification_style_1_date = 2131300887;

public static final int push_notification_style_1_title = 2131300888;

public static final int push_notification_style_default = 2131300889;

public static final int push_notification_sub_title = 2131300890;

public static final int push_notification_title = 2131300891;

public static final int push_root_view = 2131300892;

public static final int pwUpdate = 2131300893;

public static final int pwdView = 2131300894;

public static final int pwdsubmitBtn = 2131300895;

public static final int qqBtn = 2131300896;

public static final int qtyTv = 2131300897;

public static final int quantity = 2131300898;

/**
 * quantityTV at 2131300899 precedes quantityTeadeTitle at 2131300900 because, at the tenth
 * character, uppercase 'V' has a lower code than lowercase 'e'.
 */
public static final int quantityTV = 2131300899;

public static final int quantityTeadeTitle = 2131300900;

public static final int quantityTeadeTxt = 2131300901;

public static final int quantityTitle = 2131300902;

public static final int quantityTxt = 2131300903;

public static final int questionFinancingImg = 2131300904;

public static final int questionIcon = 2131300905;

public static final int questionImg = 2131300906;

public static final int questionShortSImg = 2131300907;

public static final int questionTimeImg = 2131300908;

public static final int questionTxt = 2131300909;

/**
 * questionnaireFailedCountTV, questionnaireSerialNumTV and questionnaireTV follow questionTxt
 * because 'T' has a lower code than 'n' after the common question prefix.
 */
public static final int questionnaireFailedCountTV = 2131300910;

public static final int questionnaireSerialNumTV = 2131300911;

public static final int questionnaireTV = 2131300912;

public static final int questions = 2131300913;

public static final int quickBtnFlayout = 2131300914;

public static final int quickLoginTxt = 2131300915;

/**
 * quick_buyin at 2131300916 follows quickLoginTxt at 2131300915 because the underscore sorts after
 * every uppercase letter, which places all the quick_ names after the quick camel-case ones.
 */
public static final int quick_buyin = 2131300916;

public static final int quick_buyin_buttons = 2131300917;

public static final int quick_login_list = 2131300918;

public static final int quick_save_check_button = 2131300919;

/**
 * quick_stack_detail_layout, quick_stack_item_lay and quick_stack_warn, at 2131300920 to
 * 2131300922, come before quick_stock_detail_llayout at 2131300923 because 'a' precedes 'o'.
 */
public static final int quick_stack_detail_layout = 2131300920;

public static final int quick_stack_item_lay = 2131300921;

public static final int quick_stack_warn = 2131300922;

public static final int quick_stock_detail_llayout = 2131300923;

public static final int quick_trade_confirm_clayout = 2131300924;

public static final int quick_trade_entrust_results_tjz_clayout = 2131300925;

public static final int quick_trade_financing_tip_tjz_clayout = 2131300926;

public static final int quick_trade_fragment = 2131300927;

public static final int quitBtn = 2131300928;

public static final int quotationView = 2131300929;

public static final int quoteDetailTitleLayout = 2131300930;

public static final int quoteHeader = 2131300931;

public static final int quoteInfollayout3Layout = 2131300932;

public static final int quoteInfollayout4Layout = 2131300933;

public static final int quoteInfollayout5Layout = 2131300934;

public static final int quotePeriod = 2131300935;

public static final int quotePeriodLine = 2131300936;

public static final int quotePeriodNav = 2131300937;

public static final int quoteTitleInfo = 2131300938;

public static final int quoteTitleLayout = 2131300939;

public static final int quoteTitleName = 2131300940;

/**
 * quote_hk_option_img, quote_hk_option_img1 and quote_hk_option_img2 are three separate
 * identifiers at 2131300941 to 2131300943; the unsuffixed name comes first because it is a prefix
 * of the other two.
 */
public static final int quote_hk_option_img = 2131300941;

public static final int quote_hk_option_img1 = 2131300942;

public static final int quote_hk_option_img2 = 2131300943;

public static final int quote_optional_stock_header = 2131300944;

/**
 * quoteqDetailsTopView lands after quote_optional_stock_header because lowercase 'q' sorts after
 * the underscore.
 */
public static final int quoteqDetailsTopView = 2131300945;

public static final int qzoneBtn = 2131300946;

public static final int radial = 2131300947;

/**
 * radio, at 2131300948, and radio_group, at 2131300954, are unrelated values; nothing in these
 * constants links a group's identifier to those of its buttons.
 */
public static final int radio = 2131300948;

public static final int radio_analyse = 2131300949;

public static final int radio_chart = 2131300950;

public static final int radio_details = 2131300951;

/**
 * radio_five precedes radio_flow, and radio_one comes later at 2131300958, so the order follows
 * spelling rather than the number a name reads as.
 */
public static final int radio_five = 2131300952;

public static final int radio_flow = 2131300953;

public static final int radio_group = 2131300954;

public static final int radio_lean = 2131300955;

public static final int radio_news = 2131300956;

public static final int radio_notice = 2131300957;

public static final int radio_one = 2131300958;

public static final int radio_reports = 2131300959;

public static final int range_date_view = 2131300960;

/**
 * rangtitle2 and rangtitle3 follow the unsuffixed rangtitle. The rangupdownrate triple repeats the
 * pattern at 2131300964 to 2131300966, each value three above its rangtitle counterpart.
 */
public static final int rangtitle = 2131300961;

public static final int rangtitle2 = 2131300962;

public static final int rangtitle3 = 2131300963;

public static final int rangupdownrate = 2131300964;

public static final int rangupdownrate2 = 2131300965;

public static final int rangupdownrate3 = 2131300966;

public static final int rate = 2131300967;

public static final int rateLayout = 2131300968;

public static final int rateValue = 2131300969;

public static final int rate_intro_layout = 2131300970;

public static final int rate_intro_text = 2131300971;

public static final int rate_lable = 2131300972;

public static final int rate_lable_btn = 2131300973;

public static final int rate_tv = 2131300974;

public static final int ratingBar = 2131300975;

public static final int rating_bar_indicator = 2131300976;

public static final int ratio = 2131300977;

/**
 * rb30Day comes ahead of rbMainOrderLimitPrice because the digit '3' has a lower code than any
 * letter.
 */
public static final int rb30Day = 2131300978;

/**
 * The six rbMainOrder, rbStopLoss and rbStopProfit names each pair a LimitPrice with a MarketPrice
 * and take 2131300979 to 2131300984; within each pair Limit comes first, since 'L' precedes 'M'.
 */
public static final int rbMainOrderLimitPrice = 2131300979;

public static final int rbMainOrderMarketPrice = 2131300980;

public static final int rbStopLossLimitPrice = 2131300981;

public static final int rbStopLossMarketPrice = 2131300982;

public static final int rbStopProfitLimitPrice = 2131300983;

public static final int rbStopProfitMarketPrice = 2131300984;

/**
 * rbToday at 2131300985 comes before rb_all at 2131300986 because uppercase letters sort ahead of
 * the underscore.
 */
public static final int rbToday = 2131300985;

public static final int rb_all = 2131300986;

public static final int rb_hk_tab_hot = 2131300987;

public static final int rb_live_fluent = 2131300988;

public static final int rb_live_high = 2131300989;

public static final int rb_recommend_header = 2131300990;

public static final int rb_report = 2131300991;

public static final int rb_us_tab_hot = 2131300992;

public static final int rb_vip = 2131300993;

public static final int rd_dayation_live_tab = 2131300994;

public static final int rd_hkus_live_tab = 2131300995;

public static final int rdobtn_rdGroup = 2131300996;

/**
 * reRecordVideoImg and the reSet names sort before realBuyPower because uppercase 'R' and 'S'
 * precede lowercase 'a' after the shared re.
 */
public static final int reRecordVideoImg = 2131300997;

public static final int reRecordVideoTV = 2131300998;

public static final int reSetAllDateTv = 2131300999;

public static final int reSetAllOrderTv = 2131301000;

public static final int reSetBtn = 2131301001;

public static final int reSetPwdET = 2131301002;

public static final int reSetTxt = 2131301003;

/**
 * The re_sort names skip 3 in their suffixes, but their values do not: re_sort1 to re_sort6 fill
 * 2131301004 to 2131301008, so re_sort4 is re_sort1 plus 2, not plus 3.
 */
public static final int re_sort1 = 2131301004;

public static final int re_sort2 = 2131301005;

public static final int re_sort4 = 2131301006;

public static final int re_sort5 = 2131301007;

public static final int re_sort6 = 2131301008;

public static final int realBuyPower = 2131301009;

public static final int realBuyPowerLayout = 2131301010;

public static final int realNameLayout = 2131301011;

public static final int realProfit = 2131301012;

public static final int realProfitTitle = 2131301013;

public static final int realRest = 2131301014;

public static final int realRestLayout = 2131301015;

public static final int realTotalMarket = 2131301016;

public static final int realTotalValue = 2131301017;

public static final int real_rest_img = 2131301018;

public static final int real_time_trade_info_recyclerview = 2131301019;

/**
 * reason2 and reason3 follow the unsuffixed reason, and reasonLl, at 2131301023, comes after both
 * because uppercase 'L' outranks the digits.
 */
public static final int reason = 2131301020;

public static final int reason2 = 2131301021;

public static final int reason3 = 2131301022;

public static final int reasonLl = 2131301023;

public static final int receiveBtn = 2131301024;

public static final int recentBtn = 2131301025;

public static final int recentLine = 2131301026;

public static final int recentListLayout = 2131301027;

public static final int recentText = 2131301028;

public static final int recentUpdates = 2131301029;

public static final int recentUpdates2 = 2131301030;

public static final int recent_seven_day_rate_value = 2131301031;

public static final int recommandStockLayout = 2131301032;

/**
 * recommand_reason1 to recommand_reason6 take 2131301033 to 2131301038, and recommand_stock1 to
 * recommand_stock6 follow at 2131301039 to 2131301044, so each stock entry is six above the reason
 * entry with the same number.
 */
public static final int recommand_reason1 = 2131301033;

public static final int recommand_reason2 = 2131301034;

public static final int recommand_reason3 = 2131301035;

public static final int recommand_reason4 = 2131301036;

public static final int recommand_reason5 = 2131301037;

public static final int recommand_reason6 = 2131301038;

public static final int recommand_stock1 = 2131301039;

public static final int recommand_stock2 = 2131301040;

public static final int recommand_stock3 = 2131301041;

public static final int recommand_stock4 = 2131301042;

public static final int recommand_stock5 = 2131301043;

public static final int recommand_stock6 = 2131301044;

/**
 * recordList, recordTxt and recordTxtRlayout precede recordingVideoImg because uppercase 'L' and
 * 'T' sort ahead of lowercase 'i'.
 */
public static final int recordList = 2131301045;

public static final int recordTxt = 2131301046;

public static final int recordTxtRlayout = 2131301047;

public static final int recordingVideoImg = 2131301048;

public static final int recordingVideoTV = 2131301049;

public static final int recording_icon = 2131301050;

public static final int recording_tips = 2131301051;

public static final int rectangle = 2131301052;

public static final int rectangles = 2131301053;

public static final int recyclerBGView = 2131301054;

public static final int recyclerBrokerIM = 2131301055;

public static final int recyclerParent = 2131301056;

public static final int recyclerValidTime = 2131301057;

/**
 * recyclerView holds 2131301058, recycler_view holds 2131301073 and recyclerview holds 2131301076.
 * The three differ only in case or an underscore, yet they name three distinct values.
 */
public static final int recyclerView = 2131301058;

/**
 * recycler_24_hour opens the recycler_ group because the digit '2' precedes every lowercase letter
 * that begins the other suffixes.
 */
public static final int recycler_24_hour = 2131301059;

public static final int recycler_column = 2131301060;

public static final int recycler_column_news = 2131301061;

public static final int recycler_daily_state = 2131301062;

public static final int recycler_daily_task = 2131301063;

public static final int recycler_hk_etf = 2131301064;

public static final int recycler_horizontal = 2131301065;

public static final int recycler_hot_stock = 2131301066;

public static final int recycler_menu_list = 2131301067;

public static final int recycler_my_tab = 2131301068;

public static final int recycler_pop_year = 2131301069;

public static final int recycler_push_dynamic = 2131301070;

public static final int recycler_recommend = 2131301071;

public static final int recycler_stare = 2131301072;

public static final int recycler_view = 2131301073;

public static final int recycler_view_high = 2131301074;

public static final int recycler_view_stock = 2131301075;

public static final int recyclerview = 2131301076;

/**
 * redImg, redListView and redListViewTitle precede red_point, with the underscore sorting after
 * uppercase letters as it does elsewhere.
 */
public static final int redImg = 2131301077;

public static final int redListView = 2131301078;

public static final int redListViewTitle = 2131301079;

public static final int red_point = 2131301080;

public static final int referenceTxt = 2131301081;

public static final int refreshBar = 2131301082;

public static final int refreshBtn = 2131301083;

public static final int refreshHeader = 2131301084;

public static final int refreshImg = 2131301085;

/**
 * refreshLayout, at 2131301086, and refresh_layout, at 2131301107, are separate identifiers 21
 * values apart, so using the wrong spelling refers to the other value.
 */
public static final int refreshLayout = 2131301086;

public static final int refreshView = 2131301087;

public static final int refresh_24_hour = 2131301088;

public static final int refresh_btn = 2131301089;

public static final int refresh_bulletin_layout = 2131301090;

public static final int refresh_buy_back = 2131301091;

public static final int refresh_cash_record = 2131301092;

public static final int refresh_chance = 2131301093;

public static final int refresh_column = 2131301094;

public static final int refresh_content = 2131301095;

public static final int refresh_defaultheader_imageView = 2131301096;

public static final int refresh_defaultheader_progress_imageView = 2131301097;

public static final int refresh_defaultheader_textView = 2131301098;

public static final int refresh_detail_fc = 2131301099;

public static final int refresh_entrust_detail = 2131301100;

public static final int refresh_fu_tab = 2131301101;

public static final int refresh_fu_tab_detail = 2131301102;

public static final int refresh_hk_etf = 2131301103;

public static final int refresh_hot = 2131301104;

public static final int refresh_hot_information = 2131301105;

public static final int refresh_hot_stock_detail = 2131301106;

public static final int refresh_layout = 2131301107;

public static final int refresh_live_viewpoint = 2131301108;

public static final int refresh_my_tab = 2131301109;

public static final int refresh_optional = 2131301110;

public static final int refresh_push_dynamic = 2131301111;

public static final int refresh_recommend = 2131301112;

public static final int refresh_status_textview = 2131301113;

public static final int refresh_subscribe_list = 2131301114;

public static final int refresh_time = 2131301115;

/**
 * The five refresh_tjz names fill 2131301116 to 2131301120 and end the refresh_ block;
 * refuseReasonTitleTV continues at 2131301121.
 */
public static final int refresh_tjz_account_stock = 2131301116;

public static final int refresh_tjz_device = 2131301117;

public static final int refresh_tjz_entrust_record = 2131301118;

public static final int refresh_tjz_more = 2131301119;

public static final int refresh_tjz_position_detail = 2131301120;

public static final int refuseReasonTitleTV = 2131301121;

public static final int refuseReasonValueTV = 2131301122;

public static final int relationBtn = 2131301123;

public static final int remark = 2131301124;

public static final int remarks = 2131301125;

public static final int remindText = 2131301126;

public static final int remindTime = 2131301127;

public static final int remindTitle = 2131301128;

public static final int remindTitleTip = 2131301129;

public static final int remove_group_member = 2131301130;

public static final int repeatpw = 2131301131;

public static final int repeatpwTip = 2131301132;

public static final int reply = 2131301133;

public static final int replyBtn = 2131301134;

public static final int replyContent = 2131301135;

public static final int replyImg = 2131301136;

public static final int replyLayout = 2131301137;

public static final int replyNum = 2131301138;

public static final int replyNumLayout = 2131301139;

public static final int reply_bottom_txt = 2131301140;

public static final int reply_txt = 2131301141;

public static final int reportBtn = 2131301142;

public static final int reportDate = 2131301143;

public static final int reportSplitbtn = 2131301144;

public static final int repyImg = 2131301145;

public static final int resend_message_code = 2131301146;

public static final int resizeBtn = 2131301147;

public static final int restLayout = 2131301148;

public static final int restart = 2131301149;

public static final int resultAllCTLayout = 2131301150;

public static final int resultDetailTV = 2131301151;

public static final int resultLayout = 2131301152;

public static final int resultLine = 2131301153;

public static final int resultTV = 2131301154;

public static final int resultTopShareClayout = 2131301155;

public static final int result_buy_in_btn = 2131301156;

public static final int result_buy_out_btn = 2131301157;

public static final int result_content = 2131301158;

public static final int retainedProfitsTxt = 2131301159;

public static final int retrievePasswordTxt = 2131301160;

/**
 * retryTV, retry_btn, retry_button and retry_request are four distinct values, 2131301161 to
 * 2131301164. retry_btn and retry_button look alike yet differ by one, because 't' precedes 'u'.
 */
public static final int retryTV = 2131301161;

public static final int retry_btn = 2131301162;

public static final int retry_button = 2131301163;

public static final int retry_request = 2131301164;

public static final int revenueTxt = 2131301165;

public static final int reverse = 2131301166;

public static final int reverseSawtooth = 2131301167;

public static final int reverseTextBtn = 2131301168;

public static final int review_pic_btn = 2131301169;

public static final int revocation_before_valid = 2131301170;

/**
 * revocation_before_valid_radio_CFS takes the next value after revocation_before_valid,
 * 2131301171; the uppercase suffix has no effect on the order, since the shorter name is a prefix.
 */
public static final int revocation_before_valid_radio_CFS = 2131301171;

public static final int rgEffectiveTime = 2131301172;

public static final int rgGroup = 2131301173;

/**
 * rgMainOrderTradeType, rgStopLossTradeType and rgStopProfitTradeType repeat the three order kinds
 * of the rb names, in the same order, at 2131301174 to 2131301176.
 */
public static final int rgMainOrderTradeType = 2131301174;

public static final int rgStopLossTradeType = 2131301175;

public static final int rgStopProfitTradeType = 2131301176;

public static final int rg_bottom_type = 2131301177;

public static final int rg_dot_index = 2131301178;

public static final int rg_live_select = 2131301179;

public static final int rg_middle_type = 2131301180;

public static final int rg_tab_hot_stock = 2131301181;

public static final int rg_tab_live_layout = 2131301182;

public static final int rg_time_type = 2131301183;

public static final int rg_vip_change = 2131301184;

/**
 * right on its own holds 2131301185, while rightText at 2131301192 and right_text at 2131301206
 * are separate identifiers 14 apart.
 */
public static final int right = 2131301185;

public static final int rightArrow = 2131301186;

public static final int rightGL = 2131301187;

public static final int rightImg = 2131301188;

public static final int rightLayout = 2131301189;

public static final int rightNavigation = 2131301190;

public static final int rightRecyclerView = 2131301191;

public static final int rightText = 2131301192;

public static final int rightTextButton = 2131301193;

public static final int rightTxt = 2131301194;

public static final int right_arrow = 2131301195;

public static final int right_center = 2131301196;

public static final int right_container = 2131301197;

public static final int right_flow_into_time_tv = 2131301198;

public static final int right_flow_into_value_tv = 2131301199;

public static final int right_icon = 2131301200;

public static final int right_lay = 2131301201;

/**
 * right_layout at 2131301202 and rightLayout at 2131301189 differ by 13; as with the recycler
 * names, case and underscores are part of each name's identity.
 */
public static final int right_layout = 2131301202;

public static final int right_name = 2131301203;

public static final int right_ralayout = 2131301204;

public static final int right_side = 2131301205;

public static final int right_text = 2131301206;

public static final int right_top_info = 2131301207;

public static final int right_user_icon_view = 2131301208;

public static final int rightlinview = 2131301209;

public static final int ring = 2131301210;

public static final int riseFall = 2131301211;

public static final int riskImg = 2131301212;

public static final int riskView = 2131301213;

public static final int risk_hint = 2131301214;

public static final int risk_identification_btn = 2131301215;

public static final int risk_identification_llayout = 2131301216;

public static final int risk_identification_txt = 2131301217;

/**
 * rl5Day leads the rl names because its digit sorts before the uppercase 'C' of rlCloseBetaInvite.
 */
public static final int rl5Day = 2131301218;

public static final int rlCloseBetaInvite = 2131301219;

public static final int rlKLineDay = 2131301220;

public static final int rlKLineMinute = 2131301221;

public static final int rlKLineMonth = 2131301222;

public static final int rlKLineWeek = 2131301223;

public static final int rlOption = 2131301224;

public static final int rlRealTime = 2131301225;

public static final int rlRoot = 2131301226;

public static final int rlSearchBtn = 2131301227;

public static final int rl_all_done_task = 2131301228;

public static final int rl_arrow_etf_header = 2131301229;

public static final int rl_banner = 2131301230;

public static final int rl_calendar_bg = 2131301231;

public static final int rl_cancel = 2131301232;

public static final int rl_content = 2131301233;

public static final int rl_daily_task = 2131301234;

public static final int rl_data_layout = 2131301235;

public static final int rl_day_time_stare = 2131301236;

public static final int rl_desc_etf = 2131301237;

public static final int rl_desc_theme_detail = 2131301238;

public static final int rl_dot_layout = 2131301239;

public static final int rl_gpn_custom_dialog_bg = 2131301240;

public static final int rl_head_root = 2131301241;

public static final int rl_holding_title = 2131301242;

public static final int rl_info_layout = 2131301243;

public static final int rl_information_1 = 2131301244;

public static final int rl_information_2 = 2131301245;

public static final int rl_information_about = 2131301246;

public static final int rl_integration_my_tab = 2131301247;

public static final int rl_invest_item = 2131301248;

public static final int rl_item = 2131301249;

/**
 * rl_item_head_click_1 through rl_item_head_click_6 take 2131301250 to 2131301255, so suffix n
 * maps to 2131301249 plus n, and rl_item itself sits just below at 2131301249.
 */
public static final int rl_item_head_click_1 = 2131301250;

public static final int rl_item_head_click_2 = 2131301251;

public static final int rl_item_head_click_3 = 2131301252;

public static final int rl_item_head_click_4 = 2131301253;

public static final int rl_item_head_click_5 = 2131301254;

public static final int rl_item_head_click_6 = 2131301255;

public static final int rl_item_my_info = 2131301256;

public static final int rl_left = 2131301257;

public static final int rl_live = 2131301258;

public static final int rl_main = 2131301259;

public static final int rl_message_my_tab = 2131301260;

public static final int rl_more_layout = 2131301261;

public static final int rl_no_article = 2131301262;

public static final int rl_pdf_root = 2131301263;

/**
 * rl_privilege starts at suffix 2, and rl_privilege_n equals 2131301262 plus n, so rl_privilege_5
 * is 2131301267; this offset differs from the one for the rl_item_head_click names.
 */
public static final int rl_privilege_2 = 2131301264;

public static final int rl_privilege_3 = 2131301265;

public static final int rl_privilege_4 = 2131301266;

public static final int rl_privilege_5 = 2131301267;

public static final int rl_privilege_6 = 2131301268;

public static final int rl_privilege_7 = 2131301269;

public static final int rl_recommend_dynamic = 2131301270;

public static final int rl_right = 2131301271;

public static final int rl_root_my_tab = 2131301272;

public static final int rl_safe_head = 2131301273;

public static final int rl_selling_title = 2131301274;

public static final int rl_sex_choose = 2131301275;

public static final int rl_stock_detail_fc = 2131301276;

public static final int rl_stock_layout_fc = 2131301277;

public static final int rl_stock_layout_hot = 2131301278;

public static final int rl_submit = 2131301279;

public static final int rl_tab = 2131301280;

public static final int rl_tab_info = 2131301281;

public static final int rl_tab_stock = 2131301282;

public static final int rl_tbl_fc = 2131301283;

public static final int rl_time_fc = 2131301284;

public static final int rl_title_column = 2131301285;

public static final int rl_title_column_news = 2131301286;

public static final int rl_title_fc = 2131301287;

public static final int rl_title_my_tab = 2131301288;

public static final int rl_top_shadow = 2131301289;

public static final int rl_use_instruction = 2131301290;

public static final int rl_user_area_item_bg = 2131301291;

public static final int rl_year_daily = 2131301292;

/**
 * rlayout follows every rl_ name because lowercase 'a' outranks the underscore, and rnNav at
 * 2131301294 comes after it because 'n' outranks 'l'.
 */
public static final int rlayout = 2131301293;

public static final int rnNav = 2131301294;

public static final int rong_tag = 2131301295;

/**
 * root, rootView and root_layout, which is declared first of all, take 2131301296, 2131301297 and
 * 2131301298, joining the two declared runs into one unbroken range.
 */
public static final int root = 2131301296;

/**
 * rootView is declared last but does not hold the highest value; the range continues at
 * root_layout and ends at rvUserIcons.
 */
public static final int rootView = 2131301297;

}
