/*
 * Lists the accounts cached in the local database, lets the user switch the login to one of them,
 * add another, or delete a selection, including the account that is signed in now. Tapping an
 * entry calls presenter.requestUserInfo, which answers through showUserInfo or showErrorView. On
 * success the current session is force-logged-out, the selected entry is refreshed from the
 * response, and the session is restored only after both the logout callback and a sticky
 * LogoutEvent have arrived, in either order. A sticky LoginEvent then updates the login mark and
 * ends the loading state. In edit mode, item taps and the select-all checkbox share selectList and
 * selectCount, guarded by isChangeCheck so the two paths do not retrigger each other.
 */
package com.priroren.stock.mytab.activity.switchaccount.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.main.MainActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.db.manager.ActivityHelper;
import com.priroren.stock.crypto.PhoneNumberCrypto;
import com.priroren.stock.fragment.trade.fragments.LogoutEvent;
import com.priroren.stock.fragment.trade.fragments.LoginEvent;
import com.priroren.stock.greendao.entity.UserInfoCache;
import com.priroren.stock.holder.IntHolder;
import com.priroren.stock.mytab.activity.LoginActivity;
import com.priroren.stock.mytab.activity.switchaccount.bean.UserNewInfoBean;
import com.priroren.stock.mytab.activity.userinfo.adapter.UserInfoCacheAdapter;
import com.priroren.stock.mytab.activity.userinfo.contract.UserInfoPresenter;
import com.priroren.stock.mytab.activity.userinfo.contract.UserInfoView;
import com.priroren.stock.mytab.activity.userinfo.presenter.UserInfoPresenterImpl;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.util.AccountSessionUtil;
import com.priroren.stock.util.AppEventBus;
import com.priroren.stock.util.ResetEvent;
import com.priroren.stock.util.StatusBarUtil;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.callback.Callback2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 切换账号
 */
