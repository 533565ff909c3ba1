/*
 * A single-choice RecyclerView adapter over key/value pairs: each row shows the value and is drawn
 * highlighted when its key equals selectedKey. A tap stores that row's key, reports key and
 * position to the optional listener, then redraws every row so that only the new match is
 * highlighted. clearSelection and setSelectedKey change the key from outside and also redraw; with
 * no key given, nothing is preselected.
 */
package com.priroren.stock.activity.pager.yl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.KeyValueString;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Key of the highlighted row; it starts empty, and the constructor replaces it only with a
     * non-empty value.
     */
    private String selectedKey = "";
    OnItemSelectedListener listener;
    /**
     * A non-empty list passed in is kept by reference, not copied, so later changes to it appear
     * after a notify; a null or empty one leaves this empty list, and getItemCount returns 0.
     */
    List<KeyValueString> items = new ArrayList<>();


    public ChoiceAdapter(Context context, List<KeyValueString> items, String selectedKey) {
        this.context = context;
        if (!StringUtil.isListEmpty(items)) {
            this.items = items;
        }
        if (!StringUtil.isEmpty(selectedKey)) {
            this.selectedKey = selectedKey;
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_range_select, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Any exception while binding is printed, and the row is left as far as it got.
        try {
            String tName = items.get(position).getValue();
            String key = items.get(position).getKey();
            holder.setText(R.id.tv_content, tName);

            // Rows are recycled, so the normal style is reset on every bind; the grey shade
            // follows day or night mode at bind time.
            holder.setBackgroundRes(R.id.tv_content, R.drawable.shape_item_solid_normal);
            holder.setTextColor(R.id.tv_content, context.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.yl_pos_text_grey : R.color.yl_pos_text_night_grey));

            // Called on selectedKey; setSelectedKey(null) stores an empty key, so no row is
            // highlighted.
            if (selectedKey.equals(key)) {
                holder.setBackgroundRes(R.id.tv_content, R.drawable.shape_item_selected);
                holder.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.white_100));
            } else {
                holder.setBackgroundRes(R.id.tv_content, R.drawable.shape_item_solid_normal);
                holder.setTextColor(R.id.tv_content, context.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.yl_pos_text_grey : R.color.yl_pos_text_night_grey));
            }

            // The click handler captures this row's key and its position at bind time.
            holder.setOnClickListener(R.id.tv_content, v -> onItemClick(key, position, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemClick(String key, int position, View v) {
        // The key is stored before the callback, so a listener that calls getSelectedKey already
        // sees the new one; the full redraw then clears the old highlight.
        selectedKey = key;
        if (listener != null) {
            listener.onItemSelected(key, position);
        }
        notifyDataSetChanged();
    }

    /**
     * Has the same effect as setSelectedKey(null), and the listener is not called.
     */
    public void clearSelection() {
        selectedKey = "";
        notifyDataSetChanged();
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    /**
     * 设置选择回调
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 设置选中的key
     *
     * @param key 选中的key
     */
    public void setSelectedKey(String key) {
        this.selectedKey = key == null ? "" : key;
        notifyDataSetChanged();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String key, int position);
    }
}
