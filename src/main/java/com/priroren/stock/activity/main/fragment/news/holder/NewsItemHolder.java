/*
 * Holds the child views of one news row and fills them from a news bean. The constructor looks the
 * views up once; bind then writes the time, title and body. The time text is the publish time in
 * Chinese minute form, four spaces, then the weekday name parsed with the pattern "yyyy-MM-dd
 * HH:mm:ss". An empty title hides the title view, and the body prefers the description, falling
 * back to the summary.
 */
package com.priroren.stock.activity.main.fragment.news.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.discovery.bulletin.bean.BulletinListBean;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;

/**
 * @Description 资讯ViewHolder
 */
public class NewsItemHolder {
    private View itemView;
    private TextView timeView;
    private TextView titleView;
    private TextView contentView;
    private ImageView iconView;
    private TextView sourceView;
    private ImageView arrowView;
    private ConstraintLayout container;

    public NewsItemHolder(View itemView) {
        this.itemView = itemView;
        // Lookups happen once here, so bind never searches the tree. The row layout must contain
        // these ids, or the fields stay null.
        bindViews();
    }



    private void bindViews() {
        container = itemView.findViewById(R.id.cl_container);
        timeView = itemView.findViewById(R.id.tv_news_time);
        titleView = itemView.findViewById(R.id.tv_news_title);
        contentView = itemView.findViewById(R.id.tv_news_content);
        iconView = itemView.findViewById(R.id.iv_hot_flag);
        sourceView = itemView.findViewById(R.id.tv_news_source);
        arrowView = itemView.findViewById(R.id.iv_right_arrow);
    }

    public void bind(BulletinListBean.DataBean.NewsListBean bean) {
        // Any exception, for example from parsing the publish time, is printed and the rest of
        // bind is skipped. The views after the failing step then keep whatever a previous bind
        // left in them.
        try {

            String time = String.format("%s    %s", CalendarDateUtil.toChineseMinute(bean.getPublishTime()), CalendarDateUtil
                    .getWeekdayName(bean.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));

            timeView.setText(time);
            if (!TextUtils.isEmpty(bean.getTitle())){
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(bean.getTitle());
            } else {
                // GONE also removes the title's space from the layout, so the body moves up.
                titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(bean.getDescription())){
                contentView.setText(bean.getDescription());
            } else {
                // The summary is used even when it is itself null or empty.
                contentView.setText(bean.getSummary());
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
