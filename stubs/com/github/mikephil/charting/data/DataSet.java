// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (not served by the
// registry): a data set holding its entries and their bounds.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of entries and the x and y bounds found across them, kept up to date as entries are
 * added, removed or replaced.
 */
public abstract class DataSet<T extends Entry> extends BaseDataSet<T> {

    protected List<T> mValues;
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        super(label);
        mValues = values == null ? new ArrayList<T>() : values;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            calcMinMax(e);
        }
    }

    protected void calcMinMax(T e) {
        if (e == null) {
            return;
        }
        float low = e.getY();
        float high = e.getY();
        if (e instanceof BarEntry && ((BarEntry) e).isStacked()) {
            float neg = 0f;
            float pos = 0f;
            for (float v : ((BarEntry) e).getYVals()) {
                if (v < 0) {
                    neg += v;
                } else {
                    pos += v;
                }
            }
            low = neg;
            high = pos;
        }
        mYMin = Math.min(mYMin, low);
        mYMax = Math.max(mYMax, high);
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    /** The entry whose x lies closest to xValue, or null when there is none. */
    @Override
    public T getEntryForXValue(float xValue) {
        // Scans every entry, so entry order does not matter and a tie keeps the earlier entry; the
        // library binary-searches entries sorted by x.
        T best = null;
        float bestDistance = Float.MAX_VALUE;
        for (T e : mValues) {
            float d = Math.abs(e.getX() - xValue);
            if (d < bestDistance) {
                bestDistance = d;
                best = e;
            }
        }
        return best;
    }

    @Override
    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<T>() : values;
        calcMinMax();
    }

    @Override
    public boolean addEntry(T e) {
        if (e == null) {
            return false;
        }
        mValues.add(e);
        calcMinMax(e);
        return true;
    }

    @Override
    public boolean removeEntry(T e) {
        boolean removed = mValues.remove(e);
        if (removed) {
            calcMinMax();
        }
        return removed;
    }

    @Override
    public void clear() {
        mValues.clear();
        calcMinMax();
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }
}
