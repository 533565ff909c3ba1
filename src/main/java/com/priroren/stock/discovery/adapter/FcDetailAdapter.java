/*
 * Binds one earnings-report row from FcDetailBean.DataBean into item_fc_detail, with displayMode
 * switching between two presentations. convert reads the bean's date, labels and financial
 * figures, and writes "--" for each missing figure. Growth figures go through bindGrowthValue,
 * which splits a 倍 part into a second view and colors both from the text. Each filled figure then
 * passes through shrinkMarkedText, which reduces the font on devices whose Build.MODEL contains
 * "Y85A".
 */
package com.priroren.stock.discovery.adapter;

import android.os.Build;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.discovery.bean.FcDetailBean;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.util.CalendarReminderUtil;

public class FcDetailAdapter extends BaseQuickAdapter<FcDetailBean.DataBean, BaseViewHolder> {


        /**
         * Fixed at construction. 0 selects the stock-detail block, the shape_fc_stock_uk_bg
         * background and no pre-market label. 1 enables the calendar reminder for items whose
         * isMySelf is true. Any other value takes the non-0 branches without the reminder.
         */
        private int displayMode;

    public FcDetailAdapter(int mode) {
        super(R.layout.item_fc_detail,null);
        this.displayMode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper,final FcDetailBean.DataBean item) {

        String model = Build.MODEL;

        helper.a(R.id.rl_time_fc,item.isShowTime());
        helper.a(R.id.rl_stock_detail_fc,displayMode==0);
        // The first row (layout position 0) passes false for the upper divider, and every later
        // row passes true.
        helper.a(R.id.line_up_fc,helper.getLayoutPosition()!=0);


        //是否在自选股当中，如果在自选股当中显示提醒按钮
        if (displayMode == 1 && item.isMySelf()){
            helper.a(R.id.check_calendar,true);

            // The selected state follows whether CalendarReminderUtil.hasReminder finds a reminder
            // with this title at the time StringUtils.buildRemindTime builds from the report date
            // and remind time, so it is looked up again on every bind.
            boolean isSelector = CalendarReminderUtil.hasReminder(mContext,item.getTitle(), StringUtils.buildRemindTime(item.getReportDate(),item.getRemindTime()));
            helper.a(R.id.check_calendar).setSelected(isSelector);

            helper.a(new int[]{R.id.check_calendar});
        }else {

            helper.a(R.id.check_calendar,false);
        }

        if (displayMode==0){
            helper.c(R.id.rl_stock_layout_fc,R.drawable.shape_fc_stock_uk_bg);
        }else {
            helper.c(R.id.rl_stock_layout_fc,R.drawable.shape_fc_stock_bg);
        }

        String reportDesc = item.getReportDesc();
        String panqian = item.getPanqian();
        // Currency, report type and pre-market text each count as missing when null or empty,
        // unlike most figures below, which test null only.
        String currency = item.getCurrency();

        //币种
        if (currency!=null && !currency.equals("")){
            helper.a(R.id.tv_currency_fc,true);
            helper.a(R.id.tv_currency_fc,currency);
        }else {
            helper.a(R.id.tv_currency_fc,false);
        }

        //财报类型
        if(reportDesc!=null && !reportDesc.equals("")){
            helper.a(R.id.tv_quarterly_report_fc,true);
            helper.a(R.id.tv_quarterly_report_fc,reportDesc);
        }else{
            helper.a(R.id.tv_quarterly_report_fc,false);

        }

        //盘前盘后
        if(panqian!=null &&!panqian.equals("")){
            helper.a(R.id.tv_pre_market_fc,true);
            helper.a(R.id.tv_pre_market_fc,panqian);
        }else{
            helper.a(R.id.tv_pre_market_fc,false);

        }

        // This runs after the pre-market branch so that mode 0 overrides whatever the panqian text
        // produced.
        if (displayMode==0){
            helper.a(R.id.tv_pre_market_fc,false);
        }

        // Expects a non-null report date of at least seven characters. For text shaped yyyy-MM-dd,
        // substring(5,7) gives MM and the last two characters give dd, shown as MM月dd日.
        String data = item.getReportDate();
        String day = data.substring(data.length()-2,data.length());
        helper.a(R.id.tv_time_fc,data.substring(5,7)+"月"+day+"日");




        helper.a(R.id.tv_stock_name_fc,item.getStockName());
        helper.a(R.id.tv_stock_code_fc,item.getStockCode());

        //预期每股收益
        if (item.getEarningPerShare()==null){
            helper.a(R.id.tv_pre_earn_fc,"--");
        }else {
            helper.a(R.id.tv_pre_earn_fc,item.getEarningPerShare());
            shrinkMarkedText(model, (TextView) helper.a(R.id.tv_pre_earn_fc));
        }


        //每股收益增长率
        if (item.getEarningGrouwth() == null){
            helper.a(R.id.tv_earn_growth_fc,"--");
        }else {
            bindGrowthValue(helper, R.id.tv_earn_growth_fc, R.id.tv_thous_earn_growth_fc, item.getEarningGrouwth());
            shrinkMarkedText(model, (TextView) helper.a(R.id.tv_earn_growth_fc));
        }

        //预期净利润
        if (item.getNetMargin() == null){
            helper.a(R.id.tv_net_margin_fc,"--");
        }else {
            helper.a(R.id.tv_net_margin_fc,item.getNetMargin());
            shrinkMarkedText(model, (TextView) helper.a(R.id.tv_net_margin_fc));
        }

        //净利润增长率
        if (item.getNetGrouwth() == null){
            helper.a(R.id.tv_net_growth_fc,"--");
        }else {
            bindGrowthValue(helper, R.id.tv_net_growth_fc, R.id.tv_thous_net_growth_fc, item.getNetGrouwth());
            shrinkMarkedText(model, (TextView) helper.a(R.id.tv_net_growth_fc));
        }

        //营业收入
        if (item.getSales() == null){
            helper.a(R.id.tv_sales_fc,"--");
        }else {
            helper.a(R.id.tv_sales_fc,item.getSales());
            shrinkMarkedText(model, (TextView) helper.a(R.id.tv_sales_fc));
        }

        //营业收入增长率
        if (item.getSalesGrouwth() == null){
            helper.a(R.id.tv_sales_growth_fc,"--");
        }else {
            bindGrowthValue(helper, R.id.tv_sales_growth_fc, R.id.tv_thous_sales_growth_fc, item.getSalesGrouwth());
            shrinkMarkedText(model, (TextView) helper.a(R.id.tv_sales_growth_fc));
        }

        //平均股价
        if (item.getAvgValuePerShare() == null){
            helper.a(R.id.tv_avg_value_fc,"--");
        }else {
            helper.a(R.id.tv_avg_value_fc,item.getAvgValuePerShare());
            shrinkMarkedText(model, (TextView) helper.a(R.id.tv_avg_value_fc));
        }


        //平均股价增长率
        if (item.getAvgGrouwth() == null ||item.getAvgGrouwth().equals("")){
            // Unlike the other figures, an empty average growth string also falls back to "--"
            // instead of reaching bindGrowthValue.
            helper.a(R.id.tv_avg_value_growth_fc,"--");
        }else {
            bindGrowthValue(helper, R.id.tv_avg_value_growth_fc, R.id.tv_thous_avg_value_growth_fc, item.getAvgGrouwth());
            shrinkMarkedText(model, (TextView) helper.a(R.id.tv_avg_value_growth_fc));
        }

        helper.a(new int[]{R.id.rl_stock_layout_fc});
    }



