/*
 * Binds a feed of column posts: avatar, column name, time, title, summary, a VIP marker and a
 * follow button. For a VIP post whose getUserVisible is 0, the summary text view is drawn into a
 * bitmap once it can be laid out, and a blurred copy is placed in blurView through the Blurry
 * library. captureViewBitmap renders a view into a new ARGB_8888 bitmap of the given size, and
 * blurViewInto passes that bitmap to Blurry with radius 20.
 */
package com.priroren.stock.famous.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.FamousTeacherDynamicData;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.ScreenUtils;

import jp.wasabeef.blurry.Blurry;

import java.util.List;

public class FamousTeacherDynamicAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public FamousTeacherDynamicAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.item_discovery_famous_teacher_over_head_dynamic_layout);
    }

    /**
     * 获取 View 的缓存视图
     *
     * @param view     需要渲染的 view
     * @param bWidth   需要构建 View 的宽
     * @param bHeight  需要构建 View 的高
     */
    public static Bitmap captureViewBitmap(View view, int bWidth, int bHeight) {
        // ARGB_8888 takes four bytes per pixel, so a 1080 by 200 capture allocates 864,000 bytes
        // on each call. A width or height of 0 makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 毛玻璃效果将 View 填充到另一个 View 里
     * @param targetView        需要被渲染的 View
     * @param contentView       最终显示的 View
     */
    private void blurViewInto(TextView targetView, ImageView contentView) {
        // The width is the screen width rather than the view's, and the height is the view's
        // current height. Any exception, including the one from a zero height, is printed and the
        // blur is simply not applied.
        try {
            Blurry.with(mContext)
                    .radius(20)
                    .from(captureViewBitmap(targetView, ScreenUtils.getScreenWidth(), targetView.getHeight()))
                    .into(contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        if (item.getItemType() == 1000) {
            final FamousTeacherDynamicData.DataBean.NewsListBean newsListBean = (FamousTeacherDynamicData.DataBean.NewsListBean) item;
            final CircleImageView circleImageView = helper.getView(R.id.circleImageView);
            Glide.with(mContext)
                    .applyDefaultRequestOptions(RequestOptions.placeholderOf(2131231265).error(2131231265))
                    .load(StockUtils.nonNullString(newsListBean.getSpecialColumnImgUrl()))
                    .into(circleImageView);
            // proficiencyView and attentionButton get false first, and the checks below only pass
            // true, so a recycled holder cannot carry the VIP or follow state of an earlier post.
            helper.i(R.id.proficiencyView, false);
            helper.i(R.id.attentionButton, false);
            helper.m(R.id.columnsNameView, newsListBean.getNewsFeedName());
            helper.m(2131302243, newsListBean.getFormatPublicTime());
            // VIP titles are prefixed with a run of spaces, and the same isIsVip flag passes true
            // for proficiencyView below.
            helper.m(R.id.titleView, (newsListBean.isIsVip() ? "           " : "") + newsListBean.getTitle());
            helper.m(R.id.contentView, newsListBean.getSummary());
            helper.i(R.id.contentView, !StockCommonUtils.isEmpty(newsListBean.getSummary()));
            if (newsListBean.isIsVip()) {
                //VIP标签
                helper.i(R.id.proficiencyView, true);
            }
            if (!newsListBean.isFollow()) {
                //未关注
                helper.i(R.id.attentionButton, true);
            }
            SuperButton attentionButton = helper.getView(R.id.attentionButton);
            attentionButton.setText(newsListBean.isFollow() ? "已关注" : "+ 关注");
            attentionButton.setTextColor(Color.parseColor(newsListBean.isFollow() ? "#4c8bff" : "#ffffff"));
            attentionButton.setBackgroundResource(newsListBean.isFollow() ? R.drawable.hycf_action_tag_bg : R.drawable.personal_black_btn_bg);

            //高斯模糊背景
            final ImageView blurView = helper.getView(R.id.blurView);
            final TextView contentView = helper.getView(R.id.contentView);
            contentView.setText(StockUtils.nonNullString(newsListBean.getSummary()));
            // post defers the capture until the queued runnable runs, so the height read in
            // blurViewInto comes after the view has had a chance to lay out; if it is still 0,
            // createBitmap throws and the catch absorbs it. Non-VIP and visible VIP posts set
            // blurView to GONE, so a blur left in a recycled holder is not shown.
            if (newsListBean.isIsVip() && 0 == newsListBean.getUserVisible()) {
                //模糊效果图,若为vip，且权限为0
                blurView.setVisibility(View.VISIBLE);
                helper.o(R.id.blurView, true);
                contentView.post(() -> blurViewInto(contentView, blurView));
            } else {
                blurView.setVisibility(View.GONE);
            }
            helper.c(R.id.circleImageView);
            helper.c(R.id.attentionButton);
        }
    }

}
