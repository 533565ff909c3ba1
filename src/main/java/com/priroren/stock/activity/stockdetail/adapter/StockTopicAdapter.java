/*
 * Binds discussion topics to list rows: each row shows the author, time, reply and like counts, a
 * linked stock, a rich-text body that may be truncated, an image grid and inline replies. convert
 * drives the binding and hands work to renderContent, addReplyViews and setupImageGrid. Body and
 * reply text both pass through createClickableText, which wraps marked ranges in StockLinkSpan
 * instances that share one click listener. A span passes its TopicStockData to that listener
 * through the view tag R.id.tag_first. Clicks on row controls and reply lines go to the adapter's
 * item-child click listener, with view tags carrying the position or data.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import android.content.Intent;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.ImagePagerActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.StockRankingActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.ImageSizeData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicReplyData;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.TopicSpanBuilder;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.face.ContentFormatter;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.MultiGridView;

import java.util.ArrayList;
import java.util.List;

public class StockTopicAdapter extends BaseQuickAdapter<TopicData, BaseViewHolder> {
	/**
	 * Host activity, used to create reply views, convert dp to pixels, read skin colours and start
	 * the ranking, web and image pager screens.
	 */
	protected SystemBasicActivity activity;
	/**
	 * Passed to each ImageGridAdapter created in convert; rows bound before setImageSize is called
	 * get whatever value was set earlier, initially null.
	 */
	private ImageSizeData imageSize;

	public StockTopicAdapter(List<TopicData> data, SystemBasicActivity activity) {
		super(R.layout.stocktopicitem_skin, data);
		this.activity = activity;
	}

	public void setImageSize(ImageSizeData imageSize) {
		this.imageSize = imageSize;
	}

	@Override
	protected void convert(BaseViewHolder helper, TopicData item) {
		// Stored in view tags below so click handlers can find the row; reply lines instead read
		// the layout position at click time.
		final int position = helper.getAdapterPosition();

		// Throws NumberFormatException if the reply count is not a number. A count of 0 shows no
		// number.
		int replyNum = Integer.parseInt(item.getReplyNum());
		if (replyNum > 0) {
			helper.setText(R.id.topicReplyNum, item.getReplyNum());
		} else {
			helper.setText(R.id.topicReplyNum, "");
		}

		// 初始化 用户图像
		TopicSpanBuilder.buildUserIcons(item.getUserIcons(), (ImageView) helper.getView(R.id.img1), (ImageView) helper.getView(R.id.img2), (ImageView) helper.getView(R.id.img3), (ImageView) helper.getView(R.id.img4));
		// Set visible on every bind because the row view may be recycled.
		helper.getView(R.id.divierLine).setVisibility(View.VISIBLE);

		// 显示用户信息
		StringUtils.loadImage(item.getUserLogoUrl(), (ImageView) helper.getView(R.id.userImg), R.drawable.user_male,true);
		MultiGridView gridView = (MultiGridView) helper.getView(R.id.imgGridView);
		if (gridView != null) {
			gridView.setAdapter(new ImageGridAdapter(item.getImageList(),
					imageSize, mContext));
		}

		// Style type 0 makes a clicked body span use the default text selector background, unless
		// night skin is on.
		renderContent(item, helper.getView(R.id.topicContent),
				helper.getView(R.id.lookAll),0);

		helper.getView(R.id.topicContent).setTag(position);
		// The expand button carries the body TextView as its tag, so its handler can reach the
		// body directly.
		helper.getView(R.id.lookAll).setTag(helper.getView(R.id.topicContent));
		helper.a(new int[]{R.id.lookAll});
		// 显示主题图片
		List<TopicContentData> imgList = item.getImageList();
		// getImageList must not return null here; an empty list skips the column layout and the
		// pager click listener.
		if (imgList.size() > 0) {
			setupImageGrid(gridView, imgList);
		}
		helper.setText(R.id.topicUserName, item.getUserName());
		// Time type 1 shows the creation time; any other value shows the last reply time.
		if (item.getTimeType() == 1) {
			helper.setText(R.id.topicTime, item.getAddTime());
		} else {
			helper.setText(R.id.topicTime, item.getLastReplyTime());
		}

		helper.getView(R.id.topicReplyBtn).setTag(position);
		helper.a(new int[] { R.id.topicReplyBtn });

		// 赞Button
		helper.getView(R.id.topicGoodNum).setTag(position);
		// A count of zero or less leaves the label blank rather than showing 0.
		int topNum = item.getTopNum();
		if (topNum <= 0) {
			helper.setText(R.id.topicGoodNum, "");
		} else {
			helper.setText(R.id.topicGoodNum, topNum + "");
		}

		// The like button is tagged with the count view, which is in turn tagged with the
		// position, so the handler can reach both.
		helper.getView(R.id.topicGoodBtn).setTag(helper.getView(R.id.topicGoodNum));
		helper.a(new int[] { R.id.topicGoodBtn });
		ImageView goodImg = helper.getView(R.id.topicGoodImg);
		// Only the string "1" gives the pressed icon and blue count; null or any other value uses
		// the plain icon and neutral colour.
		if (item.getTopDownValue() != null) {
			if (item.getTopDownValue().equals("1")) {
				goodImg.setImageResource(R.drawable.find_like_press);
				helper.d(R.id.topicGoodNum, ContextCompat.getColor(mContext,R.color.color_standard_blue));
			} else {
				goodImg.setImageResource(R.drawable.find_like);
				helper.d(R.id.topicGoodNum,ContextCompat.getColor(mContext, R.color.C906));
			}
		} else {
			goodImg.setImageResource(R.drawable.find_like);
			helper.d(R.id.topicGoodNum, ContextCompat.getColor(mContext,
					R.color.C906));
		}

		List<TopicReplyData> replayList = item.getReplyList();

		// 添加回复items
		LinearLayout sourceLayout = helper.getView(R.id.sourceLayout);
		addReplyViews(helper, sourceLayout, item, replayList, position,
				replyNum);

		// Both author views carry the whole TopicData so a click handler can read the topic and
		// its author.
		helper.getView(R.id.userImg).setTag(item);
		helper.getView(R.id.topicUserName).setTag(item);

		helper.a(new int[] { R.id.topicUserName });
		helper.a(new int[] { R.id.userImg });

		// Only the first entry of the stock list is shown, and it must be a StockDataContext or
		// the cast throws ClassCastException.
		if (item.getStockList() != null && item.getStockList().size() > 0) {
			helper.getView(R.id.stockLink).setVisibility(View.VISIBLE);
			helper.getView(R.id.stockLinkTip).setVisibility(View.VISIBLE);
			StockDataContext baseStock = (StockDataContext) item
					.getStockList().get(0);
			helper.setText(R.id.stockLink,baseStock.getStockName());
			helper.getView(R.id.stockLink).setTag(baseStock);
			// 增加点击事件
			helper.a(new int[] { R.id.stockLink });
		} else {
			// INVISIBLE rather than GONE keeps the space of the stock link reserved in the row.
			helper.getView(R.id.stockLink).setVisibility(View.INVISIBLE);
			helper.getView(R.id.stockLinkTip).setVisibility(View.INVISIBLE);
		}

		gridView.setOnTouchInvalidPositionListener(new MultiGridView.OnTouchInvalidPositionListener() {
			@Override
			public boolean onTouchInvalidPosition(int motionEvent) {
				return false;
			}
		});
	}

	/**
	 * Joins the Complex and Text items of the topic content into one styled string and shows it,
	 * collapsed or expanded according to the topic's showAll flag; items of other types are
	 * skipped.
	 */
	protected void renderContent(TopicData item, TextView contentText,
			TextView lookAllText,int type) {
		
		
		if (item == null) {
			return;
		}
		List<TopicContentData> contentList = item.getContentList();

		if (contentList == null) {
			return;
		}
		int size = contentList.size();

		SpannableStringBuilder sb = new SpannableStringBuilder();
		StringBuffer text = new StringBuffer();

		for (int i = 0; i < size; i++) {
			TopicContentData tc = contentList.get(i);
			if ("Complex".equals(tc.getType()) || "Text".equals(tc.getType())) {
				SpannableString ss = createClickableText(tc,type);
				sb.append(ss);
				text.append(tc.getText());
			}
		}
		// Bodies longer than 150 characters get the expand/collapse toggle. Example: a
		// 200-character body with showAll 0 shows characters 0 to 147 plus "...", 151 in all, and
		// the full-text label; with showAll non-zero it shows all 200 and the collapse label.
		if (sb.length() > 150) {
			if (item.getShowAll() == 0) {
				contentText.setText(sb.subSequence(0,148));
			    contentText.append("...");
				lookAllText.setText("查看全文");
			} else {
				contentText.setText(sb);
				lookAllText.setText("收起");
			}
			lookAllText.setVisibility(View.VISIBLE);
		} else {
			contentText.setText(sb);
			// The toggle is hidden for short bodies, since a recycled row may still show it.
			lookAllText.setVisibility(View.GONE);
		}

		// Body span clicks are handled by touchListener below rather than a movement method;
		// touches that miss every span return false and are left to other handlers.
		contentText.setOnTouchListener(touchListener);
		contentText.setHighlightColor(Color.parseColor("#c6cedc"));
	}

	/**
	 * Finds the ClickableSpan under the finger by turning the touch point into a character offset:
	 * subtract the total padding to get text coordinates, add the scroll offset, then ask the
	 * Layout for the line at y and the offset at x on that line.
	 */
	View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// 处理点击在Span上点击事件失效的问题
			TextView widget = (TextView) v;
			CharSequence text = widget.getText();
			Spannable spanText = Spannable
					.Factory
					.getInstance()
					.newSpannable(
							text);
			ClickableSpan[] links;
			int action = event.getAction();

			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_DOWN) {
				int x = (int) event.getX();
				int y = (int) event.getY();

				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout
						.getLineForVertical(y);
				int off = layout
						.getOffsetForHorizontal(
								line,
								x);

				// DOWN on a span returns true so the view keeps receiving the gesture; only UP
				// fires the click, and only for the first span at that offset.
				links = spanText.getSpans(off, off,
						ClickableSpan.class);
				if (links.length != 0) {
					if (action == MotionEvent.ACTION_UP) {
						links[0].onClick(widget);
					}
					return true;
				}
			}
			// Moves, cancels and touches that miss every span are not consumed.
			return false;
		}
	};

	/**
	 * Wraps each TopicStockData range of tc's text in a StockLinkSpan that shares one listener,
	 * then lets ContentFormatter apply emojis. The type argument only picks the span's click
	 * background; the listener dispatches on the TopicStockData's own type.
	 */
	protected SpannableString createClickableText(
			TopicContentData     tc,final int type) {

		View.OnClickListener clk = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					// StockLinkSpan.onClick stores its data under tag_first just before calling
					// this listener, so the tag matches the span that was clicked.
					TopicStockData ts = (TopicStockData) view
							.getTag(R.id.tag_first);

					int type = ts.getType();
					// Type 0 opens the stock, 3 a ranking screen and 1 a web page; type 2, used
					// for user names in replies, matches none of these, so the click does nothing
					// further.
					if (type == 0) {// 查看股票
						String stockCode = ts.getStockCode();
						String stockName = ts.getStockName();
						String stockInnerCode = ts.getInnerCode();
						String stockMarket=ts.getStockMarket();
						StockNavigator.navigateToStock(MarketTypeResolver.resolveMarketType(stockMarket),stockInnerCode,stockCode,stockName,stockMarket);
					} else if (type == 3) {// 查看排行榜
						ActivityRequestContext reqCtx;
						int plateType = ts.getPlateType();
						// Plate types 1 and 2 use different first request arguments and any other
						// plate type passes -1; the other arguments are the same in all three
						// branches.
						if (1 == plateType) {
							int plateID = ts.getPlateID();
							reqCtx = ActivityRequestFactory.createRankingRequest(
									4,
									plateID,
									0,
									45,
									1,
									15);
						} else if (2 == plateType) {
							int plateID = ts.getPlateID();

							reqCtx = ActivityRequestFactory.createRankingRequest(
									135,
									plateID,
									0,
									45,
									1,
									15);
						} else {
							reqCtx = ActivityRequestFactory
									.createRankingRequest(-1,
											ts.getPlateID(),
											0,
											45,
											1,
											15);
						}
						reqCtx.setMainTitleName(ts.getPlateName());
						reqCtx.setRankingIndex(1);
						activity.moveNextActivity(StockRankingActivity.class,
								reqCtx);
					} else if (type == 1) {// 查看外面链接
						ActivityRequestContext reqCtx = new ActivityRequestContext();
						reqCtx.setRequestID(-1);
						reqCtx.setTitle(ts.getText());
						reqCtx.setUrl(ts.getUrl());
						reqCtx.setType(1);
						activity.moveNextActivity(
								WebActivity.class,
								reqCtx);
					}
				} catch (Exception e) {
					// A missing tag or failed navigation is only logged, so a click does not crash
					// the list.
					ThrowableExtension.printStackTrace(e);
				}
			}

		};

		String text = tc.getText();
		SpannableString ss = new SpannableString(text);

		try {
			List<TopicStockData> ls = tc.getStockList();
			int size = ls.size();
			
			for (int i = 0; i < size; i++) {
				TopicStockData ts = ls.get(i);
				StockLinkSpan span = new StockLinkSpan(clk, ts,type);
				// Index and length are character offsets into tc's text. A range past its end
				// makes setSpan throw, and a null stock list fails at size(); the catch below logs
				// either, and the remaining spans and the emoji step are then skipped for this
				// text.
				ss.setSpan(span, ts.getIndex(), ts.getIndex() + ts.getLength(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			ContentFormatter.applyEmojis(mContext, ss);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

		return ss;
	}

	// 添加回复items
	protected void addReplyViews(final BaseViewHolder helper, LinearLayout layout,
			final TopicData topicData, List<TopicReplyData> replayList,
			final int position, int replyNum) {
		// A null or empty reply list hides the reply area and leaves any old reply views inside it
		// as they were.
		if (replayList == null) {
			layout.setVisibility(View.GONE);
			return;
		}
		int size = replayList.size();
		layout.setVisibility(View.VISIBLE);

		if (size <= 0) {
			layout.setVisibility(View.GONE);
			return;
		}

		// Rows are recycled, so views from the previous binding are removed before new ones are
		// added.
		if (layout.getRootView() != null) {
			layout.removeAllViews();
		}

		// 2 dp of vertical padding, converted once and shared by every reply line and the footer.
		int padding = ScreenUtil.dpToPx(2, activity);
		for (int i = 0; i < size; i++) {
			// 回复文本
			TopicReplyData replyData = replayList.get(i);
			// 设置回复文本
			TextView replyText = new TextView(activity);

			replyText.setLayoutParams(new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			replyText.setPadding(0, padding, 0, padding);
			formatReplyText(replyData, replyText);
			// Each reply line carries its reply data under tag_second and the row position under
			// tag_third for the child click listener.
			replyText.setTag(R.id.tag_second, replyData);

			// 设置footerview tag
			replyText.setTag(R.id.tag_third, position);

			replyText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The layout position is read at click time, so it stays correct if rows have
					// moved since binding.
					if (getOnItemChildClickListener() != null) {
						getOnItemChildClickListener().onItemChildClick(StockTopicAdapter.this,
								v, helper.getLayoutPosition());
					}
				}
			});
			// 添加到布局中
			layout.addView(replyText);
		}

		try {
			// Example: replyNum "12" with 3 replies shown adds a footer showing the total 12. A
			// non-numeric count throws here, and the catch skips the footer.
			int totalReplys = Integer.valueOf(topicData.getReplyNum());
			// A footer linking to all comments is added only when the total exceeds the number
			// of replies shown.
			if (totalReplys > size) { // 查看更多评论
				TextView replyText = new TextView(activity);
				// Skin mode 1 selects the night colour.
				if(1==MyApplication.SKIN_MODE){
					replyText.setTextColor(activity.getResColor(R.color.C3_skin_night));
				}else{
					replyText.setTextColor(activity.getResColor(R.color.C3));
				}
				// The fixed id lets the child click listener tell the footer apart from reply
				// lines, which have no id; its tag is the whole topic, not a reply.
				replyText.setId(R.id.replyText);
				replyText.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
				replyText.setPadding(0, padding, 0, padding);
				replyText.setGravity(Gravity.RIGHT);
				replyText.setText("查看全部" + totalReplys + "条评论>");
				// 设置footerview tag
				replyText.setTag(topicData);

				replyText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (getOnItemChildClickListener() != null) {
							getOnItemChildClickListener().onItemChildClick(StockTopicAdapter.this,
									v, helper.getLayoutPosition());
						}
					}
				});
				// 添加到布局中
				layout.addView(replyText);
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

	}

	/**
	 * Builds "name : content", or "name回复source : content" when sourceId is positive, and marks
	 * each name that is not empty as a type-2 clickable span. A null reply or empty content
	 * returns early and leaves the new TextView blank.
	 */
	private void formatReplyText(TopicReplyData replyData, TextView replyText) {
		if (replyData == null) {
			return;
		}
		String userId = replyData.getUserId();
		String userName = replyData.getUserName();

		String sourceUserName = replyData.getSourceUserName();
		String sourceUserId = replyData.getSourceUserId();
		int sourceId = replyData.getSourceId();
		String content = replyData.getContent();
		if (content == null || "".equals(content)) {
			return;
		}
		StringBuffer sb = new StringBuffer();
		sb.append(userName);
		if (sourceId > 0) {
			sb.append("回复");
			sb.append(sourceUserName);
		}
		sb.append(" : ").append(content);

		TopicContentData tc = new TopicContentData();
		tc.setText(sb.toString());
		try {
			if (!StringUtils.isEmpty(userName)) {
				List<TopicStockData> list = new ArrayList<TopicStockData>();
				TopicStockData ts = new TopicStockData();
				ts.setType(2);
				ts.setUserId(userId);
				ts.setUserName(userName);
				ts.setIndex(0);
				ts.setLength(userName.length());
				list.add(ts);
				// The second span is added only when there is a source reply and its user name is
				// not empty.
				if (sourceId > 0 && !StringUtils.isEmpty(sourceUserName)) // 还有其他人
				{
					// The source name starts after the user name and the two-character reply word.
					// Example: userName "abc" and sourceUserName "xy" give "abc回复xy : ..." with
					// spans 0 to 3 and 5 to 7.
					int index = userName.length() + 2;
					TopicStockData ts1 = new TopicStockData();
					ts1.setType(2);
					ts1.setUserId(sourceUserId);
					ts1.setUserName(sourceUserName);
					ts1.setIndex(index);
					ts1.setLength(sourceUserName.length());
					list.add(ts1);
				}
				tc.setStockList(list);
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

		// Style type 2 selects the stock-topic text selector background when a name is clicked.
		replyText.setText(createClickableText(tc,2));

		// Unlike the body, reply lines rely on LinkMovementMethod to deliver span clicks.
		replyText.setMovementMethod(LinkMovementMethod.getInstance());

		// Skin mode 0 uses black text; any other mode uses white.
		if(MyApplication.SKIN_MODE == 0){
			replyText.setTextColor(Color.BLACK);
		}else{
			replyText.setTextColor(Color.WHITE);
		}
		replyText.setHighlightColor(Color.parseColor("#c6cedc"));

	}

	// 显示主题图片
	private void setupImageGrid(MultiGridView gridView,
			List<TopicContentData> imgList) {
		if(gridView==null){
			return ;
		}
		
			// The URL array is built before the layout so the click listener below can pass it to
			// the pager.
			final String[] imageUrls = new String[imgList.size()];
			for (int i = 0; i < imgList.size(); i++) {
				imageUrls[i] = imgList.get(i).getImgUrl();
			}
			
			// Four images use a 2-column grid narrowed to two thirds of the 3-column width.
			// Example: on a 1080-pixel screen where 117 dp is 351 pixels, (1080 - 351) / 3 * 2 -
			// 10 = 476 with integer division; any other count gets 3 columns and 1080 - 351 - 10 =
			// 719.
			if(imgList.size()==4){
				gridView.setNumColumns(2);
				
				int baseSize=ScreenUtil.dpToPx(117, mContext);
				int width=ScreenUtil.screenWidth-baseSize;
				width=width/3*2-10;
				
				LayoutParams lp = new LayoutParams(width,LayoutParams.WRAP_CONTENT);
				gridView.setLayoutParams(lp);
			}else{
				gridView.setNumColumns(3);
					int baseSize=ScreenUtil.dpToPx(117, mContext);
					int width=ScreenUtil.screenWidth-baseSize-10;
					
					LayoutParams lp = new LayoutParams(width,LayoutParams.WRAP_CONTENT);
					gridView.setLayoutParams(lp);
			}

		// The position of the clicked cell becomes the starting index in the pager.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				openImagePager(position, imageUrls);
			}

		});
	}

	/**
	 * Passes all image URLs of the topic and the clicked index under the keys image_urls and
	 * image_index.
	 */
	private void openImagePager(int position,String[] imageUrls) {
		Intent intent = new Intent(activity,ImagePagerActivity.class);
		intent.putExtra("image_urls", imageUrls);
		intent.putExtra("image_index", position);
		activity.startActivity(intent);
	}

	// 字符间的链接
	class StockLinkSpan extends ClickableSpan implements View.OnClickListener{

		/**
		 * Shared listener built in createClickableText; it reads stock back from the view tag.
		 */
		private View.OnClickListener mListener;
		private TopicStockData stock;
		/**
		 * Style type: 1, 2 or any other value selects the click background, and night skin
		 * overrides all of them.
		 */
		private int type;
		
		public StockLinkSpan(View.OnClickListener listener,TopicStockData stock,int type){
			this.stock=stock;
			this.mListener = listener;
			this.type=type;
		}
		
		@Override
		public void onClick(View view) {
			// Must run before mListener.onClick, which reads the data back from this tag. The tag
			// is set on the TextView, which every span in it shares.
			view.setTag(R.id.tag_first,stock);
			
			if(1==MyApplication.SKIN_MODE){
				view.setBackgroundResource(R.drawable.toolselector_lucency);
			}else if(type ==1){
				view.setBackgroundResource(R.drawable.stextselector);
			}else if(type ==2){
				view.setBackgroundResource(R.drawable.stocktopictextselector);
			}else{
				view.setBackgroundResource(R.drawable.textselector);
			}
			
			mListener.onClick(view);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// Every link span is drawn in one fixed colour with no underline, whatever the text
			// colour.
			ds.setColor(0xff37589f);
			ds.setUnderlineText(false);
		}

	}

}
