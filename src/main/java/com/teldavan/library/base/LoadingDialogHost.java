package com.teldavan.library.base;

/**
 * A screen that can show and close a loading dialog.
 */
public interface LoadingDialogHost {
    void showLoadingDialog();

    void dismiss();
}
