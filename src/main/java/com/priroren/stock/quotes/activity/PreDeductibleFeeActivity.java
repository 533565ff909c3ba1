/*
 * Loads the fee list returned by the trade service's getPreDeductibleFee in a chosen currency and
 * shows it in two lists. A pull-to-refresh or a pick in the currency popup reloads it. onRefresh
 * builds a parameter map from session and trade state, then encodes and signs its JSON. The
 * response string is decrypted and parsed with Gson into a DeductionWrapperEntity. Fee rows fill a
 * multi-level list whose rows expand into their details. Exchange fees are grouped by market under
 * header rows in a second list inside an ExpandableLayout, which the fee row flagged isDS == 1
 * opens and closes. The last response stays in deductionWrapper for the help-link click.
 */
package com.priroren.stock.quotes.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.crypto.CodeSigner;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.quotes.model.DeductionEntity;
import com.priroren.stock.quotes.model.DeductionWrapperEntity;
import com.priroren.stock.quotes.adapter.DeductionAdapter;
import com.priroren.stock.quotes.adapter.MultiDeductionAdapter;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.popup.AnimUtils;
import com.priroren.stock.util.popup.FilterConfigBuilder;
import com.priroren.stock.util.popup.FilterSelectListener;
import com.teldavan.library.network.ApiObserver;
import com.teldavan.library.network.exception.ApiException;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bramevan.library.utils.EncryptUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreDeductibleFeeActivity extends SystemBasicSubActivity implements View.OnClickListener, OnRefreshListener, FilterSelectListener {

    private ImageButton backButton;
    private RecyclerView deductionList;
    private RecyclerView exchangeList;
    private ExpandableLayout expandLayout;

    private TextView tipsText;
    private LinearLayout currencyLayout;
    private ImageView currencyArrow;
    private TextView currencyText;
    private LinearLayout contentLayout;
    private SmartRefreshLayout refreshLayout;
    private MultiDeductionAdapter deductionAdapter;
    private DeductionAdapter exchangeAdapter;

    /**
     * Encoded parameters and signature of the most recent request; each onRefresh overwrites both
     * before subscribing.
     */
    private String requestKey;
    private String requestSign;
    /**
     * Last delivered response, including the empty entity made when nothing could be decrypted. It
     * is null until the first success, so the tips click opens no URL before then.
     */
    private DeductionWrapperEntity deductionWrapper;
    /**
     * Created lazily on the first currency click and reused afterwards, so its preselected row is
     * fixed at creation time.
     */
    private per.goweii.anylayer.b_2 currencyPopup;

    /**
     * Index 1 makes HKD the starting currency and is also the popup's preselected row.
     */
    private final int initialIndex = 1;
    private String[] currencyOptions = {"CNY", "HKD", "USD"};
    /**
     * 当前选择的货币
     */
    private String currency = currencyOptions[initialIndex];
    /**
     * One Gson instance serves the request JSON, the signing input and the response parsing.
     */
    private Gson gson = new Gson();

    private void initView() {
        currencyText = (TextView) findViewById(R.id.tv_title_currency);
        currencyArrow = findViewById(R.id.iv_title_arrow);
        currencyLayout = (LinearLayout) findViewById(R.id.ll_title_currency);
        contentLayout = findViewById(R.id.content_linearLayout);
        tipsText = (TextView) findViewById(R.id.tips_tv);
        backButton = (ImageButton) findViewById(R.id.title_back_image_layout);
        backButton.setOnClickListener(this);
        deductionList = findViewById(R.id.deduction_list_recyclerView);
        exchangeList = (RecyclerView) findViewById(R.id.exchangeFee_recyclerView);
        expandLayout = findViewById(R.id.expandLayout);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.deduction_refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        deductionList.setLayoutManager(new LinearLayoutManager(this));
        exchangeList.setLayoutManager(new LinearLayoutManager(this));
        deductionAdapter = new MultiDeductionAdapter();
        exchangeAdapter = new DeductionAdapter();

        deductionList.setAdapter(deductionAdapter);
        exchangeList.setAdapter(exchangeAdapter);

        // 设置主要的提示消息
        String string = "1.佣金和交易所费用在交易日收盘约一个小时后进行扣除当日的港股费用和上个交易日的美股费用。 \n" +
                "2.日内融交易费用港股在下午4:00左右扣除，美股在（夏令时上午4:00/冬令时5:00）左右扣除。 \n" +
                "3.融资利息、融资利息在下个月1号扣除。 \n" +
                "4.计算结果仅供参考，请以最终清算结果为准。具体费用收取明细请参考\n5.取消订单时,会返还该订单的预扣除费用。显示时间会有延迟，请稍后刷新重试。";
        // Placeholder tips shown until a response arrives; onSuccess replaces them with the
        // server's text plus the same colored help-center link.
        tipsText.setText(SpanTextUtils.getBuilder(string)
                .append("帮助中心-收费标准")
                .setForegroundColor(Color.parseColor("#4C8BFF"))
                .create());

        // The whole tips view is clickable. It always clears the help-center key, but it opens the
        // help URL only once a response has been stored.
        tipsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketKeyUtil.clearStoredValue(PreDeductibleFeeActivity.this, "accountdetails.withholdingfees.helpcenter");
                if (deductionWrapper != null) {
                    ScreenRouter.openWebUrl(deductionWrapper.getHelpUrl());
                }
            }
        });

        deductionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity item = (MultiItemEntity) deductionAdapter.getItem(position);
                // Only type-0 rows, the top-level fees, react to clicks; detail rows are ignored.
                if (item.getItemType() == 0) {
                    // 一级收费项时进行交易所收取项的展示
                    DeductionEntity deduction = (DeductionEntity) item;
                    // isDS == 1 marks the row that fronts the exchange fee list: it opens or
                    // closes expandLayout instead of expanding sub-items.
                    if (deduction.getIsDS() == 1) {
                        MarketKeyUtil.clearStoredValue(PreDeductibleFeeActivity.this, "accountdetails.withholdingfees.exchangefee");
                        // 交易所分组 执行展开和关闭展示收费栏分组内容
                        ImageView imgArrow = view.findViewById(R.id.iv_arrow);
                        if (imgArrow != null) {
                            // isExpanded() is read before toggle(), so an open layout gets the
                            // first drawable and then collapses; swapping these two lines would
                            // invert the arrow.
                            imgArrow.setImageResource(expandLayout.isExpanded() ? 2131231678 : 2131231681);
                        }
                        expandLayout.toggle();
                    } else {
                        // Other rows expand or collapse their details, which onSuccess set as
                        // sub-items, through u or D on the adapter, chosen by isExpanded().
                        if (deduction.isExpanded()) {
                            deductionAdapter.u(position, false, true);
                        } else {
                            deductionAdapter.D(position, false, true);
                        }
                        String name = deduction.getName();
                        if (TextUtils.isEmpty(name)) {
                            return;
                        }
                        // Each known fee name clears its own stored key. An unknown name only
                        // expands or collapses, and an empty one returns above.
                        switch (name) {
                            case "日内融费用":
                                MarketKeyUtil.clearStoredValue(PreDeductibleFeeActivity.this, "accountdetails.withholdingfees.marginfee");
                                break;
                            case "佣金":
                                MarketKeyUtil.clearStoredValue(PreDeductibleFeeActivity.this, "accountdetails.withholdingfees.brokercharges");
                                break;
                            case "融券利息":
                                MarketKeyUtil.clearStoredValue(PreDeductibleFeeActivity.this, "accountdetails.withholdingfees.shortinginterest");
                                break;
                            case "融资利息":
                                MarketKeyUtil.clearStoredValue(PreDeductibleFeeActivity.this, "accountdetails.withholdingfees.financinginterest");
                                break;
                        }
                    }
                }
            }
        });

        currencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketKeyUtil.clearStoredValue(PreDeductibleFeeActivity.this, "accountdetails.withholdingfees.currency");
                // The labels 人民币, 港币 and 美元 must keep the order of currencyOptions (CNY, HKD,
                // USD), because onItemSelected uses the picked position as an index into that
                // array.
                if (currencyPopup == null) {
                    List<String> list = new ArrayList<>();
                    list.add("人民币");
                    list.add("港币");
                    list.add("美元");
                    currencyPopup = AnimUtils.createPopup(FilterConfigBuilder.newBuilder()
                            .setAnchorView(currencyLayout)
                            .setItems(list)
                            .setSelectListener(PreDeductibleFeeActivity.this)
                            .setSelectedIndex(initialIndex)
                            .setArrowView(currencyArrow)
                            .setTitleView(currencyText)
                    );
                }
                currencyPopup.F();
            }
        });
        // The loading tip covers contentLayout and is hidden in both onSuccess and onError.
        setTipView(contentLayout);
        if (getTipsHelper() != null) {
            getTipsHelper().showLoading(true);
        }
        // Loads at once by calling onRefresh directly instead of autoRefresh, so the first request
        // uses the default HKD.
        onRefresh(refreshLayout);

        // Clears the page-level stored key once per creation.
        MarketKeyUtil.clearStoredValue(this, "accountdetails.withholdingfees");
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PreDeductibleFeeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_pre_deductible_fee);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    public void netChanged(boolean networkAvailable) {

    }

    @Override
    public void onItemSelected(int position, String value) {
        // position indexes currencyOptions, so it must be 0–2; for example, 2 gives USD.
        // autoRefresh then runs onRefresh through the listener, which reads the updated field.
        currency = currencyOptions[position];
        refreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; any other id falls through.
        switch (v.getId()) {
            case R.id.title_back_image_layout:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refLayout) {
        // 请求参数
        HashMap<String, String> params = new HashMap<>();
        // Tokens and the account are read from static session and trade state on every refresh, so
        // changes there take effect on the next load.
        params.put("niuguToken", UserSession.getUserTokenOrDeviceToken());
        params.put("tradeToken", ForeignTradeManager.tradeToken);
        params.put("company", "hy");
        params.put("currency", currency);
        // When no fund account is cached, it is copied from the application's open-account info,
        // if present, into ForeignTradeManager for later requests. Otherwise the empty or null
        // value is sent as is.
        if (TextUtils.isEmpty(ForeignTradeManager.fundAccountId) && MyApplicationLike.getInstance().userOpenAccountInfo != null) {
            ForeignTradeManager.fundAccountId = MyApplicationLike.getInstance().userOpenAccountInfo.getFundAccountID();
        }

        params.put("fundAccount", ForeignTradeManager.fundAccountId);
        // Post-increment on a shared static counter: a value of 5 sends "5" and leaves 6 behind,
        // so each request carries a new number.
        params.put("flowno", String.valueOf(ForeignTradeManager.tradeMode++));

        // 请求参数
        requestKey = ResponseDecoder.encode(gson.toJson(params));
        // 请求的签名
        requestSign = CodeSigner.sign(gson.toJson(params));

        // params is not changed between the two toJson calls, so encode and sign receive the same
        // JSON text.
        Observable<DeductionWrapperEntity> observable = ServiceFactory.getTradeService()
                .getPreDeductibleFee(requestKey, requestSign)
                .map(new Function<String, DeductionWrapperEntity>() {
                    @Override
                    public DeductionWrapperEntity apply(String responseStr) throws Exception {
                        // An empty body, or an empty decryption result, yields a fresh empty
                        // DeductionWrapperEntity instead of a parse attempt.
                        if (!TextUtils.isEmpty(responseStr)) {
                            // 对返回内容进行解密处理
                            String decodeString = EncryptUtils.decrypt(responseStr);
                            if (!TextUtils.isEmpty(decodeString)) {
                                return gson.fromJson(decodeString, DeductionWrapperEntity.class);
                            }
                        }
                        return new DeductionWrapperEntity();
                    }
                })
                .compose(RxSchedulers.applySchedulers());
        ApiObserver<DeductionWrapperEntity> observer = new ApiObserver<DeductionWrapperEntity>() {
            @Override
            public void onSuccess(DeductionWrapperEntity response) {
                // The refresh animation and the loading tip end before any of the early returns
                // below.
                refreshLayout.finishRefresh();
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
                // Stored before the emptiness check, so the help link works even when the fee list
                // is empty.
                deductionWrapper = response;
                // No fees: both lists and the tips keep whatever the previous response put there.
                if (CommonUtils.isListEmpty(response.getDeductionList())) {
                    return;
                }
                // 设置提示内容
                tipsText.setText(SpanTextUtils.getBuilder(response.getTips())
                        .append("帮助中心-收费标准")
                        .setForegroundColor(Color.parseColor("#4C8BFF"))
                        .create());

                // 数据的合并操作
                List<MultiItemEntity> list = new ArrayList<>();

                // Each fee's details become its sub-items, which the expand and collapse in the
                // row click work on.
                for (DeductionEntity deductionEntity : response.getDeductionList()) {
                    // 设置子项的内容
                    deductionEntity.setSubItems(deductionEntity.getDetails());
                    list.add(deductionEntity);
                }
                // R0 receives the fee rows. The exchange list below changes only if the response
                // has exchange entries; otherwise it keeps its old data.
                deductionAdapter.R0(list);
                // 市场项目的整理
                List<DeductionEntity> exchangeList = response.getExchangeList();
                if (CommonUtils.isListEmpty(exchangeList)) {
                    return;
                }
                // 对交易所的项目进行分类处理
                Map<String, List<DeductionEntity>> exchangeMap = new HashMap<>();
                // Entries are grouped by market, keeping response order within each market;
                // entries without a market are dropped.
                for (DeductionEntity exchange : exchangeList) {
                    String market = exchange.getMarket();
                    if (TextUtils.isEmpty(market)) {
                        continue;
                    }
                    List<DeductionEntity> marketDeduction = exchangeMap.get(market);
                    if (marketDeduction == null) {
                        marketDeduction = new ArrayList<>();
                        exchangeMap.put(market, marketDeduction);
                    }
                    marketDeduction.add(exchange);
                }
                // Every entry lacked a market: the exchange list keeps its old data.
                if (exchangeMap.size() <= 0) {
                    return;
                }
                List<DeductionEntity> exchangeData = new ArrayList<>();
                // HashMap iteration, not the response, decides the order of market groups. Only
                // SHSZ, HK and US produce output: a header DeductionEntity with the market title,
                // then that market's entries. Other markets are dropped. For example, [HK a, US b,
                // HK c] gives 港股, a, c and 美股, b, with the groups in map order.
                for (Map.Entry<String, List<DeductionEntity>> entry : exchangeMap.entrySet()) {
                    String key = entry.getKey();
                    List<DeductionEntity> values = entry.getValue();
                    switch (key) {
                        case "SHSZ":
                            exchangeData.add(new DeductionEntity("沪深股通"));
                            exchangeData.addAll(values);
                            break;
                        case "HK":
                            exchangeData.add(new DeductionEntity("港股"));
                            exchangeData.addAll(values);
                            break;
                        case "US":
                            exchangeData.add(new DeductionEntity("美股"));
                            exchangeData.addAll(values);
                            break;
                    }
                }
                // Replaces the exchange rows; if every market was unrecognised, this is an empty
                // list.
                exchangeAdapter.R0(exchangeData);
            }

            @Override
            public void onError(ApiException exception) {
                // Errors only stop the animations; earlier data and tips stay on screen.
                refreshLayout.finishRefresh();
                if (getTipsHelper() != null) {
                    getTipsHelper().hideLoading();
                }
            }
        };
        observable.subscribe(observer);
        addDispose(observer);
    }
}
