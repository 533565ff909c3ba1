/*
 * Defers a tab's real content until the tab is first lazily loaded: onCreateView inflates only a
 * shared container layout, and lazyLoad swaps in the layout given to setLayoutId, then calls the
 * subclass's loadData. setLayoutId must be called before lazyLoad. With a zero layout id or no
 * view yet, nothing is loaded and a later lazyLoad tries again.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.common.fragment.TabFragment;

public abstract class RoomTabFragment extends TabFragment {
	
	private int layoutId;
	
	private boolean loaded = false; 
	
	protected boolean isLoaded() {
		return this.loaded;
	}

	protected abstract void loadData() ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.main_tab_fragment_container, container,false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId ;
	}
	
	@Override
	public void lazyLoad() {
		super.lazyLoad();
		if(!loaded) {
			boolean loadSuc = this.inflateLayout() ;
			if(loadSuc) {
				// loaded is set only after a successful inflate, so loadData runs at most once per
				// fragment instance.
				this.loaded = loadSuc ;
				this.loadData(); 
			}
		}
	}
	
	// Replaces the container's content with the configured tab layout
	private boolean inflateLayout() {
		if(layoutId == 0)
			return false ;
		ViewGroup parent = (ViewGroup)getView() ;
		if(parent != null) {
			parent.removeAllViewsInLayout(); 
			View.inflate(parent.getContext(), this.layoutId, parent);
		}
		return parent != null ;
	}

}
