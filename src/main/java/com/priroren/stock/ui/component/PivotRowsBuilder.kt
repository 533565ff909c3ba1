/*
 * Rebuilds a LinearLayout's children from a list of pivot point items: the container is cleared,
 * one row binding is inflated per element, its text views receive the item's fields, and each row
 * root is added back in list order.
 */
package com.priroren.stock.ui.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.priroren.stock.data.entity.JsonResultTechIndexData
import com.priroren.stock.databinding.ItemTechIndexPivot2Binding
import com.priroren.stock.kotlin.ktx.FillType
import com.priroren.stock.kotlin.ktx.Quarter
import com.priroren.stock.kotlin.ktx.plusAssign

object PivotRowsBuilder : (View, Any) -> Unit {
    override fun invoke(view: View, data: Any) {
        // If the view or the data has the wrong type, the method returns without touching the
        // layout.
        val root = view as? LinearLayout ?: return
        val items = data as? List<*> ?: return
        // Clearing first keeps repeated calls from stacking duplicate rows.
        root.removeAllViews()
        val layoutInflater = LayoutInflater.from(root.context)

        items.mapIndexed { index, element ->
            // the binding is created through its static inflate(LayoutInflater, ViewGroup, boolean)
            val inflate = ItemTechIndexPivot2Binding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            ) ?: throw RuntimeException("error viewBinding class")
            // The static method is called with a null receiver; attachToParent is false, so the
            // row is added only once, by addView below.
            val binding = inflate.invoke(null, layoutInflater, root, false) as ItemTechIndexPivot2Binding
            // Each element must be a PivotpointBean.Item or the cast throws; the first two
            // components of the result are destructured into item and itemBinding.
            val (item, itemBinding) = Quarter(
                element as JsonResultTechIndexData.DataBean.PivotpointBean.Item,
                binding,
                index,
                root
            )
            itemBinding.tvName += item.describe
            itemBinding.tvP += item.p
            itemBinding.tvR1 += item.r1
            itemBinding.tvR2 += item.r2
            itemBinding.tvR3 += item.r3
            itemBinding.tvS1 += item.s1
            itemBinding.tvS2 += item.s2
            itemBinding.tvS3 += item.s3
            binding.root
        }.forEach {
            when (fillType) {
                // Without explicit params, the row keeps the layout params produced by inflating
                // against root.
                FillType.none -> root.addView(it)
                FillType.fitWidth -> root.addView(it, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
                FillType.wrap -> root.addView(it, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
            }
        }
    }

    private val fillType: FillType = FillType.none
}
