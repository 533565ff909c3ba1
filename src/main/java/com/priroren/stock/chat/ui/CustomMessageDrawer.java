/*
 * Renders custom chat messages whose payload is JSON. onDraw reads the message's first element as
 * a custom element, parses its bytes with Gson into CustomMessageInfo, and picks a layout by type.
 * Types 0 and 1 go into the message content area, type 902 is added as a full-width item view, and
 * every other type clears the group. A second branch on the same type fills the inflated views
 * with styled text, makes stock links tappable through DepositNavigator, and for 902 posts an
 * IntegralRewardEvent. Any exception, from the cast to a span offset, is printed and drawing stops
 * at that point.
 */
package com.priroren.stock.chat.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.DepositNavigator;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CenteredResourceSpan;
import com.priroren.stock.ui.component.LinkMovementHelper;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.priroren.stock.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.group.apply.CustomMessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class CustomMessageDrawer implements IOnCustomMessageDrawListener {
    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
        try {
            TIMMessage timMessage = info.getTIMMessage();
            TIMCustomElem timCustomElem = (TIMCustomElem) timMessage.getElement(0);
            // The JSON sits in the data of element 0; if that element is not a TIMCustomElem, the
            // cast fails and control goes to the outer catch.
            CustomMessageInfo messageInfo = new Gson().fromJson(new String(timCustomElem.getData()), CustomMessageInfo.class);
            int customType = messageInfo.getType();
            //添加的view
            View view = null;
            switch (customType) {
                case 0:
                    //自定义样式
                    view = LayoutInflater.from(MyApplicationLike.getInstance().getContext().getApplicationContext()).inflate(R.layout.layout_custom_text_message, null, false);
                    parent.addMessageContentView(view);
                    break;
                case 1:
                    view = LayoutInflater.from(MyApplicationLike.getInstance().getContext().getApplicationContext()).inflate(R.layout.layout_custom_link_message, null, false);
                    parent.addMessageContentView(view);
                    break;
                case 902:
                    view = LayoutInflater.from(MyApplicationLike.getInstance().getContext().getApplicationContext()).inflate(R.layout.layout_center_message, null, false);
                    // The center layout is inflated without a root, so it gets explicit
                    // full-width, wrap-height params before it is added as a whole item view.
                    view.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    parent.addMessageItemView(view);
                    break;
                default:
                    // Other types, 901 among them, leave view null and empty the group.
                    parent.removeAllViews();
                    break;
            }

            // The second dispatch reads getType() again, which equals customType, so each branch
            // below finds the view that was inflated for it above.
            if (messageInfo.getType() == 1) {
                if (view == null) {
                    return;
                }
                TextView tvLink = (TextView) view.findViewById(R.id.tv_link);
                // Link messages need a non-empty contentFormat whose first entry has text and at
                // least one link; otherwise the inflated view is left without text.
                if (StringUtil.isListEmpty(messageInfo.getContentFormat())
                        || StringUtil.isEmpty(messageInfo.getContentFormat().get(0).getContent())
                        || StringUtil.isListEmpty(messageInfo.getContentFormat().get(0).getLink())) {
                    return;
                }
                List<CustomMessageInfo.ContentFormatBean.LinkBean> linkBeans = messageInfo.getContentFormat().get(0).getLink();
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(messageInfo.getContentFormat().get(0).getContent());
                // A link's index and length are offsets into the raw content. For example, content
                // "看看600000" with index 2 and length 6 makes characters 2 to 8 tappable and blue.
                for (int i = 0; i < linkBeans.size(); i++) {
                    // A link whose range falls outside the text makes setSpan throw; this inner
                    // catch skips only that link, so the other links still get their spans.
                    try {
                        CustomMessageInfo.ContentFormatBean.LinkBean linkBean = linkBeans.get(i);
                        spannableStringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // The market is passed twice as a string, once raw and once mapped
                                // through StockMarketUtil.getMarketCodeId; innerCode is also
                                // converted to a string.
                                DepositNavigator.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(linkBean.getMarket())), String.valueOf(linkBean.getInnerCode()), linkBean.getStockCode(), linkBean.getStockName(), String.valueOf(linkBean.getMarket()));

                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Turns off the underline that ClickableSpan draws by default, so
                                // a link shows only through the blue color span.
                                ds.setUnderlineText(false);
                            }
                        }, linkBean.getIndex(), linkBean.getIndex() + linkBean.getLength(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4C8BFF")), linkBean.getIndex(), linkBean.getIndex() + linkBean.getLength(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Emoji handling runs after every span is set, and it receives both the builder
                // and its current text.
                FaceManager.handlerEmojiText2(spannableStringBuilder, spannableStringBuilder.toString());
                tvLink.setText(spannableStringBuilder);

                // The TextView needs a movement method to route touches to its ClickableSpans;
                // here that is LinkMovementHelper's shared instance.
                tvLink.setMovementMethod(LinkMovementHelper.getInstance());

            } else if (messageInfo.getType() == 0) {

                if (view == null) {
                    return;
                }
                // tvReply shows the quoted message, and tvContent shows the reply text with its
                // header.
                TextView tvReply = view.findViewById(R.id.tv_reply);
                TextView tvContent = view.findViewById(R.id.tv_content);

                CustomMessageInfo.ContentFormatBean.ReplyBean reply =
                        messageInfo.getContentFormat().get(0).getReply();

                // 回复内容
                SpannableStringBuilder replyBuilder = new SpannableStringBuilder();

                // The quote starts with the sender's nick and a full-width colon, and this becomes
                // "你：" when the quoted sender's account equals the logged-in live user id.
                String preStr = reply.getFromAccountNick() + "：";
                // 判断是否为自己 userID
                if (MyApplicationLike.getInstance().liveUserInfo != null
                        && MyApplicationLike.getInstance().liveUserInfo.getData() != null
                        && !TextUtils.isEmpty(MyApplicationLike.getInstance().liveUserInfo.getData().getUserId())
                        && MyApplicationLike.getInstance().liveUserInfo.getData().getUserId().equals(reply.getFromAccount())) {
                    preStr = "你：";
                }

                replyBuilder.append(preStr);
                replyBuilder.append(reply.getContent());
                FaceManager.handlerEmojiText2(replyBuilder, replyBuilder.toString());


                tvReply.setText(replyBuilder);
                tvReply.setMovementMethod(LinkMovementHelper.getInstance());

                // In this branch the link list may be null; the text then simply has no link
                // spans.
                List<CustomMessageInfo.ContentFormatBean.LinkBean> linkBeans = messageInfo.getContentFormat().get(0).getLink();


                // For example, nick "Ann" gives "回复@Ann：", which is 7 characters. A link with
                // index 3 and length 4 is then spanned at 10 to 14 in the combined text.
                String headText = "回复" + "@" + formatNick(reply.getFromAccountNick()) + "：";
                // 判断是否为自己 userID
                if (MyApplicationLike.getInstance().liveUserInfo != null
                        && MyApplicationLike.getInstance().liveUserInfo.getData() != null
                        && !TextUtils.isEmpty(MyApplicationLike.getInstance().liveUserInfo.getData().getUserId())
                        && MyApplicationLike.getInstance().liveUserInfo.getData().getUserId().equals(reply.getFromAccount())) {
                    headText = "回复@你：";
                }
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(headText).append(messageInfo.getContentFormat().get(0).getContent());


                if (linkBeans != null) {
                    for (int i = 0; i < linkBeans.size(); i++) {
                        try {
                            CustomMessageInfo.ContentFormatBean.LinkBean linkBean = linkBeans.get(i);
                            spannableStringBuilder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    DepositNavigator.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(linkBean.getMarket())), String.valueOf(linkBean.getInnerCode()), linkBean.getStockCode(), linkBean.getStockName(), String.valueOf(linkBean.getMarket()));
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    ds.setUnderlineText(false);
                                }
                            }, headText.length() + linkBean.getIndex(), headText.length() + linkBean.getIndex() + linkBean.getLength(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4C8BFF")), headText.length() + linkBean.getIndex(), headText.length() + linkBean.getIndex() + linkBean.getLength(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Grey starts at offset 2, so "回复" keeps the default color and only "@nick：" or
                // "@你：" turns grey. This span is set after the link spans.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#919CAD")), 2, headText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                FaceManager.handlerEmojiText2(spannableStringBuilder, spannableStringBuilder.toString());
                tvContent.setText(spannableStringBuilder);

                tvContent.setMovementMethod(LinkMovementHelper.getInstance());

            } else if (messageInfo.getType() == 901) {
                if (StringUtil.isListEmpty(messageInfo.getContentFormat())
                        || StringUtil.isEmpty(messageInfo.getContentFormat().get(0).getContent())
                        || StringUtil.isListEmpty(messageInfo.getContentFormat().get(0).getLink())) {
                    return;
                }

            } else if (messageInfo.getType() == 902) {
                if (view == null) {
                    return;
                }
                TextView center_text = view.findViewById(R.id.center_text);
                Context context = center_text.getContext();
                // Nothing is drawn unless the first contentFormat entry has text.
                if (StringUtil.isListEmpty(messageInfo.getContentFormat())
                        || StringUtil.isEmpty(messageInfo.getContentFormat().get(0).getContent())) {
                    return;
                }
                CustomMessageInfo.ContentFormatBean content = messageInfo.getContentFormat().get(0);

                // For example, content "签到成功" with integral 5 gives "签到成功牛+5". lastIndexOf finds
                // the appended marker at 4, even if the content itself contains "牛+".
                SpannableString spannableString = new SpannableString(content.getContent() + "牛+" + content.getIntegral());
                int index = spannableString.toString().lastIndexOf("牛+");
                int resourse = R.drawable.nb_40;
                CenteredResourceSpan imageSpan = new CenteredResourceSpan(context,
                        resourse);
                // The image span covers only the single character at index, so the drawable is
                // drawn in place of "牛". The orange span then runs from index+1 to the end,
                // covering "+5".
                spannableString.setSpan(imageSpan, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9600")), index + 1, spannableString.toString().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                center_text.setText(spannableString);
                //通知刷新积分
                org.greenrobot.eventbus.EventBus.getDefault().post(new IntegralRewardEvent());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the nick unchanged. The length of headText sets every link offset in type 0, so any
     * change to this output shifts those spans.
     */
    private String formatNick(String fromAccountNick) {
        return fromAccountNick;
    }

}
