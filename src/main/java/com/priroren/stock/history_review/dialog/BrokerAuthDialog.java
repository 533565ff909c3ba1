/*
 * Shows the user's broker authorization list in a fixed-width dialog and turns taps on each row's
 * action button into login, binding, grant or revoke flows, chosen by the button's current text.
 * Grant and revoke each ask for confirmation in a CommonDialog, send selectedBrokerType through
 * ScreenRouter with a fresh observer, and pass the raw response to handleResponse. On success the
 * observer flips the row's isAuth flag, redraws the adapter and fires AuthChangeListener. The host
 * learns of changes only through that listener, which also fires when the dialog is closed and
 * after a successful trade login.
 */
package com.priroren.stock.history_review.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.ipo.newstock.history_review.bean.AuthListBean;
import com.priroren.stock.ipo.newstock.history_review.bean.BrokerGrantBean;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.ipo.newstock.auth.AuthListAdapter;
import com.priroren.stock.tool.InputListener;
import com.priroren.stock.tool.ListenerNotifier;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.ui.component.CommonDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class BrokerAuthDialog extends Dialog implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    /**
     * Passed to TradeDialogs2.startTradeLogin; when it is null, the not-logged-in flow for brokers
     * other than type 1 does nothing.
     */
    private SystemBasicActivity activity; // 用于交易登录
    private RecyclerView brokerList;   // 券商列表
    private AuthListAdapter brokerAdapter; // 列表适配器
    /**
     * Rows that onItemChildClick indexes by position; refreshAuthList replaces it so taps resolve
     * against the newest list.
     */
    private List<AuthListBean.DataBean> authList;
    private TextView closeView;      // 关闭按钮
    private boolean isShowSelection = false;
    private AuthChangeListener changeListener; // 授权状态变化监听
    /**
     * The latest grant and revoke observers are held here while their requests run; each confirm
     * replaces the previous one.
     */
    private BaseApiObserver<String> grantCallback;
    private BaseApiObserver<String> revokeCallback;
    /**
     * Set from the tapped row before any confirmation dialog opens and read when Confirm is
     * pressed, so it holds the type of the most recently tapped row.
     */
    private int selectedBrokerType;
    //取消授权弹框
    private CommonDialog revokeDialog;
    //授权弹框
    private CommonDialog confirmDialog;

    public BrokerAuthDialog(@NonNull Context context, SystemBasicActivity activity, List<AuthListBean.DataBean> list) {
        // The layout must be set before bindViews, because findViewById returns null without it,
        // and setupAdapter needs brokerList bound, so these steps run in this order.
        super(context, R.style.BaseStyle);
        setContentView(R.layout.dialog_history_broker_auth);
        this.activity = activity;
        this.authList = list;
        bindViews();
        bindListeners();
        setupAdapter();
        // 280dp is converted to pixels by DensityUtil before being applied as the window width.
        setDialogWidth(this, DensityUtil.dp2px(280));
    }

    /**
     * 设置适配器
     */
    private void setupAdapter() {
        // The adapter is built from the same list object the constructor stored, and this dialog
        // receives its child clicks.
        brokerAdapter = new AuthListAdapter(authList);
        brokerAdapter.setOnItemChildClickListener(this);
        brokerList.setAdapter(brokerAdapter);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        closeView.setOnClickListener(this);
    }

    /**
     * 绑定视图
     */
    private void bindViews() {
        closeView = findViewById(R.id.auth_close_view);
        brokerList = findViewById(R.id.auth_broker_list);
        brokerList.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    public void onClick(View v) {
        // Closing also notifies the listener, so the host hears back even when nothing changed.
        if (v.getId() == R.id.auth_close_view) {
            dismiss();
            if (changeListener != null) changeListener.onChanged();
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void refreshAuthList(List<AuthListBean.DataBean> list) {
        // The field is updated as well, because onItemChildClick reads rows from authList rather
        // than from the adapter.
        this.authList = list;
        brokerAdapter.R0(list);
    }

    /**
     * Sets only the window width, in pixels, leaving height and gravity as the style defines them;
     * nothing happens when the dialog has no window.
     */
    public void setDialogWidth(Dialog dialog, int with) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = with;
            dialog.getWindow().setAttributes(params);
        }

    }

    public void setChangeListener(AuthChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setShowSelection(boolean show) {
        // The flag is forwarded to the adapter as setLoginRequired.
        this.isShowSelection = show;
        if (brokerAdapter != null) {
            brokerAdapter.setLoginRequired(show);
        }
    }

    /**
     * 解析授权接口返回结果
     */
    private void handleResponse(String strResponse, GrantResultListener l) {
        try {
            BrokerGrantBean bean = JSON.parseObject(strResponse, BrokerGrantBean.class);
            if (bean != null) {
                if (bean.getCode() == 0) {
                    ToastTool.showToast(bean.getMessage());
                    l.onSuccess();
                } else {
                    ToastTool.showToast(bean.getMessage());
                    l.onFailure(0);
                }
            } else l.onFailure(1);
        } catch (Exception e) {
            Log.e("BrokerAuthDialog", "handleResponse failed", e);
            ToastTool.showToast("操作失败,请重试!!!");
            l.onFailure(2);
        }
    }

    /**
     * 创建取消授权接口回调
     */
    private BaseApiObserver<String> createRevokeCallback(int position) {

        return new BaseApiObserver<String>() {
            // Transport errors only show a toast; the row and the change listener are left
            // untouched.
            @Override
            public void handleError(Throwable e) {
                ToastTool.showToast("取消授权接口回调失败,请重试!!!");
            }

            @Override
            public void onSuccess(String strResponse) {
                // position was captured at tap time, so success updates whatever row sits at that
                // index in the adapter when the response arrives.
                handleResponse(strResponse, new GrantResultListener() {
                    @Override
                    public void onSuccess() {
                        if (brokerAdapter != null) {
                            AuthListBean.DataBean dataBean = brokerAdapter.G().get(position);
                            // isAuth 0 marks the row revoked locally, and notifyDataSetChanged
                            // redraws every row so the list reflects it before the host is told.
                            dataBean.setIsAuth(0);
                            brokerAdapter.notifyDataSetChanged();
                        }
                        if (changeListener != null) changeListener.onChanged();
                    }

                    @Override
                    public void onFailure(int type) {
                    }
                });
            }
        };
    }

    /**
     * 创建授权接口回调
     */
    private BaseApiObserver<String> createGrantCallback(int position) {

        return new BaseApiObserver<String>() {
            @Override
            public void handleError(Throwable e) {
                ToastTool.showToast("授权接口回调失败,请重试!!!");
            }

            @Override
            public void onSuccess(String strResponse) {
                handleResponse(strResponse, new GrantResultListener() {
                    @Override
                    public void onSuccess() {
                        if (brokerAdapter != null) {
                            AuthListBean.DataBean dataBean = brokerAdapter.G().get(position);
                            // Same flow as revoke, but the row is marked authorized with isAuth 1.
                            dataBean.setIsAuth(1);
                            brokerAdapter.notifyDataSetChanged();
                        }
                        if (changeListener != null) changeListener.onChanged();
                    }

                    @Override
                    public void onFailure(int type) {
                    }
                });
            }
        };
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the row's auth_btn is handled, and only when it is a TextView, because the branch
        // is chosen by matching its displayed text exactly against fixed labels.
        if (view.getId() == R.id.auth_btn) {
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                // Indexes authList, the list the adapter was built from.
                AuthListBean.DataBean dataBean = authList.get(position);
                selectedBrokerType = dataBean.getBrokerType();
                if (TextUtils.equals(tv.getText(), "已授权")) {
                    // Broker type 1 cannot be revoked; tapping its authorized button only shows a
                    // toast.
                    if (dataBean.getBrokerType() == 1) {
                        ToastTool.showToast("默认授权,不可取消");
                    } else {
                        // Confirm sends the revoke request; Cancel closes both this list and the
                        // confirmation without notifying the listener.
                        revokeDialog = new CommonDialog.Builder(getContext())
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A new observer is created for each confirm, bound to
                                        // this row's position.
                                        revokeCallback = createRevokeCallback(position);
                                        ScreenRouter.fetchPageListZero(selectedBrokerType, revokeCallback);
                                        // Only the confirmation closes, leaving the list open so
                                        // the row update is visible.
                                        revokeDialog.dismiss();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dismiss(); //关闭授权弹窗
                                        revokeDialog.dismiss(); //关闭确认弹窗
                                    }
                                })
                                .setMessage("解除授权后，示例财经将不再获取您在该券商的中签数据，并移除已获取的历史数据。确定解除授权？").create();
                        revokeDialog.show();
                    }
                } else if (TextUtils.equals(tv.getText(), "未登录")) {
                    // Type 1 brokers log in through the app login page; other brokers use the
                    // trade login dialog, which needs the activity.
                    if (dataBean.getBrokerType() == 1)
                        ScreenRouter.openLoginPage();
                    else {
                        if (activity != null) {
                            TradeDialogs2.startTradeLogin(activity, new InputListener() {
                                @Override
                                public void onCancel() {
                                    // Every callback except the no-argument onSuccess is passed
                                    // unchanged to ListenerNotifier together with this listener.
                                    ListenerNotifier.notifyCancel(this);
                                }

                                @Override
                                public void onDismiss() {
                                    ListenerNotifier.notifyDismiss(this);
                                }

                                @Override
                                public void onError() {
                                    ListenerNotifier.notifyError(this);
                                }

                                @Override
                                public void onSuccess() {
                                    // A successful trade login closes the list and tells the host
                                    // that login state changed.
                                    dismiss();
                                    if (changeListener != null) changeListener.onChanged();
                                }

                                @Override
                                public void onInputChanged(EditText etUserId, EditText etUserPsw) {
                                    ListenerNotifier.notifyInput(this, etUserId, etUserPsw);
                                }

                                @Override
                                public void onSuccess(String type) {
                                    ListenerNotifier.notifySuccess(this, type);
                                }
                            });
                        }
                    }
                } else if (TextUtils.equals(tv.getText(), "去绑定")) {
                    // Binding and account opening both open the same securities page URL from the
                    // app's H5 config, with FLAG_ACTIVITY_SINGLE_TOP.
                    ScreenRouter.openWebWithTitleType(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl(), "", Intent.FLAG_ACTIVITY_SINGLE_TOP);
                } else if (TextUtils.equals(tv.getText(), "授权")) {

                    // Unlike revoke, granting makes no exception for type 1; Confirm sends the
                    // grant request, and Cancel closes both dialogs.
                    confirmDialog = new CommonDialog.Builder(getContext())
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    grantCallback = createGrantCallback(position);
                                    ScreenRouter.fetchListRequestSecond(selectedBrokerType, grantCallback);
                                    confirmDialog.dismiss();
                                }
                            })
                            .setMessage("授权将表示您同意示例财经获取您的中签数据进行历史回顾统计和展示，在您每次登录鉴权后自动更新数据。")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dismiss(); //关闭授权弹窗
                                    confirmDialog.dismiss(); //关闭确认弹窗
                                }
                            }).create();
                    confirmDialog.show();
                } else if (TextUtils.equals(tv.getText(), "去开户")) {
                    ScreenRouter.openWebWithTitleType(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl(), "", Intent.FLAG_ACTIVITY_SINGLE_TOP);
                }
            }
        }
    }

    /**
     * 授权结果回调
     */
    public interface GrantResultListener {
        /**
         * onFailure receives 0, 1 or 2, as set in handleResponse.
         */
        void onSuccess();
        void onFailure(int type);
    }

    /**
     * 授权状态改变回调
     */
    public interface AuthChangeListener {
        /**
         * Fired after closing, after a successful trade login, and after a successful grant or
         * revoke; the receiver gets no details about what changed.
         */
        void onChanged();
    }
}
