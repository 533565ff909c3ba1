/*
 * Hosts a NiceVideoListFragment for the user id taken from initRequest and relays network replies
 * to it. Replies with request id 384 are handed to the fragment's onRequestResult after the base
 * class has seen them; the base class alone handles all other ids.
 */
package com.priroren.stock.chatroom.ui;

import android.os.Bundle;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;

public class OtherNiceVideoActivity extends SystemBasicSubActivity {

    NiceVideoListFragment videoFragment;

    private String userId;

    @Override
    protected void setLayout() {
        setContentView(R.layout.other_nice_video);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleNameView.setText("精彩视频");
        userId = initRequest.getUserId();
        videoFragment = NiceVideoListFragment.newInstance(userId);
        // replace puts the list fragment into the fragmentContent container of other_nice_video.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, videoFragment).commit();
    }

    @Override
    public void netChanged(boolean isConnected) {
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void updateViewData(int mmiRequestID, String result) {
        super.updateViewData(mmiRequestID, result);
        if (mmiRequestID == 384 && videoFragment != null) {
            videoFragment.onRequestResult(mmiRequestID, result);
        }
    }
}
