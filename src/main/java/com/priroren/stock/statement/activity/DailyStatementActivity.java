/*
 * Lists the user's statements for the current year. onCreate wires the back button and the list,
 * then starts loadStatements, whose observer hands the answer to showStatements. showStatements
 * rebuilds the shared items list as month rows, with their day rows as sub items. A tap on a month
 * or day button goes to openStatement, which asks for storage permission before opening the PDF
 * preview. onDestroy disposes the pending request.
 */
package com.priroren.stock.statement.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.PdfPreviewTJZActivity;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.statement.adapter.DailyStatementAdapter;
import com.priroren.stock.statement.bean.DailyStatementBean;
import com.priroren.stock.statement.bean.MonthStateBean;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.PermissionManager;
import com.teldavan.library.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.observers.DisposableObserver;

/**
 * 日结单: the account's statements of the current year, a row a month that opens onto its days.
 */
public class DailyStatementActivity extends SystemBasicActivity {

    /**
     * The host part comes from MyApplicationLike.isTestHTTP() and is fixed when the activity is
     * created.
     */
    private final String statementUrl = "https://" + MyApplicationLike.isTestHTTP() + "pdf.brokerage.example/getpdflist.ashx";

    /**
     * Shared by the adapter and showStatements, which refills it in place.
     */
    private final List<MultiItemEntity> items = new ArrayList<>();
    private DailyStatementAdapter adapter;
    /**
     * Kept so onDestroy can dispose the pending call; each loadStatements call replaces it.
     */
    private DisposableObserver<DailyStatementBean> request;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DailyStatementActivity.class));
    }

    public static void open(Activity activity) {
        // Same as start, since an Activity is a Context.
        start(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_statement);
        findViewById(R.id.backView).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_daily_statement);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DailyStatementAdapter(items);
        recyclerView.setAdapter(adapter);
        // Child clicks carry the tapped view's id, which openStatement uses to tell a month button
        // from a day button.
        adapter.setOnItemChildClickListener((a, view, position) -> openStatement(view.getId(), position));
        // Only the current calendar year is requested.
        loadStatements(Calendar.getInstance().get(Calendar.YEAR));
    }

    private void loadStatements(int year) {
        request = new DisposableObserver<DailyStatementBean>() {
            @Override
            public void onNext(DailyStatementBean bean) {
                showStatements(bean);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the list keeps what it showed before, and the user only sees a toast.
                ToastTool.showToast("日结单加载失败");
            }

            @Override
            public void onComplete() {
            }
        };
        // The statements are looked up by the user's token and the year; subscribing here starts
        // the request at once.
        ServiceFactory.getAuthService().getDailyStatement(statementUrl, UserSession.getUserToken(), year)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(request);
    }

    /** 查看 on a month or a day: its statement, the storage allowed, as DailyStatementTJZFragment opens it. */
    private void openStatement(int viewId, int position) {
        // Reads the adapter's current data, so the position must match the rows on screen.
        MultiItemEntity item = adapter.getData().get(position);
        String id;
        String title;
        // Each cast assumes the button belongs to that kind of row, the month button on
        // MonthStateBean rows and the day button on day rows; any other pairing throws
        // ClassCastException.
        if (viewId == R.id.tv_state_month) {
            id = ((MonthStateBean) item).getId();
            title = ((MonthStateBean) item).getPdfName();
        } else if (viewId == R.id.tv_state_day) {
            id = ((DailyStatementBean.DataBean.DayPdfModelsBean) item).getId();
            title = ((DailyStatementBean.DataBean.DayPdfModelsBean) item).getPdfName() + "日结单";
        } else {
            // Taps on other child views do nothing.
            return;
        }
        // The preview opens only after storage permission is granted; a refusal only shows a
        // toast.
        PermissionManager.getInstance().requestStoragePermissions(this, new PermissionManager.PermissionCallback() {
            @Override
            public void onDenied() {
                ToastTool.showToast("请在设置中打开相关权限");
            }

            @Override
            public void onGranted() {
                // the list is asked for by the user's token: the server finds the statement by its id and that token, no fund account goes with it
                PdfPreviewTJZActivity.launch(DailyStatementActivity.this, id, title, "");
            }
        });
    }

    private void showStatements(DailyStatementBean bean) {
        // Cleared first so a reload does not append to the old rows.
        items.clear();
        if (bean != null && bean.getData() != null) {
            for (DailyStatementBean.DataBean month : bean.getData()) {
                // Each month DataBean becomes a MonthStateBean row, with its day statements added
                // as sub items.
                MonthStateBean monthItem = new MonthStateBean(month.getId(), month.getPdfName(), month.getPdfType());
                // A month without day statements still gets a row.
                if (month.getDayPdfModels() != null) {
                    for (DailyStatementBean.DataBean.DayPdfModelsBean day : month.getDayPdfModels()) {
                        monthItem.addSubItem(day);
                    }
                }
                items.add(monthItem);
            }
        }
        // A null answer or null data ends in an empty list.
        adapter.setNewData(items);
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached loadStatements.
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void netChanged(boolean isWifi) {
    }

    @Override
    protected void updateViewData(int requestId, String resultData) {
    }
}
