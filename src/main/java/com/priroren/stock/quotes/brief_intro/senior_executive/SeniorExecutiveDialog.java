/*
 * Dialog at the bottom of the screen that pages through senior executives, one page per executive
 * with their name and CV text. The constructor finds the views, wires the clicks and the page
 * listener, inflates every page up front, then styles the window. Pages change through the
 * previous and next name labels in onClick. Each selected page updates currentPage, then
 * assignmentName derives the neighbouring names that refreshNameViews shows on those labels.
 */
package com.priroren.stock.quotes.brief_intro.senior_executive;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.NoScrollViewPager;
import com.priroren.stock.quotes.pager.ViewPagerAdapter;
import com.priroren.stock.quotes.brief_intro.senior_executive.bean.SeniorExecutiveBean;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.TextWidthUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 高管信息
 */

public class SeniorExecutiveDialog  extends Dialog implements View.OnClickListener {

    private ImageView ivClose;

    private TextView tvPrePage;
    private TextView tvNextPage;
    private View dividerView;


    /**
     * Names shown on the previous and next labels. An empty string hides the matching label.
     */
    private String preName = "";
    private String nextName = "";

    private NoScrollViewPager viewPager;
    /**
     * One inflated page per executive, in the same order as seniorExecutives, so currentPage
     * indexes both lists.
     */
    private List<View> viewList = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private List<SeniorExecutiveBean.DataBean.SeniorExecutivesBean> seniorExecutives = new ArrayList<>();
    /**
     * Index of the page the dialog treats as selected. It is updated by onPageSelected and by
     * setPage.
     */
    private int currentPage = 0;
    /**
     * Set when the previous label is hidden, and never cleared in this class. refreshNameViews
     * uses it to hide the divider once the next label is also empty.
     */
    private boolean needHide = false;

    public SeniorExecutiveDialog(@NonNull Context context, List<SeniorExecutiveBean.DataBean.SeniorExecutivesBean> data) {
        super(context, R.style.dialog_with_alpha_activity_style);
        setContentView(R.layout.dialog_senior_executive_info_layout);
        // Data that StringUtil.isListEmpty judges empty is ignored. The empty default list is
        // kept, so the pager gets no pages.
        if (!StringUtil.isListEmpty(data)) {
            seniorExecutives = data;
        }
        // Order matters here. initView finds the views that initEvent and initData use, and
        // initData needs viewPager to install the adapter, so any other order would hit null
        // fields.
        initView();
        initEvent();
        initData();
        setDialogStyle();
    }

