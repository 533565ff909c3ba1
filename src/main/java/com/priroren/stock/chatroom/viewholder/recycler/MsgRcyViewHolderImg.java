/*
 * Shows a picture message. bindBody makes the content frame transparent. If the first content
 * entry has type 2, it sizes the picture to the screen width minus 60 dp at the source aspect
 * ratio and loads it with 2 dp rounded corners. A tap opens ImagePagerActivity with that one URL.
 */
package com.priroren.stock.chatroom.viewholder.recycler;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.ImagePagerActivity;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.tool.StringUtils;

/**
 * <p>图片消息</p>
 */
public class MsgRcyViewHolderImg extends ChatMsgRcyWrapViewHolderBase320 {

    protected ImageView imageView;

    public MsgRcyViewHolderImg(Context context) {
        super(context);
    }

    @Override
    protected void findViews() {
        imageView = (ImageView) findViewById(R.id.chat_room_message_img);
    }

    @Override
    protected void bindBody() {
        // Runs after updateBubble in the base class, so it replaces the bubble drawable set there.
        contentLayout.setBackgroundColor(contentLayout.getResources().getColor(R.color.transparent));

        if (customMessage == null || customMessage.getContentFormat() == null || customMessage.getContentFormat().isEmpty())
            return;

        TopicContentData imgData = customMessage.getContentFormat().get(0);
        if (imgData == null)
            return;

        // 2  图片
        if (imgData.getMsgType() == 2) {

            final String imagePath = customMessage.getContentFormat().get(0).getImgUrl();
            // The placeholder is set first, so a recycled row does not show its previous picture
            // while the new one loads.
            imageView.setImageResource(R.drawable.default_logo);
            imageView.setTag(imagePath);

            // Example: a 400 by 300 picture on a 1080 px screen at density 3 gets width 1080 - 180
            // = 900 and height 300 * 900 / 400 = 675. If either size is 0, the params keep the
            // values from the layout or from an earlier bind.
            if (imgData.getHeight() != 0 && imgData.getWidth() != 0) {

                DisplayMetrics dm = imageView.getResources().getDisplayMetrics();
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

                layoutParams.width = (int) (dm.widthPixels - 60 * dm.density);

                //高=宽*比例
                layoutParams.height = (int) (imgData.getHeight() * ((double) layoutParams.width / imgData.getWidth()));

                imageView.setLayoutParams(layoutParams);
            }


            int imageRadius = (int) (contentLayout.getResources().getDisplayMetrics().density * 2.0);
            StringUtils.displayRoundImage(imagePath, imageView, R.drawable.default_logo, true, imageRadius, null);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), ImagePagerActivity.class);
                    // The extras carry a one-element array with this picture's URL.
                    intent.putExtra("image_urls", new String[]{imagePath});
                    intent.putExtra("image_index", position);
                    view.getContext().startActivity(intent);
                }
            });

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chatroom_message_item_img;
    }

    @Override
    protected boolean showAvatar() {
        return true;
    }

    @Override
    protected boolean showBubble() {
        return true;
    }
}
