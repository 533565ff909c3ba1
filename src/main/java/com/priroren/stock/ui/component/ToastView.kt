/*
 * A ConstraintLayout that shows short messages as centered child views inflated from toast_layout.
 * showToast posts the work to the view's message queue. showMessage then inflates a child, sets
 * its message text and adds it, and a delayed callback removes it 2000 ms later. Adding and
 * removing children go through the LayoutTransition built at construction, so children animate in
 * and out. Several toasts can be on screen at once, and each is removed by its own timer.
 */
package com.priroren.stock.ui.component

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.priroren.stock.R

class ToastView: ConstraintLayout {
    /**
     * Set in setupTransitions, which every constructor calls, so it is ready before any toast is
     * inflated.
     */
    private lateinit var inflater:LayoutInflater
    constructor(context: Context):super(context){
        setupTransitions(context,null)
    }
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs){
        setupTransitions(context,attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int):super(context,attrs,defStyleAttr){
        setupTransitions(context,attrs)
    }
    private fun createToastView():Pair<View,LayoutParams>{
        // Inflated with this as parent but not attached, so LayoutParams come from the XML root
        // and addView attaches the view later.
        val view=inflater.inflate(R.layout.toast_layout,this,false)
        val layoutParams=LayoutParams(view.layoutParams)
        layoutParams.apply {
            // Tying all four edges to the parent centers the toast in this layout.
            rightToRight=LayoutParams.PARENT_ID
            leftToLeft=LayoutParams.PARENT_ID
            topToTop=LayoutParams.PARENT_ID
            bottomToBottom=LayoutParams.PARENT_ID
        }
        view.layoutParams=layoutParams
        return view to  layoutParams
    }
    @SuppressLint("ObjectAnimatorBinding")
    private fun setupTransitions(context: Context,attrs: AttributeSet?){
        inflater= LayoutInflater.from(this.context)

        val transition=LayoutTransition()
        transition.setStagger(LayoutTransition.APPEARING,1000L)
        transition.setStagger(LayoutTransition.DISAPPEARING,1000L)
        val appearStart= PropertyValuesHolder.ofFloat("scaleX",0.5f,1.0f)
        val appearStop =PropertyValuesHolder.ofFloat("scaleY",0.5f,1.0f)
        val appearAlpha= PropertyValuesHolder.ofFloat("alpha",0f,1.0f)
        // The animators target this view, but LayoutTransition clones them and retargets each
        // clone to the child being added or removed.
        val showAnim=ObjectAnimator.ofPropertyValuesHolder(this, appearAlpha,appearStart,appearStop)
        transition.setAnimator(LayoutTransition.APPEARING,showAnim)

        val disAppearAlpha= PropertyValuesHolder.ofFloat("alpha",1f,0.0f)
        val disAppearStart= PropertyValuesHolder.ofFloat("rotationY",1.0f,0.5f)
        val disAppearStop =PropertyValuesHolder.ofFloat("rotationY",1f,0.5f)
        val disShowAnim=ObjectAnimator.ofPropertyValuesHolder(this, disAppearAlpha,disAppearStart,disAppearStop)
        transition.setAnimator(LayoutTransition.DISAPPEARING,disShowAnim)

        layoutTransition=transition
    }

    private fun showMessage(message:String){
        val(toastView,layoutParams)=createToastView()
        val textView: TextView = toastView.findViewById(R.id.message)
        textView.text=message
        addView(toastView)

        // The callback holds this particular toastView, so each toast is removed on its own 2000
        // ms timer even if others were added since.
        postDelayed(
                {
                    removeToastView(toastView)
                },2000L
        )
    }
    private fun removeToastView(toastView: View){
        removeView(toastView)
    }

    fun showToast(message:String):Boolean{
        // post runs showMessage on the UI thread, so callers on any thread can use this. It
        // returns false if the message could not be queued.
        return post {
            showMessage(message)
        }
    }

}
