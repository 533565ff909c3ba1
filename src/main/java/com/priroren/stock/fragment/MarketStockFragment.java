/*
 * Hosts a tabbed pager of four market pages, with titles and fragments sharing an index: 0 Hong
 * Kong, 1 US, 2 the A-share page, 3 global. initView fills the fragment array and connects the
 * adapter, the tab layout and a page listener that sends one statistics event per selected index.
 * lazyLoad may then jump to the US page when isUsMarketTime allows it. isUsMarketTime reads and
 * updates a flag on MyApplication, so that jump happens at most once per time the flag is set to
 * "1".
 */
package com.priroren.stock.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.quotes.fragment.MarketOfAFragment;
import com.priroren.stock.quotes.fragment.MarketOfHKFragment;
import com.priroren.stock.quotes.fragment.MarketOfUSFragment;
import com.priroren.stock.ui.component.tablayout.XTabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 行情界面
 */
public class MarketStockFragment extends BaseLazyLoadFragment
{
    @BindView(R.id.marketStockViewPager)
    ViewPager marketStockViewPager;
    @BindView(R.id.marketTabLayout)
    XTabLayout marketTabLayout;
    @BindView(R.id.marketTabFrag)
    RelativeLayout marketTabFrag;


    /**
     * Order must match fragments; getCount uses titles.length, so both arrays need the same
     * length.
     */
    private String[] titles = {"港股", "美股", "沪深","环球"};
    private Fragment[] fragments = new Fragment[4];
    
    public static MarketStockFragment newInstance()
    {
        MarketStockFragment fragment = new MarketStockFragment();
        // Enables lazy loading before the fragment is handed back to the caller.
        fragment.setLazyLoadEnabled(true);
        return fragment;
    }
    
    @Override
    public void lazyLoad()
    {
        super.lazyLoad();

        // Index 1 holds MarketOfUSFragment in the fragments array.
        if (isUsMarketTime())
        {
            marketStockViewPager.setCurrentItem(1);
        }
    }
    
    @Override
    protected void onVisibleChanged(boolean isVisible)
    {
        super.onVisibleChanged(isVisible);

    }

    @Override
    protected void initView(View view)
    {
        // The array must be filled before the adapter is set, because getItem reads it directly.
        fragments[0] = new MarketOfHKFragment();
        fragments[1] = new MarketOfUSFragment();
        fragments[2] = new MarketOfAFragment();
        fragments[3] = new GloblaFragment();
        


        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager());
        marketStockViewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs can take their text from getPageTitle.
        marketTabLayout.setupWithViewPager(marketStockViewPager);

        marketStockViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // Event names follow the same index order as fragments and titles, so reordering
                // pages means reordering these cases too.
                switch (position)
                {
                    case 0:
                        StatisticsManager.trackEvent(getContext(), "hq.market.hk");
                        break;
                    case 1:
                        StatisticsManager.trackEvent(getContext(), "hq.market.us");
                        break;
                    case 2:
                        StatisticsManager.trackEvent(getContext(), "hq.market.hushen");
                        break;
                    case 3:
                        StatisticsManager.trackEvent(getContext(), "hq.market.global");
                        break;

                    default:
                        break;
                }
            }
        });
        
    }

    public void trackZixuan()
    {
        // The view fields are null before binding and after unbinding, so the event is sent only
        // while the views are bound.
        if (marketStockViewPager != null)
        {
            StatisticsManager.trackEvent(context, "hq.zixuan");
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.marketstockfragment;
    }

    public void showTabFrame()
    {
        if (marketTabFrag != null)
        {
            marketTabFrag.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessage(int notifyID, String message, String optionalData)
    {

    }

    /**
     * 判断是否是美股行情时段
     */
    public static boolean isUsMarketTime()
    {
        try
        {
            // Only the value "1" enables the check; a successful check sets it to "2", so later
            // calls return false until something sets "1" again.
            if ("1".equals(MyApplication.getInstance().isShownUSMarket))
            {
                Date curDate = new Date(); // 获取当前时间
                String str;
                SimpleDateFormat dateFormat = new SimpleDateFormat("HHmm"); // 时间格式
                str = dateFormat.format(curDate);
                // The time is formatted as HHmm in the device's default time zone, so 19:05
                // becomes "1905", which parses to 1905 and returns true, while 12:00 parses to
                // 1200 and returns false.
                int intTime = Integer.parseInt(str); // 将时间转换成int类型
                // Leading zeros drop on parsing, so 08:29 becomes 829, which is below 830 and
                // returns true; exactly 1800 and 830 both return false.
                if (intTime > 1800 || intTime < 830) { // 判断当前时间
                    MyApplication.getInstance().isShownUSMarket = "2";
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        catch (Exception e)
        {
            // Any exception, for example while reading the application instance, is printed and
            // treated as not US market time.
            ThrowableExtension.printStackTrace(e);
            return false;
        }

    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter
    {

        public MyPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override public CharSequence getPageTitle(int position)
        {
            return titles[position];
        }

        @Override public int getCount()
        {
            return titles.length;
        }

        @Override public Fragment getItem(int position)
        {
            // Returns the instance created in initView, so each position always maps to the same
            // fragment object.
            return fragments[position];
        }

        @Override public Object instantiateItem(ViewGroup container, int position)
        {
            Fragment f = (Fragment) super.instantiateItem(container, position);

            return f;
        }

        /**
         * The base implementation, which removes the page's fragment and saves its state, is not
         * called, so pages that leave the kept range stay in place.
         */
        @Override public void destroyItem(ViewGroup container, int position, Object object)
        {
        }

        @Override
        public int getItemPosition(Object object)
        {
            // POSITION_NONE marks every item as changed, so a call to notifyDataSetChanged makes
            // the pager instantiate all of its pages again.
            return POSITION_NONE;
        }
    }
}
