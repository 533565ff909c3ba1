package com.priroren.stock.ui.component.lrecyclerview;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The app's view holder: the quick adapter's holder (view cache and setters), usable both by the
 * quick adapters and by plain RecyclerView adapters, plus image loading by URL.
 */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /** Loads the image at the URL into the ImageView with the id. */
    public BaseViewHolder setImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        if (imageView != null) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
        return this;
    }

    /** Shows the view with the id, or removes it from the layout (GONE). */
    public BaseViewHolder setVisiblity(int viewId, boolean visible) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }
}
