/*
 * Shows three index quotes in a ViewFlipper that cycles between rows, with each row clickable.
 * Construction inflates the layout, looks up every row and text view, sets the row click handlers
 * and animations, adds the layout to this view and starts flipping. setData then stores the quote
 * list and click listener and copies the first three entries into the rows. A row click reports
 * its fixed position to whatever listener is stored at that moment, so clicks before setData do
 * nothing.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.ScrollbarZSDataInfo;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 纵向翻动展示三条指数行情，每一行可点击
 */
public class MarqueeVerticalTextView extends LinearLayout {

    private ViewFlipper flipper;
    private Context context;

    RelativeLayout firstRow;
    RelativeLayout secondRow;
    RelativeLayout thirdRow;

    TextView firstName;
    TextView firstNowValue;
    TextView firstUpDown;
    TextView firstUpDownRate;

    TextView secondName;
    TextView secondNowValue;
    TextView secondUpDown;
    TextView secondUpDownRate;

    TextView thirdName;
    TextView thirdNowValue;
    TextView thirdUpDown;
    TextView thirdUpDownRate;
    private View container;

    /**
     * Replaced by the caller's list in setData rather than copied into. Only indices 0 to 2 are
     * ever read.
     */
    private List<ScrollbarZSDataInfo.IndexinfoBean> indexInfos = new ArrayList<>();
    /**
     * Null until setData is called; the row click handlers check it on every click.
     */
    private OnItemClickListener2 itemClickListener;

    public MarqueeVerticalTextView(Context context) {
        this(context, null);
        this.context = context;
    }

    public MarqueeVerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflated with a null parent, so the layout's own root layout params are dropped; addView
        // below supplies match-parent width and wrap-content height instead.
        container = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_vertical_scroll, null);
        flipper = container.findViewById(R.id.main_vertical_scroll);

        firstRow = container.findViewById(R.id.rl_first);
        secondRow = container.findViewById(R.id.rl_second);
        thirdRow = container.findViewById(R.id.rl_third);

        firstName = container.findViewById(R.id.stock_name_first);
        firstNowValue = container.findViewById(R.id.stock_currentprice_first);
        firstUpDown = container.findViewById(R.id.up_andor_down_first);
        firstUpDownRate = container.findViewById(R.id.up_and_down_range_first);

        secondName = container.findViewById(R.id.stock_name_second);
        secondNowValue = container.findViewById(R.id.stock_currentprice_second);
        secondUpDown = container.findViewById(R.id.up_andor_down_second);
        secondUpDownRate = container.findViewById(R.id.up_and_down_range_second);

        thirdName = container.findViewById(R.id.stock_name_third);
        thirdNowValue = container.findViewById(R.id.stock_currentprice_third);
        thirdUpDown = container.findViewById(R.id.up_andor_down_third);
        thirdUpDownRate = container.findViewById(R.id.up_and_down_range_third);

        // The position passed to the listener is the index in indexInfos whose entry
        // bindIndexInfos writes into this row, so 0, 1 and 2 map to the first, second and third
        // rows.
        firstRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(v,0);
                }
            }
        });

        secondRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(v,1);
                }
            }
        });

        thirdRow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(v,2);
                }
            }
        });

        // The animations are set before startFlipping so that the first transition already uses
        // them.
        flipper.setInAnimation(context, R.anim.anim_marquee_in);
        flipper.setOutAnimation(context, R.anim.anim_marquee_out);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(container, params);
        // Flipping starts at construction, before any data exists, so the rows show the layout's
        // default text until setData binds real values.
        flipper.startFlipping();

    }

    /**
     * Updates the rows only when the list holds at least three entries. With a null list or fewer
     * entries, nothing changes and the rows keep whatever they showed before. A null entry leaves
     * only its own row unchanged.
     */
    private void bindIndexInfos(){
        if(indexInfos!=null && indexInfos.size()>=3){
            if(indexInfos.get(0)!=null){
                ScrollbarZSDataInfo.IndexinfoBean bean = indexInfos.get(0);
                firstName.setText(bean.getIndexname());
                // Each text colour is computed by getColorForText from the same raw string that is
                // formatted for display. The colour therefore follows the unformatted value, not
                // the text shown.
                firstNowValue.setText(StockQuoteFormatter.stripSignOrDash(bean.getNowv()));
                firstNowValue.setTextColor(StockQuoteFormatter.getColorForText(bean.getNowv()));
                firstUpDown.setText(StockQuoteFormatter.dashIfEmpty(bean.getUpdown()));
                firstUpDown.setTextColor(StockQuoteFormatter.getColorForText(bean.getUpdown()));
                firstUpDownRate.setText(StockQuoteFormatter.dashIfEmpty(bean.getUpdownrate()));
                firstUpDownRate.setTextColor(StockQuoteFormatter.getColorForText(bean.getUpdownrate()));
            }

            if(indexInfos.get(1)!=null){
                ScrollbarZSDataInfo.IndexinfoBean bean = indexInfos.get(1);
                secondName.setText(bean.getIndexname());
                secondNowValue.setText(StockQuoteFormatter.stripSignOrDash(bean.getNowv()));
                secondNowValue.setTextColor(StockQuoteFormatter.getColorForText(bean.getNowv()));
                secondUpDown.setText(StockQuoteFormatter.dashIfEmpty(bean.getUpdown()));
                secondUpDown.setTextColor(StockQuoteFormatter.getColorForText(bean.getUpdown()));
                secondUpDownRate.setText(StockQuoteFormatter.dashIfEmpty(bean.getUpdownrate()));
                secondUpDownRate.setTextColor(StockQuoteFormatter.getColorForText(bean.getUpdownrate()));
            }

            if(indexInfos.get(2)!=null){
                ScrollbarZSDataInfo.IndexinfoBean bean = indexInfos.get(2);
                thirdName.setText(bean.getIndexname());
                thirdNowValue.setText(StockQuoteFormatter.stripSignOrDash(bean.getNowv()));
                thirdNowValue.setTextColor(StockQuoteFormatter.getColorForText(bean.getNowv()));
                thirdUpDown.setText(StockQuoteFormatter.dashIfEmpty(bean.getUpdown()));
                thirdUpDown.setTextColor(StockQuoteFormatter.getColorForText(bean.getUpdown()));
                thirdUpDownRate.setText(StockQuoteFormatter.dashIfEmpty(bean.getUpdownrate()));
                thirdUpDownRate.setTextColor(StockQuoteFormatter.getColorForText(bean.getUpdownrate()));
            }

        }
    }

    /**
     * The list and listener are stored before binding. Each call rebinds all three rows from the
     * new list.
     */
    public void setData(List<ScrollbarZSDataInfo.IndexinfoBean> indexInfos, OnItemClickListener2 itemClickListener) {
        this.indexInfos = indexInfos;
        this.itemClickListener = itemClickListener;
        bindIndexInfos();
    }

    /**
     * Receives the clicked row view and its position, which is 0, 1 or 2.
     */
    public interface OnItemClickListener2{
        void onItemClick(View view,int position);
    }
}
