/*
 * Shows one forum's topic list: a header with the forum's logo, intro and post counts, a sort
 * panel (newest posts, last reply, essence only), and rows with rich text and image grids.
 * refreshData and pullUpRefresh send a request with the current pageIndex, sortType and forumId.
 * updateViewData parses the response and either replaces the list (page 1) or appends to it, and
 * TopicListAdapter redraws from the shared topics list. imageSizeData comes from the first topic
 * of the latest non-empty page, and both adapters read it when they build image URLs. The list
 * header occupies list position 0, so itemClick shifts positions by one.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.content.ContentFormatter;
import com.priroren.stock.data.entity.BbsBlockData;
import com.priroren.stock.data.entity.ImageSizeData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.TabHighlighter;
import com.priroren.stock.data.resolver.impl.TopicJsonParser;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.MultiGridView;
import com.priroren.stock.ui.component.LinkMovementHelper;

import java.util.ArrayList;
import java.util.List;

public class BbsActivity extends SystemBasicListActivity {
   /**
    * Forum header data parsed from every response with id 117; it is bound to the header only on
    * page 1 and stays null if parsing finds none.
    */
   private BbsBlockData forumBlock;
   private TopicListAdapter adapter;
   private RelativeLayout postLayout;
   /**
    * URL size suffixes for images, appended by both adapters; it keeps its previous value when a
    * page comes back empty.
    */
   private ImageSizeData imageSizeData;
   /**
    * Backing list of TopicListAdapter, which reads this field on every call; setTopics replaces
    * the reference and appendTopics grows it in place.
    */
   private List<TopicData> topics = new ArrayList<TopicData>();
   /**
    * The array order gives the tab index passed to updateTabTextColor: 0 newest, 1 last reply, 2
    * essence.
    */
   private int[] sortIds = { R.id.BbsNewMainOrderNewTV, R.id.BbsNewMainOrderLastTV, R.id.bbsNewGoodTV };
   private String forumId = "";
   /**
    * 1-based page counter; refreshData resets it and pullUpRefresh increments it, and
    * updateViewData checks it to choose between replacing and appending.
    */
   private int pageIndex = 1;
   /**
    * 0 = last reply (the default), 1 = newest, 2 = essence only; it is sent with each request and
    * also picks which timestamp a row shows.
    */
   private int sortType = 0;
   private View headerView = null;
   private RelativeLayout filterPanel;
   private TextView newestPostView;
   private TextView lastReplyView;
   private RelativeLayout filterToggle;
   private TextView essenceOnlyView;
   private ImageView arrowView;
   private ImageView forumLogoView;
   private TextView introView;
   private TextView mainCountView;
   TextView replyCountView;
   /**
    * Starts from the request's reply type and is overwritten by the forum block; the value 3 hides
    * the post button.
    */
   private int forumStatus = 0;

   /**
    * Shared by the title bar, the filter panel, the sort tabs and several row views, and
    * dispatches on view id; row views carry their TopicData as the tag.
    */
   View.OnClickListener clickListener = new View.OnClickListener() {
      public void onClick(View v) {
         int id = v.getId();
         if (id == R.id.titleRigthShow) {
            // The posting screen opens only when tryOpenAccountPage returns false; it receives the
            // forum id.
            boolean ret = UserSession.tryOpenAccountPage(BbsActivity.this);
            if (!ret) {
               ActivityRequestContext request = new ActivityRequestContext();
               request.setFid(forumId);
               BbsActivity.this.moveNextActivity(StockTalkActivity.class, request);
               overridePendingTransition(R.anim.activity_my_optional_in, R.anim.activity_open_fade);
            }
         } else if (id == R.id.TopicAuthorLogo || id == R.id.TopicAuthor) {
            TopicData data = (TopicData)v.getTag();
         } else if (id == R.id.BodyShade) {
            filterPanel.setVisibility(View.GONE);
         } else if (id == R.id.rightPopWindowLayout) {
            // Tapping the title toggle flips the panel, and tapping the shaded panel itself closes
            // it.
            if (filterPanel.isShown()) {
               filterPanel.setVisibility(View.GONE);
            } else {
               filterPanel.setVisibility(View.VISIBLE);
            }
         } else if (id == R.id.BbsNewMainOrderNewTV) {
            // Each tab highlights its own index, sets the subtitle, and sets sortType before
            // refreshData so the new page-1 request uses it. Tab 0 maps to sortType 1 and tab 1 to
            // sortType 0.
            TabHighlighter.updateTabTextColor(BbsActivity.this, 0, sortIds,
                  R.color.dark_text_red, R.color.dark_text_light_gray);
            quoteTitleInfo.setText("最新发表");
            sortType = 1;
            refreshData();
            filterPanel.setVisibility(View.GONE);
         } else if (id == R.id.BbsNewMainOrderLastTV) {
            TabHighlighter.updateTabTextColor(BbsActivity.this, 1, sortIds,
                  R.color.dark_text_red, R.color.dark_text_light_gray);
            quoteTitleInfo.setText("最后回复");
            sortType = 0;
            refreshData();
            filterPanel.setVisibility(View.GONE);
         } else if (id == R.id.bbsNewGoodTV) {
            TabHighlighter.updateTabTextColor(BbsActivity.this, 2, sortIds,
                  R.color.dark_text_red, R.color.dark_text_light_gray);
            quoteTitleInfo.setText("只看精华");
            sortType = 2;
            refreshData();
            filterPanel.setVisibility(View.GONE);
         } else if (id == R.id.TopicReplyBar) {
            TopicData data = (TopicData)v.getTag();
            TopicTextHelper.openStockTalkFromTopic(BbsActivity.this, data);
         } else if (id == R.id.TopicContent && v.getTag() instanceof TopicData) {
            TopicData data = (TopicData)v.getTag();
            ActivityRequestContext request = new ActivityRequestContext();
            // Same request that itemClick builds: page 1, size 20, with the topic ids and title.
            request.setRequestID(120);
            request.setMid(data.getMainID());
            request.setTopicId(data.getTopId());
            request.setType(0);
            request.setContent(data.getTitle());
            request.setIndex(1);
            request.setSize(20);
            BbsActivity.this.moveNextActivity(TopicActivity.class, request);
         }

      }
   };
   // Dispatches taps on clickable spans inside the text without a movement method.
   View.OnTouchListener touchListener = new View.OnTouchListener() {
      // Maps the touch point to a text offset: padding is removed, scroll is added, and the layout
      // gives the line and then the character. DOWN and UP are both consumed over a span so the UP
      // arrives here, but only UP fires the span; everywhere else it returns false so the row's
      // normal handling continues.
      public boolean onTouch(View v, MotionEvent event) {
         boolean ret = false;
         TextView textView = (TextView)v;
         CharSequence charSequenceText = textView.getText();
         // A spannable copy used only for span lookup; the view's text is not changed.
         Spannable text = Spannable.Factory.getInstance().newSpannable(charSequenceText);
         int action = event.getAction();
         if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int)event.getX();
            int y = (int)event.getY();
            x -= textView.getTotalPaddingLeft();
            y -= textView.getTotalPaddingTop();
            x += textView.getScrollX();
            y += textView.getScrollY();
            Layout layout = textView.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, (float)x);
            // getSpans with equal bounds returns spans covering that offset; only the first is
            // fired.
            ClickableSpan[] link = (ClickableSpan[])text.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
               if (action == MotionEvent.ACTION_UP) {
                  link[0].onClick(textView);
               }

               ret = true;
            }
         }

         return ret;
      }
   };

   /**
    * Turns a content element into a SpannableString with one TopicSpan over [index, index+length)
    * for each stock entry, then runs ContentFormatter over it. All spans share the listener below,
    * which reads the TopicStockData from the widget tag that TopicSpan.onClick sets. listFlag
    * becomes the span's mode.
    */
   private SpannableString buildContentSpan(TopicContentData contentData, int listFlag) {
      View.OnClickListener listener = new View.OnClickListener() {
         public void onClick(View v) {
            try {
               // The tag was set by TopicSpan.onClick immediately before this listener was called.
               TopicStockData data = (TopicStockData)v.getTag();
               int type = data.getType();
               // Type 0 opens a stock quote, with the market code id derived from the market
               // string.
               if (type == 0) {
                  String code = data.getStockCode();
                  String name = data.getStockName();
                  String marketId = data.getInnerCode();
                  String market = data.getStockMarket();
                  ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(market), marketId, code, name, market);
               } else if (type == 1) {
                  ActivityRequestContext request = new ActivityRequestContext();
                  request.setRequestID(-1);
                  String url = data.getUrl();
                  request.setUrl(url);
                  BbsActivity.this.moveNextActivity(WebActivity.class, request);
               } else if (type == 2) {
                  // type 2 links have no action here
               } else if (type == 3) {
                  // Plate type 1 selects ranking id 4 and type 2 selects 135; any other type keeps
                  // -1.
                  int planeType = data.getPlateType();
                  int id = -1;
                  if (planeType == 1) {
                     id = 4;
                  } else if (planeType == 2) {
                     id = 135;
                  }

                  ActivityRequestContext request = ActivityRequestFactory.createRankingRequest(id, data.getPlateID(), 0, 45, 1, 15);
                  request.setMainTitleName(data.getPlateName());
                  request.setRankingIndex(1);
                  BbsActivity.this.moveNextActivity(StockRankingActivity.class, request);
               } else if (type == 5) {
                  int nativeType = data.getNativeType();
                  if (nativeType == 2 && data.getNativeParams() != null && data.getNativeParams().size() > 0) {
                     ((KeyValueData)data.getNativeParams().get(0)).getValue();
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

         }
      };
      SpannableString ss = new SpannableString(contentData.getText());

      // A null stock list or an index outside the text throws inside this try. The exception is
      // printed and the string is returned with the spans set before it, without the formatter
      // pass.
      try {
         List<TopicStockData> list = contentData.getStockList();

         for (int i = 0; i < list.size(); ++i) {
            TopicStockData stockData = (TopicStockData)list.get(i);
            // Example: index 3 and length 4 cover characters 3–6; with EXCLUSIVE_EXCLUSIVE, text
            // inserted at either edge is not covered.
            ss.setSpan(new TopicSpan(listener, stockData, listFlag), stockData.getIndex(),
                  stockData.getIndex() + stockData.getLength(),
                  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
         }

         ContentFormatter.format(this, ss);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return ss;
   }

   /**
    * onCreate calls this before setAdapter, because older platform ListViews reject headers added
    * after an adapter is set. The header stays at list position 0.
    */
   private void initHeaderView() {
      this.headerView = LayoutInflater.from(this).inflate(R.layout.bbs_info, (ViewGroup)null);
      this.forumLogoView = (ImageView)this.headerView.findViewById(R.id.FormLogoImageIV);
      this.introView = (TextView)this.headerView.findViewById(R.id.FormIntroductionTV);
      this.mainCountView = (TextView)this.headerView.findViewById(R.id.FormMainNumTV);
      this.replyCountView = (TextView)this.headerView.findViewById(R.id.FormReplyNumTV);
      this.listView.addHeaderView(this.headerView);
   }

   /**
    * Rows are recycled, so this restores everything showTopLevelLayout hides. The image container
    * is hidden here, and getView shows it again when the topic has images. The divider height is
    * 20 px.
    */
   private void showNormalLayout(TopicViewHolder holder, int position) {
      holder.contentLayout.setVisibility(View.VISIBLE);
      holder.replyLayout.setVisibility(View.VISIBLE);
      holder.essenceLayout.setVisibility(View.GONE);
      holder.imageContainer.setVisibility(View.GONE);
      holder.bottomBar.setVisibility(View.VISIBLE);
      LinearLayout.LayoutParams lpP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 20);
      holder.divider.setLayoutParams(lpP);
   }

   /**
    * Fills the header and title from the forum block, reapplies the status rule (3 hides the post
    * button), and redraws the rows.
    */
   private void bindForumInfo() {
      if (this.forumBlock != null) {
         StringUtil.loadImage(this.forumBlock.getForumLogo(), this.forumLogoView, R.drawable.form_default_logo);
         this.quoteTitleName.setText(this.forumBlock.getForumName());
         this.introView.setText(this.forumBlock.getIntroduction());
         this.mainCountView.setText("主帖 " + this.forumBlock.getMainCount());
         this.replyCountView.setText("回帖 " + this.forumBlock.getReplyCount());
         this.forumStatus = this.forumBlock.getForumStatus();
         if (this.forumStatus == 3) {
            this.postLayout.setVisibility(View.GONE);
         }

         this.adapter.notifyDataSetChanged();
      }

   }

   /**
    * Pinned rows show only the essence bar with the level icon; getView then overwrites the copied
    * title with the topic title.
    */
   private void showTopLevelLayout(TopicViewHolder holder) {
      holder.contentLayout.setVisibility(View.GONE);
      holder.replyLayout.setVisibility(View.GONE);
      holder.essenceLayout.setVisibility(View.VISIBLE);
      holder.imageContainer.setVisibility(View.GONE);
      holder.bottomBar.setVisibility(View.GONE);
      holder.essenceIcon.setImageResource(R.drawable.topic_level_4);
      holder.essenceTitle.setText(holder.titleView.getText());
      holder.divider.setVisibility(View.GONE);
   }

   /**
    * Each "Complex" or "Text" element overwrites the previous one, so the last matching element is
    * what shows. A null or empty list hides the view.
    */
   private void bindTitleText(TextView contentView, List<TopicContentData> list) {
      if (list != null && list.size() > 0) {
         for (int i = 0; i < list.size(); ++i) {
            TopicContentData data = (TopicContentData)list.get(i);
            if (data.getType().equals("Complex") || data.getType().equals("Text")) {
               contentView.setText(this.buildContentSpan(data, 0));
               contentView.setMovementMethod(LinkMovementHelper.getInstance());
               contentView.setHighlightColor(-3748132);
               contentView.setVisibility(View.VISIBLE);
            }
         }
      } else {
         contentView.setVisibility(View.GONE);
      }

   }

   /**
    * Appends in place; the adapter sees the change through notifyDataSetChanged.
    */
   public void appendTopics(List<TopicData> list) {
      this.topics.addAll(list);
      this.adapter.notifyDataSetChanged();
      this.setList();
   }

   /**
    * Replaces the list the adapter reads and scrolls back to the top for a fresh page 1.
    */
   public void setTopics(List<TopicData> list) {
      this.topics = list;
      this.adapter.notifyDataSetChanged();
      this.listView.setSelection(0);
      this.setList();
   }

   /**
    * Positions include the header when it exists: position 0 is the header and is ignored, and
    * position 3 maps to topics[2].
    */
   @Override
   protected void itemClick(int position) {
      TopicData data;
      if (this.headerView == null) {
         data = this.topics.get(position);
      } else {
         // the list header takes position 0
         if (position == 0) {
            return;
         }
         data = this.topics.get(position - 1);
      }
      ActivityRequestContext request = new ActivityRequestContext();
      request.setRequestID(120);
      request.setMid(data.getMainID());
      request.setTopicId(data.getTopId());
      request.setType(0);
      request.setContent(data.getTitle());
      request.setIndex(1);
      request.setSize(20);
      this.moveNextActivity(TopicActivity.class, request);
      this.initRequest.getDays();
   }

   /**
    * super.onCreate provides the views and initRequest used below. The adapter is created and the
    * header added before setAdapter. Tab 1 (last reply) is highlighted to match the default
    * sortType 0, then the first page is loaded.
    */
   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.titleNameView.setVisibility(View.GONE);
      this.quoteTitleInfo.setText("最后回复");
      this.forumId = this.initRequest.getFid();
      this.filterToggle = (RelativeLayout)this.findViewById(R.id.rightPopWindowLayout);
      this.postLayout = (RelativeLayout)this.findViewById(R.id.titleRigthShow);
      this.postLayout.setVisibility(View.VISIBLE);
      this.postLayout.setOnClickListener(this.clickListener);
      this.titleBackBtn.setVisibility(View.VISIBLE);
      // A reply type of 3 hides posting until bindForumInfo applies the forum's own status.
      this.forumStatus = this.initRequest.getReplyType();
      if (this.forumStatus == 3) {
         this.postLayout.setVisibility(View.GONE);
      }
      // The title bar height is fixed at 44 dp, converted to pixels.
      this.mainTitleLayout.getLayoutParams().height = AppEnvironment.dpToPxInt(44, this);
      this.listView.setDivider(null);
      this.listView.setDividerHeight(0);
      this.adapter = new TopicListAdapter(this);
      this.initHeaderView();
      this.listView.setAdapter(this.adapter);
      this.filterPanel = (RelativeLayout)this.findViewById(R.id.BodyShade);
      this.newestPostView = (TextView)this.findViewById(R.id.BbsNewMainOrderNewTV);
      this.lastReplyView = (TextView)this.findViewById(R.id.BbsNewMainOrderLastTV);
      this.essenceOnlyView = (TextView)this.findViewById(R.id.bbsNewGoodTV);
      this.filterPanel.setOnClickListener(this.clickListener);
      this.newestPostView.setOnClickListener(this.clickListener);
      this.lastReplyView.setOnClickListener(this.clickListener);
      this.essenceOnlyView.setOnClickListener(this.clickListener);
      this.arrowView = (ImageView)this.findViewById(2131302319);
      this.arrowView.setVisibility(View.VISIBLE);
      this.filterToggle.setOnClickListener(this.clickListener);
      TabHighlighter.updateTabTextColor(this, 1, this.sortIds,
            R.color.dark_text_red, R.color.dark_text_light_gray);
      this.refreshData();
   }

   @Override
   protected void pullDownRefresh() {
      this.refreshData();
   }

   @Override
   protected void pullUpRefresh() {
      // Incremented before the request so the response is handled as page 2 or later and gets
      // appended.
      this.pageIndex++;
      ScreenRouter.requestTopicList(new ActivityRequestContext(), 117, this.pageIndex, this.sortType, this.forumId, false);
   }

   @Override
   protected void refreshData() {
      // Reset to 1 so the response replaces the list and rebinds the header.
      this.pageIndex = 1;
      ScreenRouter.requestTopicList(new ActivityRequestContext(), 117, this.pageIndex, this.sortType, this.forumId, false);
   }

   @Override
   protected void setLayout() {
      this.setContentView(2131494832);
   }

   /**
    * Handles only request id 117, the id passed by refreshData and pullUpRefresh. A null or empty
    * page marks the end and is swapped for an empty list. On page 1, fewer than 20 topics also
    * marks the end: for example, 13 topics means setStart, replace, then setEnd.
    */
   @Override
   protected void updateViewData(int requestId, String json) {
      super.updateViewData(requestId, json);
      if (requestId == 117) {
         this.forumBlock = TopicJsonParser.parseForumBlock(json);
         List<TopicData> list = TopicJsonParser.parseTopicListData(json);
         if (list == null || list.size() == 0) {
            this.setEnd();
            list = new ArrayList<TopicData>();
         }
         // Size data comes from the first topic of a non-empty page and is used for every row's
         // image URLs.
         if (list != null && list.size() > 0) {
            this.imageSizeData = list.get(0).getSizeData();
         }
         if (this.pageIndex == 1) {
            this.setStart();
            this.setTopics(list);
            if (this.forumBlock != null) {
               this.bindForumInfo();
            }
            if (list.size() < 20) {
               this.setEnd();
            }
         } else {
            this.appendTopics(list);
         }
      }
   }

   @Override
   public void netChanged(boolean connected) {
   }

   /**
    * A clickable span that carries its TopicStockData. On click it stores that data as the
    * widget's tag, then calls the shared listener, which reads the tag. Mode 1 gives the widget a
    * highlighted background and any other mode clears it.
    */
   class TopicSpan extends ClickableSpan implements View.OnClickListener {
      private TopicStockData topic;
      private View.OnClickListener clickListener;
      private int mode;

      public TopicSpan(View.OnClickListener listener, TopicStockData topic, int mode) {
         this.topic = topic;
         this.clickListener = listener;
         this.mode = mode;
      }

      public void onClick(View widget) {
         widget.setTag(this.topic);
         if (this.mode == 1) {
            widget.setBackgroundResource(R.drawable.topic_stock_activate_shape);
         } else {
            widget.setBackgroundColor(0);
         }

         // Must come after setTag, because the listener casts the tag back to TopicStockData.
         this.clickListener.onClick(widget);
      }

      /**
       * Draws every span in one fixed link color without an underline.
       */
      public void updateDrawState(TextPaint ds) {
         super.updateDrawState(ds);
         ds.setColor(-11377012);
         ds.setUnderlineText(false);
      }
   }

   /**
    * One row per topic; the ListView accounts for the header itself. getItem returns null and
    * getItemId 0, so callers look topics up by position in the topics list, as itemClick does.
    */
   private class TopicListAdapter extends BaseAdapter {
      private LayoutInflater inflater;

      public TopicListAdapter(Context context) {
         this.inflater = LayoutInflater.from(context);
      }

      /**
       * Opens the full-screen image pager with every image URL and the tapped index as extras.
       */
      private void openImageViewer(int index, String[] urls) {
         Intent intent = new Intent(BbsActivity.this, ImagePagerActivity.class);
         intent.putExtra("image_urls", urls);
         intent.putExtra("image_index", index);
         BbsActivity.this.startActivity(intent);
      }

      public int getCount() {
         return BbsActivity.this.topics.size();
      }

      public Object getItem(int position) {
         return null;
      }

      public long getItemId(int position) {
         return 0L;
      }

      /**
       * Reuses the holder stored in the view tag when a view is recycled. Both branches bind a new
       * ImageGridAdapter for this topic's images, and then the rest of the row is rebound in full.
       */
      public View getView(final int position, View convertView, ViewGroup parent) {
         TopicViewHolder holder = null;
         View view;
         if (convertView != null) {
            holder = (TopicViewHolder)convertView.getTag();
            TopicData data = (TopicData)BbsActivity.this.topics.get(position);
            holder.imageAdapter = BbsActivity.this.new ImageGridAdapter(data.getImageList(), BbsActivity.this);
            holder.imageGrid.setAdapter(holder.imageAdapter);
            holder.imageGrid.setTag(position);
            view = convertView;
         } else {
            holder = new TopicViewHolder();
            view = this.inflater.inflate(R.layout.topic_normal_item, (ViewGroup)null);
            holder.avatarView = (ImageView)view.findViewById(R.id.TopicAuthorLogo);
            holder.userNameView = (TextView)view.findViewById(R.id.TopicAuthor);
            holder.iconView1 = (ImageView)view.findViewById(R.id.TopicRankIV1);
            holder.iconView2 = (ImageView)view.findViewById(R.id.TopicRankIV2);
            holder.iconView3 = (ImageView)view.findViewById(R.id.TopicRankIV3);
            holder.iconView4 = (ImageView)view.findViewById(R.id.TopicRankIV4);
            holder.titleView = (TextView)view.findViewById(R.id.TopicContent);
            holder.contentView = (TextView)view.findViewById(R.id.TopicDetailContet);
            holder.timeView = (TextView)view.findViewById(R.id.TopicTime);
            holder.replyNumView = (TextView)view.findViewById(R.id.TopicReplyNumberTV);
            holder.levelIcon = (ImageView)view.findViewById(R.id.TopicLevel);
            holder.divider = (View)view.findViewById(R.id.TopicLine);
            holder.imageContainer = (LinearLayout)view.findViewById(R.id.TopicImageLayout);
            holder.contentLayout = (RelativeLayout)view.findViewById(R.id.TopicMainLayout);
            holder.replyLayout = (RelativeLayout)view.findViewById(R.id.TopicReplyLayout);
            holder.essenceLayout = (RelativeLayout)view.findViewById(R.id.TopicLevelLayout);
            holder.essenceTitle = (TextView)view.findViewById(R.id.TopicTheme);
            holder.essenceIcon = (ImageView)view.findViewById(R.id.TopicThemeIcon);
            holder.imageGrid = (MultiGridView)view.findViewById(R.id.TopicImageGridView);
            holder.forwardBar = (LinearLayout)view.findViewById(R.id.TopicForwardBar);
            holder.replyBar = (LinearLayout)view.findViewById(R.id.TopicReplyBar);
            holder.rankIcon = (ImageView)view.findViewById(R.id.bbsMainTopLockIV);
            holder.rankText = (TextView)view.findViewById(R.id.bbsMainTopLockTV);
            holder.separator = (View)view.findViewById(R.id.bbsNewForwardDownLine);
            holder.bottomBar = (LinearLayout)view.findViewById(R.id.TopicBottomLayout);
            TopicData data = (TopicData)BbsActivity.this.topics.get(position);
            holder.imageAdapter = BbsActivity.this.new ImageGridAdapter(data.getImageList(), BbsActivity.this);
            holder.imageGrid.setAdapter(holder.imageAdapter);
            holder.imageGrid.setTag(position);
            view.setTag(holder);
         }

         // The first topic row has no top divider.
         if (position == 0) {
            holder.divider.setVisibility(View.GONE);
         } else {
            holder.divider.setVisibility(View.VISIBLE);
         }

         TopicData data = (TopicData)BbsActivity.this.topics.get(position);
         StringUtil.loadImage(data.getUserLogoUrl(), holder.avatarView, R.drawable.comment_default_portrait);
         holder.userNameView.setText(data.getUserName());
         BbsActivity.this.bindTitleText(holder.titleView, data.getTitleList());
         holder.titleView.setTag(data);
         holder.titleView.setOnClickListener(BbsActivity.this.clickListener);
         // The last-reply sort shows the last reply time; the other sorts show the time the topic
         // was posted.
         if (BbsActivity.this.sortType == 0) {
            holder.timeView.setText(data.getLastReplyTime());
         } else {
            holder.timeView.setText(data.getAddTime());
         }

         holder.replyNumView.setText(data.getReplyNum());
         holder.avatarView.setOnClickListener(BbsActivity.this.clickListener);
         holder.avatarView.setTag(data);
         holder.userNameView.setOnClickListener(BbsActivity.this.clickListener);
         holder.userNameView.setTag(data);
         TopicTextHelper.bindTopicIcons(data.getUserIcons(), holder.iconView1, holder.iconView2, holder.iconView3, holder.iconView4);
         holder.separator.setVisibility(View.VISIBLE);
         // Level "1" is a pinned compact row. Levels "2", "3" and "4" use level drawables 3, 2 and
         // 1. Any other value hides the level icon.
         if (data.getLevelSign().equals("1")) {
            BbsActivity.this.showTopLevelLayout(holder);
            holder.essenceTitle.setText(data.getTitle());
            holder.separator.setVisibility(View.GONE);
         } else if (data.getLevelSign().equals("2")) {
            BbsActivity.this.showNormalLayout(holder, position);
            holder.levelIcon.setVisibility(View.VISIBLE);
            holder.levelIcon.setImageResource(R.drawable.topic_level_3);
         } else if (data.getLevelSign().equals("3")) {
            BbsActivity.this.showNormalLayout(holder, position);
            holder.levelIcon.setVisibility(View.VISIBLE);
            holder.levelIcon.setImageResource(R.drawable.topic_level_2);
         } else if (data.getLevelSign().equals("4")) {
            BbsActivity.this.showNormalLayout(holder, position);
            holder.levelIcon.setVisibility(View.VISIBLE);
            holder.levelIcon.setImageResource(R.drawable.topic_level_1);
         } else {
            BbsActivity.this.showNormalLayout(holder, position);
            holder.levelIcon.setVisibility(View.GONE);
            holder.levelIcon.setImageDrawable(null);
         }

         // An empty reply count leaves the value set above; a count of "0" is shown as the label
         // "回复" instead of a number.
         if (!StringUtil.isEmpty(data.getReplyNum())) {
            holder.replyNumView.setVisibility(View.VISIBLE);
            holder.replyNumView.setText(data.getReplyNum());
            if ("0".equals(data.getReplyNum())) {
               holder.replyNumView.setText("回复");
            }
         }

         // The helper takes a List<Object>, so the topics are copied into one.
         final List<Object> forwardTopicList = new ArrayList<Object>();
         forwardTopicList.addAll(BbsActivity.this.topics);
         TopicTextHelper.bindTopicTopDownButton(BbsActivity.this, position, 
               forwardTopicList, holder.rankIcon, 
               holder.rankText, holder.forwardBar, BbsActivity.this.adapter, 0, TopicTextHelper.TYPE_TOPIC);
         holder.replyBar.setTag(data);
         TopicTextHelper.bindTopicReplyClick(BbsActivity.this, holder.replyBar, TopicTextHelper.TYPE_TOPIC);
         // Pinned rows show neither images nor body text.
         if (!data.getLevelSign().equals("1")) {
            if (holder.imageAdapter == null) {
               holder.imageAdapter = BbsActivity.this.new ImageGridAdapter(data.getImageList(), BbsActivity.this);
               holder.imageGrid.setAdapter(holder.imageAdapter);
            }

            List<TopicContentData> imageList = data.getImageList();
            int picCount = imageList.size();
            // With no images the container is hidden, and the grid gets an adapter over the empty
            // list.
            if (picCount <= 0) {
               holder.imageContainer.setVisibility(View.GONE);
               holder.imageAdapter = BbsActivity.this.new ImageGridAdapter(data.getImageList(), BbsActivity.this);
               holder.imageGrid.setAdapter(holder.imageAdapter);
               holder.imageAdapter.notifyDataSetChanged();
            } else {
               holder.imageContainer.setVisibility(View.VISIBLE);
               final String[] urls = new String[picCount];

               for (int i = 0; i < imageList.size(); ++i) {
                  // The viewer gets middle-size URLs, while the grid cells load small or thumbnail
                  // URLs through ImageGridAdapter.getItem.
                  urls[i] = ((TopicContentData)imageList.get(i)).getImgUrl() + BbsActivity.this.imageSizeData.getMiddle();
               }

               // Four images form a 2×2 grid two-thirds wide. Example: screenWidth 1080 and 117 dp
               // = 351 px gives (729/3)*2−10 = 476 px. Otherwise 3 columns span 1080−351−10 = 719
               // px.
               if (imageList.size() == 4) {
                  holder.imageGrid.setNumColumns(2);
                  int padding = AppEnvironment.dpToPx(117.0F, BbsActivity.this);
                  int width = (AppEnvironment.screenWidth - padding) / 3 * 2 - 10;
                  LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                  holder.imageGrid.setLayoutParams(layoutParams);
               } else {
                  holder.imageGrid.setNumColumns(3);
                  int padding = AppEnvironment.dpToPx(117.0F, BbsActivity.this);
                  int width = AppEnvironment.screenWidth - padding - 10;
                  LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                  holder.imageGrid.setLayoutParams(layoutParams);
               }

               holder.imageAdapter.notifyDataSetChanged();
               holder.imageGrid.setOnTouchInvalidPositionListener(new MultiGridView.OnTouchInvalidPositionListener() {
                  @Override
                  public boolean onTouchInvalidPosition(int touchPosition) {
                     return false;
                  }
               });
               // Here position is the tapped cell's image index, not the row position, so the
               // viewer opens at that image.
               holder.imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                     TopicListAdapter.this.openImageViewer(position, urls);
                  }
               });
            }

            // Only the first content element is shown. The text is cleared first so a recycled row
            // never keeps an older topic's body.
            List<TopicContentData> contentList = data.getContentList();
            holder.contentView.setText("");
            if (contentList != null && contentList.size() > 0) {
               TopicContentData contentData = (TopicContentData)contentList.get(0);
               holder.contentView.setText(BbsActivity.this.buildContentSpan(contentData, 0));
               holder.contentView.setHighlightColor(-3748132);
               // The touch listener lets taps on spans fire, while taps elsewhere fall through to
               // the row.
               holder.contentView.setOnTouchListener(BbsActivity.this.touchListener);
            }
         }

         return view;
      }
   }

   /**
    * Caches a row's views so recycled rows skip findViewById; imageAdapter is replaced on each
    * bind.
    */
   public final class TopicViewHolder {
      ImageView avatarView;
      TextView userNameView;
      ImageView iconView1;
      ImageView iconView2;
      ImageView iconView3;
      ImageView iconView4;
      TextView titleView;
      TextView contentView;
      TextView timeView;
      ImageView levelIcon;
      View divider;
      LinearLayout imageContainer;
      RelativeLayout contentLayout;
      RelativeLayout replyLayout;
      RelativeLayout essenceLayout;
      TextView essenceTitle;
      ImageView essenceIcon;
      MultiGridView imageGrid;
      LinearLayout forwardBar;
      LinearLayout replyBar;
      LinearLayout bottomBar;
      ImageView rankIcon;
      TextView rankText;
      BbsActivity.ImageGridAdapter imageAdapter;
      TextView replyNumView;
      View separator;
   }

   /**
    * Adapts one topic's image list to grid cells. getItem appends the small-size suffix for a
    * single image and the thumbnail suffix otherwise, both taken from the activity's
    * imageSizeData.
    */
   public class ImageGridAdapter extends BaseAdapter {
      private List<TopicContentData> imageList;
      private LayoutInflater inflater;

      public ImageGridAdapter(List<TopicContentData> list, Context context) {
         this.imageList = list;
         this.inflater = LayoutInflater.from(context);
      }

      public String getItem(int position) {
         if (this.imageList.size() == 1) {
            return ((TopicContentData)this.imageList.get(position)).getImgUrl() + BbsActivity.this.imageSizeData.getSmall();
         } else {
            return ((TopicContentData)this.imageList.get(position)).getImgUrl() + BbsActivity.this.imageSizeData.getThumbnail();
         }
      }

      public long getItemId(int position) {
         return (long)position;
      }

      public int getCount() {
         return this.imageList == null ? 0 : this.imageList.size();
      }

      /**
       * Cell size is computed only when a cell is inflated; a recycled cell keeps its earlier
       * layout params.
       */
      public View getView(int position, View convertView, ViewGroup parent) {
         BbsActivity.ImageGridAdapter.ImageHolder holder = null;
         View view;
         if (convertView != null) {
            holder = (BbsActivity.ImageGridAdapter.ImageHolder)convertView.getTag();
            view = convertView;
         } else {
            holder = new BbsActivity.ImageGridAdapter.ImageHolder();
            view = this.inflater.inflate(R.layout.topic_item_image, parent, false);
            holder.imageView = (ImageView)view.findViewById(R.id.TopicImage);
            int padding = AppEnvironment.dpToPx(117.0F, BbsActivity.this);
            // Example: 1080 px screen minus 351 px of padding gives 729/3−10 = 233 px minimum
            // width and height.
            int width = (AppEnvironment.screenWidth - padding) / 3 - 10;
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setMinimumWidth(width);
            view.setMinimumHeight(width);
            if (this.imageList.size() == 1) {
               int imageWidth = ((TopicContentData)this.imageList.get(position)).getBitmapWidth();
               int imageHeight = ((TopicContentData)this.imageList.get(position)).getBitmapHeight();
               // A single image is a third of the screen wide and keeps its aspect ratio. Example:
               // 1080 px gives 350 wide, and a 400×800 bitmap gives 700 high, which is ≥ 700 and
               // is capped to 525. A width of 0 gives a square.
               int imageLayoutWidth = AppEnvironment.screenWidth / 3 - 10;
               int imageLayoutHeight = imageWidth > 0 ? imageHeight * imageLayoutWidth / imageWidth : imageLayoutWidth;
               if (imageLayoutHeight >= imageLayoutWidth * 2) {
                  imageLayoutHeight = imageLayoutWidth * 3 / 2;
               }

               layoutParams = new AbsListView.LayoutParams(imageLayoutWidth, imageLayoutHeight);
            } else {
               width = (AppEnvironment.screenWidth - padding) / 3 - 10;
               layoutParams = new AbsListView.LayoutParams(width, width);
            }

            view.setLayoutParams(layoutParams);
            view.setTag(holder);
         }

         // The image is loaded on every bind, so recycled cells show the current URL.
         StringUtil.loadImage(this.getItem(position), holder.imageView, R.drawable.default_heading);
         return view;
      }

      private class ImageHolder {
         ImageView imageView;

         private ImageHolder() {
         }
      }
   }
}
