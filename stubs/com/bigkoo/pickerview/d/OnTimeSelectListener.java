// Stand-in for Android-PickerView's time-select listener (com.bigkoo.pickerview; not served by the
// registry), the type of the time picker builder's second argument: told the date on confirm.
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
