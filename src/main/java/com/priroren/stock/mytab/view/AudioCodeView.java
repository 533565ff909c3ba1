/*
 * A LinearLayout with a send label and a tip label that requests a voice verification code.
 * Callers set the mobile, smsType and zoneCode through setVoiceCodeParams. A tap then checks the
 * mobile, runs an optional extra listener and queues request 724 on the host SystemBasicActivity.
 * The static handleVoiceCodeResponse takes the reply data for that request and shows its message
 * in a toast. Because initView casts the context, the view must be created with a
 * SystemBasicActivity.
 */
package com.priroren.stock.mytab.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.FundBaseResponse;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.LoginNewResponse;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioCodeView extends LinearLayout {
    private TextView sendCodeView;
    private TextView tipView;
    SystemBasicActivity activity;
    private LayoutInflater inflater;
    /**
     * Used as is when setVoiceCodeParams is never called.
     */
    private int smsType = 23;
    /**
     * Starts as an empty string, not null, so a tap before setVoiceCodeParams shows the prompt
     * toast instead of sending a request.
     */
    private String mobile = "";
    private String zoneCode = "";
    private View.OnClickListener clickVoiceCodeListener;

    public AudioCodeView(Context context) {
        super(context);
        initView(context);
    }

    public AudioCodeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AudioCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Throws ClassCastException when the context is not a SystemBasicActivity, for example a
        // wrapped context.
        this.activity = (SystemBasicActivity) context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.audio_code_view_layout, this, true);
        sendCodeView = findViewById(R.id.send_voice_code_tv);
        tipView = findViewById(R.id.btn_tip);
        if (MyApplicationLike.isDayMode()) {
            tipView.setTextColor(StockUtils.getColorById(R.color.c_cc3341));
        } else {
            tipView.setTextColor(StockUtils.getColorById(R.color.c_cc3341_skin));
        }

        sendCodeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty mobile stops the tap here: a toast is shown, and no listener or request
                // runs.
                if (StockCommonUtils.isEmpty(mobile)) {
                    ToastTool.showToast("请输入手机号");
                    return;
                }
                // The extra listener runs before the request is queued, so it sees the tap first.
                if (clickVoiceCodeListener != null) {
                    clickVoiceCodeListener.onClick(v);
                }
                requestVoiceCode(activity, mobile, smsType, zoneCode);
                // The stored value is cleared only after the request is queued, and only on taps
                // that passed the mobile check.
                MarketKeyUtil.clearStoredValue(context, "login.voiceverifycode");
            }
        });
    }

    /**
     * Static, so the same request can be queued without an instance. The zoneCode pair is added
     * only when it is non-empty: a mobile with smsType 23 and an empty zoneCode gives two pairs.
     */
    public static void requestVoiceCode(SystemBasicActivity activity, String mobile, int smsType,
                                        String zoneCode) {
        List<KeyValueData> keyValueList = new ArrayList<KeyValueData>();
        keyValueList.add(new KeyValueData("mobile", mobile));
        keyValueList.add(new KeyValueData("smsType", smsType));
        if (!StockCommonUtils.isEmpty(zoneCode)) {
            keyValueList.add(new KeyValueData("zoneCode", zoneCode));
        }
        ActivityRequestContext requestContext = new ActivityRequestContext();
        // Must stay equal to the id that handleVoiceCodeResponse checks, or the reply is never
        // shown.
        requestContext.setRequestID(724);
        requestContext.setKeyValueDatas(keyValueList);
        activity.addRequestToRequestCache(requestContext);
    }

    /**
     * A reply with any other request id is ignored, and a null parse result shows nothing.
     */
    public static void handleVoiceCodeResponse(int mRequestID, String resultNetData) {
        if (mRequestID == 724) {
            // Parsed as LoginNewResponse but held as FundBaseResponse, since only getMessage is
            // read from it.
            FundBaseResponse response =
                    CommonDataParser.fromJson2(resultNetData, LoginNewResponse.class);
            if (response != null) {
                ToastTool.showToast(response.getMessage());
            }
        }
    }

    /**
     * The click handler reads these fields at tap time, so a change takes effect on the next tap.
     */
    public void setVoiceCodeParams(String mobile, int smsType, String zoneCode) {
        this.mobile = mobile;
        this.smsType = smsType;
        this.zoneCode = zoneCode;
    }

    public View.OnClickListener getClickVoiceCodeListener() {
        return clickVoiceCodeListener;
    }

    /**
     * Inside a View subclass, OnClickListener is the same type as the View.OnClickListener
     * returned by the getter.
     */
    public void setClickVoiceCodeListener(OnClickListener clickVoiceCodeListener) {
        this.clickVoiceCodeListener = clickVoiceCodeListener;
    }

    /**
     * Takes a resolved colour int, not a resource id, and replaces the day or night colour that
     * initView set.
     */
    public void setTipTxtColor(int tipTxtColor) {
        this.tipView.setTextColor(tipTxtColor);
    }
}
