/*
 * Shows one of two fragments in a single container view, chosen by the int "type" extra of the
 * launching intent. Type 1 shows the stock fragment created with argument 4, and type 2 shows the
 * calendar fragment. onCreate stores the type, adds or reuses the fragment and sets the title.
 * updateViewData then forwards each update to whichever fragment that type selected. A left title
 * tap closes the screen.
 */
package com.priroren.stock.activity.container;

import android.os.Bundle;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.all.FinacialCalendarFragment;
import com.priroren.stock.fragment.all.HSHKStockHSHKFragment;
import com.priroren.stock.ui.component.TitleView;
import com.priroren.stock.util.AppLogger;

public class ContainerActivity extends SystemBasicSubActivity implements TitleView.TitleClickListener {
    /**
     * Read once in onCreate and -1 when the extra is absent; for any value other than 1 or 2 no
     * fragment is added and updates are dropped.
     */
    private int containerType;
    private FinacialCalendarFragment calendarFragment;
    /**
     * Only the field matching containerType is assigned; the other stays null, so forwarding must
     * follow the same switch.
     */
    private HSHKStockHSHKFragment stockFragment;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_container);

    }

    @Override
    protected void updateViewData(int what, String values) {
        AppLogger.errorWithTag("updd", what + " " + values);
        // Any type other than 1 or 2 matches no case, and the update is ignored.
        switch (containerType) {
            case 1:
                stockFragment.updateViewData(what, values);
                break;
            case 2:
                calendarFragment.updateViewData(what, values);
                break;
        }
    }

    @Override
    public void netChanged(boolean connect) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerType = getIntent().getIntExtra("type", -1);
        switch (containerType) {
            case 1:
                // After a recreate the restored fragment is reused instead of adding a second copy.
                stockFragment = (HSHKStockHSHKFragment) getSupportFragmentManager().findFragmentById(R.id.container_view);
                if (stockFragment == null) {
                    stockFragment = HSHKStockHSHKFragment.newInstance(4);
                    getSupportFragmentManager().beginTransaction().add(R.id.container_view, stockFragment).commit();
                }
                titleNameView.setText("A股通");
                break;
            case 2:
                // The same reuse-after-recreate lookup as case 1 keeps one calendar fragment in
                // the container.
                calendarFragment = (FinacialCalendarFragment) getSupportFragmentManager().findFragmentById(R.id.container_view);
                if (calendarFragment == null) {
                    calendarFragment = new FinacialCalendarFragment();
                    getSupportFragmentManager().beginTransaction().add(R.id.container_view, calendarFragment).commit();
                }
                titleNameView.setText("财经日历");
                break;
        }
    }

    @Override
    protected void refreshData() {

    }
}