public class SwitchAccountActivity extends SystemBasicSubActivity implements UserInfoView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Built with this activity as its view, so results arrive through the UserInfoView callbacks
     * showUserInfo and showErrorView.
     */
    private UserInfoPresenter           presenter         = new UserInfoPresenterImpl(this);
    private ImageView                   back;
    private TextView                    tvManage;
    private RecyclerView                recyclerView;
    private UserInfoCacheAdapter        userAdapter;
    private View                        footer;
    private CheckBox                    checkBoxAll;
    /**
     * Count shown on the delete button; it rises and falls with each add to and removal from
     * selectList in the click and checkbox paths.
     */
    private int                         selectCount       = 0;
    private boolean                     isEditMode        = false;
    /**
     * Set while onItemClick updates checkBoxAll, so the select-all listener ignores that change
     * and does not rebuild the selection.
     */
    private boolean                     isChangeCheck     = false;
    //当前已登录的账号临时缓存
    private UserInfoCache               userInfoCache;
    // 删除的账号中是否包含当前登录账号
    private boolean                     isDeleteLogin     = false;
    // 已收到登出事件
    private boolean                     logoutCallBack    = false;
    // 已获取到新账号信息
    private boolean                     loginCallBack     = false;
    /**
     * Display order, which is reversed from storage; selectableIndex and loginIndex are positions
     * in this list and must be recomputed whenever it changes, as onResume and deleteSelectedData
     * do.
     */
    private List<UserInfoCache>         userList          = new ArrayList<>();
    // 删除的集合
    private List<UserInfoCache>         selectList        = new ArrayList<>();
    private Group                       editGroup;
    private TextView                    tvDelete;
    private CommonDialog                dialog;
    private View                        mNullTradeFundAccountView;
    // 当前选中的位置
    private int                         selectableIndex;
    // 原来已经登录的用户的位置
    private int                         loginIndex;
    // 是否已经开始切换账户
    private boolean                     switching         = false;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SwitchAccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.activity_switch_account);
    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void setStatusBar() {
        // Below API 23 the status bar is left as the base class set it; otherwise it is tinted for
        // day or night mode and its mode is applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        } else {
            StatusBarUtil.setColor(this, getResColor(MyApplicationLike.isDayMode() ? R.color.minute_white : R.color.minute_back));
            StatusBarUtil.applyStatusBarMode(this);
        }
    }

    @Override
    protected void setStatusBarPaddingAndHeight(View view) {
        super.setStatusBarPaddingAndHeight(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTempControl(false);
        super.onCreate(savedInstanceState);
        initView();
        initListeners();
        updateManageMode();
        dialog = new CommonDialog.Builder(this).setMessage("删除当前已登录账号，系统将退出目前账号登录").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SwitchAccountActivity.this.dialog.dismiss();
            }
        }).setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SwitchAccountActivity.this.dialog.dismiss();
                deleteSelectedData();
                // Request flag 62 is answered in updateViewData, which finishes the logout and
                // returns to MainActivity.
                ScreenRouter.requestData(62, -1, "");
            }
        }).create();
    }

    @Override
    protected void onResume() {
        super.onResume();
        switching = false;
        // Registration is paired with the unregister in onPause, and each new registration
        // delivers any sticky LogoutEvent or LoginEvent posted while the screen was paused.
        EventBus.getDefault().register(this);
        try {
            // If the query throws, userList keeps its earlier contents: the empty initial list on
            // first resume, or the last loaded list.
            userList = ActivityHelper.getInstance().queryAll(UserInfoCache.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A resume always starts without a selection, so the counter, the list and the delete
        // button are reset before the entries are rebuilt.
        selectCount = 0;
        selectList.clear();
        updateDeleteButton();
        if (userList != null && userList.size() > 0) {
            for (UserInfoCache info : userList) {
                // Delete and login flags are cleared on every entry, so only the match found below
                // is marked as logged in.
                info.setIsDelete(false);
                info.setIsLogin(false);
            }
            //缓存出来的顺序和显示的顺序是相反的
            Collections.reverse(userList);
            int size = userList.size();
            // Example: stored [A, B, C] becomes [C, B, A]; if B holds the current token, both
            // indices become 1. If no entry matches, both indices keep their previous values,
            // which are 0 on the first resume.
            for (int index = 0; index < size; index++) {
                UserInfoCache userInfoCache = userList.get(index);
                if (TextUtils.equals(userInfoCache.getUserToken(), UserSession.getUserTokenOrDeviceToken())) {
                    userInfoCache.setIsLogin(true);
                    selectableIndex = index;
                    loginIndex = index;
                    break;
                }
            }
            mNullTradeFundAccountView.setVisibility(View.GONE);
            // The adapter and its add-account footer are created only once; later resumes hand the
            // reloaded list to the existing adapter.
            if (userAdapter == null) {
                userAdapter = new UserInfoCacheAdapter(userList);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(userAdapter);
                userAdapter.setOnItemClickListener(this);
                footer = LayoutInflater.from(this).inflate(com.priroren.stock.R.layout.item_switch_account_footer, null);
                footer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginActivity.startAddAccount(SwitchAccountActivity.this);
                    }
                });
                userAdapter.j(footer);
            } else {
                userAdapter.R0(userList);
            }
        } else {
            mNullTradeFundAccountView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideLoading();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void updateViewData(int flag, String params) {
        // Only flag 62, the logout requested from the confirm dialog, is handled; other flags are
        // ignored.
        if (flag == 62) {
            AccountSessionUtil.handleLogoutResult(this, params);
            moveNextActivity(MainActivity.class, null);
            EventBus.getDefault().post(new IntHolder(3));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        tvManage = (TextView) findViewById(R.id.tv_manage);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        checkBoxAll = (CheckBox) findViewById(R.id.checkbox_all);
        editGroup = (Group) findViewById(R.id.edit_group);
        tvDelete = (TextView) findViewById(R.id.tv_delete);
        mNullTradeFundAccountView = findViewById(R.id.null_trade_fundaccount_view);
    }

    private void initListeners() {
        back.setOnClickListener(this);
        tvManage.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        // Runs only for user changes and rebuilds the selection from scratch: checking selects
        // every entry and sets selectCount to the list size, unchecking empties it.
        checkBoxAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChangeCheck) {
                return;
            }
            selectCount = 0;
            selectList.clear();
            for (UserInfoCache info : userList) {
                info.setIsDelete(isChecked);
                if (isChecked) {
                    selectCount++;
                    selectList.add(info);
                }
            }
            updateDeleteButton();
            userAdapter.notifyDataSetChanged();
        });
    }


    /**
     * Item 点击：编辑模式下切换删除选中状态，否则切换到该账号
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The flag stays set until the end of the method, so the setChecked call below cannot
        // start the select-all rebuild.
        isChangeCheck = true;
        int allSize = userList.size();
        if (isEditMode) {
            UserInfoCache currentInfo = userList.get(position);
            currentInfo.setIsDelete(!currentInfo.getIsDelete());
            if (currentInfo.getIsDelete()) {
                selectCount++;
                selectList.add(currentInfo);
            } else {
                selectCount--;
                selectList.remove(currentInfo);
            }
            // Example: with 3 accounts, tapping the third unselected one makes selectCount 3,
            // which equals allSize and checks the box; deselecting any one unchecks it.
            checkBoxAll.setChecked(selectCount == allSize);
            updateDeleteButton();
        } else {
            // 避免重复点击当前选中
            if (selectableIndex == position) {
                isChangeCheck = false;
                return;
            }
            // selectableIndex moves before the request returns; showErrorView moves it back to
            // loginIndex if the switch fails.
            showLoadingDialog();
            this.selectableIndex = position;

            UserInfoCache binfo = userList.get(position);
            presenter.requestUserInfo(binfo.getUserToken());
        }
        userAdapter.notifyDataSetChanged();
        isChangeCheck = false;
    }

    /**
     * 接口回调更新logo和用户信息
     */
    @Override
    public void showUserInfo(UserNewInfoBean.DataBean userInfo) {
        // Marks that a switch is in progress, so onUserLogIn shows the success toast and refreshes
        // marks only for switches started here.
        switching = true;
        userInfoCache = userList.get(loginIndex);
        // The selected entry is updated only inside the logout callback, after the current session
        // has been torn down.
        AccountSessionUtil.forceLogout(this, new Callback2() {
            @Override
            public void execute() {
                UserInfoCache newInfo = userList.get(selectableIndex);

                // Zero ids and empty strings from the response are treated as absent, so the
                // values already cached for that account are kept.
                if (userInfo.getFundAccountID() != 0) {
                    newInfo.setFundAccountId(String.valueOf(userInfo.getFundAccountID()));
                }

                if (!TextUtils.isEmpty(userInfo.getMobile())) {
                    newInfo.setPhoneNumber(PhoneNumberCrypto.encrypt(userInfo.getMobile()));
                }

                if (userInfo.getUserId() != 0) {
                    newInfo.setUserId(userInfo.getUserId());
                }

                if (!TextUtils.isEmpty(userInfo.getUserLogoUrl())) {
                    newInfo.setIcon(userInfo.getUserLogoUrl());
                }

                if (!TextUtils.isEmpty(userInfo.getUserName())) {
                    newInfo.setUserName(userInfo.getUserName());
                }

                if (!TextUtils.isEmpty(userInfo.getUserToken())) {
                    newInfo.setUserToken(userInfo.getUserToken());
                }

                // The restore below happens now only if the LogoutEvent has already arrived;
                // otherwise onUserLogOut completes it later.
                loginCallBack = true;
                completeLoginInit();
                //修改标记
                int size = userList.size();
                // Exactly one entry, the one at selectableIndex, is marked as logged in.
                for (int index = 0; index < size; index++) {
                    UserInfoCache userInfoCache = userList.get(index);
                    userInfoCache.setIsLogin(index == selectableIndex);

                }
            }
        });
    }


    /**
     * 登出事件与新账号信息都已回调后，用选中的账号恢复登录
     */
    public void completeLoginInit() {
        // Needs both signals, the LogoutEvent and the refreshed account data, so the session is
        // restored once whichever arrives second calls this.
        if (logoutCallBack && loginCallBack) {
            UserInfoCache info = userList.get(selectableIndex);
            AccountSessionUtil.restoreSession(info, this);
            // Both flags are cleared after the restore, so a later event alone cannot restore the
            // session a second time.
            logoutCallBack = false;
            loginCallBack = false;
        }
    }

    private void updateManageMode() {
        tvManage.setText(isEditMode ? "完成" : "管理");
        editGroup.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void netChanged(boolean needRefresh) {

    }

    /**
     * 切换失败：错误码 2 表示密码已修改，需重新登录；其余恢复原登录账号
     */
    @Override
    public void showErrorView(int errcode) {
        // Error code 2 means the password was changed: the session is logged out, app state is
        // reset and the user is sent to MainActivity instead of staying logged in to the old
        // account.
        if (errcode == 2) {

            AccountSessionUtil.forceLogout(this, new Callback2() {
                @Override
                public void execute() {
                    hideLoading();
                    AppEventBus.INSTANCE.post(new ResetEvent());
                    ToastTool.showToast("密码已修改，请重新登录");
                    ScreenRouter.showProgressDefaultPrimary();
                    moveNextActivity(MainActivity.class, null);
                    EventBus.getDefault().post(new IntHolder(3));
                }
            });

        } else {
            // Any other failure puts the selection back on the account that was logged in before,
            // and the marks are redrawn to match.
            selectableIndex = loginIndex;
            int size = userList.size();
            for (int index = 0; index < size; index++) {
                UserInfoCache userInfoCache = userList.get(index);
                userInfoCache.setIsLogin(index == selectableIndex);

            }
            if (userAdapter != null) {
                userAdapter.notifyDataSetChanged();
            }
            hideLoading();
            ToastTool.showToast("切换失败，请重试。");
        }
    }

    /**
     * 判定是否为当前已登录的账号
     */
    private boolean isLoginAccount(String token) {
        // Compares with the live session token, not with loginIndex, so the check holds even when
        // the list order has changed.
        return TextUtils.equals(token, UserSession.getUserTokenOrDeviceToken());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: //返回按钮
                finish();
                break;
            case R.id.tv_manage: //管理按钮
                // Edit mode cannot be entered when no accounts are listed.
                if (userAdapter == null || userList == null || userList.size() <= 0) {
                    return;
                }
                isEditMode = !isEditMode;
                userAdapter.setEditMode(isEditMode);
                updateManageMode();
                if (isEditMode) {
                    // Leaving edit mode attaches the add-account footer again when it has been
                    // created.
                    userAdapter.D0();
                } else {
                    if (footer != null) {
                        userAdapter.j(footer);
                    }
                }
                break;
            case R.id.tv_delete: //删除
                // Reset on each press so an earlier result cannot force the confirm dialog.
                isDeleteLogin = false;
                for (UserInfoCache cache : userList) {
                    if (!cache.getIsDelete()) {
                        continue;
                    }
                    if (isLoginAccount(cache.getUserToken())) {
                        isDeleteLogin = true;
                        break;
                    }
                }
                // Deleting the signed-in account first asks for confirmation, and its confirm
                // button also logs out; any other selection is deleted at once.
                if (isDeleteLogin) {
                    dialog.show();
                } else {
                    deleteSelectedData();
                }
                break;
        }
    }

    private void deleteSelectedData() {
        // Each selected entry is removed from both the database and the list shown on screen.
        for (UserInfoCache cache : selectList) {
            ActivityHelper.getInstance().delete(cache);
            userList.remove(cache);
        }
        // Removing entries shifts positions, so the index of the signed-in account is searched
        // again. If it was deleted, both indices keep their old values.
        for (int index = 0; index < userList.size(); index++) {
            if (isLoginAccount(userList.get(index).getUserToken())) {
                selectableIndex = index;
                loginIndex = index;
                break;
            }
        }
        userAdapter.R0(userList);
        // The empty-state view is shown once the last account has been deleted.
        if (userList.size() > 0) {
            mNullTradeFundAccountView.setVisibility(View.GONE);
        } else {
            mNullTradeFundAccountView.setVisibility(View.VISIBLE);
        }
        selectCount = 0;
        updateDeleteButton();
    }

    private void updateDeleteButton() {
        // Example: selectCount 2 gives the label "删除(2)" in the highlight color.
        if (selectCount > 0) {
            tvDelete.setText(String.format("删除(%s)", selectCount));
            tvDelete.setTextColor(StockUtils.getColor(R.color.r_2));
        } else {
            tvDelete.setText("删除");
            tvDelete.setTextColor(StockUtils.getColor(MyApplicationLike.isDayMode() ? R.color.text_70 : com.priroren.stock.R.color.text_80));
        }
        // The button responds to taps only while at least one entry is selected.
        tvDelete.setClickable(selectCount > 0);
    }

    /**
     * 收到登出事件后，若新账号信息也已返回则完成登录
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLogOut(LogoutEvent user) {
        // Records the logout; the restore goes ahead here only if showUserInfo's callback has
        // already set loginCallBack.
        this.logoutCallBack = true;
        completeLoginInit();
        // Removing the sticky event stops it from being delivered again on the next register in
        // onResume.
        EventBus.getDefault().removeStickyEvent(user);
    }

    /**
     * 登录完成后刷新当前登录账号标记
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserLogIn(LoginEvent user) {
        hideLoading();
        // Logins not started from this screen only hide the loading state and leave the marks
        // unchanged.
        if (switching) {
            //刷新显示的登录账号提示icon
            int size = userList.size();
            for (int index = 0; index < size; index++) {
                UserInfoCache userInfoCache = userList.get(index);
                userInfoCache.setIsLogin(index == selectableIndex);
            }
            if (userAdapter != null) {
                userAdapter.notifyDataSetChanged();
            }
            ToastTool.showToast("切换成功");
        }
        // Cleared after handling so the next register in onResume does not deliver it again.
        EventBus.getDefault().removeStickyEvent(user);
    }

}
