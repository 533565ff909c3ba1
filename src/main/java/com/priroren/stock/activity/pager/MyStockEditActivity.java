/*
 * Lets the user edit the personal stock watchlist: check rows, delete them, pin a row to the top,
 * reorder by dragging, open the price alert screen for a row, and submit the new order.
 * setStockList points the screen at OptionalStockManager.myStocks, and StockEditAdapter binds each
 * row with the activity's shared clickListener and checkedListener. selectedList holds the checked
 * rows, and the all-check box, the delete button label and the delete confirmation all read it.
 * Server replies arrive in updateViewData keyed by request code: 31 for delete, 95 for clear, 96
 * for the submitted order and 458 for alert signs. On success it updates the lists and usually
 * finishes the screen. When autoRank is 1, drags and pinning stay within rows of the same rank
 * market.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;
import com.priroren.stock.data.entity.GetUserStockSign;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OptionalStockManager;
import com.priroren.stock.data.manager.PreferenceHelper;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.lrecyclerview.RecyclerListBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyStockEditActivity extends SystemBasicShareActivity implements DialogTool.DialogClickListener {
    private NetworkOutageView networkOutageView;
    /**
     * Rows shown and edited. setStockList replaces this with the manager's list by reference, so
     * swaps and removals here change that same list object.
     */
    private List<StockDataContext> stockList = new ArrayList<>();
    RecyclerView recyclerView;
    ItemTouchHelper itemTouchHelper;
    private StockEditAdapter adapter;
    /**
     * Alert sign entries from the 458 reply. onAlertClick matches them by inner code to choose buy
     * and sell labels. The list stays empty until such a reply arrives.
     */
    private List<GetUserStockSign.ListBean> signList = new ArrayList<>();
    /**
     * Checked rows. bindItem restores every checkbox from this list, so it, not the recycled
     * views, is the source of truth for what gets deleted.
     */
    private List<StockDataContext> selectedList = new ArrayList<>();
    private RelativeLayout deleteLayout;
    private CheckBox allCheckBox;
    private TextView deleteBtn;
    private TextView alertText;
    private TextView topText;
    private TextView positionText;
    private boolean allChecked;
    /**
     * Tells onDialogClick which confirmed action to run: 1 deletes selectedList and 2 clears the
     * whole watchlist.
     */
    private int operationType = 0;
    /**
     * Loaded from the "auto_rank" preference. The value 1 keeps moves inside one rank market and
     * sends requestType as the rank index on submit.
     */
    private int autoRank = 0;//自动排序
    /**
     * Taken from the launching request and used only as the rank index when autoRank is 1.
     */
    private int requestType = 0;

    @Override
    protected void setLayout() {
        setContentView(R.layout.mystockedit);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StockNavigator.setState(0);
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        networkOutageView = findViewById(R.id.nov_hk_no_account_net_tips);
        recyclerView = findViewById(R.id.dataListView);
        // Read before any list callback can run, because onMove and moveToTop branch on it.
        autoRank = PreferenceHelper.getInt(this, "auto_rank");
        requestType = initRequest.getType();
        //自定义标题
        titleNameView.setText("");
        titleRefreshBtn.setVisibility(View.GONE);
        talkBtn.setVisibility(View.VISIBLE);
        talkText.setText("");
        if (MyApplication.SKIN_MODE == 1) {
            talkText.setTextColor(getResColor(R.color.white));
        } else {
            talkText.setTextColor(getResColor(R.color.color_black_text));
        }
        talkBtn.setOnClickListener(clickListener);

        deleteLayout = (RelativeLayout) findViewById(R.id.delLayout);
        allCheckBox = (CheckBox) findViewById(R.id.allCheck);
        deleteBtn = (TextView) findViewById(R.id.delBtn);
        deleteBtn.setOnClickListener(clickListener);
        // The button stays inert until updateDeleteButton sees at least one selected row.
        deleteBtn.setClickable(false);
        deleteText = (TextView) findViewById(R.id.delText);
        deleteText.setOnClickListener(clickListener);
        allCheckBox.setOnCheckedChangeListener(checkedListener);
        alertText = findViewById(R.id.alertText);
        topText = findViewById(R.id.topText);
        positionText = findViewById(R.id.pText);
        recyclerView.setFocusableInTouchMode(false);
        // The adapter must exist before setStockList below, which calls into it.
        adapter = new StockEditAdapter(this);
        adapter.setDataList(stockList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Swaps the empty initial list for the manager's list and rebinds.
        setStockList(OptionalStockManager.myStocks);
        adjustTextSizeForBigFont();
        initListeners();
    }

    /**
     * 初始化监听事件
     */
    private void initListeners() {
        // 列表滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top edge of the first attached child, or 0 when there are no children. If the
                // first child's top is at -20 px, the value is negative and the list is disabled
                // until it is scrolled back to 0 or more.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                MyStockEditActivity.this.recyclerView.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // 列表拖动排序
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only vertical dragging is allowed, and swiping is turned off with zero swipe
                // flags.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                // Refuses to move a row over a row of a different view type.
                if (viewHolder.getItemViewType() != target.getItemViewType()) {
                    return false;
                }
                // With auto ranking on, a drag that would cross into another rank market returns
                // false, so the row stays where it is. For example, a rank 1 row cannot pass a
                // rank 2 row.
                if (autoRank == 1) {
                    int start = viewHolder.getAdapterPosition();
                    int end = target.getAdapterPosition();
                    if (stockList.get(start).getRankmarket() != stockList.get(end).getRankmarket()) {
                        return false;
                    }
                    Collections.swap(stockList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                } else {
                    // Without auto ranking, any index error from the swap is printed and
                    // swallowed, and the move is still reported.
                    try {
                        Collections.swap(stockList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Moves the row views to match the swapped data. Returning true lets
                // ItemTouchHelper keep dragging from the new slot.
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                stockList.remove(viewHolder.getAdapterPosition()-1);
                adapter.notifyItemRemoved(viewHolder.getAdapterPosition()-1);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                    // Fades the row as it slides. An offset of 270 px on a 540 px wide row gives
                    // an alpha of 0.5.
                    final float alpha = 1 - Math.abs(dX) / ((float) viewHolder.itemView.getWidth());
                    viewHolder.itemView.setAlpha(alpha);
                    viewHolder.itemView.setTranslationX(dX);
                } else {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setAlpha(1);
                // Rebinds every row after a drag ends, because bindItem stores positions in view
                // tags and those tags go stale after swaps.
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging starts only from the position handle's touch listener in bindItem.
                return false;
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private class StockEditAdapter extends RecyclerListBaseAdapter<StockDataContext> {

        private LayoutInflater inflater;

        public StockEditAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            mContext = context;
        }


        @Override
        public int getItemCount() {
            // Reports 0 when the list is null, so the adapter does not fail before data arrives.
            return stockList == null ? 0 : stockList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StockEditViewHolder(inflater.inflate(R.layout.stockedititem, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
            bindItem((StockEditViewHolder) viewHolder, position);
        }

        private void bindItem(final StockEditViewHolder holder, int position) {
            if (stockList == null || stockList.size() <= 0) {
                return;
            }
            StockDataContext stock = stockList.get(position);
            // The checkbox tag holds the row position that checkedListener reads. The row layout's
            // tag holds the checkbox, so tapping the row can toggle it.
            holder.checkBox.setTag(position);
            // The listener is attached before the checked state is restored, so a state change
            // from setChecked below also runs checkedListener.
            holder.checkBox.setOnCheckedChangeListener(checkedListener);
            holder.stockLayout.setTag(holder.checkBox);
            holder.stockLayout.setOnClickListener(clickListener);
            if (selectedList.contains(stock)) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // Names longer than 6 characters get 14sp, and others get 16sp. A 7-character name
            // therefore renders at 14sp.
            if (stock.getStockName().length() > 6) {
                holder.nameText.setTextSize(14.0f);
            } else {
                holder.nameText.setTextSize(16.0f);
            }
            holder.nameText.setText(stock.getStockName());
            holder.codeText.setText(stock.getStockCode());
            holder.alertBtn.setTag(position);
            holder.alertBtn.setOnClickListener(clickListener);
            // INVISIBLE, unlike GONE, keeps the button's space in the row for markets that take no
            // alerts.
            if (MarketTypeResolver.isNoAlertMarket(stock.getStockMarket())) {
                holder.alertBtn.setVisibility(View.INVISIBLE);
            } else {
                holder.alertBtn.setVisibility(View.VISIBLE);
            }

            holder.topBtn.setTag(position);
            holder.topBtn.setOnClickListener(clickListener);
            // Any touch on the handle starts a drag at once. Returning false leaves the touch
            // event unconsumed.
            holder.positionBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    itemTouchHelper.startDrag(holder);
                    return false;
                }
            });
        }

        /**
         * Called from the holder constructor so each holder caches its row views once.
         */
        private void bindViews(StockEditViewHolder holder, View converView) {
            holder.checkBox = converView.findViewById(R.id.stockBox);
            holder.nameText = converView.findViewById(R.id.stockName);
            holder.codeText = converView.findViewById(R.id.stockCode);
            holder.alertBtn = converView.findViewById(R.id.alertBtn);
            holder.topBtn = converView.findViewById(R.id.topBtn);
            holder.positionBtn = converView.findViewById(R.id.positionBtn);
            holder.stockLayout = converView.findViewById(R.id.stockLayout);
        }


        class StockEditViewHolder extends RecyclerView.ViewHolder {
            CheckBox checkBox;
            TextView nameText;
            TextView codeText;
            ImageView alertBtn;
            ImageView topBtn;
            ImageView positionBtn;
            LinearLayout stockLayout;

            public StockEditViewHolder(View itemView) {
                super(itemView);
                bindViews(StockEditViewHolder.this, itemView);
            }
        }
    }


    /** * 实现按钮事件监听 */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            switch (v.getId()) {
                case R.id.alertBtn:
                    onAlertClick(v);
                    break;
                case R.id.topBtn:
                    // The position comes from the tag set in the last bindItem for this row.
                    int position = (int)v.getTag();
                    StockDataContext data = stockList.get(position);
                    moveToTop(position);
                    // moveToTop changes indices, so all rows are rebound to refresh their position
                    // tags.
                    adapter.notifyDataSetChanged();
                    ToastTool.showToast("");
                    break;
                case R.id.delBtn: {
                    // This is set before the dialog opens, so the onDialogClick callback later
                    // runs the delete branch.
                    operationType = 1;
                    DialogTool.showDialog("",
                            true,
                            "");
                    return;
                }
                case R.id.talkBtn: {
                    // With no rows left there is nothing to submit, so the screen just closes.
                    if (stockList.size() <= 0) {
                        finish();
                        return;
                    }
                    int rankIndex = autoRank == 1 ? requestType : 0;
                    // Sends request 96 with every row's inner code in the current order. A
                    // successful reply clears myStocks and finishes the screen.
                    OptionalStockManager.sendRequest(MyStockEditActivity.this,
                            96,
                            OptionalStockManager.getInnerCodes(stockList),
                            "",
                            rankIndex);
                    return;
                }
                case R.id.stockLayout:
                    // Toggling the row's checkbox fires checkedListener, which updates
                    // selectedList.
                    CheckBox checkBox = (CheckBox)v.getTag();
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                    updateDeleteButton(selectedList);
                    break;
                case R.id.delText:
                    // The text acts as a select-all toggle. It flips allCheckBox, which also fires
                    // checkedListener, and it sets selectedList directly as well.
                    if (allCheckBox.isChecked()) {
                        allCheckBox.setChecked(false);
                        selectedList.clear();
                    } else {
                        allCheckBox.setChecked(true);
                        selectedList.clear();
                        selectedList.addAll(stockList);
                    }
                    adapter.notifyDataSetChanged();
                    updateDeleteButton(selectedList);
                    break;
                default:
                    break;
            }
        }
    };
    /** * 实现选择框事件监听 */
    CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.allCheck:
                    // Unchecking clears the selection only when every row was selected. For
                    // example, with 5 rows, unchecking one row also unchecks this box at the
                    // stockBox case, but 4 is not 5, so the other 4 stay selected.
                    if (isChecked == false) {
                        allChecked = false;
                        if (selectedList.size() == stockList.size()) {
                            selectedList.clear();
                        }
                    } else {
                        // Checking selects every row by copying the whole list.
                        allChecked = true;
                        selectedList.clear();
                        selectedList.addAll(stockList);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.stockBox:
                    int position = (int)buttonView.getTag();
                    StockDataContext data = stockList.get(position);
                    if (isChecked == true) {
                        // The contains check prevents duplicates when binding re-checks a row that
                        // is already selected.
                        if (!selectedList.contains(data)) {
                            selectedList.add(data);
                        }
                        // Checking the last unselected row checks the all box, which refills
                        // selectedList with every row.
                        if (selectedList.size() == stockList.size()) {
                            allCheckBox.setChecked(true);
                        }
                    } else {
                        selectedList.remove(data);
                        allCheckBox.setChecked(false);
                    }
                    // Refreshes the delete button label and clickability after each row toggle.
                    updateDeleteButton(selectedList);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 预警
     */
    private void onAlertClick(View v) {
        // Stops here when the login check returns true.
        if (UserManager.checkLoginRequired(MyStockEditActivity.this)) {
            return;
        }
        int position = (int)v.getTag();
        StockDataContext data = stockList.get(position);
        ActivityRequestContext stockInfo = ActivityRequestFactory.createStockRequest(-1,
                data.getInnerCode(),
                data.getStockCode(),
                data.getStockName(),
                data.getStockMarket());
        String buyTxt = null;
        String sellTxt = null;
        // Scans every sign entry, and the last one matching the inner code sets the labels. They
        // stay null when nothing matches, or when a short-sell entry has a sign other than 0, 1 or
        // 2.
        for (int i = 0; i < signList.size(); i++) {
            GetUserStockSign.ListBean listBean = signList.get(i);
            if (listBean.getInnercode().equals(data.getInnerCode())) {
                if (1 == listBean.getIsshortsell()) {
                    if (listBean.getSign() == 0) {
                        buyTxt = "";
                        sellTxt = "";
                    } else if (1 == listBean.getSign()) {
                        buyTxt = "";
                        sellTxt = "";
                    } else if (2 == listBean.getSign()) {
                        buyTxt = "";
                        sellTxt = "";
                    }
                } else {
                    buyTxt = "";
                    sellTxt = "";
                }
            }
        }
        stockInfo.setBuyTxt(buyTxt);
        stockInfo.setSellTxt(sellTxt);
        // Opens the alert screen for this stock and closes the editor.
        moveNextActivity(AlertStockActivity.class, stockInfo);
        finish();
    }

    /**
     * 置顶
     */
    private void moveToTop(int position) {
        if (StringUtils.isEmpty(stockList)) {
            return;
        }
        StockDataContext dataContext = stockList.get(position);
        // With auto ranking on, the row moves to the first slot of its rank market. For ranks
        // [1,1,2,2,2], pinning index 4 finds index 2, removes index 4 and inserts at 2. The found
        // index is at or before the row's position, so the removal does not shift it.
        if (autoRank == 1) {
            int rankIndex = findRankIndex(dataContext.getRankmarket());
            stockList.remove(position);
            stockList.add(rankIndex, dataContext);
        } else {
            // Without auto ranking, the row goes to the very top.
            stockList.remove(position);
            stockList.add(0, dataContext);
        }
    }

    /**
     * 查找同一市场的第一个位置，找不到返回-1
     */
    private int findRankIndex(int marketType) {
        // Linear scan that returns the first row whose rank market matches.
        int result = -1;
        if (StringUtils.isEmpty(stockList)) {
            return result;
        }
        for (int i = 0; i < stockList.size(); i++) {
            if (marketType == stockList.get(i).getRankmarket()) {
                result = i;
                break;
            }
        }
        return result;
    }

    @Override
    public void onDialogClick() {
        // Runs when the user confirms the DialogTool dialog. The rows are removed locally right
        // away instead of waiting for the reply. By the time the 31 reply arrives, selectedList
        // has already been cleared at the end of this method.
        if (operationType == 1) {
            OptionalStockManager.sendRequest(MyStockEditActivity.this,
                    31,
                    OptionalStockManager.getInnerCodes(selectedList),
                    "",
                    0);
            OptionalStockManager.removeStocks(selectedList);
        } else if (operationType == 2) {
            OptionalStockManager.sendRequest(MyStockEditActivity.this,
                    95,
                    "",
                    "",
                    0);
            OptionalStockManager.clearStocks(0);
        }
        // This runs for any operationType and drops the confirmed rows from the displayed list.
        stockList.removeAll(selectedList);
        selectedList.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the given list by reference and rebinds the adapter to it.
     */
    public void setStockList(List<StockDataContext> stockList) {
        this.stockList = stockList;
        adapter.setDataList(this.stockList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新底部批量删除按钮
     */
    public void updateDeleteButton(List<StockDataContext> selectedList) {
        // A null or empty selection greys the button and makes it unclickable. The layout becomes
        // visible only in the other branch.
        if ((selectedList == null) || (selectedList.size() <= 0)) {
            deleteBtn.setTextColor(getResColor(R.color.C4_skin));
            deleteBtn.setText("");
            deleteBtn.setClickable(false);
        } else {
            deleteLayout.setVisibility(View.VISIBLE);
            // The label is the selected count followed by ")", so 3 selected rows show "3)".
            deleteBtn.setText("" + selectedList.size() + ")");
            deleteBtn.setTextColor(getResColor(R.color.color_main_red));
            deleteBtn.setClickable(true);
        }
    }

    /**
     * 处理自选删除、清空、提交及预警标记请求的返回
     */
    @Override public void updateViewData(int requestCode, String contentStr) {
        super.updateViewData(requestCode, contentStr);
        // Replies 32 and 47 get only the base class handling.
        if ((requestCode == 32) || requestCode == 47) {
            return;
        }
        if (requestCode == 95 || (requestCode == 31) || requestCode == 96) {
            // Any reply that JsonResolver does not report as successful takes the else branch, and
            // the local lists stay unchanged.
            boolean bean = JsonResolver.isSuccess(contentStr);
            if (bean) {
                if (requestCode == 31){
                    stockList.removeAll(selectedList);
                    adapter.notifyDataSetChanged();
                    OptionalStockManager.removeStocks(selectedList);
                    selectedList.clear();
                    updateDeleteButton(selectedList);
                    // Closes the editor once the last row has been deleted.
                    if (stockList.size() <= 0) {
                        finish();
                    }
                } else if (requestCode == 95) {
                    stockList.clear();
                    adapter.notifyDataSetChanged();
                    OptionalStockManager.clearStocks(0);
                    selectedList.clear();
                    updateDeleteButton(selectedList);
                    finish();
                } else if (requestCode == 96) {
                    // Clears the manager's watchlist, which setStockList made the same object as
                    // stockList, then closes.
                    OptionalStockManager.myStocks.clear();
                    finish();
                }
            } else {
                // Shows a toast chosen by request code.
                if (requestCode == 95) {
                    ToastTool.showToast("\u5220\u9664\u81ea\u9009\u5931\u8d25");
                } else if (requestCode == 31) {
                    ToastTool.showToast("\u6e05\u7a7a\u81ea\u9009\u5931\u8d25");
                } else if (requestCode == 96) {
                    ToastTool.showToast("\u63d0\u4ea4\u81ea\u9009\u5931\u8d25");
                }
            }
        } else if (requestCode == 458) {
            // Sign data is ignored while there are no rows.
            if (StringUtils.isEmpty(stockList)) {
                return;
            }
            GetUserStockSign signObj = JsonResolver.parse(contentStr, GetUserStockSign.class);
            // A logged-out user starts from an empty sign list. A non-empty reply list then
            // replaces it, while an empty or missing one leaves the previous entries in place.
            if (!UserManager.isLoggedIn()) {
                this.signList = new ArrayList<GetUserStockSign.ListBean>();
            }
            int size = signObj.getList() != null ? signObj.getList().size() : 0;
            if (size > 0) {
                this.signList = signObj.getList();
            }
        }
    }

    /**
     * Declared here but assigned in initViews along with the other bottom-bar views.
     */
    private TextView deleteText;

    /**
     * 大字体模式适配
     */
    private void adjustTextSizeForBigFont() {
        // In big-font mode the three header labels are shrunk to 12sp.
        if (this.isBigFont()) {
            alertText.setTextSize(12f);
            topText.setTextSize(12f);
            positionText.setTextSize(12f);
        }
    }

    @Override
    public void netChanged(boolean isAvailable) {
        // The null check covers network callbacks that arrive before initViews has assigned the
        // view.
        if (networkOutageView != null) {
            networkOutageView.onNetChanged(isAvailable);
        }
    }
}
