/*
 * Turns topic text into clickable spans and sends taps on them to web, plate ranking, stock, topic
 * or native-link screens through one shared listener. It also keeps share selections in two static
 * maps: they are parsed from comma strings, written back to preferences as comma strings, and read
 * by joinShareValues. The like and top buttons flip a flag on the bound item, change its count,
 * send request 89 and refresh the adapter. The rest routes reply taps, sizes thumbnails from image
 * dimensions and shows up to four type icons.
 */
package com.priroren.stock.data.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.StockRankingActivity;
import com.priroren.stock.activity.pager.StockTalkActivity;
import com.priroren.stock.activity.pager.TopicActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.ImageSizeData;
import com.priroren.stock.data.entity.PlayHKAndUSStockInfo;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.format.ContentFormatter;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Topic text and share helper.
 */
public class TopicTextHelper {

	public static ImageSizeData topicImageSize;

	/**
	 * Each map is keyed by slot 0 and 1. loadShareSettings resets both slots to 0, then puts 1 in
	 * slot 0 and 2 in slot 1 when the input holds those values.
	 */
	private static Map<Integer, Integer> shareSelectionPrimary = new HashMap<>();
	private static Map<Integer, Integer> shareSelectionSecondary = new HashMap<>();

	/**
	 * Only TYPE_SHARE picks the primary map; any other value, TYPE_SHARE_STATE included, picks the
	 * secondary one.
	 */
	private static Map<Integer, Integer> selectShareMap(int shareType) {
		return shareType == TYPE_SHARE ? shareSelectionPrimary : shareSelectionSecondary;
	}

	/**
	 * The preference key is chosen by the same test, so each map is saved under its own key.
	 */
	private static String shareStateKey(int shareType) {
		return shareType == TYPE_SHARE ? "save_topic_share" : "save_topic_share_state";
	}

	/**
	 * Reads keys 0 to size-1 in order, so it relies on the keys running from 0 with no gap, as
	 * loadShareSettings sets them. For example, primary {0:1, 1:0} gives "1,0".
	 */
	public static String joinShareValues(int shareType) {
		StringBuffer buffer = new StringBuffer();
		int size = selectShareMap(shareType).size();
		for (int i = 0; i < size; i++) {
			buffer.append(selectShareMap(shareType).get(i));
			if (i < size - 1) {
				buffer.append(",");
			}
		}
		return buffer.toString();
	}

	/**
	 * TYPE_SHARE and TYPE_SHARE_STATE choose a share map. TYPE_REPLY and TYPE_HIDDEN are the
	 * values the like-button listeners compare against.
	 */
	public static int TYPE_SHARE = 1;
	public static int TYPE_SHARE_STATE = 2;
	public static int TYPE_NONE = 0;
	public static int TYPE_TOPIC = 1;
	public static int TYPE_BBS = 2;
	public static int TYPE_REPLY = 3;
	public static int TYPE_FORWARD = 4;
	public static int TYPE_HIDDEN = 5;
	public static int TYPE_OTHER = 6;

	public static SpannableString buildTopicSpannable(TopicContentData data, SystemBasicActivity activity) {
		// Passes 0 as the share type to ContentFormatter.
		return buildClickableTopicSpannable(data, activity, 0);
	}

	/** Shows the topic text with its stock and link spans in textView, the spans clickable. */
	public static void bindTopicText(SystemBasicActivity activity, TextView textView, TopicContentData data) {
		textView.setText(buildTopicSpannable(data, activity));
		// The movement method is what lets the spans set on the text receive taps.
		textView.setMovementMethod(com.priroren.stock.ui.component.LinkMovementHelper.getInstance());
	}

