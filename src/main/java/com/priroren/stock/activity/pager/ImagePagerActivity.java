/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the launching intent, one
 * ImageDetailFragment per URL. A text indicator tracks the selected page as "current of total".
 * The save button copies the current page's image into the device's media store on a background
 * thread, then requests a media scan of the stored file.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.fragment.ImageDetailFragment;
import com.priroren.stock.tool.BitmapLoader;
import com.priroren.stock.tool.BitmapUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.HackyViewPager;

import java.io.File;

public class ImagePagerActivity extends FragmentActivity {

	private HackyViewPager viewPager;
	private TextView pageCountView;
	private ImageView saveButton;
	private int currentPosition;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_detail_pager);
		// The starting page comes from the intent and defaults to 0, but a saved position restored
		// below takes precedence.
		currentPosition = getIntent().getIntExtra("image_index", 0);
		String[] imageUrls = getIntent().getStringArrayExtra("image_urls");

		viewPager = (HackyViewPager) findViewById(R.id.pager);
		ImageUrlPagerAdapter adapter = new ImageUrlPagerAdapter(getSupportFragmentManager() , imageUrls);
		viewPager.setAdapter(adapter);
		pageCountView = (TextView) findViewById(R.id.pager_index_text);
		saveButton = (ImageView) findViewById(R.id.pager_save_btn);
		// Starts out showing page 1; the listener registered next rewrites it when a page is
		// selected.
		String text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
		pageCountView.setText(text);
		// 更新下标
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				// Positions are zero-based, so selecting position 2 of 5 images displays 3 of 5.
				String text = getString(R.string.viewpager_indicator, arg0 + 1, viewPager.getAdapter().getCount());
				pageCountView.setText(text);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// After recreation the saved page replaces the intent's index, so the user stays on the
		// image they were viewing.
		if (savedInstanceState != null) {
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		}
		viewPager.setCurrentItem(currentPosition);
		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try{
					// The image is downloaded and written to storage off the UI thread.
					Thread thread = new Thread() {
						
						@Override
						public void run() {
							try {
								int currentItem = viewPager.getCurrentItem();
								// The index comes from the pager at click time, so it always
								// refers to the image currently shown.
								String imageUrl = imageUrls == null || imageUrls.length <= 0 ? null : imageUrls[currentItem];
								if(imageUrls == null || imageUrls.length <= 0) return;
								Bitmap source = BitmapLoader.loadBitmap(imageUrl);
								if(source == null) return;
								// Inserts with an empty title and description; an empty or null
								// result URI means the insert failed and the save stops.
								String imageUri = MediaStore.Images.Media.insertImage(getContentResolver(), source , "" , "");
								if(TextUtils.isEmpty(imageUri)) return;
								// The content URI is turned into a file path so the scan request
								// can carry a file URI.
								String filePathFromUri = BitmapUtils.getFilePathFromUri(ImagePagerActivity.this, Uri.parse(imageUri));
								Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
								Uri uri = Uri.fromFile(new File(filePathFromUri));
								intent.setData(uri);
								ImagePagerActivity.this.sendBroadcast(intent);
								ToastTool.showToast("已保存到手机相册");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					};
					thread.start();
				}catch (Exception ex){
					ex.printStackTrace();
				}
			}
		});
	}

	@Override
    @SuppressLint("MissingSuperCall")
	public void onSaveInstanceState(Bundle outState) {
		// Uses the same key that onCreate reads back.
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}

	private class ImageUrlPagerAdapter extends FragmentStatePagerAdapter {
        public String[] imageUrls;
		public ImageUrlPagerAdapter(FragmentManager fm , String[] imageUrls) {
			super(fm);
			this.imageUrls = imageUrls;
		}

		@Override
		public int getCount() {
			// With no URL array the pager has zero pages, so getItem is never reached.
			return this.imageUrls == null ? 0 : this.imageUrls.length;
		}

		@Override
		public Fragment getItem(int position) {
			String url = this.imageUrls[position];
			return ImageDetailFragment.newInstance(url);
		}

	}
}
