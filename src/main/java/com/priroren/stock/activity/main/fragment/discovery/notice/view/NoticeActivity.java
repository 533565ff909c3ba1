/*
 * Screen that hosts a BulletinListFragment for a notice type taken from the launch intent.
 * onCreate reads the type, sizes the status-bar view, finds the views, wires the back button, sets
 * the title and, only on a fresh start, adds the fragment. onResume reapplies a transparent status
 * bar with dark text.
 */
package com.priroren.stock.activity.main.fragment.discovery.notice.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.fragment.discovery.bulletin.view.BulletinListFragment;
import com.priroren.stock.activity.service.SystemUiService;

import com.priroren.stock.di.ServiceLocator;

public class NoticeActivity extends SystemBasicActivity implements View.OnClickListener{

    private SystemUiService systemUi = (SystemUiService) ServiceLocator.get(SystemUiService.class);
    private FragmentTransaction transaction;
    private TextView titleView;
    private ImageView backButton;
    private BulletinListFragment bulletinFragment;
    /**
     * Starts at 5, but onCreate overwrites it with the intent extra, which defaults to 0. A launch
     * without "notice_type" therefore ends with 0 and the second title.
     */
    private int noticeType = 5;
    @Override
    protected void updateViewData(int tag, String date) {

    }
    private void bindListeners() {
        backButton.setOnClickListener(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context, such as the
     * application context.
     */
    public static void start(Context context, int type){
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("notice_type", type);
        context.startActivity(intent);
    }

    private void initView() {
        titleView = findViewById(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
    }

    private void initData() {
        // Type 5 gives the first title and any other value gives the second.
        titleView.setText(noticeType == 5 ? "公告掘金" : "异动追踪");
    }
    @Override
    public void netChanged(boolean hasNet) {

    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, and it just closes the screen.
        if (v.getId() == R.id.iv_back){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        if (getIntent() != null){
            noticeType = getIntent().getIntExtra("notice_type", 0);
        }

        systemUi.applyStatusBarHeight(findViewById(R.id.view_status_bar));
        // The order matters: bindListeners and initData use the views that initView finds, and
        // would hit null fields if called first.
        initView();
        bindListeners();
        initData();
        if (savedInstanceState == null) {
            bulletinFragment = BulletinListFragment.newInstance(noticeType);
            transaction = getSupportFragmentManager().beginTransaction();
            // The fragment is added only on a fresh start; a recreated activity keeps the
            // restored one.
            transaction.add(R.id.fl_container, bulletinFragment);
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the status-bar style comes back after another screen has
        // changed it.
        systemUi.setTransparentStatusBar(this);
        systemUi.setStatusBarTextMode(SystemUiService.StatusBarTextMode.Dark, this);
    }
}
