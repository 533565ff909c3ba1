/*
 * Binds the two row kinds of a news list: header rows of type 1000 that show a title, and news
 * rows of type 1001 that show a column image, name, time, title, summary and a follow button. For
 * a VIP news item whose userVisible value is 0, the summary view is drawn into a bitmap by
 * captureViewBitmap and blurred by Blurry into the iv_open_vip_icon image. That blur is posted to
 * the summary view, so it runs after the current binding pass rather than inside convert.
 */
package com.priroren.stock.famous.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.data.entity.FamousTeacherListData;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockUtils;

import jp.wasabeef.blurry.Blurry;

import java.util.List;

/**
 * 名师新闻适配器
 */
public class FamousTeacherNewsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Items whose getItemType returns 1000 get the title layout and items returning 1001 get the
     * news layout; convert binds only these two.
     */
    public FamousTeacherNewsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1000, R.layout.teacher_individual_title_item);
        addItemType(1001, R.layout.teacher_individual_item);
    }

    /**
     * Draws v onto a new w by h ARGB_8888 bitmap, so v must already have a size; createBitmap
     * throws IllegalArgumentException when w or h is 0 or less.
     */
    public static Bitmap captureViewBitmap(View v, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        v.draw(c);
        return bitmap;
    }

    /**
     * The bitmap is as wide as the screen, not the summary, and as tall as the summary; blur
     * radius is 20. Any exception, such as a zero height, is printed and the image is left as it
     * was.
     */
    private void blurBackground(TextView summary, ImageView vipIcon) {
        try {
            Blurry.with(mContext).radius(20).from(captureViewBitmap(summary, ScreenUtils.getScreenWidth(), summary.getHeight())).into(vipIcon);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Dispatches on item type; any type other than 1000 or 1001 binds nothing.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {

        switch (item.getItemType()) {
            case 1000:
                MultiHeaderEntity multiHeaderSectionEntity = (MultiHeaderEntity) item;
                helper.m(R.id.title, multiHeaderSectionEntity.getTitle());

                // A header whose type is -1 has its title replaced by the fixed message saying no
                // teachers are followed and recommendations follow.
                if (-1 == multiHeaderSectionEntity.getType()) {
                    helper.m(R.id.title, "暂无关注名家，为您推荐以下内容");
                }
                break;
            case 1001:

                // A type-1001 item must be a NewsListBean, or this cast throws ClassCastException.
                FamousTeacherListData.DataBean.NewsListBean teacherFollowContent = (FamousTeacherListData.DataBean.NewsListBean) item;

                CircleImageView newsFeedIcon = helper.getView(R.id.news_feed_icon);
                // nonNullString keeps a null image URL out of load; the same drawable resource
                // serves as placeholder and as error image.
                Glide.with(this.mContext).applyDefaultRequestOptions(RequestOptions.placeholderOf(2131231265).error(2131231265))
                        .load(StockUtils.nonNullString(teacherFollowContent.getSpecialColumnImgUrl()))
                        .into(newsFeedIcon);
                // vip and follow_btn are first passed false and switched to true below only for
                // VIP or unfollowed items, so a recycled row does not keep the previous item's
                // state.
                helper.i(R.id.vip, false);
                helper.i(R.id.follow_btn, false);
                helper.m(R.id.tv_left_label, teacherFollowContent.getNewsFeedName());
                helper.m(R.id.time, teacherFollowContent.getFormatPublicTime());
                helper.m(R.id.titleTxt, (teacherFollowContent.isIsVip() ? "           " : "") + teacherFollowContent.getTitle());
                helper.m(R.id.summary, teacherFollowContent.getSummary());
                //内容摘要可能为空
                helper.i(R.id.summary, !StringUtil.isEmpty(teacherFollowContent.getSummary()));

                if (teacherFollowContent.isIsVip()) {
                    helper.i(R.id.vip, true);
                }

                if (!teacherFollowContent.isFollow()) {
                    helper.i(R.id.follow_btn, true);
                }
                // Text, text colour and background all follow isFollow: followed shows the
                // followed label in #4c8bff, unfollowed shows the add-follow label in white.
                Button newsFeedBtn = (SuperButton) helper.getView(R.id.follow_btn);
                newsFeedBtn.setText(teacherFollowContent.isFollow() ? "已关注" : "+ 关注");
                newsFeedBtn.setTextColor(Color.parseColor(teacherFollowContent.isFollow() ? "#4c8bff" : "#ffffff"));
                newsFeedBtn.setBackgroundResource(teacherFollowContent.isFollow() ? 2131231532
                        : 2131233655
                );

                ImageView vipIcon = (ImageView) helper.getView(R.id.iv_open_vip_icon);
                TextView summary = (TextView) helper.getView(R.id.summary);
                // The summary is set again through the TextView with nonNullString, so a null
                // summary becomes a non-null string before the blur captures it.
                summary.setText(StockUtils.nonNullString(teacherFollowContent.getSummary()));

                // Only VIP items with userVisible equal to 0 get the blurred overlay; post defers
                // the capture until after this pass, so summary.getHeight reflects its layout.
                if (teacherFollowContent.isIsVip() && teacherFollowContent.getUserVisible() == 0) {
                    vipIcon.setVisibility(View.VISIBLE);
                    helper.o(R.id.iv_open_vip_icon, true);
                    summary.post(() -> blurBackground(summary, vipIcon));
                } else {
                    // Hiding the overlay here matters for recycled rows that last showed a locked
                    // VIP item.
                    vipIcon.setVisibility(View.GONE);
                }
                helper.c(R.id.news_feed_icon);
                helper.c(R.id.follow_btn);
                break;
            default:
                break;
        }
    }
}
