/*
 * Shows a margin account's risk screen. Each time the screen resumes, refreshData fetches the fund
 * account, parses it into a RiskManageTJZBean and, only when the response code is 0 with data
 * present, hands it to bindRiskData. bindRiskData turns the maintenance rate into one of four
 * status labels and a dial angle through calculateRiskStatus, which leaves the angle in panelAngle
 * for the gauge to read next. It then fills the loan amount, the margin-call row, the risk tip and
 * a day- or night-mode image. A help icon opens a prebuilt dialog and a back icon closes the
 * screen.
 */
package com.priroren.stock.fragment.trade.tjzaccount;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.RiskManageTJZBean;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.StickyScrollLayout;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.panel.PanelView;
import com.priroren.stock.util.StockUtils;

public class RiskManageUSTJZActivity extends SystemBasicSubActivity
{
    @BindView(R.id.ssl_risk_layout)
    StickyScrollLayout sslRiskLayout;
    @BindView(R.id.panel_risk)
    PanelView panelRiskView;
    @BindView(R.id.financing_amount_value_tv)
    TextView financingAmountValueTv;
    @BindView(R.id.ll_margin_calls)
    Group groupMarginCalls;
    @BindView(R.id.margin_value_tv)
    TextView tvMarginCalls;
    @BindView(R.id.tv_save_level_1)
    TextView tvSaveLevel1;
    @BindView(R.id.tv_save_level_2)
    TextView tvSaveLevel2;
    @BindView(R.id.tv_save_level_3)
    TextView tvSaveLevel3;
    @BindView(R.id.tv_save_level_4)
    TextView tvSaveLevel4;
    @BindView(R.id.tv_save_level_tips)
    TextView tvSaveLevelTips;
    @BindView(R.id.user_state_value_tv)
    TextView tvUserStateValue;
    @BindView(R.id.iv_risk_des)
    ImageView ivRiskDes;
    /**
     * Starts as an empty bean so the field is not null before the first successful fetch;
     * bindRiskData replaces it.
     */
    private RiskManageTJZBean riskBean = new RiskManageTJZBean();
    private int loadState = 0;
    /**
     * Dial angle in degrees, 0 to 180, written by calculateRiskStatus and read right after by
     * bindRiskData; lower rates give larger angles.
     */
    private int panelAngle;
    private CommonDialog riskDialog;
    private String statusText = "";

    /**
     * Descending percentage floors of the four tiers; index i pairs with statusNames[i], and the
     * gap between neighbouring floors is the span mapped onto that tier's 45-degree slice of the
     * dial.
     */
    private static final int[] rateThresholds = {175, 115, 100, 0};
    private static final String[] statusNames = {"安全账户", "关注账户", "风险账户", "待平仓账户"};

    /**
     * 计算维持保证金比率应该显示的 账户状态和对应的仪表盘位置
     */
    private String calculateRiskStatus(double calculateRate) {
        // Expects a percentage, e.g. 145 for a raw rate of 1.45.
        int statusIndex = 0;
        // 用于每个状态区间的角度比例（相对于 0-45 的范围）
        double remainAngle = 0;
        // At 175 or above the top tier uses a fixed 25-point span, capped so 200 or more pins the
        // needle at 0 degrees; 187.5 gives 0.5 and angle 22.
        if (calculateRate >= rateThresholds[0]){
            statusIndex = 0;
            //安全
            remainAngle = (calculateRate - rateThresholds[statusIndex])/25d;
            remainAngle = remainAngle > 1 ? 1 : remainAngle;
        }
        else if ((calculateRate < rateThresholds[0]) && calculateRate >= rateThresholds[statusIndex + 1]) {
            statusIndex = 1;
            //关注
            remainAngle = (calculateRate - rateThresholds[statusIndex])
                    / (rateThresholds[statusIndex - 1] - rateThresholds[statusIndex]);
        } else if ((calculateRate < rateThresholds[1]) && calculateRate >= rateThresholds[statusIndex + 2]) {
            // The 100 to 115 band fills the 90 to 135 slice; 107.5 gives (107.5-100)/15 = 0.5 and
            // angle 112.
            statusIndex = 2;
            //风险
            remainAngle = (calculateRate - rateThresholds[statusIndex])
                    / (rateThresholds[statusIndex - 1] - rateThresholds[statusIndex]);
        } else {
            // Below 100 the span is 0 to 100, with negative rates floored to 0 so the needle stops
            // at 180; a rate of 50 gives 0.5 and angle 157.
            statusIndex = 3;
            //待平仓
            remainAngle = (calculateRate - rateThresholds[statusIndex ])
                    / (rateThresholds[statusIndex - 1] - rateThresholds[statusIndex]);
            remainAngle = remainAngle < 0 ? 0 : remainAngle;
        }

        // 计算仪表盘角度，使其在对应的状态区间内具有一一对应关系
        this.panelAngle = (int)(180 -  ((3 - statusIndex) * 45) - (remainAngle * 45));

        // Tier i covers degrees 45i to 45i + 45, a higher remainder moving the needle lower, and
        // the int cast truncates the fraction.
        return statusNames[statusIndex];
    }

