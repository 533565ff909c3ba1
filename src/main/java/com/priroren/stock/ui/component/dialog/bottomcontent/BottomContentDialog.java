/*
 * Shows a bottom sheet listing text options that the user highlights by tapping and commits with
 * the confirm button. Two indexes are kept: selectedIndex follows taps, and defaultIndex holds the
 * last confirmed choice. Every close, whether by confirm, cancel or a tap on the root layout, runs
 * syncSelection, which resets the highlight, selectedIndex and selectedTag to defaultIndex, so an
 * unconfirmed tap is dropped. The bean list passed in is the same object handed to the adapter and
 * the one whose selected flags are rewritten.
 */
package com.priroren.stock.ui.component.dialog.bottomcontent;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.ui.component.dialog.bottom.bean.BottomContentBean;
import com.priroren.stock.ui.component.dialog.bottomcontent.adapter.BottomContentAdapter;

import java.util.List;

/**
 * 底部弹出对话框（文案列表）
 */
public class BottomContentDialog extends Dialog implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    private Context context;
    private List<BottomContentBean> items;
    private ConstraintLayout rootLayout;
    private BottomContentAdapter adapter;
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Last confirmed position, 0 until a confirm; it must stay below the list size because
     * syncSelection reads that item.
     */
    private int defaultIndex;
    private int selectedIndex;

    private OnConfirmListener listener;
    private Object selectedTag;

    public interface OnConfirmListener {
        void onConfirm(int index, Object tag);
    }

    public BottomContentDialog(@NonNull Context context, List<BottomContentBean> items) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_bottom_content);
        this.context = context;
        this.items = items;
        // Only the tag and the confirmed index are set here; the beans' selected flags stay as the
        // caller passed them until the first close or resetSelection.
        if (items != null && items.size() > 0) {
            selectedTag = items.get(0).getTag();
            defaultIndex = 0;
        }
        findViews();
        setupRecyclerView();
        setListeners();
        configureWindow();
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BottomContentAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    private void setListeners() {
        adapter.setOnItemClickListener(this);
        rootLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void findViews() {
        rootLayout = findViewById(R.id.clBottomRoot);
        titleView = findViewById(R.id.tvTitle);
        cancelButton = findViewById(R.id.tvCancel);
        confirmButton = findViewById(R.id.tvConfirm);
        recyclerView = findViewById(R.id.rvContent);
    }

    /**
     * Example: items A, B and C with A confirmed; the user taps C, then cancels. dismiss calls
     * this, selectedIndex goes back to 0, selectedTag to A's tag, and only A is flagged selected
     * before the list is handed back to the adapter.
     */
    private void syncSelection() {
        if (items != null && items.size() > 0) {
            int size = items.size();
            selectedIndex = defaultIndex;
            selectedTag = items.get(defaultIndex).getTag();
            for (int i = 0; i < size; i++) {
                items.get(i).setSelected(i == defaultIndex);
            }
            if (adapter != null) {
                adapter.R0(items);
            }
        }
    }

    private void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            // Half dim behind the sheet; zero decor padding and match-parent size let the layout
            // span the whole window, with the content anchored to the bottom and bottomDialogAnim
            // used as the window animation style.
            window.setDimAmount(0.5f);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottomDialogAnim);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the tentative selection changes here; nothing reaches the listener until confirm.
        selectedIndex = position;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            items.get(i).setSelected(i == position);
        }
        selectedTag = items.get(position).getTag();
        this.adapter.R0(items);
    }

    public void resetSelection() {
        defaultIndex = 0;
        syncSelection();
    }

    @Override
    public void dismiss() {
        // Syncing after super.dismiss() resets the list for the next showing, whichever way the
        // dialog was closed.
        super.dismiss();
        syncSelection();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvConfirm) {
            // selectedIndex and selectedTag fall back to the confirmed choice on every close, so
            // a later confirm with no new tap sends that choice again.
            defaultIndex = selectedIndex;
            if (listener != null) {
                listener.onConfirm(defaultIndex, selectedTag);
            }
        }
        dismiss();
    }
}
