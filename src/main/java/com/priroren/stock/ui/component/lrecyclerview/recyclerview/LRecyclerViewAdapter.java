/*
 * Adapter that wraps another adapter and puts header views before its items and footer views after
 * them in one position range: headers first, then inner items, then footers. Header and footer
 * rows get view types from two fixed bases and use the nested ViewHolder. Other calls are
 * forwarded to the inner adapter with the header count taken off the position. Changes the inner
 * adapter announces come back through mDataObserver, shifted by the header count. On a
 * GridLayoutManager a span lookup is installed that gives headers and footers a full row.
 */
package com.priroren.stock.ui.component.lrecyclerview.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.ui.component.lrecyclerview.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an inner adapter and adds header views before and footer views after its items.
 * Positions handed to the item click listener are positions in the inner adapter.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The header at position i gets view type 10002 + i, and the footer at index j among footers
    // gets 20002 + j; inner view types that fall in these ranges would be taken for headers or
    // footers.
    private static final int TYPE_HEADER_BASE = 10002;
    private static final int TYPE_FOOTER_BASE = 20002;

    // May be null, in which case it counts as zero items.
    private final RecyclerView.Adapter mInnerAdapter;
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    private final ArrayList<View> mFooterViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    // Registered on the inner adapter; every inner position is moved past the headers, so an
    // insert at 3 with two headers is announced at 5.
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Moves are announced as a full change rather than as a shifted move.
            notifyDataSetChanged();
        }
    };

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        if (innerAdapter != null) {
            innerAdapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addHeaderView(View view) {
        // Null and a view already added are ignored; each real change redraws the whole list.
        if (view == null || mHeaderViews.contains(view)) {
            return;
        }
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (view == null || mFooterViews.contains(view)) {
            return;
        }
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (mHeaderViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    /** Removes all header views. */
    public void removeHeaderView() {
        if (!mHeaderViews.isEmpty()) {
            mHeaderViews.clear();
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        if (mFooterViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public View getHeaderView() {
        // The first header only, or null when there are none.
        return mHeaderViews.isEmpty() ? null : mHeaderViews.get(0);
    }

    public View getFooterView() {
        return mFooterViews.isEmpty() ? null : mFooterViews.get(0);
    }

    public List<View> getHeaderViews() {
        // Returns the list the adapter itself uses, not a copy.
        return mHeaderViews;
    }

    public List<View> getFooterViews() {
        return mFooterViews;
    }

    public int getHeaderViewsCount() {
        return mHeaderViews.size();
    }

    public int getFooterViewsCount() {
        return mFooterViews.size();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < mHeaderViews.size();
    }

    public boolean isFooter(int position) {
        // Example: 2 headers, 5 items and 1 footer give 8 rows, and only position 7 is a footer.
        return position >= getItemCount() - mFooterViews.size() && position < getItemCount();
    }

    private int getInnerCount() {
        return mInnerAdapter == null ? 0 : mInnerAdapter.getItemCount();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + getInnerCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // Each header has its own type, so RecyclerView never reuses one header's holder for
            // another header.
            return TYPE_HEADER_BASE + position;
        }
        int adjPosition = position - mHeaderViews.size();
        if (adjPosition < getInnerCount()) {
            return mInnerAdapter.getItemViewType(adjPosition);
        }
        // With 2 headers, 5 items and 1 footer, position 7 gives adjPosition 5 and type 20002 + 0.
        return TYPE_FOOTER_BASE + (adjPosition - getInnerCount());
    }

    @Override
    public long getItemId(int position) {
        int adjPosition = position - mHeaderViews.size();
        if (mInnerAdapter != null && adjPosition >= 0 && adjPosition < getInnerCount()) {
            return mInnerAdapter.getItemId(adjPosition);
        }
        // Headers and footers have no stable id.
        return RecyclerView.NO_ID;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A header type maps back to its view by subtracting the base, so it is looked up in the
        // current header list.
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size()) {
            return new ViewHolder(detach(mHeaderViews.get(viewType - TYPE_HEADER_BASE)));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + mFooterViews.size()) {
            return new ViewHolder(detach(mFooterViews.get(viewType - TYPE_FOOTER_BASE)));
        }
        // Any other type belongs to the inner adapter.
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        // A view can have only one parent, so it is taken out of any earlier parent before a
        // holder is built around it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Goes through the payload version with an empty list, which then calls the inner
        // adapter's plain bind.
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (isHeader(position)) {
            // Header and footer views come ready-made, so nothing is bound for them.
            return;
        }
        final int adjPosition = position - mHeaderViews.size();
        if (adjPosition >= getInnerCount()) {
            return;
        }
        // Payloads are passed on only when present, so full and partial binds each reach the
        // matching inner method.
        if (payloads.isEmpty()) {
            mInnerAdapter.onBindViewHolder(holder, adjPosition);
        } else {
            mInnerAdapter.onBindViewHolder(holder, adjPosition, payloads);
        }
        if (mOnItemClickListener != null) {
            // Listeners are set only if one is present at bind time. The position is worked out at
            // click time from the layout position, so it still matches rows that have shifted
            // since binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition() - mHeaderViews.size();
                    // Checked again because the listener may have been cleared after binding.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder.itemView, pos);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition() - mHeaderViews.size();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    }
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Acts only when the RecyclerView already has a GridLayoutManager at the moment the
        // adapter is attached.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup old = gridManager.getSpanSizeLookup();
            // An earlier wrapper is unwrapped first, so attaching again does not nest one wrapper
            // inside another.
            if (old instanceof HeaderFooterSpanSizeLookup) {
                old = ((HeaderFooterSpanSizeLookup) old).mOld;
            }
            // A HeaderSpanSizeLookup that is already set stays as it is and gets no wrapper.
            if (!(old instanceof HeaderSpanSizeLookup)) {
                gridManager.setSpanSizeLookup(new HeaderFooterSpanSizeLookup(gridManager, old));
            }
        }
        if (mInnerAdapter != null) {
            mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Holders of the nested ViewHolder class, used for headers and footers, are not passed to
        // the inner adapter.
        if (!(holder instanceof ViewHolder) && mInnerAdapter != null) {
            mInnerAdapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ViewHolder) && mInnerAdapter != null) {
            mInnerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!(holder instanceof ViewHolder) && mInnerAdapter != null) {
            mInnerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    /** Gives header and footer views the full span width and defers item spans to the wrapped lookup. */
    private class HeaderFooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager mGridManager;
        private final GridLayoutManager.SpanSizeLookup mOld;

        HeaderFooterSpanSizeLookup(GridLayoutManager gridManager, GridLayoutManager.SpanSizeLookup old) {
            mGridManager = gridManager;
            mOld = old;
        }

        @Override
        public int getSpanSize(int position) {
            // Items are asked of the wrapped lookup by inner position, so it sees positions
            // starting at 0; with a span count of 3, a header takes all 3 spans.
            return (isHeader(position) || isFooter(position)) ? mGridManager.getSpanCount()
                    : mOld.getSpanSize(position - mHeaderViews.size());
        }
    }

    /** Holder of a header or footer view. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