    /**
     * Stores the bean, then redraws the bound views from its payload; a null payload leaves the
     * screen unchanged.
     */
    public void bindRiskData(RiskManageTJZBean data) {
        this.riskBean = data;
        if (this.riskBean.getData() != null) {
            //风险率为0~1之间，乘以100后计算账户状态
            double maintenanceRate = StockCommonUtils.parseDoubleSafe(this.riskBean.getData().getRate());

            // calculateRiskStatus runs while the label is formatted and sets panelAngle, so it
            // must come before setAngle.
            tvUserStateValue.setText(String.format("%s%s(%s)",this.riskBean.getData().getRatePercent(), "", calculateRiskStatus(100 * maintenanceRate)));
            panelRiskView.setAngle(this.panelAngle);

            // The status label and the tip both take the panel's colour, read only after the new
            // angle is applied.
            tvUserStateValue.setTextColor(this.panelRiskView.getCurrentColor());
            this.tvSaveLevelTips.setTextColor(this.panelRiskView.getCurrentColor());
            // A null or empty tip shows as --.
            this.tvSaveLevelTips.setText(TextUtils.isEmpty(this.riskBean.getData().getRiskTip()) ? "--" : this.riskBean.getData().getRiskTip());


            double echo = StockCommonUtils.parseDoubleSafe(data.getData().getLoanAmt());

            this.financingAmountValueTv.setText(String.format("%s(%s)", this.riskBean.getData().getLoanAmt(), this.riskBean.getData().getCurrency()));
            // The margin-call row shows only with a positive loan amount and a raw rate below 1,
            // that is under 100 percent, the band given the last tier.
            this.groupMarginCalls.setVisibility(echo > 0  && maintenanceRate < 1 ? View.VISIBLE : View.GONE);
            this.tvMarginCalls.setText(String.valueOf(echo));
            this.tvMarginCalls.setText(String.format("%s(%s)", this.riskBean.getData().getLoanAmt(), this.riskBean.getData().getCurrency()));


            // Night mode picks the dark image URL; either URL goes through nonNullString before
            // loading.
            String riskImgUrl = !MyApplicationLike.isDayMode() ? StockUtils.nonNullString(this.riskBean.getData().getRiskImg_Black()) : StockUtils.nonNullString(this.riskBean.getData().getRiskImg());
            // The fetch result can arrive after the screen starts finishing, and Glide refuses to
            // start a load for a destroyed activity, hence the check.
            if (!RiskManageUSTJZActivity.this.isDestroyed() && !RiskManageUSTJZActivity.this.isFinishing()) {
                Glide.with(RiskManageUSTJZActivity.this).load(riskImgUrl).into(this.ivRiskDes);
            }
        }

    }

    @Override
    public void netChanged(boolean isHaveNet) {

    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_ustjz_risk_manage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setStatusBarTag(true);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The background follows day or night mode once, at creation.
        int bgId = MyApplicationLike.isDayMode() ? R.color.white : R.color.dark_bgColor2;
        sslRiskLayout.setBackgroundColor(StockUtils.getColorById(bgId));


        // Built once and reused; the help icon only shows it, and its button dismisses it.
        riskDialog = new CommonDialog.Builder(this).setDefaultStyle()
                .setMessage("当前账户维持当前融资状态需要补缴的数额，请尽快缴纳。否则将被平仓。")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (riskDialog != null) {
                            riskDialog.dismiss();
                        }
                    }
                })
                .create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the foreground, the first included, so data is fetched at
        // least once per visit.
        refreshData();
    }

    @OnClick({R.id.iv_back, R.id.iv_risk_help})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_risk_help:
                // Showing a dialog on a finishing or destroyed activity fails, and the isShowing
                // check stops a second show on top of the first.
                if (!RiskManageUSTJZActivity.this.isDestroyed() && !RiskManageUSTJZActivity.this.isFinishing()) {
                    if (riskDialog != null && !riskDialog.isShowing()) {
                        riskDialog.show();
                    }
                }
                break;

        }
    }

    @Override
    protected void refreshData() {
        ScreenRouter.fetchFundAccount(new BaseApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                RiskManageTJZBean riskBean = CommonDataParser.fromJson2(data, RiskManageTJZBean.class);
                // A null parse, a non-zero code or a missing payload is ignored, and errors below
                // are swallowed, so the screen keeps its last values.
                if (riskBean == null || riskBean.getCode() != 0 || riskBean.getData() == null) {
                    return;
                }
                bindRiskData(riskBean);
            }

            @Override
            public void handleError(Throwable e) {

            }

        });
    }


}
