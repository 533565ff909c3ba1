/*
 * Shows the futures account-opening agreement in a WebView inside a fixed-size dialog. Once the
 * user ticks the consent checkbox and confirms, it asks AccountOpenPresenter to open the account.
 * The confirm path runs requestOpenAccount, then presenter.onFinish, then
 * AgreementModelImpl.onAction. The presenter's reply comes back through the PageStateListener
 * methods, which forward to the AccountOpenListener if one is set. Page scripts can read the skin
 * mode through a JavaScript bridge named android.
 */
package com.priroren.stock.futures.trade.detail.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.futures.trade.detail.dialog.callback.LoadCallback;
import com.priroren.stock.futures.trade.detail.dialog.callback.PageStateListener;
import com.priroren.stock.futures.trade.detail.presenter.AccountOpenPresenter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.util.StockUtils;

public class AccountOpenDialog extends Dialog implements PageStateListener {
    private Context context;
    private WebView webView;
    private CheckBox checkBox;
    private SuperButton confirmButton;
    private ImageView closeButton;
    private Handler handler;

    private int dialogWidth;
    private String contractCode;
    /**
     * Default page address, used by the one-argument constructor; the three-argument constructor
     * replaces it with its stringExtra argument.
     */
    private String agreementUrl = "https://" + MyApplicationLike.isTestHTTP() + "s1.broker.example/account-aggrement";

    private LoadCallback presenter;
    AccountOpenListener accountListener;
    ConfirmClickListener confirmListener;

    public AccountOpenDialog(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        presenter = new AccountOpenPresenter(this);
        // The width is 85 percent of the screen width, truncated to an int: a 1080-pixel screen
        // gives 918 pixels, which onCreate applies.
        dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
    }

    public AccountOpenDialog(
            Context context,
            String contractCode,
            String stringExtra) {
        super(context, R.style.dialog);
        this.context = context;
        this.handler = handler;
        presenter = new AccountOpenPresenter(this);
        this.contractCode = contractCode;
        this.agreementUrl = stringExtra;
        dialogWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because its findViewById calls search
        // this layout. The window size is applied afterwards, with a fixed height of 500 dp.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_futures_trade_open_account, null));
        getWindow().setLayout(dialogWidth, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(500.0F));
        initViews();
        initData();
    }

    private void initData() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        webView = (WebView) findViewById(R.id.webview);
        webView.setBackgroundColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.C9 : R.color.C9_night));
        checkBox = findViewById(R.id.checkbox);
        confirmButton = findViewById(R.id.sbtn_on_confirm);
        closeButton = findViewById(R.id.img_close);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm listener is notified on every tap, before the checkbox is checked
                // and whatever its state.
                if(confirmListener != null){
                    confirmListener.onConfirmClick();
                }
                // Only a ticked checkbox sends the request, clears the value stored under the
                // fuconfirm key and closes the dialog. Otherwise a toast asks for agreement to the
                // risk disclosure and the dialog stays open. The dialog is dismissed before the
                // reply arrives, but the presenter still calls onLoading or onContent on it
                // afterwards.
                if (checkBox.isChecked()) {
                    requestOpenAccount();
                    MarketKeyUtil.clearStoredValue(context, "accountmanagement.fuconfirm");
                    AccountOpenDialog.this.dismiss();
                }else {
                    ToastTool.showToast("请同意风险披露声明后再进行期货开户");
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountOpenDialog.this.dismiss();
            }
        });

        WebSettings settings = webView.getSettings();
        // Text stays at 100 percent zoom and zoom support is off, so the agreement renders at one
        // scale.
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        webView.removeJavascriptInterface("android");
        // Exposes this dialog to page scripts as window.android. On API 17 and later only methods
        // annotated with JavascriptInterface, here getAppStyle, can be called from the page.
        webView.addJavascriptInterface(this, "android");
        settings.setBlockNetworkImage(false);
        settings.setSupportZoom(false);
        webView.loadUrl(agreementUrl);
    }

    /**
     * Called by the presenter for a nonzero code or an unparsable reply, and forwarded as
     * onAccountOpened; onContent, reached on code 0, forwards onAccountCancelled.
     */
    @Override
    public void onLoading() {
        if (accountListener != null) {
            accountListener.onAccountOpened();
        }
    }

    @Override
    public void onContent() {
        if (accountListener != null) {
            accountListener.onAccountCancelled();
        }
    }

    public void setAccountListener(AccountOpenListener accountListener) {
        this.accountListener = accountListener;
    }

    /**
     * 通知前端夜间模式状态
     */
    @JavascriptInterface
    public int getAppStyle() {
        return MyApplicationLike.SKIN_MODE;
    }

    /**
     * The presenter calls this with 0 on any request failure; the empty body means a failure
     * changes nothing on screen and reaches no listener.
     */
    @Override
    public void showErrorView(int errorType) {

    }

    public interface AccountOpenListener {
        void onAccountOpened();

        void onAccountCancelled();
    }

    public interface ConfirmClickListener{
        void onConfirmClick();
    }

    public void setContractCode(String contractCode){
        this.contractCode = contractCode;
    }

    public void requestOpenAccount() {
        presenter.onFinish();
    }

    public void setLickListener(ConfirmClickListener confirmListener){
        this.confirmListener = confirmListener;
    }
}
