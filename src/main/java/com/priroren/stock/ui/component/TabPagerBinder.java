/*
 * Connects a ViewPager to a TabSegment tab strip. The constructor only stores the collaborators.
 * bind() then builds a FragmentPagerAdapter from the fragment and title arrays, installs it, makes
 * only the selected tab bold and links the strip to the pager. It then opens the first page and
 * sets the offscreen limit and page margin. bind() changes nothing if the fragment manager,
 * fragment array, title array, pager or tab segment is null.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.ui.component.tablefixheaders.TabSegment;

public class TabPagerBinder {
    public String[] titles;
    public TabSegment tabSegment = null;
    public FragmentManager fragmentManager = null;
    public ViewPager viewPager = null;
    public Fragment[] fragments = null;
    public Context context;

    public int normalTextColor = 0xFFEF3C3C;
    public int selectedTextColor = 0xffffffff;

    public TabPagerBinder(Context context,
                          FragmentManager fragmentManager, Fragment[] fragments, String[] titles, ViewPager viewPager, TabSegment tabSegment) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.titles = titles;
        this.viewPager = viewPager;
        this.tabSegment = tabSegment;
    }

    public void bind() {
        if (fragmentManager == null
                | fragments == null | titles == null | viewPager == null | tabSegment == null)
            return;

        // The title count sets the page count, so the fragment array needs at least as many
        // entries as there are titles, or getItem throws ArrayIndexOutOfBoundsException.
        int count = titles.length;

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragmentManager, fragments, titles);
        viewPager.setAdapter(tabPagerAdapter);

        tabSegment.setTypefaceProvider(new TabSegment.TypefaceProvider() {
            @Override
            public boolean isNormalTabBold() {
                return false;
            }

            @Override
            public boolean isSelectedTabBold() {
                return true;
            }
        });
        tabSegment.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);

        // Keeping as many offscreen pages as there are tabs leaves every page attached while
        // swiping; with 4 tabs the limit is 4.
        viewPager.setOffscreenPageLimit(count);

        // The page margin is the tab count taken as dp and converted to pixels, so 3 tabs on a
        // density-3 screen give a 9 px margin.
        int dis = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                count, context.getResources().getDisplayMetrics());
        viewPager.setPageMargin(dis);
    }


    public static class TabPagerAdapter extends FragmentPagerAdapter {

        private String[] titles;

        private Fragment[] fragments = null;

        public TabPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
            super(fm);

            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {//获取选项卡以及对应内容的长度
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {//选项卡的名字
            // For any index below the title count the modulo leaves it unchanged; it only wraps
            // indexes at or past that count.
            position = position % titles.length;
            return titles[position];
        }
    }
}
