/*
 * Chooses which child fragment fills this lazily loaded fragment's container: the account trading
 * fragment or the no-account position fragment. The choice comes from the login state and from
 * open-account values cached on the application object. On first visibility it registers for
 * EventBus login and logout events and picks a child. Each resume, and each time it becomes
 * visible, it sends request 310 for the open-account status. updateViewData stores the parsed
 * status on the application object and picks the child again, so the container follows the latest
 * server answer.
 */
package com.priroren.stock.fragment.trade;

import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HKTotalFragment extends BaseLazyLoadFragment {

    /**
     * Serves as the tag on request 310 and as the filter in updateViewData, so responses to this
     * fragment's own request are the only ones handled there.
     */
    public static final String TAG = HKTotalFragment.class.getSimpleName();

    RadioButton dayationTabButton;

    /**
     * Never cleared in this class, so each resume or visible event re-requests the account status;
     * resetState sets it again after a login or logout.
     */
    private boolean loadPending = true;

    @Override
    protected void initView(View view) {
        dayationTabButton = (RadioButton) rootView.findViewById(R.id.rd_dayation_tab);
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Registration waits for first visibility, but both handlers are sticky, so the last
        // LoginEvent and LogoutEvent posted earlier are delivered on registering.
        // updateChildFragment then decides again from the current state.
        EventBus.getDefault().register(this);
        updateChildFragment();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        if (loadPending) {
            requestOpenAccountStatus();
        }
        // Paired with onPageEnd in onFragmentPause, with the class name as the page name.
        TCAgent.onPageStart(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean userVisible) {
        super.setUserVisibleHint(userVisible);
        // Only a change to visible triggers the request; a change to hidden does nothing here.
        if (userVisible) {
            if (loadPending) {
                requestOpenAccountStatus();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only delegates; hiding and showing this fragment does not request the status.
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        TCAgent.onPageEnd(getActivity().getApplicationContext(), getClass().getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hktrade_total;
    }

    /**
     * Runs on the main thread, so the fragment transactions in updateChildFragment run on the UI
     * thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogIn(LoginEvent event) {
        updateChildFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogOut(LogoutEvent event) {
        // Logout switches straight to the position fragment without reading any cached status.
        showGivePositionFragment();
        resetState();
    }

    /**
     * After a login or logout the account status is requested again on the next resume or visible
     * event.
     */
    private void resetState() {
        loadPending = true;
    }

    /**
     * Not logged in gives the position fragment. Logged in with userOpenAccountStatusValue "2" or
     * userOpenAccount true gives the account fragment. Otherwise it needs a non-null status with
     * waipanStockState "1", isSetTradePW "1" and waipanOpenStatus "5". For example, with value "0"
     * and those three values it shows the account fragment; with waipanOpenStatus "3" it shows the
     * position fragment.
     */
    private void updateChildFragment() {
        resetState();
        if (UserManager.isLoggedIn()) {
            if (!("2".equals(MyApplication.getInstance().userOpenAccountStatusValue) || MyApplication.getInstance().userOpenAccount)) {
                OpenAccountData userOpenAccountStatus = MyApplication.getInstance().userOpenAccountStatus;
                if (userOpenAccountStatus != null
                        && ("1".equals(MyApplication.getInstance().waipanStockState) && "1".equals(userOpenAccountStatus.getIsSetTradePW()) && "5".equals(userOpenAccountStatus.getWaipanOpenStatus()))) {
                    showAccountFragment();
                    return;
                }
                showGivePositionFragment();
                return;
            }
            showAccountFragment();
            return;
        }
        showGivePositionFragment();
    }

    private void showAccountFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment current = fragmentManager.findFragmentById(R.id.fragment_container);
        // The tag check skips the replace when the account child is already shown, so repeated
        // status responses do not rebuild HKTradeFragment.
        if (current == null || !current.getTag().equals("account")) {
            FragmentTransaction transition = fragmentManager.beginTransaction();
            transition.replace(R.id.fragment_container, HKTradeFragment.newInstance(0, false, true), "account");
            // commitAllowingStateLoss does not throw when an event or response arrives after the
            // state has been saved. The change can be lost if the state is later restored.
            transition.commitAllowingStateLoss();
        }
    }

    private void showGivePositionFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment current = fragmentManager.findFragmentById(R.id.fragment_container);
        // Same guard as showAccountFragment; "account" and "give_position" are the only tags these
        // two methods use.
        if (current == null || !current.getTag().equals("give_position")) {
            FragmentTransaction transition = fragmentManager.beginTransaction();
            transition.replace(R.id.fragment_container, HKNOAccountGivePositionFragment.newInstance(), "give_position");
            transition.commitAllowingStateLoss();
        }
    }

    /****
     * 请求股票交易开户状态
     */
    public void requestOpenAccountStatus() {
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setRequestID(310);
        List<KeyValueData> keyValueData = new ArrayList<>();
        // Sends the stored user token and the application's openAccountTimeDifference as the
        // "usertoken" and "hours" parameters.
        keyValueData.add(new KeyValueData("usertoken", UserManager.getUserToken()));
        keyValueData.add(new KeyValueData("hours", MyApplication.getInstance().openAccountTimeDifference));
        requestContext.setTag(TAG);
        requestContext.setKeyValueDatas(keyValueData);
        addRequestToRequestCache(requestContext);
    }

    @Override
    public void updateViewData(int requestID, String result, String tag) {
        if (310 == requestID && TAG.equals(tag)) {
            // Whatever fromJson returns replaces the application-wide status. If it is null,
            // updateChildFragment falls back to the position fragment unless status value "2" or
            // userOpenAccount applies.
            MyApplication.getInstance().userOpenAccountStatus = JsonResolver.fromJson(result, OpenAccountData.class);
            updateChildFragment();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onFirstVisible, so a destroyed fragment stops receiving
        // login and logout events.
        EventBus.getDefault().unregister(this);
    }
}
