/*
 * Builds one RoomTabFragment per RoomTab for a ViewPager. A fragment already restored by the
 * FragmentManager with the same class and fragment id is reused; otherwise a new one is created
 * with the tab's bundle. Each fragment gets this adapter and its tab's layout id, which its lazy
 * load later inflates. The page count is the length of the inherited fragments array, and titles
 * come from each tab's string resource.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.chatroom.SlidingTabPagerAdapter;

import java.util.List;

public class TabDynPagerAdapter extends SlidingTabPagerAdapter {
	
	private RoomTab[] tabs = null ;
	
	public TabDynPagerAdapter(FragmentManager fm, Context context, ViewPager pager, @NonNull List<RoomTab> tabs) {
		super(fm, tabs.size(), context.getApplicationContext(), pager);
		// The array is sized to the list first, so toArray fills it in place in list order.
		this.tabs = new RoomTab[tabs.size()] ;
		this.tabs = tabs.toArray(this.tabs) ;
		
		int i =0 ;
		for (RoomTab tab : tabs) {
			RoomTabFragment fragment = null ;
			try {
				// Reuse a fragment already restored by the FragmentManager if one matches this tab
				List<Fragment> allSavedFrags = fm.getFragments();
				if(allSavedFrags != null) {
					for (Fragment frag : allSavedFrags) {
						if(frag.getClass() == tab.clazz &&
								((RoomTabFragment)frag).getFragmentId() == tab.fragmentId) {
							fragment = (RoomTabFragment)frag ;
							break ;
						}
					}
				}
				
				if(fragment == null) {
					fragment = tab.clazz.newInstance() ; 
					fragment.setArguments(tab.getBundle());
				}
				fragment.setPagerAdapter(this);
				fragment.setLayoutId(tab.layoutId);
				// i advances for every tab, so a failed newInstance leaves a null slot at that
				// tab's own position.
				this.fragments[i] = fragment ;
			} catch (java.lang.InstantiationException e) {
				ThrowableExtension.printStackTrace(e);
			} catch (IllegalAccessException e) {
				ThrowableExtension.printStackTrace(e);
			}
			i++ ;
		}
	}

	public int getFragmentCount() {
		return this.fragments.length;
	}

	@Override
	public int getCount() {
		return this.fragments.length;
	}
	@Override
	public CharSequence getPageTitle(int position) {
		RoomTab tab = tabs[position] ;
		int resId = tab != null ? tab.resId : 0 ;
		// A null tab or a zero resId gives an empty title instead of a resource lookup.
		return resId != 0 ? context.getText(resId) : "";
	}
	
	public RoomTab getTab(int position) {
		return tabs[position] ;
	}

}
