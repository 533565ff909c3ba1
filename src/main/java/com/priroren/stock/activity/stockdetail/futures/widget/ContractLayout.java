/*
 * Inflates the contract layout into this ConstraintLayout and keeps a reference to its pager. It
 * also creates one ContractDetailFragment and one ContractRelatedFragment and stores them in a
 * list, detail first. Each of the three constructors funnels into the same setup, so each instance
 * builds its fragments and children exactly once.
 */
package com.priroren.stock.activity.stockdetail.futures.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.ContractDetailFragment;
import com.priroren.stock.activity.stockdetail.futures.view.fragment.contract.about.view.ContractRelatedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 期货 合约详情相关的布局
 */
public class ContractLayout extends ConstraintLayout {
    private ViewPager viewPager;
    /**
     * Holds the detail fragment at index 0 and the related fragment at index 1, in the order
     * initLayout adds them.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private ContractDetailFragment detailFragment;
    private ContractRelatedFragment relatedFragment;

    public ContractLayout(Context context) {
        this(context, null);
    }

    public ContractLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initLayout runs once per instance whichever
     * constructor the framework or code uses.
     */
    public ContractLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        detailFragment = new ContractDetailFragment();
        relatedFragment = new ContractRelatedFragment();

        fragments.add(detailFragment);
        fragments.add(relatedFragment);

        // Passing this as the root attaches the inflated children directly to this layout, and
        // findViewById only finds vp_contract after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_contract_main, this);
        viewPager = findViewById(R.id.vp_contract);
    }
}
