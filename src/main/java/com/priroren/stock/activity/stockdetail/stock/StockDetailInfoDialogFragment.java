/*
 * Builds a dialog that shows a stock's quote fields as a two-column grid, decoding the quote from
 * the fragment arguments each time the view is created. onCreateView decodes the arguments into an
 * IEntityData and loads three price-to-earnings label icons. It then resolves a
 * StockHelper.StockType, asks getDetailDataList for the ordered fields of that type, and hands
 * them to fillInfoLayout, which inflates one row per pair of entries. getSummaryList is a separate
 * static helper that builds a fixed six-entry list and swaps two of its slots by type ordinal. A
 * static flag shared by every instance can make one call to show do nothing.
 */
package com.priroren.stock.activity.stockdetail.stock;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockHelper;
import com.priroren.stock.data.resolver.impl.StockImageBuilder;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen, untitled dialog fragment. It must be given an arguments Bundle before its view is
 * created, and its view state is rebuilt from those arguments each time.
 */
public class StockDetailInfoDialogFragment extends DialogFragment {
    /**
     * Shared by all instances because it is static. When it is true, the next call to show clears
     * it and skips showing the dialog.
     */
    private static boolean mCloseFlag;
    /**
     * Icon drawn to the right of the label whose key is "市盈动". Its bounds are set in onCreateView
     * before fillInfoLayout runs.
     */
    Drawable mDynamicPeDrawable;
    /**
     * Quote decoded in onCreateView from the four argument values. It stays null when
     * StockImageBuilder cannot build an entity, and in that case the info grid and link are left
     * untouched.
     */
    IEntityData mEntityData;
    /**
     * Read from the "requestID" argument and passed to StockImageBuilder.buildQuoteEntity.
     * Bundle.getInt gives 0 when the key is absent.
     */
    int mRequestID;
    /**
     * Raw result text from the "resultStr" argument. It is null if the argument is missing.
     */
    String mResultStr;
    /**
     * Read from the argument named "timeType", not "subType", and passed as the third argument of
     * buildQuoteEntity.
     */
    int mSubTypeID;
    /**
     * Icon for the "市盈率TTM" label. Like the other two PE icons, it is only loaded when the entity
     * is non-null.
     */
    Drawable mTTMPeDrawable;
    /**
     * Market code string from the arguments. It feeds buildQuoteEntity and decides whether the PE
     * link icon may be shown, while the stock type itself comes from the entity's own
     * stockMarkt().
     */
    String mStockMarket;
    /**
     * Web address taken from the entity's peh5() and opened by onLinkClick.
     */
    String mPeH5;
    /**
     * Icon for the "市盈率静" label.
     */
    Drawable mStaticPeDrawable;

