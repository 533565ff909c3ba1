/*
 * Tab page that embeds a CustomWebFragment in its fragmentContent container, loading the url
 * passed in this tab's arguments. loadData and lazyLoad are empty because the child web fragment
 * loads its page itself.
 */
package com.priroren.stock.chatroom.ui.custom_live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.ui.text_live.RoomTabFragment;

public class CustomTabFragment extends RoomTabFragment{

    private CustomWebFragment webFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_custom_tab_layout, container, false);
        webFragment = CustomWebFragment.newInstance(getArguments().getString("url"));
        // commitAllowingStateLoss lets the child be attached even if the parent's state has
        // already been saved.
        getChildFragmentManager().beginTransaction().replace(R.id.fragmentContent, webFragment).commitAllowingStateLoss();
        return view;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void lazyLoad() {
    }
}
