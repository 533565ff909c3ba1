/*
 * Reads an encrypted response body and decrypts it with EncryptUtils. For a String result it
 * returns the plain text, and otherwise it parses the text with the supplied Gson adapter.
 */
package com.priroren.stock.network.crypto

import com.google.gson.TypeAdapter
import com.bramevan.library.utils.EncryptUtils
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

/**
 * 类功能描述：自定义Response对象的转换器Converter
 *
 */
public class EncryptedResponseBodyConverter<T> : Converter<ResponseBody?, T> {

    private val adapter: TypeAdapter<T>
    private val javaType: Type

    constructor(javaType: Type, adapter: TypeAdapter<T>) {
        this.javaType = javaType
        this.adapter = adapter
    }


    override fun convert(value: ResponseBody?): T {
        if (value == null) {
            // A null body fails the call with this exception instead of returning a value.
            throw RuntimeException("error parse yl encrypt")
        } else {
            // value.string() reads the whole body at once. For a String result, the adapter is
            // never used.
            val jsonStr = EncryptUtils.decrypt(value.string())
            if (javaType == String::class.java) {
                return jsonStr as T
            } else {
                return this.adapter.fromJson(jsonStr) as T
            }
        }
    }
}
