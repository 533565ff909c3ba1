/*
 * Shows hot topic cards in a RecyclerView, each card sized to half the screen width minus a
 * margin. onCreateViewHolder hands off to createHolder, and onBindViewHolder casts the holder to
 * BaseViewHolder and passes the topic at that position to bindTopic. bindTopic fills the card's
 * thumbnail, title, description and label by child index. It also sets a click that opens the
 * topic detail screen with the topic id and records a statistics event. The adapter keeps the
 * caller's list reference rather than a copy.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.hottopic.detail.HotTopicDetailActivity;
import com.priroren.stock.ui.util.DensityUtil;
import com.priroren.stock.data.entity.HotTopicBean;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.tool.ClickThrottle;
import com.priroren.stock.tool.DeviceUtils;
import com.priroren.stock.ui.component.RoundLayout;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.List;

/**
 * 热门专题adapter
 */

public class HotSubjectListAdapter extends RecyclerView.Adapter {
    /**
     * Read directly on every bind and count, so changes to this list show up only as far as the
     * caller notifies the adapter.
     */
    List<HotTopicBean> topics;
    Context context;

    HotSubjectListAdapter(Context context, List<HotTopicBean> topicBeans) {
        this.context = context;
        this.topics = topicBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder(((BaseViewHolder) viewHolder), i);
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.hot_subject_item, parent, false);
        try {
            ViewGroup.LayoutParams params = inflate.getLayoutParams();
            // For example, on a 1080-pixel-wide screen where dp2px(20) returns 60, the width is
            // (1080 - 60) / 2 = 510. If anything here throws, the width from the layout file is
            // kept.
            params.width = (DeviceUtils.getScreenWidth(context) - DensityUtil.dp2px(20)) / 2;
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        BaseViewHolder viewHolder = new BaseViewHolder(inflate);
        return viewHolder;
    }

    public void bindHolder(BaseViewHolder holder, int position) {

        // Null entries are skipped, so their holder keeps whatever a previous bind put in it.
        if (topics.get(position) != null) {
            bindTopic(topics.get(position), holder.getView(R.id.item_rl_find_one), position);
        }
    }

    private void bindTopic(final HotTopicBean topic, final RoundLayout RLayout, final int position) {

        if (RLayout == null) {
            return;
        }
        RLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, HotTopicDetailActivity.class);
            intent.putExtra("id", topic.getId());
            context.startActivity(intent);
            // Event names are offset by two, so position 0 logs "discovery_poptopic_2".
            StatisticsManager.onEvent(context, "discovery_poptopic_"+(position+2));
        });
        // Children are read by index 0, 2, 3 and 4, so the order in hot_subject_item must match
        // these casts.
        ImageView thumbnail = (ImageView) RLayout.getChildAt(0);

        TextView title = (TextView) RLayout.getChildAt(2);
        ImageView lable = (ImageView) RLayout.getChildAt(3);
        TextView info = (TextView) RLayout.getChildAt(4);

        if (!TextUtils.isEmpty(topic.getThumbnail())) {
            Glide.with(context)
                    .load(topic.getThumbnail())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(thumbnail);
        } else {
            // Holders are recycled, so this placeholder also replaces an image left by an earlier
            // topic.
            thumbnail.setImageResource(R.drawable.find_discover_zhanwei);
        }
        ClickThrottle.setLimitedText(title, topic.getTitle(), 8);
        ClickThrottle.setLimitedText(info, topic.getDescribe(), 18);
        // Only status 4 shows the label. The GONE branch hides a label that a recycled holder may
        // still show.
        if (4 == topic.getLevelStatus()) {
            lable.setVisibility(View.VISIBLE);
            lable.setImageResource(R.drawable.topic_lable_hot);
        } else {
            lable.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero items, so bindHolder is never called while topics is null.
        return topics == null ? 0 : topics.size();
    }
}
