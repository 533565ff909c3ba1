/*
 * Binds each viewpoint news item to a list row: VIP and top badges, title, column name with
 * publish time, a summary and up to two stock tags. A shared locked flag decides how VIP items
 * look. When locked is false, a VIP row shows a blurred snapshot of its summary under a mask, and
 * its tags show a fixed label with a rise, fall or flat icon; tapping a tag calls the
 * OnUnlockClickListener. In every other case, tags show the stock name and open a futures contract
 * or stock screen.
 */
package com.priroren.stock.live.fragment.viewpoint.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.live.fragment.viewpoint.bean.LiveViewPointBean;
import com.priroren.stock.live.fragment.viewpoint.listener.OnUnlockClickListener;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;
import jp.wasabeef.blurry.Blurry;

public class ViewPointAdapter extends BaseQuickAdapter<LiveViewPointBean.DataBean.NewsListBean, BaseViewHolder> {

    /**
     * When false, VIP items are obscured and their tags lead to unlocking; when true, VIP items
     * show like ordinary ones. setLocked only assigns the field, so rows that are already bound
     * keep their old look until they are bound again.
     */
    private boolean locked;
    private OnUnlockClickListener listener;

    public ViewPointAdapter(@Nullable List<LiveViewPointBean.DataBean.NewsListBean> data) {
        super(R.layout.adapter_live_view_point_item, data);
    }

