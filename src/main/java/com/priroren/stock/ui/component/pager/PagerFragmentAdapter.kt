/*
 * ViewPager adapter over a replaceable list of fragments and optional titles. setFragments swaps
 * both lists and notifies the pager. Every position reports POSITION_NONE, so all pages are
 * rebuilt, and only the current page is resumed.
 */
package com.priroren.stock.ui.component.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class PagerFragmentAdapter(fragmentManager: FragmentManager)
    : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: List<Fragment>? = null
    private var titles: List<String>? = null

    fun setFragments(fragments: List<Fragment>?, titles: List<String>? = null) {
        this.fragments = fragments
        this.titles = titles
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return fragments?.get(position)!!
    }

    override fun getItemId(position: Int): Long {
        // A hash-based id gives a new fragment at an old index a new id instead of reusing the
        // stored fragment; an index out of range uses the default id.
        return fragments?.getOrNull(position)?.hashCode()?.toLong() ?: super.getItemId(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.getOrNull(position) ?: super.getPageTitle(position)
    }

    // Always recreate pages when the data set changes
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
