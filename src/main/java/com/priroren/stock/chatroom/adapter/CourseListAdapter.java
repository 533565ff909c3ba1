/*
 * Fills a list of courses, showing a fixed notice with an image when the list is empty. Each row
 * shows the course's name, notice and button text. The button is styled one of two ways depending
 * on whether the course's relation value is zero. Tags are inflated into a horizontal container,
 * and each tag's matched substring may be drawn in the tag's own color.
 */
package com.priroren.stock.chatroom.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.model.entity.Course;
import com.priroren.stock.ui.component.BaseListAdapter;

import java.util.List;

public class CourseListAdapter extends BaseListAdapter<Course> {
    @Override
    protected BaseListAdapter.ViewHolder getEmptyHolder(int position, View convertView, ViewGroup parent) {
        // The empty view reuses a shared empty layout, so the image is explicitly shown and the
        // loading section hidden.
        BaseListAdapter.ViewHolder holder = BaseListAdapter.ViewHolder.getHolder(convertView, parent,
                R.layout.layout_empty_view);
        ((TextView) holder.getView(R.id.textview)).setText("该播主暂无课程，关注播主即可及时收到开课通知");
        ((ImageView) holder.getView(R.id.imageview)).setImageResource(R.drawable.no_course);
        holder.getView(R.id.imageview).setVisibility(View.VISIBLE);
        holder.getView(R.id.loadinglayout).setVisibility(View.GONE);
        return holder;
    }

    @Override
    protected BaseListAdapter.ViewHolder getItemHolder(int position, View convertView, ViewGroup parent) {
        BaseListAdapter.ViewHolder holder = BaseListAdapter.ViewHolder.getHolder(convertView, parent,
                R.layout.layout_course_item);
        // getItem returns an untyped object here, hence the cast to Course.
        Course course = (Course) getItem(position);

        TextView courseName = (TextView) holder.getView(R.id.course_name);
        TextView courseDesc = (TextView) holder.getView(R.id.course_desc);
        courseName.setText(course.getCourseName());
        courseDesc.setText(course.getNotice());
        View buttonLay = holder.getView(R.id.course_bt_container);
        TextView button = (TextView) holder.getView(R.id.course_bt);
        button.setText(course.getButtonText());
        // Relation 0 gets a blue background and text with a lock icon drawn at the right edge. Any
        // other value gets a red outline and clears all compound drawables, so a recycled row does
        // not keep the lock.
        if (course.getRelation() == 0) {
            buttonLay.setBackgroundResource(R.drawable.bg_selector_blue_btn);
            button.setTextColor(button.getResources().getColor(R.color.blue_color_gen));
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_course_lock, 0);
        } else {
            buttonLay.setBackgroundResource(R.drawable.bg_selector_red_line_btn);
            button.setTextColor(button.getResources().getColor(R.color.red_color_gen));
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        LinearLayout tagContainer = (LinearLayout) holder.getView(R.id.tag_container);

        List<Course.TagListEntity> tags = course.getTagList();
        // A null tag list is treated the same as an empty one, and the container is hidden.
        if (tags == null || tags.isEmpty()) {
            tagContainer.setVisibility(View.GONE);
        } else {
            tagContainer.setVisibility(View.VISIBLE);
            // The container is cleared before tags are added, so a row view passed back in as
            // convertView does not stack the previous row's tags on top of the new ones.
            tagContainer.removeAllViews();

            for (Course.TagListEntity tag : tags) {
                TextView tagView = (TextView) LayoutInflater.from(tagContainer.getContext())
                        .inflate(R.layout.layout_course_tag, tagContainer, false);
                // These cases fall back to plain, uncolored text: an empty match string, an empty
                // color, text shorter than the match, or text that does not contain the match.
                if (TextUtils.isEmpty(tag.getMatchText()) || TextUtils.isEmpty(tag.getColor()) ||
                        tag.getText().length() < tag.getMatchText().length()
                        || (!tag.getText().contains(tag.getMatchText()))) {
                    tagView.setText(tag.getText());
                    tagContainer.addView(tagView);
                    continue;
                }

                int startPos = tag.getText().indexOf(tag.getMatchText());
                if (startPos == -1) {
                    tagView.setText(tag.getText());
                    return holder;
                }

                // Example: text "New Hot" with match "Hot" gives startPos 4 and endPos 7, so
                // characters 4 to 6 are colored.
                int endPos = startPos + tag.getMatchText().length();
                SpannableString ss = new SpannableString(tag.getText());
                try {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse. The catch keeps the span off in that case, and the tag still shows in
                    // its default color.
                    int color = Color.parseColor(tag.getColor());
                    ss.setSpan(new ForegroundColorSpan(color), startPos, endPos,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (IllegalArgumentException e) {

                }
                tagView.setText(ss);
                tagContainer.addView(tagView);
            }
        }

        return holder;
    }
}
