/*
 * A single-choice RecyclerView adapter over key/value pairs that highlights the row whose key
 * equals selectedKey and fills an empty selection while binding. With keys "A" and "B" and no
 * selection, binding row 0 sets selectedKey to "A" and highlights it, and row 1 then draws
 * unselected. Taps store the tapped key, notify the optional listener and redraw all rows;
 * clearSelection and setSelectedKey change the key from outside.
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

/**
 * 选择适配器，未设置选中项时默认选中第一个绑定的项
 */
public class DefaultSelectAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    private Context context;

    /**
     * Starts empty so that the first bind picks a row; a tapped key or setSelectedKey replaces it.
     */
    private String selectedKey = "";
    OnItemSelectedListener listener;

    List<KeyValueString> items = new ArrayList<>();


    public DefaultSelectAdapter(Context context, List<KeyValueString> items) {
        this.context = context;
        // A non-empty list is kept by reference, not copied; a null or empty one leaves the
        // adapter's own empty list.
        if (!StringUtil.isListEmpty(items)) {
            this.items = items;
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_range_select_default, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        try {
            String tName = items.get(position).getValue();
            String key = items.get(position).getKey();
            holder.setText(R.id.tv_content, tName);


            // The automatic pick does not call the listener, and it goes to whichever row is bound
            // first, which need not be position 0 if the selection is emptied while the list is
            // scrolled.
            if (StringUtil.isEmpty(selectedKey)) {
                this.selectedKey = key;
            }

            holder.setBackgroundRes(R.id.tv_content, R.drawable.shape_item_solid_normal);
            holder.setTextColor(R.id.tv_content, context.getResources().getColor(MyApplicationLike.isDayMode() ? R.color.yl_pos_text_grey : R.color.yl_pos_text_night_grey));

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
        selectedKey = key;
        if (listener != null) {
            listener.onItemSelected(key, position);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        // Setting "-1" rather than an empty key keeps the selection non-empty, so binding does not
        // pick a row again; no row is highlighted unless one has the key "-1".
        selectedKey = "-1";
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * 设置选择回调
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置选中的key
     *
     * @param key 选中的key
     */
    public void setSelectedKey(String key) {
        // Unlike clearSelection, passing an empty key here lets the next bind select a row again.
        this.selectedKey = key;
        notifyDataSetChanged();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String key, int position);
    }
}