    /**
     * Returns the labelled fields to show for a stock type, in display order, built with
     * StockHelper.buildKeyValue from the entity. The list is read in pairs, left then right, so
     * each pair of adds is one row of the grid. A type with no case below returns an empty list,
     * and fillInfoLayout then hides the layout.
     */
    public static List<KeyValueData> getDetailDataList(StockHelper.StockType stockType, IEntityData entityData) {
        List<KeyValueData> list = new ArrayList<>();
        // Keys ending in "__" plus a suffix pick a variant of a field from buildKeyValue.
        // fillInfoLayout strips the suffix before showing the label, so "到期日__WARRANT" is labelled
        // "到期日".
        switch (stockType) {
            // Sixteen entries, which makes eight full rows. The list differs from HK_BULL_BEAR
            // only in its eleventh and sixteenth keys.
            case HK_WARRANT:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "成交量"));
                list.add(StockHelper.buildKeyValue(entityData, "溢价"));
                list.add(StockHelper.buildKeyValue(entityData, "成交额"));
                list.add(StockHelper.buildKeyValue(entityData, "街货比"));
                list.add(StockHelper.buildKeyValue(entityData, "行权价"));
                list.add(StockHelper.buildKeyValue(entityData, "每手"));
                list.add(StockHelper.buildKeyValue(entityData, "引申波幅"));
                list.add(StockHelper.buildKeyValue(entityData, "换股比率"));
                list.add(StockHelper.buildKeyValue(entityData, "实际杠杆"));
                list.add(StockHelper.buildKeyValue(entityData, "最后交易"));
                list.add(StockHelper.buildKeyValue(entityData, "剩余天数"));
                list.add(StockHelper.buildKeyValue(entityData, "到期日__WARRANT"));
                break;
            case HK_BULL_BEAR:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "成交量"));
                list.add(StockHelper.buildKeyValue(entityData, "溢价"));
                list.add(StockHelper.buildKeyValue(entityData, "成交额"));
                list.add(StockHelper.buildKeyValue(entityData, "街货比"));
                list.add(StockHelper.buildKeyValue(entityData, "行权价"));
                list.add(StockHelper.buildKeyValue(entityData, "每手"));
                list.add(StockHelper.buildKeyValue(entityData, "回收价"));
                list.add(StockHelper.buildKeyValue(entityData, "换股比率"));
                list.add(StockHelper.buildKeyValue(entityData, "实际杠杆"));
                list.add(StockHelper.buildKeyValue(entityData, "最后交易"));
                list.add(StockHelper.buildKeyValue(entityData, "剩余天数"));
                list.add(StockHelper.buildKeyValue(entityData, "到期日"));
                break;
            // Rights and ETFs share one field list. The final "" key pads the last row so the grid
            // has eight full rows and no half row.
            case HK_RIGHTS:
            case HK_ETF:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "成交量"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最高"));
                list.add(StockHelper.buildKeyValue(entityData, "成交额"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最低"));
                list.add(StockHelper.buildKeyValue(entityData, "换手"));
                list.add(StockHelper.buildKeyValue(entityData, "量比"));
                list.add(StockHelper.buildKeyValue(entityData, "振幅"));
                list.add(StockHelper.buildKeyValue(entityData, "委比"));
                list.add(StockHelper.buildKeyValue(entityData, "市盈率"));
                list.add(StockHelper.buildKeyValue(entityData, "每手"));
                list.add(StockHelper.buildKeyValue(entityData, "总市值"));
                // An empty key gives a blank cell: fillInfoLayout sets its label to the empty
                // string and does not format a value for it.
                list.add(StockHelper.buildKeyValue(entityData, ""));
                break;
            // Twenty entries, which makes ten rows. "市盈率TTM" and "市盈率静" are both labelled "市盈率"
            // and are told apart only by their icons.
            case HK:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "成交量"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最高"));
                list.add(StockHelper.buildKeyValue(entityData, "成交额"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最低"));
                list.add(StockHelper.buildKeyValue(entityData, "换手"));
                list.add(StockHelper.buildKeyValue(entityData, "量比"));
                list.add(StockHelper.buildKeyValue(entityData, "振幅"));
                list.add(StockHelper.buildKeyValue(entityData, "委比"));
                list.add(StockHelper.buildKeyValue(entityData, "市盈率TTM"));
                list.add(StockHelper.buildKeyValue(entityData, "市净率"));
                list.add(StockHelper.buildKeyValue(entityData, "市盈率静"));
                list.add(StockHelper.buildKeyValue(entityData, "每手"));
                list.add(StockHelper.buildKeyValue(entityData, "总市值"));
                list.add(StockHelper.buildKeyValue(entityData, "总股本"));
                list.add(StockHelper.buildKeyValue(entityData, "流通市值"));
                list.add(StockHelper.buildKeyValue(entityData, "流通股本"));
                break;
            case HK_INDEX:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "上涨"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最高"));
                list.add(StockHelper.buildKeyValue(entityData, "下跌"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最低"));
                list.add(StockHelper.buildKeyValue(entityData, "平盘"));
                list.add(StockHelper.buildKeyValue(entityData, "成交额"));
                list.add(StockHelper.buildKeyValue(entityData, "振幅"));
                list.add(StockHelper.buildKeyValue(entityData, ""));
                break;
            // Seventeen entries. The last row therefore holds only "市盈率" on the left, and its
            // right-hand views keep whatever the row layout defines.
            case HS:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "换手"));
                list.add(StockHelper.buildKeyValue(entityData, "总手"));
                list.add(StockHelper.buildKeyValue(entityData, "振幅"));
                list.add(StockHelper.buildKeyValue(entityData, "金额"));
                list.add(StockHelper.buildKeyValue(entityData, "量比"));
                list.add(StockHelper.buildKeyValue(entityData, "总市值"));
                // The "__HS" suffix asks buildKeyValue for another variant of this field, while
                // the on-screen label is still "委比".
                list.add(StockHelper.buildKeyValue(entityData, "委比__HS"));
                list.add(StockHelper.buildKeyValue(entityData, "流通值"));
                list.add(StockHelper.buildKeyValue(entityData, "内盘"));
                list.add(StockHelper.buildKeyValue(entityData, "流通股"));
                list.add(StockHelper.buildKeyValue(entityData, "外盘"));
                list.add(StockHelper.buildKeyValue(entityData, "总股本"));
                list.add(StockHelper.buildKeyValue(entityData, "市盈率"));
                break;
            case BOARD:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "换手"));
                list.add(StockHelper.buildKeyValue(entityData, "总手"));
                list.add(StockHelper.buildKeyValue(entityData, "振幅"));
                list.add(StockHelper.buildKeyValue(entityData, "金额"));
                list.add(StockHelper.buildKeyValue(entityData, "市盈动"));
                list.add(StockHelper.buildKeyValue(entityData, "总市值"));
                list.add(StockHelper.buildKeyValue(entityData, "市商数"));
                list.add(StockHelper.buildKeyValue(entityData, "流通值"));
                list.add(StockHelper.buildKeyValue(entityData, "内盘"));
                list.add(StockHelper.buildKeyValue(entityData, "类别"));
                list.add(StockHelper.buildKeyValue(entityData, "外盘"));
                list.add(StockHelper.buildKeyValue(entityData, "交易类型"));
                break;
            case US:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "成交量"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最高"));
                // US stocks ask for the "__US" variant of the turnover field. US_ETF asks for its
                // own "__US_ETF" variant.
                list.add(StockHelper.buildKeyValue(entityData, "成交额__US"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最低"));
                list.add(StockHelper.buildKeyValue(entityData, "换手"));
                list.add(StockHelper.buildKeyValue(entityData, "量比"));
                list.add(StockHelper.buildKeyValue(entityData, "振幅"));
                list.add(StockHelper.buildKeyValue(entityData, "委比"));
                list.add(StockHelper.buildKeyValue(entityData, "市盈率TTM"));
                list.add(StockHelper.buildKeyValue(entityData, "市净率"));
                list.add(StockHelper.buildKeyValue(entityData, "市盈率静"));
                list.add(StockHelper.buildKeyValue(entityData, "每手"));
                list.add(StockHelper.buildKeyValue(entityData, "总市值"));
                list.add(StockHelper.buildKeyValue(entityData, ""));
                break;
            case US_ETF:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "成交量"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最高"));
                list.add(StockHelper.buildKeyValue(entityData, "成交额__US_ETF"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最低"));
                list.add(StockHelper.buildKeyValue(entityData, "换手"));
                list.add(StockHelper.buildKeyValue(entityData, "量比"));
                list.add(StockHelper.buildKeyValue(entityData, "振幅"));
                list.add(StockHelper.buildKeyValue(entityData, "委比"));
                list.add(StockHelper.buildKeyValue(entityData, "总市值"));
                list.add(StockHelper.buildKeyValue(entityData, "每手"));
                break;
            case US_INDEX:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "上涨"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最高"));
                list.add(StockHelper.buildKeyValue(entityData, "下跌"));
                list.add(StockHelper.buildKeyValue(entityData, "52周最低"));
                list.add(StockHelper.buildKeyValue(entityData, "平盘"));
                list.add(StockHelper.buildKeyValue(entityData, "成交额"));
                list.add(StockHelper.buildKeyValue(entityData, "振幅"));
                list.add(StockHelper.buildKeyValue(entityData, "成交量"));
                break;
            // Blank "" entries sit at the fourth and sixth row ends and after "跌家", so the count
            // fields "涨家", "平家" and "跌家" begin on a new row in the grid.
            case BLOCK:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "换手"));
                list.add(StockHelper.buildKeyValue(entityData, "总手"));
                list.add(StockHelper.buildKeyValue(entityData, "市盈动"));
                list.add(StockHelper.buildKeyValue(entityData, "金额"));
                list.add(StockHelper.buildKeyValue(entityData, "总市值"));
                list.add(StockHelper.buildKeyValue(entityData, ""));
                list.add(StockHelper.buildKeyValue(entityData, "流通值"));
                list.add(StockHelper.buildKeyValue(entityData, ""));
                list.add(StockHelper.buildKeyValue(entityData, "涨家"));
                list.add(StockHelper.buildKeyValue(entityData, "平家"));
                list.add(StockHelper.buildKeyValue(entityData, "跌家"));
                list.add(StockHelper.buildKeyValue(entityData, ""));
                break;
            case INDEX:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "总手"));
                list.add(StockHelper.buildKeyValue(entityData, "振幅"));
                list.add(StockHelper.buildKeyValue(entityData, "金额"));
                list.add(StockHelper.buildKeyValue(entityData, ""));
                list.add(StockHelper.buildKeyValue(entityData, "涨家"));
                list.add(StockHelper.buildKeyValue(entityData, "平家"));
                list.add(StockHelper.buildKeyValue(entityData, "跌家"));
                list.add(StockHelper.buildKeyValue(entityData, ""));
                break;
            case FUND:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "净值"));
                list.add(StockHelper.buildKeyValue(entityData, "总手"));
                list.add(StockHelper.buildKeyValue(entityData, "溢价率"));
                list.add(StockHelper.buildKeyValue(entityData, "金额"));
                list.add(StockHelper.buildKeyValue(entityData, "涨停"));
                list.add(StockHelper.buildKeyValue(entityData, ""));
                list.add(StockHelper.buildKeyValue(entityData, "跌停"));
                list.add(StockHelper.buildKeyValue(entityData, ""));
                break;
            // Thirteen entries, so "市盈动" sits alone on the seventh row and gets the dynamic-PE
            // icon.
            case DEBT:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "换手"));
                list.add(StockHelper.buildKeyValue(entityData, "总手"));
                list.add(StockHelper.buildKeyValue(entityData, "振幅"));
                list.add(StockHelper.buildKeyValue(entityData, "金额"));
                list.add(StockHelper.buildKeyValue(entityData, "内盘"));
                list.add(StockHelper.buildKeyValue(entityData, "总市值"));
                list.add(StockHelper.buildKeyValue(entityData, "外盘"));
                list.add(StockHelper.buildKeyValue(entityData, "流通值"));
                list.add(StockHelper.buildKeyValue(entityData, "市盈动"));
                break;
            // Twelve entries, with blanks padding the right side of the last two rows.
            case REVERSE:
                list.add(StockHelper.buildKeyValue(entityData, "今开"));
                list.add(StockHelper.buildKeyValue(entityData, "最高"));
                list.add(StockHelper.buildKeyValue(entityData, "昨收"));
                list.add(StockHelper.buildKeyValue(entityData, "最低"));
                list.add(StockHelper.buildKeyValue(entityData, "振幅"));
                list.add(StockHelper.buildKeyValue(entityData, "总手"));
                list.add(StockHelper.buildKeyValue(entityData, "委比__HS"));
                list.add(StockHelper.buildKeyValue(entityData, "金额"));
                list.add(StockHelper.buildKeyValue(entityData, "内盘"));
                list.add(StockHelper.buildKeyValue(entityData, ""));
                list.add(StockHelper.buildKeyValue(entityData, "外盘"));
                list.add(StockHelper.buildKeyValue(entityData, ""));
                break;
        }
        // Each entry is added fresh on every call, so the list always reflects the entity passed
        // in.
        return list;
    }

    /**
     * Builds six entries in a fixed order: index 0 "最高", 1 "今开", 2 "成交额", 3 "最低", 4 "昨收", 5 "成交量".
     * For some types it then overwrites indexes 2 and 5. The stockType argument must be non-null
     * because its ordinal() is read.
     */
    public static List<KeyValueData> getSummaryList(StockHelper.StockType stockType, IEntityData entityData) {
        List<KeyValueData> summaryList = new ArrayList<>();
        summaryList.add(StockHelper.buildKeyValue(entityData, "最高"));
        summaryList.add(StockHelper.buildKeyValue(entityData, "今开"));
        summaryList.add(StockHelper.buildKeyValue(entityData, "成交额"));
        summaryList.add(StockHelper.buildKeyValue(entityData, "最低"));
        summaryList.add(StockHelper.buildKeyValue(entityData, "昨收"));
        summaryList.add(StockHelper.buildKeyValue(entityData, "成交量"));
        // cases are StockHelper.StockType ordinals
        switch (stockType.ordinal()) {
            // Worked example: ordinal 0 ends with index 2 "成交额" and index 5 "总手". The other four
            // entries stay as built above.
            case 0:
                summaryList.set(2, StockHelper.buildKeyValue(entityData, "成交额"));
                summaryList.set(5, StockHelper.buildKeyValue(entityData, "总手"));
                return summaryList;
            // Ordinal 5 puts "总手" in index 2 and "振幅" in index 5, so no turnover-amount field is
            // left in this list.
            case 5:
                summaryList.set(2, StockHelper.buildKeyValue(entityData, "总手"));
                summaryList.set(5, StockHelper.buildKeyValue(entityData, "振幅"));
                return summaryList;
            // Ordinal 8 keeps "成交额" in index 2 and puts "振幅" in index 5 instead of "成交量".
            case 8:
                summaryList.set(2, StockHelper.buildKeyValue(entityData, "成交额"));
                summaryList.set(5, StockHelper.buildKeyValue(entityData, "振幅"));
                return summaryList;
            case 7:
                summaryList.set(2, StockHelper.buildKeyValue(entityData, "成交额"));
                summaryList.set(5, StockHelper.buildKeyValue(entityData, "成交量"));
                return summaryList;
            case 9:
                summaryList.set(2, StockHelper.buildKeyValue(entityData, "成交额"));
                summaryList.set(5, StockHelper.buildKeyValue(entityData, "成交量"));
                return summaryList;
            case 10:
                summaryList.set(2, StockHelper.buildKeyValue(entityData, "成交额"));
                summaryList.set(5, StockHelper.buildKeyValue(entityData, "成交量"));
                return summaryList;
            case 11:
            case 12:
                summaryList.set(2, StockHelper.buildKeyValue(entityData, "成交额"));
                summaryList.set(5, StockHelper.buildKeyValue(entityData, "成交量"));
                return summaryList;
            // Ordinals 13 and 15 swap index 2 for the "__US" and "__US_ETF" variants of the
            // turnover field, in the same way getDetailDataList does for US and US_ETF.
            case 13:
                summaryList.set(2, StockHelper.buildKeyValue(entityData, "成交额__US"));
                summaryList.set(5, StockHelper.buildKeyValue(entityData, "成交量"));
                return summaryList;
            case 14:
                summaryList.set(2, StockHelper.buildKeyValue(entityData, "成交额"));
                summaryList.set(5, StockHelper.buildKeyValue(entityData, "成交量"));
                return summaryList;
            case 15:
                summaryList.set(2, StockHelper.buildKeyValue(entityData, "成交额__US_ETF"));
                summaryList.set(5, StockHelper.buildKeyValue(entityData, "成交量"));
                return summaryList;
            // Any other ordinal keeps the six base entries unchanged.
            default:
                return summaryList;
        }
    }

    /**
     * Bound to the link icon only when mPeH5 was non-empty at view creation, so ScreenRouter
     * receives the value peh5() returned then.
     */
    private void onLinkClick(View v) {
        ScreenRouter.openWebUrl(this.mPeH5);
    }

    /**
     * Dismisses through the DialogFragment, so the fragment is removed along with its dialog.
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Fills the layout with one inflated row per two entries: entry i goes to the left text and
     * value views and entry i+1 to the right ones. A null or empty list, as judged by
     * StockCommonUtils.isListEmpty, hides the layout. The PE icon fields must already have bounds
     * set, because setCompoundDrawables draws a drawable at its bounds.
     */
    private void fillInfoLayout(List<KeyValueData> dataList, LinearLayout layout) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // The layout is returned here before removeAllViews, so any rows added earlier stay
        // attached while it is hidden.
        if (StockCommonUtils.isListEmpty(dataList)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // Old rows are removed so that a second fill replaces the grid instead of adding to it.
        layout.removeAllViews();
        // Steps by two, so a list of 5 runs i = 0, 2, 4 and makes three rows. On the last row only
        // the left cell is filled.
        for (int i = 0; i < dataList.size(); i += 2) {
            // Inflated without a parent and then attached by addView below, so the row's root
            // layout parameters come from the inflated view, not from the container.
            View itemView = layoutInflater.inflate(R.layout.pop_stock_detail_info_item, null);
            itemView.findViewById(R.id.stockinfo_layout1);
            TextView tvText1 = (TextView) itemView.findViewById(R.id.stockinfo_text1);
            TextView tvValue1 = (TextView) itemView.findViewById(R.id.stockinfo_value1);
            TextView tvText2 = (TextView) itemView.findViewById(R.id.stockinfo_text2);
            TextView tvValue2 = (TextView) itemView.findViewById(R.id.stockinfo_value2);
            // Inside the loop i is at most size − 1, so every row gets a left cell.
            if (i <= dataList.size() - 1) {
                KeyValueData detailData = dataList.get(i);
                // Drops a trailing "__" suffix. Because \w also matches underscores, "成交额__US_ETF"
                // becomes "成交额", and a key with no "__" is left as it is. getKey() must not return
                // null.
                String key = detailData.getKey().replaceFirst("__\\w+$", "");
                tvText1.setText(key);
                // The three PE variants are relabelled and marked with their icons. Both "市盈率静"
                // and "市盈率TTM" show as "市盈率", and the drawable is the only thing telling them
                // apart.
                if ("市盈率静".equals(key)) {
                    tvText1.setText("市盈率");
                    tvText1.setCompoundDrawables(null, null, this.mStaticPeDrawable, null);
                } else if ("市盈动".equals(key)) {
                    tvText1.setText("市盈");
                    tvText1.setCompoundDrawables(null, null, this.mDynamicPeDrawable, null);
                } else if ("市盈率TTM".equals(key)) {
                    tvText1.setText("市盈率");
                    tvText1.setCompoundDrawables(null, null, this.mTTMPeDrawable, null);
                }
                // This check is made on the stripped key, so padding entries with key "" show an
                // empty value instead of a formatted dash.
                if (StockCommonUtils.isEmpty(key)) {
                    tvValue1.setText("");
                } else {
                    // The raw value passes through stripSignOrDash and then dashIfEmpty before it
                    // is shown.
                    tvValue1.setText(StockQuoteFormatter.dashIfEmpty(StockQuoteFormatter.stripSignOrDash(detailData.getValue())));
                }
                // The colour is worked out from the unstripped value, so any sign that
                // stripSignOrDash removes from the text still decides the colour.
                if (detailData.isShowType()) {
                    tvValue1.setTextColor(StockQuoteFormatter.getThemeChangeColor(detailData.getValue()));
                }
            }
            // The right cell is filled only when entry i+1 exists. For a list of 5 at i = 4, the
            // test 4 <= 3 fails and the right views keep their inflated defaults.
            if (i <= dataList.size() - 2) {
                KeyValueData detailData2 = dataList.get(i + 1);
                String key2 = detailData2.getKey().replaceFirst("__\\w+$", "");
                tvText2.setText(key2);
                if ("市盈率静".equals(key2)) {
                    tvText2.setText("市盈率");
                    tvText2.setCompoundDrawables(null, null, this.mStaticPeDrawable, null);
                } else if ("市盈动".equals(key2)) {
                    tvText2.setText("市盈");
                    tvText2.setCompoundDrawables(null, null, this.mDynamicPeDrawable, null);
                } else if ("市盈率TTM".equals(key2)) {
                    tvText2.setText("市盈率");
                    tvText2.setCompoundDrawables(null, null, this.mTTMPeDrawable, null);
                }
                if (StockCommonUtils.isEmpty(key2)) {
                    tvValue2.setText("");
                } else {
                    tvValue2.setText(StockQuoteFormatter.dashIfEmpty(StockQuoteFormatter.stripSignOrDash(detailData2.getValue())));
                }
                if (detailData2.isShowType()) {
                    tvValue2.setTextColor(StockQuoteFormatter.getThemeChangeColor(detailData2.getValue()));
                }
            }
            // Rows are added in list order, so the order in getDetailDataList is the
            // top-to-bottom, left-to-right order on screen.
            layout.addView(itemView);
        }
    }

    /**
     * setStyle only affects a dialog that has not been created yet, and onCreate runs before
     * onCreateDialog, so the theme and the no-title flag apply.
     */
    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title, with the full-screen dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullscreenStyle);
    }

    /**
     * Returns the dialog built by DialogFragment without changing it. Styling is left to setStyle
     * in onCreate and to onStart.
     */
    @Override // androidx.fragment.app.DialogFragment
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    /**
     * Decodes the arguments and builds the entity, PE icons, info grid, link and close button.
     * getArguments() must be non-null, or the first getInt call throws.
     */
    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Holds the value returned by isEtf(), or 0 when there is no entity. It is passed to
        // StockHelper.getStockType together with the market.
        int isETF;
        View view = inflater.inflate(R.layout.pop_stock_detail_info, container, false);
        Bundle bundle = getArguments();
        this.mRequestID = bundle.getInt("requestID");
        this.mSubTypeID = bundle.getInt("timeType");
        this.mResultStr = bundle.getString("resultStr");
        this.mStockMarket = bundle.getString("stockMarket");
        // The entity is rebuilt from the raw arguments every time the view is created, so it is
        // never carried over from an earlier view.
        this.mEntityData = StockImageBuilder.buildQuoteEntity(this.mRequestID, this.mResultStr, this.mSubTypeID, this.mStockMarket);
        ImageView imgLink = (ImageView) view.findViewById(R.id.img_link);
        view.findViewById(R.id.stock_detail_main_layout);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.info_layout);
        // A rounded background with a 4 dp corner radius, converted to pixels for the current
        // activity. Both skin-mode branches pick the same colour resource.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(AppEnvironment.dpToPx(4.0F, getActivity()));
        if (1 == MyApplicationLike.SKIN_MODE) {
            bg.setColor(StockQuoteFormatter.getResColor(R.color.pop_window_bg));
        } else {
            bg.setColor(StockQuoteFormatter.getResColor(R.color.pop_window_bg));
        }
        IEntityData iEntityData = this.mEntityData;
        if (iEntityData == null) {
            isETF = 0;
        } else {
            isETF = this.mEntityData.isEtf();
        }
        // Everything that needs the entity is inside this block. With a null entity the grid keeps
        // its layout contents and the link icon is not enabled.
        if (this.mEntityData != null) {
            // Each icon gets bounds equal to its minimum size. setCompoundDrawables uses existing
            // bounds, and without them the icons would have zero size. This has to happen before
            // fillInfoLayout.
            this.mTTMPeDrawable = getResources().getDrawable(R.drawable.k_shijinglv_ttm);
            this.mTTMPeDrawable.setBounds(0, 0, this.mTTMPeDrawable.getMinimumWidth(), this.mTTMPeDrawable.getMinimumHeight());
            this.mStaticPeDrawable = getResources().getDrawable(R.drawable.k_shijinglv_jt);
            this.mStaticPeDrawable.setBounds(0, 0, this.mStaticPeDrawable.getMinimumWidth(), this.mStaticPeDrawable.getMinimumHeight());
            this.mDynamicPeDrawable = getResources().getDrawable(R.drawable.k_shijinglv_dt);
            this.mDynamicPeDrawable.setBounds(0, 0, this.mDynamicPeDrawable.getMinimumWidth(), this.mDynamicPeDrawable.getMinimumHeight());
            // The type comes from the entity's own market, not from the mStockMarket argument, and
            // from the ETF value worked out above.
            StockHelper.StockType stockType = StockHelper.getStockType(this.mEntityData.stockMarkt(), isETF);
            List<KeyValueData> infoDataList = getDetailDataList(stockType, this.mEntityData);
            fillInfoLayout(infoDataList, linearLayout);
            this.mPeH5 = this.mEntityData.peh5();
            // The link appears only when peh5() is non-empty and the market argument is exactly
            // "7" or "5". Otherwise the icon keeps the visibility set in the layout.
            if (!StockCommonUtils.isEmpty(this.mPeH5) && ("7".equals(this.mStockMarket) || "5".equals(this.mStockMarket))) {
                imgLink.setVisibility(View.VISIBLE);
                imgLink.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View v) {
                        StockDetailInfoDialogFragment.this.onLinkClick(v);
                    }
                });
            }
        }
        // The close button is wired whether or not the entity was built, so the dialog can always
        // be dismissed.
        View closeButton = view.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                StockDetailInfoDialogFragment.this.onCloseClick(v);
            }
        });
        return view;
    }

    /**
     * After super.onStart the dialog's window exists. This sets its width to the full display
     * width in pixels and keeps the height already in its layout attributes.
     */
    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // The metrics come from the activity's default display, so widthPixels is the width of the
        // whole display, not of the parent view.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // getDialog() or its window can be null, for example when the fragment has no dialog. The
        // resize is then skipped instead of throwing.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(metrics.widthPixels, getDialog().getWindow().getAttributes().height);
        }
    }

    /**
     * Delegates to DialogFragment.show unless the shared static flag is set.
     */
    @Override // androidx.fragment.app.DialogFragment
    public void show(FragmentManager manager, String tag) {
        if (!mCloseFlag) {
            super.show(manager, tag);
        } else {
            // When the flag is set, this call shows nothing and clears the flag, so only one show
            // is suppressed and the next call shows normally.
            mCloseFlag = false;
        }
    }
}
