/*
 * Builds the header row of a stock list from item_stock_list_header and reports the user's sort
 * choices to an OnSortByListener. The constructors only store options. initView inflates and wires
 * the views and reads those options at the moment it runs, so setRightLable must be chained before
 * initView to have any effect. Clicking the right label flips the sort direction and calls
 * onSortBy with the stored type. A tradable-filter toggle calls onSortBy with CAN_TRADE_TAG_TYPE
 * instead; it exists only when the name-dialog option is also on.
 */
package com.priroren.stock.quotes.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.priroren.stock.R;
import com.priroren.stock.tool.StringUtil;

public class SortHeaderViewHolder {
    /**
     * Listeners tell the filter toggle apart from column sorts by this type, so a column type of
     * -1 could not be distinguished from it.
     */
    public static final int CAN_TRADE_TAG_TYPE = -1;
    private Context mContext;
    private OnSortByListener mOnSortByListener;
    private int type;
    /**
     * True means descending. The arrow shows icon_arrow_down while this is true and icon_arrow_up
     * while it is false.
     */
    private boolean isSortDown = true;
    private String mRightLable;
    private boolean isShowNameDialog = false;

    private boolean isShowCanTradeFilter = false;//右侧可交易开关显示
    private boolean defaultCanTradeFilter = true;//默认开关

    private TextView mLableBtnRate;
    /**
     * Passes isSortDown as true, so the first click on the label switches to ascending.
     */
    public SortHeaderViewHolder(Context context, OnSortByListener listener, int type) {
        this(context,listener,type,true);
    }

    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_stock_list_header, null);

        LinearLayout canTradeLayout = view.findViewById(R.id.canTradeTagLayout);
        TextView nameBtn = view.findViewById(R.id.btn_num_name);
        //自选分组增加名称弹窗
        if (isShowNameDialog) {
            nameBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.icon_help_16), null);
            nameBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringUtil.showCustomDialog(mContext);
                }
            });

            // This check is nested inside the name-dialog check. With isShowNameDialog false the
            // toggle stays hidden even when isShowCanTradeFilter is true.
            if (isShowCanTradeFilter) {
                canTradeLayout.setVisibility(View.VISIBLE);
                ImageView canTradeImage = view.findViewById(R.id.canTradeTagImage);

                canTradeImage.setSelected(defaultCanTradeFilter);
                canTradeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image's selected state is the only store of the filter value. Each
                        // click inverts it and sends the new value; for example, a default of true
                        // makes the first click send false.
                        boolean isSelected = !canTradeImage.isSelected();
                        canTradeImage.setSelected(isSelected);
                        if (mOnSortByListener != null) {
                            mOnSortByListener.onSortBy(CAN_TRADE_TAG_TYPE,isSelected);
                        }
                    }
                });
            }
        }

        mLableBtnRate = view.findViewById(R.id.btn_rate_name);
        if (!TextUtils.isEmpty(mRightLable)) {
            mLableBtnRate.setText(mRightLable);
        }
        // Without a listener the label gets no click handler and its arrow drawable is cleared.
        if (mOnSortByListener != null) {
            mLableBtnRate.setOnClickListener(v -> {
                // The direction is flipped before the listener call and the icon update, so both
                // see the new direction.
                isSortDown = !isSortDown;
                if (mOnSortByListener != null) {
                    mOnSortByListener.onSortBy(type, isSortDown);
                }
                mLableBtnRate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext,!isSortDown ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down), null);

            });
            // Sets the starting arrow from the constructor's isSortDown before any click happens.
            mLableBtnRate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext,!isSortDown ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_down), null);
        } else {
            mLableBtnRate.setCompoundDrawablesWithIntrinsicBounds( null, null,null, null);
        }
        return view;
    }

    /**
     *  不显示可交易开关
     */
    public SortHeaderViewHolder(Context context, OnSortByListener onSortByListener, int type, boolean isSortDown) {
        this.mContext = context;
        this.mOnSortByListener = onSortByListener;
        this.type = type;
        this.isSortDown = isSortDown;
    }

    /**
     *  不显示可交易开关
     */
    public SortHeaderViewHolder(Context context, OnSortByListener onSortByListener, int type, boolean isSortDown ,boolean isShowNameDialog) {
        this(context, onSortByListener, type, isSortDown ,isShowNameDialog,false,false);
    }

    /**
     *  显示可交易开关
     * @param isShowCanTradeFilter 是否显示可交易开关
     * @param defaultCanTradeFilter 默认
     */
    public SortHeaderViewHolder(Context context, OnSortByListener onSortByListener, int type, boolean isSortDown ,boolean isShowNameDialog, boolean isShowCanTradeFilter, boolean defaultCanTradeFilter) {
        this.mContext = context;
        this.mOnSortByListener = onSortByListener;
        this.type = type;
        this.isSortDown = isSortDown;
        this.isShowNameDialog = isShowNameDialog;
        this.isShowCanTradeFilter = isShowCanTradeFilter;
        this.defaultCanTradeFilter = defaultCanTradeFilter;
    }

    /**
     * Leaves the listener null and type 0, so initView shows no arrow and no filter toggle.
     */
    public SortHeaderViewHolder(Context context) {
        this.mContext = context;
    }

    public SortHeaderViewHolder setRightLable(String lable) {
        this.mRightLable = lable;
        return this;
    }

}
