/*
 * Shows a password entrance screen with two rows that each open ChangePwdActivity (mode 1 for the
 * transaction row, mode 0 for the fund row) and a switch for biometric unlock. onCreate reads the
 * launch flag, then finds views, binds clicks and sets up biometrics in that order, because the
 * later steps use the views found first. Turning biometrics on asks for the password in a dialog
 * and passes it to FingerprintHelper. Turning it off goes straight to the helper. The helper's
 * state callback is what finally moves the switch, and onResume and onDestroy forward the
 * lifecycle to it.
 */
package com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.entrance.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.priroren.stock.R;
import com.priroren.stock.account.verify.UnbindPopup;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.auth.soter.core.BiometricSupport;
import com.priroren.stock.fingerprint.auth.FingerprintHelper;
import com.priroren.stock.fingerprint.auth.SoterCallback;
import com.priroren.stock.fragment.trade.tjzaccount.trade_pwd.change_pwd.view.ChangePwdActivity;
import com.priroren.stock.tool.InputListener;
import com.priroren.stock.tool.TradeDialogs;
import com.priroren.stock.ui.component.SlipButton;
import com.tencent.soter.core.SoterCore;

public class TjzPwdEntranceActivity extends SystemBasicSubActivity implements View.OnClickListener {

    private final String tag = getClass().getSimpleName();
    private ImageView backButton;
    private TextView fundPwdText;
    private TextView tradePwdText;
    private Group soterGroup;
    private TextView soterContainer;
    private SlipButton biometricSwitch;
    private FingerprintHelper soterManager;
    /**
     * When true, the password dialog opens as soon as biometric setup finishes, but only on
     * devices that pass the biometric support check.
     */
    private boolean needShowSoterView;

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_tjz_pwd_entrance_layout);
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public void onDialogClick() {
    }

    @Override
    public void netChanged(boolean isNetWorkConnect) { }

    public static void launch(Context context)
    {
        launch(context, false);
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen. The boolean extra is
     * read back in onCreate.
     */
    public static void launch(Context context, boolean isNeedShowSoterView)
    {
        Intent intent = new Intent(context, TjzPwdEntranceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isNeedShowSoterView", isNeedShowSoterView);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras the flag keeps its default of false, which is also the fallback value
        // passed to getBooleanExtra.
        if(getIntent() != null && getIntent().getExtras() != null)
        {
            needShowSoterView = getIntent().getBooleanExtra("isNeedShowSoterView", false);
        }

        initView();
        bindClickListeners();
        initData();
    }

    private void bindClickListeners()
    {
        backButton.setOnClickListener(this);
        fundPwdText.setOnClickListener(this);
        tradePwdText.setOnClickListener(this);
    }
    private void initView()
    {
        backButton = findViewById(R.id.iv_back);
        fundPwdText = findViewById(R.id.tv_tjz_account_item_pwd_fund);
        tradePwdText = findViewById(R.id.tv_tjz_account_item_pwd_transaction);
        soterGroup = findViewById(R.id.group_soter);
        biometricSwitch = findViewById(R.id.switch_fingerprint);
    }

    private void initData()
    {
        // On devices without biometric type 1 the group is hidden and soterManager stays null. The
        // null checks in onResume, onDestroy and verifyPassword then skip the helper, and
        // needShowSoterView has no effect.
        if(!SoterCore.isSupportBiometric(getApplicationContext(), 1))
        {
            soterGroup.setVisibility(View.GONE);
            return;
        }

        soterManager = new FingerprintHelper(this, soterContainer, new SoterCallback() {
            @Override
            public void onStateChanged(boolean isSupport) {
                // The switch mirrors whatever state the helper reports, so it shows the real
                // result of an open or close.
                if(biometricSwitch != null)
                    biometricSwitch.setCheck(isSupport);
            }

            @Override
            public void onConfirm() {
            }
        });

        // Starts unchecked until the helper reports the actual state through onStateChanged.
        biometricSwitch.setCheck(false);
        biometricSwitch.SetOnChangedListener(checkState -> onBiometricToggled(checkState));

        if(needShowSoterView)
        {
            verifyPassword();
        }
    }

    private void onBiometricToggled(boolean checkState)
    {
        // Undoes the user's flip so the switch only changes when the helper's callback reports the
        // result. For example, flipping it on shows off again until opening succeeds.
        biometricSwitch.setCheck(!checkState);

        // The branch depends on the stored biometric state, not on checkState: if biometrics are
        // already open it closes them, otherwise it asks for the password.
        if(BiometricSupport.getInstance().isOpened(1))
        {
            if(soterManager != null)
            {
                soterManager.closeBiometric(1);
            }
        }

        else {
            verifyPassword();
        }
    }

    private void verifyPassword()
    {
        // The text entered in the dialog is used to open biometrics. A successful open ends in
        // onConfirm, which closes this screen.
        TradeDialogs.showPasswordDialog(this, new InputListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onSuccess(String text) {

                if(soterManager != null)
                {
                    soterManager.openBiometric(1, text, new SoterCallback() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }

                        @Override
                        public void onStateChanged(boolean isEnabled) {
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:
            {
                finish();
                break;
            }

            case R.id.tv_tjz_account_item_pwd_transaction:
                ChangePwdActivity.launch(this, 1);
                break;
            case R.id.tv_tjz_account_item_pwd_fund:
                ChangePwdActivity.launch(this, 0);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the shared popup state and cancels any pending biometric work when the screen
        // goes away.
        UnbindPopup.getInstance().reset();
        if(soterManager != null)
        {
            soterManager.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(soterManager != null)
            soterManager.resume();
    }

}
