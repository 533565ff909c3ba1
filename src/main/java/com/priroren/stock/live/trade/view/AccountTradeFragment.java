/*
 * Hosts two child trade screens, a stock one and a futures one, in one container and switches
 * between them from a two-button radio group. The children are built only when the lazy-load base
 * reports first visibility: setupTabs creates both, registers this fragment as their share
 * callback, passes them the tabIndex set from outside and shows the first. switchTab adds a child
 * the first time it is needed, tagged with its simple class name, and after that shows or hides
 * the existing instance. Share events from either child are forwarded to the outer listener, and
 * the close image removes this fragment from whichever manager holds it.
 */
package com.priroren.stock.live.trade.view;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.live.callback.DayTradeShareListener;
import com.priroren.stock.live.trade.futures.fragment.FUAccountTradeFragment;
import com.priroren.stock.live.trade.stock.fragment.AccountStockTradeFragment;
import com.priroren.stock.quotes.model.AbsShareDayTradeEntity;

import java.util.ArrayList;

/**
 * 美港股交易
 **/
public class AccountTradeFragment extends BaseLazyLoadFragment implements DayTradeShareListener {
    @BindView(R.id.rd_dayation_live_tab)
    RadioButton rdDayationLiveTab;
    @BindView(R.id.rd_hkus_live_tab)
    RadioButton rdHkusLiveTab;
    @BindView(R.id.rg_tab_live_layout)
    RadioGroup rgTabLiveLayout;
    @BindView(R.id.live_close_img)
    ImageView liveCloseImg;
    @BindView(R.id.trade_live_content)
    FrameLayout tradeLiveContent;

    private AccountStockTradeFragment stockTradeFragment;
    private FUAccountTradeFragment futuresTradeFragment;
    /**
     * The child now shown. switchTab compares it to the requested child by simple class name, not
     * by identity.
     */
    private Fragment currentFragment;
    protected final String tag = getClass().getSimpleName();

    /**
     * Set through setTabIndex. It goes to the stock child as its mode and to the futures child as
     * its tab index, both at creation and again whenever an existing child is re-shown.
     */
    private int tabIndex;
    /**
     * Index 0 holds the stock child and index 1 the futures child, matching the indices switchTab
     * receives from the radio listener.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>(2);
    private DayTradeShareListener listener;
    private int surplusTimes;

    /**
     * Appends to fragments, so the list must be empty on entry for indices 0 and 1 to keep meaning
     * stock and futures.
     */
    private void setupTabs() {
        stockTradeFragment = AccountStockTradeFragment.newInstance();
        futuresTradeFragment = FUAccountTradeFragment.newInstance();

        stockTradeFragment.setListener(this);
        futuresTradeFragment.setShareDayTradeCallback(this);

        stockTradeFragment.setMode(tabIndex);
        futuresTradeFragment.setTabIndex(tabIndex);

        fragments.add(stockTradeFragment);
        fragments.add(futuresTradeFragment);

        // The checked tab's text grows to 18sp and the other's drops to 15sp before its child is
        // shown.
        rgTabLiveLayout.setOnCheckedChangeListener((radioGroup, checkedTab) -> {
            switch (checkedTab) {
                case R.id.rd_dayation_live_tab:
                    rdHkusLiveTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    rdDayationLiveTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    switchTab(0);
                    break;
                case R.id.rd_hkus_live_tab:
                    rdHkusLiveTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    rdDayationLiveTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    switchTab(1);
                    break;
            }
        });
        liveCloseImg.setOnClickListener(v -> {
            closeFragment();
        });
        // Shows the stock tab at start without waiting for a checked-change callback.
        switchTab(0);
    }

    public static AccountTradeFragment newInstance() {
        AccountTradeFragment fragment = new AccountTradeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换tab
     *
     * @param index 当前下标
     */
    private void switchTab(int index) {
        BaseFragment fragment = fragments.get(index);
        // Requesting the child already shown, for example tapping stock while stock is visible,
        // does nothing and opens no transaction.
        if (currentFragment != null &&
                currentFragment.getClass().getSimpleName().equals(fragment.getClass().getSimpleName())) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // The instance found here may be the one added earlier or one restored by the manager. Its
        // callback and tabIndex are therefore set again before it is shown.
        Fragment tmpFragment = getChildFragmentManager().findFragmentByTag(fragment.getClass().getSimpleName());
        try {
            if (tmpFragment != null) {
                if (tmpFragment instanceof AccountStockTradeFragment) {
                    ((AccountStockTradeFragment) tmpFragment).setListener(this);
                    ((AccountStockTradeFragment) tmpFragment).setMode(tabIndex);
                } else if (tmpFragment instanceof FUAccountTradeFragment) {
                    ((FUAccountTradeFragment) tmpFragment).setShareDayTradeCallback(this);
                    ((FUAccountTradeFragment) tmpFragment).setTabIndex(tabIndex);
                }
                ft.show(tmpFragment);
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                }
                currentFragment = tmpFragment;
            } else {
                // The tag is the simple class name, which is what the lookup above and the
                // equality check use to find this child later.
                ft.add(R.id.trade_live_content, fragment, fragment.getClass().getSimpleName());
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                }
                currentFragment = fragment;
            }
            // Allowing state loss lets a switch go through even after state has been saved. Such a
            // switch is not kept if the fragment is later restored.
            ft.commitAllowingStateLoss();
        } catch (Fragment.InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes this fragment from its parent fragment's child manager when nested, otherwise from
     * the activity's manager. Any exception is only printed.
     */
    public void closeFragment(){
        try {
            if (getParentFragment() != null) {
                getParentFragment().getChildFragmentManager().beginTransaction().remove(this).commit();
            } else if (getActivity() != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /** How many trades the user may still share today (from the room's share count). */
    public void setSurplusTimes(int surplusTimes) {
        this.surplusTimes = surplusTimes;
    }

    // 外界传入
    public void setTabIndex(int index){
        tabIndex = index;
    }

    public void setListener(DayTradeShareListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trade_account_layout;
    }


    @Override
    public void updateViewData(int requestID, String data, String extData) {

    }


    /**
     * Relays a share from either child. The event is dropped when no listener has been set.
     */
    @Override
    public void onDayTradeShare(AbsShareDayTradeEntity arvo) {
        if (listener != null) {
            listener.onDayTradeShare(arvo);
        }
    }

    /**
     * The child fragments are created here, on first visibility, rather than in initView.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        setupTabs();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }


}
