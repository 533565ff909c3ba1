/*
 * Shows a chat room's declaration and notice as a centered block without avatar or bubble. With
 * both isAvatarShown and hasBubble false, the base hides the portraits and skips the body layout
 * step. bindContent reads optional "declaration" and "notice" keys and hides each part that is
 * empty. The declaration is shown behind a warning icon.
 */
package com.priroren.stock.chatroom.viewholder.recycler;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.priroren.stock.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天室声明和公告消息的viewHolder，内容为JSON，解析失败时直接展示原文
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    protected TextView declarationText;
    protected TextView noticeText;
    protected View noticeLayout;

    public MsgViewHolderText(View view) {
        super(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_room_decleration;
    }

    @Override
    protected void bindViews() {
        declarationText = findViewById(R.id.declarationTv);
        noticeText = findViewById(R.id.noticeTv);
        noticeLayout = findViewById(R.id.noticeLayout);
    }

    @Override
    protected boolean isAvatarShown() {
        return false;
    }

    @Override
    protected boolean hasBubble() {
        return false;
    }

    @Override
    protected void bindContent() {
        String declaration = "";
        String notice = "";
        try {
            // Null content is routed to the same fallback as invalid JSON.
            if (message.getContent() == null) {
                throw new JSONException("content is null");
            }
            JSONObject jsonObject = new JSONObject(message.getContent());
            // A missing key leaves an empty string, so that part is hidden below.
            if (jsonObject.has("declaration")) {
                declaration = jsonObject.getString("declaration");
            }
            if (jsonObject.has("notice")) {
                notice = jsonObject.getString("notice");
            }

            // Reset on each bind because the fallback sets center gravity, which a recycled row
            // would otherwise keep.
            declarationText.setGravity(Gravity.LEFT);
            if (TextUtils.isEmpty(declaration)) {
                declarationText.setVisibility(View.GONE);
            } else {
                declarationText.setVisibility(View.VISIBLE);
                // The leading "1" is a placeholder that the image span replaces, followed by an en
                // quad space, e.g. "abc" becomes the icon, a space, then "abc".
                final SpannableString spanContent = new SpannableString("1\u2000" + declaration);
                final ImageSpan imageSpan = new ImageSpan(declarationText.getContext(), R.drawable.chat_warning,
                        ImageSpan.ALIGN_BASELINE);
                // The span covers only index 0, the placeholder character.
                spanContent.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                declarationText.setText(spanContent);

            }

            if (TextUtils.isEmpty(notice)) {
                noticeLayout.setVisibility(View.GONE);
            } else {
                noticeLayout.setVisibility(View.VISIBLE);
                noticeText.setText(notice);
            }
        } catch (JSONException e) {
            e.printStackTrace();

            // On failure the notice is hidden, and the raw content is shown centered, or an empty
            // text when it was null.
            noticeLayout.setVisibility(View.GONE);
            declarationText.setVisibility(View.VISIBLE);
            declarationText.setText(message.getContent());
            declarationText.setGravity(Gravity.CENTER);
        }

    }
}
