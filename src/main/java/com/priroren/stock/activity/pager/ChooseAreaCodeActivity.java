/*
 * Shows a list of area codes fetched from the activity service and returns the one the user taps
 * to the page that started it. start and parseResult are used as a pair: start launches the page
 * with REQUEST_CODE, and parseResult accepts only that request code together with RESPONSE_CODE.
 * The overridden finish attaches the current areaCode to every exit, whether by back button or by
 * item tap. Data loads once on open and again on pull-to-refresh or on error retry.
 */
package com.priroren.stock.activity.pager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.adapter.AreaCodeAdapter;
import com.priroren.stock.data.entity.AreaCodeEntity;
import com.priroren.stock.data.entity.BaseRequest;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.StringUtil;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.network.observer.LoadingObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class ChooseAreaCodeActivity extends SystemBasicSubActivity
    implements View.OnClickListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener {

  /**
   * Private request and response codes; parseResult only accepts results that carry both.
   */
  private static final int REQUEST_CODE = 11111;
  private static final int RESPONSE_CODE = 11112;

  private static final String BUNDLE_AREA_CODE = "bundle_area_code";
  private static final String BUNDLE_AREA_CODE_RESULT = "bundle_area_code_result";

  public static void start(Activity activity, String areaCode) {
    Intent i = new Intent(activity, ChooseAreaCodeActivity.class);
    i.putExtra(BUNDLE_AREA_CODE, areaCode);
    activity.startActivityForResult(i, REQUEST_CODE);
  }

  /**
   * Returns null unless the request code, the response code and the intent all match, so callers
   * get null for unrelated activity results.
   */
  public static String parseResult(final int requestCode, final int resultCode, Intent i) {
    if (REQUEST_CODE == requestCode && RESPONSE_CODE == resultCode && null != i) {
      return i.getStringExtra(BUNDLE_AREA_CODE_RESULT);
    }
    return null;
  }

  private ImageButton backButton;
  private RecyclerView recyclerView;
  private AreaCodeAdapter adapter;
  private SmartRefreshLayout refreshLayout;
  private String areaCode;
  private boolean firstLoad = true;

  @Override
  protected void setLayout() {
    setContentView(R.layout.activity_choose_area_code);
  }

  private void initView() {
    backButton = (ImageButton) findViewById(R.id.ib_back);
    backButton.setOnClickListener(this);
    recyclerView = (RecyclerView) findViewById(R.id.rv_area_code);
    refreshLayout = (SmartRefreshLayout) findViewById(R.id.srl_refresh);
    refreshLayout.setOnRefreshListener(this);
    // The adapter receives the code in effect at start, either the code passed in or the default.
    adapter = new AreaCodeAdapter(areaCode);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap selects the row, takes its code, stores its name under "login.areacode", then
        // calls finish, which posts that code as the result.
        ChooseAreaCodeActivity.this.adapter.selectPosition(position);
        AreaCodeEntity areaCodeEntity =
            (AreaCodeEntity) ChooseAreaCodeActivity.this.adapter.getItem(position);
        ChooseAreaCodeActivity.this.areaCode = areaCodeEntity.getCode();
        MarketKeyUtil.storeValue(ChooseAreaCodeActivity.this,
            "login.areacode",
            areaCodeEntity.getName());
        ChooseAreaCodeActivity.this.finish();
      }
    });
    setTipView(recyclerView);
    // The loading tip is shown before the first request; onSuccess hides it and onError replaces
    // it with an error view.
    if (getTipsHelper() != null) {
        getTipsHelper().showLoading(true);
    }
    refreshData();
  }

  /**
   * Every close sends RESPONSE_CODE with areaCode; if nothing was tapped, this is the code the
   * page started with.
   */
  @Override
  public void finish() {
    Intent i = new Intent();
    i.putExtra(BUNDLE_AREA_CODE_RESULT, areaCode);
    setResult(RESPONSE_CODE, i);
    super.finish();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.ib_back) {
      this.finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (null != getIntent()) {
      areaCode = getIntent().getStringExtra(BUNDLE_AREA_CODE);
    }
    // A missing or empty extra falls back to the device's country calling code.
    if (TextUtils.isEmpty(areaCode)) {
      areaCode = StringUtil.getCountryCallingCode();
    }
    initView();
  }

    @Override
    public void netChanged(boolean isNetOk) {

    }

    @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    refreshData();
  }

  /**
   * 加载区号数据
   */
  @Override
  protected void refreshData() {
    // LoadingObserver is given firstLoad, which is true only for the first call, because it is
    // cleared right after subscribing; later refreshes and retries pass false.
    ServiceFactory.getActivityService().getAreaCodeList()
        .subscribe(new LoadingObserver<BaseRequest<List<AreaCodeEntity>>>(firstLoad) {

          @Override
          public void onError(ApiException e) {
            // The error view's retry calls refreshData again, and finishRefresh stops any
            // pull-to-refresh animation.
            if (getTipsHelper() != null) {
              getTipsHelper().showError(true, e.getMessage(),
                  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                      refreshData();
                    }
                  });
            }
            refreshLayout.finishRefresh();
          }

          @Override
          public void onSuccess(BaseRequest<List<AreaCodeEntity>> respBody) {
            if (getTipsHelper() != null) {
              getTipsHelper().hideLoading();
            }
            if (null == respBody) {
              return;
            }
            List<AreaCodeEntity> data = respBody.getData();
            adapter.R0(data);
            refreshLayout.finishRefresh();
          }
        });
    firstLoad = false;
  }
}
