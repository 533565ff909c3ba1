/*
 * Shows a dialog with a grid of quote fields for one security, two label/value pairs per row.
 * newInstance stores the raw request inputs in the arguments bundle and parses them once, only to
 * set the static suppressShow flag that tells the next show call whether to do anything.
 * onCreateView parses the same inputs again, picks a field list from buildInfoItems by stock type,
 * and hands it to fillDataLayout to inflate the rows. buildSummaryItems builds a separate
 * six-field list whose slots 2 and 5 vary by the type's ordinal. The flag is static, so all
 * instances share it and the latest newInstance call decides the next show.
 */
package com.priroren.stock.activity.stockdetail;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.manager.StockHelper;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.QuoteDataParser;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StockDetailInfoDialogFragment extends DialogFragment {
    /**
     * These four copies of the arguments are filled in onCreateView, so they hold default values
     * until the view has been created.
     */
    int requestId;
    int timeType;
    String resultStr;
    String stockMarket;
    /**
     * Quote parsed from the four fields above. It is null when QuoteDataParser.parse returns null,
     * and then no rows, icons or tip image are set up.
     */
    IEntityData entityData;
    /**
     * The tip-image click listener reads this field when the click happens, so it uses the value
     * from the latest onCreateView.
     */
    String peh5Url;
    /**
     * The label icons are loaded in onCreateView before fillDataLayout runs, because
     * fillDataLayout reads these fields. Loading them later would leave the renamed labels with no
     * icon.
     */
    Drawable ttmIcon;
    Drawable netIcon;
    Drawable valueIcon;

    /**
     * Every newInstance call sets this flag. It is true when the parse fails or yields no info
     * items. show skips one call while it is set and then clears it, so a suppressed show does not
     * block later ones. It is static, so it reflects the most recent newInstance, not the instance
     * that show is called on.
     */
    private static boolean suppressShow = false;

    /**
     * Packs the raw quote request into the arguments so the fragment can parse it again when it
     * builds its view. The parse done here only sets suppressShow, and the parsed entity is not
     * kept.
     */
    public static StockDetailInfoDialogFragment newInstance(int requestID, int timeType, String resultStr, String stockMarket) {
        Bundle args = new Bundle();
        StockDetailInfoDialogFragment fragment = new StockDetailInfoDialogFragment();
        fragment.setArguments(args);
        args.putInt("requestID", requestID);
        args.putInt("timeType", timeType);
        args.putString("resultStr", resultStr);
        args.putString("stockMarket", stockMarket);
        IEntityData entityData = QuoteDataParser.parse(requestID, resultStr, timeType, stockMarket);
        // etf falls back to 0 when parsing failed. getStockType combines it with the market to
        // choose the stock type.
        int etf = (entityData == null ? 0 : entityData.isEtf());
        // The null check short-circuits before buildInfoItems, so a failed parse sets the flag
        // without touching the entity. Example: a type that lands in buildInfoItems' default
        // branch gets an empty list, suppressShow becomes true, and the next show call is skipped.
        if (entityData != null && !StringUtils.isListEmpty(buildInfoItems(
                StockHelper.getStockType(entityData.stockMarkt(), etf), entityData))) {
            suppressShow = false;
        } else {
            suppressShow = true;
        }
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created in onCreateDialog, which is why it sits
        // in onCreate. It removes the title bar and applies R.style.dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is widened to the full display width, and its current height attribute is
        // passed back unchanged, so only the width changes. This happens in onStart because the
        // dialog window exists only after onCreateDialog has run.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(dm.widthPixels, (int) getDialog().getWindow().getAttributes().height);
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips exactly one show when the last newInstance found nothing to display. It then
        // clears the flag, so the next show goes through even without another newInstance call.
        if (!suppressShow) {
            super.show(manager, tag);
        } else {
            suppressShow = false;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_stock_detail_info, container, false);
        Bundle bundle = this.getArguments();
        this.requestId = bundle.getInt("requestID");
        this.timeType = bundle.getInt("timeType");
        this.resultStr = bundle.getString("resultStr");
        this.stockMarket = bundle.getString("stockMarket");
        // The arguments are parsed again here instead of reusing newInstance's result, which was
        // never stored on the fragment.
        this.entityData = QuoteDataParser.parse(this.requestId, this.resultStr, this.timeType, this.stockMarket);
        ImageView tipImg = (ImageView) view.findViewById(R.id.tipImg);
        View closeButton = view.findViewById(R.id.close);
        View dialogLayout = view.findViewById(R.id.dialogLayout);
        LinearLayout dataLayout = (LinearLayout) view.findViewById(R.id.ll_data_layout);
        // The rounded background is drawn in code. The 4dp radius is converted to pixels for the
        // current screen before it is applied.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setCornerRadius(ScreenUtil.dp2px(4.0F, this.getActivity()));
        if (1 == MyApplication.SKIN_MODE) {
            gd.setColor(ColorUtil.getColor(R.color.C9));
        } else {
            gd.setColor(ColorUtil.getColor(R.color.C9));
        }
        dialogLayout.setBackground(gd);
        // With a null entity the whole block below is skipped. The data layout and tip image then
        // stay as inflated, and only the close button is wired.
        int etf = (this.entityData == null ? 0 : this.entityData.isEtf());
        if (this.entityData != null) {
            //市盈率TTM
            ttmIcon = getResources().getDrawable(R.drawable.ic_stock_info_ttm);
            // setCompoundDrawables draws a drawable within its own bounds, so each icon is given
            // its minimum size here. Without setBounds the icons would have empty bounds and not
            // appear.
            ttmIcon.setBounds(0, 0, ttmIcon.getMinimumWidth(), ttmIcon.getMinimumHeight());
            //市盈率静
            netIcon = getResources().getDrawable(R.drawable.ic_stock_info_net);
            netIcon.setBounds(0, 0, netIcon.getMinimumWidth(), netIcon.getMinimumHeight());
            //市盈动
            valueIcon = getResources().getDrawable(R.drawable.ic_stock_info_value);
            valueIcon.setBounds(0, 0, valueIcon.getMinimumWidth(), valueIcon.getMinimumHeight());
            // Uses the same type lookup as newInstance, so the rows shown match the list that
            // decided whether show went ahead.
            List<KeyValueData> infoItems = buildInfoItems(StockHelper.getStockType(this.entityData.stockMarkt(), etf), this.entityData);

            fillDataLayout(infoItems, dataLayout);

            this.peh5Url = this.entityData.peh5();
            // The tip icon becomes visible only when a URL is present and the market code is "7"
            // or "5". Otherwise its visibility stays as the layout sets it.
            if (!StringUtils.isEmpty(this.peh5Url)
                    && ("7".equals(stockMarket) || "5".equals(stockMarket))) {
                //显示图标
                tipImg.setVisibility(View.VISIBLE);
                // The listener reads the peh5Url field at click time.
                tipImg.setOnClickListener(v -> {
                    StockNavigator.openUrl(peh5Url);
                });
            }
        }

        // The close view dismisses the dialog. It is wired even when parsing failed, so an empty
        // dialog can still be closed.
        closeButton.setOnClickListener(v -> {
            this.dismiss();
        });
        return view;
    }

    /**
     * Turns the flat list into rows of two: the item at each even index fills the left pair and
     * the next item fills the right pair. Example: 13 items give 7 rows, and the last row, at
     * index 12, fills only its left pair because 12 > 13 - 2. An empty list hides the layout
     * instead.
     */
    private void fillDataLayout(List<KeyValueData> infoItems, LinearLayout dataLayout) {
        LayoutInflater in = LayoutInflater.from(this.getActivity());
        int index;
        if (!StringUtils.isListEmpty(infoItems)) {
            dataLayout.setVisibility(View.VISIBLE);
            // Clears rows left from an earlier call before the new rows are added.
            dataLayout.removeAllViews();
            for (index = 0; index < infoItems.size(); index += 2) {
                View rowView = in.inflate(R.layout.item_stock_detail_info, null);
                View topLine = rowView.findViewById(R.id.top_line);
                TextView leftKay = rowView.findViewById(R.id.tv_tab0);
                TextView leftValue = rowView.findViewById(R.id.tv_tab1);
                TextView rightKay = rowView.findViewById(R.id.tv_tab2);
                TextView rightValue = rowView.findViewById(R.id.tv_tab3);
                //最左边key
                if (index <= infoItems.size() - 1) {
                    KeyValueData keyValueData = infoItems.get(index);
                    // Strips a trailing suffix made of two underscores and word characters, so
                    // "委比__HS" displays as "委比" and "成交额__US_ETF" displays as "成交额". Keys without
                    // such a suffix are unchanged. The renaming checks below compare against the
                    // stripped key.
                    String key = keyValueData.getKey().replaceFirst("__\\w+$", "");
                    leftKay.setText(key);
                    // Four P/E and EPS keys are shortened and given an icon that tells the
                    // variants apart. 市盈率静 and 市盈率TTM both display as 市盈率, with netIcon or
                    // ttmIcon. 市盈动 displays as 市盈 with valueIcon, and 每股收益TTM as 每股收益 with
                    // ttmIcon. Every other key keeps the text set just above.
                    if ("市盈率静".equals(key)) {
                        leftKay.setText("市盈率");
                        leftKay.setCompoundDrawables(null, null, netIcon, null);
                    } else if ("市盈动".equals(key)) {
                        leftKay.setText("市盈");
                        leftKay.setCompoundDrawables(null, null, valueIcon, null);
                    } else if ("市盈率TTM".equals(key)) {
                        leftKay.setText("市盈率");
                        leftKay.setCompoundDrawables(null, null, ttmIcon, null);
                    } else if ("每股收益TTM".equals(key)) {
                        leftKay.setText("每股收益");
                        leftKay.setCompoundDrawables(null, null, ttmIcon, null);
                    }

                    // Padding entries built from an empty name get a blank value, so the cell
                    // stays empty. For any other key, ColorUtil parses the raw value and reformats
                    // it.
                    if (StringUtils.isEmpty(key)) {
                        leftValue.setText("");
                    } else {
                        String value = ColorUtil.formatValue(ColorUtil.parseValue(keyValueData.getValue()));
                        leftValue.setText(value);
                    }

                    // The color is taken from the raw value, not the formatted text, and only for
                    // items flagged by isShowType. Other items keep the layout's text color.
                    if (keyValueData.isShowType()) {
                        int color = ColorUtil.getValueColor(keyValueData.getValue());
                        leftValue.setTextColor(color);
                    }
                }

                // The right pair is filled only when an item exists at index + 1. For an
                // odd-length list, the final row leaves these TextViews as inflated.
                if (index <= infoItems.size() - 2) {
                    //右边key
                    KeyValueData key1 = infoItems.get(index + 1);
                    // Applies the same suffix stripping and renaming as the left pair. A change to
                    // one block must be copied to the other, or the two columns will label the
                    // same key differently.
                    String key = key1.getKey().replaceFirst("__\\w+$", "");
                    rightKay.setText(key);
                    if ("市盈率静".equals(key)) {
                        rightKay.setText("市盈率");
                        rightKay.setCompoundDrawables(null, null, netIcon, null);
                    } else if ("市盈动".equals(key)) {
                        rightKay.setText("市盈");
                        rightKay.setCompoundDrawables(null, null, valueIcon, null);
                    } else if ("市盈率TTM".equals(key)) {
                        rightKay.setText("市盈率");
                        rightKay.setCompoundDrawables(null, null, ttmIcon, null);
                    } else if ("每股收益TTM".equals(key)) {
                        rightKay.setText("每股收益");
                        rightKay.setCompoundDrawables(null, null, ttmIcon, null);
                    }
                    if (StringUtils.isEmpty(key)) {
                        rightValue.setText("");
                    } else {
                        String value = ColorUtil.formatValue(ColorUtil.parseValue(key1.getValue()));
                        rightValue.setText(value);
                    }
                    if (key1.isShowType()) {
                        int color = ColorUtil.getValueColor(key1.getValue());
                        rightValue.setTextColor(color);
                    }
                }

                // Rows are appended in list order, so the order returned by buildInfoItems is the
                // on-screen order.
                dataLayout.addView(rowView);
            }

        } else {
            // An empty list hides the layout, and rows from an earlier call are left in place.
            dataLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the fields for one stock type in display order, read in pairs. Entries 0 and 1 form
     * the first row, 2 and 3 the second, and so on, so inserting or removing one entry moves every
     * later entry to the other column. Empty names pad the right column: in FUND, 涨停 and 跌停 each
     * sit alone on their row. Any type not named in a case falls through to default and returns an
     * empty list, which makes newInstance suppress the dialog.
     */
    public static List<KeyValueData> buildInfoItems(StockHelper.StockType stockType, IEntityData stock) {
        List<KeyValueData> items = new ArrayList();
        switch (stockType) {
            case BOARD:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "换手"));
                items.add(StockHelper.getKeyValue(stock, "总手"));
                items.add(StockHelper.getKeyValue(stock, "振幅"));
                items.add(StockHelper.getKeyValue(stock, "金额"));
                items.add(StockHelper.getKeyValue(stock, "市盈动"));
                items.add(StockHelper.getKeyValue(stock, "总市值"));
                items.add(StockHelper.getKeyValue(stock, "市商数"));
                items.add(StockHelper.getKeyValue(stock, "流通值"));
                items.add(StockHelper.getKeyValue(stock, "内盘"));
                items.add(StockHelper.getKeyValue(stock, "类别"));
                items.add(StockHelper.getKeyValue(stock, "外盘"));
                items.add(StockHelper.getKeyValue(stock, "交易类型"));
                break;
            case FUND:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "净值"));
                items.add(StockHelper.getKeyValue(stock, "总手"));
                items.add(StockHelper.getKeyValue(stock, "溢价率"));
                items.add(StockHelper.getKeyValue(stock, "金额"));
                items.add(StockHelper.getKeyValue(stock, "涨停"));
                items.add(StockHelper.getKeyValue(stock, ""));
                items.add(StockHelper.getKeyValue(stock, "跌停"));
                items.add(StockHelper.getKeyValue(stock, ""));
                break;
            case INDEX:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "总手"));
                items.add(StockHelper.getKeyValue(stock, "振幅"));
                items.add(StockHelper.getKeyValue(stock, "金额"));
                items.add(StockHelper.getKeyValue(stock, ""));
                items.add(StockHelper.getKeyValue(stock, "涨家"));
                items.add(StockHelper.getKeyValue(stock, "平家"));
                items.add(StockHelper.getKeyValue(stock, "跌家"));
                items.add(StockHelper.getKeyValue(stock, ""));
                break;
            case BLOCK:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "换手"));
                items.add(StockHelper.getKeyValue(stock, "总手"));
                items.add(StockHelper.getKeyValue(stock, "市盈动"));
                items.add(StockHelper.getKeyValue(stock, "金额"));
                items.add(StockHelper.getKeyValue(stock, "总市值"));
                items.add(StockHelper.getKeyValue(stock, ""));
                items.add(StockHelper.getKeyValue(stock, "流通值"));
                items.add(StockHelper.getKeyValue(stock, ""));
                items.add(StockHelper.getKeyValue(stock, "涨家"));
                items.add(StockHelper.getKeyValue(stock, "平家"));
                items.add(StockHelper.getKeyValue(stock, "跌家"));
                items.add(StockHelper.getKeyValue(stock, ""));
                break;
            case REVERSE:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "振幅"));
                items.add(StockHelper.getKeyValue(stock, "总手"));
                // The __HS suffix is passed to getKeyValue as part of the name, and fillDataLayout
                // strips it again before display.
                items.add(StockHelper.getKeyValue(stock, "委比__HS"));
                items.add(StockHelper.getKeyValue(stock, "金额"));
                items.add(StockHelper.getKeyValue(stock, "内盘"));
                items.add(StockHelper.getKeyValue(stock, ""));
                items.add(StockHelper.getKeyValue(stock, "外盘"));
                items.add(StockHelper.getKeyValue(stock, ""));
                break;
            case DEBT:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "换手"));
                items.add(StockHelper.getKeyValue(stock, "总手"));
                items.add(StockHelper.getKeyValue(stock, "振幅"));
                items.add(StockHelper.getKeyValue(stock, "金额"));
                items.add(StockHelper.getKeyValue(stock, "内盘"));
                items.add(StockHelper.getKeyValue(stock, "总市值"));
                items.add(StockHelper.getKeyValue(stock, "外盘"));
                items.add(StockHelper.getKeyValue(stock, "流通值"));
                // DEBT has 13 entries, an odd count, so 市盈动 sits alone at index 12 and the right
                // pair of the last row stays unfilled.
                items.add(StockHelper.getKeyValue(stock, "市盈动"));
                break;
            case HK_INDEX:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "上涨"));
                items.add(StockHelper.getKeyValue(stock, "52周最高"));
                items.add(StockHelper.getKeyValue(stock, "下跌"));
                items.add(StockHelper.getKeyValue(stock, "52周最低"));
                items.add(StockHelper.getKeyValue(stock, "平盘"));
                items.add(StockHelper.getKeyValue(stock, "成交额"));
                items.add(StockHelper.getKeyValue(stock, "振幅"));
                items.add(StockHelper.getKeyValue(stock, ""));
                break;
            case HK:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "成交量"));
                items.add(StockHelper.getKeyValue(stock, "52周最高"));
                items.add(StockHelper.getKeyValue(stock, "成交额"));
                items.add(StockHelper.getKeyValue(stock, "52周最低"));
                items.add(StockHelper.getKeyValue(stock, "换手"));
                items.add(StockHelper.getKeyValue(stock, "量比"));
                items.add(StockHelper.getKeyValue(stock, "振幅"));
                items.add(StockHelper.getKeyValue(stock, "委比"));
                items.add(StockHelper.getKeyValue(stock, "市盈率TTM"));
                items.add(StockHelper.getKeyValue(stock, "每股收益TTM"));
                items.add(StockHelper.getKeyValue(stock, "市盈率静"));
                items.add(StockHelper.getKeyValue(stock, "每手"));
                items.add(StockHelper.getKeyValue(stock, "总市值"));
                items.add(StockHelper.getKeyValue(stock, "总股本"));
                items.add(StockHelper.getKeyValue(stock, "流通市值"));
                items.add(StockHelper.getKeyValue(stock, "流通股本"));
                break;
            case HK_WARRANT:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "成交量"));
                items.add(StockHelper.getKeyValue(stock, "溢价"));
                items.add(StockHelper.getKeyValue(stock, "成交额"));
                items.add(StockHelper.getKeyValue(stock, "街货比"));
                items.add(StockHelper.getKeyValue(stock, "行权价"));
                items.add(StockHelper.getKeyValue(stock, "每手"));
                items.add(StockHelper.getKeyValue(stock, "引申波幅"));
                items.add(StockHelper.getKeyValue(stock, "换股比率"));
                items.add(StockHelper.getKeyValue(stock, "实际杠杆"));
                items.add(StockHelper.getKeyValue(stock, "最后交易"));
                items.add(StockHelper.getKeyValue(stock, "剩余天数"));
                // Only the warrant list uses this suffixed name. After stripping, it displays as
                // 到期日, the same label the bull/bear list shows.
                items.add(StockHelper.getKeyValue(stock, "到期日__WARRANT"));
                break;
            case HK_BULL_BEAR:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "成交量"));
                items.add(StockHelper.getKeyValue(stock, "溢价"));
                items.add(StockHelper.getKeyValue(stock, "成交额"));
                items.add(StockHelper.getKeyValue(stock, "街货比"));
                items.add(StockHelper.getKeyValue(stock, "行权价"));
                items.add(StockHelper.getKeyValue(stock, "每手"));
                items.add(StockHelper.getKeyValue(stock, "回收价"));
                items.add(StockHelper.getKeyValue(stock, "换股比率"));
                items.add(StockHelper.getKeyValue(stock, "实际杠杆"));
                items.add(StockHelper.getKeyValue(stock, "最后交易"));
                items.add(StockHelper.getKeyValue(stock, "剩余天数"));
                items.add(StockHelper.getKeyValue(stock, "到期日"));
                break;
            // HK_ETF and HK_RIGHTS share one list, so any change here affects both types.
            case HK_ETF:
            case HK_RIGHTS:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "成交量"));
                items.add(StockHelper.getKeyValue(stock, "52周最高"));
                items.add(StockHelper.getKeyValue(stock, "成交额"));
                items.add(StockHelper.getKeyValue(stock, "52周最低"));
                items.add(StockHelper.getKeyValue(stock, "换手"));
                items.add(StockHelper.getKeyValue(stock, "量比"));
                items.add(StockHelper.getKeyValue(stock, "振幅"));
                items.add(StockHelper.getKeyValue(stock, "委比"));
                // A plain 市盈率 key matches none of the renames in fillDataLayout, so it displays
                // without an icon.
                items.add(StockHelper.getKeyValue(stock, "市盈率"));
                items.add(StockHelper.getKeyValue(stock, "每手"));
                items.add(StockHelper.getKeyValue(stock, "总市值"));
                items.add(StockHelper.getKeyValue(stock, ""));
                break;
            case US:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "成交量"));
                items.add(StockHelper.getKeyValue(stock, "52周最高"));
                // The US and US_ETF lists each use their own suffixed 成交额 name. Both display as
                // 成交额 once the suffix is stripped.
                items.add(StockHelper.getKeyValue(stock, "成交额__US"));
                items.add(StockHelper.getKeyValue(stock, "52周最低"));
                items.add(StockHelper.getKeyValue(stock, "换手"));
                items.add(StockHelper.getKeyValue(stock, "量比"));
                items.add(StockHelper.getKeyValue(stock, "振幅"));
                items.add(StockHelper.getKeyValue(stock, "委比"));
                items.add(StockHelper.getKeyValue(stock, "市盈率TTM"));
                items.add(StockHelper.getKeyValue(stock, "每股收益TTM"));
                items.add(StockHelper.getKeyValue(stock, "市盈率静"));
                items.add(StockHelper.getKeyValue(stock, "每手"));
                items.add(StockHelper.getKeyValue(stock, "总市值"));
                items.add(StockHelper.getKeyValue(stock, ""));
                break;
            case US_INDEX:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "上涨"));
                items.add(StockHelper.getKeyValue(stock, "52周最高"));
                items.add(StockHelper.getKeyValue(stock, "下跌"));
                items.add(StockHelper.getKeyValue(stock, "52周最低"));
                items.add(StockHelper.getKeyValue(stock, "平盘"));
                items.add(StockHelper.getKeyValue(stock, "成交额"));
                items.add(StockHelper.getKeyValue(stock, "振幅"));
                items.add(StockHelper.getKeyValue(stock, "成交量"));
                break;
            case US_ETF:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "成交量"));
                items.add(StockHelper.getKeyValue(stock, "52周最高"));
                items.add(StockHelper.getKeyValue(stock, "成交额__US_ETF"));
                items.add(StockHelper.getKeyValue(stock, "52周最低"));
                items.add(StockHelper.getKeyValue(stock, "换手"));
                items.add(StockHelper.getKeyValue(stock, "量比"));
                items.add(StockHelper.getKeyValue(stock, "振幅"));
                items.add(StockHelper.getKeyValue(stock, "委比"));
                items.add(StockHelper.getKeyValue(stock, "总市值"));
                items.add(StockHelper.getKeyValue(stock, "每手"));
                break;
            case HS:
                items.add(StockHelper.getKeyValue(stock, "今开"));
                items.add(StockHelper.getKeyValue(stock, "最高"));
                items.add(StockHelper.getKeyValue(stock, "昨收"));
                items.add(StockHelper.getKeyValue(stock, "最低"));
                items.add(StockHelper.getKeyValue(stock, "换手"));
                items.add(StockHelper.getKeyValue(stock, "总手"));
                items.add(StockHelper.getKeyValue(stock, "振幅"));
                items.add(StockHelper.getKeyValue(stock, "金额"));
                items.add(StockHelper.getKeyValue(stock, "量比"));
                items.add(StockHelper.getKeyValue(stock, "总市值"));
                items.add(StockHelper.getKeyValue(stock, "委比__HS"));
                items.add(StockHelper.getKeyValue(stock, "流通值"));
                items.add(StockHelper.getKeyValue(stock, "内盘"));
                items.add(StockHelper.getKeyValue(stock, "流通股"));
                items.add(StockHelper.getKeyValue(stock, "外盘"));
                items.add(StockHelper.getKeyValue(stock, "总股本"));
                // HS has 17 entries, so this plain 市盈率 sits alone in the last row, without an
                // icon.
                items.add(StockHelper.getKeyValue(stock, "市盈率"));
                break;
            // An unlisted type leaves the list empty.
            default:
        }

        return items;
    }

    /**
     * Builds a fixed six-entry list, then overwrites only slots 2 and 5 according to the type's
     * position in its enum. stockType is used only through ordinal, so reordering
     * StockHelper.StockType changes which branch each type takes.
     */
    public static List<KeyValueData> buildSummaryItems(StockHelper.StockType stockType, IEntityData stock) {
        List<KeyValueData> items = new ArrayList();
        // Default slots are 0 最高, 1 今开, 2 成交额, 3 最低, 4 昨收 and 5 成交量. Any ordinal without a case
        // keeps these values.
        items.add(StockHelper.getKeyValue(stock, "最高"));
        items.add(StockHelper.getKeyValue(stock, "今开"));
        items.add(StockHelper.getKeyValue(stock, "成交额"));
        items.add(StockHelper.getKeyValue(stock, "最低"));
        items.add(StockHelper.getKeyValue(stock, "昨收"));
        items.add(StockHelper.getKeyValue(stock, "成交量"));
        // cases are ordinals of StockHelper.StockType
        switch (stockType.ordinal()) {
            // Ordinal 0 keeps 成交额 in slot 2 and changes slot 5 to 总手.
            case 0:
                items.set(2, StockHelper.getKeyValue(stock, "成交额"));
                items.set(5, StockHelper.getKeyValue(stock, "总手"));
                break;
            // Example: ordinal 5 ends with 总手 in slot 2 and 振幅 in slot 5. Slots 0, 1, 3 and 4 are
            // never changed by any branch.
            case 5:
                items.set(2, StockHelper.getKeyValue(stock, "总手"));
                items.set(5, StockHelper.getKeyValue(stock, "振幅"));
                break;
            // Ordinals 7 and 8 share one branch, which keeps 成交额 in slot 2 and puts 振幅 in slot 5.
            case 7:
            case 8:
                items.set(2, StockHelper.getKeyValue(stock, "成交额"));
                items.set(5, StockHelper.getKeyValue(stock, "振幅"));
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
                items.set(2, StockHelper.getKeyValue(stock, "成交额"));
                items.set(5, StockHelper.getKeyValue(stock, "成交量"));
                break;
            // Ordinals 13 and 15 use the same suffixed names as the US and US_ETF lists in
            // buildInfoItems. This method does not strip the suffix, so code that displays these
            // items must remove it the way fillDataLayout does.
            case 13:
                items.set(2, StockHelper.getKeyValue(stock, "成交额__US"));
                items.set(5, StockHelper.getKeyValue(stock, "成交量"));
                break;
            case 15:
                items.set(2, StockHelper.getKeyValue(stock, "成交额__US_ETF"));
                items.set(5, StockHelper.getKeyValue(stock, "成交量"));
                break;
            default:
        }

        return items;
    }
}
