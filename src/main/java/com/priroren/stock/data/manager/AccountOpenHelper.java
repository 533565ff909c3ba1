/*
 * Manages the consent flow for opening an overseas trading account. It shows a confirm dialog and
 * a risk-disclosure dialog, and remembers per user whether the disclosure was accepted. When the
 * user confirms the disclosure, agreeProtocolAndOpen runs an RxJava chain: SignedBodyMapper turns
 * session tokens into an encrypted, signed form body, TradeApi.requestTrade sends it, and the
 * reply is decoded. Only a success code stores the agreement in PreferenceStore and calls
 * ProtocolCallback.onConfirmed. Instances come from newInstance, which builds the PreferenceStore
 * from the host activity.
 */
package com.priroren.stock.data.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.codec.ResponseDecoder;
import com.priroren.stock.network.ApiObserver;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.ETFDialogFragment;
import com.bramevan.library.utils.EncryptUtils;
import com.teldavan.library.network.TradeApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountOpenHelper {
    /**
     * Holds the per-user "agreed" flag that showProtocolDialog checks and a successful server
     * reply sets.
     */
    private PreferenceStore prefs;

    /**
     * Construction goes through newInstance, and each instance gets its own PreferenceStore bound
     * to the given activity.
     */
    private AccountOpenHelper(FragmentActivity activity) {
        prefs = new PreferenceStore(activity);
    }

    /**
     * The callback goes straight to DialogTool, so what happens on confirm or cancel is decided by
     * the caller.
     */
    public void showOpenAccountDialog(final DialogTool.ConfirmCallback callback) {
        DialogTool.showConfirmDialog("你暂未开通港美股实盘账户，立即开户体验十倍优选ETF交易", "立即开户", "取消", callback);
    }

    /**
     * 用户确认风险揭示书后请求服务端，成功后回调
     *
     * @param hostActivity    FragmentActivity实例
     * @param protocolConfirmCallback  {@link ProtocolCallback} 实例，用于用户确认后回调
     * @param etfDialogFragment   dialog引用
     */
    private void agreeProtocolAndOpen(final FragmentActivity hostActivity, final ProtocolCallback protocolConfirmCallback, final ETFDialogFragment etfDialogFragment) {
        // The empty map only starts the chain; the request body is built inside SignedBodyMapper
        // from session tokens.
        HashMap<String,String> bodyMap = new HashMap<>();
        io.reactivex.Observable<HashMap<String,String>> observable = io.reactivex.Observable.just(bodyMap);
        observable.map(new SignedBodyMapper<HashMap<String,String>>())
                .flatMap(params -> TradeApi.requestTrade(params))
                .subscribe(new ApiObserver<String>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Only a SystemBasicActivity host gets the Disposable through addDispose;
                        // with any other host no handle to the request is kept.
                        if (hostActivity instanceof SystemBasicActivity) {
                            ((SystemBasicActivity) hostActivity).addDispose(d);
                        }
                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // The raw reply is URL-encoded with StringUtil before
                            // ResponseDecoder.decode, and the decoded text must be a JSON object
                            // or a JSONException is thrown.
                            String decodedData = ResponseDecoder.decode(StringUtil.urlEncode(data));
                            JSONObject jsonObject = new JSONObject(decodedData);
                            // optString returns an empty string when the key is absent, so a reply
                            // without error_no counts as not successful.
                            String errorNo = jsonObject.optString("error_no");
                            // Only error_no "0" stores the agreement and triggers the callback;
                            // any other code or parse failure does nothing visible.
                            if ("0".equals(errorNo)) {
                                // 成功
                                prefs.setAgreed(UserSession.getUserId());
                                protocolConfirmCallback.onConfirmed();
                            }
                        } catch (JSONException e) {
                            // A malformed reply is printed and swallowed, so the callback is not
                            // called and no agreement is stored.
                            e.printStackTrace();
                        }
                    }

                    // A network or server error ends the flow silently, with no stored agreement
                    // and no callback.
                    @Override
                    public void handleError(Throwable throwable) {
                    }
                });
        // The dialog is dismissed right after subscribing, before the server answers.
        etfDialogFragment.getDialog().dismiss();
    }

    /**
     * 根据FragmentActivity创建AccountOpenHelper实例
     */
    public static AccountOpenHelper newInstance(FragmentActivity activity) {
        // Each call returns a new helper, and its agreement flag is shared with other instances
        // only through the underlying preferences.
        return new AccountOpenHelper(activity);
    }

    /**
     * 展示用户风险揭示书dialog
     *
     * @param hostActivity    FragmentActivity实例
     * @param protocolConfirmCallback  {@link ProtocolCallback} 实例，用于用户确认后回调
     */
    public void showProtocolDialog(@NonNull final FragmentActivity hostActivity, String content, String title, final ProtocolCallback protocolConfirmCallback) {
        // A user who has already agreed sees no dialog, and protocolConfirmCallback is not called
        // on this path either. The flag is keyed by UserSession.getUserId().
        if (prefs.isAgreed(UserSession.getUserId())) return;

        FragmentTransaction transaction = hostActivity.getSupportFragmentManager().beginTransaction();
        // Removing any earlier fragment tagged "protocol" in the same transaction keeps two
        // disclosure dialogs from stacking.
        Fragment prev = hostActivity.getSupportFragmentManager().findFragmentByTag("protocol");
        if (prev != null) {
            transaction.remove(prev);
        }
        // TextUtils.isEmpty is true for both null and "", so either one gets the built-in
        // disclosure text.
        content = TextUtils.isEmpty(content) ? "尊敬的投资者: \n" +
                " 为明确开通本服务可能带来的风险，根据法律、行政法规和证监会的有关规定，特将风险向您进行揭示，请您务必认真阅读本风险揭示书。您签署本风险揭示书，表明您已经充分理解并" +
                "愿意自行承担本服务可能带来的风险和损失。您开通本服务，可能将涉及融资服务，请认真评估自身风险与其匹配性，如您无异议或忽略该提示，表明您" +
                "已经充分知晓并完全理解本服务的所有可能的风险。具体内容见《风险揭示书》，请您务必详细阅读!" : content;
        ETFDialogFragment etfDialogFragment = ETFDialogFragment.newInstance(content, title);
        // The confirm button starts the server request, and the lambda captures this dialog so it
        // can be dismissed afterwards.
        etfDialogFragment.setOnConfirmClickListener(
                () -> agreeProtocolAndOpen(hostActivity, protocolConfirmCallback, etfDialogFragment));
        // show(transaction, tag) adds the fragment and commits the transaction, including the
        // earlier remove.
        etfDialogFragment.show(transaction, "protocol");
    }

    /**
     * 用户风险揭示书确认回调。
     */
    public interface ProtocolCallback {
        void onConfirmed();
    }


    /**
     * Used as the map step of the RxJava chain, this turns the input map into a form-encoded
     * okhttp RequestBody that carries the session id, trade token and flow number.
     */
    public static class SignedBodyMapper<T extends Map> implements io.reactivex.functions.Function<T, okhttp3.RequestBody> {
        @Override
        public okhttp3.RequestBody apply(T params) throws Exception {
            JSONObject tokenObj = new JSONObject();
            String bodyStr = "";

            okhttp3.MediaType tradeApiFormMediaType = okhttp3.MediaType.parse("application/x-www-form-urlencoded");
            try {
                tokenObj.put("hyToken", com.teldavan.library.AppInfo.getSessionId());
                tokenObj.put("tradeToken", com.teldavan.library.session.TradeSessionHelper.tradeToken);
                // The post-increment sends the current shared flow number and then advances it.
                // For example, if flowNo is 5, the body carries 5 and the counter becomes 6, so
                // each signed request uses the next number.
                tokenObj.put("flowno", com.teldavan.library.session.TradeSessionHelper.flowNo++);
                params.isEmpty();
                // Both the encrypted param and the check signature are computed from the same JSON
                // string, giving "param=…&check=…".
                bodyStr = "param=" + EncryptUtils.encrypt(tokenObj.toString()) + "&check=" + EncryptUtils.sign(tokenObj.toString());
                return okhttp3.RequestBody.create(tradeApiFormMediaType, bodyStr);
            } catch (JSONException e) {
                // Even if JSON building fails, a body with the same media type is still returned,
                // so the request is sent anyway.
                e.printStackTrace();
                return okhttp3.RequestBody.create(tradeApiFormMediaType, bodyStr);
            }
        }

    }
}
