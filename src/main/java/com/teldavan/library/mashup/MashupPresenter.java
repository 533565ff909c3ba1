/*
 * Presenter tied to MashupActivity through its RequiresPresenter annotation; onCreate only defers
 * to BaseRequestPresenter.
 */
package com.teldavan.library.mashup;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.teldavan.library.base.BaseRequestPresenter;

public class MashupPresenter extends BaseRequestPresenter<MashupActivity> {
    @Override
    protected void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
    }
}
