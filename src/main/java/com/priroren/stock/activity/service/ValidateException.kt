/*
 * A RuntimeException type whose message defaults to an empty string.
 */
package com.priroren.stock.activity.service

class ValidateException(msg:String="") :RuntimeException(msg)
