/*
 * Collects the settings that AnimUtils.show reads straight from its package-private fields: anchor
 * view, item texts, selected index, select listener, target TextView and arrow ImageView. Each
 * setter stores one value and returns this for chaining, and the alias methods below forward to
 * those setters. Only the anchor and the item list are checked, by isValid, before show builds
 * anything.
 */
package com.priroren.stock.util.dropdown;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.tool.StringUtil;

import java.util.List;

public class FilterConfigBuilder {
    public static FilterConfigBuilder create(){
        return new FilterConfigBuilder();
    }

    View anchorView;
    public FilterConfigBuilder setAnchorView(View anchorView){
        this.anchorView = anchorView;
        return this;
    }

    /**
     * Kept as given, not copied; show reads the clicked text from this same list.
     */
    List<String> items;
    public FilterConfigBuilder setItems(List<String> items){
        this.items = items;
        return this;
    }

    /**
     * Defaults to 0, so the first row starts highlighted unless another index is set.
     */
    int selectedIndex;
    public FilterConfigBuilder setSelectedIndex(int selected){
        this.selectedIndex = selected;
        return this;
    }

    FilterSelectListener listener;
    public FilterConfigBuilder setListener(FilterSelectListener listener){
        this.listener = listener;
        return this;
    }

    TextView textView;
    public FilterConfigBuilder setTextView(TextView textView){
        this.textView = textView;
        return this;
    }

    /**
     * Optional; when set, show rotates it between 0 and 180 degrees in the layer's callbacks.
     */
    ImageView arrowView;
    public FilterConfigBuilder setArrowView(ImageView arrowView){
        this.arrowView = arrowView;
        return this;
    }

    // ---- the same settings under the names their callers use ----

    public static FilterConfigBuilder newBuilder() {
        return create();
    }

    public FilterConfigBuilder anchorView(View anchorView) {
        return setAnchorView(anchorView);
    }

    public FilterConfigBuilder titles(List<String> items) {
        return setItems(items);
    }

    public FilterConfigBuilder selectedIndex(int selected) {
        return setSelectedIndex(selected);
    }

    public FilterConfigBuilder setSelectedPosition(int selected) {
        return setSelectedIndex(selected);
    }

    public FilterConfigBuilder listener(FilterSelectListener listener) {
        return setListener(listener);
    }

    public FilterConfigBuilder setSelectListener(FilterSelectListener listener) {
        return setListener(listener);
    }

    public FilterConfigBuilder setOnSelectListener(FilterSelectListener listener) {
        return setListener(listener);
    }

    public FilterConfigBuilder textView(TextView textView) {
        return setTextView(textView);
    }

    public FilterConfigBuilder setTitleView(TextView textView) {
        return setTextView(textView);
    }

    public FilterConfigBuilder arrowView(ImageView arrowView) {
        return setArrowView(arrowView);
    }

    /**
     * Returns true only when an anchor is set and StringUtil.isListEmpty(items) is false; show
     * returns null otherwise.
     */
    public boolean isValid() {
        return anchorView != null && !StringUtil.isListEmpty(items);
    }
}
