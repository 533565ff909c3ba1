/*
 * Shows one of three input groups, picked by the index in initRequest, under the title passed in.
 * If the index is not 0, 1 or 2, every group keeps the visibility set in broker_bank_layout. The
 * three rows share one click listener, which tells them apart by view id.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;

public class BrokerBankActivity extends SystemBasicSubActivity {
    private LinearLayout firstLayout;
    private EditText bankAccountEdit;
    private EditText holderNameEdit;


    private LinearLayout secondLayout;
    private EditText bankCodeEdit;
    private EditText branchEdit;
    private EditText amountEdit;

    private LinearLayout thirdLayout;
    private RelativeLayout firstRowLayout;
    private RelativeLayout secondRowLayout;
    private RelativeLayout thirdRowLayout;
    private TextView subtitleView;
    private TextView tipView;
    /**
     * Stays -1 until onCreate reads the index from initRequest. The value -1 matches none of the
     * three branches.
     */
    private int index = -1;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = initRequest.getIndex();
        title = initRequest.getTitle();
        // The title bar shows the caller's title and hides its refresh button.
        titleNameView.setText(title);
        titleRefreshBtn.setVisibility(View.GONE);

        firstLayout = findViewById(R.id.firstLayout);
        secondLayout = findViewById(R.id.secondLayout);
        thirdLayout = findViewById(R.id.thirdLayout);

        // 根据传入的序号只显示对应的一组
        if (index == 0) {
            firstLayout.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.GONE);
            thirdLayout.setVisibility(View.GONE);
        } else if (index == 1) {
            firstLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.VISIBLE);
            thirdLayout.setVisibility(View.GONE);
        } else if (index == 2) {
            firstLayout.setVisibility(View.GONE);
            secondLayout.setVisibility(View.GONE);
            thirdLayout.setVisibility(View.VISIBLE);
        }

        // These views are looked up whichever group is visible, so every id must exist in
        // broker_bank_layout.
        subtitleView = findViewById(R.id.subtitleView);
        tipView = findViewById(R.id.tipView);

        bankAccountEdit = findViewById(R.id.bankAccountEdit);
        holderNameEdit = findViewById(R.id.holderNameEdit);
        bankCodeEdit = findViewById(R.id.bankCodeEdit);
        branchEdit = findViewById(R.id.branchEdit);
        amountEdit = findViewById(R.id.amountEdit);

        firstRowLayout = findViewById(R.id.firstRowLayout);
        secondRowLayout = findViewById(R.id.secondRowLayout);
        thirdRowLayout = findViewById(R.id.thirdRowLayout);

        // The rows receive listeners whichever group is visible. A missing row id would make
        // findViewById return null, and this call would then throw.
        firstRowLayout.setOnClickListener(rowClickListener);
        secondRowLayout.setOnClickListener(rowClickListener);
        thirdRowLayout.setOnClickListener(rowClickListener);

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.broker_bank_layout);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean isConnect) {

    }

    View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row is identified by comparing the clicked view's id with the row ids.
            int position = v.getId();
            if (position == R.id.firstRowLayout) {

            }
        }
    };
}
