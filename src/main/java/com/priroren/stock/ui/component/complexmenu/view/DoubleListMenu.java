/*
 * Builds a two-column picker: the left list shows the group labels in data.get(0), and the right
 * list shows data.get(i+1) for the left row i being browsed. Clicking a left row only changes the
 * browsed group, refreshes both lists and reports the row; clicking a right row commits the pair
 * as the displayed selection, moves the check mark and reports both indices with the item text.
 * leftSelected and rightSelected track what is browsed, while displayedLeftIndex and
 * displayedRightIndex track what is committed, and the right adapter shows the check only where
 * both agree. setData must run before any click, since the click handlers use the adapters and
 * data it sets.
 */
package com.priroren.stock.ui.component.complexmenu.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.R;

import java.util.List;

public class DoubleListMenu extends BaseItemView<List<List<String>>> {

    private ListView          leftListView;
    private ListView          rightListView;
    private LeftListAdapter   leftAdapter;
    private RightListAdapter  rightAdapter;
    /**
     * Element 0 holds the left labels and element i+1 holds the right items for left row i, so the
     * list needs at least one more element than the largest left index.
     */
    private List<List<String>> data;
    private int  			  leftSelected	  = 0;	   // 实时左边选中的角标
    private int  			  rightSelected   = 0;	   // 实时右边选中的角标
    private int  			  displayedLeftIndex = 0;  // 记录展示的左边选中的角标
    private int  			  displayedRightIndex = 0;  // 记录展示的右边选中的角标
    private OnLeftItemSelectedListener leftListener;
    private OnRightItemSelectedListener rightListener;
    private View 			  selectedLeftView = null; // 记录左边选中的item
    private ImageView 		  selectedRightCheck = null;// 记录右边选中的item
    /**
     * Lets getView record the row-0 view as selectedLeftView once, the first time it is drawn
     * selected, so the left click handler can later reset its background.
     */
    private boolean 		  initialLeftPending = true;
    private boolean 		  visibleFlag = true;

