/*
 * Renders a list of TopicData posts as four kinds of rows: the main post, forwarded posts, replies
 * to one post, and a single placeholder row. getView asks getItemViewType for the kind, inflates
 * or recycles the matching layout and its view holder, and passes the post to one bind method per
 * kind. All of those bind methods start with bindHeader for avatar, name, time and reply count.
 * Vote toggles, follow toggles and like-avatar rows change the TopicData objects or host activity
 * state, then call notifyDataSetChanged to redraw. Clicks on stock tokens, links, images and names
 * navigate through ScreenRouter or the host activity and set TopicTextHelper.topicClicked.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.ImagePagerActivity;
import com.priroren.stock.activity.pager.StockRankingActivity;
import com.priroren.stock.activity.pager.TopicActivity;
import com.priroren.stock.activity.pager.TopicLikeListActivity;
import com.priroren.stock.activity.pager.TopicReplyActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicPrize;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.data.entity.UserData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.TopicLinkHandler;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.text.ContentFormatter;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicListAdapter extends BaseAdapter {
    private List<TopicData> topics;
    private SystemBasicSubActivity activity;
    private LayoutInflater inflater;
    /**
     * These four holder fields hold whichever holder getView last inflated or took from a recycled
     * row's tag. getView then passes the one that matches the row's type to its bind method, so
     * they only mean something during a single getView call.
     */
    MainViewHolder mainHolder;
    ForwardViewHolder forwardHolder;
    ReplyViewHolder replyHolder;
    EmptyHolder emptyHolder;

    /**
     * When non-null, topId marks the adapter as showing one post's replies. Rows whose topId
     * equals it are typed as replies, forward rows hide their floor label and get no click
     * listeners, and reply-layout clicks go to the host reply activity.
     */
    private String topId;
    /**
     * listId is the id sent to the like list when topId is empty.
     */
    private String listId;
    /**
     * Placeholder detection in isPlaceholder only applies while mode is 1, the default; setMode
     * can turn it off.
     */
    private int mode = 1;
    /**
     * Text written into the placeholder row's message view on every bind.
     */
    private String emptyText = "暂无回贴";

    public void setTopId(String tid) {
        this.topId = tid;
    }

    /**
     * getCount dereferences the list without a null check, so the list given to the constructor or
     * setTopics must be non-null here, although getItemViewType tolerates null.
     */
    public int getCount() {
        return topics.size();
    }

    private class EmptyHolder {
        TextView messageText; // 空贴消息

    }

    /**
     * Views shared by the main, forward and reply layouts, found by bindBaseViews and filled by
     * bindHeader and the vote binders.
     */
    public class BaseViewHolder2 {
        RelativeLayout rootLayout;
        RelativeLayout actionLayout;
        ImageView avatar;
        ImageView levelIcon;
        TextView nameText;
        TextView timeText;
        LinearLayout voteLayout;
        ImageView voteIcon;
        TextView voteCount;
        TextView replyCount;
    }

    public class ForwardViewHolder extends BaseViewHolder2 {
        TextView signText;
        ImageView signIcon;
        LinearLayout replyLayout;
        ImageView moreIcon;
        LinearLayout bottomLayout;
        TextView contentText;
        MultiGridView imageGrid;
        LinearLayout sourceLayout;
        TextView sourceUser;
        TextView sourceSign;
        TextView sourceContent;
        MultiGridView sourceImageGrid;
    }

    /**
     * Reply rows reuse the main layout's ids: signIcon, likeIcon, topIcon and moreIcon are found
     * by userIcon1 to userIcon4, replyFloorLayout by topLayout, and forwardIcon by likeIcon.
     * Because of that last id, forwardIcon clicks reach the like-list branch of clickListener.
     */
    public class ReplyViewHolder extends BaseViewHolder2 {
        LinearLayout signLayout;
        ImageView signIcon;
        ImageView likeIcon;
        ImageView topIcon;
        ImageView moreIcon;
        TextView contentText;
        MultiGridView imageGrid;
        LinearLayout sourceLayout;
        TextView sourceUser;
        TextView sourceSign;
        TextView sourceTitle;
        TextView sourceTitle2;
        TextView sourceContent;
        MultiGridView sourceImageGrid;
        RelativeLayout replyFloorLayout;
        LinearLayout likeAvatarLayout;
        ImageView forwardIcon;
    }

    public class MainViewHolder extends BaseViewHolder2 {
        TextView titleText;
        LinearLayout floorLayout;
        ImageView userIcon1;
        ImageView userIcon2;
        ImageView userIcon3;
        ImageView userIcon4;
        LinearLayout contentLayout;
        RelativeLayout topLayout;
        LinearLayout likeLayout;
        ImageView likeIcon;
        TextView declarationText;
        LinearLayout prizeLayout;
        ImageView prizeIcon;
        TextView prizeText;
        LinearLayout prizeListLayout;
        TextView followText;      
    }

    /**
     * Keeps the caller's list reference as is, so changes the caller makes to it show up after
     * notifyDataSetChanged. The inflater comes from the host activity.
     */
    public TopicListAdapter(SystemBasicSubActivity activity,
            List<TopicData> topics) {
        super();
        this.activity = activity;
        this.topics = topics;
        inflater = activity.getLayoutInflater();
    }

    /**
     * Classifies by ids. A post whose topId equals its mainID is the main post (0). Otherwise, a
     * post whose topId equals the adapter's topId is a reply (2). Otherwise it is a placeholder
     * (-1) when isPlaceholder holds, else a forward (1). Example: with adapter topId "77", a post
     * with topId "77" and mainID "10" is type 2, and one with topId "10" and mainID "10" is type
     * 0. A null or empty list gives -1.
     */
    public int getItemViewType(int position) {
        if (topics != null && topics.size() > 0) {
            TopicData post = topics.get(position);
            String tid = post.getTopId(); // 贴ID
            String mid = post.getMainID();
            if (tid != null && mid != null && tid.equals(mid)) {
                return 0; // 返回主贴
            } else if (topId != null && topId.equals(tid)) {
                return 2; // 返回回贴
            } else {
                // isPlaceholder looks at the last item of the whole list, not the item at
                // position. So in a qualifying two-item list, every row not already typed 0 or 2
                // becomes the placeholder.
                if (isPlaceholder(topics)) {
                    return -1; // 返回空贴
                }
                return 1; // 返回转发贴
            }
        }
        return -1;
    }

    public int getViewTypeCount() {
        return 3;
    }

    /**
     * A holder is created, filled and stored as the view's tag only when no recycled view is
     * given. Otherwise the holder is read back from the tag, which relies on the list view only
     * handing back views of the same type. Data binding runs on every call either way.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        if (convertView == null) {
            switch (itemViewType) {
                case 0:
                    // 主贴
                    convertView = inflater
                            .inflate(R.layout.topic_item_main, null);
                    mainHolder = new MainViewHolder();
                    bindMainViews(convertView, mainHolder);
                    convertView.setTag(mainHolder);
                    break;
                case 1:
                    // 转发贴
                    convertView = inflater
                            .inflate(R.layout.topic_item_forward, null);
                    forwardHolder = new ForwardViewHolder();
                    bindForwardViews(convertView, forwardHolder);
                    convertView.setTag(forwardHolder);
                    break;
                case -1:
                    // 空贴
                    convertView = inflater.inflate(R.layout.item_empty, null);
                    emptyHolder = new EmptyHolder();
                    bindEmptyViews(emptyHolder, convertView);
                    convertView.setTag(emptyHolder);
                    break;
                case 2:
                    // 回贴
                    convertView = inflater
                            .inflate(R.layout.topic_item_reply, null);
                    replyHolder = new ReplyViewHolder();
                    bindReplyViews(convertView, replyHolder);
                    convertView.setTag(replyHolder);
                    break;
			default:
				break;
            }

        } else {
            switch (itemViewType) {
                case 0:
                    mainHolder = (MainViewHolder) convertView.getTag();
                    break;
                case 1:
                    forwardHolder = (ForwardViewHolder) convertView.getTag();
                    break;
                case -1:
                    emptyHolder = (EmptyHolder) convertView.getTag();
                    break;
                case 2:
                    replyHolder = (ReplyViewHolder) convertView.getTag();
                    break;
			default:
				break;
            }

        }

        // 绑定数据
        TopicData topic = topics.get(position);

        // A null entry leaves the inflated or recycled view with whatever content it already had.
        if (topic != null) {
            switch (itemViewType) {
                case 0:
                    // 主贴
                    bindMainItem(topic, position, mainHolder);
                    break;
                case 1:
                    // 转发贴
                    bindForwardItem(topic, position, forwardHolder, convertView);
                    break;
                case -1:
                    // 空贴
                    emptyHolder.messageText.setText(emptyText);
                    break;
                case 2:
                    // 回贴
                    bindSubReply(topic, position, replyHolder);
                    break;
				default:
					break;
            }
        }
        return convertView;
    }

    /**
     * Reads the last element, so the list must be non-empty. Example: in mode 1, [main post, post
     * with null id, empty content, empty content list and empty image list] returns true; any
     * content or a third item returns false.
     */
    public boolean isPlaceholder(List<TopicData> topics) {
        TopicData lastTopic = topics.get(topics.size() - 1);
        // 列表只有两条且最后一条贴的ID和内容全为空时为空贴
        return mode == 1 && topics.size() == 2
                && StockCommonUtils.isEmpty(lastTopic.getTopId())
                && StockCommonUtils.isEmpty(lastTopic.getContent())
                && StockCommonUtils.isListEmpty(lastTopic.getContentList())
                && StockCommonUtils.isListEmpty(lastTopic.getImageList());
    }

    private void bindEmptyViews(EmptyHolder holder, View convertView) {
        holder.messageText = (TextView) convertView
                .findViewById(R.id.messageText);
    }

    private void bindForwardViews(View convertView, ForwardViewHolder holder) {
        bindBaseViews(convertView, holder);
        holder.signText = (TextView) convertView.findViewById(R.id.sign);
        holder.signIcon = (ImageView) convertView.findViewById(R.id.signIcon);
        holder.replyLayout = (LinearLayout) convertView
                .findViewById(R.id.replyLayout);
        holder.moreIcon = (ImageView) convertView.findViewById(R.id.moreIcon);
        holder.bottomLayout = (LinearLayout) convertView
                .findViewById(R.id.bottomLayout);

        holder.contentText = (TextView) convertView
                .findViewById(R.id.contentText);
        holder.imageGrid = (MultiGridView) convertView
                .findViewById(R.id.imageGrid);

        holder.sourceLayout = (LinearLayout) convertView
                .findViewById(R.id.sourceLayout);
        holder.sourceUser = (TextView) convertView
                .findViewById(R.id.sourceUser);
        holder.sourceSign = (TextView) convertView
                .findViewById(R.id.sourceSign);
        holder.sourceContent = (TextView) convertView
                .findViewById(R.id.sourceContent);
        holder.sourceImageGrid = (MultiGridView) convertView
                .findViewById(R.id.sourceImageGrid);
    }

    /**
     * floorLayout is found by the signLayout id, the same id the reply layout uses for its
     * signLayout.
     */
    private void bindMainViews(View convertView, MainViewHolder holder) {
        bindBaseViews(convertView, holder);
        holder.titleText = (TextView) convertView.findViewById(R.id.title);
        holder.floorLayout = (LinearLayout) convertView
                .findViewById(R.id.signLayout);
        holder.userIcon1 = (ImageView) convertView.findViewById(R.id.userIcon1);
        holder.userIcon2 = (ImageView) convertView.findViewById(R.id.userIcon2);
        holder.userIcon3 = (ImageView) convertView.findViewById(R.id.userIcon3);
        holder.userIcon4 = (ImageView) convertView.findViewById(R.id.userIcon4);
        holder.contentLayout = (LinearLayout) convertView
                .findViewById(R.id.contentLayout);
        holder.topLayout = (RelativeLayout) convertView
                .findViewById(R.id.topLayout);
        holder.likeLayout = (LinearLayout) convertView
                .findViewById(R.id.likeLayout);
        holder.likeIcon = (ImageView) convertView.findViewById(R.id.likeIcon);
        holder.declarationText = (TextView) convertView
                .findViewById(R.id.declaration);

        holder.prizeLayout = (LinearLayout) convertView
                .findViewById(R.id.prizeLayout);
        holder.prizeIcon = (ImageView) convertView.findViewById(R.id.prizeIcon);
        holder.prizeText = (TextView) convertView.findViewById(R.id.prizeText);
        holder.prizeListLayout = (LinearLayout) convertView
                .findViewById(R.id.prizeListLayout);
        
        holder.followText = (TextView) convertView
                .findViewById(R.id.followText);
    }

    private void bindReplyViews(View convertView, ReplyViewHolder holder) {
        bindBaseViews(convertView, holder);
        holder.signLayout = (LinearLayout) convertView
                .findViewById(R.id.signLayout);
        holder.signIcon = (ImageView) convertView
                .findViewById(R.id.userIcon1);
        holder.likeIcon = (ImageView) convertView
                .findViewById(R.id.userIcon2);
        holder.topIcon = (ImageView) convertView
                .findViewById(R.id.userIcon3);
        holder.moreIcon = (ImageView) convertView
                .findViewById(R.id.userIcon4);

        holder.contentText = (TextView) convertView
                .findViewById(R.id.content);
        holder.imageGrid = (MultiGridView) convertView
                .findViewById(R.id.imageGrid);

        holder.sourceLayout = (LinearLayout) convertView
                .findViewById(R.id.sourceLayout);
        holder.sourceUser = (TextView) convertView
                .findViewById(R.id.sourceUser);
        holder.sourceSign = (TextView) convertView
                .findViewById(R.id.sourceSign);
        holder.sourceTitle = (TextView) convertView
                .findViewById(R.id.sourceTitle);
        holder.sourceTitle2 = (TextView) convertView
                .findViewById(R.id.sourceTitle2);
        holder.sourceContent = (TextView) convertView
                .findViewById(R.id.sourceContent);
        holder.sourceImageGrid = (MultiGridView) convertView
                .findViewById(R.id.sourceImageGrid);

        holder.replyFloorLayout = (RelativeLayout) convertView
                .findViewById(R.id.topLayout);
        holder.likeAvatarLayout = (LinearLayout) convertView
                .findViewById(R.id.likeLayout);
        holder.forwardIcon = (ImageView) convertView
                .findViewById(R.id.likeIcon);
    }

    /**
     * Every item layout must contain these ids. findViewById returns null for an absent id, and
     * the header and vote binders call setters on these fields without null checks.
     */
    private void bindBaseViews(View convertView, BaseViewHolder2 holder) {
        holder.rootLayout = (RelativeLayout) convertView
                .findViewById(R.id.rootLayout);
        holder.actionLayout = (RelativeLayout) convertView
                .findViewById(R.id.actionLayout);
        holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
        holder.levelIcon = (ImageView) convertView.findViewById(R.id.levelIcon);
        holder.nameText = (TextView) convertView.findViewById(R.id.nickName);
        holder.timeText = (TextView) convertView.findViewById(R.id.time);
        holder.voteLayout = (LinearLayout) convertView
                .findViewById(R.id.voteLayout);
        holder.voteIcon = (ImageView) convertView.findViewById(R.id.voteIcon);
        holder.voteCount = (TextView) convertView
                .findViewById(R.id.voteCountText);
        holder.replyCount = (TextView) convertView
                .findViewById(R.id.replyCountText);
    }

    /**
     * Name, time and reply count are only written when non-empty, so a recycled row keeps its
     * earlier text for a missing field. The avatar is always reloaded, falling back to the default
     * drawable.
     */
    private void bindHeader(TopicData topic, int position, BaseViewHolder2 holder) {
        if (topic == null)
            return;
        // 设置头像地址
        StockCommonUtils.loadImage(topic.getUserLogoUrl(), holder.avatar,
                R.drawable.defatult_avata_bg);
        if (!StockCommonUtils.isEmpty(topic.getUserName())) {
            holder.nameText.setText(topic.getUserName());
        }

        if (!StockCommonUtils.isEmpty(topic.getAddTime())) {
            holder.timeText.setText(topic.getAddTime());
        }

        if (!StockCommonUtils.isEmpty(topic.getReplyNum())) {
            holder.replyCount.setText(topic.getReplyNum());
            if ("0".equals(topic.getReplyNum())) {
                holder.replyCount.setText("0");
            }
        }

        // The post is stored on these views so clickListener can read it back with getTag.
        holder.rootLayout.setTag(topic);
        holder.nameText.setTag(topic);
        holder.avatar.setTag(topic);
        holder.nameText.setOnClickListener(clickListener);
        holder.avatar.setOnClickListener(clickListener);
    }

    /**
     * Both text views are filled as a side effect of extractImageContents, which returns only the
     * Image entries. Each grid gets a new ImageGridAdapter on every bind, but the main grid is
     * sized and given click handling only when it has images.
     */
    private void bindForwardContent(ForwardViewHolder holder, TopicData topic) {
        if (topic == null)
            return;
        if (!StockCommonUtils.isEmpty(topic.getSourceUserName())) {
            if (holder.sourceUser != null)
                holder.sourceUser.setText(topic.getSourceUserName());
        }

        if (!StockCommonUtils.isEmpty(topic.getSourceSign())) {
            holder.sourceSign.setVisibility(View.VISIBLE);
            holder.sourceSign.setText(topic.getSourceSign() + "楼");
        } else {
            holder.sourceSign.setVisibility(View.GONE);
        }

        List<TopicContentData> imageList = extractImageContents(
                holder.contentText, topic.getContent(), topic.getContentList());
        List<TopicContentData> sImageList = extractImageContents(
                holder.sourceContent, topic.getSourceContent(),
                topic.getsContentList());
        if (holder.imageGrid != null) {
            ImageGridAdapter gridAdapter = new ImageGridAdapter(imageList,
                    activity);
            holder.imageGrid.setAdapter(gridAdapter);
        }

        if (holder.sourceImageGrid != null) {
            ImageGridAdapter sourceGridAdapter = new ImageGridAdapter(
                    sImageList, activity);
            holder.sourceImageGrid.setAdapter(sourceGridAdapter);
        }

        // 绑定数据

        if (imageList.size() > 0) {
            setupImageGrid(holder.imageGrid, imageList);
            holder.imageGrid
                    .setOnTouchInvalidPositionListener(new MultiGridView.OnTouchInvalidPositionListener() {
                        @Override
                        public boolean onTouchInvalidPosition(int position) {
                            return false;
                        }
                    });
        }

        // The source content list must be non-null here, as extractImageContents above already
        // iterates it. The source block is visible only when that list has entries.
        if (topic.getsContentList().size() > 0) {
            holder.sourceLayout.setVisibility(View.VISIBLE);
            setupImageGrid(holder.sourceImageGrid, sImageList);
        } else {
            holder.sourceLayout.setVisibility(View.GONE);
        }

        holder.replyLayout.setTag(topic);
        holder.replyLayout.setOnClickListener(clickListener);
    }

    /**
     * One listener shared by all rows. It dispatches on the clicked view's id and reads the post
     * from the view's tag, set earlier by bindHeader or bindForwardContent.
     */
    View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            case R.id.replyLayout:
                TopicData topic = (TopicData) view.getTag();
                if (topic != null) {
                    // With topId set, the host must be a TopicReplyActivity or these casts throw
                    // ClassCastException. The send button and edit box are tagged with the post
                    // before openTopic is called with its topId.
                    if (!StockCommonUtils.isEmpty(topId)) {
                        ((TopicReplyActivity) activity).sendButton
                                .setTag(topic);
                        ((TopicReplyActivity) activity).contentEdit
                                .setTag(topic);
                        ((TopicReplyActivity) activity).openTopic(topic.getTopId());
                    } else {
                        ScreenRouter.openTopic(topic.getMainID(), topic.getTopId(), true);
                    }
                }
                TopicTextHelper.topicClicked = true;
                break;
            case R.id.nickName:
            case R.id.avatar:
                topic = (TopicData) view.getTag();
                TopicTextHelper.topicClicked = true;
                break;
            // Reached from the main row's likeIcon and, through the shared id, from the reply
            // row's forwardIcon.
            case R.id.likeIcon:
                openLikeList();
                break;
                
            // Requires a TopicActivity host with a non-null atFriend. Relations 3, 0, 4, 5 and 6
            // send an add request, and 1 and 2 a del request. The local relation flips 3 and 1,
            // and 0 and 2, so bindFollowState redraws at once; 4, 5 and 6 keep their value after
            // adding. Example: relation "0" sends "add" and becomes "2", which bindFollowState
            // shows as followed.
            case R.id.followButton: {
                //关注取关

               String relation =  ((TopicActivity)activity).atFriend.getRelation();
               String userid = ((TopicActivity)activity).mainUserId;
               if("3".equals(relation) ||"0".equals(relation) ||"4".equals(relation)||"5".equals(relation)||"6".equals(relation)) {

                   ScreenRouter.requestFollow(46,"add",userid);

                   if("3".equals(relation)){
                      ((TopicActivity)activity).atFriend.setRelation("1");
                   }else if("0".equals(relation)){
                       ((TopicActivity)activity).atFriend.setRelation("2");
                   }
                   notifyDataSetChanged();
               }else if("1".equals(relation) ||"2".equals(relation)) {

                   ScreenRouter.requestFollow(46,"del",userid);

                   if("1".equals(relation)){
                       ((TopicActivity)activity).atFriend.setRelation("3");
                   }else if("2".equals(relation)){
                       ((TopicActivity)activity).atFriend.setRelation("0");
                   }
                   notifyDataSetChanged();
               }

            } break;
            
            default:
                break;
            }

        }
    };

    /**
     * Holds one row's post. With topId set it calls TopicTextHelper.openStockTalkFromTopic;
     * otherwise it opens the post page through ScreenRouter. Either way it sets the click flag.
     */
    private class TopicClickListener implements View.OnClickListener {
        TopicData topic;

        public TopicClickListener(TopicData topic) {
            this.topic = topic;
        }

        @Override
        public void onClick(View v) {
            if (topic != null) {
                if (!StockCommonUtils.isEmpty(topId)) {
                    TopicTextHelper.openStockTalkFromTopic(activity, topic);
                } else {
                    ScreenRouter.openTopic(topic.getMainID(), topic.getTopId(), true);
                }
            }
            TopicTextHelper.topicClicked = true;
        }
    }

    /**
     * The last argument is the row view passed from getView; it gets a click listener so tapping
     * anywhere on the row opens the post.
     */
    private void bindForwardItem(TopicData topic, int position,
            ForwardViewHolder holder, View fl) {
        bindHeader(topic, position, holder);
        if (!StockCommonUtils.isEmpty(topic.getSign())) {
            if (holder.signText != null)
                holder.signText.setText(floorLabel(topic.getSign()));
        }
        
        
        // With topId set, the floor text is swapped for the icon and no click listeners are
        // attached here.
        if (!StockCommonUtils.isEmpty(topId)) {
            holder.signText.setVisibility(View.GONE);
            holder.signIcon.setVisibility(View.VISIBLE);
        } else {
            holder.signText.setVisibility(View.VISIBLE);
            holder.signIcon.setVisibility(View.GONE);

            holder.sourceContent.setOnClickListener(new TopicClickListener(topic));
            holder.contentText.setOnClickListener(new TopicClickListener(topic));
            fl.setOnClickListener(new TopicClickListener(topic));
        }

        bindForwardContent(holder, topic);

        // 取得各个按钮样式
        List<Object> tobjs = new ArrayList<Object>();
        // The copy lets the helper index by position. It holds the same TopicData objects, so any
        // change made to a post through it reaches topics.
        tobjs.addAll(topics);

        TopicTextHelper.bindTopicTopDownButton(activity, position, tobjs,
                holder.voteIcon, holder.voteCount, holder.voteLayout, this, 2,
                TopicTextHelper.TYPE_BBS);

        // Overrides bindHeader's value: the count is blanked when it is "0", and on every forward
        // row while topId is set.
        if (!StockCommonUtils.isEmpty(topic.getReplyNum())) {
            holder.replyCount.setText(topic.getReplyNum());
            if ("0".equals(topic.getReplyNum())
                    || !StockCommonUtils.isEmpty(topId)) {
                holder.replyCount.setText("");
            }
        }
    }

    /**
     * Example: "0" gives 楼主, "1" gives 沙发, "12" gives "12楼"; null or an empty string gives an
     * empty string.
     */
    private String floorLabel(String sign) {
        if (sign == null || "".equals(sign))
            return "";
        else if ("0".equals(sign))
            return "楼主";
        else if ("1".equals(sign))
            return "沙发";
        else
            return sign + "楼";
    }

    /**
     * bindHeader runs first, then follow state, icons, title, content, like avatars, vote button
     * and prize block. setTextContent resets the title to the base size and setLargeTextSize then
     * raises it, so these two calls must stay in this order.
     */
    private void bindMainItem(TopicData topic, int position,
            MainViewHolder holder) {
        bindHeader(topic, position, holder);

        bindFollowState(holder);
        TopicTextHelper.bindTopicIcons(topic.getUserIcons(), holder.userIcon1,
                holder.userIcon2, holder.userIcon3, holder.userIcon4);
        // 投资宣言
        holder.declarationText.setText(topic.getDeclaration());
        setTextContent(holder.titleText, topic.getTitle(),
                topic.getTitleList());
        setLargeTextSize(holder.titleText);

        // 贴内容
        addContentViews(holder.contentLayout, topic, topic.getContentList());

        // 绑定点赞头像
        bindLikeAvatars(topic, holder.likeLayout, holder.voteLayout,
                holder.likeIcon, AppEnvironment.screenWidth);
        holder.likeIcon.setOnClickListener(clickListener);

        // 取得各个按钮样式
        List<Object> tobjs = new ArrayList<Object>();
        tobjs.addAll(topics);
        bindTopVote(position, tobjs, holder.voteIcon, holder.voteCount,
                holder.voteLayout, this);

        // 大赛奖品
        bindPrize(topic, holder);
    }
    
    /**
     * Requires a TopicActivity host; with a null atFriend the follow text keeps whatever it showed
     * before. Relations 1 and 2 draw the followed style, and every other value, including null,
     * draws the follow style.
     */
    private void bindFollowState(MainViewHolder holder) {
        // 设置关注投资号
        if(((TopicActivity)activity).atFriend!=null){
            String relation = ((TopicActivity)activity).atFriend.getRelation();
            if("1".equals(relation)||"2".equals(relation)){
                Drawable drawable= activity.getResources().getDrawable(
                        R.drawable.topic_followed);
                // setCompoundDrawables draws a drawable at its current bounds, which are empty
                // until set, so the bounds are set to the minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.followText.setCompoundDrawables(drawable, null,null, null);
                holder.followText.setText("已关注");
                holder.followText.setTextColor(activity.getResColor(R.color.alltext_color));
            } else{
                Drawable drawable= activity.getResources().getDrawable(
                        R.drawable.user3);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.followText.setCompoundDrawables(drawable, null,null, null);
                holder.followText.setText("关注");
                holder.followText.setTextColor(activity.getResColor(R.color.guba_new_btn_add_color));
            }
          }
    }

    /**
     * Sizes the title 2 sp above the body size held in AppEnvironment.toastGravity.
     */
    private void setLargeTextSize(TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                AppEnvironment.toastGravity + 2); // 增大字体
    }

    /**
     * Reads the post from topic_objs at position. That list is a copy of topics whose elements are
     * the same objects, so toggling a vote changes the adapter's data. Any exception, such as an
     * element that is not a TopicData, is printed and leaves the row's vote views unbound.
     */
    private void bindTopVote(final int position, final List<Object> topic_objs,
            final ImageView voteIcon, final TextView voteCount,
            LinearLayout voteLayout, final BaseAdapter adapter) {
        try {
            final TopicData topic = (TopicData) topic_objs.get(position);
            String tdv = topic.getTopDownValue();

            // A null value leaves icon and count untouched. An empty string gets the off icon here
            // but no count or color, because the next block skips empty values.
            if (tdv != null) {
                if (tdv.equals("1")) {
                    voteIcon.setImageResource(R.drawable.good);
                } else {
                    voteIcon.setImageResource(R.drawable.goodimg_off);
                }
            }
            if (!StockCommonUtils.isEmpty(topic.getTopDownValue())) {
                if ("1".equals(topic.getTopDownValue())) {
                    voteCount.setText("" + topic.getTopNum());
                    voteIcon.setImageResource(R.drawable.good);
                    voteCount.setTextColor(activity
                            .getResColor(R.color.total_return_earnings_success));
                } else {
                    // A zero or negative count shows "0".
                    if (topic.getTopNum() > 0) {
                        voteCount.setText("" + topic.getTopNum());
                    } else {
                        voteCount.setText("0");
                    }

                    voteIcon.setImageResource(R.drawable.goodimg_off);
                    voteCount.setTextColor(activity
                            .getResColor(R.color.total_return_earnings_red));
                }
            }

            // One click changes the local value and count and sends the request. Example: value
            // "1" with topNum 5 becomes "0" and 4 and sends 0. Value "0", null or anything else
            // with topNum 5 becomes "1" and 6 and sends 1.
            voteLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns without changing anything when requireLogin returns true.
                    if (UserSession.requireLogin(activity, 1))
                        return;
                    String tdv = topic.getTopDownValue();
                    String mid = topic.getMainID();
                    String tid = topic.getTopId();
                    String sid = topic.getSign();
                    int topNum = topic.getTopNum();
                    if ("1".equals(tdv)) { // 取消赞
                        topic.setTopDownValue("0");
                        topNum = topNum - 1;
                        ScreenRouter.requestTopDown(89, mid, tid,
                                0);
                    } else { // 点赞
                        topic.setTopDownValue("1");
                        topNum = topNum + 1;
                        ScreenRouter
                                .requestTopDown(89, mid, tid, 1);
                    }
                    topic.setTopNum(topNum);
                    TopicTextHelper.shareLoaded = true;
                    topic_objs.set(position, topic);
                    // Rebinds every row, so this row redraws with the new icon, count and color.
                    adapter.notifyDataSetChanged();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The floorLayout parameter receives the vote layout at both call sites. Its width, or 25 dp
     * plus 70 px before layout, is subtracted from the screen width together with two 30 dp icons.
     * The result is the fallback width used when likeLayout has not been measured yet. Old avatars
     * are always removed; no likers leaves the layout empty and the like icon unchanged.
     */
    private void bindLikeAvatars(final TopicData topic,
            LinearLayout likeLayout, LinearLayout floorLayout,
            ImageView likeIcon, int screenWidth) {
        likeLayout.removeAllViews();
        List<UserData> users = topic.getLikeList();
        if (users == null || users.size() == 0)
            return;
        int icon_size = 65;
        int width_of_floor = 0; // 排名占大小
        if (floorLayout.getWidth() == 0) {
            width_of_floor = AppEnvironment.dpToPx(25, activity);
            // 布局未初始化时
            width_of_floor += 70;
        } else {
            width_of_floor = floorLayout.getWidth();
        }

        int width_of_voteCount = likeLayout.getWidth();
        int width_of_voteIcon = AppEnvironment.dpToPx(30, activity);
        int width_of_likeIcon = AppEnvironment.dpToPx(30, activity);
        // 头像布局可用的宽度
        int width_margin = screenWidth - width_of_voteIcon
                - width_of_likeIcon - width_of_floor;
        if (width_of_voteCount <= 0)
            width_of_voteCount = width_margin;

        // Column count is first width / 65, capped at the number of likers. When that is below
        // topNum, the like icon shows and the count is recomputed with the gap. Example: width 400
        // px, 10 likers, topNum 12, gap 14 px gives 400 / 65 = 6, which is below 12, so the icon
        // shows and 400 / 79 = 5 avatars are drawn.
        int avatarDis = AppEnvironment.dpToPx(7, activity);
        int col = width_of_voteCount / icon_size; // 可用数
        if (col > users.size())
            col = users.size();
        if (col < topic.getTopNum()) {
            likeIcon.setVisibility(View.VISIBLE);
            col = width_of_voteCount / (avatarDis + icon_size);
            if (col > users.size())
                col = users.size();
        } else {
            likeIcon.setVisibility(View.GONE);
        }

        for (int i = 0; i < col; i++) {
            RoundImageView roundImageView = new RoundImageView(activity);
            roundImageView.setLayoutParams(new LinearLayout.LayoutParams(
                    icon_size, icon_size));
            UserData user = users.get(i);
            String url = user.getPhotoUrl();
            StockCommonUtils.loadImageWithCache(url, roundImageView,
                    R.drawable.defatult_avata_bg, true);
            likeLayout.addView(roundImageView);

            // A spacer is added after each avatar except the last, so N avatars use N - 1 gaps.
            View view = new View(activity);
            view.setLayoutParams(new LinearLayout.LayoutParams(avatarDis, 20));
            if (i != col - 1) {
                likeLayout.addView(view);
            }
            // 点击头像只标记已点击
            roundImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicTextHelper.topicClicked = true;
                }
            });

        }
    }

    /**
     * The prize comes from the static TopicActivity.prize, not from the post; when it is null the
     * prize views are left as they were. Rows are cleared and rebuilt only when the prize list is
     * non-empty, so an empty list keeps any earlier rows.
     */
    private void bindPrize(TopicData topic, MainViewHolder holder) {
        TopicPrize prize = TopicActivity.prize;
        if (prize != null) {
            holder.prizeText.setText(prize.getText());
            if (prize.getPrizeList() != null && !prize.getPrizeList().isEmpty()) {
                holder.prizeListLayout.removeAllViews();
                for (int i = 0; i < prize.getPrizeList().size(); i++) {
                    TopicPrize.Prize p = prize.getPrizeList().get(i);
                    // 添加图片和文字
                    View v = inflater.inflate(R.layout.topic_prize_item, null);
                    RoundImageView logo = (RoundImageView) v
                            .findViewById(R.id.logo);
                    TextView text = (TextView) v.findViewById(R.id.money);
                    StockCommonUtils.loadImageWithCache(p.getLogoUrl(), logo,
                            R.drawable.defatult_avata_bg, true);
                    text.setText(p.getMoney());
                    holder.prizeListLayout.addView(v);
                }
            }
        }

    }

    /**
     * Example width: at 1080 px with density 3, 1080 - 120 - 90 = 870 px are left for avatars.
     * forwardIcon is passed as the like icon, so bindLikeAvatars shows or hides it.
     */
    private void bindSubReply(TopicData topic, int position,
            ReplyViewHolder holder) {
        bindHeader(topic, position, holder);
        bindSourceContent(holder, topic);

        int width_of_voteCount = AppEnvironment.screenWidth
                - AppEnvironment.dpToPx(10 * 4, this.activity) // 所有间距
                - AppEnvironment.dpToPx(15 * 2, this.activity) // topLayout
                                                               // width
        ;
        bindLikeAvatars(topic, holder.likeAvatarLayout, holder.voteLayout,
                holder.forwardIcon, width_of_voteCount);
        holder.forwardIcon.setOnClickListener(clickListener);

        // 取得各个按钮样式
        List<Object> tobjs = new ArrayList<Object>();
        tobjs.addAll(topics);
        bindTopVote(position, tobjs, holder.voteIcon, holder.voteCount,
                holder.voteLayout, this);
    }

    private void bindSourceContent(ReplyViewHolder holder, TopicData topic) {
        if (topic == null)
            return;
        if (!StockCommonUtils.isEmpty(topic.getSourceUserName())) {
            if (holder.sourceUser != null)
                holder.sourceUser.setText(topic.getSourceUserName());
        }

        if (!StockCommonUtils.isEmpty(topic.getSourceTitle())) {
            String sid = topic.getSourceID();
            String mid = topic.getMainID();
            // Source id "0" shows sourceTitle. Any other id that differs from mainID shows
            // sourceTitle2. An id equal to mainID leaves both views as they were.
            if ("0".equals(sid)) {
                holder.sourceTitle.setVisibility(View.VISIBLE);
                holder.sourceTitle.setText(topic.getSourceTitle());
                holder.sourceTitle2.setVisibility(View.GONE);
            } else if (!sid.equals(mid)) {
                // topic title
                holder.sourceTitle.setVisibility(View.GONE);;
                holder.sourceTitle2.setVisibility(View.VISIBLE);
                holder.sourceTitle2.setText(topic.getSourceTitle());
            }
        }

        List<TopicContentData> imageList = extractImageContents(
                holder.contentText, topic.getContent(), topic.getContentList());
        List<TopicContentData> sImageList = extractImageContents(
                holder.sourceContent, topic.getSourceContent(),
                topic.getsContentList());
        if (holder.imageGrid != null) {
            ImageGridAdapter gridAdapter = new ImageGridAdapter(imageList,
                    activity);
            holder.imageGrid.setAdapter(gridAdapter);
        }
        if (holder.sourceImageGrid != null) {
            ImageGridAdapter sourceGridAdapter = new ImageGridAdapter(
                    sImageList, activity);
            holder.sourceImageGrid.setAdapter(sourceGridAdapter);
        }

        if (imageList.size() > 0) {
            setupImageGrid(holder.imageGrid, imageList);
        }

        if (topic.getsContentList().size() > 0) {
            holder.sourceLayout.setVisibility(View.VISIBLE);
            setupImageGrid(holder.sourceImageGrid, sImageList);
        } else {
            holder.sourceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each Text or Complex entry replaces the text before it, so only the last such entry is
     * shown; Image and other entries are ignored here. A null or empty list shows the plain
     * content instead. The size is reset to the base value on every call.
     */
    private void setTextContent(TextView textView, String content,
            List<TopicContentData> contentList) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                AppEnvironment.toastGravity);
        
        if (contentList != null && contentList.size() > 0) {
            for (int i = 0; i < contentList.size(); i++) {
                TopicContentData data = contentList.get(i);
                // Every entry's type must be non-null, because equals is called on it.
                if (data.getType().equals("Complex")
                        || data.getType().equals("Text")) {
                    textView.setText(buildClickableText(data));
                    textView.setMovementMethod(LinkMovementHelper.getInstance());
                    textView.setHighlightColor(0xFFC6CEDC);
                }
            }
        } else {
            textView.setText(content);
        }
        
    }

    /**
     * contentList must be non-null here, unlike in setTextContent. Example: entries [Text, Image
     * a, Image b] leave the text in textView and return [a, b] in list order.
     */
    private List<TopicContentData> extractImageContents(TextView textView,
            String content, List<TopicContentData> contentList) {
        setTextContent(textView, content, contentList);
        List<TopicContentData> imageList = new ArrayList<TopicContentData>();
        for (int i = 0; i < contentList.size(); i++) {
            TopicContentData data = contentList.get(i);
            if (data.getType().equals("Image")) {
                imageList.add(data);
            }
        }
        return imageList;
    }

    /**
     * Rebuilds the layout from scratch on every bind. Each Text or Complex entry becomes a text
     * view and each Image entry an image view, in list order; other types are skipped. An
     * exception stops the loop but keeps the views added so far.
     */
    private void addContentViews(LinearLayout layout, TopicData topic,
            List<TopicContentData> contentList) {
        if (topic == null)
            return;
        try {
            layout.removeAllViews();
            // A null list gives one formatted text view, added only when the post's content is
            // non-null.
            if (contentList == null) {
                TextView textView = createTextView();
                if (topic.getContent() != null) {
                    String content = topic.getContent();
                    textView.setText(ContentFormatter.formatContent(activity, content));
                    layout.addView(textView);
                }
                return;
            }

            int count = contentList.size();
            if (count > 0) {
                for (int index = 0; index < count; index++) {
                    TopicContentData data = contentList.get(index);
                    if (data.getType().equals("Complex")
                            || data.getType().equals("Text")) {
                        TextView textView = createTextView();
                        textView.setText(TopicTextHelper.buildTopicSpannable(
                                        data, activity));
                        textView.setMovementMethod(LinkMovementHelper.getInstance());
                        textView.setHighlightColor(0xFFC6CEDC);
                        layout.addView(textView);
                    } else if (data.getType().equals("Image")) {
                        this.addImageView(layout, data);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void addImageView(LinearLayout layout, TopicContentData data) {
        ImageView img = new ImageView(activity);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 10);

        // The view is added with default params, then setLayoutParams replaces them; loadImage
        // later edits these same params in place.
        layout.addView(img);

        img.setLayoutParams(lp);

        int width = data.getBitmapWidth();
        int height = data.getBitmapHeight();

        int maxWidth = AppEnvironment.screenWidth
                - AppEnvironment.dpToPx(30, activity);
        // Example with maxWidth 990 px: a 600x400 image is wider than 330, so it becomes 990x660.
        // A 200x100 image keeps its own size. Width 0 gives newHeight 0 and keeps width 0, so
        // loadImage skips sizing.
        int newHeight = width > 0 ? (maxWidth * height) / width : 0;
        if (width > maxWidth / 3) {
            width = maxWidth;
            height = newHeight;
        }
        String url = data.getImgUrl();

        loadImage(url, img, width, height);
    }

    /**
     * Sizes are applied only when both are positive, with a light background behind the loading
     * image. A click opens the pager on this single image at index 0.
     */
    private void loadImage(final String url, ImageView imageView2, int width, int height) {

        // The tag holds the URL last loaded into this view; a different URL first shows the link
        // icon before the new load starts.
        String old = (String) imageView2.getTag();
        if (old != null && !old.equals(url)) {
            imageView2.setImageResource(R.drawable.link_icon);
        }
        if (width > 0 && height > 0) {
            imageView2.getLayoutParams().width = width;
            imageView2.getLayoutParams().height = height;
            imageView2.setBackgroundColor(0xFFF5F4F2);
        }
        imageView2.setTag(url);
        //点击进入大图
        imageView2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                openImagePager(0, new String[] {url});
                TopicTextHelper.topicClicked = true;
            }
        });
        StockCommonUtils.loadImageWithCache(url, imageView2, R.drawable.loading_background, true);
    }

    private TextView createTextView() {
        TextView textView = new TextView(activity);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp5.setMargins(0, 0, 0, 10);
        textView.setLayoutParams(lp5);
        textView.setTextColor(activity.getResColor(R.color.alltext_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                AppEnvironment.toastGravity);
        // setLineSpacing(1, 1) adds 1 px to each line at the normal multiplier; the bottom margin
        // above separates stacked content views by 10 px.
        textView.setLineSpacing(1, 1); // 行间距
        return textView;
    }

    /**
     * Ties a token range to its TopicStockData. The shared listener has no other way to learn the
     * token, so onClick writes it into the widget's tag first.
     */
    class StockClickableSpan extends ClickableSpan implements OnClickListener {
        private TopicStockData stock;
        private View.OnClickListener clickListener;

        public StockClickableSpan(View.OnClickListener clickListener,
                TopicStockData stock) {
            this.stock = stock;
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View widget) {
            // The tag is overwritten on every click; the listener in buildClickableText reads it
            // back with getTag.
            widget.setTag(stock);
            widget.setBackgroundColor(Color.TRANSPARENT);
            clickListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xFF52668C);// 超链接颜色
            ds.setUnderlineText(false);// 去掉下划线
        }
    }

    /**
     * Returns the entry's text with one clickable span per stock-list token, then passes it to
     * ContentFormatter.formatSpannable. All spans share one listener created per call.
     */
    private SpannableString buildClickableText(final TopicContentData data) {
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    TopicStockData stock = (TopicStockData) v.getTag();
                    int type = stock.getType();
                    ActivityRequestContext requestContext;
                    // Types 0, 1, 3, 4 and 5 navigate. Type 2 and unknown types only set the click
                    // flag.
                    switch (type) {
                    case 0:
                        // 股票
                        String stockCode = stock.getStockCode();
                        String name = stock.getStockName();
                        String id = stock.getInnerCode();// 内码
                        String market = stock.getStockMarket();
                        // The market string is mapped to the numeric market type that
                        // openStockQuote takes alongside it.
                        int marketType = StockMarketUtil.getMarketType(market);
                        ScreenRouter.openStockQuote(marketType, id,
                                stockCode, name, market);
                        break;
                    case 1:
                        // 网页链接
                        requestContext = new ActivityRequestContext();
                        requestContext
                                .setRequestID(-1);
                        requestContext.setTitle(stock.getText());
                        requestContext.setUrl(stock.getUrl());
                        requestContext.setType(stock.getTokenType());
                        activity.moveNextActivity(WebActivity.class, requestContext);
                        break;
                    case 3:
                        // 板块
                        int plateType;
                        if (stock.getPlateType() == 1) {
                            plateType = 4;
                        } else if (stock.getPlateType() == 2) {
                            plateType = 135;
                        } else {
                            plateType = -1;
                        }
                        requestContext = ActivityRequestFactory
                                .createRankingRequest(plateType,
                                        stock.getPlateID(), 0, 45, 1, 15);
                        requestContext.setMainTitleName(stock.getPlateName());
                        requestContext.setRankingIndex(1);
                        activity.moveNextActivity(StockRankingActivity.class, requestContext);
                        break;
                    case 4:
                        // 贴
                        requestContext = new ActivityRequestContext();
                        // 跳转贴分页
                        requestContext
                                .setRequestID(120);
                        // Ids are turned into strings by concatenation. The topic page opens at
                        // index 1 with size 20, and the current entry's whole text goes in as
                        // content.
                        requestContext.setMid(stock.getMainID() + "");
                        requestContext.setTopicId(stock.getId() + "");
                        requestContext.setType(0);
                        requestContext.setContent(data.getText());
                        requestContext.setIndex(1);
                        requestContext.setSize(20);
                        activity.moveNextActivity(TopicActivity.class, requestContext);
                        break;
                    case 5:
                        // 自定义处理
                        int nativeType = stock.getNativeType();
                        TopicLinkHandler.handle(stock, activity);
                        break;
                    }
                    TopicTextHelper.topicClicked = true;
                } catch (Exception ex) {
                    // Any failure, such as a tag that is not a TopicStockData, is printed and the
                    // click flag is not set.
                    ex.printStackTrace();
                }
            }
        };
        SpannableString spannableString = new SpannableString(data.getText());
        try {
            List<TopicStockData> stockList = data.getStockList();

            for (int i = 0; i < stockList.size(); i++) {
                TopicStockData stock = stockList.get(i);
                // Each span covers the range from index to index+length. An exception while adding spans is caught, and the
                // text is returned with whatever spans were added before it.
                spannableString.setSpan(new StockClickableSpan(listener, stock),stock.getIndex(), stock.getIndex()+stock.getLength(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ContentFormatter.formatSpannable(activity, spannableString);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Replaces the list reference; rows are not redrawn until notifyDataSetChanged is called.
     */
    public void setTopics(List<TopicData> topics) {
        this.topics = topics;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The URLs are collected once so an item click can open the pager at the tapped index.
     */
    private void setupImageGrid(MultiGridView grid,
            final List<TopicContentData> images) {
        
        //点击大图切换
        final String[] urls = new String[images.size()];
       for (int i = 0; i < images.size(); i ++) {
           urls[i]=images.get(i).getImgUrl();
       }       
        // Example at 1080 px where 117 dp is 351 px: four images get a 2-column grid (729 / 3) * 2
        // - 10 = 476 px wide. Any other count gets 3 columns and 1080 - 351 - 10 = 719 px.
        if (images.size() == 4) {
            grid.setNumColumns(2);
            int margin = AppEnvironment.dpToPx(117, this.activity);
            int cellWidth = (AppEnvironment.screenWidth - margin) / 3 * 2 - 10;
            grid.setLayoutParams(new LinearLayout.LayoutParams(cellWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } else {
            grid.setNumColumns(3);
            int margin = AppEnvironment.dpToPx(117, this.activity);
            int cellWidth = AppEnvironment.screenWidth - margin - 10;
            grid.setLayoutParams(new LinearLayout.LayoutParams(cellWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
              //点击打开大图模式，并显示指定位置图片
                openImagePager(position, urls);
                TopicTextHelper.topicClicked = true;                
            }
        });
    }

    /**
     * Passes every URL and the start index as the extras image_urls and image_index.
     */
    private void openImagePager(int position, String[] urls) {        
        Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        activity.startActivity(intent);
    }

    /**
     * Uses topId while showing replies, otherwise listId.
     */
    private void openLikeList() {
        // 打开点赞列表
        ActivityRequestContext requestContext = new ActivityRequestContext();
        if(StockCommonUtils.isEmpty(this.topId)){
        requestContext.setId(listId);
        }else{
            requestContext.setId(this.topId);
        }
        this.activity.moveNextActivity(TopicLikeListActivity.class, requestContext);
    }

    /**
     * Grid of image entries built fresh for each bind. getView loads the bare URL from each entry.
     */
    public class ImageGridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<TopicContentData> contentList;

        public ImageGridAdapter(List<TopicContentData> imageList,
                Context context) {
            this.contentList = imageList;
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return contentList == null ? 0 : contentList.size();
        }

        /**
         * Appends the size suffix from TopicTextHelper.topicImageSize: small for a one-image grid,
         * thumbnail otherwise.
         */
        public String getItem(int position) {
            if (contentList.size() == 1) {
                return contentList.get(position).getImgUrl()
                        + TopicTextHelper.topicImageSize.getSmall();
            } else {
                return contentList.get(position).getImgUrl()
                        + TopicTextHelper.topicImageSize.getThumbnail();
            }
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Sizing happens only when a cell is inflated; a recycled cell keeps the size from its
         * first use and only reloads the image.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ImageGridHolder holder;
            if (convertView == null) {
                holder = new ImageGridHolder();
                view = inflater.inflate(R.layout.item_topic_image_grid,
                        parent, false);
                holder.imageView = (ImageView) view
                        .findViewById(R.id.imageView);
                int margin = AppEnvironment.dpToPx(117, activity);
                int size = (AppEnvironment.screenWidth - margin) / 3 - 10;
                AbsListView.LayoutParams para = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.WRAP_CONTENT,
                        AbsListView.LayoutParams.WRAP_CONTENT);
                view.setMinimumWidth(size);
                view.setMinimumHeight(size);
                // Example at 1080 px: maxWidth is 350. A 300x900 image gives 1050, which is at
                // least 700, so the cell becomes 350x525. A 600x400 image gives 350x233. Width 0
                // gives a 350 px square.
                if (contentList.size() == 1) {
                    int width = contentList.get(position).getBitmapWidth();
                    int height = contentList.get(position).getBitmapHeight();

                    int maxWidth = AppEnvironment.screenWidth / 3 - 10;
                    int newHeight = width > 0 ? (maxWidth * height) / width : maxWidth; // 新的预览高度

                    if (newHeight >= maxWidth * 2) {
                        newHeight = maxWidth * 3 / 2;
                    }
                    para = new AbsListView.LayoutParams(maxWidth, newHeight);
                } else {
                    // Multi-image cells are squares: with 117 dp as 351 px, (1080 - 351) / 3 - 10
                    // = 233 px, the same value as the minimum size set above.
                    int imgWidh = (AppEnvironment.screenWidth - margin) / 3 - 10;
                    para = new AbsListView.LayoutParams(imgWidh, imgWidh);
                }
                view.setLayoutParams(para);
                view.setTag(holder);
            } else {
                holder = (ImageGridHolder) convertView.getTag();
                view = convertView;
            }
            String url = contentList.get(position).getImgUrl();
            StockCommonUtils.loadImage(url, holder.imageView,
                    R.drawable.loading_background);
            return view;
        }

        private class ImageGridHolder {
            ImageView imageView;
        }
    }
}
