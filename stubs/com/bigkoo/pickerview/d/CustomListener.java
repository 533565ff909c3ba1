// Stand-in for Android-PickerView's custom-layout listener (com.bigkoo.pickerview; not served by
// the registry): given the picker's own layout once it is inflated.
package com.bigkoo.pickerview.d;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
