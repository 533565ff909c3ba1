/*
 * Binds each row from a list of StockContentTextEntity by inflating one child view per entity into
 * a LinearLayout inside the row layout. The static addTextViews does the inflating and sizing. It
 * can also fill any LinearLayout outside the adapter, given an item layout and a size.
 */
package com.priroren.stock.quotes.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.quotes.model.StockContentTextEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.R;

import java.util.List;

public class ContentTextGroupAdapter extends BaseQuickAdapter<List<StockContentTextEntity>, BaseViewHolder> {
    private int itemLayoutRes;
    private int itemWidth;

    public ContentTextGroupAdapter(@LayoutRes int itemLayoutRes, int itemWidth) {
        super(R.layout.item_content_text_group_view);
        this.itemLayoutRes = itemLayoutRes;
        this.itemWidth = itemWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<StockContentTextEntity> item) {
        LinearLayout viewGroupTitle = helper.getView(2131299910);
        // Children are removed first because row views are recycled; without this, entries from an
        // earlier row would stay. An empty list then leaves the container blank.
        viewGroupTitle.removeAllViews();
        if (StringUtil.isListEmpty(item)) {
            return;
        }
        // The height comes from a dimension resource as a float, and addTextViews truncates both
        // sizes to int pixels.
        addTextViews(mContext, viewGroupTitle, itemLayoutRes, item,mContext.getResources().getDimension(R.dimen.dimen_40dp),itemWidth);
    }

    /**
     * Entities must be non-null, since size() is called on them. Each entity gets a freshly
     * inflated view, so the text colour is set only when it is non-zero, and the layout's own
     * colour stays otherwise.
     */
    public static void addTextViews(Context context, LinearLayout parent, @LayoutRes int itemRes, List<StockContentTextEntity> entities,float itemHeight,float itemWidth) {
        for (int i = 0; i < entities.size(); i++) {
            StockContentTextEntity entity = entities.get(i);

            View view = View.inflate(context, itemRes, null);
            TextView tvTitle = view.findViewById(R.id.content);
            tvTitle.setText(entity.getContent());
            if(entity.getTextColor()!=0){
                tvTitle.setTextColor(entity.getTextColor());
            }

            parent.addView(view, new LinearLayout.LayoutParams((int)itemWidth,(int)itemHeight));
        }

    }
}
