/*
 * A vertical linear layout that inflates the disclaimer layout into itself and, when the
 * application's account H5 config holds a risk disclosure, applies it to the riskDisclosure text
 * view through the plusAssign extension.
 */
package com.priroren.stock.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.priroren.stock.R
import com.priroren.stock.activity.pager.MyApplicationLike
import com.priroren.stock.kotlin.ktx.plusAssign
import skin.support.widget.SkinCompatLinearLayout

class DisclaimerView(context: Context, set: AttributeSet?) :
    SkinCompatLinearLayout(context, set) {

     val tvDisclaimerStatement: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.disclaimer_layout, this, true)
        tvDisclaimerStatement = findViewById(R.id.riskDisclosure)
        // Read once at construction: a null config or riskDisclosure leaves the layout's own text,
        // and later config changes are not picked up.
        MyApplicationLike.instance.accountH5ConfigData?.riskDisclosure?.let {
            tvDisclaimerStatement += it
        }
    }
}
