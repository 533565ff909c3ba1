/*
 * Base for chat rows backed by an IMMessage from the NIM SDK. initViews finds the shared chrome,
 * inflates the subclass layout into contentContainer and then calls bindViews. bindData stores the
 * message from a MessageWrap and runs a fixed chain of binders that ends with the subclass's
 * bindContent. Each binder reads the message field, so it must be set first. Protected hooks such
 * as isCenterMessage, isAvatarShown and hasBubble let subclasses change avatar visibility,
 * alignment and bubble backgrounds.
 */
package com.priroren.stock.chatroom.viewholder.recycler;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.common.rcyAdapter.TRcyViewHolder;
import com.priroren.stock.chatroom.common.recycler.RcyMsgWrapAdapter;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 所有消息项ViewHolder的抽象基类。外层包含头像、昵称、发送状态和内容区域。
 */

public abstract class MsgViewHolderBase extends TRcyViewHolder {
    // 内容根布局
    protected FrameLayout contentContainer;

    // Views
    private ImageView portraitLeft;
    private ImageView portraitRight;
    protected TextView nicknameText;
    public ImageView nameIcon;
    protected LinearLayout nameLayout;
    protected View alertView;
    protected ProgressBar progressBar;
    protected TextView timeText;

    protected View.OnLongClickListener longClickListener;
    protected IMMessage message;

    protected TextView readText;

    /**
     * 构造函数，创建消息项ViewHolder
     */
    public MsgViewHolderBase(View itemView) {
        super(itemView);
    }

    protected final RcyMsgWrapAdapter getWrapAdapter() {
        // The adapter must be a RcyMsgWrapAdapter or this cast throws ClassCastException.
        return (RcyMsgWrapAdapter) adapter;
    }

    protected final void setLayoutGravity(View view, int gravity) {
        // The view must sit in a FrameLayout so its params have this type; the params object is
        // changed in place and not set again.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = gravity;
    }

    protected <T extends View> T findView(int resId) {
        // The cast is unchecked, so a wrong type fails where the result is assigned, not here.
        return (T) itemView.findViewById(resId);
    }

    protected boolean isInbound() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @Override
    protected final void initViews() {
        timeText = findViewById(R.id.message_item_time);
        portraitLeft = findViewById(R.id.message_item_portrait_left);
        portraitRight = findViewById(R.id.message_item_portrait_right);
        alertView = findViewById(R.id.message_item_alert);
        progressBar = findViewById(R.id.message_item_progress);
        nicknameText = findViewById(R.id.message_item_nickname);
        contentContainer = findViewById(R.id.message_item_content);
        nameIcon = findViewById(R.id.message_item_name_icon);
        nameLayout = findViewById(R.id.message_item_name_layout);
        readText = (TextView) getView(R.id.textViewAlreadyRead);
        // Attaches the subclass layout as a child of contentContainer; this must happen before
        // bindViews so the subclass can find its views.
        View.inflate(itemView.getContext(), getLayoutId(), contentContainer);
        bindViews();
    }

    @Override
    protected final void bindData(Object data) {
        // data must be a MessageWrap; all later binders read this field.
        this.message = ((MessageWrap) data).getMessage();
        bindAvatar();
        bindNickname();
        bindTime();
        bindStatus();
        bindClickListeners();
        bindLongClick();
        // The layout pass runs before bindContent, so contentContainer is already in place when
        // content is filled.
        bindBody();
        bindReadStatus();
        bindContent();
    }

