/*
 * Lists a stock's senior executives under a header that shows the salary currency, and opens a
 * dialog when an executive's name cell is tapped. start passes name, code and a currency label as
 * extras, and onCreate finds the views, registers the list with the base class for loading and
 * error tips, builds the adapter and requests data through the presenter. showData stores the
 * executives and the server's currency only when the returned list is not empty, while showError
 * picks an empty state or a retryable error from the type it gets. The name dialog is built once,
 * with the list held at that moment, and reused for later taps.
 */
package com.priroren.stock.quotes.brief_intro.senior_executive.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.quotes.brief_intro.senior_executive.bean.SeniorExecutiveBean;
import com.priroren.stock.quotes.brief_intro.senior_executive.SeniorExecutiveDialog;
import com.priroren.stock.quotes.senior_executive.view.SeniorExecutiveAdapter;
import com.priroren.stock.quotes.senior_executive.callback.SeniorExecutiveListener;
import com.priroren.stock.quotes.senior_executive.callback.SeniorExecutiveView;
import com.priroren.stock.quotes.senior_executive.presenter.SeniorExecutivePresenter;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class SeniorExecutiveActivity extends SystemBasicSubActivity implements SeniorExecutiveView,View.OnClickListener,BaseQuickAdapter.OnItemChildClickListener {

    private TextView titleView,salaryView;
    private ImageView backButton;

    private View headerView;
    private RecyclerView executiveList;
    private SeniorExecutiveAdapter executiveAdapter;
    /**
     * Created with this activity as its view; results come back through showData and showError.
     */
    private SeniorExecutiveListener presenter = new SeniorExecutivePresenter(this);

    /**
     * Built on the first name tap and reused afterwards, only updated through its setters.
     */
    private SeniorExecutiveDialog positionDialog;
    private List<SeniorExecutiveBean.DataBean.SeniorExecutivesBean> executives = new ArrayList<>();

    private String stockName = "";
    private String stockCode = "";
    /**
     * Starts from the "salary" extra and is replaced by the currency in each non-empty server
     * result.
     */
    private String currency = "";


    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_senior_executive);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Called before initData, which asks getTipsHelper for a loading state.
        setTipView(executiveList);
        bindClickListeners();
        initData();
    }

    private void bindClickListeners(){
        backButton.setOnClickListener(this);
    }

    public static void start(Context context, final String stockname,
                               final String stockCode, final String salaryName){
        Intent intent = new Intent(context,SeniorExecutiveActivity.class);
        intent.putExtra("stock_name",stockname);
        intent.putExtra("stock_code",stockCode);
        intent.putExtra("salary",salaryName);
        context.startActivity(intent);
    }

    /**
     * Example: currency "HKD" gives "薪酬(HKD)"; null or "" gives just "薪酬", since TextUtils.isEmpty
     * is true for both.
     */
    private void updateSalaryText(){
        if(!TextUtils.isEmpty(currency)) {
            salaryView.setText(String.format("薪酬(%s)",currency));
        }else {
            salaryView.setText("薪酬");
        }

    }

    private void initData() {
        if(getIntent()!=null){
            stockName = getIntent().getStringExtra("stock_name");
            stockCode = getIntent().getStringExtra("stock_code");
            // The "salary" extra carries the currency label used in the header.
            currency = getIntent().getStringExtra("salary");
        }
        updateSalaryText();
        titleView.setText(String.format("%s-公司高管",stockName));
        executiveAdapter = new SeniorExecutiveAdapter(executives);
        executiveList.setAdapter(executiveAdapter);
        executiveAdapter.l(headerView);
        executiveAdapter.setOnItemChildClickListener(this);
        if (getTipsHelper() != null){
            getTipsHelper().showLoading(true,true);
        }
        refreshData();

    }

    private void initView(){
        backButton = (ImageView) findViewById(R.id.iv_senior_executive_back);
        titleView = (TextView) findViewById(R.id.tv_senior_executive_title);
        executiveList = (RecyclerView) findViewById(R.id.rv_cxecutive_list);
        executiveList.setLayoutManager(new LinearLayoutManager(this));
        headerView = LayoutInflater.from(SeniorExecutiveActivity.this).inflate(R.layout.include_executive_header, null);
        // The salary label lives in the inflated header, not in the activity layout, so it must be
        // looked up after the header is inflated.
        salaryView = (TextView) headerView.findViewById(R.id.tv_salary);
    }

    @Override
    protected void refreshData() {
        presenter.load(stockCode);
    }

    @Override
    public void showData(SeniorExecutiveBean.DataBean data) {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        // With an empty result the adapter keeps its current rows and the currency and header text
        // stay as they were.
        if (!StockCommonUtils.isListEmpty(data.getSeniorExecutives())){
            this.executives = data.getSeniorExecutives();
            currency = data.getCurrency();
            updateSalaryText();
            executiveAdapter.R0(executives);
        }
    }

    @Override
    public void showError(int errMsg, int type) {
        if(getTipsHelper() != null){
            getTipsHelper().hideLoading();
        }
        // Example: type 2 with errMsg 0 shows the empty state, while type 2 with errMsg 5, or type
        // 4, only hides the loading indicator.
        if(type!=0){
            if((type==1||type==2||type==3) && errMsg==0 && getTipsHelper() != null){
                getTipsHelper().showEmpty();
            }
        }else if(getTipsHelper() != null){
            // type 0 offers a retry
            getTipsHelper().showError("请求出错", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry sends the same request again by stock code.
                    refreshData();
                }
            });
        }
    }

    @Override
    public void netChanged(boolean state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_senior_executive_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tvNameVal:
                if(positionDialog==null){
                    positionDialog = new SeniorExecutiveDialog(this, executives);
                }
                SeniorExecutiveBean.DataBean.SeniorExecutivesBean preName;
                SeniorExecutiveBean.DataBean.SeniorExecutivesBean nextName;
                // neighbours may be missing at either end of the list
                try {
                     // Example: with three executives and position 2, the previous name comes from
                     // index 1 and index 3 throws, so the next name becomes "".
                     preName = executives.get(position - 1);
                } catch (Exception e) {
                    preName = null;
                }
                try {
                    nextName = executives.get(position + 1);
                } catch (Exception e) {
                    nextName = null;
                }
                positionDialog.setPrevName(preName==null?"":preName.getName());
                positionDialog.setNextName(nextName==null?"":nextName.getName());
                positionDialog.setPage(position);
                // Called after the setters so the dialog shows the names and page just set.
                positionDialog.refreshNameViews();
                positionDialog.show();
                break;
        }
    }

}