    /**
     * 绑定增长率数据和颜色。展示形式如下：
     * 40.6%
     * 2.5倍*/
    private void bindGrowthValue(BaseViewHolder helper, int value, int thousValue, String content){
        if (content.contains("倍")){
            helper.a(thousValue,true);
            // When the text contains 倍 anywhere, its final two characters go to thousValue and the
            // rest to value, so a seven-character string splits into five and two. Otherwise
            // thousValue is passed false and value gets the whole text.
            String head = content.substring(content.length()-2 ,content.length());

            helper.a(value,content.substring(0, content.length() - 2));
            helper.a(thousValue,head);
            helper.d(thousValue,ColorUtil.getColorByUpDown(content));

        }else {
            helper.a(thousValue,false);
            helper.a(value,content);
        }
        // Both parts take ColorUtil.getColorByUpDown of the full content, 倍 included, so they
        // share the color derived from one string.
        helper.d(value,ColorUtil.getColorByUpDown(content));
    }

    /**
     * 根据机型型号适配文案过长样式
     * @param modelName 机型型号
     */
    private void shrinkMarkedText(String modelName, TextView view){
        // Build.MODEL does not change while the app runs, so on a matching device every filled
        // figure gets 12 in TextView's default sp unit. Other devices keep the layout's size.
        if (modelName != null && modelName.contains("Y85A"))
            view.setTextSize(12);
    }

    }
