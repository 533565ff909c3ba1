/*
 * A Retrofit converter factory that sends only @Encrypted methods to the encrypting request
 * converter and the decrypting response converter. For anything else it returns null, so Retrofit
 * asks the next registered factory.
 */
package com.priroren.stock.network.crypto

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class EncryptedConverterFactory : Converter.Factory() {

    private val gson = Gson()
    /**
     * One stateless instance is shared by every encrypted request.
     */
    private val stringConverter = EncryptedStringBodyConverter<Any>()

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        if (type == String::class.java) {
            // Only a String body on an @Encrypted method is handled here. Any other body type
            // falls through to the next factory, even when annotated.
            if (methodAnnotations.any { it is Encrypted }) {
                return stringConverter
            } else {
                return null
            }
        }
        return null
    }

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>, retrofit: Retrofit?
    ): Converter<ResponseBody?, Any?>? {
        if (annotations.any { it is Encrypted }) {
            // The Gson adapter for the declared return type is built here from a fresh default
            // Gson instance and is applied after decryption.
            val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
            return EncryptedResponseBodyConverter(type, adapter)
        } else {
            return null
        }
    }

    companion object {
        fun create(): EncryptedConverterFactory {
            return EncryptedConverterFactory()
        }
    }
}
