/*
 * Binds hot-topic cards in a RecyclerView. onBindViewHolder passes each non-null topic and its
 * RoundLayout card root to bindTopicItem. bindTopicItem fills the image, title, description and
 * level badge by child index, and makes a tap open HotTopicDetailActivity with the topic id. Each
 * card's width is set to half the screen minus 20dp when its holder is created.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.hottopic.detail.HotTopicDetailActivity;
import com.priroren.stock.data.entity.HotTopicBean;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.MarketImageUtil;
import com.priroren.stock.ui.util.ActivityUtil;
import com.priroren.stock.ui.component.RoundLayout;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.bramevan.library.widget.glide.DiskCacheStrategyType;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImageScaleType;

import java.util.List;

/**
 * 热门话题
 */
public class HotTopicAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    Context context;
    List<HotTopicBean> topics;

    HotTopicAdapter(Context context, List<HotTopicBean> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Null entries are skipped, leaving a recycled card as it was.
        if (topics.get(position) != null) {
            RoundLayout roundLayout = (RoundLayout) holder.getView(R.id.topic_root);
            bindTopicItem(topics.get(position), roundLayout, position);
        }
    }

    private void bindTopicItem(HotTopicBean hotTopicBean, RoundLayout view, int position) {
        // Without the topic_root view, nothing is bound or made clickable.
        if (view == null) {
            return;
        }
        // Opens the detail screen, then clears the stored value keyed by position plus 2; position
        // 1 clears discovery_poptopic_3.
        view.setOnClickListener((View v) -> {
            Intent intent = new Intent(context, HotTopicDetailActivity.class);
            intent.putExtra("id", hotTopicBean.getId());
            context.startActivity(intent);
            MarketKeyUtil.clearStoredValue(context, "discovery_poptopic_" + (position + 2));
        });
        // Views are taken by child index 0, 2, 3 and 4 of the RoundLayout, so reordering its
        // children in the layout breaks these casts; index 1 is not read here.
        ImageView topicImg = (ImageView) view.getChildAt(0);
        TextView topicTitile = (TextView) view.getChildAt(2);
        ImageView vipLogo = (ImageView) view.getChildAt(3);
        TextView topicDesc = (TextView) view.getChildAt(4);
        // Both branches set the image, so a recycled card never keeps an old picture. An empty or
        // null thumbnail gets the local icon; any other value is loaded center-cropped with all
        // disk caching.
        if (!TextUtils.isEmpty(hotTopicBean.getThumbnail())) {
            ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder().context(context).url(hotTopicBean.getThumbnail())
                    .imageView(topicImg).scaleType(ImageScaleType.CENTERCROP)
                    .diskCacheStrategy(DiskCacheStrategyType.ALL).build());
        } else {
            topicImg.setImageResource(R.mipmap.compose_label_icon);
        }
        MarketImageUtil.setEllipsizedText(topicTitile, hotTopicBean.getTitle(), 8);
        MarketImageUtil.setEllipsizedText(topicDesc, hotTopicBean.getDescribe(), 18);
        // Only level status 4 shows the badge; every other value hides it with GONE.
        if (4 == hotTopicBean.getLevelStatus()) {
            vipLogo.setVisibility(View.VISIBLE);
            vipLogo.setImageResource(R.drawable.level2_topic_logo_flag);
        } else {
            vipLogo.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_hot_topic, parent, false);
        try {
            // This uses the same sizing as the concept cards, but with a 20dp margin: a 1080px
            // screen with dpToPx(20) = 60 gives (1080 - 60) / 2 = 510px.
            view.getLayoutParams().width = (DensityUtils.getScreenWidth(context) - ActivityUtil.dpToPx(20)) / 2;
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        return holder;
    }


    @Override
    public int getItemCount() {
        if (topics == null) {
            return 0;
        }
        return topics.size();
    }
}
