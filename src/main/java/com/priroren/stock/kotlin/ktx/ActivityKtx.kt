/*
 * Reified extensions that start Activity T without naming its class: with a given or fresh Intent,
 * with a block configuring it, or while finishing the caller.
 */
package com.priroren.stock.kotlin.ktx

import android.app.Activity
import android.content.Context
import android.content.Intent

inline fun <reified T: Activity>  Context.startActivity( intent:Intent = Intent()){
    intent.setClass(this,T::class.java)
    startActivity(intent)
}

inline fun <reified T: Activity>  Context.startActivity( block:(Intent)->Unit){
    val intent=Intent();
    intent.setClass(this,T::class.java)
    // The block runs after setClass, so a setClass inside it replaces T.
    block.invoke(intent)
    startActivity(intent)

}

inline fun <reified T: Activity>  Activity.startActivityAndFinish(){
    startActivity(Intent(this,T::class.java))
    finish()
}
