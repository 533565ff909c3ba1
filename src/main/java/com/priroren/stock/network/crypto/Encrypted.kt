/*
 * A marker kept at runtime for functions whose request and response bodies go through the
 * encrypted converters.
 */
package com.priroren.stock.network.crypto

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Encrypted
