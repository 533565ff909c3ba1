/*
 * Lets the user pick one course from a list and type a search keyword, exposing the choice as the
 * public fields courseId and keyword. The list comes from the response given to the two-argument
 * constructor; the no-argument constructor leaves it empty. Views are inflated in onCreateView,
 * the adapter is attached in onStart, and tapping a row calls selectCourse, which marks only that
 * course as checked and redraws the list.
 */
package com.priroren.stock.fragment.all;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.chatroom.model.entity.Course2;
import com.priroren.stock.data.entity.PostSelectCourseResponse;
import com.priroren.stock.ui.component.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class SelectCourseFragment extends Fragment {

	TextView titleView;
	TextView confirmView;
	NoScrollListView listView;

	EditText searchEdit;


	PostSelectCourseResponse response;

	LayoutInflater inflater;
	CourseAdapter adapter;

	public String courseId;  //选择课程的id
	public String keyword;  //选择课程的关键字

	/**
	 * Starts empty, so getCount returns 0 under the no-argument constructor; the two-argument
	 * constructor replaces it with the response's list.
	 */
	List<Course2> courses = new ArrayList<Course2>();
	SystemBasicSubActivity activity;

	public SelectCourseFragment() {

	}

	@SuppressLint("ValidFragment")
	public SelectCourseFragment(SystemBasicSubActivity activity,
                                PostSelectCourseResponse response) {
		this.activity = activity;
		this.response = response;
		this.courses = response.getDatas();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		this.inflater = inflater;

		View sellOutView = inflater.inflate(R.layout.fragment_select_course,
				null, false);

		searchEdit = (EditText) sellOutView
				.findViewById(R.id.et_search);

		titleView = (TextView) sellOutView.findViewById(2131303276);
		confirmView = (TextView) sellOutView.findViewById(R.id.tv_zixuan_manageTitle_right);
		listView = (NoScrollListView) sellOutView.findViewById(R.id.course_list);

		searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {
				// keyword follows every edit, trimmed; selectCourse reads the field's text again
				// when a course is tapped.
				keyword = s.toString().trim();
			}
		});


		return sellOutView;
	}

	@Override
	public void onStart() {
		super.onStart();

		// A new adapter is made on each onStart, and each row is drawn from the current courses
		// list.
		adapter = new CourseAdapter();
		listView.setAdapter(adapter);
		listView.setDivider(null);
	}

	/**
	 * Single choice: the tapped index gets ischeck "1" and every other course "0". Example: with
	 * three courses, tapping index 1 gives "0", "1", "0" and takes courseId from index 1. position
	 * must be a valid index into courses.
	 */
	private void selectCourse(int position){
		for(int i=0;i<courses.size();i++){
			Course2  course2 =  courses.get(i);
			if(i==position){
				course2.setIscheck("1");
			}else{
				course2.setIscheck("0");
			}
		}
		courseId = courses.get(position).getCourseid();
		keyword=  searchEdit.getText().toString().trim();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Caches a row's two views so a recycled row skips the lookups.
	 */
	class ViewHolder {
		ImageView checkIcon;
		TextView nameView;
	}

	private class CourseAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return courses.size();
		}

		/**
		 * Rows read courses directly by position, so getItem is not used to bind them.
		 */
		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// A row is inflated and tagged only when no recycled view is supplied; otherwise its
			// holder is taken from the tag.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.item_select_course,
						null);
				holder.checkIcon = (ImageView) convertView
						.findViewById(R.id.check_icon);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.course_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Course2 course = courses.get(position);

			// Only the string "1" counts as checked; any other value, null included, shows the
			// unselected icon.
			if("1".equals(course.getIscheck())){
				holder.checkIcon.setImageResource(R.drawable.draw_share_selected);
			}else{
				holder.checkIcon.setImageResource(R.drawable.draw_share_unselect);
			}

			holder.nameView.setText(course.getCoursename());
			// The listener is set again on every bind, so a recycled row selects the position it
			// now shows.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (courses == null || courses.size() == 0) {
						return;
					}
					selectCourse(position);
				}
			});
			return convertView;
		}
	}



}
