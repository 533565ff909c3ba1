package com.priroren.stock.ui.component.lrecyclerview.util;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.ui.component.lrecyclerview.recyclerview.LRecyclerViewAdapter;
import com.priroren.stock.ui.component.lrecyclerview.view.LoadingFooter;

/**
 * Shows the load-more state in the footer of a list whose adapter is an {@link LRecyclerViewAdapter}.
 */
public class RecyclerViewStateUtils {

    /**
     * Sets the footer state; lists with fewer items than one page get no footer, since they have no
     * more pages. A network-error footer calls errorListener when tapped.
     */
    public static void setFooterViewState(Activity instance, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        if (instance == null || instance.isFinishing()) {
            return;
        }
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (!(outerAdapter instanceof LRecyclerViewAdapter)) {
            return;
        }
        LRecyclerViewAdapter adapter = (LRecyclerViewAdapter) outerAdapter;
        if (adapter.getInnerAdapter() == null || adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer = findFooter(adapter);
        if (footer == null) {
            footer = new LoadingFooter(instance);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        footer.setOnClickListener(state == LoadingFooter.State.NetWorkError ? errorListener : null);
        if (state == LoadingFooter.State.Loading || state == LoadingFooter.State.TheEnd) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Sets the state of a footer the list already has. */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter instanceof LRecyclerViewAdapter) {
            LoadingFooter footer = findFooter((LRecyclerViewAdapter) outerAdapter);
            if (footer != null) {
                footer.setState(state);
            }
        }
    }

    /** The footer state, Normal where the list has no footer. */
    public static LoadingFooter.State getFooterViewState(RecyclerView recyclerView) {
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter instanceof LRecyclerViewAdapter) {
            LoadingFooter footer = findFooter((LRecyclerViewAdapter) outerAdapter);
            if (footer != null) {
                return footer.getState();
            }
        }
        return LoadingFooter.State.Normal;
    }

    private static LoadingFooter findFooter(LRecyclerViewAdapter adapter) {
        for (View view : adapter.getFooterViews()) {
            if (view instanceof LoadingFooter) {
                return (LoadingFooter) view;
            }
        }
        return null;
    }
}
