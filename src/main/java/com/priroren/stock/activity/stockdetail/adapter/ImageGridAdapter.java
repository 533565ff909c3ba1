/*
 * Backs an AbsListView of topic images: the constructor keeps the image list and size suffixes,
 * getCount and getItem expose them, and getView inflates a row once, sizes it, stores its
 * ImageView in an ImageHolder tag, then loads the URL from getItem into it. Whether the list holds
 * one image or several decides both the row size and the suffix getItem appends.
 */
package com.priroren.stock.activity.stockdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.ImageSizeData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.tool.StringUtil;

import java.util.List;

/**
 * 缩略图适配器: the thumbnails of a topic in StockTopicAdapter's image grid. A lone image is
 * shown at the small size and sized from its bitmap; several images are square thumbnails.
 */
public class ImageGridAdapter extends BaseAdapter {
    /**
     * 图片数据
     */
    private List<TopicContentData> images;
    private ImageSizeData imageSize;
    private LayoutInflater inflater;
    private Context context;

    public ImageGridAdapter(List<TopicContentData> images, ImageSizeData imageSize, Context context) {
        this.images = images;
        this.imageSize = imageSize;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The URL is the image's base URL with a size suffix from imageSize appended, so the same
     * image gets a different URL when it is alone than when it is among others.
     */
    @Override
    public String getItem(int position) {
        // 如果只有一张图，显示大图
        if (images.size() == 1) {
            return images.get(position).getImgUrl() + imageSize.getSmall();
        } else {
            return images.get(position).getImgUrl() + imageSize.getThumbnail();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ImageHolder holder;
        // Sizing runs only when a row is inflated; a recycled convertView keeps the size and
        // holder it was given then.
        if (convertView == null) {
            holder = new ImageHolder();
            view = inflater.inflate(R.layout.item_list_image, parent, false);
            holder.imageView = (ImageView) view.findViewById(R.id.image_view);

            int border = AppEnvironment.dpToPx(117f, context);
            // Example: screenWidth 1080 and a 117dp border of 351px give (1080 - 351) / 3 - 10 =
            // 233px per side.
            int w = ((AppEnvironment.screenWidth - border) / 3) - 10;// 得到显示的区域
            view.setMinimumWidth(w);
            view.setMinimumHeight(w);

            AbsListView.LayoutParams params;
            if (images.size() == 1) {
                int pw = images.get(position).getBitmapWidth();
                int ph = images.get(position).getBitmapHeight();
                int size = (AppEnvironment.screenWidth / 3) - 10;
                // Height keeps the bitmap's aspect at width size, and a width of 0 falls back to a
                // square. Example at size 350: a 400x1000 bitmap gives 875, which is at least 700,
                // so it is capped to 525.
                int h = pw > 0 ? (ph * size) / pw : size;
                if (h >= size * 2) {
                    h = size * 3 / 2;
                }
                params = new AbsListView.LayoutParams(size, h);
            } else {
                params = new AbsListView.LayoutParams(w, w);
            }
            view.setLayoutParams(params);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ImageHolder) view.getTag();
        }
        StringUtil.loadImageWithCache(getItem(position), holder.imageView, R.drawable.empty_photo, true);
        return view;
    }

    private static class ImageHolder {
        ImageView imageView;
    }
}
