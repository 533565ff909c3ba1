/*
 * Binds a fund-flow analysis screen to an HSQuotesDetailsAnalyseViewModel by turning five LiveData
 * sources into visibility, text, colour and chart calls on views mapped from the layout. A
 * LiveData change, a new view model or a full invalidation only sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock. It then
 * re-reads only the sources whose bits are set, moves each observer onto the current LiveData
 * instance, and pushes values to the views whose masks match. The constructor ends with
 * invalidateAll, so the first pass reads every source.
 */
package com.priroren.stock.databinding;

import com.priroren.stock.R;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.PieChart;
import com.priroren.stock.data.entity.JsonRespAStockAnalysis;
import com.priroren.stock.kotlin.ktx.CustomDataBindingHandler;
import com.priroren.stock.kotlin.ktx.ViewBindingKtxKt;
import com.priroren.stock.quotes.HSQuotesDetailsAnalyseViewModel;
import com.priroren.stock.ui.component.MainNetInputView;

import java.util.List;

/**
 * Keeps the views that the FragmentAStockFund2Binding superclass does not expose as private
 * fields; the superclass receives the eleven TextViews passed to its constructor.
 */
public class FragmentAStockFund2BindingImpl extends FragmentAStockFund2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views this class never binds, so mapBindings finds them by id:
        // tvDescTitleInput goes to slot 17 and tvDescTitleOutput to slot 18, the last two of the
        // 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDescTitleInput, 17);
        sViewsWithIds.put(R.id.tvDescTitleOutput, 18);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final PieChart mboundView10;
    @NonNull
    private final MainNetInputView mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;

    /**
     * Pending-work bits: 0x1 to 0x10 are the five LiveData slots in onFieldChange order, 0x20 is a
     * new view model and 0x40 is a full invalidation. 0x80 to 0x400 only appear in the local copy
     * inside executeBindings. Starting at -1 marks everything dirty until invalidateAll narrows it
     * to 0x40.
     */
    private long mDirtyFlags = -1;

    /**
     * Maps the inflated tree under root into a 19-slot array, one slot per indexed view, and hands
     * it to the private constructor.
     */
    public FragmentAStockFund2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentAStockFund2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots, matching the cases in onFieldChange. The
        // cast views become the superclass fields in its parameter order, which is why the indices
        // are not in slot order.
        super(bindingComponent, root, 5
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            );
        // Each mapped view has its tag cleared, so the tag mapBindings used to find it is not left
        // on the view.
        this.ivMainInputIcon.setTag(null);
        this.ivMainOutputIcon.setTag(null);
        this.ivOtherInputIcon.setTag(null);
        this.ivOtherOutputIcon.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (PieChart) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView15 = (MainNetInputView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvChartTitle.setTag(null);
        this.tvMainInputValue.setTag(null);
        this.tvMainOutputValue.setTag(null);
        this.tvOhterInputValue.setTag(null);
        this.tvOtherOutputValue.setTag(null);
        // Tags the root with this binding so the binding can be found from the view later.
        setRootTag(root);
        // Every group mask in executeBindings includes 0x40, so the first pass reads and binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, because 0x40 alone already matches every
                // group mask.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including one set by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        // 16 is the view model's variable id, the same one passed to notifyPropertyChanged. Any
        // other id is ignored and reported as not set, and a value of the wrong type for id 16
        // throws ClassCastException at the cast.
        if (16 == variableId) {
            setVm((HSQuotesDetailsAnalyseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable HSQuotesDetailsAnalyseViewModel Vm) {
        // The field is written outside the lock; executeBindings copies it into a local, so one
        // pass works with a single view model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of every group mask, so a new view model makes each LiveData be fetched
            // again and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable java.lang.Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 main-net flag, 1 date, 2
        // pie data, 3 zjlx data, 4 zjlx flag. Returning true tells the base class a rebind is
        // needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMainNetInputVisible((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmTodayFundFlowDate((LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTodayFundFlowEntity((LiveData<JsonRespAStockAnalysis.DataBean.ZjlxBean.PieBean>) object, fieldId);
            case 3 :
                return onChangeVmMainNetInputViewEntity((LiveData<JsonRespAStockAnalysis.DataBean.ZjlxBean>) object, fieldId);
            case 4 :
                return onChangeVmTodayFundFlowVisible((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler acts only on fieldId 0 and ORs in its slot's bit: slot 3 maps to 0x8, slot 0 to
     * 0x1, slot 1 to 0x2, slot 2 to 0x4 and slot 4 to 0x10.
     */
    private boolean onChangeVmMainNetInputViewEntity(LiveData<JsonRespAStockAnalysis.DataBean.ZjlxBean> VmMainNetInputViewEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMainNetInputVisible(LiveData<java.lang.Boolean> VmMainNetInputVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTodayFundFlowDate(LiveData<java.lang.String> VmTodayFundFlowDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTodayFundFlowEntity(LiveData<JsonRespAStockAnalysis.DataBean.ZjlxBean.PieBean> VmTodayFundFlowEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTodayFundFlowVisible(LiveData<java.lang.Boolean> VmTodayFundFlowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a LiveData change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setVm is called meanwhile.
        HSQuotesDetailsAnalyseViewModel vm = mVm;
        LiveData<java.lang.Boolean> vmMainNetInputVisible = null;
        java.lang.Boolean vmMainNetInputVisibleGetValue = null;
        boolean vmMainNetInputVisibleGetValueBoolean = false;
        java.lang.String vmTodayFundFlowDateGetValue = null;
        CustomDataBindingHandler vmTodayFundFlowPieHandler = null;
        JsonRespAStockAnalysis.DataBean.ZjlxBean.PieBean vmTodayFundFlowEntityGetValue = null;
        java.lang.String retailInvestorOutString = null;
        java.lang.String retailInvestorInString = null;
        java.lang.String mainForceInString = null;
        java.lang.String mainForceOutString = null;
        java.lang.String todaySummaryKey = null;
        java.lang.String todaySummaryText = null;
        int todaySummaryColor = 0;
        JsonRespAStockAnalysis.DataBean.ZjlxBean vmMainNetInputViewEntityGetValue = null;
        CustomDataBindingHandler vmMainNetInputViewHandler = null;
        java.lang.Boolean vmTodayFundFlowVisibleGetValue = null;
        boolean vmTodayFundFlowVisibleGetValueBoolean = false;
        CustomDataBindingHandler vmFundFlowIconHandler = null;
        boolean fundFlowVisible = false;

        // Each inner mask combines 0x20 and 0x40 with the source bits that its group depends on.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.mainNetInputVisible
                        vmMainNetInputVisible = vm.getMainNetFlag();
                    }
                    // Moves slot 0's observer onto whatever LiveData the view model returns now.
                    // With no view model, null is passed, which clears the slot, and the value
                    // stays null.
                    updateLiveDataRegistration(0, vmMainNetInputVisible);


                    if (vmMainNetInputVisible != null) {
                        // read vm.mainNetInputVisible.getValue()
                        vmMainNetInputVisibleGetValue = vmMainNetInputVisible.getValue();
                    }
            }
            // Without a view model or a date LiveData, the date TextView later receives null text.
            if ((dirtyFlags & 0x62L) != 0) {
                    LiveData<java.lang.String> vmTodayFundFlowDate = null;
                    if (vm != null) {
                        // read vm.todayFundFlowDate
                        vmTodayFundFlowDate = vm.getTodayFundFlowDate();
                    }
                    updateLiveDataRegistration(1, vmTodayFundFlowDate);


                    if (vmTodayFundFlowDate != null) {
                        // read vm.todayFundFlowDate.getValue()
                        vmTodayFundFlowDateGetValue = vmTodayFundFlowDate.getValue();
                    }
            }
            // Reads the pie entity and its handler from the same view model, then pulls display
            // strings out of the entity's lists. Any null along the chain leaves those strings
            // null and the summary value at 0.
            if ((dirtyFlags & 0x64L) != 0) {
                    LiveData<JsonRespAStockAnalysis.DataBean.ZjlxBean.PieBean> vmTodayFundFlowEntity = null;
                    List<java.lang.String> retailInvestorOutList = null;
                    List<java.lang.String> retailInvestorInList = null;
                    List<JsonRespAStockAnalysis.DataBean.ZjlxBean.PieBean.TodaysummarysBean> todaySummaryList = null;
                    List<java.lang.String> mainForceInList = null;
                    List<java.lang.String> mainForceOutList = null;
                    JsonRespAStockAnalysis.DataBean.ZjlxBean.PieBean.TodaysummarysBean firstTodaySummary = null;
                    double todaySummaryValue = 0;

                    if (vm != null) {
                        // read vm.todayFundFlowEntity
                        vmTodayFundFlowEntity = vm.getPieData();
                        vmTodayFundFlowPieHandler = vm.getPieChartHandler();
                    }
                    updateLiveDataRegistration(2, vmTodayFundFlowEntity);


                    if (vmTodayFundFlowEntity != null) {
                        // read vm.todayFundFlowEntity.getValue()
                        vmTodayFundFlowEntityGetValue = vmTodayFundFlowEntity.getValue();
                    }


                    if (vmTodayFundFlowEntityGetValue != null) {
                        retailInvestorOutList = vmTodayFundFlowEntityGetValue.getRetailinvestorout();
                        retailInvestorInList = vmTodayFundFlowEntityGetValue.getRetailinvestorin();
                        todaySummaryList = vmTodayFundFlowEntityGetValue.getTodaysummarys();
                        mainForceInList = vmTodayFundFlowEntityGetValue.getMainforcein();
                        mainForceOutList = vmTodayFundFlowEntityGetValue.getMainforceout();
                    }


                    // Index 1 is read only from lists with at least two elements. For example, a
                    // Retailinvestorout list with one entry leaves the other-output value null.
                    if (retailInvestorOutList != null && retailInvestorOutList.size() > 1) {
                        // read vm.todayFundFlowEntity.getValue().Retailinvestorout[1]
                        retailInvestorOutString = retailInvestorOutList.get(1);
                    }


                    if (retailInvestorInList != null && retailInvestorInList.size() > 1) {
                        // read vm.todayFundFlowEntity.getValue().Retailinvestorin[1]
                        retailInvestorInString = retailInvestorInList.get(1);
                    }


                    // Only the first summary entry is used. An empty or null list leaves the key
                    // and text null and the value 0.
                    if (todaySummaryList != null && !todaySummaryList.isEmpty()) {
                        // read vm.todayFundFlowEntity.getValue().todaysummarys[0]
                        firstTodaySummary = todaySummaryList.get(0);
                    }


                    if (mainForceInList != null && mainForceInList.size() > 1) {
                        // read vm.todayFundFlowEntity.getValue().Mainforcein[1]
                        mainForceInString = mainForceInList.get(1);
                    }


                    if (mainForceOutList != null && mainForceOutList.size() > 1) {
                        // read vm.todayFundFlowEntity.getValue().Mainforceout[1]
                        mainForceOutString = mainForceOutList.get(1);
                    }


                    if (firstTodaySummary != null) {
                        // read vm.todayFundFlowEntity.getValue().todaysummarys[0].key
                        todaySummaryKey = firstTodaySummary.getKey();
                        // read vm.todayFundFlowEntity.getValue().todaysummarys[0].value
                        todaySummaryValue = firstTodaySummary.getValue();
                        // read vm.todayFundFlowEntity.getValue().todaysummarys[0].text
                        todaySummaryText = firstTodaySummary.getText();
                    }


                    // read vm.todayFundFlowEntity.getValue().todaysummarys[0].value > 0.0
                    boolean todaySummaryPositive = todaySummaryValue > 0.0;
                    // Records the chosen colour branch in the local flags, 0x100 for positive and
                    // 0x80 otherwise. A value of exactly 0.0, as with a missing summary, counts as
                    // not positive.
                    if ((dirtyFlags & 0x64L) != 0) {
                        if (todaySummaryPositive) {
                            dirtyFlags |= 0x100L;
                        }
                        else {
                            dirtyFlags |= 0x80L;
                        }
                    }


                    // red for a positive value, green otherwise
                    todaySummaryColor = todaySummaryPositive ? Color.parseColor("#ffff4d4d") : -16733893;
            }
            // Re-runs when the zjlx data slot, the view model or everything is dirty; the entity
            // and its handler come from the same view model read.
            if ((dirtyFlags & 0x68L) != 0) {
                    LiveData<JsonRespAStockAnalysis.DataBean.ZjlxBean> vmMainNetInputViewEntity = null;

                    if (vm != null) {
                        // read vm.mainNetInputViewEntity
                        vmMainNetInputViewEntity = vm.getZjlxData();
                        vmMainNetInputViewHandler = vm.getMainNetHandler();
                    }
                    updateLiveDataRegistration(3, vmMainNetInputViewEntity);


                    if (vmMainNetInputViewEntity != null) {
                        // read vm.mainNetInputViewEntity.getValue()
                        vmMainNetInputViewEntityGetValue = vmMainNetInputViewEntity.getValue();
                    }
            }
            // Also runs for 0x1, because the combined visibility computed further down needs both
            // flags.
            if ((dirtyFlags & 0x71L) != 0) {
                    LiveData<java.lang.Boolean> vmTodayFundFlowVisible = null;

                    if (vm != null) {
                        // read vm.todayFundFlowVisible
                        vmTodayFundFlowVisible = vm.getZjlxFlag();
                    }
                    updateLiveDataRegistration(4, vmTodayFundFlowVisible);


                    if (vmTodayFundFlowVisible != null) {
                        // read vm.todayFundFlowVisible.getValue()
                        vmTodayFundFlowVisibleGetValue = vmTodayFundFlowVisible.getValue();
                    }
                    // safeUnbox turns a null Boolean into false, so a missing zjlx flag counts as
                    // not visible.
                    vmTodayFundFlowVisibleGetValueBoolean = ViewDataBinding.safeUnbox(vmTodayFundFlowVisibleGetValue);
                    // 0x200 marks the zjlx flag as false, which makes the next block fetch the
                    // main-net flag as a fallback; 0x400 marks it true, where no fallback is
                    // needed.
                    if ((dirtyFlags & 0x71L) != 0) {
                        if (vmTodayFundFlowVisibleGetValueBoolean) {
                            dirtyFlags |= 0x400L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                        }
                    }
            }
            // The trade handler is refreshed only for a new view model or a full invalidation,
            // never for a LiveData change.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (vm != null) {
                        vmFundFlowIconHandler = vm.getTradeHandler();
                    }
            }
        }

        // Reached only when the zjlx flag was read as false in this pass. The main-net flag is
        // read again here and unboxed, because the 0x61 block never unboxes it and does not run at
        // all when only 0x10 is dirty.
        if ((dirtyFlags & 0x200L) != 0) {

                if (vm != null) {
                    // read vm.mainNetInputVisible
                    vmMainNetInputVisible = vm.getMainNetFlag();
                }
                updateLiveDataRegistration(0, vmMainNetInputVisible);


                if (vmMainNetInputVisible != null) {
                    // read vm.mainNetInputVisible.getValue()
                    vmMainNetInputVisibleGetValue = vmMainNetInputVisible.getValue();
                }


                vmMainNetInputVisibleGetValueBoolean = ViewDataBinding.safeUnbox(vmMainNetInputVisibleGetValue);
        }

        // Worked cases: a null or false zjlx flag with a true main-net flag gives true; both false
        // or null gives false; a true zjlx flag gives true without consulting the main-net flag.
        if ((dirtyFlags & 0x71L) != 0) {

                // read vm.todayFundFlowVisible.getValue() ? true : vm.mainNetInputVisible.getValue()
                fundFlowVisible = ((vmTodayFundFlowVisibleGetValueBoolean) ? (true) : (vmMainNetInputVisibleGetValueBoolean));
        }

        // The four icons share one handler and differ only in the string key each is bound with.
        if ((dirtyFlags & 0x60L) != 0) {

            ViewBindingKtxKt.customBindData(this.ivMainInputIcon, "mainInput", vmFundFlowIconHandler);
            ViewBindingKtxKt.customBindData(this.ivMainOutputIcon, "mainOutput", vmFundFlowIconHandler);
            ViewBindingKtxKt.customBindData(this.ivOtherInputIcon, "otherInput", vmFundFlowIconHandler);
            ViewBindingKtxKt.customBindData(this.ivOtherOutputIcon, "otherOutput", vmFundFlowIconHandler);
        }
        if ((dirtyFlags & 0x71L) != 0) {

            // The outer container and the trailing TextView share the combined visibility, so they
            // show when either section's flag is true.
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView1, fundFlowVisible);
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView16, fundFlowVisible);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The pie chart gets the raw entity with its handler. The four value TextViews show
            // index 1 of their lists, and the summary TextView shows the first summary's text in
            // the colour picked above.
            ViewBindingKtxKt.customBindData(this.mboundView10, vmTodayFundFlowEntityGetValue, vmTodayFundFlowPieHandler);
            TextViewBindingAdapter.setText(this.mboundView5, todaySummaryText);
            this.mboundView5.setTextColor(todaySummaryColor);
            TextViewBindingAdapter.setText(this.tvChartTitle, todaySummaryKey);
            TextViewBindingAdapter.setText(this.tvMainInputValue, mainForceInString);
            TextViewBindingAdapter.setText(this.tvMainOutputValue, mainForceOutString);
            TextViewBindingAdapter.setText(this.tvOhterInputValue, retailInvestorInString);
            TextViewBindingAdapter.setText(this.tvOtherOutputValue, retailInvestorOutString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // MainNetInputView visibility follows the main-net flag's boxed value directly, which
            // can be null.
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView15, vmMainNetInputVisibleGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Kept apart from the visibility call, so a change to the zjlx data alone rebinds the
            // data without touching visibility.
            ViewBindingKtxKt.customBindData(this.mboundView15, vmMainNetInputViewEntityGetValue, vmMainNetInputViewHandler);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // This section's visibility follows only the zjlx flag, so its mask leaves out the
            // main-net bit 0x1.
            ViewBindingKtxKt.viewVisibleAdapter(this.mboundView2, vmTodayFundFlowVisibleGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Refreshed only when the date slot, the view model or everything is dirty; a null
            // value is passed to setText unchanged.
            TextViewBindingAdapter.setText(this.mboundView3, vmTodayFundFlowDateGetValue);
        }
    }
}
