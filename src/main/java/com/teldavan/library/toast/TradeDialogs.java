/*
 * Shows the trading screens' modal dialogs: a risk confirmation gated by a checkbox, a plain info
 * popup, a single-button notice, and a trade-password prompt that also picks how long the trade
 * session lasts. State lives in static fields: the activity given to setActivity supplies colours,
 * resources and the keyboard service to several methods, and one shared builder and dialog let
 * dismissDialog close the latest risk or password dialog and stop a second one opening over it.
 * setActivity must therefore run before selectTimeOption, the info and single-button dialogs, or
 * either password dialog is used.
 */
package com.teldavan.library.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldavan.library.AppInfo;
import com.teldavan.library.R;
import com.teldavan.library.base.BaseActivity;
import com.teldavan.library.config.ConfigHolder;
import com.teldavan.library.foreignbuy.ForeignBuyPresenter;
import com.teldavan.library.foreignbuy.QuickTradePresenter;
import com.teldavan.library.network.RequestContext;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.LogUtil;
import com.teldavan.library.session.TradeSessionHelper;
import com.teldavan.library.ui.fragment.QuickTradeFragment;
import com.teldavan.library.ui.stock.TradeForeignBuyDTActivity;

public class TradeDialogs {
    /**
     * Set only through setActivity and read when a method runs or a button is tapped, so a later
     * setActivity changes which activity pending listeners and the keyboard handler use.
     */
    private static BaseActivity activity;
    /**
     * Shared by the risk and password dialogs; while dialog is showing, those methods return
     * without opening another. The single-button dialog rebuilds dialogBuilder but keeps its own
     * AlertDialog, so dismissDialog never closes it.
     */
    private static AlertDialog.Builder dialogBuilder;
    private static Dialog dialog;

    /**
     * Closes only what the shared field holds, the most recent risk or password dialog, and does
     * nothing if none exists or it is already hidden.
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * Starts at 0, so the first isNotFastClick call always returns true.
     */
    private static long lastClickTime;

