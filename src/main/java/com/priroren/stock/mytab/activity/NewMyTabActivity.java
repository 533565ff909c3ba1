/*
 * Shows MyTabFragment inside the container of the activity_my_tab layout, with the screen locked
 * to portrait. The fragment is added only on a fresh start, and a recreated activity keeps the one
 * restored by the fragment manager.
 */
package com.priroren.stock.mytab.activity;

import com.priroren.stock.R;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.activity.main.fragment.mytab.view.MyTabFragment;

public class NewMyTabActivity extends SystemBasicShareActivity {
    /**
     * Assigned only on a fresh start. After recreation it stays null even though the restored
     * fragment is showing.
     */
    private MyTabFragment myTabFragment;

    @BindView(2131298242)
    FrameLayout flContainer;


    @Override
    public void netChanged(boolean isConnected) {
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        // The value 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
        setRequestedOrientation(1);
        // A recreated activity keeps the restored fragment; a new one is added only on a fresh
        // start.
        if (bundle == null) {
            this.myTabFragment = new MyTabFragment();
            getSupportFragmentManager().beginTransaction().add(2131298242, this.myTabFragment).commit();
        }
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_my_tab);
    }
}