	public static SpannableString buildClickableTopicSpannable(TopicContentData data, SystemBasicActivity activity, int shareType) {
		// One listener serves every span. TopicStockSpan puts its own TopicStockData in the view's
		// tag before calling it, so the tag is how the listener knows which span was tapped. Types
		// 1, 3, 0, 4 and 5 open web, plate ranking, stock, topic and native-link screens.
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					TopicStockData stockData = (TopicStockData) v.getTag();
					int type = stockData.getType();
					// 链接类型
					if (type == 1) {
						ActivityRequestContext mContext = new ActivityRequestContext();
						mContext.setRequestID(-1);
						mContext.setTitle(stockData.getText());
						mContext.setUrl(stockData.getUrl());
						mContext.setType(stockData.getTokenType());
						activity.moveNextActivity(WebActivity.class, mContext);

					} else if (type == 2) {
					} else if (type == 3) {
						// 板块
						ActivityRequestContext mContext = null;
						// A plate type of 1 maps to main ID 4, 2 maps to 135, and anything else
						// maps to -1. The result goes to createRankingRequest with the plate ID
						// and fixed paging values.
						int mainID = 0;
						if (stockData.getPlateType() == 1) {
							mainID = 4;
						} else if (stockData.getPlateType() == 2) {
							mainID = 135;
						} else {
							mainID = -1;
						}
						mContext = ActivityRequestFactory.createRankingRequest(mainID, stockData.getPlateID(), 0, 45, 1, 15);
						mContext.setMainTitleName(stockData.getPlateName());
						mContext.setRankingIndex(1);
						activity.moveNextActivity(StockRankingActivity.class, mContext);

					} else if (type == 0) {
						// 股票
						String stockCode = stockData.getStockCode();
						String stockName = stockData.getStockName();
						String innerCode = stockData.getInnerCode();
						String marketType = stockData.getStockMarket();
						// The market string is turned into a numeric code before ScreenRouter is
						// asked to open the stock.
						int marketCode = MarketTypeChecker.getMarketCodeId(marketType);
						ScreenRouter.openStockIfValid(marketCode, innerCode, stockCode, stockName, marketType);
					} else if (type == 4) {
						ActivityRequestContext mContext = new ActivityRequestContext();
						mContext.setRequestID(120);
						mContext.setMid(stockData.getMainID() + "");
						mContext.setTopicId(stockData.getId() + "");
						mContext.setType(0);
						// data is the outer method's argument, so the topic page gets the whole
						// topic text, not just the span's text.
						mContext.setContent(data.getText());
						mContext.setIndex(1);
						mContext.setSize(20);
						activity.moveNextActivity(TopicActivity.class, mContext);
					} else if (type == 5) {
						TopicLinkHandler.handleNativeLink(stockData, activity);
					}
					// This is reached only when the dispatch above finished without throwing, and
					// also for types that have no branch.
					topicClicked = true;
				} catch (Exception e) {
					// Any exception here is printed and dropped, including a bad cast of the tag,
					// so a failed tap does nothing.
					e.printStackTrace();
				}
			}

			;
		};
		// Span ranges come from each entry's index and length. For example, index 3 with length 4
		// covers characters 3 to 6, and the end offset 7 is exclusive.
		SpannableString spannable = new SpannableString(data.getText());
		try {

			List<TopicStockData> dds = data.getStockList();

			// 添加点击事件
			for (int i = 0; i < dds.size(); i++) {
				TopicStockData clickText = dds.get(i);
				// Every entry gets a span drawn in the fixed blue color.
				TopicStockSpan span = new TopicStockSpan(clickListener, clickText, "#458cf5");
				// 添加
				spannable.setSpan(span, clickText.getIndex(), clickText.getIndex() + clickText.getLength(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				// A type 6 entry also gets a second span over the same range, drawn in the entry's
				// own color.
				if (clickText.getType() == 6) {
					// 使用数据自带的颜色
					TopicStockSpan stockSpan = new TopicStockSpan(clickListener, clickText, clickText.getColor());
					spannable.setSpan(stockSpan, clickText.getIndex(), clickText.getIndex() + clickText.getLength(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

			}

			// The formatter runs after the spans are in place. If anything in the try block
			// throws, the text is returned with only the spans set so far.
			ContentFormatter.formatContent(activity, spannable, shareType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spannable;
	}

	/**
	 * 将分享的字符串转成对象
	 *
	 * @param content
	 */
	public static void loadShareSettings(String content, Activity activity) {
		// Both maps are reset to {0:0, 1:0} before parsing, so any slot not named in content stays
		// 0. For example, "2,1" leaves both maps at {0:1, 1:2}. A non-numeric token throws and
		// stops the loop, but tokens already read are kept. Both maps are saved even when content
		// is empty.
		String str = content;
		shareSelectionPrimary.clear();
		shareSelectionPrimary.put(0, 0);
		shareSelectionPrimary.put(1, 0);
		shareSelectionSecondary.clear();
		shareSelectionSecondary.put(0, 0);
		shareSelectionSecondary.put(1, 0);
		if (str != null && !"".equals(str)) {
			try {
				String[] values = str.split(",");
				for (int i = 0; i < values.length; i++) {
					int value = Integer.valueOf(values[i]);
					if (value == 1) {
						shareSelectionPrimary.put(0, value);
						shareSelectionSecondary.put(0, value);
					} else if (value == 2) {
						shareSelectionPrimary.put(1, value);
						shareSelectionSecondary.put(1, value);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		saveShareState(activity, TYPE_SHARE);
		saveShareState(activity, TYPE_SHARE_STATE);
	}

	/**
	 * 将分享的字符串转成对象(已分享)
	 *
	 * @param content
	 */
	public static void loadShareState(String content, Activity activity) {
		// Each 1 or 2 in content clears slot 0 or slot 1 in the primary map only. For example,
		// after settings "1,2" the map is {0:1, 1:2}; state "1" turns it into {0:0, 1:2}, which is
		// saved as "0,2". It relies on loadShareSettings having filled both slots first. Empty or
		// null content saves nothing.
		String str = content;
		if (str != null && !"".equals(str)) {
			try {
				String[] values = str.split(",");
				for (int i = 0; i < values.length; i++) {
					int value = Integer.valueOf(values[i]);
					if (value == 1) {
						shareSelectionPrimary.put(0, 0);
					} else if (value == 2) {
						shareSelectionPrimary.put(1, 0);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			saveShareState(activity, TYPE_SHARE);
		}
	}

	// 是否点击过
	public static boolean topicClicked = false;
	public static boolean shareLoaded = false;

	/**
	 * Load topic text size.
	 */
	public static void loadTopicTextSize(Context context) {
		// A stored 0 counts as unset: it is replaced by 17, which is saved back.
		int size = PreferenceStore.getInitValue(context, "topic_textsize");
		if (size == 0) {
			size = 17;
			saveTopicTextSize(context, size);
		}
		// The size is kept in AppEnvironment.toastGravity, which saveTopicTextSize also sets.
		AppEnvironment.toastGravity = size;
	}

	/**
	 * Click type 1 takes the item's own id and 2 takes its source id; any other click type keeps
	 * the own id. Data type "1" and unknown data types open the topic page, while "2" and "3" open
	 * the reply page.
	 */
	private static void handleBbsRecommendClick(PlayHKAndUSStockInfo.BbsRecommendBean bean, int type) {
		if (bean == null) {
			return;
		}
		String dataType = bean.getType();
		String id = bean.getId();
		if ("1".equals(dataType)) {
			if (type == 1) {
				id = bean.getId();
			} else if (type == 2) {
				id = bean.getSourceID();
			}
			ScreenRouter.openTopicWithStart(bean.getMainID(), id, true, 1);

		} else if ("2".equals(dataType)) {
			if (type == 1) {
				id = bean.getId();
			} else if (type == 2) {
				id = bean.getSourceID();
			}
			ScreenRouter.openTopicReply(id);

		} else if ("3".equals(dataType)) {
			if (type == 1) {
				id = bean.getId();
			} else if (type == 2) {
				id = bean.getSourceID();
			}
			ScreenRouter.openTopicReply(id);

		} else {
			ScreenRouter.openTopicWithStart(bean.getMainID(), id, true, 1);
		}
	}

	/**
	 * 话题的点击事件 type 1点话题内容。 2.点转发的内容
	 *
	 * @param type
	 */
	private static void handleTopicClick(TopicData bean, int type) {
		// Works the same way as handleBbsRecommendClick, but with TopicData, whose own id comes
		// from getTopId.
		if (bean == null) {
			return;
		}
		String dataType = bean.getType();
		String id = bean.getTopId();
		if ("1".equals(dataType)) {
			if (type == 1) {
				id = bean.getTopId();
			} else if (type == 2) {
				id = bean.getSourceID();
			}
			ScreenRouter.openTopicWithStart(bean.getMainID(), id, true, 1);

		} else if ("2".equals(dataType)) {
			if (type == 1) {
				id = bean.getTopId();
			} else if (type == 2) {
				id = bean.getSourceID();
			}
			ScreenRouter.openTopicReply(id);

		} else if ("3".equals(dataType)) {
			if (type == 1) {
				id = bean.getTopId();
			} else if (type == 2) {
				id = bean.getSourceID();
			}
			ScreenRouter.openTopicReply(id);

		} else {
			ScreenRouter.openTopicWithStart(bean.getMainID(), id, true, 1);
		}
	}

	public static void openStockTalkFromBean(final SystemBasicSubActivity activity, PlayHKAndUSStockInfo.BbsRecommendBean mBbsRecommendBean) {
		// 检查登录
		if (UserSession.tryOpenAccountPage(activity)) {
			return;
		}
		if (mBbsRecommendBean == null) {
			return;
		}
		ActivityRequestContext maActivityRequestContext = new ActivityRequestContext();
		maActivityRequestContext.setRequestID(-1);
		maActivityRequestContext.setParentId(mBbsRecommendBean.getParentID());
		maActivityRequestContext.setMid(mBbsRecommendBean.getMainID());
		// The sid is set only when sign is present and not "0"; otherwise the talk page opens with
		// just parent and main IDs.
		if (mBbsRecommendBean.getSign() != null && !mBbsRecommendBean.getSign().equals("0")) {
			maActivityRequestContext.setSid(mBbsRecommendBean.getId());
		}

		activity.moveNextActivity(StockTalkActivity.class, maActivityRequestContext);
	}

	public static void openStockTalkFromTopic(final SystemBasicSubActivity activity, TopicData mBbsRecommendBean) {
		// 检查登录
		if (UserSession.tryOpenAccountPage(activity)) {
			return;
		}
		if (mBbsRecommendBean == null) {
			return;
		}
		ActivityRequestContext maActivityRequestContext = new ActivityRequestContext();
		maActivityRequestContext.setRequestID(-1);
		maActivityRequestContext.setParentId(mBbsRecommendBean.getParentID());
		maActivityRequestContext.setMid(mBbsRecommendBean.getMainID());
		// Same sign rule as openStockTalkFromBean, but the sid is the topic id.
		if (mBbsRecommendBean.getSign() != null && !mBbsRecommendBean.getSign().equals("0")) {
			maActivityRequestContext.setSid(mBbsRecommendBean.getTopId());
		}
		activity.moveNextActivity(StockTalkActivity.class, maActivityRequestContext);
	}


	/**
	 * 将对象转成String
	 */
	private static void saveShareState(Activity activity, int shareType) {
		// Writes the chosen map as a comma string under the key that matches the share type.
		String str = joinShareValues(shareType);
		// 保存到SharePreference中
		PreferenceStore.saveStringValue(activity, shareStateKey(shareType), str);
	}

	/**
	 * Save topic text size.
	 */
	public static void saveTopicTextSize(Context context, int textSize) {
		PreferenceStore.saveInitValue(context, "topic_textsize", textSize);
		// Saves to preferences and updates the in-memory value, so a later loadTopicTextSize reads
		// the same number.
		AppEnvironment.toastGravity = textSize;
	}

	/**
	 * Bind the bbs like action.
	 */
	public static void bindBbsLikeButton(final SystemBasicSubActivity activity, final int position,
										 final ArrayList<PlayHKAndUSStockInfo.BbsRecommendBean> dataList, ImageView likeIcon,
										 final TextView likeText, LinearLayout linearLayout,
										 final RecyclerView.Adapter mAdapter, int screenType, final int type) {
		try {
			// Reads the bean once at bind time. The listener keeps this bean and position and
			// later writes the bean back into the same index.
			final PlayHKAndUSStockInfo.BbsRecommendBean bean = dataList.get(position);

			final String like = bean.getLike();
			if (like != null) { // 大拇指是否填充色
				if (like.equals("1")) {

					likeIcon.setImageResource(R.drawable.icon_thumb);
				} else {
					likeIcon.setImageResource(R.drawable.icon_bbs_recommend_like);
				}
			}

			// The count text is set no matter what the flag is, but the color is set only when the
			// like flag is non-empty.
			likeText.setText(bean.getLikeNum() + "");
			if (!StockCommonUtils.isEmpty(bean.getLike())) {
				if ("1".equals(bean.getLike())) {
					likeIcon.setImageResource(R.drawable.icon_thumb);
					likeText.setTextColor(activity.getResColor(R.color.text_deep_red));
				} else {
					likeIcon.setImageResource(R.drawable.icon_bbs_recommend_like);
					likeText.setTextColor(activity.getResColor(R.color.nine_gray));
				}
			}

			linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (type == TopicTextHelper.TYPE_REPLY || type == TopicTextHelper.TYPE_HIDDEN) {
					}
					// 跳转前需要先验证用户
					if (UserSession.tryOpenTradePage(activity, 1)) {
						return;
					}
					String like = bean.getLike();
					String mid = bean.getMainID();
					String topId = bean.getId();
					String sign = bean.getSign();
					int likeNum = bean.getLikeNum();
					// 切换视图
					if ("1".equals(like)) {
						bean.setLike("0");
						likeNum -= 1;
						// 取消
						ScreenRouter.requestByIdSort(89, mid, topId, 0);
					} else {
						bean.setLike("1");
						likeNum += 1;
						// 点赞
						ScreenRouter.requestByIdSort(89, mid, topId, 1);
					}
					bean.setLikeNum(likeNum);
					dataList.set(position, bean);
					// Notifying the whole adapter redraws every row, so this row is rebound from
					// the changed bean.
					mAdapter.notifyDataSetChanged();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bind the topic top down button
	 */
	public static void bindTopicTopDownButton(final SystemBasicSubActivity activity, final int position,
											  final List<Object> dataList, ImageView likeIcon,
											  final TextView topNumView, LinearLayout linearLayout,
											  final BaseAdapter mAdapter, int screenType, final int type) {
		try {
			// Casts the list entry to TopicData; an entry of any other type throws, and the catch
			// below drops it.
			final TopicData bean = (TopicData) dataList.get(position);

			String topDownValue = bean.getTopDownValue();
			if (topDownValue != null) { // 大拇指是否填充色
				if (topDownValue.equals("1")) {
					likeIcon.setImageResource(R.drawable.icon_home_bbs_recommend_dislike_1);
				} else {
					likeIcon.setImageResource(R.drawable.icon_bbs_recommend_like);
				}
			}
			// Count text and color are set only when the value is non-empty; with an empty value
			// the text is left as it was.
			if (!StockCommonUtils.isEmpty(bean.getTopDownValue())) {
				if ("1".equals(bean.getTopDownValue())) {
					topNumView.setText(bean.getTopNum() + "");
					likeIcon.setImageResource(R.drawable.icon_home_bbs_recommend_dislike_1);
					topNumView.setTextColor(activity.getResColor(R.color.text_blue));
				} else {
					// A count of 0 or less shows "点赞", "0" or an empty string for screen types 0,
					// 1 and 2; any other screen type leaves the text as it was.
					if (bean.getTopNum() > 0) {
						topNumView.setText(bean.getTopNum() + "");
					} else {
						if (screenType == 0) {
							topNumView.setText("点赞");
						} else if (screenType == 1) {
							topNumView.setText("0");
						} else if (screenType == 2) {
							topNumView.setText("");
						}
					}
					likeIcon.setImageResource(R.drawable.icon_bbs_recommend_like);
					topNumView.setTextColor(activity.getResColor(R.color.nine_gray));
				}
			}

			linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (type == TopicTextHelper.TYPE_REPLY || type == TopicTextHelper.TYPE_HIDDEN) {
					}
					// 跳转前需要先验证用户
					if (UserSession.tryOpenTradePage(activity, 1)) {
						return;
					}
					String topDownValue = bean.getTopDownValue();
					String mid = bean.getMainID();
					String topId = bean.getTopId();
					String sign = bean.getSign();
					int topNum = bean.getTopNum();
					// 切换视图
					if ("1".equals(topDownValue)) {
						bean.setTopDownValue("0");
						topNum -= 1;
						// 取消
						ScreenRouter.requestByIdSort(89, mid, topId, 0);
					} else {
						bean.setTopDownValue("1");
						topNum += 1;
						// 点赞
						ScreenRouter.requestByIdSort(89, mid, topId, 1);
					}
					bean.setTopNum(topNum);
					dataList.set(position, bean);
					mAdapter.notifyDataSetChanged();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Apply image size to the image view.
	 */
	public static void applyImageSize(Context context, ImageView imageView, PlayHKAndUSStockInfo.BbsRecommendBean.ImageFormatBean imageFomat) {
		if (imageFomat == null) {
			return;
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The minimum size is the screen width minus a 117 dp margin, divided by 3, minus 10, and
		// it is applied to both width and height.
		int lrMargin = AppEnvironment.dpToPx(78 + 39, context);
		int mWidth = (AppEnvironment.screenWidth - lrMargin) / 3 - 10;
		imageView.setMinimumWidth(mWidth);
		imageView.setMinimumHeight(mWidth);

		// For example, a screen 1080 wide gives a default width of 350. An image of 400x1000 gives
		// a height of 350*1000/400 = 875, and since that is at least 700 it is clamped to 525.
		int defaultWidth = AppEnvironment.screenWidth / 3 - 10;
		int orgWidth = imageFomat.getWidth(); // 图片原始大小
		int orgHeight = imageFomat.getHeight();
		// 原始宽度为0时按默认宽度计算比例
		int ratioWidth = orgWidth == 0 ? defaultWidth : orgWidth;
		int targetWidth = defaultWidth;

		int targetHeight = defaultWidth * orgHeight / ratioWidth;
		// 当图片大小达到一定比例，取另外一个小图
		if (targetHeight >= 2 * defaultWidth) {
			targetHeight = defaultWidth * 3 / 2;
		}
		// Very flat images are widened instead. For example, 1000x50 gives a height of 17, so the
		// width becomes 530 and the height 50*530/1000 = 26, using integer division.
		if (targetHeight < 30) {
			targetWidth = AppEnvironment.screenWidth / 2 - 10;
			targetHeight = orgHeight * targetWidth / ratioWidth;
		}
		params = new LinearLayout.LayoutParams(targetWidth, targetHeight);

		imageView.setLayoutParams(params);
	}

	// **************************************************************************
	// *****************************************************************************
	// ********************** 圈子点击
	// **************************************************************************

	public static void bindTopicReplyClick(final SystemBasicSubActivity activity, final LinearLayout ll_forward, final int screenType) {

		// The tag must already hold a TopicData set by the caller, or the cast fails.
		final TopicData bean = (TopicData) ll_forward.getTag();
		if (bean == null) {
			return;
		}

		// The reply count is read once, when the listener is bound. A missing or non-numeric value
		// leaves it 0, which sends taps to the talk page.
		int replyNum = 0;
		try {
			if (!StockCommonUtils.isEmpty(bean.getReplyNum())) {
				replyNum = Integer.parseInt(bean.getReplyNum());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		final int fReplyNum = replyNum;
		ll_forward.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (fReplyNum > 0) {
					//回复数大于0 默认跳转到回复内容页
					TopicTextHelper.handleTopicClick(bean, 1);
				} else {
					// 跳转圈子页面
					TopicTextHelper.openStockTalkFromTopic(activity, bean);
				}
			}
		});
	}

	public static void bindBbsReplyClick(final SystemBasicSubActivity activity, final LinearLayout ll_forward, final int screenType, final boolean isReply) {

		// Works the same way as bindTopicReplyClick, but for a BbsRecommendBean stored in the tag.
		final PlayHKAndUSStockInfo.BbsRecommendBean bean = (PlayHKAndUSStockInfo.BbsRecommendBean) ll_forward.getTag();
		if (bean == null) {
			return;
		}
		int replyNum = 0;
		try {
			if (!StockCommonUtils.isEmpty(bean.getReplyNum())) {
				replyNum = Integer.parseInt(bean.getReplyNum());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		final int fReplyNum = replyNum;
		ll_forward.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (fReplyNum > 0) {
					//回复数大于0 默认跳转到回复内容页
					TopicTextHelper.handleBbsRecommendClick(bean, 1);
				} else {
					// 跳转圈子页面
					TopicTextHelper.openStockTalkFromBean(activity, bean);
				}
			}
		});
	}

	/***
	 * 第一个参数为数据, 其余参数为按位置依次显示icon的视图
	 *
	 * @param iconList
	 * @param icon1
	 * @param icon2
	 * @param icon3
	 * @param icon4
	 */

	public static void bindTopicIcons(List<Integer> iconList, ImageView icon1, ImageView icon2, ImageView icon3,
			ImageView icon4) {
		// Works on a copy so the caller's list is untouched. remove(Integer) drops the first 5
		// only. For example, [5,1,3] becomes [1,3]: icon1 shows the image icon, icon2 the video
		// icon, and icons 3 and 4 stay hidden.
		if (iconList != null && iconList.size() > 0) {
			// 需要取出5 隐藏，只有五的话，需要全部隐藏
			List<Integer> newIconList = new ArrayList<Integer>();
			newIconList.addAll(iconList);
			if (newIconList.contains(5)) {
				newIconList.remove(Integer.valueOf(5));
			}
			if (icon1 == null) {
				return;
			}
			// All four views are hidden first, so slots with no entry stay hidden. Entries past
			// the fourth are ignored.
			icon1.setVisibility(View.GONE);
			icon2.setVisibility(View.GONE);
			icon3.setVisibility(View.GONE);
			icon4.setVisibility(View.GONE);

			for (int i = 0; i < newIconList.size(); i++) {
				int icontype = newIconList.get(i);
				if (i == 0) {
					setTopicIcon(icontype, icon1);
				} else if (i == 1) {
					setTopicIcon(icontype, icon2);
				} else if (i == 2) {
					setTopicIcon(icontype, icon3);
				} else if (i == 3) {
					setTopicIcon(icontype, icon4);
				}
			}
		} else {
			icon1.setVisibility(View.GONE);
			icon2.setVisibility(View.GONE);
			icon3.setVisibility(View.GONE);
			icon4.setVisibility(View.GONE);
		}
	}

	private static void setTopicIcon(int icontype, ImageView icon) {
		// The view is made visible before the image is picked, so a type with no branch, such as
		// 5, shows whatever image the view last had. Types 6 to 8 also put their number in the
		// tag.
		icon.setVisibility(View.VISIBLE);
		if (icontype == 1) {
			icon.setImageResource(R.drawable.bbs_topic_img_icon);
		} else if (icontype == 2) {
			icon.setImageResource(R.drawable.bbs_topic_voice_icon);
		} else if (icontype == 3) {
			icon.setImageResource(R.drawable.bbs_topic_video_icon);
		} else if (icontype == 4) {
			icon.setImageResource(R.drawable.bbs_topic_forward_icon);
		} else if (icontype == 6) {
			icon.setImageResource(R.drawable.icon_topic_long_article);
			icon.setTag(6);
		} else if (icontype == 7) {
			icon.setImageResource(R.drawable.no_studio_live_icon);
			icon.setTag(7);
		} else if (icontype == 8) {
			icon.setImageResource(R.drawable.no_studio_practice_icon);
			icon.setTag(8);
		}
	}

	/**
	 * Show the topic text with clickable links.
	 */
	public static void showTopicText(SystemBasicActivity activity, TextView textView, TopicContentData data) {
		textView.setText(buildTopicSpannable(data, activity));
		textView.setHighlightColor(-3748132);
		// The shared touch listener clicks the spans itself, instead of relying on a movement
		// method.
		textView.setOnTouchListener(linkTouchListener);
	}

	/**
	 * Turns the touch point into a text offset: it takes away the padding, adds the scroll, finds
	 * the line and then the offset on that line. It consumes DOWN when a span is under it so the
	 * matching UP arrives, and it clicks only on UP. With no span under the touch it returns
	 * false, so the view handles the event as usual.
	 */
	static View.OnTouchListener linkTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			TextView widget = (TextView) v;
			CharSequence text = widget.getText();
			Spannable buffer = Spannable.Factory.getInstance().newSpannable(text);

			int action = event.getAction();
			if (action == MotionEvent.ACTION_UP ||
					action == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();

				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);

				ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
				if (link.length != 0) {
					if (action == MotionEvent.ACTION_UP) {
						link[0].onClick(widget);
					}
					return true;
				}
			}
			return false;
		}
	};

	// 主要用于股票和话题的跳转
	static class TopicStockSpan extends ClickableSpan implements View.OnClickListener {

		private View.OnClickListener clickListener;
		private TopicStockData stockData;
		private String spanColor;

		/**
		 * Leaves the data and the color null; a null color draws the fallback color.
		 */
		public TopicStockSpan(View.OnClickListener mlistener) {
			this.clickListener = mlistener;
		}

		public TopicStockSpan(View.OnClickListener mLinstener, TopicStockData mStockData,String mColor) {
			this.stockData = mStockData;
			this.clickListener = mLinstener;
			this.spanColor = mColor;
		}

		@Override
		public void onClick(View widget) {
			widget.setTag(stockData);
			clickListener.onClick(widget);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			if (!StockCommonUtils.isEmpty(spanColor)) {
				// The '#' is taken off and put back, so colors with or without it parse the same
				// way. A string Color.parseColor cannot read throws here.
				ds.setColor(Color.parseColor("#" + spanColor.replace("#", "")));
			} else {
				ds.setColor(-11377012);
			}
			ds.setUnderlineText(false); // 文字下方是否带下划线
		}
	}

	public static void handleTopicTarget(String id, int topicType) {
		// Type 1 passes id as both the main ID and the topic ID, with a last argument of 0. Type 2
		// opens the reply page, and any other type does nothing.
		if (topicType == 1) {
			ScreenRouter.openTopicWithStart(id, id, true, 0);
		} else if (topicType == 2) {
			ScreenRouter.openTopicReply(id);
		}
	}



	public static void showUserIcons(List<Integer> iconList, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4) {
		// Delegates to bindTopicIcons with the same views in the same order.
		bindTopicIcons(iconList, icon1, icon2, icon3, icon4);
	}
}