    private void initData() {

        int size = seniorExecutives.size();
        for (int i = 0; i < size; i++) {
            SeniorExecutiveBean.DataBean.SeniorExecutivesBean executivesBean = seniorExecutives.get(i);
            View seniorExecutiveDetailView = LayoutInflater.from(getContext()).inflate(R.layout.item_senior_executive_detail_layout, null);
            TextView seniorExecutivePersonName = (TextView) seniorExecutiveDetailView.findViewById(R.id.tv_senior_executive_person_name);
            TextView seniorExecutivePersonDetailInfo = (TextView) seniorExecutiveDetailView.findViewById(R.id.tv_senior_executive_person_detail_info);
            NestedScrollView seniorExecutiveNssv = (NestedScrollView) seniorExecutiveDetailView.findViewById(R.id.nssv_senior_executive_detail_info);
            View seniorExecutiveDividerView = seniorExecutiveDetailView.findViewById(R.id.senior_executive_divider_view);
            View seniorExecutiveLoadFailView = seniorExecutiveDetailView.findViewById(R.id.ll_quotes_no_data);
            // The no-data view carries a fixed message. It is made visible only for executives
            // whose CV is empty.
            TextView tv = (TextView) seniorExecutiveLoadFailView.findViewById(R.id.message);
            tv.setText("暂无简介");
            seniorExecutiveNssv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scrolling a page that has no CV never changes its divider.
                    if (TextUtils.isEmpty(executivesBean.getCv())) {
                        return;
                    }
                    // The divider hides only when scrollY exactly equals content height minus
                    // viewport height plus 50dp, and shows at every other position.
                    if (v.getScrollY() == (v.getChildAt(0).getHeight() - v.getHeight()+ DensityUtil.dp2px(50))) {
                        seniorExecutiveDividerView.setVisibility(View.GONE);
                    } else {
                        seniorExecutiveDividerView.setVisibility(View.VISIBLE);
                    }
                }
            });

            seniorExecutivePersonName.setText(executivesBean.getName());
            seniorExecutivePersonDetailInfo.setText(executivesBean.getCv());

            //数据为空展示提示
            if (TextUtils.isEmpty(executivesBean.getCv())) {
                seniorExecutiveLoadFailView.setVisibility(View.VISIBLE);
            } else {
                seniorExecutiveLoadFailView.setVisibility(View.GONE);
                //第一次进来判断是否需要隐藏
                int dtailHeight = seniorExecutiveNssv.getChildAt(0).getHeight();
                // The initial state uses the same expression with no scroll. For example, content
                // of 600px, a viewport of 750px and 50dp at 150px give 0, so the divider starts
                // hidden; any other result shows it.
                int scrollHeightReal = dtailHeight - seniorExecutiveNssv.getHeight() + DensityUtil.dp2px(50);
                if (scrollHeightReal == 0) {
                    seniorExecutiveDividerView.setVisibility(View.GONE);
                } else {
                    seniorExecutiveDividerView.setVisibility(View.VISIBLE);
                }
            }


            viewList.add(seniorExecutiveDetailView);
        }
        adapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(adapter);
    }

    private void initEvent() {
        ivClose.setOnClickListener(this);
        tvPrePage.setOnClickListener(this);
        tvNextPage.setOnClickListener(this);
        // Each selected page updates currentPage before assignmentName runs, because
        // assignmentName reads it to pick the neighbours.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                assignmentName();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        ivClose = (ImageView) findViewById(R.id.iv_senior_executive_close);
        tvPrePage = (TextView) findViewById(R.id.tv_senior_executive_pre_name);
        tvNextPage = (TextView) findViewById(R.id.tv_senior_executive_next_name);
        dividerView = findViewById(R.id.v_senior_executive_divider_view);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_holder_info_detail);
        viewPager.setNoScroll(true);
    }

    private void setDialogStyle() {
        final Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            // Clearing the decor view padding lets the MATCH_PARENT width set below reach the
            // window edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }

    /**
     * 赋值名字
     */
    private void assignmentName() {
        // With an empty list the names keep their old values, but the labels are still refreshed.
        if (!StringUtil.isListEmpty(seniorExecutives)) {
            SeniorExecutiveBean.DataBean.SeniorExecutivesBean preBean = null;
            SeniorExecutiveBean.DataBean.SeniorExecutivesBean nextBean = null;
            try {
                // An out-of-range neighbour throws and is caught, leaving the bean null and the
                // name empty. With three executives, page 0 gives no previous name and page 2
                // gives no next name.
                preBean = seniorExecutives.get(currentPage - 1);
            } catch (Exception e) {
                preName = "";
            }

            try {
                nextBean = seniorExecutives.get(currentPage + 1);
            } catch (Exception e) {
                nextName = "";
            }
            if (preBean != null) {
                preName = preBean.getName();
            } else {
                preName = "";
            }

            if (nextBean != null) {
                nextName = nextBean.getName();
            } else {
                nextName = "";
            }
        }
        refreshNameViews();
    }


    /**
     * currentPage is set before the pager moves. Neighbour names are recomputed only when the
     * pager reports a page selection to the listener.
     */
    public void setPage(int index) {
        currentPage = index;
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * The new name shows only after refreshNameViews, and a later assignmentName on a non-empty
     * list overwrites it.
     */
    public void setPrevName(String name) {
        preName = name;
    }

    public void setNextName(String name) {
        nextName = name;
    }

    /**
     * 设置上一条，下一条的文字大小，刷新控件
     */
    public void refreshNameViews() {
        // A non-empty name shows its label, with a text size that TextWidthUtils picks for that
        // name. An empty name hides the label.
        if (tvPrePage != null) {
            if (!TextUtils.isEmpty(preName)) {//上一条
                tvPrePage.setVisibility(View.VISIBLE);
                tvPrePage.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextWidthUtils.getHeadlineTextSize(preName));
                tvPrePage.setText(preName);
            } else {
                tvPrePage.setVisibility(View.GONE);
                needHide = true;
            }

        }
        if (tvNextPage != null) {

            if (!TextUtils.isEmpty(nextName)) {//下一条
                tvNextPage.setVisibility(View.VISIBLE);
                tvNextPage.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextWidthUtils.getHeadlineTextSize(nextName));
                tvNextPage.setText(nextName);
            } else {
                tvNextPage.setVisibility(View.GONE);
                //同时隐藏，隐藏竖线
                if (needHide) {
                    // needHide may have been set by an earlier call. The divider therefore hides
                    // whenever the next name is empty, as long as any call has hidden the previous
                    // label.
                    dividerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_senior_executive_pre_name:
                // The bounds keep the target inside the list. With three executives, "previous"
                // does nothing on page 0 and "next" does nothing on page 2.
                if (viewPager != null && currentPage > 0) {
                    viewPager.setCurrentItem(currentPage - 1);
                }
                break;
            case R.id.tv_senior_executive_next_name:
                if (viewPager != null && currentPage < seniorExecutives.size() - 1) {
                    viewPager.setCurrentItem(currentPage + 1);
                }
                break;
            case R.id.iv_senior_executive_close:
                dismiss();
                break;
        }

    }
}
