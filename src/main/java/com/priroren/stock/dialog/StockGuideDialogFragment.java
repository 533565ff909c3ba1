/*
 * Shows a full-screen dialog that lets the user tick stocks on three guide pages and adds the
 * ticked stocks to the optional list. The page data comes from a serialized StockGuideData
 * argument under "result_data", and each page gets one entry of its list. Views are bound in
 * onCreateView, so the pages and the pager are built in onActivityCreated, which runs after it.
 * The select button gathers the checked stocks from all three pages, sends one request, refreshes
 * the navigator and cancels the dialog; the close button only cancels.
 */
package com.priroren.stock.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.entity.StockGuideData;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.fragment.all.StockGuidePagerFragment;
import com.priroren.stock.ui.component.pagerIndicator.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class StockGuideDialogFragment extends DialogFragment {


    @BindView(R.id.closeBackImg)
    ImageButton closeBackImg;
    @BindView(R.id.titlePager)
    TextView titlePager;
    @BindView(R.id.btnSelectRight)
    Button btnSelectRight;
    @BindView(R.id.vpStockGuide)
    ViewPager vpStockGuide;
    @BindView(R.id.pageIndicatorView)
    PageIndicatorView pageIndicatorView;

    Unbinder unbinder;

    /**
     * The pages are kept beside the adapter list so that submitSelection can read each page's
     * checked stocks directly.
     */
    private StockGuidePagerFragment firstPage;
    private StockGuidePagerFragment secondPage;
    private StockGuidePagerFragment thirdPage;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Entries 0 to 2 feed the three pages; this stays null when the argument carries no data.
     */
    private List<StockGuideData.StockListBean> stockList;

    // 全选的股票
    private List<StockDataContext> selectedStocks = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature has to run before the window content is set, and the super call sets it,
        // so it comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A fully transparent window background, so only the layout itself is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The dialog fills the screen in both directions.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // getArguments must be non-null here, so the dialog has to be created with an arguments
        // bundle.
        StockGuideData data = (StockGuideData) getArguments().getSerializable("result_data");
        if (data != null) {
            stockList = data.reslist;
        }

        // The pages are built here, not in onCreate, because findOrCreatePage reads the pager's
        // id, and the pager is bound only in onCreateView.
        firstPage = findOrCreatePage(0);
        fragments.add(firstPage);
        secondPage = findOrCreatePage(1);
        fragments.add(secondPage);
        thirdPage = findOrCreatePage(2);
        fragments.add(thirdPage);
        // setup viewPager
        setupViewPager();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.bottom_dialog);//去掉对话框标题
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        // With both flags off, back presses and outside taps do not close the dialog; only the
        // close button and submit do.
        getDialog().setCancelable(false);
        View view = inflater.inflate(R.layout.shock_gudie_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reuses a page that the child fragment manager restored after recreation, found by the tag
     * FragmentPagerAdapter gives its pages, such as android:switcher:<pager id>:1 for the second
     * page. Otherwise it builds a new page from the list entry at that position, so stockList must
     * hold an entry there.
     */
    private StockGuidePagerFragment findOrCreatePage(int position) {
        Fragment restored = getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + vpStockGuide.getId() + ":" + position);
        if (restored instanceof StockGuidePagerFragment) {
            return (StockGuidePagerFragment) restored;
        }
        return StockGuidePagerFragment.newInstance(stockList.get(position));
    }

    private void setupViewPager() {
        // setup pager
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(getChildFragmentManager(), fragments);
        // A limit of 2 with three pages keeps every page alive, so all of them keep their views
        // and checked state for submitSelection.
        vpStockGuide.setOffscreenPageLimit(2);
        vpStockGuide.setAdapter(guidePagerAdapter);
        // Drawing order true draws pages in reverse.
        vpStockGuide.setPageTransformer(true, new CustomTransformer(), View.LAYER_TYPE_NONE);
        pageIndicatorView.setRadius(4);
        vpStockGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dot on the page the user settles on.
                pageIndicatorView.setSelection(position);

            }


            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }

    @OnClick({R.id.closeBackImg, R.id.btnSelectRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeBackImg:
                getDialog().cancel();
                break;
            case R.id.btnSelectRight:
                submitSelection();
                break;
        }
    }

    private static class GuidePagerAdapter extends FragmentPagerAdapter {
        /**
         * The adapter copies the given list, so later changes to the dialog's list do not reach
         * it.
         */
        private ArrayList<Fragment> fragments = new ArrayList();

        public GuidePagerAdapter(FragmentManager fm, ArrayList<Fragment> stockFragments) {
            super(fm);
            this.fragments.clear();
            this.fragments.addAll(stockFragments);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }

    /**
     * Checked stocks are added to the shared list in page order, then sent in one request built
     * from their codes.
     */
    private void submitSelection() {
        if (firstPage != null) {
            selectedStocks.addAll(firstPage.getCheckedStocks());
        }

        if (secondPage != null) {
            selectedStocks.addAll(secondPage.getCheckedStocks());
        }

        if (thirdPage != null) {
            selectedStocks.addAll(thirdPage.getCheckedStocks());
        }

        OptionalStockManager.sendRequest((SystemBasicActivity) getActivity(), 30,
                OptionalStockManager.buildStockCodes(selectedStocks), "", 0);
        StockNavigator.refresh();
        getDialog().cancel();
    }

    public class CustomTransformer implements ViewPager.PageTransformer {

        /**
         * Shrinks the height of pages that are not centered.
         *
         * @param page     View to transform
         * @param position the page's position in the viewpager, relative to the
         *                 center: 0 is centered, -1 is exactly one page to the left,
         *                 and 1 is exactly one page to the right.
         */
        @Override
        public void transformPage(View page, float position) {

            // Pages more than one page width off center keep the minimum height factor of 0.9.
            if (position < -1) {
                page.setScaleY(0.9f);
            } else if (position <= 1) {
                // The height factor is 1 minus the distance from center, but never below 0.9. At
                // 0.05 it is 0.95 and at 0.5 it is 0.9, so only pages within 0.1 of center grow
                // past the minimum.
                float scaleFactor = Math.max(0.9f, 1 - Math.abs(position));
                page.setScaleY(scaleFactor);
            } else {
                page.setScaleY(0.9f);
            }

        }
    }
}
