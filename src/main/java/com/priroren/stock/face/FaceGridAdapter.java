/*
 * Grid adapter for one page of FaceItems. It recycles cells through a ViewHolder tag and draws
 * each cell as the delete icon, a blank cell or a face image, depending on the item.
 */
package com.priroren.stock.face;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.priroren.stock.R;

import java.util.List;

public class FaceGridAdapter extends BaseAdapter {
	private List<FaceItem> faces;

	private LayoutInflater inflater;

	private int count = 0;

	public FaceGridAdapter(Context context, List<FaceItem> list) {
		inflater = LayoutInflater.from(context);
		faces = list;
		// The count is fixed here, so later changes to the list are not reflected in getCount.
		count = list.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return faces.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ViewHolder holder;
		final FaceItem item = faces.get(arg0);
		if (arg1 == null) {
			holder = new ViewHolder();
			arg1 = inflater.inflate(R.layout.item_face_gridview, null);
			holder.icon = (ImageView) arg1.findViewById(R.id.item_iv_phiz);
			arg1.setTag(holder);
		} else {
			holder = (ViewHolder) arg1.getTag();
		}
	
		// This is tested before the text, so the delete button, which has no text, still shows its
		// icon.
		if(item.getImageRes() == R.drawable.emoji_delete) {
			arg1.setBackgroundDrawable(null);
			holder.icon.setImageResource(item.getImageRes());
		} else {
			if(TextUtils.isEmpty(item.getText())) {
				arg1.setBackgroundDrawable(null);
				// Clearing the image matters because a recycled cell may still show an earlier
				// face.
				holder.icon.setImageDrawable(null);
			} else {
				holder.icon.setTag(item);
				holder.icon.setImageResource(item.getImageRes());
			}
		}
		return arg1;
	}

	class ViewHolder {
		public ImageView icon;
	}
}
