/*
 * Base view holder for custom chat-room messages. The shared item layout holds the time, the
 * nickname, two avatar slots and a content frame. The subclass's own body layout, from
 * getLayoutId, is inflated into that frame before findViews runs. bindData takes a MessageWrap and
 * hides the item when it has no custom message. Otherwise it refreshes the avatar, nickname, time,
 * content click and bubble, and calls bindBody last, when message and customMessage are already
 * set. Subclasses change how a message looks through the hooks at the end of the class: the bubble
 * drawables and the system-message, avatar and bubble flags.
 */
package com.priroren.stock.chatroom.viewholder.recycler;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.chatroom.common.rcyAdapter.TRcyViewHolder;
import com.priroren.stock.chatroom.model.entity.ChatRoomCustomMessage;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.priroren.stock.tool.StringUtils;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * <p>自定义消息的基类</p>
 */

public abstract class ChatMsgRcyWrapViewHolderBase320 extends TRcyViewHolder {

    protected FrameLayout contentLayout;

    protected ImageView leftPortrait;

    protected View leftPortraitLayout;

    protected ImageView rightPortrait;

    protected View rightPortraitLayout;
    // 用户头像标签 vip/主持人 等
    protected ImageView userDecor;

    /**
     * The raw IM message. Its time is the fallback for the timestamp, and updateStatus reads its
     * status.
     */
    protected IMMessage message;

    protected TextView timeView;

    protected TextView nicknameView;

    private FrameLayout bodyLayout;

    protected MessageWrap messageWrap;

    protected ChatRoomCustomMessage customMessage;

    protected View.OnLongClickListener longClickListener;

    /**
     * HH:mm is used for messages from today and MM-dd for older ones. Both formats use the
     * device's default locale.
     */
    private SimpleDateFormat mSimpleDateFormatHoureMinute  = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private SimpleDateFormat mSimpleDateFormatMonthDay  = new SimpleDateFormat("MM-dd", Locale.getDefault());

