/*
 * Empty-state layout that inflates its own content, binds four views through ButterKnife and turns
 * a tap on addMyStockView into an AddStockListener.onAddStock call. The listener comes from
 * setFuncBack, and taps made before it is set are ignored.
 */
package com.priroren.stock.fragment.mystock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priroren.stock.R;

public class MyStockEmptyView extends ConstraintLayout {

    @BindView(R.id.addMyStockView)
    View addMyStockView;

    @BindView(R.id.tv_tips_type)
    TextView tv_tips_type;

    @BindView(R.id.tv_tips_text)
    TextView tv_tips_text;

    @BindView(R.id.tipsLayout)
    LinearLayout tipsLayout;

    AddStockListener listener;

    public MyStockEmptyView(Context context) {
        super(context);
        init(context);
    }

    /**
     * attachToRoot is true, so the inflated views become children of this ConstraintLayout, and
     * ButterKnife finds them from the returned view.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_my_stock_empty, this, true);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.addMyStockView)
    public void addStock() {
        if (listener != null) {
            listener.onAddStock();
        }
    }

    public void setFuncBack(AddStockListener listener) {
        this.listener = listener;
    }


    public MyStockEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyStockEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * HotStockView implements this and passes the event on to its own StockEventListener.
     */
    public interface AddStockListener {
        void onAddStock();
    }
}
