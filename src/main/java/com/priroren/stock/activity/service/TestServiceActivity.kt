/*
 * An activity that, once bound, downloads a remote image with Picasso inside a coroutine, wraps
 * the bitmap in a new ImageView and appends it to llContent. The data-initialisation and listener
 * hooks do nothing.
 */
package com.priroren.stock.activity.service

import android.widget.ImageView
import com.priroren.stock.databinding.ActivityTestServiceBinding
import com.priroren.stock.fragment.basic.BaseBindingActivity
import com.priroren.stock.kotlin.ktx.ViewBindingLazy
import com.priroren.stock.kotlin.ktx.async
import com.priroren.stock.kotlin.ktx.coroutine
import com.priroren.stock.kotlin.ktx.getContext
import com.squareup.picasso.Picasso

class TestServiceActivity:BaseBindingActivity<ActivityTestServiceBinding>() {

    override val binding:ActivityTestServiceBinding by ViewBindingLazy(ActivityTestServiceBinding::class, this)

    override fun bindView(binding: ActivityTestServiceBinding) {
        coroutine {
            // Picasso's get() is a blocking load, so it is wrapped in async and its bitmap is
            // awaited before the view is built.
            val bitmap = async {
                Picasso.with(binding.getContext()).load("https://cdn.example/images/gpnshare.png").get()
            }
            val view = ImageView(binding.getContext())
            view.setImageBitmap(bitmap)
            // Each bindView call appends one more ImageView; nothing removes earlier ones.
            binding.llContent.addView(view)
        }
    }

    override fun initData() {

    }

    override fun addListeners(binding: ActivityTestServiceBinding) {

    }

    companion object
}