    /**
     * The params are changed in place, without calling setLayoutParams. The view must be inside a
     * FrameLayout, or the cast throws.
     */
    protected final void setLayoutGravity(View view,int gravity){
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)view.getLayoutParams();
        params.gravity = gravity;
    }

    /**
     * True when the sender id differs from UserManager.getAccount(true), and false when there is
     * no custom message. That true case puts the avatar and the bubble on the left. getUserId()
     * must not be null.
     */
    protected boolean isSelf() {
        return customMessage == null ? false : !customMessage.getUserId().equals(UserManager.getAccount(true));
    }

    /**
     * The item layout is inflated with no parent.
     */
    public ChatMsgRcyWrapViewHolderBase320(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.chat_room_message_item_320, null));
    }

    /**
     * Final, so every subclass gets the same frame. A subclass's own view lookups belong in
     * findViews, which runs only after its body layout is inside contentLayout.
     */
    @Override
    protected final void initViews() {
        leftPortraitLayout = findViewById(R.id.portrait_left_layout);
        rightPortraitLayout = findViewById(R.id.portrait_right_layout);

        timeView = (TextView) findViewById(R.id.message_item_time);
        leftPortrait = (ImageView) findViewById(R.id.message_item_portrait_left);
        rightPortrait = (ImageView) findViewById(R.id.message_item_portrait_right);

        nicknameView = (TextView) findViewById(R.id.message_item_nickname);
        contentLayout = (FrameLayout) findViewById(R.id.message_item_content);
        userDecor = (ImageView) findViewById(R.id.message_item_user_decor);

        // 子类的消息体布局填充到内容区域
        View.inflate(itemView.getContext(), getLayoutId(), contentLayout);

        findViews();
    }

    @Override
    protected final void bindData(Object data) {

        // A null wrap returns before anything is reset, so the holder keeps what it showed last.
        this.messageWrap = (MessageWrap) data;
        if (messageWrap == null)
            return;

        message = messageWrap.getMessage();

        customMessage = messageWrap.getCustomMessage();

        // Without a custom message, the item is hidden so a reused holder shows nothing stale.
        if (customMessage == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);


        // The order matters. bindBody runs after updateBubble, so a subclass can replace the
        // bubble background, as the image holder does.
        updateAvatar();

        updateNickname();

        updateTime();

        updateStatus();

        setContentClick();

        updateBubble();

        updateExtra();

        bindBody();
    }

    /**
     * 显示时间
     */
    private void updateTime() {
        // sendTime is read as seconds and multiplied by 1000, so a value of 60 becomes 60000 ms.
        // When sendTime is empty or not a number, the IM message time, already in milliseconds, is
        // used instead.
        if (customMessage == null || TextUtils.isEmpty(customMessage.getSendTime())) {
            Date imDate = new Date(message.getTime());
            timeView.setText((isToday(imDate) ? mSimpleDateFormatHoureMinute : mSimpleDateFormatMonthDay).format(imDate));
            return;
        }

        try {
            long time = Long.parseLong(customMessage.getSendTime());
            Date date = new Date(time * 1000);

            boolean isToday = isToday(date);

            timeView.setText((isToday ? mSimpleDateFormatHoureMinute : mSimpleDateFormatMonthDay).format(date));

        } catch (NumberFormatException ex) {
            ThrowableExtension.printStackTrace(ex);

            Date date = new Date(message.getTime());
            boolean isToday = isToday(date);

            timeView.setText((isToday ? mSimpleDateFormatHoureMinute : mSimpleDateFormatMonthDay).format(date));
        }
    }

    /**
     * Compares year, month and day in the default time zone. The +1 is added on both sides, so it
     * does not change the result.
     */
    private static boolean isToday(Date d) {
        Calendar clndr = Calendar.getInstance();
        clndr.setTime(d);
        int targetYear = clndr.get(Calendar.YEAR);
        //月从 0开始
        int targetMonth = clndr.get(Calendar.MONTH) + 1;
        int targetDate = clndr.get(Calendar.DAY_OF_MONTH);

        clndr = Calendar.getInstance();
        clndr.setTime(new Date());
        int currYear = clndr.get(Calendar.YEAR);
        int currMonth = clndr.get(Calendar.MONTH) + 1;
        int currDate = clndr.get(Calendar.DAY_OF_MONTH);

        return (targetYear == currYear) && (targetMonth == currMonth) && (targetDate == currDate);
    }

    /**
     * message and its status must not be null, because a switch on a null enum throws
     * NullPointerException.
     */
    private void updateStatus() {

        MsgStatusEnum status = message.getStatus();
        switch (status) {
            // 暂不根据状态更新视图
        }
    }

    /**
     * The opposite slot is hidden first, so a reused holder never shows two avatars. A system
     * message or showAvatar() false hides both slots. The default image is set before loading, so
     * a recycled row does not show the previous sender's picture while the new one loads.
     */
    private void updateAvatar() {
        View showPortraitLayout = isSelf() ? leftPortraitLayout : rightPortraitLayout;
        View hidePortraitLayout = isSelf() ? rightPortraitLayout : leftPortraitLayout;
        ImageView avatarView = isSelf() ? leftPortrait : rightPortrait;

        hidePortraitLayout.setVisibility(View.GONE);
        if (!showAvatar()) {
            showPortraitLayout.setVisibility(View.GONE);
            return;
        }

        if (isSystemMessage()) {
            showPortraitLayout.setVisibility(View.GONE);
        } else {
            showPortraitLayout.setVisibility(View.VISIBLE);

            avatarView.setImageResource(R.drawable.user_male);
            StringUtils.displayImage(customMessage.getUserLogoUrl(), avatarView, R.drawable.user_male);

            // 用户标签
            updateUserIcon();
        }
    }

    /**
     * 用户标签
     */
    private void updateUserIcon() {

        // Hidden first, so rows whose first icon is not one of the four codes show no label. Only
        // the first entry of getUserIcons() is checked.
        userDecor.setVisibility(View.GONE);
        if (customMessage == null)
            return;

        if (customMessage.getUserIcons() != null && !customMessage.getUserIcons().isEmpty()) {
            int type = customMessage.getUserIcons().get(0);

            //9:老师 //11:主持人 //8:VIP用户 //12：助理

            if (type == 8) {
                userDecor.setVisibility(View.VISIBLE);
                userDecor.setImageResource(R.drawable.vip_label);
            } else if (type == 9) {
                userDecor.setVisibility(View.VISIBLE);
                userDecor.setImageResource(R.drawable.teacher_label);
            } else if (type == 11) {
                userDecor.setVisibility(View.VISIBLE);
                userDecor.setImageResource(R.drawable.zhuchiren_label);
            } else if (type == 12) {
                userDecor.setVisibility(View.VISIBLE);
                userDecor.setImageResource(R.drawable.assistant_label);

            }

        }
    }

    /**
     * Set again on every bind. Taps on the content frame go to the overridable onContentClick.
     */
    private void setContentClick() {
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContentClick();
            }
        });
    }

    public void updateNickname() {
        if (customMessage == null)
            return;

        nicknameView.setText(""+customMessage.getUserName());
    }

    /**
     * When showBubble() is false for a non-system message, background and gravity are left as any
     * earlier bind set them. A system message is centred. When isSelf() is true the bubble goes
     * left, otherwise right.
     */
    private void updateBubble() {
        if (!showBubble() && !isSystemMessage()) {
            return;
        }

        bodyLayout = (FrameLayout) findViewById(R.id.message_item_body);

        contentLayout.setBackgroundResource(getBubbleBackground());

        if (isSystemMessage()) {
            setLayoutGravity(bodyLayout, Gravity.CENTER);

            setLayoutGravity(contentLayout, Gravity.CENTER);
        } else if (isSelf()) {
            setLayoutGravity(bodyLayout, Gravity.LEFT);

            setLayoutGravity(contentLayout, Gravity.LEFT);
        } else {
            setLayoutGravity(bodyLayout, Gravity.RIGHT);

            setLayoutGravity(contentLayout, Gravity.RIGHT);
        }
    }

    /**
     * Returns -1 when there is no custom message or no icon, so it never matches the code 9
     * checked in getBubbleBackground.
     */
    protected int getUserIconType(){
        if (customMessage == null)
            return -1;

        if (customMessage.getUserIcons() != null && !customMessage.getUserIcons().isEmpty()) {
            return customMessage.getUserIcons().get(0);
        }

        return -1;
    }

    /**
     * When isSelf() is true, the result is red if the first icon is 9 and white otherwise. When it
     * is false, the result is blue. The result is 0 when there is no custom message, and
     * setBackgroundResource(0) then removes the background.
     */
    protected int getBubbleBackground(){
        if (customMessage == null)
            return 0;

        // 自己的消息是白色
        if (isSelf()) {

            if (getUserIconType() == 9)
                return getRedBubbleRes();

            return getWhiteBubbleRes();
        }

        return getBlueBubbleRes();
    }

    /**
     * 空实现, 预留给扩展布局
     */
    private void updateExtra() {
    }

    // ****************************** 以下方法用于需要定制化消息展示时重载 ******************************

    protected abstract int getLayoutId();

    /**
     * Called once from initViews, after the body layout has been inflated into contentLayout.
     */
    protected abstract void findViews();

    /**
     * Called at the end of every bindData where customMessage is non-null.
     */
    protected abstract void bindBody();

    /**
     * Does nothing by default. It runs on a tap on contentLayout.
     */
    protected void onContentClick() {
        // add your processing
    }

    protected int getWhiteBubbleRes() {
        return R.drawable.chat_msg_white_bg;
    }

    protected int getBlueBubbleRes() {
        return R.drawable.chat_msg_blue_bg;
    }

    protected int getRedBubbleRes() {
        return R.drawable.chat_msg_red_bg;
    }

    /**
     * True centres the bubble and hides both avatars. It also makes updateBubble run even when
     * showBubble() is false.
     */
    protected boolean isSystemMessage() {
        return false;
    }

    protected boolean showAvatar() {
        return true;
    }

    protected boolean showBubble() {
        return true;
    }
}
