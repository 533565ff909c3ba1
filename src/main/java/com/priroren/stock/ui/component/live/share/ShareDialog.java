/*
 * Bottom sheet that lists share channels in a four-column grid. The constructor styles the window
 * and builds the adapter from StockUtils.buildShareChannels. onCreate then inflates the layout,
 * binds views and attaches the grid manager and adapter. Picking any channel only shows a centered
 * failure toast and closes the dialog; the cancel button just closes it.
 */
package com.priroren.stock.ui.component.live.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.ui.component.live.share.adapter.ShareAdapter;
import com.priroren.stock.util.StockUtils;

public class ShareDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private static final String TAG = ShareDialog.class.getSimpleName();
    private RecyclerView recyclerView;
    private Context context;
    private Handler handler;
    private ShareAdapter adapter;
    private TextView cancelView;//取消按钮
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    /**
     * Stores the context and handler and prepares the adapter. View setup waits for onCreate,
     * since setContentView is called only there.
     */
    public ShareDialog(@NonNull Context context, Handler handler) {
        super(context, R.style.Theme_Light_Dialog_Simple);
        this.context = context;
        this.handler = handler;
        linearLayoutManager = new LinearLayoutManager(context);
        gridLayoutManager = new GridLayoutManager(this.context, 4);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new ShareAdapter(StockUtils.buildShareChannels());
        configureWindow();
    }

    /**
     * Must run after findViews, otherwise cancelView is still null.
     */
    private void bindListeners() {
        adapter.setOnItemClickListener(this);
        cancelView.setOnClickListener(this);
    }

    private void findViews() {
        recyclerView = findViewById(R.id.recycler_view);
        cancelView = findViewById(R.id.tv_cancel);
    }

    /**
     * Full screen width, content height, anchored to the bottom with half-strength dimming; zero
     * decor padding lets the sheet reach the screen edges.
     */
    private void configureWindow() {
        final Window window = getWindow();
        if (window != null) {
            window.setDimAmount(.5f);
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.share_dialog_anim);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        KotlinBridgeKt.toastCenter("分享失败,SDK已失效");
        dismiss();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_share_dialog_list);
        findViews();
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The background is picked from day or night mode once, when the dialog is created.
        recyclerView.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ?
                R.color.Bg2_C :
                R.color.Bg2_D));
        bindListeners();
    }
}
