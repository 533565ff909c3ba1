/*
 * Converts JSON text to and from Kotlin objects through one shared Gson instance that also writes
 * null fields; the @JvmName functions expose the same conversions as plain calls.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.reflect.KClass

private val gson: Gson = GsonBuilder().serializeNulls().create()

fun <T : Any> String.fromJson(clazz :KClass<T>): T {
    return gson.fromJson(this,clazz.java)
}


fun Any.toJson():String{
    return gson.toJson(this)
}

@JvmName("fromJsonOf")
fun <T : Any> fromJson(json: String, clazz: KClass<T>): T = json.fromJson(clazz)

@JvmName("toJsonOf")
fun toJson(value: Any): String = value.toJson()
