/*
 * Does nothing on click; attaching it still makes a view clickable, so taps stop there.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(p0: View?) {

    }
}
