/*
 * Tab fragment listing a user's strategies, with pull-to-refresh and a subscription switch. When
 * the tab loads, ButterKnife binds the views and setupViews wires the refresh listener, the list
 * and the switch. loadStrategies then requests the list; its reply chooses between the empty
 * layout and the RecyclerView and sets the switch from the server's subscribed flag. A click on
 * the switch sends a subscribe or unsubscribe request, and the reply either keeps the requested
 * state or reverts the switch. Every callback returns early once the fragment is no longer added,
 * so detached views are not touched.
 */
package com.priroren.stock.chatroom.ui.strategy;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.domain.ApiCallbacks;
import com.priroren.stock.chatroom.domain.NetworkManager;
import com.priroren.stock.chatroom.domain.StrategyListRequest;
import com.priroren.stock.chatroom.domain.SubscribeRequest;
import com.priroren.stock.chatroom.ui.text_live.RoomTabFragment;
import com.priroren.stock.tool.ToastTool;

public class StrategyFragment extends RoomTabFragment {

    @BindView(R.id.emptyLayout)
    FrameLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.mainRecycler)
    RecyclerView mMainRecycler;
    @BindView(R.id.switchBtn)
    Switch mSwitchBtn;
    Unbinder unbinder;

    private final NetworkManager requestManager = NetworkManager.getInstance();
    private final StrategyListRequest listRequest = new StrategyListRequest();
    private final SubscribeRequest subscribeRequest = new SubscribeRequest();
    private StrategyAdapter adapter;

    private String userId;

    /**
     * Read once from the "bool" argument and sent with both the list and the subscribe requests.
     * Server replies change only the switch, never this field.
     */
    private boolean subscribed;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "bool" key reads as false, while a missing arguments Bundle makes
        // getArguments() return null.
        userId = getArguments().getString("userId");
        subscribed = getArguments().getBoolean("bool");
    }

    @Override
    protected void loadData() {
        // Binding happens here, so the bound views, the adapter and the unbinder stay null until
        // loadData has run; getView() must already exist at this point.
        unbinder = ButterKnife.bind(this, getView());
        setupViews();
        loadStrategies();
    }

    private void setupViews() {
        mRefreshLayout.setOnRefreshListener(this::loadStrategies);
        // Shows the spinner for the first load; both the success and the error callbacks turn it
        // off.
        mRefreshLayout.setRefreshing(true);
        mMainRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StrategyAdapter();
        mMainRecycler.setAdapter(adapter);

        mSwitchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click arrives, the switch has already flipped, so isChecked is
                // the state the user asked for. The request's reply then confirms or reverts it.
                boolean checked = mSwitchBtn.isChecked();
                toggleSubscription(checked);
            }
        });
    }

    private void loadStrategies() {
        requestManager.execute(listRequest, new StrategyListRequest.StrategyListParams(subscribed, userId),
                new ApiCallbacks.RequestCallback2<StrategyListRequest.StrategyListResult>() {
                    @Override
                    public void onSuccess(StrategyListRequest.StrategyListResult result) {
                        if (!isAdded()) return;
                        mRefreshLayout.setRefreshing(false);
                        // A null or empty list shows the empty layout. The adapter still receives
                        // the list below, so old rows are cleared.
                        if (result.getStrategies() == null || result.getStrategies().isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            mMainRecycler.setVisibility(View.GONE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                            mMainRecycler.setVisibility(View.VISIBLE);
                        }
                        adapter.setStrategies(result.getStrategies());
                        adapter.notifyDataSetChanged();
                        mSwitchBtn.setChecked(result.isSubscribed());
                    }

                    @Override
                    public void onError() {
                        if (!isAdded()) return;
                        mRefreshLayout.setRefreshing(false);
                        // On failure, rows already loaded are kept. The empty layout appears only
                        // when the adapter has nothing, which includes the case where no load has
                        // succeeded yet.
                        if (adapter.getItemCount() == 0) {
                            mMainRecycler.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    private void toggleSubscription(boolean subscribe) {
        // The params carry both the subscribed argument and the requested new state.
        requestManager.execute(subscribeRequest, new SubscribeRequest.SubscribeParams(subscribed, userId, subscribe),
                new ApiCallbacks.RequestCallback2<SubscribeRequest.SubscribeResult>() {
                    @Override
                    public void onSuccess(SubscribeRequest.SubscribeResult result) {
                        if (!isAdded()) return;
                        // Only a result string of "1" counts as success. Any other value shows the
                        // failure toast and sets the switch opposite to the request, as the error
                        // path does.
                        if (TextUtils.equals(result.getResponse().getResult(), "1")) {
                            mSwitchBtn.setChecked(subscribe);
                            ToastTool.showToast(subscribe ? "订阅成功" : "取消订阅成功");
                        } else {
                            ToastTool.showToast(subscribe ? "订阅失败" : "取消订阅失败");
                            mSwitchBtn.setChecked(!subscribe);
                        }
                    }

                    @Override
                    public void onError() {
                        if (!isAdded()) return;
                        ToastTool.showToast(subscribe ? "订阅失败" : "取消订阅失败");
                        mSwitchBtn.setChecked(!subscribe);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if loadData never ran, for example when the tab was never shown.
        if (unbinder != null) unbinder.unbind();
    }

}
