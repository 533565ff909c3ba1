/*
 * Builds a paged emoji picker inside a given root view. The constructor first loads every face
 * with a nonzero image from FaceResources and splits the faces into pages of 23 plus a delete
 * button. It then wraps each page in a GridView, places a transparent blank page at each end, adds
 * one indicator dot per page view and attaches the pager. Selecting a blank edge page snaps back
 * to its neighbour. Grid taps are reported through FaceListener as either a spannable face or a
 * delete request.
 */
package com.priroren.stock.face;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;

import java.util.ArrayList;
import java.util.List;

public class FaceEmoticonPanel implements AdapterView.OnItemClickListener {
	private static final String TAG = FaceEmoticonPanel.class.getSimpleName();

	private Context context;

	private LayoutInflater inflater;

	private View rootView;

	private ViewPager viewPager;

	private LinearLayout dotContainer;

	/**
	 * 每页显示表情个数
	 */
	private int pageSize = 23;

	/**
	 * 存放所有表情
	 */
	private List<FaceItem> faces = new ArrayList<FaceItem>();

	/**
	 * Page i of this list is shown at pager index i + 1, because the first page view is the
	 * leading blank page.
	 */
	public List<List<FaceItem>> pagedFaces = new ArrayList<List<FaceItem>>();

	private ArrayList<ImageView> dots;

	private ArrayList<View> pageViews;

	private List<FaceGridAdapter> adapters;

	/**
	 * Index into pagedFaces and adapters, kept one below the pager index.
	 */
	private int currentPage = 0;

	private FaceListener listener;

	public FaceEmoticonPanel(Context context, View rootView) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.rootView = rootView;
		viewPager = (ViewPager) rootView.findViewById(R.id.emoticon_viewpager);
		dotContainer = (LinearLayout) this.rootView
				.findViewById(R.id.emoticon_dot_layout);
		// Must run before setupViews, since setupPages builds one grid for each entry of
		// pagedFaces.
		loadFaces();
		setupViews();
	}

	private void setupViewPager() {
		viewPager.setAdapter(new BasePagerAdapter(pageViews));
		viewPager.setCurrentItem(1);
		currentPage = 0;
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(final int arg0) {
				currentPage = arg0 - 1;
				updateDots(arg0);
				// The blank edge pages are not kept selected. Index 0 moves forward to 1, the last
				// index moves back to the last grid page, and that page's dot is marked focused.
				if (arg0 == dots.size() - 1 || arg0 == 0) {
					if (arg0 == 0) {
						viewPager.setCurrentItem(arg0 + 1);
						dots.get(1).setBackgroundResource(
								R.drawable.dot_focused);
					} else {
						viewPager.setCurrentItem(arg0 - 1);
						dots.get(arg0 - 1).setBackgroundResource(
								R.drawable.dot_focused);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

		});
	}

	private void setupDots() {
		dots = new ArrayList<ImageView>();
		ImageView dot;
		LinearLayout.LayoutParams params;
		for (int i = 0; i < pageViews.size(); i++) {
			dot = new ImageView(context);
			dot.setBackgroundResource(R.drawable.dot_blur);
			params = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			params.leftMargin = 10;
			params.rightMargin = 10;
			params.width = 15;
			params.height = 15;
			dotContainer.addView(dot, params);
			// The dots for the two blank pages are hidden, so only real pages show a dot. Dot 1
			// starts focused to match the initial pager index of 1.
			if (i == 0 || i == pageViews.size() - 1) {
				dot.setVisibility(View.GONE);
			}
			if (i == 1) {
				dot.setBackgroundResource(R.drawable.dot_focused);
			}
			dots.add(dot);
		}
	}

	private void setupPages() {
		pageViews = new ArrayList<View>();
		View nullView1 = new View(context);
		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);

		adapters = new ArrayList<FaceGridAdapter>();
		for (int i = 0; i < pagedFaces.size(); i++) {
			GridView view = (GridView) inflater.inflate(
					R.layout.include_face_gridview, null);
			FaceGridAdapter adapter = new FaceGridAdapter(context,
					pagedFaces.get(i));
			view.setSelector(2131233613);
			view.setAdapter(adapter);
			adapters.add(adapter);
			view.setOnItemClickListener(this);
			pageViews.add(view);
		}

		View nullView2 = new View(context);
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);
	}

	private void loadFaces() {
		try {
			for (int i = 0; i < FaceResources.images.length; ++i) {
				if (FaceResources.images[i] != 0) {
					FaceItem entry = new FaceItem();
					entry.setImageRes(FaceResources.images[i]);
					entry.setText(FaceResources.texts[i]);
					faces.add(entry);
				}
			}

			// The integer division happens first, so the page count is the quotient plus one. With
			// 50 faces, 50/23 = 2, and 2.1 rounds up to 3 pages.
			int pagerCnt = (int) Math.ceil(faces.size()/pageSize + 0.1);
			for(int i = 0; i < pagerCnt; i++) {
				pagedFaces.add(buildPage(i));
			}
		} catch (Exception e) {
			Log.e(TAG, e.toString(), e);
		}
	}

	private List<FaceItem> buildPage(int page) {
		int start = page * pageSize;
		int end = start + pageSize;
		if(end > faces.size())
			end = faces.size();

		List<FaceItem> list = new ArrayList<FaceItem>();
		list.addAll(faces.subList(start, end));
		
		// Empty FaceItems pad a short page, so after this step the list always holds exactly
		// pageSize entries, and the delete button below is always appended as entry 24.
		if(list.size() < pageSize) {
			for(int i = list.size(); i<pageSize; i++) {
				list.add(new FaceItem());
			}
		}

		if(list.size() == pageSize) {
			FaceItem delBtn = new FaceItem();
			delBtn.setImageRes(R.drawable.emoji_delete);
			list.add(delBtn);
		}
		
		return list;
	}

	private void setupViews() {
		setupPages();
		setupDots();
		setupViewPager();
	}

	public void updateDots(int selectItems) {
		// Starts at 1, so the leading blank page's dot is never focused here.
		for(int i = 1; i < dots.size(); i++) {
			if(selectItems == i) {
				dots.get(i).setBackgroundResource(R.drawable.dot_focused);
			} else {
				dots.get(i).setBackgroundResource(R.drawable.dot_blur);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The parent view is not read. The item comes from the adapter for currentPage, so this
		// relies on currentPage matching the visible page.
		FaceGridAdapter adapter = adapters.get(currentPage);
		FaceItem item = (FaceItem) adapter.getItem(position);
		if(item.getImageRes() == R.drawable.emoji_delete) {
			if(listener != null)
				listener.onDelete();
		}
		// The delete button and the padding items have no text, so only real faces reach this
		// branch. Padding cells trigger neither callback.
		if (item.getText() != null) {
			String key = FaceManager.getInstance(context).lookup(item.getText());
			SpannableString span = FaceManager.getInstance(context).createSpannable(context, item.getImageRes(), key);
			Log.d(TAG, span.toString());
			if(listener != null)
				listener.onFaceSelected(span);
		}
	}
	
	public void setFaceOpreateListener(FaceListener listener) {
		this.listener = listener;
	}
	
	public static interface FaceListener {
		public void onFaceSelected(SpannableString span);
		public void onDelete();
	}

}
