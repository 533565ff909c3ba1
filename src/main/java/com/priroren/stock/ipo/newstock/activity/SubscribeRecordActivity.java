/*
 * Hosts a four-page tabbed record view whose page set depends on the current session type.
 * onCreate reads the broker type from the intent, binds the title bar, then builds two sets of
 * four fragments up front. refreshPages fills pageFragments with one set or the other according to
 * UserSession.getSessionFlag(). The pager adapter reads pageFragments and pageTitles. Picking an
 * account in the broker popup calls refreshPages again. Because the adapter reports every item as
 * changed, the pager rebuilds its pages from the newly chosen set.
 */
package com.priroren.stock.ipo.newstock.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.fragments.AccountSelectPopup;
import com.priroren.stock.fragment.trade.quick_trade.CheckedBrokerInfoSmallViewV2;
import com.priroren.stock.ipo.newstock.fragment.subscriberecord.SubscribeRecordFragment;
import com.priroren.stock.ipo.newstock.fragment.subscriberecord.SubscribeRecordTJZFragment;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.ui.component.FixHeightViewPager;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.StatusBarUtil;

import java.util.ArrayList;

/**
 * brokerType arrives as the "assignBrokertype" extra. It is passed to every page fragment and
 * hides the broker selector when it equals 2.
 */
public class SubscribeRecordActivity extends SystemBasicSubActivity {

    private View view_status_place_holder;
    private TextView tv_title;
    private CheckedBrokerInfoSmallViewV2 cbiv_broker;
    private ImageView iv_back;

    private int brokerType;
    private TabSegment tabSegment;
    private FixHeightViewPager viewpager;


    private ArrayList<String> pageTitles = new ArrayList<>();
    private SubscribeRecordActivity.PagerFragmentAdapter pagerAdapter;
    /**
     * Holds the four fragments currently shown. refreshPages clears and refills this same list, so
     * the adapter always reads the current set.
     */
    private ArrayList<Fragment> pageFragments;

    private SubscribeRecordFragment subscribeRecordFragment0;
    private SubscribeRecordFragment subscribeRecordFragment1;
    private SubscribeRecordFragment subscribeRecordFragment2;
    private SubscribeRecordFragment subscribeRecordFragment3;

    private SubscribeRecordTJZFragment subscribeRecordTJZFragment0;
    private SubscribeRecordTJZFragment subscribeRecordTJZFragment1;
    private SubscribeRecordTJZFragment subscribeRecordTJZFragment2;
    private SubscribeRecordTJZFragment subscribeRecordTJZFragment3;

    @Override
    protected void setLayout() {
        setContentView(R.layout.new_stock_subscribe_record);

    }

    /**
     * The extra key must match the one onCreate reads. A missing extra defaults to broker type 0.
     */
    public static void start(Context context, int brokerType) {
        Intent intent = new Intent(context, SubscribeRecordActivity.class);
        intent.putExtra("assignBrokertype", brokerType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            brokerType = getIntent().getIntExtra("assignBrokertype", 0);
        }
        // initView must run before initData and applyImmersive, which use the bound views.
        // initViewPager runs last, after brokerType is known, because every fragment is created
        // with it.
        initView();
        initData();
        applyImmersive( view_status_place_holder);
        initViewPager();
    }

    private void applyImmersive( View statusBar) {
        StatusBarUtil.setImmersive(this);
        StatusBarUtil.setStatusBarPlaceholder(statusBar, this);
    }

    private void initData() {
        tv_title.setText("");
        iv_back.setOnClickListener(v -> onBackClick(v));
        cbiv_broker.setCheckedSecurityInfoClick(() -> {
        });
        // Tapping the broker info view opens the account popup.
        cbiv_broker.setCheckedSecurityInfoClick(() -> showBrokerPopup());
        // Broker type 2 hides the selector, so the popup cannot be opened.
        if(2==brokerType){
            cbiv_broker.setVisibility(View.GONE);
        }
    }

    private void initView(){
        view_status_place_holder = findViewById(R.id.view_status_place_holder);
        tv_title = findViewById(R.id.tv_title);
        cbiv_broker = findViewById(R.id.cbiv_broker);
        iv_back = findViewById(R.id.iv_back);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean netWork) {

    }

    private void onBackClick(View v) {
        finish();
    }

    private void showBrokerPopup() {
        // Choosing an account resets the pager to the first page and swaps the page set according
        // to the session flag, which the selection may have changed.
        AccountSelectPopup accountSelectPopup = new AccountSelectPopup(this, tv_title, new AccountSelectPopup.PopupCallback() {
            @Override
            public void onTabSelected(int flag) {
                if (viewpager != null) {
                    viewpager.setCurrentItem(0);
                }
                refreshPages();
            }

            @Override
            public void onPopupDismissed() {
                // Keeps the selector's open or closed image in step with the popup: it is set to
                // open when the popup is shown below and back to closed here on dismissal.
                if (cbiv_broker != null) {
                    cbiv_broker.setBrokerImgIsOpen(false);
                }
            }

            @Override
            public boolean canSelectSell() {
                // Both checks delegate to StopProfitLossHelper.ensureAccountOpened with this
                // activity. Sell passes false and buy passes true, and its result decides whether
                // that choice is allowed.
                boolean isOpen = StopProfitLossHelper.ensureAccountOpened(SubscribeRecordActivity.this, false);
                return isOpen;
            }

            @Override
            public boolean canSelectBuy() {
                boolean isOpen = StopProfitLossHelper.ensureAccountOpened(SubscribeRecordActivity.this, true);
                return isOpen;
            }
        }, "");
        // The popup is anchored to the broker row container rather than to the selector view
        // itself.
        accountSelectPopup.showWithAnchor(findViewById(R.id.ll_broker));
        if (cbiv_broker != null) {
            cbiv_broker.setBrokerImgIsOpen(true);
        }
    }

