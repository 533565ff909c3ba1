/*
 * Converts color resource ids into color ints that follow the active skin. The infix resToColor
 * passes the id to Context.getSkinColor, which asks SkinCompatResources, and the Skin object
 * exposes one getter per color resource built on that call.
 */
package com.priroren.stock.kotlin.ktx

import android.content.Context
import com.priroren.stock.R

/**
 * 按当前皮肤把颜色资源转为颜色值
 */
infix fun Int.resToColor(context: Context): Int = context.getSkinColor(this)

/**
 * Skin keeps no state: every property is a custom getter, so each read looks the color up again
 * through the application and returns the value for the skin active at that moment. A value copied
 * into a field keeps the color read at that time, even after a skin switch.
 */
object Skin {
 // Each property reads the R.color resource of exactly the same name. The result is an ARGB int
 // for paints and views, not a resource id, so it must not be passed to APIs that expect an id.
 val FF000000: Int
     get() = R.color.FF000000 resToColor getApplication()


 val FFFFFFFF: Int
     get() = R.color.FFFFFFFF resToColor getApplication()


 val FFFF4C51: Int
     get() = R.color.FFFF4C51 resToColor getApplication()


 val FF4C8BFF: Int
     get() = R.color.FF4C8BFF resToColor getApplication()


 val FF585f6a: Int
     get() = R.color.FF585f6a resToColor getApplication()


 val FFe9edf3: Int
     get() = R.color.FFe9edf3 resToColor getApplication()


 // Kotlin names are case-sensitive, so FFffffff and FFFFFFFF are separate properties backed by
 // separate resources. The same holds for FFf4f5f6 and FFF4F5F6 further down.
 val FFffffff: Int
     get() = R.color.FFffffff resToColor getApplication()


 val FFc4c4c4: Int
     get() = R.color.FFc4c4c4 resToColor getApplication()


 val FFf1f3f7: Int
     get() = R.color.FFf1f3f7 resToColor getApplication()


 val FF919cad: Int
     get() = R.color.FF919cad resToColor getApplication()


 val E6212832: Int
     get() = R.color.E6212832 resToColor getApplication()


 val FFCAD9EF: Int
     get() = R.color.FFCAD9EF resToColor getApplication()


 val FF212832: Int
     get() = R.color.FF212832 resToColor getApplication()


 val FFc6ced8: Int
     get() = R.color.FFc6ced8 resToColor getApplication()


 val FF0d1520: Int
     get() = R.color.FF0d1520 resToColor getApplication()


 val FFeef2f8: Int
     get() = R.color.FFeef2f8 resToColor getApplication()


 val FF4dc6ced8: Int
     get() = R.color.FF4dc6ced8 resToColor getApplication()


 // The _2 suffix names a resource of its own, read independently of FFFFFFFF; FF2A4159_2 below
 // works the same way.
 val FFFFFFFF_2: Int
     get() = R.color.FFFFFFFF_2 resToColor getApplication()


 val FF458CF5: Int
     get() = R.color.FF458CF5 resToColor getApplication()


 val FF22BB7E: Int
     get() = R.color.FF22BB7E resToColor getApplication()


 val FFD8D8D8: Int
     get() = R.color.FFD8D8D8 resToColor getApplication()


 val FF397BF3: Int
     get() = R.color.FF397BF3 resToColor getApplication()


 val FFF5F5F5: Int
     get() = R.color.FFF5F5F5 resToColor getApplication()


 val FFf3f4f5: Int
     get() = R.color.FFf3f4f5 resToColor getApplication()


 val FF2A4159: Int
     get() = R.color.FF2A4159 resToColor getApplication()


 val FF52668C: Int
     get() = R.color.FF52668C resToColor getApplication()


 val FFacbad0: Int
     get() = R.color.FFacbad0 resToColor getApplication()


 val FFf4f5f6: Int
     get() = R.color.FFf4f5f6 resToColor getApplication()


 val FFF4F5F6: Int
     get() = R.color.FFF4F5F6 resToColor getApplication()


 val FFE8E8E8: Int
     get() = R.color.FFE8E8E8 resToColor getApplication()


 val FFf2f4f7: Int
     get() = R.color.FFf2f4f7 resToColor getApplication()


 val FF2A4159_2: Int
     get() = R.color.FF2A4159_2 resToColor getApplication()


 val FF14919cad: Int
     get() = R.color.FF14919cad resToColor getApplication()


 val FF8997A5: Int
     get() = R.color.FF8997A5 resToColor getApplication()


 val FFEEF5EE: Int
     get() = R.color.FFEEF5EE resToColor getApplication()



}
