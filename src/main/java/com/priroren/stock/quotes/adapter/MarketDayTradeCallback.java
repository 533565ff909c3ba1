/*
 * Two DiffUtil.Callback implementations that compare an old and a new list, one for day-trade
 * stock rows and one for column entries. A null list is reported as size zero. Items are matched
 * by an id string (inner code or news id). Contents are matched by a few display fields. If the
 * old item lacks any of those fields, the pair is reported as changed, so the row is rebound.
 */
package com.priroren.stock.quotes.adapter;

import androidx.recyclerview.widget.DiffUtil;
import android.text.TextUtils;

import com.priroren.stock.quotes.model.MarketDayTradeStock;
import com.priroren.stock.quotes.model.MarketSpcolumnlist;

import java.util.List;

/**
 * Holds no state of its own and serves only as a namespace for the two nested callbacks.
 */
public class MarketDayTradeCallback {

    //继承DiffUtil.Callback，计算新旧列表差异
    public static class StockCallback extends DiffUtil.Callback {

        /**
         * Both lists are kept by reference, so they must not change while DiffUtil runs.
         */
        private List<MarketDayTradeStock> oldList;
        private List<MarketDayTradeStock> newList;

        public StockCallback(List<MarketDayTradeStock> oldList, List<MarketDayTradeStock> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            // A null list counts as empty, so DiffUtil never asks for positions in it.
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // A new item with an empty or null inner code never matches any old item. DiffUtil
            // then treats it as a removal plus an insertion rather than a move or update.
            if (TextUtils.isEmpty(newList.get(newItemPosition).getInnerCode()))
                return false;
            else return newList.get(newItemPosition).getInnerCode().equals(oldList.get(oldItemPosition).getInnerCode());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            //Model中的要比较的属性不为空
            MarketDayTradeStock old = oldList.get(oldItemPosition);
            MarketDayTradeStock newE = newList.get(newItemPosition);
            // Equality is checked only when all three old fields are non-empty; otherwise false is
            // returned. For example, an old item whose min sure money is "" always counts as
            // changed and is redrawn.
            if (!TextUtils.isEmpty(old.getMaxyield()) && !TextUtils.isEmpty(old.getMinSureMoney()) && !TextUtils.isEmpty(old.getExpectIncome())){
                return old.getMaxyield().equals(newE.getMaxyield())
                        && old.getMinSureMoney().equals(newE.getMinSureMoney())
                        && old.getExpectIncome().equals(newE.getExpectIncome());
            }else return false;
        }
    }

    /**
     * Same scheme as StockCallback, but items are keyed by news id and contents are compared on
     * background URL and title.
     */
    public static class ColumnCallback extends DiffUtil.Callback{

        private List<MarketSpcolumnlist> oldList;
        private List<MarketSpcolumnlist> newList;

        public ColumnCallback(List<MarketSpcolumnlist> oldList, List<MarketSpcolumnlist> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList == null ? 0 : oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList == null ? 0 : newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // An empty news id on the new side means no match, so that entry is always handled as
            // new.
            if (TextUtils.isEmpty(newList.get(newItemPosition).getNewsId()))
                return false;
            else return newList.get(newItemPosition).getNewsId().equals(oldList.get(oldItemPosition).getNewsId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            //Model中的要比较的属性不为空
            MarketSpcolumnlist old = oldList.get(oldItemPosition);
            MarketSpcolumnlist newE = newList.get(newItemPosition);
            // Both the background URL and the title must be present on the old item before they
            // are compared. If either is missing, the contents count as different.
            if (!TextUtils.isEmpty(old.getBgurl()) && !TextUtils.isEmpty(old.getTitle())){
                return old.getBgurl().equals(newE.getBgurl())
                        && old.getTitle().equals(newE.getTitle());
            }else return false;
        }
    }
}
