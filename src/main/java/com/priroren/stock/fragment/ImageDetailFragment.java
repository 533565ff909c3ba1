/*
 * Shows one image loaded from a url, with zoom handling attached to its ImageView and a progress
 * bar while it loads; a tap on the image or the view finishes the host activity. newInstance
 * stores the url in the arguments, onCreate reads it back, onCreateView finds the views and sets
 * up the tap listeners, and onActivityCreated starts the load. The load therefore relies on fields
 * set by the two earlier callbacks. Load callbacks show and hide the progress bar, toast a message
 * chosen by failure type, and refresh the attacher once the bitmap arrives.
 */
package com.priroren.stock.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.photoview.PhotoViewAttacher;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a single zoomable image loaded from a url; tapping it closes the activity.
 */
public class ImageDetailFragment extends Fragment {

/**
 * Set in onCreate; stays null when the fragment has no arguments, and that null is then passed to
 * the loader as is.
 */
private String imageUrl;

private ImageView imageView;
private ProgressBar progressBar;
/**
 * Holds zoom and tap handling for imageView; onLoadingComplete calls update() on it after the
 * loader sets a new bitmap.
 */
private PhotoViewAttacher photoViewAttacher;

/**
 * Factory method to generate a new instance of the fragment given an image
 * url.
 * 
 * @param imageUrl
 *            The image url to load
 * @return A new instance of ImageDetailFragment with the url in its arguments
 */
public static ImageDetailFragment newInstance(String imageUrl)
{
	final ImageDetailFragment f = new ImageDetailFragment();

	final Bundle args = new Bundle();
	// The key "url" must match the one read in onCreate; keeping it in the arguments bundle lets
	// the value survive the system recreating the fragment.
	args.putString("url", imageUrl);
	f.setArguments(args);

	return f;
}

/**
 * Empty constructor as per the Fragment documentation
 */
public ImageDetailFragment() {}

@Override
public void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);
	// Copied into a field here because onActivityCreated needs it after the views exist.
	imageUrl = getArguments() != null ? getArguments().getString("url") : null;
}

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
{
	final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
	imageView = (ImageView) v.findViewById(R.id.image);
	// Created right after imageView is found, so both tap listeners attach to the view the loader
	// fills.
	photoViewAttacher = new PhotoViewAttacher(imageView);
	photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener()
	{
		@Override
		public void onPhotoTap(View arg0, float arg1, float arg2)
		{
			getActivity().finish();
		}
	});
	
	photoViewAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener(){

		@Override
        public void onViewTap(View view, float x, float y) {
            // Same effect as a photo tap, so a tap anywhere in the view closes the screen.
            getActivity().finish();
        }});
	
	progressBar = (ProgressBar) v.findViewById(R.id.loading);
	return v;
}

@Override
public void onActivityCreated(Bundle savedInstanceState)
{
	super.onActivityCreated(savedInstanceState);

	// Runs after onCreateView, so imageView, progressBar and photoViewAttacher are already set
	// when the callbacks fire.
	ImageLoader.getInstance().displayImage(imageUrl, imageView, new SimpleImageLoadingListener() {
		@Override
		public void onLoadingStarted(String imageUri, View view)
		{
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason)
		{
			String message = null;
			// Each listed failure type picks its own Chinese message; the default branch sets
			// none.
			switch (failReason.getType())
			{
				case IO_ERROR:
					message = "下载错误";
					break;
				case DECODING_ERROR:
					message = "图片无法显示";
					break;
				case NETWORK_DENIED:
					message = "网络有问题，无法下载";
					break;
				case OUT_OF_MEMORY:
					message = "图片太大无法显示";
					break;
				case UNKNOWN:
					message = "未知的错误";
					break;
				default:
					break;
			}
			
			// The fragment may be detached by the time loading fails; the toast is skipped then,
			// but the progress bar is still hidden.
			final Activity act = getActivity();
			if (act != null)
				Toast.makeText(act, message, Toast.LENGTH_SHORT).show();
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
		{
			progressBar.setVisibility(View.GONE);
			photoViewAttacher.update();
		}
	});
}
}
