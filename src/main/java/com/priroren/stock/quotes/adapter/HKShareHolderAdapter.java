/*
 * Fills one shareholder row from a list of strings by position: entries 0 to 3 go with the ids
 * name, hold_num, rate and change_num. Missing trailing entries are skipped, so a short list fills
 * only the views it has values for.
 */
package com.priroren.stock.quotes.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;

import java.util.List;

public class HKShareHolderAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder> {

    public HKShareHolderAdapter() {
        super(R.layout.item_stock_intro_of_hk_main_share_holder);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<String> item) {
        // A null row returns before the image is hidden, so a recycled holder keeps whatever the
        // previous row showed.
        if (item == null) {
            return;
        }
        if (item.size() > 0) {
            helper.a(R.id.name, item.get(0));
        }
        if (item.size() > 1) {
            helper.a(R.id.hold_num, item.get(1));
        }
        if (item.size() > 2) {
            helper.a(R.id.rate, item.get(2));
        }
        ImageView imageView = helper.a(R.id.change_num_image);
        // Hidden first so that a recycled holder does not keep the arrow from an earlier row; it
        // is shown again only for a signed change.
        imageView.setVisibility(View.GONE);
        // With three or fewer entries, change_num and the arrow are left untouched apart from
        // hiding the arrow.
        if (item.size() > 3) {
            String imgText = item.get(3);
            if (!TextUtils.isEmpty(imgText)) {
                // Example: "+1200" shows stock_raise with the text "1200", "-300" shows
                // stock_descend with "300", and "500" keeps the arrow hidden with "500". An empty
                // or null entry becomes "--".
                if (imgText.startsWith("+")) {
                    imgText = imgText.substring(1);
                    imageView.setImageResource(R.drawable.stock_raise);
                    imageView.setVisibility(View.VISIBLE);
                } else if (imgText.startsWith("-")) {
                    imgText = imgText.substring(1);
                    imageView.setImageResource(R.drawable.stock_descend);
                    imageView.setVisibility(View.VISIBLE);
                }
            } else {
                imgText = "--";
            }
            helper.a(R.id.change_num, imgText);
        }
    }
}