    private void bindTime() {
        // Only rows the adapter reports as checked show the time view, and it gets a fixed
        // literal.
        if (getWrapAdapter().isChecked(message)) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText("time");
        } else {
            timeText.setVisibility(View.GONE);
        }
    }

    private void bindStatus() {
        MsgStatusEnum status = message.getStatus();
        // A null status throws NullPointerException at this switch.
        switch (status) {
            case fail:
                progressBar.setVisibility(View.GONE);
                alertView.setVisibility(View.VISIBLE);
                break;
            case sending:
                progressBar.setVisibility(View.VISIBLE);
                alertView.setVisibility(View.GONE);
                break;
            default:
                progressBar.setVisibility(View.GONE);
                alertView.setVisibility(View.GONE);
                break;
        }
    }

    private void bindAvatar() {
        // Inbound messages use the left portrait and others the right; the unused side is always
        // hidden first.
        ImageView avatar = isInbound() ? portraitLeft : portraitRight;
        ImageView fake = isInbound() ? portraitRight : portraitLeft;
        fake.setVisibility(View.GONE);
        // A row without a bubble hides both portraits.
        if (!hasBubble()) {
            avatar.setVisibility(View.GONE);
            return;
        }
        if (isCenterMessage()) {
            avatar.setVisibility(View.GONE);
        } else {
            avatar.setVisibility(View.VISIBLE);
        }
    }

    private void bindClickListeners() {
        // The alert click is wired only when the adapter has an action listener at bind time.
        if (getWrapAdapter().getMessageActionListener() != null) {
            // 点击发送失败提示图标
            alertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getWrapAdapter().getMessageActionListener().onMessageClick(message);
                }
            });
        }

        // 点击内容区域
        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContentClick();
            }
        });
    }

    private void bindLongClick() {
        // 长按消息区域
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed.
                if (isLongClickDisabled()) {
                    return false;
                }
                if (getWrapAdapter().getMessageActionListener() != null) {
                    // Returning true consumes the press once the adapter's listener has handled
                    // it.
                    getWrapAdapter().getMessageActionListener().onMessageAction(contentContainer, itemView, message);
                    return true;
                } else {
                    return false;
                }
            }
        };

        // Subclasses reuse this listener field on their own views, so it must be created before
        // bindContent runs.
        contentContainer.setOnLongClickListener(longClickListener);
    }

    public void bindNickname() {
        // Only inbound, non-centered messages in Team sessions show a nickname, and it shows the
        // sender's account id.
        if (message.getSessionType() == SessionTypeEnum.Team && isInbound() && !isCenterMessage()) {
            nicknameText.setVisibility(View.VISIBLE);
            nicknameText.setText(message.getFromAccount());
        } else {
            nicknameText.setVisibility(View.GONE);
        }
    }

    private void bindBody() {
        // When neither condition holds, position, gravity and background are left unchanged.
        if (!isAvatarShown() && !isCenterMessage()) {
            return;
        }

        // 1、先把底层布局放进去
        LinearLayout body = (LinearLayout) itemView.findViewById(R.id.message_item_body);
        // Inbound content goes first and outbound goes to index 3, which needs at least three
        // other children in the body or addView throws IndexOutOfBoundsException.
        int position = isInbound() ? 0 : 3;
        // The container is moved only when it is not already at the target index, since a recycled
        // row can change direction.
        if (body.getChildAt(position) != contentContainer) {
            body.removeView(contentContainer);
            body.addView(contentContainer, position);
        }

        // 2、设置对齐方式和背景
        if (isCenterMessage()) {
            setLayoutGravity(body, Gravity.CENTER);
        } else if (isInbound()) {
            setLayoutGravity(body, Gravity.LEFT);
            contentContainer.setBackgroundResource(getLeftBubbleRes());
        } else {
            setLayoutGravity(body, Gravity.RIGHT);
            contentContainer.setBackgroundResource(getRightBubbleRes());
        }
    }

    private void bindReadStatus() {
        // Only the message whose uuid equals the adapter's key shows the read label; an empty key
        // hides it on every row.
        if (!TextUtils.isEmpty(getWrapAdapter().getKey())
                && message.getUuid().equals(getWrapAdapter().getKey())) {
            readText.setVisibility(View.VISIBLE);
        } else {
            readText.setVisibility(View.GONE);
        }
    }


    /**
     * 内容展示视图的ResId，由子类提供
     */
    protected abstract int getLayoutId();

    /**
     * 初始化内容视图，由子类实现
     */
    protected abstract void bindViews();

    /**
     * 展示内容显示，由子类实现。
     */
    protected abstract void bindContent();

    // 返回true表示居中显示，不显示头像和昵称
    protected boolean isCenterMessage() {
        return false;
    }

    // 返回false且不是居中消息时，不调整内容区域的位置和背景
    protected boolean isAvatarShown() {
        return true;
    }

    // 返回false时隐藏头像
    protected boolean hasBubble() {
        return true;
    }

    // 点击事件响应处理，由子类实现
    protected void onContentClick() {
    }

    // 是否长按响应，如果子类不响应，返回true
    protected boolean isLongClickDisabled() {
        return false;
    }

    // 内容区域背景
    protected int getLeftBubbleRes() {
        // Both bubbles default to the same drawable until a subclass overrides them.
        return R.drawable.functionselector;
    }

    protected int getRightBubbleRes() {
        return R.drawable.functionselector;
    }
}