    /**
     * Draws the view in its current state onto a new ARGB_8888 bitmap of w by h pixels, and any
     * area outside the view stays transparent. A w or h of zero makes createBitmap throw.
     */
    public static Bitmap captureView(View view, int w, int h) {
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        view.draw(c);
        return bmp;
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveViewPointBean.DataBean.NewsListBean bean) {
        if (bean == null) {
            return;
        }

        ImageView isVip = helper.getView(R.id.img_is_vip);
        isVip.setVisibility(bean.isIsVip() ? View.VISIBLE : View.GONE);
        TextView isTop = helper.getView(R.id.tv_is_top);
        isTop.setVisibility(bean.getDailyNewsType() == 1 ? View.VISIBLE : View.GONE);
        ImageView blurImage = helper.getView(R.id.blur_image);
        View mask = helper.getView(R.id.mask_layer);
        TextView summary = helper.getView(R.id.tv_summary);
        summary.setText(StockUtils.nonNullString(bean.getSummary()));
        // Visibility is set in both branches because rows are recycled, and a row last used for a
        // masked VIP item would otherwise keep its mask.
        if (bean.isIsVip() && !locked) {
            mask.setVisibility(View.VISIBLE);
            blurImage.setVisibility(View.VISIBLE);
            helper.o(R.id.blur_image, true);
            // Blur a snapshot of the summary once it has been laid out
            summary.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The snapshot is the screen width wide and the summary's height tall. If
                        // the summary has zero height, captureView throws, the catch only prints
                        // the trace, and no blur is applied.
                        Blurry.with(x)
                            .radius(20).from(captureView(summary, ScreenUtils.getScreenWidth(), summary.getHeight()))
                            .into(blurImage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            mask.setVisibility(View.GONE);
            blurImage.setVisibility(View.GONE);
        }

        LinearLayout container = helper.getView(R.id.ll_stock_container);
        // The container is hidden first so that an item with no stocks, which skips the branch
        // below, never shows a recycled row's tags.
        container.setVisibility(View.GONE);
        helper.m(R.id.tv_title, bean.getTitle());
        helper.m(R.id.tv_special_name, String.format("%s · %s", StockUtils.nonNullString(bean.getSpecialColumnName()), StockUtils.nonNullString(bean.getFormatPublicTime())));
        if (bean.getStockList() != null && bean.getStockList().size() > 0) {
            // Tags are capped at two: five stocks give two tags, and one stock gives one.
            int count = bean.getStockList().size() > 2 ? 2 : bean.getStockList().size();
            // The container is cleared before adding, so rebinding a recycled row does not stack
            // tags from the earlier item.
            container.removeAllViews();
            for (int i = 0; i < count; i++) {
                LiveViewPointBean.DataBean.NewsListBean.StockListBean stockBean = bean.getStockList().get(i);
                TextView txt = new TextView(x);
                txt.setTextSize(11);
                txt.setTextColor(StockQuoteFormatter.getNeutralTextColor(StockUtils.nonNullString(stockBean.getUpDownRate())));
                txt.setBackgroundColor(StockQuoteFormatter.getSecondaryColor(StockUtils.nonNullString(stockBean.getUpDownRate())));
                txt.setPadding(DensityUtil.dp2px(8), DensityUtil.dp2px(1), DensityUtil.dp2px(8), DensityUtil.dp2px(1));
                String title;
                if (bean.isIsVip()) {
                    if (locked) {
                        title = String.format("%s  %s", StockUtils.nonNullString(stockBean.getStockName()), StockUtils.nonNullString(stockBean.getUpDownRate()));
                    } else {
                        // In the obscured case the stock name is replaced by a fixed label, but
                        // the rate stays visible. The icon depends on what the rate text contains:
                        // "+3.2%" gets the red icon, "-1.5%" the green one, and "0.00%" the gray
                        // one.
                        title = String.format("%s  %s", "解锁查看", StockUtils.nonNullString(stockBean.getUpDownRate()));
                        if (StockUtils.nonNullString(stockBean.getUpDownRate()).contains("+")) {
                            txt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_explosion_red, 0, 0, 0);
                        } else if (StockUtils.nonNullString(stockBean.getUpDownRate()).contains("-")) {
                            txt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_explosion_green, 0, 0, 0);
                        } else {
                            txt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_explosion_gray, 0, 0, 0);
                        }
                    }
                } else {
                    title = String.format("%s  %s", StockUtils.nonNullString(stockBean.getStockName()), StockUtils.nonNullString(stockBean.getUpDownRate()));
                }
                txt.setText(title);
                container.addView(txt);
            }
            // Every tag after the first gets a 10 dp start margin. The cast works because addView
            // without params gives each child the container's default LinearLayout params.
            for (int j = 0; j < container.getChildCount(); j++) {
                if (j > 0) {
                    View child = container.getChildAt(j);
                    LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) child.getLayoutParams();
                    params1.setMarginStart(DensityUtil.dp2px(10));
                    child.setLayoutParams(params1);
                }
            }
            for (int k = 0; k < container.getChildCount(); k++) {
                // Copying k into position gives the click listener an effectively final index to
                // capture.
                int position = k;
                View view = container.getChildAt(k);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // locked and listener are read when the tag is tapped, not when the row is
                        // bound. A later setLocked therefore changes what a tap does before the
                        // row is rebound. A contract code and name that are both non-empty open
                        // the futures screen; otherwise the market and inner codes, turned into
                        // strings, open the stock screen.
                        if (bean.isIsVip() && !locked) {
                            if (listener != null) {
                                listener.onUnlockClick();
                            }
                        } else {
                            LiveViewPointBean.DataBean.NewsListBean.StockListBean stockBean = bean.getStockList().get(position);
                            if (!TextUtils.isEmpty(stockBean.getContractCode()) && !TextUtils.isEmpty(stockBean.getContractName())) {
                                ScreenRouter.openFuturesByName(stockBean.getContractCode(), stockBean.getContractName());
                            } else {
                                jumpToStock(String.valueOf(stockBean.getMarketCode()), String.valueOf(stockBean.getInnerCode()), stockBean.getStockCode(), stockBean.getStockName());
                            }
                        }
                    }
                });
            }
            if (container.getChildCount() > 0) {
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        }
    }


    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setListener(OnUnlockClickListener listener) {
        this.listener = listener;
    }

    /**
     * Maps the market string to its id through StockMarketUtil and passes that id along with the
     * raw market string. ScreenRouter.openStockIfValid decides whether the stock screen opens.
     */
    protected void jumpToStock(String market, String stockId, String stockCode, String stockName) {
        ScreenRouter.openStockIfValid(
            StockMarketUtil.getMarketCodeId(market),
            stockId,
            stockCode,
            stockName,
            market);
    }
}