    public DoubleListMenu(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View _view = View.inflate(context, 2131494288, null);
        leftListView = _view.findViewById(2131299760);
        rightListView = _view.findViewById(2131299761);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	// Only the browsed group changes here; the displayed indices stay until a right
            	// row is clicked, so the check mark is absent while another group is browsed.
            	leftSelected = position; 
            	// The refresh repaints every row from leftSelected when the list lays out again;
            	// the lines below also swap backgrounds on the clicked row directly.
            	leftAdapter.notifyDataSetChanged();
                if(selectedLeftView != null)selectedLeftView.setBackgroundResource(2131099807);
                view.setBackgroundResource(R.color.white);
                selectedLeftView = view;
                // Passing rightSelected leaves the browsed right index unchanged; e.g. with data
                // [[A,B],[a1,a2],[b1]], clicking B (position 1) loads data.get(2) = [b1].
                rightAdapter.updateItems(data.get(leftSelected+1),rightSelected);
                rightAdapter.notifyDataSetChanged();
                if (leftListener != null) {
                	leftListener.onLeftItemSelected(leftSelected);
                }
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                rightSelected = position;
                // The pair now being browsed becomes the committed selection that RightListAdapter
                // marks with the check.
                displayedLeftIndex = leftSelected;
                displayedRightIndex = position;
                ImageView myCheck = (ImageView) view.findViewById(2131299746);
                // Hides the check recorded by getView or by an earlier click, so only the clicked
                // row shows it among the views on screen.
                if(selectedRightCheck != null)selectedRightCheck.setVisibility(View.INVISIBLE);
                myCheck.setVisibility(View.VISIBLE);
                selectedRightCheck = myCheck;
                if (rightListener != null) {
                	// In the example above, clicking b1 after B reports (1, 0, "b1").
                	String selectedString = data.get(leftSelected+1).get(rightSelected);
                	rightListener.onRightItemSelected(leftSelected,rightSelected,selectedString);
                }
            }
        });
        // The background color follows the day or night skin, read once when the view is built.
        leftListView.setBackgroundColor(MyApplicationLike.isDaySkin() ? StockUtils.getColorById(R.color.C911) : StockUtils.getColorById(R.color.C911_night));
        rightListView.setBackgroundColor(MyApplicationLike.isDaySkin() ? StockUtils.getColorById(R.color.C911) : StockUtils.getColorById(R.color.C911_night));
        return _view;
    }

    // /设置左边一列list的选择监听器
    public void setOnLeftListViewItemSelectedListener(OnLeftItemSelectedListener listener) {
        leftListener = listener;
    }

    // /设置右边一列list的选择监听器
    public void setOnRightListViewItemSelectedListener(OnRightItemSelectedListener listener) {
        rightListener = listener;
    }

    /**
     * Precondition: data.get(leftIndex+1) must exist, and rightIndex is treated as an index into
     * it; both the browsed and the displayed pairs start at the given indices.
     */
    public void setData(List<List<String>> data,int leftIndex,int rightIndex) {
        this.data = data;
        this.leftSelected = leftIndex;
        this.rightSelected = rightIndex;
        this.displayedLeftIndex = leftIndex;
        this.displayedRightIndex = rightIndex;
        // New adapters replace any earlier ones, and their constructors reassign leftSelected and
        // rightSelected to the same values.
        leftAdapter = new LeftListAdapter(data.get(0),leftSelected);
        rightAdapter = new RightListAdapter(data.get(leftIndex+1),rightSelected);
        leftListView.setAdapter(leftAdapter);
        rightListView.setAdapter(rightAdapter);
    }

    // ///左边一列list的选择器
    private class LeftListAdapter extends BaseAdapter {
        private List<String> list;
        public LeftListAdapter(List<String> list,int leftIndex) {
            this.list = list;
            leftSelected = leftIndex;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LeftViewHolder leftHolder;
            View view = convertView;
            if (view == null) {
                leftHolder = new LeftViewHolder();
                view = View.inflate(context, 2131494320, null);
                leftHolder.title = (TextView) view.findViewById(2131298558);
                leftHolder.indicator = view.findViewById(2131299912);
                view.setTag(leftHolder);
            } else {
                leftHolder = (LeftViewHolder) convertView.getTag();
            }
            String s = list.get(position);
            leftHolder.title.setText(s);

            // Rows are recycled, so both branches must set the indicator and the background, or a
            // reused view would keep the colors of its previous row.
            if (leftSelected == position) {
                leftHolder.indicator.setBackgroundResource(2131099747);
                view.setBackgroundResource(R.color.white);
                // Only row 0 is recorded, and only once; if the initial selection is another row,
                // selectedLeftView stays null until the first left click.
                if (position == 0 && initialLeftPending) {
                    initialLeftPending = false;
                    selectedLeftView = view;
                }
            } else {
                leftHolder.indicator.setBackgroundResource(2131099671);
                view.setBackgroundResource(2131099807);
            }

            return view;
        }
    }
    // ///获得左边的实体控件id
    private static class LeftViewHolder {
        TextView 	 title;
        View 	     indicator;
    }

    // 右边一列list的选择器
    private class RightListAdapter extends BaseAdapter {
        private List<String> list;
        public RightListAdapter(List<String> list,int rightIndex) {
            this.list = list;
            rightSelected = rightIndex;
        }

        /**
         * Called on a left click or from updateSelection; the caller must call
         * notifyDataSetChanged afterwards for the list to show the new items.
         */
        public void updateItems(List<String> list,int rightIndex){
            this.list = list;
            rightSelected = rightIndex;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RightViewHolder rightHolder;
            View view = convertView;
            if (view == null) {
                rightHolder = new RightViewHolder();
                view = View.inflate(context, 2131494259, null);
                rightHolder.title = (TextView) view.findViewById(R.id.child_textView);
                rightHolder.check = (ImageView) view.findViewById(2131299746);
                view.setTag(rightHolder);
            } else {
                rightHolder = (RightViewHolder) convertView.getTag();
            }
            String s = list.get(position);
            rightHolder.title.setText(s);

            // The check needs both the row index and the browsed group to match the committed
            // pair, so the same position in another group stays unchecked.
            if (displayedRightIndex == position && leftSelected == displayedLeftIndex) {
                rightHolder.check.setVisibility(View.VISIBLE);
                // Recorded so the right click handler can hide this check when another row is
                // chosen.
                selectedRightCheck = rightHolder.check;
            } else {
                rightHolder.check.setVisibility(View.INVISIBLE);
            }
            return view;
        }
    }

    // /获得右边的实体控件id
    private static class RightViewHolder {
        TextView 	 title;
        ImageView 	 check;
    }

    // ******************************************************** 一些接口事件

    public interface OnLeftItemSelectedListener {
        void onLeftItemSelected(int position);
    }

    public interface OnRightItemSelectedListener {
        /**
         * leftPosition is the browsed group and position is the row within it; selectedString is
         * data.get(leftPosition+1).get(position).
         */
        void onRightItemSelected(int leftPosition,int position,String selectedString);
    }

    /**
     * The displayed indices change here, and the browsed rows follow them. Before setData there
     * are no adapters, so nothing is redrawn.
     */
    public void updateSelection(int leftIndex,int rightIndex){
        displayedLeftIndex = leftIndex;
        displayedRightIndex = rightIndex;
        if(leftAdapter != null && rightAdapter != null){
            leftSelected = leftIndex;
            rightAdapter.updateItems(data.get(leftIndex+1),rightIndex);
            leftAdapter.notifyDataSetChanged();
            rightAdapter.notifyDataSetChanged();
        }
    }

}
