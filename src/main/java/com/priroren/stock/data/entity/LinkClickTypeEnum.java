package com.priroren.stock.data.entity;

/**
 * 原生链接类型: the native link types of topic cards; each name ends with its number, which getValue gives.
 */
public enum LinkClickTypeEnum {
    MATCH_LIST_1(1),
    MATCH_DETAIL_2(2),
    MY_INFO_4(4),
    BBS_MAIN_101(101),
    BBS_BLCOK_102(102),
    BBS_DETAILS_103(103),
    COURSE_DETAILS_132(132),
    NOTE_LIST_151(151),
    NOTE_DETAILS_152(152),
    POSITION_DETAILS_153(153),
    POSITION_ASTOCK_MY_201(201),
    POSITION_ASTOCK_OTHERS_202(202),
    POSITION_FUND_MY_LIST_211(211),
    POSITION_FUND_OTHER_LIST_212(212),
    POSITION_FUND_OTHER_214(214),
    POSITION_HKSTOCK_MY_221(221),
    POSITION_HKSTOCK_OTHERS_222(222),
    A_BROKER_OPENACCOUNT_LIST_301(301),
    A_BROKER_LIST_303(303),
    A_BROKER_LOGIN_304(304),
    FUND_ACCOUNT_321(321),
    FUND_XJB_ACCOUNT_322(322),
    HK_REAL_POSITION_331(331),
    FUND_MAIN_PAGE_431(431),
    HKUS_VIRTUAL__GENIUS_RANK_223(223),
    HKUS_PLAY_224(224),
    HKUS_GENIUS_COURSE_226(226),
    FUND_ASSET_432(432),
    FUND_GROUP_LIST_433(433),
    FUND_THEME_DETAILS_434(434),
    FUND_PROFIT_RANKING_435(435),
    RED_PACKET_501(501),
    RED_PACKET_502(502),
    VIDEO_BROARDCAST_601(601),
    BROARDCAST_NATIVE_602(602);

    private final int value;

    LinkClickTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
