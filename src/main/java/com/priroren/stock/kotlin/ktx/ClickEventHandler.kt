/*
 * Tagged hit rectangle, given by edges or by centre and radius, that tests whether a point lies
 * inside it.
 */
package com.priroren.stock.kotlin.ktx

import android.graphics.RectF

class ClickEventHandler<T>(val left:Float,val top:Float,val right:Float,val bottom:Float,val tag:T) {

    /**
     * Centre (50, 50) with radius 10 gives edges 40, 40, 60, 60.
     */
    constructor(x:Float,y:Float,radius:Float,tag:T):this(x-radius,y-radius,x+radius,y+radius,tag)

    val rectF:RectF=RectF(left,top,right,bottom)

    fun shouldHandle(x:Float,y:Float):Boolean{
       return rectF.contains(x,y)
    }
}