    /**
     * Returns true only when at least 2000 ms passed since the previous call. lastClickTime is
     * updated on every call, accepted or not, so taps at 0, 1500 and 3000 ms give true, false,
     * false: each gap is measured from the last tap, not the last accepted one.
     */
    public static boolean isNotFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= 2000) {
            flag = true;
        }
        LogUtil.logError("curClickTime - lastClickTime:" + (curClickTime - lastClickTime) + ",flag：" + flag);
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * Marks one of three time options. Mode 0, 1 or 2 copies that option's label into tradeTime,
     * stores the mode as tradeTime's tag and colours the chosen option red and the others with the
     * normal text colour; any other mode changes no view. The tag is what the password dialogs
     * turn into the expiry period on confirm.
     */
    public static void selectTimeOption(TextView oneTime, TextView fifteenTime, TextView dayTime, TextView tradeTime, int mode) {
        if (mode == 0) {
            tradeTime.setTag(mode);
            tradeTime.setText(oneTime.getText());
            oneTime.setTextColor(activity.getResColor(R.color.color_main_red));
            fifteenTime.setTextColor(activity.getResColor(R.color.color_first_text));
            dayTime.setTextColor(activity.getResColor(R.color.color_first_text));
        } else if (mode == 1) {
            tradeTime.setTag(mode);
            tradeTime.setText(fifteenTime.getText());
            oneTime.setTextColor(activity.getResColor(R.color.color_first_text));
            fifteenTime.setTextColor(activity.getResColor(R.color.color_main_red));
            dayTime.setTextColor(activity.getResColor(R.color.color_first_text));


        } else if (mode == 2) {
            tradeTime.setTag(mode);
            tradeTime.setText(dayTime.getText());
            oneTime.setTextColor(activity.getResColor(R.color.color_first_text));
            fifteenTime.setTextColor(activity.getResColor(R.color.color_first_text));
            dayTime.setTextColor(activity.getResColor(R.color.color_main_red));
        }
        // Persisted on every call, even for a mode outside 0 to 2, and even on the first call a
        // dialog makes with the mode it just read back; the next dialog opens with this value.
        TradeSessionHelper.setInitTimeMode(activity, mode);
    }

    /**
     * Created when the class is initialised, on that thread's looper. A message with what 0
     * toggles the soft keyboard with HIDE_NOT_ALWAYS as the hide flag, only when the input method
     * manager is active, using the static activity's service.
     */
    @SuppressLint("HandlerLeak")
    private static Handler hideKeyboardHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                LogUtil.logError("HIDE_NOT_ALWAYS");
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.toggleSoftInput(
                            0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    };


    /**
     * Run when the user confirms; each dialog calls it before closing itself.
     */
    public interface DialogClickListener {
        void onDialogClick();
    }


    /**
     * Stores the reference as given; call it before any method that reads the static activity.
     */
    public static void setActivity(BaseActivity quickTrade) {
        activity = quickTrade;
    }


    /*****
     * 风控确认框
     *
     * @param activity
     * @param  fileContent
     * @param listener
     */

    public static void showRiskConfirmDialog(Activity activity, String fileContent, final DialogClickListener listener) {
        // The parameter activity hides the static field in this method, so the risk dialog works
        // without an earlier setActivity call.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_risk_confirm_dt, null);
        // A fresh builder is made unless the shared dialog is still showing, in which case nothing
        // opens and listener is never called.
        if (dialogBuilder == null) {
            dialogBuilder = new AlertDialog.Builder(activity);
        } else if (dialog != null && dialog.isShowing()) {
            return;
        } else {
            dialogBuilder = null;
            dialogBuilder = new AlertDialog.Builder(activity);
        }
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);

        final TextView cancelBtn = (TextView) dialogView.findViewById(R.id.cancelBtn);
        final TextView confirmBtn = (TextView) dialogView.findViewById(R.id.confirmBtn);
        final TextView confirmText = (TextView) dialogView.findViewById(R.id.confirmText);
        // Null or empty content falls back to the risk_confirm string.
        if (TextUtils.isEmpty(fileContent)){
            confirmText.setText(activity.getResources().getString(R.string.risk_confirm));
        }else{
            confirmText.setText(fileContent);
        }
        final ImageView title_close_btn = (ImageView) dialogView.findViewById(R.id.closeBtn);
        final CheckBox checkBtn = (CheckBox) dialogView.findViewById(R.id.checkBtnImage);

        // The confirm button's enabled state and background follow the checkbox; before the first
        // toggle they are whatever the layout declares.
        checkBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    confirmBtn.setBackgroundResource(R.drawable.shape_air_black_n_red_translate);
                    confirmBtn.setEnabled(true);
                } else {
                    confirmBtn.setBackgroundResource(R.drawable.shape_air_black_n_red_unable);
                    confirmBtn.setEnabled(false);
                }
            }
        });
        // These read the shared dialog field at tap time, which holds this dialog because it is
        // assigned before show and no other risk or password dialog can open while it shows.
        cancelBtn.setOnClickListener(v -> dialog.cancel());
        title_close_btn.setOnClickListener(v -> dialog.cancel());

        // The checkbox is checked again here, so a tap only counts while it is ticked; the
        // listener runs first, then the dialog closes.
        confirmBtn.setOnClickListener(v -> {
            if (checkBtn.isChecked()) {
                if (listener != null) {
                    listener.onDialogClick();
                }
                dialog.cancel();
            }
        });
        dialog = dialogBuilder.create();
        dialog.show();
    }

    /********
     * 简单信息弹出框
     *
     * @param fileContent
     */
    public static void showSimpleInfoDialog(String fileContent) {
        // Null or empty text opens nothing.
        if (CommonUtils.isEmpty(fileContent)) return;
        try {
            // A separate Dialog with the dialog style, not the shared fields, so several can be
            // open together and dismissDialog does not close them.
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.at_dialog_simple_info_dt, null);
            final android.app.Dialog simpleDialog = new android.app.Dialog(activity, R.style.dialog);
            simpleDialog.setContentView(dialogView);
            TextView dialogContent = (TextView) dialogView.findViewById(R.id.dialogContent);
            TextView confirmBtn = (TextView) dialogView.findViewById(R.id.confirm_btn);

            dialogContent.setText(fileContent);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    simpleDialog.cancel();
                }
            });


            // The window is stretched to the full display size in pixels over a transparent colour
            // 0 background, so the layout itself decides where the visible box sits.
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            Window dialogWindow = simpleDialog.getWindow();
            simpleDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(0));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = dm.widthPixels;
            lp.height = dm.heightPixels;
            dialogWindow.setAttributes(lp);
            simpleDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*****
     * 单按钮弹出框
     *
     * @param titleTxt
     * @param fileContent
     * @param colorId
     * @param listener
     */
    public static void showSingleButtonDialog(final String fileContent, String titleTxt, int colorId, final DialogClickListener listener) {
        // Not guarded by the shared dialog, so it can open over a showing risk or password dialog.
        try {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.singledialoglayoutdt, null);

            if (dialogBuilder == null) {
                dialogBuilder = new AlertDialog.Builder(activity);
            } else {
                dialogBuilder = null;
                dialogBuilder = new AlertDialog.Builder(activity);
            }

            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);

            TextView title = (TextView) dialogView.findViewById(R.id.dialogTitle);
            TextView fileContentView = (TextView) dialogView.findViewById(R.id.dialogContent);
            RelativeLayout confirmBtn = (RelativeLayout) dialogView.findViewById(R.id.submitBtn);
            TextView submitText = (TextView) dialogView.findViewById(R.id.submitText);
            // Only null hides the title; an empty string leaves an empty title row visible.
            if (null == titleTxt) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(titleTxt);
            }

            // colorId 0 keeps the layout's text colour; any other value is looked up as a colour
            // resource id.
            if (colorId != 0) {
                submitText.setTextColor(activity.getResources().getColor(colorId));
            }
            fileContentView.setText(fileContent);

            // Kept in a local, not the shared dialog, so dismissDialog cannot close it and it does
            // not block the risk or password dialogs.
            final AlertDialog alertDialog = dialogBuilder.create();
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDialogClick();
                    }
                    alertDialog.cancel();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*****
     * 交易密码弹出框
     */
    public static void showTradePasswordDialog(final QuickTradeFragment fragment) {
        try {
            // This local hides the static activity for inflating, the builder and the keyboard
            // hide, but selectTimeOption and hideKeyboardHandler still use the static one, so
            // setActivity is still required.
            final BaseActivity activity = fragment.getBaseActivity();
            View dialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.tradepwddialoglayout_dt, null);

            // Same guard as the risk dialog: while the shared dialog shows, this returns without
            // opening a second prompt.
            if (dialogBuilder == null) {
                dialogBuilder = new AlertDialog.Builder(activity);
            } else if (dialog != null && dialog.isShowing()) {
                return;
            } else {
                dialogBuilder = null;
                dialogBuilder = new AlertDialog.Builder(activity);
            }
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);

            final RelativeLayout cancelBtn = (RelativeLayout) dialogView
                    .findViewById(R.id.cancelBtn);
            final RelativeLayout confirmBtn = (RelativeLayout) dialogView
                    .findViewById(R.id.pwdsubmitBtn);

            final EditText pwdEdit = (EditText) dialogView.findViewById(R.id.tradepwdEdit);
            final TextView tradeTime = (TextView) dialogView.findViewById(R.id.tradeTime);
            final RelativeLayout tradeTimeLayout = (RelativeLayout) dialogView
                    .findViewById(R.id.tradeTimeLayout);
            final LinearLayout tradepwdLayout = (LinearLayout) dialogView.findViewById(R.id.tradepwdLayout);
            final LinearLayout timeSelectLayout = (LinearLayout) dialogView.findViewById(R.id.timeSelectLayout);

            final RelativeLayout oneTimeLayout = (RelativeLayout) dialogView.findViewById(R.id.oneTimeLayout);
            final TextView oneTime = (TextView) dialogView.findViewById(R.id.oneTime);
            final RelativeLayout fifteenTimeLayout = (RelativeLayout) dialogView.findViewById(R.id.fifteenTimeLayout);
            final TextView fifteenTime = (TextView) dialogView.findViewById(R.id.fifteenTime);
            final RelativeLayout dayTimeLayout = (RelativeLayout) dialogView.findViewById(R.id.dayTimeLayout);
            final TextView dayTime = (TextView) dialogView.findViewById(R.id.dayTime);
            final RelativeLayout dialogBackBtn = (RelativeLayout) dialogView
                    .findViewById(R.id.dialogBackBtn);

            // Opens on the saved mode, which also sets the tradeTime tag that confirm later reads.
            selectTimeOption(oneTime, fifteenTime, dayTime, tradeTime, TradeSessionHelper.getInitTimeMode(activity));

            // The dialog holds two panes in one view, the password pane and the time list; tapping
            // the time row swaps to the list, and back or any choice swaps back to the password.
            dialogBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tradepwdLayout.setVisibility(View.VISIBLE);
                    timeSelectLayout.setVisibility(View.GONE);
                }
            });


            // Each option saves its mode through selectTimeOption and returns to the password
            // pane.
            oneTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTimeOption(oneTime, fifteenTime, dayTime, tradeTime, 0);
                    tradepwdLayout.setVisibility(View.VISIBLE);
                    timeSelectLayout.setVisibility(View.GONE);
                }
            });

            fifteenTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTimeOption(oneTime, fifteenTime, dayTime, tradeTime, 1);
                    tradepwdLayout.setVisibility(View.VISIBLE);
                    timeSelectLayout.setVisibility(View.GONE);
                }
            });

            dayTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTimeOption(oneTime, fifteenTime, dayTime, tradeTime, 2);
                    tradepwdLayout.setVisibility(View.VISIBLE);
                    timeSelectLayout.setVisibility(View.GONE);
                }
            });

            tradeTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tradepwdLayout.setVisibility(View.GONE);
                    timeSelectLayout.setVisibility(View.VISIBLE);
                }
            });


            // Assigned before the buttons are wired and shown; setCancelable(false) means back
            // presses and outside taps do not close it, only these buttons.
            dialog = dialogBuilder.create();
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // peekDecorView returns null when the window has no decor yet, in which case
                    // the keyboard hide is skipped.
                    View view = activity.getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputmanger != null) {
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    ConfigHolder.getNavigator().showMessage("dayquicktrade_tardepassword_cancel");
                }
            });
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty password after trimming only shows a toast and leaves the dialog
                    // open for another try.
                    String tradePwdStr = pwdEdit.getText().toString().trim();
                    if (CommonUtils.isEmpty(tradePwdStr)) {
                        ToastUtil.showToast("请输入交易密码");
                    } else {
                        // Request type 23 carries the session key, password and tokens; the tick
                        // is whole seconds as text, for example 12345678 ms gives "12345", and the
                        // expiry comes from the tag set by selectTimeOption.
                        RequestContext requestContext2 = new RequestContext(23);
                        requestContext2.setFundAccount(TradeSessionHelper.sessionKey);
                        requestContext2.setTradepwd(tradePwdStr);
                        requestContext2.setTick("" + System.currentTimeMillis() / 1000);
                        requestContext2.setExpireMinutes(TradeSessionHelper.getPeriodCode((Integer) tradeTime.getTag()));
                        requestContext2.setNiuguToken(AppInfo.getSessionId());
                        requestContext2.setTradeToken(TradeSessionHelper.tradeToken);
                        // Post-increment: with flowNo at 7 the request sends "7" and leaves 8 for
                        // the next one.
                        requestContext2.setFlowno(TradeSessionHelper.flowNo++ + "");
                        // The fragment's presenter must be a QuickTradePresenter; this runs on
                        // click, after the method has returned, so the surrounding try does not
                        // catch a failure here.
                        QuickTradePresenter requestHandler = (QuickTradePresenter) (fragment.getPresenter());
                        requestHandler.bindRequestContext(requestContext2);

                        // The request is handed to the presenter before the dialog closes and the
                        // keyboard is hidden.
                        dialog.dismiss();
                        View view = activity.getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputmanger != null) {
                                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                        ConfigHolder.getNavigator().showMessage("dayquicktrade_tardepassword_confirm");
                    }
                }
            });

            dialog.show();
            // Posted rather than run inline, so the keyboard toggle happens in a later pass of the
            // message loop, after show has returned.
            hideKeyboardHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /*****
     * 交易密码弹出框
     */
    public static void showForeignTradePasswordDialog(final TradeForeignBuyDTActivity activity) {
        // Same two-pane flow and guards as showTradePasswordDialog, but the request goes to this
        // activity's ForeignBuyPresenter, and the keyboard is hidden through the static activity.
        try {
            View dialogView = LayoutInflater.from(activity)
                    .inflate(R.layout.tradepwddialoglayout_dt, null);

            if (dialogBuilder == null) {
                dialogBuilder = new AlertDialog.Builder(activity);
            } else if (dialog != null && dialog.isShowing()) {
                return;
            } else {
                dialogBuilder = null;
                dialogBuilder = new AlertDialog.Builder(activity);
            }
            dialogBuilder.setView(dialogView);
            dialogBuilder.setCancelable(false);

            final RelativeLayout cancelBtn = (RelativeLayout) dialogView
                    .findViewById(R.id.cancelBtn);
            final RelativeLayout confirmBtn = (RelativeLayout) dialogView
                    .findViewById(R.id.pwdsubmitBtn);

            final EditText pwdEdit = (EditText) dialogView.findViewById(R.id.tradepwdEdit);
            final TextView tradeTime = (TextView) dialogView.findViewById(R.id.tradeTime);
            final RelativeLayout tradeTimeLayout = (RelativeLayout) dialogView
                    .findViewById(R.id.tradeTimeLayout);
            final LinearLayout tradepwdLayout = (LinearLayout) dialogView.findViewById(R.id.tradepwdLayout);
            final LinearLayout timeSelectLayout = (LinearLayout) dialogView.findViewById(R.id.timeSelectLayout);

            final RelativeLayout oneTimeLayout = (RelativeLayout) dialogView.findViewById(R.id.oneTimeLayout);
            final TextView oneTime = (TextView) dialogView.findViewById(R.id.oneTime);
            final RelativeLayout fifteenTimeLayout = (RelativeLayout) dialogView.findViewById(R.id.fifteenTimeLayout);
            final TextView fifteenTime = (TextView) dialogView.findViewById(R.id.fifteenTime);
            final RelativeLayout dayTimeLayout = (RelativeLayout) dialogView.findViewById(R.id.dayTimeLayout);
            final TextView dayTime = (TextView) dialogView.findViewById(R.id.dayTime);
            final RelativeLayout dialogBackBtn = (RelativeLayout) dialogView
                    .findViewById(R.id.dialogBackBtn);

            selectTimeOption(oneTime, fifteenTime, dayTime, tradeTime, TradeSessionHelper.getInitTimeMode(activity));

            dialogBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tradepwdLayout.setVisibility(View.VISIBLE);
                    timeSelectLayout.setVisibility(View.GONE);
                }
            });


            oneTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTimeOption(oneTime, fifteenTime, dayTime, tradeTime, 0);
                    tradepwdLayout.setVisibility(View.VISIBLE);
                    timeSelectLayout.setVisibility(View.GONE);
                }
            });

            fifteenTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTimeOption(oneTime, fifteenTime, dayTime, tradeTime, 1);
                    tradepwdLayout.setVisibility(View.VISIBLE);
                    timeSelectLayout.setVisibility(View.GONE);
                }
            });

            dayTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTimeOption(oneTime, fifteenTime, dayTime, tradeTime, 2);
                    tradepwdLayout.setVisibility(View.VISIBLE);
                    timeSelectLayout.setVisibility(View.GONE);
                }
            });

            tradeTimeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tradepwdLayout.setVisibility(View.GONE);
                    timeSelectLayout.setVisibility(View.VISIBLE);
                }
            });


            dialog = dialogBuilder.create();
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Uses the static activity set by setActivity, not the activity parameter, for
                    // the decor view and keyboard service.
                    View view = TradeDialogs.activity.getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) TradeDialogs.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputmanger != null) {
                            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    ConfigHolder.getNavigator().showMessage("dayquicktrade_tardepassword_cancel");
                }
            });
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tradePwdStr = pwdEdit.getText().toString().trim();
                    if (CommonUtils.isEmpty(tradePwdStr)) {
                        ToastUtil.showToast("请输入交易密码");
                    } else {
                        RequestContext requestContext2 = new RequestContext(23);
                        requestContext2.setFundAccount(TradeSessionHelper.sessionKey);
                        requestContext2.setTradepwd(tradePwdStr);
                        requestContext2.setTick("" + System.currentTimeMillis() / 1000);
                        requestContext2.setExpireMinutes(TradeSessionHelper.getPeriodCode((Integer) tradeTime.getTag()));
                        requestContext2.setNiuguToken(AppInfo.getSessionId());
                        requestContext2.setTradeToken(TradeSessionHelper.tradeToken);
                        // Shares the same flowNo counter as the quick trade dialog, so flow
                        // numbers keep rising across both screens.
                        requestContext2.setFlowno(TradeSessionHelper.flowNo++ + "");
                        // The activity's presenter must be a ForeignBuyPresenter; like the quick
                        // trade version, this runs on click outside the setup try.
                        ForeignBuyPresenter requestHandler = (ForeignBuyPresenter) (activity.getPresenter());
                        requestHandler.bindRequestContext(requestContext2);

                        dialog.dismiss();
                        View view = TradeDialogs.activity.getWindow().peekDecorView();
                        if (view != null) {
                            InputMethodManager inputmanger = (InputMethodManager) TradeDialogs.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputmanger != null) {
                                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                        ConfigHolder.getNavigator().showMessage("dayquicktrade_tardepassword_confirm");
                    }
                }
            });

            dialog.show();
            // Posted after show, as in the quick trade dialog, so the toggle runs once show has
            // returned.
            hideKeyboardHandler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
