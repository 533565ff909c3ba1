/*
 * Binds a mixed list of subscription items to three row layouts: headers, subscribed teams and
 * dynamic updates. Each item's getItemType picks the layout registered in the constructor and the
 * branch of convert that casts the item to its entity class and fills the row. Text goes through
 * StockUtils.nonNullString before display, and logos load through Glide with the same default
 * circle image as both placeholder and error image.
 */
package com.priroren.stock.subscribe.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.MultiHeaderEntity;
import com.priroren.stock.mytab.mysubscribe.entity.ListSubscribeEntity;
import com.priroren.stock.ui.component.CircleImageView;
import com.priroren.stock.ui.component.seven24.subscribe.SubscribeButton;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class SubscribeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SubscribeAdapter(List<MultiItemEntity> data) {
        super(data);
        // 0: 标题, 2: 订阅列表, 4: 动态列表
        addItemType(0, R.layout.layout_subscribe_list_header);
        addItemType(2, R.layout.layout_subscribe_common);
        addItemType(4, R.layout.layout_subscribe_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Type 0 items must be MultiHeaderEntity, type 2 SubListBean and type 4 DynamicListBean,
        // or the casts below throw ClassCastException.
        switch (item.getItemType()) {
            case 0:
                MultiHeaderEntity headerEntity = (MultiHeaderEntity) item;
                helper.m(R.id.header_title, headerEntity.getTitle());
                break;
            case 2:
                ListSubscribeEntity.DataBean.SubListBean subListBean = (ListSubscribeEntity.DataBean.SubListBean) item;
                CircleImageView logo = helper.getView(R.id.team_logo);
                TextView title = helper.getView(R.id.team_name);
                TextView content = helper.getView(R.id.team_desc);
                ConstraintLayout constraintLayout = helper.getView(R.id.tag_layout);
                LottieAnimationView anime = helper.getView(R.id.animate_anchor_pic);
                TextView tag_text = helper.getView(R.id.tag_text);
                ImageView recomment = helper.getView(R.id.iv_recomment);

                SubscribeButton sb = helper.getView(R.id.sb);
                // The subscribe button is always set to state 1 for rows in this list.
                sb.setState(1);
                helper.c(R.id.sb);
                // The recommendation icon is visible only when getRoomVisiable returns 3.
                recomment.setVisibility(subListBean.getRoomVisiable() == 3 ? View.VISIBLE : View.GONE);

                com.bumptech.glide.Glide.with(x).applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.img_circle_default).error(R.mipmap.img_circle_default)).load(StockUtils.nonNullString(subListBean.getTeamLogoUrl())).into(logo);
                title.setText(StockUtils.nonNullString(subListBean.getTeamName()));
                content.setText(StockUtils.nonNullString(subListBean.getTeamDesc()));

                // Living status 0 shows the static offline avatar and tag. Any other value plays
                // the live_broadcasting.json Lottie animation, with room type 0 choosing one live
                // label and any other room type the other.
                if (subListBean.getLivingStatus() == 0) {
                    constraintLayout.setBackgroundResource(R.drawable.shape_subscribe_tag_loggin);
                    anime.setImageResource(R.mipmap.ico_avatar_offline);
                    tag_text.setText(StockUtils.getStringById(R.string.tag_logging));
                } else {
                    constraintLayout.setBackgroundResource(R.drawable.shape_subscribe_tag_logged);
                    anime.setAnimation("live_broadcasting.json");
                    anime.playAnimation();
                    if (subListBean.getRoomType() == 0) {
                        tag_text.setText(StockUtils.getStringById(R.string.label_now_living));
                    } else {
                        tag_text.setText(StockUtils.getStringById(R.string.live_now));
                    }
                }
                break;
            case 4:
                ListSubscribeEntity.DataBean.DynamicListBean dynamicListBean = (ListSubscribeEntity.DataBean.DynamicListBean) item;
                CircleImageView mLogo = helper.getView(R.id.logo);
                TextView mTitle = helper.getView(R.id.title);
                TextView mContent = helper.getView(R.id.content);
                TextView mDate = helper.getView(R.id.date);
                helper.c(R.id.content);

                com.bumptech.glide.Glide.with(x).applyDefaultRequestOptions(com.bumptech.glide.request.RequestOptions.placeholderOf(R.mipmap.img_circle_default).error(R.mipmap.img_circle_default)).load(StockUtils.nonNullString(dynamicListBean.getLogo())).into(mLogo);
                mTitle.setText(StockUtils.nonNullString(dynamicListBean.getTitle()));
                mDate.setText(StockUtils.nonNullString(dynamicListBean.getAddTimeStr()));
                // Front and tail are joined through SpanTextUtils, and orangecolor is set as the
                // foreground color.
                CharSequence cs = SpanTextUtils.newBuilder(StockUtils.nonNullString(dynamicListBean.getFront()))
                        .append(StockUtils.nonNullString(dynamicListBean.getTail()))
                        .setForegroundColor(StockUtils.getColorById(R.color.orangecolor)).create();
                // When tail is null or empty, only the plain front text is shown, so the span
                // built above is used only when a tail exists.
                mContent.setText(TextUtils.isEmpty(dynamicListBean.getTail()) ? StockUtils.nonNullString(dynamicListBean.getFront()) : cs);
                break;
        }
    }
}
