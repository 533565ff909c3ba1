package com.priroren.stock.ui.component.tablefixheaders;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies cells, sizes and view types for a table with fixed headers, addressed by row and
 * column.
 */
public interface TableAdapter {

	/**
	 * @param convertView when null you should create a new view otherwise you can reuse the convertView
	 */
	View getView(int row, int column, View convertView, ViewGroup parent);
	
	/**
	 * Register an observer that is called when changes happen to the data used by this adapter.
	 * @param observer to be notified when the data has been changed
	 */
	void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * Unregister an observer that has previously been registered with this adapter via 
	 * registerDataSetObserver.
	 * @param observer to be unregistered from data set change notifications
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
	
	int getRowCount();
	int getColumnCount();
	
	/**
	 * Each returned type is a key for recycling views, so convertView is only reused for a cell of
	 * the same type.
	 */
	int getItemViewType(int row, int column);
	int getViewTypeCount();
	
	int getRowHeight(int row);

	int getColumnWidth(int column);
}
