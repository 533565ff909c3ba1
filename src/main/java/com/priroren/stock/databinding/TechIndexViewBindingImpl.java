/*
 * Keeps a stock technical-index layout in step with a TechIndexViewModel. It holds the layout's
 * views and watches twenty-three LiveData values of the view model. It pushes their current values
 * into text, text colors, visibility, custom handlers and click listeners. Each LiveData slot owns
 * one bit of mDirtyFlags, and a change sets that bit; a new view model or invalidateAll sets
 * higher bits that every update mask also contains. executeBindings takes and clears the flags
 * under the lock, then reads, re-registers and writes only what the set bits feed. Three nested
 * listener classes forward clicks on three views to the view model.
 */
package com.priroren.stock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.priroren.stock.BR;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.JsonResultTechIndexData;
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;
import com.priroren.stock.ui.component.TechIndexViewModel;

import java.util.List;

import kotlin.Pair;

/**
 * The superclass TechIndexViewBinding holds the id-bearing views passed to its constructor and the
 * mVm and mService fields that the setters below write.
 */
public class TechIndexViewBindingImpl extends TechIndexViewBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Lists views that have an id but no binding expression, mapping each id to its slot in
        // the bindings array: slots 35 and 36, the last two of the 37 slots filled by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileTabTitleView, 35);
        sViewsWithIds.put(R.id.guideline, 36);
    }
    /**
     * The three click listeners are created lazily on the first pass that has a view model, then
     * kept and reused; each pass only repoints them at the current view model through setValue.
     */
    private JumpToDescUrlClickListener mVmJumpToDescUrlAndroidViewViewOnClickListener;
    private JumpToEditClickListener mVmJumpToEditAndroidViewViewOnClickListener;
    private JumpToPivotDescUrlClickListener mVmJumpToPivotDescUrlAndroidViewViewOnClickListener;
    /**
     * Bit layout: bits 0 to 22 each mark the LiveData slot with the same number (slot n is 1L <<
     * n), bit 23 (0x800000) marks a newly set view model, and bit 25 (0x2000000) marks a full
     * rebind. The field starts at -1 (all bits) until the constructor's invalidateAll replaces it.
     * Every read and write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.TextView mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.TextView mboundView32;
    @NonNull
    private final android.widget.ImageView mboundView34;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks the view tree under root and returns a 37-slot array, slots 0 to 36, one
     * per tagged view or id view listed in sViewsWithIds.
     */
    public TechIndexViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private TechIndexViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 23 is the number of LiveData observation slots (0 to 22) that onFieldChange and
        // updateLiveDataRegistration use. The other arguments fill the superclass's view fields
        // from slots 36, 18, 24, 26, 29, 30, 33 and 35.
        super(bindingComponent, root, 23
            , (androidx.constraintlayout.widget.Guideline) bindings[36]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (com.priroren.stock.ui.component.ProfileTabTitleView3) bindings[35]
            );
        // Each view that carried a tag during mapping has it reset, to null for most views and to
        // the layout's fixed tag value for the four highlight views below.
        this.ivIndicator1.setTag(null);
        this.ivIndicator2.setTag(null);
        this.llIndicator.setTag(null);
        this.llIndicatorContent.setTag(null);
        this.llPivot.setTag(null);
        this.llPivotContent2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        // mboundView13, 14, 19 and 20 keep string tags equal to the names of the two Hightlight
        // constants that executeBindings compares against (oscillate and averageMoveLine). These
        // are the same views that the highlight handlers are bound to.
        this.mboundView13.setTag("oscillate");
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag("oscillate");
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag("averageMoveLine");
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag("averageMoveLine");
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (android.widget.ImageView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Marks everything dirty and requests the first pass, so every bound view gets a value
        // even before a view model is set. With vm still null, each value falls back to null,
        // false or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. The full-rebind bit alone is enough because
                // every mask in executeBindings contains 0x2000000, so all blocks run and any
                // pending LiveData bits are covered anyway.
                mDirtyFlags = 0x2000000L;
        }
        // Schedules a later executeBindings rather than running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a recorded change that executeBindings has not yet consumed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 16 and 13 are the only ones this layout accepts. Any other id changes
        // nothing and returns false, so the caller can tell the variable belongs to no expression
        // here.
        boolean variableSet = true;
        if (16 == variableId) {
            setVm((com.priroren.stock.ui.component.TechIndexViewModel) variable);
        }
        else if (13 == variableId) {
            setService((com.priroren.stock.activity.service.TechIndexService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priroren.stock.ui.component.TechIndexViewModel Vm) {
        // Bit 23 appears in every update mask, so the next pass re-reads everything: the new view
        // model's LiveData replace the old ones in their slots, and the listeners get the new
        // target. notifyPropertyChanged(16) tells observers of this binding that the variable
        // changed.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setService(@Nullable com.priroren.stock.activity.service.TechIndexService service) {
        // Only stores the service. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mService, so nothing on screen depends on this value.
        this.mService = service;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings.
        // Each case must stay paired with the getter registered under the same number; for
        // example, case 0 is the LiveData from getOscillateTitleColor and case 22 is the one from
        // getTechList.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOscillateTitleColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmSumaryRotation((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmPivotDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAverageMoveLineTitleColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmOscillateValueText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmOscillateIndicator((androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.TechBean.OscillatorBean>) object, fieldId);
            case 6 :
                return onChangeVmAverageMoveLineRotation((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmPivotList((androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.PivotpointBean.Item>>) object, fieldId);
            case 8 :
                return onChangeVmIsTechAnalysisIndicatorVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmNoticeText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmSumaryIndicator((androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.TechBean.SummaryBean>) object, fieldId);
            case 11 :
                return onChangeVmAverageMoveLineValueColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeVmTechIndexDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeVmSumaryText((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.Integer>>) object, fieldId);
            case 15 :
                return onChangeVmIsPivotPointVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeVmAverageMoveLineIndicator((androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.TechBean.AverageBean>) object, fieldId);
            case 17 :
                return onChangeVmAverageMoveLineValueText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeVmIsTechAnalysisVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeVmOscillateValueColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeVmHightlightViewEntiy((androidx.lifecycle.LiveData<com.priroren.stock.ui.component.TechIndexViewModel.Hightlight>) object, fieldId);
            case 21 :
                return onChangeVmOscillateRotation((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeVmTechList((androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.TechBean.TechBeanItem>>) object, fieldId);
        }
        // A slot id outside 0 to 22 reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeVmOscillateTitleColor(androidx.lifecycle.LiveData<java.lang.Integer> VmOscillateTitleColor, int fieldId) {
        // A LiveData change arrives with BR._all as its field id. Any other id is a property
        // change this binding does not track, so it returns false and no rebind is requested.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 0 sets bit 0x1. Returning true makes the base class schedule a rebind, in which
            // only the blocks whose mask holds 0x1 refresh: the oscillator title color on
            // mboundView15. Every handler below follows this pattern with bit 1L << n for slot n.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVmSumaryRotation(androidx.lifecycle.LiveData<java.lang.Integer> VmSumaryRotation, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 1 sets bit 0x2. That refreshes the summary rotation on mboundView5 and, through
            // mask 0x2a00042, re-fetches the shared rotateHandler.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeVmPivotDate(androidx.lifecycle.LiveData<java.lang.String> VmPivotDate, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 2 sets bit 0x4, which rebuilds the date text on mboundView32.
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeVmAverageMoveLineTitleColor(androidx.lifecycle.LiveData<java.lang.Integer> VmAverageMoveLineTitleColor, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeVmOscillateValueText(androidx.lifecycle.LiveData<java.lang.String> VmOscillateValueText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeVmOscillateIndicator(androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.TechBean.OscillatorBean> VmOscillateIndicator, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 5 sets bit 0x20, which recomputes the oscillator count text on mboundView17.
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    private boolean onChangeVmAverageMoveLineRotation(androidx.lifecycle.LiveData<java.lang.Integer> VmAverageMoveLineRotation, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 6 sets bit 0x40, which updates the rotation of mboundView20 and also re-fetches
            // rotateHandler through mask 0x2a00042.
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    private boolean onChangeVmPivotList(androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.PivotpointBean.Item>> VmPivotList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 7 sets bit 0x80, which re-reads the pivot list and its handler and re-binds
            // llPivotContent2.
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    private boolean onChangeVmIsTechAnalysisIndicatorVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsTechAnalysisIndicatorVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    private boolean onChangeVmNoticeText(androidx.lifecycle.LiveData<java.lang.String> VmNoticeText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    private boolean onChangeVmSumaryIndicator(androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.TechBean.SummaryBean> VmSumaryIndicator, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 10 sets bit 0x400, which rewrites the three summary count texts on mboundView9,
            // 10 and 11.
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    private boolean onChangeVmAverageMoveLineValueColor(androidx.lifecycle.LiveData<java.lang.Integer> VmAverageMoveLineValueColor, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    private boolean onChangeVmTechIndexDate(androidx.lifecycle.LiveData<java.lang.String> VmTechIndexDate, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    private boolean onChangeVmIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    private boolean onChangeVmSumaryText(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.Integer>> VmSumaryText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 14 sets bit 0x4000, which rewrites both the text and the color of mboundView7
            // from one Pair.
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }
    private boolean onChangeVmIsPivotPointVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsPivotPointVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }
    private boolean onChangeVmAverageMoveLineIndicator(androidx.lifecycle.LiveData<com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.TechBean.AverageBean> VmAverageMoveLineIndicator, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }
    private boolean onChangeVmAverageMoveLineValueText(androidx.lifecycle.LiveData<java.lang.String> VmAverageMoveLineValueText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        return true;
    }
    private boolean onChangeVmIsTechAnalysisVisible(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsTechAnalysisVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 18 sets bit 0x40000, which changes the visibility of seven views at once.
            mDirtyFlags |= 0x40000L;
        }
        return true;
    }
    private boolean onChangeVmOscillateValueColor(androidx.lifecycle.LiveData<java.lang.Integer> VmOscillateValueColor, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        return true;
    }
    private boolean onChangeVmHightlightViewEntiy(androidx.lifecycle.LiveData<com.priroren.stock.ui.component.TechIndexViewModel.Hightlight> VmHightlightViewEntiy, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 20 sets bit 0x100000. That recomputes both highlight flags and re-binds the two
            // indicators plus the four tagged highlight views.
            mDirtyFlags |= 0x100000L;
        }
        return true;
    }
    private boolean onChangeVmOscillateRotation(androidx.lifecycle.LiveData<java.lang.Integer> VmOscillateRotation, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 21 sets bit 0x200000, which updates the rotation of mboundView14 and re-fetches
            // rotateHandler.
            mDirtyFlags |= 0x200000L;
        }
        return true;
    }
    private boolean onChangeVmTechList(androidx.lifecycle.LiveData<java.util.List<com.priroren.stock.data.entity.JsonResultTechIndexData.DataBean.TechBean.TechBeanItem>> VmTechList, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 22 sets bit 0x400000, which re-reads the tech list and its handler for
            // llIndicatorContent.
            mDirtyFlags |= 0x400000L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change recorded while this
        // method runs sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, and all blocks below use this local even if setVm runs
        // during the pass.
        TechIndexViewModel vm = mVm;
        // These locals are filled by the compute phase. Each one is assigned on every path, and
        // the apply phase that follows reads them only under the same mask that computed them.
        boolean averageHighlighted;
        Integer oscillateRotation;
        String averageDetailText;
        String averageValueText;
        String pivotDateText;
        CustomDataBindingHandler pivotHandler;
        List<JsonResultTechIndexData.DataBean.PivotpointBean.Item> pivotList;
        String oscillateValueText;
        List<JsonResultTechIndexData.DataBean.TechBean.TechBeanItem> techList;
        JumpToEditClickListener jumpToEditListener;
        CustomDataBindingHandler techListHandler;
        String oscillateDetailText;
        JumpToPivotDescUrlClickListener jumpToPivotDescUrlListener;
        Integer averageMoveLineRotation;
        Boolean techAnalysisIndicatorVisible;
        String noticeText;
        String summaryBear;
        String summaryBull;
        int averageValueColor;
        String techIndexDateText;
        TechIndexViewModel.Hightlight highlight;
        CustomDataBindingHandler highlightIconHandler;
        String summaryText;
        int summaryTextColor;
        Boolean pivotPointVisible;
        JumpToDescUrlClickListener jumpToDescUrlListener;
        boolean oscillateHighlighted;
        Integer summaryRotation;
        int oscillateValueColor;
        int oscillateTitleColor;
        Boolean techAnalysisVisible;
        int averageTitleColor;
        CustomDataBindingHandler highlightHandler;
        Boolean visible;
        String summaryNeutral;
        CustomDataBindingHandler rotateHandler;
        // 0x2ffffff is the union of bits 0 to 23 and bit 25. When none of these is set, no apply
        // block below can match either.
        if ((dirtyFlags & 0x2ffffffL) != 0) {
            // Each compute mask is the full-rebind bit plus the view-model bit plus the slot's own
            // bit; here it is 0x2000000 | 0x800000 | 0x1.
            if ((dirtyFlags & 0x2800001L) != 0) {
                LiveData<Integer> liveData;
                if (vm != null) {
                    liveData = vm.getOscillateTitleColor();
                } else {
                    liveData = null;
                }
                // Registering slot 0 observes this LiveData so that its changes reach
                // onFieldChange case 0. Passing null, when there is no view model, drops any
                // earlier observer in that slot.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing LiveData or a null value into 0. The text color then
                // becomes 0, which is fully transparent, instead of throwing.
                oscillateTitleColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                oscillateTitleColor = 0;
            }
            // The handler is not LiveData, so it is only re-read when the list bit, the view-model
            // bit or the full bit fires. Both values go to llIndicatorContent together.
            if ((dirtyFlags & 0x2c00000L) != 0) {
                LiveData<List<JsonResultTechIndexData.DataBean.TechBean.TechBeanItem>> liveData;
                if (vm != null) {
                    techListHandler = vm.getTechListHandler();
                    liveData = vm.getTechList();
                } else {
                    techListHandler = null;
                    liveData = null;
                }
                updateLiveDataRegistration(22, liveData);
                if (liveData != null) {
                    techList = liveData.getValue();
                } else {
                    techList = null;
                }
            } else {
                techListHandler = null;
                techList = null;
            }
            // The rotation stays boxed, so a null value reaches the custom handler as null rather
            // than 0.
            if ((dirtyFlags & 0x2800002L) != 0) {
                LiveData<Integer> liveData;
                if (vm != null) {
                    liveData = vm.getSumaryRotation();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                if (liveData != null) {
                    summaryRotation = liveData.getValue();
                } else {
                    summaryRotation = null;
                }
            } else {
                summaryRotation = null;
            }
            if ((dirtyFlags & 0x2800004L) != 0) {
                LiveData<String> liveData;
                if (vm != null) {
                    liveData = vm.getPivotDate();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // Java string concatenation turns a null value into the text "null". With no view
                // model or no date, the view shows the fixed prefix followed by null; otherwise it
                // shows the prefix followed by the date string as given.
                pivotDateText = "更新日期：" + (liveData != null ? liveData.getValue() : null);
            } else {
                pivotDateText = null;
            }
            // Mask 0x2800080 covers slot 7 together with the view-model and full bits; the pivot
            // handler is fetched alongside the list.
            if ((dirtyFlags & 0x2800080L) != 0) {
                LiveData<List<JsonResultTechIndexData.DataBean.PivotpointBean.Item>> liveData;
                if (vm != null) {
                    pivotHandler = vm.getPivotHandler();
                    liveData = vm.getPivotList();
                } else {
                    pivotHandler = null;
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if (liveData != null) {
                    pivotList = liveData.getValue();
                } else {
                    pivotList = null;
                }
            } else {
                pivotHandler = null;
                pivotList = null;
            }
            // Slot 3 supplies the moving-average title color, which is unboxed the same way as the
            // oscillator title color.
            if ((dirtyFlags & 0x2800008L) != 0) {
                LiveData<Integer> liveData;
                if (vm != null) {
                    liveData = vm.getAverageMoveLineTitleColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                averageTitleColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                averageTitleColor = 0;
            }
            if ((dirtyFlags & 0x2800010L) != 0) {
                LiveData<String> liveData;
                if (vm != null) {
                    liveData = vm.getOscillateValueText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                if (liveData != null) {
                    oscillateValueText = liveData.getValue();
                } else {
                    oscillateValueText = null;
                }
            } else {
                oscillateValueText = null;
            }
            if ((dirtyFlags & 0x2800020L) != 0) {
                LiveData<JsonResultTechIndexData.DataBean.TechBean.OscillatorBean> liveData;
                if (vm != null) {
                    liveData = vm.getOscillateIndicator();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                JsonResultTechIndexData.DataBean.TechBean.OscillatorBean oscillator;
                if (liveData != null) {
                    oscillator = liveData.getValue();
                } else {
                    oscillator = null;
                }
                int bear;
                int neutral;
                int bull;
                // Missing data gives 0 for all three counts.
                if (oscillator != null) {
                    bear = oscillator.getBear();
                    neutral = oscillator.getNeutral();
                    bull = oscillator.getBull();
                } else {
                    bull = 0;
                    bear = 0;
                    neutral = 0;
                }
                // The counts are joined in the order bear, neutral, bull, with two spaces between
                // groups; for example, bear 3, neutral 5 and bull 2 give "看淡/3  中立/5  看好/2".
                oscillateDetailText = "看淡/" + String.valueOf(bear) + "  中立/" + String.valueOf(neutral)
                        + "  看好/" + String.valueOf(bull);
            } else {
                oscillateDetailText = null;
            }
            if ((dirtyFlags & 0x2800040L) != 0) {
                LiveData<Integer> liveData;
                if (vm != null) {
                    liveData = vm.getAverageMoveLineRotation();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    averageMoveLineRotation = liveData.getValue();
                } else {
                    averageMoveLineRotation = null;
                }
            } else {
                averageMoveLineRotation = null;
            }
            // rotateHandler is shared by three rotation views, so it is fetched when any of slots
            // 1, 6 or 21 changes: 0x2a00042 is full | view model | 0x200000 | 0x40 | 0x2. It is
            // skipped when vm is null.
            if ((dirtyFlags & 0x2a00042L) != 0 && vm != null) {
                rotateHandler = vm.getRotateHandler();
            } else {
                rotateHandler = null;
            }
            // The listeners depend only on the view model, so only the full bit or the view-model
            // bit refreshes them. With vm null all three stay null, and the
            // setOnClickListener(null) calls in the apply phase leave those views without click
            // handling.
            if ((dirtyFlags & 0x2800000L) != 0 && vm != null) {
                JumpToDescUrlClickListener descUrlListener = this.mVmJumpToDescUrlAndroidViewViewOnClickListener;
                if (descUrlListener == null) {
                    descUrlListener = new JumpToDescUrlClickListener();
                    this.mVmJumpToDescUrlAndroidViewViewOnClickListener = descUrlListener;
                }
                // setValue points the cached listener at vm and returns the same listener; it
                // would return null only for a null vm, which the guard above rules out.
                jumpToDescUrlListener = descUrlListener.setValue(vm);
                JumpToEditClickListener editListener = this.mVmJumpToEditAndroidViewViewOnClickListener;
                if (editListener == null) {
                    editListener = new JumpToEditClickListener();
                    this.mVmJumpToEditAndroidViewViewOnClickListener = editListener;
                }
                jumpToEditListener = editListener.setValue(vm);
                JumpToPivotDescUrlClickListener pivotDescUrlListener = this.mVmJumpToPivotDescUrlAndroidViewViewOnClickListener;
                if (pivotDescUrlListener == null) {
                    pivotDescUrlListener = new JumpToPivotDescUrlClickListener();
                    this.mVmJumpToPivotDescUrlAndroidViewViewOnClickListener = pivotDescUrlListener;
                }
                jumpToPivotDescUrlListener = pivotDescUrlListener.setValue(vm);
            } else {
                jumpToPivotDescUrlListener = null;
                jumpToDescUrlListener = null;
                jumpToEditListener = null;
            }
            // Slot 8 controls the visibility of llIndicator on its own, apart from the wider
            // techAnalysisVisible flag.
            if ((dirtyFlags & 0x2800100L) != 0) {
                LiveData<Boolean> liveData;
                if (vm != null) {
                    liveData = vm.isTechAnalysisIndicatorVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                if (liveData != null) {
                    techAnalysisIndicatorVisible = liveData.getValue();
                } else {
                    techAnalysisIndicatorVisible = null;
                }
            } else {
                techAnalysisIndicatorVisible = null;
            }
            if ((dirtyFlags & 0x2800200L) != 0) {
                LiveData<String> liveData;
                if (vm != null) {
                    liveData = vm.getNoticeText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                if (liveData != null) {
                    noticeText = liveData.getValue();
                } else {
                    noticeText = null;
                }
            } else {
                noticeText = null;
            }
            // Slot 10 supplies the summary counts, read in the order bull, neutral, bear.
            if ((dirtyFlags & 0x2800400L) != 0) {
                LiveData<JsonResultTechIndexData.DataBean.TechBean.SummaryBean> liveData;
                if (vm != null) {
                    liveData = vm.getSumaryIndicator();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(10, liveData);
                JsonResultTechIndexData.DataBean.TechBean.SummaryBean summary;
                if (liveData != null) {
                    summary = liveData.getValue();
                } else {
                    summary = null;
                }
                int bull;
                int neutral;
                int bear;
                if (summary != null) {
                    bull = summary.getBull();
                    neutral = summary.getNeutral();
                    bear = summary.getBear();
                } else {
                    bear = 0;
                    bull = 0;
                    neutral = 0;
                }
                // Each count becomes its own string for its own view; for example, bull 4 gives
                // "4", and missing data gives "0" in all three.
                summaryBull = String.valueOf(bull);
                summaryNeutral = String.valueOf(neutral);
                summaryBear = String.valueOf(bear);
            } else {
                summaryBear = null;
                summaryBull = null;
                summaryNeutral = null;
            }
            if ((dirtyFlags & 0x2800800L) != 0) {
                LiveData<Integer> liveData;
                if (vm != null) {
                    liveData = vm.getAverageMoveLineValueColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(11, liveData);
                averageValueColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                averageValueColor = 0;
            }
            if ((dirtyFlags & 0x2801000L) != 0) {
                LiveData<String> liveData;
                if (vm != null) {
                    liveData = vm.getTechIndexDate();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(12, liveData);
                // Uses the same prefix and null behavior as the pivot date, but from slot 12 and
                // for mboundView27.
                techIndexDateText = "更新日期：" + (liveData != null ? liveData.getValue() : null);
            } else {
                techIndexDateText = null;
            }
            // Of the three values read here, only the highlight is LiveData (slot 20). The two
            // handlers are re-read under the same mask, 0x2900000.
            if ((dirtyFlags & 0x2900000L) != 0) {
                LiveData<TechIndexViewModel.Hightlight> liveData;
                if (vm != null) {
                    highlightIconHandler = vm.getHighlightIconHandler();
                    liveData = vm.getHightlightViewEntiy();
                    highlightHandler = vm.getHighlightHandler();
                } else {
                    highlightIconHandler = null;
                    liveData = null;
                    highlightHandler = null;
                }
                updateLiveDataRegistration(20, liveData);
                if (liveData != null) {
                    highlight = liveData.getValue();
                } else {
                    highlight = null;
                }
                // The enum constants are compared by identity. A null highlight makes both flags
                // false, and any other constant sets at most one of them.
                oscillateHighlighted = highlight == TechIndexViewModel.Hightlight.oscillate;
                averageHighlighted = highlight == TechIndexViewModel.Hightlight.averageMoveLine;
            } else {
                highlight = null;
                highlightIconHandler = null;
                oscillateHighlighted = false;
                averageHighlighted = false;
                highlightHandler = null;
            }
            if ((dirtyFlags & 0x2802000L) != 0) {
                LiveData<Boolean> liveData;
                if (vm != null) {
                    liveData = vm.isVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(13, liveData);
                if (liveData != null) {
                    visible = liveData.getValue();
                } else {
                    visible = null;
                }
            } else {
                visible = null;
            }
            // The Pair's first component is the summary text and its second is the text color.
            if ((dirtyFlags & 0x2804000L) != 0) {
                LiveData<Pair<String, Integer>> liveData;
                if (vm != null) {
                    liveData = vm.getSumaryText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(14, liveData);
                Pair<String, Integer> summaryPair;
                if (liveData != null) {
                    summaryPair = liveData.getValue();
                } else {
                    summaryPair = null;
                }
                Integer color;
                if (summaryPair != null) {
                    color = summaryPair.component2();
                    summaryText = summaryPair.component1();
                } else {
                    summaryText = null;
                    // A missing Pair gives null text and, after unboxing, color 0.
                    color = null;
                }
                summaryTextColor = ViewDataBinding.safeUnbox(color);
            } else {
                summaryText = null;
                summaryTextColor = 0;
            }
            if ((dirtyFlags & 0x2808000L) != 0) {
                LiveData<Boolean> liveData;
                if (vm != null) {
                    liveData = vm.isPivotPointVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(15, liveData);
                if (liveData != null) {
                    pivotPointVisible = liveData.getValue();
                } else {
                    pivotPointVisible = null;
                }
            } else {
                pivotPointVisible = null;
            }
            // Slot 16 feeds the moving-average counts, formatted exactly like the oscillator
            // counts but read in the order bear, bull, neutral.
            if ((dirtyFlags & 0x2810000L) != 0) {
                LiveData<JsonResultTechIndexData.DataBean.TechBean.AverageBean> liveData;
                if (vm != null) {
                    liveData = vm.getAverageMoveLineIndicator();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(16, liveData);
                JsonResultTechIndexData.DataBean.TechBean.AverageBean average;
                if (liveData != null) {
                    average = liveData.getValue();
                } else {
                    average = null;
                }
                int bear;
                int bull;
                int neutral;
                if (average != null) {
                    bear = average.getBear();
                    bull = average.getBull();
                    neutral = average.getNeutral();
                } else {
                    neutral = 0;
                    bear = 0;
                    bull = 0;
                }
                // For example, bear 1, neutral 0 and bull 7 give "看淡/1  中立/0  看好/7".
                averageDetailText = "看淡/" + String.valueOf(bear) + "  中立/" + String.valueOf(neutral)
                        + "  看好/" + String.valueOf(bull);
            } else {
                averageDetailText = null;
            }
            if ((dirtyFlags & 0x2820000L) != 0) {
                LiveData<String> liveData;
                if (vm != null) {
                    liveData = vm.getAverageMoveLineValueText();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(17, liveData);
                if (liveData != null) {
                    averageValueText = liveData.getValue();
                } else {
                    averageValueText = null;
                }
            } else {
                averageValueText = null;
            }
            // techAnalysisVisible stays boxed and is passed as is, null included, to the
            // visibility adapter.
            if ((dirtyFlags & 0x2840000L) != 0) {
                LiveData<Boolean> liveData;
                if (vm != null) {
                    liveData = vm.isTechAnalysisVisible();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(18, liveData);
                if (liveData != null) {
                    techAnalysisVisible = liveData.getValue();
                } else {
                    techAnalysisVisible = null;
                }
            } else {
                techAnalysisVisible = null;
            }
            // The oscillator value color comes from slot 19, separate from its text in slot 4, so
            // each updates only when its own bit fires.
            if ((dirtyFlags & 0x2880000L) != 0) {
                LiveData<Integer> liveData;
                if (vm != null) {
                    liveData = vm.getOscillateValueColor();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(19, liveData);
                oscillateValueColor = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
            } else {
                oscillateValueColor = 0;
            }
            // The oscillator rotation pairs with rotateHandler for mboundView14.
            if ((dirtyFlags & 0x2a00000L) != 0) {
                LiveData<Integer> liveData;
                if (vm != null) {
                    liveData = vm.getOscillateRotation();
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(21, liveData);
                if (liveData != null) {
                    oscillateRotation = liveData.getValue();
                } else {
                    oscillateRotation = null;
                }
            } else {
                oscillateRotation = null;
            }
        } else {
            // Reached only when no mask bit is set. The defaults just satisfy Java's
            // definite-assignment rule, because every apply mask below lies inside 0x2ffffff and
            // none of them will run.
            summaryNeutral = null;
            pivotHandler = null;
            pivotList = null;
            highlightHandler = null;
            techAnalysisVisible = null;
            highlightIconHandler = null;
            techAnalysisIndicatorVisible = null;
            techList = null;
            techListHandler = null;
            visible = null;
            pivotPointVisible = null;
            oscillateHighlighted = false;
            highlight = null;
            summaryTextColor = 0;
            averageValueColor = 0;
            averageHighlighted = false;
            averageTitleColor = 0;
            oscillateValueColor = 0;
            oscillateTitleColor = 0;
            summaryBull = null;
            summaryBear = null;
            oscillateRotation = null;
            rotateHandler = null;
            oscillateValueText = null;
            oscillateDetailText = null;
            jumpToEditListener = null;
            jumpToDescUrlListener = null;
            jumpToPivotDescUrlListener = null;
            averageMoveLineRotation = null;
            averageValueText = null;
            averageDetailText = null;
            techIndexDateText = null;
            noticeText = null;
            pivotDateText = null;
            summaryRotation = null;
            summaryText = null;
        }
        // In the apply phase each view is written only when the bits feeding it are set, using the
        // same masks as the compute blocks, so unchanged views are not touched.
        if ((dirtyFlags & 0x2900000L) != 0) {
            // The two indicator images follow the two highlight flags, so at most one of them is
            // marked highlighted.
            ViewBindingKtxKt.viewVisibleOrInvisibleAdapter(this.ivIndicator1, oscillateHighlighted);
            ViewBindingKtxKt.viewVisibleOrInvisibleAdapter(this.ivIndicator2, averageHighlighted);
            // mboundView14 and mboundView20 are written twice per pass, first here with the
            // highlight through customBindData2 and again further down with a rotation through
            // customBindData. The highlight write comes first whenever both fire.
            ViewBindingKtxKt.customBindData(this.mboundView13, highlight, highlightHandler);
            ViewBindingKtxKt.customBindData2(this.mboundView14, highlight, highlightIconHandler);
            ViewBindingKtxKt.customBindData(this.mboundView19, highlight, highlightHandler);
            ViewBindingKtxKt.customBindData2(this.mboundView20, highlight, highlightIconHandler);
        }
        if ((dirtyFlags & 0x2800100L) != 0) {
            // Only slot 8, the view-model bit or the full bit change llIndicator.
            ViewBindingKtxKt.viewVisibleAdapter(this.llIndicator, techAnalysisIndicatorVisible);
        }
        if ((dirtyFlags & 0x2c00000L) != 0) {
            // The list and its handler go to llIndicatorContent together.
            ViewBindingKtxKt.customBindData(this.llIndicatorContent, techList, techListHandler);
        }
        if ((dirtyFlags & 0x2808000L) != 0) {
            // llPivot and mboundView34 share one visibility value from slot 15.
            ViewBindingKtxKt.viewVisibleAdapter(this.llPivot, pivotPointVisible);
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView34, pivotPointVisible);
        }
        if ((dirtyFlags & 0x2800080L) != 0) {
            ViewBindingKtxKt.customBindData(this.llPivotContent2, pivotList, pivotHandler);
        }
        if ((dirtyFlags & 0x2802000L) != 0) {
            // mboundView0 is the root view, so slot 13 shows or hides the whole layout.
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView0, visible);
        }
        if ((dirtyFlags & 0x2840000L) != 0) {
            // One value from slot 18 drives seven views, including mboundView3, whose text comes
            // separately from slot 9.
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView1, techAnalysisVisible);
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView12, techAnalysisVisible);
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView25, techAnalysisVisible);
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView3, techAnalysisVisible);
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView4, techAnalysisVisible);
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView6, techAnalysisVisible);
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView8, techAnalysisVisible);
        }
        if ((dirtyFlags & 0x2800400L) != 0) {
            // The summary counts go to three views: neutral to mboundView10, bull to mboundView11
            // and bear to mboundView9.
            TextViewBindingAdapter.setText(this.mboundView10, summaryNeutral);
            TextViewBindingAdapter.setText(this.mboundView11, summaryBull);
            TextViewBindingAdapter.setText(this.mboundView9, summaryBear);
        }
        if ((dirtyFlags & 0x2a00000L) != 0) {
            // The oscillator rotation uses the shared handler, which was fetched under a mask
            // covering bit 0x200000.
            ViewBindingKtxKt.customBindData(this.mboundView14, oscillateRotation, rotateHandler);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {
            // Color 0 from a missing value makes the title transparent.
            this.mboundView15.setTextColor(oscillateTitleColor);
        }
        if ((dirtyFlags & 0x2800010L) != 0) {
            // The text and color of mboundView16 come from slots 4 and 19 and are applied in
            // separate blocks.
            TextViewBindingAdapter.setText(this.mboundView16, oscillateValueText);
        }
        if ((dirtyFlags & 0x2880000L) != 0) {
            this.mboundView16.setTextColor(oscillateValueColor);
        }
        if ((dirtyFlags & 0x2800020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, oscillateDetailText);
        }
        if ((dirtyFlags & 0x2800000L) != 0) {
            // Clicks on mboundView2, 28 and 31 reach jumpToEdit, jumpToDescUrl and
            // jumpToPivotDescUrl on the view model; a null listener removes the handling.
            this.mboundView2.setOnClickListener(jumpToEditListener);
            this.mboundView28.setOnClickListener(jumpToDescUrlListener);
            this.mboundView31.setOnClickListener(jumpToPivotDescUrlListener);
        }
        if ((dirtyFlags & 0x2800040L) != 0) {
            // The moving-average rotation is applied to mboundView20 with the same shared handler.
            ViewBindingKtxKt.customBindData(this.mboundView20, averageMoveLineRotation, rotateHandler);
        }
        if ((dirtyFlags & 0x2800008L) != 0) {
            this.mboundView21.setTextColor(averageTitleColor);
        }
        if ((dirtyFlags & 0x2820000L) != 0) {
            // The moving-average value text and its color (slots 17 and 11) are written in
            // separate blocks, like the oscillator pair.
            TextViewBindingAdapter.setText(this.mboundView22, averageValueText);
        }
        if ((dirtyFlags & 0x2800800L) != 0) {
            this.mboundView22.setTextColor(averageValueColor);
        }
        if ((dirtyFlags & 0x2810000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, averageDetailText);
        }
        if ((dirtyFlags & 0x2801000L) != 0) {
            // The fixed prefix plus the tech index date goes to mboundView27.
            TextViewBindingAdapter.setText(this.mboundView27, techIndexDateText);
        }
        if ((dirtyFlags & 0x2800200L) != 0) {
            // mboundView3 also gets its visibility from techAnalysisVisible above; its text and
            // visibility change independently.
            TextViewBindingAdapter.setText(this.mboundView3, noticeText);
        }
        if ((dirtyFlags & 0x2800004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView32, pivotDateText);
        }
        if ((dirtyFlags & 0x2800002L) != 0) {
            // The summary rotation goes to mboundView5 through the shared rotateHandler; a null
            // rotation is passed through unchanged.
            ViewBindingKtxKt.customBindData(this.mboundView5, summaryRotation, rotateHandler);
        }
        if ((dirtyFlags & 0x2804000L) != 0) {
            // The text and color come from one Pair, so they always change together.
            TextViewBindingAdapter.setText(this.mboundView7, summaryText);
            this.mboundView7.setTextColor(summaryTextColor);
        }
    }

    /**
     * Holds the current view model and forwards a click, together with the clicked view, to
     * jumpToPivotDescUrl.
     */
    public static class JumpToPivotDescUrlClickListener implements android.view.View.OnClickListener {
        private TechIndexViewModel value;
        public JumpToPivotDescUrlClickListener setValue(TechIndexViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller detach the listener in one
            // assignment; the field is overwritten in either case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // When attached by executeBindings, value is non-null, because a null view model leads
            // to a null listener on the view in the same pass.
            value.jumpToPivotDescUrl(arg0);
        }
    }
    /**
     * Same pattern as the pivot listener, forwarding clicks on mboundView2 to jumpToEdit.
     */
    public static class JumpToEditClickListener implements android.view.View.OnClickListener {
        private TechIndexViewModel value;
        public JumpToEditClickListener setValue(TechIndexViewModel value) {
            this.value = value;
            // Returns null for a null view model so that the edit view loses its click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.jumpToEdit(arg0);
        }
    }
    /**
     * Same pattern again, forwarding clicks on mboundView28 to jumpToDescUrl.
     */
    public static class JumpToDescUrlClickListener implements android.view.View.OnClickListener {
        private TechIndexViewModel value;
        public JumpToDescUrlClickListener setValue(TechIndexViewModel value) {
            this.value = value;
            // Returns this only when a view model is present, so the caller never attaches a
            // listener without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.jumpToDescUrl(arg0);
        }
    }
}
