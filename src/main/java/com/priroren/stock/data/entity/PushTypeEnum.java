package com.priroren.stock.data.entity;

/**
 * 推送类型枚举
 */
public enum PushTypeEnum {
	/**
	 * Each code is the string the push payload carries; the codes are not contiguous, for example
	 * 15, 16 and 19 are absent, so do not rely on ordinal().
	 */
	PUSH_STOCK("1"), // 个股新闻
	PUSH_STOCK_NOTICE("2"), // 个股公告新闻
	PUSH_STOCK_RESRARCH("3"), // 个股研报
	PUSH_MATCH_START("4"), // 比赛开启前通知
	PUSH_MESSAGE("5"), // 消息提醒
	PUSH_TRADE("6"), // 交易成功提醒
	PUSH_SYSTEM_NOTICE("7"), // 系统提醒
	PUSH_BBS_MAIN("8"), // 发帖
	PUSH_BBS_REPLY("9"), // 回复评论
	PUSH_BBS_RECOMMAND("10"), // 帖子推荐
	PUSH_RECOMMAND_USER("11"), // 推荐用户
	PUSH_TO_USER("12"), // 个人详情页
	PUSH_MATCH("13"), // 各种比赛
	PUSH_NOTICE_REPLY("14"), // 高手回复
	PUSH_MYSTOCK("17"), // 自选股
	PUSH_GENIUS_TALK("18"), // 高手来了
	PUSH_REPLY_ME("20"), // 回复我
	PUSH_MSG_CENTER("21"), // 消息中心
	PUSH_BROARDCAST_NATIVE("22"), // 播放广播
	PUSH_VIDEO_LIVE("23"), // 播放视频直播
	PUSH_WP_MATCH("24"), // 微赢大赛
	PUSH_IPO("25"),

	/**
	 * Two separate codes are both marked 问股内容 (ask-stock content).
	 */
	PUSH_ASK_STOCK("106"), // 问股内容
	PUSH_ASK_STOCK_SPECIAL("107"), // 问股内容
	;
	private String value;

	private PushTypeEnum(String value) {
		this.value = value;
	}

	/**
	 * Lookups must match on this string; the enum provides no reverse lookup, so callers search
	 * values() themselves.
	 */
	public String getValue() {
		return value;
	}
}
