/*
 * Holds the parsed answer of a version check, filled through the setters by a checker's parseJson.
 * UpdateConfig reads isUpdate to choose between onNewApp and onNoNewApp, and BaseUpdateChecker's
 * default dialog reads the title, the log, the download address and constraint.
 */
package com.priroren.stock.util.update;

import java.io.Serializable;

/**
 * What the version check found: whether to update ("Yes"/"No"), the new version and where to get it.
 */
public class UpdateAppBean implements Serializable {
    /**
     * The server's raw flag; only the exact text "Yes", case included, counts as an update.
     */
    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private String updateDefDialogTitle;
    private boolean constraint;
    private boolean hideDialog;

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    /**
     * equals is called on the constant, so a null update gives false instead of throwing, and so
     * does "yes".
     */
    public boolean isUpdate() {
        return "Yes".equals(update);
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getUpdateDefDialogTitle() {
        return updateDefDialogTitle;
    }

    public void setUpdateDefDialogTitle(String updateDefDialogTitle) {
        this.updateDefDialogTitle = updateDefDialogTitle;
    }

    /** A forced update: the dialog cannot be closed without updating. */
    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    /**
     * Stored only; BaseUpdateChecker's default dialog is shown whatever this flag holds.
     */
    public boolean isHideDialog() {
        return hideDialog;
    }

    public void setHideDialog(boolean hideDialog) {
        this.hideDialog = hideDialog;
    }
}
