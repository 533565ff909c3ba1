/*
 * Binds each hot-topic post into the item_hot_topic_detail row and handles the row's like button.
 * convert fills the title, time, like count, reply count, thumbnail, level badge and like icon
 * from the bean, then wires the like icon to toggleLike. toggleLike flips the like state on the
 * bean and on the row's views, then reports the new state through ScreenRouter.
 */
package com.priroren.stock.activity.hottopic.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.teldavan.library.data.model.BBSDetail;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImageScaleType;

import java.util.List;

/**
 * 热门话题列表的adapter
 */

public class HotTopicDetailAdapter extends BaseQuickAdapter<BBSDetail.DataBean, BaseViewHolder> {

    private String keyword = "";
    private String backgroundUrl;
    /**
     * The host activity, passed to the login check before a like is toggled.
     */
    private SystemBasicActivity activity;
    public HotTopicDetailAdapter(SystemBasicActivity activity, @Nullable List<BBSDetail.DataBean> data) {
        super(R.layout.item_hot_topic_detail, data);
        this.activity = activity;
    }

    /**
     * Updates the UI and the bean at once, without waiting for the request, so the row and any
     * later rebind of the same bean agree.
     */
    private void toggleLike(final BBSDetail.DataBean bean, final ImageView likeIcon, final TextView likeCountView){

        // 登录拦截
        if (UserSession.tryOpenTradePage(activity, 1)) {
            // A true result from the login check stops the toggle, leaving the like state and
            // count unchanged.
            return;
        }

        // Only 0 counts as not liked; any other value is treated as liked and takes the unlike
        // branch.
        if (bean.getLike() == 0) {
            bean.setLike(1);
            // The text is computed from the old count before the bean is updated. For example, a
            // count of 5 shows "6", the bean then stores 6, and the request is sent with 1.
            likeCountView.setText(String.valueOf(bean.getLikeNum() + 1));
            bean.setLikeNum(bean.getLikeNum() + 1);
            likeIcon.setImageResource(R.mipmap.zan_red);
            // 点赞的时候请求点赞接口
            ScreenRouter.requestByIdSort(89, "" + bean.getBbsId(), "" + bean.getBbsId(), 1);
        } else {
            // This mirrors the like branch: a count of 6 shows "5", the bean stores 5, and the
            // request is sent with 0.
            bean.setLike(0);
            likeCountView.setText(String.valueOf(bean.getLikeNum() - 1));
            bean.setLikeNum(bean.getLikeNum() - 1);
            // 取消点赞上报接口
            ScreenRouter.requestByIdSort(89, "" + bean.getBbsId(), "" + bean.getBbsId(), 0);
            likeIcon.setImageResource(R.mipmap.zan_default);
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BBSDetail.DataBean bean) {
        helper.setText(R.id.tv_title, bean.getTitle());
        helper.setText(R.id.tv_time, bean.getAddTime());
        final TextView likeCountView = helper.getView(R.id.tv_like);
        likeCountView.setText(String.valueOf(bean.getLikeNum()));
        // With a reply count of 3, this shows "3评论".
        helper.setText(R.id.tv_comment, String.format("%d评论", bean.getReplyNum()));
        String url = bean.getThumbnail();
        // If there is no thumbnail URL, the bundled default image is loaded, so a recycled row
        // never keeps another post's picture.
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(mContext)
                    .url(url)
                    .imageView(helper.getView(R.id.iv_feed_icon))
                    .scaleType(ImageScaleType.CENTERCROP)
                    .build());
        } else {
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                    .context(mContext)
                    .resourceId(R.drawable.brand_default_img)
                    .imageView(helper.getView(R.id.iv_feed_icon))
                    .scaleType(ImageScaleType.CENTERCROP)
                    .build());
        }

        ImageView levelIcon = helper.getView(R.id.iv_level);
        // A level status of 4 shows the master badge and 2 shows the vip badge; any other status
        // hides the badge, because a recycled row may still show an old one.
        if (4 == bean.getLevelStatus()) {
            levelIcon.setVisibility(View.VISIBLE);
            levelIcon.setImageResource(R.mipmap.circle_icon_master);
        } else if (2 == bean.getLevelStatus()) {
            levelIcon.setVisibility(View.VISIBLE);
            levelIcon.setImageResource(R.mipmap.circle_icon_vip);
        } else {
            levelIcon.setVisibility(View.GONE);
        }

        final ImageView likeIcon = helper.getView(R.id.iv_like);
        // Both states set the icon explicitly, so a recycled row never keeps the previous bean's
        // icon.
        if (bean.getLike() == 0) {
            likeIcon.setImageResource(R.mipmap.zan_default);
        } else {
            likeIcon.setImageResource(R.mipmap.zan_red);
        }
        // The listener is replaced on every bind, so a tap always acts on the bean and views bound
        // to this row most recently.
        helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLike(bean, likeIcon, likeCountView);
            }
        });
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    public void setBackgroundUrl(String backgroundUrl){
        this.backgroundUrl = backgroundUrl;
    }
}
