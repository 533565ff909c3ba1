/*
 * Binds a chat row for a quantification stock recommendation. The quoted source user and content
 * go in the top text, and the model's price-range entries become rows of a table that is rebuilt
 * on each bind. The stock name, code, price and change come from the model. Price and change are
 * colored by ColorUtil from the new-price string, and a drawable beside the price follows its
 * parsed sign. The two dividers take a color chosen from isSelf and the user icon type.
 */
package com.priroren.stock.chatroom.viewholder.recycler;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.model.entity.ChatRoomCustomMessage;
import com.priroren.stock.image.basic.ColorUtil;

import java.util.List;

public class MsgRcyViewHolderStock extends ChatMsgRcyWrapViewHolderBase320 {

    private TextView contentText;
    private TextView summaryText;
    private TextView moreText;
    private TextView stockNameText;
    private TextView stockCodeText;
    private TextView stockPriceText;
    private TextView changeText;
    private TableLayout itemTable;

    private View divider1;
    private View divider2;

    private ImageView iconImage;

    public MsgRcyViewHolderStock(final Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_msg_stock_rmd_item;
    }

    @Override
    protected boolean showAvatar() {
        return true;
    }

    @Override
    protected boolean showBubble() {
        return true;
    }

    @Override
    protected void findViews() {
        // getView is inherited; each id must exist in the chat_msg_stock_rmd_item layout, or the
        // later calls on these fields fail.
        contentText = (TextView) getView(R.id.text1);
        summaryText = (TextView) getView(R.id.text2);
        moreText = (TextView) getView(R.id.moreTv);

        stockNameText = (TextView) getView(R.id.stockName);
        stockCodeText = (TextView) getView(R.id.stockCode);
        stockPriceText = (TextView) getView(R.id.stockPrice);
        changeText = (TextView) getView(R.id.upDown);

        divider1 = getView(R.id.divider1);
        divider2 = getView(R.id.divider2);

        itemTable = (TableLayout) getView(R.id.itemLayout);

        iconImage = (ImageView) getView(R.id.img1);
    }

    @Override
    protected void bindBody() {
        final ChatRoomCustomMessage.QuantificationEntity model = customMessage.getQuantification();
        // Builds "@name: content", e.g. source user "user1" and content "buy" give "@user1: buy".
        SpannableStringBuilder text = new SpannableStringBuilder("@" + customMessage.getSourceUserName() + ": ").append(customMessage.getSourceContent());

        // Empty here, it is a hook that runs before any content is set.
        updateTime();

        contentText.setText(text);
        iconImage.setImageResource(R.drawable.live_icon_quantization);
        // Cleared before the null check, so a recycled row never keeps table rows from an earlier
        // message, and a null model leaves the table empty.
        itemTable.removeAllViews();
        if (model != null) {
            summaryText.setText(model.getBottom());

            List<ChatRoomCustomMessage.QuantificationEntity.Entity> list = model.getPriceRange();
            if (list != null && !list.isEmpty()) {
                //给动态表格填充数据
                for (ChatRoomCustomMessage.QuantificationEntity.Entity entity : list) {
                    // Inflated without attaching, then added explicitly, giving one key/value row
                    // per entry in list order.
                    final View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.chat_msg_stock_key_value, itemTable, false);
                    final TextView keyTv = view.findViewById(R.id.itemKey);
                    keyTv.setText(entity.getKey());
                    final TextView valueTv = view.findViewById(R.id.itemValue);
                    valueTv.setText(entity.getValue());
                    itemTable.addView(view);
                }
            }
            stockCodeText.setText(model.getStockCode());
            stockNameText.setText(model.getStockName());
            stockPriceText.setText(model.getNowprice());
            // Joins the new price and rate with two spaces and a percent sign, e.g. "0.35" and
            // "1.2" give "0.35  1.2%".
            changeText.setText(model.getNewprice() + "  " + model.getUpdownRate() + "%");

            int color = ColorUtil.getChangeColor(model.getNewprice());
            stockPriceText.setTextColor(color);
            changeText.setTextColor(color);
            try {
                // A non-numeric string throws NumberFormatException and a null one
                // NullPointerException; both land in the catch, which clears the drawable.
                double newPrice = Double.parseDouble(model.getNewprice());
                if (newPrice > 0) {
                    // A positive value gets the red drawable, a negative one the green drawable,
                    // and zero none.
                    stockPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chat_askstock_red_uparrow, 0);
                } else if (newPrice < 0) {
                    stockPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.chat_askstock_green_uparrow, 0);
                } else {
                    stockPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } catch (Exception e) {
                stockPriceText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

        }
        // Own messages get the red divider color when the icon type is 9 and the white one
        // otherwise; messages from others get the blue one.
        if (isSelf()) {
            if (getUserIconType() == 9) {
                divider1.setBackgroundColor(divider1.getResources().getColor(R.color.chat_at_message_red_divider));
                divider2.setBackgroundColor(divider2.getResources().getColor(R.color.chat_at_message_red_divider));
            } else {
                divider1.setBackgroundColor(divider1.getResources().getColor(R.color.chat_at_message_white_divider));
                divider2.setBackgroundColor(divider2.getResources().getColor(R.color.chat_at_message_white_divider));
            }
        } else {
            divider1.setBackgroundColor(divider1.getResources().getColor(R.color.chat_at_message_blue_divider));
            divider2.setBackgroundColor(divider2.getResources().getColor(R.color.chat_at_message_blue_divider));
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };

        stockCodeText.setOnClickListener(onClickListener);

        stockNameText.setOnClickListener(onClickListener);

    }

    /**
     * Empty hook that subclasses can override; bindBody calls it before setting the content text.
     */
    protected void updateTime() {
    }
}
