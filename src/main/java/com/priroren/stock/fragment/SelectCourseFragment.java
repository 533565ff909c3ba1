/*
 * Shows a single-choice list of courses taken from a PostSelectCourseResponse, with a search box
 * above it. The response is given through the two-argument constructor and shares its course list
 * with this fragment. Tapping a row calls selectCourse, which sets the check flag on exactly one
 * course, stores its id in selectedCourseId and stores the trimmed search text in keyword. The
 * adapter then redraws the flags. keyword also follows every edit to the search box, and both
 * public fields hold the fragment's current choice.
 */
package com.priroren.stock.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.chatroom.model.entity.Course2;
import com.priroren.stock.data.entity.PostSelectCourseResponse;
import com.priroren.stock.ui.component.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseFragment extends Fragment {
    LayoutInflater inflater;

    NoScrollListView courseList;
    EditText searchInput;
    TextView listTitleText;
    TextView endNoteText;
    CourseAdapter courseAdapter;

    /**
     * Empty by default, so the no-argument constructor gives an empty list. The other constructor
     * replaces it with the response's own list.
     */
    List<Course2> courses = new ArrayList<Course2>();
    SystemBasicSubActivity activity;
    PostSelectCourseResponse response;
    /**
     * Public and null until the user taps a course; each tap overwrites it.
     */
    public String selectedCourseId;
    public String keyword;

    public SelectCourseFragment() {
    }

    /**
     * These values live only in fields. An instance created through the no-argument constructor
     * has none of them.
     */
    @SuppressLint("ValidFragment")
    public SelectCourseFragment(SystemBasicSubActivity activity, PostSelectCourseResponse response) {
        this.activity = activity;
        this.response = response;
        courses = response.getDatas();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for CourseAdapter, which inflates its rows with this inflater.
        this.inflater = inflater;
        View rootView = inflater.inflate(R.layout.select_course_layout, null, false);
        searchInput = (EditText) rootView.findViewById(R.id.edit_issue_content);
        endNoteText = (TextView) rootView.findViewById(R.id.tv_end_note);
        listTitleText = (TextView) rootView.findViewById(R.id.tv_list_title);
        courseList = (NoScrollListView) rootView.findViewById(R.id.list_view);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed on every edit, so typing "  abc " leaves keyword as "abc".
                keyword = s.toString().trim();
            }
        });

        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The adapter is set up in onStart, after onCreateView has assigned courseList.
        courseAdapter = new CourseAdapter();
        courseList.setAdapter(courseAdapter);
        // Removing the divider leaves rows separated only by their own layout.
        courseList.setDivider(null);
    }

    /**
     * 选择了一个课程
     */
    private void selectCourse(int index) {
        // For three courses and index 1, the flags become "0", "1", "0". index must be inside the
        // list.
        for (int i = 0; i < courses.size(); i++) {
            if (i == index) {
                courses.get(i).setIscheck("1");
            } else {
                courses.get(i).setIscheck("0");
            }
        }
        selectedCourseId = courses.get(index).getCourseid();
        // keyword is read again so it matches the box at the moment of selection, even though the
        // watcher also sets it.
        keyword = searchInput.getText().toString().trim();
        // This redraws every row, so the previous choice turns gray and the new one turns blue.
        courseAdapter.notifyDataSetChanged();
    }

    private class CourseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return courses.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null; rows read courses directly by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CourseViewHolder holder = null;
            if (convertView == null) {
                holder = new CourseViewHolder();
                convertView = inflater.inflate(R.layout.item_post_select_course, null);
                holder.flagIcon = (ImageView) convertView.findViewById(R.id.iv_flag);
                holder.titleText = (TextView) convertView.findViewById(R.id.tv_title);

                convertView.setTag(holder);
            } else {
                holder = (CourseViewHolder) convertView.getTag();
            }
            // The position indexes courses directly, so the adapter shows the list that the
            // fragment currently holds.
            Course2 course = courses.get(position);
            // Only the string "1" counts as selected; any other value, null included, draws the
            // gray flag.
            if ("1".equals(course.getIscheck()))
                holder.flagIcon.setImageResource(R.drawable.news_selected_blue1);
            else holder.flagIcon.setImageResource(R.drawable.news_selected_gray1);
            holder.titleText.setText(course.getCoursename());
            // A new listener is set on every bind and captures the current position, so a reused
            // row selects the course it now shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (courses == null || courses.size() == 0) return;
                    selectCourse(position);
                }
            });
            return convertView;
        }
    }

    class CourseViewHolder {
        ImageView flagIcon;
        TextView titleText;
    }
}
