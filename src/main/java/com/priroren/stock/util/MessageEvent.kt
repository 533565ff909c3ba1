/*
 * Bus event whose message is public while its class reference stays private.
 */
package com.priroren.stock.util

class MessageEvent(private val data: Class<*>, val message: String) : BaseEvent(){
}
