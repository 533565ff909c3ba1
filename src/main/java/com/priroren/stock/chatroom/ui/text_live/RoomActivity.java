/*
 * Opens a room screen by putting userId, liveId and source into intent extras. On setup it builds
 * a RoomFragment, connects it to a CoursePresenterImpl made from those extras, and adds it over
 * the window content area. launchFromContext adds FLAG_ACTIVITY_NEW_TASK when the caller is not an
 * Activity, because Android requires a new task to start an activity from a non-activity context.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;

public class RoomActivity extends SystemBasicSubActivity {


    public static void launchFromActivity(final Activity context, String userId, String liveId, int source) {
        Intent it = new Intent(context, RoomActivity.class);
        it.putExtra("liveId", liveId);
        it.putExtra("source", source);
        it.putExtra("userId",userId);
        context.startActivity(it);
    }


    public static void launchFromContext(final Context context, String userId, String liveId, int source) {
        if (context instanceof Activity) {
            launchFromActivity((Activity) context,userId, liveId, source);
        } else {
            Intent it = new Intent(context, RoomActivity.class);
            it.putExtra("liveId", liveId);
            it.putExtra("source", source);
            it.putExtra("userId",userId);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        }
    }

    @Override
    public void netChanged(boolean isNetConnected) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setLayout() {
        RoomFragment fragment = new RoomFragment();
        // The presenter is not kept in a field; the fragment passed to its constructor is the only
        // link to it. source defaults to 0 when the extra is missing.
        new CoursePresenterImpl(fragment, getIntent().getStringExtra("userId"), getIntent().getStringExtra("liveId"), getIntent().getIntExtra("source", 0));
        // android.R.id.content is the window's root content view, so setLayout installs the
        // fragment there instead of calling setContentView.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, RoomFragment.TAG).commit();
    }
}
