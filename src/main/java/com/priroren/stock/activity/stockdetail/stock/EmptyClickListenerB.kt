/*
 * A shared click listener singleton whose onClick ignores every click.
 */
package com.priroren.stock.activity.stockdetail.stock

import android.view.View

object EmptyClickListenerB : View.OnClickListener {

    override fun onClick(v: View?) {
        // DO NOTHING.
    }
}