    private void initViewPager() {
        viewpager = findViewById(R.id.viewpager);
        // A limit of 4 with four pages keeps every page alive while the user swipes between tabs.
        viewpager.setOffscreenPageLimit(4);
        // Pages and the adapter must exist before the tab segment is bound, because
        // setupWithViewPager builds its tabs from the adapter.
        setupPages(viewpager);
        initTabSegment(viewpager);
    }

    private void initTabSegment(ViewPager viewPager) {
        tabSegment = findViewById(R.id.tabSegment);
        tabSegment.addOnTabSelectedListener(new TabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {

            }
        });
        // Only the selected tab's title is drawn bold.
        tabSegment.setTypefaceProvider(new TabSegment.TypefaceProvider() {
            @Override
            public boolean isNormalBold() {
                return false;
            }

            @Override
            public boolean isSelectedBold() {
                return true;
            }
        });
        tabSegment.setupWithViewPager(viewPager, true);
        applyTabColors(tabSegment);
    }


    private void applyTabColors(TabSegment tabSegment) {
        if (tabSegment == null) {
            return;
        }
        // SKIN_MODE 1 selects the night colour for unselected tabs. Any other value uses the
        // default skin colour.
        if (MyApplicationLike.SKIN_MODE == 1) {
            tabSegment.setDefaultNormalColor(getResColor(R.color.C3_skin_night));
        } else {
            tabSegment.setDefaultNormalColor(getResColor(R.color.C3_skin));
        }
        tabSegment.setItemPadding(0, 0);
    }

    private void setupPages(FixHeightViewPager viewPager2) {
        pageFragments = new ArrayList<>();
        // Both sets of fragments are created once, here, each with its page index 0 to 3 and the
        // broker type, so switching sets reuses these instances.
        subscribeRecordFragment0 = SubscribeRecordFragment.newInstance(0,brokerType);
        subscribeRecordFragment1 = SubscribeRecordFragment.newInstance(1,brokerType);
        subscribeRecordFragment2 = SubscribeRecordFragment.newInstance(2,brokerType);
        subscribeRecordFragment3 = SubscribeRecordFragment.newInstance(3,brokerType);
        subscribeRecordTJZFragment0 = SubscribeRecordTJZFragment.newInstance(0,brokerType);
        subscribeRecordTJZFragment1 = SubscribeRecordTJZFragment.newInstance(1,brokerType);
        subscribeRecordTJZFragment2 = SubscribeRecordTJZFragment.newInstance(2,brokerType);
        subscribeRecordTJZFragment3 = SubscribeRecordTJZFragment.newInstance(3,brokerType);
        // One title per page. getPageTitle indexes this list by the same position as
        // pageFragments, so both must stay at four entries.
        pageTitles.add("");
        pageTitles.add("");
        pageTitles.add("");
        pageTitles.add("");
        // Fills pageFragments before the adapter exists. pagerAdapter is still null at this point,
        // so no notify happens here.
        refreshPages();

        pagerAdapter = new SubscribeRecordActivity.PagerFragmentAdapter(getSupportFragmentManager());
        viewPager2.setOffscreenPageLimit(4);
        viewPager2.setAdapter(pagerAdapter);
    }


    // 按当前会话类型切换页面组
    private void refreshPages() {
        // Flag 0 selects the first fragment set and flag 1 selects the second. Any other value
        // leaves pageFragments as it was.
        if (UserSession.getSessionFlag() == 0) {
            pageFragments.clear();
            pageFragments.add(subscribeRecordFragment0);
            pageFragments.add(subscribeRecordFragment1);
            pageFragments.add(subscribeRecordFragment2);
            pageFragments.add(subscribeRecordFragment3);
        } else if (UserSession.getSessionFlag() == 1) {
            pageFragments.clear();
            pageFragments.add(subscribeRecordTJZFragment0);
            pageFragments.add(subscribeRecordTJZFragment1);
            pageFragments.add(subscribeRecordTJZFragment2);
            pageFragments.add(subscribeRecordTJZFragment3);
        }
        // Null only during the first call from setupPages, before the adapter is created.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private class PagerFragmentAdapter extends FragmentStatePagerAdapter {

        PagerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pageFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        // 刷新时重建所有页面
        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every fragment as gone makes notifyDataSetChanged destroy the current
            // pages and request them again through getItem. That is how the swapped fragment set
            // replaces the old one.
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }
}
