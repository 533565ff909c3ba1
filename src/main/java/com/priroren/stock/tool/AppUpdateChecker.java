/*
 * Checks a server for a newer app build and turns the JSON reply into an UpdateAppBean that the
 * BaseUpdateChecker machinery acts on. The constructor builds one UpdateConfig whose request URL
 * carries the environment, source, pack type and s parameters, and startUpdate hands this checker
 * to that config. In silent mode the checker stays quiet, records the server's new-app flag in
 * stored config under "hasNewApp" (read back by the static accessors), uses a different server
 * flag to decide whether to prompt, and can mark an update as forced. In non-silent mode it shows
 * a loading dialog and a no-update toast on a SystemBasicActivity.
 */
package com.priroren.stock.tool;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.BaseRequest;
import com.priroren.stock.data.entity.UpdateAppEntity;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.util.update.BaseUpdateChecker;
import com.priroren.stock.util.update.HttpUpdateUtil;
import com.priroren.stock.util.update.UpdateAppBean;
import com.priroren.stock.util.update.UpdateConfig;
import com.bramevan.library.utils.ConfigUtils;

import java.lang.reflect.Type;

public class AppUpdateChecker extends BaseUpdateChecker {
    private UpdateConfig updateConfig;
    /**
     * The anonymous TypeToken subclass keeps the generic argument UpdateAppEntity, which Gson
     * needs to fill the data field; a plain class literal would lose it to erasure.
     */
    private Type responseType = new TypeToken<BaseRequest<UpdateAppEntity>>(){}.getType();
    private Activity activity;
    private boolean silentCheck;

    public AppUpdateChecker(Activity activity) {
        // One-argument callers get a silent check.
        this(activity, true);
    }

    public AppUpdateChecker(Activity activity, boolean silentCheck) {
        this.silentCheck = silentCheck;
        this.activity = activity;
        // The URL is assembled once, here, so environment values that change after construction
        // are not picked up by this checker.
        updateConfig = new UpdateConfig.Builder()
                .setActivity(this.activity)
                .setFlag(true)
                .setUpdateUrl("https://" + MyApplicationLike.isTestHTTP() + "api.stockapp.example/sys/getVersionInfo.ashx?version=7.3.0"
                        + AppEnvironment.getSourceParam() + "&packtype=" + AppEnvironment.packType + "&s=" + AppEnvironment.sParam)
                .setHttpManager(new HttpUpdateUtil())
                .build();
    }

    public static boolean hasNewApp(){
        // Returns false when the flag has never been written.
        return ConfigUtils.getBoolean(MyApplicationLike.getInstance().getContext(), "hasNewApp", false);
    }

    public static boolean hasNewVersion(){
        return hasNewApp();
    }

    public static void setHasNewApp(boolean hasNewApp){
        ConfigUtils.putBoolean(MyApplicationLike.getInstance().getContext(), "hasNewApp", hasNewApp);
    }

    @Override
    protected void onNewApp(UpdateAppBean updateAppBean, UpdateConfig config) {
        super.onNewApp(updateAppBean, config);
    }

    @Override
    protected void onNoNewApp(String error) {
        // Silent checks report nothing when there is no update.
        if(!silentCheck)
            ToastTool.showToast("没有新版本");
    }

    @Override
    protected void onAfter() {
        if(!silentCheck){
            // Only SystemBasicActivity hosts get the dialog; with any other activity, or null,
            // non-silent mode shows no loading UI.
            if(activity != null && (activity instanceof SystemBasicActivity)){
                ((SystemBasicActivity) activity).dismiss();
            }
        }
    }

    @Override
    protected void onBefore() {
        if(!silentCheck){
            if(activity != null && (activity instanceof SystemBasicActivity)){
                ((SystemBasicActivity) activity).showLoadingDialog();
            }
        }
    }

    @Override
    protected UpdateAppBean parseJson(String json) {
        UpdateAppBean updateAppBean = new UpdateAppBean();
        // "No" is the default, so an empty reply or a code other than "1" yields a no-update
        // result.
        updateAppBean.setUpdate("No");
        if(!TextUtils.isEmpty(json)){
            BaseRequest<UpdateAppEntity> request = new Gson().fromJson(json, responseType);
            if("1".equals(request.getCode())){
                UpdateAppEntity data = request.getData();
                // The stored flag is written only on a successful silent check; a non-silent
                // success leaves it unchanged, while failures below clear it in both modes.
                if(silentCheck){
                    setHasNewApp(data.hasNewApp());
                }
                // Silent mode prompts on isPopu, not hasNewApp: with hasNewApp true and isPopu
                // false, the stored flag becomes true but the bean says "No".
                boolean isUpdate = silentCheck ? data.isPopu() : data.hasNewApp();
                updateAppBean.setUpdate(isUpdate ? "Yes" : "No");
                updateAppBean.setUpdateLog(data.getUpdateDesc());
                updateAppBean.setApkFileUrl(data.getDownLoadUrl());
                // Forcing applies only to silent checks; a non-silent reply with
                // getIsForceUpdate() == 1 still gives false here.
                boolean isHideDialog = silentCheck && data.getIsForceUpdate() == 1;
                updateAppBean.setHideDialog(!isHideDialog);
                updateAppBean.setNewVersion(data.getCurrentVersion());
                updateAppBean.setConstraint(isHideDialog);
                // The forced flag chooses between the must-update title and the plain new-version
                // title.
                updateAppBean.setUpdateDefDialogTitle(updateAppBean.isConstraint() ? "您的版本过老，必须更新" + "\n"
                        + "才可以正常使用" : "发现新版本");
            }else {
                setHasNewApp(false);
            }
        }else {
            setHasNewApp(false);
        }
        return updateAppBean;
    }

    public void startUpdate() {
        updateConfig.checkNewApp(this);
    }
}
