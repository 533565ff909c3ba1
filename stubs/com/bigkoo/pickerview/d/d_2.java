// Stand-in for Android-PickerView's time-change listener under the shortened name its callers use
// (com.bigkoo.pickerview.d.d_2; not served by the registry): a(date) each time the wheels settle.
package com.bigkoo.pickerview.d;

import java.util.Date;

public interface d_2 {

    void a(Date date);
}
